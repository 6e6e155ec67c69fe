/*
 * Holds one front-end user row: name, password, email, type, role id, whitelist flag, login IP,
 * registration source and status, plus that user's list of IP login records. It has only plain
 * getters and setters with no checks, so any value, null included, is stored as given. Fields that
 * carry @Excel become named export columns; the user id, password, role id and IP record list
 * carry none. Audit fields such as create and update time come from BaseEntity, and the user
 * service fills them before insert and update.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

/**
 * 前端用户信息对象 userc_info
 */
public class UsercInfo extends BaseEntity
{
    /**
     * Pins the serialization version id instead of letting the JVM compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /** 用户id */
    private Long usercId;

    /** 用户名称 */
    @Excel(name = "用户名称")
    private String usercName;

    /** 密码 */
    private String password;

    /** 邮箱 */
    @Excel(name = "邮箱")
    private String email;

    /** 用户类型（注册用户、游客） */
    @Excel(name = "用户类型")
    private String usercType;

    /** 用户角色id */
    private Long usercRoleId;

    /** 是否白名单（实验用户）：是/否 */
    @Excel(name = "是否白名单")
    private String isWhitelist;

    /** 登录IP */
    @Excel(name = "登录IP")
    private String loginIp;

    /** 注册来源 */
    @Excel(name = "注册来源")
    private String registerFrom;

    /** 注册来源下的用户id */
    @Excel(name = "注册来源用户id")
    private String registerFromUserid;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 用户IP登录记录 */
    private List<UsercInfoIpLog> usercInfoIpLogList;

    public void setUsercId(Long usercId)
    {
        this.usercId = usercId;
    }

    public Long getUsercId()
    {
        return usercId;
    }

    public void setUsercName(String usercName)
    {
        this.usercName = usercName;
    }

    public String getUsercName()
    {
        return usercName;
    }

    /**
     * The password is stored as given. The shown service methods also pass the object on to the
     * mapper without changing it.
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getEmail()
    {
        return email;
    }

    public void setUsercType(String usercType)
    {
        this.usercType = usercType;
    }

    public String getUsercType()
    {
        return usercType;
    }

    /**
     * If the caller leaves this null, insertUsercInfo fills it from the first role returned by its
     * isDefault query.
     */
    public void setUsercRoleId(Long usercRoleId)
    {
        this.usercRoleId = usercRoleId;
    }

    public Long getUsercRoleId()
    {
        return usercRoleId;
    }

    public void setIsWhitelist(String isWhitelist)
    {
        this.isWhitelist = isWhitelist;
    }

    public String getIsWhitelist()
    {
        return isWhitelist;
    }

    public void setLoginIp(String loginIp)
    {
        this.loginIp = loginIp;
    }

    public String getLoginIp()
    {
        return loginIp;
    }

    public void setRegisterFrom(String registerFrom)
    {
        this.registerFrom = registerFrom;
    }

    public String getRegisterFrom()
    {
        return registerFrom;
    }

    public void setRegisterFromUserid(String registerFromUserid)
    {
        this.registerFromUserid = registerFromUserid;
    }

    public String getRegisterFromUserid()
    {
        return registerFromUserid;
    }

    /**
     * On export, readConverterExp turns the stored codes into words: 0 becomes 正常 and 1 becomes
     * 停用.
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
     * Holds the user's IP login records. The service method selectUsercInfoGTList is documented to
     * return users together with these records.
     */
    public void setUsercInfoIpLogList(List<UsercInfoIpLog> usercInfoIpLogList)
    {
        this.usercInfoIpLogList = usercInfoIpLogList;
    }

    public List<UsercInfoIpLog> getUsercInfoIpLogList()
    {
        return usercInfoIpLogList;
    }
}
