/*
 * Spring MVC controller for the records that link newspaper events to their sources. GET handlers
 * return templates under prefix, and POST handlers return JSON from INewspaperEventRefService
 * through BaseController helpers. Unlike the sibling controllers, the single-record lookup and the
 * delete call service methods keyed by rid, and Shiro permissions and @Log tags follow the same
 * pattern as the other newspaper controllers.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperEventRef;
import com.gardanex.newspaper.service.INewspaperEventRefService;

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
 * 报纸事件信息来源 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperEventRef")
public class NewspaperEventRefController extends BaseController {

	/**
	 * This is the template folder for the main, add and edit views of event-source records.
	 */
	private String prefix = "newspaper/newspaperEventRef";

	@Autowired
	private INewspaperEventRefService newspaperEventRefService;

	@RequiresPermissions("newspaper:newspaperEventRef:view")
	@GetMapping()
	public String newspaperEventRef() {
		return prefix + "/newspaperEventRef";
	}

	/**
	 * 查询报纸事件信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperEventRef newspaperEventRef) {
		// The paging setup runs immediately before the query so that it pages it, and the rows are
		// then wrapped for the EasyUI grid.
		easyUIStartPage();
		List<NewspaperEventRef> list = newspaperEventRefService.selectNewspaperEventRefList(newspaperEventRef);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸事件信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:export")
	@Log(title = "报纸事件信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(NewspaperEventRef newspaperEventRef) {
		// This runs the list query without paging setup, so the Excel export holds every row
		// matching the bound filter.
		List<NewspaperEventRef> list = newspaperEventRefService.selectNewspaperEventRefList(newspaperEventRef);
		ExcelUtil<NewspaperEventRef> util = new ExcelUtil<NewspaperEventRef>(NewspaperEventRef.class);
		return util.exportExcel(list, "newspaperEventRef数据");
	}

	/**
	 * 新增报纸事件信息来源
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存报纸事件信息来源
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:add")
	@Log(title = "报纸事件信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperEventRef newspaperEventRef) {
		// The form binds onto the entity, and toAjax converts the insert result into the JSON
		// reply.
		return toAjax(newspaperEventRefService.insertNewspaperEventRef(newspaperEventRef));
	}

	/**
	 * 修改报纸事件信息来源
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The path variable is passed to selectNewspaperEventRefByRid, and the result is placed in
		// the model as "newspaperEventRef" for the edit view.
		NewspaperEventRef newspaperEventRef = newspaperEventRefService.selectNewspaperEventRefByRid(rid);
		mmap.put("newspaperEventRef", newspaperEventRef);
		return prefix + "/edit";
	}

	/**
	 * 修改保存报纸事件信息来源
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:edit")
	@Log(title = "报纸事件信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperEventRef newspaperEventRef) {
		return toAjax(newspaperEventRefService.updateNewspaperEventRef(newspaperEventRef));
	}

	/**
	 * 删除报纸事件信息来源
	 */
	@RequiresPermissions("newspaper:newspaperEventRef:remove")
	@Log(title = "报纸事件信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The ids parameter is handed unchanged to deleteNewspaperEventRefByRids, so the service
		// decides how it is split into rids.
		return toAjax(newspaperEventRefService.deleteNewspaperEventRefByRids(ids));
	}
	
}
