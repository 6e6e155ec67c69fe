/*
 * Serves the pages and AJAX endpoints for OrgMerge records under /organization/orgMerge. View
 * handlers return a name built from prefix. Data handlers bind the request to an OrgMerge, or take
 * an id string, and delegate to IOrgMergeService, returning an EasyUI table or an AjaxResult.
 * Shiro permissions named organization:orgMerge:<action> guard each handler except the GET add
 * form, and the export, insert, update and delete handlers are marked with @Log.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgMerge;
import com.gardanex.knowledge.organization.service.IOrgMergeService;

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
 * 机构合并信息Controller
 */
@Controller
@RequestMapping("/organization/orgMerge")
public class OrgMergeController extends BaseController
{
    /**
     * Shared root for every view name here, e.g. prefix + "/orgMerge" yields
     * "organization/orgMerge/orgMerge" for the main page.
     */
    private String prefix = "organization/orgMerge";

    @Autowired
    private IOrgMergeService orgMergeService;

    @RequiresPermissions("organization:orgMerge:view")
    @GetMapping()
    public String orgMerge()
    {
        return prefix + "/orgMerge";
    }

    /**
     * 查询机构合并信息列表
     */
    @RequiresPermissions("organization:orgMerge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgMerge orgMerge)
    {
        // Runs before selectOrgMergeList so any paging it prepares from the request applies when
        // the list is fetched; getEasyUIDataTable then shapes the result for the grid.
        easyUIStartPage();
        List<OrgMerge> list = orgMergeService.selectOrgMergeList(orgMerge);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 导出机构合并信息列表
     */
    @RequiresPermissions("organization:orgMerge:export")
    @Log(title = "机构合并信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgMerge orgMerge)
    {
        // The same query as list but without easyUIStartPage, so the export gets the service's
        // full result for the filter, not one page.
        List<OrgMerge> list = orgMergeService.selectOrgMergeList(orgMerge);
        ExcelUtil<OrgMerge> util = new ExcelUtil<OrgMerge>(OrgMerge.class);
        return util.exportExcel(list, "orgMerge数据");
    }

    /**
     * 新增机构合并信息
     */
    @GetMapping("/add")
    public String add()
    {
        // No data is loaded for the blank form; its submission is handled by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存机构合并信息
     */
    @RequiresPermissions("organization:orgMerge:add")
    @Log(title = "机构合并信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgMerge orgMerge)
    {
        // toAjax turns the service's return value into the response the page receives.
        return toAjax(orgMergeService.insertOrgMerge(orgMerge));
    }

    /**
     * 修改机构合并信息
     */
    @RequiresPermissions("organization:orgMerge:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The record looked up by the path's rid is exposed to the edit view as "orgMerge".
        OrgMerge orgMerge = orgMergeService.selectOrgMergeByRid(rid);
        mmap.put("orgMerge", orgMerge);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构合并信息
     */
    @RequiresPermissions("organization:orgMerge:edit")
    @Log(title = "机构合并信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgMerge orgMerge)
    {
        // The submitted object is passed on unchanged, so whatever rid the form carries decides
        // which record the service updates.
        return toAjax(orgMergeService.updateOrgMerge(orgMerge));
    }

    /**
     * 删除机构合并信息
     */
    @RequiresPermissions("organization:orgMerge:remove")
    @Log(title = "机构合并信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string goes to deleteOrgMergeByRids, which decides how it is split.
        return toAjax(orgMergeService.deleteOrgMergeByRids(ids));
    }
	
}
