/*
 * Holds one alternate place name tied to a source record (sourceId, sourceType) and a record
 * identifier, with a type, a display order and a validity flag. Audit fields such as createBy and
 * updateTime come from BaseEntity. The @Excel annotations mark the columns used for spreadsheet
 * export, so rid and delFlag, which lack one, are left out. Every accessor stores or returns its
 * field as is, with no checks or defaults.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 多源融合地理名称异名对象 geographical_variant_name
 */
public class GeographicalVariantName extends BaseEntity
{
    /**
     * Fixed serial version; changing it makes instances serialized under the old value unreadable.
     */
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

    /** 异名名称 */
    @Excel(name = "异名名称")
    private String variantGeographicalName;

    /** 异名类型 */
    @Excel(name = "异名类型")
    private String variantGeographicalNameType;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 有效标志 */
    private String delFlag;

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
    public void setVariantGeographicalName(String variantGeographicalName)
    {
        this.variantGeographicalName = variantGeographicalName;
    }

    public String getVariantGeographicalName()
    {
        return variantGeographicalName;
    }
    public void setVariantGeographicalNameType(String variantGeographicalNameType)
    {
        this.variantGeographicalNameType = variantGeographicalNameType;
    }

    public String getVariantGeographicalNameType()
    {
        return variantGeographicalNameType;
    }
    /**
     * Accepts null; no default order is filled in, so callers that sort by it must handle a
     * missing value.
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

    @Override
    public String toString() {
        // Prints one name=value pair per line, including the BaseEntity audit fields; a newly
        // added field shows up here only if it is also appended.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("variantGeographicalName", getVariantGeographicalName())
            .append("variantGeographicalNameType", getVariantGeographicalNameType())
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
