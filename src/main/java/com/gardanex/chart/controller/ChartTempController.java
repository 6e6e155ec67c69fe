/*
 * Serves list, export, add, edit and delete endpoints for ChartTemp records under
 * /chart/chartTemp, with IChartTempService doing all data access. Request parameters bind onto a
 * ChartTemp that is either the query filter or the record to write. String results without
 * @ResponseBody are view names under prefix. Shiro permissions of the form
 * chart:chartTemp:<action> guard most handlers.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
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
 * 图信息临时 信息操作处理
 * 
 */
@Controller
@RequestMapping("/chart/chartTemp")
public class ChartTempController extends BaseController
{
    /**
     * Views resolve to this prefix plus a page name, for example chart/chartTemp/add for the add
     * form.
     */
    private String prefix = "chart/chartTemp";
	
	@Autowired
	private IChartTempService chartTempService;
	
	@RequiresPermissions("chart:chartTemp:view")
	@GetMapping()
	public String chartTemp()
	{
	    return prefix + "/chartTemp";
	}
	
	/**
	 * 查询图信息临时列表
	 */
	@RequiresPermissions("chart:chartTemp:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartTemp chartTemp)
	{
		// easyUIStartPage comes immediately before the one query, and getEasyUIDataTable wraps the
		// list that query returns for the response.
		easyUIStartPage();
        List<ChartTemp> list = chartTempService.selectChartTempList(chartTemp);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出图信息临时列表
	 */
	@RequiresPermissions("chart:chartTemp:export")
	@Log(title = "图信息临时", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(ChartTemp chartTemp)
    {
    	// Export skips easyUIStartPage, so ExcelUtil receives whatever list the service returns
    	// for this filter.
    	List<ChartTemp> list = chartTempService.selectChartTempList(chartTemp);
        ExcelUtil<ChartTemp> util = new ExcelUtil<ChartTemp>(ChartTemp.class);
        return util.exportExcel(list, "chartTemp数据");
    }
	
	/**
	 * 新增图信息临时
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图信息临时
	 */
	@RequiresPermissions("chart:chartTemp:add")
	@Log(title = "图信息临时", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartTemp chartTemp)
	{		
		// The inherited toAjax turns the service's insert result into the reply, and the bound
		// record is not checked first.
		return toAjax(chartTempService.insertChartTemp(chartTemp));
	}

	/**
	 * 修改图信息临时
	 */
	@RequiresPermissions("chart:chartTemp:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is the last URL path segment, and the loaded ChartTemp is stored in the model as
		// chartTemp for the edit view.
		ChartTemp chartTemp = chartTempService.selectChartTempById(rid);
		mmap.put("chartTemp", chartTemp);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图信息临时
	 */
	@RequiresPermissions("chart:chartTemp:edit")
	@Log(title = "图信息临时", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartTemp chartTemp)
	{		
		return toAjax(chartTempService.updateChartTemp(chartTemp));
	}
	
	
	/**
	 * 删除图信息临时
	 */
	@RequiresPermissions("chart:chartTemp:remove")
	@Log(title = "图信息临时", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string is forwarded as is to deleteChartTempByIds.
		return toAjax(chartTempService.deleteChartTempByIds(ids));
	}
}
