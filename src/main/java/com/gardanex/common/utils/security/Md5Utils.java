/*
 * Computes an MD5 digest as hex with Spring's DigestUtils, after encoding the text as UTF-8.
 */
package com.gardanex.common.utils.security;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * Md5加密方法
 */
public class Md5Utils
{
    /**
     * 字符串（UTF-8）的 MD5 值，32 位小写十六进制
     */
    public static String hash(String s)
    {
        return DigestUtils.md5DigestAsHex(s.getBytes(StandardCharsets.UTF_8));
    }
}
