/*
 * Handles organization address records by passing each request to the mapper, with a few small
 * steps along the way. Insert and update stamp the creation or update time from
 * DateUtils.getNowDate(). Text id lists are converted with Convert.toStrArray. Unlike the
 * abbreviation and achievement services, it also offers a bulk rename of the cited source name and
 * a lookup by an array of address index ids. The batch delete-flag methods use the updater and
 * time the caller supplies. Mapper results are returned unchanged.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.service.IOrgAddrService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构地址Service业务层处理
 */
@Service
public class OrgAddrServiceImpl implements IOrgAddrService
{
    /**
     * Single mapper through which every operation here reaches storage; Spring injects it into the
     * field.
     */
    @Autowired
    private OrgAddrMapper orgAddrMapper;

    @Override
    public OrgAddr selectOrgAddrById(String id)
    {
        return orgAddrMapper.selectOrgAddrById(id);
    }

    @Override
    public List<OrgAddr> selectOrgAddrList(OrgAddr orgAddr)
    {
        return orgAddrMapper.selectOrgAddrList(orgAddr);
    }

    @Override
    public int insertOrgAddr(OrgAddr orgAddr)
    {
        // Only the creation time is filled here; all other fields, including the creator, come
        // from the caller.
        orgAddr.setCreateTime(DateUtils.getNowDate());
        return orgAddrMapper.insertOrgAddr(orgAddr);
    }

    @Override
    public int updateOrgAddr(OrgAddr orgAddr)
    {
        // The update time is overwritten here, while the updater stays as supplied.
        orgAddr.setUpdateTime(DateUtils.getNowDate());
        return orgAddrMapper.updateOrgAddr(orgAddr);
    }

    @Override
    public int updateOrgAddrRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType, String sourceName)
    {
        // Passes sourceId, sourceType and the new name straight through. No update time is
        // stamped, so rows changed this way keep their previous update time unless the mapper sets
        // one.
        return orgAddrMapper.updateOrgAddrRefSourceNameBySourceIdAndSourceType(sourceId, sourceType, sourceName);
    }

    @Override
    public int deleteOrgAddrByIds(String ids)
    {
        // Convert.toStrArray turns the ids text into an array before a single mapper delete.
        return orgAddrMapper.deleteOrgAddrByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgAddrById(String id)
    {
        return orgAddrMapper.deleteOrgAddrById(id);
    }

    @Override
    public List<OrgAddr> selectOrgAddrListByAddressIndex(String[] idArray)
    {
        // Takes a ready String array, unlike the delete methods, which take text and convert it,
        // so callers must build the array themselves.
        return orgAddrMapper.selectOrgAddrListByAddressIndex(idArray);
    }

    @Override
    public int updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Switches records under the sourceId from oldDelFlag to newDelFlag, with the updater and
        // time taken from the arguments.
        return orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Same flag change, narrowed by the identifier as well.
        return orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgAddrBySourceId(String sourceId)
    {
        return orgAddrMapper.deleteBatchOrgAddrBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgAddrBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // The identifiers text is converted to an array, the same form used for the ids in
        // deleteOrgAddrByIds.
        return orgAddrMapper.deleteBatchOrgAddrBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
