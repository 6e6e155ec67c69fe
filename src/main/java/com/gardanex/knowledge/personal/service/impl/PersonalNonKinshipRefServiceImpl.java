/*
 * Spring service for references to persons with no kinship relation, keyed by rid, that hands
 * every call to PersonalNonKinshipRefMapper. The only added work is stamping createTime on insert
 * and updateTime on update, plus converting multi-value strings to arrays with Convert.toStrArray
 * for the bulk deletes. Counts returned by the mapper pass back to the caller untouched.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalNonKinshipRef;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipRefMapper;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 没亲属关系的人物引用Service业务层处理
 */
@Service
public class PersonalNonKinshipRefServiceImpl implements IPersonalNonKinshipRefService
{
    /**
     * Sole collaborator. All reads, writes and soft-delete flag changes go through this
     * Spring-injected mapper.
     */
    @Autowired
    private PersonalNonKinshipRefMapper personalNonKinshipRefMapper;

    @Override
    public PersonalNonKinshipRef selectPersonalNonKinshipRefByRid(String rid)
    {
        return personalNonKinshipRefMapper.selectPersonalNonKinshipRefByRid(rid);
    }

    @Override
    public List<PersonalNonKinshipRef> selectPersonalNonKinshipRefList(PersonalNonKinshipRef personalNonKinshipRef)
    {
        return personalNonKinshipRefMapper.selectPersonalNonKinshipRefList(personalNonKinshipRef);
    }

    @Override
    public int insertPersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef)
    {
        // Mutates the argument before the insert, so the same object carries the new createTime
        // once the call returns.
        personalNonKinshipRef.setCreateTime(DateUtils.getNowDate());
        return personalNonKinshipRefMapper.insertPersonalNonKinshipRef(personalNonKinshipRef);
    }

    @Override
    public int updatePersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef)
    {
        // updateTime is refreshed on every call through this method, even if the mapper ends up
        // changing no row.
        personalNonKinshipRef.setUpdateTime(DateUtils.getNowDate());
        return personalNonKinshipRefMapper.updatePersonalNonKinshipRef(personalNonKinshipRef);
    }

    @Override
    public int updatePersonalNonKinshipRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType)
    {
        // The new name is written for rows matched by both source id and source type. No update
        // time is stamped on this path.
        return personalNonKinshipRefMapper.updatePersonalNonKinshipRefRefSourceNameBySourceIdAndSourceType(refSourceName, refSourceId, refSourceType);
    }

    @Override
    public int deletePersonalNonKinshipRefByRids(String rids)
    {
        // rids arrives as one string and is converted to a String array, which is the form the
        // mapper method takes.
        return personalNonKinshipRefMapper.deletePersonalNonKinshipRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deletePersonalNonKinshipRefByRid(String rid)
    {
        return personalNonKinshipRefMapper.deletePersonalNonKinshipRefByRid(rid);
    }

    @Override
    public int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The mapper is given both delFlag and oldDelFlag, so which rows change depends on the
        // mapper's query; the caller supplies updateBy and updateTime directly.
        return personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalNonKinshipRefBySourceId(String sourceId)
    {
        return personalNonKinshipRefMapper.deleteBatchPersonalNonKinshipRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalNonKinshipRefBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // identifiers is converted to an array just as rids is, while sourceId stays a single
        // value that scopes the delete.
        return personalNonKinshipRefMapper.deleteBatchPersonalNonKinshipRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
