/*
 * Provides CRUD and export endpoints for event source entries at /periodical/periodicalEventRef.
 * The overall flow is this: a GET returns the list page, list and export POSTs query with a bound
 * PeriodicalEventRef filter, and add and edit POSTs save the bound object. The edit GET loads one
 * entry by rid for the form. Unlike the sibling controllers, lookup and delete call service
 * methods named by rid, selectPeriodicalEventRefByRid and deletePeriodicalEventRefByRids. Each
 * annotated handler first passes a Shiro permission check on
 * periodical:periodicalEventRef:<action>.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalEventRef;
import com.gardanex.periodical.service.IPeriodicalEventRefService;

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
 * 期刊事件信息来源 信息操作处理
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalEventRef")
public class PeriodicalEventRefController extends BaseController
{
    /**
     * This is the template root for every page this controller returns, such as
     * periodical/periodicalEventRef/add.
     */
    private String prefix = "periodical/periodicalEventRef";
	
	@Autowired
	private IPeriodicalEventRefService periodicalEventRefService;
	
	@RequiresPermissions("periodical:periodicalEventRef:view")
	@GetMapping()
	public String periodicalEventRef()
	{
	    return prefix + "/periodicalEventRef";
	}
	
	/**
	 * 查询期刊事件信息来源列表
	 */
	@RequiresPermissions("periodical:periodicalEventRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(PeriodicalEventRef periodicalEventRef)
	{
		// Paging is started immediately before the select, and the result is wrapped by
		// getEasyUIDataTable for the table widget. The filter fields come from the posted form.
		easyUIStartPage();
		List<PeriodicalEventRef> list = periodicalEventRefService.selectPeriodicalEventRefList(periodicalEventRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出期刊事件信息来源列表
	 */
	@RequiresPermissions("periodical:periodicalEventRef:export")
	@Log(title = "期刊事件信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(PeriodicalEventRef periodicalEventRef)
    {
    	List<PeriodicalEventRef> list = periodicalEventRefService.selectPeriodicalEventRefList(periodicalEventRef);
        ExcelUtil<PeriodicalEventRef> util = new ExcelUtil<PeriodicalEventRef>(PeriodicalEventRef.class);
        // The export reuses the unpaged select with the same filter as list and hands the rows to
        // ExcelUtil for PeriodicalEventRef.
        return util.exportExcel(list, "periodicalEventRef数据");
    }
	
	/**
	 * 新增期刊事件信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存期刊事件信息来源
	 */
	@RequiresPermissions("periodical:periodicalEventRef:add")
	@Log(title = "期刊事件信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(PeriodicalEventRef periodicalEventRef)
	{		
		// The bound PeriodicalEventRef is inserted as posted, with no checks in the controller,
		// and the service result becomes the JSON reply.
		return toAjax(periodicalEventRefService.insertPeriodicalEventRef(periodicalEventRef));
	}

	/**
	 * 修改期刊事件信息来源
	 */
	@RequiresPermissions("periodical:periodicalEventRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The lookup is by rid through selectPeriodicalEventRefByRid. The result goes into the
		// model under periodicalEventRef for the edit template.
		PeriodicalEventRef periodicalEventRef = periodicalEventRefService.selectPeriodicalEventRefByRid(rid);
		mmap.put("periodicalEventRef", periodicalEventRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存期刊事件信息来源
	 */
	@RequiresPermissions("periodical:periodicalEventRef:edit")
	@Log(title = "期刊事件信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(PeriodicalEventRef periodicalEventRef)
	{		
		// The edit POST saves the bound object through the service. The record it changes is
		// whichever one the posted fields identify.
		return toAjax(periodicalEventRefService.updatePeriodicalEventRef(periodicalEventRef));
	}
	
	/**
	 * 删除期刊事件信息来源
	 */
	@RequiresPermissions("periodical:periodicalEventRef:remove")
	@Log(title = "期刊事件信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids parameter is forwarded unchanged to deletePeriodicalEventRefByRids, so its
		// format is whatever that service method expects.
		return toAjax(periodicalEventRefService.deletePeriodicalEventRefByRids(ids));
	}
	
}
