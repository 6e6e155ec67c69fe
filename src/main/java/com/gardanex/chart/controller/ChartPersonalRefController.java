/*
 * Provides list, export, add, edit and delete endpoints for ChartPersonalRef records under
 * /chart/chartPersonalRef, and delegates each data operation to IChartPersonalRefService. A
 * ChartPersonalRef bound from request parameters serves as the filter or as the record to save.
 * View handlers yield names under prefix, and @ResponseBody handlers return EasyUITableDataInfo or
 * AjaxResult. Shiro checks a chart:chartPersonalRef:<action> permission on most handlers, and the
 * export, insert, update and delete handlers also carry @Log with a matching BusinessType.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartPersonalRef;
import com.gardanex.chart.service.IChartPersonalRefService;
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
 * 
 */
@Controller
@RequestMapping("/chart/chartPersonalRef")
public class ChartPersonalRefController extends BaseController
{
    /**
     * Base of all view names here; for example, the list page resolves to
     * chart/chartPersonalRef/chartPersonalRef.
     */
    private String prefix = "chart/chartPersonalRef";
	
	@Autowired
	private IChartPersonalRefService chartPersonalRefService;
	
	@RequiresPermissions("chart:chartPersonalRef:view")
	@GetMapping()
	public String chartPersonalRef()
	{
	    return prefix + "/chartPersonalRef";
	}
	
	/**
	 * 查询图人物信息来源列表
	 */
	@RequiresPermissions("chart:chartPersonalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartPersonalRef chartPersonalRef)
	{
		// Keep this three-step order: easyUIStartPage comes right before the query, and the grid
		// response is built only from the list this one query returns.
		easyUIStartPage();
        List<ChartPersonalRef> list = chartPersonalRefService.selectChartPersonalRefList(chartPersonalRef);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出图人物信息来源列表
	 */
	@RequiresPermissions("chart:chartPersonalRef:export")
	@Log(title = "图人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(ChartPersonalRef chartPersonalRef)
    {
    	// Export binds the same filter as list but makes no easyUIStartPage call. The list and a
    	// title string are handed to an ExcelUtil built for ChartPersonalRef.
    	List<ChartPersonalRef> list = chartPersonalRefService.selectChartPersonalRefList(chartPersonalRef);
        ExcelUtil<ChartPersonalRef> util = new ExcelUtil<ChartPersonalRef>(ChartPersonalRef.class);
        return util.exportExcel(list, "chartPersonalRef数据");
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
	@RequiresPermissions("chart:chartPersonalRef:add")
	@Log(title = "图人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartPersonalRef chartPersonalRef)
	{		
		return toAjax(chartPersonalRefService.insertChartPersonalRef(chartPersonalRef));
	}

	/**
	 * 修改图人物信息来源
	 */
	@RequiresPermissions("chart:chartPersonalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Looks the record up through the service's ByRid method, using the rid taken from the URL
		// path, and exposes it to the edit page under the model key chartPersonalRef.
		ChartPersonalRef chartPersonalRef = chartPersonalRefService.selectChartPersonalRefByRid(rid);
		mmap.put("chartPersonalRef", chartPersonalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图人物信息来源
	 */
	@RequiresPermissions("chart:chartPersonalRef:edit")
	@Log(title = "图人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartPersonalRef chartPersonalRef)
	{		
		// The inherited toAjax turns the service's update result into the AjaxResult, and no field
		// is checked before the call.
		return toAjax(chartPersonalRefService.updateChartPersonalRef(chartPersonalRef));
	}
	
	
	/**
	 * 删除图人物信息来源
	 */
	@RequiresPermissions("chart:chartPersonalRef:remove")
	@Log(title = "图人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is forwarded unchanged to deleteChartPersonalRefByRids as one string.
		return toAjax(chartPersonalRefService.deleteChartPersonalRefByRids(ids));
	}
}
