/*
 * Resolves the client address of a request through hutool and reports the IPv6 loopback as
 * 127.0.0.1.
 */
package com.gardanex.common.utils;

import javax.servlet.http.HttpServletRequest;

import cn.hutool.extra.servlet.ServletUtil;

/**
 * 获取IP方法
 */
public class IpUtils
{
    /**
     * 获取客户端IP：依次取代理头（X-Forwarded-For 等）中第一个非 unknown 的地址，否则取连接地址；本机 IPv6 地址记为 127.0.0.1
     */
    public static String getIpAddr(HttpServletRequest request)
    {
        String ip = ServletUtil.getClientIP(request);
        return "0:0:0:0:0:0:0:1".equals(ip) ? "127.0.0.1" : ip;
    }
}
