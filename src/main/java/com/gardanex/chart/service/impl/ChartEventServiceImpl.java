/*
 * Wraps ChartEventMapper as a Spring service for chart event records. Each method passes its
 * arguments to the mapper method of the same name and returns the mapper's result unchanged. Only
 * insert and update do more: they stamp the current time from DateUtils onto the entity before the
 * write. Several calls reorder their arguments to fit the mapper's signatures, so parameter order
 * differs between this class and the mapper.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.service.IChartEventService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表事件 Service业务层处理
 */
@Service
public class ChartEventServiceImpl implements IChartEventService {
    /**
     * Filled in by Spring field injection, and every method in the class calls it, so the class
     * works only as a container-managed bean and not when built with new.
     */
    @Autowired
    private ChartEventMapper chartEventMapper;

    @Override
    public ChartEvent selectChartEventById(String id) {
        return chartEventMapper.selectChartEventById(id);
    }

    @Override
    public List<ChartEvent> selectChartEventList(ChartEvent chartEvent) {
        return chartEventMapper.selectChartEventList(chartEvent);
    }

    @Override
    public List<ChartEvent> selectChartEventListBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartEventMapper.selectChartEventListBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public int insertChartEvent(ChartEvent chartEvent) {
        // Overwrites any createTime the caller set, so the stored value is always the moment this
        // service handled the insert.
        chartEvent.setCreateTime(DateUtils.getNowDate());
        return chartEventMapper.insertChartEvent(chartEvent);
    }

    @Override
    public int updateChartEvent(ChartEvent chartEvent) {
        // Always replaces updateTime with the current time before the mapper writes, whatever the
        // caller passed in.
        chartEvent.setUpdateTime(DateUtils.getNowDate());
        return chartEventMapper.updateChartEvent(chartEvent);
    }

    @Override
    public int updateChartEventRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String eventName) {
        // The mapper takes the new name first and then sourceId and sourceType, the reverse of
        // this method's order, so both signatures must change together.
        return chartEventMapper.updateChartEventRefSourceNameBySourceIdAndSourceType(eventName, sourceId, sourceType);
    }

    @Override
    public int deleteChartEventByIds(String ids) {
        // Convert.toStrArray turns the single ids string into the array that the mapper's batch
        // delete expects; the int returned is the count the mapper reports.
        return chartEventMapper.deleteChartEventByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartEventById(String id) {
        return chartEventMapper.deleteChartEventById(id);
    }

    @Override
    public List<Map<String, Object>> selectChartEventKnowledgeList(Map<String, Object> params) {
        return chartEventMapper.selectChartEventKnowledgeList(params);
    }

    @Override
    public List<String> selectChartEventByIdentifier(String sourceId, String identifier) {
        return chartEventMapper.selectChartEventByIdentifier(sourceId, identifier);
    }

    @Override
    public int updateBatchChartEventDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // newDelFlag goes ahead of unDelFlag in the mapper call, the opposite of the order in this
        // method's own parameters.
        return chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Same flag reordering as the source-wide variant, with identifier forwarded right after
        // sourceId to narrow the rows affected.
        return chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartEventBySourceId(String sourceId) {
        return chartEventMapper.deleteBatchChartEventBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartEventBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartEventMapper.deleteBatchChartEventBySourceIdAndIdentifier(sourceId, identifier);
    }
}
