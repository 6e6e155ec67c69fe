/*
 * Holds one visitor-session row keyed by IP: the start and end of the visit, its duration, a staff
 * flag, and where the IP is located, down to the carrier. It is a passive bean filled through
 * setters and read through getters, and no check links one field to another. Every field but id
 * carries an @Excel name. The two dates also carry a day-only Jackson format, and a multi-line
 * toString lists all ten fields for logging.
 */
package com.gardanex.userc.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UserHistoryFromExcelIp extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    private Long id;
    @Excel(name = "IP")
    private String ip;
    /**
     * Jackson writes this Date as yyyy-MM-dd, so the time of day is dropped in JSON. Two visits on
     * the same day at different hours serialize to the same string.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "本次访问开始时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date accessStartTime;
    /**
     * Uses the same day-only pattern as the start time, so a visit that starts and ends on one day
     * shows identical start and end strings in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "本次访问结束时间", width = 30, dateFormat = "yyyy-MM-dd")
    private Date accessEndTime;
    /**
     * Held as a Long here, while UsercAccessLog keeps its duration as a String. It is not computed
     * from the two dates; it holds whatever the caller sets.
     */
    @Excel(name = "持续时长")
    private Long accessDuration;
    /**
     * The staff flag is held as a Long. UsercAccessLog keeps its whitelist flag as a String, so
     * moving a value between the two classes needs a conversion.
     */
    @Excel(name = "是否工作人员")
    private Long loginIsWhitelist;
    @Excel(name = "访问ip归属地-国家")
    private String accessIpCountry;
    @Excel(name = "访问ip归属地-省份")
    private String accessIpProvince;
    @Excel(name = "访问ip归属地-城市")
    private String accessIpCity;
    @Excel(name = "访问ip归属地-运营商")
    private String accessIpCarrier;

    public void setId(Long id) 
    {
        this.id = id;
    }

    public Long getId() 
    {
        return id;
    }
    public void setIp(String ip) 
    {
        this.ip = ip;
    }

    public String getIp() 
    {
        return ip;
    }
    public void setAccessStartTime(Date accessStartTime) 
    {
        this.accessStartTime = accessStartTime;
    }

    public Date getAccessStartTime() 
    {
        return accessStartTime;
    }
    public void setAccessEndTime(Date accessEndTime) 
    {
        this.accessEndTime = accessEndTime;
    }

    public Date getAccessEndTime() 
    {
        return accessEndTime;
    }
    public void setAccessDuration(Long accessDuration) 
    {
        this.accessDuration = accessDuration;
    }

    public Long getAccessDuration() 
    {
        return accessDuration;
    }
    public void setLoginIsWhitelist(Long loginIsWhitelist) 
    {
        this.loginIsWhitelist = loginIsWhitelist;
    }

    public Long getLoginIsWhitelist() 
    {
        return loginIsWhitelist;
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
    public void setAccessIpCarrier(String accessIpCarrier) 
    {
        this.accessIpCarrier = accessIpCarrier;
    }

    public String getAccessIpCarrier() 
    {
        return accessIpCarrier;
    }

    /**
     * MULTI_LINE_STYLE prints each of the ten fields declared here on its own line. Values
     * inherited from BaseEntity are not appended.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("ip", getIp())
            .append("accessStartTime", getAccessStartTime())
            .append("accessEndTime", getAccessEndTime())
            .append("accessDuration", getAccessDuration())
            .append("loginIsWhitelist", getLoginIsWhitelist())
            .append("accessIpCountry", getAccessIpCountry())
            .append("accessIpProvince", getAccessIpProvince())
            .append("accessIpCity", getAccessIpCity())
            .append("accessIpCarrier", getAccessIpCarrier())
            .toString();
    }
}
