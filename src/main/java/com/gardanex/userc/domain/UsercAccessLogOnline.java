/*
 * Records the online time of one visit. It points to an entry record by infoEnterId, carries the
 * visitor's accessUuid, user id, IP location and device, and keeps a start time, an online time,
 * an online day and a duration in seconds. Only usercId, the IP and location fields, the device,
 * the two times and the duration carry @Excel; the ids, accessUuid and onlineTimeDay do not.
 */
package com.gardanex.userc.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

/**
 * userc用戶访问日志在线时长信息对象 userc_access_log_online
 */
public class UsercAccessLogOnline extends BaseEntity
{
    /**
     * Explicit serialization id, so it does not shift when members change.
     */
    private static final long serialVersionUID = 1L;

    /** 在线记录id */
    private Long infoOnlineId;

    /** 进入页面访问记录id */
    private Long infoEnterId;

    /** 用户id */
    @Excel(name = "用户id")
    private String usercId;

    /** 当前用户访问网站标识 */
    private String accessUuid;

    /** 访问ip */
    @Excel(name = "访问ip")
    private String accessIp;

    /** 访问ip归属地-国家 */
    @Excel(name = "访问ip归属地-国家")
    private String accessIpCountry;

    /** 访问ip归属地-省份 */
    @Excel(name = "访问ip归属地-省份")
    private String accessIpProvince;

    /** 访问ip归属地-城市 */
    @Excel(name = "访问ip归属地-城市")
    private String accessIpCity;

    /** 访问设备 */
    @Excel(name = "访问设备")
    private String accessDevices;

    /** 访问开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "访问开始时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date accessStartTime;

    /** 在线时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "在线时间", width = 30, dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date onlineTime;

    /** 在线日期 yyyy-MM-dd */
    private String onlineTimeDay;

    /** 访问时长（秒） */
    @Excel(name = "访问时长(秒)")
    private Long accessDuration;

    public void setInfoOnlineId(Long infoOnlineId)
    {
        this.infoOnlineId = infoOnlineId;
    }

    public Long getInfoOnlineId()
    {
        return infoOnlineId;
    }

    /**
     * infoEnterId has the same name as the key in UsercAccessLogEnter, and nothing here checks
     * that such an entry exists.
     */
    public void setInfoEnterId(Long infoEnterId)
    {
        this.infoEnterId = infoEnterId;
    }

    public Long getInfoEnterId()
    {
        return infoEnterId;
    }

    public void setUsercId(String usercId)
    {
        this.usercId = usercId;
    }

    public String getUsercId()
    {
        return usercId;
    }

    /**
     * accessUuid is a plain string that this class never generates; it matches only if callers
     * copy the same value into both log classes.
     */
    public void setAccessUuid(String accessUuid)
    {
        this.accessUuid = accessUuid;
    }

    public String getAccessUuid()
    {
        return accessUuid;
    }

    public void setAccessIp(String accessIp)
    {
        this.accessIp = accessIp;
    }

    public String getAccessIp()
    {
        return accessIp;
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

    public void setAccessDevices(String accessDevices)
    {
        this.accessDevices = accessDevices;
    }

    public String getAccessDevices()
    {
        return accessDevices;
    }

    /**
     * The start time is stored as the caller's Date object, not a copy, so later changes to that
     * Date show up here.
     */
    public void setAccessStartTime(Date accessStartTime)
    {
        this.accessStartTime = accessStartTime;
    }

    public Date getAccessStartTime()
    {
        return accessStartTime;
    }

    /**
     * onlineTime and onlineTimeDay are set separately. The class does not derive the day string
     * from the Date, so the two can disagree.
     */
    public void setOnlineTime(Date onlineTime)
    {
        this.onlineTime = onlineTime;
    }

    public Date getOnlineTime()
    {
        return onlineTime;
    }

    public void setOnlineTimeDay(String onlineTimeDay)
    {
        this.onlineTimeDay = onlineTimeDay;
    }

    public String getOnlineTimeDay()
    {
        return onlineTimeDay;
    }

    /**
     * accessDuration counts seconds as a Long, so 125 means two minutes and five seconds. Nothing
     * here computes it from accessStartTime and onlineTime, and it stays null until set.
     */
    public void setAccessDuration(Long accessDuration)
    {
        this.accessDuration = accessDuration;
    }

    public Long getAccessDuration()
    {
        return accessDuration;
    }
}
