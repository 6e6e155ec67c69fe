/*
 * Carries one page record tied to a base literature record and a volume: its image file name and
 * path, page number, content type, the content itself and a separate text form of that content.
 * All accessors are plain field copies with no checks. Fields marked @Excel carry a column label,
 * while rid, contentTxt, filePath and delFlag carry none. BaseEntity supplies the audit fields and
 * remark read by toString.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍页面内容对象 gjk_literature_content
 */
public class LiteratureContent extends BaseEntity
{
    /**
     * A fixed serialization version, so Java does not derive one from the field layout when
     * instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 图片文件名 */
    @Excel(name = "图片文件名")
    private String fileName;

    /** 页码 */
    @Excel(name = "页码")
    private Integer pageNumber;

    /** 内容类型 */
    @Excel(name = "内容类型")
    private String type;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 内容文本 */
    private String contentTxt;

    /** 图片路径 */
    private String filePath;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    private String delFlag;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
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

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    /**
     * Nullable Integer with no range check, so 0, negative or missing page numbers are stored as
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

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * Kept separately from content. Setting one does not change the other, and nothing here keeps
     * the two in step.
     */
    public void setContentTxt(String contentTxt)
    {
        this.contentTxt = contentTxt;
    }

    public String getContentTxt()
    {
        return contentTxt;
    }

    /**
     * The path is independent of fileName; neither is derived from or checked against the other.
     */
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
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

    @Override
    public String toString() {
        // Appends remark but neither contentTxt nor filePath, so those two never show in the dump.
        // Content is printed in full, however long it is.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("fileName", getFileName())
            .append("pageNumber", getPageNumber())
            .append("type", getType())
            .append("content", getContent())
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
