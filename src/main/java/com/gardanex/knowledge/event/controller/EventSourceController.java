/*
 * Serves the admin pages and AJAX calls for event information-source records under
 * /knowledge/event/eventSource. Every request is routed to IEventSourceService: page requests
 * return a template name under prefix, list requests return a paged EasyUI table, export writes
 * the same filtered rows to Excel, and add, edit and remove return the service result through
 * toAjax. Apart from the injected service and the prefix, the controller keeps no shared state.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventSource;
import com.gardanex.knowledge.event.service.IEventSourceService;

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
 * 事件信息来源Controller
 */
@Controller
@RequestMapping("/knowledge/event/eventSource")
public class EventSourceController extends BaseController
{
    /**
     * All template names are prefix plus a suffix; for example prefix + "/add" gives
     * "knowledge/event/eventSource/add".
     */
    private String prefix = "knowledge/event/eventSource";

    @Autowired
    private IEventSourceService eventSourceService;

    @RequiresPermissions("event:eventSource:view")
    @GetMapping()
    public String eventSource()
    {
        return prefix + "/eventSource";
    }

    /**
     * 查询事件信息来源列表
     */
    @RequiresPermissions("event:eventSource:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(EventSource eventSource)
    {
        // Paging must be set up before selectEventSourceList runs, and getEasyUIDataTable then
        // wraps that page; putting another query between them could change which query is paged.
        easyUIStartPage();
        List<EventSource> list = eventSourceService.selectEventSourceList(eventSource);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出事件信息来源列表
     */
    @RequiresPermissions("event:eventSource:export")
    @Log(title = "事件信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(EventSource eventSource)
    {
        // Without the paging call the full filtered list is exported, using the entity class to
        // build the ExcelUtil and "eventSource数据" as the file name base.
        List<EventSource> list = eventSourceService.selectEventSourceList(eventSource);
        ExcelUtil<EventSource> util = new ExcelUtil<EventSource>(EventSource.class);
        return util.exportExcel(list, "eventSource数据");
    }

    /**
     * 新增事件信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存事件信息来源
     */
    @RequiresPermissions("event:eventSource:add")
    @Log(title = "事件信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(EventSource eventSource)
    {
        // The bound EventSource goes straight to the service; toAjax turns its return value into
        // the AJAX reply.
        return toAjax(eventSourceService.insertEventSource(eventSource));
    }

    /**
     * 修改事件信息来源
     */
    @RequiresPermissions("event:eventSource:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the record by the rid taken from the URL and exposes it to the edit template as
        // "eventSource"; a null result is stored the same way.
        EventSource eventSource = eventSourceService.selectEventSourceById(rid);
        mmap.put("eventSource", eventSource);
        return prefix + "/edit";
    }

    /**
     * 修改保存事件信息来源
     */
    @RequiresPermissions("event:eventSource:edit")
    @Log(title = "事件信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(EventSource eventSource)
    {
        return toAjax(eventSourceService.updateEventSource(eventSource));
    }

    /**
     * 删除事件信息来源
     */
    @RequiresPermissions("event:eventSource:remove")
    @Log(title = "事件信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is one string parameter passed through unchanged to deleteEventSourceByIds.
        return toAjax(eventSourceService.deleteEventSourceByIds(ids));
    }
}
