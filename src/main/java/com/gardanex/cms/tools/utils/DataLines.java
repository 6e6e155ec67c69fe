/*
 * Loads a classpath text file as UTF-8 and returns its non-empty lines in order; EraNames and
 * EraTable fill their static arrays with it.
 */
package com.gardanex.cms.tools.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * 读取 EraNames、EraTable 的数据文件(UTF-8, 每行一条, 空行略去)
 */
class DataLines
{
    static String[] read(String path)
    {
        try (InputStream in = new ClassPathResource(path).getInputStream())
        {
            // Only zero-length lines are dropped; a line of spaces stays. A read failure is
            // rethrown unchecked, so it surfaces while the calling class initialises.
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8).lines().filter(l -> !l.isEmpty()).toArray(String[]::new);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
