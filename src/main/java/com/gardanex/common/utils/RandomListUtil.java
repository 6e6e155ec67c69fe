/*
 * Picks up to count random elements from the list given at construction by shuffling a copy and
 * taking its head.
 */
package com.gardanex.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 从集合中随机取出若干个元素
 */
public class RandomListUtil<T>
{
    private final List<T> list;

    public RandomListUtil(List<T> list)
    {
        this.list = list;
    }

    /**
     * 随机取出 count 个不重复的元素；集合不足 count 个时打乱后全部返回
     */
    public List<T> getRandomList(int count)
    {
        List<T> shuffled = new ArrayList<>(list);
        Collections.shuffle(shuffled);
        // The result is a view of the shuffled copy, not of the original list; a negative count
        // makes subList throw.
        return shuffled.subList(0, Math.min(count, shuffled.size()));
    }
}
