/*
 * Provides the pages and JSON endpoints for chart keywords under /chart/chartKeyword, with all
 * data work done by IChartKeywordService. The index, add and edit pages return view names made
 * from prefix. Of these, only edit loads a record first. List and export query with a ChartKeyword
 * bound from request parameters. Add, edit and remove return an AjaxResult built by toAjax.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartKeyword;
import com.gardanex.chart.service.IChartKeywordService;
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
 * 图表关键词Controller
 * 
 *
 */
@Controller
@RequestMapping("/chart/chartKeyword")
public class ChartKeywordController extends BaseController
{
    /**
     * Base for view names; prefix + "/edit" yields "chart/chartKeyword/edit".
     */
    private String prefix = "chart/chartKeyword";

    /**
     * Filled in by Spring; the list, export, add, edit and remove handlers all delegate to it.
     */
    @Autowired
    private IChartKeywordService chartKeywordService;

    /**
     * The Shiro annotation "chart:chartKeyword:view" is checked before this view name is returned.
     */
    @RequiresPermissions("chart:chartKeyword:view")
    @GetMapping()
    public String chartKeyword()
    {
        return prefix + "/chartKeyword";
    }

    /**
     * 查询图表关键词列表
     */
    @RequiresPermissions("chart:chartKeyword:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartKeyword chartKeyword)
    {
        // Kept before selectChartKeywordList so it runs ahead of the query it precedes.
        easyUIStartPage();
        List<ChartKeyword> list = chartKeywordService.selectChartKeywordList(chartKeyword);
        // The list is wrapped by getEasyUIDataTable and returned as JSON through @ResponseBody.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图表关键词列表
     */
    @RequiresPermissions("chart:chartKeyword:export")
    @Log(title = "图表关键词", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartKeyword chartKeyword)
    {
        // Uses the list query with the same bound filter, without easyUIStartPage.
        List<ChartKeyword> list = chartKeywordService.selectChartKeywordList(chartKeyword);
        ExcelUtil<ChartKeyword> util = new ExcelUtil<ChartKeyword>(ChartKeyword.class);
        // ExcelUtil for ChartKeyword.class turns the rows into the AjaxResult, naming the output
        // "chartKeyword数据".
        return util.exportExcel(list, "chartKeyword数据");
    }

    /**
     * 新增图表关键词
     */
    @GetMapping("/add")
    public String add()
    {
        // Only the add form's view name is returned.
        return prefix + "/add";
    }

    /**
     * 新增保存图表关键词
     */
    @RequiresPermissions("chart:chartKeyword:add")
    @Log(title = "图表关键词", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartKeyword chartKeyword)
    {
        // The insert result is handed to toAjax to form the response.
        return toAjax(chartKeywordService.insertChartKeyword(chartKeyword));
    }

    /**
     * 修改图表关键词
     */
    @RequiresPermissions("chart:chartKeyword:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // An unknown rid puts null in the model.
        ChartKeyword chartKeyword = chartKeywordService.selectChartKeywordById(rid);
        // The model key "chartKeyword" is the name the edit view gets the record by.
        mmap.put("chartKeyword", chartKeyword);
        return prefix + "/edit";
    }

    /**
     * 修改保存图表关键词
     */
    @RequiresPermissions("chart:chartKeyword:edit")
    @Log(title = "图表关键词", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartKeyword chartKeyword)
    {
        // Posted fields are bound into a ChartKeyword and passed to the update; toAjax reports the
        // result.
        return toAjax(chartKeywordService.updateChartKeyword(chartKeyword));
    }

    /**
     * 删除图表关键词
     */
    @RequiresPermissions("chart:chartKeyword:remove")
    @Log(title = "图表关键词", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is a single String parameter given unchanged to deleteChartKeywordByIds.
        return toAjax(chartKeywordService.deleteChartKeywordByIds(ids));
    }
    
}
