/*
 * Serves the chart content admin pages plus a lookup of content by source id and identifier. The
 * lookup fills a ChartContent probe and reuses the same list query that the grid uses. Every other
 * route makes one call to IChartContentService, the grid list is paged through the EasyUI helpers,
 * and the export is not paged. Only the lookup route catches exceptions; it logs them and returns
 * an error message instead of letting them propagate.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 图内容Controller
 */
@Controller
@RequestMapping("/chart/chartContent")
public class ChartContentController extends BaseController
{
    /**
     * Logger used only on the lookup route's failure path.
     */
    public static final Logger log = LoggerFactory.getLogger(ChartContentController.class);
    
    private String prefix = "chart/chartContent";
	
	@Autowired
	private IChartContentService chartContentService;
	
	@RequiresPermissions("chart:chartContent:view")
	@GetMapping()
	public String chartContent()
	{
	    return prefix + "/chartContent";
	}
	
	/**
	 * 查询图内容列表
	 */
	@RequiresPermissions("chart:chartContent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartContent chartContent)
	{
		// easyUIStartPage runs before the query and getEasyUIDataTable after it, so keep the
		// service call between them.
		easyUIStartPage();
		List<ChartContent> list = chartContentService.selectChartContentList(chartContent);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出图内容列表
	 */
	@RequiresPermissions("chart:chartContent:export")
	@Log(title = "图内容", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ChartContent chartContent)
	{
		// No paging step is taken here before the list is given to ExcelUtil.
		List<ChartContent> list = chartContentService.selectChartContentList(chartContent);
		ExcelUtil<ChartContent> util = new ExcelUtil<ChartContent>(ChartContent.class);
		return util.exportExcel(list, "chartContent数据");
	}
	
    /**
     * 根据来源ID和图标识获取图内容
     */
	@PostMapping("/selectChartContentBySourceIdAndIdentifier")
	@ResponseBody
	public AjaxResult selectChartContentBySourceIdAndIdentifier(String sourceId, String identifier)
	{
	    try
	    {
            // The probe carries sourceId and identifier from the request, plus a fixed delFlag of
            // "0", as the criteria passed to selectChartContentList.
            ChartContent chartContent = new ChartContent();
            chartContent.setSourceId(sourceId);
            chartContent.setIdentifier(identifier);
            chartContent.setDelFlag("0");
            List<ChartContent> list = chartContentService.selectChartContentList(chartContent);
            // The lookup makes no paging call, so whatever list the service returns is sent back
            // inside the success result.
            return success(list);
        }
        catch (Exception e)
        {
            // Any failure is logged with its stack trace and mapped to a fixed error message, so
            // the response never carries the exception text.
            log.error("获取图表内容信息失败！", e);
            return error("获取图表内容信息失败！");
        }
	}
	
	/**
	 * 新增图内容
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图内容
	 */
	@RequiresPermissions("chart:chartContent:add")
	@Log(title = "图内容", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartContent chartContent)
	{		
		return toAjax(chartContentService.insertChartContent(chartContent));
	}

	/**
	 * 修改图内容
	 */
	@RequiresPermissions("chart:chartContent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The service result for rid is put into the model as chartContent as returned, null
		// included.
		ChartContent chartContent = chartContentService.selectChartContentById(rid);
		mmap.put("chartContent", chartContent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图内容
	 */
	@RequiresPermissions("chart:chartContent:edit")
	@Log(title = "图内容", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartContent chartContent)
	{		
		return toAjax(chartContentService.updateChartContent(chartContent));
	}
	
	/**
	 * 删除图内容
	 */
	@RequiresPermissions("chart:chartContent:remove")
	@Log(title = "图内容", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is handed to the service as one String, and how it is split is left to the service.
		return toAjax(chartContentService.deleteChartContentByIds(ids));
	}
	
}
