/*
 * Carries the details of one person related to an event: the person record's source id, type and
 * identifier, name and description, the source it refers to, a number and a list of event-person
 * records. A plain mutable bean with void setters and no logic. Every reference field starts as
 * null and eventNum starts at 0.
 */
package com.gardanex.api.front3.knowledge.event.dto;

import com.gardanex.knowledge.event.domain.EventPersonal;

import java.util.List;

/**
 * 事件中的相关人物的信息
 */
public class EventImportantPersonal3 {

    //sourceId
    private String sourceId;

    //数据简称
    private String sourceType;

    //标识符
    private String identifier;

    //人物
    private String personalName;

    //描述
    private String personalDescription;

    //关联sourceId
    private String refSourceIdentifier;

    //关联数据类型
    private String refSourceType;

    //数据简称
    private String refSourceName;

    /**
     * Stored on its own; nothing here keeps it equal to the size of eventPersonalList, so a caller
     * setting one should set the other to match.
     */
    private int eventNum;

    /**
     * Null until set, so readers must handle a missing list as well as an empty one.
     */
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
