/*
 * Handles 事件重要人物信息 records under /knowledge/event/eventPersonal, with each handler forwarding to
 * IEventPersonalService. Page handlers return template names from prefix. The @ResponseBody
 * handlers return the table data, an Excel export result, or an AjaxResult from toAjax. Shiro
 * checks an event:eventPersonal permission on each handler except the add form. The request then
 * becomes a bound EventPersonal, one service call, and a response built from its result.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.service.IEventPersonalService;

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
 * 事件重要人物信息 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/event/eventPersonal")
public class EventPersonalController extends BaseController
{
    /**
     * For example, the main page resolves to "knowledge/event/eventPersonal/eventPersonal".
     */
    private String prefix = "knowledge/event/eventPersonal";

	@Autowired
	private IEventPersonalService eventPersonalService;
	
	@RequiresPermissions("event:eventPersonal:view")
	@GetMapping()
	public String eventPersonal()
	{
	    return prefix + "/eventPersonal";
	}
	
	/**
	 * 查询事件重要人物信息列表
	 */
	@RequiresPermissions("event:eventPersonal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(EventPersonal eventPersonal)
	{
		// Called before the service query. getEasyUIDataTable packages the resulting list for the
		// EasyUI table.
		easyUIStartPage();
        List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件重要人物信息列表
	 */
	@RequiresPermissions("event:eventPersonal:export")
	@Log(title = "事件重要人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(EventPersonal eventPersonal)
    {
    	// Same request-bound filter and query as list, with no preceding easyUIStartPage call.
    	// ExcelUtil is built for EventPersonal with "eventPersonal数据" as the name argument.
    	List<EventPersonal> list = eventPersonalService.selectEventPersonalList(eventPersonal);
        ExcelUtil<EventPersonal> util = new ExcelUtil<EventPersonal>(EventPersonal.class);
        return util.exportExcel(list, "eventPersonal数据");
    }
	
	/**
	 * 新增事件重要人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns only the form. The save is the POST handler, which requires
	    // event:eventPersonal:add.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件重要人物信息
	 */
	@RequiresPermissions("event:eventPersonal:add")
	@Log(title = "事件重要人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(EventPersonal eventPersonal)
	{		
		// toAjax converts the service's insert result into the JSON reply.
		return toAjax(eventPersonalService.insertEventPersonal(eventPersonal));
	}

	/**
	 * 修改事件重要人物信息
	 */
	@RequiresPermissions("event:eventPersonal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is read from the URL, as in /edit/5 → "5". The loaded record goes to the edit
		// template under "eventPersonal".
		EventPersonal eventPersonal = eventPersonalService.selectEventPersonalById(rid);
		mmap.put("eventPersonal", eventPersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件重要人物信息
	 */
	@RequiresPermissions("event:eventPersonal:edit")
	@Log(title = "事件重要人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(EventPersonal eventPersonal)
	{		
		// Fields bound from the form go to the service as the updated record, and toAjax wraps its
		// result.
		return toAjax(eventPersonalService.updateEventPersonal(eventPersonal));
	}
	
	/**
	 * 删除事件重要人物信息
	 */
	@RequiresPermissions("event:eventPersonal:remove")
	@Log(title = "事件重要人物信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is forwarded as received, without any parsing in this handler.
		return toAjax(eventPersonalService.deleteEventPersonalByIds(ids));
	}
	
}
