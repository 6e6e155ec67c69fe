package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgEventRef;

import java.util.Date;
import java.util.List;

/**
 * 组织机构相关事件Service接口
 * 
 *
 */
public interface IOrgEventRefService 
{
    /**
     * 查询组织机构相关事件
     * 
     * @param rid 组织机构相关事件ID
     * @return 组织机构相关事件
     */
    public OrgEventRef selectOrgEventRefByRid(String rid);

    /**
     * 查询组织机构相关事件列表
     * 
     * @param orgEventRef 组织机构相关事件
     * @return 组织机构相关事件集合
     */
    public List<OrgEventRef> selectOrgEventRefList(OrgEventRef orgEventRef);

    /**
     * 新增组织机构相关事件
     * 
     * @param orgEventRef 组织机构相关事件
     * @return 结果
     */
    public int insertOrgEventRef(OrgEventRef orgEventRef);

    /**
     * 修改组织机构相关事件
     * 
     * @param orgEventRef 组织机构相关事件
     * @return 结果
     */
    public int updateOrgEventRef(OrgEventRef orgEventRef);

    /**
     * Rewrites the source name on event-relation rows matching sourceId and sourceType.
     */
    public int updateOrgEventRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
            String sourceName);

    /**
     * 批量删除组织机构相关事件
     * 
     * @param rids 需要删除的组织机构相关事件ID
     * @return 结果
     */
    public int deleteOrgEventRefByRids(String rids);

    /**
     * 删除组织机构相关事件信息
     * 
     * @param rid 组织机构相关事件ID
     * @return 结果
     */
    public int deleteOrgEventRefByRid(String rid);

    /**
     * Changes the delete flag of event-relation rows under one source, only where the flag equals
     * oldDelFlag.
     */
    public int updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                       String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all event-relation rows of the source.
     */
    public int deleteBatchOrgEventRefBySourceId(String sourceId);

    /**
     * Removes event-relation rows of the source listed in identifiers.
     */
    public int deleteBatchOrgEventRefBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
