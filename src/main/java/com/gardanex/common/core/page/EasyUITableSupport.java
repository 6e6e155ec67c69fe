/*
 * Builds an EasyUIPageDomain from the page, rows, sort and order parameters of the request that
 * ServletUtils supplies. Each call creates a new object and keeps no state between calls.
 */
package com.gardanex.common.core.page;

import javax.servlet.http.HttpServletRequest;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.ServletUtils;

/**
 * EasyUI 表格数据处理: reads the paging parameters of the current request
 */
public class EasyUITableSupport
{
    /** 当前页码 */
    public static final String PAGE = "page";

    /** 每页显示记录数 */
    public static final String ROWS = "rows";

    /** 排序列 */
    public static final String SORT = "sort";

    /** 排序的方向 "desc" 或者 "asc" */
    public static final String ORDER = "order";

    /**
     * 封装分页对象
     */
    public static EasyUIPageDomain getEasyUIPageDomain()
    {
        HttpServletRequest request = ServletUtils.getRequest();
        EasyUIPageDomain pageDomain = new EasyUIPageDomain();
        // Convert.toInt trims the text and yields null when the parameter is absent, blank or not
        // an integer, so page=abc gives null while page=' 3 ' gives 3. sort and order are copied
        // as raw strings, null when absent.
        pageDomain.setPage(Convert.toInt(request.getParameter(PAGE)));
        pageDomain.setRows(Convert.toInt(request.getParameter(ROWS)));
        pageDomain.setSort(request.getParameter(SORT));
        pageDomain.setOrder(request.getParameter(ORDER));
        return pageDomain;
    }

    public static EasyUIPageDomain buildEasyUIPageRequest()
    {
        return getEasyUIPageDomain();
    }
}
