/*
 * Holds a coordinate-position row for a base-literature record. sourceId and sourceType tie it to
 * the record, location holds the position as text, and fileName, pdfFileName and pageNum point at
 * the file and page it sits on. orderNum sets its display order among rows of the same record. The
 * accessors store and return fields unchanged with no checks, and toString joins these fields with
 * the inherited audit fields in one multi-line dump.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献-坐标位置对象
 */
public class ChartLocation extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 主键 */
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

    /** 坐标位置 */
    @Excel(name = "坐标位置")
    private String location;

    /** 文件名称 */
    @Excel(name = "文件名称")
    private String fileName;

    /** 删除标记 */
    private String delFlag;

    @Excel(name = "文件名称")
    private String pdfFileName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 页码 */
    @Excel(name = "页码")
    private Long pageNum;


    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    /**
     * sourceId is the link key back to the owning base-literature record; it is stored as given,
     * with no lookup.
     */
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
     * location is free text, and no coordinate format is parsed or checked here.
     */
    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public void setPdfFileName(String pdfFileName)
    {
        this.pdfFileName = pdfFileName;
    }

    public String getPdfFileName()
    {
        return pdfFileName;
    }

    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum()
    {
        return orderNum;
    }

    public void setPageNum(Long pageNum)
    {
        this.pageNum = pageNum;
    }

    /**
     * pageNum is a boxed Long and is null until set, so unboxing a null result throws
     * NullPointerException.
     */
    public Long getPageNum()
    {
        return pageNum;
    }

    @Override
    public String toString() {
        // Appends the entity's own fields first, then the inherited createBy through remark
        // values, then pdfFileName, orderNum and pageNum, so those three appear last in the
        // output. Null fields print as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("location", getLocation())
            .append("fileName", getFileName())
            .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
            .append("pdfFileName", getPdfFileName())
            .append("orderNum", getOrderNum())
            .append("pageNum", getPageNum())
            .toString();
    }
}
