/*
 * Implements the biography service by passing each call straight to PersonalBiographyMapper,
 * adding only small preparations. Create and update times are stamped from DateUtils.getNowDate()
 * before insert and update, and string id lists are turned into arrays with Convert.toStrArray.
 * Lookups by identifier reuse the list query with a one-field probe object. Batch flag updates
 * take their time and user from the caller unchanged.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.service.IPersonalBiographyService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物传记信息Service业务层处理
 * 
 */
@Service
public class PersonalBiographyServiceImpl implements IPersonalBiographyService 
{
    @Autowired
    private PersonalBiographyMapper personalBiographyMapper;

    /**
     * 查询人物传记信息
     * 
     * @param rid 人物传记信息ID
     * @return 人物传记信息
     */
    @Override
    public PersonalBiography selectPersonalBiographyById(String rid)
    {
        return personalBiographyMapper.selectPersonalBiographyById(rid);
    }
    
    /**
     * Builds a fresh PersonalBiography with only the identifier set and runs the general list
     * query with it, so results follow the same filter rules as selectPersonalBiographyList.
     */
    @Override
    public List<PersonalBiography> selectPersonalBiographyByIdentifier(String identifier) {
        PersonalBiography personalBiography = new PersonalBiography();
        personalBiography.setIdentifier(identifier);
        return personalBiographyMapper.selectPersonalBiographyList(personalBiography);
    }

    /**
     * 查询人物传记信息列表
     * 
     * @param personalBiography 人物传记信息
     * @return 人物传记信息
     */
    @Override
    public List<PersonalBiography> selectPersonalBiographyList(PersonalBiography personalBiography)
    {
        return personalBiographyMapper.selectPersonalBiographyList(personalBiography);
    }

    /**
     * 新增人物传记信息
     * 
     * @param personalBiography 人物传记信息
     * @return 结果
     */
    @Override
    public int insertPersonalBiography(PersonalBiography personalBiography)
    {
        // Overwrites any create time the caller set, so the stored value is always the moment of
        // this call.
        personalBiography.setCreateTime(DateUtils.getNowDate());
        return personalBiographyMapper.insertPersonalBiography(personalBiography);
    }

    /**
     * 修改人物传记信息
     * 
     * @param personalBiography 人物传记信息
     * @return 结果
     */
    @Override
    public int updatePersonalBiography(PersonalBiography personalBiography)
    {
        // Likewise replaces the update time with the current time before the mapper runs.
        personalBiography.setUpdateTime(DateUtils.getNowDate());
        return personalBiographyMapper.updatePersonalBiography(personalBiography);
    }

    /**
     * 批量删除人物传记信息
     * 
     * @param ids 需要删除的人物传记信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalBiographyByIds(String ids)
    {
        // The ids string is turned into an array by Convert.toStrArray before the mapper sees it,
        // so callers pass several ids in one string.
        return personalBiographyMapper.deletePersonalBiographyByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除人物传记信息信息
     * 
     * @param rid 人物传记信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalBiographyById(String rid)
    {
        return personalBiographyMapper.deletePersonalBiographyById(rid);
    }

    /**
     * Unlike insert and update, no timestamp is set here; updateTime and userName go to the mapper
     * exactly as given.
     */
    @Override
    public int updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int deleteBatchPersonalBiographyBySourceId(String sourceId) {
        return personalBiographyMapper.deleteBatchPersonalBiographyBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalBiographyBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        return personalBiographyMapper.deleteBatchPersonalBiographyBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
