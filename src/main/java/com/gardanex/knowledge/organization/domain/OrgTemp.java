/*
 * Holds one organization record as a mutable bean: identifiers, names, existence period,
 * descriptive text, counters, merge state and display flags, with no logic beyond getters, setters
 * and toString. Most fields carry an @Excel annotation whose name gives the spreadsheet column
 * title, and readConverterExp maps stored codes to display labels, such as "0" to released and "1"
 * to withdrawn for isRelease. Every field starts as null, and every setter stores its argument
 * unchecked, so callers are responsible for codes, ranges and consistency between related fields.
 * Fields such as rid, delFlag, hotOrderNum and the three relation counts have no @Excel
 * annotation.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 机构临时对象
 *
 */
public class OrgTemp extends BaseEntity
{

    /**
     * Fixed serialization version id; Java serialization uses it if the class hierarchy is
     * Serializable, so keep it unchanged unless old serialized forms should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /** 唯一本平台主键id */
    private String rid;

    /** 基础文献记录ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /**
     * Name of the source the record was taken from; its column title glosses it as the record's
     * provenance.
     */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 识别号 */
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

    /** 存续开始时间纪年类型 */
    @Excel(name = "存续开始时间纪年类型")
    private String startTimeRole;

    /** fmt_存续开始时间 */
    @Excel(name = "存续开始时间公元纪年")
    private String fmtStartTime;

    /** 存续结束时间 */
    @Excel(name = "存续结束时间")
    private String endTime;

    /** 存续结束时间纪年 */
    @Excel(name = "存续结束时间纪年")
    private String endTimeRole;

    /** fmt_存续结束时间 */
    @Excel(name = "存续结束时间公元纪年")
    private String fmtEndTime;

    /** 行业类型 */
    @Excel(name = "行业类型")
    private String type;

    /** 机构简称 */
    @Excel(name = "机构简称")
    private String abbreviatedOrganizationName;

    /** 重要成果 */
    @Excel(name = "重要成果")
    private String achievement;

    /** 机构地址 */
    @Excel(name = "机构地址")
    private String address;

    /** 机构描述 */
    @Excel(name = "机构描述")
    private String description;

    /** 前置机构名称 */
    @Excel(name = "前置机构名称")
    private String previousOrganization;

    /** 后置机构名称 */
    @Excel(name = "后置机构名称")
    private String nextOrganization;

    /** 删除标记 */
    private String delFlag;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 是否上架 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 合并类型 */
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;

    /** 合并次数 */
    @Excel(name = "合并次数")
    private Integer mergeNum;

    /** 合并实体数量 */
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /** 时间 1 */
    @Excel(name = "存续开始时间")
    private String startTime2;

    /** 时间2 */
    @Excel(name = "存续结束时间")
    private String endTime2;

    /** 源篇章记录标识号 */
    @Excel(name = "来源篇章记录标识号")
    private String refSourceIdentifier;

    /**
     * Event name column held on the organization record; nothing in this class ties it to other
     * fields.
     */
    @Excel(name = "事件名称")
    private String eventName;

    /**
     * Person name column, stored as free text like eventName.
     */
    @Excel(name = "人物名称")
    private String personalName;

    /**
     * Stored as a string code; the converter labels "0" not hot and "1" hot, and other strings
     * have no label.
     */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    private Integer hotOrderNum;

    /** 排序序号 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * Column titled parse order, a second ordering value kept apart from orderNum, which is titled
     * display order.
     */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /**
     * String code like isHot: "0" labels not pinned and "1" labels pinned.
     */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;
    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    // 关系数量
    private Integer relationKnowledgeNumber;
    private Integer relationTableNumber;
    private Integer relationChapterNumber;

    /**
     * Returns null until the setter is called, because the field has no default value.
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

    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    public void setRelationTableNumber(Integer relationTableNumber) {
        this.relationTableNumber = relationTableNumber;
    }

    public void setRelationChapterNumber(Integer relationChapterNumber) {
        this.relationChapterNumber = relationChapterNumber;
    }

    /**
     * rid is labelled the platform-wide primary key but has no Excel column, unlike sourceId and
     * identifier; the setter neither checks its format nor checks for duplicates.
     */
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
     * Takes the raw code string; for example "310" is labelled organization and "100" book by the
     * converter, and a code outside that list is stored as given.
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
     * startTime, startTimeRole and fmtStartTime are set independently; this setter does not derive
     * the Gregorian form or the calendar type, so callers must keep the three consistent.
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
     * Like the start time, the raw end time is stored without updating endTimeRole or fmtEndTime.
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
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    public void setAbbreviatedOrganizationName(String abbreviatedOrganizationName)
    {
        this.abbreviatedOrganizationName = abbreviatedOrganizationName;
    }

    public String getAbbreviatedOrganizationName()
    {
        return abbreviatedOrganizationName;
    }
    public void setAchievement(String achievement)
    {
        this.achievement = achievement;
    }

    public String getAchievement()
    {
        return achievement;
    }
    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress()
    {
        return address;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
    public void setPreviousOrganization(String previousOrganization)
    {
        this.previousOrganization = previousOrganization;
    }

    public String getPreviousOrganization()
    {
        return previousOrganization;
    }
    public void setNextOrganization(String nextOrganization)
    {
        this.nextOrganization = nextOrganization;
    }

    public String getNextOrganization()
    {
        return nextOrganization;
    }
    /**
     * Stored as an opaque string; nothing in this class filters records by it or gives it a
     * default.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Returns null, not 0, when no value was set; unboxing the result into an int would then throw
     * NullPointerException.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Only "0" (released) and "1" (withdrawn) have labels in the Excel mapping; any other string
     * is accepted unchanged.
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
     * Codes are "0" single entity, "1" merged entity and "2" entity absorbed by a merge; mergeNum
     * and mergeKnowledgeTotal are not updated here.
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
     * startTime2 uses the same column title as startTime, so two columns named for the existence
     * start time exist, and code that looks columns up by title must tell them apart.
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
     * endTime2 likewise shares its column title with endTime.
     */
    public void setEndTime2(String endTime2)
    {
        this.endTime2 = endTime2;
    }

    public String getEndTime2()
    {
        return endTime2;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    /**
     * Returns the string code, not a boolean, so compare it with "1" rather than testing it for
     * truth.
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

    /**
     * Display order, kept separate from defaultOrderNum; changing one does not change the other.
     */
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

    /**
     * Like the other Integer counters, this returns null when unset, so null-check it before
     * arithmetic.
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
     * Stores the count as given; it is neither incremented here nor checked against mergeType.
     */
    public void setMergeNum(Integer mergeNum) {
        this.mergeNum = mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as "null"; isHot and isTop
        // appear without quotes, unlike the other strings, and the relation counts and inherited
        // BaseEntity fields are not included.
        return "OrgTemp{" +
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
                ", abbreviatedOrganizationName='" + abbreviatedOrganizationName + '\'' +
                ", achievement='" + achievement + '\'' +
                ", address='" + address + '\'' +
                ", description='" + description + '\'' +
                ", previousOrganization='" + previousOrganization + '\'' +
                ", nextOrganization='" + nextOrganization + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", knowledgeTotal=" + knowledgeTotal +
                ", clickNum=" + clickNum +
                ", isRelease='" + isRelease + '\'' +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", startTime2='" + startTime2 + '\'' +
                ", endTime2='" + endTime2 + '\'' +
                ", refSourceIdentifier='" + refSourceIdentifier + '\'' +
                ", eventName='" + eventName + '\'' +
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
