/*
 * Handles chart geographical name records under /chart/chartGeographical, forwarding each request
 * to IChartGeographicalService. The GET handlers (index, add form, edit form) return view names
 * under prefix, and the edit form first loads one record into the model. The POST handlers are
 * @ResponseBody: list and export run the same filtered query, and add, edit and remove return an
 * AjaxResult built by toAjax from the service result. Spring builds a ChartGeographical from
 * request parameters for every POST except remove, which takes a raw ids string.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.service.IChartGeographicalService;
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
 * 图地理名称Controller
 * 
 *
 */
@Controller
@RequestMapping("/chart/chartGeographical")
public class ChartGeographicalController extends BaseController
{
    /**
     * Shared view-name base; for example the index view becomes
     * "chart/chartGeographical/chartGeographical".
     */
    private String prefix = "chart/chartGeographical";

    /**
     * Set by Spring field injection; this is the only collaborator besides the inherited
     * BaseController helpers.
     */
    @Autowired
    private IChartGeographicalService chartGeographicalService;

    /**
     * Shiro rejects the call before the body runs unless the subject has
     * "chart:chartGeographical:view".
     */
    @RequiresPermissions("chart:chartGeographical:view")
    @GetMapping()
    public String chartGeographical()
    {
        return prefix + "/chartGeographical";
    }

    /**
     * 查询图地理名称列表
     */
    @RequiresPermissions("chart:chartGeographical:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartGeographical chartGeographical)
    {
        // Must come before the service query, since the query is the step that follows it.
        easyUIStartPage();
        List<ChartGeographical> list = chartGeographicalService.selectChartGeographicalList(chartGeographical);
        // The query result is converted here into the table structure the list page expects.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图地理名称列表
     */
    @RequiresPermissions("chart:chartGeographical:export")
    @Log(title = "图地理名称", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartGeographical chartGeographical)
    {
        // Filtering follows the fields bound from the request, as in list, with no easyUIStartPage
        // before the query.
        List<ChartGeographical> list = chartGeographicalService.selectChartGeographicalList(chartGeographical);
        ExcelUtil<ChartGeographical> util = new ExcelUtil<ChartGeographical>(ChartGeographical.class);
        // ExcelUtil, created for ChartGeographical.class, writes the rows under the name
        // "chartGeographical数据" and returns the AjaxResult.
        return util.exportExcel(list, "chartGeographical数据");
    }

    /**
     * 新增图地理名称
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only a view name; no model data is prepared for the add form.
        return prefix + "/add";
    }

    /**
     * 新增保存图地理名称
     */
    @RequiresPermissions("chart:chartGeographical:add")
    @Log(title = "图地理名称", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartGeographical chartGeographical)
    {
        // toAjax turns the insert result into the AjaxResult the form receives.
        return toAjax(chartGeographicalService.insertChartGeographical(chartGeographical));
    }

    /**
     * 修改图地理名称
     */
    @RequiresPermissions("chart:chartGeographical:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // A missing rid puts null in the model.
        ChartGeographical chartGeographical = chartGeographicalService.selectChartGeographicalById(rid);
        // Placed under the key "chartGeographical" so the edit view can read it.
        mmap.put("chartGeographical", chartGeographical);
        // Resolves to "chart/chartGeographical/edit".
        return prefix + "/edit";
    }

    /**
     * 修改保存图地理名称
     */
    @RequiresPermissions("chart:chartGeographical:edit")
    @Log(title = "图地理名称", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartGeographical chartGeographical)
    {
        // The record to update comes entirely from the posted parameters, and the service result
        // is passed to toAjax.
        return toAjax(chartGeographicalService.updateChartGeographical(chartGeographical));
    }

    /**
     * 删除图地理名称
     */
    @RequiresPermissions("chart:chartGeographical:remove")
    @Log(title = "图地理名称", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is a single String passed as is; any splitting happens inside
        // deleteChartGeographicalByIds.
        return toAjax(chartGeographicalService.deleteChartGeographicalByIds(ids));
    }
    
}
