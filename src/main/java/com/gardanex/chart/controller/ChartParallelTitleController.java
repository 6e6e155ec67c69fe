/*
 * Handles the parallel-title chart screens and their JSON endpoints. Each data route binds request
 * parameters onto a ChartParallelTitle and delegates to IChartParallelTitleService. Listing calls
 * easyUIStartPage, queries, and returns an EasyUI table. Export runs the same query without that
 * call and hands the rows to ExcelUtil. Insert, update and delete results pass through toAjax, and
 * page routes return view names under one prefix.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartParallelTitle;
import com.gardanex.chart.service.IChartParallelTitleService;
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
 * 图并列正题名 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartParallelTitle")
public class ChartParallelTitleController extends BaseController
{
    /**
     * Common start of the view names; prefix + "/edit" becomes "chart/chartParallelTitle/edit".
     */
    private String prefix = "chart/chartParallelTitle";

    /**
     * Spring fills this in; the list, export, add, edit and remove routes all depend on it.
     */
    @Autowired
    private IChartParallelTitleService chartParallelTitleService;

    @RequiresPermissions("chart:chartParallelTitle:view")
    @GetMapping()
    public String chartParallelTitle()
    {
        // Returns "chart/chartParallelTitle/chartParallelTitle" as a view name. The request
        // reaches here only if Shiro finds chart:chartParallelTitle:view.
        return prefix + "/chartParallelTitle";
    }

    /**
     * 查询图并列正题名列表
     */
    @RequiresPermissions("chart:chartParallelTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartParallelTitle chartParallelTitle)
    {
        // easyUIStartPage is invoked before selectChartParallelTitleList, and the returned list is
        // packaged by getEasyUIDataTable for the grid.
        easyUIStartPage();
        List<ChartParallelTitle> list = chartParallelTitleService.selectChartParallelTitleList(chartParallelTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图并列正题名列表
     */
    @RequiresPermissions("chart:chartParallelTitle:export")
    @Log(title = "图并列正题名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartParallelTitle chartParallelTitle)
    {
        // Uses the list query and filter but no easyUIStartPage. An ExcelUtil typed to
        // ChartParallelTitle then exports the rows under "chartParallelTitle数据".
        List<ChartParallelTitle> list = chartParallelTitleService.selectChartParallelTitleList(chartParallelTitle);
        ExcelUtil<ChartParallelTitle> util = new ExcelUtil<ChartParallelTitle>(ChartParallelTitle.class);
        return util.exportExcel(list, "chartParallelTitle数据");
    }

    /**
     * 新增图并列正题名
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图并列正题名
     */
    @RequiresPermissions("chart:chartParallelTitle:add")
    @Log(title = "图并列正题名", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartParallelTitle chartParallelTitle)
    {
        // The bound object from the posted form goes to insertChartParallelTitle, and toAjax
        // shapes the reply from its result.
        return toAjax(chartParallelTitleService.insertChartParallelTitle(chartParallelTitle));
    }

    /**
     * 修改图并列正题名
     */
    @RequiresPermissions("chart:chartParallelTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the record whose rid is the path segment, e.g. "/edit/5" gives "5". It is stored
        // in the model as "chartParallelTitle" for the edit view.
        ChartParallelTitle chartParallelTitle = chartParallelTitleService.selectChartParallelTitleById(rid);
        mmap.put("chartParallelTitle", chartParallelTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存图并列正题名
     */
    @RequiresPermissions("chart:chartParallelTitle:edit")
    @Log(title = "图并列正题名", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartParallelTitle chartParallelTitle)
    {
        // The controller passes the bound object directly to updateChartParallelTitle and returns
        // toAjax of its result.
        return toAjax(chartParallelTitleService.updateChartParallelTitle(chartParallelTitle));
    }

    /**
     * 删除图并列正题名
     */
    @RequiresPermissions("chart:chartParallelTitle:remove")
    @Log(title = "图并列正题名", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // Forwards the ids string untouched to deleteChartParallelTitleByIds; no parsing happens
        // in this controller.
        return toAjax(chartParallelTitleService.deleteChartParallelTitleByIds(ids));
    }
}
