/*
 * Handles list, export, add, edit and remove for OrgPrev records under
 * /knowledge/organization/orgPrev, and resolves views below knowledge/organization/orgPrev. Each
 * handler hands its bound form object or id to IOrgPrevService. It then returns either a template
 * name or, with @ResponseBody, a JSON result. Permission strings use the organization:orgPrev
 * prefix even though the URL path begins with /knowledge. Editing is a two-step pair: the GET
 * loads a record by rid into the model for the edit page, and the POST writes back the submitted
 * fields.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.service.IOrgPrevService;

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
 * 前置结构 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/organization/orgPrev")
public class OrgPrevController extends BaseController
{
    private String prefix = "knowledge/organization/orgPrev";
	
	/**
	 * Injected by Spring; the controller holds no other state, so every handler's result comes
	 * from this service.
	 */
	@Autowired
	private IOrgPrevService orgPrevService;
	
	@RequiresPermissions("organization:orgPrev:view")
	@GetMapping()
	public String orgPrev()
	{
	    return prefix + "/orgPrev";
	}
	
	/**
	 * 查询前置结构列表
	 */
	@RequiresPermissions("organization:orgPrev:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(OrgPrev orgPrev)
	{
		// Paging is set up before the service query, and the result is then wrapped into the
		// EasyUI table response.
		easyUIStartPage();
		List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出前置结构列表
	 */
	@RequiresPermissions("organization:orgPrev:export")
	@Log(title = "前置结构", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(OrgPrev orgPrev)
    {
    	// Runs the same filter query as list but with no paging step, so all matching rows are
    	// handed to exportExcel with the label orgPrev数据.
    	List<OrgPrev> list = orgPrevService.selectOrgPrevList(orgPrev);
    	ExcelUtil<OrgPrev> util = new ExcelUtil<OrgPrev>(OrgPrev.class);
        return util.exportExcel(list, "orgPrev数据");
    }
	
	/**
	 * 新增前置结构
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存前置结构
	 */
	@RequiresPermissions("organization:orgPrev:add")
	@Log(title = "前置结构", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(OrgPrev orgPrev)
	{		
		return toAjax(orgPrevService.insertOrgPrev(orgPrev));
	}

	/**
	 * 修改前置结构
	 */
	@RequiresPermissions("organization:orgPrev:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment is passed to selectOrgPrevById, and the returned object is stored
		// in the model under the key orgPrev.
		OrgPrev orgPrev = orgPrevService.selectOrgPrevById(rid);
		mmap.put("orgPrev", orgPrev);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存前置结构
	 */
	@RequiresPermissions("organization:orgPrev:edit")
	@Log(title = "前置结构", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(OrgPrev orgPrev)
	{		
		return toAjax(orgPrevService.updateOrgPrev(orgPrev));
	}
	
	/**
	 * 删除前置结构
	 */
	@RequiresPermissions("organization:orgPrev:remove")
	@Log(title = "前置结构", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as one raw string and is passed through unchanged; any splitting into single
		// ids happens inside the service.
		return toAjax(orgPrevService.deleteOrgPrevByIds(ids));
	}
	
}
