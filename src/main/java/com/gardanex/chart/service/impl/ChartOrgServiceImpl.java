/*
 * Spring service for chart main-responsibility records of the organisation kind. Every method
 * hands its arguments to ChartOrgMapper and returns the mapper's result unchanged. Beyond the
 * usual single-row and batch operations, two lookups return something other than entities: a list
 * of maps for a knowledge query and a list of strings by sourceId and identifier. A third lookup
 * returns whole ChartOrg entities for the same two filters. Only insert and update add anything
 * themselves, a timestamp taken from DateUtils.getNowDate().
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.service.IChartOrgService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编辑-责任-主要责任者（集团）  Service业务层处理
 */
@Service
public class ChartOrgServiceImpl implements IChartOrgService {
    /**
     * Field-injected mapper, the only collaborator and the only shared state; each method makes
     * exactly one call on it.
     */
    @Autowired
    private ChartOrgMapper chartOrgMapper;

    /**
     * 查询图谱编辑-责任-主要责任者（集团）
     *
     * @param rid 图谱编辑-责任-主要责任者（集团）主键
     * @return 图谱编辑-责任-主要责任者（集团）
     */
    @Override
    public ChartOrg selectChartOrgById(String rid)
    {
        // The mapper's answer for rid is returned as it comes back, with no null check on the
        // input or the result.
        return chartOrgMapper.selectChartOrgById(rid);
    }

    /**
     * 查询图谱编辑-责任-主要责任者（集团）列表
     *
     * @param chartOrg 图谱编辑-责任-主要责任者（集团）
     * @return 图谱编辑-责任-主要责任者（集团）
     */
    @Override
    public List<ChartOrg> selectChartOrgList(ChartOrg chartOrg)
    {
        return chartOrgMapper.selectChartOrgList(chartOrg);
    }

    /**
     * 新增图谱编辑-责任-主要责任者（集团）
     *
     * @param chartOrg 图谱编辑-责任-主要责任者（集团）
     * @return 结果
     */
    @Override
    public int insertChartOrg(ChartOrg chartOrg)
    {
        // Mutates the argument: createTime is set on the caller's object, so it carries the new
        // time after the call returns.
        chartOrg.setCreateTime(DateUtils.getNowDate());
        return chartOrgMapper.insertChartOrg(chartOrg);
    }

    /**
     * 修改图谱编辑-责任-主要责任者（集团）
     *
     * @param chartOrg 图谱编辑-责任-主要责任者（集团）
     * @return 结果
     */
    @Override
    public int updateChartOrg(ChartOrg chartOrg)
    {
        // The update time is set before the mapper runs, so the entity passed in always carries
        // the current time even if the update changes nothing.
        chartOrg.setUpdateTime(DateUtils.getNowDate());
        return chartOrgMapper.updateChartOrg(chartOrg);
    }

    /**
     * 删除图谱编辑-责任-主要责任者（集团）对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartOrgByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into a String array, and that array is what the
        // mapper receives.
        return chartOrgMapper.deleteChartOrgByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图谱编辑-责任-主要责任者（集团）信息
     *
     * @param rid 图谱编辑-责任-主要责任者（集团）主键
     * @return 结果
     */
    @Override
    public int deleteChartOrgById(String rid)
    {
        return chartOrgMapper.deleteChartOrgById(rid);
    }

    @Override
    public List<Map<String,Object>> selectChartOrgKnowledgeList(Map<String,Object> map) {
        // The map goes to the mapper with no keys added or checked, so which keys matter is
        // decided by the mapper alone. Each row comes back as a Map<String,Object>, not as a
        // ChartOrg.
        return chartOrgMapper.selectChartOrgKnowledgeList(map);
    }

    @Override
    public List<String> selectChartOrgByIdentifier(String sourceId, String identifier) {
        // Returns plain strings rather than entities. selectChartOrgListBySourceIdAndIdentifier
        // below takes the same two filters and returns full ChartOrg objects.
        return chartOrgMapper.selectChartOrgByIdentifier(sourceId,identifier);
    }

    /**
     * 根据图谱ID、删除标志，批量修改图谱编辑-责任-主要责任者（集团）结果数据
     *
     * @param sourceId         图谱ID
     * @param delFlag          删除标志
     * @param oldDelFlag       旧删除标志
     * @param updateBy         更新人id
     * @param updateTime       更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartOrgDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Unlike updateChartOrg, no time is stamped here; updateBy and updateTime are used exactly
        // as the caller passes them.
        return chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // The identifier-filtered form of the batch flag update. The six arguments keep the
        // mapper's order, and five of them are Strings that the compiler cannot tell apart.
        return chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编辑-责任-主要责任者（集团）结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartOrgBySourceId(String sourceId) {
        // Takes sourceId alone, with no delete-flag arguments.
        return chartOrgMapper.deleteBatchChartOrgBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartOrgBySourceIdAndIdentifier(String sourceId, String identifier) {
        // The this. prefix changes nothing; it is the same injected mapper the other methods use.
        return this.chartOrgMapper.deleteBatchChartOrgBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int updateChartOrgRefSourceNameBySourceIdAndSourceType(String refSourceName,String sourceId, String sourceType) {
        // refSourceName is passed first, then the two filters sourceId and sourceType, in the
        // mapper's order.
        return this.chartOrgMapper.updateChartOrgRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }

    @Override
    public List<ChartOrg> selectChartOrgListBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Same filters as selectChartOrgByIdentifier, but the result is a list of ChartOrg
        // entities rather than strings.
        return chartOrgMapper.selectChartOrgListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
