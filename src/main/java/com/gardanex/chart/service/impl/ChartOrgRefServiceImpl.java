/*
 * Spring service for organisation responsibility reference records of a chart. Each method
 * forwards to ChartOrgRefMapper and returns its result as is. Single-row insert and update stamp
 * the entity's create or update time from DateUtils.getNowDate() before the mapper call. The batch
 * delete-flag methods take the user and time as arguments. A further method rewrites refSourceName
 * for rows picked by sourceId and sourceType. Unlike the notes service, keys here are named rid
 * and rids.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartOrgRef;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.service.IChartOrgRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著单值字段-机构责任引用 Service业务层处理
 */
@Service
public class ChartOrgRefServiceImpl implements IChartOrgRefService {
    /**
     * The mapper is the single dependency, set by field injection; the class keeps no other state
     * between calls.
     */
    @Autowired
    private ChartOrgRefMapper chartOrgRefMapper;

    /**
     * 查询图谱编著单值字段-机构责任引用
     * 
     * @param rid 图谱编著单值字段-机构责任引用主键
     * @return 图谱编著单值字段-机构责任引用
     */
    @Override
    public ChartOrgRef selectChartOrgRefByRid(String rid)
    {
        // rid goes to the mapper unchecked, and the mapper's result, null or not, is returned
        // unchanged.
        return chartOrgRefMapper.selectChartOrgRefByRid(rid);
    }

    /**
     * 查询图谱编著单值字段-机构责任引用列表
     * 
     * @param chartOrgRef 图谱编著单值字段-机构责任引用
     * @return 图谱编著单值字段-机构责任引用
     */
    @Override
    public List<ChartOrgRef> selectChartOrgRefList(ChartOrgRef chartOrgRef)
    {
        return chartOrgRefMapper.selectChartOrgRefList(chartOrgRef);
    }

    /**
     * 新增图谱编著单值字段-机构责任引用
     * 
     * @param chartOrgRef 图谱编著单值字段-机构责任引用
     * @return 结果
     */
    @Override
    public int insertChartOrgRef(ChartOrgRef chartOrgRef)
    {
        // Setting createTime here means callers need not set it, and any value they set is
        // overwritten before the row is written.
        chartOrgRef.setCreateTime(DateUtils.getNowDate());
        return chartOrgRefMapper.insertChartOrgRef(chartOrgRef);
    }

    /**
     * 修改图谱编著单值字段-机构责任引用
     * 
     * @param chartOrgRef 图谱编著单值字段-机构责任引用
     * @return 结果
     */
    @Override
    public int updateChartOrgRef(ChartOrgRef chartOrgRef)
    {
        // updateTime is reset on every call, even when the mapper then changes no row; the
        // returned int is the mapper's count, unchanged.
        chartOrgRef.setUpdateTime(DateUtils.getNowDate());
        return chartOrgRefMapper.updateChartOrgRef(chartOrgRef);
    }

    /**
     * 删除图谱编著单值字段-机构责任引用对象
     * 
     * @param rids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartOrgRefByRids(String rids)
    {
        // The rids string is converted to a String array by Convert.toStrArray before the batch
        // delete, since the mapper takes an array and not the raw string.
        return chartOrgRefMapper.deleteChartOrgRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除图谱编著单值字段-机构责任引用信息
     * 
     * @param rid 图谱编著单值字段-机构责任引用主键
     * @return 结果
     */
    @Override
    public int deleteChartOrgRefByRid(String rid)
    {
        return chartOrgRefMapper.deleteChartOrgRefByRid(rid);
    }

    /**
     * 批量修改图谱编著单值字段-机构责任引用结果数据
     *
     * @param sourceId 图谱ID
     * @param delFlag 修改后删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人id
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // The caller supplies updateBy and updateTime here. This differs from updateChartOrgRef,
        // which stamps its own time.
        return chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Adds identifier between sourceId and the flags. Keep this order in step with the mapper,
        // as every argument but the Date is a String.
        return chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编著单值字段-机构责任引用结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartOrgRefBySourceId(String sourceId) {
        // Only sourceId is passed, with no delete flags, so this call does not look at the flags
        // the two methods above work with.
        return chartOrgRefMapper.deleteBatchChartOrgRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartOrgRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Narrows the sourceId delete by identifier; both go to the mapper in the order received.
        return chartOrgRefMapper.deleteBatchChartOrgRefBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int updateChartOrgRefRefSourceNameBySourceIdAndSourceType(String refSourceName,String sourceId, String sourceType) {
        // refSourceName comes first, then sourceId and sourceType. All three are Strings, so a
        // change of order here or in the mapper compiles silently and writes the wrong value.
        return chartOrgRefMapper.updateChartOrgRefRefSourceNameBySourceIdAndSourceType(refSourceName,sourceId,sourceType);
    }
}
