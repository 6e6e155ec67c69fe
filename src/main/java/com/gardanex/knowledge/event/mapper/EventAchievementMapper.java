package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventAchievement;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 事件成果Mapper接口
 *
 */
public interface EventAchievementMapper {
    /**
     * 查询事件成果
     *
     * @param rid 事件成果主键
     * @return 事件成果
     */
    EventAchievement selectEventAchievementById(String rid);

    /**
     * 查询事件成果列表
     *
     * @param eventAchievement 事件成果
     * @return 事件成果集合
     */
    List<EventAchievement> selectEventAchievementList(EventAchievement eventAchievement);

    /**
     * 新增事件成果
     *
     * @param eventAchievement 事件成果
     * @return 结果
     */
    int insertEventAchievement(EventAchievement eventAchievement);

    /**
     * 修改事件成果
     *
     * @param eventAchievement 事件成果
     * @return 结果
     */
    int updateEventAchievement(EventAchievement eventAchievement);

    /**
     * 删除事件成果
     *
     * @param rid 事件成果主键
     * @return 结果
     */
    int deleteEventAchievementById(String rid);

    /**
     * 批量删除事件成果
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventAchievementByIds(String[] rids);

    /**
     * 根据来源标识 批量更新事件成果信息的删除标识
     *
     * @param sourceId   来源标识
     * @param delFlag    待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy   需要修改的人员
     * @param updateTime 需要修改的时间
     * @return 结果
     */
    int updateBatchEventAchievementDelFlagBySourceIdAndDelFlag(
               @Param("sourceId") String sourceId,
               @Param("delFlag") String delFlag,
               @Param("oldDelFlag") String oldDelFlag,
               @Param("updateBy") String updateBy,
               @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识和来源记录标识 批量更新事件成果信息的删除标识
     *
     * @param sourceId   来源标识
     * @param identifier 来源记录标识
     * @param delFlag    待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy   需要修改的人员
     * @param updateTime 需要修改的时间
     * @return 结果
     */
    int updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(
               @Param("sourceId") String sourceId,
               @Param("identifier") String identifier,
               @Param("delFlag") String delFlag,
               @Param("oldDelFlag") String oldDelFlag,
               @Param("updateBy") String updateBy,
               @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识 批量删除事件成果信息
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    int deleteBatchEventAchievementBySourceId(String sourceId);

    /**
     * 根据来源标识 和来源记录标识集合 批量删除事件成果信息
     *
     * @param sourceId    来源标识
     * @param identifiers 来源记录标识集合
     * @return 结果
     */
    int deleteBatchEventAchievementBySourceIdAndIdentifiers(
               @Param("sourceId") String sourceId,
               @Param("identifiers") String[] identifiers);

    /**
     * 根据基础文献id查询事件成果
     * @param sourceId
     * @return
     */
    List<EventAchievement> selectEventAchievementListBySourceId(@Param("sourceId") String sourceId);
}
