/*
 * Data holder for one SMTP mail-service setting: host, port, account, password and a use flag. It
 * extends BaseEntity, and SysEmailMapper stores and queries it. The @Excel fields appear in
 * export; the password and the id are left out of the spreadsheet.
 */
package com.gardanex.system.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 邮件服务对象 sys_email
 */
public class SysEmail extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /** 邮件服务ID */
    private Long emailId;

    /** SMTP服务器 */
    @Excel(name = "SMTP服务器")
    private String emailHost;

    /** 端口 */
    @Excel(name = "端口")
    private Integer emailPort;

    /** 邮箱账号 */
    @Excel(name = "邮箱账号")
    private String emailAccount;

    /** 邮箱密码（授权码） */
    private String emailPassword;

    /** 使用状态（0未使用 1使用中） */
    @Excel(name = "使用状态", readConverterExp = "0=未使用,1=使用中")
    private Integer useFlag;

    public Long getEmailId()
    {
        return emailId;
    }

    public void setEmailId(Long emailId)
    {
        this.emailId = emailId;
    }

    public String getEmailHost()
    {
        return emailHost;
    }

    public void setEmailHost(String emailHost)
    {
        this.emailHost = emailHost;
    }

    /**
     * Boxed Integer, so it can be null when no port is given.
     */
    public Integer getEmailPort()
    {
        return emailPort;
    }

    public void setEmailPort(Integer emailPort)
    {
        this.emailPort = emailPort;
    }

    public String getEmailAccount()
    {
        return emailAccount;
    }

    public void setEmailAccount(String emailAccount)
    {
        this.emailAccount = emailAccount;
    }

    public String getEmailPassword()
    {
        return emailPassword;
    }

    public void setEmailPassword(String emailPassword)
    {
        this.emailPassword = emailPassword;
    }

    /**
     * An Integer, unlike the string flags elsewhere; export maps 0 and 1 to labels, and other
     * values appear as numbers.
     */
    public Integer getUseFlag()
    {
        return useFlag;
    }

    public void setUseFlag(Integer useFlag)
    {
        this.useFlag = useFlag;
    }
}
