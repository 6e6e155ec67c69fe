/*
 * Handles the pages and form endpoints for part content records under
 * /literature/literaturePartContent, delegating each operation to ILiteraturePartContentService.
 * Page requests return template names prefixed by prefix, while @ResponseBody POST requests return
 * table data or AjaxResult. List and export run the same filter query on a record bound from the
 * request, and only list calls easyUIStartPage beforehand. Most handlers check a
 * literature:content permission, and @Log records the save, update, delete and export operations.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartContent;
import com.gardanex.literature.service.ILiteraturePartContentService;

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
@RequestMapping("/literature/literaturePartContent")
public class LiteraturePartContentController extends BaseController {
	/**
	 * Template directory that every view name in this controller starts with.
	 */
	private String prefix = "literature/literaturePartContent";

	/**
	 * Spring injects this service, which holds every lookup and write used below.
	 */
	@Autowired
	private ILiteraturePartContentService literaturePartContentService;

	@RequiresPermissions("literature:content:view")
	@GetMapping()
	public String content() {
		// Returns the main list page, literature/literaturePartContent/content.
		return prefix + "/content";
	}

	/**
	 * 查询古籍part内容信息列表
	 */
	@RequiresPermissions("literature:content:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartContent literaturePartContent) {
		// Called before the list is fetched; getEasyUIDataTable then wraps that list as the grid
		// reply.
		easyUIStartPage();
		// The request-bound literaturePartContent serves as the filter, so an empty request passes
		// an object with no fields set.
		List<LiteraturePartContent> list = literaturePartContentService.selectLiteraturePartContentList(literaturePartContent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍part内容信息列表
	 */
	@RequiresPermissions("literature:content:export")
	@Log(title = "古籍part内容信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartContent literaturePartContent) {
		// Runs the same filtered query as list, without the easyUIStartPage call list makes before
		// it.
		List<LiteraturePartContent> list = literaturePartContentService.selectLiteraturePartContentList(literaturePartContent);
		// ExcelUtil is built for LiteraturePartContent so it can write this list, named content数据
		// in the next call.
		ExcelUtil<LiteraturePartContent> util = new ExcelUtil<LiteraturePartContent>(LiteraturePartContent.class);
		return util.exportExcel(list, "content数据");
	}

	/**
	 * 新增古籍part内容信息
	 */
	@GetMapping("/add")
	public String add() {
		// Shows the blank add form only; submitting it goes to addSave.
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍part内容信息
	 */
	@RequiresPermissions("literature:content:add")
	@Log(title = "古籍part内容信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartContent literaturePartContent) {
		// The service result passes through toAjax to become the form's success or failure reply.
		return toAjax(literaturePartContentService.insertLiteraturePartContent(literaturePartContent));
	}

	/**
	 * 修改古籍part内容信息
	 */
	@RequiresPermissions("literature:content:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The record is fetched by the rid in the path and placed in the model under
		// literaturePartContent, the name the edit page reads.
		LiteraturePartContent literaturePartContent = literaturePartContentService.selectLiteraturePartContentByRid(rid);
		mmap.put("literaturePartContent", literaturePartContent);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍part内容信息
	 */
	@RequiresPermissions("literature:content:edit")
	@Log(title = "古籍part内容信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartContent literaturePartContent) {
		// The posted form fields fill a whole record, which the service then applies as the
		// update.
		return toAjax(literaturePartContentService.updateLiteraturePartContent(literaturePartContent));
	}

	/**
	 * 删除古籍part内容信息
	 */
	@RequiresPermissions("literature:content:remove")
	@Log(title = "古籍part内容信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids is one request string handed on unparsed, and deleteLiteraturePartContentByRids
		// decides how to split it.
		return toAjax(literaturePartContentService.deleteLiteraturePartContentByRids(ids));
	}
}
