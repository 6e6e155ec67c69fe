/*
 * Declares the MyBatis mapper for GeographicalTemp records, so each method is bound by its name to
 * a mapped SQL statement and by its @Param names to that statement's placeholders. Reads fetch one
 * record by id or by a source id plus identifier, or fetch lists filtered by a GeographicalTemp
 * example, a Map or index arrays. Writes insert and update single records, and bulk-update source
 * names, delete flags and release flags scoped to a source id. Several list queries come with a
 * matching count query that takes the same index array, so callers can page results against a
 * total.
 */
package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 【请填写功能名称】Mapper接口
 *
 */
public interface GeographicalTempMapper
{

    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempById(String id);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalTemp> selectGeographicalTempList(GeographicalTemp geographicalTemp);

    /**
     * Takes the same filter object as selectGeographicalTempList but is bound to its own
     * statement, so the two can return different rows or columns for the same filter.
     */
    public List<GeographicalTemp> selectGeographicalTempListForAdmin(GeographicalTemp geographicalTemp);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * 根据数据源id和类型批量更新【请填写功能名称】的所属来源名称
     *
     * @param sourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId,
                                                                       @Param("sourceType") String sourceType);

    /**
     * 删除【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalTempById(String id);

    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteGeographicalTempByIds(String[] ids);

    /**
     * Counts with the same example-object filter that the list queries take, and returns the row
     * count as a primitive int.
     */
    int selectCountByGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * Takes no arguments and returns one String per row the statement yields.
     */
    List<String> selectAdministrativeLevel();

    List<GeographicalTemp> selectByLevelAndIndexs(String level, List<String> indexes);

    /**
     * Returns a single row as a map, so the keys are the column labels chosen in the SQL and
     * callers must read them by those exact labels.
     */
    Map<String, Object> selectMaxAndMinTime();

    /**
     * The year is bound as a String under the name "year", so its format is whatever the SQL
     * compares it against.
     */
    Integer selectCountByTime(@Param("year") String year);

    /**
     * Returns one map per result row, keyed by column label, with both arguments bound by name.
     */
    List<Map<String, Object>> selectGeographicalListByTime(
            @Param("year") String year,
            @Param("keyword") String keyword);

    /**
     * A separate statement for the same filter object, so it can select differently from the
     * general list query.
     */
    List<GeographicalTemp> selectGeographicalTempListHome(GeographicalTemp geographicalTemp);

    List<GeographicalTemp> selectGeographicalTempListByEvolution(GeographicalTemp geographicalTemp);

    /**
     * The int result is the affected-row count MyBatis reports. The new flag, the old flag, the
     * user and the time all reach the SQL under the names shown.
     */
    int updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                          @Param("delFlag") String delFlag,
                                                          @Param("oldDelFlag") String oldDelFlag,
                                                          @Param("updateBy") String updateBy,
                                                          @Param("updateTime") Date updateTime);

    /**
     * 根据数据源id批量更新【请填写功能名称】的是否发布
     *
     * @param sourceId 数据源id
     * @param isRelease 是否发布（1：待发布 2：已发布）
     * @return 结果
     */
    public int updateBatchGeographicalTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 根据数据源id和软件内部使用的编码批量更新【请填写功能名称】的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                               @Param("identifier") String identifier,
                                                                               @Param("delFlag") String delFlag,
                                                                               @Param("oldDelFlag") String oldDelFlag,
                                                                               @Param("updateBy") String updateBy,
                                                                               @Param("updateTime") Date updateTime);

    /**
     * 根据数据源id批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalTempBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码
     * @return 结果
     */
    public int deleteBatchGeographicalTempBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】列表
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalTemp> selectGeographicalTempListByIdentifiers(@Param("sourceId") String sourceId,
                                                                          @Param("identifiers") String[] identifiers,
                                                                          @Param("searchText") String searchText);

    /**
     * The only input is one Integer bound as "index".
     */
    public List<GeographicalTemp> selectGeographicalTempListByViewsOrder(@Param("index") Integer index);

    /**
     * The map is passed through as the parameter object, so the SQL reads its entries by key and
     * the caller must supply every key the statement uses.
     */
    List<GeographicalTemp> selectGeoNameList(Map<String, Object> param);

    /**
     * Count half of a paged pair: pass the same index array here as to selectHistoryEventPlaces so
     * the total matches the pages.
     */
    int selectHistoryEventPlacesCount(@Param("geographicalNameIndex") String[] geographicalNameIndex);

    /**
     * Paged list whose page and rows values are bound by name, so their meaning is set by how the
     * SQL uses them.
     */
    List<GeographicalTemp> selectHistoryEventPlaces(@Param("geographicalNameIndex") String[] geographicalNameIndex,
                                                    @Param("page") Integer page,
                                                    @Param("rows")Integer rows);

    /**
     * Count for the chronicleOrgPlaces pages, taking the same index array.
     */
    int chronicleOrgPlacesCount(@Param("geographicalNameIndex") String[] geographicalNameIndex);

    /**
     * Paged list paired with chronicleOrgPlacesCount, with page and rows bound by name.
     */
    List<GeographicalTemp> chronicleOrgPlaces(@Param("geographicalNameIndex") String[] geographicalNameIndex,
                                              @Param("page") Integer page,
                                              @Param("rows")Integer rows);

    /**
     * Count for the selectProductSpecialPlaces pages, taking the same index array.
     */
    int selectProductSpecialPlacesCount(@Param("geographicalNameIndex") String[] geographicalNameIndex);

    /**
     * Paged list paired with selectProductSpecialPlacesCount.
     */
    List<GeographicalTemp> selectProductSpecialPlaces(@Param("geographicalNameIndex") String[] geographicalNameIndex,
                                                      @Param("page") Integer page,
                                                      @Param("rows")Integer rows);

    /**
     * 根据sourceId与identifier查找待审核地理知识
     * @param sourceId
     * @param identifier
     * @return
     */
    List<GeographicalTemp> selectNewspaperGeographicalKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Sets the release flag for one source id and identifier. The newspaper, literature and book
     * variants share this signature but are bound to separate statements.
     */
    int updateGeographicalTempIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease);

    /**
     * Same inputs as the newspaper list query, but bound to its own statement.
     */
    List<GeographicalTemp> selectLiteratureGeographicalKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Release-flag update bound to its own statement, with the same parameters as the newspaper
     * and book variants.
     */
    int updateGeographicalTempIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease);

    /**
     * Same inputs as the newspaper and literature list queries, but bound to its own statement.
     */
    List<GeographicalTemp> selectBookGeographicalKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Release-flag update for this variant, taking the same three named parameters.
     */
    int updateGeographicalTempIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease);

    /**
     * Counts rows for a source id restricted to one delete-flag value, both bound by name.
     */
    int selectGeographicalTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * Takes the same filter object as the other list queries, bound to its own statement.
     */
    List<GeographicalTemp> selectGeographicalTempSuggestList(GeographicalTemp geographicalTemp);

    /**
     * The Java name reference differs from the binding, so the SQL sees this value as sourceId.
     */
    List<GeographicalTemp> selectGeographicalProductMadeInBySourceId(@Param("sourceId") String reference);

    /**
     * 查询地理知识是否已经存在
     * @param sourceId
     * @param identifier
     * @return
     */
    int selectGeographicalTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Returns maps keyed by column label rather than GeographicalTemp objects, with both arguments
     * bound by name.
     */
    List<Map<String, Object>> selectGeographicalTempListBySourceIdAndNotIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
