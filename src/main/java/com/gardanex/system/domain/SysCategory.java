/*
 * Node of a category tree stored in sys_category. parentId links a category to its parent, groupId
 * to its top-level group, and children holds nested nodes once some caller fills it. Fields
 * annotated with @Excel appear in spreadsheet export; ids, parentId, groupId and children are not
 * exported. The status codes are turned into labels during export.
 */
package com.gardanex.system.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import java.util.List;

/**
 * 分类信息对象 sys_category
 */
public class SysCategory extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable across field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 分类ID */
    private Long categoryId;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String categoryName;

    /** 分类编码 */
    @Excel(name = "分类编码")
    private String categoryCode;

    /** 父分类ID */
    private Long parentId;

    /** 父分类名称（大分类为“无”） */
    @Excel(name = "父分类名称")
    private String parentCategoryName;

    /** 所属大分类ID */
    private Long groupId;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 子分类 */
    private List<SysCategory> children;

    /**
     * Filled back into this object after SysCategoryMapper.insertSysCategory, so read it after the
     * insert to link children.
     */
    public Long getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(Long categoryId)
    {
        this.categoryId = categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getCategoryCode()
    {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode)
    {
        this.categoryCode = categoryCode;
    }

    /**
     * Points at the parent category's categoryId; it is not exported, only parentCategoryName is.
     */
    public Long getParentId()
    {
        return parentId;
    }

    public void setParentId(Long parentId)
    {
        this.parentId = parentId;
    }

    /**
     * For a top-level category this holds a text placeholder, not null, according to the field
     * note.
     */
    public String getParentCategoryName()
    {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName)
    {
        this.parentCategoryName = parentCategoryName;
    }

    /**
     * Records which top-level category the node falls under, so grouping can skip walking parentId
     * step by step.
     */
    public Long getGroupId()
    {
        return groupId;
    }

    public void setGroupId(Long groupId)
    {
        this.groupId = groupId;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Export turns "0" into the normal label and "1" into the disabled label; any other value is
     * written as it stands.
     */
    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Starts as null, not an empty list, so callers walking the tree must check for null.
     */
    public List<SysCategory> getChildren()
    {
        return children;
    }

    public void setChildren(List<SysCategory> children)
    {
        this.children = children;
    }
}
