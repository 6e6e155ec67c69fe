/*
 * Spring MVC controller for newspaper content records. GET handlers return view names built from
 * prefix, and POST handlers marked @ResponseBody return JSON built from INewspaperContentService
 * results. Shiro permission strings guard most handlers, and the write and export handlers carry a
 * @Log business type. One extra POST lookup filters by source id and identifier and turns any
 * failure into an error reply.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.service.INewspaperContentService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 报纸内容 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperContent")
public class NewspaperContentController extends BaseController {

	public static final Logger log = LoggerFactory.getLogger(NewspaperContentController.class);
	
	private String prefix = "newspaper/newspaperContent";

	@Autowired
	private INewspaperContentService newspaperContentService;

	@RequiresPermissions("newspaper:newspaperContent:view")
	@GetMapping()
	public String newspaperContent() {
		return prefix + "/newspaperContent";
	}

	/**
	 * 查询报纸内容列表
	 */
	@RequiresPermissions("newspaper:newspaperContent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperContent newspaperContent) {
		// Paging setup comes first, then the query, and then getEasyUIDataTable wraps the list for
		// the EasyUI grid, so keep the service query as the very next call after the setup.
		easyUIStartPage();
		List<NewspaperContent> list = newspaperContentService.selectNewspaperContentList(newspaperContent);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸内容列表
	 */
	@RequiresPermissions("newspaper:newspaperContent:export")
	@Log(title = "报纸内容", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(NewspaperContent newspaperContent) {
		// This uses the same filter binding as list, but no paging setup precedes the query; the
		// rows go to ExcelUtil, whose reply is named by the second argument.
		List<NewspaperContent> list = newspaperContentService.selectNewspaperContentList(newspaperContent);
		ExcelUtil<NewspaperContent> util = new ExcelUtil<NewspaperContent>(NewspaperContent.class);
		return util.exportExcel(list, "newspaperContent数据");
	}
	
	/**
	 * 查询 指定报刊、期刊下的报纸内容列表
	 */
	@PostMapping("/selectNewspaperContentBySourceIdAndIdentifier")
	@ResponseBody
	public AjaxResult selectNewspaperContentBySourceIdAndIdentifier(String sourceId, String identifier) {
		try {
			// The filter is built by hand from the two request parameters, so either may be null
			// when the client omits it, and the delete flag is pinned to "0" as a third condition.
			NewspaperContent newspaperContent = new NewspaperContent();
			newspaperContent.setNewspaperSourceId(sourceId);
			newspaperContent.setIdentifier(identifier);
			newspaperContent.setDelFlag("0");
			
			List<NewspaperContent> list = newspaperContentService.selectNewspaperContentList(newspaperContent);
			return success(list);
		} catch (Exception e) {
			// Any exception from the service is logged with its stack trace, and the client gets a
			// fixed failure message through error(...) instead of a server error.
			log.error("获取篇章内容信息失败！", e);
			return error("获取篇章内容信息失败！");
		}
	}

	/**
	 * 新增报纸内容
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存报纸内容
	 */
	@RequiresPermissions("newspaper:newspaperContent:add")
	@Log(title = "报纸内容", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperContent newspaperContent) {
		return toAjax(newspaperContentService.insertNewspaperContent(newspaperContent));
	}

	/**
	 * 修改报纸内容
	 */
	@RequiresPermissions("newspaper:newspaperContent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The entity found for rid goes into the model under "newspaperContent", which is the name
		// the edit view must use to read it.
		NewspaperContent newspaperContent = newspaperContentService.selectNewspaperContentById(rid);
		mmap.put("newspaperContent", newspaperContent);
		return prefix + "/edit";
	}

	/**
	 * 修改保存报纸内容
	 */
	@RequiresPermissions("newspaper:newspaperContent:edit")
	@Log(title = "报纸内容", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperContent newspaperContent) {
		return toAjax(newspaperContentService.updateNewspaperContent(newspaperContent));
	}

	/**
	 * 删除报纸内容
	 */
	@RequiresPermissions("newspaper:newspaperContent:remove")
	@Log(title = "报纸内容", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids is passed unchanged to the service, which does any splitting, and toAjax turns the
		// service's result into the JSON reply.
		return toAjax(newspaperContentService.deleteNewspaperContentByIds(ids));
	}
	
}
