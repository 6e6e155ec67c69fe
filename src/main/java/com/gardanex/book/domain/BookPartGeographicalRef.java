/*
 * Holds one link between a part of a source record (sourceId, volume, partRid, pageNumber, title)
 * and a geographical name. It also holds the referenced record's identifier and type, a display
 * count, display order and status. Its field set matches the event link class except that
 * geographicalName stands where eventName does. Apart from toString the class is plain state: each
 * setter stores its argument without checks and each getter returns it. Most fields carry @Excel
 * annotations giving a column heading, and the coded fields also give a readConverterExp mapping
 * codes to labels.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 章节-地理名称关联对象
 */
public class BookPartGeographicalRef extends BaseEntity
{
    /**
     * Fixed version stamp read by Java serialization when instances are serialized; keeping it at
     * 1 keeps older serialized forms compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 章节-图书地理名称关联记录标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南  100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** part的ID */
    @Excel(name = "part的ID")
    private String partRid;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Long pageNumber;

    /** 关联参照ID */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 关联参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Long showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 状态,0:正常,1:停用 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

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
    /**
     * Accepts any string; nothing checks it against the codes in the field's readConverterExp,
     * such as "100" for a book.
     */
    public void setSourceType(String sourceType) 
    {
        this.sourceType = sourceType;
    }

    public String getSourceType() 
    {
        return sourceType;
    }
    public void setSourceName(String sourceName) 
    {
        this.sourceName = sourceName;
    }

    public String getSourceName() 
    {
        return sourceName;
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
     * Stored as given; an empty or null name is accepted.
     */
    public void setGeographicalName(String geographicalName) 
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() 
    {
        return geographicalName;
    }
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    /**
     * pageNumber is a boxed Long, so it may be null, and no check rejects zero or negative pages.
     */
    public void setPageNumber(Long pageNumber) 
    {
        this.pageNumber = pageNumber;
    }

    public Long getPageNumber() 
    {
        return pageNumber;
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
     * refSourceType shares sourceType's code list, for example "330" for a geographical name, and
     * is likewise stored unchecked.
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
     * showNum and orderNum are nullable Longs stored as given; this class never increments the
     * count or orders records.
     */
    public void setShowNum(Long showNum) 
    {
        this.showNum = showNum;
    }

    public Long getShowNum() 
    {
        return showNum;
    }
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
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
        // Reads every own field through its getter, then the five audit fields from BaseEntity,
        // and prints one per line; ToStringBuilder renders nulls as <null>, so partly filled
        // instances print without error.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("geographicalName", getGeographicalName())
            .append("title", getTitle())
            .append("pageNumber", getPageNumber())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("showNum", getShowNum())
            .append("orderNum", getOrderNum())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
