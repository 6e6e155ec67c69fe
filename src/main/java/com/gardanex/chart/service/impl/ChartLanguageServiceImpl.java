/*
 * Provides chart language records through ChartLanguageMapper, passing each call straight to it
 * and returning the mapper's result. Only insert and update add a step, stamping createTime or
 * updateTime with the current time. Bulk operations work on all rows for a sourceId, or on the
 * subset for a sourceId and identifier, either changing their del flag or deleting them. For
 * del-flag updates the flag arguments reach the mapper in a different order from the one callers
 * give.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartLanguage;
import com.gardanex.chart.mapper.ChartLanguageMapper;
import com.gardanex.chart.service.IChartLanguageService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表语种 Service业务层处理
 */
@Service
public class ChartLanguageServiceImpl implements IChartLanguageService {
    /**
     * Set by Spring field injection; the class has no other way to receive it.
     */
    @Autowired
    private ChartLanguageMapper chartLanguageMapper;

    @Override
    public ChartLanguage selectChartLanguageById(String id) {
        return chartLanguageMapper.selectChartLanguageById(id);
    }

    @Override
    public List<ChartLanguage> selectChartLanguageList(ChartLanguage chartLanguage) {
        return chartLanguageMapper.selectChartLanguageList(chartLanguage);
    }

    @Override
    public int insertChartLanguage(ChartLanguage chartLanguage) {
        // Any createTime on the incoming entity is replaced with the current time.
        chartLanguage.setCreateTime(DateUtils.getNowDate());
        return chartLanguageMapper.insertChartLanguage(chartLanguage);
    }

    @Override
    public int updateChartLanguage(ChartLanguage chartLanguage) {
        // updateTime is always overwritten with now before the mapper call.
        chartLanguage.setUpdateTime(DateUtils.getNowDate());
        return chartLanguageMapper.updateChartLanguage(chartLanguage);
    }

    @Override
    public int deleteChartLanguageByIds(String ids) {
        // Convert.toStrArray splits the ids argument into the array that the mapper's batch delete
        // takes.
        return chartLanguageMapper.deleteChartLanguageByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartLanguageById(String id) {
        return chartLanguageMapper.deleteChartLanguageById(id);
    }

    @Override
    public int updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // The mapper takes newDelFlag before unDelFlag, so the two flags swap position in this
        // call.
        return chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Mirrors the source-wide update with identifier inserted after sourceId and the flags
        // swapped in the same way.
        return chartLanguageMapper.updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartLanguageBySourceId(String sourceId) {
        return chartLanguageMapper.deleteBatchChartLanguageBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartLanguageBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartLanguageMapper.deleteBatchChartLanguageBySourceIdAndIdentifier(sourceId, identifier);
    }
}
