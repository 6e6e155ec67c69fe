package com.gardanex.system.mapper;

import com.gardanex.common.core.domain.entity.SysUser;

/**
 * 用户 数据层
 */
public interface SysUserMapper
{
    /**
     * 按登录名查询用户
     */
    public SysUser selectUserByLoginName(String loginName);

    /**
     * 修改用户信息（只改非空字段）
     */
    public int updateUser(SysUser user);
}
