/*
 * One export row per reading event: the resource type, title, name and identifier of what was
 * read, the page read and the reading user. createTime is the only field without an Excel
 * annotation, so it is held on the bean but given no column name.
 */
package com.gardanex.cms.domain.dto;

import com.gardanex.common.annotation.Excel;

import java.util.Date;

/**
 * 阅读记录导出行
 */
public class CmsUserReadRecordDTO
{
    /** 资源类型 */
    @Excel(name = "资源类型")
    private String basicType;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 名称 */
    @Excel(name = "名称")
    private String sourceName;

    /** 唯一标识 */
    @Excel(name = "唯一标识")
    private String sourceId;

    /** 阅读页码 */
    @Excel(name = "阅读页码")
    private String pageNumber;

    /** 阅读用户 */
    @Excel(name = "阅读用户")
    private String createBy;

    /** 阅读时间 */
    private Date createTime;

    public void setBasicType(String basicType)
    {
        this.basicType = basicType;
    }

    public String getBasicType()
    {
        return basicType;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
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
     * pageNumber is kept as a string, so no parsing or range check happens here.
     */
    public void setPageNumber(String pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber()
    {
        return pageNumber;
    }

    /**
     * This DTO does not extend BaseEntity and declares its own createBy and createTime; createBy
     * holds the reading user.
     */
    public void setCreateBy(String createBy)
    {
        this.createBy = createBy;
    }

    public String getCreateBy()
    {
        return createBy;
    }

    public void setCreateTime(Date createTime)
    {
        this.createTime = createTime;
    }

    public Date getCreateTime()
    {
        return createTime;
    }
}
