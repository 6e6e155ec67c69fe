/*
 * Serves the chart classification admin pages. GET handlers build template names from the prefix,
 * and POST handlers return JSON or an Excel export. List, export, add, edit and remove each make a
 * single call to IChartClassificationService, and Shiro permission strings annotate the handlers.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartClassification;
import com.gardanex.chart.service.IChartClassificationService;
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
 * 图分类号Controller
 */
@Controller
@RequestMapping("/chart/chartClassification")
public class ChartClassificationController extends BaseController
{
    /**
     * Prefix joined with a page name to form each view name, such as
     * chart/chartClassification/add.
     */
    private String prefix = "chart/chartClassification";
	
	@Autowired
	private IChartClassificationService chartClassificationService;
	
	@RequiresPermissions("chart:chartClassification:view")
	@GetMapping()
	public String chartClassification()
	{
	    return prefix + "/chartClassification";
	}
	
	/**
	 * 查询图分类号列表
	 */
	@RequiresPermissions("chart:chartClassification:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartClassification chartClassification)
	{
		// The paging setup must come before the list query, and getEasyUIDataTable wraps the
		// returned list for the grid afterwards.
		easyUIStartPage();
		List<ChartClassification> list = chartClassificationService.selectChartClassificationList(chartClassification);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出图分类号列表
	 */
	@RequiresPermissions("chart:chartClassification:export")
	@Log(title = "图分类号", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ChartClassification chartClassification)
	{
		// No paging call is made before this query, unlike in list, before the rows are handed to
		// ExcelUtil.
		List<ChartClassification> list = chartClassificationService.selectChartClassificationList(chartClassification);
		ExcelUtil<ChartClassification> util = new ExcelUtil<ChartClassification>(ChartClassification.class);
		return util.exportExcel(list, "chartClassification数据");
	}
	
	/**
	 * 新增图分类号
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图分类号
	 */
	@RequiresPermissions("chart:chartClassification:add")
	@Log(title = "图分类号", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartClassification chartClassification)
	{		
		// toAjax turns the service's return value into the AjaxResult sent back to the page.
		return toAjax(chartClassificationService.insertChartClassification(chartClassification));
	}

	/**
	 * 修改图分类号
	 */
	@RequiresPermissions("chart:chartClassification:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The looked-up object is placed in the model as chartClassification even when the service
		// finds nothing for rid.
		ChartClassification chartClassification = chartClassificationService.selectChartClassificationById(rid);
		mmap.put("chartClassification", chartClassification);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图分类号
	 */
	@RequiresPermissions("chart:chartClassification:edit")
	@Log(title = "图分类号", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartClassification chartClassification)
	{		
		// The form-bound object reaches the service as bound, and this handler checks none of its
		// fields.
		return toAjax(chartClassificationService.updateChartClassification(chartClassification));
	}
	
	/**
	 * 删除图分类号
	 */
	@RequiresPermissions("chart:chartClassification:remove")
	@Log(title = "图分类号", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The whole ids String goes to the service in one call, with no splitting or validation
		// here.
		return toAjax(chartClassificationService.deleteChartClassificationByIds(ids));
	}
	
}
