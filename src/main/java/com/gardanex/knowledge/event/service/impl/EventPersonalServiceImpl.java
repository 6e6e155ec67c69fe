/*
 * Serves the related-person records of events by passing each call to the injected
 * EventPersonalMapper and returning its result unchanged. This class adds only three things: it
 * stamps createTime before an insert, it stamps updateTime before an update, and it turns a
 * multi-key string into a String array through Convert.toStrArray before the deletes that take
 * several keys. No state is kept beyond the mapper, so the methods have no required call order.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.service.IEventPersonalService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 相关人物Service业务层处理
 */
@Service
public class EventPersonalServiceImpl implements IEventPersonalService
{
    /**
     * Spring sets this by field injection, and every method reads it. An instance built with new
     * instead of taken from the container has a null mapper, so each call throws
     * NullPointerException.
     */
    @Autowired
    private EventPersonalMapper eventPersonalMapper;

    @Override
    public EventPersonal selectEventPersonalById(String id)
    {
        return eventPersonalMapper.selectEventPersonalById(id);
    }

    @Override
    public List<EventPersonal> selectEventPersonalList(EventPersonal eventPersonal)
    {
        return eventPersonalMapper.selectEventPersonalList(eventPersonal);
    }

    @Override
    public int insertEventPersonal(EventPersonal eventPersonal)
    {
        // Writes the current time into the caller's own object before the insert. Any createTime
        // the caller set is overwritten, and the caller sees the new value after the call.
        eventPersonal.setCreateTime(DateUtils.getNowDate());
        return eventPersonalMapper.insertEventPersonal(eventPersonal);
    }

    @Override
    public int updateEventPersonal(EventPersonal eventPersonal)
    {
        // Only updateTime is stamped here; createTime is left as the caller supplied it.
        eventPersonal.setUpdateTime(DateUtils.getNowDate());
        return eventPersonalMapper.updateEventPersonal(eventPersonal);
    }

    @Override
    public int updateEventPersonalRefSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType)
    {
        return eventPersonalMapper.updateEventPersonalRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    @Override
    public int deleteEventPersonalByIds(String ids)
    {
        // The mapper takes an array, so the single ids string is converted here. The single-key
        // delete below passes its id through untouched.
        return eventPersonalMapper.deleteEventPersonalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventPersonalById(String id)
    {
        return eventPersonalMapper.deleteEventPersonalById(id);
    }

    @Override
    public int updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Nothing is stamped in this method. The caller supplies updateBy and updateTime, and they
        // go to the mapper as given, along with both the new delFlag and oldDelFlag.
        return eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventPersonalBySourceId(String sourceId)
    {
        return eventPersonalMapper.deleteBatchEventPersonalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventPersonalBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only identifiers is converted to an array; sourceId stays a single value.
        return eventPersonalMapper.deleteBatchEventPersonalBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<EventPersonal> selectEventPersonalListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return eventPersonalMapper.selectEventPersonalListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
