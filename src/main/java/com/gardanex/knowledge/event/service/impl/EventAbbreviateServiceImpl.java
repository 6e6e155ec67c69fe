/*
 * Serves event abbreviations by forwarding each call to EventAbbreviateMapper and returning its
 * int or list unchanged. Single-row insert and update first stamp an audit time on the entity they
 * are given. The batch flag updates do not stamp anything; the caller supplies who changed the
 * rows and when.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.service.IEventAbbreviateService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件简称Service业务层处理
 */
@Service
public class EventAbbreviateServiceImpl implements IEventAbbreviateService
{
    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;

    @Override
    public EventAbbreviate selectEventAbbreviateById(String id)
    {
        return eventAbbreviateMapper.selectEventAbbreviateById(id);
    }

    @Override
    public List<EventAbbreviate> selectEventAbbreviateList(EventAbbreviate eventAbbreviate)
    {
        return eventAbbreviateMapper.selectEventAbbreviateList(eventAbbreviate);
    }

    @Override
    public int insertEventAbbreviate(EventAbbreviate eventAbbreviate)
    {
        // The time is written into the caller's object, replacing any createTime it held;
        // updateTime is left as passed in.
        eventAbbreviate.setCreateTime(DateUtils.getNowDate());
        return eventAbbreviateMapper.insertEventAbbreviate(eventAbbreviate);
    }

    @Override
    public int updateEventAbbreviate(EventAbbreviate eventAbbreviate)
    {
        // Only updateTime is stamped; createTime and the other fields reach the mapper exactly as
        // the caller set them.
        eventAbbreviate.setUpdateTime(DateUtils.getNowDate());
        return eventAbbreviateMapper.updateEventAbbreviate(eventAbbreviate);
    }

    @Override
    public int deleteEventAbbreviateByIds(String ids)
    {
        // The single ids string is converted into an array before it reaches the mapper, so a
        // caller can remove several rows in one call.
        return eventAbbreviateMapper.deleteEventAbbreviateByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventAbbreviateById(String id)
    {
        return eventAbbreviateMapper.deleteEventAbbreviateById(id);
    }

    @Override
    public int updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Old and new flag values and the update stamp are passed through in this order. No time
        // is filled in here, so updateTime must come from the caller.
        return eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventAbbreviateBySourceId(String sourceId)
    {
        return eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventAbbreviateBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // The identifiers string is turned into an array, and the source id is passed alongside it
        // to the mapper.
        return eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
