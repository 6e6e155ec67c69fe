/*
 * Exposes the screens and JSON endpoints for ChartOrgRef records, delegating to
 * IChartOrgRefService. Unlike the neighbouring chart controllers, lookup and delete here call the
 * service's rid-named methods, selectChartOrgRefByRid and deleteChartOrgRefByRids. Request
 * parameters are bound onto a ChartOrgRef for every data route. Results return through
 * BaseController helpers.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartOrgRef;
import com.gardanex.chart.service.IChartOrgRefService;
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
 * 图人物信息来源 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartOrgRef")
public class ChartOrgRefController extends BaseController
{
    /**
     * Prefix for view names; for instance prefix + "/add" yields "chart/chartOrgRef/add".
     */
    private String prefix = "chart/chartOrgRef";

    /**
     * Spring injects this service, and it is the sole data access used by the routes below.
     */
    @Autowired
    private IChartOrgRefService chartOrgRefService;

    @RequiresPermissions("chart:chartOrgRef:view")
    @GetMapping()
    public String chartOrgRef()
    {
        // Yields the view "chart/chartOrgRef/chartOrgRef" once Shiro has checked
        // chart:chartOrgRef:view.
        return prefix + "/chartOrgRef";
    }

    /**
     * 查询图人物信息来源列表
     */
    @RequiresPermissions("chart:chartOrgRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartOrgRef chartOrgRef)
    {
        // Calls easyUIStartPage before the service query, then lets getEasyUIDataTable package the
        // list for the grid.
        easyUIStartPage();
        List<ChartOrgRef> list = chartOrgRefService.selectChartOrgRefList(chartOrgRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图人物信息来源列表
     */
    @RequiresPermissions("chart:chartOrgRef:export")
    @Log(title = "图人物信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartOrgRef chartOrgRef)
    {
        // The same query list uses, but without easyUIStartPage. The result is written out by an
        // ExcelUtil bound to ChartOrgRef.class.
        List<ChartOrgRef> list = chartOrgRefService.selectChartOrgRefList(chartOrgRef);
        ExcelUtil<ChartOrgRef> util = new ExcelUtil<ChartOrgRef>(ChartOrgRef.class);
        return util.exportExcel(list, "chartOrgRef数据");
    }

    /**
     * 新增图人物信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图人物信息来源
     */
    @RequiresPermissions("chart:chartOrgRef:add")
    @Log(title = "图人物信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartOrgRef chartOrgRef)
    {
        // insertChartOrgRef receives the object bound from the posted fields, and toAjax turns its
        // result into the reply.
        return toAjax(chartOrgRefService.insertChartOrgRef(chartOrgRef));
    }

    /**
     * 修改图人物信息来源
     */
    @RequiresPermissions("chart:chartOrgRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Fetches by rid taken from the path, e.g. "/edit/r1" gives "r1". The record is handed to
        // the edit view under "chartOrgRef".
        ChartOrgRef chartOrgRef = chartOrgRefService.selectChartOrgRefByRid(rid);
        mmap.put("chartOrgRef", chartOrgRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存图人物信息来源
     */
    @RequiresPermissions("chart:chartOrgRef:edit")
    @Log(title = "图人物信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartOrgRef chartOrgRef)
    {
        // Passes the bound ChartOrgRef straight to updateChartOrgRef; which record is changed
        // depends on the fields the form posted.
        return toAjax(chartOrgRefService.updateChartOrgRef(chartOrgRef));
    }

    /**
     * 删除图人物信息来源
     */
    @RequiresPermissions("chart:chartOrgRef:remove")
    @Log(title = "图人物信息来源", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // The ids string goes unchanged to deleteChartOrgRefByRids, so this remove route deletes
        // through the rid-named service method.
        return toAjax(chartOrgRefService.deleteChartOrgRefByRids(ids));
    }
}
