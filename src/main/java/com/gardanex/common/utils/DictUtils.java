package com.gardanex.common.utils;

import java.util.List;

import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.common.utils.spring.SpringUtils;

/**
 * 字典工具类：字典数据缓存在 Redis 的 dictData_字典类型 键下
 */
public class DictUtils
{
    /** 字典缓存键前缀 */
    private static final String CACHE_KEY_PREFIX = "dictData_";

    /**
     * 设置字典缓存
     *
     * @param key 字典类型
     * @param dictDatas 字典数据列表
     */
    public static void setDictCache(String key, List<SysDictData> dictDatas)
    {
        SpringUtils.getBean(LettuceUtil.class).setBeanList(CACHE_KEY_PREFIX + key, dictDatas);
    }

    /**
     * 获取字典缓存
     *
     * @param key 字典类型
     * @return 字典数据列表，未缓存时为 null
     */
    public static List<SysDictData> getDictCache(String key)
    {
        LettuceUtil lettuceUtil = SpringUtils.getBean(LettuceUtil.class);
        String cacheKey = CACHE_KEY_PREFIX + key;
        // Checking the key first means an absent key returns null instead of a list. Null
        // therefore means "not cached", which is different from a cached empty list.
        if (lettuceUtil.hasKey(cacheKey))
        {
            return lettuceUtil.getBeanList(cacheKey, SysDictData.class);
        }
        return null;
    }
}
