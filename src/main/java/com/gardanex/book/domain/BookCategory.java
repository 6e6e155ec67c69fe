/*
 * Entity for one node of a classification scheme in tsk_book_category. It records the scheme and
 * resource type, the node's code, name and level, its parent and ancestor codes and names, a
 * status, a display order and five usage counts. A tree is formed through parentRid and the
 * children list, which this class only holds and never fills. Fields carrying @Excel give a
 * spreadsheet column header; rid, delFlag and children carry none. Audit fields such as createBy
 * come from BaseEntity.
 */
package com.gardanex.book.domain;

import java.util.List;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书分类法对象 tsk_book_category
 */
public class BookCategory extends BaseEntity
{
    /**
     * The version is fixed so Java serialization does not derive a new number each time the field
     * list changes.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 分类法类型 */
    @Excel(name = "分类法类型")
    private String categoryType;

    /** 分类法名称 */
    @Excel(name = "分类法名称")
    private String categoryName;

    /** 资源类型 */
    @Excel(name = "资源类型")
    private String sourceType;

    /** 索引字段 */
    @Excel(name = "索引字段")
    private String columnName;

    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 父级名称 */
    @Excel(name = "父级名称")
    private String parentName;

    /** 分类编码 */
    @Excel(name = "分类编码")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 祖级分类编码 */
    @Excel(name = "祖级分类编码")
    private String ancestorsClassificationCode;

    /** 祖级分类名称 */
    @Excel(name = "祖级分类名称")
    private String ancestorsClassificationName;

    /** 分类级别 */
    @Excel(name = "分类级别")
    private String classificationLevel;

    /** 状态 */
    @Excel(name = "状态")
    private String status;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 内容数量 */
    @Excel(name = "内容数量")
    private Integer contentNum;

    /** 数量 */
    @Excel(name = "数量")
    private Integer num;

    /** 分类法使用数量 */
    @Excel(name = "分类法使用数量")
    private Integer classificationNum;

    /** 类型使用数量 */
    @Excel(name = "类型使用数量")
    private Integer typeNum;

    /** 语种使用数量 */
    @Excel(name = "语种使用数量")
    private Integer languageTypeNum;

    /** 删除标记 */
    private String delFlag;

    /** 子分类 */
    private List<BookCategory> children;

    /**
     * The primary key is a string that nothing here generates or checks, so it stays null until
     * set.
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
     * Scheme type and scheme name are independent strings; nothing here keeps them consistent.
     */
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

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    /**
     * Name of the index field this scheme applies to, stored as given and not checked against any
     * index.
     */
    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    public String getColumnName()
    {
        return columnName;
    }

    /**
     * Parent id and parent name are stored separately, so changing a parent's name does not update
     * the copy held by its children.
     */
    public void setParentRid(String parentRid)
    {
        this.parentRid = parentRid;
    }

    public String getParentRid()
    {
        return parentRid;
    }

    public void setParentName(String parentName)
    {
        this.parentName = parentName;
    }

    public String getParentName()
    {
        return parentName;
    }

    /**
     * The node's own code. ancestorsClassificationCode keeps the codes above it in one separate
     * string whose format is set by whatever fills it.
     */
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
     * The level is a String, so comparing or sorting levels compares text: "10" comes before "2".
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
     * Status is a free string, and no allowed values are enforced here.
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
     * Display order is an Integer, so an unset order is null rather than 0, and unboxing it, as in
     * a numeric sort, throws a NullPointerException.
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
     * contentNum, num, classificationNum, typeNum and languageTypeNum are all nullable Integers
     * with plain accessors. None is computed here or kept in step with the children.
     */
    public void setContentNum(Integer contentNum)
    {
        this.contentNum = contentNum;
    }

    public Integer getContentNum()
    {
        return contentNum;
    }

    public void setNum(Integer num)
    {
        this.num = num;
    }

    public Integer getNum()
    {
        return num;
    }

    public void setClassificationNum(Integer classificationNum)
    {
        this.classificationNum = classificationNum;
    }

    public Integer getClassificationNum()
    {
        return classificationNum;
    }

    public void setTypeNum(Integer typeNum)
    {
        this.typeNum = typeNum;
    }

    public Integer getTypeNum()
    {
        return typeNum;
    }

    public void setLanguageTypeNum(Integer languageTypeNum)
    {
        this.languageTypeNum = languageTypeNum;
    }

    public Integer getLanguageTypeNum()
    {
        return languageTypeNum;
    }

    /**
     * Deletion marker with no spreadsheet column; elsewhere in this code "0" marks a row that is
     * not deleted.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getChildren. Children are BookCategory nodes too, so the tree can nest to any depth.
     */
    public void setChildren(List<BookCategory> children)
    {
        this.children = children;
    }

    /**
     * Returns null until setChildren is called.
     */
    public List<BookCategory> getChildren()
    {
        return children;
    }

    @Override
    public String toString() {
        // Prints every own field except children, then the audit fields from BaseEntity, one per
        // line. Leaving children out keeps printing one node from dumping its whole subtree.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("categoryType", getCategoryType())
            .append("categoryName", getCategoryName())
            .append("sourceType", getSourceType())
            .append("columnName", getColumnName())
            .append("parentRid", getParentRid())
            .append("parentName", getParentName())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("status", getStatus())
            .append("orderNum", getOrderNum())
            .append("contentNum", getContentNum())
            .append("num", getNum())
            .append("classificationNum", getClassificationNum())
            .append("typeNum", getTypeNum())
            .append("languageTypeNum", getLanguageTypeNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
