/*
 * Trims the String fields of an object in place, using reflection and including fields inherited
 * from superclasses.
 */
package com.gardanex.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.hutool.core.util.ReflectUtil;

/**
 * 对象工具类
 */
public class ObjectUtil
{
    /**
     * 去掉对象（含父类）所有字符串属性值的首尾空格，常用于查询条件
     *
     * @param obj 对象，为 null 时不处理
     */
    public static void objectToTrim(Object obj)
    {
        if (obj == null)
        {
            return;
        }
        for (Field field : ReflectUtil.getFields(obj.getClass()))
        {
            // Static fields hold state shared by every instance, and final fields are left as they
            // are; fields of other types are not touched.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
            {
                Object value = ReflectUtil.getFieldValue(obj, field);
                // Null values stay null rather than becoming empty strings.
                if (value != null)
                {
                    ReflectUtil.setFieldValue(obj, field, value.toString().trim());
                }
            }
        }
    }
}
