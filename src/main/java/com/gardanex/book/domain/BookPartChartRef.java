/*
 * Describes a reference from a source record and one of its parts to another record, and carries
 * both sides. The owning side has the source's id, type, name, volume, part id, title and page
 * number. The target side has the identifier, type, title name and file path. Compared with
 * BookPartChart, it adds a status, a page number, a source type and a file path for the target.
 * All fields are reached only through paired accessors that store and return values as given.
 * toString prints all of them, followed by the inherited audit fields.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表 参照指南绑定对象
 */
public class BookPartChartRef extends BaseEntity {
    /**
     * Serialization version id; changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 记录ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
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

    /** 题名 */
    @Excel(name = "正题名")
    private String title;

    /** 页码 */
    @Excel(name = "当前页码")
    private Long pageNumber;

    /** 被关联的标识id */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称标题 */
    @Excel(name = "来源名称标题")
    private String refSourceTitleName;

    /** 来源文件路径 */
    @Excel(name = "来源文件路径")
    private String refSourceFilePath;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 状态（0正常 1停用） */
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
     * sourceType and refSourceType carry the same code-to-label list, so a code such as "100" (图书)
     * names the same kind on either side; neither setter checks the value.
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
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    /**
     * Boxed Long, so null stands for an unset page. Unlike BookPart's text startPageNumber, this
     * value is numeric.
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
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    public void setRefSourceTitleName(String refSourceTitleName) 
    {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName() 
    {
        return refSourceTitleName;
    }
    /**
     * The path is stored exactly as passed; it is not checked, resolved or normalized here.
     */
    public void setRefSourceFilePath(String refSourceFilePath) 
    {
        this.refSourceFilePath = refSourceFilePath;
    }

    public String getRefSourceFilePath() 
    {
        return refSourceFilePath;
    }
    /**
     * Long, matching BookPartChart and BookPartEvent but not the Integer in BookPart; may be null.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    /**
     * The annotation lists "0" as 正常 and "1" as 停用. status is independent of delFlag, and setting
     * one leaves the other unchanged.
     */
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

    /**
     * Lists both sides of the reference in declaration order, then the audit fields inherited from
     * BaseEntity.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("title", getTitle())
            .append("pageNumber", getPageNumber())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceTitleName", getRefSourceTitleName())
            .append("refSourceFilePath", getRefSourceFilePath())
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
