package com.gardanex.common.utils;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.crypto.SecureRandomNumberGenerator;
import org.apache.shiro.subject.Subject;
import com.gardanex.common.core.domain.entity.SysUser;

/**
 * shiro 工具类: the signed-in user is the principal that the realm puts in the subject
 */
public class ShiroUtils
{
    public static Subject getSubject()
    {
        return SecurityUtils.getSubject();
    }

    /**
     * 当前登录用户, null when nobody is signed in
     */
    public static SysUser getSysUser()
    {
        Object principal = getSubject().getPrincipal();
        // A missing principal, or one that is not a SysUser, gives null rather than a
        // ClassCastException.
        return principal instanceof SysUser ? (SysUser) principal : null;
    }

    public static Long getUserId()
    {
        // Requires a signed-in user, because getSysUser returns null otherwise.
        return getSysUser().getUserId();
    }

    public static String getLoginName()
    {
        // Same precondition as getUserId: someone must be signed in.
        return getSysUser().getLoginName();
    }

    /**
     * 生成随机盐
     */
    public static String randomSalt()
    {
        // 一个Byte占两个字节，此处生成的3字节，字符串长度为6
        SecureRandomNumberGenerator secureRandom = new SecureRandomNumberGenerator();
        return secureRandom.nextBytes(3).toHex();
    }
}
