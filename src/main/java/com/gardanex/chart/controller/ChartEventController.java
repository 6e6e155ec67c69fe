/*
 * Serves the chart event pages and JSON endpoints under /chart/chartEvent, and each handler makes
 * one call on IChartEventService. GET handlers return view names built from prefix. The
 * @ResponseBody POST handlers return either table data or an AjaxResult. Spring binds request
 * fields into a ChartEvent, which is the filter for list and export and the record for add and
 * edit. The controller keeps no state between requests beyond prefix and the injected service.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.service.IChartEventService;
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
 * 图事件信息Controller
 *
 */
@Controller
@RequestMapping("/chart/chartEvent")
public class ChartEventController extends BaseController
{
    /**
     * Base of every view name returned here; for example the edit page resolves to
     * "chart/chartEvent/edit".
     */
    private String prefix = "chart/chartEvent";

    /**
     * Injected by Spring; every handler except the two plain view methods delegates to this
     * service.
     */
    @Autowired
    private IChartEventService chartEventService;

    /**
     * Shiro checks "chart:chartEvent:view" before the method runs; without that permission the
     * index view is not returned.
     */
    @RequiresPermissions("chart:chartEvent:view")
    @GetMapping()
    public String chartEvent()
    {
        return prefix + "/chartEvent";
    }

    /**
     * 查询图事件信息列表
     */
    @RequiresPermissions("chart:chartEvent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartEvent chartEvent)
    {
        // Runs before the query, so it must stay ahead of selectChartEventList.
        easyUIStartPage();
        List<ChartEvent> list = chartEventService.selectChartEventList(chartEvent);
        // The raw list from the service is handed to getEasyUIDataTable to build the table
        // response.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图事件信息列表
     */
    @RequiresPermissions("chart:chartEvent:export")
    @Log(title = "图事件信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartEvent chartEvent)
    {
        // Uses the same filter and the same service query as list, but with no easyUIStartPage
        // call before it.
        List<ChartEvent> list = chartEventService.selectChartEventList(chartEvent);
        ExcelUtil<ChartEvent> util = new ExcelUtil<ChartEvent>(ChartEvent.class);
        // ExcelUtil is built for ChartEvent.class and writes the filtered list under the name
        // "chartEvent数据".
        return util.exportExcel(list, "chartEvent数据");
    }

    /**
     * 新增图事件信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图事件信息
     */
    @RequiresPermissions("chart:chartEvent:add")
    @Log(title = "图事件信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartEvent chartEvent)
    {
        // The service's return value goes straight to toAjax, which builds the AjaxResult sent
        // back.
        return toAjax(chartEventService.insertChartEvent(chartEvent));
    }

    /**
     * 修改图事件信息
     */
    @RequiresPermissions("chart:chartEvent:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The model value may be null when no row has this rid.
        ChartEvent chartEvent = chartEventService.selectChartEventById(rid);
        // The looked-up record is stored under the key "chartEvent" for the edit view.
        mmap.put("chartEvent", chartEvent);
        return prefix + "/edit";
    }

    /**
     * 修改保存图事件信息
     */
    @RequiresPermissions("chart:chartEvent:edit")
    @Log(title = "图事件信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartEvent chartEvent)
    {
        // The update runs on the fields the form posts; the record is not reloaded here first.
        return toAjax(chartEventService.updateChartEvent(chartEvent));
    }

    /**
     * 删除图事件信息
     */
    @RequiresPermissions("chart:chartEvent:remove")
    @Log(title = "图事件信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one String request parameter and is passed unchanged to the service,
        // which decides how to split it.
        return toAjax(chartEventService.deleteChartEventByIds(ids));
    }
    
}
