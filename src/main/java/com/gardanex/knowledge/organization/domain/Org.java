/*
 * Holds one organization record: its own source reference and identifier, Chinese and English
 * names with a name-initials index, start and end of existence as free text, a category, listing
 * and ranking flags, counters, merge bookkeeping, predecessor and successor names, a description
 * and a list of OrgSource entries. Each field other than serialVersionUID has a plain getter and
 * setter that store and return the value unchanged, with no validation, copying or derived
 * updates. Most fields carry an @Excel column title, and the coded ones also list their allowed
 * codes with labels. rid, delFlag, description, the short name, the predecessor and successor
 * fields, orgSourceList and hotOrderNum carry none.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

/**
 * 机构信息对象
 */
public class Org extends BaseEntity
{
    /**
     * Fixed serialization ID: when instances are serialized, the JVM uses this value instead of
     * one computed from the class shape, so adding or removing fields does not by itself break
     * reading older streams.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 来源ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 机构中文名称 */
    @Excel(name = "机构中文名称")
    private String chiOrganizationName;

    /** 机构中文名称拼音首字母 */
    @Excel(name = "机构中文名称拼音首字母")
    private String chiOrganizationNameIndex;

    /** 机构英文全程 */
    @Excel(name = "机构英文全程")
    private String engOrganizationName;

    /** 存续开始时间 */
    @Excel(name = "存续开始时间")
    private String startTime;

    /** 存续开始时间-纪年类型 */
    @Excel(name = "存续开始时间纪年类型")
    private String startTimeRole;

    /** 存续开始时间(公元纪年) */
    @Excel(name = "存续开始时间公元纪年")
    private String fmtStartTime;

    /** 存续结束时间 */
    @Excel(name = "存续结束时间")
    private String endTime;

    /** 存续结束时间-纪年类型 */
    @Excel(name = "存续结束时间纪年")
    private String endTimeRole;

    /** 存续结束时间(公元纪年) */
    @Excel(name = "存续结束时间公元纪年")
    private String fmtEndTime;

    /** 行业类型 */
    @Excel(name = "行业类型")
    private String type;

    /** 删除标志 */
    private String delFlag;

    /** 是否上架状态 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /** 合并类型*/
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;

    /** 合并次数*/
    @Excel(name = "合并次数")
    private Integer mergeNum;

    /** 合并知识实体数量*/
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /** 存续开始时间 */
    @Excel(name = "存续开始时间")
    private String startTime2;

    /** 存续结束时间 */
    @Excel(name = "存续结束时间")
    private String endTime2;

    /** 沿革关系-前 */
    private String previousOrganization;

    /** 沿革关系-后 */
    private String nextOrganization;

    /** 描述 */
    private String description;

    /** 机构简称 */
    private String abbreviatedOrganizationName;

    private List<OrgSource> orgSourceList;

    /** 是否热门 */
    @Excel(name = "是否热门",readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门排序 */
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 默认排序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶 */
    @Excel(name = "是否置顶",readConverterExp = "0=不置顶,1=置顶")
    private String isTop;
    /**
     * 建设单位
     * */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /**
     * 收藏量
     * */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * Returns null until setOrgSourceList has been called, so callers iterating the result must
     * check for null first.
     */
    public List<OrgSource> getOrgSourceList() {
        return orgSourceList;
    }

    public void setOrgSourceList(List<OrgSource> orgSourceList) {
        this.orgSourceList = orgSourceList;
    }

    public String getAbbreviatedOrganizationName() {
        return abbreviatedOrganizationName;
    }

    public void setAbbreviatedOrganizationName(String abbreviatedOrganizationName) {
        this.abbreviatedOrganizationName = abbreviatedOrganizationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreviousOrganization() {
        return previousOrganization;
    }

    public void setPreviousOrganization(String previousOrganization) {
        this.previousOrganization = previousOrganization;
    }

    public String getNextOrganization() {
        return nextOrganization;
    }

    public void setNextOrganization(String nextOrganization) {
        this.nextOrganization = nextOrganization;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    /**
     * Stored as a code string. The annotation's list runs from "100" to "370"; for example "310"
     * is labelled 机构 (organization). The setter accepts any string, including codes outside that
     * list.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }
    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setChiOrganizationName(String chiOrganizationName)
    {
        this.chiOrganizationName = chiOrganizationName;
    }

    public String getChiOrganizationName()
    {
        return chiOrganizationName;
    }
    /**
     * Kept separately from chiOrganizationName: changing the name here does not recompute the
     * index, so whoever sets one must set the other to keep them in step.
     */
    public void setChiOrganizationNameIndex(String chiOrganizationNameIndex)
    {
        this.chiOrganizationNameIndex = chiOrganizationNameIndex;
    }

    public String getChiOrganizationNameIndex()
    {
        return chiOrganizationNameIndex;
    }
    public void setEngOrganizationName(String engOrganizationName)
    {
        this.engOrganizationName = engOrganizationName;
    }

    public String getEngOrganizationName()
    {
        return engOrganizationName;
    }
    /**
     * startTime, startTimeRole and fmtStartTime, and likewise the three end-time fields, are
     * independent free-text values. Nothing here parses them or checks that the Gregorian form
     * matches the raw time and its era type.
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getStartTime()
    {
        return startTime;
    }
    public void setStartTimeRole(String startTimeRole)
    {
        this.startTimeRole = startTimeRole;
    }

    public String getStartTimeRole()
    {
        return startTimeRole;
    }
    public void setFmtStartTime(String fmtStartTime)
    {
        this.fmtStartTime = fmtStartTime;
    }

    public String getFmtStartTime()
    {
        return fmtStartTime;
    }
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getEndTime()
    {
        return endTime;
    }
    public void setEndTimeRole(String endTimeRole)
    {
        this.endTimeRole = endTimeRole;
    }

    public String getEndTimeRole()
    {
        return endTimeRole;
    }
    public void setFmtEndTime(String fmtEndTime)
    {
        this.fmtEndTime = fmtEndTime;
    }

    public String getFmtEndTime()
    {
        return fmtEndTime;
    }
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Per the annotation, "0" is labelled 上架 (on shelf) and "1" 下架 (off shelf), so a released
     * record holds "0". The value is a String, so compare it with "0" rather than a number.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    /**
     * The counters are boxed Integers and stay null until set. Unboxing getClickNum(),
     * getKnowledgeTotal() or getCollectNum() into an int while unset throws NullPointerException.
     * Nothing here increments them.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Per the annotation: "0" single entity, "1" merged entity, "2" entity merged into another.
     * mergeNum and mergeKnowledgeTotal are set separately, and this setter does not adjust them.
     */
    public void setMergeType(String mergeType)
    {
        this.mergeType = mergeType;
    }

    public String getMergeType()
    {
        return mergeType;
    }

    /**
     * A second pair of existence bounds held apart from startTime and endTime. Setting either pair
     * leaves the other unchanged.
     */
    public void setStartTime2(String startTime2) {
        this.startTime2 = startTime2;
    }

    public String getStartTime2() {
        return startTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * orderNum, defaultOrderNum and hotOrderNum are three independent nullable sort keys. This
     * class only stores them and does no sorting.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    public String getIsTop() {
        return isTop;
    }

    /**
     * Per the annotation: "0" not pinned, "1" pinned, stored as a String.
     */
    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Integer getKnowledgeTotal() {
        return knowledgeTotal;
    }

    public Integer getMergeNum() {
        return mergeNum;
    }

    public Integer getMergeKnowledgeTotal() {
        return mergeKnowledgeTotal;
    }

    public void setKnowledgeTotal(Integer knowledgeTotal) {
        this.knowledgeTotal = knowledgeTotal;
    }

    public void setMergeNum(Integer mergeNum) {
        this.mergeNum = mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    @Override
    public String toString() {
        // Lists only Org's own fields, none inherited from BaseEntity. Null fields print as "null"
        // through string concatenation. isHot and isTop appear without the quotes used for the
        // other strings. orgSourceList is expanded through its own toString, so the output grows
        // with the number of entries.
        return "Org{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", chiOrganizationName='" + chiOrganizationName + '\'' +
                ", chiOrganizationNameIndex='" + chiOrganizationNameIndex + '\'' +
                ", engOrganizationName='" + engOrganizationName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeRole='" + startTimeRole + '\'' +
                ", fmtStartTime='" + fmtStartTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endTimeRole='" + endTimeRole + '\'' +
                ", fmtEndTime='" + fmtEndTime + '\'' +
                ", type='" + type + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", knowledgeTotal=" + knowledgeTotal +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", startTime2='" + startTime2 + '\'' +
                ", endTime2='" + endTime2 + '\'' +
                ", previousOrganization='" + previousOrganization + '\'' +
                ", nextOrganization='" + nextOrganization + '\'' +
                ", description='" + description + '\'' +
                ", abbreviatedOrganizationName='" + abbreviatedOrganizationName + '\'' +
                ", orgSourceList=" + orgSourceList +
                ", isHot=" + isHot +
                ", hotOrderNum=" + hotOrderNum +
                ", orderNum=" + orderNum +
                ", defaultOrderNum=" + defaultOrderNum +
                ", isTop=" + isTop +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", collectNum=" + collectNum +
                '}';
    }
}
