/*
 * Serves chart language records under /chart/chartLanguage, passing each request to
 * IChartLanguageService. Page requests return view names formed from prefix. The edit page first
 * places the record found by its rid path variable in the model. The @ResponseBody POST handlers
 * return either a table payload from a filtered query or an AjaxResult from toAjax. Spring binds
 * request parameters into ChartLanguage for all of them except remove, which takes a raw ids
 * string.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartLanguage;
import com.gardanex.chart.service.IChartLanguageService;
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
 * 图语种信息Controller
 * 
 *
 */
@Controller
@RequestMapping("/chart/chartLanguage")
public class ChartLanguageController extends BaseController
{
    /**
     * Base of each view name; for example the index page is "chart/chartLanguage/chartLanguage".
     */
    private String prefix = "chart/chartLanguage";

    /**
     * Spring injects this service; every handler that touches data goes through it.
     */
    @Autowired
    private IChartLanguageService chartLanguageService;

    /**
     * Shiro requires "chart:chartLanguage:view" before the index view name is returned.
     */
    @RequiresPermissions("chart:chartLanguage:view")
    @GetMapping()
    public String chartLanguage()
    {
        return prefix + "/chartLanguage";
    }

    /**
     * 查询图语种信息列表
     */
    @RequiresPermissions("chart:chartLanguage:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartLanguage chartLanguage)
    {
        // Must precede selectChartLanguageList, so it stays as the first step of this handler.
        easyUIStartPage();
        List<ChartLanguage> list = chartLanguageService.selectChartLanguageList(chartLanguage);
        // getEasyUIDataTable builds the table response from the queried list.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图语种信息列表
     */
    @RequiresPermissions("chart:chartLanguage:export")
    @Log(title = "图语种信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartLanguage chartLanguage)
    {
        // Same query and bound filter as list, run here without easyUIStartPage.
        List<ChartLanguage> list = chartLanguageService.selectChartLanguageList(chartLanguage);
        ExcelUtil<ChartLanguage> util = new ExcelUtil<ChartLanguage>(ChartLanguage.class);
        // The ExcelUtil for ChartLanguage.class writes the rows as "chartLanguage数据" and returns
        // the AjaxResult.
        return util.exportExcel(list, "chartLanguage数据");
    }

    /**
     * 新增图语种信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns "chart/chartLanguage/add" with no model data.
        return prefix + "/add";
    }

    /**
     * 新增保存图语种信息
     */
    @RequiresPermissions("chart:chartLanguage:add")
    @Log(title = "图语种信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartLanguage chartLanguage)
    {
        // toAjax converts whatever the insert returns into the AjaxResult.
        return toAjax(chartLanguageService.insertChartLanguage(chartLanguage));
    }

    /**
     * 修改图语种信息
     */
    @RequiresPermissions("chart:chartLanguage:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // A missing rid leaves null in the model.
        ChartLanguage chartLanguage = chartLanguageService.selectChartLanguageById(rid);
        // Exposed to the edit view under the key "chartLanguage".
        mmap.put("chartLanguage", chartLanguage);
        return prefix + "/edit";
    }

    /**
     * 修改保存图语种信息
     */
    @RequiresPermissions("chart:chartLanguage:edit")
    @Log(title = "图语种信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartLanguage chartLanguage)
    {
        // Updates from the posted form fields; the result passes through toAjax.
        return toAjax(chartLanguageService.updateChartLanguage(chartLanguage));
    }

    /**
     * 删除图语种信息
     */
    @RequiresPermissions("chart:chartLanguage:remove")
    @Log(title = "图语种信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string goes unchanged to deleteChartLanguageByIds, which handles any splitting.
        return toAjax(chartLanguageService.deleteChartLanguageByIds(ids));
    }
    
}
