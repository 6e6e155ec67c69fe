package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图书基础Mapper接口
 */
public interface BookPropertiesMapper {
    /**
     * 查询图书基础对象
     *
     * @param sourceId 主键
     * @return 图书基础
     */
    public BookProperties selectBookPropertiesById(String sourceId);

    /**
     * 查询图书基础列表
     *
     * @param bp 图书基础
     * @return 图书基础集合
     */
    public List<BookProperties> selectBookPropertiesList(BookProperties bp);
    /**
     * 查询图书基础列表
     *
     * @param bp 图书基础
     * @return 图书基础集合
     */
    public List<BookProperties> selectAdminBookPropertiesList(BookProperties bp);

    /**
     * 新增图书基础
     *
     * @param bp 图书基础
     * @return 结果
     */
    public int insertBookProperties(BookProperties bp);

    /**
     * 修改图书基础
     *
     * @param bp 图书基础
     * @return 结果
     */
    public int updateBookProperties(BookProperties bp);

    /**
     * 修改图书基础状态
     *
     * @param bp 图书基础
     * @return 结果
     */
    int updateBookPropertiesStatus(BookProperties bp);

    /**
     * 获取图书数量
     *
     * @return 图书数量
     */
    int selectBookPropertiesNum();

    /**
     * 获取所有ID
     *
     * @return 所有ID
     */
    List<String> selectIdList();

    /**
     * Filters by the ids carried on the argument object rather than taking an array.
     */
    List<BookProperties> selectBookPropertiesListByIds(BookProperties bp);

    /**
     * 带序号修改图书属性
     *
     * @param map 待修改的图书属性
     * @return 结果
     */
    int upperAndLowerBookProperties(Map<String, Object> map);

    /**
     * Lists the books shown in the recovery view. The filter is taken from the argument object.
     */
    List<BookProperties> selectBookPropertiesRecoveryList(BookProperties bp);

    /**
     * 删除图书
     *
     * @param bpIds 图书IDs
     * @return 结果
     */
    int realDeleteBookPropertiesByIds(String[] bpIds);

    /**
     * Takes no arguments, so it acts on every row its statement selects rather than on a given
     * source. The return value is the removed row count.
     */
    int cleanTrash();

    /**
     * 修改类目下的图书数目
     *
     * @param bp 类目
     * @return 结果
     */
    int updateOrderNum(BookProperties bp);

    /**
     * 推荐或者取消推荐图书
     *
     * @param map 要推荐的图书
     * @return 结果
     */
    int suggestOrCancelSuggest(Map<String, Object> map);

    /**
     * The list of suggested books, filtered by the given object.
     */
    List<BookProperties> selectBookPropertiesSuggestList(BookProperties bp);

    /**
     * 修改热点数目
     *
     * @param bp 热点
     * @return 结果
     */
    int updateHotOrderNum(BookProperties bp);

    /**
     * pageNumber and identifier narrow the result within one source. The rows come back as untyped
     * maps, so callers read columns by key.
     */
    List<Map> selectReaderKnowledge(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber);

    /**
     * Takes the same arguments as selectReaderKnowledge. The result is a list of maps rather than
     * a single int.
     */
    List<Map> selectReaderKnowledgeCount(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber);

    /**
     * 查询图书
     *
     * @param sourceId 图书ID
     * @return 图书信息
     */
    BookProperties selectBookPropertiesBySourceId(String sourceId);

    /**
     * 根据书源ID，删除标记查询图书基础信息
     *
     * @param sourceId  书源ID
     * @param delFlag  删除标记
     * @return 结果
     */
    BookProperties selectBookPropertiesBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 彻底删除图书基础信息
     *
     * @param sourceIds 书源ID
     * @return 结果
     */
    int deleteBookPropertiesByIds(String[] sourceIds);

    /**
     * 根据书源ID更新删除标记
     *
     * @param sourceId  书源ID
     * @param delFlag   删除标记
     * @param oldDelFlag  更新前的删除标记
     * @param updateBy  更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    int updateBookPropertiesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据书源ID彻底删除基础信息
     *
     * @param sourceId 书源ID
     * @return 结果
     */
    int deleteBookPropertiesBySourceId(String sourceId);

    /**
     * Reader knowledge with optional chapter and volume scope. pageNumber is boxed, so null may be
     * passed.
     */
    List<Map> selectGTReaderKnowledge(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber, @Param("volume") String volume);

    /**
     * Same arguments as selectGTReaderKnowledge. The name indicates the result is grouped by
     * chapter.
     */
    List<Map> selectGTReaderKnowledgeByPart(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber, @Param("volume") String volume);

    /**
     * Counts per chapter or volume. It takes no identifier, unlike the neighbouring queries.
     */
    List<Map> selectGTPartReaderKnowledgeCount(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("pageNumber") Integer pageNumber, @Param("volume") String volume);

    /**
     * Count companion to selectGTReaderKnowledge, and takes the same five arguments.
     */
    List<Map> selectGTReaderKnowledgeCount(@Param("sourceId") String sourceId, @Param("partRid") String partRid, @Param("identifier") String identifier, @Param("pageNumber") Integer pageNumber, @Param("volume") String volume);

    /**
     * Takes no filter and returns books sorted by view count.
     */
    List<BookProperties> selectBookPropertiesOrderByViews();

    /**
     * Changes the view count of a single source in place.
     */
    int updateBookPropertiesViews(@Param("sourceId") String sourceId);

    /**
     * Gets the person rids for an identifier within one source. The next four methods follow the
     * same pattern for organisations, places, events and charts.
     */
    List<String> selectBookPersonalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    List<String> selectBookOrgByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    List<String> selectBookGeographicalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    List<String> selectBookEventByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    List<String> selectBookChartByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据删除标记获取所有需要索引的书源ID
     *
     * @param delFlag 删除标记
     * @return 书源ID列表
     */
    List<String> selectBookSourceIdListByDelFlag(@Param("delFlag") String delFlag);
}
