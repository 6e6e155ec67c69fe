/*
 * Serves the admin pages and endpoints for literature content records, passing bound request
 * objects to ILiteratureContentService. Besides the usual list, export, add, edit and remove
 * handlers, it has an unguarded POST lookup. That lookup builds a filter from a source id and an
 * image identifier, fixes delFlag to "0" and returns every match inside an AjaxResult. Failures in
 * that lookup are logged and returned as an error result, while the other handlers let exceptions
 * propagate.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.service.ILiteratureContentService;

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
 * 古籍内容信息Controller
 */
@Controller
@RequestMapping("/literature/literatureContent")
public class LiteratureContentController extends BaseController{

	/**
	 * Static logger, used only by the source and identifier lookup to record failures.
	 */
	public static final Logger log = LoggerFactory.getLogger(LiteratureContentController.class);
	
	
	/**
	 * Template path base; list, add and edit all return paths under it.
	 */
	private String prefix = "literature/literatureContent";
	
	@Autowired
	private ILiteratureContentService literatureContentService;
	
	@RequiresPermissions("literature:literatureContent:view")
	@GetMapping()
	public String literatureContent() {
		return prefix + "/literatureContent";
	}
	
	/**
	 * 查询古籍内容信息列表
	 */
	@RequiresPermissions("literature:literatureContent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteratureContent literatureContent)
	{
	    // Sets up paging before the query so that getEasyUIDataTable can report the current page.
	    easyUIStartPage();
	    List<LiteratureContent> list = literatureContentService.selectLiteratureContentList(literatureContent);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出古籍内容信息列表
	 */
	@RequiresPermissions("literature:literatureContent:export")
	@Log(title = "古籍内容信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteratureContent literatureContent)
	{
    	// Same filter as list, but with no paging call before it.
    	List<LiteratureContent> list = literatureContentService.selectLiteratureContentList(literatureContent);
        ExcelUtil<LiteratureContent> util = new ExcelUtil<LiteratureContent>(LiteratureContent.class);
        return util.exportExcel(list, "literatureContent数据");
    }
	
	/**
	 * 查询古籍内容信息
	 *
	 * @param sourceId 古籍来源表ID
	 * @param identifier 图像标识
	 */
	@PostMapping("/selectLiteratureContentBySourceIdAndIdentifier")
	@ResponseBody
	public AjaxResult selectLiteratureContentBySourceIdAndIdentifier( String sourceId, String identifier){
		// Any exception from building the filter or running the query is caught below, so the
		// caller gets an error result instead of a failed request.
		try{
			LiteratureContent literatureContent =  new LiteratureContent();
			literatureContent.setLiteratureSourceId(sourceId);
			literatureContent.setIdentifier(identifier);
			// delFlag is fixed to "0", so only rows with that flag match, whatever else is
			// filtered.
			literatureContent.setDelFlag("0");
			// No paging is started here, so every matching row is returned in one list.
			List<LiteratureContent> list = literatureContentService.selectLiteratureContentList(literatureContent);
			return success(list);
		}catch (Exception e) {
			// The stack trace is logged, while the client sees only the fixed message.
			log.error("获取篇章内容信息失败！",e);
			return error("获取篇章内容信息失败！");
		}
	}

	/**
	 * 新增古籍内容信息
	 */
	@GetMapping("/add")
	public String add() {
	    // Returns the blank add form with no model data.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍内容信息
	 */
	
	@RequiresPermissions("literature:literatureContent:add")
	@Log(title = "古籍内容信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteratureContent literatureContent)
	{
		// toAjax maps the insert's return value to the AjaxResult sent back.
		return toAjax(literatureContentService.insertLiteratureContent(literatureContent));
	}

	/**
	 * 修改古籍内容信息
	 */
	@RequiresPermissions("literature:literatureContent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The row found by rid is exposed to the template as "literatureContent".
		LiteratureContent literatureContent = literatureContentService.selectLiteratureContentById(rid);
		mmap.put("literatureContent", literatureContent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍内容信息
	 */
	
	@RequiresPermissions("literature:literatureContent:edit")
	@Log(title = "古籍内容信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteratureContent literatureContent)
	{
		// The rid bound from the form selects the row to update.
		return toAjax(literatureContentService.updateLiteratureContent(literatureContent));
	}
	
	/**
	 * 删除古籍内容信息
	 */
	
	@RequiresPermissions("literature:literatureContent:remove")
	@Log(title = "古籍内容信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// ids is passed unparsed to the service for batch deletion.
		return toAjax(literatureContentService.deleteLiteratureContentByIds(ids));
	}
}
