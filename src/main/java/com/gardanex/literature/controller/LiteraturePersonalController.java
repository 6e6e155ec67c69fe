/*
 * Provides the pages and form actions for LiteraturePersonal records under
 * /literature/literaturePersonal, each behind a Shiro permission in the
 * literature:literaturePersonal family. View handlers return template names joined onto prefix,
 * and the @ResponseBody handlers return paged table data, an Excel export or an AjaxResult. The
 * controller keeps no data of its own and sends every lookup and change through
 * ILiteraturePersonalService.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.service.ILiteraturePersonalService;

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
 * 古籍人物信息 信息操作处理
 */
@Controller
@RequestMapping("/literature/literaturePersonal")
public class LiteraturePersonalController extends BaseController
{
    /**
     * Joined with a page name to form each view, e.g. literature/literaturePersonal/add.
     */
    private String prefix = "literature/literaturePersonal";
	
	@Autowired
	private ILiteraturePersonalService literaturePersonalService;
	
	@RequiresPermissions("literature:literaturePersonal:view")
	@GetMapping()
	public String literaturePersonal()
	{
	    return prefix + "/literaturePersonal";
	}
	
	/**
	 * 查询古籍人物信息列表
	 */
	@RequiresPermissions("literature:literaturePersonal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePersonal literaturePersonal)
	{
		// Called before the query; its outcome and the result list both reach getEasyUIDataTable,
		// in that order.
		easyUIStartPage();
		// Request parameters fill the matching fields of literaturePersonal, which is then used as
		// the query filter.
		List<LiteraturePersonal> list = literaturePersonalService.selectLiteraturePersonalList(literaturePersonal);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出古籍人物信息列表
	 */
	@RequiresPermissions("literature:literaturePersonal:export")
	@Log(title = "古籍人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePersonal literaturePersonal)
	{
		// Same filtered query as list, with no easyUIStartPage call before it.
		List<LiteraturePersonal> list = literaturePersonalService.selectLiteraturePersonalList(literaturePersonal);
		ExcelUtil<LiteraturePersonal> util = new ExcelUtil<LiteraturePersonal>(LiteraturePersonal.class);
		// The rows and the label "literaturePersonal数据" go to exportExcel, and its AjaxResult is
		// returned directly.
		return util.exportExcel(list, "literaturePersonal数据");
	}
	
	/**
	 * 新增古籍人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns the blank add page; the form is saved by the POST handler addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍人物信息
	 */
	@RequiresPermissions("literature:literaturePersonal:add")
	@Log(title = "古籍人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePersonal literaturePersonal)
	{		
		// The form-bound object is passed to the insert, and toAjax builds the reply from its
		// result.
		return toAjax(literaturePersonalService.insertLiteraturePersonal(literaturePersonal));
	}

	/**
	 * 修改古籍人物信息
	 */
	@RequiresPermissions("literature:literaturePersonal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Although the path variable is named rid, the lookup here goes through
		// selectLiteraturePersonalById.
		LiteraturePersonal literaturePersonal = literaturePersonalService.selectLiteraturePersonalById(rid);
		mmap.put("literaturePersonal", literaturePersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍人物信息
	 */
	@RequiresPermissions("literature:literaturePersonal:edit")
	@Log(title = "古籍人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePersonal literaturePersonal)
	{
		// Changed fields from the edit form are bound onto a new LiteraturePersonal and sent to
		// the update.
		return toAjax(literaturePersonalService.updateLiteraturePersonal(literaturePersonal));
	}
	
	/**
	 * 删除古籍人物信息
	 */
	@RequiresPermissions("literature:literaturePersonal:remove")
	@Log(title = "古籍人物信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids parameter is one String and is passed to deleteLiteraturePersonalByIds without
		// being split here.
		return toAjax(literaturePersonalService.deleteLiteraturePersonalByIds(ids));
	}
	
}
