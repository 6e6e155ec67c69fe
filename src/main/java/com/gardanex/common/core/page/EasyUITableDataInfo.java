package com.gardanex.common.core.page;

import java.io.Serializable;
import java.util.List;

/**
 * EasyUI 表格分页数据对象: rows of the page, total of all matches, code 0 for success
 */
public class EasyUITableDataInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 总记录数 */
    private long total;

    /** 列表数据 */
    private List rows;

    /** 消息状态码 */
    private int code;

    /**
     * 表格数据对象
     */
    public EasyUITableDataInfo()
    {
    }

    /**
     * 分页
     *
     * @param rows 列表数据
     * @param total 总记录数
     */
    public EasyUITableDataInfo(List<?> rows, long total)
    {
        // code is not set here and stays 0, the value of AjaxResult.Type.SUCCESS; a caller
        // reporting anything else must call setCode.
        this.rows = rows;
        this.total = total;
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }

    public List getRows()
    {
        return rows;
    }

    public void setRows(List<?> rows)
    {
        this.rows = rows;
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }
}
