/*
 * Records one classification assignment for a source record. sourceId and sourceType identify the
 * record. The chart classification code is stored with its name, its primary and secondary codes,
 * ancestor code and name lists, level, parent code and category type. It is a plain bean over
 * BaseEntity with unchecked getters and setters, so the codes at different levels are independent
 * fields and nothing here keeps them consistent. @Excel tags supply spreadsheet headers, and
 * sourceType's tag maps numeric type codes to labels.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 分类信息对象
 *
 */
public class ChartClassification extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 记录标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 图表分类号 */
    @Excel(name = "图表分类号")
    private String classificationCode;

    /** 分类号名称 */
    private String classificationName;
    /** 一级分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    /** 二级分类号 */
    @Excel(name = "二级分类号")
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

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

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
    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Any string is stored. Only codes listed in the field's converter table, such as 210 for 图表,
     * have a label.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public String getClassificationCode()
    {
        return classificationCode;
    }

    /**
     * The primary and secondary codes are held apart from classificationCode and the ancestor
     * list. None of them is derived from the others here, so changing the full code does not
     * update them.
     */
    public String getPrimaryClassificationCode() {
        return primaryClassificationCode;
    }

    public String getSecondaryClassificationCode() {
        return secondaryClassificationCode;
    }

    public void setClassificationCode(String classificationCode)
    {
        this.classificationCode = classificationCode;
    }

    public void setPrimaryClassificationCode(String primaryClassificationCode) {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public void setSecondaryClassificationCode(String secondaryClassificationCode) {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    /**
     * Stores the whole ancestor chain as one string. This class does not split it or check it
     * against primaryClassificationCode, secondaryClassificationCode or parentClassificationCode.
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
     * The level is a String, so any ordering of levels by number needs a parse by the caller.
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
     * Refers to the parent by its classification code, whereas ChartCategory links to its parent
     * by rid. The class does not check that the code exists.
     */
    public void setParentClassificationCode(String parentClassificationCode)
    {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode()
    {
        return parentClassificationCode;
    }
    /**
     * categoryType is a free string with no converter table, so no label mapping is attached to
     * it.
     */
    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType()
    {
        return categoryType;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    /**
     * Appends every field in declaration order, then the BaseEntity audit fields, one per line
     * under MULTI_LINE_STYLE. Null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("primaryClassificationCode", getPrimaryClassificationCode())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("parentClassificationCode", getParentClassificationCode())
            .append("categoryType", getCategoryType())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
