/*
 * Represents a node in a tree of resource types. parentId links a type to its parent's typeId, and
 * children holds the subtypes once a caller builds the tree. Only typeName and typeCode carry
 * @Excel, so the ids and parentName stay out of the spreadsheet mapping.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

/**
 * 资源类型对象 tpt_resource_type
 */
public class TptResourceType extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 资源类型id */
    private Long typeId;

    /** 上级资源类型id（0为根节点） */
    private Long parentId;

    /** 上级资源类型名称 */
    private String parentName;

    /** 资源类型名称 */
    @Excel(name = "资源类型名称")
    private String typeName;

    /** 资源类型编码 */
    @Excel(name = "资源类型编码")
    private String typeCode;

    /** 下级资源类型 */
    private List<TptResourceType> children;

    public Long getTypeId()
    {
        return typeId;
    }

    public void setTypeId(Long typeId)
    {
        this.typeId = typeId;
    }

    /**
     * For example, a type with typeId 5 and parentId 0 plus a type with parentId 5 form two
     * levels. Nothing here checks that the parent exists or that the links have no cycle.
     */
    public Long getParentId()
    {
        return parentId;
    }

    public void setParentId(Long parentId)
    {
        this.parentId = parentId;
    }

    public String getParentName()
    {
        return parentName;
    }

    public void setParentName(String parentName)
    {
        this.parentName = parentName;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    /**
     * children is null until setChildren is called, and the getter returns the stored list itself,
     * so edits made through it change this node.
     */
    public List<TptResourceType> getChildren()
    {
        return children;
    }

    public void setChildren(List<TptResourceType> children)
    {
        this.children = children;
    }
}
