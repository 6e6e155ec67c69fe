package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalKinship;

import java.util.Date;
import java.util.List;

/**
 * 人物亲属关系-【表】 服务层
 *
 */


public interface IPersonalKinshipService
{
    /**
     * 查询【人物亲属关系】
     *
     * @param id 【人物亲属关系】ID
     * @return【人物亲属关系】
     */
    public PersonalKinship selectPersonalKinshipById(String id);

    /**
     * 查询【人物亲属关系】列表
     *
     * @param personalKinship 【人物亲属关系】
     * @return【人物亲属关系】集合
     */
    public List<PersonalKinship> selectPersonalKinshipList(PersonalKinship personalKinship);

    /**
     * 新增【人物亲属关系】
     *
     * @param personalKinship 【人物亲属关系】
     * @return 结果
     */
    public int insertPersonalKinship(PersonalKinship personalKinship);

    /**
     * 修改【人物亲属关系】
     *
     * @param personalKinship 【人物亲属关系】
     * @return 结果
     */
    public int updatePersonalKinship(PersonalKinship personalKinship);

    /**
     * 修改【人物亲属关系】引用资料名称refSourceName
     *
     * @param refSourceName【人物亲属关系】引用资料名称
     * @param sourceId【人物亲属关系】引用资料ID
     * @param sourceType【人物亲属关系】引用资料类别
     * @return int
     */
    public int updatePersonalKinshipRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,String sourceType);

    /**
     * 删除【人物亲属关系】信息
     *
     * @param ids 需要删除的【人物亲属关系】ID
     * @return 结果
     */
    public int deletePersonalKinshipByIds(String ids);

    /**
     * 删除【人物亲属关系】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalKinshipById(String id);

    /**
     * 根据人物表标识查询人物亲属关系列表
     *
     * @param identifier
     * @return List<人物亲属关系>
     */
    public List<PersonalKinship> selectPersonalKinshipByIdentifier(String identifier);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalKinshipBySourceId(String sourceId);

    /**
     * identifiers is a single String, unlike the array taken by the mappers.
     */
    int deleteBatchPersonalKinshipBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Filters by both sourceId and identifier.
     */
    List<PersonalKinship> selectPersonalKinshipListBySourceIdAndIdentifier(String sourceId, String identifier);
}
