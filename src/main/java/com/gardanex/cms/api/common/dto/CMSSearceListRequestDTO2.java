/*
 * Carries a paged search request: the page number, rows per page, target table, resource type and
 * a list of AdvancedRetrievalParams. It is a plain holder with no defaults or checks, so callers
 * must handle any field left null.
 */
package com.gardanex.cms.api.common.dto;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

/**
 * 档案/古籍检索列表请求
 */
public class CMSSearceListRequestDTO2
{
    /** 页码 */
    private Integer page;

    /** 每页条数 */
    private Integer rows;

    /** 检索表名 */
    private String tableName;

    /** 类型(1档案 2古籍) */
    private String type;

    /** 检索条件 */
    private List<AdvancedRetrievalParams> advancedRetrievalParams;

    public void setPage(Integer page)
    {
        // page is an Integer rather than an int, so an unset page reads as null, not 0, and must
        // be handled before any paging arithmetic.
        this.page = page;
    }

    public Integer getPage()
    {
        return page;
    }

    public void setRows(Integer rows)
    {
        // rows is nullable like page; no range is enforced, so zero or negative values pass
        // through unchanged.
        this.rows = rows;
    }

    public Integer getRows()
    {
        return rows;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setAdvancedRetrievalParams(List<AdvancedRetrievalParams> advancedRetrievalParams)
    {
        // Stores the list reference as given, so changes the caller makes to that list afterwards
        // are visible here.
        this.advancedRetrievalParams = advancedRetrievalParams;
    }

    public List<AdvancedRetrievalParams> getAdvancedRetrievalParams()
    {
        return advancedRetrievalParams;
    }
}
