/*
 * Spring service for records of relations other than kinship; apart from small setup steps, it
 * forwards each request to PersonalNonKinshipMapper. Insert and update first stamp createTime or
 * updateTime with DateUtils.getNowDate(). Bulk deletes split their string argument with
 * Convert.toStrArray. Lookups by identifier either reuse the list query with a probe object or,
 * when a sourceId is also given, call a dedicated mapper query. Mapper return values, both lists
 * and row counts, come back unchanged.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 无亲属关系信息Service业务层处理
 */
@Service
public class PersonalNonKinshipServiceImpl implements IPersonalNonKinshipService
{
    /**
     * Injected by Spring and shared by every method; the service has no other fields.
     */
    @Autowired
    private PersonalNonKinshipMapper personalNonKinshipMapper;

    @Override
    public PersonalNonKinship selectPersonalNonKinshipById(String id)
    {
        return personalNonKinshipMapper.selectPersonalNonKinshipById(id);
    }

    @Override
    public List<PersonalNonKinship> selectPersonalNonKinshipList(PersonalNonKinship personalNonKinship)
    {
        return personalNonKinshipMapper.selectPersonalNonKinshipList(personalNonKinship);
    }

    @Override
    public int insertPersonalNonKinship(PersonalNonKinship personalNonKinship)
    {
        // The stamp goes onto the passed object before it reaches the mapper, replacing any
        // createTime set by the caller.
        personalNonKinship.setCreateTime(DateUtils.getNowDate());
        return personalNonKinshipMapper.insertPersonalNonKinship(personalNonKinship);
    }

    @Override
    public int updatePersonalNonKinship(PersonalNonKinship personalNonKinship)
    {
        // Sets updateTime only, so fields such as updateBy must already be filled in by the caller
        // if they are to change.
        personalNonKinship.setUpdateTime(DateUtils.getNowDate());
        return personalNonKinshipMapper.updatePersonalNonKinship(personalNonKinship);
    }

    @Override
    public int updatePersonalNonKinshipRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType)
    {
        return personalNonKinshipMapper.updatePersonalNonKinshipRefSourceNameBySourceIdAndSourceType(refSourceName, refSourceId, refSourceType);
    }

    @Override
    public int deletePersonalNonKinshipByIds(String ids)
    {
        // The mapper expects a String array, so the comma-style ids string is converted first
        // rather than passed raw.
        return personalNonKinshipMapper.deletePersonalNonKinshipByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deletePersonalNonKinshipById(String id)
    {
        return personalNonKinshipMapper.deletePersonalNonKinshipById(id);
    }

    @Override
    public List<PersonalNonKinship> selectPersonalNonKinshipByIdentifier(String identifier)
    {
        PersonalNonKinship personalNonKinship = new PersonalNonKinship();
        personalNonKinship.setIdentifier(identifier);
        // A fresh probe object carries only the identifier into selectPersonalNonKinshipList, so
        // this lookup depends on how that query handles the probe's unset fields.
        return personalNonKinshipMapper.selectPersonalNonKinshipList(personalNonKinship);
    }

    @Override
    public int updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Both the new flag and the old flag are forwarded, along with audit values supplied by
        // the caller; nothing is stamped here.
        return personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalNonKinshipBySourceId(String sourceId)
    {
        return personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalNonKinshipBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Only the identifiers string is converted to an array; sourceId is passed as a single
        // scoping value.
        return personalNonKinshipMapper.deleteBatchPersonalNonKinshipBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<PersonalNonKinship> selectPersonalNonKinshipListBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // Unlike selectPersonalNonKinshipByIdentifier, this lookup goes through its own mapper
        // query with two separate parameters instead of a probe object.
        return personalNonKinshipMapper.selectPersonalNonKinshipListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
