/*
 * Exposes list, export, add, edit and remove for OrgPrevRef records at /organization/orgPrevRef,
 * with views below organization/orgPrevRef. Reads go through selectOrgPrevRefList or
 * selectOrgPrevRefByRid. Writes return the service's result, which toAjax turns into the JSON
 * reply the page receives. Shiro permissions of the form organization:orgPrevRef plus an action
 * name guard every handler except the empty add form. The export and data-changing calls carry
 * @Log annotations titled 前置机构信息来源.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgPrevRef;
import com.gardanex.knowledge.organization.service.IOrgPrevRefService;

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
 * 前置机构信息来源 信息操作处理
 */
@Controller
@RequestMapping("/organization/orgPrevRef")
public class OrgPrevRefController extends BaseController
{
    private String prefix = "organization/orgPrevRef";
	
	/**
	 * Injected by Spring; every handler depends on it, and the controller adds only routing,
	 * permission checks and view selection.
	 */
	@Autowired
	private IOrgPrevRefService orgPrevRefService;
	
	@RequiresPermissions("organization:orgPrevRef:view")
	@GetMapping()
	public String orgPrevRef()
	{
	    return prefix + "/orgPrevRef";
	}
	
	/**
	 * 查询前置机构信息来源列表
	 */
	@RequiresPermissions("organization:orgPrevRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(OrgPrevRef orgPrevRef)
	{
		// Paging starts before the query and the list is wrapped afterwards; the bound OrgPrevRef
		// fields serve as the query filter.
		easyUIStartPage();
		List<OrgPrevRef> list = orgPrevRefService.selectOrgPrevRefList(orgPrevRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出前置机构信息来源列表
	 */
	@RequiresPermissions("organization:orgPrevRef:export")
	@Log(title = "前置机构信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(OrgPrevRef orgPrevRef)
    {
    	// Unlike list, there is no paging call, so the whole filtered result is exported.
    	List<OrgPrevRef> list = orgPrevRefService.selectOrgPrevRefList(orgPrevRef);
    	ExcelUtil<OrgPrevRef> util = new ExcelUtil<OrgPrevRef>(OrgPrevRef.class);
        return util.exportExcel(list, "orgPrevRef数据");
    }
	
	/**
	 * 新增前置机构信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存前置机构信息来源
	 */
	@RequiresPermissions("organization:orgPrevRef:add")
	@Log(title = "前置机构信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(OrgPrevRef orgPrevRef)
	{		
		// The form fields are bound into a new OrgPrevRef and inserted as is, with no checks in
		// this layer.
		return toAjax(orgPrevRefService.insertOrgPrevRef(orgPrevRef));
	}

	/**
	 * 修改前置机构信息来源
	 */
	@RequiresPermissions("organization:orgPrevRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Loads by the rid path segment and exposes the result to the edit view under the key
		// orgPrevRef.
		OrgPrevRef orgPrevRef = orgPrevRefService.selectOrgPrevRefByRid(rid);
		mmap.put("orgPrevRef", orgPrevRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存前置机构信息来源
	 */
	@RequiresPermissions("organization:orgPrevRef:edit")
	@Log(title = "前置机构信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(OrgPrevRef orgPrevRef)
	{		
		return toAjax(orgPrevRefService.updateOrgPrevRef(orgPrevRef));
	}
	
	/**
	 * 删除前置机构信息来源
	 */
	@RequiresPermissions("organization:orgPrevRef:remove")
	@Log(title = "前置机构信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string is forwarded untouched, and the service decides how it is split.
		return toAjax(orgPrevRefService.deleteOrgPrevRefByRids(ids));
	}
	
}
