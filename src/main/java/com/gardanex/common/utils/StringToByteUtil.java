/*
 * Cuts a string so that its UTF-8 form fits Lucene's maximum term length, counting bytes one code
 * point at a time.
 */
package com.gardanex.common.utils;

import java.nio.charset.StandardCharsets;
import org.apache.lucene.index.IndexWriter;

/**
 * 按字节截取字符串
 */
public class StringToByteUtil
{
    /** Lucene 单个词项的最大字节数（UTF-8） */
    private static final int MAX_BYTES = IndexWriter.MAX_TERM_LENGTH;

    /**
     * 把字符串截到 UTF-8 编码不超过 32766 字节（Lucene 单个词项的上限），不拆开一个字符
     *
     * @param str 字符串
     * @return 截取后的字符串，null 时返回 null
     */
    public static String subStringBytes(String str)
    {
        // Strings already within the limit, and null, come back as the same reference without
        // being copied.
        if (str == null || str.getBytes(StandardCharsets.UTF_8).length <= MAX_BYTES)
        {
            return str;
        }
        int bytes = 0;
        int end = 0;
        while (end < str.length())
        {
            // Walking by code point keeps a surrogate pair together: an emoji counts 4 bytes and
            // moves end forward 2 chars, so the cut never splits it.
            int codePoint = str.codePointAt(end);
            int size = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8).length;
            // The first character that would pass the limit stops the walk; for example, with
            // 32765 bytes used, a 3-byte character is dropped and the result stays at 32765 bytes.
            if (bytes + size > MAX_BYTES)
            {
                break;
            }
            bytes += size;
            end += Character.charCount(codePoint);
        }
        return str.substring(0, end);
    }
}
