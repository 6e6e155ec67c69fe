/*
 * Serves event records by passing every call to the injected EventMapper and returning its result
 * unchanged. The class adds work in three places: it stamps createTime on insert, it stamps
 * updateTime on update, and it converts a key string into an array with Convert.toStrArray for the
 * deletes that take several keys. The remaining methods are plain lookups and counts keyed by
 * sourceId, plus a grouped statistic returned as rows of maps. The mapper is the only shared
 * state.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.service.IEventService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件Service业务层处理
 */
@Service
public class EventServiceImpl implements IEventService
{
    /**
     * Set by Spring field injection and used by every method. If the instance is created outside
     * the container, it is null and each call throws NullPointerException.
     */
    @Autowired
    private EventMapper eventMapper;

    @Override
    public Event selectEventById(String id)
    {
        return eventMapper.selectEventById(id);
    }

    @Override
    public Event selectEventBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return eventMapper.selectEventBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public Event selectEventBySourceIdAndIdentifier2(String sourceId, String identifier)
    {
        // Takes the same two arguments as the method above but runs a different mapper statement.
        // Any difference in the result comes from that statement alone.
        return eventMapper.selectEventBySourceIdAndIdentifier2(sourceId, identifier);
    }

    @Override
    public List<Event> selectEventList(Event event)
    {
        return eventMapper.selectEventList(event);
    }

    @Override
    public List<Event> selectEventListForGranularityDetail(Event event)
    {
        // Same filter object as selectEventList, sent to a separate mapper query.
        return eventMapper.selectEventListForGranularityDetail(event);
    }

    @Override
    public int insertEvent(Event event)
    {
        // Overwrites createTime on the caller's object, so the caller also sees the stamped value
        // after the call.
        event.setCreateTime(DateUtils.getNowDate());
        return eventMapper.insertEvent(event);
    }

    @Override
    public int updateEvent(Event event)
    {
        // Only updateTime is refreshed; createTime is left untouched.
        event.setUpdateTime(DateUtils.getNowDate());
        return eventMapper.updateEvent(event);
    }

    @Override
    public int updateEventSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType)
    {
        return eventMapper.updateEventSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    @Override
    public int deleteEventByIds(String ids)
    {
        // The mapper expects an array, so the ids string is converted first.
        return eventMapper.deleteEventByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventById(String id)
    {
        return eventMapper.deleteEventById(id);
    }

    @Override
    public int selectEventListCount(String sourceId)
    {
        // Returns the mapper's int as is. selectCountBySourceId below also takes a sourceId and
        // calls a different statement.
        return eventMapper.selectEventListCount(sourceId);
    }

    @Override
    public List<Map<String, Object>> selectEventTypeTimesCountAll()
    {
        // Each map is one row; its keys are whatever column names the mapper statement yields.
        return eventMapper.selectEventTypeTimesCountAll();
    }

    @Override
    public int selectCountBySourceId(String sourceId)
    {
        return eventMapper.selectCountBySourceId(sourceId);
    }

    @Override
    public String selectMaxIdentifierBySourceId(String sourceId)
    {
        // The mapper's String is returned unchanged, including a null result.
        return eventMapper.selectMaxIdentifierBySourceId(sourceId);
    }

    @Override
    public int selectEventCount()
    {
        return eventMapper.selectEventCount();
    }

    @Override
    public int updateBatchEventDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Nothing is stamped here. updateBy and updateTime come from the caller, unlike in
        // updateEvent.
        return eventMapper.updateBatchEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventBySourceId(String sourceId)
    {
        return eventMapper.deleteBatchEventBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only identifiers becomes an array; sourceId stays a single value.
        return eventMapper.deleteBatchEventBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
