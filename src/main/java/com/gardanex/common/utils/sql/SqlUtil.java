/*
 * Checks ORDER BY text against a whitelist. For example, "a.id desc,b" passes and "id;x" throws.
 * Null or empty input is returned unchanged.
 */
package com.gardanex.common.utils.sql;

/**
 * sql操作工具类
 */
public class SqlUtil
{
    /**
     * 仅支持字母、数字、下划线、空格、逗号、小数点（支持多个字段排序）
     */
    private static final String SQL_PATTERN = "[a-zA-Z0-9_\\ \\,\\.]+";

    /**
     * 检查排序字符串，防止注入；含其他字符时抛出异常
     */
    public static String escapeOrderBySql(String value)
    {
        if (value != null && !value.isEmpty() && !value.matches(SQL_PATTERN))
        {
            throw new IllegalArgumentException("参数不符合规范，不能进行查询");
        }
        return value;
    }
}
