/*
 * Service for previous-event reference rows keyed by rid that forwards each call to
 * OrgPrevRefMapper and returns its result. Insert and update stamp createTime or updateTime from
 * DateUtils.getNowDate(). The bulk deletes convert their rids or identifiers string with
 * Convert.toStrArray, and all other arguments pass through unchanged.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgPrevRef;
import com.gardanex.knowledge.organization.mapper.OrgPrevRefMapper;
import com.gardanex.knowledge.organization.service.IOrgPrevRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构上一事件Service业务层处理
 */
@Service
public class OrgPrevRefServiceImpl implements IOrgPrevRefService
{
    /**
     * Injected by Spring; all methods go through it.
     */
    @Autowired
    private OrgPrevRefMapper orgPrevRefMapper;

    @Override
    public OrgPrevRef selectOrgPrevRefByRid(String rid)
    {
        return orgPrevRefMapper.selectOrgPrevRefByRid(rid);
    }

    @Override
    public List<OrgPrevRef> selectOrgPrevRefList(OrgPrevRef orgPrevRef)
    {
        return orgPrevRefMapper.selectOrgPrevRefList(orgPrevRef);
    }

    @Override
    public int insertOrgPrevRef(OrgPrevRef orgPrevRef)
    {
        orgPrevRef.setCreateTime(DateUtils.getNowDate());
        return orgPrevRefMapper.insertOrgPrevRef(orgPrevRef);
    }

    @Override
    public int updateOrgPrevRef(OrgPrevRef orgPrevRef)
    {
        orgPrevRef.setUpdateTime(DateUtils.getNowDate());
        return orgPrevRefMapper.updateOrgPrevRef(orgPrevRef);
    }

    @Override
    public int updateOrgPrevRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        // Sets the source name for a sourceId and sourceType pair; nothing is timestamped on this
        // path.
        return orgPrevRefMapper.updateOrgPrevRefRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgPrevRefByRids(String rids)
    {
        return orgPrevRefMapper.deleteOrgPrevRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteOrgPrevRefByRid(String rid)
    {
        return orgPrevRefMapper.deleteOrgPrevRefByRid(rid);
    }

    @Override
    public int updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // The flag values and audit fields are forwarded exactly as given; nothing is stamped
        // here.
        return orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag)
    {
        // Takes only sourceId, identifier and oldDelFlag; no new flag, updater or time is passed,
        // so any value the mapper writes is set inside the mapper.
        return orgPrevRefMapper.updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag);
    }

    @Override
    public int deleteBatchOrgPrevRefBySourceId(String sourceId)
    {
        return orgPrevRefMapper.deleteBatchOrgPrevRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgPrevRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only identifiers is converted to an array; sourceId passes as is.
        return orgPrevRefMapper.deleteBatchOrgPrevRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
