/*
 * Records one contributor of a periodical source record: the contributor's name, role, institution
 * and description, a creation date held in three string forms, and a creation place. Setters and
 * getters pass values through unchanged, so the three date fields are neither derived from nor
 * checked against each other. toString prints every field together with the audit fields inherited
 * from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 责任者表对象
 */
public class PeriodicalContributor extends BaseEntity
{
    /**
     * Fixed serialization identifier for this class, so it does not change when the class is
     * recompiled.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 期刊来源记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributor;

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String role;

    /** 责任者单位 */
    @Excel(name = "责任者单位")
    private String institution;

    /** 责任者简介 */
    @Excel(name = "责任者简介")
    private String contributorDescription;

    /** 创作时间 */
    @Excel(name = "创作时间")
    private String originDate;

    /** 创作时间对应的公元年 */
    @Excel(name = "创作时间对应的公元年")
    private String originDateRole;

    /** 格式化创作时间 */
    @Excel(name = "格式化创作时间")
    private String fmtOriginDate;

    /** 创作地点 */
    @Excel(name = "创作地点")
    private String originPlace;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setPeriodicalSourceId(String periodicalSourceId) 
    {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() 
    {
        return periodicalSourceId;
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
     * The contributor is a single string field; nothing here splits a value that names several
     * people.
     */
    public void setContributor(String contributor) 
    {
        this.contributor = contributor;
    }

    public String getContributor() 
    {
        return contributor;
    }
    /**
     * role's annotation gives only a column name and no code list, so any string, including an
     * empty one, is kept.
     */
    public void setRole(String role) 
    {
        this.role = role;
    }

    public String getRole() 
    {
        return role;
    }
    public void setInstitution(String institution) 
    {
        this.institution = institution;
    }

    public String getInstitution() 
    {
        return institution;
    }
    public void setContributorDescription(String contributorDescription) 
    {
        this.contributorDescription = contributorDescription;
    }

    public String getContributorDescription() 
    {
        return contributorDescription;
    }
    /**
     * originDate, originDateRole and fmtOriginDate are three independent strings. Setting
     * originDate leaves the other two untouched, so a caller that edits the date also refreshes
     * them.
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
     * Its Javadoc describes the Common Era year matching originDate. It is a String, so year
     * comparisons need parsing first: as text, "999" sorts after "1000".
     */
    public void setOriginDateRole(String originDateRole) 
    {
        this.originDateRole = originDateRole;
    }

    public String getOriginDateRole() 
    {
        return originDateRole;
    }
    /**
     * No formatting happens here; the value is only stored and returned exactly as passed in.
     */
    public void setFmtOriginDate(String fmtOriginDate) 
    {
        this.fmtOriginDate = fmtOriginDate;
    }

    public String getFmtOriginDate() 
    {
        return fmtOriginDate;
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
     * Null until set, and boxed, so arithmetic on it throws NullPointerException without a prior
     * null check.
     */
    public void setUpdateNum(Integer updateNum) 
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() 
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Builds the multi-line string from the getters in declaration order, shows nulls as
        // <null>, and places the inherited audit fields just before updateNum.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("contributor", getContributor())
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
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
