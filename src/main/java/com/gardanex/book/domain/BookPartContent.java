/*
 * Holds one extracted piece of a book. It records which book it belongs to (sourceId), which
 * extracted part (partRid), and where it sits (volume, pageNumber, orderNum). It also holds a
 * type, the content in two forms (content and contentTxt), and a file name and path. Every
 * accessor is a plain store or read with no validation, so any field may be null. toString reports
 * all of them and then BaseEntity's audit fields.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书析出内容对象 tsk_book_part_content
 */
public class BookPartContent extends BaseEntity
{
    /**
     * Explicit serialization version id; at 1L it stays fixed when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 图书记录标识号 */
    @Excel(name = "图书记录标识号")
    private String sourceId;

    /** 析出ID */
    @Excel(name = "析出ID")
    private String partRid;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 页码 */
    @Excel(name = "页码")
    private Integer pageNumber;

    /** 类型 */
    @Excel(name = "类型")
    private String type;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 内容文本 */
    @Excel(name = "内容文本")
    private String contentTxt;

    /** 文件名 */
    @Excel(name = "文件名")
    private String fileName;

    /** 文件路径 */
    @Excel(name = "文件路径")
    private String filePath;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标记 */
    private String delFlag;

    /**
     * Primary key, distinct from partRid; neither is checked or derived from the other.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    /**
     * The book link is named sourceId here, not bookSourceId as in the sibling entities, so
     * getSourceId is the accessor and "sourceId" is the toString key.
     */
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setPartRid(String partRid)
    {
        this.partRid = partRid;
    }

    public String getPartRid()
    {
        return partRid;
    }

    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
    }

    /**
     * A boxed Integer, so null means no page; unboxing null into int throws NullPointerException.
     */
    public void setPageNumber(Integer pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber()
    {
        return pageNumber;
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
     * content and contentTxt are independent. Setting content does not fill or update contentTxt,
     * so both must be set when they are meant to match.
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

    /**
     * The file name is not derived from filePath or the reverse; keep the two consistent by hand.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }

    /**
     * An Integer, like pageNumber; null leaves the display position undefined.
     */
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

    /**
     * Multi-line commons-lang3 dump read through the getters, with nulls printed as <null>. Both
     * content fields are printed in full, so large texts make this output large.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("partRid", getPartRid())
            .append("volume", getVolume())
            .append("pageNumber", getPageNumber())
            .append("type", getType())
            .append("content", getContent())
            .append("contentTxt", getContentTxt())
            .append("fileName", getFileName())
            .append("filePath", getFilePath())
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
