/*
 * Serves chart geographical name records by forwarding each call to ChartGeographicalMapper and
 * returning its result unchanged. Inserts and updates stamp createTime or updateTime with
 * DateUtils.getNowDate() before they reach the mapper. Besides plain CRUD, it passes through a
 * knowledge query that takes and returns loose maps, a lookup by source and identifier that
 * returns plain strings, and batch del-flag updates and deletes scoped by sourceId, optionally
 * narrowed by identifier. Several mapper calls take their arguments in a different order from this
 * class's methods.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.service.IChartGeographicalService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表地理名称 Service业务层处理
 */
@Service
public class ChartGeographicalServiceImpl implements IChartGeographicalService {
    /**
     * Spring injects this mapper; all methods rely on it, so use the bean from the container.
     */
    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;

    @Override
    public ChartGeographical selectChartGeographicalById(String id) {
        return chartGeographicalMapper.selectChartGeographicalById(id);
    }

    @Override
    public List<ChartGeographical> selectChartGeographicalList(ChartGeographical chartGeographical) {
        return chartGeographicalMapper.selectChartGeographicalList(chartGeographical);
    }

    @Override
    public List<ChartGeographical> selectChartGeographicalListBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Returns full entities for the sourceId and identifier pair, unlike
        // selectChartGeographicalByIdentifier, which returns only a list of strings for the same
        // inputs.
        return chartGeographicalMapper.selectChartGeographicalListBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public int insertChartGeographical(ChartGeographical chartGeographical) {
        // Replaces any caller-supplied createTime with the current time before the insert.
        chartGeographical.setCreateTime(DateUtils.getNowDate());
        return chartGeographicalMapper.insertChartGeographical(chartGeographical);
    }

    @Override
    public int updateChartGeographical(ChartGeographical chartGeographical) {
        // updateTime is always reset here, so a value set by the caller never reaches the
        // database.
        chartGeographical.setUpdateTime(DateUtils.getNowDate());
        return chartGeographicalMapper.updateChartGeographical(chartGeographical);
    }

    @Override
    public int updateChartGeographicalRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String geographicalName) {
        // The mapper's parameter order is name, sourceId, sourceType, so geographicalName moves
        // from last to first.
        return chartGeographicalMapper.updateChartGeographicalRefSourceNameBySourceIdAndSourceType(geographicalName, sourceId, sourceType);
    }

    @Override
    public int deleteChartGeographicalByIds(String ids) {
        // Convert.toStrArray turns the ids string into the array form the mapper's batch delete
        // takes.
        return chartGeographicalMapper.deleteChartGeographicalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartGeographicalById(String id) {
        return chartGeographicalMapper.deleteChartGeographicalById(id);
    }

    @Override
    public List<Map<String, Object>> selectChartGeographicalKnowledgeList(Map<String, Object> params) {
        // The params map goes to the mapper untouched, so its keys must match what the mapper's
        // query expects; each result row comes back as a map.
        return chartGeographicalMapper.selectChartGeographicalKnowledgeList(params);
    }

    @Override
    public List<String> selectChartGeographicalByIdentifier(String sourceId, String identifier) {
        return chartGeographicalMapper.selectChartGeographicalByIdentifier(sourceId, identifier);
    }

    @Override
    public int updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // The mapper receives newDelFlag ahead of unDelFlag, which is the reverse of this method's
        // parameter order.
        return chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Same flag swap as the source-wide update; identifier is passed right after sourceId.
        return chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartGeographicalBySourceId(String sourceId) {
        return chartGeographicalMapper.deleteBatchChartGeographicalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartGeographicalBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartGeographicalMapper.deleteBatchChartGeographicalBySourceIdAndIdentifier(sourceId, identifier);
    }
}
