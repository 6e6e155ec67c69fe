/*
 * Holds one record that links a part (partRid) to a referenced source, together with the source it
 * came from, a title, a page, a display order and a status. Every field is written and read only
 * through its paired setter and getter. None of them check their input, so null or any string is
 * kept exactly as passed. Fields marked @Excel carry a spreadsheet column heading; rid and delFlag
 * have none. toString reports every field plus the audit fields inherited from BaseEntity.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * part和图表的关联对象
 */
public class LiteraturePartChartRef extends BaseEntity
{
    /**
     * Version stamp that Java serialization checks when reading; data written under a different
     * value cannot be read back into this class.
     */
    private static final long serialVersionUID = 1L;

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

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Long pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "参照记录标识号")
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
     * Takes a type code such as "210". The annotation pairs each listed code with a label, and a
     * code outside that list is still stored unchanged.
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
    public void setPageNumber(Long pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    /**
     * Because the type is Long rather than long, null means no page; unboxing a null result to
     * long throws NullPointerException.
     */
    public Long getPageNumber()
    {
        return pageNumber;
    }
    /**
     * Its column heading is 参照记录标识号, which differs from sourceId's heading, so the two identifiers
     * land in separate columns.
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
     * Uses the same code-to-label list as sourceType, but describes the referenced record rather
     * than the source record.
     */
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
     * Stored as plain text; nothing here checks that the path exists or is well formed.
     */
    public void setRefSourceFilePath(String refSourceFilePath)
    {
        this.refSourceFilePath = refSourceFilePath;
    }

    public String getRefSourceFilePath()
    {
        return refSourceFilePath;
    }
    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Also a nullable Long, so a caller that sorts by it must handle null before unboxing.
     */
    public Long getOrderNum()
    {
        return orderNum;
    }
    /**
     * The annotation maps "0" to normal and "1" to disabled; any other string is accepted and
     * stored as is.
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
     * Builds a multi-line dump with one name=value entry per line. Each value is read through its
     * getter, so a subclass that overrides a getter changes the output. The BaseEntity creation,
     * update and remark fields follow this class's own fields.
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
