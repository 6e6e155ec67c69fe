package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventPlace;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event places. selectEventPlaceListByPlaceIndex takes an array, while the batch
 * deletes take one String.
 */
public interface IEventPlaceService {
    /**
     * 查询事件地点
     *
     * @param id 事件地点主键
     * @return 事件地点
     */
    EventPlace selectEventPlaceById(String id);

    /**
     * 查询事件地点列表
     *
     * @param eventPlace 事件地点
     * @return 事件地点集合
     */
    List<EventPlace> selectEventPlaceList(EventPlace eventPlace);

    /**
     * 新增事件地点
     *
     * @param eventPlace 事件地点
     * @return 结果
     */
    int insertEventPlace(EventPlace eventPlace);

    /**
     * 修改事件地点
     *
     * @param eventPlace 事件地点
     * @return 结果
     */
    int updateEventPlace(EventPlace eventPlace);

    /**
     * 根据业务标识、业务标识类型，更新事件地点业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventPlaceRefSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * 批量删除事件地点
     *
     * @param ids 需要删除的事件地点主键集合
     * @return 结果
     */
    int deleteEventPlaceByIds(String ids);

    /**
     * 删除事件地点信息
     *
     * @param id 事件地点主键
     * @return 结果
     */
    int deleteEventPlaceById(String id);

    /**
     * 根据placeIndex查询事件地点列表
     *
     * @param placeIndex 地点索引集合
     * @return 结果
     */
    List<EventPlace> selectEventPlaceListByPlaceIndex(String[] placeIndex);

    /**
     * 批量作废事件地点信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件地点信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件地点信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventPlaceBySourceId(String sourceId);

    /**
     * 批量硬删除事件地点信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventPlaceBySourceIdAndIdentifiers(String sourceId,String identifiers);

    /**
     * 查询事件地点列表
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @return 事件地点集合
     */
    List<EventPlace> selectEventPlaceListBySourceIdAndIdentifier(String sourceId,String identifier);
}
