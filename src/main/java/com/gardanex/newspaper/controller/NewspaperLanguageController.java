/*
 * Provides the newspaper language admin screens and their JSON endpoints: the main page, a paged
 * EasyUI list, an Excel export, add and edit forms with their POST saves, and a bulk remove. Every
 * read and write is delegated to INewspaperLanguageService, using a NewspaperLanguage bound from
 * request fields. GET views resolve to templates under prefix, while POST handlers marked
 * @ResponseBody return AjaxResult or table data as JSON.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperLanguage;
import com.gardanex.newspaper.service.INewspaperLanguageService;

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
 * 报纸语种信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperLanguage")
public class NewspaperLanguageController extends BaseController
{
    /**
     * Template directory shared by the three view handlers; change it only together with the
     * template folder.
     */
    private String prefix = "newspaper/newspaperLanguage";
	
	@Autowired
	private INewspaperLanguageService newspaperLanguageService;

	/**
	 * Opening the page needs the view permission, while loading its rows needs the separate list
	 * permission checked on /list.
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:view")
	@GetMapping()
	public String newspaperLanguage()
	{
	    return prefix + "/newspaperLanguage";
	}
	

	/**
	 * easyui查询报纸语种信息列表
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperLanguage newspaperLanguage)
	{
		easyUIStartPage();
        List<NewspaperLanguage> list = newspaperLanguageService.selectNewspaperLanguageList(newspaperLanguage);
		// The inherited getEasyUIDataTable wraps the list returned by the service into the grid's
		// response type.
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出报纸语种信息列表
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:export")
	@Log(title = "报纸语种信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperLanguage newspaperLanguage)
    {
    	List<NewspaperLanguage> list = newspaperLanguageService.selectNewspaperLanguageList(newspaperLanguage);
        ExcelUtil<NewspaperLanguage> util = new ExcelUtil<NewspaperLanguage>(NewspaperLanguage.class);
        // The Excel utility's AjaxResult is returned as is, so export replies with JSON like the
        // other POST handlers.
        return util.exportExcel(list, "newspaperLanguage数据");
    }
	
	
	/**
	 * 新增报纸语种信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns just the form view; no record is loaded or put in the model for an add.
	    return prefix + "/add";
	}
	

	/**
	 * 新增保存报纸语种信息
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:add")
	@Log(title = "报纸语种信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(NewspaperLanguage newspaperLanguage)
    {		
        return toAjax(newspaperLanguageService.insertNewspaperLanguage(newspaperLanguage));
    }
	

	/**
	 * 修改报纸语种信息
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid from the URL path is the identifier passed to the lookup.
		NewspaperLanguage newspaperLanguage = newspaperLanguageService.selectNewspaperLanguageById(rid);
		mmap.put("newspaperLanguage", newspaperLanguage);
	    return prefix + "/edit";
	}
	

	/**
	 * 修改保存报纸语种信息
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:edit")
	@Log(title = "报纸语种信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
    public AjaxResult editSave(NewspaperLanguage newspaperLanguage)
    {		
        // All submitted fields are bound onto one entity, which is handed to the update in a
        // single call.
        return toAjax(newspaperLanguageService.updateNewspaperLanguage(newspaperLanguage));
    }
	
	
	/**
	 * 删除报纸语种信息
	 */
	@RequiresPermissions("newspaper:newspaperLanguage:remove")
	@Log(title = "报纸语种信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
    public AjaxResult remove(String ids)
    {		
        // ids is forwarded as one string, and how it is split is up to the service.
        return toAjax(newspaperLanguageService.deleteNewspaperLanguageByIds(ids));
    }
	
}
