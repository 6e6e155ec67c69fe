/*
 * Holds one contributor entry of a source record as a mutable bean: the row keys shared with the
 * other beans here (rid, bookSourceId, volume, identifier), the contributor's name and role, the
 * creation time in several String forms, the creation place, a reference to another record and a
 * display order. Each property is read and written only through its own getter and setter, with no
 * validation or cross-field logic. toString lists every property together with the audit fields
 * inherited from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献责任者表
 */
public class BookContributor extends BaseEntity
{
    /**
     * Fixed serialization version; keep it unchanged while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;
    /**
	 * 卷册
	 */
	@Excel(name = "卷册")
	private String volume;
    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributorName;

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String role;

    /** 创作时间 */
    @Excel(name = "创作时间")
    private String originDate;

    /** 创作时间 */
    @Excel(name = "创作时间")
    private String originDate2;

    /** 创作时间对应的公元年 */
    @Excel(name = "创作时间对应的公元年")
    private String originDateRole;
    
    /** 格式化创作时间 */
    @Excel(name = "格式化创作时间")
    private String fmtOriginDate;

    /** 创作地点 */
    @Excel(name = "创作地点")
    private String originPlace;

    /** 删除标记字段 */
    private String delFlag;

    /** 责任者对应 的来源标识 */
    private String refSourceIdentifier;

    /** 来源的类型 */
    private String refSourceType;

    /** 来源名称 */
    private String refSourceName;
    /**
     * 显示顺序
     */
    private Integer orderNum;

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    public Integer getOrderNum() {
        return orderNum;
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
    public void setBookSourceId(String bookSourceId) 
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId() 
    {
        return bookSourceId;
    }
    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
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
    public void setRole(String role) 
    {
        this.role = role;
    }

    public String getRole() 
    {
        return role;
    }
    public void setOriginDate(String originDate) 
    {
        this.originDate = originDate;
    }

    public String getOriginDate() 
    {
        return originDate;
    }
    
    public void setOriginDate2(String originDate2) {
    	this.originDate2 = originDate2;
	}

	public String getOriginDate2() {
		return originDate2;
	}


    public void setOriginDateRole(String originDateRole) {
    	this.originDateRole = originDateRole;
	 }
	 
	 public String getOriginDateRole() {
		return originDateRole;
	}
	 
	 public void setFmtOriginDate(String fmtOriginDate) {
		this.fmtOriginDate = fmtOriginDate;
	}
	 
	 public String getFmtOriginDate() {
		return fmtOriginDate;
	}
	 
	 public void setOriginPlace(String originPlace) {
		this.originPlace = originPlace;
	 }
	 
	 public String getOriginPlace() {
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
     * Uses commons-lang ToStringBuilder with MULTI_LINE_STYLE, which prints the class name and
     * identity hash and then one name=value line for each append, in call order, with null shown
     * as <null>. The inherited createBy, createTime, updateBy, updateTime and remark values sit
     * between delFlag and the reference fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("contributorName", getContributorName())
            .append("role", getRole())
            .append("originDate", getOriginDate())
            .append("originDate2", getOriginDate2())
            .append("originDateRole", getOriginDateRole())
            .append("fmtOriginDate", getFmtOriginDate())
            .append("originPlace", getOriginPlace())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("orderNum", getOrderNum())
            .toString();
    }
}
