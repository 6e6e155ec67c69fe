package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.Event;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service layer for published events. Mirrors the temporary event service so both sides can be
 * soft-deleted or hard-deleted by the same source keys.
 */
public interface IEventService {
    /**
     * 查询事件
     *
     * @param id 事件主键
     * @return 事件
     */
    Event selectEventById(String id);

    /**
     * 查询事件
     *
     * @param sourceId 事件Id
     * @param identifier 事件identifier
     * @return 事件
     */
    Event selectEventBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 查询事件
     *
     * @param sourceId 事件Id
     * @param identifier 事件identifier
     * @return 事件
     */
    Event selectEventBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询事件列表
     *
     * @param event 事件
     * @return 事件集合
     */
    List<Event> selectEventList(Event event);

    /**
     * 查询事件列表
     * @param event
     * @return
     */
    List<Event> selectEventListForGranularityDetail(Event event);

    /**
     * 新增事件
     *
     * @param event 事件
     * @return 结果
     */
    int insertEvent(Event event);

    /**
     * 修改事件
     *
     * @param event 事件
     * @return 结果
     */
    int updateEvent(Event event);

    /**
     * 根据业务标识、业务标识类型，更新事件业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除事件
     *
     * @param ids 需要删除的事件主键集合
     * @return 结果
     */
    int deleteEventByIds(String ids);

    /**
     * 删除事件信息
     *
     * @param id 事件主键
     * @return 结果
     */
    int deleteEventById(String id);

    /**
     * 查询事件信息数量
     *
     * @param sourceId 业务标识
     * @return 数量
     */
    int selectEventListCount(String sourceId);

    /**
     * 统计事件
     * @return List<Map<String, Object>>
     */
    List<Map<String, Object>> selectEventTypeTimesCountAll();

    /**
     * 统计指定资源事件
     * @param sourceId 资源ID
     * @return int 数量
     */
    int selectCountBySourceId(String sourceId);

    /**
     * 查询当前最大的标识
     * @param sourceId 资源ID
     * @return String 最大标识
     */
    String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 查询事件的总数量
     */
    int selectEventCount();

    /**
     * 批量作废事件信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventBySourceId(String sourceId);

    /**
     * 批量硬删除事件信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
