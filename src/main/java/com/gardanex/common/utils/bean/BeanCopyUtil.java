/*
 * Maps a list of source beans to a new list of target beans, with one new target per source,
 * copying same-named properties through the Spring-based BeanUtils.
 */
package com.gardanex.common.utils.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * 集合复制工具类
 */
public class BeanCopyUtil
{
    /**
     * 把源集合中每个对象的同名属性复制到新建的目标对象中
     *
     * @param sources 源集合
     * @param target 目标对象的构造，如 UserVO::new
     * @return 目标集合
     */
    public static <S, T> List<T> copyListProperties(List<S> sources, Supplier<T> target)
    {
        // The list is sized to the source; a null sources list throws NullPointerException here.
        List<T> list = new ArrayList<>(sources.size());
        for (S source : sources)
        {
            T t = target.get();
            BeanUtils.copyProperties(source, t);
            list.add(t);
        }
        return list;
    }
}
