/*
 * One export row of reading statistics per source: its identifier, name, title and type, followed
 * by its click count and read count. Every field carries an Excel column name, and the class does
 * not implement Serializable.
 */
package com.gardanex.cms.domain.dto;

import com.gardanex.common.annotation.Excel;

/**
 * 阅读统计导出行
 */
public class CmsUserReadCensusDTO
{
    /** 唯一标识 */
    @Excel(name = "唯一标识")
    private String sourceId;

    /** 名称 */
    @Excel(name = "名称")
    private String sourceName;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 类型 */
    @Excel(name = "类型")
    private String type;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 阅读量 */
    @Excel(name = "阅读量")
    private Integer readNum;

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    /**
     * clickNum and readNum are boxed Integer, so a row with no count holds null rather than 0.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }

    public void setReadNum(Integer readNum)
    {
        this.readNum = readNum;
    }

    public Integer getReadNum()
    {
        return readNum;
    }
}
