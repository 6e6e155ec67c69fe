/*
 * Spring service for a chart's personal responsibility records. Each method passes its input to
 * ChartPersonalMapper and returns the mapper's result. Only insert and update add work of their
 * own, stamping a time from DateUtils.getNowDate() on the entity. Besides single-row and batch
 * operations, it offers a map-based knowledge query, a lookup of strings by sourceId and
 * identifier, and a matching lookup that returns full entities. A rename of refSourceName by
 * sourceId and sourceType mirrors the one in the organisation service.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著-責任-個人责任 Service业务层处理
 */
@Service
public class ChartPersonalServiceImpl implements IChartPersonalService {
    /**
     * Field-injected mapper and the service's only state; each method makes one call on it and
     * adds no transaction or caching of its own.
     */
    @Autowired
    private ChartPersonalMapper chartPersonalMapper;

    /**
     * 查询图谱编著-責任-個人责任
     *
     * @param rid 图谱编著-責任-個人责任主键
     * @return 图谱编著-責任-個人责任
     */
    @Override
    public ChartPersonal selectChartPersonalById(String rid)
    {
        // The mapper's answer for rid is returned as is, with no null handling on either side.
        return chartPersonalMapper.selectChartPersonalById(rid);
    }

    /**
     * 查询图谱编著-責任-個人责任列表
     *
     * @param chartPersonal 图谱编著-責任-個人责任
     * @return 图谱编著-責任-個人责任
     */
    @Override
    public List<ChartPersonal> selectChartPersonalList(ChartPersonal chartPersonal)
    {
        // Passes the argument entity through unmodified as the query input.
        return chartPersonalMapper.selectChartPersonalList(chartPersonal);
    }

    /**
     * 新增图谱编著-責任-個人责任
     *
     * @param chartPersonal 图谱编著-責任-個人责任
     * @return 结果
     */
    @Override
    public int insertChartPersonal(ChartPersonal chartPersonal)
    {
        // createTime is set on the caller's instance before insert, so the caller keeps the
        // stamped time and loses any value it set earlier.
        chartPersonal.setCreateTime(DateUtils.getNowDate());
        return chartPersonalMapper.insertChartPersonal(chartPersonal);
    }

    /**
     * 修改图谱编著-責任-個人责任
     *
     * @param chartPersonal 图谱编著-責任-個人责任
     * @return 结果
     */
    @Override
    public int updateChartPersonal(ChartPersonal chartPersonal)
    {
        // The current time is written to updateTime before the mapper call on every update.
        chartPersonal.setUpdateTime(DateUtils.getNowDate());
        return chartPersonalMapper.updateChartPersonal(chartPersonal);
    }

    /**
     * 删除图谱编著-責任-個人责任对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartPersonalByIds(String ids)
    {
        // The ids string is converted to a String array by Convert.toStrArray, matching the
        // mapper's parameter type.
        return chartPersonalMapper.deleteChartPersonalByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图谱编著-責任-個人责任信息
     *
     * @param rid 图谱编著-責任-個人责任主键
     * @return 结果
     */
    @Override
    public int deleteChartPersonalById(String rid)
    {
        // Single-key delete, rid forwarded unconverted.
        return chartPersonalMapper.deleteChartPersonalById(rid);
    }

    @Override
    public List<Map<String,Object>> selectChartPersonalKnowledgeList(Map<String,Object> map) {
        // The map is passed on with no keys added or checked, and rows return as
        // Map<String,Object> rather than ChartPersonal objects.
        return chartPersonalMapper.selectChartPersonalKnowledgeList(map);
    }

    @Override
    public List<String> selectChartPersonalByIdentifier(String sourceId, String identifier) {
        // Yields strings, not entities. For the entities with the same two filters, use
        // selectChartPersonalListBySourceIdAndIdentifier at the end of the class.
        return chartPersonalMapper.selectChartPersonalByIdentifier(sourceId,identifier);
    }

    /**
     * 批量修改图谱编著-責任-個人责任结果数据
     *
     * @param sourceId 图谱ID
     * @param delFlag  修改后删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人id
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // The caller supplies updateBy and updateTime; unlike updateChartPersonal, nothing here
        // reads DateUtils.
        return chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Adds identifier after sourceId. Five of the six arguments are Strings, so only the order
        // keeps them in the right mapper slots.
        return chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编著-責任-個人责任结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartPersonalBySourceId(String sourceId) {
        // sourceId is the only argument; delete flags are not part of this call.
        return chartPersonalMapper.deleteBatchChartPersonalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartPersonalBySourceIdAndIdentifier(String sourceId, String identifier) {
        // sourceId then identifier, in the mapper's parameter order.
        return chartPersonalMapper.deleteBatchChartPersonalBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int updateChartPersonalRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType) {
        // The new refSourceName leads, followed by sourceId and sourceType as filters.
        return chartPersonalMapper.updateChartPersonalRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }

    @Override
    public List<ChartPersonal> selectChartPersonalListBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Same filters as selectChartPersonalByIdentifier, but returns a list of ChartPersonal
        // entities.
        return chartPersonalMapper.selectChartPersonalListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
