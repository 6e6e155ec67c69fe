/*
 * Reads an event XML file from disk and stores each top-level event element in the event tables.
 * Each event gets one main row, one temp row that joins the event's lists with semicolons, and one
 * child row for each non-blank abbreviated name, place, description, achievement and person. All
 * rows for an event share its identifier attribute and the source id taken from its sourceIDs
 * element. For non-newspaper sources, the first event first clears every row already stored for
 * that source id, so a re-import replaces the old data. deleteNewspaperEventBySourceId runs the
 * same seven deletes when called on its own. The import runs in one transaction, so any exception
 * rolls back the deletes and all inserts together.
 */
package com.gardanex.api.logic.impl;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.logic.EventLogicService;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.ss.formula.functions.T;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 事件逻辑层XML解析
 */
@Service
public class EventLogicServiceImpl implements EventLogicService {

    /**
     * Used only by eventXMLLogic, to log a failure's message and the total parse time on success.
     */
    private static final Logger log = LoggerFactory.getLogger(EventLogicServiceImpl.class);

    /**
     * Runs the direct SQL lookups: the source title from the book, newspaper or literature
     * property tables, and the referenced person's name from zsk_personal.
     */
    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * Each of the seven event mappers below is used here for two things: inserting rows and
     * deleting every row for a source id.
     */
    @Resource
    private EventMapper eventMapper;

    @Resource
    private EventAbbreviateMapper eventAbbreviateMapper;
    @Resource
    private EventAchievementMapper eventAchievementMapper;
    @Resource
    private EventDesMapper eventDesMapper;
    @Resource
    private EventPlaceMapper eventPlaceMapper;
    @Resource
    private EventPersonalMapper eventPersonalMapper;
    @Resource
    private EventTempMapper eventTempMapper;

    @Resource
    private BookPropertiesMapper bookPropertiesMapper;
    @Resource
    private LiteraturePropertiesMapper literaturePropertiesMapper;
    @Resource
    private NewspaperPropertiesMapper newspaperPropertiesMapper;

    private BeanPropertyRowMapper<T> rowMapper = new BeanPropertyRowMapper<T>() {
        @Override
        protected void initBeanWrapper(BeanWrapper bw) {
            super.initBeanWrapper(bw);
        }
    };

    /**
     * Returns success only after every event in the file has been written. A parse error, a
     * missing required element or a database error throws a ServiceException instead.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult eventXMLLogic(String path) {

        // Start of the timing that is logged after the loop finishes without error.
        long start = System.currentTimeMillis();
        SAXReader reader = new SAXReader();
        try {
            // 禁止解析外部实体
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Together with the two settings above, this stops the parser from loading external
            // DTDs or expanding external entities that the file declares.
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

            File file = new File(path);
            // A missing file or malformed XML throws here, and the catch block turns it into a
            // ServiceException.
            Document doc = reader.read(file);
            Element root = doc.getRootElement();

            // These three are declared outside the loop on purpose. sourceType and sourceName are
            // resolved once and reused for later events. sourceId keeps the previous event's value
            // if an event has no sourceIDs element.
            String sourceType = "";
            String sourceId = "";
            String sourceName = "";

            // Only direct children of the root named event are imported. Events nested any deeper
            // are ignored.
            List<Element> eventXMLList = root.elements("event");

            for (int eventIndex = 0; eventIndex < eventXMLList.size(); eventIndex++) {

                Event event = new Event();

                Element element = eventXMLList.get(eventIndex);

                // The identifier links the main row, the temp row and all child rows of one event.
                // It is null when the attribute is absent.
                String identifier = element.attributeValue("identifier");
                String type = element.attributeValue("type");
                String chiEventName = element.elementText("chiEventName");
                String engEventName = element.elementText("engEventName");

                // If an event has several sourceIDs groups, the sourceID of the last one is kept.
                Iterator sourceIdIterator = element.elementIterator("sourceIDs");
                while (sourceIdIterator.hasNext()) {

                    Element sourceIdsElement = (Element) sourceIdIterator.next();
                    sourceId = sourceIdsElement.elementText("sourceID");
                }

                // The id must have at least 7 characters. For a 12-character id this takes
                // characters 5 to 7, and a shorter or empty id throws
                // StringIndexOutOfBoundsException, which aborts the whole import.
                String sourceTypeCode = sourceId.substring(4, 7);

                // Clearing happens only once, on the first event, and uses that event's source id.
                // Newspaper imports skip it, so their rows add up across runs until
                // deleteNewspaperEventBySourceId is called.
                if (eventIndex == 0 && !sourceTypeCode.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
                    // 删除事件已保存的信息

                    eventMapper.deleteBatchEventBySourceId(sourceId);
                    eventTempMapper.deleteBatchEventTempBySourceId(sourceId);

                    eventPersonalMapper.deleteBatchEventPersonalBySourceId(sourceId);
                    eventPlaceMapper.deleteBatchEventPlaceBySourceId(sourceId);
                    eventDesMapper.deleteBatchEventDesBySourceId(sourceId);
                    eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceId(sourceId);
                    eventAchievementMapper.deleteBatchEventAchievementBySourceId(sourceId);

                }

                // Resolved only once per file, from the first event's source id. Later events
                // inherit this type even if their own id would map to another type.
                if (StringUtils.isBlank(sourceType)) {
                    sourceType = getType(sourceId);
                    // 来源ID 来源TYPE查询来源信息
                }

                // The count check comes first because queryForObject for a single value throws
                // when it finds no rows or more than one. With a count of 0 or 2, sourceName stays
                // blank, so the lookup is tried again on the next event.
                if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK) && StringUtils.isBlank(sourceName)) {

                    Integer count = jdbcTemplate
                            .queryForObject("SELECT COUNT(1) " +
                                    "        FROM tsk_book_properties O " +
                                    "       WHERE O.del_flag = '0' and O.SOURCE_ID = ? ", Integer.class, sourceId);

                    if (count == 1) {

                        sourceName = jdbcTemplate
                                .queryForObject("SELECT O.TITLE  " +
                                        "      FROM tsk_book_properties O " +
                                        "      WHERE O.del_flag = '0' and O.SOURCE_ID = ? ", String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER) && StringUtils.isBlank(sourceName)) {

                    Integer count = jdbcTemplate
                            .queryForObject("SELECT COUNT(1) " +
                                    "      FROM bzk_newspaper_properties NP " +
                                    "      WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ", Integer.class, sourceId);

                    // Same guard as the book case, against the newspaper properties table. Only
                    // rows with del_flag '0' count.
                    if (count == 1) {

                        sourceName = jdbcTemplate
                                .queryForObject("SELECT NP.TITLE  "+
                                        "        FROM bzk_newspaper_properties NP " +
                                        "        WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",String.class, sourceId);
                    }
                } else if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE) && StringUtils.isBlank(sourceName)) {

                    Integer count = jdbcTemplate
                            .queryForObject("SELECT COUNT(1) "+
                                    "      FROM gjk_literature_properties NP "+
                                    "      WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",Integer.class, sourceId);

                    // Same guard as the book case, against the literature properties table.
                    if (count == 1) {

                        sourceName = jdbcTemplate
                                .queryForObject("SELECT NP.TITLE  "+
                                        "      FROM gjk_literature_properties NP "+
                                        "      WHERE NP.del_flag = '0' and NP.SOURCE_ID = ? ",String.class, sourceId);
                    }
                }

                // Each event needs at least two startTime elements. The first gives the raw value,
                // and the second gives the role attribute and the formatted value. With fewer,
                // get(1) throws and the whole file is rolled back.
                List<Element> startTimeList = element.elements("startTime");
                String startTime = startTimeList.get(0).getStringValue();
                String startTimeRole = startTimeList.get(1).attributeValue("role");
                String startTimeFmt = startTimeList.get(1).getStringValue();

                // The same two-element rule as startTime applies to endTime.
                List<Element> endTimeList = element.elements("endTime");
                String endTime = endTimeList.get(0).getStringValue();
                String endTimeRole = endTimeList.get(1).attributeValue("role");
                String endTimeFmt = endTimeList.get(1).getStringValue();

                // Holds the joined names for the temp row. Blank names are still joined, so the
                // items "A", "" and "B" give "A;;B", while child rows are inserted only for A and
                // B.
                String abbreviatedEventNameTemp = "";

                List<Element> abbreviatedEventNamesList = element.elements("abbreviatedEventNames");
                // itemIndex restarts at 0 in each group, so the first item of a later group
                // overwrites the string. With several abbreviatedEventNames groups, the temp row
                // keeps only the last group's names.
                for (int groupIndex = 0; groupIndex < abbreviatedEventNamesList.size(); groupIndex++) {

                    Element abbreviatedEventNamesElement = abbreviatedEventNamesList.get(groupIndex);
                    List<Element> abbreviatedEventNameList = abbreviatedEventNamesElement.elements("abbreviatedEventName");

                    for (int itemIndex = 0; itemIndex < abbreviatedEventNameList.size(); itemIndex++) {

                        String abbreviatedEventName = abbreviatedEventNameList.get(itemIndex).getStringValue();
                        // 事件简称源
                        if (itemIndex == 0) {
                            abbreviatedEventNameTemp = abbreviatedEventName;
                        } else {
                            abbreviatedEventNameTemp = abbreviatedEventNameTemp + ";" + abbreviatedEventName;
                        }

                        // 事件简称保存数据
                        if (StringUtils.isNotBlank(abbreviatedEventName)) {

                            EventAbbreviate eventAbbreviate = new EventAbbreviate();
                            // Each child row gets a fresh UUID as its key. It is found again only
                            // by sourceId and identifier, which the delete methods also rely on.
                            eventAbbreviate.setRid(IdUtils.simpleUUID());
                            eventAbbreviate.setSourceId(sourceId);
                            eventAbbreviate.setSourceType(sourceType);
                            eventAbbreviate.setIdentifier(identifier);
                            eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                            // 有数据保存数据
                            eventAbbreviateMapper.insertEventAbbreviate(eventAbbreviate);
                        }
                    }
                }

                // 事件地点
                String eventPlaceTemp = "";

                // Places follow the same rules as abbreviated names: joined with ";" including
                // blank ones, reset at each group's first item, and a child row only for non-blank
                // text.
                List<Element> placesList = element.elements("places");
                for (int groupIndex = 0; groupIndex < placesList.size(); groupIndex++) {

                    Element placesElement = placesList.get(groupIndex);
                    List<Element> placeList = placesElement.elements("place");

                    for (int itemIndex = 0; itemIndex < placeList.size(); itemIndex++) {
                        String place = placeList.get(itemIndex).getStringValue();
                        // 事件地点源
                        if (itemIndex == 0) {
                            eventPlaceTemp = place;
                        } else {
                            eventPlaceTemp = eventPlaceTemp + ";" + place;
                        }

                        // 事件地点保存数据
                        if (StringUtils.isNotBlank(place)) {

                            EventPlace eventPlace = new EventPlace();
                            eventPlace.setRid(IdUtils.simpleUUID());
                            eventPlace.setSourceId(sourceId);
                            eventPlace.setSourceType(sourceType);
                            eventPlace.setIdentifier(identifier);
                            eventPlace.setPlace(place);
                            // 有数据保存数据
                            eventPlaceMapper.insertEventPlace(eventPlace);
                        }
                    }
                }

                // Uses the same joining and reset rules as places and abbreviated names.
                String eventDesTemp = "";

                // 事件描述
                List<Element> descriptionsList = element.elements("descriptions");
                for (int groupIndex = 0; groupIndex < descriptionsList.size(); groupIndex++) {

                    Element descriptionsElement = descriptionsList.get(groupIndex);
                    List<Element> descriptionList = descriptionsElement.elements("description");

                    for (int itemIndex = 0; itemIndex < descriptionList.size(); itemIndex++) {
                        String description = descriptionList.get(itemIndex).getStringValue();
                        // 事件描述源
                        if (itemIndex == 0) {
                            eventDesTemp = description;
                        } else {
                            eventDesTemp = eventDesTemp + ";" + description;
                        }

                        // 事件描述保存数据
                        if (StringUtils.isNotBlank(description)) {

                            EventDes eventDes = new EventDes();
                            eventDes.setRid(IdUtils.simpleUUID());
                            eventDes.setSourceId(sourceId);
                            eventDes.setSourceType(sourceType);
                            eventDes.setIdentifier(identifier);
                            eventDes.setDescription(description);
                            // The order number counts the position within its own group, blank
                            // items included. So for the items "x", "" and "y", the rows for x and
                            // y get order numbers 1 and 3.
                            eventDes.setOrderNum(Convert.toStr(itemIndex + 1));
                            // 有数据保存数据
                            eventDesMapper.insertEventDes(eventDes);
                        }
                    }
                }

                // Achievements follow the same joining, reset and non-blank insert rules as the
                // other lists. The temp row keeps the joined text but no order numbers.
                String eventAchievementTemp = "";
                // 事件成就
                List<Element> achievementsList = element.elements("achievements");
                for (int groupIndex = 0; groupIndex < achievementsList.size(); groupIndex++) {

                    Element achievementsElement = achievementsList.get(groupIndex);
                    List<Element> achievementList = achievementsElement.elements("achievement");

                    for (int itemIndex = 0; itemIndex < achievementList.size(); itemIndex++) {
                        String achievement = achievementList.get(itemIndex).getStringValue();
                        // 事件成就源
                        if (itemIndex == 0) {
                            eventAchievementTemp = achievement;
                        } else {
                            eventAchievementTemp = eventAchievementTemp + ";" + achievement;
                        }

                        // 事件成就保存数据
                        if (StringUtils.isNotBlank(achievement)) {

                            EventAchievement eventAchievement = new EventAchievement();
                            eventAchievement.setRid(IdUtils.simpleUUID());
                            eventAchievement.setSourceId(sourceId);
                            eventAchievement.setSourceType(sourceType);
                            eventAchievement.setIdentifier(identifier);
                            eventAchievement.setAchievement(achievement);
                            // 有数据保存数据
                            eventAchievementMapper.insertEventAchievement(eventAchievement);
                        }
                    }
                }

                // 事件人
                List<Element> personalsList = element.elements("personals");

                // People are not joined into the temp row. Each non-blank personalName becomes one
                // EventPersonal row.
                for (int groupIndex = 0; groupIndex < personalsList.size(); groupIndex++) {

                    Element personalsElement = personalsList.get(groupIndex);

                    List<Element> personalList = personalsElement.elements("personal");

                    for (int itemIndex = 0; itemIndex < personalList.size(); itemIndex++) {

                        Element personalElement = personalList.get(itemIndex);
                        // A personal element without a personalName child causes a
                        // NullPointerException on the next line, which aborts the import.
                        Element personalNameElement = personalElement.element("personalName");
                        String personalName = personalNameElement.getStringValue();

                        // 事件人保存数据
                        if (StringUtils.isNotBlank(personalName)) {

                            String personalDescription = personalElement.elementTextTrim("personalDescription");
                            // The refid attribute is optional. When it is absent or blank, the
                            // reference type and name stay as empty strings.
                            String refSourceIdentifier = personalNameElement.attributeValue("refid");

                            String refSourceType = "";
                            String refSourceName = "";

                            if (StringUtils.isNotBlank(refSourceIdentifier)) {

                                // The refid has to meet getType's 7-character rule, or the import
                                // fails.
                                refSourceType = getType(refSourceIdentifier);

                                Integer count = jdbcTemplate
                                        .queryForObject("select count(1) " +
                                                "        from zsk_personal zp " +
                                                "       where zp.del_flag = '0' and zp.identifier = ? ", Integer.class, refSourceIdentifier);

                                // This uses the same single-row guard as the source title lookups.
                                // When no active person matches, or several do, refSourceName
                                // stays empty.
                                if (count == 1) {

                                    refSourceName = jdbcTemplate
                                            .queryForObject("select zp.source_name  " +
                                                    "          from zsk_personal zp " +
                                                    "          where zp.del_flag = '0' and zp.identifier = ? ", String.class, refSourceIdentifier);
                                }

                            }

                            EventPersonal eventPersonal = new EventPersonal();
                            eventPersonal.setRid(IdUtils.simpleUUID());
                            eventPersonal.setSourceId(sourceId);
                            eventPersonal.setSourceType(sourceType);
                            eventPersonal.setIdentifier(identifier);
                            eventPersonal.setPersonalName(personalName);
                            eventPersonal.setPersonalDescription(personalDescription);
                            eventPersonal.setRefSourceIdentifier(refSourceIdentifier);
                            eventPersonal.setRefSourceType(refSourceType);
                            eventPersonal.setRefSourceName(refSourceName);
                            // 有数据保存数据
                            eventPersonalMapper.insertEventPersonal(eventPersonal);
                        }
                    }
                }

                // 事件中文名称
                if (StringUtils.isNotBlank(chiEventName)) {
                    event.setChiEventName(chiEventName);
                    if( chiEventName.substring(0, 1).matches("[\u4e00-\u9fa5]") ) {
                        event.setChiEventNameIndex(ChineseCharacterUtil.getSpells(chiEventName).substring(0, 1));
                    }else{
                        event.setChiEventNameIndex(ChineseCharacterUtil.getSpells(chiEventName).substring(1, 2));
                    }
                }

                // The main row is inserted after its child rows. Because everything is in one
                // transaction, this order does not change what a rollback removes.
                event.setRid(IdUtils.simpleUUID());
                event.setIdentifier(identifier);
                event.setSourceId(sourceId);
                event.setSourceType(sourceType);
                event.setSourceName(sourceName);
                event.setEngEventName(engEventName);
                event.setType(type);
                event.setStartTime(startTime);
                event.setStartTimeRole(startTimeRole);
                event.setFmtStartTime(startTimeFmt);
                event.setEndTime(endTime);
                event.setEndTimeRole(endTimeRole);
                event.setFmtEndTime(endTimeFmt);

                eventMapper.insertEvent(event);

                // The temp row repeats the main row's fields and adds the joined place,
                // abbreviated name, achievement and description strings built above.
                EventTemp eventTemp = new EventTemp();

                eventTemp.setRid(IdUtils.simpleUUID());
                eventTemp.setIdentifier(identifier);
                eventTemp.setSourceId(sourceId);
                eventTemp.setSourceType(sourceType);
                eventTemp.setSourceName(sourceName);
                // Reading these back from event keeps the temp row consistent with the main row,
                // including leaving them unset when the Chinese name is blank.
                eventTemp.setChiEventName(event.getChiEventName());
                eventTemp.setChiEventNameIndex(event.getChiEventNameIndex());
                eventTemp.setEngEventName(engEventName);
                eventTemp.setType(type);
                eventTemp.setStartTime(startTime);
                eventTemp.setStartTimeRole(startTimeRole);
                eventTemp.setFmtStartTime(startTimeFmt);
                eventTemp.setEndTime(endTime);
                eventTemp.setEndTimeRole(endTimeRole);
                eventTemp.setFmtEndTime(endTimeFmt);
                eventTemp.setPlace(eventPlaceTemp);
                eventTemp.setAbbreviatedEventName(abbreviatedEventNameTemp);
                eventTemp.setAchievement(eventAchievementTemp);
                eventTemp.setDescription(eventDesTemp);
                // "0" is the same del_flag value that the lookups above filter on.
                eventTemp.setDelFlag("0");

                // 临时表保存数据
                eventTempMapper.insertEventTemp(eventTemp);

            }

        } catch (Exception e) {
            // Any failure, including index errors from missing elements, becomes a
            // ServiceException carrying the path. Rows already written for earlier events are rolled
            // back together with the earlier deletes.
            log.error(e.getMessage());
            throw new ServiceException("解析事件XML信息" + path + "失败: " + e.getMessage());
        }

        // This point is reached only when every event was stored, so a failed import logs no
        // duration.
        long end = System.currentTimeMillis();
        log.info("耗时：" + (end - start) + "ms");

        return AjaxResult.success();
    }

    /**
     * 根据资源ID 获取资源类别
     *
     * @param sourceId 资源 ID
     * @return String 资源类别
     */
    private String getType(String sourceId) {

        // Works out a source type from an id, and is used for both event source ids and person
        // refids.
        String sourceType = "";

        // The id must have at least 7 characters, or this throws. The three characters taken here
        // are checked against type constants in the branches below.
        String sourceSub = sourceId.substring(4, 7);

        // Branches are checked in order and the first match wins. A two-letter marker anywhere in
        // the id takes priority over the code at characters 5 to 7. So an id that contains "RW"
        // but whose code matches SOURCETYPE_EVENT is given SOURCETYPE_PERSONAL.
        if (sourceId.contains("TB") || sourceSub.equals("210")) {
            sourceType = "210";
        } else if (sourceId.contains("RW") || sourceSub.equals(ApiConstants.SOURCETYPE_PERSONAL)) {
            sourceType = ApiConstants.SOURCETYPE_PERSONAL;
        } else if (sourceId.contains("JG") || sourceSub.equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
            sourceType = ApiConstants.SOURCETYPE_ORGANIZATION;
        } else if (sourceId.contains("SJ") || sourceSub.equals(ApiConstants.SOURCETYPE_EVENT)) {
            sourceType = ApiConstants.SOURCETYPE_EVENT;
        } else if (sourceId.contains("DM") || sourceSub.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
            sourceType = ApiConstants.SOURCETYPE_GEOGRAPHICAL;
        } else if (sourceId.contains("WC") || sourceSub.equals(ApiConstants.SOURCETYPE_PRODUCT)) {
            sourceType = ApiConstants.SOURCETYPE_PRODUCT;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_BOOK)) {
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_NEWSPAPER)) {
            sourceType = ApiConstants.SOURCETYPE_NEWSPAPER;
        } else if (sourceSub.equals(ApiConstants.SOURCETYPE_LITERATURE)) {
            sourceType = ApiConstants.SOURCETYPE_LITERATURE;
        } else {
            // Any id that matches nothing falls back to the book type. This means the book title
            // lookup in eventXMLLogic is then tried for it.
            sourceType = ApiConstants.SOURCETYPE_BOOK;
        }

        return sourceType;

    }

    /**
     * Runs the same seven deletes that eventXMLLogic does for the first non-newspaper event.
     * eventXMLLogic never clears newspaper sources itself, so this is how newspaper event rows are
     * removed before a re-import.
     */
    @Override
    public void deleteNewspaperEventBySourceId(String sourceId) {
        // 删除事件已保存的信息
        eventMapper.deleteBatchEventBySourceId(sourceId);
        eventTempMapper.deleteBatchEventTempBySourceId(sourceId);

        eventPersonalMapper.deleteBatchEventPersonalBySourceId(sourceId);
        eventPlaceMapper.deleteBatchEventPlaceBySourceId(sourceId);
        eventDesMapper.deleteBatchEventDesBySourceId(sourceId);
        eventAbbreviateMapper.deleteBatchEventAbbreviateBySourceId(sourceId);
        eventAchievementMapper.deleteBatchEventAchievementBySourceId(sourceId);
    }

}
