/*
 * Blocks calls to controller methods marked UserLoginToken unless the token header passes
 * JWTUtil.verify. A refused request gets a JSON body carrying the refusal code and message, and
 * its handler never runs.
 */
package com.gardanex.api.interceptor;

import com.alibaba.fastjson.JSON;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.common.core.domain.AjaxResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 认证拦截器: {@link UserLoginToken} 的接口须带有效的请求头 token，{@link PassToken} 的接口不校验
 */
public class AuthenticationInterceptor implements HandlerInterceptor
{
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception
    {
        if (!(handler instanceof HandlerMethod))
        {
            return true;
        }
        HandlerMethod method = (HandlerMethod) handler;
        // Only method-level annotations are checked. PassToken overrides UserLoginToken, and a
        // method without UserLoginToken is open even when its class carries it.
        if (method.hasMethodAnnotation(PassToken.class) || !method.hasMethodAnnotation(UserLoginToken.class))
        {
            return true;
        }
        String verify = JWTUtil.verify(request.getHeader("token"));
        if ("success".equals(verify))
        {
            return true;
        }
        // Any verify result other than success or tokenExpire maps to TOKEN_ERROR.
        LoginTokenEnums refused = "tokenExpire".equals(verify) ? LoginTokenEnums.TOKEN_EXPIRE : LoginTokenEnums.TOKEN_ERROR;
        AjaxResult result = new AjaxResult();
        result.put(AjaxResult.CODE_TAG, refused.getCode());
        result.put(AjaxResult.MSG_TAG, refused.getMsg());
        response.setContentType("application/json;charset=UTF-8");
        // The HTTP status is left at its default; the refusal code travels only in the body.
        response.getWriter().write(JSON.toJSONString(result));
        return false;
    }
}
