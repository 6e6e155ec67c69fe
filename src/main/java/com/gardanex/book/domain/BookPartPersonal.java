/*
 * Holds one row that associates a person name with a part of a source record. The row also carries
 * the referenced source's identifier, type code and name, a display order and a delete flag.
 * Setters store values as given and getters return them, and no field is derived from another.
 * toString prints these fields and the inherited audit fields on separate lines.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物实体关联对象
 * 
 */
public class BookPartPersonal extends BaseEntity
{
    /**
     * Fixes serialVersionUID at 1, so field changes do not alter it on their own.
     */
    private static final long serialVersionUID = 1L;

    /** 记录ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** part的ID */
    @Excel(name = "part的ID")
    private String partRid;

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标志 */
    private String delFlag;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    /**
     * sourceId shares the Excel header 基础文献记录标识号 with refSourceIdentifier; the field name, not the
     * header, separates them.
     */
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
    }
    public void setVolume(String volume) 
    {
        this.volume = volume;
    }

    public String getVolume() 
    {
        return volume;
    }
    public void setPartRid(String partRid) 
    {
        this.partRid = partRid;
    }

    public String getPartRid() 
    {
        return partRid;
    }
    public void setPersonalName(String personalName) 
    {
        this.personalName = personalName;
    }

    public String getPersonalName() 
    {
        return personalName;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier) 
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() 
    {
        return refSourceIdentifier;
    }
    /**
     * refSourceType takes the same code list as the other classes here, e.g. 300 pairs with 人物.
     * The setter accepts any string, including codes the list does not name.
     */
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    /**
     * Unlike BookPartPersonalRef, this class keeps the source name on the referenced side as
     * refSourceName. It has no sourceType, title, page, show count or status.
     */
    public void setRefSourceName(String refSourceName) 
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() 
    {
        return refSourceName;
    }
    /**
     * orderNum is a Long, so an order never set stays null rather than 0.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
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
     * Builds the dump through the getters, then appends the creator, update and remark values
     * inherited from BaseEntity.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("personalName", getPersonalName())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
