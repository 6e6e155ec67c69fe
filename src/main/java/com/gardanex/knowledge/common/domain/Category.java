/*
 * Holds one knowledge category node. It records its type and name, the source type it applies to,
 * a parent link through parentRid, and classification data: code, name, pinyin index, ancestor
 * code and name lists, level, content count, status and display order. Fields marked @Excel carry
 * a spreadsheet column name, and status and sourceType also carry a code=label mapping; rid,
 * delFlag and children have none. The children list lets callers build a tree from these nodes.
 * toString prints the scalar fields and the audit fields from BaseEntity, but not the children.
 */
package com.gardanex.knowledge.common.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 知识分类对象 category
 */
public class Category extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** id */
    private String rid;
    /** 分类类型code */
    @Excel(name = "分类类型code")
    private String categoryType;
    /** 分类类型名称 */
    @Excel(name = "分类类型名称")
    private String categoryName;
    /** 参照指南，参照字符表 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;
    /** 字段名称 */
    @Excel(name = "字段名称")
    private String columnName;
    /** 分类号 */
    @Excel(name = "分类号")
    private String classificationCode;
    /** 分类号名称 */
    @Excel(name = "分类号名称")
    private String classificationName;
    /** 分类号名称拼音首字母 */
    @Excel(name = "分类号名称拼音首字母")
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
    /** 分类号内容数量 */
    @Excel(name = "分类号内容数量")
    private Integer contentNum;
    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;
    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;
    /** 逻辑删除标记*/
    private String delFlag;

    /** 子节点 */
    private List<Category> children = new ArrayList<Category>();

    /**
     * Starts as an empty ArrayList rather than null, so a node with no children yields an empty
     * list; it is null only after setChildren(null).
     */
    public List<Category> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference rather than copying its elements, so later changes to the
     * caller's list show through this node.
     */
    public void setChildren(List<Category> children) {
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
    public void setCategoryName(String categoryName) 
{
        this.categoryName = categoryName;
    }

    public String getCategoryName() 
{
        return categoryName;
    }
    /**
     * Expects a code from the field's mapping, e.g. "100" for 图书 (books) or "370" for 知识内容片段
     * (knowledge content fragment); the setter does not check it.
     */
    public void setSourceType(String sourceType)
{
        this.sourceType = sourceType;
    }

    public String getSourceType()
{
        return sourceType;
    }
    /**
     * Links this node to its parent by rid only; the parent's children list is not updated here
     * and must be filled separately to build a tree.
     */
    public void setParentRid(String parentRid)
{
        this.parentRid = parentRid;
    }

    public String getParentRid()
{
        return parentRid;
    }
    public void setColumnName(String columnName)
{
        this.columnName = columnName;
    }

    public String getColumnName()
{
        return columnName;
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
    public void setClassificationNameIndex(String classificationNameIndex) 
{
        this.classificationNameIndex = classificationNameIndex;
    }

    public String getClassificationNameIndex() 
{
        return classificationNameIndex;
    }
    /**
     * Stored as one plain string; nothing here checks it against parentRid or classificationLevel.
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
     * The level is kept as a String, not a number, so any ordering or comparison by level is
     * textual unless the caller converts it.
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
     * Integer rather than int, so a count that was never set stays null instead of 0.
     */
    public void setContentNum(Integer contentNum)
{
        this.contentNum = contentNum;
    }

    public Integer getContentNum()
{
        return contentNum;
    }
    /**
     * Per the field's mapping, "0" means 正常 (normal) and "1" means 停用 (disabled); other values are
     * accepted unchecked.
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
     * Integer wrapper, so an unset display order is null rather than 0.
     */
    public void setOrderNum(Integer orderNum)
{
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
{
        return orderNum;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Uses MULTI_LINE_STYLE, one line per entry. Children are left out, so printing a node never
     * walks its subtree. The last five entries come from BaseEntity getters.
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
            .append("contentNum", getContentNum())
            .append("status", getStatus())
            .append("orderNum", getOrderNum())
            .append("delFlag",getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
