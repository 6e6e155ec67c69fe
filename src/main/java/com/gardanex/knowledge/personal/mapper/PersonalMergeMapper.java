package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalMerge;

import java.util.List;

/**
 * MyBatis mapper for the personal merge table, keyed by rid. It offers plain single-row CRUD, a
 * list query by example, and deletion by an array of rids. It has no source-package or delete-flag
 * methods.
 */
public interface PersonalMergeMapper 
{
    /**
     * 查询人物档案合并表
     * 
     * @param rid 人物档案合并表ID
     * @return 人物档案合并表
     */
    public PersonalMerge selectPersonalMergeByRid(String rid);

    /**
     * 查询人物档案合并表列表
     * 
     * @param personalMerge 人物档案合并表
     * @return 人物档案合并表集合
     */
    public List<PersonalMerge> selectPersonalMergeList(PersonalMerge personalMerge);

    /**
     * 新增人物档案合并表
     *
     * @param personalMerge 人物档案合并表
     * @return 结果
     */
    public int insertPersonalMerge(PersonalMerge personalMerge);

    /**
     * 修改人物档案合并表
     *
     * @param personalMerge 人物档案合并表
     * @return 结果
     */
    public int updatePersonalMerge(PersonalMerge personalMerge);

    /**
     * 删除人物档案合并表
     * 
     * @param rid 人物档案合并表ID
     * @return 结果
     */
    public int deletePersonalMergeByRid(String rid);

    /**
     * 批量删除人物档案合并表
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalMergeByRids(String[] rids);
}
