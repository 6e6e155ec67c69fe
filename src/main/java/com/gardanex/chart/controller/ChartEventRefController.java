/*
 * Exposes pages and JSON endpoints under /chart/chartEventRef for ChartEventRef records, and each
 * action passes through IChartEventRefService. Page handlers return view names made from prefix
 * plus a fixed suffix. The data handlers bind request parameters into a ChartEventRef and return
 * either a table payload or an AjaxResult. Records are looked up and deleted by rid, which arrives
 * as a path variable for edit and as the ids string for remove.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartEventRef;
import com.gardanex.chart.service.IChartEventRefService;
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
 * 机构事件信息来源Controller
 * 
 *
 */
@Controller
@RequestMapping("/chart/chartEventRef")
public class ChartEventRefController extends BaseController
{
    /**
     * Joined with a suffix to form view names, e.g. prefix + "/add" gives
     * "chart/chartEventRef/add".
     */
    private String prefix = "chart/chartEventRef";

    /**
     * Spring fills this field; list, export, addSave, edit, editSave and remove all call it.
     */
    @Autowired
    private IChartEventRefService chartEventRefService;

    /**
     * Guarded by the Shiro permission "chart:chartEventRef:view"; the returned string is a view
     * name, not a response body.
     */
    @RequiresPermissions("chart:chartEventRef:view")
    @GetMapping()
    public String chartEventRef()
    {
        return prefix + "/chartEventRef";
    }

    /**
     * 查询机构事件信息来源列表
     */
    @RequiresPermissions("chart:chartEventRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartEventRef chartEventRef)
    {
        // Called first so that it precedes selectChartEventRefList; moving it after the query
        // changes the order BaseController sees.
        easyUIStartPage();
        List<ChartEventRef> list = chartEventRefService.selectChartEventRefList(chartEventRef);
        // getEasyUIDataTable wraps the list into the EasyUITableDataInfo returned as JSON because
        // of @ResponseBody.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构事件信息来源列表
     */
    @RequiresPermissions("chart:chartEventRef:export")
    @Log(title = "机构事件信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartEventRef chartEventRef)
    {
        // The filter object is bound the same way as in list, so both endpoints run one query with
        // the same criteria.
        List<ChartEventRef> list = chartEventRefService.selectChartEventRefList(chartEventRef);
        ExcelUtil<ChartEventRef> util = new ExcelUtil<ChartEventRef>(ChartEventRef.class);
        // The ExcelUtil instance is typed to ChartEventRef and produces the AjaxResult returned to
        // the caller.
        return util.exportExcel(list, "chartEventRef数据");
    }

    /**
     * 新增机构事件信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存机构事件信息来源
     */
    @RequiresPermissions("chart:chartEventRef:add")
    @Log(title = "机构事件信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartEventRef chartEventRef)
    {
        // Whatever insertChartEventRef returns is converted by toAjax into the response.
        return toAjax(chartEventRefService.insertChartEventRef(chartEventRef));
    }

    /**
     * 修改机构事件信息来源
     */
    @RequiresPermissions("chart:chartEventRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path segment is used as given to look up the record by rid.
        ChartEventRef chartEventRef = chartEventRefService.selectChartEventRefByRid(rid);
        // The model key "chartEventRef" is what the edit view receives the record under.
        mmap.put("chartEventRef", chartEventRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构事件信息来源
     */
    @RequiresPermissions("chart:chartEventRef:edit")
    @Log(title = "机构事件信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartEventRef chartEventRef)
    {
        // The posted form becomes the updated record; toAjax reports the service result.
        return toAjax(chartEventRefService.updateChartEventRef(chartEventRef));
    }

    /**
     * 删除机构事件信息来源
     */
    @RequiresPermissions("chart:chartEventRef:remove")
    @Log(title = "机构事件信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is forwarded as one value to deleteChartEventRefByRids.
        return toAjax(chartEventRefService.deleteChartEventRefByRids(ids));
    }
    
}
