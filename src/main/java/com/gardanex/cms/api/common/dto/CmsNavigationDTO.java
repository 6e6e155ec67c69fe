/*
 * Represents one node of a navigation tree that can nest to any depth, since children holds more
 * nodes of the same type. Each node stores its display name, a filter column and an optional
 * parentId.
 */
package com.gardanex.cms.api.common.dto;

import java.util.List;

/**
 * 档案/古籍左侧导航节点
 */
public class CmsNavigationDTO
{
    /** 显示名称 */
    private String name;

    /** 筛选字段 */
    private String columnName;

    /** 父节点 */
    private String parentId;

    /** 子节点 */
    private List<CmsNavigationDTO> children;

    public CmsNavigationDTO()
    {
    }

    /**
     * Leaves parentId null; call setParentId when a node must record its parent.
     */
    public CmsNavigationDTO(String name, String columnName, List<CmsNavigationDTO> children)
    {
        this.name = name;
        this.columnName = columnName;
        this.children = children;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setColumnName(String columnName)
    {
        this.columnName = columnName;
    }

    public String getColumnName()
    {
        return columnName;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getParentId()
    {
        return parentId;
    }

    public void setChildren(List<CmsNavigationDTO> children)
    {
        // The list is kept by reference, so adding to it after this call changes this node's
        // children.
        this.children = children;
    }

    public List<CmsNavigationDTO> getChildren()
    {
        return children;
    }
}
