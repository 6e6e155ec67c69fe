/*
 * Serves the pages and form endpoints for part event records under
 * /literature/literaturePartEvent, handing each request to ILiteraturePartEventService. GET
 * handlers return template names built on prefix, and the @ResponseBody POST handlers return table
 * data or AjaxResult replies. The list and export handlers share one query filtered by a record
 * bound from the request, and only list calls easyUIStartPage before it. Most handlers check a
 * literature:event permission, and the write and export handlers are logged through @Log.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartEvent;
import com.gardanex.literature.service.ILiteraturePartEventService;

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
@RequestMapping("/literature/literaturePartEvent")
public class LiteraturePartEventController extends BaseController {
	/**
	 * Prefix of every view name returned here, matching this controller's template directory.
	 */
	private String prefix = "literature/literaturePartEvent";

	/**
	 * Spring injects this service, through which every query and change below passes.
	 */
	@Autowired
	private ILiteraturePartEventService literaturePartEventService;

	@RequiresPermissions("literature:event:view")
	@GetMapping()
	public String event() {
		// Returns the main list page, literature/literaturePartEvent/event.
		return prefix + "/event";
	}

	/**
	 * 查询古籍PART事件信息列表
	 */
	@RequiresPermissions("literature:event:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartEvent literaturePartEvent) {
		// Invoked ahead of the query; the returned list is then wrapped by getEasyUIDataTable for
		// the grid.
		easyUIStartPage();
		// The request-bound literaturePartEvent is the filter, and only the fields the request
		// fills take part in it.
		List<LiteraturePartEvent> list = literaturePartEventService.selectLiteraturePartEventList(literaturePartEvent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍PART事件信息列表
	 */
	@RequiresPermissions("literature:event:export")
	@Log(title = "古籍PART事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartEvent literaturePartEvent) {
		// The list query is repeated with the same filter, and no easyUIStartPage call is made
		// first, unlike in list.
		List<LiteraturePartEvent> list = literaturePartEventService.selectLiteraturePartEventList(literaturePartEvent);
		// Created for LiteraturePartEvent so exportExcel can write these records, named event数据
		// below.
		ExcelUtil<LiteraturePartEvent> util = new ExcelUtil<LiteraturePartEvent>(LiteraturePartEvent.class);
		return util.exportExcel(list, "event数据");
	}

	/**
	 * 新增古籍PART事件信息
	 */
	@GetMapping("/add")
	public String add() {
		// Returns only the blank add form; its submission is handled by addSave.
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍PART事件信息
	 */
	@RequiresPermissions("literature:event:add")
	@Log(title = "古籍PART事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartEvent literaturePartEvent) {
		// The insert result is converted by toAjax into the reply the add form checks.
		return toAjax(literaturePartEventService.insertLiteraturePartEvent(literaturePartEvent));
	}

	/**
	 * 修改古籍PART事件信息
	 */
	@RequiresPermissions("literature:event:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// Fetches the record for the rid in the path and stores it in the model as
		// literaturePartEvent for the edit page.
		LiteraturePartEvent literaturePartEvent = literaturePartEventService.selectLiteraturePartEventByRid(rid);
		mmap.put("literaturePartEvent", literaturePartEvent);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍PART事件信息
	 */
	@RequiresPermissions("literature:event:edit")
	@Log(title = "古籍PART事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartEvent literaturePartEvent) {
		// The edited form fields are bound into a full record, which the service applies.
		return toAjax(literaturePartEventService.updateLiteraturePartEvent(literaturePartEvent));
	}

	/**
	 * 删除古籍PART事件信息
	 */
	@RequiresPermissions("literature:event:remove")
	@Log(title = "古籍PART事件信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids comes in as one string and is passed through unchanged, so the service decides how
		// it splits into rids.
		return toAjax(literaturePartEventService.deleteLiteraturePartEventByRids(ids));
	}
}
