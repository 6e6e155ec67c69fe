/*
 * Serves the pages and form endpoints for part chart source records under
 * /literature/literaturePartChartRef, passing every operation to ILiteraturePartChartRefService.
 * Page handlers return template paths joined from prefix, while the @ResponseBody POST handlers
 * return EasyUI table data or AjaxResult replies. The list and export handlers share one filter
 * query bound from request parameters, and only list calls easyUIStartPage before it. Most
 * handlers check a literature:ref permission, and @Log records the write and export operations
 * with their business type.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartChartRef;
import com.gardanex.literature.service.ILiteraturePartChartRefService;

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

@Controller
@RequestMapping("/literature/literaturePartChartRef")
public class LiteraturePartChartRefController extends BaseController {
	/**
	 * Joined with each page name to form the view path, so renaming it moves where the templates
	 * are looked up.
	 */
	private String prefix = "literature/literaturePartChartRef";

	/**
	 * The single service that holds every query and write these handlers use.
	 */
	@Autowired
	private ILiteraturePartChartRefService literaturePartChartRefService;

	@RequiresPermissions("literature:ref:view")
	@GetMapping()
	public String ref() {
		// Returns the list page view, literature/literaturePartChartRef/ref.
		return prefix + "/ref";
	}

	/**
	 * 查询古籍part图信息来源列表
	 */
	@RequiresPermissions("literature:ref:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartChartRef literaturePartChartRef) {
		// Called before the service query; the list it returns is then wrapped by
		// getEasyUIDataTable for the table.
		easyUIStartPage();
		// Fields that the request leaves unset stay unset on the bound object, and the filled ones
		// form the filter.
		List<LiteraturePartChartRef> list = literaturePartChartRefService.selectLiteraturePartChartRefList(literaturePartChartRef);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍part图信息来源列表
	 */
	@RequiresPermissions("literature:ref:export")
	@Log(title = "古籍part图信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartChartRef literaturePartChartRef) {
		// Reuses the list query with the same bound filter, minus the easyUIStartPage call made in
		// list.
		List<LiteraturePartChartRef> list = literaturePartChartRefService.selectLiteraturePartChartRefList(literaturePartChartRef);
		// Built for LiteraturePartChartRef so exportExcel can write rows of that type, here under
		// the name ref数据.
		ExcelUtil<LiteraturePartChartRef> util = new ExcelUtil<LiteraturePartChartRef>(LiteraturePartChartRef.class);
		return util.exportExcel(list, "ref数据");
	}

	/**
	 * 新增古籍part图信息来源
	 */
	@GetMapping("/add")
	public String add() {
		// Only shows the empty add form; the posted form is handled by addSave.
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍part图信息来源
	 */
	@RequiresPermissions("literature:ref:add")
	@Log(title = "古籍part图信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartChartRef literaturePartChartRef) {
		// The service result is turned by toAjax into the AjaxResult that the page checks for
		// success.
		return toAjax(literaturePartChartRefService.insertLiteraturePartChartRef(literaturePartChartRef));
	}

	/**
	 * 修改古籍part图信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// Loads the record by the rid in the path and puts it in the model under
		// literaturePartChartRef for the edit template.
		LiteraturePartChartRef literaturePartChartRef = literaturePartChartRefService.selectLiteraturePartChartRefByRid(rid);
		mmap.put("literaturePartChartRef", literaturePartChartRef);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍part图信息来源
	 */
	@RequiresPermissions("literature:ref:edit")
	@Log(title = "古籍part图信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartChartRef literaturePartChartRef) {
		// Receives the whole edited record from the form fields and hands it to the service to
		// update.
		return toAjax(literaturePartChartRefService.updateLiteraturePartChartRef(literaturePartChartRef));
	}

	/**
	 * 删除古籍part图信息来源
	 */
	@RequiresPermissions("literature:ref:remove")
	@Log(title = "古籍part图信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The ids string is forwarded as it is, and its format is left to
		// deleteLiteraturePartChartRefByRids.
		return toAjax(literaturePartChartRefService.deleteLiteraturePartChartRefByRids(ids));
	}
}
