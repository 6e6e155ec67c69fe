/*
 * Holds one event attached to a part: the part and source keys, the volume, the event name, a
 * referenced source's identifier, type and name, a display order and a delete flag. Each field is
 * read and written only through its paired getter and setter, with no validation, so nulls pass
 * straight through. Fields annotated @Excel carry their column heading; rid and delFlag carry
 * none. Unlike the link records, it has no status or page field.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 事件对象
 */
public class LiteraturePartEvent extends BaseEntity
{
    /**
     * Serialization version stamp; changing it makes previously serialized instances unreadable by
     * this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Row key without a column heading; it is neither generated nor checked here.
     */
    private String rid;

    /** part的ID */
    @Excel(name = "part的ID")
    private String partRid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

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
    public void setPartRid(String partRid)
    {
        this.partRid = partRid;
    }

    public String getPartRid()
    {
        return partRid;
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
    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public String getEventName()
    {
        return eventName;
    }
    /**
     * The heading 参照记录标识号 sets this apart from sourceId's column, even though the two Javadoc
     * texts read alike.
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
     * Stores a type code string such as "320"; the annotation pairs listed codes with labels, and
     * an unlisted code is kept unchanged.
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
     * Nullable Long used for ordering; unboxing a null value throws NullPointerException.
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
     * Lists every field on its own line via its getter, then the BaseEntity audit fields and
     * remark, using the Apache Commons multi-line style.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("partRid", getPartRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("eventName", getEventName())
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
