/*
 * Serializable node for a zTree tree view: id, parent id, display name and title.
 */
package com.gardanex.common.core.domain;

import java.io.Serializable;

/**
 * Ztree树结构实体类
 */
public class ZtreeCategory implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 节点ID */
    private String id;

    /** 节点父ID */
    private String pId;

    /** 节点名称 */
    private String name;

    /** 节点标题 */
    private String title;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * The accessors are spelled getpId and setpId so bean introspection derives the property name
     * pId, matching the field, rather than PId.
     */
    public String getpId()
    {
        return pId;
    }

    public void setpId(String pId)
    {
        this.pId = pId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
