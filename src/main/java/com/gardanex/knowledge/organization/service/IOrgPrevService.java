package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgPrev;

import java.util.Date;
import java.util.List;

/**
 * 组织机构上一事件Service接口
 * 
 *
 */
public interface IOrgPrevService 
{
    /**
     * 查询组织机构上一事件
     * 
     * @param id 组织机构上一事件ID
     * @return 组织机构上一事件
     */
    public OrgPrev selectOrgPrevById(String id);

    /**
     * 查询组织机构上一事件列表
     * 
     * @param orgPrev 组织机构上一事件
     * @return 组织机构上一事件集合
     */
    public List<OrgPrev> selectOrgPrevList(OrgPrev orgPrev);

    /**
     * 新增组织机构上一事件
     * 
     * @param orgPrev 组织机构上一事件
     * @return 结果
     */
    public int insertOrgPrev(OrgPrev orgPrev);

    /**
     * 修改组织机构上一事件
     * 
     * @param orgPrev 组织机构上一事件
     * @return 结果
     */
    public int updateOrgPrev(OrgPrev orgPrev);

    /**
     * Rewrites the source name on previous rows matching sourceId and sourceType.
     */
    public int updateOrgPrevRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
                                                                  String sourceName);

    /**
     * 批量删除组织机构上一事件
     * 
     * @param ids 需要删除的组织机构上一事件ID
     * @return 结果
     */
    public int deleteOrgPrevByIds(String ids);

    /**
     * 删除组织机构上一事件信息
     * 
     * @param id 组织机构上一事件ID
     * @return 结果
     */
    public int deleteOrgPrevById(String id);

    /**
     * Changes the delete flag of previous rows under one source, only where the flag equals
     * oldDelFlag.
     */
    public int updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Takes only sourceId, identifier and oldDelFlag. It has no new flag, updater or time.
     */
    public int updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                   String oldDelFlag);

    /**
     * Removes all previous rows of the source.
     */
    public int deleteBatchOrgPrevBySourceId(String sourceId);

    /**
     * Removes previous rows of the source listed in identifiers.
     */
    public int deleteBatchOrgPrevBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Lists previous rows for one identifier within a source.
     */
    public List<OrgPrev> selectOrgPrevListBySourceIdAndIdentifier(String sourceId, String identifier);
}
