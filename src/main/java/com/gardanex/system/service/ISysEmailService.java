package com.gardanex.system.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.system.domain.SysEmail;
import java.util.List;

/**
 * 邮件服务 服务层
 */
public interface ISysEmailService
{
    /**
     * 查询邮件服务信息
     */
    public SysEmail selectSysEmailById(Long id);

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
     * 删除邮件服务对象（使用中的不删除）
     */
    public AjaxResult deleteSysEmailByIds(String ids);

    /**
     * 删除邮件服务信息
     */
    public int deleteSysEmailById(Long id);
}
