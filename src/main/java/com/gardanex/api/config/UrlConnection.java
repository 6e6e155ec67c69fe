/*
 * Fetches a URL's body as a UTF-8 string with an HTTP GET, for calls made from the server. Any
 * failure is logged and returned as null, so callers must check for null. Failures include a
 * malformed URL, a timeout, or an error status that makes getInputStream throw.
 */
package com.gardanex.api.config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务端请求指定地址（GET），返回其内容
 */
public class UrlConnection
{
    private static final Logger log = LoggerFactory.getLogger(UrlConnection.class);

    /**
     * @return 地址返回的内容（UTF-8）；请求失败时为 null
     */
    public static String getContent(String url)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are in milliseconds: 10 s to connect and 30 s between reads, so a silent
            // remote host cannot hold the calling thread indefinitely.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream())
            {
                return IOUtils.toString(in, StandardCharsets.UTF_8);
            }
        }
        catch (Exception e)
        {
            log.error("请求地址【{}】失败", url, e);
            return null;
        }
    }
}
