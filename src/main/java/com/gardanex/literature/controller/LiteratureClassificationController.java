/*
 * Handles the list, export, add, edit and remove requests for literature classification numbers.
 * Page handlers return template names under prefix, and data handlers bind request parameters into
 * a LiteratureClassification that they pass to ILiteratureClassificationService. The results are
 * wrapped as EasyUI table data, an Excel export or an AjaxResult. Each write handler is guarded by
 * a literature:literatureClassification permission and recorded through @Log with its business
 * type.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureClassification;
import com.gardanex.literature.service.ILiteratureClassificationService;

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
 * 古籍分类号Controller
 */
@Controller
@RequestMapping("/literature/literatureClassification")
public class LiteratureClassificationController extends BaseController{

	/**
	 * Template path base; edit, for example, resolves to
	 * "literature/literatureClassification/edit".
	 */
	private String prefix = "literature/literatureClassification";
	
	@Autowired
	private ILiteratureClassificationService literatureClassificationService;
	
	@RequiresPermissions("literature:literatureClassification:view")
	@GetMapping()
	public String literatureClassification() {
		return prefix + "/literatureClassification";
	}
	
	/**
	 * 查询古籍分类号列表
	 */
	@RequiresPermissions("literature:literatureClassification:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteratureClassification literatureClassification)
	{
	    // Must run before the list query so that paging taken from the request applies to that
	    // query.
	    easyUIStartPage();
	    // Any fields bound from the request act as filters; an empty object means no filtering
	    // here.
	    List<LiteratureClassification> list = literatureClassificationService.selectLiteratureClassificationList(literatureClassification);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出古籍分类号列表
	 */
	@RequiresPermissions("literature:literatureClassification:export")
	@Log(title = "古籍分类号", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteratureClassification literatureClassification)
	{
    	// No paging call precedes this query, so the export is built from the full filtered list.
    	List<LiteratureClassification> list = literatureClassificationService.selectLiteratureClassificationList(literatureClassification);
        // The Excel columns come from the LiteratureClassification class.
        ExcelUtil<LiteratureClassification> util = new ExcelUtil<LiteratureClassification>(LiteratureClassification.class);
        return util.exportExcel(list, "literatureClassification数据");
    }
	
	/**
	 * 新增古籍分类号
	 */
	@GetMapping("/add")
	public String add() {
	    // Returns the blank add form with no model data.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍分类号
	 */
	
	@RequiresPermissions("literature:literatureClassification:add")
	@Log(title = "古籍分类号", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteratureClassification literatureClassification)
	{
		// toAjax converts the service's return value into the AjaxResult that the form receives.
		return toAjax(literatureClassificationService.insertLiteratureClassification(literatureClassification));
	}

	/**
	 * 修改古籍分类号
	 */
	@RequiresPermissions("literature:literatureClassification:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Loads the row by the path rid and exposes it to the template as
		// "literatureClassification".
		LiteratureClassification literatureClassification = literatureClassificationService.selectLiteratureClassificationById(rid);
		mmap.put("literatureClassification", literatureClassification);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍分类号
	 */
	
	@RequiresPermissions("literature:literatureClassification:edit")
	@Log(title = "古籍分类号", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteratureClassification literatureClassification)
	{
		// The bound object carries both the rid to update and the new field values.
		return toAjax(literatureClassificationService.updateLiteratureClassification(literatureClassification));
	}
	
	/**
	 * 删除古籍分类号
	 */
	
	@RequiresPermissions("literature:literatureClassification:remove")
	@Log(title = "古籍分类号", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// The ids string goes straight to the service for batch deletion.
		return toAjax(literatureClassificationService.deleteLiteratureClassificationByIds(ids));
	}
}
