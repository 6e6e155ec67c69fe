/*
 * Holds one geographic name attached to a part, with the source and part keys, the volume, a
 * referenced record's identifier, type and name, a display order and a delete flag. Each field is
 * set and read through plain accessors that take any value, null included. Fields with @Excel
 * carry a column heading; rid and delFlag have none. It has the same shape as the event record,
 * with geographicalName in place of eventName.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地理名称对象
 */
public class LiteraturePartGeographical extends BaseEntity
{
    /**
     * Serialization version stamp; changing it makes objects serialized under 1 unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row key with no column heading; it is neither generated nor validated here.
     */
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

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 基础文献记录标识号 */
    @Excel(name = "参照记录标识号")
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
    /**
     * Stored as free text, with no trimming or uniqueness check.
     */
    public void setGeographicalName(String geographicalName)
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName()
    {
        return geographicalName;
    }
    /**
     * Its heading 参照记录标识号 keeps it in a separate column from sourceId, though both Javadoc texts
     * describe a base record identifier.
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
     * Accepts a code such as "330"; listed codes map to labels through the annotation, and
     * unlisted ones are kept as given.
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
    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Nullable Long; unboxing a null result throws NullPointerException, so sort code must handle
     * null.
     */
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
     * Writes one line per field, read through its getter, followed by the BaseEntity audit fields
     * and remark.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("geographicalName", getGeographicalName())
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
