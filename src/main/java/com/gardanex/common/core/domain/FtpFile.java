package com.gardanex.common.core.domain;

import java.io.Serializable;

/**
 * FTP 文件: a source folder on the FTP server and whether its data is imported
 */
public class FtpFile implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 数据源ID */
    private String sourceId;

    /** FTP 文件路径 */
    private String ftpFilePath;

    /** 是否已导入 (1 是, 0 否) */
    private Integer isImport;

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getFtpFilePath()
    {
        return ftpFilePath;
    }

    public void setFtpFilePath(String ftpFilePath)
    {
        this.ftpFilePath = ftpFilePath;
    }

    /**
     * isImport is 1 or 0 once set. Being an Integer, it stays null until then, which is neither
     * value.
     */
    public Integer getIsImport()
    {
        return isImport;
    }

    public void setIsImport(Integer isImport)
    {
        this.isImport = isImport;
    }
}
