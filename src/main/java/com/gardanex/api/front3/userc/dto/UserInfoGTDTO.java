/*
 * Holds a user's login details as plain strings with getters and setters: an id, nickname,
 * department, password, the IP a login came from and the access device. No field is validated or
 * transformed here, so every value is stored and returned exactly as set.
 */
package com.gardanex.api.front3.userc.dto;

/**
 * 国图用户登录信息（注册留存与登录IP记录）
 */
public class UserInfoGTDTO
{
    private String id;

    private String nickname;

    private String departmentName;

    private String userPwd;

    /**
     * Client address recorded for this login, kept as text with no format check.
     */
    private String loginIp;

    /**
     * Device the user logged in from, as a free-form string.
     */
    private String accessDevices;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getDepartmentName()
    {
        return departmentName;
    }

    public void setDepartmentName(String departmentName)
    {
        this.departmentName = departmentName;
    }

    public String getUserPwd()
    {
        return userPwd;
    }

    public void setUserPwd(String userPwd)
    {
        this.userPwd = userPwd;
    }

    public String getLoginIp()
    {
        return loginIp;
    }

    public void setLoginIp(String loginIp)
    {
        this.loginIp = loginIp;
    }

    public String getAccessDevices()
    {
        return accessDevices;
    }

    public void setAccessDevices(String accessDevices)
    {
        this.accessDevices = accessDevices;
    }
}
