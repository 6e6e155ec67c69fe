/*
 * Exposes ChartPersonal records to an admin UI under /chart/chartPersonal. Handlers without
 * @ResponseBody return view names built from prefix, and the rest return EasyUI table data or
 * AjaxResult bodies. Spring MVC binds request parameters onto a ChartPersonal, which acts either
 * as the list and export filter or as the record to insert or update. All data work goes to
 * IChartPersonalService. Most handlers require a Shiro permission named
 * chart:chartPersonal:<action>, which is checked before the method body runs.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.service.IChartPersonalService;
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
 * 图人物信息 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartPersonal")
public class ChartPersonalController extends BaseController
{
    /**
     * Page names are this prefix plus a suffix, for example chart/chartPersonal/edit, so changing
     * it moves every view these handlers render.
     */
    private String prefix = "chart/chartPersonal";
	
	@Autowired
	private IChartPersonalService chartPersonalService;
	
	@RequiresPermissions("chart:chartPersonal:view")
	@GetMapping()
	public String chartPersonal()
	{
	    return prefix + "/chartPersonal";
	}
	
	/**
	 * 查询图人物信息列表
	 */
	@RequiresPermissions("chart:chartPersonal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartPersonal chartPersonal)
	{
		// Keep these steps in this order: easyUIStartPage runs just before the single service
		// query, and getEasyUIDataTable wraps that query's list into the EasyUITableDataInfo
		// response.
		easyUIStartPage();
        List<ChartPersonal> list = chartPersonalService.selectChartPersonalList(chartPersonal);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出图人物信息列表
	 */
	@RequiresPermissions("chart:chartPersonal:export")
	@Log(title = "图人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(ChartPersonal chartPersonal)
    {
    	// Unlike list, this handler makes no easyUIStartPage call. The filtered list goes to an
    	// ExcelUtil typed to ChartPersonal, together with a title string.
    	List<ChartPersonal> list = chartPersonalService.selectChartPersonalList(chartPersonal);
        ExcelUtil<ChartPersonal> util = new ExcelUtil<ChartPersonal>(ChartPersonal.class);
        return util.exportExcel(list, "chartPersonal数据");
    }
	
	/**
	 * 新增图人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图人物信息
	 */
	@RequiresPermissions("chart:chartPersonal:add")
	@Log(title = "图人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartPersonal chartPersonal)
	{		
		// The bound ChartPersonal reaches the service with no checks here, and the inherited
		// toAjax turns the service's result into the reply.
		return toAjax(chartPersonalService.insertChartPersonal(chartPersonal));
	}

	/**
	 * 修改图人物信息
	 */
	@RequiresPermissions("chart:chartPersonal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes from the path, so /chart/chartPersonal/edit/42 loads rid "42" and puts the
		// result in the model as chartPersonal for the edit page.
		ChartPersonal chartPersonal = chartPersonalService.selectChartPersonalById(rid);
		mmap.put("chartPersonal", chartPersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图人物信息
	 */
	@RequiresPermissions("chart:chartPersonal:edit")
	@Log(title = "图人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartPersonal chartPersonal)
	{		
		return toAjax(chartPersonalService.updateChartPersonal(chartPersonal));
	}
	
	
	/**
	 * 删除图人物信息
	 */
	@RequiresPermissions("chart:chartPersonal:remove")
	@Log(title = "图人物信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is passed on as the one raw request string; nothing here splits or checks it.
		return toAjax(chartPersonalService.deleteChartPersonalByIds(ids));
	}
}
