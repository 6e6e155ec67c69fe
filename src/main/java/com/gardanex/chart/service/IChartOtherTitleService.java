package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartOtherTitle;

import java.util.Date;
import java.util.List;

/**
 * 其它题名Service接口
 * 
 */
public interface IChartOtherTitleService 
{
    /**
     * 查询其它题名
     * 
     * @param id 其它题名ID
     * @return 其它题名
     */
    public ChartOtherTitle selectChartOtherTitleById(String id);

    /**
     * 查询其它题名列表
     * 
     * @param chartOtherTitle 其它题名
     * @return 其它题名集合
     */
    public List<ChartOtherTitle> selectChartOtherTitleList(ChartOtherTitle chartOtherTitle);

    /**
     * 新增其它题名
     * 
     * @param chartOtherTitle 其它题名
     * @return 结果
     */
    public int insertChartOtherTitle(ChartOtherTitle chartOtherTitle);

    /**
     * 修改其它题名
     * 
     * @param chartOtherTitle 其它题名
     * @return 结果
     */
    public int updateChartOtherTitle(ChartOtherTitle chartOtherTitle);

    /**
     * 批量删除其它题名
     * 
     * @param ids 需要删除的其它题名ID
     * @return 结果
     */
    public int deleteChartOtherTitleByIds(String ids);

    /**
     * 删除其它题名信息
     * @param id
     * @return
     */
    public int deleteChartOtherTitleById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches other-title flags from oldDelFlag to delFlag for one identifier under the source;
     * rows at any other flag stay unchanged.
     */
    int updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除其它题名信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartOtherTitleBySourceId(String sourceId);

    /**
     * Removes the other-title rows of one identifier under the given source ID only.
     */
    int deleteBatchChartOtherTitleBySourceIdAndIdentifier(String sourceId, String identifier);
}
