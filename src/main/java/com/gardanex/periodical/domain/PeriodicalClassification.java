/*
 * Represents one classification code assigned to a periodical source record. It holds the category
 * type, the code and its name, first- and second-level codes, the parent code, a level value, and
 * ancestor codes and names each held as a single string. Every setter stores its argument
 * unchanged and every getter returns it, so the hierarchy fields are not kept consistent with one
 * another here; whoever fills the object sets parent, level and ancestor values together. toString
 * prints all of them plus BaseEntity's audit fields.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 分类号表对象
 */
public class PeriodicalClassification extends BaseEntity
{
    /**
     * Fixed serialization identifier, so stored objects stay readable after this class is
     * recompiled with compatible fields.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 基础资源记录标识号 */
    @Excel(name = "基础资源记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classification;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 一级分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassification;

    /** 二级分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassification;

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

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setPeriodicalSourceId(String periodicalSourceId) 
    {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() 
    {
        return periodicalSourceId;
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
     * categoryType's annotation carries only a column name and no code list, unlike the type codes
     * on the chart and event entities, so any string is kept as written.
     */
    public void setCategoryType(String categoryType) 
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType() 
    {
        return categoryType;
    }
    /**
     * The code itself is stored apart from primaryClassification and secondaryClassification, and
     * setting it neither fills nor checks the higher-level codes.
     */
    public void setClassification(String classification) 
    {
        this.classification = classification;
    }

    public String getClassification() 
    {
        return classification;
    }
    public void setClassificationName(String classificationName) 
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName() 
    {
        return classificationName;
    }
    public void setPrimaryClassification(String primaryClassification) 
    {
        this.primaryClassification = primaryClassification;
    }

    public String getPrimaryClassification() 
    {
        return primaryClassification;
    }
    public void setSecondaryClassification(String secondaryClassification) 
    {
        this.secondaryClassification = secondaryClassification;
    }

    public String getSecondaryClassification() 
    {
        return secondaryClassification;
    }
    /**
     * The ancestor codes arrive as one string, not a list. This class does not split it or check
     * its separator, so its format is whatever the writer used.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode) 
    {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode() 
    {
        return ancestorsClassificationCode;
    }
    /**
     * Kept separate from the ancestor code string; nothing here checks that names and codes line
     * up one to one or have the same count.
     */
    public void setAncestorsClassificationName(String ancestorsClassificationName) 
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName() 
    {
        return ancestorsClassificationName;
    }
    /**
     * The level is a String rather than a number, so comparing levels as text puts "10" before
     * "2"; parse them before any numeric comparison.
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
     * Setting the parent does not update ancestorsClassificationCode, ancestorsClassificationName
     * or classificationLevel, so moving a code in the hierarchy means setting all of them
     * together.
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
     * Boxed Integer that is null until set, so unboxing it for a counter increment needs a null
     * check.
     */
    public void setUpdateNum(Integer updateNum) 
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() 
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Multi-line dump that reads each field through its getter and shows null as <null>. The
        // hierarchy fields appear in declaration order, followed by the audit fields and
        // updateNum.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("categoryType", getCategoryType())
            .append("classification", getClassification())
            .append("classificationName", getClassificationName())
            .append("primaryClassification", getPrimaryClassification())
            .append("secondaryClassification", getSecondaryClassification())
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
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
