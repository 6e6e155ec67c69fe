/*
 * Service for previous-event records keyed by id; each method delegates to OrgPrevMapper and
 * returns what it returns. The service itself only stamps createTime on insert and updateTime on
 * update, and converts the ids or identifiers string to an array for bulk deletes. The
 * sourceId/identifier lookup and the flag and source-name updates forward their arguments
 * untouched.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.service.IOrgPrevService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构上一事件Service业务层处理
 */
@Service
public class OrgPrevServiceImpl implements IOrgPrevService
{
    /**
     * Injected by Spring and shared by every method.
     */
    @Autowired
    private OrgPrevMapper orgPrevMapper;

    @Override
    public OrgPrev selectOrgPrevById(String id)
    {
        return orgPrevMapper.selectOrgPrevById(id);
    }

    @Override
    public List<OrgPrev> selectOrgPrevList(OrgPrev orgPrev)
    {
        return orgPrevMapper.selectOrgPrevList(orgPrev);
    }

    @Override
    public int insertOrgPrev(OrgPrev orgPrev)
    {
        // createTime is written onto the caller's object, so a null orgPrev throws
        // NullPointerException and nothing is inserted.
        orgPrev.setCreateTime(DateUtils.getNowDate());
        return orgPrevMapper.insertOrgPrev(orgPrev);
    }

    @Override
    public int updateOrgPrev(OrgPrev orgPrev)
    {
        orgPrev.setUpdateTime(DateUtils.getNowDate());
        return orgPrevMapper.updateOrgPrev(orgPrev);
    }

    @Override
    public int updateOrgPrevRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        return orgPrevMapper.updateOrgPrevRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgPrevByIds(String ids)
    {
        // Converted with Convert.toStrArray first; the mapper never sees the raw ids string.
        return orgPrevMapper.deleteOrgPrevByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgPrevById(String id)
    {
        return orgPrevMapper.deleteOrgPrevById(id);
    }

    @Override
    public int updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag)
    {
        // Takes three arguments only, unlike the five-argument variant above: no new flag, updater
        // or time is given, so whatever the mapper changes is decided there.
        return orgPrevMapper.updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag);
    }

    @Override
    public int deleteBatchOrgPrevBySourceId(String sourceId)
    {
        return orgPrevMapper.deleteBatchOrgPrevBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgPrevBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgPrevMapper.deleteBatchOrgPrevBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<OrgPrev> selectOrgPrevListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // The mapper's list is returned directly, with nothing added or filtered.
        return orgPrevMapper.selectOrgPrevListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
