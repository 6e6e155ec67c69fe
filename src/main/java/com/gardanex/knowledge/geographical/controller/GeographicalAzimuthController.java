/*
 * Provides the pages and JSON endpoints for maintaining GeographicalAzimuth records, with all data
 * access going through IGeographicalAzimuthService. Request parameters are bound by name into a
 * GeographicalAzimuth that serves as the filter for list and export and as the record for add and
 * edit saves. List returns the rows in an EasyUI table wrapper, and export turns the same rows
 * into an Excel file. Page handlers return view names under prefix, and the JSON handlers return
 * AjaxResult bodies. The Shiro permissions follow geographical:geographicalAzimuth:<action>,
 * except on GET add, which has none.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.service.IGeographicalAzimuthService;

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
 * 地理名称参考方位 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalAzimuth")
public class GeographicalAzimuthController extends BaseController
{
    /**
     * The mapping path without its leading slash, joined with a page name to form each view name.
     * For example, edit yields knowledge/geographical/geographicalAzimuth/edit.
     */
    private String prefix = "knowledge/geographical/geographicalAzimuth";
	
	/**
	 * Spring injects this field, and it is the controller's only collaborator for data.
	 */
	@Autowired
	private IGeographicalAzimuthService geographicalAzimuthService;
	
	/**
	 * 跳转到geographicalAzimuth首页面
	 */
    @RequiresPermissions("geographical:geographicalAzimuth:view")
	@GetMapping
    public String geographicalAzimuth()
    {
        return prefix + "/geographicalAzimuth";
	}
	
	/**
	 * 查询地理名称参考方位列表
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(GeographicalAzimuth geographicalAzimuth)
	{
		// Runs before the list query, with nothing else between them, and getEasyUIDataTable then
		// wraps that list.
		easyUIStartPage();
		List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出地理名称参考方位列表
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:export")
	@Log(title = "地理名称参考方位", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(GeographicalAzimuth geographicalAzimuth)
    {
    	// This is the list query again with the same bound filter, but without the easyUIStartPage
    	// call that list makes first.
    	List<GeographicalAzimuth> list = geographicalAzimuthService.selectGeographicalAzimuthList(geographicalAzimuth);
        ExcelUtil<GeographicalAzimuth> util = new ExcelUtil<GeographicalAzimuth>(GeographicalAzimuth.class);
        // The second argument names the export, and exportExcel's AjaxResult is sent back as the
        // response body.
        return util.exportExcel(list, "geographicalAzimuth数据");
    }
	
	
	/**
	 * 新增地理名称参考方位
	 */
	@GetMapping("/add")
	public String add()
	{
	    // GET shows the blank form. The matching POST on /add goes to addSave, which is the one
	    // that checks the add permission.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存地理名称参考方位
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:add")
	@Log(title = "地理名称参考方位", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(GeographicalAzimuth geographicalAzimuth)
	{		
		return toAjax(geographicalAzimuthService.insertGeographicalAzimuth(geographicalAzimuth));
	}
	
	/**
	 * 修改地理名称参考方位
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment goes to the lookup unchanged as a String key.
		GeographicalAzimuth geographicalAzimuth = geographicalAzimuthService.selectGeographicalAzimuthById(rid);
		// Stored under geographicalAzimuth, the name the edit page reads the record by.
		mmap.put("geographicalAzimuth", geographicalAzimuth);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存地理名称参考方位
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:edit")
	@Log(title = "地理名称参考方位", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(GeographicalAzimuth geographicalAzimuth)
	{		
		return toAjax(geographicalAzimuthService.updateGeographicalAzimuth(geographicalAzimuth));
	}
	
	/**
	 * 删除地理名称参考方位
	 */
	@RequiresPermissions("geographical:geographicalAzimuth:remove")
	@Log(title = "地理名称参考方位", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The whole ids string is handed over as received, and toAjax turns the service's result
		// into the JSON reply.
		return toAjax(geographicalAzimuthService.deleteGeographicalAzimuthByIds(ids));
	}
	
}
