/*
 * Manages the sources of chart place-name records under /chart/chartGeographicalRef through
 * IChartGeographicalRefService. Each GET returns a view name under prefix. The edit page fetches
 * one ChartGeographicalRef by its rid path variable and puts it in the model. Each POST is
 * @ResponseBody. List and export run selectChartGeographicalRefList with a ChartGeographicalRef
 * bound from the request. Add, edit and remove pass their service result to toAjax. The controller
 * holds no state between requests apart from prefix and the injected service.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartGeographicalRef;
import com.gardanex.chart.service.IChartGeographicalRefService;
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
 * 图地名信息来源Controller
 * 
 *
 */
@Controller
@RequestMapping("/chart/chartGeographicalRef")
public class ChartGeographicalRefController extends BaseController
{
    /**
     * Every view name is built from this base; the list page, for instance, is
     * "chart/chartGeographicalRef/chartGeographicalRef".
     */
    private String prefix = "chart/chartGeographicalRef";

    /**
     * Injected by Spring and used by all data handlers and the edit form.
     */
    @Autowired
    private IChartGeographicalRefService chartGeographicalRefService;

    /**
     * Requires the Shiro permission "chart:chartGeographicalRef:view"; the returned string names
     * the index view.
     */
    @RequiresPermissions("chart:chartGeographicalRef:view")
    @GetMapping()
    public String chartGeographicalRef()
    {
        return prefix + "/chartGeographicalRef";
    }

    /**
     * 查询图地名信息来源列表
     */
    @RequiresPermissions("chart:chartGeographicalRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartGeographicalRef chartGeographicalRef)
    {
        // Invoked ahead of the query so it precedes selectChartGeographicalRefList; keep this
        // order when adding steps.
        easyUIStartPage();
        List<ChartGeographicalRef> list = chartGeographicalRefService.selectChartGeographicalRefList(chartGeographicalRef);
        // getEasyUIDataTable packs the list into the EasyUITableDataInfo that is serialized as the
        // response body.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图地名信息来源列表
     */
    @RequiresPermissions("chart:chartGeographicalRef:export")
    @Log(title = "图地名信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartGeographicalRef chartGeographicalRef)
    {
        // Same call and same bound filter as list, so exported rows match the list criteria apart
        // from the missing easyUIStartPage step.
        List<ChartGeographicalRef> list = chartGeographicalRefService.selectChartGeographicalRefList(chartGeographicalRef);
        ExcelUtil<ChartGeographicalRef> util = new ExcelUtil<ChartGeographicalRef>(ChartGeographicalRef.class);
        // The exporter is typed to ChartGeographicalRef.class and writes the list under the name
        // "chartGeographicalRef数据".
        return util.exportExcel(list, "chartGeographicalRef数据");
    }

    /**
     * 新增图地名信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        // Resolves to "chart/chartGeographicalRef/add"; nothing is placed in the model.
        return prefix + "/add";
    }

    /**
     * 新增保存图地名信息来源
     */
    @RequiresPermissions("chart:chartGeographicalRef:add")
    @Log(title = "图地名信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartGeographicalRef chartGeographicalRef)
    {
        // Any result from insertChartGeographicalRef is mapped by toAjax to the AjaxResult
        // returned.
        return toAjax(chartGeographicalRefService.insertChartGeographicalRef(chartGeographicalRef));
    }

    /**
     * 修改图地名信息来源
     */
    @RequiresPermissions("chart:chartGeographicalRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks the record up by the rid taken from the URL path, e.g. /edit/abc uses rid "abc".
        ChartGeographicalRef chartGeographicalRef = chartGeographicalRefService.selectChartGeographicalRefByRid(rid);
        // Stored under "chartGeographicalRef" for the edit view to render.
        mmap.put("chartGeographicalRef", chartGeographicalRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存图地名信息来源
     */
    @RequiresPermissions("chart:chartGeographicalRef:edit")
    @Log(title = "图地名信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartGeographicalRef chartGeographicalRef)
    {
        // Updates with the fields bound from the posted form; toAjax wraps the result.
        return toAjax(chartGeographicalRefService.updateChartGeographicalRef(chartGeographicalRef));
    }

    /**
     * 删除图地名信息来源
     */
    @RequiresPermissions("chart:chartGeographicalRef:remove")
    @Log(title = "图地名信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids parameter is forwarded unchanged as one String to
        // deleteChartGeographicalRefByRids.
        return toAjax(chartGeographicalRefService.deleteChartGeographicalRefByRids(ids));
    }
    
}
