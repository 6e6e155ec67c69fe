package com.gardanex.common.utils.bean;

import java.util.Map;

import cn.hutool.core.bean.BeanUtil;

/**
 * Bean 工具类
 */
public class BeanUtils extends org.springframework.beans.BeanUtils
{
    /**
     * Bean属性复制工具方法。
     *
     * @param dest 目标对象
     * @param src 源对象
     */
    public static void copyBeanProp(Object dest, Object src)
    {
        // The argument order is reversed from Spring's copyProperties: destination comes first
        // here, source first there.
        copyProperties(src, dest);
    }

    /**
     * 把对象的属性转换为 Map（属性名为键，含值为 null 的属性）
     */
    public static Map<String, Object> objectToMap(Object obj)
    {
        return BeanUtil.beanToMap(obj);
    }
}
