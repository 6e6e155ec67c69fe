package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartContent;

import java.util.Date;
import java.util.List;

/**
 * 图像内容Service接口
 * 
 */
public interface IChartContentService 
{
    /**
     * 查询图像内容
     * 
     * @param id 图像内容ID
     * @return 图像内容
     */
    public ChartContent selectChartContentById(String id);

    /**
     * 查询图像内容列表
     * 
     * @param chartContent 图像内容
     * @return 图像内容集合
     */
    public List<ChartContent> selectChartContentList(ChartContent chartContent);

    /**
     * Looks up content by the source ID and identifier carried in the given object, rather than by
     * every populated field.
     */
    public List<ChartContent> selectChartContentListBySourceIdAndIdentifier(ChartContent chartContent);

    /**
     * 新增图像内容
     * 
     * @param chartContent 图像内容
     * @return 结果
     */
    public int insertChartContent(ChartContent chartContent);

    /**
     * 修改图像内容
     * 
     * @param chartContent 图像内容
     * @return 结果
     */
    public int updateChartContent(ChartContent chartContent);

    /**
     * 批量删除图像内容
     * 
     * @param ids 需要删除的图像内容ID
     * @return 结果
     */
    public int deleteChartContentByIds(String ids);

    /**
     * 删除图像内容信息
     * @param id
     * @return
     */
    public int deleteChartContentById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag switch as the source-wide variant, limited to one identifier. Rows not currently
     * at oldDelFlag are left alone.
     */
    int updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像内容信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartContentBySourceId(String sourceId);

    /**
     * Removes the content rows of one identifier under the given source ID only.
     */
    int deleteBatchChartContentBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * A separate content query from selectChartContentList, taking the same filter object.
     */
    List<ChartContent> selectChartContent(ChartContent chartContent);

}
