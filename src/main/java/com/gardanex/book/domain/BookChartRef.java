/*
 * Holds one link from a book record, located by bookSourceId, volume, page number and identifier,
 * to a referenced resource described by the four ref* fields: identifier, type, title and file
 * path. Callers fill it through the setters and read it back through the getters. No method
 * validates, derives or cross-checks anything, so every field may be null until set. The audit
 * fields createBy through remark are inherited from BaseEntity and are only read here, inside
 * toString.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书图表关联对象 tsk_book_chart_ref
 */
public class BookChartRef extends BaseEntity
{
    /**
     * Explicit serialization version id; while it stays 1L, adding or removing fields does not by
     * itself change the id that Java serialization compares.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 图书记录标识号 */
    @Excel(name = "图书记录标识号")
    private String bookSourceId;

    /** 资源类型 */
    @Excel(name = "资源类型")
    private String sourceType;

    /** 资源名称 */
    @Excel(name = "资源名称")
    private String sourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 页码 */
    @Excel(name = "页码")
    private Integer pageNumber;

    /** 关联记录标识号 */
    @Excel(name = "关联记录标识号")
    private String refSourceIdentifier;

    /** 关联资源类型 */
    @Excel(name = "关联资源类型")
    private String refSourceType;

    /** 关联资源题名 */
    @Excel(name = "关联资源题名")
    private String refSourceTitleName;

    /** 关联资源文件路径 */
    @Excel(name = "关联资源文件路径")
    private String refSourceFilePath;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态 */
    @Excel(name = "状态")
    private String status;

    /** 删除标记 */
    private String delFlag;

    /**
     * Primary key stored as given, with no format or uniqueness check, so an empty string or null
     * is kept as is.
     */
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

    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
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
     * Boxed Integer, so null means no page was set; a caller that unboxes a null result into int
     * gets a NullPointerException.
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

    public void setRefSourceTitleName(String refSourceTitleName)
    {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName()
    {
        return refSourceTitleName;
    }

    /**
     * The path text is kept verbatim; nothing here checks that the file exists or normalizes
     * separators.
     */
    public void setRefSourceFilePath(String refSourceFilePath)
    {
        this.refSourceFilePath = refSourceFilePath;
    }

    public String getRefSourceFilePath()
    {
        return refSourceFilePath;
    }

    /**
     * orderNum is an Integer in this class, while BookLanguage, BookNotes, BookOtherTitle and
     * BookParallelTitle declare it as Long, so shared sorting code must convert between the two.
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

    /**
     * Builds a multi-line dump with commons-lang3, one name=value pair per line, and prints null
     * values as <null>. Each value is read through its getter rather than the field, so a subclass
     * that overrides a getter changes this output. The last five entries are the inherited
     * BaseEntity audit fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("title", getTitle())
            .append("pageNumber", getPageNumber())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceTitleName", getRefSourceTitleName())
            .append("refSourceFilePath", getRefSourceFilePath())
            .append("orderNum", getOrderNum())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
