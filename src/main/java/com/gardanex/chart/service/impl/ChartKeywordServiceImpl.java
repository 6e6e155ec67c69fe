/*
 * Forwards chart keyword operations to ChartKeywordMapper and returns its results unchanged, so
 * any filtering or counting happens in the mapper. Insert and update set createTime or updateTime
 * to the current time first. Alongside CRUD it offers a string lookup driven by an int and batch
 * del-flag updates and deletes scoped by sourceId, optionally narrowed by identifier. The del-flag
 * calls pass their flags to the mapper in a different order from the one callers use.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartKeyword;
import com.gardanex.chart.mapper.ChartKeywordMapper;
import com.gardanex.chart.service.IChartKeywordService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表关键词 Service业务层处理
 */
@Service
public class ChartKeywordServiceImpl implements IChartKeywordService {
    /**
     * Injected by Spring; every method calls it with no null check.
     */
    @Autowired
    private ChartKeywordMapper chartKeywordMapper;

    @Override
    public ChartKeyword selectChartKeywordById(String id) {
        return chartKeywordMapper.selectChartKeywordById(id);
    }

    @Override
    public List<ChartKeyword> selectChartKeywordList(ChartKeyword chartKeyword) {
        return chartKeywordMapper.selectChartKeywordList(chartKeyword);
    }

    @Override
    public int insertChartKeyword(ChartKeyword chartKeyword) {
        // Sets createTime to now just before the insert, overwriting any value the caller set.
        chartKeyword.setCreateTime(DateUtils.getNowDate());
        return chartKeywordMapper.insertChartKeyword(chartKeyword);
    }

    @Override
    public int updateChartKeyword(ChartKeyword chartKeyword) {
        // updateTime is always replaced with the current time before the update runs.
        chartKeyword.setUpdateTime(DateUtils.getNowDate());
        return chartKeywordMapper.updateChartKeyword(chartKeyword);
    }

    @Override
    public int deleteChartKeywordByIds(String ids) {
        // The comma-joined ids string becomes an array through Convert.toStrArray before the batch
        // delete.
        return chartKeywordMapper.deleteChartKeywordByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartKeywordById(String id) {
        return chartKeywordMapper.deleteChartKeywordById(id);
    }

    @Override
    public List<String> selectChartKeywordListByNumber(int number) {
        // number is passed through as is; this service neither checks nor bounds it.
        return chartKeywordMapper.selectChartKeywordListByNumber(number);
    }

    @Override
    public int updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // newDelFlag is handed to the mapper before unDelFlag, the reverse of this method's order.
        return chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(sourceId, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String sourceType, String unDelFlag, String newDelFlag, Date updateTime) {
        // Same flag reordering as the source-wide update, with identifier added after sourceId.
        return chartKeywordMapper.updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, newDelFlag, unDelFlag, null, updateTime);
    }

    @Override
    public int deleteBatchChartKeywordBySourceId(String sourceId) {
        return chartKeywordMapper.deleteBatchChartKeywordBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartKeywordBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartKeywordMapper.deleteBatchChartKeywordBySourceIdAndIdentifier(sourceId, identifier);
    }
}
