/*
 * Spring MVC controller for newspaper event records. GET handlers return view names under prefix,
 * and POST handlers return JSON built from INewspaperEventService calls using BaseController
 * helpers. Shiro permission strings guard the handlers that carry them, and the export, insert,
 * update and delete handlers are tagged for @Log.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.service.INewspaperEventService;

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
 * 报纸事件信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperEvent")
public class NewspaperEventController extends BaseController {

	/**
	 * This is the root path of the event templates, and the main, add and edit views are resolved
	 * beneath it.
	 */
	private String prefix = "newspaper/newspaperEvent";

	@Autowired
	private INewspaperEventService newspaperEventService;

	@RequiresPermissions("newspaper:newspaperEvent:view")
	@GetMapping()
	public String newspaperEvent() {
		return prefix + "/newspaperEvent";
	}

	/**
	 * 查询报纸事件信息列表
	 */
	@RequiresPermissions("newspaper:newspaperEvent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperEvent newspaperEvent) {
		// The paging setup has to come immediately before the service query, and
		// getEasyUIDataTable then turns the rows into the EasyUI grid reply.
		easyUIStartPage();
		List<NewspaperEvent> list = newspaperEventService.selectNewspaperEventList(newspaperEvent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸事件信息列表
	 */
	@RequiresPermissions("newspaper:newspaperEvent:export")
	@Log(title = "报纸事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(NewspaperEvent newspaperEvent) {
		// This is the same query as list with no paging setup, so the export covers every matching
		// row rather than one page.
		List<NewspaperEvent> list = newspaperEventService.selectNewspaperEventList(newspaperEvent);
		ExcelUtil<NewspaperEvent> util = new ExcelUtil<NewspaperEvent>(NewspaperEvent.class);
		return util.exportExcel(list, "newspaperEvent数据");
	}

	/**
	 * 新增报纸事件信息
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存报纸事件信息
	 */
	@RequiresPermissions("newspaper:newspaperEvent:add")
	@Log(title = "报纸事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperEvent newspaperEvent) {
		// The form binds onto the entity, and toAjax reports the service's insert result as JSON.
		return toAjax(newspaperEventService.insertNewspaperEvent(newspaperEvent));
	}

	/**
	 * 修改报纸事件信息
	 */
	@RequiresPermissions("newspaper:newspaperEvent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The looked-up event is exposed to the edit view under the key "newspaperEvent".
		NewspaperEvent newspaperEvent = newspaperEventService.selectNewspaperEventById(rid);
		mmap.put("newspaperEvent", newspaperEvent);
		return prefix + "/edit";
	}

	/**
	 * 修改保存报纸事件信息
	 */
	@RequiresPermissions("newspaper:newspaperEvent:edit")
	@Log(title = "报纸事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperEvent newspaperEvent) {
		// toAjax converts the service's update result into the JSON reply.
		return toAjax(newspaperEventService.updateNewspaperEvent(newspaperEvent));
	}

	/**
	 * 删除报纸事件信息
	 */
	@RequiresPermissions("newspaper:newspaperEvent:remove")
	@Log(title = "报纸事件信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The raw ids string goes straight to the service, which handles its parsing.
		return toAjax(newspaperEventService.deleteNewspaperEventByIds(ids));
	}
	
}
