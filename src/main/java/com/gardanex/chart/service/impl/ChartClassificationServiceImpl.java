/*
 * Passes chart classification reads and writes straight to ChartClassificationMapper. Inserts and
 * updates first stamp createTime or updateTime on the given object. Delete-by-ids turns the id
 * string into an array with Convert.toStrArray. The batch methods keyed by sourceId, with or
 * without identifier, either change delFlag or physically delete rows. Each method returns the
 * mapper's result unchanged and does no checks of its own.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartClassification;
import com.gardanex.chart.mapper.ChartClassificationMapper;
import com.gardanex.chart.service.IChartClassificationService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表索引分类（树形分类结构）：按照字段重组存储图表结构Service业务层处理
 *
 */
@Service
public class ChartClassificationServiceImpl implements IChartClassificationService
{
    /**
     * The only dependency; beyond the timestamps, all behaviour lives in its statements.
     */
    @Autowired
    private ChartClassificationMapper chartClassificationMapper;

    /**
     * 查询图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * 
     * @param rid 图表索引分类（树形分类结构）：按照字段重组存储图表结构ID
     * @return 图表索引分类（树形分类结构）：按照字段重组存储图表结构
     */
    @Override
    public ChartClassification selectChartClassificationById(String rid)
    {
        // Returns the mapper's row for this rid as is.
        return chartClassificationMapper.selectChartClassificationById(rid);
    }

    /**
     * 查询图表索引分类（树形分类结构）：按照字段重组存储图表结构列表
     * 
     * @param chartClassification 图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * @return 图表索引分类（树形分类结构）：按照字段重组存储图表结构
     */
    @Override
    public List<ChartClassification> selectChartClassificationList(ChartClassification chartClassification)
    {
        // Filters by whatever fields are set on the given object; an object with no fields set
        // passes no filter values.
        return chartClassificationMapper.selectChartClassificationList(chartClassification);
    }

    /**
     * 新增图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * 
     * @param chartClassification 图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * @return 结果
     */
    @Override
    public int insertChartClassification(ChartClassification chartClassification)
    {
        // Sets createTime on the caller's object, so the value is visible to the caller after the
        // insert.
        chartClassification.setCreateTime(DateUtils.getNowDate());
        return chartClassificationMapper.insertChartClassification(chartClassification);
    }

    /**
     * 修改图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * 
     * @param chartClassification 图表索引分类（树形分类结构）：按照字段重组存储图表结构
     * @return 结果
     */
    @Override
    public int updateChartClassification(ChartClassification chartClassification)
    {
        // Only updateTime is set here; createTime reaches the mapper as the caller left it.
        chartClassification.setUpdateTime(DateUtils.getNowDate());
        return chartClassificationMapper.updateChartClassification(chartClassification);
    }

    /**
     * 删除图表索引分类（树形分类结构）：按照字段重组存储图表结构对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteChartClassificationByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into an array so all rows go in one mapper call.
        return chartClassificationMapper.deleteChartClassificationByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图表索引分类（树形分类结构）：按照字段重组存储图表结构信息
     * 
     * @param rid 图表索引分类（树形分类结构）：按照字段重组存储图表结构ID
     * @return 结果
     */
    @Override
    public int deleteChartClassificationById(String rid)
    {
        return chartClassificationMapper.deleteChartClassificationById(rid);
    }

    /**
     * Returns the mapper's nested map as is; its shape is fixed by the mapper signature, not built
     * here.
     */
    @Override
    public Map<String, HashMap<Map, String>> classificationCount() {
        return chartClassificationMapper.classificationCount();
    }

    /**
     * 通过sourceId修改图表分类
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // All five arguments go to the mapper as given; unlike updateChartClassification, nothing
        // here fills updateTime, so the caller must supply it.
        return chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId、identifier修改图表分类
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the sourceId variant, with identifier as one more argument that narrows the
        // rows.
        return chartClassificationMapper.updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId物理删除图表分类
     * @param sourceId
     */
    @Override
    public int deleteBatchChartClassificationBySourceId(String sourceId) {
        // Removes rows outright rather than changing delFlag, unlike the two batch update methods.
        return chartClassificationMapper.deleteBatchChartClassificationBySourceId(sourceId);
    }

    /**
     * 通过sourceId、identifier物理删除图表分类
     * @param sourceId
     * @param identifier
     */
    @Override
    public int deleteBatchChartClassificationBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Physical delete narrowed by both sourceId and identifier.
        return chartClassificationMapper.deleteBatchChartClassificationBySourceIdAndIdentifier(sourceId, identifier);
    }
}
