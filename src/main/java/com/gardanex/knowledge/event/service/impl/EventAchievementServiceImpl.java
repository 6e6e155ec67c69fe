/*
 * Serves event achievements as thin pass-throughs to EventAchievementMapper. Each method returns
 * the mapper's result unchanged, a count for writes or the entity or list for reads. Insert and
 * update stamp createTime or updateTime on the given entity first; the other writes add nothing.
 * The batch methods take a source id, sometimes an identifier, and the flag values that the mapper
 * works with.
 */
package com.gardanex.knowledge.event.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.service.IEventAchievementService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件成就Service业务层处理
 */
@Service
public class EventAchievementServiceImpl implements IEventAchievementService
{
    @Autowired
    private EventAchievementMapper eventAchievementMapper;

    @Override
    public EventAchievement selectEventAchievementById(String id)
    {
        return eventAchievementMapper.selectEventAchievementById(id);
    }

    @Override
    public List<EventAchievement> selectEventAchievementList(EventAchievement eventAchievement)
    {
        return eventAchievementMapper.selectEventAchievementList(eventAchievement);
    }

    @Override
    public int insertEventAchievement(EventAchievement eventAchievement)
    {
        // The caller's entity now carries the new createTime, and any earlier value is gone.
        eventAchievement.setCreateTime(DateUtils.getNowDate());
        return eventAchievementMapper.insertEventAchievement(eventAchievement);
    }

    @Override
    public int updateEventAchievement(EventAchievement eventAchievement)
    {
        // Only updateTime changes here; other fields go to the mapper as given.
        eventAchievement.setUpdateTime(DateUtils.getNowDate());
        return eventAchievementMapper.updateEventAchievement(eventAchievement);
    }

    @Override
    public int deleteEventAchievementByIds(String ids)
    {
        // The ids string is converted into an array so one call can remove several rows.
        return eventAchievementMapper.deleteEventAchievementByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteEventAchievementById(String id)
    {
        return eventAchievementMapper.deleteEventAchievementById(id);
    }

    @Override
    public int updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // updateBy and updateTime are taken from the caller, not stamped here, unlike
        // updateEventAchievement.
        return eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // This variant adds an identifier beside the source id. The argument order is sourceId,
        // identifier, delFlag, oldDelFlag, updateBy, updateTime, matching the mapper.
        return eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventAchievementBySourceId(String sourceId)
    {
        return eventAchievementMapper.deleteBatchEventAchievementBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventAchievementBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only the identifiers are converted to an array; sourceId is passed as a single value.
        return eventAchievementMapper.deleteBatchEventAchievementBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
