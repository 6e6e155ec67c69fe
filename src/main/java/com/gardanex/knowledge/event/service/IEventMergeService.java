package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventMerge;

import java.util.List;

/**
 * Service layer for merge records, keyed by rid instead of id. It has no source-level batch
 * operations.
 */
public interface IEventMergeService {
    /**
     * 查询事件合并
     *
     * @param rid 事件合并主键
     * @return 事件合并
     */
    EventMerge selectEventMergeByRid(String rid);

    /**
     * 查询事件合并列表
     *
     * @param eventMerge 事件合并
     * @return 事件合并集合
     */
    List<EventMerge> selectEventMergeList(EventMerge eventMerge);

    /**
     * 新增事件合并
     *
     * @param eventMerge 事件合并
     * @return 结果
     */
    int insertEventMerge(EventMerge eventMerge);

    /**
     * 修改事件合并
     *
     * @param eventMerge 事件合并
     * @return 结果
     */
    int updateEventMerge(EventMerge eventMerge);

    /**
     * 批量删除事件合并
     *
     * @param rids 需要删除的事件合并主键集合
     * @return 结果
     */
    int deleteEventMergeByRids(String rids);

    /**
     * 删除事件合并信息
     *
     * @param rid 事件合并主键
     * @return 结果
     */
    int deleteEventMergeByRid(String rid);
}
