/*
 * Holds one work abstract record: its source reference, the abstract text, a display order and a
 * deletion flag, with plain accessors. Fields marked @Excel form the spreadsheet columns, and the
 * sourceType converter maps codes to labels. rid and delFlag have no @Excel and stay out of
 * exports. toString also prints the audit fields inherited from BaseEntity.
 */
package com.gardanex.knowledge.work.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 作品提要信息对象 work_abstract
 */
public class WorkAbstract extends BaseEntity
{
    /**
     * Fixed serialization version for this entity.
     */
    private static final long serialVersionUID = 1L;

    /** 作品提要标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称（即出处） */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 简介 */
    @Excel(name = "简介")
    private String abstracts;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标识 */
    private String delFlag;

    /**
     * rid is the record key and is not exported.
     */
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
    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    /**
     * The property is called abstracts because abstract is a Java keyword; form fields and
     * mappings must use abstracts.
     */
    public void setAbstracts(String abstracts)
    {
        this.abstracts = abstracts;
    }

    public String getAbstracts()
    {
        return abstracts;
    }
    /**
     * orderNum is a Long here, unlike the Integer order fields in Work; it may be null.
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
    public String toString()
    {
        // MULTI_LINE_STYLE puts each field on its own line. The getters, including the BaseEntity
        // audit ones, are called at print time.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("identifier", getIdentifier())
            .append("abstracts", getAbstracts())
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
