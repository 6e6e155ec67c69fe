/*
 * Entity for one row of sys_user, carrying a user's id, login name, display name, email, password
 * and salt on top of BaseEntity's audit fields. BaseController reads userId and loginName from the
 * instance that ShiroUtils returns.
 */
package com.gardanex.common.core.domain.entity;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 用户对象 sys_user
 */
public class SysUser extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 用户ID */
    private Long userId;

    /** 登录名称 */
    private String loginName;

    /** 用户名称 */
    private String userName;

    /** 用户邮箱 */
    private String email;

    /** 密码 */
    private String password;

    /** 盐加密 */
    private String salt;

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        // Password and salt are stored exactly as set; nothing in this class hashes or combines
        // them.
        this.password = password;
    }

    public String getSalt()
    {
        return salt;
    }

    public void setSalt(String salt)
    {
        this.salt = salt;
    }
}
