package com.gardanex.book.service;

import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookPartChart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.common.core.domain.AjaxResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图书图表信息Service接口
 */
public interface IBookChartService {
    /**
     * 查询图书图表信息
     * 
     * @param chartId 图书图表信息ID
     * @return 图书图表信息
     */
    public BookChart selectBookChartById(String chartId);

    /**
     * 查询图书图表信息列表
     * 
     * @param bookChart 图书图表信息
     * @return 图书图表信息集合
     */
    public List<BookChart> selectBookChartList(BookChart bookChart);

    /**
     * 新增图书图表信息
     * 
     * @param bookChart 图书图表信息
     * @return 结果
     */
    public int insertBookChart(BookChart bookChart);

    /**
     * 修改图书图表信息
     * 
     * @param bookChart 图书图表信息
     * @return 结果
     */
    public int updateBookChart(BookChart bookChart);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param refSourceName
     * @return 结果
     */
    public int updateBookChartRefSourceNameByBookSourceId(String refSourceName, String bookSourceId);

    /**
     * 删除或还原图书图表信息
     * 
     * @param chartIds 需要删除或还原的图书图表信息ID
     * @param delFlag 标志
     * @return
     */
    public AjaxResult deleteOrRevertBookChartByIds(String chartIds, String delFlag);

    /**
     * 批量删除图书图表信息
     * 
     * @param chartIds 需要删除的图书图表信息ID
     * @return 结果
     */
    public int deleteBookChartByIds(String chartIds);

    /**
     * 删除图书图表信息信息
     * 
     * @param chartId 图书图表信息ID
     * @return 结果
     */
    public int deleteBookChartById(String chartId);

    /**
     * 清空回收站
     * 
     * @param chartTemp 回收站临时图书图表信息
     * @return 结果
     */
    public int cleanRecycleBin(ChartTemp chartTemp);

    /**
     * Counts charts matching the fields set on the given example object. It returns an int, so an
     * empty result is 0, not null.
     */
    int selectCountByBookChart(BookChart bookChart);

    /**
     * Query parameters arrive as an untyped map. Key names must match what the implementation
     * reads, because the compiler cannot check them.
     */
    List<Map<String, Object>> selectBookChartListByIdentifier(Map<String, Object> params);

    /**
     * Same map-based contract as the identifier query above, but scoped by sourceId instead of a
     * single identifier.
     */
    List<Map<String, Object>> selectBookChartListBySourceId(Map<String, Object> params);

    /**
     * Returns only string values for charts under one book section, not whole chart rows.
     */
    List<String> selectBookChartByIdentifier(String bookSourceId, String identifier);

    /**
     * Lists recycle-bin entries. These are ChartTemp records, not BookChart records.
     */
    List<ChartTemp> selectBookChartTempList(ChartTemp chartTemp);

    /**
     * isRelease is a plain string. Outcome and messages come back in AjaxResult, while failures may
     * also be thrown as Exception.
     */
    AjaxResult onlineOrOffline(String rids, String isRelease, String updateBy) throws Exception;

    /**
     * Works from a chart id alone, so any ordering data must be loaded by the implementation.
     */
    int saveOrderNum(String ids);

    /**
     * Edit values travel in an untyped map keyed by field name. The result is reported through
     * AjaxResult.
     */
    AjaxResult saveEditNumber(Map<String, Object> params, String updateBy) throws Exception;

    /**
     * Soft delete or restore. Only rows whose flag currently equals oldDelFlag are switched to
     * delFlag, so the same call with the flags swapped reverses it.
     */
    int updateBatchBookChartDelFlagBySourceIdAndDelFlag(String bookSourceId, String delFlag,
            String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag swap as above, but narrowed to one identifier within the book.
     */
    int updateBatchBookChartDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId,
            String identifier, String delFlag, String oldDelFlag, String updateBy,
            Date updateTime);

    /**
     * Physical delete. Unlike the flag-based calls, this cannot be undone by a later flag change.
     */
    int deleteBatchBookChartBySourceId(String bookSourceId);

    /**
     * Physical delete narrowed to one identifier. It is permanent.
     */
    int deleteBatchBookChartBySourceIdAndIdentifier(String bookSourceId, String identifier);

    /**
     * Takes many sourceIds, identifiers and rids, each packed into one string, and reports through
     * AjaxResult.
     */
    public AjaxResult updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(
            String bookSourceIds, String identifiers, String rids, String delFlag,
            String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * Lists the section charts of one part (partRid) of a source.
     */
    public List<BookPartChart> selectBookPartChartList(String sourceId, String partRid);

    /**
     * Returns a single string for the book that owns the chart.
     */
    public String selectBookByChart(String identifier);

    /**
     * type is a string value applied to every id in chartIds.
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String chartIds, String type,
            String updateBy, Date updateTime) throws Exception;

    /**
     * Relation results come back as loose maps keyed by column name.
     */
    public List<Map<String, Object>> selectBookChartRelationKnowledgeList(String sourceId,
            String knowledgeType);

}
