/*
 * Provides the list, export, add, edit and remove pages and endpoints for literature chart source
 * records. GET handlers return templates under prefix, while POST handlers pass the bound form
 * object to ILiteratureChartRefService. The results come back as EasyUI table data, an Excel file
 * or an AjaxResult built by toAjax. Edit loads a single row by rid, and remove hands a batch ids
 * string to the service.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureChartRef;
import com.gardanex.literature.service.ILiteratureChartRefService;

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
 * 古籍图信息来源Controller
 */
@Controller
@RequestMapping("/literature/literatureChartRef")
public class LiteratureChartRefController extends BaseController{

	/**
	 * Template path base; for example, edit returns "literature/literatureChartRef/edit".
	 */
	private String prefix = "literature/literatureChartRef";
	
	@Autowired
	private ILiteratureChartRefService literatureChartRefService;
	
	@RequiresPermissions("literature:literatureChartRef:view")
	@GetMapping()
	public String literatureChartRef() {
		return prefix + "/literatureChartRef";
	}
	
	/**
	 * 查询古籍图信息来源列表
	 */
	@RequiresPermissions("literature:literatureChartRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteratureChartRef literatureChartRef)
	{
	    // Comes before the list query so that paging taken from the request applies to it.
	    easyUIStartPage();
	    // The fields bound from the request act as query filters.
	    List<LiteratureChartRef> list = literatureChartRefService.selectLiteratureChartRefList(literatureChartRef);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出古籍图信息来源列表
	 */
	@RequiresPermissions("literature:literatureChartRef:export")
	@Log(title = "古籍图信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteratureChartRef literatureChartRef)
	{
    	// Uses the same filters as list but makes no paging call first.
    	List<LiteratureChartRef> list = literatureChartRefService.selectLiteratureChartRefList(literatureChartRef);
        // ExcelUtil reads the column layout from the LiteratureChartRef class.
        ExcelUtil<LiteratureChartRef> util = new ExcelUtil<LiteratureChartRef>(LiteratureChartRef.class);
        return util.exportExcel(list, "literatureChartRef数据");
    }
	
	/**
	 * 新增古籍图信息来源
	 */
	@GetMapping("/add")
	public String add() {
	    // Empty form page that needs no model data.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍图信息来源
	 */
	
	@RequiresPermissions("literature:literatureChartRef:add")
	@Log(title = "古籍图信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteratureChartRef literatureChartRef)
	{
		// toAjax turns the service's return value into the AjaxResult sent back to the page.
		return toAjax(literatureChartRefService.insertLiteratureChartRef(literatureChartRef));
	}

	/**
	 * 修改古籍图信息来源
	 */
	@RequiresPermissions("literature:literatureChartRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The row found by rid is handed to the edit form under the key "literatureChartRef".
		LiteratureChartRef literatureChartRef = literatureChartRefService.selectLiteratureChartRefByRid(rid);
		mmap.put("literatureChartRef", literatureChartRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍图信息来源
	 */
	@RequiresPermissions("literature:literatureChartRef:edit")
	@Log(title = "古籍图信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteratureChartRef literatureChartRef)
	{
		// The rid bound from the form identifies which row the service updates.
		return toAjax(literatureChartRefService.updateLiteratureChartRef(literatureChartRef));
	}
	
	/**
	 * 删除古籍图信息来源
	 */
	@RequiresPermissions("literature:literatureChartRef:remove")
	@Log(title = "古籍图信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// ids is passed on unparsed, so its format is whatever the service accepts.
		return toAjax(literatureChartRefService.deleteLiteratureChartRefByRids(ids));
	}
}
