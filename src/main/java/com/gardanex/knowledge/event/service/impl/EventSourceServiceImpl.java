/*
 * Serves event-source records by passing each call to the injected EventSourceMapper and returning
 * its result unchanged. Inserts and updates get createTime or updateTime stamped first. Multi-key
 * deletes have their key string turned into an array by Convert.toStrArray. The class has no other
 * state or logic.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventSource;
import com.gardanex.knowledge.event.mapper.EventSourceMapper;
import com.gardanex.knowledge.event.service.IEventSourceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件事件来源Service业务层处理
 */
@Service
public class EventSourceServiceImpl implements IEventSourceService
{
    /**
     * Field-injected by Spring. It is null outside the container, and every method would then
     * throw NullPointerException.
     */
    @Autowired
    private EventSourceMapper eventSourceMapper;

    @Override
    public EventSource selectEventSourceById(String id)
    {
        return eventSourceMapper.selectEventSourceById(id);
    }

    @Override
    public List<EventSource> selectEventSourceList(EventSource eventSource)
    {
        return eventSourceMapper.selectEventSourceList(eventSource);
    }

    @Override
    public int insertEventSource(EventSource eventSource)
    {
        // Replaces any createTime on the caller's object with the current time.
        eventSource.setCreateTime(DateUtils.getNowDate());
        return eventSourceMapper.insertEventSource(eventSource);
    }

    @Override
    public int updateEventSource(EventSource eventSource)
    {
        // Only updateTime is set here.
        eventSource.setUpdateTime(DateUtils.getNowDate());
        return eventSourceMapper.updateEventSource(eventSource);
    }

    @Override
    public int updateEventSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType)
    {
        return eventSourceMapper.updateEventSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    @Override
    public int deleteEventSourceByIds(String ids)
    {
        // The mapper takes an array, so the ids string is converted first.
        return eventSourceMapper.deleteEventSourceByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventSourceById(String id)
    {
        return eventSourceMapper.deleteEventSourceById(id);
    }

    @Override
    public int updateBatchEventSourceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // No time is stamped; the caller's updateBy and updateTime are passed through unchanged.
        return eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventSourceBySourceId(String sourceId)
    {
        return eventSourceMapper.deleteBatchEventSourceBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventSourceBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only identifiers is converted; sourceId stays a single value.
        return eventSourceMapper.deleteBatchEventSourceBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
