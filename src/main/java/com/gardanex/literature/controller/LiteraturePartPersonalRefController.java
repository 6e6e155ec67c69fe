/*
 * Handles the list, export, add, edit and remove requests for LiteraturePartPersonalRef records
 * under /literature/literaturePartPersonalRef. Each request first passes a Shiro permission check
 * under literature:ref. Page requests resolve to templates under prefix, while @ResponseBody posts
 * return table data, a spreadsheet export or an AjaxResult. All data access is delegated to
 * ILiteraturePartPersonalRefService.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartPersonalRef;
import com.gardanex.literature.service.ILiteraturePartPersonalRefService;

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
 * 古籍PART人物信息来源 信息操作处理
 */
@Controller
@RequestMapping("/literature/literaturePartPersonalRef")
public class LiteraturePartPersonalRefController extends BaseController
{
    /**
     * Template folder for this controller; ref() gives literature/literaturePartPersonalRef/ref.
     */
    private String prefix = "literature/literaturePartPersonalRef";
	
	@Autowired
	private ILiteraturePartPersonalRefService literaturePartPersonalRefService;
	
	@RequiresPermissions("literature:ref:view")
	@GetMapping()
	public String ref()
	{
	    return prefix + "/ref";
	}
	
	/**
	 * 查询古籍PART人物信息来源列表
	 */
	@RequiresPermissions("literature:ref:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartPersonalRef literaturePartPersonalRef)
	{
		// Called ahead of the query, whose list is then wrapped by getEasyUIDataTable; the export
		// handler skips this call.
		easyUIStartPage();
		// The posted form fields are bound onto literaturePartPersonalRef, which then serves as
		// the search filter.
		List<LiteraturePartPersonalRef> list = literaturePartPersonalRefService.selectLiteraturePartPersonalRefList(literaturePartPersonalRef);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出古籍PART人物信息来源列表
	 */
	@RequiresPermissions("literature:ref:export")
	@Log(title = "古籍PART人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartPersonalRef literaturePartPersonalRef)
	{
		// Uses the same filter binding and service query as list.
		List<LiteraturePartPersonalRef> list = literaturePartPersonalRefService.selectLiteraturePartPersonalRefList(literaturePartPersonalRef);
		ExcelUtil<LiteraturePartPersonalRef> util = new ExcelUtil<LiteraturePartPersonalRef>(LiteraturePartPersonalRef.class);
		// "ref数据" is the label handed to exportExcel along with the rows.
		return util.exportExcel(list, "ref数据");
	}
	
	/**
	 * 新增古籍PART人物信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns the add form only; saving is a separate POST to /add.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍PART人物信息来源
	 */
	@RequiresPermissions("literature:ref:add")
	@Log(title = "古籍PART人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartPersonalRef literaturePartPersonalRef)
	{		
		// The bound record is inserted as posted, and toAjax turns the service result into the
		// reply.
		return toAjax(literaturePartPersonalRefService.insertLiteraturePartPersonalRef(literaturePartPersonalRef));
	}

	/**
	 * 修改古籍PART人物信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record is fetched by the rid path segment, e.g. /edit/42 passes "42", and is placed
		// in the model for the edit view.
		LiteraturePartPersonalRef literaturePartPersonalRef = literaturePartPersonalRefService.selectLiteraturePartPersonalRefByRid(rid);
		mmap.put("literaturePartPersonalRef", literaturePartPersonalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍PART人物信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@Log(title = "古籍PART人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartPersonalRef literaturePartPersonalRef)
	{		
		// A POST to /edit carries the changed fields, which Spring binds onto a fresh
		// LiteraturePartPersonalRef before the update.
		return toAjax(literaturePartPersonalRefService.updateLiteraturePartPersonalRef(literaturePartPersonalRef));
	}
	
	/**
	 * 删除古籍PART人物信息来源
	 */
	@RequiresPermissions("literature:ref:remove")
	@Log(title = "古籍PART人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string is forwarded as is to the service's delete by rids.
		return toAjax(literaturePartPersonalRefService.deleteLiteraturePartPersonalRefByRids(ids));
	}
	
}
