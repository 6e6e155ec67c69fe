/*
 * Reads the current HTTP request from Spring's thread-bound request context and classifies
 * User-Agent strings through hutool.
 */
package com.gardanex.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import cn.hutool.http.useragent.UserAgentUtil;

/**
 * 客户端工具类
 */
public class ServletUtils
{
    /**
     * 获取当前请求
     */
    public static HttpServletRequest getRequest()
    {
        // Outside a thread that is handling a request, getRequestAttributes returns null and this
        // line throws NullPointerException.
        return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
    }

    /**
     * 根据 User-Agent 判断是否移动设备
     */
    public static boolean checkAgentIsMobile(String userAgent)
    {
        return UserAgentUtil.parse(userAgent).isMobile();
    }
}
