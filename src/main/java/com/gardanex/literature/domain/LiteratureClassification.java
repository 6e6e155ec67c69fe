/*
 * Attaches one classification to a literature record. It holds the record id and identifier, the
 * volume, the category type, and the classification code and name. Alongside these sit the
 * major-class, middle-class, parent and ancestor codes, the ancestor names and the level. Each
 * hierarchy value is stored by its own setter and none is derived from classificationCode, so
 * whatever fills the object must keep them consistent. The class holds and prints values only;
 * audit fields come from BaseEntity.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 文献分类对象
 */
public class LiteratureClassification extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 文献分类id */
    private String  rid;

    /** 相应的记录id */
    @Excel(name = "基础资源记录标识号")
    private String literatureSourceId;

    /** 所属卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 本条记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /** 分类号代码 */
    @Excel(name = "分类号")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 大类分类号代码 */
    @Excel(name = "大类分类号代码")
    private String primaryClassificationCode;

    /** 中类分类号代码 */
    @Excel(name = "中类分类号代码")
    private String secondaryClassificationCode;

    /** 祖级分类号代码列表 */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /** 祖级分类号名称列表 */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 父级分类号代码 */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    /** 删除标志 */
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
     * Links this row to a literature record by its rid, while identifier holds this row's own
     * identifier.
     */
    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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
     * Same field name and String type as categoryType in LiteratureCategory, so values can be
     * copied across directly.
     */
    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType()
    {
        return categoryType;
    }
    public void setClassificationCode(String classificationCode)
    {
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode()
    {
        return classificationCode;
    }
    public void setClassificationName(String classificationName)
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName()
    {
        return classificationName;
    }
    /**
     * The major-class code is stored as given and is not cut from classificationCode, so setting
     * only classificationCode leaves it null.
     */
    public void setPrimaryClassificationCode(String primaryClassificationCode)
    {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public String getPrimaryClassificationCode()
    {
        return primaryClassificationCode;
    }
    /**
     * The middle-class code is set independently, like the major-class code, so changing
     * classificationCode later leaves both stale unless they are set too.
     */
    public void setSecondaryClassificationCode(String secondaryClassificationCode)
    {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getSecondaryClassificationCode()
    {
        return secondaryClassificationCode;
    }
    /**
     * Ancestor codes are kept as one string; this class does not split or parse it, so its
     * separator is fixed by whoever writes it.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode)
    {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode()
    {
        return ancestorsClassificationCode;
    }
    public void setAncestorsClassificationName(String ancestorsClassificationName)
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName()
    {
        return ancestorsClassificationName;
    }
    /**
     * Level is text, so "10" sorts before "2" when compared as strings; parse it before ordering
     * numerically.
     */
    public void setClassificationLevel(String classificationLevel)
    {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel()
    {
        return classificationLevel;
    }
    /**
     * The parent code is stored separately from the ancestor list and is not checked against it.
     */
    public void setParentClassificationCode(String parentClassificationCode)
    {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode()
    {
        return parentClassificationCode;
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
     * Prints every instance field in declaration order, then the BaseEntity audit fields, in
     * Apache Commons Lang multi-line style.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("categoryType", getCategoryType())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("primaryClassificationCode", getPrimaryClassificationCode())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("parentClassificationCode", getParentClassificationCode())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
