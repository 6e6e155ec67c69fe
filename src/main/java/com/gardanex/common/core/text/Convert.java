package com.gardanex.common.core.text;

import java.math.BigDecimal;

/**
 * 类型转换器: null, empty or unreadable input gives null (or an empty array)
 */
public class Convert
{
    /**
     * 转换为字符串
     *
     * @param value 被转换的值
     * @return 结果, null when the value is null
     */
    public static String toStr(Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof String)
        {
            return (String) value;
        }
        return value.toString();
    }

    /**
     * 转换为int
     *
     * @param value 被转换的值
     * @return 结果, null when the value is null, empty or not a number
     */
    public static Integer toInt(Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof Integer)
        {
            return (Integer) value;
        }
        if (value instanceof Number)
        {
            // Other numbers are narrowed by intValue, so 3.9 gives 3 and a long beyond the int
            // range wraps.
            return ((Number) value).intValue();
        }
        String valueStr = toStr(value).trim();
        if (valueStr.isEmpty())
        {
            return null;
        }
        try
        {
            // Decimals and exponents fail here and give null, e.g. "3.0" or "1e3".
            return Integer.parseInt(valueStr);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 转换为long
     *
     * @param value 被转换的值
     * @return 结果, null when the value is null, empty or not a number
     */
    public static Long toLong(Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof Long)
        {
            return (Long) value;
        }
        if (value instanceof Number)
        {
            return ((Number) value).longValue();
        }
        String valueStr = toStr(value).trim();
        if (valueStr.isEmpty())
        {
            return null;
        }
        // Unlike toInt, BigDecimal parsing accepts "1e3" as 1000 and "3.9" as 3; a value past the
        // long range keeps only its low 64 bits.
        try
        {
            // 支持科学计数法
            return new BigDecimal(valueStr).longValue();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 转换为String数组, split at commas
     *
     * @param str 被转换的值
     * @return 结果, an empty array for null or empty input
     */
    public static String[] toStrArray(String str)
    {
        if (str == null || str.isEmpty())
        {
            return new String[] {};
        }
        // String.split drops trailing empty parts, so "1,2," gives two elements while "1,,2" gives
        // three with an empty middle one.
        return str.split(",");
    }

    /**
     * 转换为Long数组, split at commas; an element that is not a number becomes null
     *
     * @param str 被转换的值
     * @return 结果, an empty array for null or empty input
     */
    public static Long[] toLongArray(String str)
    {
        String[] arr = toStrArray(str);
        Long[] longs = new Long[arr.length];
        for (int i = 0; i < arr.length; i++)
        {
            // Each element is trimmed inside toLong, so " 5" gives 5, and an empty element gives
            // null.
            longs[i] = toLong(arr[i]);
        }
        return longs;
    }
}
