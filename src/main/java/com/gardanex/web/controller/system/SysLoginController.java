/*
 * Shows the login view on GET. On POST it signs the current Shiro subject in with a username and
 * password token and answers an AjaxResult of success, or an error that carries the failure's
 * message.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 登录验证
 */
@Controller
public class SysLoginController extends BaseController
{
    @GetMapping("/login")
    public String login()
    {
        return "login";
    }

    @PostMapping("/login")
    @ResponseBody
    public AjaxResult ajaxLogin(String username, String password, Boolean rememberMe)
    {
        // A missing rememberMe arrives as null and counts as false, because Boolean.TRUE.equals
        // never unboxes the null.
        UsernamePasswordToken token = new UsernamePasswordToken(username, password, Boolean.TRUE.equals(rememberMe));
        try
        {
            SecurityUtils.getSubject().login(token);
            return success();
        }
        catch (AuthenticationException e)
        {
            // A failure with no message falls back to a fixed user-not-found or wrong-password
            // text; exceptions outside AuthenticationException are not caught here.
            return error(e.getMessage() == null ? "用户不存在/密码错误" : e.getMessage());
        }
    }
}
