/*
 * Provides the list, export, add, edit and delete endpoints for records that link newspaper charts
 * to their information sources, delegating each one to INewspaperChartRefService. Page handlers
 * resolve templates under prefix, and the edit page receives the row loaded by rid. ResponseBody
 * handlers answer with EasyUI grid data or an AjaxResult made by toAjax. The controller adds no
 * ids or defaults of its own.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperChartRef;
import com.gardanex.newspaper.service.INewspaperChartRefService;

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
 * 报纸图信息来源关系 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperChartRef")
public class NewspaperChartRefController extends BaseController
{
    /**
     * Prefix of every view name returned here, e.g. "newspaper/newspaperChartRef/edit".
     */
    private String prefix = "newspaper/newspaperChartRef";
	
	@Autowired
	private INewspaperChartRefService newspaperChartRefService;
	
	@RequiresPermissions("newspaper:newspaperChartRef:view")
	@GetMapping()
	public String newspaperChartRef()
	{
	    return prefix + "/newspaperChartRef";
	}
	
	/**
	 * 查询报纸图信息来源关系列表
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperChartRef newspaperChartRef)
	{
		// Runs before the query so the list passed to getEasyUIDataTable is the one rendered in
		// the grid.
		easyUIStartPage();
		List<NewspaperChartRef> list = newspaperChartRefService.selectNewspaperChartRefList(newspaperChartRef);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸图信息来源关系列表
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:export")
	@Log(title = "报纸图信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperChartRef newspaperChartRef)
    {
    	// Uses the list filter without paging, so the sheet holds every match.
    	List<NewspaperChartRef> list = newspaperChartRefService.selectNewspaperChartRefList(newspaperChartRef);
        ExcelUtil<NewspaperChartRef> util = new ExcelUtil<NewspaperChartRef>(NewspaperChartRef.class);
        return util.exportExcel(list, "newspaperChartRef数据");
    }
	
	/**
	 * 新增报纸图信息来源关系
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Opens an empty form; no model data is needed.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸图信息来源关系
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:add")
	@Log(title = "报纸图信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperChartRef newspaperChartRef)
	{		
		// Inserts the posted bean unchanged; any rid must come from the form or the service.
		return toAjax(newspaperChartRefService.insertNewspaperChartRef(newspaperChartRef));
	}

	/**
	 * 修改报纸图信息来源关系
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The loaded row is placed in the model as "newspaperChartRef" for the edit template, even
		// if none matched.
		NewspaperChartRef newspaperChartRef = newspaperChartRefService.selectNewspaperChartRefByRid(rid);
		mmap.put("newspaperChartRef", newspaperChartRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸图信息来源关系
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:edit")
	@Log(title = "报纸图信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperChartRef newspaperChartRef)
	{		
		// Saves the posted fields through the service and reports the outcome with toAjax.
		return toAjax(newspaperChartRefService.updateNewspaperChartRef(newspaperChartRef));
	}
	
	/**
	 * 删除报纸图信息来源关系
	 */
	@RequiresPermissions("newspaper:newspaperChartRef:remove")
	@Log(title = "报纸图信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string is passed straight to deleteNewspaperChartRefByRids, so one request
		// can remove several rows.
		return toAjax(newspaperChartRefService.deleteNewspaperChartRefByRids(ids));
	}
	
}
