package com.gardanex.knowledge.event.mapper;

import com.gardanex.common.core.domain.CountBo;
import com.gardanex.knowledge.event.domain.EventTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface EventTempMapper {
    /**
     * 查询英雄榜临时事件
     *
     * @param id 英雄榜临时事件主键
     * @return 英雄榜临时事件
     */
    EventTemp selectEventTempById(String id);

    /**
     * 查询英雄榜临时事件列表
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTempList(EventTemp eventTemp);

    /**
     * 查询英雄榜临时事件列表
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTempListForAdmin(EventTemp eventTemp);

    /**
     * 新增英雄榜临时事件
     *
     * @param eventTemp 英雄榜临时事件
     * @return 结果
     */
    int insertEventTemp(EventTemp eventTemp);

    /**
     * 修改英雄榜临时事件
     *
     * @param eventTemp 英雄榜临时事件
     * @return 结果
     */
    int updateEventTemp(EventTemp eventTemp);

    /**
     * 根据业务标识、业务标识类型，更新英雄榜临时事件业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除英雄榜临时事件
     *
     * @param id 英雄榜临时事件主键
     * @return 结果
     */
    int deleteEventTempById(String id);

    /**
     * 批量删除英雄榜临时事件
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteEventTempByIds(String[] ids);

    /**
     * 发布时相同事件数量
     * @param eventTemp
     * @return
     */
    int selectCountByEventTemp(EventTemp eventTemp);

    /**
     * 按照业务分类统计
     * @return List
     */
    List<Map<String, Object>> selectEventTempStatisticsByType();

    /**
     * 查询英雄榜临时事件
     *
     * @return 英雄榜临时事件
     */
    EventTemp selectEventTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询英雄榜临时事件
     *
     * @return 英雄榜临时事件
     */
    EventTemp selectEventTempBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询所有事件地点
     * @return List<EventTemp> 集合
     */
    List<String> selectEventTempAllPlace();

    /**
     * 查询英雄榜临时事件列表
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTemps(EventTemp eventTemp);

    /**
     * Takes the whole EventTemp as the filter object. The result is a list of plain strings, not
     * entities, so callers get no ids back.
     */
    List<String> eventTypeEcho(EventTemp event);

    /**
     * Returns one row as a map keyed by column names from the SQL. Callers must read the max and
     * min values using exactly those keys, and get null values if the table has no rows.
     */
    Map<String, Object> selectMaxAndMinTime();

    /**
     * The year is passed as a String and compared in SQL. It returns a boxed Integer, so callers
     * should not unbox it before checking for null.
     */
    Integer selectCountByTime(@Param("year") String year);

    /**
     * The keyword sits alongside the year as a second filter. Rows come back as column-keyed maps
     * rather than EventTemp objects.
     */
    List<Map<String, Object>> selectEventListByTime(@Param("year") String year, @Param("keyword") String keyword);

    /**
     * Uses the same EventTemp filter style as the other list queries, but runs a separate
     * statement for the home view.
     */
    List<EventTemp> selectEventTempListHome(EventTemp eventTemp);

    /**
     * 批量更新英雄榜临时事件del_flag
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param oldDelFlag oldDelFlag作为条件
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量更新英雄榜临时事件is_release
     *
     * @param sourceId 业务标识
     * @param isRelease 是否发布到知识库
     * @return int
     */
    int updateBatchEventTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 批量更新英雄榜临时事件删除标志位
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param oldDelFlag oldDelFlag作为条件
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量硬删除英雄榜临时事件
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventTempBySourceId(String sourceId);

    /**
     * 批量硬删除英雄榜临时事件
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventTempBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * list this source event
     * @param sourceId
     * @param identifiers
     * @return
     */
    List<EventTemp>selectEventTempListByIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers,@Param("searchText") String searchText);

    /**
     * 历史浏览数
     */
    List<EventTemp> selectEventTempListByViewsOrder(@Param("index")Integer index);

    /**
     * Each CountBo pairs a grouping value with its count. How the grouping is done is decided by
     * the SQL statement.
     */
    List<CountBo> selectEventTypes();

    /**
     * Same CountBo shape as selectEventTypes, but grouped by time instead of type.
     */
    List<CountBo> selectEventTimes();

    /**
     * Must receive the same filter arguments as selectEvents so the total matches the paged list.
     * Simple and traditional variants are passed as separate parameters.
     */
    Long total(@Param("chiEventName") String chiEventName, @Param("chiEventNameSimple") String chiEventNameSimple, @Param("chiEventNameTraditional") String chiEventNameTraditional, @Param("sourceName") String sourceName, @Param("sourceNameSimple") String sourceNameSimple, @Param("sourceNameTraditional") String sourceNameTraditional, @Param("description") String description, @Param("type") String type, @Param("time") String time, @Param("place") String place, @Param("clickPlace") String clickPlace, @Param("placeSimple") String placeSimple, @Param("placeTraditional") String placeTraditional, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * start and rows are a page offset and size. For example, start 20 and rows 10 returns the
     * third page of ten. Keep the filters identical to total.
     */
    List<EventTemp>selectEvents(@Param("chiEventName") String chiEventName, @Param("chiEventNameSimple") String chiEventNameSimple, @Param("chiEventNameTraditional") String chiEventNameTraditional, @Param("sourceName") String sourceName, @Param("sourceNameSimple") String sourceNameSimple, @Param("sourceNameTraditional") String sourceNameTraditional, @Param("description") String description, @Param("type") String type, @Param("time") String time, @Param("place") String place, @Param("clickPlace") String clickPlace, @Param("placeSimple") String placeSimple, @Param("placeTraditional") String placeTraditional, @Param("startTime") String startTime, @Param("endTime") String endTime,@Param("start") Integer start,@Param("rows") Integer rows);

    /**
     * Uses a narrower filter set than selectEvents, with no simple, traditional or clickPlace
     * variants. Its results can therefore include rows the list query would exclude.
     */
    List<String> eventTypeEchoGT(@Param("chiEventName") String chiEventName, @Param("sourceName") String sourceName, @Param("description") String description, @Param("type") String type, @Param("time") String time, @Param("place") String place, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * Uses a raw Map with no key types. Callers must cast values according to the SQL column
     * names.
     */
    List<Map> timeEcho2(@Param("chiEventName") String chiEventName, @Param("sourceName") String sourceName, @Param("description") String description, @Param("type") String type, @Param("time") String time, @Param("place") String place, @Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * 查询英雄榜临时事件列表
     *
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectNewspaperEventKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 更新英雄榜临时事件发布标志位
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param isRelease 是否发布到知识库
     * @return 结果
     */
    int updateEventTempIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);

    /**
     * 查询英雄榜临时事件列表
     *
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectLiteratureEventKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 更新英雄榜临时事件发布标志位
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param isRelease 是否发布到知识库
     * @return 结果
     */
    int updateEventTempIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);

    /**
     * 查询英雄榜临时事件列表
     *
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectBookEventKnowledgeList(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 更新英雄榜临时事件发布标志位
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param isRelease 是否发布到知识库
     * @return 结果
     */
    int updateEventTempIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);

    /**
     * 根据业务标识查询数量
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @return int
     */
    int selectEventTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * 查询英雄榜临时事件列表
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTempSuggestList(EventTemp eventTemp);

    /**
     * 根据业务标识、业务主键标识查询英雄榜临时事件
     *
     * @return 英雄榜临时事件
     */
    List<EventTemp> selectEventTempListBySourceIdAndPersonalIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询发布的过的事件数量
     *
     * @param sourceId 业务主键id
     * @param identifier 业务主键标识
     * @return int
     */
    int selectEventTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Excludes the given identifier within one sourceId, and returns maps instead of entities.
     */
    List<Map<String, Object>> selectEventTempBySourceIdAndNotIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
