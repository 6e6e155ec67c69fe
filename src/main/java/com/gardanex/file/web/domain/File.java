/*
 * Entity for rows of sys_file. It serves both as a query result and as the condition object passed
 * to selectFileList by the mapper and service. It shares its simple name with java.io.File, so a
 * class that needs both must fully qualify one of them.
 */
package com.gardanex.file.web.domain;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 文件对象 sys_file（标准规范等分类下的文件）
 */
public class File extends BaseEntity
{
    /**
     * A fixed serialVersionUID keeps serialized instances compatible across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 文件id */
    private Long fileId;

    /** 文件名称 */
    private String fileName;

    /** 文件路径 */
    private String filePath;

    /** 文件扩展名 */
    private String fileExt;

    /** 文件分类代码 */
    private String fileTypeCode;

    /** 状态（0正常 1停用） */
    private String status;

    /** 显示顺序 */
    private Integer orderNum;

    public Long getFileId()
    {
        return fileId;
    }

    public void setFileId(Long fileId)
    {
        this.fileId = fileId;
    }

    /**
     * The name stored in the table is kept separately from filePath, so renaming the displayed
     * name does not have to move the file.
     */
    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFileExt()
    {
        return fileExt;
    }

    public void setFileExt(String fileExt)
    {
        this.fileExt = fileExt;
    }

    public String getFileTypeCode()
    {
        return fileTypeCode;
    }

    public void setFileTypeCode(String fileTypeCode)
    {
        this.fileTypeCode = fileTypeCode;
    }

    /**
     * Held as a string code, so comparisons must use "0" and "1" rather than numbers.
     */
    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * An Integer may be null when no ordering value has been set.
     */
    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }
}
