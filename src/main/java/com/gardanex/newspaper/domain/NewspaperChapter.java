/*
 * Holds one chapter region record: an outer chapter coordinate area and an inner crop coordinate
 * area on a named file, tied to a base record by newspaperSourceId, with an identifier and a
 * delete flag. The coordinates are opaque strings; nothing here parses them or relates them to
 * Newspaper's own chapterCoordinate.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Audit fields come from BaseEntity. rid and newspaperSourceId carry no Excel label, while
 * identifier, both coordinate areas and the file name do.
 */
public class NewspaperChapter extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 记录id */
    private String rid;
    /** 基础文献记录标识号 */
    private String newspaperSourceId;
    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 报纸篇目坐标区域 */
    @Excel(name = "报纸篇目坐标区域")
    private String chapterCoordinate;

    /** 文件名称 */
    @Excel(name = "文件名称")
    private String fileName;

    /** 内截坐标区域 */
    @Excel(name = "内截坐标区域")
    private String innerCoordinate;

    /** 删除标识 */
    private String delFlag;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }

    public String getNewspaperSourceId()
    {
        return newspaperSourceId;
    }

    public void setNewspaperSourceId(String newspaperSourceId)
    {
        this.newspaperSourceId = newspaperSourceId;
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
     * The outer and inner coordinate areas are set independently; nothing checks that the inner
     * area lies within the outer one.
     */
    public void setChapterCoordinate(String chapterCoordinate) 
    {
        this.chapterCoordinate = chapterCoordinate;
    }

    public String getChapterCoordinate() 
    {
        return chapterCoordinate;
    }
    public void setFileName(String fileName) 
    {
        this.fileName = fileName;
    }

    public String getFileName() 
    {
        return fileName;
    }

    public void setInnerCoordinate(String innerCoordinate) 
    {
        this.innerCoordinate = innerCoordinate;
    }

    public String getInnerCoordinate() 
    {
        return innerCoordinate;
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
     * Lists all seven declared fields and the five audit fields, one name=value per line, with
     * null shown as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("newspaperSourceId", getNewspaperSourceId())
            .append("identifier", getIdentifier())
            .append("chapterCoordinate", getChapterCoordinate())
            .append("fileName", getFileName())
            .append("innerCoordinate", getInnerCoordinate())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
