/*
 * Spring service for chart notes records, with no logic beyond timestamps: every method passes its
 * arguments to ChartNotesMapper and returns what the mapper returns. Insert and update set the
 * create or update time on the entity before the call. The two batch delete-flag methods instead
 * take updateBy and updateTime from the caller. Rows are addressed by rid, by an ids string, by
 * sourceId, or by sourceId together with identifier.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartNotes;
import com.gardanex.chart.mapper.ChartNotesMapper;
import com.gardanex.chart.service.IChartNotesService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著多值字段：注释 Service业务层处理
 */
@Service
public class ChartNotesServiceImpl implements IChartNotesService 
{
    /**
     * Injected by Spring and the only state the service holds. Every method goes through it, so an
     * instance made with new outside the container would throw NullPointerException on the first
     * call.
     */
    @Autowired
    private ChartNotesMapper chartNotesMapper;

    /**
     * 查询图谱编著多值字段：注释
     * 
     * @param rid 图谱编著多值字段：注释主键
     * @return 图谱编著多值字段：注释
     */
    @Override
    public ChartNotes selectChartNotesById(String rid)
    {
        return chartNotesMapper.selectChartNotesById(rid);
    }

    /**
     * 查询图谱编著多值字段：注释列表
     * 
     * @param chartNotes 图谱编著多值字段：注释
     * @return 图谱编著多值字段：注释
     */
    @Override
    public List<ChartNotes> selectChartNotesList(ChartNotes chartNotes)
    {
        return chartNotesMapper.selectChartNotesList(chartNotes);
    }

    /**
     * 新增图谱编著多值字段：注释
     * 
     * @param chartNotes 图谱编著多值字段：注释
     * @return 结果
     */
    @Override
    public int insertChartNotes(ChartNotes chartNotes)
    {
        // The time is written into the caller's own object before the insert, so the caller sees
        // it afterwards and any createTime it had set is replaced.
        chartNotes.setCreateTime(DateUtils.getNowDate());
        return chartNotesMapper.insertChartNotes(chartNotes);
    }

    /**
     * 修改图谱编著多值字段：注释
     * 
     * @param chartNotes 图谱编著多值字段：注释
     * @return 结果
     */
    @Override
    public int updateChartNotes(ChartNotes chartNotes)
    {
        chartNotes.setUpdateTime(DateUtils.getNowDate());
        return chartNotesMapper.updateChartNotes(chartNotes);
    }

    /**
     * 删除图谱编著多值字段：注释对象
     * 
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartNotesByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into the String array the mapper's batch delete
        // takes. No other check is made on ids here.
        return chartNotesMapper.deleteChartNotesByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图谱编著多值字段：注释信息
     * 
     * @param rid 图谱编著多值字段：注释主键
     * @return 结果
     */
    @Override
    public int deleteChartNotesById(String rid)
    {
        return chartNotesMapper.deleteChartNotesById(rid);
    }

    /**
     * 批量修改图谱编著多值字段：注释结果数据
     *
     * @param sourceId 图谱ID
     * @param delFlag  修改后删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人id
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // Arguments go through in the mapper's parameter order. delFlag, oldDelFlag and updateBy
        // are all Strings, so swapping two of them would still compile and would send the wrong
        // values.
        return chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the method above with identifier added as a second filter. updateTime is not
        // stamped here, so a null from the caller reaches the mapper as is.
        return chartNotesMapper.updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编著多值字段：注释结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartNotesBySourceId(String sourceId) {
        // No delete-flag argument is passed, so sourceId is the only value the mapper gets for
        // this delete.
        return chartNotesMapper.deleteBatchChartNotesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartNotesBySourceIdAndIdentifier(String sourceId, String identifier) {
        // identifier follows sourceId in the call, matching the order of the mapper's parameters.
        return chartNotesMapper.deleteBatchChartNotesBySourceIdAndIdentifier(sourceId,identifier);
    }
}
