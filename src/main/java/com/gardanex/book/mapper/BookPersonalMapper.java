package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图书个人关联表(GT_PERSONAL)Mapper接口
 */
public interface BookPersonalMapper {
    /**
     * 查询图书个人关联表(GT_PERSONAL)对象
     *
     * @param rid 主键
     * @return 图书个人关联表(GT_PERSONAL)
     */
    public BookPersonal selectBookPersonalById(String rid);

    /**
     * 查询图书个人关联表(GT_PERSONAL)列表
     *
     * @param bookPersonal 图书个人关联表(GT_PERSONAL)
     * @return 图书个人关联表(GT_PERSONAL)集合
     */
    public List<BookPersonal> selectBookPersonalList(BookPersonal bookPersonal);

    /**
     * 新增图书个人关联表(GT_PERSONAL)
     *
     * @param bookPersonal 图书个人关联表(GT_PERSONAL)
     * @return 结果
     */
    public int insertBookPersonal(BookPersonal bookPersonal);

    /**
     * Bulk insert of person links and returns the affected row count. Callers should not pass an
     * empty list.
     */
    int batchInsert(List<BookPersonal> bookPersonals);

    /**
     * 修改图书个人关联表(GT_PERSONAL)
     *
     * @param bookPersonal 图书个人关联表(GT_PERSONAL)
     * @return 结果
     */
    public int updateBookPersonal(BookPersonal bookPersonal);

    /**
     * 批量修改缩略图KEY
     *
     * @param key          缩略图KEY
     * @param bookSourceId 图书关联id
     * @return 结果
     */
    int updateBookPersonalRefSourceNameByBookSourceId(@Param("refSourceName") String key, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除图书个人关联表(GT_PERSONAL)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPersonalById(String rid);

    /**
     * 批量删除图书个人关联表(GT_PERSONAL)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPersonalByIds(String[] rids);

    /**
     * 根据参数查询
     *
     * @param bookPersonal 查询参数
     * @return 查询结果
     */
    int selectCountByBookPersonal(BookPersonal bookPersonal);

    /**
     * 根据识别码查询个人出现过的书源章节
     *
     * @param map 包含识别码的参数
     * @return 结果
     */
    List<Map<String, Object>> selectBookPersonalKnowledgeList(Map<String, Object> map);

    /**
     * 根据识别码查询分页hot数据
     *
     * @param map 包含识别码的map
     * @return 结果
     */
    List<Map<String, Object>> selectBookPropertiesPersonalKnowledgeList(Map<String, Object> map);

    /**
     * 根据识别码获取rid
     *
     * @param sourceId 书源ID
     * @param identifier 识别码
     * @return 查询结果
     */
    List<String> selectBookPersonalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据书源ID，跟新删除标志
     *
     * @param sourceId  书源ID
     * @param delFlag   删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID，识别码，跟新删除标志
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @param delFlag   删除标志
     * @param updateBy  修改人
     * @return 结果
     */
    int updateBatchBookPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID，secretId，删除标志更新删除标志
     *
     * @param sourceId  书源ID
     * @param identifier  键值
     * @param refSourceIdentifier secretId
     * @param delFlag   删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID删除个人信息
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBatchBookPersonalBySourceId(String sourceId);

    /**
     * 根据书源ID,识别码删除个人
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @return 结果
     */
    int deleteBatchBookPersonalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询知识图谱人物信息
     *
     * @param bookPersonal 查询条件参数
     * @return 人物列表
     */
    List<BookPersonal> selectBookKnowledgePersonalList(BookPersonal bookPersonal);

    /**
     * 根据书源ID,识别码,删除标记查询人物列表
     *
     * @param sourceId  书源ID
     * @param identifier 识别码
     * @param delFlag   删除标记
     * @return 结果
     */
    List<BookPersonal> selectBookKnowledgePersonalList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 根据书源ID,secretId,删除标志,查询人物列表
     *
     * @param sourceId  书源ID
     * @param refSourceIdentifier   secretId
     * @param delFlag   删除标志
     * @return 人物列表
     */
    List<BookPersonal> selectBookKnowledgePersonalList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * 根据书源ID删除identifier参数
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int updateBookPersonalRefSourceIdentifierNull(String sourceId);

    /**
     * 根据识别码，删除标志，查询书源ID个数
     *
     * @param sourceId   书源ID
     * @param identifier 识别码
     * @param delFlag    删除标志
     * @return 结果
     */
    int selectBookPersonalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 根据书源ID,识别码,删除标志查询个数
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @param delFlag  删除标志
     * @return 结果
     */
    int selectBookPersonalCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
