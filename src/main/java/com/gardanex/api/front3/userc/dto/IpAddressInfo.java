/*
 * Holds the five parts of an IP location lookup as separate strings, each with a plain getter and
 * setter. Nothing here parses, splits or checks the values. Any part that is never set stays null,
 * so readers must allow for partly filled results.
 */
package com.gardanex.api.front3.userc.dto;

/**
 * IP 所在地（ip2region: 国家|区域|省份|城市|运营商）
 */
public class IpAddressInfo
{
    private String country;

    private String region;

    private String province;

    private String city;

    private String isp;

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getIsp()
    {
        return isp;
    }

    public void setIsp(String isp)
    {
        this.isp = isp;
    }
}
