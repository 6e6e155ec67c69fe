/*
 * Pairs a key with a count. The setters return this for chaining, as in new CountBo("a",
 * 1).setCount(2). There is no no-argument constructor.
 */
package com.gardanex.common.core.domain;

public class CountBo {

    /**
     * 字段名
     */
    private String key;
    /**
     * 该字段的数量
     */
    private Integer count;

    public String getKey() {
        return key;
    }

    public CountBo setKey(String key) {
        this.key = key;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public CountBo setCount(Integer count) {
        this.count = count;
        return this;
    }

    public CountBo(String key, Integer count) {
        this.key = key;
        this.count = count;
    }
}
