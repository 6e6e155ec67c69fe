/*
 * Carries one page (edition) of a newspaper source record. It holds the page's publication date
 * both whole and split into year, month and day, the edition number and name, a file path, counts
 * of tables, people, organizations, events and places, a total count, an order and a release flag.
 * Every accessor only stores or returns a value. No field is computed from another, so the split
 * date and the total count stay in step only if callers set them together. toString dumps all
 * fields, then the BaseEntity audit fields.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸版面
 */
public class NewspaperLayout extends BaseEntity {
    /**
     * Fixed serialization id; if instances are serialized, changing this value breaks reading
     * forms written earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 出版日期 */
    @Excel(name = "出版日期")
    private String issuedDate;

    /** 出版年 */
    @Excel(name = "出版年")
    private String issuedYear;

    /** 出版月 */
    @Excel(name = "出版月")
    private String issuedMonth;

    /** 出版日 */
    @Excel(name = "出版日")
    private String issuedDay;

    /** 报纸版次 */
    @Excel(name = "报纸版次")
    private String newspaperSpacenum;

    /** 报纸版次名称 */
    @Excel(name = "报纸版次名称")
    private String newspaperSpacenumName;

    /** 文件资源路径 */
    @Excel(name = "文件资源路径")
    private String filePath;

    /** 版面知识元总数量 */
    @Excel(name = "版面知识元总数量")
    private Integer knowledgeTotalNumber;

    /** 版面表格数 */
    @Excel(name = "版面表格数")
    private Integer tableNumber;

    /** 版面人物数 */
    @Excel(name = "版面人物数")
    private Integer personalNumber;

    /** 版面机构数 */
    @Excel(name = "版面机构数")
    private Integer orgNumber;

    /** 版面事件数 */
    @Excel(name = "版面事件数")
    private Integer eventNumber;

    /** 版面地理信息数 */
    @Excel(name = "版面地理信息数")
    private Integer geographicalNumber;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 是否发布 */
    @Excel(name = "是否发布", readConverterExp = "0=是,1=否")
    private String isRelease;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Identifier of the base source record this page belongs to; it is not checked here.
     */
    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * The whole date is not split here. Setting "2020-05-06" leaves issuedYear, issuedMonth and
     * issuedDay as they were, so those three must be set separately to match.
     */
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    /**
     * Year, month and day are Strings. Whether a month is written as "5" or "05" depends only on
     * what the caller passes.
     */
    public void setIssuedYear(String issuedYear) {
        this.issuedYear = issuedYear;
    }

    public String getIssuedYear() {
        return issuedYear;
    }

    public void setIssuedMonth(String issuedMonth) {
        this.issuedMonth = issuedMonth;
    }

    public String getIssuedMonth() {
        return issuedMonth;
    }

    public void setIssuedDay(String issuedDay) {
        this.issuedDay = issuedDay;
    }

    public String getIssuedDay() {
        return issuedDay;
    }

    /**
     * Edition number is text and is not tied to newspaperSpacenumName; each is set on its own.
     */
    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
    }

    public void setNewspaperSpacenumName(String newspaperSpacenumName) {
        this.newspaperSpacenumName = newspaperSpacenumName;
    }

    public String getNewspaperSpacenumName() {
        return newspaperSpacenumName;
    }

    /**
     * Only the path text is stored; the file it names is not opened or checked.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The total is stored, not summed. With tableNumber 2 and personalNumber 3, this field still
     * holds whatever value was last set.
     */
    public void setKnowledgeTotalNumber(Integer knowledgeTotalNumber) {
        this.knowledgeTotalNumber = knowledgeTotalNumber;
    }

    public Integer getKnowledgeTotalNumber() {
        return knowledgeTotalNumber;
    }

    /**
     * The counts are Integer, so null means "not set" and is different from 0. No setter rejects
     * negative values.
     */
    public void setTableNumber(Integer tableNumber) {
        this.tableNumber = tableNumber;
    }

    public Integer getTableNumber() {
        return tableNumber;
    }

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

    /**
     * Integer, so an unset order stays null rather than 0.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * Stored as a String. Its annotation pairs "0" with 是 and "1" with 否, so "0" marks a released
     * page.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Multi-line dump in declaration order, with issuedDate printed alongside its year, month
        // and day parts, then the BaseEntity audit fields; null counts print as <null>, not 0.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("issuedDate", getIssuedDate())
                .append("issuedYear", getIssuedYear())
                .append("issuedMonth", getIssuedMonth())
                .append("issuedDay", getIssuedDay())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("newspaperSpacenumName", getNewspaperSpacenumName())
                .append("filePath", getFilePath())
                .append("knowledgeTotalNumber", getKnowledgeTotalNumber())
                .append("tableNumber", getTableNumber())
                .append("personalNumber", getPersonalNumber())
                .append("orgNumber", getOrgNumber())
                .append("eventNumber", getEventNumber())
                .append("geographicalNumber", getGeographicalNumber())
                .append("orderNum", getOrderNum())
                .append("isRelease", getIsRelease())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
