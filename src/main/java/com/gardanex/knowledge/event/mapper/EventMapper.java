package com.gardanex.knowledge.event.mapper;

import com.gardanex.knowledge.event.domain.Event;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 事件 -> 事件Mapper接口
 *
 */
public interface EventMapper {
    /**
     * 查询事件
     *
     * @param rid 事件主键
     * @return 事件
     */
    Event selectEventById(String rid);

    /**
     * sourceId + identifier 事件信息
     * @param sourceId
     * @param identifier
     * @return
     */
    Event selectEventBySourceIdAndIdentifier(
            @Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Takes the same sourceId and identifier key as selectEventBySourceIdAndIdentifier. The two
     * differ only in their mapped statements, so check both before changing either one.
     */
    Event selectEventBySourceIdAndIdentifier2(
            @Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询事件列表
     *
     * @param event 事件
     * @return 事件集合
     */
    List<Event> selectEventList(Event event);
    /**
     * 用于细粒度 查询事件列表
     * @param event
     * @return
     */
    List<Event> selectEventListForGranularityDetail(Event event);

    /**
     * 新增事件
     *
     * @param event 事件
     * @return 结果
     */
    int insertEvent(Event event);

    /**
     * 修改事件
     *
     * @param event 事件
     * @return 结果
     */
    int updateEvent(Event event);
    /**
     * 根据 sourceId和sourceType更新
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    int updateEventSourceNameBySourceIdAndSourceType(
            @Param("sourceName") String sourceName,
            @Param("sourceId") String sourceId,
            @Param("sourceType") String sourceType);

    /**
     * 删除事件
     *
     * @param rid 事件主键
     * @return 结果
     */
    int deleteEventById(String rid);

    /**
     * 批量删除事件
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventByIds(String[] rids);

    /**
     * 资源事件统计数
     *
     * @param sourceId
     * @return
     */
    int selectEventListCount(String sourceId);

    /**
     * 统计事件类型条数
     *
     * @return
     */
    List<Map<String, Object>> selectEventTypeTimesCountAll();

    /**
     * 根据来源标识 查询个数
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    int selectCountBySourceId(String sourceId);

    /**
     * 根据来源标识 查询事件信息最大的记录标识
     *
     * @param sourceId 来源标识
     * @return 结果
     */
    String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 事件列表登记类型数据统计 （发布和未发布区分）
     *
     * @return
     */
    int selectEventCount();

    /**
     * 根据来源标识 批量更新事件信息的删除标识
     *
     * @param sourceId 来源标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventDelFlagBySourceIdAndDelFlag(
            @Param("sourceId") String sourceId,
            @Param("delFlag") String delFlag,
            @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy,
            @Param("updateTime") Date updateTime);

    /**
     * 根据资源标识，修改发布状态
     *
     * @param sourceId
     * @param isRelease
     * @return
     */
    int updateBatchEventIsReleaseBySourceId(
            @Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 根据来源标识和来源记录标识 批量更新事件信息的删除标识
     *
     * @param sourceId 来源标识
     * @param identifier 来源记录标识
     * @param delFlag 待更新的删除标识
     * @param oldDelFlag 待更新的记录 原删除类型
     * @param updateBy 需要修改的人员
     * @param updateTime 需要修改的时间
     * @return
     */
    int updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier,
            @Param("delFlag") String delFlag,
            @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy,
            @Param("updateTime") Date updateTime);

    /**
     * 根据来源标识 批量删除事件信息
     *
     * @param sourceId 来源标识
     * @return
     */
    int deleteBatchEventBySourceId(String sourceId);

    /**
     * 根据来源标识 和来源记录标识集合 批量删除事件信息
     *
     * @param sourceId 来源标识
     * @param identifiers 来源记录标识集合
     * @return
     */
    int deleteBatchEventBySourceIdAndIdentifiers(
            @Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * Sets isRelease for events under one sourceId and identifier. The value follows the EventDto
     * codes, 0 for on shelf and 1 for off shelf. Returns the number of rows changed, and 0 means
     * nothing matched.
     */
    int updateEventIsReleaseBySourceIdAndNewspaperIdentifier(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier,
            @Param("isRelease") String isRelease);

    /**
     * Same parameters and return as the newspaper variant. Which rows count as matching the
     * identifier is defined by this statement alone, so pick the variant that fits the source
     * kind.
     */
    int updateEventIsReleaseBySourceIdAndLiteratureIdentifier(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier,
            @Param("isRelease") String isRelease);

    /**
     * Third variant with the same signature. Passing the wrong variant's identifier type can match
     * no rows, and the call still completes and returns 0.
     */
    int updateEventIsReleaseBySourceIdAndBookIdentifier(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier,
            @Param("isRelease") String isRelease);
}
