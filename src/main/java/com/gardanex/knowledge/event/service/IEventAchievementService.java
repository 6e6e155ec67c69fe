package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventAchievement;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event achievements. It follows the same soft-delete and hard-delete pattern as
 * the other event child services.
 */
public interface IEventAchievementService {
    /**
     * 查询事件成就
     *
     * @param id 事件成就主键
     * @return 事件成就
     */
    EventAchievement selectEventAchievementById(String id);

    /**
     * 查询事件成就列表
     *
     * @param eventAchievement 事件成就
     * @return 事件成就集合
     */
    List<EventAchievement> selectEventAchievementList(EventAchievement eventAchievement);

    /**
     * 新增事件成就
     *
     * @param eventAchievement 事件成就
     * @return 结果
     */
    int insertEventAchievement(EventAchievement eventAchievement);

    /**
     * 修改事件成就
     *
     * @param eventAchievement 事件成就
     * @return 结果
     */
    int updateEventAchievement(EventAchievement eventAchievement);

    /**
     * 批量删除事件成就
     *
     * @param ids 需要删除的事件成就主键集合
     * @return 结果
     */
    int deleteEventAchievementByIds(String ids);

    /**
     * 删除事件成就信息
     *
     * @param id 事件成就主键
     * @return 结果
     */
    int deleteEventAchievementById(String id);

    /**
     * 批量作废事件成就信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件成就信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件成就信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventAchievementBySourceId(String sourceId);

    /**
     * 批量硬删除事件成就信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventAchievementBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
