/*
 * Service for organization-to-person reference rows keyed by rid, in which each method passes its
 * arguments to OrgPersonalRefMapper and returns the result unchanged. Before delegating, insert
 * sets createTime, update sets updateTime, and the two bulk deletes convert their rids or
 * identifiers string with Convert.toStrArray. Nothing is cached or kept between calls; the
 * injected mapper is the only field.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgPersonalRef;
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.service.IOrgPersonalRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构下属人物关系Service业务层处理
 */
@Service
public class OrgPersonalRefServiceImpl implements IOrgPersonalRefService
{
    /**
     * Spring fills this in, and every method depends on it.
     */
    @Autowired
    private OrgPersonalRefMapper orgPersonalRefMapper;

    @Override
    public OrgPersonalRef selectOrgPersonalRefByRid(String rid)
    {
        return orgPersonalRefMapper.selectOrgPersonalRefByRid(rid);
    }

    @Override
    public List<OrgPersonalRef> selectOrgPersonalRefList(OrgPersonalRef orgPersonalRef)
    {
        return orgPersonalRefMapper.selectOrgPersonalRefList(orgPersonalRef);
    }

    @Override
    public int insertOrgPersonalRef(OrgPersonalRef orgPersonalRef)
    {
        // The stamp is set on the caller's object, so a null orgPersonalRef throws
        // NullPointerException before any mapper call.
        orgPersonalRef.setCreateTime(DateUtils.getNowDate());
        return orgPersonalRefMapper.insertOrgPersonalRef(orgPersonalRef);
    }

    @Override
    public int updateOrgPersonalRef(OrgPersonalRef orgPersonalRef)
    {
        orgPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return orgPersonalRefMapper.updateOrgPersonalRef(orgPersonalRef);
    }

    @Override
    public int updateOrgPersonalRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        // Updates the source name for a sourceId and sourceType pair without setting any
        // timestamp.
        return orgPersonalRefMapper.updateOrgPersonalRefRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgPersonalRefByRids(String rids)
    {
        return orgPersonalRefMapper.deleteOrgPersonalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteOrgPersonalRefByRid(String rid)
    {
        return orgPersonalRefMapper.deleteOrgPersonalRefByRid(rid);
    }

    @Override
    public int updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // The audit values lastUpdateBy and lastUpdateTime are taken from the caller; this method
        // adds no time of its own.
        return orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgPersonalRefBySourceId(String sourceId)
    {
        return orgPersonalRefMapper.deleteBatchOrgPersonalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgPersonalRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // sourceId stays a plain string; only identifiers is converted to an array.
        return orgPersonalRefMapper.deleteBatchOrgPersonalRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
