package com.gardanex.system.service;

import com.gardanex.common.core.domain.entity.SysUser;

/**
 * 用户 服务层
 */
public interface ISysUserService
{
    /**
     * 通过登录名查询用户
     */
    public SysUser selectUserByLoginName(String loginName);

    /**
     * 修改用户信息
     */
    public int updateUserInfo(SysUser user);
}
