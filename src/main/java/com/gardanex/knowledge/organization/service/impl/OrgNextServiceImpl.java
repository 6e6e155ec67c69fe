/*
 * Service for next-event records keyed by id, delegating each call to OrgNextMapper. Insert and
 * update stamp createTime or updateTime from DateUtils.getNowDate() on the passed entity. Deletes
 * by several ids or identifiers convert the input string with Convert.toStrArray. The del-flag
 * updates, the source-name update and the sourceId/identifier lookup forward their arguments
 * untouched, and results, whether counts or entities, are returned without change.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.service.IOrgNextService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构下一事件Service业务层处理
 */
@Service
public class OrgNextServiceImpl implements IOrgNextService
{
    /**
     * Injected by Spring and shared by all methods.
     */
    @Autowired
    private OrgNextMapper orgNextMapper;

    @Override
    public OrgNext selectOrgNextById(String id)
    {
        return orgNextMapper.selectOrgNextById(id);
    }

    @Override
    public List<OrgNext> selectOrgNextList(OrgNext orgNext)
    {
        return orgNextMapper.selectOrgNextList(orgNext);
    }

    @Override
    public int insertOrgNext(OrgNext orgNext)
    {
        // Sets the value on the argument itself, so after the call the caller's object carries the
        // new createTime.
        orgNext.setCreateTime(DateUtils.getNowDate());
        return orgNextMapper.insertOrgNext(orgNext);
    }

    @Override
    public int updateOrgNext(OrgNext orgNext)
    {
        orgNext.setUpdateTime(DateUtils.getNowDate());
        return orgNextMapper.updateOrgNext(orgNext);
    }

    @Override
    public int updateOrgNextRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        return orgNextMapper.updateOrgNextRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgNextByIds(String ids)
    {
        // Convert.toStrArray runs first, so the mapper sees an array rather than the ids string.
        return orgNextMapper.deleteOrgNextByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgNextById(String id)
    {
        return orgNextMapper.deleteOrgNextById(id);
    }

    @Override
    public int updateBatchOrgNextDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Unlike updateOrgNext, this path stamps nothing: lastUpdateBy and lastUpdateTime are
        // whatever the caller supplies.
        return orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        return orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgNextBySourceId(String sourceId)
    {
        return orgNextMapper.deleteBatchOrgNextBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgNextBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return orgNextMapper.deleteBatchOrgNextBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<OrgNext> selectOrgNextListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // The mapper's list is returned directly, with nothing filtered or sorted here.
        return orgNextMapper.selectOrgNextListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
