package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgPrevRef;

import java.util.Date;
import java.util.List;

/**
 * 组织机构上一事件Service接口
 * 
 *
 */
public interface IOrgPrevRefService 
{
    /**
     * 查询组织机构上一事件
     * 
     * @param rid 组织机构上一事件ID
     * @return 组织机构上一事件
     */
    public OrgPrevRef selectOrgPrevRefByRid(String rid);

    /**
     * 查询组织机构上一事件列表
     * 
     * @param orgPrevRef 组织机构上一事件
     * @return 组织机构上一事件集合
     */
    public List<OrgPrevRef> selectOrgPrevRefList(OrgPrevRef orgPrevRef);

    /**
     * 新增组织机构上一事件
     * 
     * @param orgPrevRef 组织机构上一事件
     * @return 结果
     */
    public int insertOrgPrevRef(OrgPrevRef orgPrevRef);

    /**
     * 修改组织机构上一事件
     * 
     * @param orgPrevRef 组织机构上一事件
     * @return 结果
     */
    public int updateOrgPrevRef(OrgPrevRef orgPrevRef);

    /**
     * Rewrites the source name on previous-relation rows matching sourceId and sourceType.
     */
    public int updateOrgPrevRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
            String sourceName);

    /**
     * 批量删除组织机构上一事件
     * 
     * @param rids 需要删除的组织机构上一事件ID
     * @return 结果
     */
    public int deleteOrgPrevRefByRids(String rids);

    /**
     * 删除组织机构上一事件信息
     * 
     * @param rid 组织机构上一事件ID
     * @return 结果
     */
    public int deleteOrgPrevRefByRid(String rid);

    /**
     * Changes the delete flag of previous-relation rows under one source, only where the flag
     * equals oldDelFlag.
     */
    public int updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Takes only sourceId, identifier and oldDelFlag. It has no new flag, updater or time, unlike the
     * source-wide variant.
     */
    public int updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                       String oldDelFlag);

    /**
     * Removes all previous-relation rows of the source.
     */
    public int deleteBatchOrgPrevRefBySourceId(String sourceId);

    /**
     * Removes previous-relation rows of the source listed in identifiers.
     */
    public int deleteBatchOrgPrevRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
