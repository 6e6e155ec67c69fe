/*
 * Serves the admin screens and AJAX endpoints for OrgPersonalRef records under
 * /organization/orgPersonalRef, and each handler hands its work straight to
 * IOrgPersonalRefService. GET handlers return a template name built from prefix. POST handlers
 * marked @ResponseBody return JSON: a paged EasyUI table for list, a spreadsheet export result, or
 * an AjaxResult from toAjax for add, edit and remove. Shiro's @RequiresPermissions guards every
 * handler except the blank add form, and @Log tags the export and data-changing calls with a title
 * and business type. Editing takes two calls: GET /edit/{rid} loads the record into the model,
 * then POST /edit saves the submitted form.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgPersonalRef;
import com.gardanex.knowledge.organization.service.IOrgPersonalRefService;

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
 * 机构重要人物信息来源表 信息操作处理
 */
@Controller
@RequestMapping("/organization/orgPersonalRef")
public class OrgPersonalRefController extends BaseController
{
    /**
     * Template root for every view this controller returns; handlers append a page name, so the
     * add form resolves to organization/orgPersonalRef/add.
     */
    private String prefix = "organization/orgPersonalRef";
	
	@Autowired
	private IOrgPersonalRefService orgPersonalRefService;
	
	@RequiresPermissions("organization:orgPersonalRef:view")
	@GetMapping()
	public String orgPersonalRef()
	{
	    return prefix + "/orgPersonalRef";
	}
	
	/**
	 * 查询机构重要人物信息来源表列表
	 */
	@RequiresPermissions("organization:orgPersonalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(OrgPersonalRef orgPersonalRef)
	{
		// Paging is started before the query and the list is wrapped after it, which is the order
		// the base controller's EasyUI helpers are used in; the request's bound fields act as the
		// filter.
		easyUIStartPage();
		List<OrgPersonalRef> list = orgPersonalRefService.selectOrgPersonalRefList(orgPersonalRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出机构重要人物信息来源表列表
	 */
	@RequiresPermissions("organization:orgPersonalRef:export")
	@Log(title = "机构重要人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(OrgPersonalRef orgPersonalRef)
    {
    	// There is no paging call here, so the export covers every row the filter matches rather
    	// than one page of the table.
    	List<OrgPersonalRef> list = orgPersonalRefService.selectOrgPersonalRefList(orgPersonalRef);
    	ExcelUtil<OrgPersonalRef> util = new ExcelUtil<OrgPersonalRef>(OrgPersonalRef.class);
        return util.exportExcel(list, "orgPersonalRef数据");
    }
	
	/**
	 * 新增机构重要人物信息来源表
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存机构重要人物信息来源表
	 */
	@RequiresPermissions("organization:orgPersonalRef:add")
	@Log(title = "机构重要人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(OrgPersonalRef orgPersonalRef)
	{		
		// Spring binds the posted form fields into a new OrgPersonalRef, which is inserted as is;
		// this layer does no validation.
		return toAjax(orgPersonalRefService.insertOrgPersonalRef(orgPersonalRef));
	}

	/**
	 * 修改机构重要人物信息来源表
	 */
	@RequiresPermissions("organization:orgPersonalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment goes unchanged to the service, and the result is stored under the
		// model key orgPersonalRef for the edit view.
		OrgPersonalRef orgPersonalRef = orgPersonalRefService.selectOrgPersonalRefByRid(rid);
		mmap.put("orgPersonalRef", orgPersonalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存机构重要人物信息来源表
	 */
	@RequiresPermissions("organization:orgPersonalRef:edit")
	@Log(title = "机构重要人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(OrgPersonalRef orgPersonalRef)
	{		
		return toAjax(orgPersonalRefService.updateOrgPersonalRef(orgPersonalRef));
	}
	
	/**
	 * 删除机构重要人物信息来源表
	 */
	@RequiresPermissions("organization:orgPersonalRef:remove")
	@Log(title = "机构重要人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as one raw request string and is passed through unchanged; any splitting
		// into single ids happens inside the service.
		return toAjax(orgPersonalRefService.deleteOrgPersonalRefByRids(ids));
	}
	
}
