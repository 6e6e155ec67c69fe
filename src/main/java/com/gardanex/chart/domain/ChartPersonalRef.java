/*
 * Records where a person appears in a source. The owning record is given by sourceId, sourceType
 * and identifier, and the person by personalName and refPersonalIdentifier. The cited place is
 * given by the refSource fields, down to volume or date, heading and page or edition, together
 * with an occurrence count and a display position. Accessors store and return values without
 * checks, and toString prints a subset of the fields with the BaseEntity audit fields appended.
 * refPersonalIdentifier and refSourceType reuse the @Excel header text of identifier and
 * sourceType.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献人物来源信息对象
 */
public class ChartPersonalRef extends BaseEntity
{
    /**
     * Fixed serialization id; keep it unchanged so that serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 基础文献记录标识号 */
    @Excel(name = "来源基础文献记录标识号")
    private String refSourceIdentifier;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String refPersonalIdentifier;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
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
    private Long refSourcePageNumber;

    /** 出现次数 */
    @Excel(name = "出现次数")
    private Long showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标记 */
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
    /**
     * Accessors are not grouped with their fields: the getter for refSourceIdentifier comes after
     * the personalName and refPersonalIdentifier pairs below.
     */
    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }
    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }
    public String getRefPersonalIdentifier() {
        return refPersonalIdentifier;
    }

    public void setRefPersonalIdentifier(String refPersonalIdentifier) {
        this.refPersonalIdentifier = refPersonalIdentifier;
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
     * Held as a String because it may contain either a volume label or a publication date; no
     * format is enforced.
     */
    public void setRefSourceVolume(String refSourceVolume)
    {
        this.refSourceVolume = refSourceVolume;
    }

    public String getRefSourceVolume()
    {
        return refSourceVolume;
    }
    public void setRefSourceNameTitle(String refSourceNameTitle)
    {
        this.refSourceNameTitle = refSourceNameTitle;
    }

    public String getRefSourceNameTitle()
    {
        return refSourceNameTitle;
    }
    /**
     * Boxed Long, so only whole numbers fit: a page or edition written with letters cannot be
     * stored, and null is accepted.
     */
    public void setRefSourcePageNumber(Long refSourcePageNumber)
    {
        this.refSourcePageNumber = refSourcePageNumber;
    }

    public Long getRefSourcePageNumber()
    {
        return refSourcePageNumber;
    }

    /**
     * Occurrence count; nothing here keeps it non-negative or in step with the number of reference
     * rows.
     */
    public Long getShowNum() {
        return showNum;
    }

    public void setShowNum(Long showNum) {
        this.showNum = showNum;
    }

    /**
     * Null is accepted, and uniqueness among sibling rows is not checked.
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
    public String toString() {
        // Prints one field per line in a fixed order; personalName, refPersonalIdentifier and
        // showNum are not included, so they do not appear in this output.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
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
            .append("remark", getRemark())
            .toString();
    }
}
