/*
 * Exposes the pages and JSON endpoints for maintaining GeographicalCoordinate records, each one
 * forwarding to IGeographicalCoordinateService. Request parameters bind by name into a
 * GeographicalCoordinate, which is used as the search filter for list and export and as the saved
 * record for add and edit. List wraps the query result for an EasyUI data grid, and export builds
 * an Excel file from the same query. Editing is a GET of edit/{rid} to fill the form, followed by
 * a POST to edit to save it. Every handler except GET add is guarded by
 * geographical:geographicalCoordinate:<action>.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.service.IGeographicalCoordinateService;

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
 * 地理名称经纬度 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalCoordinate")
public class GeographicalCoordinateController extends BaseController
{
    /**
     * It matches the class mapping minus the leading slash, and every returned view name starts
     * with it, for example knowledge/geographical/geographicalCoordinate/add.
     */
    private String prefix = "knowledge/geographical/geographicalCoordinate";
	
	@Autowired
	private IGeographicalCoordinateService geographicalCoordinateService;
	
	/**
	 * 跳转到geographicalCoordinate首页面
	 */
    @RequiresPermissions("geographical:geographicalCoordinate:view")
	@GetMapping
    public String geographicalCoordinate()
    {
        // A GetMapping with no path means a plain GET on the controller root lands here.
        return prefix + "/geographicalCoordinate";
	}
	
	/**
	 * 查询地理名称经纬度列表
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(GeographicalCoordinate geographicalCoordinate)
	{
		// Invoked just before the service query, and the query result is then wrapped by
		// getEasyUIDataTable. Export repeats the query without this call.
		easyUIStartPage();
		List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出地理名称经纬度列表
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:export")
	@Log(title = "地理名称经纬度", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(GeographicalCoordinate geographicalCoordinate)
    {
    	// Same filter and query as list, but easyUIStartPage is not called first.
    	List<GeographicalCoordinate> list = geographicalCoordinateService.selectGeographicalCoordinateList(geographicalCoordinate);
        ExcelUtil<GeographicalCoordinate> util = new ExcelUtil<GeographicalCoordinate>(GeographicalCoordinate.class);
        // The second argument names the export, and the AjaxResult from exportExcel becomes the
        // response body.
        return util.exportExcel(list, "geographicalCoordinate数据");
    }
	
	
	/**
	 * 新增地理名称经纬度
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only shows the empty form, with no permission check here. The POST on /add is addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存地理名称经纬度
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:add")
	@Log(title = "地理名称经纬度", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(GeographicalCoordinate geographicalCoordinate)
	{		
		// The new record is built from the posted form fields, and toAjax turns the service's
		// result into the reply.
		return toAjax(geographicalCoordinateService.insertGeographicalCoordinate(geographicalCoordinate));
	}
	
	/**
	 * 修改地理名称经纬度
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is read from the last path segment and used as the String key for the lookup.
		GeographicalCoordinate geographicalCoordinate = geographicalCoordinateService.selectGeographicalCoordinateById(rid);
		// The edit template gets the record under the key geographicalCoordinate, so renaming the
		// key breaks that link.
		mmap.put("geographicalCoordinate", geographicalCoordinate);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存地理名称经纬度
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:edit")
	@Log(title = "地理名称经纬度", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(GeographicalCoordinate geographicalCoordinate)
	{		
		return toAjax(geographicalCoordinateService.updateGeographicalCoordinate(geographicalCoordinate));
	}
	
	/**
	 * 删除地理名称经纬度
	 */
	@RequiresPermissions("geographical:geographicalCoordinate:remove")
	@Log(title = "地理名称经纬度", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is passed through as a single unparsed string, and any splitting into several keys
		// is up to the service.
		return toAjax(geographicalCoordinateService.deleteGeographicalCoordinateByIds(ids));
	}
	
}
