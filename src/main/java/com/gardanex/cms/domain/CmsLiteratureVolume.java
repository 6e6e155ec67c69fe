/*
 * Holds one volume of an archive or ancient-book entry as a plain mutable bean extending
 * BaseEntity, whose audit fields it includes in toString. Setters only assign and getters only
 * return, every field is null until set, and nothing is validated. Only sourceId, volumeName,
 * volumeCode and author carry an @Excel column name. Its reading count is clickNum, where the
 * content class keeps the same kind of count in readNum.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 档案案卷管理对象 cms_literature_volume
 *
 */
public class CmsLiteratureVolume extends BaseEntity
{
    /**
     * Fixed serialization version id, declared the same way as in the content class.
     */
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 档案/古籍种类ID */
    private String literatureId;

    /** 档案/古籍名称 */
    private String literatureName;

    /** 案卷唯一标识/古籍种类书号 */
    @Excel(name = "案卷唯一标识/古籍种类书号")
    private String sourceId;

    /** 卷册名称 */
    @Excel(name = "卷册名称")
    private String volumeName;

    /** 卷册标识 */
    @Excel(name = "卷册标识")
    private String volumeCode;

    /** 类型 */
    private String type;

    /** 题名 */
    private String title;

    /** 作者 */
    @Excel(name = "作者")
    private String author;

    /** 封面路径 */
    private String filePath;

    /** 显示顺序 */
    private Integer orderNum;

    /** 发布状态 */
    private String isRelease;

    /** 是否热点 */
    private String isHot;

    /** 阅读量(点击量) */
    private Integer clickNum;

    /** 删除标志 */
    private String delFlag;

    /** 阅读限制 */
    private String readType;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setLiteratureId(String literatureId)
    {
        this.literatureId = literatureId;
    }

    public String getLiteratureId()
    {
        return literatureId;
    }

    public String getLiteratureName() {
        return literatureName;
    }

    public void setLiteratureName(String literatureName) {
        this.literatureName = literatureName;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    /**
     * Neither volumeCode nor sourceId is checked for uniqueness or format here.
     */
    public void setVolumeCode(String volumeCode)
    {
        this.volumeCode = volumeCode;
    }

    public String getVolumeCode()
    {
        return volumeCode;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public String getAuthor()
    {
        return author;
    }

    /**
     * Stored as given, with no check on the path's form.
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

    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }

    public void setIsHot(String isHot)
    {
        this.isHot = isHot;
    }

    public String getIsHot()
    {
        return isHot;
    }

    /**
     * Integer, so null stays distinct from 0; a caller adding to it handles null first, since
     * unboxing null throws NullPointerException.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getReadType()
    {
        return readType;
    }

    public void setReadType(String readType)
    {
        this.readType = readType;
    }

    /**
     * Prints one field per line with ToStringBuilder's multi-line style, showing nulls as <null>.
     */
    @Override
    public String toString() {
        // Lists the own fields in the order they are declared, then the five BaseEntity audit
        // fields; a new field needs its own append here to appear.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("literatureId", getLiteratureId())
            .append("literatureName", getLiteratureName())
            .append("sourceId", getSourceId())
            .append("volumeName", getVolumeName())
            .append("volumeCode", getVolumeCode())
            .append("type", getType())
            .append("title", getTitle())
            .append("author", getAuthor())
            .append("filePath", getFilePath())
            .append("orderNum", getOrderNum())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("clickNum", getClickNum())
            .append("delFlag", getDelFlag())
            .append("readType", getReadType())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
