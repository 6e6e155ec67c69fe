package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventPersonal;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 个体Mapper接口
 *
 */
public interface EventPersonalMapper {
    /**
     * 查询个体
     *
     * @param rid 个体主键
     * @return 个体
     */
    EventPersonal selectEventPersonalById(String rid);

    /**
     * 查询个体列表
     * @param eventPersonal
     * @return
     */
    List<EventPersonal> selectEventPersonalList(EventPersonal eventPersonal);

    /**
     * 新增个体
     * @param eventPersonal
     * @return
     */
    int insertEventPersonal(EventPersonal eventPersonal);

    /**
     * 修改个体
     * @param eventPersonal
     * @return
     */
    int updateEventPersonal(EventPersonal eventPersonal);

    /**
     * 根据 sourceId和sourceType更新
     * @param refSourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    int updateEventPersonalRefSourceNameBySourceIdAndSourceType(
                @Param("refSourceName") String refSourceName,
                @Param("sourceId") String sourceId,
                @Param("sourceType") String sourceType);

    /**
     * 删除个体
     *
     * @param rid 个体主键
     * @return 结果
     */
    int deleteEventPersonalById(String rid);

    /**
     * 批量删除个体
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventPersonalByIds(String[] rids);

    /**
     * 根据来源标识 批量更新个体信息的删除标识
     *
     * @param sourceId 来源标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识和来源记录标识 批量更新个体信息的删除标识
     *
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("identifier") String identifier,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识 批量删除个体信息
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    int deleteBatchEventPersonalBySourceId(String sourceId);

    /**
     * 根据来源标识 和来源记录标识集合 批量删除个体信息
     *
     * @param sourceId 来源标识
     * @param identifiers 来源记录标识集合
     * @return 结果
     */
    int deleteBatchEventPersonalBySourceIdAndIdentifiers(
                @Param("sourceId") String sourceId,
                @Param("identifiers") String[] identifiers);

    /**
     * 根据基础文献id查询个体
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    List<EventPersonal> selectEventPersonalListBySourceId(
                @Param("sourceId") String sourceId);

    /**
     * 根据基础文献id查询个体
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    List<EventPersonal> selectEventPersonalListBySourceId2(
                @Param("sourceId") String sourceId);

    /**
     * 根据基础文献id和 标识号查询个体
     *
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @return 结果
     */
    List<EventPersonal> selectEventPersonalListBySourceIdAndIdentifier(
                @Param("sourceId") String sourceId,
                @Param("identifier") String identifier);
}
