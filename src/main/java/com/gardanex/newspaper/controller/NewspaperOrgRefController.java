/*
 * Serves the admin pages and AJAX endpoints for NewspaperOrgRef records under
 * /newspaper/newspaperOrgRef, and Shiro permission codes gate most of the actions. GET handlers
 * return view names built from prefix. POST handlers bind request fields into a NewspaperOrgRef
 * and delegate to INewspaperOrgRefService. Listing, export, insert, update and delete all go
 * through that one service, and the four write or export actions are recorded through the Log
 * annotation with their business type.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperOrgRef;
import com.gardanex.newspaper.service.INewspaperOrgRefService;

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
 * 报纸人物信息来源Controller
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperOrgRef")
public class NewspaperOrgRefController extends BaseController
{
    /**
     * Base for every view name here: appending "/edit" gives "newspaper/newspaperOrgRef/edit", the
     * view that edit() returns.
     */
    private String prefix = "newspaper/newspaperOrgRef";
	
	/**
	 * Injected by Spring; every data operation in this controller goes through this service.
	 */
	@Autowired
	private INewspaperOrgRefService newspaperOrgRefService;
	
	/**
	 * Shiro checks the view permission before the method runs; the method itself only names the
	 * list page.
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:view")
	@GetMapping()
	public String newspaperOrgRef()
	{
	    return prefix + "/newspaperOrgRef";
	}
	
	/**
	 * 查询报纸人物信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperOrgRef newspaperOrgRef)
	{
		// Called first, ahead of the service query; the list that comes back is then wrapped by
		// getEasyUIDataTable for the EasyUI grid.
		easyUIStartPage();
		List<NewspaperOrgRef> list = newspaperOrgRefService.selectNewspaperOrgRefList(newspaperOrgRef);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸人物信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:export")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperOrgRef newspaperOrgRef)
    {
    	// Runs the same filtered query as list(), bound from the posted fields, but without the
    	// easyUIStartPage call made there; ExcelUtil is built from the NewspaperOrgRef class and
    	// given the label "newspaperOrgRef数据".
    	List<NewspaperOrgRef> list = newspaperOrgRefService.selectNewspaperOrgRefList(newspaperOrgRef);
        ExcelUtil<NewspaperOrgRef> util = new ExcelUtil<NewspaperOrgRef>(NewspaperOrgRef.class);
        return util.exportExcel(list, "newspaperOrgRef数据");
    }
	
	/**
	 * 新增报纸人物信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only names the blank form view; saving goes through addSave, which carries the add
	    // permission.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:add")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperOrgRef newspaperOrgRef)
	{		
		// The service's insert result is turned into the AJAX reply by toAjax from BaseController.
		return toAjax(newspaperOrgRefService.insertNewspaperOrgRef(newspaperOrgRef));
	}

	/**
	 * 修改报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes from the URL path, and whatever the service returns for it is put in the model
		// under "newspaperOrgRef" before the edit view is named.
		NewspaperOrgRef newspaperOrgRef = newspaperOrgRefService.selectNewspaperOrgRefByRid(rid);
		mmap.put("newspaperOrgRef", newspaperOrgRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:edit")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperOrgRef newspaperOrgRef)
	{		
		// Uses the same edit permission as the GET form above; Spring binds the posted fields by
		// name into the object handed to the update.
		return toAjax(newspaperOrgRefService.updateNewspaperOrgRef(newspaperOrgRef));
	}
	
	/**
	 * 删除报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperOrgRef:remove")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is passed to the service as the raw request string; this controller does no
		// splitting or checking of it.
		return toAjax(newspaperOrgRefService.deleteNewspaperOrgRefByRids(ids));
	}
	
}
