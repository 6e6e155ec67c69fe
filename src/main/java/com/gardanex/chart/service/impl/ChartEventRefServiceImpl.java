/*
 * Spring service bean that passes ChartEventRef operations to ChartEventRefMapper, sets createTime
 * on insert and updateTime on update, and converts the rid string for bulk delete. Unlike the book
 * services, some methods rearrange their arguments before the mapper call. The source-name update
 * moves eventName to the front, and the delFlag batch updates swap the two flags and pass null in
 * the mapper's fourth slot. The deletes by source id, with or without identifier, forward their
 * arguments directly.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartEventRef;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.service.IChartEventRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表事件关系 Service业务层处理
 */
@Service
public class ChartEventRefServiceImpl implements IChartEventRefService {
    /**
     * Spring injects this mapper, and each method calls it.
     */
    @Autowired
    private ChartEventRefMapper chartEventRefMapper;

    @Override
    public ChartEventRef selectChartEventRefByRid(String rid) {
        return chartEventRefMapper.selectChartEventRefByRid(rid);
    }

    @Override
    public List<ChartEventRef> selectChartEventRefList(ChartEventRef chartEventRef) {
        return chartEventRefMapper.selectChartEventRefList(chartEventRef);
    }

    @Override
    public int insertChartEventRef(ChartEventRef chartEventRef) {
        // Any createTime set by the caller is overwritten before the insert.
        chartEventRef.setCreateTime(DateUtils.getNowDate());
        return chartEventRefMapper.insertChartEventRef(chartEventRef);
    }

    @Override
    public int updateChartEventRef(ChartEventRef chartEventRef) {
        // updateTime is always reset here before the update is forwarded.
        chartEventRef.setUpdateTime(DateUtils.getNowDate());
        return chartEventRefMapper.updateChartEventRef(chartEventRef);
    }

    @Override
    public int updateChartEventRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String eventName) {
        // The mapper takes the name first, so eventName is moved ahead of sourceId and sourceType.
        // A call such as (s1, t1, "n") reaches the mapper as ("n", s1, t1).
        return chartEventRefMapper.updateChartEventRefRefSourceNameBySourceIdAndSourceType(eventName, sourceId, sourceType);
    }

    @Override
    public int deleteChartEventRefByRids(String rids) {
        // Convert.toStrArray builds the String array that the mapper expects from the rids string.
        return chartEventRefMapper.deleteChartEventRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteChartEventRefByRid(String rid) {
        return chartEventRefMapper.deleteChartEventRefByRid(rid);
    }

    @Override
    public int updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // The mapper takes the new flag before the old one, so newDelFlag goes second and
        // unDelFlag third. null fills the fourth position, and updateTime goes last.
        return chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Same reordering as above with identifier after sourceId. For a call with identifier i,
        // old flag o and new flag n, the mapper receives (sourceId, i, n, o, null, updateTime).
        return chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartEventRefBySourceId(String sourceId) {
        // Only sourceId is forwarded, with no flags or timestamp.
        return chartEventRefMapper.deleteBatchChartEventRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartEventRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartEventRefMapper.deleteBatchChartEventRefBySourceIdAndIdentifier(sourceId, identifier);
    }
}
