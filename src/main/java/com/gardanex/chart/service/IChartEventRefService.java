package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartEventRef;

import java.util.Date;
import java.util.List;

/**
 * 图像事件引用Service接口
 * 
 */
public interface IChartEventRefService 
{
    /**
     * 查询图像事件引用
     * 
     * @param rid 图像事件引用ID
     * @return 图像事件引用
     */
    public ChartEventRef selectChartEventRefByRid(String rid);

    /**
     * 查询图像事件引用列表
     * 
     * @param chartEventRef 图像事件引用
     * @return 图像事件引用集合
     */
    public List<ChartEventRef> selectChartEventRefList(ChartEventRef chartEventRef);

    /**
     * 新增图像事件引用
     * 
     * @param chartEventRef 图像事件引用
     * @return 结果
     */
    public int insertChartEventRef(ChartEventRef chartEventRef);

    /**
     * 修改图像事件引用
     * 
     * @param chartEventRef 图像事件引用
     * @return 结果
     */
    public int updateChartEventRef(ChartEventRef chartEventRef);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param eventName
     * @return
     */
    int updateChartEventRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
        String eventName);

    /**
     * 批量删除图像事件引用
     * 
     * @param rids 需要删除的图像事件引用ID
     * @return 结果
     */
    public int deleteChartEventRefByRids(String rids);

    /**
     * 删除图像事件引用信息
     * @param rid
     * @return
     */
    public int deleteChartEventRefByRid(String rid);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches event reference flags from unDelFlag to newDelFlag for one identifier under the
     * source. Rows already at another flag are not touched, so the call can be repeated.
     */
    int updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像事件引用信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartEventRefBySourceId(String sourceId);

    /**
     * 根据资源ID和资源标识批量删除图像事件引用信息
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchChartEventRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
