/*
 * Wraps Spring's StringRedisTemplate for plain string reads and writes, with or without expiry,
 * and for object lists stored as fastjson JSON arrays. setBeanList and getBeanList work as a pair
 * on one key: the write turns the whole list into one string value, and the read parses that
 * string back using the element class.
 */
package com.gardanex.common.utils.redis;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis缓存工具类（Lettuce客户端，连接见 spring.redis.*）
 * 字典缓存 dictData_* 以JSON数组存放，验证码 USER_*_EMAIL_* 以字符串带过期时间存放
 */
@Component
public class LettuceUtil
{
    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * 判断key是否存在
     */
    public Boolean hasKey(String key)
    {
        return redisTemplate.hasKey(key);
    }

    /**
     * 获取字符串值，key不存在时返回null
     */
    public String get(String key)
    {
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * 设置字符串值并指定过期时间
     */
    public void setEx(String key, String value, long timeout, TimeUnit unit)
    {
        // The key and its expiry are written in one call, so the value never exists without a
        // timeout.
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    /**
     * 读取以JSON数组缓存的对象集合
     */
    public <T> List<T> getBeanList(String key, Class<T> clazz)
    {
        return JSON.parseArray(get(key), clazz);
    }

    /**
     * 以JSON数组缓存对象集合（不过期）
     */
    public <T> void setBeanList(String key, List<T> list)
    {
        // No timeout is set, so the entry stays until it is overwritten or deleted.
        redisTemplate.opsForValue().set(key, JSON.toJSONString(list));
    }
}
