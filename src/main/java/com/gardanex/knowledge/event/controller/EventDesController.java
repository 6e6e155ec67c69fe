/*
 * Serves 事件描述 records under /knowledge/event/eventDes, mapping each request to a single
 * IEventDesService call. Template handlers return names built from prefix. The @ResponseBody
 * handlers return a table payload, an export result or an AjaxResult. Request parameters bind onto
 * an EventDes that acts as a filter for list and export and as the record for insert and update.
 * Shiro checks an event:eventDes permission on all handlers but the add form.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.service.IEventDesService;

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
 * 事件描述 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/event/eventDes")
public class EventDesController extends BaseController
{
    /**
     * Unlike the other prefixes here, this value starts with "/". The add view name is therefore
     * "/knowledge/event/eventDes/add".
     */
    private String prefix = "/knowledge/event/eventDes";

	@Autowired
	private IEventDesService eventDesService;
	
	@RequiresPermissions("event:eventDes:view")
	@GetMapping()
	public String eventDes()
	{
	    return prefix + "/eventDes";
	}
	
	/**
	 * 查询事件描述列表
	 */
	@RequiresPermissions("event:eventDes:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(EventDes eventDes)
	{
		// Invoked before the query. getEasyUIDataTable then turns the returned list into the
		// EasyUITableDataInfo payload.
		easyUIStartPage();
        List<EventDes> list = eventDesService.selectEventDesList(eventDes);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件描述列表
	 */
	@RequiresPermissions("event:eventDes:export")
	@Log(title = "事件描述", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(EventDes eventDes)
    {
    	// The query and filter match list, but easyUIStartPage is not called first. ExcelUtil is
    	// typed for EventDes and gets "eventDes数据" as its name argument.
    	List<EventDes> list = eventDesService.selectEventDesList(eventDes);
        ExcelUtil<EventDes> util = new ExcelUtil<EventDes>(EventDes.class);
        return util.exportExcel(list, "eventDes数据");
    }
	
	/**
	 * 新增事件描述
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only shows the form. The POST /add handler performs the save under event:eventDes:add.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件描述
	 */
	@RequiresPermissions("event:eventDes:add")
	@Log(title = "事件描述", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(EventDes eventDes)
	{		
		// The service's return value is handed to toAjax for the JSON reply.
		return toAjax(eventDesService.insertEventDes(eventDes));
	}

	/**
	 * 修改事件描述
	 */
	@RequiresPermissions("event:eventDes:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// GET /edit/3 loads rid "3" and puts the result in the model as "eventDes" for the edit
		// view.
		EventDes eventDes = eventDesService.selectEventDesById(rid);
		mmap.put("eventDes", eventDes);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件描述
	 */
	@RequiresPermissions("event:eventDes:edit")
	@Log(title = "事件描述", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(EventDes eventDes)
	{		
		return toAjax(eventDesService.updateEventDes(eventDes));
	}
	
	/**
	 * 删除事件描述
	 */
	@RequiresPermissions("event:eventDes:remove")
	@Log(title = "事件描述", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The comma-free or comma-separated ids string is not examined here; it is passed on as
		// received.
		return toAjax(eventDesService.deleteEventDesByIds(ids));
	}
	
}
