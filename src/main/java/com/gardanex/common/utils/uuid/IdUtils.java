/*
 * Delegates to Hutool's IdUtil for random UUIDs written as 32 hex characters without hyphens, in
 * either a standard or a faster variant.
 */
package com.gardanex.common.utils.uuid;

import cn.hutool.core.util.IdUtil;

/**
 * ID生成器工具类
 */
public class IdUtils
{
    /**
     * 获取随机UUID，去掉了横线（32位）
     */
    public static String simpleUUID()
    {
        return IdUtil.simpleUUID();
    }

    /**
     * 获取随机UUID，去掉了横线，使用性能更好的 ThreadLocalRandom 生成
     */
    public static String fastSimpleUUID()
    {
        return IdUtil.fastSimpleUUID();
    }
}
