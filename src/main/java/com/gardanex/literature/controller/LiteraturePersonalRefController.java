/*
 * Exposes list, export, add, edit and remove endpoints for LiteraturePersonalRef records under
 * /literature/literaturePersonalRef. Each endpoint first checks a Shiro permission named
 * literature:literaturePersonalRef plus the action. Page endpoints resolve to templates below
 * prefix, and the @ResponseBody endpoints return table data, an export result or an AjaxResult.
 * The injected ILiteraturePersonalRefService performs all queries and writes, so this class holds
 * only prefix and that reference.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePersonalRef;
import com.gardanex.literature.service.ILiteraturePersonalRefService;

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
 * 古籍人物信息来源 信息操作处理
 */
@Controller
@RequestMapping("/literature/literaturePersonalRef")
public class LiteraturePersonalRefController extends BaseController
{
    /**
     * Template path root; the edit handler resolves to literature/literaturePersonalRef/edit.
     */
    private String prefix = "literature/literaturePersonalRef";
	
	@Autowired
	private ILiteraturePersonalRefService literaturePersonalRefService;
	
	@RequiresPermissions("literature:literaturePersonalRef:view")
	@GetMapping()
	public String literaturePersonalRef()
	{
	    return prefix + "/literaturePersonalRef";
	}
	
	/**
	 * 查询古籍人物信息来源列表
	 */
	@RequiresPermissions("literature:literaturePersonalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePersonalRef literaturePersonalRef)
	{
		// Comes before the query, and the list it produces is then passed to getEasyUIDataTable;
		// export performs no such call.
		easyUIStartPage();
		// The posted search fields are bound by Spring onto literaturePersonalRef, which acts as
		// the filter.
		List<LiteraturePersonalRef> list = literaturePersonalRefService.selectLiteraturePersonalRefList(literaturePersonalRef);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出古籍人物信息来源列表
	 */
	@RequiresPermissions("literature:literaturePersonalRef:export")
	@Log(title = "古籍人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePersonalRef literaturePersonalRef)
	{
		// Runs the identical filtered query that list uses.
		List<LiteraturePersonalRef> list = literaturePersonalRefService.selectLiteraturePersonalRefList(literaturePersonalRef);
		ExcelUtil<LiteraturePersonalRef> util = new ExcelUtil<LiteraturePersonalRef>(LiteraturePersonalRef.class);
		// The label "literaturePersonalRef数据" is passed to exportExcel with the rows.
		return util.exportExcel(list, "literaturePersonalRef数据");
	}
	
	/**
	 * 新增古籍人物信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only opens the add form; saving is handled by the POST mapping on the same path.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍人物信息来源
	 */
	@RequiresPermissions("literature:literaturePersonalRef:add")
	@Log(title = "古籍人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePersonalRef literaturePersonalRef)
	{		
		// The submitted object is inserted as bound, and toAjax converts the result into the
		// response.
		return toAjax(literaturePersonalRefService.insertLiteraturePersonalRef(literaturePersonalRef));
	}

	/**
	 * 修改古籍人物信息来源
	 */
	@RequiresPermissions("literature:literaturePersonalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is read from the last path segment, e.g. /edit/7 passes "7" to the lookup.
		LiteraturePersonalRef literaturePersonalRef = literaturePersonalRefService.selectLiteraturePersonalRefByRid(rid);
		mmap.put("literaturePersonalRef", literaturePersonalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍人物信息来源
	 */
	@RequiresPermissions("literature:literaturePersonalRef:edit")
	@Log(title = "古籍人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePersonalRef literaturePersonalRef)
	{		
		// The edited fields are bound onto a new LiteraturePersonalRef and handed to the update.
		return toAjax(literaturePersonalRefService.updateLiteraturePersonalRef(literaturePersonalRef));
	}
	
	/**
	 * 删除古籍人物信息来源
	 */
	@RequiresPermissions("literature:literaturePersonalRef:remove")
	@Log(title = "古籍人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// Multiple rids reach the service as one unsplit String.
		return toAjax(literaturePersonalRefService.deleteLiteraturePersonalRefByRids(ids));
	}
	
}
