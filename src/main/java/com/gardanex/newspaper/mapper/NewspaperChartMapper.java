/*
 * Declares the MyBatis operations on chart records: CRUD by id, batch insert, and map-based detail
 * queries. It also has bulk delFlag updates and deletes scoped by sourceId, by sourceId with
 * identifier, or by sourceId with refSourceIdentifier. Two operations,
 * removeOrRevertNewspaperChart and deleteNewspaperChartByRefIdentifierAndSourceId, return void, so
 * callers of those get no affected-row count. Every multi-argument method binds its values by
 * @Param name, and those names must match the placeholders in the mapped SQL.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperChart;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图表信息Mapper接口
 */
public interface NewspaperChartMapper {
    /**
     * 查询图表信息
     *
     * @param id 图表信息ID
     * @return 图表信息
     */
    public NewspaperChart selectNewspaperChartById(String id);

    /**
     * 查询图表信息列表
     *
     * @param newspaperChart 图表信息
     * @return 图表信息集合
     */
    public List<NewspaperChart> selectNewspaperChartList(NewspaperChart newspaperChart);

    /**
     * 新增图表信息
     *
     * @param newspaperChart 图表信息
     * @return 结果
     */
    public int insertNewspaperChart(NewspaperChart newspaperChart);

    /**
     * MyBatis passes the list under the names list and collection because it is the single
     * argument. The int is the row count returned for the statement.
     */
    public int batchInsert(List<NewspaperChart> newspaperChartList);

    /**
     * 修改图表信息
     *
     * @param newspaperChart 图表信息
     * @return 结果
     */
    public int updateNewspaperChart(NewspaperChart newspaperChart);

    /**
     * 删除图表信息
     *
     * @param id 图表信息ID
     * @return 结果
     */
    public int deleteNewspaperChartById(String id);

    /**
     * 批量删除图表信息
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperChartByIds(String[] identityIds);

    /*
     * 查询图表详情
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperChartListByIdentifier(Map<String, Object> params);

    /**
     * Filters come from the keys the caller puts in params. Each row comes back as a map from
     * column label to value rather than as NewspaperChart, so callers depend on the column names
     * chosen in the mapped SQL.
     */
    List<Map<String, Object>> selectChartListBySourceId(Map<String, Object> params);

    /**
     * Returns one string per result row from a single-column select. When nothing matches, MyBatis
     * gives an empty list, not null.
     */
    List<String> selectNewspaperChartByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 删除或恢复图表记录
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     */
    void removeOrRevertNewspaperChart(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                      @Param("delFlag") String delFlag);

    /**
     * 删除图表记录
     * @param sourceId
     * @param identifier
     */
    void deleteNewspaperChartByRefIdentifierAndSourceId(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Takes the new delFlag, the oldDelFlag, and the audit pair updateBy and updateTime for every
     * row under one sourceId. The int reports how many rows were changed.
     */
    int updateBatchNewspaperChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Adds identifier beside sourceId to the argument set of the previous method. Otherwise the
     * arguments and the result are the same.
     */
    int updateBatchNewspaperChartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Has one unannotated sourceId, which MyBatis binds regardless of the placeholder name. The
     * int is the deleted row count.
     */
    int deleteBatchNewspaperChartBySourceId(String sourceId);

    int deleteBatchNewspaperChartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Unlike the other delFlag updates here, this one takes only sourceId, refSourceIdentifier and
     * the new delFlag. No oldDelFlag, updateBy or updateTime reaches the statement.
     */
    int updateBatchNewspaperChartDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
            @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);
}
