/*
 * Two stream-based filters; each returns a new list and leaves its argument unchanged, and a null
 * list throws NullPointerException.
 */
package com.gardanex.common.utils;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * List 工具类
 */
public class ListUtil
{
    /**
     * 去掉集合中的 null 元素，返回新集合
     */
    public static <T> List<T> removeNull(List<T> list)
    {
        return list.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * 去掉集合中的重复元素（保持原顺序），返回新集合
     */
    public static <T> List<T> distinctList(List<T> list)
    {
        // Duplicates are found with equals and hashCode, and the first occurrence is the one kept.
        return list.stream().distinct().collect(Collectors.toList());
    }
}
