/*
 * Holds one link between a part of a literature record and a chart as a mutable bean. It keeps the
 * base record id, volume and part key. It also keeps the chart's reference identifier, reference
 * type, title and source name, plus a display order. Each instance field has a setter/getter pair
 * that stores or returns the value with no checks, and audit fields come from BaseEntity.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍章节图表对象 gjk_literature_part_chart
 */
public class LiteraturePartChart extends BaseEntity
{
    /**
     * Serialization version stamp, fixed at 1; it takes effect only if BaseEntity is serializable.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 章节 */
    @Excel(name = "章节")
    private String partRid;

    /** 图表记录标识号 */
    @Excel(name = "图表记录标识号")
    private String refSourceIdentifier;

    /** 参照类型 */
    @Excel(name = "参照类型")
    private String refSourceType;

    /** 图表题名 */
    @Excel(name = "图表题名")
    private String refSourceTitleName;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /**
     * Plain string with no checks or interpretation in this class.
     */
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
     * Named sourceId, as in LiteraturePart, while the keyword and title beans call the field with
     * the same header literatureSourceId.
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

    /**
     * partRid is a free string whose header reads "part"; nothing here checks that a part with
     * that key exists.
     */
    public void setPartRid(String partRid)
    {
        this.partRid = partRid;
    }

    public String getPartRid()
    {
        return partRid;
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

    /**
     * The title, identifier, type and source name of the referenced chart are copied values, so
     * they stay as set even if the chart they describe changes.
     */
    public void setRefSourceTitleName(String refSourceTitleName)
    {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName()
    {
        return refSourceTitleName;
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
     * orderNum is a Long here but an Integer in LiteraturePart and LiteratureOrgRef, so copying
     * between them needs a conversion, with null checked first.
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
        // Prints each own field in declaration order and then the inherited audit fields, one per
        // line; null values print as ToStringBuilder's null marker.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceTitleName", getRefSourceTitleName())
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
