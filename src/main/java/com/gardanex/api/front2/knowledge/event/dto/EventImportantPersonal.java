/*
 * Carries one person together with the events tied to them. It holds the person's own source id,
 * source type and identifier, their name and description, the type, name and identifier of a
 * referenced source, an event count and a list of EventPersonal records. It is a plain holder with
 * no logic: each field has its own getter and a void setter, so setter calls cannot be chained.
 */
package com.gardanex.api.front2.knowledge.event.dto;

import com.gardanex.knowledge.event.domain.EventPersonal;

import java.util.List;

public class EventImportantPersonal {

    private String sourceId;
    private String sourceType;
    private String identifier;

    private String personalName;
    private String personalDescription;
    /**
     * With refSourceType and refSourceName, describes the referenced source, kept apart from
     * sourceId, sourceType and identifier.
     */
    private String refSourceIdentifier;
    private String refSourceType;
    private String refSourceName;
    /**
     * Set on its own and not computed from eventPersonalList; being a primitive int it reads 0
     * until set, while an unset list reads null.
     */
    private int eventNum;
    private List<EventPersonal> eventPersonalList;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalDescription() {
        return personalDescription;
    }

    public void setPersonalDescription(String personalDescription) {
        this.personalDescription = personalDescription;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public int getEventNum() {
        return eventNum;
    }

    public void setEventNum(int eventNum) {
        this.eventNum = eventNum;
    }

    public List<EventPersonal> getEventPersonalList() {
        return eventPersonalList;
    }

    public void setEventPersonalList(List<EventPersonal> eventPersonalList) {
        this.eventPersonalList = eventPersonalList;
    }
}
