/*
 * Holds one part of a literature record as a mutable bean and lets parts nest. parentRid holds the
 * key of a parent part, and children can hold a list of LiteraturePart objects. Besides name and
 * type fields, it keeps content text, a status and a display order. It also records a page and
 * image span, given by start and end file names and numbers and a file path. Each instance field
 * has a plain setter/getter pair with no checks, and audit values come from BaseEntity.
 */
package com.gardanex.literature.domain;

import java.util.List;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍章节对象 gjk_literature_part
 */
public class LiteraturePart extends BaseEntity
{
    /**
     * Serialization version stamp, fixed at 1; it applies only if the inherited type is
     * serializable.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 章节名称 */
    @Excel(name = "章节名称")
    private String partName;

    /** 章节类型 */
    @Excel(name = "章节类型")
    private String partType;

    /** 章节类型代码 */
    @Excel(name = "章节类型代码")
    private String partTypeCode;

    /** 上级章节 */
    @Excel(name = "上级章节")
    private String parentRid;

    private String parentPartName;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 状态 */
    @Excel(name = "状态")
    private String status;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 页数 */
    @Excel(name = "页数")
    private String extent;

    /** 开始页码 */
    @Excel(name = "开始页码")
    private String startPageNumber;

    /** 开始图片 */
    @Excel(name = "开始图片")
    private String startFileName;

    /** 结束图片 */
    @Excel(name = "结束图片")
    private String endFileName;

    /** 开始图片序号 */
    @Excel(name = "开始图片序号")
    private Long startFileNum;

    /** 结束图片序号 */
    @Excel(name = "结束图片序号")
    private Long endFileNum;

    /** 文件路径 */
    @Excel(name = "文件路径")
    private String filePath;

    /**
     * Free string with no checks; this class does not interpret it.
     */
    private String delFlag;

    /**
     * Child parts of this node. The field stays null until set, and the getter returns the stored
     * list object itself, so changes made through either reference show in both.
     */
    private List<LiteraturePart> children;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    /**
     * Named sourceId here, while the keyword, language and note beans use literatureSourceId for
     * the field with the same Excel header, so code copying between them cannot rely on one shared
     * property name.
     */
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

    public void setPartName(String partName)
    {
        this.partName = partName;
    }

    public String getPartName()
    {
        return partName;
    }

    public void setPartType(String partType)
    {
        this.partType = partType;
    }

    public String getPartType()
    {
        return partType;
    }

    public void setPartTypeCode(String partTypeCode)
    {
        this.partTypeCode = partTypeCode;
    }

    public String getPartTypeCode()
    {
        return partTypeCode;
    }

    public void setParentRid(String parentRid)
    {
        this.parentRid = parentRid;
    }

    public String getParentRid()
    {
        return parentRid;
    }

    public void setParentPartName(String parentPartName)
    {
        this.parentPartName = parentPartName;
    }

    public String getParentPartName()
    {
        return parentPartName;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * orderNum is an Integer here but a Long in LiteratureOrg and LiteraturePartChart, so values
     * moved between them need a conversion, with null handled first.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * extent and startPageNumber are strings, so nothing checks them as numbers. If sorted as
     * text, "10" comes before "9".
     */
    public void setExtent(String extent)
    {
        this.extent = extent;
    }

    public String getExtent()
    {
        return extent;
    }

    public void setStartPageNumber(String startPageNumber)
    {
        this.startPageNumber = startPageNumber;
    }

    public String getStartPageNumber()
    {
        return startPageNumber;
    }

    public void setStartFileName(String startFileName)
    {
        this.startFileName = startFileName;
    }

    public String getStartFileName()
    {
        return startFileName;
    }

    public void setEndFileName(String endFileName)
    {
        this.endFileName = endFileName;
    }

    public String getEndFileName()
    {
        return endFileName;
    }

    /**
     * startFileNum and endFileNum are boxed Longs that may be null. Nothing here checks that the
     * end is at or after the start, or that the numbers agree with the start and end file names.
     */
    public void setStartFileNum(Long startFileNum)
    {
        this.startFileNum = startFileNum;
    }

    public Long getStartFileNum()
    {
        return startFileNum;
    }

    public void setEndFileNum(Long endFileNum)
    {
        this.endFileNum = endFileNum;
    }

    public Long getEndFileNum()
    {
        return endFileNum;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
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
     * Stores the given list reference as is; passing null clears the children, and no parentRid of
     * the children is updated.
     */
    public void setChildren(List<LiteraturePart> children)
    {
        this.children = children;
    }

    public List<LiteraturePart> getChildren()
    {
        return children;
    }

    @Override
    public String toString() {
        // Lists every own field except children, then the inherited audit fields, so printing a
        // part never descends into its sub-tree, however deep it is.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("sourceName", getSourceName())
            .append("identifier", getIdentifier())
            .append("partName", getPartName())
            .append("partType", getPartType())
            .append("partTypeCode", getPartTypeCode())
            .append("parentRid", getParentRid())
            .append("parentPartName", getParentPartName())
            .append("content", getContent())
            .append("status", getStatus())
            .append("orderNum", getOrderNum())
            .append("extent", getExtent())
            .append("startPageNumber", getStartPageNumber())
            .append("startFileName", getStartFileName())
            .append("endFileName", getEndFileName())
            .append("startFileNum", getStartFileNum())
            .append("endFileNum", getEndFileNum())
            .append("filePath", getFilePath())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
