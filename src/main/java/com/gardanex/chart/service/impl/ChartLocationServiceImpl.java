/*
 * Wraps ChartLocationMapper as a Spring service for chart location records and returns each mapper
 * result unchanged. It offers two ways to read lists: a filtered List built from an example
 * entity, and a no-argument MyBatis Cursor that streams rows. Writes stamp createTime or
 * updateTime with the current time before delegating. Batch del-flag updates and deletes are
 * scoped by sourceId, optionally narrowed by identifier, and pass the flags to the mapper in a
 * different order from their own.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartLocation;
import com.gardanex.chart.mapper.ChartLocationMapper;
import com.gardanex.chart.service.IChartLocationService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import org.apache.ibatis.cursor.Cursor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表位置 Service业务层处理
 */
@Service
public class ChartLocationServiceImpl implements IChartLocationService {
    /**
     * Injected by Spring; every method calls it directly.
     */
    @Autowired
    private ChartLocationMapper chartLocationMapper;

    @Override
    public ChartLocation selectChartLocationById(String id) {
        return chartLocationMapper.selectChartLocationById(id);
    }

    @Override
    public List<ChartLocation> selectChartLocationList(ChartLocation chartLocation) {
        return chartLocationMapper.selectChartLocationList(chartLocation);
    }

    @Override
    public Cursor<ChartLocation> selectChartLocationList() {
        // The MyBatis Cursor fetches rows lazily as it is iterated, so it has to be read while its
        // SqlSession is still open, usually inside a transaction, and closed once done.
        return chartLocationMapper.selectChartLocationList();
    }

    @Override
    public int insertChartLocation(ChartLocation chartLocation) {
        // Overwrites createTime with the current time, so callers cannot backdate records through
        // this method.
        chartLocation.setCreateTime(DateUtils.getNowDate());
        return chartLocationMapper.insertChartLocation(chartLocation);
    }

    @Override
    public int updateChartLocation(ChartLocation chartLocation) {
        // updateTime is always reset to now before the row is written.
        chartLocation.setUpdateTime(DateUtils.getNowDate());
        return chartLocationMapper.updateChartLocation(chartLocation);
    }

    @Override
    public int deleteChartLocationByIds(String ids) {
        // Turns the ids string into an array with Convert.toStrArray for the mapper's batch
        // delete.
        return chartLocationMapper.deleteChartLocationByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartLocationById(String id) {
        return chartLocationMapper.deleteChartLocationById(id);
    }

    @Override
    public int updateBatchChartLocationDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // newDelFlag is passed before unDelFlag, the reverse of this method's parameter order.
        return chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Same flag order as the source-wide version, with identifier following sourceId.
        return chartLocationMapper.updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartLocationBySourceId(String sourceId) {
        return chartLocationMapper.deleteBatchChartLocationBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartLocationBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartLocationMapper.deleteBatchChartLocationBySourceIdAndIdentifier(sourceId, identifier);
    }
}
