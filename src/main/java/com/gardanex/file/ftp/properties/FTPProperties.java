/*
 * Holds the ftp.* settings, which Spring Boot binds through the setters, so each setter's name
 * must match its key. FTPService reads host, port and credentials on every connection, and uses
 * the root path as its default directory.
 */
package com.gardanex.file.ftp.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * FTP服务器配置（application.yml 中的 ftp.*）
 */
@Component
@ConfigurationProperties(prefix = "ftp")
public class FTPProperties
{
    /** 服务器地址 */
    private String host;

    /** 端口 */
    private int port;

    /** 用户名 */
    private String username;

    /** 密码 */
    private String password;

    /** 文件根路径，以 / 结尾 */
    private String rootPath;

    /** 古籍文件目录 */
    private String cmsLiteratureUrl;

    /** 档案文件目录 */
    private String cmsArchivesUrl;

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * The field is a primitive int, so it stays 0 when ftp.port is not configured.
     */
    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * Whether the value ends with a slash affects path building in FTPService.join. For example,
     * "/data/" plus "a.xml" gives "/data/a.xml", and "/data" plus "a.xml" gives the same result.
     */
    public String getRootPath()
    {
        return rootPath;
    }

    /**
     * Relaxed binding lets ftp.root-path or ftp.rootPath reach this setter.
     */
    public void setRootPath(String rootPath)
    {
        this.rootPath = rootPath;
    }

    public String getCmsLiteratureUrl()
    {
        return cmsLiteratureUrl;
    }

    /**
     * Bound from ftp.cms-literature-url (or its camel-case form), like the other fields.
     */
    public void setCmsLiteratureUrl(String cmsLiteratureUrl)
    {
        this.cmsLiteratureUrl = cmsLiteratureUrl;
    }

    public String getCmsArchivesUrl()
    {
        return cmsArchivesUrl;
    }

    public void setCmsArchivesUrl(String cmsArchivesUrl)
    {
        this.cmsArchivesUrl = cmsArchivesUrl;
    }
}
