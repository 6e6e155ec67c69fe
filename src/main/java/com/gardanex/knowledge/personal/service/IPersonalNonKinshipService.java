package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalNonKinship;

import java.util.Date;
import java.util.List;

/**
 * 无亲属关系信息-【表】 服务层
 *
 */


public interface IPersonalNonKinshipService
{
    /**
     * 查询【无亲属关系信息】
     *
     * @param id 【无亲属关系信息】ID
     * @return【无亲属关系信息】
     */
    public PersonalNonKinship selectPersonalNonKinshipById(String id);

    /**
     * 查询【无亲属关系信息】列表
     *
     * @param personalNonKinship 【无亲属关系信息】
     * @return【无亲属关系信息】集合
     */
    public List<PersonalNonKinship> selectPersonalNonKinshipList(PersonalNonKinship personalNonKinship);

    /**
     * 新增【无亲属关系信息】
     *
     * @param personalNonKinship 【无亲属关系信息】
     * @return 结果
     */
    public int insertPersonalNonKinship(PersonalNonKinship personalNonKinship);

    /**
     * 修改【无亲属关系信息】
     *
     * @param personalNonKinship 【无亲属关系信息】
     * @return 结果
     */
    public int updatePersonalNonKinship(PersonalNonKinship personalNonKinship);

    /**
     * 修改【无亲属关系信息】引用资料名称refSourceName
     *
     * @param refSourceName【无亲属关系信息】引用资料名称
     * @param refSourceId【无亲属关系信息】引用资料ID
     * @param refSourceType【无亲属关系信息】引用资料类别
     * @return int
     */
    public int updatePersonalNonKinshipRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId,String refSourceType);

    /**
     * 删除【无亲属关系信息】信息
     *
     * @param ids 需要删除的【无亲属关系信息】ID
     * @return 结果
     */
    public int deletePersonalNonKinshipByIds(String ids);

    /**
     * 删除【无亲属关系信息】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalNonKinshipById(String id);

    /**
     * 根据人物表标识查询无亲属关系信息列表
     *
     * @param identifier
     * @return List<无亲属关系信息>
     */
    List<PersonalNonKinship> selectPersonalNonKinshipByIdentifier(String identifier);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalNonKinshipBySourceId(String sourceId);

    /**
     * identifiers is passed as one String.
     */
    int deleteBatchPersonalNonKinshipBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Filters by both sourceId and identifier.
     */
    List<PersonalNonKinship> selectPersonalNonKinshipListBySourceIdAndIdentifier(String sourceId, String identifier);
}
