/*
 * Handles the pages and form endpoints for part records under /literature/literaturePart,
 * delegating each step to ILiteraturePartService. Page handlers return view names built from
 * prefix, and the @ResponseBody POST handlers return table data or AjaxResult replies. List and
 * export run one filter query on a record bound from the request, with easyUIStartPage called only
 * before the list query. Its permissions use the literature:literaturePart prefix, and lookup and
 * delete call the ById and ByIds service methods.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePart;
import com.gardanex.literature.service.ILiteraturePartService;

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
@RequestMapping("/literature/literaturePart")
public class LiteraturePartController extends BaseController {
	/**
	 * Root path of this controller's templates; the list page is named literaturePart inside it.
	 */
	private String prefix = "literature/literaturePart";

	/**
	 * The only service these handlers call, injected by Spring.
	 */
	@Autowired
	private ILiteraturePartService literaturePartService;

	@RequiresPermissions("literature:literaturePart:view")
	@GetMapping()
	public String literaturePart() {
		// Returns the list page view, literature/literaturePart/literaturePart.
		return prefix + "/literaturePart";
	}

	/**
	 * 查询古籍结构信息列表
	 */
	@RequiresPermissions("literature:literaturePart:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePart literaturePart) {
		// Precedes the query, and getEasyUIDataTable then wraps its list for the table.
		easyUIStartPage();
		// Request parameters are bound into literaturePart, and the fields they fill are the
		// filter passed to the query.
		List<LiteraturePart> list = literaturePartService.selectLiteraturePartList(literaturePart);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍结构信息列表
	 */
	@RequiresPermissions("literature:literaturePart:export")
	@Log(title = "古籍结构信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePart literaturePart) {
		// Same query as list on the same filter, without the easyUIStartPage call made before it
		// there.
		List<LiteraturePart> list = literaturePartService.selectLiteraturePartList(literaturePart);
		// The util is created for LiteraturePart, and exportExcel writes the list under the name
		// literaturePart数据.
		ExcelUtil<LiteraturePart> util = new ExcelUtil<LiteraturePart>(LiteraturePart.class);
		return util.exportExcel(list, "literaturePart数据");
	}

	/**
	 * 新增古籍结构信息
	 */
	@GetMapping("/add")
	public String add() {
		// Returns the empty add form; saving is handled by addSave.
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍结构信息
	 */
	@RequiresPermissions("literature:literaturePart:add")
	@Log(title = "古籍结构信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePart literaturePart) {
		// toAjax maps the insert result to the AjaxResult the form receives.
		return toAjax(literaturePartService.insertLiteraturePart(literaturePart));
	}

	/**
	 * 修改古籍结构信息
	 */
	@RequiresPermissions("literature:literaturePart:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// Takes the path value named rid but looks it up through selectLiteraturePartById, then
		// stores the record under literaturePart.
		LiteraturePart literaturePart = literaturePartService.selectLiteraturePartById(rid);
		mmap.put("literaturePart", literaturePart);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍结构信息
	 */
	@RequiresPermissions("literature:literaturePart:edit")
	@Log(title = "古籍结构信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePart literaturePart) {
		// The edited record arrives bound from the form fields and is passed whole to the update.
		return toAjax(literaturePartService.updateLiteraturePart(literaturePart));
	}

	/**
	 * 删除古籍结构信息
	 */
	@RequiresPermissions("literature:literaturePart:remove")
	@Log(title = "古籍结构信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The ids string goes unparsed to deleteLiteraturePartByIds, which controls how it is
		// split.
		return toAjax(literaturePartService.deleteLiteraturePartByIds(ids));
	}
}
