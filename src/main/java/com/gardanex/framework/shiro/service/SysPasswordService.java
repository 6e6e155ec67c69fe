package com.gardanex.framework.shiro.service;

import com.gardanex.common.core.domain.entity.SysUser;

import org.apache.shiro.crypto.hash.Md5Hash;
import org.springframework.stereotype.Component;

/**
 * 登录密码方法
 */
@Component
public class SysPasswordService
{
    /**
     * 密码是否与用户保存的密码一致
     *
     * @param user 用户（登录名、盐、加密后的密码）
     * @param newPassword 明文密码
     * @return 结果
     */
    public boolean matches(SysUser user, String newPassword)
    {
        return user.getPassword().equals(encryptPassword(user.getLoginName(), newPassword, user.getSalt()));
    }

    /**
     * 加密密码: md5(登录名 + 明文密码 + 盐) 的十六进制串
     */
    public String encryptPassword(String loginName, String password, String salt)
    {
        // The login name is part of the hash, so renaming a user breaks the stored password.
        // Example: "admin", "123" and "ab" hash the string "admin123ab".
        return new Md5Hash(loginName + password + salt).toHex();
    }
}
