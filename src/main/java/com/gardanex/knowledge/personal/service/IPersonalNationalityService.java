package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalNationality;

import java.util.Date;
import java.util.List;

/**
 * 人物籍-【表】 服务层
 *
 */


public interface IPersonalNationalityService
{
    /**
     * 查询【人物籍】
     *
     * @param id 【人物籍】ID
     * @return【人物籍】
     */
    public PersonalNationality selectPersonalNationalityById(String id);

    /**
     * 根据人物表编号查询籍列表
     *
     * @param identifier
     * @return 籍列表
     */
    public List<PersonalNationality> selectPersonalNationalityByIdentifier(String identifier);

    /**
     * 查询【人物籍】列表
     *
     * @param personalNationality 【人物籍】
     * @return【人物籍】集合
     */
    public List<PersonalNationality> selectPersonalNationalityList(PersonalNationality personalNationality);

    /**
     * 新增【人物籍】
     *
     * @param personalNationality 【人物籍】
     * @return 结果
     */
    public int insertPersonalNationality(PersonalNationality personalNationality);

    /**
     * 修改【人物籍】
     *
     * @param personalNationality 【人物籍】
     * @return 结果
     */
    public int updatePersonalNationality(PersonalNationality personalNationality);

    /**
     * 删除【人物籍】信息
     *
     * @param ids 需要删除的【人物籍】ID
     * @return 结果
     */
    public int deletePersonalNationalityByIds(String ids);

    /**
     * 删除【人物籍】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalNationalityById(String id);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalNationalityBySourceId(String sourceId);

    /**
     * identifiers is a single String. Its format is set by the implementation.
     */
    int deleteBatchPersonalNationalityBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
