/*
 * Holds one node of a category tree as a plain bean. Each node carries its own id and its parent's
 * id, a classification code and name with ancestor code and name lists, a level, a status, a
 * display order, a content count, and a children list for nesting nodes under a parent. Every
 * field is read and written only through its getter and setter, which make no checks, so null and
 * any string are accepted. Fields tagged @Excel carry spreadsheet column headers and code-to-label
 * tables. The audit fields printed by toString come from BaseEntity.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 分类目录对象
 *
 */
public class ChartCategory extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 记录标识号 */
    private String rid;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /** 分类名称 */
    @Excel(name = "分类类型名称")
    private String categoryName;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 栏目名称 */
    private String columnName;

    /** 父ID */
    private String parentRid;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类号名称")
    private String classificationName;

    /**
     * This field has no doc comment of its own, and its column header reads as the pinyin initials
     * of the classification name. Nothing in this class derives it from classificationName, so the
     * two are set independently and can drift apart.
     */
    @Excel(name = "分类名称拼音首字母")
    private String classificationNameIndex;

    /** 祖级分类号代码列表 */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /** 祖级分类号名称列表 */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 分类号内容数量 */
    @Excel(name = "分类号内容数量")
    private Integer contentNum;

    /** 删除标志 */
    private String delFlag;


    private List<ChartCategory> children;

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * node's subtree.
     */
    public List<ChartCategory> getChildren() {
        return children;
    }

    /**
     * Stores the given list by reference. Passing null leaves the node with no subtree as seen
     * through getChildren.
     */
    public void setChildren(List<ChartCategory> children) {
        this.children = children;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType()
    {
        return categoryType;
    }
    /**
     * Holds the parent node's identifier as a plain string. This class does not check that it
     * names an existing node or that parent links form no cycle.
     */
    public void setParentRid(String parentRid)
    {
        this.parentRid = parentRid;
    }

    public String getParentRid()
    {
        return parentRid;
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
     * The ancestor codes are kept as one string rather than a list. This class never splits it, so
     * the separator and order are whatever the caller stored.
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
     * The level is a String, so a caller must parse it before comparing levels numerically.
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
     * Any string is accepted. Only 0 and 1 have labels in the field's converter table (0 as 正常, 1
     * as 停用), so any other value has no mapped label.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }
    /**
     * Stored as a nullable Long. A null order is kept as null, not as zero.
     */
    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum()
    {
        return orderNum;
    }
    /**
     * A nullable Integer with no lower bound. Zero or negative counts are stored as given.
     */
    public void setContentNum(Integer contentNum)
    {
        this.contentNum = contentNum;
    }

    public Integer getContentNum()
    {
        return contentNum;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getClassificationNameIndex() {
        return classificationNameIndex;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setClassificationNameIndex(String classificationNameIndex) {
        this.classificationNameIndex = classificationNameIndex;
    }

    /**
     * Prints each scalar field in a fixed order, one per line under MULTI_LINE_STYLE, followed by
     * the BaseEntity audit fields. Null values print as <null>. The children list is not appended,
     * so printing a node never walks its subtree.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("categoryType", getCategoryType())
            .append("categoryName", getCategoryName())
            .append("sourceType", getSourceType())
            .append("parentRid", getParentRid())
            .append("columnName", getColumnName())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("classificationNameIndex", getClassificationNameIndex())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("status", getStatus())
            .append("orderNum", getOrderNum())
            .append("contentNum", getContentNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
