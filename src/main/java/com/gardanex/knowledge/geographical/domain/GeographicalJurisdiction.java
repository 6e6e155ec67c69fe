/*
 * Records that a geographic name falls under a jurisdiction. It links the record to a base
 * literature record (sourceId, sourceType) and to a cited source (refSourceIdentifier,
 * refSourceType, refSourceName). geographicalName sits outside the annotated columns and has no
 * @Excel header; like every field it is only set and read, never looked up or filled by this
 * class. toString appends it last, after the BaseEntity audit fields.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 描述地理信息辖区关系
 */
public class GeographicalJurisdiction extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 辖区 */
    @Excel(name = "辖区")
    private String jurisdiction;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型（形式同参照指南） */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    private String delFlag;
    /**
     * This holds a name as text, while sourceId and refSourceIdentifier are identifiers. Nothing
     * here keeps it consistent with them, so a stale name persists until set again.
     */
    private String geographicalName;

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

    /**
     * Two code fields exist: this one types the base record named by sourceId, while refSourceType
     * types the cited source. Both accept any string.
     */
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

    /**
     * Jurisdiction is one free-text String; the class neither parses nor validates it.
     */
    public void setJurisdiction(String jurisdiction)
    {
        this.jurisdiction = jurisdiction;
    }

    public String getJurisdiction()
    {
        return jurisdiction;
    }

    /**
     * Points to the cited source record. refSourceType and refSourceName describe the same source
     * but are set separately, so the three can disagree if only one is updated.
     */
    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }

    /**
     * The Excel column for this field uses the same value format as sourceType, under its own header.
     */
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
     * Long, matching GeographicalCoordinate but not GeographicalEvolution or GeographicalSource,
     * which use Integer.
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

    public String getGeographicalName()
    {
        return geographicalName;
    }

    public void setGeographicalName(String geographicalName)
    {
        this.geographicalName = geographicalName;
    }

    /**
     * geographicalName is appended after remark rather than with the other own fields, so it
     * appears last in the multi-line output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("jurisdiction", getJurisdiction())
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
            .append("geographicalName", getGeographicalName())
            .toString();
    }
}
