package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.EventSource;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 卷册Mapper接口
 *
 */
public interface EventSourceMapper {
    /**
     * 查询卷册
     * @param rid 卷册主键
     * @return 卷册
     */
    EventSource selectEventSourceById(String rid);

    /**
     * 查询卷册列表
     *
     * @param eventSource 卷册
     * @return 卷册集合
     */
    List<EventSource> selectEventSourceList(EventSource eventSource);

    /**
     * Takes the same filter object as selectEventSourceList but runs its own statement, so the two
     * results need not match. It has no documented contract beyond its signature, so confirm the
     * mapped statement before reusing it.
     */
    List<EventSource> selectEventOtherSourceList(EventSource eventSource);

    /**
     * 新增卷册
     * @param eventSource
     * @return
     */
    int insertEventSource(EventSource eventSource);

    /**
     * 修改卷册
     * @param eventSource
     * @return
     */
    int updateEventSource(EventSource eventSource);

    /**
     * 根据 sourceId和sourceType更新
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    int updateEventSourceSourceNameBySourceIdAndSourceType(
            @Param("sourceName") String sourceName,
            @Param("sourceId") String sourceId,
            @Param("sourceType") String sourceType);

    /**
     * 删除卷册
     *
     * @param rid 卷册主键
     * @return 结果
     */
    int deleteEventSourceById(String rid);

    /**
     * 批量删除卷册
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventSourceByIds(String[] rids);

    /**
     * 根据来源标识 批量更新事件卷册信息的删除标识
     *
     * @param sourceId 来源标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventSourceDelFlagBySourceIdAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识和来源记录标识 批量更新事件卷册信息的删除标识
     *
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(
                @Param("sourceId") String sourceId,
                @Param("identifier") String identifier,
                @Param("delFlag") String delFlag,
                @Param("oldDelFlag") String oldDelFlag,
                @Param("updateBy") String updateBy,
                @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识 批量删除事件卷册信息
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    int deleteBatchEventSourceBySourceId(String sourceId);

    /**
     * 根据来源标识 和来源记录标识集合 批量删除事件卷册信息
     *
     * @param sourceId 来源标识
     * @param identifiers 来源记录标识集合
     * @return 结果
     */
    int deleteBatchEventSourceBySourceIdAndIdentifiers(
            @Param("sourceId") String sourceId,
            @Param("identifiers") String[] identifiers);
}
