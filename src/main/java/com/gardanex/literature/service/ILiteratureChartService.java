/*
 * Declares the service for LiteratureChart records and their ChartTemp view. It covers per-id
 * CRUD, a delete-or-revert call, recycle-bin cleanup and identifier- and source-based queries that
 * return raw maps. It also covers release and suggestion changes, ordering and numbering edits,
 * and batch delete-flag updates keyed by source and identifier. Methods returning AjaxResult with
 * throws Exception give callers either a result object or a checked failure.
 */
package com.gardanex.literature.service;

import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.literature.domain.LiteratureChart;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ILiteratureChartService
{
    public List<LiteratureChart> selectLiteratureChartList(LiteratureChart literatureChart);

    public LiteratureChart selectLiteratureChartById(String rid);

    public int insertLiteratureChart(LiteratureChart literatureChart);

    public int updateLiteratureChart(LiteratureChart literatureChart);

    /**
     * The delFlag argument goes with the ids string; the result is an AjaxResult rather than a row
     * count.
     */
    public AjaxResult deleteOrRevertLiteratureChartByIds(String ids,String delFlag);

    public int deleteLiteratureChartByIds(String ids);

    public int deleteLiteratureChartById(String rid);

    public int cleanRecycleBin(ChartTemp chartTemp);

    /**
     * Takes and returns untyped maps, so the key names the caller uses must match those the
     * implementation reads.
     */
    public List<Map<String,Object>> selectLiteratureChartListByIdentifier(Map<String, Object> map);

    public List<Map<String,Object>> selectLiteratureChartListBySourceId(Map<String, Object> map);

    public List<String> selectLiteratureChartByIdentifier(String sourceId,String identifier);

    public List<ChartTemp> selectLiteratureChartTempList(ChartTemp chartTemp);

    public AjaxResult onlineOroffline(String rids,String isRelease,String updateBy) throws Exception;

    /**
     * Takes all ids as one string and returns an int.
     */
    public int saveOrderNum(String ids);

    public AjaxResult saveEditNumber(Map<String, Object> paramMap, String updateBy) throws Exception;

    public int updateBatchLiteratureChartDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    public int updateBatchLiteratureChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    public int deleteBatchLiteratureChartBySourceId(String sourceId);

    public int deleteBatchLiteratureChartBySourceIdAndIdentifier(String sourceId,String identifier);

    public int selectCountByLiteratureChart(LiteratureChart literatureChart);

    /**
     * The plural sourceIds, identifiers and rids each arrive as a single string, unlike the
     * singular batch methods above.
     */
    public AjaxResult updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(String refSourceName,String literatureSourceId);

    /**
     * Takes a type string with the rids, updater and time, and is declared to throw Exception.
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids,String type,String updateBy,Date updateTime) throws Exception;
}
