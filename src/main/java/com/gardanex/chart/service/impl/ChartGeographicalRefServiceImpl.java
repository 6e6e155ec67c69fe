/*
 * Exposes ChartGeographicalRefMapper as a Spring service for chart geographical relation rows,
 * which are keyed by rid rather than id. Each method hands its arguments straight to the matching
 * mapper method and returns the mapper's result. Insert and update first set createTime or
 * updateTime to the current time, so callers cannot choose those stamps. Argument order changes on
 * the way into the mapper for the name update and both del-flag updates.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartGeographicalRef;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.service.IChartGeographicalRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表地理名称关系 Service业务层处理
 */
@Service
public class ChartGeographicalRefServiceImpl implements IChartGeographicalRefService {
    /**
     * Injected by Spring; no method guards against it being absent, so the service must come from
     * the container.
     */
    @Autowired
    private ChartGeographicalRefMapper chartGeographicalRefMapper;

    @Override
    public ChartGeographicalRef selectChartGeographicalRefByRid(String rid) {
        return chartGeographicalRefMapper.selectChartGeographicalRefByRid(rid);
    }

    @Override
    public List<ChartGeographicalRef> selectChartGeographicalRefList(ChartGeographicalRef chartGeographicalRef) {
        return chartGeographicalRefMapper.selectChartGeographicalRefList(chartGeographicalRef);
    }

    @Override
    public int insertChartGeographicalRef(ChartGeographicalRef chartGeographicalRef) {
        // Sets createTime just before the insert, replacing any value already on the entity.
        chartGeographicalRef.setCreateTime(DateUtils.getNowDate());
        return chartGeographicalRefMapper.insertChartGeographicalRef(chartGeographicalRef);
    }

    @Override
    public int updateChartGeographicalRef(ChartGeographicalRef chartGeographicalRef) {
        // Sets updateTime to now on each call, even if the mapper ends up changing no row.
        chartGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        return chartGeographicalRefMapper.updateChartGeographicalRef(chartGeographicalRef);
    }

    @Override
    public int updateChartGeographicalRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String geographicalName) {
        // geographicalName moves from last to first position when passed to the mapper.
        return chartGeographicalRefMapper.updateChartGeographicalRefRefSourceNameBySourceIdAndSourceType(geographicalName, sourceId, sourceType);
    }

    @Override
    public int deleteChartGeographicalRefByRids(String rids) {
        // Converts the rids string into an array with Convert.toStrArray before the batch delete;
        // the mapper's count is returned as is.
        return chartGeographicalRefMapper.deleteChartGeographicalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteChartGeographicalRefByRid(String rid) {
        return chartGeographicalRefMapper.deleteChartGeographicalRefByRid(rid);
    }

    @Override
    public int updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // The mapper receives newDelFlag before unDelFlag, the reverse of the order callers use
        // here.
        return chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // As in the source-wide version, the two flags swap places on the way to the mapper, and
        // identifier follows sourceId.
        return chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartGeographicalRefBySourceId(String sourceId) {
        return chartGeographicalRefMapper.deleteBatchChartGeographicalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartGeographicalRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartGeographicalRefMapper.deleteBatchChartGeographicalRefBySourceIdAndIdentifier(sourceId, identifier);
    }
}
