package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgNextRef;

import java.util.Date;
import java.util.List;

/**
 * 组织机构下一事件Service接口
 * 
 *
 */
public interface IOrgNextRefService 
{
    /**
     * 查询组织机构下一事件
     * 
     * @param rid 组织机构下一事件ID
     * @return 组织机构下一事件
     */
    public OrgNextRef selectOrgNextRefByRid(String rid);

    /**
     * 查询组织机构下一事件列表
     * 
     * @param orgNextRef 组织机构下一事件
     * @return 组织机构下一事件集合
     */
    public List<OrgNextRef> selectOrgNextRefList(OrgNextRef orgNextRef);

    /**
     * 新增组织机构下一事件
     * 
     * @param orgNextRef 组织机构下一事件
     * @return 结果
     */
    public int insertOrgNextRef(OrgNextRef orgNextRef);

    /**
     * 修改组织机构下一事件
     * 
     * @param orgNextRef 组织机构下一事件
     * @return 结果
     */
    public int updateOrgNextRef(OrgNextRef orgNextRef);

    /**
     * Rewrites the source name on next-relation rows matching sourceId and sourceType.
     */
    public int updateOrgNextRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
            String sourceName);

    /**
     * 批量删除组织机构下一事件
     * 
     * @param rids 需要删除的组织机构下一事件ID
     * @return 结果
     */
    public int deleteOrgNextRefByRids(String rids);

    /**
     * 删除组织机构下一事件信息
     * 
     * @param rid 组织机构下一事件ID
     * @return 结果
     */
    public int deleteOrgNextRefByRid(String rid);

    /**
     * Changes the delete flag of next-relation rows under one source, only where the flag equals
     * oldDelFlag.
     */
    public int updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                       String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all next-relation rows of the source.
     */
    public int deleteBatchOrgNextRefBySourceId(String sourceId);

    /**
     * Removes next-relation rows of the source listed in identifiers.
     */
    public int deleteBatchOrgNextRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
