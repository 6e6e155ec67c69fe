/*
 * Describes a chart reference row linked to a periodical source. It records where the chart comes
 * from (source type code, source name, volume, title, page number), which record it refers to
 * (identifier, type code, title and file path), and how it is listed (display order and a status
 * code). All state sits in private fields behind setters and getters that store and return values
 * unchanged, so no field is checked against or derived from another. toString lists every field
 * plus the audit fields from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表表对象
 */
public class PeriodicalChartRef extends BaseEntity
{
    /**
     * Fixed so that serialized objects of this class keep the same stream identifier after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 期刊来源记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照指南 */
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
    private Integer orderNum;

    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setPeriodicalSourceId(String periodicalSourceId) 
    {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() 
    {
        return periodicalSourceId;
    }
    /**
     * sourceType and refSourceType carry the same readConverterExp code list, 100 to 370. One row
     * can therefore give one type for its own source and another for the record it refers to, and
     * nothing here requires the two to match.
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
    public void setIdentifier(String identifier) 
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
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
     * The page number is stored as given: null, zero or negative values are not rejected here.
     */
    public void setPageNumber(Integer pageNumber) 
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber() 
    {
        return pageNumber;
    }
    /**
     * The identifier of the referred record is independent of identifier and periodicalSourceId,
     * and setting it does not update refSourceType or refSourceTitleName.
     */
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
     * The path is kept as a plain string; nothing here checks that it exists, normalises
     * separators or resolves it.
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
     * Display order is a boxed Integer with no default value, so a sort on it with natural
     * ordering throws NullPointerException unless nulls are placed explicitly.
     */
    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() 
    {
        return orderNum;
    }
    /**
     * Status is a string code. Its annotation lists 0 as normal and 1 as disabled, but this setter
     * accepts any other string, including null, unchanged.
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
     * Boxed and null until set, so an increment such as getUpdateNum() + 1 must check for null
     * first.
     */
    public void setUpdateNum(Integer updateNum) 
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() 
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Reads every value through its getter into a multi-line layout, with nulls shown as
        // <null>. The own fields come first, then the inherited createBy, createTime, updateBy,
        // updateTime and remark, then updateNum last.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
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
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
