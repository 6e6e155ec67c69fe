/*
 * Holds one history row: a numeric id, a string user id, a page title, the client IP and an
 * Integer atlas type, on top of BaseEntity's fields. It has plain accessors only and no @Excel
 * marks.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 用户历史记录对象 user_history（旧版前端的浏览记录）
 */
public class UserHistory extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键id */
    private Long id;

    /** 用户id（来源下的用户id） */
    private String userId;

    /** 页面标题 */
    private String title;

    /** 访问IP */
    private String ip;

    /** 图谱类型 */
    private Integer atlasType;

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    /**
     * userId is a String rather than a Long, so it cannot be compared with numeric ids without
     * conversion.
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public String getIp()
    {
        return ip;
    }

    /**
     * atlasType is an Integer, so it stays null until this setter is called.
     */
    public void setAtlasType(Integer atlasType)
    {
        this.atlasType = atlasType;
    }

    public Integer getAtlasType()
    {
        return atlasType;
    }
}
