/*
 * Handles abbreviation records by passing each request to the mapper, adding only a few small
 * steps of its own. Insert stamps the creation time and update stamps the update time, each from
 * DateUtils.getNowDate(), before handing the entity on. Text lists of ids or identifiers go
 * through Convert.toStrArray before reaching the mapper. The batch delete-flag methods take the
 * updater and update time from the caller instead of stamping them. Every method returns what the
 * mapper returns unchanged.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.service.IOrgAbbreviateService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构简称Service业务层处理
 */
@Service
public class OrgAbbreviateServiceImpl implements IOrgAbbreviateService
{
    /**
     * Single mapper through which every operation here reaches storage; Spring injects it into the
     * field.
     */
    @Autowired
    private OrgAbbreviateMapper orgAbbreviateMapper;

    @Override
    public OrgAbbreviate selectOrgAbbreviateById(String id)
    {
        return orgAbbreviateMapper.selectOrgAbbreviateById(id);
    }

    @Override
    public List<OrgAbbreviate> selectOrgAbbreviateList(OrgAbbreviate orgAbbreviate)
    {
        return orgAbbreviateMapper.selectOrgAbbreviateList(orgAbbreviate);
    }

    @Override
    public int insertOrgAbbreviate(OrgAbbreviate orgAbbreviate)
    {
        // Only the creation time is filled here; createBy and every other field must already be
        // set by the caller.
        orgAbbreviate.setCreateTime(DateUtils.getNowDate());
        return orgAbbreviateMapper.insertOrgAbbreviate(orgAbbreviate);
    }

    @Override
    public int updateOrgAbbreviate(OrgAbbreviate orgAbbreviate)
    {
        // Overwrites any update time the caller set; updateBy is not touched and stays whatever
        // the caller supplied.
        orgAbbreviate.setUpdateTime(DateUtils.getNowDate());
        return orgAbbreviateMapper.updateOrgAbbreviate(orgAbbreviate);
    }

    @Override
    public int deleteOrgAbbreviateByIds(String ids)
    {
        // The ids text is turned into a String array by Convert.toStrArray, and that array goes to
        // the mapper in one call.
        return orgAbbreviateMapper.deleteOrgAbbreviateByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgAbbreviateById(String id)
    {
        return orgAbbreviateMapper.deleteOrgAbbreviateById(id);
    }

    @Override
    public int updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Changes the deletion flag from oldDelFlag to newDelFlag for one sourceId. The updater
        // and time come from the arguments, since this path does no stamping of its own.
        return orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Same flag change as above, narrowed by an identifier as well as the sourceId; it too
        // takes updater and time from the caller.
        return orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgAbbreviateBySourceId(String sourceId)
    {
        return orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgAbbreviateBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // The identifiers text goes through Convert.toStrArray, so callers pass the same text form
        // used for deleteOrgAbbreviateByIds, not a ready array.
        return orgAbbreviateMapper.deleteBatchOrgAbbreviateBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
