/*
 * Serves the chart contributor admin pages. GET handlers return template names formed from the
 * prefix, and POST handlers return JSON for the EasyUI grid, Excel export and form saves. Each
 * handler makes one call into IChartContributorService, and the controller keeps no state beyond
 * the view prefix and that service.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartContributor;
import com.gardanex.chart.service.IChartContributorService;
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
 * 图责任者Controller
 */
@Controller
@RequestMapping("/chart/chartContributor")
public class ChartContributorController extends BaseController
{
    /**
     * View-name prefix; a handler returning prefix + "/add" yields chart/chartContributor/add.
     */
    private String prefix = "chart/chartContributor";
	
	@Autowired
	private IChartContributorService chartContributorService;
	
	@RequiresPermissions("chart:chartContributor:view")
	@GetMapping()
	public String chartContributor()
	{
	    return prefix + "/chartContributor";
	}
	
	/**
	 * 查询图责任者列表
	 */
	@RequiresPermissions("chart:chartContributor:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartContributor chartContributor)
	{
		// Paging is started before the query, and the list is wrapped into the grid's table format
		// after it, so keep the query in between.
		easyUIStartPage();
		List<ChartContributor> list = chartContributorService.selectChartContributorList(chartContributor);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出图责任者列表
	 */
	@RequiresPermissions("chart:chartContributor:export")
	@Log(title = "图责任者", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ChartContributor chartContributor)
	{
		// This query runs without the paging call that list makes, and its result feeds ExcelUtil
		// directly.
		List<ChartContributor> list = chartContributorService.selectChartContributorList(chartContributor);
		ExcelUtil<ChartContributor> util = new ExcelUtil<ChartContributor>(ChartContributor.class);
		return util.exportExcel(list, "chartContributor数据");
	}
	
	/**
	 * 新增图责任者
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图责任者
	 */
	@RequiresPermissions("chart:chartContributor:add")
	@Log(title = "图责任者", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartContributor chartContributor)
	{		
		// The service result is converted by toAjax into the AjaxResult returned to the page.
		return toAjax(chartContributorService.insertChartContributor(chartContributor));
	}

	/**
	 * 修改图责任者
	 */
	@RequiresPermissions("chart:chartContributor:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The edit template receives whatever the service finds for rid under chartContributor,
		// null included.
		ChartContributor chartContributor = chartContributorService.selectChartContributorById(rid);
		mmap.put("chartContributor", chartContributor);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图责任者
	 */
	@RequiresPermissions("chart:chartContributor:edit")
	@Log(title = "图责任者", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartContributor chartContributor)
	{		
		// The bound contributor goes to the service untouched, and no field checks happen in this
		// handler.
		return toAjax(chartContributorService.updateChartContributor(chartContributor));
	}
	
	/**
	 * 删除图责任者
	 */
	@RequiresPermissions("chart:chartContributor:remove")
	@Log(title = "图责任者", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The full ids String reaches the service in a single call, and its format is the
		// service's concern.
		return toAjax(chartContributorService.deleteChartContributorByIds(ids));
	}
	
}
