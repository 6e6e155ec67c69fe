/*
 * Serializable node of a multi-level classification tree: each node holds its own id, the id of
 * its parent and its name, and nests its child nodes in children, so a whole tree can be returned
 * from a list of roots.
 */
package com.gardanex.cms.domain.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 古籍分类树(多级)节点
 */
public class CmsLiteratureClassificationTreeDTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 父分类ID */
    private String parentId;

    /** 分类名称 */
    private String classificationName;

    /** 子分类 */
    private List<CmsLiteratureClassificationTreeDTO> children;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getParentId()
    {
        return parentId;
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
     * The list is stored by reference, not copied. It stays null unless a caller sets it, so
     * readers must allow a leaf with a null children list.
     */
    public void setChildren(List<CmsLiteratureClassificationTreeDTO> children)
    {
        this.children = children;
    }

    public List<CmsLiteratureClassificationTreeDTO> getChildren()
    {
        return children;
    }
}
