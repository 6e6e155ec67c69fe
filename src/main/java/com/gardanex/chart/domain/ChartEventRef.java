/*
 * Holds one event-reference record as a mutable bean: it has every field ChartEvent has, with the
 * same names and types, plus a referenced event identifier, the source's volume or date, title and
 * page number, and an occurrence count. State is read and written only through plain getter/setter
 * pairs that store the given value unchecked, null included. @Excel annotations give most fields a
 * column caption, while rid and delFlag carry none. toString renders a multi-line dump built from
 * the getters for logging.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 事件引用对象
 */
public class ChartEventRef extends BaseEntity
{
    /**
     * Fixed serialization version, so recompiling the class does not change the version Java would
     * otherwise compute from its shape.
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

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String refEventIdentifier;

    /** 基础文献记录标识号 */
    @Excel(name = "来源基础文献记录标识号")
    private String refSourceIdentifier;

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
     * Kept as a String rather than a number or date so that either a volume label or a date
     * written as text fits; nothing here parses or checks its format.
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
     * Boxed Long, as are showNum and orderNum, so a missing page number stays null; unboxing it to
     * long without a null check throws NullPointerException.
     */
    public void setRefSourcePageNumber(Long refSourcePageNumber)
    {
        this.refSourcePageNumber = refSourcePageNumber;
    }

    public Long getRefSourcePageNumber()
    {
        return refSourcePageNumber;
    }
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

    /**
     * These accessors follow the same store-as-given pattern as the pairs above; placing them
     * after the delFlag pair changes nothing about how they behave.
     */
    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getRefEventIdentifier() {
        return refEventIdentifier;
    }

    public void setRefEventIdentifier(String refEventIdentifier) {
        this.refEventIdentifier = refEventIdentifier;
    }

    /**
     * Returns null when no count has been set, which keeps an unknown count distinct from a count
     * of 0.
     */
    public Long getShowNum() {
        return showNum;
    }

    public void setShowNum(Long showNum) {
        this.showNum = showNum;
    }

    /**
     * Writes one name=value line per appended entry, fetching each value through its getter, then
     * adds the five audit values from BaseEntity; a getter overridden in a subclass changes what
     * is printed.
     */
    @Override
    public String toString() {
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
