/*
 * Holds a non-kinship relation of a person record, together with a pointer to the related person's
 * own record and a detailed citation. Besides the owning keys and the relation text, it carries
 * refNonKinshipIdentifier and refNonKinshipSourceType for the related person, plus the cited
 * source's identifier, type, name, volume or issue date, title, and page or edition. Every
 * accessor is a plain store or read with no checks, so partly filled objects are allowed. The
 * audit fields come from BaseEntity, and toString lists each value in a fixed order.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物非亲属关系引用信息 数据映射
 */
public class PersonalNonKinshipRef extends BaseEntity
{
    /**
     * Set to 1L, so serialized instances keep the same version number when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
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

    /** 非亲属关系 */
    @Excel(name = "非亲属关系")
    private String nonKinship;

    /** 非亲属人物 */
    @Excel(name = "非亲属人物")
    private String nonKinshipPerson;

    /** 引用非亲属人物记录标识号 */
    private String refNonKinshipIdentifier;

    /** 引用非亲属人物来源类型 */
    private String refNonKinshipSourceType;

    /** 来源标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 来源古籍卷册或报纸出版日期 */
    @Excel(name = "来源古籍卷册或报纸出版日期")
    private String refSourceVolume;

    /** 来源名称标题 */
    @Excel(name = "来源名称标题")
    private String refSourceNameTitle;

    /** 来源图书、古籍页码或报纸版次 */
    @Excel(name = "来源图书、古籍页码或报纸版次")
    private Integer refSourcePageNumber;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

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

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setNonKinship(String nonKinship)
    {
        this.nonKinship = nonKinship;
    }

    public String getNonKinship()
    {
        return nonKinship;
    }

    public void setNonKinshipPerson(String nonKinshipPerson)
    {
        this.nonKinshipPerson = nonKinshipPerson;
    }

    public String getNonKinshipPerson()
    {
        return nonKinshipPerson;
    }

    public void setRefNonKinshipIdentifier(String refNonKinshipIdentifier)
    {
        this.refNonKinshipIdentifier = refNonKinshipIdentifier;
    }

    public String getRefNonKinshipIdentifier()
    {
        return refNonKinshipIdentifier;
    }

    public void setRefNonKinshipSourceType(String refNonKinshipSourceType)
    {
        this.refNonKinshipSourceType = refNonKinshipSourceType;
    }

    public String getRefNonKinshipSourceType()
    {
        return refNonKinshipSourceType;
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

    public void setRefSourceName(String refSourceName)
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName()
    {
        return refSourceName;
    }

    /**
     * A String because, per its field comment, it holds either a volume of an old book or a
     * newspaper's publication date; no date parsing happens here.
     */
    public void setRefSourceVolume(String refSourceVolume)
    {
        this.refSourceVolume = refSourceVolume;
    }

    public String getRefSourceVolume()
    {
        return refSourceVolume;
    }

    /**
     * refSourceNameTitle sits next to refSourceName as a separate value; neither setter derives
     * one from the other.
     */
    public void setRefSourceNameTitle(String refSourceNameTitle)
    {
        this.refSourceNameTitle = refSourceNameTitle;
    }

    public String getRefSourceNameTitle()
    {
        return refSourceNameTitle;
    }

    /**
     * Page number or newspaper edition as a boxed Integer: it is null when unknown, and unboxing
     * that null into an int throws NullPointerException.
     */
    public void setRefSourcePageNumber(Integer refSourcePageNumber)
    {
        this.refSourcePageNumber = refSourcePageNumber;
    }

    public Integer getRefSourcePageNumber()
    {
        return refSourcePageNumber;
    }

    /**
     * orderNum is also boxed and starts as null until a caller sets it.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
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
        // Prints all sixteen own fields in declaration order, then the four BaseEntity audit
        // values, giving twenty lines in MULTI_LINE_STYLE.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("identifier", getIdentifier())
                .append("nonKinship", getNonKinship())
                .append("nonKinshipPerson", getNonKinshipPerson())
                .append("refNonKinshipIdentifier", getRefNonKinshipIdentifier())
                .append("refNonKinshipSourceType", getRefNonKinshipSourceType())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName())
                .append("refSourceVolume", getRefSourceVolume())
                .append("refSourceNameTitle", getRefSourceNameTitle())
                .append("refSourcePageNumber", getRefSourcePageNumber())
                .append("orderNum", getOrderNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
