/*
 * Serves event descriptions by handing each call to EventDesMapper and returning its result
 * unchanged. Insert and update set createTime or updateTime on the passed entity before the mapper
 * runs. The batch flag updates and deletes add no stamping of their own.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.service.IEventDesService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件描述Service业务层处理
 */
@Service
public class EventDesServiceImpl implements IEventDesService
{
    @Autowired
    private EventDesMapper eventDesMapper;

    @Override
    public EventDes selectEventDesById(String id)
    {
        return eventDesMapper.selectEventDesById(id);
    }

    @Override
    public List<EventDes> selectEventDesList(EventDes eventDes)
    {
        return eventDesMapper.selectEventDesList(eventDes);
    }

    @Override
    public int insertEventDes(EventDes eventDes)
    {
        // The stamped createTime replaces whatever the caller set and stays on the caller's
        // object.
        eventDes.setCreateTime(DateUtils.getNowDate());
        return eventDesMapper.insertEventDes(eventDes);
    }

    @Override
    public int updateEventDes(EventDes eventDes)
    {
        // Only updateTime is stamped; nothing else on the entity is touched.
        eventDes.setUpdateTime(DateUtils.getNowDate());
        return eventDesMapper.updateEventDes(eventDes);
    }

    @Override
    public int deleteEventDesByIds(String ids)
    {
        // The ids string becomes an array so one call can remove many rows.
        return eventDesMapper.deleteEventDesByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventDesById(String id)
    {
        return eventDesMapper.deleteEventDesById(id);
    }

    @Override
    public int updateBatchEventDesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The caller provides updateBy and updateTime; neither is filled in here.
        return eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The identifier narrows the rows beside sourceId; the remaining arguments pass through
        // unchanged.
        return eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventDesBySourceId(String sourceId)
    {
        return eventDesMapper.deleteBatchEventDesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventDesBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // The source id is passed as is, and only the identifiers string is split into an array.
        return eventDesMapper.deleteBatchEventDesBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
