package com.gardanex.common.core.page;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果: total of all matches and the rows of one page
 */
public class PageInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 总记录数 */
    private long total;

    /** 列表数据 */
    private List<?> rows;

    /**
     * This class is separate from com.github.pagehelper.PageInfo, which BaseController uses to
     * read totals.
     */
    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public List<?> getRows()
    {
        return rows;
    }

    public void setRows(List<?> rows)
    {
        this.rows = rows;
    }
}
