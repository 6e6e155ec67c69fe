/*
 * Spring service for birthplace records that passes each operation straight to
 * PersonalNativePlaceMapper, adding only small preparation steps first. Inserts and updates put
 * the current date into createTime or updateTime. Methods that take several ids or identifiers as
 * one string turn it into an array with Convert.toStrArray. The identifier lookup reuses the
 * general list query. Each write method returns the mapper's int result unchanged, and the
 * injected mapper is the class's only state.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.service.IPersonalNativePlaceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 出生地Service业务层处理
 */
@Service
public class PersonalNativePlaceServiceImpl implements IPersonalNativePlaceService
{
    /**
     * Injected by Spring. Every method reads and writes through this one mapper, so the service
     * holds nothing else between calls.
     */
    @Autowired
    private PersonalNativePlaceMapper personalNativePlaceMapper;

    @Override
    public PersonalNativePlace selectPersonalNativePlaceById(String id)
    {
        return personalNativePlaceMapper.selectPersonalNativePlaceById(id);
    }

    @Override
    public List<PersonalNativePlace> selectPersonalNativePlaceList(PersonalNativePlace personalNativePlace)
    {
        return personalNativePlaceMapper.selectPersonalNativePlaceList(personalNativePlace);
    }

    @Override
    public int insertPersonalNativePlace(PersonalNativePlace personalNativePlace)
    {
        // The time is set on the caller's own object before the insert, so the caller can see the
        // stamp afterwards. Any createTime it already held is overwritten.
        personalNativePlace.setCreateTime(DateUtils.getNowDate());
        return personalNativePlaceMapper.insertPersonalNativePlace(personalNativePlace);
    }

    @Override
    public int updatePersonalNativePlace(PersonalNativePlace personalNativePlace)
    {
        // Only updateTime is stamped here; createTime keeps whatever value the caller passed in.
        personalNativePlace.setUpdateTime(DateUtils.getNowDate());
        return personalNativePlaceMapper.updatePersonalNativePlace(personalNativePlace);
    }

    @Override
    public int updatePersonalNativePlaceRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType)
    {
        // No timestamp is applied on this path. The mapper receives the three strings exactly as
        // given.
        return personalNativePlaceMapper.updatePersonalNativePlaceRefSourceNameBySourceIdAndSourceType(refSourceName, refSourceId, refSourceType);
    }

    @Override
    public int deletePersonalNativePlaceByIds(String ids)
    {
        // The mapper receives a String array built from the whole ids string, not the raw string
        // itself.
        return personalNativePlaceMapper.deletePersonalNativePlaceByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deletePersonalNativePlaceById(String id)
    {
        return personalNativePlaceMapper.deletePersonalNativePlaceById(id);
    }

    @Override
    public List<PersonalNativePlace> selectPersonalNativePlaceByIdentifier(String identifier)
    {
        PersonalNativePlace personalNativePlace = new PersonalNativePlace();
        personalNativePlace.setIdentifier(identifier);
        // Builds a probe object whose only field set here is identifier and runs the general list
        // query with it. The rows returned therefore depend on how that query treats the probe's
        // other fields, which are left unset.
        return personalNativePlaceMapper.selectPersonalNativePlaceList(personalNativePlace);
    }

    @Override
    public int updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Unlike updatePersonalNativePlace, this method does not stamp updateBy or updateTime
        // itself; both come from the caller.
        return personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalNativePlaceBySourceId(String sourceId)
    {
        return personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalNativePlaceBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return personalNativePlaceMapper.deleteBatchPersonalNativePlaceBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
