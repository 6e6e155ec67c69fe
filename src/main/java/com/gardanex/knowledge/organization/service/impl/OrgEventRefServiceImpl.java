/*
 * Service for organization-to-event reference rows, keyed by rid, that passes each call through to
 * OrgEventRefMapper and returns the mapper's int or row object as is. Insert and update first set
 * createTime and updateTime on the passed object. The rids and identifiers strings for bulk
 * deletes go through Convert.toStrArray, and the other methods forward their arguments untouched.
 * The mapper field is the only shared state.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgEventRef;
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.service.IOrgEventRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构相关事件Service业务层处理
 */
@Service
public class OrgEventRefServiceImpl implements IOrgEventRefService
{
    /**
     * Injected by Spring and used by every method; nothing here checks it for null.
     */
    @Autowired
    private OrgEventRefMapper orgEventRefMapper;

    @Override
    public OrgEventRef selectOrgEventRefByRid(String rid)
    {
        return orgEventRefMapper.selectOrgEventRefByRid(rid);
    }

    @Override
    public List<OrgEventRef> selectOrgEventRefList(OrgEventRef orgEventRef)
    {
        return orgEventRefMapper.selectOrgEventRefList(orgEventRef);
    }

    @Override
    public int insertOrgEventRef(OrgEventRef orgEventRef)
    {
        // The stamp is written onto the caller's object before the insert, so a null argument
        // throws NullPointerException and nothing is inserted.
        orgEventRef.setCreateTime(DateUtils.getNowDate());
        return orgEventRefMapper.insertOrgEventRef(orgEventRef);
    }

    @Override
    public int updateOrgEventRef(OrgEventRef orgEventRef)
    {
        orgEventRef.setUpdateTime(DateUtils.getNowDate());
        return orgEventRefMapper.updateOrgEventRef(orgEventRef);
    }

    @Override
    public int updateOrgEventRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        // Renames the stored source name for one sourceId and sourceType pair; no timestamp is set
        // on this path, unlike updateOrgEventRef.
        return orgEventRefMapper.updateOrgEventRefRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgEventRefByRids(String rids)
    {
        // The whole rids string becomes an array in one call; the mapper gets that array, never
        // the raw string.
        return orgEventRefMapper.deleteOrgEventRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteOrgEventRefByRid(String rid)
    {
        return orgEventRefMapper.deleteOrgEventRefByRid(rid);
    }

    @Override
    public int updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgEventRefBySourceId(String sourceId)
    {
        return orgEventRefMapper.deleteBatchOrgEventRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgEventRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgEventRefMapper.deleteBatchOrgEventRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
