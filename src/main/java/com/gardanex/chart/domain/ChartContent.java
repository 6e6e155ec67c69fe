/*
 * Holds one piece of chart content tied to a source record. This covers its rich and plain text,
 * separate simplified and traditional text, file name and path, page number, display order and a
 * content type code. Values go in and out through unchecked getters and setters over BaseEntity.
 * @Excel tags give spreadsheet headers, with converter tables for the source type and content type
 * codes.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表内容对象
 *
 */
public class ChartContent extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 记录标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 图表内容 */
    @Excel(name = "图表内容")
    private String content;

    /** 图表内容纯文本 */
    @Excel(name = "图表内容纯文本")
    private String contentTxt;

    /** 文件名称 */
    @Excel(name = "文件名称")
    private String fileName;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标志 */
    private String delFlag;

    @Excel(name = "对象文件路径")
    private String filePath;

    /**
     * The converter table maps 0 to text, 1 to chart, 2 to title and 3 to blank page. Because the
     * field is a String, any other value is stored without a label.
     */
    @Excel(name = "内容类型", readConverterExp = "0=文本,1=图表,2=标题,3=空白页")
    private String type;

    /**
     * 正文简体
     */
    private String contentSimple;

    /**
     * 正文繁体
     */
    private String contentTraditional;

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
     * content and contentTxt are kept separately. The plain text is not derived from content in
     * this class, so setting one leaves the other unchanged.
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
    public void setContentTxt(String contentTxt)
    {
        this.contentTxt = contentTxt;
    }

    public String getContentTxt()
    {
        return contentTxt;
    }
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }
    /**
     * A nullable Integer with no range check, so zero or negative page numbers are stored as
     * given.
     */
    public void setPageNumber(Integer pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber()
    {
        return pageNumber;
    }
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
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

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getContentSimple() {
        return contentSimple;
    }

    public void setContentSimple(String contentSimple) {
        this.contentSimple = contentSimple;
    }

    public String getContentTraditional() {
        return contentTraditional;
    }

    public void setContentTraditional(String contentTraditional) {
        this.contentTraditional = contentTraditional;
    }

    /**
     * Appends the audit fields before filePath and the later fields, so the printed order differs
     * from the declaration order. Null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("content", getContent())
            .append("contentTxt", getContentTxt())
            .append("fileName", getFileName())
            .append("pageNumber", getPageNumber())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("filePath", getFilePath())
            .append("type", getType())
            .append("contentSimple", getContentSimple())
            .append("contentTraditional", getContentTraditional())
            .toString();
    }
}
