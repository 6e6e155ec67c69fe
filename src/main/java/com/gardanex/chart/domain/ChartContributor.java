/*
 * Describes one contributor of a source record. It holds the contributor's name and role, a
 * creation date with its era form, and a creation place. Further fields cover a referenced source,
 * a second and a formatted date, and a display order. It is a plain bean over BaseEntity whose
 * getters and setters store values unchecked. Only the @Excel-tagged fields have spreadsheet
 * headers. The six fields declared after delFlag have neither a header nor a doc comment, and
 * toString prints them after the audit fields.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 责任者信息对象
 *
 */
public class ChartContributor extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 记录标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributorName;

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String contributorRole;

    /** 创作时间 */
    @Excel(name = "创作时间")
    private String originDate;

    /** 创作时间（纪年） */
    @Excel(name = "创作时间（纪年）")
    private String originDateRole;

    /** 创作地点 */
    @Excel(name = "创作地点")
    private String originPlace;

    /** 删除标志 */
    private String delFlag;

    /**
     * Kept apart from originDate. Nothing here derives one from the other, so they can hold
     * unrelated values.
     */
    private String originDate2;

    /**
     * The three refSource fields are set independently. A record can therefore carry an identifier
     * without a type or name, and this class does not object.
     */
    private String refSourceIdentifier;

    private String refSourceType;

    private String refSourceName;

    /**
     * Not computed from originDate or originDateRole in this class. It holds whatever string a
     * caller sets.
     */
    private String fmtOriginDate;

    /**
     * A nullable Integer. Null is stored as null rather than defaulting to zero.
     */
    private Integer orderNum;

    public String getOriginDate2() {
        return originDate2;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    public String getFmtOriginDate() {
        return fmtOriginDate;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOriginDate2(String originDate2) {
        this.originDate2 = originDate2;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public void setFmtOriginDate(String fmtOriginDate) {
        this.fmtOriginDate = fmtOriginDate;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setContributorName(String contributorName)
    {
        this.contributorName = contributorName;
    }

    public String getContributorName()
    {
        return contributorName;
    }
    public void setContributorRole(String contributorRole)
    {
        this.contributorRole = contributorRole;
    }

    public String getContributorRole()
    {
        return contributorRole;
    }
    /**
     * Creation dates are plain Strings, so no date format is enforced. Sorting them compares text,
     * not calendar order.
     */
    public void setOriginDate(String originDate)
    {
        this.originDate = originDate;
    }

    public String getOriginDate()
    {
        return originDate;
    }
    /**
     * Holds the era form of the creation date as given. The getter here precedes its setter,
     * unlike most pairs in the class, which has no effect on behavior.
     */
    public String getOriginDateRole()
    {
        return originDateRole;
    }

    public void setOriginDateRole(String originDateRole) {
        this.originDateRole = originDateRole;
    }

    public void setOriginPlace(String originPlace)
    {
        this.originPlace = originPlace;
    }

    public String getOriginPlace()
    {
        return originPlace;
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
     * Appends the fields that carry doc comments, then the BaseEntity audit fields, then the six
     * undocumented fields, one per line under MULTI_LINE_STYLE. Null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("contributorName", getContributorName())
            .append("contributorRole", getContributorRole())
            .append("originDate", getOriginDate())
            .append("originDateRole", getOriginDateRole())
            .append("originPlace", getOriginPlace())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("originDate2", getOriginDate2())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("fmtOriginDate", getFmtOriginDate())
            .append("orderNum", getOrderNum())
            .toString();
    }
}
