/*
 * Records one citation of a geographic name in a source. It names the base literature record
 * (sourceId) and the source record (sourceIdentifier) the citation comes from, the source's type
 * code and name, and a locator made of volume or newspaper date, title and page or edition number.
 * Each field is a plain value with a getter and setter; nothing is validated or derived. toString
 * lists the fields in its own order, followed by the BaseEntity audit fields.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 描述地理名称的来源表
 */
public class GeographicalSource extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    private String rid;

    /** 来源基础文献记录标识号 */
    @Excel(name = "来源基础文献记录标识号")
    private String sourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String sourceIdentifier;

    /** 来源古籍卷册或报纸出版日期 */
    @Excel(name = "来源古籍卷册或报纸出版日期")
    private String sourceVolume;

    /** 来源名称标题 */
    @Excel(name = "来源名称标题")
    private String sourceNameTitle;

    /** 来源图书、古籍页码或报纸版次 */
    @Excel(name = "来源图书、古籍页码或报纸版次")
    private Integer sourcePageNumber;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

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
     * Distinct from identifier: this names the cited source record, while identifier names the
     * record the citation belongs to.
     */
    public String getSourceIdentifier()
    {
        return sourceIdentifier;
    }

    public String getSourceVolume()
    {
        return sourceVolume;
    }

    public String getSourceNameTitle()
    {
        return sourceNameTitle;
    }

    public Integer getSourcePageNumber()
    {
        return sourcePageNumber;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }
    
    public void setSourceIdentifier(String sourceIdentifier)
    {
        this.sourceIdentifier = sourceIdentifier;
    }

    /**
     * One String holds either an ancient-book volume or a newspaper publication date, as the field
     * comment says. Which one it is depends on sourceType and is not tracked separately.
     */
    public void setSourceVolume(String sourceVolume)
    {
        this.sourceVolume = sourceVolume;
    }

    public void setSourceNameTitle(String sourceNameTitle)
    {
        this.sourceNameTitle = sourceNameTitle;
    }

    /**
     * Integer, so only whole numbers fit: page labels with letters or ranges cannot be stored, and
     * null is accepted.
     */
    public void setSourcePageNumber(Integer sourcePageNumber)
    {
        this.sourcePageNumber = sourcePageNumber;
    }

    /**
     * Integer here, as in GeographicalEvolution, while GeographicalCoordinate and
     * GeographicalJurisdiction use Long.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }
    
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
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
     * Accepts any code string; the header converter labels only codes 100 through 370.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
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
     * Appends identifier before sourceId, which differs from declaration order; MULTI_LINE_STYLE
     * gives each pair its own line.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("identifier",getIdentifier())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName",getSourceName())
            .append("sourceIdentifier",getSourceIdentifier())
            .append("sourceVolume",getSourceVolume())
            .append("sourceNameTitle",getSourceNameTitle())            
            .append("sourcePageNumber",getSourcePageNumber())       
            .append("orderNum",getOrderNum())        
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
