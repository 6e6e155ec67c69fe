/*
 * Pairs one field name with one keyword as two separate strings that are never validated and stay
 * null until set.
 */
package com.gardanex.cms.api.common.dto;

/**
 * 高级检索的一个字段与其一个检索词(高亮用)
 */
public class CMSSearceHigherFieldKeywordDTO2
{
    /** 字段 */
    private String field;

    /** 检索词 */
    private String keyword;

    public void setField(String field)
    {
        this.field = field;
    }

    public String getField()
    {
        return field;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
    }
}
