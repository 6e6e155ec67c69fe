/*
 * Holds one event record as a mutable bean that extends BaseEntity, with a getter and setter for
 * each field and a toString for logging. Most fields carry @Excel, which gives each one a
 * spreadsheet column header. Where readConverterExp is set, it lists the stored codes and their
 * labels, such as "0=上架,1=下架". The setters check nothing and keep no field in step with another,
 * so the caller must keep related values consistent: raw and Gregorian times, merge type and merge
 * counts. No method here reads shared state or needs calls in a set order.
 */
package com.gardanex.knowledge.event.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 事件对象
 */
public class EventTemp extends BaseEntity
{
    /**
     * Java serialization uses this fixed version; changing it makes earlier serialized instances
     * unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称即出处 */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 事件中文全称 */
    @Excel(name = "事件中文全称")
    private String chiEventName;

    /** 事件中文全称拼音首字母 */
    @Excel(name = "事件中文全称拼音首字母")
    private String chiEventNameIndex;

    /** 事件英文全称 */
    @Excel(name = "事件英文全称")
    private String engEventName;

    /** 事件类型 */
    @Excel(name = "事件类型")
    private String type;

    /** 事件起始时间 */
    @Excel(name = "事件起始时间")
    private String startTime;

    /** 事件起始时间纪年类型 */
    @Excel(name = "事件起始时间纪年类型")
    private String startTimeRole;

    /** 事件起始时间公元纪年 */
    @Excel(name = "事件起始时间公元纪年")
    private String fmtStartTime;

    /** 事件结束时间 */
    @Excel(name = "事件结束时间")
    private String endTime;

    /** 事件结束时间纪年 */
    @Excel(name = "事件结束时间纪年")
    private String endTimeRole;

    /** 事件结束时间公元纪年 */
    @Excel(name = "事件结束时间公元纪年")
    private String fmtEndTime;

    /** 事件简称 */
    @Excel(name = "事件简称")
    private String abbreviatedEventName;

    /** 重要成果 */
    @Excel(name = "重要成果")
    private String achievement;

    /** 事件描述 */
    @Excel(name = "事件描述")
    private String description;

    /** 地点 */
    @Excel(name = "地点")
    private String place;

    /** 删除标志 */
    private String delFlag;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /** 是否上架（0上架 1下架） */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 合并类型（0单实体  1代表合并实体  2被合并实体） */
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;

    /** 合并次数 */
    @Excel(name = "合并次数")
    private Integer mergeNum;

    /** 合并知识实体数量 */
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /** 事件起始时间 */
    @Excel(name = "事件起始时间")
    private String startTime2;

    /** 事件结束时间 */
    @Excel(name = "事件结束时间")
    private String endTime2;

    /** 来源篇章记录标识号 */
    @Excel(name = "来源篇章记录标识号")
    private String refSourceIdentifier;

    private String personalName;

    /**
     * Stored as the string code "0" or "1"; the converter shows "1" under the header as 热门 (hot)
     * and "0" as 非热门 (not hot).
     */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    private Integer hotOrderNum;

    /**
     * Column header 显示顺序 (display order); kept apart from defaultOrderNum, so changing one leaves
     * the other as it was.
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * Column header 解析顺序 (parse order); a second ordering value that is set only by its own
     * setter.
     */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /**
     * String code where "1" means pinned to the top and "0" means not pinned, per the converter
     * expression.
     */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /**
     * One free-text string, even if it names several units; nothing here splits or checks it.
     */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /**
     * Boxed counter, null until set; callers doing arithmetic must handle null before unboxing.
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    private Integer relationKnowledgeNumber;

    private Integer relationTableNumber;

    private Integer relationChapterNumber;

    /**
     * Returns the boxed value as stored; assigning it to an int when it is null throws
     * NullPointerException.
     */
    public Integer getRelationKnowledgeNumber() {
        return relationKnowledgeNumber;
    }

    public Integer getRelationTableNumber() {
        return relationTableNumber;
    }

    public Integer getRelationChapterNumber() {
        return relationChapterNumber;
    }

    /**
     * Stores the value with no range check, so negative counts are accepted.
     */
    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    public void setRelationTableNumber(Integer relationTableNumber) {
        this.relationTableNumber = relationTableNumber;
    }

    public void setRelationChapterNumber(Integer relationChapterNumber) {
        this.relationChapterNumber = relationChapterNumber;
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
    /**
     * chiEventNameIndex is set separately and is not derived from this name; updating one does not
     * refresh the other.
     */
    public void setChiEventName(String chiEventName)
    {
        this.chiEventName = chiEventName;
    }

    public String getChiEventName()
    {
        return chiEventName;
    }
    public void setChiEventNameIndex(String chiEventNameIndex)
    {
        this.chiEventNameIndex = chiEventNameIndex;
    }

    public String getChiEventNameIndex()
    {
        return chiEventNameIndex;
    }
    public void setEngEventName(String engEventName)
    {
        this.engEventName = engEventName;
    }

    public String getEngEventName()
    {
        return engEventName;
    }
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    /**
     * startTime is the raw time text; startTimeRole holds its calendar type and fmtStartTime its
     * Gregorian form. Each is set on its own, so a caller that changes one should update the other
     * two.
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
    /**
     * Same pattern as the start time: endTime, endTimeRole and fmtEndTime are three independent
     * fields the caller must keep in step.
     */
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
    public void setAbbreviatedEventName(String abbreviatedEventName)
    {
        this.abbreviatedEventName = abbreviatedEventName;
    }

    public String getAbbreviatedEventName()
    {
        return abbreviatedEventName;
    }
    public void setAchievement(String achievement)
    {
        this.achievement = achievement;
    }

    public String getAchievement()
    {
        return achievement;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
    public void setPlace(String place)
    {
        this.place = place;
    }

    public String getPlace()
    {
        return place;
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
     * The field doc gives "0" as released and "1" as withdrawn; any other string is stored
     * unchanged and has no converter label.
     */
    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }
    /**
     * clickNum is a boxed Integer, so an unset count returns null rather than 0.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Codes per the field doc: "0" single entity, "1" the representative of a merge, "2" an entity
     * merged into another. The setter does not adjust mergeNum or mergeKnowledgeTotal to match.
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
     * startTime2 has the same column header as startTime while holding a separate value.
     */
    public void setStartTime2(String startTime2)
    {
        this.startTime2 = startTime2;
    }

    public String getStartTime2()
    {
        return startTime2;
    }
    /**
     * endTime2 likewise has the same header as endTime.
     */
    public void setEndTime2(String endTime2)
    {
        this.endTime2 = endTime2;
    }

    public String getEndTime2()
    {
        return endTime2;
    }

    /**
     * Identifier of the source chapter record, separate from sourceId, which points to the base
     * literature record.
     */
    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    /**
     * Returns the raw code, not the converter label.
     */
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

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /**
     * Returns the raw "0"/"1" code; any mapping to a label happens outside this class.
     */
    public String getIsTop() {
        return isTop;
    }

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

    /**
     * knowledgeTotal is a boxed count; null means it has not been set.
     */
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

    /**
     * Stored as given; nothing here checks it against mergeType, so a "0" single entity can still
     * carry a nonzero count.
     */
    public void setMergeNum(Integer mergeNum) {
        this.mergeNum = mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    /**
     * Builds a field dump by string concatenation; it prints only the fields declared here, with
     * no call to super.toString.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, except isHot and isTop, which are strings
        // printed without quotes. Null fields print as the text null, for example rid='null' for
        // an unset rid.
        return "EventTemp{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", chiEventName='" + chiEventName + '\'' +
                ", chiEventNameIndex='" + chiEventNameIndex + '\'' +
                ", engEventName='" + engEventName + '\'' +
                ", type='" + type + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeRole='" + startTimeRole + '\'' +
                ", fmtStartTime='" + fmtStartTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endTimeRole='" + endTimeRole + '\'' +
                ", fmtEndTime='" + fmtEndTime + '\'' +
                ", abbreviatedEventName='" + abbreviatedEventName + '\'' +
                ", achievement='" + achievement + '\'' +
                ", description='" + description + '\'' +
                ", place='" + place + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", knowledgeTotal=" + knowledgeTotal +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", startTime2='" + startTime2 + '\'' +
                ", endTime2='" + endTime2 + '\'' +
                ", refSourceIdentifier='" + refSourceIdentifier + '\'' +
                ", personalName='" + personalName + '\'' +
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
