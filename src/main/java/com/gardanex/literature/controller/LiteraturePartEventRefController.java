/*
 * Serves the admin pages and AJAX endpoints for event source records of literature parts. GET
 * handlers return view names built from prefix, and POST handlers marked @ResponseBody return
 * data. Each handler passes its bound LiteraturePartEventRef, rid or ids straight to
 * ILiteraturePartEventRefService. The list and export handlers share one filter query: list pages
 * it between easyUIStartPage and getEasyUIDataTable, while export writes the whole result to
 * Excel. Shiro permission strings guard the handlers, and changes are tagged with @Log and a
 * BusinessType.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartEventRef;
import com.gardanex.literature.service.ILiteraturePartEventRefService;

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
 * 古籍PART事件信息来源Controller
 * 
 */
@Controller
@RequestMapping("/literature/literaturePartEventRef")
public class LiteraturePartEventRefController extends BaseController {

	/**
	 * Folder that every view name here starts with; for example ref() returns
	 * "literature/literaturePartEventRef/ref".
	 */
	private String prefix = "literature/literaturePartEventRef";

	/**
	 * Spring injects the service implementation, and all data access in this controller goes
	 * through it.
	 */
	@Autowired
	private ILiteraturePartEventRefService literaturePartEventRefService;

	/**
	 * 古籍事件信息来源展示
	 */
	@RequiresPermissions("literature:ref:view")
	@GetMapping()
	public String ref() {
		// The literature:ref:* permission strings on this controller are also used by the
		// geographical and org ref controllers, so one grant opens all three.
		return prefix + "/ref";
	}

	/**
	 * 查询古籍事件信息来源列表
	 */
	@RequiresPermissions("literature:ref:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartEventRef literaturePartEventRef) {

		// Runs before the service query so that the paging it sets up covers that query. The
		// filter fields come from request parameters bound onto the entity.
		easyUIStartPage();
		List<LiteraturePartEventRef> list = literaturePartEventRefService
				.selectLiteraturePartEventRefList(literaturePartEventRef);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍事件信息来源列表
	 */
	@RequiresPermissions("literature:ref:export")
	@Log(title = "古籍PART事件信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartEventRef literaturePartEventRef) {
		// Uses the same filtered query as list but without easyUIStartPage, so every matching row
		// goes into the sheet.
		List<LiteraturePartEventRef> list = literaturePartEventRefService
				.selectLiteraturePartEventRefList(literaturePartEventRef);
		ExcelUtil<LiteraturePartEventRef> util = new ExcelUtil<LiteraturePartEventRef>(LiteraturePartEventRef.class);
		// The second argument names the sheet, and ExcelUtil works out the columns from
		// LiteraturePartEventRef.class.
		return util.exportExcel(list, "ref数据");
	}

	/**
	 * 新增古籍事件信息来源
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍事件信息来源
	 */
	@RequiresPermissions("literature:ref:add")
	@Log(title = "古籍PART事件信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartEventRef literaturePartEventRef) {
		return toAjax(literaturePartEventRefService.insertLiteraturePartEventRef(literaturePartEventRef));
	}

	/**
	 * 修改古籍事件信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The rid path segment is handed to the service unchanged, as a String.
		LiteraturePartEventRef literaturePartEventRef = literaturePartEventRefService
				.selectLiteraturePartEventRefByRid(rid);
		// The edit view reads the record under this key, so the key and the template must change
		// together.
		mmap.put("literaturePartEventRef", literaturePartEventRef);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍事件信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@Log(title = "古籍PART事件信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartEventRef literaturePartEventRef) {
		return toAjax(literaturePartEventRefService.updateLiteraturePartEventRef(literaturePartEventRef));
	}

	/**
	 * 删除古籍事件信息来源
	 */
	@RequiresPermissions("literature:ref:remove")
	@Log(title = "古籍PART事件信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The ids parameter is passed on unparsed, so how several ids are separated is decided by
		// the service; toAjax turns its result into the reply.
		return toAjax(literaturePartEventRefService.deleteLiteraturePartEventRefByRids(ids));
	}

}
