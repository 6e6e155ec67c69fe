/*
 * Implements the merge history service as plain create, read, update and delete calls on
 * PersonalMergeMapper, with no batch source-id operations. Insert and update first set the current
 * time on the passed object, and the multi-rid delete turns its rid string into an array with
 * Convert.toStrArray.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalMerge;
import com.gardanex.knowledge.personal.mapper.PersonalMergeMapper;
import com.gardanex.knowledge.personal.service.IPersonalMergeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物合并历史信息Service业务层处理
 * 
 */
@Service
public class PersonalMergeServiceImpl implements IPersonalMergeService 
{
    @Autowired
    private PersonalMergeMapper personalMergeMapper;

    /**
     * 查询人物合并历史信息
     * 
     * @param rid 人物合并历史信息ID
     * @return 人物合并历史信息
     */
    @Override
    public PersonalMerge selectPersonalMergeByRid(String rid)
    {
        return personalMergeMapper.selectPersonalMergeByRid(rid);
    }

    /**
     * 查询人物合并历史信息列表
     * 
     * @param personalMerge 人物合并历史信息
     * @return 人物合并历史信息
     */
    @Override
    public List<PersonalMerge> selectPersonalMergeList(PersonalMerge personalMerge)
    {
        return personalMergeMapper.selectPersonalMergeList(personalMerge);
    }

    /**
     * 新增人物合并历史信息
     * 
     * @param personalMerge 人物合并历史信息
     * @return 结果
     */
    @Override
    public int insertPersonalMerge(PersonalMerge personalMerge)
    {
        // Sets the create time on the caller's object in place, replacing any earlier value.
        personalMerge.setCreateTime(DateUtils.getNowDate());
        return personalMergeMapper.insertPersonalMerge(personalMerge);
    }

    /**
     * 修改人物合并历史信息
     * 
     * @param personalMerge 人物合并历史信息
     * @return 结果
     */
    @Override
    public int updatePersonalMerge(PersonalMerge personalMerge)
    {
        // Sets the update time the same way before the mapper runs.
        personalMerge.setUpdateTime(DateUtils.getNowDate());
        return personalMergeMapper.updatePersonalMerge(personalMerge);
    }

    /**
     * 批量删除人物合并历史信息
     * 
     * @param rids 需要删除的人物合并历史信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalMergeByRids(String rids)
    {
        // Several rids arrive as one string and go to the mapper as an array.
        return personalMergeMapper.deletePersonalMergeByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除人物合并历史信息信息
     * 
     * @param rid 人物合并历史信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalMergeByRid(String rid)
    {
        return personalMergeMapper.deletePersonalMergeByRid(rid);
    }
}
