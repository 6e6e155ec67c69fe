/*
 * Holds one link between a role and a folder together with a page number, as a plain bean with
 * getters, setters and a toString.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 角色与文件夹关系对象
 */
public class UsercRoleFolder extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 角色id */
    @Excel(name = "角色id")
    private Long roleId;

    /** 文件夹id */
    @Excel(name = "文件夹id")
    private String folderId;

    /** 可阅读页码 */
    @Excel(name = "可阅读页码")
    private Integer pageNum;

    /**
     * roleId is a Long, the same type as UsercRole.roleId, so a role's id can be copied in without
     * conversion; this class has no id field of its own.
     */
    public void setRoleId(Long roleId) 
    {
        this.roleId = roleId;
    }

    public Long getRoleId() 
    {
        return roleId;
    }
    public void setFolderId(String folderId) 
    {
        this.folderId = folderId;
    }

    public String getFolderId() 
    {
        return folderId;
    }
    public void setPageNum(Integer pageNum) 
    {
        this.pageNum = pageNum;
    }

    public Integer getPageNum() 
    {
        return pageNum;
    }

    /**
     * Lists only the three own fields; unlike the other entities here, it leaves the BaseEntity
     * audit fields out of the dump.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("roleId", getRoleId())
            .append("folderId", getFolderId())
            .append("pageNum", getPageNum())
            .toString();
    }
}
