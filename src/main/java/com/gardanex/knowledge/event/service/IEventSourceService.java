package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventSource;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event sources. It follows the same batch soft-delete and hard-delete pattern
 * keyed by sourceId and identifier.
 */
public interface IEventSourceService {
    /**
     * 查询事件事件来源
     *
     * @param id 事件事件来源主键
     * @return 事件事件来源
     */
    EventSource selectEventSourceById(String id);

    /**
     * 查询事件事件来源列表
     *
     * @param eventSource 事件事件来源
     * @return 事件事件来源集合
     */
    List<EventSource> selectEventSourceList(EventSource eventSource);

    /**
     * 新增事件事件来源
     *
     * @param eventSource 事件事件来源
     * @return 结果
     */
    int insertEventSource(EventSource eventSource);

    /**
     * 修改事件事件来源
     *
     * @param eventSource 事件事件来源
     * @return 结果
     */
    int updateEventSource(EventSource eventSource);

    /**
     * 根据业务标识、业务标识类型，更新事件事件来源业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventSourceSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除事件事件来源
     *
     * @param ids 需要删除的事件事件来源主键集合
     * @return 结果
     */
    int deleteEventSourceByIds(String ids);

    /**
     * 删除事件事件来源信息
     *
     * @param id 事件事件来源主键
     * @return 结果
     */
    int deleteEventSourceById(String id);

    /**
     * 批量作废事件事件来源信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventSourceDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件事件来源信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件事件来源信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventSourceBySourceId(String sourceId);

    /**
     * 批量硬删除事件事件来源信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventSourceBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
