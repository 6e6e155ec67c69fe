/*
 * Holds one place-name record: identity and source fields, the name with its pinyin initial index,
 * abbreviation and variant, administrative level, start and end years in several forms, bearing
 * and coordinate text, jurisdiction links, and counters and flags for release, popularity,
 * pinning, merging, clicks and collections. Each field has a getter and setter that store the
 * value unchecked, and the only object held beyond scalars is a list of GeographicalVariantName
 * items. Most fields carry Excel column headings; rid, delFlag, hotOrderNum, the three relation
 * counts, the list and the product pair do not. toString is written by hand and covers only the
 * bean's own fields.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理实体对象 geographical_temp
 *
 */
public class GeographicalTemp extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;
    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;
    /** 来源名称即出处 */
    @Excel(name = "来源名称即出处")
    private String sourceName;
    /** 地名专名 */
    @Excel(name = "地名专名")
    private String geographicalName;
    /** 地名专名拼音首字母 */
    @Excel(name = "地名专名拼音首字母")
    private String geographicalNameIndex;
    /** 行政层级 */
    @Excel(name = "行政层级")
    private String administrativeLevel;
    /** 起始年代 */
    @Excel(name = "起始年代")
    private String startTime;
    /** 起始年代纪年类型 */
    @Excel(name = "起始年代纪年类型")
    private String startTimeRole;
    /** 起始年代公元纪年 */
    @Excel(name = "起始年代公元纪年")
    private String fmtStartTime;
    /** 结束年代 */
    @Excel(name = "结束年代")
    private String endTime;
    /** 结束年代纪年 */
    @Excel(name = "结束年代纪年")
    private String endTimeRole;
    /** 结束年代公元纪年 */
    @Excel(name = "结束年代公元纪年")
    private String fmtEndTime;
    /** 地名简称 */
    @Excel(name = "地名简称")
    private String abbreviatedGeographicalName;
    /** 参考方位 */
    @Excel(name = "参考方位")
    private String azimuth;
    /** 经纬度 */
    @Excel(name = "经纬度")
    private String coordinate;
    /** 辖区 */
    @Excel(name = "辖区")
    private String jurisdiction;
    /** 隶属 */
    @Excel(name = "隶属")
    private String underJurisdiction;
    /** 异名名称 */
    @Excel(name = "异名名称")
    private String variantGeographicalName;
    /** 异名类型 */
    @Excel(name = "异名类型")
    private String variantGeographicalNameType;

    /** 是否删除 */
    private String delFlag;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /** 是否上架（0=上架，1=下架）*/
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 合并类型（0=单实体，1=合并实体，2=被合并实体）*/
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;
    /** 合并次数 */
    @Excel(name = "合并次数")
    private Integer mergeNum;
    /** 合并知识实体数量 */
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /** 起始年代 字符串类型 */
    @Excel(name = "起始年代")
    private String startTime2;

    /** 结束年代 字符串类型 */
    @Excel(name = "结束年代")
    private String endTime2;


    /** 来源篇章记录标识号 */
    @Excel(name = "来源篇章记录标识号")
    private String refSourceIdentifier;

    /** 是否热门(0非热门,1热门) */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门排序 */
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶(0不置顶,1置顶) */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /** 关联知识内容片段量 */
    private Integer relationKnowledgeNumber;

    /** 关联表格数量 */
    private Integer relationTableNumber;

    /** 关联章节数量 */
    private Integer relationChapterNumber;

    /**
     * The three relation counts have no Excel annotation and are left out of toString, so they are
     * reachable only through these accessors; as Integers they are null until set.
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
     * Starts as an empty ArrayList, so a new bean returns an empty list rather than null; the
     * getter hands out this live list, so adding to it changes the bean, and the setter swaps the
     * reference wholesale, accepting null, after which the getter returns null.
     */
    private List<GeographicalVariantName> geographicalTempList = new ArrayList<GeographicalVariantName>();
    /**
     * From here on the accessors store and return values as given, with no trimming, defaulting or
     * validation.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }
    /**
     * Setting geographicalName leaves geographicalNameIndex untouched, so a caller who changes the
     * name must set the index as well to keep the two consistent.
     */
    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() {
        return geographicalName;
    }
    public void setGeographicalNameIndex(String geographicalNameIndex) {
        this.geographicalNameIndex = geographicalNameIndex;
    }

    public String getGeographicalNameIndex() {
        return geographicalNameIndex;
    }
    public void setAdministrativeLevel(String administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }
    /**
     * Each end of the time span is kept as three independent strings: the year as written, its
     * calendar type in the role field, and the Common Era form in the fmt field. None is derived
     * from another here, so changing startTime does not update fmtStartTime.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }
    public void setStartTimeRole(String startTimeRole) {
        this.startTimeRole = startTimeRole;
    }

    public String getStartTimeRole() {
        return startTimeRole;
    }
    public void setFmtStartTime(String fmtStartTime) {
        this.fmtStartTime = fmtStartTime;
    }

    public String getFmtStartTime() {
        return fmtStartTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }
    public void setEndTimeRole(String endTimeRole) {
        this.endTimeRole = endTimeRole;
    }

    public String getEndTimeRole() {
        return endTimeRole;
    }
    public void setFmtEndTime(String fmtEndTime) {
        this.fmtEndTime = fmtEndTime;
    }

    public String getFmtEndTime() {
        return fmtEndTime;
    }
    public void setAbbreviatedGeographicalName(String abbreviatedGeographicalName) {
        this.abbreviatedGeographicalName = abbreviatedGeographicalName;
    }

    public String getAbbreviatedGeographicalName() {
        return abbreviatedGeographicalName;
    }
    public void setAzimuth(String azimuth) {
        this.azimuth = azimuth;
    }

    public String getAzimuth() {
        return azimuth;
    }
    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCoordinate() {
        return coordinate;
    }
    public void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public String getJurisdiction() {
        return jurisdiction;
    }
    public void setUnderJurisdiction(String underJurisdiction) {
        this.underJurisdiction = underJurisdiction;
    }

    public String getUnderJurisdiction() {
        return underJurisdiction;
    }
    public void setVariantGeographicalName(String variantGeographicalName) {
        this.variantGeographicalName = variantGeographicalName;
    }

    public String getVariantGeographicalName() {
        return variantGeographicalName;
    }
    public void setVariantGeographicalNameType(String variantGeographicalNameType) {
        this.variantGeographicalNameType = variantGeographicalNameType;
    }

    public String getVariantGeographicalNameType() {
        return variantGeographicalNameType;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * isRelease is a String code, not a boolean: per its annotation "0" means listed and "1"
     * unlisted, so compare against those strings; null means neither.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }
    /**
     * mergeType is also a String code: "0" a single entity, "1" an entity formed by merging, "2"
     * an entity merged into another. mergeNum and mergeKnowledgeTotal are set separately and are
     * not kept in line with it here.
     */
    public void setMergeType(String mergeType){
        this.mergeType = mergeType;
    }

    public String getMergeType(){
        return this.mergeType;
    }
    /**
     * startTime2 and endTime2 are a second string form of the years and carry the same Excel
     * headings as startTime and endTime, so an export built from these annotations has two columns
     * with each heading.
     */
    public void setStartTime2(String startTime2){
        this.startTime2 = startTime2;
    }

    public String getStartTime2(){
        return this.startTime2;
    }
    public void setEndTime2(String endTime2){
        this.endTime2 = endTime2;
    }

    public String getEndTime2(){
        return this.endTime2;
    }
    /**
     * Only the source chapter identifier is held here; the source type and name that
     * GeographicalSubjection keeps beside its refSourceIdentifier have no fields in this bean.
     */
    public String getRefSourceIdentifier(){
        return this.refSourceIdentifier;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier){
        this.refSourceIdentifier = refSourceIdentifier;
    }
    public List<GeographicalVariantName> getGeographicalTempList() {
        return geographicalTempList;
    }

    public void setGeographicalTempList(List<GeographicalVariantName> geographicalTempList) {

        this.geographicalTempList = geographicalTempList;
    }

    /**
     * isHot uses "0" for not popular and "1" for popular; its ordering lives in hotOrderNum, which
     * has no Excel heading.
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
     * orderNum is the display order and defaultOrderNum the parse order, both Integer and
     * independent of each other.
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

    /**
     * isTop uses "0" for not pinned and "1" for pinned, as a String like the other flags.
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
     * knowledgeTotal, mergeNum and mergeKnowledgeTotal are Integers, as are clickNum and
     * collectNum, so each is null until set, and unboxing one into an int while null throws
     * NullPointerException.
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

    public void setMergeNum(Integer mergeNum) {
        this.mergeNum = mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    /**
     * productName and productIdentifier are declared after their accessors, carry no Excel
     * heading, and appear in toString.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    private String productName;
    private String productIdentifier;
    @Override
    public String toString() {
        // Concatenates the fields in declaration order; most String fields are wrapped in single
        // quotes, but isHot, isTop, productName and productIdentifier are printed bare, nulls
        // print as null, and the list prints through its own toString. BaseEntity values and the
        // relation counts are not included.
        return "GeographicalTemp{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", identifier='" + identifier + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", geographicalName='" + geographicalName + '\'' +
                ", geographicalNameIndex='" + geographicalNameIndex + '\'' +
                ", administrativeLevel='" + administrativeLevel + '\'' +
                ", startTime='" + startTime + '\'' +
                ", startTimeRole='" + startTimeRole + '\'' +
                ", fmtStartTime='" + fmtStartTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endTimeRole='" + endTimeRole + '\'' +
                ", fmtEndTime='" + fmtEndTime + '\'' +
                ", abbreviatedGeographicalName='" + abbreviatedGeographicalName + '\'' +
                ", azimuth='" + azimuth + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", jurisdiction='" + jurisdiction + '\'' +
                ", underJurisdiction='" + underJurisdiction + '\'' +
                ", variantGeographicalName='" + variantGeographicalName + '\'' +
                ", variantGeographicalNameType='" + variantGeographicalNameType + '\'' +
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
                ", isHot=" + isHot +
                ", hotOrderNum=" + hotOrderNum +
                ", orderNum=" + orderNum +
                ", defaultOrderNum=" + defaultOrderNum +
                ", isTop=" + isTop +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", collectNum=" + collectNum +
                ", geographicalTempList=" + geographicalTempList +
                ", productName=" + productName +
                ", productIdentifier=" + productIdentifier +
                '}';
    }
}
