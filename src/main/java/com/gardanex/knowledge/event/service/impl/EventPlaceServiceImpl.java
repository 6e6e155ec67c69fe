/*
 * Serves the place records of events by passing each call to the injected EventPlaceMapper and
 * returning its result unchanged. The class itself sets createTime before an insert and updateTime
 * before an update. Before the deletes that take several keys, it turns the key string into a
 * String array with Convert.toStrArray. The mapper is the only state, so calls may come in any
 * order.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.service.IEventPlaceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件地点Service业务层处理
 */
@Service
public class EventPlaceServiceImpl implements IEventPlaceService
{
    /**
     * Field-injected by Spring. Without the container it stays null, and every method then fails
     * with NullPointerException.
     */
    @Autowired
    private EventPlaceMapper eventPlaceMapper;

    @Override
    public EventPlace selectEventPlaceById(String id)
    {
        return eventPlaceMapper.selectEventPlaceById(id);
    }

    @Override
    public List<EventPlace> selectEventPlaceList(EventPlace eventPlace)
    {
        return eventPlaceMapper.selectEventPlaceList(eventPlace);
    }

    @Override
    public int insertEventPlace(EventPlace eventPlace)
    {
        // Overwrites any createTime on the caller's object with the current time, and the change
        // stays visible to the caller.
        eventPlace.setCreateTime(DateUtils.getNowDate());
        return eventPlaceMapper.insertEventPlace(eventPlace);
    }

    @Override
    public int updateEventPlace(EventPlace eventPlace)
    {
        // Only updateTime is refreshed; other audit fields keep what the caller put there.
        eventPlace.setUpdateTime(DateUtils.getNowDate());
        return eventPlaceMapper.updateEventPlace(eventPlace);
    }

    @Override
    public int updateEventPlaceRefSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType)
    {
        return eventPlaceMapper.updateEventPlaceRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    @Override
    public int deleteEventPlaceByIds(String ids)
    {
        // Converts the ids string because the mapper works on an array. The single-id delete below
        // skips this step.
        return eventPlaceMapper.deleteEventPlaceByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventPlaceById(String id)
    {
        return eventPlaceMapper.deleteEventPlaceById(id);
    }

    @Override
    public List<EventPlace> selectEventPlaceListByPlaceIndex(String[] placeIndex)
    {
        // The caller already passes an array here, so it goes to the mapper as is, with no Convert
        // step.
        return eventPlaceMapper.selectEventPlaceListByPlaceIndex(placeIndex);
    }

    @Override
    public int updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // No time is stamped in this method. updateBy and updateTime must come from the caller,
        // and oldDelFlag is passed next to the new delFlag.
        return eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventPlaceBySourceId(String sourceId)
    {
        return eventPlaceMapper.deleteBatchEventPlaceBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventPlaceBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only identifiers is converted; sourceId is passed as one value.
        return eventPlaceMapper.deleteBatchEventPlaceBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<EventPlace> selectEventPlaceListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return eventPlaceMapper.selectEventPlaceListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
