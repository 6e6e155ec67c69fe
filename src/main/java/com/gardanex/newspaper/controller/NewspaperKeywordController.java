/*
 * Handles the admin pages and JSON endpoints for newspaper keyword records, following the same
 * pattern as the other controllers in this package. Data flows from bound request parameters into
 * a NewspaperKeyword, through INewspaperKeywordService, and back either as a view name with model
 * data or as JSON. Editing takes two requests: a GET that loads the record by rid into the model,
 * then a POST that saves the submitted fields.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperKeyword;
import com.gardanex.newspaper.service.INewspaperKeywordService;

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
 * 报纸关键词 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperKeyword")
public class NewspaperKeywordController extends BaseController
{
    private String prefix = "newspaper/newspaperKeyword";
	
	/**
	 * Injected by Spring; every handler that touches data, export included, goes through this one
	 * service.
	 */
	@Autowired
	private INewspaperKeywordService newspaperKeywordService;

	@RequiresPermissions("newspaper:newspaperKeyword:view")
	@GetMapping()
	public String newspaperKeyword()
	{
	    return prefix + "/newspaperKeyword";
	}
	

	/**
	 * easyui查询报纸关键词列表
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperKeyword newspaperKeyword)
	{
		// Kept directly ahead of the list query; export runs the identical query without this
		// call.
		easyUIStartPage();
        List<NewspaperKeyword> list = newspaperKeywordService.selectNewspaperKeywordList(newspaperKeyword);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出报纸关键词列表
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:export")
	@Log(title = "报纸关键词", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperKeyword newspaperKeyword)
    {
    	List<NewspaperKeyword> list = newspaperKeywordService.selectNewspaperKeywordList(newspaperKeyword);
        // The utility is typed to the entity and constructed with its class, and a new one is made
        // on each export request.
        ExcelUtil<NewspaperKeyword> util = new ExcelUtil<NewspaperKeyword>(NewspaperKeyword.class);
        return util.exportExcel(list, "newspaperKeyword数据");
    }
	
	
	/**
	 * 新增报纸关键词
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	

	/**
	 * 新增保存报纸关键词
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:add")
	@Log(title = "报纸关键词", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(NewspaperKeyword newspaperKeyword)
    {		
        // Whatever fields the form posted are bound onto the entity and inserted through the
        // service; toAjax turns the service's return value into the reply.
        return toAjax(newspaperKeywordService.insertNewspaperKeyword(newspaperKeyword));
    }
	

	/**
	 * 修改报纸关键词
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The identifier from the URL path drives the lookup, and the loaded record reaches the
		// edit view only through the model.
		NewspaperKeyword newspaperKeyword = newspaperKeywordService.selectNewspaperKeywordById(rid);
		mmap.put("newspaperKeyword", newspaperKeyword);
	    return prefix + "/edit";
	}
	

	/**
	 * 修改保存报纸关键词
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:edit")
	@Log(title = "报纸关键词", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
    public AjaxResult editSave(NewspaperKeyword newspaperKeyword)
    {		
        return toAjax(newspaperKeywordService.updateNewspaperKeyword(newspaperKeyword));
    }
	
	
	/**
	 * 删除报纸关键词
	 */
	@RequiresPermissions("newspaper:newspaperKeyword:remove")
	@Log(title = "报纸关键词", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
    public AjaxResult remove(String ids)
    {		
        // Deletion receives the raw ids string from the request, and this handler neither splits
        // nor checks it.
        return toAjax(newspaperKeywordService.deleteNewspaperKeywordByIds(ids));
    }
	
}
