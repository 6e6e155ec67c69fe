package com.gardanex.common.config;

import javax.servlet.http.HttpServletRequest;

/**
 * 服务相关配置
 */
public class ServerConfig
{
    /**
     * 获取完整的请求域名: scheme, host, port and context path of the request, e.g. http://localhost:8080
     */
    public static String getDomain(HttpServletRequest request)
    {
        StringBuffer url = request.getRequestURL();
        String contextPath = request.getServletContext().getContextPath();
        return url.delete(url.length() - request.getRequestURI().length(), url.length()).append(contextPath).toString();
    }
}
