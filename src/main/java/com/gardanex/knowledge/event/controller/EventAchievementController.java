/*
 * Handles 事件重要成果 records under /knowledge/event/eventAchievement, where each handler is a thin
 * layer over IEventAchievementService. Page handlers return template names under prefix. The
 * @ResponseBody handlers return a table payload, an Excel file result or an AjaxResult. A request
 * flows from Shiro's permission check (present on all handlers except the add form), through
 * Spring binding form fields onto an EventAchievement, to one service call whose result becomes
 * the response.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.service.IEventAchievementService;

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
 * 事件重要成果 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/event/eventAchievement")
public class EventAchievementController extends BaseController
{
    /**
     * View folder. For example, the edit page resolves to "knowledge/event/eventAchievement/edit".
     */
    private String prefix = "knowledge/event/eventAchievement";

	@Autowired
	private IEventAchievementService eventAchievementService;
	
	@RequiresPermissions("event:eventAchievement:view")
	@GetMapping()
	public String eventAchievement()
	{
	    return prefix + "/eventAchievement";
	}
	
	/**
	 * 查询事件重要成果列表
	 */
	@RequiresPermissions("event:eventAchievement:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(EventAchievement eventAchievement)
	{
		// Must come before the service call in this method. getEasyUIDataTable then wraps the
		// returned list as the EasyUITableDataInfo that the table reads.
		easyUIStartPage();
        List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件重要成果列表
	 */
	@RequiresPermissions("event:eventAchievement:export")
	@Log(title = "事件重要成果", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(EventAchievement eventAchievement)
    {
    	// Uses the same filter binding as list, with no easyUIStartPage call before the query.
    	// ExcelUtil is built for EventAchievement.class and gets "eventAchievement数据" as its name
    	// argument.
    	List<EventAchievement> list = eventAchievementService.selectEventAchievementList(eventAchievement);
        ExcelUtil<EventAchievement> util = new ExcelUtil<EventAchievement>(EventAchievement.class);
        return util.exportExcel(list, "eventAchievement数据");
    }
	
	/**
	 * 新增事件重要成果
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns only the empty form template. The POST /add handler does the insert and checks
	    // event:eventAchievement:add.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件重要成果
	 */
	@RequiresPermissions("event:eventAchievement:add")
	@Log(title = "事件重要成果", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(EventAchievement eventAchievement)
	{		
		// The insert count or status from the service is passed straight to toAjax to form the
		// JSON reply.
		return toAjax(eventAchievementService.insertEventAchievement(eventAchievement));
	}

	/**
	 * 修改事件重要成果
	 */
	@RequiresPermissions("event:eventAchievement:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Looks the record up by the path segment, so GET /edit/7 uses rid "7". The model key
		// "eventAchievement" is the name the edit template receives.
		EventAchievement eventAchievement = eventAchievementService.selectEventAchievementById(rid);
		mmap.put("eventAchievement", eventAchievement);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件重要成果
	 */
	@RequiresPermissions("event:eventAchievement:edit")
	@Log(title = "事件重要成果", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(EventAchievement eventAchievement)
	{		
		return toAjax(eventAchievementService.updateEventAchievement(eventAchievement));
	}
	
	/**
	 * 删除事件重要成果
	 */
	@RequiresPermissions("event:eventAchievement:remove")
	@Log(title = "事件重要成果", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string goes straight to the service. Any splitting of several ids happens
		// there, not here.
		return toAjax(eventAchievementService.deleteEventAchievementByIds(ids));
	}
	
}
