/*
 * Service contract for work-experience (工作经历) records. It covers single-record CRUD, lookups by
 * identifier, a paged query with a matching count, org-address suggestions, and batch flag updates
 * and deletes keyed by sourceId. Arguments are plain Java values with no @Param names, and the
 * batch delete methods take ids or identifiers as one String rather than an array.
 */
package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalEmployment;

import java.util.Date;
import java.util.List;

/**
 * 工作经历-【表】 服务层
 *
 */


public interface IPersonalEmploymentService
{
    /**
     * 查询【工作经历】
     *
     * @param id 【工作经历】ID
     * @return【工作经历】
     */
    public PersonalEmployment selectPersonalEmploymentById(String id);

    /**
     * 查询【工作经历】列表
     *
     * @param personalEmployment 【工作经历】
     * @return【工作经历】集合
     */
    public List<PersonalEmployment> selectPersonalEmploymentList(PersonalEmployment personalEmployment);

    /**
     * 新增【工作经历】
     *
     * @param personalEmployment 【工作经历】
     * @return 结果
     */
    public int insertPersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * 修改【工作经历】
     *
     * @param personalEmployment 【工作经历】
     * @return 结果
     */
    public int updatePersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * 删除【工作经历】信息
     *
     * @param ids 需要删除的【工作经历】ID
     * @return 结果
     */
    public int deletePersonalEmploymentByIds(String ids);

    /**
     * 删除【工作经历】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalEmploymentById(String id);

    /**
     * 根据人物表标识查询工作经历列表
     *
     * @param identifier
     * @return List<工作经历>
     */
    public List<PersonalEmployment> selectPersonalEmploymentByIdentifier(String identifier);

    /**
     * Returns a long total. Pass it the same filter object given to selectPersonalEmploymentPage
     * so the count describes the page query.
     */
    long selectCountByPersonalEmployment(PersonalEmployment personalEmployment);

    /**
     * page and rows are Integer objects rather than int, so null is a possible argument.
     */
    List<PersonalEmployment> selectPersonalEmploymentPage(PersonalEmployment personalEmployment, Integer page, Integer rows);

    /**
     * Returns plain address strings rather than PersonalEmployment records.
     */
    List<String> selectLenovoOrgAddressForGeoPersonal(String orgAddress);

    /**
     * Takes both a new delFlag and an oldDelFlag, together with the values to record as updateBy
     * and updateTime.
     */
    int updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    int updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    int deleteBatchPersonalEmploymentBySourceId(String sourceId);

    /**
     * identifiers is a single String here, not an array.
     */
    int deleteBatchPersonalEmploymentBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Unlike selectPersonalEmploymentByIdentifier, this lookup needs both the sourceId and the
     * identifier.
     */
    List<PersonalEmployment> selectPersonalEmploymentListBySourceIdAndIdentifier(String sourceId,String identifier );
}
