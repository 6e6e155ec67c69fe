/*
 * Manages periodical event records through /periodical/periodicalEvent. Template pages come from
 * GET handlers, and @ResponseBody POST handlers send JSON back to the page scripts. Request
 * parameters are bound into a PeriodicalEvent, and the handler passes it to
 * IPeriodicalEventService for querying, inserting or updating. Delete instead takes an ids string,
 * and edit-page loading takes a rid path value. Permissions follow the pattern
 * periodical:periodicalEvent:<action>, and write and export operations also carry a @Log title and
 * business type.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalEvent;
import com.gardanex.periodical.service.IPeriodicalEventService;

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
 * 期刊事件信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalEvent")
public class PeriodicalEventController extends BaseController
{
    /**
     * Used only to build view names. The page handlers concatenate it with a page name, so it must
     * match the template directory.
     */
    private String prefix = "periodical/periodicalEvent";
	
	@Autowired
	private IPeriodicalEventService periodicalEventService;
	
	/**
	 * Shiro rejects the request before this method runs when the subject lacks the view
	 * permission.
	 */
	@RequiresPermissions("periodical:periodicalEvent:view")
	@GetMapping()
	public String periodicalEvent()
	{
	    return prefix + "/periodicalEvent";
	}
	
	/**
	 * 查询期刊事件信息列表
	 */
	@RequiresPermissions("periodical:periodicalEvent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(PeriodicalEvent periodicalEvent)
	{
		// Paging is set up first, so the select that follows is the call the paging applies to.
		// Inserting another query between them would change which one is paged.
		easyUIStartPage();
		List<PeriodicalEvent> list = periodicalEventService.selectPeriodicalEventList(periodicalEvent);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出期刊事件信息列表
	 */
	@RequiresPermissions("periodical:periodicalEvent:export")
	@Log(title = "期刊事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(PeriodicalEvent periodicalEvent)
    {
    	List<PeriodicalEvent> list = periodicalEventService.selectPeriodicalEventList(periodicalEvent);
        ExcelUtil<PeriodicalEvent> util = new ExcelUtil<PeriodicalEvent>(PeriodicalEvent.class);
        // The list is written by an ExcelUtil built for PeriodicalEvent, and the second argument
        // labels the exported data.
        return util.exportExcel(list, "periodicalEvent数据");
    }
	
	/**
	 * 新增期刊事件信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // This returns only the empty add form. Saving goes to the POST mapping on the same path.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存期刊事件信息
	 */
	@RequiresPermissions("periodical:periodicalEvent:add")
	@Log(title = "期刊事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(PeriodicalEvent periodicalEvent)
	{		
		return toAjax(periodicalEventService.insertPeriodicalEvent(periodicalEvent));
	}

	/**
	 * 修改期刊事件信息
	 */
	@RequiresPermissions("periodical:periodicalEvent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record is fetched by its string rid and placed in the model under periodicalEvent,
		// which the edit template reads.
		PeriodicalEvent periodicalEvent = periodicalEventService.selectPeriodicalEventById(rid);
		mmap.put("periodicalEvent", periodicalEvent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存期刊事件信息
	 */
	@RequiresPermissions("periodical:periodicalEvent:edit")
	@Log(title = "期刊事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(PeriodicalEvent periodicalEvent)
	{		
		return toAjax(periodicalEventService.updatePeriodicalEvent(periodicalEvent));
	}
	
	/**
	 * 删除期刊事件信息
	 */
	@RequiresPermissions("periodical:periodicalEvent:remove")
	@Log(title = "期刊事件信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// Removal is delegated entirely to the service, and its result is returned through toAjax.
		return toAjax(periodicalEventService.deletePeriodicalEventByIds(ids));
	}
	
}
