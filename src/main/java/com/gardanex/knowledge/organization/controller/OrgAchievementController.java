/*
 * Web controller for OrgAchievement records under /knowledge/organization/orgAchievement, serving
 * pages and JSON to an EasyUI grid. GET handlers return view names formed from prefix, while POST
 * handlers answer with JSON. List runs a paged query and wraps the rows for the grid. Export sends
 * the filtered rows to ExcelUtil. Create, edit and delete requests go to IOrgAchievementService,
 * whose row counts toAjax converts into AjaxResult replies.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;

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
 * 机构重要成果Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgAchievement")
public class OrgAchievementController extends BaseController
{
    /**
     * Every view name returned here starts with this; prefix + "/add" yields
     * "knowledge/organization/orgAchievement/add". It is the request mapping minus its leading
     * slash.
     */
    private String prefix = "knowledge/organization/orgAchievement";

    /**
     * Injected by Spring; the data source for each handler below.
     */
    @Autowired
    private IOrgAchievementService orgAchievementService;

    /**
     * Only the landing page checks the view permission; the add form GET does not.
     */
    @RequiresPermissions("organization:orgAchievement:view")
    @GetMapping
    public String orgAchievement()
    {
        // Gives the view "knowledge/organization/orgAchievement/orgAchievement".
        return prefix + "/orgAchievement";
    }

    /**
     * 查询机构重要成果列表
     */
    @RequiresPermissions("organization:orgAchievement:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgAchievement orgAchievement)
    {
        // Paging is started first so the following service query is the one paged, and
        // getEasyUIDataTable then packages the list for the grid.
        easyUIStartPage();
        List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构重要成果列表
     */
    @RequiresPermissions("organization:orgAchievement:export")
    @Log(title = "机构重要成果", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgAchievement orgAchievement)
    {
        // This query has no paging call before it, so the export covers the service's full result
        // for the filter rather than one grid page.
        List<OrgAchievement> list = orgAchievementService.selectOrgAchievementList(orgAchievement);
        ExcelUtil<OrgAchievement> util = new ExcelUtil<OrgAchievement>(OrgAchievement.class);
        // The name argument is passed to ExcelUtil for the created spreadsheet, and the AjaxResult
        // it returns is sent back as JSON.
        return util.exportExcel(list, "orgAchievement数据");
    }

    /**
     * 新增机构重要成果
     */
    @GetMapping("/add")
    public String add()
    {
        // Serves only the empty form; the submitted form is saved by the POST mapping on the same
        // path.
        return prefix + "/add";
    }

    /**
     * 新增保存机构重要成果
     */
    @RequiresPermissions("organization:orgAchievement:add")
    @Log(title = "机构重要成果", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgAchievement orgAchievement)
    {
        // Form fields bind to an OrgAchievement; the inserted row count is turned into the reply
        // by toAjax.
        return toAjax(orgAchievementService.insertOrgAchievement(orgAchievement));
    }

    /**
     * 修改机构重要成果
     */
    @RequiresPermissions("organization:orgAchievement:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks up the record by the rid path segment and puts it in the model as "orgAchievement"
        // before the edit view is rendered.
        OrgAchievement orgAchievement = orgAchievementService.selectOrgAchievementById(rid);
        mmap.put("orgAchievement", orgAchievement);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构重要成果
     */
    @RequiresPermissions("organization:orgAchievement:edit")
    @Log(title = "机构重要成果", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgAchievement orgAchievement)
    {
        // The bound object is sent to the service update, and toAjax maps its count to the JSON
        // reply.
        return toAjax(orgAchievementService.updateOrgAchievement(orgAchievement));
    }

    /**
     * 删除机构重要成果
     */
    @RequiresPermissions("organization:orgAchievement:remove")
    @Log(title = "机构重要成果", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string goes to the service's batch delete as it is; the count it returns
        // becomes the reply.
        return toAjax(orgAchievementService.deleteOrgAchievementByIds(ids));
    }
}
