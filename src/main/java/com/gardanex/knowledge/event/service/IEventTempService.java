package com.gardanex.knowledge.event.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.knowledge.event.domain.EventTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service layer over EventTempMapper. Merge operations return an AjaxResult instead of counts, so
 * their failures are reported in the result rather than as a row number.
 */
public interface IEventTempService {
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
     * 添加回显事件合并信息
     */
    AjaxResult getEventMergeInfo(List<String> rids);
    /**
     * 事件合并
     */
    AjaxResult eventMerge(Map map);
    /**
     * 查询英雄榜时间粒度详情列表
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventGroupDetailTempList(EventTemp eventTemp);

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
    int updateEventTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * 批量删除英雄榜临时事件
     *
     * @param ids 需要删除的英雄榜临时事件主键集合
     * @return 结果
     */
    int deleteEventTempByIds(String ids);

    /**
     * 删除英雄榜临时事件信息
     *
     * @param id 英雄榜临时事件主键
     * @return 结果
     */
    int deleteEventTempById(String id);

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
     * @param identifier 标识
     * @return 英雄榜临时事件
     */
    EventTemp selectEventTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 查询英雄榜临时事件
     *
     * @param identifier 标识
     * @return 英雄榜临时事件
     */
    EventTemp selectEventTempBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询所有事件地点
     * @return List<EventTemp> 集合
     */
    List<String> selectEventTempAllPlace();

    /**
     * 查询英雄榜临时事件列表
     *
     * @param event 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTemps(EventTemp event);

    /**
     * Delegates to the mapper's statement of the same name, with the whole EventTemp as the
     * filter.
     */
    List<String> eventTypeEcho(EventTemp event);

    /**
     * Returns the mapper's column-keyed map unchanged in shape.
     */
    Map<String, Object> selectMaxAndMinTime();

    /**
     * The year is a String. The result is a boxed Integer that may be null.
     */
    Integer selectCountByTime(String year);

    /**
     * Takes the year and keyword as separate filters and returns rows as maps.
     */
    List<Map<String, Object>> selectEventListByTime(String year, String keyword);

    /**
     * 查询英雄榜临时事件列表(展示首页)
     *
     * @param eventTemp 英雄榜临时事件
     * @return 英雄榜临时事件集合
     */
    List<EventTemp> selectEventTempListHome(EventTemp eventTemp);

    /**
     * 批量作废英雄榜临时事件信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventTempDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废英雄榜临时事件信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除英雄榜临时事件信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventTempBySourceId(String sourceId);

    /**
     * 批量硬删除英雄榜临时事件信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventTempBySourceIdAndIdentifiers(String sourceId,String identifiers);

    /**
     * list this source event
     * @param sourceId
     * @param identifiers
     * @return
     */
    List<EventTemp>selectEventTempListByIdentifiers(String sourceId,String[] identifiers,String searchText);

    /**
     * 历史浏览数
     */
    List<EventTemp> selectEventTempListByViewsOrder(Integer index);

    /**
     * Each CountBo is a type paired with its count.
     */
    List<CountBo> selectEventTypes();

    /**
     * Each CountBo is a time value paired with its count.
     */
    List<CountBo> selectEventTimes();

    /**
     * Pass the same filters as selectEvents, otherwise the page count will not match the listed
     * rows.
     */
    Long total(String chiEventName, String chiEventNameSimple, String chiEventNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String type, String time, String place, String clickPlace, String placeSimple, String placeTraditional, String startTime, String endTime);

    /**
     * start is the row offset and rows is the page size. For example, page 3 with 10 per page
     * gives start 20 and rows 10.
     */
    List<EventTemp>selectEvents(String chiEventName, String chiEventNameSimple, String chiEventNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String type, String time, String place, String clickPlace, String placeSimple, String placeTraditional, String startTime, String endTime,Integer start,Integer rows);

    /**
     * Uses a smaller filter set than selectEvents, so its results may cover rows the list does not
     * show.
     */
    List<String> eventTypeEchoGT(String chiEventName, String sourceName, String description, String type, String time, String place, String startTime, String endTime);

    /**
     * Uses raw maps, so value types depend on the SQL columns.
     */
    List<Map> timeEcho2(String chiEventName, String sourceName, String description, String type, String time, String place, String startTime, String endTime);

    /**
     * 查询英雄榜临时事件列表(查询推荐事件)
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
    List<EventTemp> selectEventTempListBySourceIdAndPersonalIdentifier(String sourceId, String identifier);

}
