/*
 * Serves the admin pages and AJAX calls for event place records under /knowledge/event/eventPlace.
 * The list, export, add, edit and remove handlers each turn request parameters into an EventPlace
 * or an id string and forward it to IEventPlaceService. GET handlers return template names under
 * prefix, and POST handlers return JSON: an EasyUI page, an Excel file result, or a service result
 * wrapped by toAjax.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventPlaceService;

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
 * 事件地点Controller
 */
@Controller
@RequestMapping("/knowledge/event/eventPlace")
public class EventPlaceController extends BaseController
{
    /**
     * View names are built from this; for example the list page resolves to
     * "knowledge/event/eventPlace/eventPlace".
     */
    private String prefix = "knowledge/event/eventPlace";

    @Autowired
    private IEventPlaceService eventPlaceService;

    @RequiresPermissions("event:eventPlace:view")
    @GetMapping()
    public String eventPlace()
    {
        return prefix + "/eventPlace";
    }

    /**
     * 查询事件地点列表
     */
    @RequiresPermissions("event:eventPlace:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(EventPlace eventPlace)
    {
        // Starts paging before the query so the list passed to getEasyUIDataTable is the requested
        // page; keep the call directly ahead of selectEventPlaceList.
        easyUIStartPage();
        List<EventPlace> list = eventPlaceService.selectEventPlaceList(eventPlace);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出事件地点列表
     */
    @RequiresPermissions("event:eventPlace:export")
    @Log(title = "事件地点", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(EventPlace eventPlace)
    {
        // Same query as the list handler but without paging set-up, so all rows matching the
        // filter are written to the sheet named from "eventPlace数据".
        List<EventPlace> list = eventPlaceService.selectEventPlaceList(eventPlace);
        ExcelUtil<EventPlace> util = new ExcelUtil<EventPlace>(EventPlace.class);
        return util.exportExcel(list, "eventPlace数据");
    }

    /**
     * 新增事件地点
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存事件地点
     */
    @RequiresPermissions("event:eventPlace:add")
    @Log(title = "事件地点", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(EventPlace eventPlace)
    {
        // Binding fills eventPlace from form fields, and the service result is converted by toAjax
        // into the response.
        return toAjax(eventPlaceService.insertEventPlace(eventPlace));
    }

    /**
     * 修改事件地点
     */
    @RequiresPermissions("event:eventPlace:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The path variable is named rid but is handed to selectEventPlaceById; the returned
        // place, or null, is stored as "eventPlace" for the edit template.
        EventPlace eventPlace = eventPlaceService.selectEventPlaceById(rid);
        mmap.put("eventPlace", eventPlace);
        return prefix + "/edit";
    }

    /**
     * 修改保存事件地点
     */
    @RequiresPermissions("event:eventPlace:edit")
    @Log(title = "事件地点", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(EventPlace eventPlace)
    {
        return toAjax(eventPlaceService.updateEventPlace(eventPlace));
    }

    /**
     * 删除事件地点
     */
    @RequiresPermissions("event:eventPlace:remove")
    @Log(title = "事件地点", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string is forwarded as is, so the service decides how several ids in it are
        // separated.
        return toAjax(eventPlaceService.deleteEventPlaceByIds(ids));
    }
}
