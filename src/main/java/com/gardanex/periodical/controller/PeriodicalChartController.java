/*
 * Handles the pages and JSON endpoints for periodical chart records by delegating each operation
 * to IPeriodicalChartService. Page requests (index, add form, edit form) return view names under
 * prefix. Data requests are POSTs whose return values become the response body. Request fields are
 * bound onto a PeriodicalChart, which acts as the filter for list and export and as the record for
 * insert and update. Apart from the service reference and the view prefix, the controller holds no
 * state.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalChart;
import com.gardanex.periodical.service.IPeriodicalChartService;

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
 * 期刊图信息
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalChart")
public class PeriodicalChartController extends BaseController {
    /**
     * Every view name below is this string plus a suffix, for example
     * periodical/periodicalChart/edit for the edit form.
     */
    private String prefix = "periodical/periodicalChart";

    /**
     * Injected by Spring; every handler except the three page-only ones calls into this service.
     */
    @Autowired
    private IPeriodicalChartService periodicalChartService;

    /**
     * Guarded by the Shiro view permission; the result is resolved as a view named
     * periodical/periodicalChart/periodicalChart.
     */
    @RequiresPermissions("periodical:periodicalChart:view")
    @GetMapping()
    public String periodicalChart() {
        return prefix + "/periodicalChart";
    }

    /**
     * 查询期刊图信息列表
     */
    @RequiresPermissions("periodical:periodicalChart:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalChart periodicalChart) {
        // Invoked before the query so the query directly follows it; the list it returns is
        // wrapped by getEasyUIDataTable into the EasyUITableDataInfo reply.
        easyUIStartPage();
        List<PeriodicalChart> list = periodicalChartService.selectPeriodicalChartList(periodicalChart);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊图信息列表
     */
    @RequiresPermissions("periodical:periodicalChart:export")
    @Log(title = "期刊图信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalChart periodicalChart) {
        // The same filter query as list, minus the easyUIStartPage call; the rows go to ExcelUtil
        // typed to PeriodicalChart, and exportExcel produces the returned AjaxResult.
        List<PeriodicalChart> list = periodicalChartService.selectPeriodicalChartList(periodicalChart);
        ExcelUtil<PeriodicalChart> util = new ExcelUtil<PeriodicalChart>(PeriodicalChart.class);
        return util.exportExcel(list, "periodicalChart数据");
    }

    /**
     * 新增期刊图信息
     */
    @GetMapping("/add")
    public String add() {
        // Returns only the add form's view name and touches no data.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊图信息
     */
    @RequiresPermissions("periodical:periodicalChart:add")
    @Log(title = "期刊图信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalChart periodicalChart) {
        // Saves the bound PeriodicalChart as submitted; toAjax maps the service result onto the
        // AjaxResult sent back.
        return toAjax(periodicalChartService.insertPeriodicalChart(periodicalChart));
    }

    /**
     * 修改期刊图信息
     */
    @RequiresPermissions("periodical:periodicalChart:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid path segment is passed as a string to the lookup, and the result is exposed to
        // the edit view under the key periodicalChart.
        PeriodicalChart periodicalChart = periodicalChartService.selectPeriodicalChartById(rid);
        mmap.put("periodicalChart", periodicalChart);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊图信息
     */
    @RequiresPermissions("periodical:periodicalChart:edit")
    @Log(title = "期刊图信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalChart periodicalChart) {
        // Update requires the edit permission, the same one the edit form needs.
        return toAjax(periodicalChartService.updatePeriodicalChart(periodicalChart));
    }

    /**
     * 删除期刊图信息
     */
    @RequiresPermissions("periodical:periodicalChart:remove")
    @Log(title = "期刊图信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string goes to the service as one argument.
        return toAjax(periodicalChartService.deletePeriodicalChartByIds(ids));
    }
}
