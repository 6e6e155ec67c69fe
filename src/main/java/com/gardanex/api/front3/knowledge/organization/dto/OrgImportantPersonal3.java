/*
 * Holds one person's record as placed under a particular organization, for ordering that
 * organization's people. It keeps the person's own id, type, identifier, name and description,
 * plus the organization's identifier, type and name. It also keeps an integer weight and a list of
 * OrgPersonal links. There is no logic: each field has a plain getter and a void setter, so unlike
 * builder-style DTOs the setters cannot be chained.
 */
package com.gardanex.api.front3.knowledge.organization.dto;

import com.gardanex.knowledge.organization.domain.OrgPersonal;

import java.util.List;

/**
 * 此类用于给制定单位排序人员
 */
public class OrgImportantPersonal3 {
    /**
     * 人员id
     */
    private String sourceId;
    /**
     * 人员class
     */
    private String sourceType;
    /**
     * 人员校验码
     */
    private String identifier;
    /**
     * 人员名字
     */
    private String personalName;
    /**
     * 人员简介
     */
    private String personalDescription;
    /**
     * 人员所在单位id
     */
    private String refSourceIdentifier;
    /**
     * 人员所在单位class
     */
    private String refSourceType;

    /**
     * 人员所在单位名称
     */
    private String refSourceName;

    /**
     * 单位在该单位人员权重值
     */
    private int orgNum;

    /**
     * 组织与人员相关列表
     */
    private List<OrgPersonal> orgPersonalList;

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

    /**
     * refSourceIdentifier, refSourceType and refSourceName together describe the organization the
     * person belongs to, kept separate from the person's own sourceId, sourceType and identifier.
     */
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

    /**
     * orgNum is a primitive int, so an object whose weight was never set reports 0, not null.
     */
    public int getOrgNum() {
        return orgNum;
    }

    public void setOrgNum(int orgNum) {
        this.orgNum = orgNum;
    }

    /**
     * The list reference is stored and returned as given, without copying, so changes through
     * either side are shared; it is null until set.
     */
    public List<OrgPersonal> getOrgPersonalList() {
        return orgPersonalList;
    }

    public void setOrgPersonalList(List<OrgPersonal> orgPersonalList) {
        this.orgPersonalList = orgPersonalList;
    }
}
