/*
 * Spring service for nationality entries of person records, in which every method makes exactly
 * one call to PersonalNationalityMapper. The service adds little logic of its own. It stamps
 * createTime on insert and updateTime on update, builds a probe object for lookups by identifier,
 * and converts id and identifier strings with Convert.toStrArray before batch deletes. The batch
 * soft-delete methods pass their timestamps and flags straight through, so the caller supplies
 * updateTime for those.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.service.IPersonalNationalityService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物籍Service业务层处理
 */
@Service
public class PersonalNationalityServiceImpl implements IPersonalNationalityService
{
    /**
     * Field injection by Spring; this reference is null if the class is built with new outside the
     * container.
     */
    @Autowired
    private PersonalNationalityMapper personalNationalityMapper;

    @Override
    public PersonalNationality selectPersonalNationalityById(String id)
    {
        return personalNationalityMapper.selectPersonalNationalityById(id);
    }

    @Override
    public List<PersonalNationality> selectPersonalNationalityByIdentifier(String identifier)
    {
        // Builds a probe with only identifier set and reuses the list query, so the mapper's list
        // filter alone decides how the other null fields are treated.
        PersonalNationality personalNationality = new PersonalNationality();
        personalNationality.setIdentifier(identifier);
        return personalNationalityMapper.selectPersonalNationalityList(personalNationality);
    }

    @Override
    public List<PersonalNationality> selectPersonalNationalityList(PersonalNationality personalNationality)
    {
        return personalNationalityMapper.selectPersonalNationalityList(personalNationality);
    }

    @Override
    public int insertPersonalNationality(PersonalNationality personalNationality)
    {
        // Overwrites any createTime the caller set with the current time before the insert.
        personalNationality.setCreateTime(DateUtils.getNowDate());
        return personalNationalityMapper.insertPersonalNationality(personalNationality);
    }

    @Override
    public int updatePersonalNationality(PersonalNationality personalNationality)
    {
        // Overwrites updateTime with the current time; the batch update methods below use the
        // caller's updateTime instead.
        personalNationality.setUpdateTime(DateUtils.getNowDate());
        return personalNationalityMapper.updatePersonalNationality(personalNationality);
    }

    @Override
    public int deletePersonalNationalityByIds(String ids)
    {
        // The ids string is passed through Convert.toStrArray before the mapper call, so the
        // mapper receives the converted value, not the raw string.
        return personalNationalityMapper.deletePersonalNationalityByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deletePersonalNationalityById(String id)
    {
        return personalNationalityMapper.deletePersonalNationalityById(id);
    }

    @Override
    public int updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Forwards all five arguments unchanged and in the same order; which rows match is decided
        // by the mapper's query.
        return personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Same as the method above with identifier added as a filter value; nothing is checked or
        // defaulted here.
        return personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalNationalityBySourceId(String sourceId)
    {
        // Hands sourceId straight to the mapper's batch delete; a null or empty sourceId is not
        // intercepted here.
        return personalNationalityMapper.deleteBatchPersonalNationalityBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalNationalityBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Converts identifiers with Convert.toStrArray, then deletes by sourceId together with
        // that array.
        return personalNationalityMapper.deleteBatchPersonalNationalityBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
