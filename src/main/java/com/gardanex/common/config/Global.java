/*
 * Holds the gardanex.* settings that Spring Boot binds at startup. The container calls the
 * instance setters, and each setter writes a static field, so any code can read the values through
 * the static getters without injection. Until binding has run, every getter returns null.
 */
package com.gardanex.common.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 全局配置类: the gardanex.* settings
 */
@Component
@ConfigurationProperties(prefix = "gardanex")
public class Global
{
    /** 项目名称 */
    private static String name;

    /** 版本 */
    private static String version;

    /** 文件路径 (upload, download, backup) */
    private static String profile;

    /** ip2region 离线库文件 */
    private static String ip2regionPath;

    /** 前台登录标识的签名密钥 */
    private static String tokenSecret;

    public static String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        // The value is written to a static field from an instance setter, so binding a second
        // Global instance would change the value every caller sees.
        Global.name = name;
    }

    public static String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        Global.version = version;
    }

    public static String getProfile()
    {
        return profile;
    }

    public void setProfile(String profile)
    {
        Global.profile = profile;
    }

    public static String getIp2regionPath()
    {
        return ip2regionPath;
    }

    public void setIp2regionPath(String ip2regionPath)
    {
        Global.ip2regionPath = ip2regionPath;
    }

    public static String getTokenSecret()
    {
        return tokenSecret;
    }

    public void setTokenSecret(String tokenSecret)
    {
        Global.tokenSecret = tokenSecret;
    }

    /**
     * 获取上传路径
     */
    public static String getUploadPath()
    {
        // The three paths are built fresh from the profile on each call. For a profile of "/data"
        // they are "/data/upload", "/data/download/" and "/data/backup". Only the download path
        // ends in a slash. With no profile bound, the result begins with "null".
        return getProfile() + "/upload";
    }

    /**
     * 获取下载路径 (the Excel exports)
     */
    public static String getDownloadPath()
    {
        return getProfile() + "/download/";
    }

    /**
     * 获取数据库备份路径
     */
    public static String getDbBackUpPath()
    {
        return getProfile() + "/backup";
    }
}
