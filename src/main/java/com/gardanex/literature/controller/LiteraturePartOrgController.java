/*
 * Serves the admin pages and AJAX endpoints for organization records of literature parts. Page
 * handlers return view names under prefix, while @ResponseBody handlers return table data or
 * AjaxResult replies built from ILiteraturePartOrgService calls. The list and export handlers
 * share one filter query on a LiteraturePartOrg bound from request parameters: list pages it, and
 * export does not. Each protected handler checks a literature:org:* permission, and changes are
 * tagged with @Log and a BusinessType.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartOrg;
import com.gardanex.literature.service.ILiteraturePartOrgService;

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
 * 古籍part机构信息Controller
 * 
 */
@Controller
@RequestMapping("/literature/literaturePartOrg")
public class LiteraturePartOrgController extends BaseController {

	/**
	 * Folder for this controller's templates; for example org() returns
	 * "literature/literaturePartOrg/org".
	 */
	private String prefix = "literature/literaturePartOrg";

	/**
	 * Injected by Spring, and the only collaborator this controller uses.
	 */
	@Autowired
	private ILiteraturePartOrgService literaturePartOrgService;

	/**
	 * 古籍机构信息展示
	 */
	@RequiresPermissions("literature:org:view")
	@GetMapping()
	public String org() {
		return prefix + "/org";
	}

	/**
	 * 查询古籍机构信息列表
	 */
	@RequiresPermissions("literature:org:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartOrg literaturePartOrg) {

		// Comes before the query so that its paging applies to it; getEasyUIDataTable then
		// packages the page of rows for the table.
		easyUIStartPage();
		List<LiteraturePartOrg> list = literaturePartOrgService.selectLiteraturePartOrgList(literaturePartOrg);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍机构信息列表
	 */
	@RequiresPermissions("literature:org:export")
	@Log(title = "古籍part机构信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartOrg literaturePartOrg) {
		// Skips easyUIStartPage, so the export contains every row the filter matches.
		List<LiteraturePartOrg> list = literaturePartOrgService.selectLiteraturePartOrgList(literaturePartOrg);
		ExcelUtil<LiteraturePartOrg> util = new ExcelUtil<LiteraturePartOrg>(LiteraturePartOrg.class);
		// ExcelUtil derives the columns from LiteraturePartOrg.class, and the second argument
		// names the sheet.
		return util.exportExcel(list, "org数据");
	}

	/**
	 * 新增古籍机构信息
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍机构信息
	 */
	@RequiresPermissions("literature:org:add")
	@Log(title = "古籍part机构信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartOrg literaturePartOrg) {
		// Saves a record built from the bound form fields; toAjax turns the service result into
		// the reply.
		return toAjax(literaturePartOrgService.insertLiteraturePartOrg(literaturePartOrg));
	}

	/**
	 * 修改古籍机构信息
	 */
	@RequiresPermissions("literature:org:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The rid path segment, for example "x1" from /edit/x1, is passed through as a String.
		LiteraturePartOrg literaturePartOrg = literaturePartOrgService.selectLiteraturePartOrgByRid(rid);
		// The edit template reads the record under this model key.
		mmap.put("literaturePartOrg", literaturePartOrg);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍机构信息
	 */
	@RequiresPermissions("literature:org:edit")
	@Log(title = "古籍part机构信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartOrg literaturePartOrg) {
		// The row to update is chosen by the rid carried in the posted entity.
		return toAjax(literaturePartOrgService.updateLiteraturePartOrg(literaturePartOrg));
	}

	/**
	 * 删除古籍机构信息
	 */
	@RequiresPermissions("literature:org:remove")
	@Log(title = "古籍part机构信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The ids string is forwarded whole, so the service decides how to separate it.
		return toAjax(literaturePartOrgService.deleteLiteraturePartOrgByRids(ids));
	}

}
