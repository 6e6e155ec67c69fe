/*
 * Handles achievement records by passing each request to the mapper, with the same small steps as
 * the other organization services. Insert stamps the creation time and update stamps the update
 * time from DateUtils.getNowDate() before delegating. Text lists of ids or identifiers go through
 * Convert.toStrArray first. Batch delete-flag changes use the updater and time the caller passes
 * in. Each method hands back the mapper's result unchanged, so any exception from the mapper
 * reaches the caller.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构成就Service业务层处理
 */
@Service
public class OrgAchievementServiceImpl implements IOrgAchievementService
{
    /**
     * Single mapper through which every operation here reaches storage; Spring injects it into the
     * field.
     */
    @Autowired
    private OrgAchievementMapper orgAchievementMapper;

    @Override
    public OrgAchievement selectOrgAchievementById(String id)
    {
        return orgAchievementMapper.selectOrgAchievementById(id);
    }

    @Override
    public List<OrgAchievement> selectOrgAchievementList(OrgAchievement orgAchievement)
    {
        return orgAchievementMapper.selectOrgAchievementList(orgAchievement);
    }

    @Override
    public int insertOrgAchievement(OrgAchievement orgAchievement)
    {
        // Stamps only the creation time; the creator and the record's keys must be filled by the
        // caller beforehand.
        orgAchievement.setCreateTime(DateUtils.getNowDate());
        return orgAchievementMapper.insertOrgAchievement(orgAchievement);
    }

    @Override
    public int updateOrgAchievement(OrgAchievement orgAchievement)
    {
        // Any update time already on the entity is replaced; the updater is left as supplied.
        orgAchievement.setUpdateTime(DateUtils.getNowDate());
        return orgAchievementMapper.updateOrgAchievement(orgAchievement);
    }

    @Override
    public int deleteOrgAchievementByIds(String ids)
    {
        // Convert.toStrArray turns the ids text into an array, so several rows are removed in one
        // mapper call.
        return orgAchievementMapper.deleteOrgAchievementByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteOrgAchievementById(String id)
    {
        return orgAchievementMapper.deleteOrgAchievementById(id);
    }

    @Override
    public int updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Moves every record under the sourceId from oldDelFlag to newDelFlag. The updater and
        // time are passed through from the caller rather than stamped here.
        return orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(sourceId, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime)
    {
        // Same flag change as the previous method, but limited by the identifier too.
        return orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, oldDelFlag, newDelFlag, lastUpdateBy, lastUpdateTime);
    }

    @Override
    public int deleteBatchOrgAchievementBySourceId(String sourceId)
    {
        return orgAchievementMapper.deleteBatchOrgAchievementBySourceId(sourceId);
    }

    @Override
    public int deleteBatchOrgAchievementBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // Converts the identifiers text to an array before delegating, matching the input form
        // used by deleteOrgAchievementByIds.
        return orgAchievementMapper.deleteBatchOrgAchievementBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
