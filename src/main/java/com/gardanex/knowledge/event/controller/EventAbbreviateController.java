/*
 * Serves the admin pages and AJAX endpoints for 事件简称 records under
 * /knowledge/event/eventAbbreviate, and each handler hands its work straight to
 * IEventAbbreviateService. GET handlers return template names built from prefix. POST handlers
 * marked @ResponseBody return data instead: a table payload for list, an Excel export, and
 * AjaxResult values for add, edit and remove. Shiro's @RequiresPermissions guards every handler
 * except the add form, and the export, insert, update and delete handlers also carry @Log.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventAbbreviate;
import com.gardanex.knowledge.event.service.IEventAbbreviateService;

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
 * 事件简称 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/event/eventAbbreviate")
public class EventAbbreviateController extends BaseController
{
    /**
     * Folder of the view templates. For example, the list page resolves to
     * "knowledge/event/eventAbbreviate/eventAbbreviate".
     */
    private String prefix = "knowledge/event/eventAbbreviate";

	@Autowired
	private IEventAbbreviateService eventAbbreviateService;
	
	@RequiresPermissions("event:eventAbbreviate:view")
	@GetMapping()
	public String eventAbbreviate()
	{
	    return prefix + "/eventAbbreviate";
	}
	
	/**
	 * 查询事件简称列表
	 */
	@RequiresPermissions("event:eventAbbreviate:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(EventAbbreviate eventAbbreviate)
	{
		// Called before the service query. The list the query returns is then passed to
		// getEasyUIDataTable, which builds the EasyUITableDataInfo for the EasyUI table.
		easyUIStartPage();
        List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出事件简称列表
	 */
	@RequiresPermissions("event:eventAbbreviate:export")
	@Log(title = "事件简称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(EventAbbreviate eventAbbreviate)
    {
    	// Runs the same query as list, but without calling easyUIStartPage first. Spring binds the
    	// request parameters onto eventAbbreviate by property name, so they act as the filter.
    	List<EventAbbreviate> list = eventAbbreviateService.selectEventAbbreviateList(eventAbbreviate);
        ExcelUtil<EventAbbreviate> util = new ExcelUtil<EventAbbreviate>(EventAbbreviate.class);
        return util.exportExcel(list, "eventAbbreviate数据");
    }
	
	/**
	 * 新增事件简称
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only renders the form. Saving goes through the POST handler below, which requires
	    // event:eventAbbreviate:add.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存事件简称
	 */
	@RequiresPermissions("event:eventAbbreviate:add")
	@Log(title = "事件简称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(EventAbbreviate eventAbbreviate)
	{		
		// Whatever the service returns goes unchanged to toAjax, which builds the AjaxResult sent
		// back as the response body.
		return toAjax(eventAbbreviateService.insertEventAbbreviate(eventAbbreviate));
	}

	/**
	 * 修改事件简称
	 */
	@RequiresPermissions("event:eventAbbreviate:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes from the URL path, so /edit/42 passes "42". The loaded record is stored in the
		// model under "eventAbbreviate" for the edit template.
		EventAbbreviate eventAbbreviate = eventAbbreviateService.selectEventAbbreviateById(rid);
		mmap.put("eventAbbreviate", eventAbbreviate);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存事件简称
	 */
	@RequiresPermissions("event:eventAbbreviate:edit")
	@Log(title = "事件简称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(EventAbbreviate eventAbbreviate)
	{		
		return toAjax(eventAbbreviateService.updateEventAbbreviate(eventAbbreviate));
	}
	
	/**
	 * 删除事件简称
	 */
	@RequiresPermissions("event:eventAbbreviate:remove")
	@Log(title = "事件简称", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids reaches the service exactly as it arrived in the request, with no parsing or
		// checking in this handler.
		return toAjax(eventAbbreviateService.deleteEventAbbreviateByIds(ids));
	}
	
}
