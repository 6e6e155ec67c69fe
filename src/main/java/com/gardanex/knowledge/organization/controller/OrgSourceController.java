/*
 * Provides list, export, add, edit and remove for OrgSource records at
 * /knowledge/organization/orgSource, backed entirely by IOrgSourceService. Page requests return
 * template names under prefix. AJAX requests return either an EasyUI table, an export result, or
 * an AjaxResult from toAjax. Each handler except the blank add form requires an
 * organization:orgSource permission, and the export and data-changing calls carry @Log entries
 * titled 机构来源信息. The edit page is first filled by GET /edit/{rid} and then submitted to POST
 * /edit.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.service.IOrgSourceService;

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
 * 机构来源信息 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/organization/orgSource")
public class OrgSourceController extends BaseController
{
    /**
     * Template root; for example, the list page resolves to
     * knowledge/organization/orgSource/orgSource and the edit page to
     * knowledge/organization/orgSource/edit.
     */
    private String prefix = "knowledge/organization/orgSource";
	
	@Autowired
	private IOrgSourceService orgSourceService;
	
	@RequiresPermissions("organization:orgSource:view")
	@GetMapping()
	public String orgSource()
	{
	    return prefix + "/orgSource";
	}
	
	/**
	 * 查询机构来源信息列表
	 */
	@RequiresPermissions("organization:orgSource:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(OrgSource orgSource)
	{
		// Paging is started before the query, and getEasyUIDataTable then packages the list for
		// the table.
		easyUIStartPage();
		List<OrgSource> list = orgSourceService.selectOrgSourceList(orgSource);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出机构来源信息列表
	 */
	@RequiresPermissions("organization:orgSource:export")
	@Log(title = "机构来源信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(OrgSource orgSource)
    {
    	// No paging call precedes this query, so every row matching the filter goes to exportExcel
    	// under the label orgSource数据.
    	List<OrgSource> list = orgSourceService.selectOrgSourceList(orgSource);
    	ExcelUtil<OrgSource> util = new ExcelUtil<OrgSource>(OrgSource.class);
        return util.exportExcel(list, "orgSource数据");
    }
	
	/**
	 * 新增机构来源信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存机构来源信息
	 */
	@RequiresPermissions("organization:orgSource:add")
	@Log(title = "机构来源信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(OrgSource orgSource)
	{		
		return toAjax(orgSourceService.insertOrgSource(orgSource));
	}

	/**
	 * 修改机构来源信息
	 */
	@RequiresPermissions("organization:orgSource:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes from the URL path and is looked up with selectOrgSourceById; the result is
		// placed in the model under the key orgSource.
		OrgSource orgSource = orgSourceService.selectOrgSourceById(rid);
		mmap.put("orgSource", orgSource);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存机构来源信息
	 */
	@RequiresPermissions("organization:orgSource:edit")
	@Log(title = "机构来源信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(OrgSource orgSource)
	{		
		return toAjax(orgSourceService.updateOrgSource(orgSource));
	}
	
	/**
	 * 删除机构来源信息
	 */
	@RequiresPermissions("organization:orgSource:remove")
	@Log(title = "机构来源信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is one request string passed as is; the service handles splitting and removal.
		return toAjax(orgSourceService.deleteOrgSourceByIds(ids));
	}
	
}
