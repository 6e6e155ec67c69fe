/*
 * Extends commons-lang3 StringUtils with null-or-empty checks for collections, arrays and maps,
 * thin wrappers over hutool formatting and case conversion, and a reflective pass that replaces
 * null String values with empty strings. The new overloads share names with the inherited
 * CharSequence versions, so the static type of the argument decides which method runs.
 */
package com.gardanex.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

/**
 * 字符串工具类：在 commons-lang3 的 StringUtils 之上补充集合、数组、Map 与对象的判空
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils
{
    /**
     * 判断一个集合是否为空（null 或没有元素）
     */
    public static boolean isEmpty(Collection<?> coll)
    {
        // The null check comes first and short-circuits, so a null collection never reaches
        // coll.isEmpty().
        return isNull(coll) || coll.isEmpty();
    }

    /**
     * 判断一个集合是否非空
     */
    public static boolean isNotEmpty(Collection<?> coll)
    {
        return !isEmpty(coll);
    }

    /**
     * 判断一个对象数组是否为空（null 或长度为 0）
     */
    public static boolean isEmpty(Object[] objects)
    {
        return isNull(objects) || objects.length == 0;
    }

    /**
     * 判断一个对象数组是否非空
     */
    public static boolean isNotEmpty(Object[] objects)
    {
        return !isEmpty(objects);
    }

    /**
     * 判断一个 Map 是否为空（null 或没有键）
     */
    public static boolean isEmpty(Map<?, ?> map)
    {
        return isNull(map) || map.isEmpty();
    }

    /**
     * 判断一个 Map 是否非空
     */
    public static boolean isNotEmpty(Map<?, ?> map)
    {
        return !isEmpty(map);
    }

    /**
     * 判断一个对象是否为 null
     */
    public static boolean isNull(Object object)
    {
        return object == null;
    }

    /**
     * 判断一个对象是否非 null
     */
    public static boolean isNotNull(Object object)
    {
        return !isNull(object);
    }

    /**
     * 格式化文本，{} 表示占位符，例如 format("文件({})非法", "a.txt") 得到 "文件(a.txt)非法"
     */
    public static String format(String template, Object... params)
    {
        return StrUtil.format(template, params);
    }

    /**
     * 驼峰转下划线命名，例如 sourceId 得到 source_id
     */
    public static String toUnderScoreCase(String str)
    {
        return StrUtil.toUnderlineCase(str);
    }

    /**
     * 把对象中值为 null 的字符串属性替换为空字符串；传入 Map 时把值为 null 的项替换为空字符串
     *
     * @param obj 对象
     * @return 同一个对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T noNullStringAttr(T obj)
    {
        // A Map is handled through its values, not its fields; only null values are replaced,
        // whatever type the other values have, so {a=null, b=1} becomes {a=, b=1}, and an
        // unmodifiable map throws UnsupportedOperationException.
        if (obj instanceof Map)
        {
            ((Map<Object, Object>) obj).replaceAll((k, v) -> v == null ? EMPTY : v);
        }
        else if (obj != null)
        {
            for (Field field : ReflectUtil.getFields(obj.getClass()))
            {
                // ReflectUtil.getFields also returns inherited fields; only non-static, non-final
                // String fields that are null at this moment are set to EMPTY.
                if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isFinal(field.getModifiers()) && ReflectUtil.getFieldValue(obj, field) == null)
                {
                    ReflectUtil.setFieldValue(obj, field, EMPTY);
                }
            }
        }
        // The same instance is returned so calls can be chained; null is passed through unchanged.
        return obj;
    }
}
