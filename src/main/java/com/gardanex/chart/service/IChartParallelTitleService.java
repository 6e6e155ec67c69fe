package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartParallelTitle;

import java.util.Date;
import java.util.List;

/**
 * 并列题名Service接口
 * 
 */
public interface IChartParallelTitleService 
{
    /**
     * 查询并列题名
     * 
     * @param id 并列题名ID
     * @return 并列题名
     */
    public ChartParallelTitle selectChartParallelTitleById(String id);

    /**
     * 查询并列题名列表
     * 
     * @param chartParallelTitle 并列题名
     * @return 并列题名集合
     */
    public List<ChartParallelTitle> selectChartParallelTitleList(ChartParallelTitle chartParallelTitle);

    /**
     * 新增并列题名
     * 
     * @param chartParallelTitle 并列题名
     * @return 结果
     */
    public int insertChartParallelTitle(ChartParallelTitle chartParallelTitle);

    /**
     * 修改并列题名
     * 
     * @param chartParallelTitle 并列题名
     * @return 结果
     */
    public int updateChartParallelTitle(ChartParallelTitle chartParallelTitle);

    /**
     * 批量删除并列题名
     * 
     * @param ids 需要删除的并列题名ID
     * @return 结果
     */
    public int deleteChartParallelTitleByIds(String ids);

    /**
     * 删除并列题名信息
     * @param id
     * @return
     */
    public int deleteChartParallelTitleById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches parallel-title flags from oldDelFlag to delFlag for one identifier under the
     * source; rows at any other flag stay unchanged.
     */
    int updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除并列题名信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartParallelTitleBySourceId(String sourceId);

    /**
     * Removes the parallel-title rows of one identifier under the given source ID only.
     */
    int deleteBatchChartParallelTitleBySourceIdAndIdentifier(String sourceId, String identifier);
}
