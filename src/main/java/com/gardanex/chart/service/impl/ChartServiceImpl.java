/*
 * Service layer for chart records that hands every call straight to the injected ChartMapper, so
 * query conditions, filtering and paging are all decided in the mapper. insertChart and
 * updateChart add behaviour of their own by stamping a timestamp on the passed entity before
 * delegating. deleteChartByIds converts its ids string first. Every other method forwards its
 * arguments unchanged and returns the mapper's result as is, with no validation or null handling
 * of its own.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.mapper.ChartMapper;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表Service业务层处理
 */
@Service
public class ChartServiceImpl implements IChartService
{
    /**
     * Sole collaborator; each method makes one call on it, and this class keeps no other state
     * between calls.
     */
    @Autowired
    private ChartMapper chartMapper;


    @Override
    public Chart selectChartById(String rid) {
        return chartMapper.selectChartById(rid);
    }

    @Override
    public List<Chart> selectChartList(Chart chart) {
        return chartMapper.selectChartList(chart);
    }

    @Override
    public int insertChart(Chart chart) {
        // Overwrites any createTime the caller set with the current time, on the caller's own
        // object, so the same instance carries the stamp after return.
        chart.setCreateTime(DateUtils.getNowDate());
        return chartMapper.insertChart(chart);
    }

    @Override
    public int updateChartViews(String sourceId, String identifier) {
        // No timestamp is set here, unlike updateChart; both keys go straight to the mapper.
        return chartMapper.updateChartViews(sourceId,identifier);
    }

    @Override
    public int updateChart(Chart chart) {
        // Same pattern as insertChart but for updateTime; createTime is left as the caller gave
        // it.
        chart.setUpdateTime(DateUtils.getNowDate());
        return chartMapper.updateChart(chart);
    }

    @Override
    public int deleteChartByIds(String ids) {
        // Convert.toStrArray turns the single ids string into the String array the mapper's batch
        // delete takes; the string is not checked for emptiness here.
        return chartMapper.deleteChartByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartById(String rid) {
        return chartMapper.deleteChartById(rid);
    }

    @Override
    public List<Chart> selectChartPersonList(Chart chart) {
        return chartMapper.selectChartPersonList(chart);
    }

    @Override
    public List<Chart> selectChartOrgList(Chart chart) {
        return chartMapper.selectChartOrgList(chart);
    }

    @Override
    public List<Chart> selectChartGeographicalList(Chart chart) {
        return chartMapper.selectChartGeographicalList(chart);
    }

    @Override
    public List<Chart> selectChartEventList(Chart chart) {
        return chartMapper.selectChartEventList(chart);
    }

    @Override
    public int selectChartNum(String sourceType) {
        return chartMapper.selectChartNum(sourceType);
    }

    @Override
    public int selectCountBySourceId(String sourceId) {
        return chartMapper.selectCountBySourceId(sourceId);
    }

    @Override
    public int selectAllChartNum() {
        return chartMapper.selectAllChartNum();
    }
    
    /**
     * 根据sourceId和删除标识修改删除状态
     * @param sourceId 来源ID
     * @param delFlag 新删除标识
     * @param oldDelFlag 原删除标识
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    @Override
    public int updateBatchChartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Unlike updateChart, the update time comes from the caller rather than DateUtils, so
        // batch callers decide which timestamp is written.
        return chartMapper.updateBatchChartDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }
    
    /**
     * 根据sourceId、identifier和删除标识修改删除状态
     * @param sourceId 来源ID
     * @param identifier 图表标识
     * @param delFlag 新删除标识
     * @param oldDelFlag 原删除标识
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    @Override
    public int updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Passes updateBy and updateTime through unchanged, like the sourceId-only variant above,
        // with identifier as an extra condition.
        return chartMapper.updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchChartBySourceId(String sourceId) {
        // Takes only the sourceId, without the delFlag pair that the update methods above carry.
        return chartMapper.deleteBatchChartBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartMapper.deleteBatchChartBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public int updateChartSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        return chartMapper.updateChartSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }

}
