/*
 * Serves links between events and persons through EventPersonalRefMapper, returning each mapper
 * result unchanged. Insert and update stamp createTime or updateTime on the passed entity. One
 * extra update rewrites the stored source name by source id and type, and the batch methods work
 * by source id with caller-supplied flag values. None of them adds checks.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventPersonalRef;
import com.gardanex.knowledge.event.mapper.EventPersonalRefMapper;
import com.gardanex.knowledge.event.service.IEventPersonalRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件人物关联Service业务层处理
 */
@Service
public class EventPersonalRefServiceImpl implements IEventPersonalRefService
{
    @Autowired
    private EventPersonalRefMapper eventPersonalRefMapper;

    @Override
    public EventPersonalRef selectEventPersonalRefByRid(String rid)
    {
        return eventPersonalRefMapper.selectEventPersonalRefByRid(rid);
    }

    @Override
    public List<EventPersonalRef> selectEventPersonalRefList(EventPersonalRef eventPersonalRef)
    {
        return eventPersonalRefMapper.selectEventPersonalRefList(eventPersonalRef);
    }

    @Override
    public int insertEventPersonalRef(EventPersonalRef eventPersonalRef)
    {
        // The stamped createTime replaces any value the caller set and stays on the caller's
        // object.
        eventPersonalRef.setCreateTime(DateUtils.getNowDate());
        return eventPersonalRefMapper.insertEventPersonalRef(eventPersonalRef);
    }

    @Override
    public int updateEventPersonalRef(EventPersonalRef eventPersonalRef)
    {
        // Only updateTime is set; other fields go to the mapper as passed.
        eventPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return eventPersonalRefMapper.updateEventPersonalRef(eventPersonalRef);
    }

    @Override
    public int updateEventPersonalRefRefSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType)
    {
        // The new name comes first, then the two keys, and the same order goes to the mapper, so
        // swapping the arguments would match on the name instead. No update time is stamped here.
        return eventPersonalRefMapper.updateEventPersonalRefRefSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

    @Override
    public int deleteEventPersonalRefByRids(String rids)
    {
        // The rids string is converted into an array before deletion, allowing several links per
        // call.
        return eventPersonalRefMapper.deleteEventPersonalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteEventPersonalRefByRid(String rid)
    {
        return eventPersonalRefMapper.deleteEventPersonalRefByRid(rid);
    }

    @Override
    public int updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // updateBy and updateTime come from the caller; nothing is stamped here.
        return eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The identifier narrows the flag update within the source id; the arguments go to the
        // mapper in the same order.
        return eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventPersonalRefBySourceId(String sourceId)
    {
        return eventPersonalRefMapper.deleteBatchEventPersonalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventPersonalRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only the identifiers are turned into an array; sourceId stays a single value.
        return eventPersonalRefMapper.deleteBatchEventPersonalRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
