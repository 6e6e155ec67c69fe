package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图像事件Service接口
 * 
 */
public interface IChartEventService
{
    /**
     * 查询图像事件
     * 
     * @param id 图像事件ID
     * @return 图像事件
     */
    public ChartEvent selectChartEventById(String id);

    /**
     * 查询图像事件列表
     * 
     * @param chartEvent 图像事件
     * @return 图像事件集合
     */
    public List<ChartEvent> selectChartEventList(ChartEvent chartEvent);
    
    /**
     * 根据identifier查询图像事件列表
     * 
     * @param sourceId
     * @param identifier 
     * @return
     */
    public List<ChartEvent> selectChartEventListBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 新增图像事件
     * 
     * @param chartEvent 图像事件
     * @return 结果
     */
    public int insertChartEvent(ChartEvent chartEvent);

    /**
     * 修改图像事件
     * 
     * @param chartEvent 图像事件
     * @return 结果
     */
    public int updateChartEvent(ChartEvent chartEvent);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param eventName
     * @return
     */
    int updateChartEventRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
        String eventName);

    /**
     * 批量删除图像事件
     * 
     * @param ids 需要删除的图像事件ID
     * @return 结果
     */
    public int deleteChartEventByIds(String ids);

    /**
     * 删除图像事件信息
     * @param id
     * @return
     */
    public int deleteChartEventById(String id);

    /**
     * 查询图像事件知识图谱维度列表
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectChartEventKnowledgeList(Map<String, Object> params);

    /**
     * Returns the event names, not whole events, for the given source and identifier, live rows
     * only.
     */
    List<String> selectChartEventByIdentifier(String sourceId, String identifier);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartEventDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches event flags from unDelFlag to newDelFlag for one identifier under the source; rows
     * at any other flag stay as they are.
     */
    int updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像事件信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartEventBySourceId(String sourceId);

    /**
     * Removes the event rows of one identifier under the given source ID only.
     */
    int deleteBatchChartEventBySourceIdAndIdentifier(String sourceId, String identifier);



}
