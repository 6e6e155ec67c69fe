/*
 * Serializable result row of a grouped count: the field grouped on, one value of that field, and
 * how many documents hold it.
 */
package com.gardanex.common.constant;

import java.io.Serializable;

/**
 * 分组统计: a value of a grouped field and the number of documents holding it
 */
public class LuceneGroupCountDTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 分组字段 */
    private String field;

    /** 分组值 */
    private String keyword;

    /** 数量 */
    private Long count;

    /**
     * Leaves all three fields null until setters fill them.
     */
    public LuceneGroupCountDTO()
    {
    }

    /**
     * Fills all three at once. count is a boxed Long, so null is accepted.
     */
    public LuceneGroupCountDTO(String field, String keyword, Long count)
    {
        this.field = field;
        this.keyword = keyword;
        this.count = count;
    }

    public String getField()
    {
        return field;
    }

    public void setField(String field)
    {
        this.field = field;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public Long getCount()
    {
        return count;
    }

    public void setCount(Long count)
    {
        this.count = count;
    }
}
