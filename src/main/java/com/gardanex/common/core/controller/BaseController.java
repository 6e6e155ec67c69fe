/*
 * Base class for web controllers with shared helpers: a date binder for request parameters, EasyUI
 * paging through PageHelper, conversion of query results into paged table responses, AjaxResult
 * shortcuts, and access to the current request and Shiro user. Paging depends on call order.
 * easyUIStartPage must run just before the query, because PageHelper applies to the next query on
 * the thread. The returned list then goes to getEasyUIDataTable or getDataTable, where PageInfo
 * reads the total from it.
 */
package com.gardanex.common.core.controller;

import java.beans.PropertyEditorSupport;
import java.util.Date;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysUser;
import com.gardanex.common.core.page.EasyUIPageDomain;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.EasyUITableSupport;
import com.gardanex.common.core.page.TableDataInfo;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.ServletUtils;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.common.utils.sql.SqlUtil;

/**
 * web层通用数据处理
 */
public class BaseController
{
    /**
     * getClass() names the logger after the concrete subclass, so log lines show the actual
     * controller.
     */
    protected final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 将前台传递过来的日期格式的字符串，自动转化为Date类型 (yyyy-MM-dd, yyyy-MM-dd HH:mm:ss and the other forms of DateUtils.parseDate)
     */
    @InitBinder
    public void initBinder(WebDataBinder binder)
    {
        // Every Date-typed request parameter bound in these controllers goes through
        // DateUtils.parseDate. Its result is set as is, so its handling of blank or bad text
        // decides the bound value.
        binder.registerCustomEditor(Date.class, new PropertyEditorSupport()
        {
            @Override
            public void setAsText(String text)
            {
                setValue(DateUtils.parseDate(text));
            }
        });
    }

    /**
     * 设置请求分页数据: page, rows, sort and order of the request go to PageHelper
     */
    protected void easyUIStartPage()
    {
        EasyUIPageDomain pageDomain = EasyUITableSupport.buildEasyUIPageRequest();
        Integer page = pageDomain.getPage();
        Integer rows = pageDomain.getRows();
        // Paging starts only when both page and rows are present; otherwise the following query
        // runs unpaged.
        if (page != null && rows != null)
        {
            // The order-by text built from sort and order passes through SqlUtil.escapeOrderBySql
            // before it reaches PageHelper.
            PageHelper.startPage(page, rows, SqlUtil.escapeOrderBySql(pageDomain.getOrderBy()));
        }
    }

    /**
     * 获取request
     */
    public HttpServletRequest getRequest()
    {
        return ServletUtils.getRequest();
    }

    /**
     * 响应请求分页数据
     */
    protected EasyUITableDataInfo getEasyUIDataTable(List<?> list)
    {
        // PageInfo reads the total from the list. For a PageHelper page that is the full match
        // count; for a plain list it is just the list's size.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo(list, new PageInfo<>(list).getTotal());
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        return rspData;
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list)
    {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list);
        rspData.setTotal(new PageInfo<>(list).getTotal());
        return rspData;
    }

    /**
     * 响应返回结果
     *
     * @param rows 影响行数
     * @return 操作结果
     */
    protected AjaxResult toAjax(int rows)
    {
        // Any positive affected-row count gives success; 0 or a negative count gives the default
        // error.
        return rows > 0 ? success() : error();
    }

    /**
     * 响应返回结果
     *
     * @param result 结果
     * @return 操作结果
     */
    protected AjaxResult toAjax(boolean result)
    {
        return result ? success() : error();
    }

    /**
     * 返回成功
     */
    public AjaxResult success()
    {
        return AjaxResult.success();
    }

    /**
     * 返回失败消息
     */
    public AjaxResult error()
    {
        return AjaxResult.error();
    }

    /**
     * 返回成功消息
     */
    public AjaxResult success(String message)
    {
        return AjaxResult.success(message);
    }

    /**
     * 返回成功数据
     */
    public AjaxResult success(Object data)
    {
        return AjaxResult.success(data);
    }

    /**
     * 返回失败消息
     */
    public AjaxResult error(String message)
    {
        return AjaxResult.error(message);
    }

    public SysUser getSysUser()
    {
        return ShiroUtils.getSysUser();
    }

    public Long getUserId()
    {
        // getUserId and getLoginName each fetch the user again and dereference it without a null
        // check, so they need a logged-in user.
        return getSysUser().getUserId();
    }

    public String getLoginName()
    {
        return getSysUser().getLoginName();
    }
}
