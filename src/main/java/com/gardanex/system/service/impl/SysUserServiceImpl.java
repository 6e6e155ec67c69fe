/*
 * Looks users up by login name and saves user changes through SysUserMapper, stamping the update
 * time on every save.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.entity.SysUser;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.system.mapper.SysUserMapper;
import com.gardanex.system.service.ISysUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户 服务层实现
 */
@Service
public class SysUserServiceImpl implements ISysUserService
{
    @Autowired
    private SysUserMapper userMapper;

    /**
     * 通过登录名查询用户
     *
     * @param loginName 登录名
     * @return 用户对象信息，不存在时为 null
     */
    @Override
    public SysUser selectUserByLoginName(String loginName)
    {
        // The login name reaches the mapper exactly as given, with no trimming or case change.
        return userMapper.selectUserByLoginName(loginName);
    }

    /**
     * 修改用户信息（只改非空字段）
     *
     * @param user 用户信息
     * @return 结果
     */
    @Override
    public int updateUserInfo(SysUser user)
    {
        // Sets the update time on the caller's object before the mapper call, so the timestamp is
        // written together with the other changes.
        user.setUpdateTime(DateUtils.getNowDate());
        return userMapper.updateUser(user);
    }
}
