/*
 * Handles the pages and AJAX calls for OrgEventRef records under /organization/orgEventRef.
 * Handlers without @ResponseBody return a view name built from prefix. The others pass the bound
 * request object or id string straight to IOrgEventRefService and return table data or an AJAX
 * result. Every handler except the GET add form needs a Shiro permission of the form
 * organization:orgEventRef:<action>, and the export, insert, update and delete handlers also carry
 * @Log with their BusinessType.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgEventRef;
import com.gardanex.knowledge.organization.service.IOrgEventRefService;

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
 * 机构重要事件信息来源Controller
 */
@Controller
@RequestMapping("/organization/orgEventRef")
public class OrgEventRefController extends BaseController
{
    private String prefix = "organization/orgEventRef";

    @Autowired
    private IOrgEventRefService orgEventRefService;

    @RequiresPermissions("organization:orgEventRef:view")
    @GetMapping()
    public String orgEventRef()
    {
        return prefix + "/orgEventRef";
    }

    /**
     * 查询机构重要事件信息来源列表
     */
    @RequiresPermissions("organization:orgEventRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgEventRef orgEventRef)
    {
        // Called before the service query, so any paging it sets up from the request is in place
        // when the list is fetched and then wrapped by getEasyUIDataTable.
        easyUIStartPage();
        List<OrgEventRef> list = orgEventRefService.selectOrgEventRefList(orgEventRef);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 导出机构重要事件信息来源列表
     */
    @RequiresPermissions("organization:orgEventRef:export")
    @Log(title = "机构重要事件信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgEventRef orgEventRef)
    {
        // Uses the same filter as list but makes no easyUIStartPage call, so every row the service
        // returns for the filter goes to the Excel export.
        List<OrgEventRef> list = orgEventRefService.selectOrgEventRefList(orgEventRef);
        ExcelUtil<OrgEventRef> util = new ExcelUtil<OrgEventRef>(OrgEventRef.class);
        return util.exportExcel(list, "orgEventRef数据");
    }

    /**
     * 新增机构重要事件信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the empty form view; the form's submit reaches addSave through the POST
        // mapping on the same path.
        return prefix + "/add";
    }

    /**
     * 新增保存机构重要事件信息来源
     */
    @RequiresPermissions("organization:orgEventRef:add")
    @Log(title = "机构重要事件信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgEventRef orgEventRef)
    {
        return toAjax(orgEventRefService.insertOrgEventRef(orgEventRef));
    }

    /**
     * 修改机构重要事件信息来源
     */
    @RequiresPermissions("organization:orgEventRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid is taken from the URL path, and the record found is put in the model under the key
        // "orgEventRef" for the edit view.
        OrgEventRef orgEventRef = orgEventRefService.selectOrgEventRefByRid(rid);
        mmap.put("orgEventRef", orgEventRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构重要事件信息来源
     */
    @RequiresPermissions("organization:orgEventRef:edit")
    @Log(title = "机构重要事件信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgEventRef orgEventRef)
    {
        // The object bound from the form, including its rid, goes to the service as submitted; no
        // stored record is read here first.
        return toAjax(orgEventRefService.updateOrgEventRef(orgEventRef));
    }

    /**
     * 删除机构重要事件信息来源
     */
    @RequiresPermissions("organization:orgEventRef:remove")
    @Log(title = "机构重要事件信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is handed over as the raw request string; splitting it into single rids is left to
        // deleteOrgEventRefByRids.
        return toAjax(orgEventRefService.deleteOrgEventRefByRids(ids));
    }
	
}
