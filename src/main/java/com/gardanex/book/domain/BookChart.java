/*
 * Entity for one chart record in tsk_book_chart. It records the owning book, the chart's own
 * source id, volume and identifier, one linked resource described by identifier, type, name and
 * title, a release state and a display order. Every field is a string except orderNum, which is a
 * Long, and each has a plain getter and setter with no checks. Fields with @Excel name a
 * spreadsheet column header; rid and delFlag have none, and audit fields come from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书图表对象 tsk_book_chart
 */
public class BookChart extends BaseEntity
{
    /**
     * The version is fixed so Java serialization keeps the same number when fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 图书记录标识号 */
    @Excel(name = "图书记录标识号")
    private String bookSourceId;

    /** 图表记录标识号 */
    @Excel(name = "图表记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 关联图表记录标识号 */
    @Excel(name = "关联图表记录标识号")
    private String refSourceIdentifier;

    /** 关联资源类型 */
    @Excel(name = "关联资源类型")
    private String refSourceType;

    /** 关联资源名称 */
    @Excel(name = "关联资源名称")
    private String refSourceName;

    /** 关联资源题名 */
    @Excel(name = "关联资源题名")
    private String refSourceTitleName;

    /** 发布状态 */
    @Excel(name = "发布状态")
    private String isRelease;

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

    /**
     * bookSourceId names the owning book and sourceId the chart itself. The two are independent
     * strings, and nothing here checks that the book exists.
     */
    public void setBookSourceId(String bookSourceId)
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId()
    {
        return bookSourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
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

    /**
     * The four ref fields describe one linked resource together but are set one at a time, with no
     * check that they agree.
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

    public void setRefSourceTitleName(String refSourceTitleName)
    {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName()
    {
        return refSourceTitleName;
    }

    /**
     * Release state is a String here, so compare it with equals against a string value, not as a
     * number.
     */
    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }

    /**
     * Display order is a nullable Long, unlike the Integer orderNum in BookCategory; an unset
     * order is null and throws if unboxed.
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
        // Prints all own fields, then the BaseEntity audit fields, one per line.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("refSourceTitleName", getRefSourceTitleName())
            .append("isRelease", getIsRelease())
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
