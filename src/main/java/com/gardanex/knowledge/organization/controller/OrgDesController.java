/*
 * Web controller for OrgDes records at /knowledge/organization/orgDes, serving an EasyUI grid and
 * its forms. GET methods return view names built on prefix, and POST methods answer with JSON.
 * List pages its service query and wraps the rows for the grid, while export sends the filtered
 * rows to ExcelUtil. Add, edit and remove go to IOrgDesService, and toAjax turns each returned row
 * count into an AjaxResult.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.service.IOrgDesService;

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
 * 机构描述Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgDes")
public class OrgDesController extends BaseController
{
    /**
     * All returned views start here; prefix + "/edit" becomes
     * "knowledge/organization/orgDes/edit", the request mapping without its leading slash.
     */
    private String prefix = "knowledge/organization/orgDes";

    /**
     * Injected by Spring and used by every data handler in this class.
     */
    @Autowired
    private IOrgDesService orgDesService;

    /**
     * The view permission guards only this landing page, not the add form.
     */
    @RequiresPermissions("organization:orgDes:view")
    @GetMapping
    public String orgDes()
    {
        // Returns the view "knowledge/organization/orgDes/orgDes".
        return prefix + "/orgDes";
    }

    /**
     * 查询机构描述列表
     */
    @RequiresPermissions("organization:orgDes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgDes orgDes)
    {
        // Paging is started before the query it applies to, and getEasyUIDataTable turns the list
        // into the grid's table result.
        easyUIStartPage();
        List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构描述列表
     */
    @RequiresPermissions("organization:orgDes:export")
    @Log(title = "机构描述", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgDes orgDes)
    {
        // Without a preceding paging call, this list is the service's full result for the filter.
        List<OrgDes> list = orgDesService.selectOrgDesList(orgDes);
        ExcelUtil<OrgDes> util = new ExcelUtil<OrgDes>(OrgDes.class);
        // The rows and the spreadsheet name go to ExcelUtil, whose AjaxResult is sent back as
        // JSON.
        return util.exportExcel(list, "orgDes数据");
    }

    /**
     * 新增机构描述
     */
    @GetMapping("/add")
    public String add()
    {
        // Renders only the form; the POST mapping on this path does the save.
        return prefix + "/add";
    }

    /**
     * 新增保存机构描述
     */
    @RequiresPermissions("organization:orgDes:add")
    @Log(title = "机构描述", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgDes orgDes)
    {
        // The inserted row count from the service becomes the reply via toAjax.
        return toAjax(orgDesService.insertOrgDes(orgDes));
    }

    /**
     * 修改机构描述
     */
    @RequiresPermissions("organization:orgDes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Fetches the record named by the rid path segment and stores it as "orgDes" in the model
        // for the edit view.
        OrgDes orgDes = orgDesService.selectOrgDesById(rid);
        mmap.put("orgDes", orgDes);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构描述
     */
    @RequiresPermissions("organization:orgDes:edit")
    @Log(title = "机构描述", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgDes orgDes)
    {
        // The bound OrgDes is updated, and toAjax maps the count to the reply.
        return toAjax(orgDesService.updateOrgDes(orgDes));
    }

    /**
     * 删除机构描述
     */
    @RequiresPermissions("organization:orgDes:remove")
    @Log(title = "机构描述", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is handed to the service's batch delete as it is, and the count becomes
        // the reply.
        return toAjax(orgDesService.deleteOrgDesByIds(ids));
    }
}
