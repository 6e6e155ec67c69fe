/*
 * Holds one login event of a user: the IP used, where that IP is placed (country, province, city),
 * the devices seen and the login time. It links to its user through usercId, and it is the element
 * type of UsercInfo's IP record list. Fields with @Excel are export columns; the log id and the
 * user id are not exported.
 */
package com.gardanex.userc.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

/**
 * 用户IP登录日志对象 userc_info_ip_log
 */
public class UsercInfoIpLog extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 用户IP日志id */
    private Long usercIpLogId;

    /** 用户id */
    private Long usercId;

    /** 登录IP */
    @Excel(name = "IP")
    private String loginIpLog;

    /** IP归属地-国家 */
    @Excel(name = "国家")
    private String accessIpCountry;

    /** IP归属地-省份 */
    @Excel(name = "省份")
    private String accessIpProvince;

    /** IP归属地-城市 */
    @Excel(name = "城市")
    private String accessIpCity;

    /** 访问设备（多个以逗号分隔） */
    @Excel(name = "访问设备")
    private String accessDevices;

    /** 登录时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "登录时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date loginTime;

    public void setUsercIpLogId(Long usercIpLogId)
    {
        this.usercIpLogId = usercIpLogId;
    }

    public Long getUsercIpLogId()
    {
        return usercIpLogId;
    }

    /**
     * A foreign key back to UsercInfo.usercId, and the only link between a log row and its user.
     */
    public void setUsercId(Long usercId)
    {
        this.usercId = usercId;
    }

    public Long getUsercId()
    {
        return usercId;
    }

    public void setLoginIpLog(String loginIpLog)
    {
        this.loginIpLog = loginIpLog;
    }

    public String getLoginIpLog()
    {
        return loginIpLog;
    }

    public void setAccessIpCountry(String accessIpCountry)
    {
        this.accessIpCountry = accessIpCountry;
    }

    public String getAccessIpCountry()
    {
        return accessIpCountry;
    }

    public void setAccessIpProvince(String accessIpProvince)
    {
        this.accessIpProvince = accessIpProvince;
    }

    public String getAccessIpProvince()
    {
        return accessIpProvince;
    }

    public void setAccessIpCity(String accessIpCity)
    {
        this.accessIpCity = accessIpCity;
    }

    public String getAccessIpCity()
    {
        return accessIpCity;
    }

    /**
     * Several devices are stored in one string, separated by commas; nothing here splits or checks
     * that string.
     */
    public void setAccessDevices(String accessDevices)
    {
        this.accessDevices = accessDevices;
    }

    public String getAccessDevices()
    {
        return accessDevices;
    }

    /**
     * JSON output uses the pattern yyyy-MM-dd HH:mm:ss. The Excel column uses the same pattern at
     * width 30, so a login at 09:05:03 shows the same text in both.
     */
    public void setLoginTime(Date loginTime)
    {
        this.loginTime = loginTime;
    }

    public Date getLoginTime()
    {
        return loginTime;
    }
}
