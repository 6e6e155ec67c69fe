/*
 * Serves the chart location screens and their JSON endpoints. Each handler lets Spring bind
 * request parameters onto a ChartLocation, passes it to IChartLocationService, and wraps the
 * result with helpers inherited from BaseController. The GET routes return view names and the POST
 * routes return bodies. Only list calls easyUIStartPage before querying; export and
 * selectListNoPage run the same service query without that call.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartLocation;
import com.gardanex.chart.service.IChartLocationService;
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
 * 图坐标位置信息 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartLocation")
public class ChartLocationController extends BaseController
{
    /**
     * Joined with a suffix to form each view name, e.g. prefix + "/edit" gives
     * "chart/chartLocation/edit".
     */
    private String prefix = "chart/chartLocation";

    /**
     * Injected by Spring and used by every handler except chartLocation() and add(), which only
     * return view names.
     */
    @Autowired
    private IChartLocationService chartLocationService;

    @RequiresPermissions("chart:chartLocation:view")
    @GetMapping()
    public String chartLocation()
    {
        // Gives "chart/chartLocation/chartLocation". Because there is no @ResponseBody, Spring
        // treats the string as a view name. Shiro refuses the call before this runs if the caller
        // lacks chart:chartLocation:view.
        return prefix + "/chartLocation";
    }

    /**
     * 查询图坐标位置信息列表
     */
    @RequiresPermissions("chart:chartLocation:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartLocation chartLocation)
    {
        // easyUIStartPage is called ahead of selectChartLocationList. The resulting list is then
        // handed to getEasyUIDataTable, which builds the EasyUITableDataInfo returned as JSON.
        easyUIStartPage();
        List<ChartLocation> list = chartLocationService.selectChartLocationList(chartLocation);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图坐标位置信息列表
     */
    @RequiresPermissions("chart:chartLocation:export")
    @Log(title = "图坐标位置", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartLocation chartLocation)
    {
        // Uses the same bound filter as list but without the easyUIStartPage call. ExcelUtil is
        // built from ChartLocation.class, and "chartLocation数据" is the name passed for the export.
        List<ChartLocation> list = chartLocationService.selectChartLocationList(chartLocation);
        ExcelUtil<ChartLocation> util = new ExcelUtil<ChartLocation>(ChartLocation.class);
        return util.exportExcel(list, "chartLocation数据");
    }

    /**
     * 新增图坐标位置信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图坐标位置信息
     */
    @RequiresPermissions("chart:chartLocation:add")
    @Log(title = "图坐标位置", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartLocation chartLocation)
    {
        // toAjax converts whatever insertChartLocation returns into the AjaxResult sent back.
        return toAjax(chartLocationService.insertChartLocation(chartLocation));
    }

    /**
     * 修改图坐标位置信息
     */
    @RequiresPermissions("chart:chartLocation:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes straight from the URL path. For /edit/abc the lookup receives "abc", and the
        // record it returns is put in the model under "chartLocation" for the edit view.
        ChartLocation chartLocation = chartLocationService.selectChartLocationById(rid);
        mmap.put("chartLocation", chartLocation);
        return prefix + "/edit";
    }

    /**
     * 修改保存图坐标位置信息
     */
    @RequiresPermissions("chart:chartLocation:edit")
    @Log(title = "图坐标位置", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartLocation chartLocation)
    {
        return toAjax(chartLocationService.updateChartLocation(chartLocation));
    }

    /**
     * 删除图坐标位置信息
     */
    @RequiresPermissions("chart:chartLocation:remove")
    @Log(title = "图坐标位置", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // ids arrives as one request parameter string and is handed unchanged to
        // deleteChartLocationByIds. This controller does no splitting or checking of it.
        return toAjax(chartLocationService.deleteChartLocationByIds(ids));
    }

    /**
     * Runs the same filtered query as list, but without easyUIStartPage, and returns the service's
     * list wrapped by success rather than as an EasyUI table.
     */
    @PostMapping("/selectListNoPage")
    @ResponseBody
    public AjaxResult selectListNoPage(ChartLocation chartLocation)
    {
        List<ChartLocation> chartLocationList = chartLocationService.selectChartLocationList(chartLocation);
        return success(chartLocationList);
    }
}
