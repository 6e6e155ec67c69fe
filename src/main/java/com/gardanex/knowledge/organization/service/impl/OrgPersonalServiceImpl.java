/*
 * Service for person records under an organization, keyed by id, with every call forwarded to
 * OrgPersonalMapper and its result returned as is. Insert and update stamp createTime or
 * updateTime from DateUtils.getNowDate(). Deletes of several ids or identifiers first turn the
 * input string into an array with Convert.toStrArray. Flag updates, the source-name update and the
 * sourceId/identifier lookup send their arguments through unchanged.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构下属人物Service业务层处理
 */
@Service
public class OrgPersonalServiceImpl implements IOrgPersonalService
{
    /**
     * Injected by Spring; it is the only state and is shared by all methods.
     */
    @Autowired
    private OrgPersonalMapper orgPersonalMapper;

    @Override
    public OrgPersonal selectOrgPersonalById(String id)
    {
        return orgPersonalMapper.selectOrgPersonalById(id);
    }

    @Override
    public List<OrgPersonal> selectOrgPersonalList(OrgPersonal orgPersonal)
    {
        return orgPersonalMapper.selectOrgPersonalList(orgPersonal);
    }

    @Override
    public int insertOrgPersonal(OrgPersonal orgPersonal)
    {
        orgPersonal.setCreateTime(DateUtils.getNowDate());
        return orgPersonalMapper.insertOrgPersonal(orgPersonal);
    }

    @Override
    public int updateOrgPersonal(OrgPersonal orgPersonal)
    {
        // Overwrites updateTime on the passed object with the current date and leaves createTime
        // untouched before delegating.
        orgPersonal.setUpdateTime(DateUtils.getNowDate());
        return orgPersonalMapper.updateOrgPersonal(orgPersonal);
    }

    @Override
    public int updateOrgPersonalRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        return orgPersonalMapper.updateOrgPersonalRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgPersonalByIds(String ids)
    {
        // The mapper receives the converted array, not the raw ids string.
        return orgPersonalMapper.deleteOrgPersonalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgPersonalById(String id)
    {
        return orgPersonalMapper.deleteOrgPersonalById(id);
    }

    @Override
    public int updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // identifier narrows the sourceId match; the flags, updater and time are all passed
        // through as the caller gave them.
        return orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgPersonalBySourceId(String sourceId)
    {
        return orgPersonalMapper.deleteBatchOrgPersonalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgPersonalBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgPersonalMapper.deleteBatchOrgPersonalBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<OrgPersonal> selectOrgPersonalListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // Returns the mapper's list directly; no filtering, ordering or null check is added here.
        return orgPersonalMapper.selectOrgPersonalListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
