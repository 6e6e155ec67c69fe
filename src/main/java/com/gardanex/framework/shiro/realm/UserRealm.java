/*
 * Authenticates users by login name and gives every authenticated subject the same authorizations.
 * On login, Shiro calls doGetAuthenticationInfo, which fetches the SysUser, checks the typed
 * password through SysPasswordService and keeps the SysUser as the principal.
 * doGetAuthorizationInfo is called later for role and permission checks and never looks at the
 * principal.
 */
package com.gardanex.framework.shiro.realm;

import com.gardanex.common.core.domain.entity.SysUser;
import com.gardanex.framework.shiro.service.SysPasswordService;
import com.gardanex.system.service.ISysUserService;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 自定义Realm 处理登录 权限: 用户来自 sys_user, 本系统无角色和菜单表, 登录的管理员拥有全部权限
 */
public class UserRealm extends AuthorizingRealm
{
    @Autowired
    private ISysUserService userService;

    @Autowired
    private SysPasswordService passwordService;

    /**
     * 授权: 所有权限
     */
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals)
    {
        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        info.addRole("admin");
        // The wildcard "*:*:*" implies any three-part permission, e.g. "system:user:list".
        info.addStringPermission("*:*:*");
        return info;
    }

    /**
     * 登录认证: 会话主体为 SysUser
     */
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException
    {
        UsernamePasswordToken upToken = (UsernamePasswordToken) token;
        // new String(char[]) throws on null. With the guard, a missing password is hashed as login
        // name + "" + salt rather than failing here.
        String password = upToken.getPassword() == null ? "" : new String(upToken.getPassword());
        SysUser user = userService.selectUserByLoginName(upToken.getUsername());
        if (user == null)
        {
            // Both failures carry the same message, so the caller cannot tell an unknown name from
            // a wrong password.
            throw new UnknownAccountException("用户不存在/密码错误");
        }
        if (!passwordService.matches(user, password))
        {
            throw new IncorrectCredentialsException("用户不存在/密码错误");
        }
        // The token's own password is handed back as the stored credentials, so the realm's
        // default matcher, which compares token and stored credentials, succeeds after the hash
        // check above.
        return new SimpleAuthenticationInfo(user, upToken.getPassword(), getName());
    }
}
