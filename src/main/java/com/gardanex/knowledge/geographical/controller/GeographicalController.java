/*
 * Backs the pages and JSON endpoints for maintaining Geographical records, delegating each
 * operation to IGeographicalService. The bound Geographical object acts as the query filter for
 * list and export and as the record to save for add and edit. List pages its rows into an EasyUI
 * table result, and export sends the same query's rows to ExcelUtil. Handlers other than GET add
 * require geographical:geographical:<action> permissions.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;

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
 * 地理名称 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/geographical/geographical")
public class GeographicalController extends BaseController
{
    /**
     * View names are built from this base plus a page name, so the root GET renders
     * knowledge/geographical/geographical/geographical.
     */
    private String prefix = "knowledge/geographical/geographical";
	
	@Autowired
	private IGeographicalService geographicalService;
	
	/**
	 * 跳转到geographical首页面
	 */
    @RequiresPermissions("geographical:geographical:view")
	@GetMapping
    public String geographical()
    {
        return prefix + "/geographical";
	}
	
	/**
	 * 查询地理名称列表
	 */
	@RequiresPermissions("geographical:geographical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Geographical geographical)
	{
		// Comes before the query, whose list getEasyUIDataTable then wraps; export makes the same
		// query without this step.
		easyUIStartPage();
		List<Geographical> list = geographicalService.selectGeographicalList(geographical);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出地理名称列表
	 */
	@RequiresPermissions("geographical:geographical:export")
	@Log(title = "地理名称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(Geographical geographical)
    {
    	// Because there is no easyUIStartPage call here, export does not run the paging step that
    	// list does before the same query.
    	List<Geographical> list = geographicalService.selectGeographicalList(geographical);
        ExcelUtil<Geographical> util = new ExcelUtil<Geographical>(Geographical.class);
        return util.exportExcel(list, "geographical数据");
    }
	
	
	/**
	 * 新增地理名称
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Renders only the add form. Saving goes through the POST handler on the same path.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存地理名称
	 */
	@RequiresPermissions("geographical:geographical:add")
	@Log(title = "地理名称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Geographical geographical)
	{		
		return toAjax(geographicalService.insertGeographical(geographical));
	}
	
	/**
	 * 修改地理名称
	 */
	@RequiresPermissions("geographical:geographical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Loads the record for the rid from the URL, and it is placed in the model under the key
		// geographical for the edit page.
		Geographical geographical = geographicalService.selectGeographicalById(rid);
		mmap.put("geographical", geographical);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存地理名称
	 */
	@RequiresPermissions("geographical:geographical:edit")
	@Log(title = "地理名称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Geographical geographical)
	{		
		// The bound object carries the edited fields, and toAjax maps the update result to the
		// JSON reply.
		return toAjax(geographicalService.updateGeographical(geographical));
	}
	
	/**
	 * 删除地理名称
	 */
	@RequiresPermissions("geographical:geographical:remove")
	@Log(title = "地理名称", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is the raw request parameter, passed on as one string.
		return toAjax(geographicalService.deleteGeographicalByIds(ids));
	}
	
}
