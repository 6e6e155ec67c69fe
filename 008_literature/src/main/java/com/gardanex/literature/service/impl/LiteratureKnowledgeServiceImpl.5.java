package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventAbbreviateService;
import com.gardanex.knowledge.event.service.IEventAchievementService;
import com.gardanex.knowledge.event.service.IEventDesService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Knowledge service implementation for literature sources.
 */
@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {

    @Autowired
    private IEventService eventService;

    @Autowired
    IEventAbbreviateService eventAbbreviateService;

    @Autowired
    IEventAchievementService eventAchievementService;

    @Autowired
    IEventDesService eventDesService;

    @Autowired
    IEventPersonalService eventPersonalService;

    @Autowired
    IEventPlaceService eventPlaceService;

    @Autowired
    ILiteratureEventService literatureEventService;

    ILiteraturePropertiesService literaturePropertiesService;

    /**
     * 增加或修改事件
     */
    @Override
    public void addOrUpdateEvent(JSONObject jsonObject) {
        //基本信息
        JSONObject baseData = jsonObject.getJSONObject("baseData");
        String sourceId = baseData.getString("sourceId");
        String pzIdentifier = baseData.getString("pzIdentifier");
        String rid = baseData.getString("rid");
        String chiEventName = baseData.getString("chiEventName");
        String chiEventNameIndex = baseData.getString("chiEventNameIndex");
        String engEventName = baseData.getString("engEventName");
        String type = baseData.getString("type");
        String startTime = baseData.getString("startTime");
        String endTime = baseData.getString("endTime");
        Event event;
        boolean isInsert = false;
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            event = eventService.selectEventById(rid);
        } else {
            event = new Event();
            event.setRid(IdUtils.simpleUUID());
            event.setStartTimeRole("C.E.");
            event.setEndTimeRole("C.E.");
            String maxIdentifier = eventService.selectMaxIdentifierBySourceId(sourceId);
            if (org.apache.commons.lang3.StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "SJ" + "00001";
            } else {
                maxIdentifier = sourceId + "SJ" +
                        String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "RW", "")) + 1);
            }
            event.setIdentifier(maxIdentifier);
            event.setSourceId(sourceId);
            LiteratureProperties literatureProperties = new LiteratureProperties();
            literatureProperties.setSourceId(sourceId);
            String sourceName = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties).get(0).getTitle();
            event.setSourceName(sourceName);
            event.setSourceType("100");
        }
        event.setChiEventName(chiEventName);
        event.setChiEventNameIndex(chiEventNameIndex);
        event.setEngEventName(engEventName);
        event.setType(type);
        event.setStartTime(startTime);
        event.setEndTime(endTime);
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(rid)) {
            eventService.updateEvent(event);
        } else {
            eventService.insertEvent(event);
            isInsert = true;
        }

        if (org.apache.commons.lang3.StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            LiteratureEvent literatureEvent = new LiteratureEvent();
            literatureEvent.setRid(IdUtils.simpleUUID());
            literatureEvent.setLiteratureSourceId(sourceId);
            literatureEvent.setIdentifier(pzIdentifier);
            literatureEvent.setEventName(event.getChiEventName());
            literatureEvent.setRefSourceIdentifier(event.getIdentifier());
            literatureEvent.setRefSourceType("SJ");
            literatureEventService.insertLiteratureEvent(literatureEvent);
        }

        JSONArray abbreviates = jsonObject.getJSONArray("abbreviates");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedEventName = abbreviate.getString("abbreviatedEventName");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(abbreviateRid)) {
                EventAbbreviate eventAbbreviate = eventAbbreviateService.selectEventAbbreviateById(abbreviateRid);
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.updateEventAbbreviate(eventAbbreviate);
            } else {
                EventAbbreviate eventAbbreviate = new EventAbbreviate();
                eventAbbreviate.setRid(IdUtils.simpleUUID());
                eventAbbreviate.setIdentifier(event.getIdentifier());
                eventAbbreviate.setSourceId(sourceId);
                eventAbbreviate.setSourceType("100");
                eventAbbreviate.setAbbreviatedEventName(abbreviatedEventName);
                eventAbbreviateService.insertEventAbbreviate(eventAbbreviate);
            }
        }
        if (!isInsert && abbreviates.size() == 0) {
            EventAbbreviate eventAbbreviate = new EventAbbreviate();
            eventAbbreviate.setIdentifier(event.getIdentifier());
            List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
            list.forEach(eve -> {
                eventAbbreviateService.deleteEventAbbreviateById(eve.getRid());
            });
        }

        JSONArray achievements = jsonObject.getJSONArray("achievements");
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject achievement = achievements.getJSONObject(i);
            String achievementRid = achievement.getString("rid");
            String achievementName = achievement.getString("achievement");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(achievementRid)) {
                EventAchievement eventAchievement = eventAchievementService.selectEventAchievementById(achievementRid);
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.updateEventAchievement(eventAchievement);
            } else {
                EventAchievement eventAchievement = new EventAchievement();
                eventAchievement.setRid(IdUtils.simpleUUID());
                eventAchievement.setIdentifier(event.getIdentifier());
                eventAchievement.setSourceId(sourceId);
                eventAchievement.setSourceType("100");
                eventAchievement.setAchievement(achievementName);
                eventAchievementService.insertEventAchievement(eventAchievement);
            }
        }
        if (!isInsert && achievements.size() == 0) {
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setIdentifier(event.getIdentifier());
            List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
            list.forEach(eve -> {
                eventAchievementService.deleteEventAchievementById(eve.getRid());
            });
        }

        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject kinship = des.getJSONObject(i);
            String eventDesRid = kinship.getString("rid");
            String description = kinship.getString("description");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(eventDesRid)) {
                EventDes eventDes = eventDesService.selectEventDesById(eventDesRid);
                eventDes.setDescription(description);
                eventDesService.updateEventDes(eventDes);
            } else {
                EventDes eventDes = new EventDes();
                eventDes.setRid(IdUtils.simpleUUID());
                eventDes.setIdentifier(event.getIdentifier());
                eventDes.setSourceId(sourceId);
                eventDes.setSourceType("100");
                eventDes.setDescription(description);
                eventDesService.insertEventDes(eventDes);
            }
        }
        if (!isInsert && des.size() == 0) {
            EventDes eventDes = new EventDes();
            eventDes.setIdentifier(event.getIdentifier());
            List<EventDes> list = eventDesService.selectEventDesList(eventDes);
            list.forEach(eve -> {
                eventDesService.deleteEventDesById(eve.getRid());
            });
        }

        JSONArray personal = jsonObject.getJSONArray("personals");
        for (int i = 0; i < personal.size(); i++) {
            JSONObject nonKinship = personal.getJSONObject(i);
            String personalRid = nonKinship.getString("rid");
            String personalName = nonKinship.getString("personalName");
            String personalDes = nonKinship.getString("personalDes");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(personalRid)) {
                EventPersonal eventPersonal = eventPersonalService.selectEventPersonalById(personalRid);
                eventPersonal.setPersonalName(personalName);
                eventPersonalService.updateEventPersonal(eventPersonal);
            } else {
                EventPersonal eventPersonal = new EventPersonal();
                eventPersonal.setRid(IdUtils.simpleUUID());
                eventPersonal.setIdentifier(event.getIdentifier());
                eventPersonal.setSourceId(sourceId);
                eventPersonal.setSourceType("100");
                eventPersonal.setPersonalName(personalName);
                eventPersonal.setPersonalDescription(personalDes);
                eventPersonalService.insertEventPersonal(eventPersonal);
            }
        }
        if (!isInsert && personal.size() == 0) {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(event.getIdentifier());
            List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
            list.forEach(eve -> {
                eventPersonalService.deleteEventPersonalById(eve.getRid());
            });
        }

        JSONArray eventPlaces = jsonObject.getJSONArray("place");
        for (int i = 0; i < eventPlaces.size(); i++) {
            JSONObject place = eventPlaces.getJSONObject(i);
            String placeRid = place.getString("rid");
            String placeStr = place.getString("place");
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(placeRid)) {
                EventPlace eventPlace = eventPlaceService.selectEventPlaceById(placeRid);
                eventPlace.setPlace(placeStr);
                eventPlaceService.updateEventPlace(eventPlace);
            } else {
                EventPlace eventPlace = new EventPlace();
                eventPlace.setRid(IdUtils.simpleUUID());
                eventPlace.setIdentifier(event.getIdentifier());
                eventPlace.setSourceId(sourceId);
                eventPlace.setSourceType("100");
                eventPlace.setPlace(placeStr);
                eventPlaceService.insertEventPlace(eventPlace);
            }
        }
        if (!isInsert && eventPlaces.size() == 0) {
            EventPlace eventPlace = new EventPlace();
            eventPlace.setIdentifier(event.getIdentifier());
            List<EventPlace> list = eventPlaceService.selectEventPlaceList(eventPlace);
            list.forEach(eve -> {
                eventPlaceService.deleteEventPlaceById(eve.getRid());
            });
        }
    }
}
