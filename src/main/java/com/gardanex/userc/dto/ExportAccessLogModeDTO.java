/*
 * Holds one row of a per-module access export: a module name and three values under the headers
 * 非内部用户名单, 内部用户名单 and 总次数, each column named by its @Excel annotation. All four fields are plain
 * Strings with getters and setters, so any counts must already be text when they are set.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;

/**
 * 访问记录按模块统计的导出数据
 */
public class ExportAccessLogModeDTO
{
    private static final long serialVersionUID = 1L;

    /**
     * 模块名称
     */
    @Excel(name = "模块名称")
    private String moduleName;
    
    /**
     * 非内部用户名单
     */
    @Excel(name = "非内部用户名单")
    private String notWhiteUser;

    /**
     * 内部用户名单
     */
    @Excel(name = "内部用户名单")
    private String isWhiteUser;

    /**
     * 总次数
     */
    @Excel(name = "总次数")
    private String totalNum;

    public String getModuleName()
    {
        return moduleName;
    }

    public void setModuleName(String moduleName)
    {
        this.moduleName = moduleName;
    }

    public String getNotWhiteUser()
    {
        return notWhiteUser;
    }

    public void setNotWhiteUser(String notWhiteUser)
    {
        this.notWhiteUser = notWhiteUser;
    }

    public String getIsWhiteUser() {
        return isWhiteUser;
    }

    public void setIsWhiteUser(String isWhiteUser) {
        this.isWhiteUser = isWhiteUser;
    }

    /**
     * Declared as String here, unlike the Integer totalNum of the IP, user and date export row.
     */
    public String getTotalNum()
    {
        return totalNum;
    }

    public void setTotalNum(String totalNum)
    {
        this.totalNum = totalNum;
    }
}
