/*
 * Web controller for OrgEvent records at /knowledge/organization/orgEvent, serving an EasyUI grid
 * and its forms. GET handlers return view names built from prefix; POST handlers return JSON. List
 * starts paging and then queries the service. Export passes the filtered rows to ExcelUtil for a
 * spreadsheet. Create, update and delete go through IOrgEventService, and toAjax converts the row
 * counts into AjaxResult replies.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.service.IOrgEventService;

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
 * 机构重要事件信息Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgEvent")
public class OrgEventController extends BaseController
{
    /**
     * Source of every view name here; prefix + "/add" produces
     * "knowledge/organization/orgEvent/add". It is the request mapping without its leading slash.
     */
    private String prefix = "knowledge/organization/orgEvent";

    /**
     * Injected by Spring; each data handler calls into it.
     */
    @Autowired
    private IOrgEventService orgEventService;

    /**
     * This landing page needs the view permission; the add form GET checks no permission.
     */
    @RequiresPermissions("organization:orgEvent:view")
    @GetMapping
    public String orgEvent()
    {
        // Returns the view "knowledge/organization/orgEvent/orgEvent".
        return prefix + "/orgEvent";
    }

    /**
     * 查询机构重要事件信息列表
     */
    @RequiresPermissions("organization:orgEvent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgEvent orgEvent)
    {
        easyUIStartPage();//这个方法要放到调用service之前
        List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
        // getEasyUIDataTable packages the paged list into the table result the grid reads.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构重要事件信息列表
     */
    @RequiresPermissions("organization:orgEvent:export")
    @Log(title = "机构重要事件信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgEvent orgEvent)
    {
        // No paging starts before this query, so the spreadsheet covers the service's whole result
        // for the filter.
        List<OrgEvent> list = orgEventService.selectOrgEventList(orgEvent);
        ExcelUtil<OrgEvent> util = new ExcelUtil<OrgEvent>(OrgEvent.class);
        // ExcelUtil builds the spreadsheet from the rows and the given name, and its AjaxResult is
        // returned as JSON.
        return util.exportExcel(list, "orgEvent数据");
    }

    /**
     * 新增机构重要事件信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns the blank form; the POST handler on the same path stores the record.
        return prefix + "/add";
    }

    /**
     * 新增保存机构重要事件信息
     */
    @RequiresPermissions("organization:orgEvent:add")
    @Log(title = "机构重要事件信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgEvent orgEvent)
    {
        // Binds the form to an OrgEvent, inserts it, and turns the count into the reply with
        // toAjax.
        return toAjax(orgEventService.insertOrgEvent(orgEvent));
    }

    /**
     * 修改机构重要事件信息
     */
    @RequiresPermissions("organization:orgEvent:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path segment selects the record placed in the model as "orgEvent" for the edit
        // view.
        OrgEvent orgEvent = orgEventService.selectOrgEventById(rid);
        mmap.put("orgEvent", orgEvent);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构重要事件信息
     */
    @RequiresPermissions("organization:orgEvent:edit")
    @Log(title = "机构重要事件信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgEvent orgEvent)
    {
        // The update's row count is mapped by toAjax to the JSON reply.
        return toAjax(orgEventService.updateOrgEvent(orgEvent));
    }

    /**
     * 删除机构重要事件信息
     */
    @RequiresPermissions("organization:orgEvent:remove")
    @Log(title = "机构重要事件信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is passed unchanged to the service's batch delete, and its count becomes
        // the reply.
        return toAjax(orgEventService.deleteOrgEventByIds(ids));
    }
}
