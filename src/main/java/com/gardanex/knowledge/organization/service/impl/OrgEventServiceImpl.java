/*
 * Service for organization event records keyed by id, with each method delegating to
 * OrgEventMapper and returning its result unchanged. Insert and update stamp createTime or
 * updateTime from DateUtils.getNowDate(). Bulk deletes turn their ids or identifiers string into
 * an array with Convert.toStrArray. The del-flag updates and the sourceId/identifier lookup pass
 * their arguments through unchanged, so values such as lastUpdateTime come from the caller.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.service.IOrgEventService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构事件Service业务层处理
 */
@Service
public class OrgEventServiceImpl implements IOrgEventService
{
    /**
     * Single dependency, injected by Spring and shared by all methods.
     */
    @Autowired
    private OrgEventMapper orgEventMapper;

    @Override
    public OrgEvent selectOrgEventById(String id)
    {
        return orgEventMapper.selectOrgEventById(id);
    }

    @Override
    public List<OrgEvent> selectOrgEventList(OrgEvent orgEvent)
    {
        return orgEventMapper.selectOrgEventList(orgEvent);
    }

    @Override
    public int insertOrgEvent(OrgEvent orgEvent)
    {
        orgEvent.setCreateTime(DateUtils.getNowDate());
        return orgEventMapper.insertOrgEvent(orgEvent);
    }

    @Override
    public int updateOrgEvent(OrgEvent orgEvent)
    {
        // updateTime on the passed object is overwritten with the current date, replacing whatever
        // the caller set, before the mapper runs.
        orgEvent.setUpdateTime(DateUtils.getNowDate());
        return orgEventMapper.updateOrgEvent(orgEvent);
    }

    @Override
    public int updateOrgEventRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        return orgEventMapper.updateOrgEventRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgEventByIds(String ids)
    {
        return orgEventMapper.deleteOrgEventByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgEventById(String id)
    {
        return orgEventMapper.deleteOrgEventById(id);
    }

    @Override
    public int updateBatchOrgEventDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // The old and new flag values, the updater and the time all come from the caller; this
        // method adds nothing to them.
        return orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgEventBySourceId(String sourceId)
    {
        return orgEventMapper.deleteBatchOrgEventBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgEventBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // sourceId goes through as a single string, while identifiers is converted to an array.
        return orgEventMapper.deleteBatchOrgEventBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<OrgEvent> selectOrgEventListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // Returns the mapper's list directly, with no filtering or sorting added here.
        return orgEventMapper.selectOrgEventListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
