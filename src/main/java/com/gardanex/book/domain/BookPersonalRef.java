/*
 * Holds one link between a base document record and a person: the source record, the person's
 * name, and the title and page where the person appears. It also holds a second referenced source,
 * display counters, ordering, status and a deletion flag. Every field is reached only through a
 * plain getter and setter with no checks, so any value, including null, is stored exactly as
 * given. Fields carrying @Excel declare a spreadsheet column header, while rid and delFlag carry
 * none. toString joins these fields with audit fields inherited from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献关联人物对象 book_personal_ref
 *
 */
public class BookPersonalRef extends BaseEntity
{
    /**
     * Fixed version id for Java serialization, used when instances are serialized through the base
     * type; changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 关联主键id */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /** 参照指南 */
    @Excel(name = "参照指南" ,readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型" ,readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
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
     * volume is declared last and appended last in toString; its getter returns null until
     * setVolume has been called.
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
    /**
     * Stores the base record id without checking that it points to an existing record; null or
     * empty strings are kept as is.
     */
    public void setBookSourceId(String bookSourceId)
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId()
    {
        return bookSourceId;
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
    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Boxed Integer, so an unset page reads as null rather than 0, and unboxing it to int without
     * a check throws a NullPointerException.
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * This field's Excel header is 来源记录标识号, distinct from the header of bookSourceId.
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

    /**
     * Read together with getRefSourceIdentifier to name the second, referenced source; the type is
     * kept as a string code, not a number.
     */
    public String getRefSourceType()
    {
        return refSourceType;
    }
    /**
     * orderNum and showNum are independent boxed Integers; negative values and null are stored
     * unchanged, and setting one never alters the other.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }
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

    public String getPersonalName() {
        return personalName;
    }

    public Integer getShowNum() {
        return showNum;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setShowNum(Integer showNum) {
        this.showNum = showNum;
    }

    @Override
    public String toString() {
        // Builds a Commons Lang multi-line dump with one name=value per line, in append order,
        // printing null fields as <null>. createBy, createTime, updateBy, updateTime and remark
        // come from getters inherited from BaseEntity, and volume follows them at the end.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("identifier", getIdentifier())
            .append("personalName", getPersonalName())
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
