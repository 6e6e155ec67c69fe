package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartNotes;

import java.util.Date;
import java.util.List;

/**
 * 图像笔记Service接口
 * 
 */
public interface IChartNotesService 
{
    /**
     * 查询图像笔记
     * 
     * @param id 图像笔记ID
     * @return 图像笔记
     */
    public ChartNotes selectChartNotesById(String id);

    /**
     * 查询图像笔记列表
     * 
     * @param chartNotes 图像笔记
     * @return 图像笔记集合
     */
    public List<ChartNotes> selectChartNotesList(ChartNotes chartNotes);

    /**
     * 新增图像笔记
     * 
     * @param chartNotes 图像笔记
     * @return 结果
     */
    public int insertChartNotes(ChartNotes chartNotes);

    /**
     * 修改图像笔记
     * 
     * @param chartNotes 图像笔记
     * @return 结果
     */
    public int updateChartNotes(ChartNotes chartNotes);

    /**
     * 批量删除图像笔记
     * 
     * @param ids 需要删除的图像笔记ID
     * @return 结果
     */
    public int deleteChartNotesByIds(String ids);

    /**
     * 删除图像笔记信息
     * @param id
     * @return
     */
    public int deleteChartNotesById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches note flags from oldDelFlag to delFlag for one identifier under the source; rows
     * at any other flag stay unchanged.
     */
    int updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像笔记信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartNotesBySourceId(String sourceId);

    /**
     * Removes the note rows of one identifier under the given source ID only.
     */
    int deleteBatchChartNotesBySourceIdAndIdentifier(String sourceId, String identifier);
}
