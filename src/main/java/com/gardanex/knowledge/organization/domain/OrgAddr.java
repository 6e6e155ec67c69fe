/*
 * Holds one address entry for an organization: its own source reference and identifier, the
 * address text and its initials index, a second source reference (refSourceIdentifier,
 * refSourceType, refSourceName), a display order and the organization's name. Each field other
 * than serialVersionUID has a plain getter and setter that store and return the value unchanged.
 * toString uses commons-lang ToStringBuilder in multi-line style and, unlike Org's, also lists
 * createBy, createTime, updateBy, updateTime and remark, read through BaseEntity's getters.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构地址对象
 */
public class OrgAddr extends BaseEntity
{
    /**
     * Explicit serialization ID, so field changes do not alter it.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 来源ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 机构地址 */
    @Excel(name = "机构地址")
    private String address;

    /** 机构地址首字母 */
    @Excel(name = "机构地址首字母")
    private String addressIndex;

    /** 删除标志 */
    private String delFlag;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 机构名称 */
    private String orgName;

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
    public void setSourceType(String sourceType) 
    {
        this.sourceType = sourceType;
    }

    public String getSourceType() 
    {
        return sourceType;
    }
    public void setIdentifier(String identifier) 
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
    }
    public void setAddress(String address) 
    {
        this.address = address;
    }

    public String getAddress() 
    {
        return address;
    }
    /**
     * Not derived from address here: setting the address leaves this index unchanged, so the two
     * must be set together.
     */
    public void setAddressIndex(String addressIndex) 
    {
        this.addressIndex = addressIndex;
    }

    public String getAddressIndex() 
    {
        return addressIndex;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier) 
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() 
    {
        return refSourceIdentifier;
    }
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    public void setRefSourceName(String refSourceName) 
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() 
    {
        return refSourceName;
    }
    /**
     * A Long here, unlike Org's Integer orderNum. It may be null, and unboxing it while unset
     * throws NullPointerException.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        // Each field goes on its own line, and ToStringBuilder's default styles print null values
        // as <null>. orgName is appended last, after the inherited audit fields.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("address", getAddress())
            .append("addressIndex", getAddressIndex())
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
            .append("orgName", getOrgName())
            .toString();
    }
}
