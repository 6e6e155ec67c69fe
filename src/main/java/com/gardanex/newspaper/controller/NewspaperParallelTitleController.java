/*
 * Handles the management screens and JSON endpoints for NewspaperParallelTitle records mounted at
 * /newspaper/newspaperParallelTitle. GET mappings return view names derived from prefix, and the
 * edit page is preloaded with one record looked up by rid. POST mappings bind request parameters
 * into a NewspaperParallelTitle and call INewspaperParallelTitleService to list, export, insert,
 * update or delete. Shiro permission annotations guard most of the endpoints, and the changing and
 * exporting ones are logged with a BusinessType.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperParallelTitle;
import com.gardanex.newspaper.service.INewspaperParallelTitleService;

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
 * 报纸并列正题名Controller
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperParallelTitle")
public class NewspaperParallelTitleController extends BaseController
{
    /**
     * Shared start of the view names; with "/newspaperParallelTitle" it yields
     * "newspaper/newspaperParallelTitle/newspaperParallelTitle" for the main page.
     */
    private String prefix = "newspaper/newspaperParallelTitle";
	
	/**
	 * Field-injected by Spring; all data access in this class is routed through it.
	 */
	@Autowired
	private INewspaperParallelTitleService newspaperParallelTitleService;
	
	/**
	 * The view permission is enforced by Shiro before this runs; it only returns the page name.
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:view")
	@GetMapping()
	public String newspaperParallelTitle()
	{
	    return prefix + "/newspaperParallelTitle";
	}
	
	/**
	 * 查询报纸并列正题名列表
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperParallelTitle newspaperParallelTitle)
	{
		// Made before the service query, with nothing in between; the returned list is then
		// wrapped by getEasyUIDataTable into the EasyUI grid format.
		easyUIStartPage();
		List<NewspaperParallelTitle> list = newspaperParallelTitleService.selectNewspaperParallelTitleList(newspaperParallelTitle);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸并列正题名列表
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:export")
	@Log(title = "报纸并列正题名", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperParallelTitle newspaperParallelTitle)
    {
    	// Same query and bound filter as list(), but easyUIStartPage is not called first here;
    	// ExcelUtil is created for the NewspaperParallelTitle class and given the label
    	// "newspaperParallelTitle数据".
    	List<NewspaperParallelTitle> list = newspaperParallelTitleService.selectNewspaperParallelTitleList(newspaperParallelTitle);
        ExcelUtil<NewspaperParallelTitle> util = new ExcelUtil<NewspaperParallelTitle>(NewspaperParallelTitle.class);
        return util.exportExcel(list, "newspaperParallelTitle数据");
    }
	
	/**
	 * 新增报纸并列正题名
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns only the blank add view; the stored record is created by addSave under the add
	    // permission.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸并列正题名
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:add")
	@Log(title = "报纸并列正题名", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperParallelTitle newspaperParallelTitle)
	{		
		// toAjax, inherited from BaseController, converts the service's insert result into the
		// AJAX response.
		return toAjax(newspaperParallelTitleService.insertNewspaperParallelTitle(newspaperParallelTitle));
	}

	/**
	 * 修改报纸并列正题名
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is taken from the URL path; the service result for it goes into the model as
		// "newspaperParallelTitle", even if nothing was found.
		NewspaperParallelTitle newspaperParallelTitle = newspaperParallelTitleService.selectNewspaperParallelTitleById(rid);
		mmap.put("newspaperParallelTitle", newspaperParallelTitle);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸并列正题名
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:edit")
	@Log(title = "报纸并列正题名", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperParallelTitle newspaperParallelTitle)
	{		
		// Needs the same edit permission as the edit page; Spring fills the object from posted
		// fields matched by name.
		return toAjax(newspaperParallelTitleService.updateNewspaperParallelTitle(newspaperParallelTitle));
	}
	
	/**
	 * 删除报纸并列正题名
	 */
	@RequiresPermissions("newspaper:newspaperParallelTitle:remove")
	@Log(title = "报纸并列正题名", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The posted ids string is forwarded to the service untouched; this controller does not
		// split or check it.
		return toAjax(newspaperParallelTitleService.deleteNewspaperParallelTitleByIds(ids));
	}
	
}
