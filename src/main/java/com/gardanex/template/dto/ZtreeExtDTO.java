/*
 * Holds one tree node's id, parent id, name, title and resource type code as a plain bean with no
 * logic.
 */
package com.gardanex.template.dto;

/**
 * 资源类型树节点（ztree 节点加资源类型编码）
 */
public class ZtreeExtDTO
{
    /** 节点id */
    private Long id;

    /** 父节点id */
    private Long pId;

    /** 节点名称 */
    private String name;

    /** 节点标题 */
    private String title;

    /** 资源类型编码 */
    private String typeCode;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * The lowercase p in getpId and setpId makes bean introspection name the property pId. A
     * getPId would instead yield PId under java.beans, or pid under Jackson's default naming.
     */
    public Long getpId()
    {
        return pId;
    }

    public void setpId(Long pId)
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

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }
}
