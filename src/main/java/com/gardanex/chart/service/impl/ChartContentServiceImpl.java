/*
 * Passes chart content reads and writes straight to ChartContentMapper. Inserts and updates first
 * stamp createTime or updateTime on the given object. Delete-by-ids turns the id string into an
 * array with Convert.toStrArray. Batch methods keyed by sourceId, optionally with identifier,
 * change delFlag or physically delete. Results come back from the mapper unchanged.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.mapper.ChartContentMapper;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表内容 Service业务层处理
 *
 */
@Service
public class ChartContentServiceImpl implements IChartContentService
{
    /**
     * The only dependency; each method delegates to it.
     */
    @Autowired
    private ChartContentMapper chartContentMapper;

    /**
     * 查询图表内容
     * 
     * @param rid 图表内容ID
     * @return 图表内容
     */
    @Override
    public ChartContent selectChartContentById(String rid)
    {
        return chartContentMapper.selectChartContentById(rid);
    }

    /**
     * 查询图表内容列表
     * 
     * @param chartContent 图表内容
     * @return 图表内容
     */
    @Override
    public List<ChartContent> selectChartContentList(ChartContent chartContent)
    {
        // Filters by whatever fields are set on chartContent.
        return chartContentMapper.selectChartContentList(chartContent);
    }

    /**
     * 按sourceId、identifier查询图表内容列表
     * 
     * @param chartContent 图表内容
     * @return 图表内容
     */
    @Override
    public List<ChartContent> selectChartContentListBySourceIdAndIdentifier(ChartContent chartContent)
    {
        // Uses the sourceId and identifier set on chartContent; which other fields apply is
        // decided by the mapper statement.
        return chartContentMapper.selectChartContentListBySourceIdAndIdentifier(chartContent);
    }

    /**
     * 新增图表内容
     * 
     * @param chartContent 图表内容
     * @return 结果
     */
    @Override
    public int insertChartContent(ChartContent chartContent)
    {
        // Stamps createTime on the caller's object, so the caller sees it after the insert.
        chartContent.setCreateTime(DateUtils.getNowDate());
        return chartContentMapper.insertChartContent(chartContent);
    }

    /**
     * 修改图表内容
     * 
     * @param chartContent 图表内容
     * @return 结果
     */
    @Override
    public int updateChartContent(ChartContent chartContent)
    {
        // Only updateTime is set; createTime is left as supplied.
        chartContent.setUpdateTime(DateUtils.getNowDate());
        return chartContentMapper.updateChartContent(chartContent);
    }

    /**
     * 删除图表内容对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteChartContentByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into an array so all rows are removed in one
        // mapper call.
        return chartContentMapper.deleteChartContentByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图表内容信息
     * 
     * @param rid 图表内容ID
     * @return 结果
     */
    @Override
    public int deleteChartContentById(String rid)
    {
        return chartContentMapper.deleteChartContentById(rid);
    }

    /**
     * 通过sourceId修改图表相关信息
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Arguments pass through as given; updateTime is not filled here, so the caller supplies
        // it, unlike updateChartContent.
        return chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId、identifier修改图表相关信息
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the sourceId variant, with identifier as a further argument.
        return chartContentMapper.updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId物理删除图表内容
     * @param sourceId
     */
    @Override
    public int deleteBatchChartContentBySourceId(String sourceId) {
        // Removes rows outright rather than changing delFlag.
        return chartContentMapper.deleteBatchChartContentBySourceId(sourceId);
    }

    /**
     * 通过sourceId、identifier物理删除图表内容
     * @param sourceId
     * @param identifier
     */
    @Override
    public int deleteBatchChartContentBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartContentMapper.deleteBatchChartContentBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * A separate query from selectChartContentList; both take a ChartContent, but each calls its
     * own mapper statement.
     */
    @Override
    public List<ChartContent> selectChartContent(ChartContent chartContent) {
        return chartContentMapper.selectChartContent(chartContent);
    }


}
