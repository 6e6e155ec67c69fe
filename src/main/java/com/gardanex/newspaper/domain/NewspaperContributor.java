/*
 * Carries one contributor attached to a newspaper source record. It holds the contributor's name,
 * role, institution, description, and the date and place linked to that contributor. All accessors
 * only store and return values. The raw date, its role and its normalized form are separate fields
 * that no method derives from one another. toString lists these fields, then the audit fields from
 * BaseEntity.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸责任者
 */
public class NewspaperContributor extends BaseEntity {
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

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributorName;

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String role;

    /** 责任者所属机构 */
    @Excel(name = "责任者所属机构")
    private String institution;

    /** 责任者说明 */
    @Excel(name = "责任者说明")
    private String contributorDescription;

    /** 责任者时间 */
    @Excel(name = "责任者时间")
    private String originDate;

    /** 责任者时间类型 */
    @Excel(name = "责任者时间类型")
    private String originDateRole;

    /** 规范化时间 */
    @Excel(name = "规范化时间")
    private String fmtOriginDate;

    /** 责任者地点 */
    @Excel(name = "责任者地点")
    private String originPlace;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Identifier of the base source record this contributor belongs to; it is not checked here.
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
     * A single String name; a value naming several people is stored as one unsplit string.
     */
    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }

    public String getContributorName() {
        return contributorName;
    }

    /**
     * Role is free text with no readConverterExp list, so any wording is accepted and none is
     * mapped.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getInstitution() {
        return institution;
    }

    public void setContributorDescription(String contributorDescription) {
        this.contributorDescription = contributorDescription;
    }

    public String getContributorDescription() {
        return contributorDescription;
    }

    /**
     * The raw date is stored as given. Neither this setter nor setFmtOriginDate fills the other
     * field, so setting "1950年春" here leaves fmtOriginDate unchanged.
     */
    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public String getOriginDate() {
        return originDate;
    }

    /**
     * Describes which kind of date originDate is; it is held as an independent string and not
     * checked against originDate.
     */
    public void setOriginDateRole(String originDateRole) {
        this.originDateRole = originDateRole;
    }

    public String getOriginDateRole() {
        return originDateRole;
    }

    /**
     * Normalized date is set by the caller; nothing here derives it from originDate or checks its
     * format.
     */
    public void setFmtOriginDate(String fmtOriginDate) {
        this.fmtOriginDate = fmtOriginDate;
    }

    public String getFmtOriginDate() {
        return fmtOriginDate;
    }

    /**
     * Place is free text, with no lookup or validation.
     */
    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Multi-line dump of every field above in declaration order, followed by the BaseEntity
        // audit fields; null values print as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("contributorName", getContributorName())
                .append("role", getRole())
                .append("institution", getInstitution())
                .append("contributorDescription", getContributorDescription())
                .append("originDate", getOriginDate())
                .append("originDateRole", getOriginDateRole())
                .append("fmtOriginDate", getFmtOriginDate())
                .append("originPlace", getOriginPlace())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
