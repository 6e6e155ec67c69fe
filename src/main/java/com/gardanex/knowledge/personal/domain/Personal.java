/*
 * Holds one person record as flat fields: its source, names, demographic data, birth and death
 * years in raw and converted form, publishing and merge flags, counters and ordering values.
 * Fields marked @Excel carry a column name, and some carry readConverterExp code-to-label pairs
 * for the status codes they store. delFlag and hotOrderNum have no @Excel mark. All properties are
 * plain String or Integer values with unchecked accessors, and toString prints every field
 * declared here but none inherited from BaseEntity.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 人物信息 数据映射
 *
 */
public class Personal extends BaseEntity {
    /**
     * Fixed at 1L; Java serialization compares this value when it reads an instance back.
     */
    private static final long serialVersionUID = 1L;
    /** ID */
    private String rid;
    /** 基础文献ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /** 来源名称 */
    @Excel(name = "来源名称即出处")
    private String sourceName;
    /** 标识号 */
    @Excel(name = "记录标识号")
    private String identifier;
    /** 人物通用名称 */
    @Excel(name = "人物通用名称")
    private String personalName;
    /** 人物通用名称拼音首字母 */
    @Excel(name = "人物通用名称拼音首字母")
    private String personalNameIndex;
    /** 性别 */
    @Excel(name = "性别")
    private String gender;
    /** 民族 */
    @Excel(name = "民族")
    private String ethnicGroup;
    /** 国别 */
    @Excel(name = "国别")
    private String nationality;
    /** 时代 */
    @Excel(name = "时代")
    private String period;
    /** 出生年 */
    @Excel(name = "出生年")
    private String birthDate;
    /** 出生年对应的公元年类型 */
    @Excel(name = "出生年对应的公元年类型")
    private String birthDateRole;
    /** 出生年对应的公元年 */
    @Excel(name = "出生年对应的公元年")
    private String fmtBirthDate;
    /** 卒年 */
    @Excel(name = "卒年")
    private String deathDate;
    /** 卒年对应的公元年类型 */
    @Excel(name = "卒年对应的公元年类型")
    private String deathDateRole;
    /** 卒年对应的公元年 */
    @Excel(name = "卒年对应的公元年")
    private String fmtDeathDate;
    /** 是否删除 */
    private String delFlag;
    /** 是否上架 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;
    /** 合并类型 */
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;
    /** 合并次数 */
    @Excel(name = "合并次数")
    private Integer mergeNum;
    /** 合并知识实体数量 */
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;


    /**
     * This field has the same column name 出生年 as birthDate, so both columns carry that header.
     */
    @Excel(name = "出生年")
    private String birthDate2;
    /**
     * Shares the column name 卒年 with deathDate in the same way that birthDate2 mirrors birthDate.
     */
    @Excel(name = "卒年")
    private String deathDate2;
    /**
     * Stored as a String code whose pairs are 0 for 非热门 and 1 for 热门.
     */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;
    private Integer hotOrderNum;
    /**
     * orderNum and defaultOrderNum are separate Integers, labelled 显示顺序 and 解析顺序.
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;
    /**
     * Stored as a String code whose pairs are 0 for 不置顶 and 1 for 置顶.
     */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;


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
    /**
     * The setter does not check the code against the readConverterExp list; a code outside that
     * list, such as 999, is stored as given.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalName() {
        return personalName;
    }
    public void setPersonalNameIndex(String personalNameIndex) {
        this.personalNameIndex = personalNameIndex;
    }

    public String getPersonalNameIndex() {
        return personalNameIndex;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }
    public void setEthnicGroup(String ethnicGroup) {
        this.ethnicGroup = ethnicGroup;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationality() {
        return nationality;
    }
    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }
    /**
     * birthDate, birthDateRole and fmtBirthDate are set independently, and no setter here derives
     * fmtBirthDate from the other two.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }
    public void setBirthDateRole(String birthDateRole) {
        this.birthDateRole = birthDateRole;
    }

    public String getBirthDateRole() {
        return birthDateRole;
    }
    public void setFmtBirthDate(String fmtBirthDate) {
        this.fmtBirthDate = fmtBirthDate;
    }

    public String getFmtBirthDate() {
        return fmtBirthDate;
    }
    /**
     * The death-year trio works like the birth-year trio, and each of its three fields is written
     * separately.
     */
    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public String getDeathDate() {
        return deathDate;
    }
    public void setDeathDateRole(String deathDateRole) {
        this.deathDateRole = deathDateRole;
    }

    public String getDeathDateRole() {
        return deathDateRole;
    }
    public void setFmtDeathDate(String fmtDeathDate) {
        this.fmtDeathDate = fmtDeathDate;
    }

    public String getFmtDeathDate() {
        return fmtDeathDate;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }
    /**
     * Values other than "0" and "1" are accepted, and they have no label in the isRelease
     * converter pairs.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }
    public String getIsRelease() {
        return isRelease;
    }
    /**
     * The counters are Integer and start as null; unboxing an unset value into an int throws
     * NullPointerException.
     */
    public Integer getClickNum() {
        return clickNum;
    }
    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Stored as a String code where 0, 1 and 2 pair with 单实体, 合并实体 and 被合并实体; no check ties it to
     * mergeNum.
     */
    public void setMergeType(String mergeType) {
        this.mergeType = mergeType;
    }
    public String getMergeType() {
        return mergeType;
    }

    public void setBirthDate2(String birthDate2) {
        this.birthDate2 = birthDate2;
    }
    public String getBirthDate2() {
        return birthDate2;
    }
    public void setDeathDate2(String deathDate2) {
        this.deathDate2 = deathDate2;
    }
    public String getDeathDate2() {
        return deathDate2;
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
    /**
     * collectNum is null until it is set, like the other counters.
     */
    public Integer getCollectNum() {
        return collectNum;
    }
    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }
    /**
     * knowledgeTotal, mergeNum and mergeKnowledgeTotal are independent nullable Integers, and the
     * setters below do no arithmetic between them.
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

    @Override
    public String toString() {
        // String fields print in single quotes, but isHot and isTop print bare, and a null value
        // prints as null. Inherited BaseEntity fields are not included.
        return "Personal{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", personalName='" + personalName + '\'' +
                ", personalNameIndex='" + personalNameIndex + '\'' +
                ", gender='" + gender + '\'' +
                ", ethnicGroup='" + ethnicGroup + '\'' +
                ", nationality='" + nationality + '\'' +
                ", period='" + period + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", birthDateRole='" + birthDateRole + '\'' +
                ", fmtBirthDate='" + fmtBirthDate + '\'' +
                ", deathDate='" + deathDate + '\'' +
                ", deathDateRole='" + deathDateRole + '\'' +
                ", fmtDeathDate='" + fmtDeathDate + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", knowledgeTotal=" + knowledgeTotal +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", birthDate2='" + birthDate2 + '\'' +
                ", deathDate2='" + deathDate2 + '\'' +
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
