package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgNext;

import java.util.Date;
import java.util.List;

/**
 * 组织机构下一事件Service接口
 * 
 *
 */
public interface IOrgNextService 
{
    /**
     * 查询组织机构下一事件
     * 
     * @param id 组织机构下一事件ID
     * @return 组织机构下一事件
     */
    public OrgNext selectOrgNextById(String id);

    /**
     * 查询组织机构下一事件列表
     * 
     * @param orgNext 组织机构下一事件
     * @return 组织机构下一事件集合
     */
    public List<OrgNext> selectOrgNextList(OrgNext orgNext);

    /**
     * 新增组织机构下一事件
     * 
     * @param orgNext 组织机构下一事件
     * @return 结果
     */
    public int insertOrgNext(OrgNext orgNext);

    /**
     * 修改组织机构下一事件
     * 
     * @param orgNext 组织机构下一事件
     * @return 结果
     */
    public int updateOrgNext(OrgNext orgNext);

    /**
     * Rewrites the source name on next rows matching sourceId and sourceType.
     */
    public int updateOrgNextRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
                                                                 String sourceName);

    /**
     * 批量删除组织机构下一事件
     * 
     * @param ids 需要删除的组织机构下一事件ID
     * @return 结果
     */
    public int deleteOrgNextByIds(String ids);

    /**
     * 删除组织机构下一事件信息
     * 
     * @param id 组织机构下一事件ID
     * @return 结果
     */
    public int deleteOrgNextById(String id);

    /**
     * Changes the delete flag of next rows under one source, only where the flag equals
     * oldDelFlag. The updater and the time are recorded.
     */
    public int updateBatchOrgNextDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                   String oldDelFlag,
                                                                   String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all next rows of the source.
     */
    public int deleteBatchOrgNextBySourceId(String sourceId);

    /**
     * Removes next rows of the source listed in identifiers.
     */
    public int deleteBatchOrgNextBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Lists next rows for one identifier within a source.
     */
    public List<OrgNext> selectOrgNextListBySourceIdAndIdentifier(String sourceId, String identifier);
}
