/*
 * Handles the pages and endpoints for newspaper classification numbers: a paged list, Excel
 * export, add, edit and delete. Each action delegates to INewspaperClassificationService without
 * extra checks or generated values. Page methods return template names under prefix, and edit also
 * places the loaded record in the ModelMap. The ResponseBody methods return EasyUI grid data or an
 * AjaxResult derived by toAjax from the service's result.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperClassification;
import com.gardanex.newspaper.service.INewspaperClassificationService;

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
 * 报纸分类号 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperClassification")
public class NewspaperClassificationController extends BaseController
{
    /**
     * View base path; e.g. edit returns "newspaper/newspaperClassification/edit".
     */
    private String prefix = "newspaper/newspaperClassification";
	
	@Autowired
	private INewspaperClassificationService newspaperClassificationService;
	
	@RequiresPermissions("newspaper:newspaperClassification:view")
	@GetMapping()
	public String newspaperClassification()
	{
	    return prefix + "/newspaperClassification";
	}
	
	/**
	 * 查询报纸分类号列表
	 */
	@RequiresPermissions("newspaper:newspaperClassification:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperClassification newspaperClassification)
	{
		// Must come before the list query, whose rows getEasyUIDataTable wraps for the grid; the
		// bound bean serves as the filter.
		easyUIStartPage();
		List<NewspaperClassification> list = newspaperClassificationService.selectNewspaperClassificationList(newspaperClassification);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸分类号列表
	 */
	@RequiresPermissions("newspaper:newspaperClassification:export")
	@Log(title = "报纸分类号", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperClassification newspaperClassification)
    {
    	// Export reuses the list filter with no paging call, so every matching record is written
    	// to the sheet.
    	List<NewspaperClassification> list = newspaperClassificationService.selectNewspaperClassificationList(newspaperClassification);
        ExcelUtil<NewspaperClassification> util = new ExcelUtil<NewspaperClassification>(NewspaperClassification.class);
        return util.exportExcel(list, "newspaperClassification数据");
    }
	
	/**
	 * 新增报纸分类号
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns the blank add form with no model data.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸分类号
	 */
	@RequiresPermissions("newspaper:newspaperClassification:add")
	@Log(title = "报纸分类号", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperClassification newspaperClassification)
	{
		// The bean is inserted as bound from the request; no rid is set in this controller.
		return toAjax(newspaperClassificationService.insertNewspaperClassification(newspaperClassification));
	}

	/**
	 * 修改报纸分类号
	 */
	@RequiresPermissions("newspaper:newspaperClassification:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The looked-up record goes into the model under "newspaperClassification", even when no
		// row matched.
		NewspaperClassification newspaperClassification = newspaperClassificationService.selectNewspaperClassificationById(rid);
		mmap.put("newspaperClassification", newspaperClassification);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸分类号
	 */
	@RequiresPermissions("newspaper:newspaperClassification:edit")
	@Log(title = "报纸分类号", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperClassification newspaperClassification)
	{
		// Persists the posted fields and converts the service result to an AjaxResult.
		return toAjax(newspaperClassificationService.updateNewspaperClassification(newspaperClassification));
	}
	
	/**
	 * 删除报纸分类号
	 */
	@RequiresPermissions("newspaper:newspaperClassification:remove")
	@Log(title = "报纸分类号", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// The ids string is forwarded as is, so a single call can delete several classification
		// numbers.
		return toAjax(newspaperClassificationService.deleteNewspaperClassificationByIds(ids));
	}
	
}
