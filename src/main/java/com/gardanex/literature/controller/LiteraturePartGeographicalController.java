/*
 * Serves the admin pages and AJAX endpoints for geographical-name records of literature parts.
 * Page handlers return view names under prefix, and @ResponseBody handlers return data built from
 * ILiteraturePartGeographicalService results. Request parameters are bound onto a
 * LiteraturePartGeographical, which serves as the query filter for list and export and as the
 * record for add and edit. Listing is paged by bracketing the query with easyUIStartPage and
 * getEasyUIDataTable; export skips the paging and sends every match to Excel. Each protected
 * handler checks a literature:geographical:* permission, and writes are tagged for @Log.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartGeographical;
import com.gardanex.literature.service.ILiteraturePartGeographicalService;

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
 * 古籍part地理名称Controller
 * 
 */
@Controller
@RequestMapping("/literature/literaturePartGeographical")
public class LiteraturePartGeographicalController extends BaseController {

	/**
	 * View-name base; for example geographical() returns
	 * "literature/literaturePartGeographical/geographical", and add() returns
	 * "literature/literaturePartGeographical/add".
	 */
	private String prefix = "literature/literaturePartGeographical";

	/**
	 * Field injection by Spring; the controller holds no other state.
	 */
	@Autowired
	private ILiteraturePartGeographicalService literaturePartGeographicalService;

	/**
	 * 古籍地理名称展示
	 */
	@RequiresPermissions("literature:geographical:view")
	@GetMapping()
	public String geographical() {
		// Only the literature:geographical:view permission is needed to open this page; the data
		// comes from the separate /list call.
		return prefix + "/geographical";
	}

	/**
	 * 查询古籍地理名称列表
	 */
	@RequiresPermissions("literature:geographical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartGeographical literaturePartGeographical) {
		
		// Must stay ahead of the query on the next line so that the paging it sets up applies to
		// that query, whose rows getEasyUIDataTable then wraps for the table.
		easyUIStartPage();
		List<LiteraturePartGeographical> list = literaturePartGeographicalService.selectLiteraturePartGeographicalList(literaturePartGeographical);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍地理名称列表
	 */
	@RequiresPermissions("literature:geographical:export")
	@Log(title = "古籍part地理名称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartGeographical literaturePartGeographical) {
		// Has no easyUIStartPage call, so the export holds all rows matching the filter and not
		// just one page.
		List<LiteraturePartGeographical> list = literaturePartGeographicalService.selectLiteraturePartGeographicalList(literaturePartGeographical);
		ExcelUtil<LiteraturePartGeographical> util = new ExcelUtil<LiteraturePartGeographical>(LiteraturePartGeographical.class);
		// ExcelUtil takes its columns from LiteraturePartGeographical.class, and the string is the
		// sheet name.
		return util.exportExcel(list, "geographical数据");
	}

	/**
	 * 新增古籍地理名称
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍地理名称
	 */
	@RequiresPermissions("literature:geographical:add")
	@Log(title = "古籍part地理名称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartGeographical literaturePartGeographical) {		
		// toAjax turns the service's insert result into the reply sent to the page.
		return toAjax(literaturePartGeographicalService.insertLiteraturePartGeographical(literaturePartGeographical));
	}

	/**
	 * 修改古籍地理名称
	 */
	@RequiresPermissions("literature:geographical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// Looks the record up by the rid taken from the URL, for example /edit/abc gives rid
		// "abc".
		LiteraturePartGeographical literaturePartGeographical = literaturePartGeographicalService.selectLiteraturePartGeographicalByRid(rid);
		// The edit template reads the record by this key, so renaming it breaks the form.
		mmap.put("literaturePartGeographical", literaturePartGeographical);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍地理名称
	 */
	@RequiresPermissions("literature:geographical:edit")
	@Log(title = "古籍part地理名称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartGeographical literaturePartGeographical) {	
		// The rid that picks the row to update travels in the bound entity, not in the URL as it
		// does for the edit page.
		return toAjax(literaturePartGeographicalService.updateLiteraturePartGeographical(literaturePartGeographical));
	}

	/**
	 * 删除古籍地理名称
	 */
	@RequiresPermissions("literature:geographical:remove")
	@Log(title = "古籍part地理名称", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The raw ids string goes to the service as it arrived; any splitting into single rids
		// happens there.
		return toAjax(literaturePartGeographicalService.deleteLiteraturePartGeographicalByRids(ids));
	}

}
