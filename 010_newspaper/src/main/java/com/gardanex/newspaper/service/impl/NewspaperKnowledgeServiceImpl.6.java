package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperEventService;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service that writes an event and its child records (abbreviations, achievements, descriptions,
 * personal records and places) from one JSON payload. Child rows are linked to the event by its
 * identifier, not by its rid.
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {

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
    NewspaperPropertiesMapper newspaperPropertiesMapper;

    @Autowired
    INewspaperEventService newspaperEventService;

    /**
     * Adds or updates an event and syncs its abbreviations, achievements, descriptions,
     * personal records and places.
     */
    @Override
    public void addOrUpdateEvent(JSONObject jsonObject) {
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

        boolean isInsert = false;

        Event event;
        // A non-empty rid means the event already exists. It is loaded and its fields are
        // overwritten below, while its identifier and source fields stay unchanged.
        if (StringUtils.isNotEmpty(rid)) {
            event = eventService.selectEventById(rid);
        } else {
            event = new Event();
            event.setRid(IdUtils.simpleUUID());
            // New events always start with "C.E." as the role for both start and end time.
            event.setStartTimeRole("C.E.");
            event.setEndTimeRole("C.E.");

            // Identifiers are numbered per source, so the maximum is looked up only among events
            // with the same sourceId.
            String maxIdentifier = eventService.selectMaxIdentifierBySourceId(sourceId);
            if (StringUtils.isEmpty(maxIdentifier)) {
                maxIdentifier = sourceId + "SJ00001";
            } else {
                // The next identifier comes from the numeric part of the current maximum, plus
                // one, zero-padded to five digits. For example, sourceId "A" with maximum
                // "ASJ00042" gives "ASJ00043". From 99999 the result grows to six digits. If the
                // suffix is not numeric, Integer.valueOf throws NumberFormatException.
                maxIdentifier = sourceId + "SJ" + String.format("%05d", Integer.valueOf(maxIdentifier.replace(sourceId + "SJ", "")) + 1);
            }
            event.setIdentifier(maxIdentifier);

            event.setSourceId(sourceId);

            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setSourceId(sourceId);
            // This requires at least one properties row for sourceId; with none, get(0) throws
            // IndexOutOfBoundsException. Only the first row's title is used.
            String sourceName = newspaperPropertiesMapper.selectNewspaperPropertiesList(newspaperProperties).get(0).getTitle();

            event.setSourceName(sourceName);
            event.setSourceType("100");
        }

        event.setChiEventName(chiEventName);
        event.setChiEventNameIndex(chiEventNameIndex);
        event.setEngEventName(engEventName);
        event.setType(type);
        event.setStartTime(startTime);
        event.setEndTime(endTime);

        // This uses the same rid test as above, so a loaded event is always updated and a new one
        // is always inserted. isInsert records the outcome for the later steps.
        if (StringUtils.isNotEmpty(rid)) {
            eventService.updateEvent(event);
        } else {
            eventService.insertEvent(event);
            isInsert = true;
        }
        // The link to the newspaper entry is created only when the event is new and pzIdentifier
        // is given. Updates never add or change this link. It refers to the event by its generated
        // identifier.
        if (StringUtils.isNotEmpty(pzIdentifier) && isInsert) {
            NewspaperEvent bookEvent = new NewspaperEvent();
            bookEvent.setRid(IdUtils.simpleUUID());
            bookEvent.setNewspaperSourceId(sourceId);
            bookEvent.setIdentifier(pzIdentifier);
            bookEvent.setEventName(event.getChiEventName());
            bookEvent.setRefSourceIdentifier(event.getIdentifier());
            bookEvent.setRefSourceType("SJ");
            newspaperEventService.insertNewspaperEvent(bookEvent);
        }

        // For each array item, a non-empty rid updates that existing row's single value field.
        // Otherwise a new row is inserted under this event's identifier, with source type "100".
        JSONArray abbreviates = jsonObject.getJSONArray("abbreviates");
        for (int i = 0; i < abbreviates.size(); i++) {
            JSONObject abbreviate = abbreviates.getJSONObject(i);
            String abbreviateRid = abbreviate.getString("rid");
            String abbreviatedEventName = abbreviate.getString("abbreviatedEventName");
            if (StringUtils.isNotEmpty(abbreviateRid)) {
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

        // On update, an empty array removes every existing abbreviation of the event. A non-empty
        // array only updates or adds rows, so rows left out of the array are kept. On insert there
        // is nothing to remove.
        if (!isInsert && abbreviates.size() == 0) {
            EventAbbreviate eventAbbreviate = new EventAbbreviate();
            eventAbbreviate.setIdentifier(event.getIdentifier());
            List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
            list.forEach(eve -> {
                eventAbbreviateService.deleteEventAbbreviateById(eve.getRid());
            });
        }

        // This follows the same per-item rule as abbreviations: a rid means update, no rid means
        // insert.
        JSONArray achievements = jsonObject.getJSONArray("achievements");
        for (int i = 0; i < achievements.size(); i++) {
            JSONObject achievement = achievements.getJSONObject(i);
            String achievementRid = achievement.getString("rid");
            String achievementName = achievement.getString("achievement");
            if (StringUtils.isNotEmpty(achievementRid)) {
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

        // On update, an empty array clears all achievements. Otherwise, rows missing from the
        // array stay.
        if (!isInsert && achievements.size() == 0) {
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setIdentifier(event.getIdentifier());
            List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
            list.forEach(eve -> {
                eventAchievementService.deleteEventAchievementById(eve.getRid());
            });
        }

        // This follows the same per-item rule: a rid updates the description, no rid inserts a new
        // row.
        JSONArray des = jsonObject.getJSONArray("des");
        for (int i = 0; i < des.size(); i++) {
            JSONObject kinship = des.getJSONObject(i);
            String eventDesRid = kinship.getString("rid");
            String description = kinship.getString("description");
            if (StringUtils.isNotEmpty(eventDesRid)) {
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

        // On update, an empty array clears all descriptions. Otherwise, rows missing from the
        // array stay.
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
            // On the update path only personalName is written. personalDes is stored only when a
            // new row is inserted.
            if (StringUtils.isNotEmpty(personalRid)) {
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

        // On update, an empty array clears all personal records. Otherwise, rows missing from the
        // array stay.
        if (!isInsert && personal.size() == 0) {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(event.getIdentifier());
            List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
            list.forEach(eve -> {
                eventPersonalService.deleteEventPersonalById(eve.getRid());
            });
        }

        // Places are read from the key "place", unlike the plural keys used for the other arrays.
        JSONArray eventPlaces = jsonObject.getJSONArray("place");
        for (int i = 0; i < eventPlaces.size(); i++) {
            JSONObject place = eventPlaces.getJSONObject(i);
            String placeRid = place.getString("rid");
            String placeStr = place.getString("place");
            if (StringUtils.isNotEmpty(placeRid)) {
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

        // On update, an empty array clears all places. Otherwise, rows missing from the array
        // stay.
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
