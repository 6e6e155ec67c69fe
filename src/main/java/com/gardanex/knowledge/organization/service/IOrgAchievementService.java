package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgAchievement;

import java.util.Date;
import java.util.List;

/**
 * 组织机构成就Service接口
 * 
 *
 */
public interface IOrgAchievementService 
{
    /**
     * 查询组织机构成就
     * 
     * @param id 组织机构成就ID
     * @return 组织机构成就
     */
    public OrgAchievement selectOrgAchievementById(String id);

    /**
     * 查询组织机构成就列表
     * 
     * @param orgAchievement 组织机构成就
     * @return 组织机构成就集合
     */
    public List<OrgAchievement> selectOrgAchievementList(OrgAchievement orgAchievement);

    /**
     * 新增组织机构成就
     * 
     * @param orgAchievement 组织机构成就
     * @return 结果
     */
    public int insertOrgAchievement(OrgAchievement orgAchievement);

    /**
     * 修改组织机构成就
     * 
     * @param orgAchievement 组织机构成就
     * @return 结果
     */
    public int updateOrgAchievement(OrgAchievement orgAchievement);

    /**
     * 批量删除组织机构成就
     * 
     * @param ids 需要删除的组织机构成就ID
     * @return 结果
     */
    public int deleteOrgAchievementByIds(String ids);

    /**
     * 删除组织机构成就信息
     * 
     * @param id 组织机构成就ID
     * @return 结果
     */
    public int deleteOrgAchievementById(String id);

    /**
     * Moves the delete flag from oldDelFlag to newDelFlag for achievement rows under one source.
     * The updater and the time are stored.
     */
    public int updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, limited to a single identifier inside the source.
     */
    public int updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String
            identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all achievement rows belonging to the source.
     */
    public int deleteBatchOrgAchievementBySourceId(String sourceId);

    /**
     * Removes achievement rows of the source whose identifiers appear in the identifiers string.
     */
    public int deleteBatchOrgAchievementBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
