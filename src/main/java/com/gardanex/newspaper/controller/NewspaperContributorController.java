/*
 * Spring MVC controller for newspaper contributor records, built on BaseController helpers. GET
 * handlers return template names under prefix, and POST handlers return JSON built from
 * INewspaperContributorService calls. Shiro permission strings guard the handlers that carry them,
 * and the export, insert, update and delete handlers are tagged with @Log business types.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperContributor;
import com.gardanex.newspaper.service.INewspaperContributorService;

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
 * 报纸责任者 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperContributor")
public class NewspaperContributorController extends BaseController {

	/**
	 * This is the view-name root for the main, add and edit pages, so moving the template folder
	 * means changing only this value.
	 */
	private String prefix = "newspaper/newspaperContributor";

	@Autowired
	private INewspaperContributorService newspaperContributorService;

	@RequiresPermissions("newspaper:newspaperContributor:view")
	@GetMapping()
	public String newspaperContributor() {
		return prefix + "/newspaperContributor";
	}

	/**
	 * 查询报纸责任者列表
	 */
	@RequiresPermissions("newspaper:newspaperContributor:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperContributor newspaperContributor) {
		// The paging setup must run just before the query so that it applies to it, and
		// getEasyUIDataTable then wraps the rows in the EasyUI grid format.
		easyUIStartPage();
		List<NewspaperContributor> list = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸责任者列表
	 */
	@RequiresPermissions("newspaper:newspaperContributor:export")
	@Log(title = "报纸责任者", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(NewspaperContributor newspaperContributor) {
		// This runs the same filtered query as list but with no paging setup, so every matching
		// row goes to the Excel export.
		List<NewspaperContributor> list = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
		ExcelUtil<NewspaperContributor> util = new ExcelUtil<NewspaperContributor>(NewspaperContributor.class);
		return util.exportExcel(list, "newspaperContributor数据");
	}

	/**
	 * 新增报纸责任者
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存报纸责任者
	 */
	@RequiresPermissions("newspaper:newspaperContributor:add")
	@Log(title = "报纸责任者", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperContributor newspaperContributor) {
		// The request form binds directly onto the entity, and toAjax converts the service's
		// insert result into the JSON reply.
		return toAjax(newspaperContributorService.insertNewspaperContributor(newspaperContributor));
	}

	/**
	 * 修改报纸责任者
	 */
	@RequiresPermissions("newspaper:newspaperContributor:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The entity found for rid is placed in the model as "newspaperContributor" for the edit
		// template, and whatever the service returns for an unknown rid is stored as it is.
		NewspaperContributor newspaperContributor = newspaperContributorService.selectNewspaperContributorById(rid);
		mmap.put("newspaperContributor", newspaperContributor);
		return prefix + "/edit";
	}

	/**
	 * 修改保存报纸责任者
	 */
	@RequiresPermissions("newspaper:newspaperContributor:edit")
	@Log(title = "报纸责任者", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperContributor newspaperContributor) {
		return toAjax(newspaperContributorService.updateNewspaperContributor(newspaperContributor));
	}

	/**
	 * 删除报纸责任者
	 */
	@RequiresPermissions("newspaper:newspaperContributor:remove")
	@Log(title = "报纸责任者", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The raw ids string is handed to the service unparsed, so its format is set by the
		// service.
		return toAjax(newspaperContributorService.deleteNewspaperContributorByIds(ids));
	}
	
}
