package com.gardanex.common.utils.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

/**
 * Map 转 Bean 工具类
 */
public class MapToBeanUtil
{
    /**
     * 把下划线命名的键（如数据库列名 source_id、SOURCE_ID）转为驼峰（sourceId），再转换为 clazz 的对象；clazz 为 Map 时返回转换键后的 Map
     *
     * @param map 键为下划线命名的 Map
     * @param clazz 目标类型
     * @return 目标对象
     */
    public static Object toCaseAndBean(Map<String, Object> map, Class<?> clazz)
    {
        Map<String, Object> camelMap = new LinkedHashMap<>();
        // Keys that convert to the same camel name, such as SOURCE_ID and source_id, collide, and
        // the later one wins.
        map.forEach((key, value) -> camelMap.put(StrUtil.toCamelCase(key), value));
        // A Map target skips bean conversion and returns the renamed map itself.
        if (Map.class.isAssignableFrom(clazz))
        {
            return camelMap;
        }
        return BeanUtil.toBean(camelMap, clazz);
    }
}
