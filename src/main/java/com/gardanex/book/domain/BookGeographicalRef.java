/*
 * Records one occurrence of a geographic name within a base document record. It stores the
 * referencing side's type code and name, the geographic name and its record identifier, and the
 * title and page where the name appears. It also stores the source the name was taken from, a
 * display count and order, a status, a deletion flag and a volume. Like BookGeographical, it
 * extends BaseEntity and consists only of fields with unvalidated getters and setters. Compared
 * with that class, it adds title, pageNumber, showNum, status and a second sourceType/sourceName
 * pair, and it types orderNum as Integer.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地理对象
 */
public class BookGeographicalRef extends BaseEntity
{
    /**
     * Fixed serialization version. Under Java serialization, altering it breaks reading instances
     * written with the previous value.
     */
    private static final long serialVersionUID = 1L;

    /** 编号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;


    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 基础文献记录 类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Integer showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
    private String delFlag;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /**
     * volume is declared last and its accessors come first. toString also appends it after the
     * audit fields, not beside bookSourceId as BookGeographical does.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setBookSourceId(String bookSourceId)
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId()
    {
        return bookSourceId;
    }

    /**
     * sourceType and refSourceType use the same code list but are independent fields with
     * different headers. Setting one leaves the other untouched, so each must be filled
     * separately.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    /**
     * sourceName belongs with sourceType. This class has no refSourceName, so the name of the
     * referenced source is not kept here.
     */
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


    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * pageNumber is a boxed Integer, so an unset page stays null rather than 0, and nothing here
     * checks that a given page is positive.
     */
    public void setPageNumber(Integer pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber()
    {
        return pageNumber;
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


    /**
     * orderNum is an Integer here but a Long in BookGeographical. Values copied across need
     * conversion, and a Long above Integer.MAX_VALUE would not fit.
     */
    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * status is a code string whose converter labels only 0 and 1. Any other stored value reaches
     * no label, and the setter does not reject it.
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

    public String getGeographicalName() {
        return geographicalName;
    }

    /**
     * showNum is boxed and starts as null, not 0. No method here increments it, so callers supply
     * the whole count through setShowNum.
     */
    public Integer getShowNum() {
        return showNum;
    }

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    public void setShowNum(Integer showNum) {
        this.showNum = showNum;
    }

    /**
     * Builds a multi-line dump with ToStringBuilder: own fields, then the BaseEntity audit fields,
     * then volume last. Nulls print as <null>. A new field appears only if it is appended here.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("bookSourceId", getBookSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("geographicalName", getGeographicalName())
                .append("title", getTitle())
                .append("pageNumber", getPageNumber())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("showNum", getShowNum())
                .append("orderNum", getOrderNum())
                .append("status", getStatus())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .append("volume",getVolume())
                .toString();
    }
}
