/*
 * Provides the chart organisation screens and JSON endpoints. Incoming parameters are bound to a
 * ChartOrg and handed to IChartOrgService for listing, exporting, inserting, updating and
 * deleting. Page routes return view names built from one prefix. The list route calls
 * easyUIStartPage first and returns an EasyUI table; writes go through toAjax.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.service.IChartOrgService;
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
 * 图机构信息 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartOrg")
public class ChartOrgController extends BaseController
{
    /**
     * Prefix for view names; "/edit" appended gives "chart/chartOrg/edit".
     */
    private String prefix = "chart/chartOrg";

    /**
     * Injected by Spring and shared by all data-handling routes in this controller.
     */
    @Autowired
    private IChartOrgService chartOrgService;

    @RequiresPermissions("chart:chartOrg:view")
    @GetMapping()
    public String chartOrg()
    {
        // Returns the view "chart/chartOrg/chartOrg", reached only after Shiro confirms
        // chart:chartOrg:view.
        return prefix + "/chartOrg";
    }

    /**
     * 查询图机构信息列表
     */
    @RequiresPermissions("chart:chartOrg:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartOrg chartOrg)
    {
        // easyUIStartPage is called before selectChartOrgList. The list it returns is converted by
        // getEasyUIDataTable into the grid response.
        easyUIStartPage();
        List<ChartOrg> list = chartOrgService.selectChartOrgList(chartOrg);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图机构信息列表
     */
    @RequiresPermissions("chart:chartOrg:export")
    @Log(title = "图机构信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartOrg chartOrg)
    {
        // Runs the list query with the same bound filter but no easyUIStartPage call, then exports
        // the rows via ExcelUtil built for ChartOrg.
        List<ChartOrg> list = chartOrgService.selectChartOrgList(chartOrg);
        ExcelUtil<ChartOrg> util = new ExcelUtil<ChartOrg>(ChartOrg.class);
        return util.exportExcel(list, "chartOrg数据");
    }

    /**
     * 新增图机构信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图机构信息
     */
    @RequiresPermissions("chart:chartOrg:add")
    @Log(title = "图机构信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartOrg chartOrg)
    {
        // Form data bound onto chartOrg goes to insertChartOrg, and toAjax shapes the outcome as
        // the AJAX reply.
        return toAjax(chartOrgService.insertChartOrg(chartOrg));
    }

    /**
     * 修改图机构信息
     */
    @RequiresPermissions("chart:chartOrg:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path variable is passed unchanged to selectChartOrgById. Its result is placed in
        // the model as "chartOrg" before the edit view renders.
        ChartOrg chartOrg = chartOrgService.selectChartOrgById(rid);
        mmap.put("chartOrg", chartOrg);
        return prefix + "/edit";
    }

    /**
     * 修改保存图机构信息
     */
    @RequiresPermissions("chart:chartOrg:edit")
    @Log(title = "图机构信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartOrg chartOrg)
    {
        // Updates with the bound ChartOrg; the controller does not look up the existing record
        // before calling the service.
        return toAjax(chartOrgService.updateChartOrg(chartOrg));
    }

    /**
     * 删除图机构信息
     */
    @RequiresPermissions("chart:chartOrg:remove")
    @Log(title = "图机构信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // Sends the ids parameter as a single string to deleteChartOrgByIds, with no parsing in
        // the controller.
        return toAjax(chartOrgService.deleteChartOrgByIds(ids));
    }
}
