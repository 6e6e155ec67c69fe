/*
 * Holds one dated event in the history of a geographic name, linked to a base literature record
 * through sourceId and sourceType and identified by its own identifier. Besides the raw
 * evolutionTime it keeps evolutionTime2, fmtEvolutionTime and evolutionTimeRole. None of these is
 * derived from another inside the class, so whatever code fills one must fill the others itself.
 * All accessors store and return values unchanged, and toString lists every field followed by the
 * BaseEntity audit fields.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 描述地理名称沿革表
 */
public class GeographicalEvolution extends BaseEntity
{

    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 时间 */
    @Excel(name = "时间")
    private String evolutionTime;
    
    private String evolutionTime2;
    private String fmtEvolutionTime;

    /** 时点/时段标识 */
    private String evolutionTimeRole;

    /** 沿革事件类型 */
    @Excel(name = "沿革事件类型")
    private String evolutionEventType;

    /** 说明 */
    @Excel(name = "说明")
    private String notes;

    /** 规范性文件 */
    @Excel(name = "规范性文件")
    private String authorityDocument;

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

    public String getSourceId()
    {
        return sourceId;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    /**
     * Display order is an Integer in this class while GeographicalCoordinate and
     * GeographicalJurisdiction use Long, so mapping code must not assume one numeric type across
     * these entities.
     */
    public Integer getOrderNum()
    {
        return orderNum;
    }
    
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    /**
     * Takes the code as text with no check. The header's converter only names codes 100 through
     * 370, so an unlisted code is kept but has no label there.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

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

    public void setEvolutionTime(String evolutionTime)
    {
        this.evolutionTime = evolutionTime;
    }

    public String getEvolutionTime()
    {
        return evolutionTime;
    }

    public void setEvolutionTimeRole(String evolutionTimeRole)
    {
        this.evolutionTimeRole = evolutionTimeRole;
    }

    public String getEvolutionTimeRole()
    {
        return evolutionTimeRole;
    }

    public void setEvolutionEventType(String evolutionEventType)
    {
        this.evolutionEventType = evolutionEventType;
    }

    public String getEvolutionEventType()
    {
        return evolutionEventType;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setAuthorityDocument(String authorityDocument)
    {
        this.authorityDocument = authorityDocument;
    }

    public String getAuthorityDocument()
    {
        return authorityDocument;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }
    
    public String getEvolutionTime2() {
		return evolutionTime2;
	}
    
    public String getFmtEvolutionTime() {
		return fmtEvolutionTime;
	}

	public void setEvolutionTime2(String evolutionTime2) {
		this.evolutionTime2 = evolutionTime2;
	}

	public void setFmtEvolutionTime(String fmtEvolutionTime) {
		this.fmtEvolutionTime = fmtEvolutionTime;
	}

	/**
	 * Appends evolutionTime, evolutionTime2 and fmtEvolutionTime side by side before the role and
	 * event type, then the BaseEntity audit fields; MULTI_LINE_STYLE gives each pair its own line.
	 */
	@Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("evolutionTime", getEvolutionTime())
            .append("evolutionTime2", getEvolutionTime2())
            .append("fmtEvolutionTime", getFmtEvolutionTime())
            .append("evolutionTimeRole", getEvolutionTimeRole())
            .append("evolutionEventType", getEvolutionEventType())
            .append("notes", getNotes())
            .append("authorityDocument", getAuthorityDocument())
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
