/*
 * Spring service for a chart's parallel title records. Every operation is a single
 * ChartParallelTitleMapper call whose result is returned unchanged. Single-row insert and update
 * set the create or update time on the entity from DateUtils.getNowDate() first. The batch
 * delete-flag methods receive the updating user and time from the caller. Rows are selected by
 * rid, an ids string, sourceId, or sourceId with identifier. Nothing is cached or held between
 * calls.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartParallelTitle;
import com.gardanex.chart.mapper.ChartParallelTitleMapper;
import com.gardanex.chart.service.IChartParallelTitleService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著多值字段：并列題名 Service业务层处理
 */
@Service
public class ChartParallelTitleServiceImpl implements IChartParallelTitleService {
    /**
     * Set by Spring field injection; every method depends on it and there is no fallback if it is
     * missing.
     */
    @Autowired
    private ChartParallelTitleMapper chartParallelTitleMapper;

    /**
     * 查询图谱编著多值字段：并列題名
     *
     * @param rid 图谱编著多值字段：并列題名主键
     * @return 图谱编著多值字段：并列題名
     */
    @Override
    public ChartParallelTitle selectChartParallelTitleById(String rid)
    {
        // The mapper's result for rid is passed back as is, null included, with no check here.
        return chartParallelTitleMapper.selectChartParallelTitleById(rid);
    }

    /**
     * 查询图谱编著多值字段：并列題名列表
     *
     * @param chartParallelTitle 图谱编著多值字段：并列題名
     * @return 图谱编著多值字段：并列題名
     */
    @Override
    public List<ChartParallelTitle> selectChartParallelTitleList(ChartParallelTitle chartParallelTitle)
    {
        // The entity argument is handed on untouched as the query input.
        return chartParallelTitleMapper.selectChartParallelTitleList(chartParallelTitle);
    }

    /**
     * 新增图谱编著多值字段：并列題名
     *
     * @param chartParallelTitle 图谱编著多值字段：并列題名
     * @return 结果
     */
    @Override
    public int insertChartParallelTitle(ChartParallelTitle chartParallelTitle)
    {
        // Writes createTime into the caller's instance before the insert, so the caller sees the
        // new time afterwards and any earlier value is lost.
        chartParallelTitle.setCreateTime(DateUtils.getNowDate());
        return chartParallelTitleMapper.insertChartParallelTitle(chartParallelTitle);
    }

    /**
     * 修改图谱编著多值字段：并列題名
     *
     * @param chartParallelTitle 图谱编著多值字段：并列題名
     * @return 结果
     */
    @Override
    public int updateChartParallelTitle(ChartParallelTitle chartParallelTitle)
    {
        // updateTime is set even if the mapper then updates nothing; the int returned is the
        // mapper's, not computed here.
        chartParallelTitle.setUpdateTime(DateUtils.getNowDate());
        return chartParallelTitleMapper.updateChartParallelTitle(chartParallelTitle);
    }

    /**
     * 删除图谱编著多值字段：并列題名对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartParallelTitleByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into the String array form the mapper's batch
        // delete accepts.
        return chartParallelTitleMapper.deleteChartParallelTitleByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图谱编著多值字段：并列題名信息
     *
     * @param rid 图谱编著多值字段：并列題名主键
     * @return 结果
     */
    @Override
    public int deleteChartParallelTitleById(String rid)
    {
        // A single rid is passed straight through with no conversion, unlike the ids variant
        // above.
        return chartParallelTitleMapper.deleteChartParallelTitleById(rid);
    }

    /**
     * 根据图谱ID，批量修改删除标志图谱编著多值字段：并列題名结果数据
     *
     * @param sourceId       图谱ID
     * @param delFlag        删除标识
     * @param oldDelFlag       旧删除标识
     * @param updateBy       更新人id
     * @param updateTime     更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // The caller owns updateBy and updateTime for this batch change; the only values computed
        // by this service are the timestamps in insert and update.
        return chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Identifier sits second, between sourceId and the flags. All but updateTime are Strings,
        // so the argument order must stay aligned with the mapper's.
        return chartParallelTitleMapper.updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 根据图谱ID，批量物理删除图谱编著多值字段：并列題名结果数据
     *
     * @param sourceId       图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartParallelTitleBySourceId(String sourceId) {
        // Only sourceId is handed on; the delete flags used by the methods above play no part in
        // this call.
        return chartParallelTitleMapper.deleteBatchChartParallelTitleBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartParallelTitleBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Identifier is passed as a second filter after sourceId.
        return chartParallelTitleMapper.deleteBatchChartParallelTitleBySourceIdAndIdentifier(sourceId,identifier);
    }
}
