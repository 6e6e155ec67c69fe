package com.gardanex.common.core.page;

import com.gardanex.common.utils.StringUtils;

/**
 * EasyUI 分页数据: page, rows, sort and order of the request
 */
public class EasyUIPageDomain
{
    /** 当前页码 */
    private Integer page;

    /** 每页显示记录数 */
    private Integer rows;

    /** 排序列 */
    private String sort;

    /** 排序的方向 "desc" 或者 "asc" */
    private String order;

    /**
     * 排序语句: the sort column in snake_case and the order, empty when no sort column is given
     */
    public String getOrderBy()
    {
        if (StringUtils.isEmpty(sort))
        {
            return "";
        }
        // For sort createTime and order desc this gives create_time desc. A null order leaves a
        // trailing space, as in "create_time ". The result is not escaped here.
        return StringUtils.toUnderScoreCase(sort) + " " + (order == null ? "" : order);
    }

    public Integer getPage()
    {
        return page;
    }

    public void setPage(Integer page)
    {
        this.page = page;
    }

    public Integer getRows()
    {
        return rows;
    }

    public void setRows(Integer rows)
    {
        this.rows = rows;
    }

    public String getSort()
    {
        return sort;
    }

    public void setSort(String sort)
    {
        this.sort = sort;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }
}
