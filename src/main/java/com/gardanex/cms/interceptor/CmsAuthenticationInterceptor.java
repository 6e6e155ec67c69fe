/*
 * Spring MVC pre-handler that gates controller methods by annotation. It checks only methods
 * marked UserLoginToken and lets everything else through, including non-method handlers and
 * methods marked PassToken. A guarded call passes when the token request header verifies through
 * JWTUtil and yields a user id. Otherwise it writes a 401 JSON error body and stops the chain.
 */
package com.gardanex.cms.interceptor;

import com.alibaba.fastjson.JSON;
import com.gardanex.cms.annotation.PassToken;
import com.gardanex.cms.annotation.UserLoginToken;
import com.gardanex.cms.util.JWTUtil;
import com.gardanex.common.core.domain.AjaxResult;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 档案/古籍前台接口的令牌校验: {@link UserLoginToken} 的方法须在请求头 token 带有效令牌, {@link PassToken} 的方法放行
 */
@Component
public class CmsAuthenticationInterceptor implements HandlerInterceptor
{
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException
    {
        if (!(handler instanceof HandlerMethod))
        {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        // PassToken wins when both annotations are present. Only method annotations are read, so
        // UserLoginToken on the class alone does not trigger the check.
        if (method.hasMethodAnnotation(PassToken.class) || !method.hasMethodAnnotation(UserLoginToken.class))
        {
            return true;
        }
        String token = request.getHeader("token");
        if (token != null && JWTUtil.verify(token) && JWTUtil.getUsercId(token) != null)
        {
            return true;
        }
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType("application/json;charset=UTF-8");
        // The message tells a missing header apart from a token that failed verification or
        // carried no user id.
        response.getWriter().write(JSON.toJSONString(AjaxResult.error(token == null ? "无token，请重新登录" : "token无效，请重新登录")));
        return false;
    }
}
