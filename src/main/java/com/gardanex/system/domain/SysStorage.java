/*
 * Data holder for one storage-service connection: a name, a type, host and port, an account and
 * password, a root path and a bind status. It extends BaseEntity and is stored through
 * SysStorageMapper, which can also count rows with the same name to check it is unique. The @Excel
 * fields appear in export, except the password.
 */
package com.gardanex.system.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import javax.validation.constraints.NotBlank;

/**
 * 存储服务对象 sys_storage
 */
public class SysStorage extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /** 存储服务ID */
    private Long storageId;

    /** 存储名称 */
    @Excel(name = "存储名称")
    @NotBlank(message = "存储名称不能为空")
    private String name;

    /** 存储类型 */
    @Excel(name = "存储类型")
    private String storageType;

    /** 服务地址 */
    @Excel(name = "服务地址")
    private String host;

    /** 端口 */
    @Excel(name = "端口")
    private Integer port;

    /** 账号 */
    @Excel(name = "账号")
    private String userName;

    /** 密码 */
    private String password;

    /** 根目录 */
    @Excel(name = "根目录")
    private String rootPath;

    /** 绑定状态（Y已绑定 N未绑定） */
    @Excel(name = "绑定状态", readConverterExp = "Y=已绑定,N=未绑定")
    private String bindStatus;

    public Long getStorageId()
    {
        return storageId;
    }

    public void setStorageId(Long storageId)
    {
        this.storageId = storageId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getStorageType()
    {
        return storageType;
    }

    public void setStorageType(String storageType)
    {
        this.storageType = storageType;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * Boxed Integer; null means no port was given.
     */
    public Integer getPort()
    {
        return port;
    }

    public void setPort(Integer port)
    {
        this.port = port;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Not annotated for export, so the password stays out of generated sheets.
     */
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * The base directory on the storage service, kept as given; nothing here adds or trims a
     * separator.
     */
    public String getRootPath()
    {
        return rootPath;
    }

    public void setRootPath(String rootPath)
    {
        this.rootPath = rootPath;
    }

    /**
     * Holds the strings "Y" or "N"; export turns them into the bound and unbound labels.
     */
    public String getBindStatus()
    {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus)
    {
        this.bindStatus = bindStatus;
    }
}
