/*
 * Holds one event reference row for a newspaper source record as plain mutable state. Each field
 * is private and is read and written only through a matching getter and setter, which store or
 * return the value unchanged with no validation, defaults or derived values. Most fields carry
 * @Excel annotations that give a column name, and the coded fields also give a code-to-label list.
 * No call order is required, and any field stays null until its setter runs.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The BaseEntity parent supplies createBy, createTime, updateBy, updateTime and remark, which
 * toString reads through the inherited getters.
 */
public class NewspaperEventRef extends BaseEntity
{
    /**
     * An explicit serialization version id, so the runtime does not derive one from the field
     * layout.
     */
    private static final long serialVersionUID = 1L;


    private String rid;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 事件名称
     */
    @Excel(name = "事件名称")
    private String eventName;

    /**
     * 标题
     */
    @Excel(name = "正题名")
    private String title;
    /**
     * 出版日期
     */
    @Excel(name = "出版日期")
    private String issuedDate;
    /**
     * 报刊版次
     */
    @Excel(name = "版次")
    private String newspaperSpacenum;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /**
     * 显示次数
     */
    @Excel(name = "显示次数")
    private Integer showNum;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * 状态
     */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
    private String delFlag;

    public void setRid(String rid){this.rid = rid;}
    public String getRid(){ return rid;}

    public String getNewspaperSourceId() { return newspaperSourceId; }
    public void setNewspaperSourceId(String newspaperSourceId) { this.newspaperSourceId = newspaperSourceId; }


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
    public void setIdentifier(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }

    /**
     * issuedDate is kept as free text: nothing here parses or checks a date format, so whatever
     * the caller supplies is returned as given.
     */
    public void setIssuedDate(String issuedDate) { this.issuedDate = issuedDate; }

    public String getIssuedDate() { return issuedDate; }

    public void setNewspaperSpacenum(String newspaperSpacenum) { this.newspaperSpacenum = newspaperSpacenum; }

    public String getNewspaperSpacenum() { return newspaperSpacenum; }

    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }

    /**
     * refSourceType uses the same Excel column name and the same code list as sourceType, so an
     * edit to one list is not carried over to the other.
     */
    public void setRefSourceType(String refSourceType)
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType()
    {
        return refSourceType;
    }

    /**
     * orderNum and showNum are boxed Integer values, so an unset one is null rather than 0, and a
     * caller that unboxes it must allow for that.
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
     * The setter accepts any string; the annotation lists only the codes 0 and 1, but nothing here
     * limits status to those codes.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    public void setDelFlag(String delFlag) { this.delFlag = delFlag; }

    public String getDelFlag() { return delFlag; }

    public String getEventName() { return eventName; }

    public Integer getShowNum() { return showNum; }

    public void setEventName(String eventName) { this.eventName = eventName; }

    public void setShowNum(Integer showNum) { this.showNum = showNum; }

    /**
     * Produces a multi-line dump in Commons Lang MULTI_LINE_STYLE, with one name=value pair per
     * line; each value is read through its getter, so a subclass that overrides a getter changes
     * what is printed.
     */
    @Override
    public String toString() {
        // Appends all fifteen fields of this class in declaration order, then the five BaseEntity
        // audit values; a null value prints as the style's null text and does not throw.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("rid",getRid())
                .append("newspaperSourceId",getNewspaperSourceId())
                .append("sourceType",getSourceType())
                .append("sourceName",getSourceName())
                .append("identifier",getIdentifier())
                .append("eventName",getEventName())
                .append("title",getTitle())
                .append("issuedDate",getIssuedDate())
                .append("newspaperSpacenum",getNewspaperSpacenum())
                .append("refSourceIdentifier",getRefSourceIdentifier())
                .append("refSourceType",getRefSourceType())
                .append("showNum",getShowNum())
                .append("orderNum",getOrderNum())
                .append("status",getStatus())
                .append("delFlag",getDelFlag())
                .append("createBy",getCreateBy())
                .append("createTime",getCreateTime())
                .append("updateBy",getUpdateBy())
                .append("updateTime",getUpdateTime())
                .append("remark",getRemark())
                .toString();
    }
}
