/*
 * Holds one flat record about a periodical item as a mutable bean: source and record identifiers,
 * titles, page-file names, classification codes, contributor and place names, and counts of
 * people, organizations, events, places and products, on top of the audit fields inherited from
 * BaseEntity. Each field is private and reached only through its getter and setter, and no method
 * validates, converts or derives anything. Values, including null, come back exactly as they were
 * set. Most fields carry an @Excel label in Chinese; rid and delFlag carry none. toString reads
 * every field back through its getter, own fields first and then inherited ones.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Extending BaseEntity supplies the createBy, createTime, updateBy, updateTime and remark
 * accessors that toString appends. The matching get/set pairs make each field a JavaBean property
 * under its own field name.
 */
public class PeriodicalTemp extends BaseEntity {
    /**
     * If the class is serialized, this fixed version number lets data written before a recompile
     * still be read back, as long as the value stays 1.
     */
    private static final long serialVersionUID = 1L;
    private String rid;
    /**
     * sourceId and sourceName are independent Strings. Setting one never fills in or checks the
     * other.
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    @Excel(name = "期刊名称")
    private String sourceName;
    @Excel(name = "记录标识号")
    private String identifier;
    /**
     * type is separate from typeCode further down, although both carry structure-type labels.
     * Changing one leaves the other as it was, so a caller that needs them to agree must set both.
     */
    @Excel(name = "结构类型")
    private String type;
    @Excel(name = "标题")
    private String title;
    /**
     * The start-page file name, end-page file name and filePath are stored separately. No method
     * here joins them into a path or checks that the files exist.
     */
    @Excel(name = "起始页文件名")
    private String startFileName;
    @Excel(name = "结束页文件名")
    private String endFileName;
    @Excel(name = "对象文件路径")
    private String filePath;
    /**
     * extent and pageNumber are kept as text, so any characters are accepted. No method here
     * parses them as numbers.
     */
    @Excel(name = "页数")
    private String extent;
    @Excel(name = "页码")
    private String pageNumber;
    @Excel(name = "摘要")
    private String periodicalAbstract;
    /**
     * tableNumber is a String, while the five knowledge-point counts that follow are Integer. Code
     * that totals counts has to treat it differently.
     */
    @Excel(name = "图表数量")
    private String tableNumber;
    /**
     * The counts are boxed Integer, so null means "not set" and differs from 0. Assigning a null
     * count to an int unboxes it and throws NullPointerException.
     */
    @Excel(name = "知识点人物总数量")
    private Integer personalNumber;
    @Excel(name = "知识点机构总数量")
    private Integer orgNumber;
    @Excel(name = "知识点事件总数量")
    private Integer eventNumber;
    @Excel(name = "知识点地理名称总数量")
    private Integer geographicalNumber;
    @Excel(name = "知识点物产总数量")
    private Integer productNumber;
    /**
     * categoryType, the classification code and name, the first- and second-level codes, the level
     * and the parent code are all free Strings. Nothing keeps them consistent with one another,
     * for example a secondary code under its primary code.
     */
    @Excel(name = "分类类型")
    private String categoryType;
    @Excel(name = "分类号")
    private String classification;
    @Excel(name = "分类名称")
    private String classificationName;
    @Excel(name = "一级分类号")
    private String primaryClassification;
    @Excel(name = "二级分类号")
    private String secondaryClassification;
    @Excel(name = "分类号层级")
    private String classificationLevel;
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;
    @Excel(name = "内容")
    private String content;
    /**
     * contributorName and role each hold one String, so several contributors or roles must share
     * one value or be kept elsewhere.
     */
    @Excel(name = "责任者")
    private String contributorName;
    @Excel(name = "责任方式")
    private String role;
    /**
     * originDate is plain text, not a date type. It is neither parsed nor ordered chronologically
     * here.
     */
    @Excel(name = "创作时间")
    private String originDate;
    @Excel(name = "创作地点")
    private String originPlace;
    @Excel(name = "事件名称")
    private String eventName;
    @Excel(name = "地理名称")
    private String geographicalName;
    @Excel(name = "关键词")
    private String keyword;
    @Excel(name = "语种")
    private String language;
    /**
     * The label on note differs in wording from the periodical labels around it. The field itself
     * is an ordinary String.
     */
    @Excel(name = "报纸附注")
    private String note;
    @Excel(name = "机构名称")
    private String organizationName;
    @Excel(name = "其他题名")
    private String otherVariantTitle;
    @Excel(name = "并列正题名")
    private String parallelTitleProper;
    @Excel(name = "人物名称")
    private String personalName;
    /**
     * parentRid is a String like rid. No method checks that it names an existing record or that a
     * record is not its own parent.
     */
    @Excel(name = "父级ID")
    private String parentRid;
    /**
     * orderNum is a Long, so null means no order has been set. Unboxing a null orderNum into a
     * long throws NullPointerException.
     */
    @Excel(name = "显示顺序")
    private Long orderNum;
    /**
     * fmtPageNumber holds a page number as a Long beside the String pageNumber. As Longs, 9 comes
     * before 10, whereas as Strings "10" comes before "9".
     */
    @Excel(name = "格式化数字页码")
    private Long fmtPageNumber;
    @Excel(name = "结构类型CODE")
    private String typeCode;
    private String delFlag;

    /**
     * Each setter assigns its argument directly, with no null check or trimming, so a later getter
     * returns the same reference.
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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public String getExtent() {
        return extent;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPeriodicalAbstract(String periodicalAbstract) {
        this.periodicalAbstract = periodicalAbstract;
    }

    public String getPeriodicalAbstract() {
        return periodicalAbstract;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    /**
     * Passing null here clears the count rather than setting it to 0. Callers reading it back must
     * handle null.
     */
    public void setPersonalNumber(Integer personalNumber) {
        this.personalNumber = personalNumber;
    }

    public Integer getPersonalNumber() {
        return personalNumber;
    }

    public void setOrgNumber(Integer orgNumber) {
        this.orgNumber = orgNumber;
    }

    public Integer getOrgNumber() {
        return orgNumber;
    }

    public void setEventNumber(Integer eventNumber) {
        this.eventNumber = eventNumber;
    }

    public Integer getEventNumber() {
        return eventNumber;
    }

    public void setGeographicalNumber(Integer geographicalNumber) {
        this.geographicalNumber = geographicalNumber;
    }

    public Integer getGeographicalNumber() {
        return geographicalNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public Integer getProductNumber() {
        return productNumber;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setPrimaryClassification(String primaryClassification) {
        this.primaryClassification = primaryClassification;
    }

    public String getPrimaryClassification() {
        return primaryClassification;
    }

    public void setSecondaryClassification(String secondaryClassification) {
        this.secondaryClassification = secondaryClassification;
    }

    public String getSecondaryClassification() {
        return secondaryClassification;
    }

    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel() {
        return classificationLevel;
    }

    public void setParentClassificationCode(String parentClassificationCode) {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode() {
        return parentClassificationCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }

    public String getContributorName() {
        return contributorName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public String getOriginDate() {
        return originDate;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() {
        return geographicalName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOtherVariantTitle(String otherVariantTitle) {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getOtherVariantTitle() {
        return otherVariantTitle;
    }

    public void setParallelTitleProper(String parallelTitleProper) {
        this.parallelTitleProper = parallelTitleProper;
    }

    public String getParallelTitleProper() {
        return parallelTitleProper;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setParentRid(String parentRid) {
        this.parentRid = parentRid;
    }

    public String getParentRid() {
        return parentRid;
    }

    /**
     * Accepts null or any long value, including negatives. No range is enforced here.
     */
    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() {
        return orderNum;
    }

    /**
     * Independent of setPageNumber: storing one never updates the other, so the two can disagree.
     */
    public void setFmtPageNumber(Long fmtPageNumber) {
        this.fmtPageNumber = fmtPageNumber;
    }

    public Long getFmtPageNumber() {
        return fmtPageNumber;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Like the other setters, this stores the flag without checking it. Callers decide what values
     * mean deleted or present.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Lists every property of the record, delFlag included, in declaration order and then the
     * inherited audit fields. A newly added field appears only after its own append call is added.
     */
    @Override
    public String toString() {
        // MULTI_LINE_STYLE starts with the class name and identity hash code and puts each
        // name=value pair on its own line. A null value is printed as <null>. Values are read
        // through the getters, so a subclass overriding a getter changes what is printed.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("type", getType())
                .append("title", getTitle())
                .append("startFileName", getStartFileName())
                .append("endFileName", getEndFileName())
                .append("filePath", getFilePath())
                .append("extent", getExtent())
                .append("pageNumber", getPageNumber())
                .append("periodicalAbstract", getPeriodicalAbstract())
                .append("tableNumber", getTableNumber())
                .append("personalNumber", getPersonalNumber())
                .append("orgNumber", getOrgNumber())
                .append("eventNumber", getEventNumber())
                .append("geographicalNumber", getGeographicalNumber())
                .append("productNumber", getProductNumber())
                .append("categoryType", getCategoryType())
                .append("classification", getClassification())
                .append("classificationName", getClassificationName())
                .append("primaryClassification", getPrimaryClassification())
                .append("secondaryClassification", getSecondaryClassification())
                .append("classificationLevel", getClassificationLevel())
                .append("parentClassificationCode", getParentClassificationCode())
                .append("content", getContent())
                .append("contributorName", getContributorName())
                .append("role", getRole())
                .append("originDate", getOriginDate())
                .append("originPlace", getOriginPlace())
                .append("eventName", getEventName())
                .append("geographicalName", getGeographicalName())
                .append("keyword", getKeyword())
                .append("language", getLanguage())
                .append("note", getNote())
                .append("organizationName", getOrganizationName())
                .append("otherVariantTitle", getOtherVariantTitle())
                .append("parallelTitleProper", getParallelTitleProper())
                .append("personalName", getPersonalName())
                .append("parentRid", getParentRid())
                .append("orderNum", getOrderNum())
                .append("fmtPageNumber", getFmtPageNumber())
                .append("typeCode", getTypeCode())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
