package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for temporary documents keyed by sourceId. Soft deletes go through delFlag updates that
 * only match rows still holding oldDelFlag, while the deleteBatch methods remove rows outright.
 */
public interface BookTempMapper {
    /**
     * 查询文档临时对象
     *
     * @param sourceId 主键
     * @return 文档临时对象
     */
    public BookTemp selectBookTempById(String sourceId);

    /**
     * 查询文档临时列表
     *
     * @param bookTemp 文档临时对象
     * @return 文档临时集合
     */
    public List<BookTemp> selectBookTempList(BookTemp bookTemp);

    /**
     * 根据书源ID，识别码，删除标志查询临时书源
     *
     * @param sourceId  书源ID
     * @param identifier 识别码
     * @param delFlag  删除标志
     * @return 结果
     */
    BookTemp selectBookTempListBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 查询管理端文档临时
     *
     * @param bookTemp 查询条件
     * @return 文档列表
     */
    List<BookTemp> selectAdminBookTempList(BookTemp bookTemp);

    /**
     * 新增文档临时
     *
     * @param bookTemp 文档
     * @return 结果
     */
    public int insertBookTemp(BookTemp bookTemp);

    /**
     * 批量添加
     *
     * @param bookTemps 文档列表
     * @return 结果
     */
    int batchInsert(List<BookTemp> bookTemps);

    /**
     * 修改文档临时
     *
     * @param bookTemp 要更新的文档
     * @return 结果
     */
    public int updateBookTemp(BookTemp bookTemp);

    /**
     * 根据书源ID批量更新缩率图key
     *
     * @param key      缩率图key
     * @param sourceId 书源ID
     * @return 结果
     */
    int updateBookTempSourceNameBySourceId(@Param("sourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除临时文档
     *
     * @param sourceId 主键
     * @return 结果
     */
    public int deleteBookTempById(String sourceId);

    /**
     * 批量删除临时文档
     *
     * @param sourceIds 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookTempByIds(String[] sourceIds);

    /**
     * 根据语种获取文档数目
     *
     * @return 类目图书数目
     */
    List<Map<String, Object>> selectBookTempLanguageCount();

    /**
     * 获取所有ID
     *
     * @return BP所有ID
     */
    List<String> selectIdList();

    /**
     * 根据ID列表查询列表
     *
     * @param sourceIds 书源ID
     * @return 临时文档列表
     */
    List<BookTemp> selectBookTempListByIds(String[] sourceIds);

    /**
     * 根据ID批量删除或恢复临时文档
     *
     * @param map 包含ID等参数的map
     * @return 结果
     */
    int deleteOrRevertBookTempByIds(Map<String, Object> map);

    /**
     * 批量修改BP
     *
     * @param bookTemps 待修改的BP
     * @return 结果
     */
    int updateBookTempList(List<BookTemp> bookTemps);

    /**
     * 更新文档权限
     *
     * @param map 待修改的权限
     * @return 结果
     */
    int upperAndLowerBookTemp(Map<String, Object> map);

    /**
     * 根据关键词查询书源列表
     *
     * @param bookTemp 查询参数
     * @return 查询结果
     */
    List<BookTemp> selectBookSourceListBySourceIdKeyWord(BookTemp bookTemp);

    /**
     * 根据书源ID签名更新删除标志
     *
     * @param sourceId  书源ID
     * @param delFlag   更新后的删除标志
     * @param oldDelFlag  更新前的删除标志
     * @param updateBy  更新者
     * @param updateTime  更新时间
     * @return 结果
     */
    int updateBatchBookTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID更新发布状态
     *
     * @param sourceId  书源ID
     * @param isRelease   更新后的发布状态
     * @return 结果
     */
    int updateBatchBookTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 根据sourceId，identifier，更新删除标记
     *
     * @param sourceId  书源ID
     * @param identifier   识别码
     * @param delFlag   更新后的删除标记
     * @param oldDelFlag  更新前的删除标记
     * @param updateBy  更新者
     * @param updateTime  更新时间
     * @return 结果
     */
    int updateBatchBookTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);


    /**
     * 根据sourceId删除临时
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBatchBookTempBySourceId(String sourceId);

    /**
     * 根据sourceId，identifier删除临时
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @return 结果
     */
    int deleteBatchBookTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据书源ID更新指定书源阅览量
     *
     * @param sourceId  书源ID
     * @param identifier  识别码
     * @return 结果
     */
    int updateBookViews(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据书源ID，作品名称查询图表列表
     *
     * @param bookTemp 查询参数
     * @return 结果
     */
    List<BookTemp> selectChartListBySourceIdKeyWord(BookTemp bookTemp);

    /**
     * 根据书源ID查询书源列表
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    List<BookTemp> selectBookTempListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据书源ID查询所有分卷
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    List<BookTemp> selectBookTempVolumeListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据条件查询书籍数量
     *
     * @param sourceId 书源ID
     * @param delFlag  删除更新
     * @return 结果
     */
    int selectBookTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 根据条件查询分卷数量
     *
     * @param sourceId 书源ID
     * @param delFlag  删除更新
     * @return 结果
     */
    int selectBookVolumeCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 根据书源ID查询书籍数量
     *
     * @param sourceId  书源ID
     * @return 结果
     */
    Integer selectBookTempCountBySourceId(@Param("sourceId") String sourceId);

    /**
     * Suggested documents, filtered by the given object. The result may be empty.
     */
    List<BookTemp> selectBookTempSuggestList(BookTemp bookTemp);

    /**
     * 书籍，分卷，丛书，报刊管理数量统计
     *
     * @return 结果
     */
    Map<String, Object> selectBookAndLiteratureAndNewspaperAndChartCount();
}
