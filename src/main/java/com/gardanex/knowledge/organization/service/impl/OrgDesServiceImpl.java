/*
 * Service for organization description records that forwards every call to the injected
 * OrgDesMapper and returns its result unchanged. It adds only two things: a createTime or
 * updateTime stamp from DateUtils.getNowDate() on insert and update, and Convert.toStrArray to
 * turn a single ids or identifiers string into the array that the mapper's multi-row deletes take.
 * No method calls another, and the mapper is the only state, so calls need no set order.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.service.IOrgDesService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构概述Service业务层处理
 */
@Service
public class OrgDesServiceImpl implements IOrgDesService
{
    /**
     * Set by Spring injection; an instance made with new leaves it null, and every method then
     * fails with NullPointerException.
     */
    @Autowired
    private OrgDesMapper orgDesMapper;

    @Override
    public OrgDes selectOrgDesById(String id)
    {
        return orgDesMapper.selectOrgDesById(id);
    }

    @Override
    public List<OrgDes> selectOrgDesList(OrgDes orgDes)
    {
        return orgDesMapper.selectOrgDesList(orgDes);
    }

    @Override
    public int insertOrgDes(OrgDes orgDes)
    {
        // Only createTime is stamped here; a null orgDes throws NullPointerException on this line,
        // before the mapper is called.
        orgDes.setCreateTime(DateUtils.getNowDate());
        return orgDesMapper.insertOrgDes(orgDes);
    }

    @Override
    public int updateOrgDes(OrgDes orgDes)
    {
        orgDes.setUpdateTime(DateUtils.getNowDate());
        return orgDesMapper.updateOrgDes(orgDes);
    }

    @Override
    public int deleteOrgDesByIds(String ids)
    {
        return orgDesMapper.deleteOrgDesByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgDesById(String id)
    {
        return orgDesMapper.deleteOrgDesById(id);
    }

    @Override
    public int updateBatchOrgDesDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // No time is stamped here, unlike updateOrgDes; lastUpdateBy and lastUpdateTime reach the
        // mapper exactly as the caller passes them.
        return orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgDesBySourceId(String sourceId)
    {
        return orgDesMapper.deleteBatchOrgDesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgDesBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgDesMapper.deleteBatchOrgDesBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
