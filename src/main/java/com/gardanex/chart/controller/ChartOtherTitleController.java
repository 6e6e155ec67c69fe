/*
 * Runs the chart other-title screens and JSON endpoints. It binds request parameters onto a
 * ChartOtherTitle and hands it to IChartOtherTitleService. GET routes return view names under one
 * prefix. POST routes return JSON: an EasyUI table for list, an ExcelUtil result for export, and
 * toAjax replies for insert, update and delete. Only the list route calls easyUIStartPage before
 * querying.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartOtherTitle;
import com.gardanex.chart.service.IChartOtherTitleService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 图其他标题信息 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartOtherTitle")
public class ChartOtherTitleController extends BaseController
{
    /**
     * View-name prefix; prefix + "/chartOtherTitle" gives the list page view
     * "chart/chartOtherTitle/chartOtherTitle".
     */
    private String prefix = "chart/chartOtherTitle";

    /**
     * Injected by Spring. Every route that reads or writes records goes through this service.
     */
    @Autowired
    private IChartOtherTitleService chartOtherTitleService;

    @RequiresPermissions("chart:chartOtherTitle:view")
    @GetMapping()
    public String chartOtherTitle()
    {
        // Spring resolves the returned string as a view because the method has no @ResponseBody.
        // Shiro requires chart:chartOtherTitle:view first.
        return prefix + "/chartOtherTitle";
    }

    /**
     * 查询图其他标题信息列表
     */
    @RequiresPermissions("chart:chartOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartOtherTitle chartOtherTitle)
    {
        // easyUIStartPage runs first, then selectChartOtherTitleList, and getEasyUIDataTable wraps
        // the list for the grid.
        easyUIStartPage();
        List<ChartOtherTitle> list = chartOtherTitleService.selectChartOtherTitleList(chartOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图其他标题信息列表
     */
    @RequiresPermissions("chart:chartOtherTitle:export")
    @Log(title = "图其他标题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartOtherTitle chartOtherTitle)
    {
        // Repeats the list query with the same filter but skips easyUIStartPage. ExcelUtil typed
        // to ChartOtherTitle then exports the rows under the name "chartOtherTitle数据".
        List<ChartOtherTitle> list = chartOtherTitleService.selectChartOtherTitleList(chartOtherTitle);
        ExcelUtil<ChartOtherTitle> util = new ExcelUtil<ChartOtherTitle>(ChartOtherTitle.class);
        return util.exportExcel(list, "chartOtherTitle数据");
    }

    /**
     * 新增图其他标题信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图其他标题信息
     */
    @RequiresPermissions("chart:chartOtherTitle:add")
    @Log(title = "图其他标题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartOtherTitle chartOtherTitle)
    {
        // Hands the form-bound object to insertChartOtherTitle and converts its return value with
        // toAjax.
        return toAjax(chartOtherTitleService.insertChartOtherTitle(chartOtherTitle));
    }

    /**
     * 修改图其他标题信息
     */
    @RequiresPermissions("chart:chartOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The path's rid is the lookup key; "/edit/12" queries with "12". The result goes into the
        // model as "chartOtherTitle" for the edit view.
        ChartOtherTitle chartOtherTitle = chartOtherTitleService.selectChartOtherTitleById(rid);
        mmap.put("chartOtherTitle", chartOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存图其他标题信息
     */
    @RequiresPermissions("chart:chartOtherTitle:edit")
    @Log(title = "图其他标题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartOtherTitle chartOtherTitle)
    {
        // toAjax wraps whatever updateChartOtherTitle returns for the bound object.
        return toAjax(chartOtherTitleService.updateChartOtherTitle(chartOtherTitle));
    }

    /**
     * 删除图其他标题信息
     */
    @RequiresPermissions("chart:chartOtherTitle:remove")
    @Log(title = "图其他标题信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // ids is passed as one unsplit string to deleteChartOtherTitleByIds.
        return toAjax(chartOtherTitleService.deleteChartOtherTitleByIds(ids));
    }
}
