/*
 * Holds one kinship entry of a person record. It stores the relation, the related person, and the
 * reference source the relation was taken from, next to the owning keys sourceId, sourceType and
 * identifier. All fields are private and go through plain accessors with no validation. The audit
 * fields come from BaseEntity. toString reads back through the same getters, so a subclass that
 * overrides a getter changes what it prints.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物亲属关系信息 数据映射
 */
public class PersonalKinship extends BaseEntity
{
    /**
     * Kept at 1L, so serialization does not compute a new version number whenever the field list
     * is edited.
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

    /** 亲属关系 */
    @Excel(name = "亲属关系")
    private String kinship;

    /** 亲属人物 */
    @Excel(name = "亲属人物")
    private String kinshipPerson;

    /** 来源标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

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

    /**
     * sourceType describes the owning record, and refSourceType below describes where the relation
     * was cited. The two are set independently and need not match.
     */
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

    public void setKinship(String kinship)
    {
        this.kinship = kinship;
    }

    public String getKinship()
    {
        return kinship;
    }

    public void setKinshipPerson(String kinshipPerson)
    {
        this.kinshipPerson = kinshipPerson;
    }

    public String getKinshipPerson()
    {
        return kinshipPerson;
    }

    /**
     * refSourceIdentifier, refSourceType and refSourceName are three separate values. Nothing here
     * checks them against each other or against any stored record.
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
     * This field has the same Excel column name and code list as sourceType, so in a spreadsheet
     * the two columns share one heading and only field order tells them apart.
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

    /**
     * Boxed Integer: it stays null until set, and code that unboxes it into an int gets a
     * NullPointerException in that case.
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
        // Prints eleven own fields, then the four BaseEntity audit values, each on its own line.
        // The order follows the append calls, so a new field appears only if it is added here too.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("identifier", getIdentifier())
                .append("kinship", getKinship())
                .append("kinshipPerson", getKinshipPerson())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName())
                .append("orderNum", getOrderNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
