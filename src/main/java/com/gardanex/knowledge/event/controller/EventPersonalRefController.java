/*
 * Serves the admin pages and AJAX calls for event important-person information-source records
 * under /event/eventPersonalRef. GET handlers return template names built from prefix, while
 * @ResponseBody POST handlers return data: a paged EasyUI table, an Excel export, or a service
 * result wrapped by toAjax. Each handler passes its bound entity or id straight to
 * IEventPersonalRefService, so any filtering and persistence happen there. The class holds no
 * state besides the view prefix and the injected service.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventPersonalRef;
import com.gardanex.knowledge.event.service.IEventPersonalRefService;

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
 * 事件重要人物信息来源Controller
 */
@Controller
@RequestMapping("/event/eventPersonalRef")
public class EventPersonalRefController extends BaseController
{
    /**
     * Base for every view name returned here; for example prefix + "/edit" gives
     * "event/eventPersonalRef/edit".
     */
    private String prefix = "event/eventPersonalRef";

    @Autowired
    private IEventPersonalRefService eventPersonalRefService;

    @RequiresPermissions("event:eventPersonalRef:view")
    @GetMapping()
    public String eventPersonalRef()
    {
        return prefix + "/eventPersonalRef";
    }

    /**
     * 查询事件重要人物信息来源列表
     */
    @RequiresPermissions("event:eventPersonalRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(EventPersonalRef eventPersonalRef)
    {
        // Paging is set up right before the service query, and the resulting list is wrapped by
        // getEasyUIDataTable, so these three steps keep this order with no other query between
        // them.
        easyUIStartPage();
        List<EventPersonalRef> list = eventPersonalRefService.selectEventPersonalRefList(eventPersonalRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出事件重要人物信息来源列表
     */
    @RequiresPermissions("event:eventPersonalRef:export")
    @Log(title = "事件重要人物信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(EventPersonalRef eventPersonalRef)
    {
        // The export reuses the list query with the same bound filter fields but sets up no
        // paging, so it takes every matching row rather than one page.
        List<EventPersonalRef> list = eventPersonalRefService.selectEventPersonalRefList(eventPersonalRef);
        ExcelUtil<EventPersonalRef> util = new ExcelUtil<EventPersonalRef>(EventPersonalRef.class);
        return util.exportExcel(list, "eventPersonalRef数据");
    }

    /**
     * 新增事件重要人物信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存事件重要人物信息来源
     */
    @RequiresPermissions("event:eventPersonalRef:add")
    @Log(title = "事件重要人物信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(EventPersonalRef eventPersonalRef)
    {
        // The service's return value is turned into an AjaxResult by toAjax from BaseController,
        // and that becomes the JSON response.
        return toAjax(eventPersonalRefService.insertEventPersonalRef(eventPersonalRef));
    }

    /**
     * 修改事件重要人物信息来源
     */
    @RequiresPermissions("event:eventPersonalRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the URL path. Whatever the service returns, including null when nothing
        // matches, is placed in the model under "eventPersonalRef" for the edit template to read.
        EventPersonalRef eventPersonalRef = eventPersonalRefService.selectEventPersonalRefByRid(rid);
        mmap.put("eventPersonalRef", eventPersonalRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存事件重要人物信息来源
     */
    @RequiresPermissions("event:eventPersonalRef:edit")
    @Log(title = "事件重要人物信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(EventPersonalRef eventPersonalRef)
    {
        return toAjax(eventPersonalRefService.updateEventPersonalRef(eventPersonalRef));
    }

    /**
     * 删除事件重要人物信息来源
     */
    @RequiresPermissions("event:eventPersonalRef:remove")
    @Log(title = "事件重要人物信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as a single request parameter string and is passed unchanged, so any
        // splitting into individual rids happens in the service.
        return toAjax(eventPersonalRefService.deleteEventPersonalRefByRids(ids));
    }
}
