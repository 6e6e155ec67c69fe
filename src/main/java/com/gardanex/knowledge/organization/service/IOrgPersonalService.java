/*
 * Declares the service contract for people attached to organizations: lookup by id, list query by
 * example, insert, update, and delete by one id or by an ids string. It adds batch operations over
 * every row of a sourceId, or of one identifier within it, that either change delFlag or delete
 * rows. A list lookup by sourceId and identifier returns all matching people.
 */
package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgPersonal;

import java.util.Date;
import java.util.List;

/**
 * 组织机构下属人物Service接口
 * 
 *
 */
public interface IOrgPersonalService 
{
    /**
     * 查询组织机构下属人物
     * 
     * @param id 组织机构下属人物ID
     * @return 组织机构下属人物
     */
    public OrgPersonal selectOrgPersonalById(String id);

    /**
     * 查询组织机构下属人物列表
     * 
     * @param orgPersonal 组织机构下属人物
     * @return 组织机构下属人物集合
     */
    public List<OrgPersonal> selectOrgPersonalList(OrgPersonal orgPersonal);

    /**
     * 新增组织机构下属人物
     * 
     * @param orgPersonal 组织机构下属人物
     * @return 结果
     */
    public int insertOrgPersonal(OrgPersonal orgPersonal);

    /**
     * 修改组织机构下属人物
     * 
     * @param orgPersonal 组织机构下属人物
     * @return 结果
     */
    public int updateOrgPersonal(OrgPersonal orgPersonal);

    /**
     * Argument order is sourceId, sourceType, sourceName, unlike the organization-level method
     * that takes sourceName first.
     */
    public int updateOrgPersonalRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
                                                                 String sourceName);

    /**
     * 批量删除组织机构下属人物
     * 
     * @param ids 需要删除的组织机构下属人物ID
     * @return 结果
     */
    public int deleteOrgPersonalByIds(String ids);

    /**
     * 删除组织机构下属人物信息
     * 
     * @param id 组织机构下属人物ID
     * @return 结果
     */
    public int deleteOrgPersonalById(String id);

    /**
     * oldDelFlag comes before newDelFlag here; the organization-level methods take the new value
     * first.
     */
    public int updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    public int updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                   String oldDelFlag,
                                                                   String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    public int deleteBatchOrgPersonalBySourceId(String sourceId);

    /**
     * identifiers is a single String here, not an array.
     */
    public int deleteBatchOrgPersonalBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Returns a list rather than one record for the given pair.
     */
    public List<OrgPersonal> selectOrgPersonalListBySourceIdAndIdentifier(String sourceId, String identifier);
}
