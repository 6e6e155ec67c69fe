package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgPersonalRef;

import java.util.Date;
import java.util.List;

/**
 * 组织机构下属人物关系Service接口
 * 
 *
 */
public interface IOrgPersonalRefService 
{
    /**
     * 查询组织机构下属人物关系
     * 
     * @param rid 组织机构下属人物关系ID
     * @return 组织机构下属人物关系
     */
    public OrgPersonalRef selectOrgPersonalRefByRid(String rid);

    /**
     * 查询组织机构下属人物关系列表
     * 
     * @param orgPersonalRef 组织机构下属人物关系
     * @return 组织机构下属人物关系集合
     */
    public List<OrgPersonalRef> selectOrgPersonalRefList(OrgPersonalRef orgPersonalRef);

    /**
     * 新增组织机构下属人物关系
     * 
     * @param orgPersonalRef 组织机构下属人物关系
     * @return 结果
     */
    public int insertOrgPersonalRef(OrgPersonalRef orgPersonalRef);

    /**
     * 修改组织机构下属人物关系
     * 
     * @param orgPersonalRef 组织机构下属人物关系
     * @return 结果
     */
    public int updateOrgPersonalRef(OrgPersonalRef orgPersonalRef);

    /**
     * Rewrites the source name on person-relation rows matching sourceId and sourceType.
     */
    public int updateOrgPersonalRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
            String sourceName);

    /**
     * 批量删除组织机构下属人物关系
     * 
     * @param rids 需要删除的组织机构下属人物关系ID
     * @return 结果
     */
    public int deleteOrgPersonalRefByRids(String rids);

    /**
     * 删除组织机构下属人物关系信息
     * 
     * @param rid 组织机构下属人物关系ID
     * @return 结果
     */
    public int deleteOrgPersonalRefByRid(String rid);

    /**
     * Changes the delete flag of person-relation rows under one source, only where the flag equals
     * oldDelFlag. The updater and the time are recorded.
     */
    public int updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                           String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all person-relation rows of the source.
     */
    public int deleteBatchOrgPersonalRefBySourceId(String sourceId);

    /**
     * Removes person-relation rows of the source listed in identifiers.
     */
    public int deleteBatchOrgPersonalRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
