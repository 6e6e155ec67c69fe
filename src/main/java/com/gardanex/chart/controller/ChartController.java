/*
 * Serves the chart record admin pages. GET handlers return template names built from the prefix,
 * and POST handlers answer the EasyUI grid, the Excel export and AJAX saves with JSON. Every
 * handler delegates to IChartService in one call, keeping no state beyond the prefix and the
 * injected service.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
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
 * 图信息Controller
 */
@Controller
@RequestMapping("/chart/chart")
public class ChartController extends BaseController
{
    /**
     * Prefix for view names; for example, prefix + "/chart" gives chart/chart/chart.
     */
    private String prefix = "chart/chart";
	
	@Autowired
	private IChartService chartService;
	
	@RequiresPermissions("chart:chart:view")
	@GetMapping()
	public String chart()
	{
	    return prefix + "/chart";
	}
	
	/**
	 * 查询图信息列表
	 */
	@RequiresPermissions("chart:chart:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Chart chart)
	{
		// The paging setup precedes the query and the grid wrapper follows it, so the query must
		// stay between them.
		easyUIStartPage();
		List<Chart> list = chartService.selectChartList(chart);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出图信息列表
	 */
	@RequiresPermissions("chart:chart:export")
	@Log(title = "图信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(Chart chart)
	{
		// Unlike list, no paging call is made here, and the query result is passed straight to
		// ExcelUtil.
		List<Chart> list = chartService.selectChartList(chart);
		ExcelUtil<Chart> util = new ExcelUtil<Chart>(Chart.class);
		return util.exportExcel(list, "chart数据");
	}
	
	/**
	 * 新增图信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图信息
	 */
	@RequiresPermissions("chart:chart:add")
	@Log(title = "图信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Chart chart)
	{		
		return toAjax(chartService.insertChart(chart));
	}

	/**
	 * 修改图信息
	 */
	@RequiresPermissions("chart:chart:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The chart found for rid, or null if the service returns none, is exposed to the edit
		// template under chart.
		Chart chart = chartService.selectChartById(rid);
		mmap.put("chart", chart);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图信息
	 */
	@RequiresPermissions("chart:chart:edit")
	@Log(title = "图信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Chart chart)
	{		
		return toAjax(chartService.updateChart(chart));
	}
	
	/**
	 * 删除图信息
	 */
	@RequiresPermissions("chart:chart:remove")
	@Log(title = "图信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids String is forwarded whole to the service, which decides how to interpret it.
		return toAjax(chartService.deleteChartByIds(ids));
	}
	
}
