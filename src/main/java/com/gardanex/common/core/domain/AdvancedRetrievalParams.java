/*
 * Serializable description of one clause in an advanced full-text search: how the clause combines
 * with the others, which field it searches, the search term and the match mode. All four values
 * are plain strings, so nothing here checks that relation or match holds one of the listed words.
 */
package com.gardanex.common.core.domain;

import java.io.Serializable;

/**
 * 高级检索条件: one clause of a full-text query
 */
public class AdvancedRetrievalParams implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 条件关系: must, should, must_not */
    private String relation;

    /** 检索字段 */
    private String field;

    /** 检索词 */
    private String keyword;

    /** 匹配方式: term, fuzzy ... */
    private String match;

    public AdvancedRetrievalParams()
    {
    }

    /**
     * Arguments go in declaration order: relation, field, keyword, match. Because all four are
     * strings, swapped arguments still compile.
     */
    public AdvancedRetrievalParams(String relation, String field, String keyword, String match)
    {
        this.relation = relation;
        this.field = field;
        this.keyword = keyword;
        this.match = match;
    }

    public String getRelation()
    {
        return relation;
    }

    public void setRelation(String relation)
    {
        this.relation = relation;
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

    public String getMatch()
    {
        return match;
    }

    public void setMatch(String match)
    {
        this.match = match;
    }
}
