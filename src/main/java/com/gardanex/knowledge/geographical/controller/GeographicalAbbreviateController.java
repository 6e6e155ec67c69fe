/*
 * Serves the pages and JSON endpoints for maintaining GeographicalAbbreviate records, passing
 * every request straight to IGeographicalAbbreviateService. List and export run the same filtered
 * query, with the filter fields bound by name from request parameters into a
 * GeographicalAbbreviate. List wraps the rows for an EasyUI table, and export writes them out
 * through ExcelUtil. Editing takes two calls: GET edit/{rid} loads one record into the form page,
 * then POST edit saves it. Every handler except GET add needs the Shiro permission
 * geographical:geographicalAbbreviate:<action>.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.service.IGeographicalAbbreviateService;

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
 * 地名简称 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalAbbreviate")
public class GeographicalAbbreviateController extends BaseController
{
    /**
     * Base of every view name returned here. It equals the request mapping without its leading
     * slash, so GET .../add resolves to the view
     * knowledge/geographical/geographicalAbbreviate/add.
     */
    private String prefix = "knowledge/geographical/geographicalAbbreviate";
	
	@Autowired
	private IGeographicalAbbreviateService geographicalAbbreviateService;
	
	/**
	 * 跳转到geographicalAbbreviate首页面
	 */
    @RequiresPermissions("geographical:geographicalAbbreviate:view")
	@GetMapping
    public String geographicalAbbreviate()
    {
        return prefix + "/geographicalAbbreviate";
	}
	
	/**
	 * 查询地名简称列表
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(GeographicalAbbreviate geographicalAbbreviate)
	{
		// Called before the service query, and the query runs before getEasyUIDataTable wraps its
		// rows. Export runs the same query without this call.
		easyUIStartPage();
		List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出地名简称列表
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:export")
	@Log(title = "地名简称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(GeographicalAbbreviate geographicalAbbreviate)
    {
    	// Uses the same query and filter binding as list, but with no easyUIStartPage call first,
    	// and the whole result goes to ExcelUtil.
    	List<GeographicalAbbreviate> list = geographicalAbbreviateService.selectGeographicalAbbreviateList(geographicalAbbreviate);
        ExcelUtil<GeographicalAbbreviate> util = new ExcelUtil<GeographicalAbbreviate>(GeographicalAbbreviate.class);
        return util.exportExcel(list, "geographicalAbbreviate数据");
    }
	
	
	/**
	 * 新增地名简称
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only renders the empty add form and has no permission annotation of its own. The form's
	    // POST to the same path is handled by addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存地名简称
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:add")
	@Log(title = "地名简称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(GeographicalAbbreviate geographicalAbbreviate)
	{		
		// Form fields are bound by name onto a new record, and toAjax converts the service's
		// result into the JSON reply.
		return toAjax(geographicalAbbreviateService.insertGeographicalAbbreviate(geographicalAbbreviate));
	}
	
	/**
	 * 修改地名简称
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		GeographicalAbbreviate geographicalAbbreviate = geographicalAbbreviateService.selectGeographicalAbbreviateById(rid);
		// The loaded record reaches the edit view under the key geographicalAbbreviate, so the
		// template has to read that same key.
		mmap.put("geographicalAbbreviate", geographicalAbbreviate);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存地名简称
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:edit")
	@Log(title = "地名简称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(GeographicalAbbreviate geographicalAbbreviate)
	{		
		return toAjax(geographicalAbbreviateService.updateGeographicalAbbreviate(geographicalAbbreviate));
	}
	
	/**
	 * 删除地名简称
	 */
	@RequiresPermissions("geographical:geographicalAbbreviate:remove")
	@Log(title = "地名简称", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as one raw request parameter and is passed on unparsed. Any splitting into
		// separate keys is left to the service.
		return toAjax(geographicalAbbreviateService.deleteGeographicalAbbreviateByIds(ids));
	}
	
}
