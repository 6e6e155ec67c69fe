/*
 * Provides the admin pages and AJAX calls for NewspaperPersonal records under
 * /newspaper/newspaperPersonal. View handlers return template names built from prefix. Data
 * handlers bind request fields into a NewspaperPersonal and hand it to INewspaperPersonalService
 * for a paged list, an Excel export, an insert, an update or a delete. Shiro permission codes
 * guard most of the handlers, and the write and export actions are also logged through the Log
 * annotation.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.service.INewspaperPersonalService;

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
 * 报纸人物信息Controller
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperPersonal")
public class NewspaperPersonalController extends BaseController
{
    /**
     * Every returned view name begins with this; for instance edit() returns
     * "newspaper/newspaperPersonal/edit".
     */
    private String prefix = "newspaper/newspaperPersonal";
	
	/**
	 * Injected by Spring; the only path from this controller to stored data.
	 */
	@Autowired
	private INewspaperPersonalService newspaperPersonalService;
	
	/**
	 * Shiro checks the view permission first; the method just names the main page.
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:view")
	@GetMapping()
	public String newspaperPersonal()
	{
	    return prefix + "/newspaperPersonal";
	}
	
	/**
	 * 查询报纸人物信息列表
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperPersonal newspaperPersonal)
	{
		// Comes before the query call; the result list is then converted by getEasyUIDataTable
		// into what the EasyUI table expects.
		easyUIStartPage();
		List<NewspaperPersonal> list = newspaperPersonalService.selectNewspaperPersonalList(newspaperPersonal);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸人物信息列表
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:export")
	@Log(title = "报纸人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperPersonal newspaperPersonal)
    {
    	// Same service query and bound filter as list(), minus the easyUIStartPage step; ExcelUtil
    	// built on NewspaperPersonal receives the list with the label "newspaperPersonal数据".
    	List<NewspaperPersonal> list = newspaperPersonalService.selectNewspaperPersonalList(newspaperPersonal);
        ExcelUtil<NewspaperPersonal> util = new ExcelUtil<NewspaperPersonal>(NewspaperPersonal.class);
        return util.exportExcel(list, "newspaperPersonal数据");
    }
	
	/**
	 * 新增报纸人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns the empty add form; the actual save is addSave, which carries the add
	    // permission.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸人物信息
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:add")
	@Log(title = "报纸人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperPersonal newspaperPersonal)
	{		
		// The service's insert result becomes the JSON reply via toAjax from BaseController.
		return toAjax(newspaperPersonalService.insertNewspaperPersonal(newspaperPersonal));
	}

	/**
	 * 修改报纸人物信息
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid from the URL selects the record, and the service's return value is stored in the
		// model as "newspaperPersonal" for the edit view.
		NewspaperPersonal newspaperPersonal = newspaperPersonalService.selectNewspaperPersonalById(rid);
		mmap.put("newspaperPersonal", newspaperPersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸人物信息
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:edit")
	@Log(title = "报纸人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperPersonal newspaperPersonal)
	{		
		// Same edit permission as the GET form; request fields are bound by name before the update
		// call.
		return toAjax(newspaperPersonalService.updateNewspaperPersonal(newspaperPersonal));
	}
	
	/**
	 * 删除报纸人物信息
	 */
	@RequiresPermissions("newspaper:newspaperPersonal:remove")
	@Log(title = "报纸人物信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is forwarded as the raw posted string; any splitting or checking is left to the
		// service.
		return toAjax(newspaperPersonalService.deleteNewspaperPersonalByIds(ids));
	}
	
}
