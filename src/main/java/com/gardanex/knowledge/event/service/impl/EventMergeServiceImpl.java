/*
 * Serves event merge records through EventMergeMapper, keyed by rid. Insert and update stamp
 * createTime or updateTime on the given entity; all other calls pass through unchanged.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventMerge;
import com.gardanex.knowledge.event.mapper.EventMergeMapper;
import com.gardanex.knowledge.event.service.IEventMergeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件合并Service业务层处理
 */
@Service
public class EventMergeServiceImpl implements IEventMergeService
{
    @Autowired
    private EventMergeMapper eventMergeMapper;

    @Override
    public EventMerge selectEventMergeByRid(String rid)
    {
        return eventMergeMapper.selectEventMergeByRid(rid);
    }

    @Override
    public List<EventMerge> selectEventMergeList(EventMerge eventMerge)
    {
        return eventMergeMapper.selectEventMergeList(eventMerge);
    }

    @Override
    public int insertEventMerge(EventMerge eventMerge)
    {
        // The caller's object keeps the stamped createTime after the call.
        eventMerge.setCreateTime(DateUtils.getNowDate());
        return eventMergeMapper.insertEventMerge(eventMerge);
    }

    @Override
    public int updateEventMerge(EventMerge eventMerge)
    {
        // Only updateTime is set here; the rest of the entity reaches the mapper as given.
        eventMerge.setUpdateTime(DateUtils.getNowDate());
        return eventMergeMapper.updateEventMerge(eventMerge);
    }

    @Override
    public int deleteEventMergeByRids(String rids)
    {
        // The rids string is converted into an array so several merges can be removed in one call.
        return eventMergeMapper.deleteEventMergeByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteEventMergeByRid(String rid)
    {
        return eventMergeMapper.deleteEventMergeByRid(rid);
    }
}
