/*
 * Holds one configured IP range as a start address and an end address. Both are plain strings,
 * with no parsing or ordering check here.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * ip配置对象 userc_ip_config
 */
public class UsercIpConfig extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键id */
    private Long id;

    /** 起始IP */
    @Excel(name = "起始IP")
    private String startIp;

    /** 终止IP */
    @Excel(name = "终止IP")
    private String endIp;

    /**
     * Primary key; it is not exported.
     */
    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getId()
    {
        return id;
    }

    public void setStartIp(String startIp)
    {
        this.startIp = startIp;
    }

    public String getStartIp()
    {
        return startIp;
    }

    public void setEndIp(String endIp)
    {
        this.endIp = endIp;
    }

    public String getEndIp()
    {
        return endIp;
    }
}
