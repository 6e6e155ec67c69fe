/*
 * Exposes CRUD pages and endpoints for 事件信息 at /knowledge/event/event, each one delegating to
 * IEventService. The view handlers return paths under prefix. The JSON handlers return a table
 * payload for list, an export result, or an AjaxResult wrapping the service's write result. Every
 * handler except the add form requires a matching event:event permission, and the export and write
 * handlers carry @Log.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;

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
 * 事件信息 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/event/event")
public class EventController extends BaseController
{
    /**
     * For example, the list page resolves to "knowledge/event/event/event".
     */
    private String prefix = "knowledge/event/event";

	@Autowired
	private IEventService eventService;
	
	@RequiresPermissions("event:event:view")
	@GetMapping()
	public String event()
	{
	    return prefix + "/event";
	}
	
	/**
	 * 查询事件信息列表
	 */
	@RequiresPermissions("event:event:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Event event)
	{
		// Called ahead of selectEventList. The result list is then converted by getEasyUIDataTable
		// into the EasyUI table response.
		easyUIStartPage();
        List<Event> list = eventService.selectEventList(event);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件信息列表
	 */
	@RequiresPermissions("event:event:export")
	@Log(title = "事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(Event event)
    {
    	// Same query and request-bound filter as list, with no easyUIStartPage call before it. The
    	// rows are then handed to ExcelUtil typed for Event.
    	List<Event> list = eventService.selectEventList(event);
        ExcelUtil<Event> util = new ExcelUtil<Event>(Event.class);
        return util.exportExcel(list, "event数据");
    }
	
	/**
	 * 新增事件信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件信息
	 */
	@RequiresPermissions("event:event:add")
	@Log(title = "事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Event event)
	{		
		// The service's insert result is passed to toAjax to build the reply.
		return toAjax(eventService.insertEvent(event));
	}

	/**
	 * 修改事件信息
	 */
	@RequiresPermissions("event:event:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is taken from the URL, as in /edit/15 → "15". The fetched Event is exposed to the
		// edit template as "event".
		Event event = eventService.selectEventById(rid);
		mmap.put("event", event);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件信息
	 */
	@RequiresPermissions("event:event:edit")
	@Log(title = "事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Event event)
	{		
		return toAjax(eventService.updateEvent(event));
	}
	
	/**
	 * 删除事件信息
	 */
	@RequiresPermissions("event:event:remove")
	@Log(title = "事件信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is forwarded unchanged to the service.
		return toAjax(eventService.deleteEventByIds(ids));
	}
	
}
