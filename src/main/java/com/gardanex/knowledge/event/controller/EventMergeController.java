/*
 * Manages 事件合并信息 records, mapped at /event/eventMerge rather than under /knowledge/event, with
 * view templates under "event/eventMerge". Each handler makes one IEventMergeService call. Lookups
 * and deletes use the service's ByRid and ByRids methods. Every handler except the add form needs
 * an event:eventMerge permission, and the export, insert, update and delete handlers are also
 * marked with @Log.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventMerge;
import com.gardanex.knowledge.event.service.IEventMergeService;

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
 * 事件合并信息 信息操作处理
 */
@Controller
@RequestMapping("/event/eventMerge")
public class EventMergeController extends BaseController
{
    /**
     * For example, the edit view resolves to "event/eventMerge/edit".
     */
    private String prefix = "event/eventMerge";

	@Autowired
	private IEventMergeService eventMergeService;
	
	@RequiresPermissions("event:eventMerge:view")
	@GetMapping()
	public String eventMerge()
	{
	    return prefix + "/eventMerge";
	}
	
	/**
	 * 查询事件合并信息列表
	 */
	@RequiresPermissions("event:eventMerge:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(EventMerge eventMerge)
	{
		// Precedes selectEventMergeList. The returned list is wrapped by getEasyUIDataTable into
		// the EasyUI table response.
		easyUIStartPage();
        List<EventMerge> list = eventMergeService.selectEventMergeList(eventMerge);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件合并信息列表
	 */
	@RequiresPermissions("event:eventMerge:export")
	@Log(title = "事件合并信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(EventMerge eventMerge)
    {
    	// Runs the list query with the same bound filter but without easyUIStartPage before it.
    	// ExcelUtil is then typed for EventMerge and named "eventMerge数据".
    	List<EventMerge> list = eventMergeService.selectEventMergeList(eventMerge);
        ExcelUtil<EventMerge> util = new ExcelUtil<EventMerge>(EventMerge.class);
        return util.exportExcel(list, "eventMerge数据");
    }
	
	/**
	 * 新增事件合并信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件合并信息
	 */
	@RequiresPermissions("event:eventMerge:add")
	@Log(title = "事件合并信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(EventMerge eventMerge)
	{		
		// The insert result from the service is turned into an AjaxResult by toAjax.
		return toAjax(eventMergeService.insertEventMerge(eventMerge));
	}

	/**
	 * 修改事件合并信息
	 */
	@RequiresPermissions("event:eventMerge:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The path value is passed to selectEventMergeByRid, so /edit/9 queries rid "9". The
		// result is stored in the model as "eventMerge".
		EventMerge eventMerge = eventMergeService.selectEventMergeByRid(rid);
		mmap.put("eventMerge", eventMerge);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件合并信息
	 */
	@RequiresPermissions("event:eventMerge:edit")
	@Log(title = "事件合并信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(EventMerge eventMerge)
	{		
		return toAjax(eventMergeService.updateEventMerge(eventMerge));
	}
	
	/**
	 * 删除事件合并信息
	 */
	@RequiresPermissions("event:eventMerge:remove")
	@Log(title = "事件合并信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The request's ids string is passed unchanged to deleteEventMergeByRids.
		return toAjax(eventMergeService.deleteEventMergeByRids(ids));
	}
	
}
