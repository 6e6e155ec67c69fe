/*
 * Holds one event record as a plain mutable bean: source references, Chinese and English names,
 * start and end times, display flags, counters and merge statistics. It has no logic beyond field
 * access, so every field is written and read only through its setter and getter, and no field is
 * derived from another. Most fields carry an @Excel attribute giving a column label and, for coded
 * fields, a readConverterExp list of code=label pairs. toString prints this class's own fields
 * only.
 */
package com.gardanex.knowledge.event.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

public class Event extends BaseEntity
{

    /**
     * Fixed version id that Java serialization compares when reading an instance back; adding or
     * removing fields does not change it.
     */
    private static final long serialVersionUID = 1L;


    private String rid;

    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * The converter string is a comma-separated code=label list: for example code 320 pairs with
     * the label for an event and 100 with the label for a book. The value is stored as a String,
     * so a code compares as text, not as a number.
     */
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    @Excel(name = "来源名称即出处")
    private String sourceName;

    @Excel(name = "记录标识号")
    private String identifier;

    @Excel(name = "事件中文全称")
    private String chiEventName;

    /**
     * Labelled as the pinyin initials of chiEventName, but nothing here derives it, so whoever
     * sets the name must set this field as well or the two drift apart.
     */
    @Excel(name = "事件中文全称拼音首字母")
    private String chiEventNameIndex;

    @Excel(name = "事件英文全称")
    private String engEventName;

    @Excel(name = "事件类型")
    private String type;

    /**
     * Each start time is kept three ways: the raw text, the calendar-type label in startTimeRole,
     * and the common-era form in fmtStartTime. This class does no conversion between them.
     */
    @Excel(name = "事件起始时间")
    private String startTime;

    @Excel(name = "事件起始时间纪年类型")
    private String startTimeRole;

    @Excel(name = "事件起始时间公元纪年")
    private String fmtStartTime;

    /**
     * The end time follows the same three-field pattern as the start time, using endTime,
     * endTimeRole and fmtEndTime.
     */
    @Excel(name = "事件结束时间")
    private String endTime;

    @Excel(name = "事件结束时间纪年")
    private String endTimeRole;

    @Excel(name = "事件结束时间公元纪年")
    private String fmtEndTime;

    private String delFlag;

    /**
     * Here 0 means on shelf and 1 means off shelf. This is the reverse of isHot and isTop, where 1
     * means yes, so a flag must not be read as a plain boolean.
     */
    @Excel(name = "是否上架",readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /**
     * The counters are boxed Integer values, so they stay null until set. toString then prints
     * clickNum=null rather than 0, and unboxing a null counter into an int throws.
     */
    @Excel(name = "点击量")
    private Integer clickNum;

    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /**
     * 0 marks a single entity, 1 an entity produced by merging, and 2 an entity that was merged
     * into another. mergeNum and mergeKnowledgeTotal sit alongside these codes.
     */
    @Excel(name = "合并类型",readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;

    @Excel(name = "合并次数")
    private Integer mergeNum;

    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /**
     * startTime2 and endTime2 reuse the same labels as startTime and endTime, so by label alone
     * their columns cannot be told apart from the originals.
     */
    @Excel(name = "事件起始时间")
    private String startTime2;

    @Excel(name = "事件结束时间")
    private String endTime2;

    private String description;

    @Excel(name = "是否热门",readConverterExp = "0=非热门,1=热门")
    private String isHot;

    private Integer hotOrderNum;

    /**
     * The labels name orderNum as display order and defaultOrderNum as parse order; the two are
     * independent Integers, and neither is computed from the other.
     */
    @Excel(name="显示顺序")
    private Integer orderNum;

    @Excel(name="解析顺序")
    private Integer defaultOrderNum;

    /**
     * 0 means not pinned and 1 means pinned; the value is kept as a String code like the other
     * flags.
     */
    @Excel(name="是否置顶",readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    @Excel(name="建设单位")
    private String constructionUnits;

    @Excel(name="收藏量")
    private Integer collectNum;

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
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }
    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public void setMergeType(String mergeType)
    {
        this.mergeType = mergeType;
    }

    public String getMergeType()
    {
        return mergeType;
    }
    public void setStartTime2(String startTime2)
    {
        this.startTime2 = startTime2;
    }

    public String getStartTime2()
    {
        return startTime2;
    }
    public void setEndTime2(String endTime2)
    {
        this.endTime2 = endTime2;
    }

    public String getEndTime2()
    {
        return endTime2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
        // Lists the fields in declaration order but omits the inherited audit fields. Strings are
        // quoted while counters and isHot and isTop are not, so a null rid prints as rid='null'.
        return "Event{" +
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
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", knowledgeTotal=" + knowledgeTotal +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", startTime2='" + startTime2 + '\'' +
                ", endTime2='" + endTime2 + '\'' +
                ", description='" + description + '\'' +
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
