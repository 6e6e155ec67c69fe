/*
 * Exposes list, export, add, edit and delete actions for NewspaperOtherTitle records at
 * /newspaper/newspaperOtherTitle, with Shiro permission codes guarding most of the actions. Page
 * requests return view names formed from prefix plus a fixed suffix. Data requests bind the
 * request into a NewspaperOtherTitle and pass it to INewspaperOtherTitleService, whose results
 * become either an EasyUI table, an Excel export or an AjaxResult. The write and export actions
 * are also recorded through the Log annotation with their business type.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperOtherTitle;
import com.gardanex.newspaper.service.INewspaperOtherTitleService;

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
 * 报纸其他标题信息Controller
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperOtherTitle")
public class NewspaperOtherTitleController extends BaseController
{
    /**
     * Joined with "/newspaperOtherTitle", "/add" or "/edit" to form view names, for example
     * "newspaper/newspaperOtherTitle/add".
     */
    private String prefix = "newspaper/newspaperOtherTitle";
	
	/**
	 * Spring injects this service; every handler that touches data delegates to it.
	 */
	@Autowired
	private INewspaperOtherTitleService newspaperOtherTitleService;
	
	/**
	 * Requires the view permission; returns the main list page name.
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:view")
	@GetMapping()
	public String newspaperOtherTitle()
	{
	    return prefix + "/newspaperOtherTitle";
	}
	
	/**
	 * 查询报纸其他标题信息列表
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperOtherTitle newspaperOtherTitle)
	{
		// Invoked before the select so it comes ahead of the query; getEasyUIDataTable then packs
		// the list into the reply the EasyUI grid reads.
		easyUIStartPage();
		List<NewspaperOtherTitle> list = newspaperOtherTitleService.selectNewspaperOtherTitleList(newspaperOtherTitle);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸其他标题信息列表
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:export")
	@Log(title = "报纸其他标题信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperOtherTitle newspaperOtherTitle)
    {
    	// Reuses the list query with the same bound filter, but this handler never calls
    	// easyUIStartPage, unlike list(); the result is handed to an ExcelUtil typed on
    	// NewspaperOtherTitle with the label "newspaperOtherTitle数据".
    	List<NewspaperOtherTitle> list = newspaperOtherTitleService.selectNewspaperOtherTitleList(newspaperOtherTitle);
        ExcelUtil<NewspaperOtherTitle> util = new ExcelUtil<NewspaperOtherTitle>(NewspaperOtherTitle.class);
        return util.exportExcel(list, "newspaperOtherTitle数据");
    }
	
	/**
	 * 新增报纸其他标题信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only names the empty add form; the permission check for saving sits on addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸其他标题信息
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:add")
	@Log(title = "报纸其他标题信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperOtherTitle newspaperOtherTitle)
	{		
		// toAjax from BaseController turns the service's insert result into the JSON reply.
		return toAjax(newspaperOtherTitleService.insertNewspaperOtherTitle(newspaperOtherTitle));
	}

	/**
	 * 修改报纸其他标题信息
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The path value rid is used as the lookup key, and the found record, or whatever the
		// service returns, is placed in the model as "newspaperOtherTitle".
		NewspaperOtherTitle newspaperOtherTitle = newspaperOtherTitleService.selectNewspaperOtherTitleById(rid);
		mmap.put("newspaperOtherTitle", newspaperOtherTitle);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸其他标题信息
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:edit")
	@Log(title = "报纸其他标题信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperOtherTitle newspaperOtherTitle)
	{		
		// Guarded by the same edit permission as the form page; request fields are bound by name
		// into the object sent to the update.
		return toAjax(newspaperOtherTitleService.updateNewspaperOtherTitle(newspaperOtherTitle));
	}
	
	/**
	 * 删除报纸其他标题信息
	 */
	@RequiresPermissions("newspaper:newspaperOtherTitle:remove")
	@Log(title = "报纸其他标题信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids parameter reaches the service exactly as posted; no parsing happens in this
		// controller.
		return toAjax(newspaperOtherTitleService.deleteNewspaperOtherTitleByIds(ids));
	}
	
}
