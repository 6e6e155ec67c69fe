package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalMerge;

import java.util.List;

/**
 * 同名人物-【表】 服务层
 *
 */


public interface IPersonalMergeService
{
    /**
     * 查询【同名人物】
     *
     * @param rid 【同名人物】ID
     * @return【同名人物】
     */
    public PersonalMerge selectPersonalMergeByRid(String rid);

    /**
     * 查询【同名人物】列表
     *
     * @param personalMerge 【同名人物】
     * @return【同名人物】集合
     */
    public List<PersonalMerge> selectPersonalMergeList(PersonalMerge personalMerge);

    /**
     * 新增【同名人物】
     *
     * @param personalMerge 【同名人物】
     * @return 结果
     */
    public int insertPersonalMerge(PersonalMerge personalMerge);

    /**
     * 修改【同名人物】
     *
     * @param personalMerge 【同名人物】
     * @return 结果
     */
    public int updatePersonalMerge(PersonalMerge personalMerge);

    /**
     * 删除【同名人物】信息
     *
     * @param rids 需要删除的【同名人物】ID
     * @return 结果
     */
    public int deletePersonalMergeByRids(String rids);

    /**
     * 删除【同名人物】信息
     *
     * @param rid
     * @return 结果
     */
    public int deletePersonalMergeByRid(String rid);
}
