/*
 * Service for next-event reference rows keyed by rid; every method forwards to OrgNextRefMapper
 * and returns what it returns. Before delegating, the only changes are the createTime and
 * updateTime stamps on insert and update and the string-to-array conversion for the two bulk
 * deletes. It holds no state of its own beyond the injected mapper.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgNextRef;
import com.gardanex.knowledge.organization.mapper.OrgNextRefMapper;
import com.gardanex.knowledge.organization.service.IOrgNextRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构下一事件Service业务层处理
 */
@Service
public class OrgNextRefServiceImpl implements IOrgNextRefService
{
    /**
     * Populated by Spring; if it were null, every method would fail with NullPointerException.
     */
    @Autowired
    private OrgNextRefMapper orgNextRefMapper;

    @Override
    public OrgNextRef selectOrgNextRefByRid(String rid)
    {
        return orgNextRefMapper.selectOrgNextRefByRid(rid);
    }

    @Override
    public List<OrgNextRef> selectOrgNextRefList(OrgNextRef orgNextRef)
    {
        return orgNextRefMapper.selectOrgNextRefList(orgNextRef);
    }

    @Override
    public int insertOrgNextRef(OrgNextRef orgNextRef)
    {
        // createTime comes from DateUtils.getNowDate() at call time, not from the caller.
        orgNextRef.setCreateTime(DateUtils.getNowDate());
        return orgNextRefMapper.insertOrgNextRef(orgNextRef);
    }

    @Override
    public int updateOrgNextRef(OrgNextRef orgNextRef)
    {
        orgNextRef.setUpdateTime(DateUtils.getNowDate());
        return orgNextRefMapper.updateOrgNextRef(orgNextRef);
    }

    @Override
    public int updateOrgNextRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        // Writes sourceName for rows matched by sourceId and sourceType; no update timestamp is
        // set on this path.
        return orgNextRefMapper.updateOrgNextRefRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgNextRefByRids(String rids)
    {
        return orgNextRefMapper.deleteOrgNextRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteOrgNextRefByRid(String rid)
    {
        return orgNextRefMapper.deleteOrgNextRefByRid(rid);
    }

    @Override
    public int updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Narrower than the sourceId-only variant above because identifier is also passed; the
        // flag values and audit fields still come entirely from the caller.
        return orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgNextRefBySourceId(String sourceId)
    {
        // The single sourceId is passed as is, with no array conversion.
        return orgNextRefMapper.deleteBatchOrgNextRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgNextRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgNextRefMapper.deleteBatchOrgNextRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
