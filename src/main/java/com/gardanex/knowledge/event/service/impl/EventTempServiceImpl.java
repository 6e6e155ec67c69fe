/*
 * Spring service for event records kept in the temp event table, mostly passing each call straight
 * to EventTempMapper. Two methods do real work and are meant to be used in turn. getEventMergeInfo
 * loads several records and their child rows (abbreviations, places, descriptions, people,
 * achievements), all found by identifier, and returns them as lists for a caller to choose from.
 * eventMerge takes the chosen values back and builds a new main Event and EventTemp under a
 * freshly generated source id and identifier. It writes child rows under that identifier, marks
 * each source record as merged and logs one EventMerge row per source, all inside one transaction.
 */
package com.gardanex.knowledge.event.service.impl;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventMerge;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventMergeMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.utils.MergeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 事件表 服务层实现
 */
@Service
public class EventTempServiceImpl implements IEventTempService
{
    /**
     * Main mapper for the temp event table; every pass-through method below and both merge methods
     * use it.
     */
    @Autowired
    private EventTempMapper eventTempMapper;

    /**
     * Used only by selectEventGroupDetailTempList to list the members of a group.
     */
    @Resource
    private GroupRelationMapper groupRelationMapper;

    /**
     * Achievement rows are read in getEventMergeInfo and written in eventMerge, keyed by
     * identifier.
     */
    @Autowired
    private EventAchievementMapper eventAchievementMapper;
    /**
     * Abbreviation rows, read and written the same way as achievements.
     */
    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;
    /**
     * Description rows, read and written the same way as achievements.
     */
    @Autowired
    private EventDesMapper eventDesMapper;
    /**
     * Writes the main Event row in eventMerge and re-reads each source Event by source id and
     * identifier to flag it as merged.
     */
    @Autowired
    private EventMapper eventMapper;
    /**
     * Receives one link row per source record merged in eventMerge.
     */
    @Autowired
    private EventMergeMapper eventMergeMapper;
    /**
     * Related-person rows; getEventMergeInfo returns them whole, and eventMerge copies their name
     * and description onto new rows.
     */
    @Autowired
    private EventPersonalMapper eventPersonalMapper;
    /**
     * Place rows; getEventMergeInfo returns each one's place value wrapped in a map.
     */
    @Autowired
    private EventPlaceMapper eventPlaceMapper;

    /**
     * Used only in eventMerge, to run a raw SQL query for the largest existing identifier with a
     * given prefix.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 查询事件
     *
     * @param rid 事件ID
     * @return 事件
     */
    @Override
    public EventTemp selectEventTempById(String rid)
    {
        // Looks up by the rid primary key; whatever the mapper returns, including null, goes back
        // unchanged.
        return eventTempMapper.selectEventTempById(rid);
    }

    /**
     * 查询事件列表
     *
     * @param eventTemp 事件
     * @return 事件
     */
    @Override
    public List<EventTemp> selectEventTempList(EventTemp eventTemp)
    {
        return eventTempMapper.selectEventTempList(eventTemp);
    }

    @Override
    public List<EventTemp> selectEventTempListForAdmin(EventTemp eventTemp) {
        // Separate mapper query from selectEventTempList; this method only forwards the filter
        // object.
        return eventTempMapper.selectEventTempListForAdmin(eventTemp);
    }

    @Override
    public AjaxResult getEventMergeInfo(List<String> ids) {
        List<EventTemp> tempList = new ArrayList<>();
        // Each id is looked up one by one; there is no de-duplication, so a repeated id adds its
        // record and child rows twice.
        for (String id : ids) {
            EventTemp eventTemp = eventTempMapper.selectEventTempById(id);
            // The first id that finds no record stops the method with an error, so no partial
            // preview is ever returned.
            if (null != eventTemp) {
                tempList.add(eventTemp);
            } else {
                return AjaxResult.error("获取实体信息异常");
            }
        }
        if (tempList.size() != ids.size()) {
            return AjaxResult.error("实体数量获取异常");
        } else {
            // Raw map returned as the success payload; its keys are set together after the loop.
            Map map = new HashMap();
            List<String> ridList = new ArrayList<>();
            List<String> engNameList = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            List<String> abbrNameList = new ArrayList<>();
            List<Map> addressList = new ArrayList<>();
            List<Map> startEndTimeList = new ArrayList<>();
            List<String> typeList = new ArrayList<>();
            List<Map> descriptionList = new ArrayList<>();
            List<EventPersonal> personalList = new ArrayList<>();
            List<Map> achievementList = new ArrayList<>();

            //获取rid和中英文名称
            for (EventTemp temp : tempList) {
                //根据identifier获取其他信息
                String identifier = temp.getIdentifier();
                // Every record adds its rid, so ridList has the same count and order as the input
                // ids.
                ridList.add(temp.getRid());
                // Blank names are skipped, so nameList and engNameList can be shorter than
                // ridList. For example, three records with one blank English name give two English
                // names.
                if (StringUtils.isNotBlank(temp.getChiEventName())) {
                    nameList.add(temp.getChiEventName());
                }
                if (StringUtils.isNotBlank(temp.getEngEventName())) {
                    engNameList.add(temp.getEngEventName());
                }
                //查询中文缩写信息
                EventAbbreviate abbreviate = new EventAbbreviate();
                // Child rows are matched on identifier alone; source id is not part of the filter.
                abbreviate.setIdentifier(identifier);
                List<EventAbbreviate> eventAbbreviateList = eventAbbreviateMapper.selectEventAbbreviateList(abbreviate);
                if (eventAbbreviateList != null && eventAbbreviateList.size() > 0) {
                    for (EventAbbreviate eventAbbreviate : eventAbbreviateList) {
                        abbrNameList.add(eventAbbreviate.getAbbreviatedEventName());
                    }
                }
                //查询地址信息
                EventPlace place = new EventPlace();
                place.setIdentifier(identifier);
                List<EventPlace> eventPlaceList = eventPlaceMapper.selectEventPlaceList(place);
                if (eventPlaceList != null && eventPlaceList.size() > 0) {
                    for (EventPlace eventPlace : eventPlaceList) {
                        // Each place is wrapped in a one-key map under "address", which gives one
                        // map per place row.
                        Map addressMap = new HashMap();
                        addressMap.put("address", eventPlace.getPlace());
                        addressList.add(addressMap);
                    }
                }
                //开始结束时间
                if (StringUtils.isNotBlank(temp.getStartTime()) || StringUtils.isNotBlank(temp.getEndTime())) {
                    Map timeMap = new HashMap();
                    timeMap.put("startTime", temp.getStartTime());
                    timeMap.put("endTime", temp.getEndTime());
                    // One map per record, holding both startTime and endTime keys.
                    startEndTimeList.add(timeMap);
                }
                //事件类型
                if (StringUtils.isNotBlank(temp.getType())) {
                    typeList.add(temp.getType());
                }
                //查询事件描述
                EventDes des = new EventDes();
                des.setIdentifier(identifier);
                List<EventDes> eventDesList = eventDesMapper.selectEventDesList(des);
                if (eventDesList != null && eventDesList.size() > 0) {
                    for (EventDes eventDes : eventDesList) {
                        // Descriptions are wrapped under the key "description", one map per
                        // description row.
                        Map descMap = new HashMap();
                        descMap.put("description", eventDes.getDescription());
                        descriptionList.add(descMap);
                    }
                }
                //查询事件相关人物(成就挂靠人物)
                EventPersonal personal = new EventPersonal();
                personal.setIdentifier(identifier);
                List<EventPersonal> eventPersonalList = eventPersonalMapper.selectEventPersonalList(personal);
                if (eventPersonalList != null && eventPersonalList.size() > 0 ){
                    // Person entities are returned whole, with every field the mapper fills,
                    // unlike the other child lists, which keep one value each.
                    personalList.addAll(eventPersonalList);
                }
                //查询事件成就（组织大事记）
                EventAchievement achievement = new EventAchievement();
                achievement.setIdentifier(identifier);
                List<EventAchievement> eventAchievementList = eventAchievementMapper.selectEventAchievementList(achievement);
                if (eventAchievementList != null && eventAchievementList.size() > 0){
                    for (EventAchievement eventAchievement : eventAchievementList) {
                        // Achievements are wrapped under the key "achievement", one map per row.
                        Map achievementMap = new HashMap();
                        achievementMap.put("achievement", eventAchievement.getAchievement());
                        achievementList.add(achievementMap);
                    }
                }
            }
            //返回前端
            map.put("ridList", ridList);
            map.put("engNameList", engNameList);
            map.put("nameList", nameList);
            map.put("abbrNameList", abbrNameList);
            map.put("addressList", addressList);
            map.put("startEndTimeList", startEndTimeList);
            map.put("typeList", typeList);
            map.put("descriptionList", descriptionList);
            map.put("personalList", personalList);
            map.put("achievementList", achievementList);
            return AjaxResult.success(map);
        }

    }

    /**
     * Rolls back on any Exception, so a failure partway through undoes the inserts and updates
     * already made here.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult eventMerge(Map map) {
        // This type code is stamped on every row created below and is also passed to MergeUtils to
        // build the id prefix and source id.
        String sourceType = "320";//溯源类型事件
        String name = (String)map.get("name");
        String nameIndex = "";
        // The merged name is required; a blank name returns an error before anything is written.
        if (StringUtils.isNotBlank(name)) {
            //获取汉字首字母
            nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);
        } else {
            return AjaxResult.error("合并后的通用名称不能为空");
        } //处理中文名
        //获取其他前端传来的信息
        List<String> ridList = (List)map.get("ridList");
        // Merging needs at least two source rids; a null list or a single rid falls through to the
        // error at the end.
        if (null != ridList && ridList.size() > 1 ) {
            List<String> abbrNameList = (List)map.get("abbrNameList");//中文缩写可能有多个
            List<String> engNameList = (List)map.get("engNameList");
            List<Map> startEndTimeList = (List)map.get("startEndTimeList");
            List<String> addressList = (List)map.get("addressList");//地址可能有多个
            List<String> typeList = (List)map.get("typeList");
            List<String> descriptionList = (List)map.get("descriptionList");//描述可能有多个
            List<String> achievementList = (List)map.get("achievementList");//成就可能有多个
            // The person list comes in as generic JSON-like maps; serialising it and parsing it
            // back turns each entry into an EventPersonal.
            List<EventPersonal> personalList = JSON.parseArray(JSON.toJSONString(map.get("personalList")), EventPersonal.class);


            //获取新实体信息并保存
            String front = MergeUtils.getFront(sourceType);
            front = "'" + front + "%'";
            // right(..., 7) keeps the last seven characters of the largest matching identifier.
            // getIdentifier turns that tail into the next identifier.
            String sql = "select right(max(identifier), 7) from zsk_event_temp where identifier like " + front + ";";
            String maxIdentifier = jdbcTemplate.queryForObject(sql, String.class);
            // The new source id and identifier label every row inserted below and the merge log
            // entries.
            String sourceId = MergeUtils.getSourceId(sourceType);//获取新的SOURCE_ID
            String identifier = MergeUtils.getIdentifier(sourceType, maxIdentifier);//获取新的identifier
            Event event = new Event();
            EventTemp eventTemp = new EventTemp();
            // The Event and the EventTemp each get their own UUID rid; the temp row's rid is set
            // separately further down.
            event.setRid(IdUtils.simpleUUID());
            event.setSourceType(sourceType);
            event.setSourceId(sourceId);
            event.setIdentifier(identifier);
            event.setChiEventName(name);
            event.setChiEventNameIndex(nameIndex);
            // Per the existing comment, "1" marks the new row as the main record; the sources are
            // later set to "2".
            event.setMergeType("1"); //1为主要实体
            String engNameTemp = "";
            String abbreviateTemp = "";
            String placeTemp = "";
            String desTemp = "";
            String achievementTemp = "";

            // Only the first English name is kept, on both the Event and the temp row.
            if (engNameList != null && engNameList.size() > 0) {
                //取第一个英文名称
                engNameTemp = engNameList.get(0);
                event.setEngEventName(engNameTemp);
            }
            // The temp row stores all abbreviations in one field, joined with ";". For example
            // ["A","B"] becomes "A;B". One element gives just that element, the same as the join
            // would. Each abbreviation is also inserted as its own row.
            if (abbrNameList != null && abbrNameList.size() > 0) { //中文缩写存在多个
                if (abbrNameList.size() == 1) {
                    abbreviateTemp = abbrNameList.get(0);
                } else {
                    abbreviateTemp = String.join(";", abbrNameList);//分隔符
                }
                for (String s : abbrNameList) {
                    EventAbbreviate abbreviate = new EventAbbreviate();
                    abbreviate.setRid(IdUtils.simpleUUID());
                    abbreviate.setSourceType(sourceType);
                    abbreviate.setSourceId(sourceId);
                    abbreviate.setIdentifier(identifier);
                    abbreviate.setAbbreviatedEventName(s);
                    eventAbbreviateMapper.insertEventAbbreviate(abbreviate);
                }
            }
            // Addresses follow the same pattern: the temp row's place field gets a ";"-joined
            // string, and each address becomes its own place row.
            if (addressList != null && addressList.size() > 0) {
                if (addressList.size() == 1) {
                    placeTemp = addressList.get(0);
                } else {
                    placeTemp = String.join(";", addressList);//分隔符
                }
                //保存address记录
                for (String s : addressList) {
                    EventPlace eventPlace = new EventPlace();
                    eventPlace.setRid(IdUtils.simpleUUID());
                    eventPlace.setSourceType(sourceType);
                    eventPlace.setSourceId(sourceId);
                    eventPlace.setIdentifier(identifier);
                    eventPlace.setPlace(s);
                    eventPlaceMapper.insertEventPlace(eventPlace);
                }
            }
            if (startEndTimeList != null && startEndTimeList.size() > 0) {
                // Each pair overwrites the previous one, so only the last start and end times in
                // the list end up on the new rows.
                for (Map map1 : startEndTimeList) {
                    String startTime = (String)map1.get("startTime");
                    String endTime = (String)map1.get("endTime");
                    event.setStartTime(startTime);
                    eventTemp.setStartTime(startTime);
                    event.setEndTime(endTime);
                    eventTemp.setEndTime(endTime);
                }
            }
            // Only the first type is kept, on both new rows.
            if (typeList != null && typeList.size() > 0) {
                event.setType(typeList.get(0));
                eventTemp.setType(typeList.get(0));
            }
            // Descriptions are joined with ";" for the temp row and also saved one row each.
            if (descriptionList != null && descriptionList.size() > 0) {
                if (descriptionList.size() == 1) {
                    desTemp = descriptionList.get(0);
                } else {
                    desTemp = String.join(";", descriptionList);//分隔符
                }
                //保存description记录
                for (String s : descriptionList) {
                    EventDes eventDes = new EventDes();
                    eventDes.setRid(IdUtils.simpleUUID());
                    eventDes.setSourceType(sourceType);
                    eventDes.setSourceId(sourceId);
                    eventDes.setIdentifier(identifier);
                    eventDes.setDescription(s);
                    eventDesMapper.insertEventDes(eventDes);
                }
            }
            if (personalList != null && personalList.size() > 0) {
                //保存event相关人物
                for (EventPersonal eventPersonal : personalList) {
                    EventPersonal personal = new EventPersonal();
                    personal.setRid(IdUtils.simpleUUID());
                    personal.setSourceType(sourceType);
                    personal.setSourceId(sourceId);
                    personal.setIdentifier(identifier);
                    personal.setPersonalName(eventPersonal.getPersonalName());
                    personal.setPersonalDescription(eventPersonal.getPersonalDescription());
                    eventPersonalMapper.insertEventPersonal(personal);
                }
            }
            // Achievements are handled the same way: ";"-joined on the temp row and one row each
            // in the achievement table.
            if (achievementList != null && achievementList.size() > 0) {
                if (achievementList.size() == 1) {
                    achievementTemp = achievementList.get(0);
                } else {
                    achievementTemp = String.join(";", achievementList);//分隔符
                }
                //保存achievement记录，例如组织大事记
                for (String s : achievementList) {
                    EventAchievement achievement = new EventAchievement();
                    achievement.setRid(IdUtils.simpleUUID());
                    achievement.setSourceType(sourceType);
                    achievement.setSourceId(sourceId);
                    achievement.setIdentifier(identifier);
                    achievement.setAchievement(s);
                    eventAchievementMapper.insertEventAchievement(achievement);
                }
            }
            //event_temp信息
            eventTemp.setRid(IdUtils.simpleUUID());
            eventTemp.setSourceType(sourceType);
            eventTemp.setSourceId(sourceId);
            eventTemp.setIdentifier(identifier);
            eventTemp.setChiEventName(name);
            eventTemp.setChiEventNameIndex(nameIndex);
            eventTemp.setMergeType("1");//1为主要实体
            eventTemp.setEngEventName(engNameTemp);
            eventTemp.setAbbreviatedEventName(abbreviateTemp);
            eventTemp.setPlace(placeTemp);
            eventTemp.setDescription(desTemp);
            eventTemp.setAchievement(achievementTemp);

            //保存event信息
            eventMapper.insertEvent(event);
            eventTempMapper.insertEventTemp(eventTemp);
            //修改被合并实体
            for (String s : ridList) {
                EventTemp temp = eventTempMapper.selectEventTempById(s);
                // Sources become "2" and their merge count goes up by one; for example, a count of
                // 0 becomes 1.
                temp.setMergeType("2");
                temp.setMergeNum(temp.getMergeNum() + 1);
                eventTempMapper.updateEventTemp(temp);
                // The matching Event row is found by the source's source id and identifier and
                // given the same count as its temp row.
                Event event1 = eventMapper.selectEventBySourceIdAndIdentifier(temp.getSourceId(), temp.getIdentifier());
                event1.setMergeType("2");
                event1.setMergeNum(temp.getMergeNum());
                eventMapper.updateEvent(event1);
                //保存合并记录
                EventMerge merge = new EventMerge();
                merge.setRid(IdUtils.simpleUUID());
                merge.setSourceId(sourceId);
                merge.setIdentifier(identifier);
                merge.setRefSourceId(event1.getSourceId());
                merge.setRefSourceIdentifier(event1.getIdentifier());
                merge.setRefSourceName(event1.getSourceName());
                merge.setRefSourceType(sourceType);
                eventMergeMapper.insertEventMerge(merge);
            }
            // The success result carries no data.
            return AjaxResult.success();
        }else {
            return AjaxResult.error("ridList 不能为空");
        }
    }

    /**
     * The argument's rid is used as a group rid. Each group relation's source id and identifier
     * pair is looked up in the temp table, in relation order.
     */
    @Override
    public List<EventTemp> selectEventGroupDetailTempList(EventTemp eventTemp) {
        String rid = eventTemp.getRid();//获取event rid
        GroupRelation relation = new GroupRelation();
        relation.setGroupRid(rid);
        List<GroupRelation> groupRelationList = groupRelationMapper.selectGroupRelationList(relation);//获取分组下的所有rid信息
        List<EventTemp> list = new ArrayList<>();
        if (groupRelationList != null && groupRelationList.size() > 0) {
            for (GroupRelation groupRelation : groupRelationList) {
                String  sourceId = groupRelation.getSourceId();
                String identifier = groupRelation.getIdentifier();
                // A lookup that finds nothing still adds its result, so the list can hold null
                // entries.
                EventTemp temp = eventTempMapper.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * 新增事件
     *
     * @param eventTemp 事件
     * @return 结果
     */
    @Override
    public int insertEventTemp(EventTemp eventTemp)
    {
        // The creation time is set here before the insert, so callers need not fill it in.
        eventTemp.setCreateTime(DateUtils.getNowDate());
        return eventTempMapper.insertEventTemp(eventTemp);
    }

    /**
     * 修改事件
     *
     * @param eventTemp 事件
     * @return 结果
     */
    @Override
    public int updateEventTemp(EventTemp eventTemp)
    {
        return eventTempMapper.updateEventTemp(eventTemp);
    }

    /**
     * 批量删除事件
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteEventTempByIds(String ids)
    {
        // The ids string is turned into an array by Convert.toStrArray before the batch delete.
        return eventTempMapper.deleteEventTempByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除事件信息
     *
     * @param rid 事件ID
     * @return 结果
     */
    @Override
    public int deleteEventTempById(String rid)
    {
        return eventTempMapper.deleteEventTempById(rid);
    }

    /**
     * 统计
     * @param eventTemp
     * @return
     */
    @Override
    public int selectCountByEventTemp(EventTemp eventTemp) {
        // Returns the mapper's row count for the given filter.
        return eventTempMapper.selectCountByEventTemp(eventTemp);
    }

    /**
     * 统计数据
     * @return
     */
    @Override
    public List<Map<String, Object>> selectEventTempStatisticsByType() {
        return eventTempMapper.selectEventTempStatisticsByType();
    }

    /**
     * 根据source id 和 identifier 查询数据
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public EventTemp selectEventTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        return eventTempMapper.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public EventTemp selectEventTempBySourceIdAndIdentifier2(String sourceId, String identifier) {
        // A second lookup by source id and identifier that maps to its own mapper query.
        return eventTempMapper.selectEventTempBySourceIdAndIdentifier2(sourceId, identifier);
    }

    @Override
    public List<String> selectEventTempAllPlace() {
        return eventTempMapper.selectEventTempAllPlace();
    }

    @Override
    public List<EventTemp> selectEventTemps(EventTemp eventTemp) {
        return eventTempMapper.selectEventTemps(eventTemp);
    }

    @Override
    public List<String> eventTypeEcho(EventTemp eventTemp) {
        return eventTempMapper.eventTypeEcho(eventTemp);
    }

    @Override
    public Map<String, Object> selectMaxAndMinTime() {
        return eventTempMapper.selectMaxAndMinTime();
    }

    @Override
    public Integer selectCountByTime(String year) {
        return eventTempMapper.selectCountByTime(year);
    }

    @Override
    public List<Map<String, Object>> selectEventListByTime(String year, String keyword) {
        return eventTempMapper.selectEventListByTime(year, keyword);
    }

    @Override
    public List<EventTemp> selectEventTempListHome(EventTemp eventTemp) {
        return eventTempMapper.selectEventTempListHome(eventTemp);
    }

    @Override
    public int updateBatchEventTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Forwards the new and old delete flags plus the audit user and time as given; nothing is
        // filled in here.
        return eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy, updateTime);
    }

    @Override
    public int updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as above, narrowed to one identifier within the source.
        return eventTempMapper.updateBatchEventTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy, updateTime);
    }

    @Override
    public int deleteBatchEventTempBySourceId(String sourceId) {
        return eventTempMapper.deleteBatchEventTempBySourceId(sourceId);
    }

    @Override
    public int deleteBatchEventTempBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // The identifiers string is turned into an array by Convert.toStrArray, like the ids in
        // deleteEventTempByIds.
        return eventTempMapper.deleteBatchEventTempBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }

    @Override
    public List<EventTemp> selectEventTempListByIdentifiers(String sourceId, String[] identifiers,String searchText) {
        return eventTempMapper.selectEventTempListByIdentifiers(sourceId, identifiers, searchText);
    }

    @Override
    public List<EventTemp> selectEventTempListByViewsOrder(Integer index) {
        // The index is passed through unchanged to the mapper's views-ordered query.
        return eventTempMapper.selectEventTempListByViewsOrder(index);
    }

    @Override
    public List<CountBo> selectEventTypes() {
        return this.eventTempMapper.selectEventTypes();
    }

    @Override
    public List<CountBo> selectEventTimes() {
        return this.eventTempMapper.selectEventTimes();
    }

    @Override
    public Long total(String chiEventName, String chiEventNameSimple, String chiEventNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String type, String time, String place, String clickPlace, String placeSimple, String placeTraditional, String startTime, String endTime) {
        // Takes the same fifteen filters as selectEvents, so a caller can use it to get the total
        // count behind a page of results.
        return this.eventTempMapper.total(chiEventName, chiEventNameSimple, chiEventNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, type, time, place, clickPlace, placeSimple, placeTraditional, startTime, endTime);
    }

    @Override
    public List<EventTemp> selectEvents(String chiEventName, String chiEventNameSimple, String chiEventNameTraditional, String sourceName, String sourceNameSimple, String sourceNameTraditional, String description, String type, String time, String place, String clickPlace, String placeSimple, String placeTraditional, String startTime, String endTime,Integer page,Integer rows) {
        // page is 1-based and becomes a row offset: page 3 with rows 10 gives offset 20. page and
        // rows must both be non-null, since unboxing null throws.
        return eventTempMapper.selectEvents(chiEventName,  chiEventNameSimple,  chiEventNameTraditional,  sourceName,  sourceNameSimple,  sourceNameTraditional,  description,  type,  time,  place,  clickPlace,  placeSimple,  placeTraditional,  startTime,  endTime,(page-1)*rows,rows);
    }

    @Override
    public List<String> eventTypeEchoGT(String chiEventName, String sourceName, String description, String type, String time, String place, String startTime, String endTime) {
        // A shorter filter set than selectEvents: no simple or traditional name variants and no
        // click place.
        return eventTempMapper.eventTypeEchoGT(chiEventName,  sourceName,  description,  type,  time,  place,  startTime,  endTime);
    }

    @Override
    public List<Map> timeEcho2(String chiEventName, String sourceName, String description, String type, String time, String place, String startTime, String endTime) {
        // Takes the same eight filters as eventTypeEchoGT and returns raw maps from the mapper.
        return eventTempMapper.timeEcho2(chiEventName, sourceName, description, type, time, place, startTime, endTime);
    }

    @Override
    public List<EventTemp> selectEventTempSuggestList(EventTemp eventTemp) {
        return eventTempMapper.selectEventTempSuggestList(eventTemp);
    }

    @Override
    public int updateEventTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        // Returns the mapper's count of updated rows.
        return eventTempMapper.updateEventTempSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }

    @Override
    public List<EventTemp> selectEventTempListBySourceIdAndPersonalIdentifier(String sourceId, String identifier) {
        // Passes the source id and identifier straight to the mapper.
        return eventTempMapper.selectEventTempListBySourceIdAndPersonalIdentifier(sourceId, identifier);
    }


}
