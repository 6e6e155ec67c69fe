package com.gardanex.system.mapper;

import com.gardanex.system.domain.SysEmail;
import java.util.List;

/**
 * 邮件服务 数据层
 */
public interface SysEmailMapper
{
    /**
     * 查询邮件服务
     */
    public SysEmail selectSysEmailByEmailId(Long emailId);

    /**
     * 查询邮件服务列表
     */
    public List<SysEmail> selectSysEmailList(SysEmail sysEmail);

    /**
     * 新增邮件服务
     */
    public int insertSysEmail(SysEmail sysEmail);

    /**
     * 修改邮件服务
     */
    public int updateSysEmail(SysEmail sysEmail);

    /**
     * 删除邮件服务
     */
    public int deleteSysEmailByEmailId(Long emailId);
}
