/*
 * Holds one work template row: the work, its source record, its classification path, keywords,
 * subjects, ordering and popularity counters, each held in a plain field with a getter and setter
 * that do no validation. Fields carrying the Excel annotation give a spreadsheet column title and,
 * for coded fields, a code-to-label map; rid, delFlag, isRelease, clickNum, contributorName,
 * otherVariantTitle and hotOrderNum carry none. WorkTempMapper takes an instance both as a query
 * filter and as the row to insert or update, and its selects return instances.
 */
package com.gardanex.knowledge.work.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 作品模板对象
 *
 */
public class WorkTemp extends BaseEntity {

    /**
     * Serialization version number; Java compares it when reading a serialized instance, so
     * changing it makes streams written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录信息唯一标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 基础文献记录名称 */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 识别号码 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 作品名称 */
    @Excel(name = "作品名称")
    private String workTitle;

    /** 作品名称拼音首字母 */
    @Excel(name = "作品名称拼音首字母")
    private String workTitleIndex;

    /** 作品创建日期 */
    @Excel(name = "作品创建日期")
    private String created;

    /** 资源分类号 */
    @Excel(name = "分类号")
    private String classification;

    /** 资源分类详细名称 */
    @Excel(name = "分类号名称")
    private String classificationName;

    /** 一级分类号名称 */
    @Excel(name = "一级分类号")
    private String primaryClassification;

    /** 二级分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassification;

    /** 祖级分类号代码列表 */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /** 祖级分类号名称列表 */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 父级分类号代码 */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 关键词列表 */
    @Excel(name = "关键词")
    private String keyword;


    /** 主题列表 */
    @Excel(name = "主题")
    private String subject;



    /** 简介 */
    @Excel(name = "简介")
    private String abstracts;

    /** 删除标志 */
    private String delFlag;
    /** 是否发布 */
    private String isRelease;
    /** 访问量 */
    private Integer clickNum;

    /** 创建者 */
    private String contributorName;

    /** 别题列表 */
    private String otherVariantTitle;

    /** 建设单位列表 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 是否热门，0非热门，1热门 */
    @Excel(name = "是否热门",readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门排序字段 */
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶 */
    @Excel(name = "是否置顶",readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * Primary key; WorkTempMapper selects and deletes single rows by this value alone, and rows in
     * bulk by an array of them.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    /**
     * Links the template to its base literature record; with identifier it forms the lookup pair
     * of selectWorkTempBySourceIdAndIdentifier, and alone it selects the rows for the mapper's
     * bulk release update.
     */
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
    }
    /**
     * Takes a code string, not a label; the field's annotation maps codes to labels, for example
     * "100" to 图书 and "350" to 作品. With sourceId it selects the rows whose sourceName the mapper
     * rewrites in bulk.
     */
    public void setSourceType(String sourceType) 
    {
        this.sourceType = sourceType;
    }

    public String getSourceType() 
    {
        return sourceType;
    }
    /**
     * A value set here can later be overwritten for every row sharing this sourceId and sourceType
     * by updateWorkTempSourceNameBySourceIdAndSourceType.
     */
    public void setSourceName(String sourceName) 
    {
        this.sourceName = sourceName;
    }

    public String getSourceName() 
    {
        return sourceName;
    }
    /**
     * Paired with sourceId in the mapper's lookup and release-count queries, so one identifier is
     * expected per source record.
     */
    public void setIdentifier(String identifier) 
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
    }
    public void setWorkTitle(String workTitle) 
    {
        this.workTitle = workTitle;
    }

    public String getWorkTitle() 
    {
        return workTitle;
    }
    /**
     * Stored as given; nothing here derives it from workTitle, so a caller that changes the title
     * must set this too.
     */
    public void setWorkTitleIndex(String workTitleIndex) 
    {
        this.workTitleIndex = workTitleIndex;
    }

    public String getWorkTitleIndex() 
    {
        return workTitleIndex;
    }
    /**
     * Date held as a String, so no format or range is checked when it is set.
     */
    public void setCreated(String created) 
    {
        this.created = created;
    }

    public String getCreated() 
    {
        return created;
    }
    public void setClassification(String classification) 
    {
        this.classification = classification;
    }

    public String getClassification() 
    {
        return classification;
    }
    public void setClassificationName(String classificationName) 
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName() 
    {
        return classificationName;
    }
    /**
     * Held apart from classification; setting one does not update the other.
     */
    public void setPrimaryClassification(String primaryClassification) 
    {
        this.primaryClassification = primaryClassification;
    }

    public String getPrimaryClassification() 
    {
        return primaryClassification;
    }
    public void setSecondaryClassification(String secondaryClassification) 
    {
        this.secondaryClassification = secondaryClassification;
    }

    public String getSecondaryClassification() 
    {
        return secondaryClassification;
    }
    /**
     * Whole code path in one String; nothing here splits it or checks it against
     * parentClassificationCode or classificationLevel.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode) 
    {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode() 
    {
        return ancestorsClassificationCode;
    }
    public void setAncestorsClassificationName(String ancestorsClassificationName) 
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName() 
    {
        return ancestorsClassificationName;
    }
    public void setParentClassificationCode(String parentClassificationCode) 
    {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode() 
    {
        return parentClassificationCode;
    }
    /**
     * Level is a String, not a number, so ordering or comparing levels as text would put "10"
     * before "2".
     */
    public void setClassificationLevel(String classificationLevel) 
    {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel() 
    {
        return classificationLevel;
    }
    /**
     * Several keywords held in one String; this class does not split or trim them.
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword() 
    {
        return keyword;
    }
    public void setSubject(String subject) 
    {
        this.subject = subject;
    }

    public String getSubject() 
    {
        return subject;
    }
    public void setAbstracts(String abstracts) 
    {
        this.abstracts = abstracts;
    }

    public String getAbstracts() 
    {
        return abstracts;
    }
    /**
     * Not annotated for Excel, so it takes no part in spreadsheet columns.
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
     * Release flag; WorkTempMapper can set it for every row with one sourceId at once, so a value
     * set on this object may be replaced by that bulk update.
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * Integer rather than int, so null means never set and stays distinct from zero.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public String getContributorName() {
        return contributorName;
    }

    /**
     * Not annotated for Excel, unlike most descriptive fields here.
     */
    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }

    public String getOtherVariantTitle() {
        return otherVariantTitle;
    }

    /**
     * Variant titles kept as one String, not annotated for Excel.
     */
    public void setOtherVariantTitle(String otherVariantTitle) {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * Per the annotation map "0" means not hot and "1" hot; as a String it accepts any other value
     * unchecked.
     */
    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    /**
     * Not annotated for Excel, so only code sets it; null leaves the order undefined.
     */
    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * Two separate orders: this one is exported as display order, while defaultOrderNum is
     * exported as parse order, and setting one leaves the other untouched.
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
     * Same "0"/"1" coding as isHot, per the annotation map, with no check on other values.
     */
    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
    public Integer getCollectNum() {
        return collectNum;
    }

    /**
     * Integer, so null is possible and distinct from a count of zero.
     */
    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Lists every field of this class in declaration order, quoting String values and leaving
     * Integer values bare; a null String prints inside quotes, as rid='null', while a null Integer
     * prints as clickNum=null. Fields inherited from BaseEntity are not included.
     */
    @Override
    public String toString() {
        return "WorkTemp{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", workTitle='" + workTitle + '\'' +
                ", workTitleIndex='" + workTitleIndex + '\'' +
                ", created='" + created + '\'' +
                ", classification='" + classification + '\'' +
                ", classificationName='" + classificationName + '\'' +
                ", primaryClassification='" + primaryClassification + '\'' +
                ", secondaryClassification='" + secondaryClassification + '\'' +
                ", ancestorsClassificationCode='" + ancestorsClassificationCode + '\'' +
                ", ancestorsClassificationName='" + ancestorsClassificationName + '\'' +
                ", parentClassificationCode='" + parentClassificationCode + '\'' +
                ", classificationLevel='" + classificationLevel + '\'' +
                ", keyword='" + keyword + '\'' +
                ", subject='" + subject + '\'' +
                ", abstracts='" + abstracts + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", contributorName='" + contributorName + '\'' +
                ", otherVariantTitle='" + otherVariantTitle + '\'' +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", isHot='" + isHot + '\'' +
                ", hotOrderNum=" + hotOrderNum +
                ", orderNum=" + orderNum +
                ", defaultOrderNum=" + defaultOrderNum +
                ", isTop='" + isTop + '\'' +
                ", collectNum=" + collectNum +
                '}';
    }
}
