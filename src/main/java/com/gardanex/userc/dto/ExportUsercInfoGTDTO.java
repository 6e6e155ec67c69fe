/*
 * Carries one user's name, contact address and type together with that user's list of
 * UsercInfoIpLog records for a combined export. The three scalar columns are marked needMerge =
 * true, while the IP column holds the whole list of IP records.
 */
package com.gardanex.userc.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import com.gardanex.userc.domain.UsercInfoIpLog;

import java.util.List;

/**
 * 类名：ExportUsercInfoGTDTO
 * 功 能：用户信息与IP记录的合并导出
 */
public class ExportUsercInfoGTDTO extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    private Long usercId;

    @Excel(name = "用户名称", needMerge = true)
    private String usercName;

    @Excel(name = "联系方式", needMerge = true)
    private String email;

    @Excel(name = "用户类型", needMerge = true)
    private String usercType;

    /**
     * The getter and setter pass this list reference through unchanged, so a null or empty list is
     * kept exactly as given.
     */
    @Excel(name = "IP")
    private List<UsercInfoIpLog> usercInfoIpLogList;

    public Long getUsercId()
    {
        return usercId;
    }

    public void setUsercId(Long usercId)
    {
        this.usercId = usercId;
    }

    public String getUsercName()
    {
        return usercName;
    }

    public void setUsercName(String usercName)
    {
        this.usercName = usercName;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getUsercType()
    {
        return usercType;
    }

    public void setUsercType(String usercType)
    {
        this.usercType = usercType;
    }

    public List<UsercInfoIpLog> getUsercInfoIpLogList() {
        return usercInfoIpLogList;
    }

    public void setUsercInfoIpLogList(List<UsercInfoIpLog> usercInfoIpLogList) {
        this.usercInfoIpLogList = usercInfoIpLogList;
    }
}
