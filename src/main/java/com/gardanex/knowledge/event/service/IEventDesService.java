package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventDes;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event descriptions. Updates with oldDelFlag only change rows whose current
 * flag matches it.
 */
public interface IEventDesService {
    /**
     * 查询事件描述
     *
     * @param id 事件描述主键
     * @return 事件描述
     */
    EventDes selectEventDesById(String id);

    /**
     * 查询事件描述列表
     *
     * @param eventDes 事件描述
     * @return 事件描述集合
     */
    List<EventDes> selectEventDesList(EventDes eventDes);

    /**
     * 新增事件描述
     *
     * @param eventDes 事件描述
     * @return 结果
     */
    int insertEventDes(EventDes eventDes);

    /**
     * 修改事件描述
     *
     * @param eventDes 事件描述
     * @return 结果
     */
    int updateEventDes(EventDes eventDes);

    /**
     * 批量删除事件描述
     *
     * @param ids 需要删除的事件描述主键集合
     * @return 结果
     */
    int deleteEventDesByIds(String ids);

    /**
     * 删除事件描述信息
     *
     * @param id 事件描述主键
     * @return 结果
     */
    int deleteEventDesById(String id);

    /**
     * 批量作废事件描述信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventDesDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件描述信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件描述信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventDesBySourceId(String sourceId);

    /**
     * 批量硬删除事件描述信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventDesBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
