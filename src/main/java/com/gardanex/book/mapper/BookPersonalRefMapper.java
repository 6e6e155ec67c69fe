package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人物信息关联表(GT_PERSONAL_REF)Mapper接口
 */
public interface BookPersonalRefMapper {
    /**
     * 查询人物信息关联表(GT_PERSONAL_REF)对象
     *
     * @param rid 主键
     * @return 人物信息关联表(GT_PERSONAL_REF)
     */
    public BookPersonalRef selectBookPersonalRefByRid(String rid);

    /**
     * 查询人物信息关联表(GT_PERSONAL_REF)列表
     *
     * @param bookPersonalRef 人物信息关联表(GT_PERSONAL_REF)
     * @return 人物信息关联表(GT_PERSONAL_REF)集合
     */
    public List<BookPersonalRef> selectBookPersonalRefList(BookPersonalRef bookPersonalRef);

    /**
     * 根据键和参数查询关联
     *
     * @param bookPersonalRef 包含查询条件的实体类
     * @return key secretId 查询结果
     */
    BookPersonalRef selectBookPersonalRefByParams(BookPersonalRef bookPersonalRef);

    /**
     * 新增人物信息关联表(GT_PERSONAL_REF)
     *
     * @param bookPersonalRef 人物信息关联表(GT_PERSONAL_REF)
     * @return 结果
     */
    public int insertBookPersonalRef(BookPersonalRef bookPersonalRef);

    /**
     * 修改人物信息关联表(GT_PERSONAL_REF)
     *
     * @param bookPersonalRef 人物信息关联表(GT_PERSONAL_REF)
     * @return 结果
     */
    public int updateBookPersonalRef(BookPersonalRef bookPersonalRef);

    /**
     * 批量修改缩略图key
     *
     * @param key          缩略图key
     * @param bookSourceId 书源ID
     * @return 结果
     */
    int updateBookPersonalRefSourceNameByBookSourceId(@Param("sourceName") String key, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除人物信息关联表(GT_PERSONAL_REF)
     *
     * @param rid 主键
     * @return 结果
     */
    public int deleteBookPersonalRefByRid(String rid);

    /**
     * 批量删除人物信息关联表(GT_PERSONAL_REF)
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPersonalRefByRids(String[] rids);

    /**
     * 根据书源ID跟新删除标志
     *
     * @param sourceId  书源ID
     * @param delFlag   删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBatchBookPersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID,键值，删除标志更新删除标志
     *
     * @param sourceId  书源ID
     * @param identifier  键值
     * @param delFlag   删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID，键值，secretId，删除标志更新删除标志
     *
     * @param sourceId  书源ID
     * @param identifier  键值
     * @param refSourceIdentifier secreId
     * @param delFlag   删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  修改人
     * @param updateTime  修改时间
     * @return 结果
     */
    int updateBatchBookPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID批量删除人物信息
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBatchBookPersonalRefBySourceId(String sourceId);

    /**
     * 根据书源ID,识别码删除人物信息
     *
     * @param sourceId 书源ID
     * @param identifier  identifier
     * @return 结果
     */
    int deleteBatchBookPersonalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
