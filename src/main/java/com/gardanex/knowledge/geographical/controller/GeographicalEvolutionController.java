/*
 * Offers the pages and JSON endpoints for maintaining GeographicalEvolution records, relying on
 * IGeographicalEvolutionService for every read and write. A GeographicalEvolution bound from
 * request parameters filters the list and export queries and carries the fields for add and edit
 * saves. List returns rows in an EasyUI table wrapper, while export runs the same query and writes
 * the rows to Excel. Page handlers return view names built from prefix, and JSON handlers return
 * AjaxResult. Shiro permissions follow geographical:geographicalEvolution:<action> on every
 * handler but GET add.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;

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
 * 地理名称沿革  信息操作处理
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalEvolution")
public class GeographicalEvolutionController extends BaseController
{
    /**
     * The class mapping without its leading slash, reused as the base of each view name, as in
     * knowledge/geographical/geographicalEvolution/edit.
     */
    private String prefix = "knowledge/geographical/geographicalEvolution";
	
	/**
	 * Injected by Spring, and it is the single path to the data for this controller.
	 */
	@Autowired
	private IGeographicalEvolutionService geographicalEvolutionService;
	
	/**
	 * 跳转到geographicalEvolution首页面
	 */
    @RequiresPermissions("geographical:geographicalEvolution:view")
	@GetMapping
    public String geographicalEvolution()
    {
        return prefix + "/geographicalEvolution";
	}
	
	/**
	 * 查询地理名称沿革 列表
	 */
	@RequiresPermissions("geographical:geographicalEvolution:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(GeographicalEvolution geographicalEvolution)
	{
		// Must come ahead of the service query, whose result getEasyUIDataTable then wraps. Export
		// runs that query without it.
		easyUIStartPage();
		List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出地理名称沿革 列表
	 */
	@RequiresPermissions("geographical:geographicalEvolution:export")
	@Log(title = "地理名称沿革", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(GeographicalEvolution geographicalEvolution)
    {
    	// The same service call and bound filter as list, but with no preceding easyUIStartPage
    	// call.
    	List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
        ExcelUtil<GeographicalEvolution> util = new ExcelUtil<GeographicalEvolution>(GeographicalEvolution.class);
        return util.exportExcel(list, "geographicalEvolution数据");
    }
	
	
	/**
	 * 新增地理名称沿革 
	 */
	@GetMapping("/add")
	public String add()
	{
	    // GET renders the blank form without a permission annotation. Submitting the form posts to
	    // /add and reaches addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存地理名称沿革 
	 */
	@RequiresPermissions("geographical:geographicalEvolution:add")
	@Log(title = "地理名称沿革", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(GeographicalEvolution geographicalEvolution)
	{		
		// Posted fields bind by name onto the new record, and toAjax builds the JSON reply from
		// the service's return value.
		return toAjax(geographicalEvolutionService.insertGeographicalEvolution(geographicalEvolution));
	}
	
	/**
	 * 修改地理名称沿革 
	 */
	@RequiresPermissions("geographical:geographicalEvolution:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment is used unchanged as the String key for this lookup.
		GeographicalEvolution geographicalEvolution = geographicalEvolutionService.selectGeographicalEvolutionById(rid);
		// Exposed to the edit view as geographicalEvolution, the name that page must use to read
		// the record.
		mmap.put("geographicalEvolution", geographicalEvolution);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存地理名称沿革 
	 */
	@RequiresPermissions("geographical:geographicalEvolution:edit")
	@Log(title = "地理名称沿革", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(GeographicalEvolution geographicalEvolution)
	{		
		return toAjax(geographicalEvolutionService.updateGeographicalEvolution(geographicalEvolution));
	}
	
	/**
	 * 删除地理名称沿革 
	 */
	@RequiresPermissions("geographical:geographicalEvolution:remove")
	@Log(title = "地理名称沿革", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids parameter reaches the service exactly as sent, as one string.
		return toAjax(geographicalEvolutionService.deleteGeographicalEvolutionByIds(ids));
	}
	
}
