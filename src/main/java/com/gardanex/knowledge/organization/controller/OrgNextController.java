/*
 * Serves pages and AJAX endpoints for OrgNext records under /knowledge/organization/orgNext. Its
 * views also live under the knowledge/ path, while its permission strings keep the
 * organization:orgNext:<action> form. Page handlers return a view name. The data handlers bind
 * request fields to an OrgNext, or take an id string, and delegate to IOrgNextService. The export,
 * insert, update and delete handlers carry @Log, and every handler except the GET add form needs a
 * Shiro permission.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.service.IOrgNextService;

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
 * 后置机构信息Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgNext")
public class OrgNextController extends BaseController
{
    /**
     * Includes the knowledge/ segment, so prefix + "/edit" gives
     * "knowledge/organization/orgNext/edit".
     */
    private String prefix = "knowledge/organization/orgNext";

    @Autowired
    private IOrgNextService orgNextService;

    @RequiresPermissions("organization:orgNext:view")
    @GetMapping()
    public String orgNext()
    {
        return prefix + "/orgNext";
    }

    /**
     * 查询后置机构信息列表
     */
    @RequiresPermissions("organization:orgNext:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgNext orgNext)
    {
        // Called before the query so any paging it prepares from the request is in place when
        // selectOrgNextList runs.
        easyUIStartPage();
        List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 导出后置机构信息列表
     */
    @RequiresPermissions("organization:orgNext:export")
    @Log(title = "后置机构信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgNext orgNext)
    {
        // Reuses the list filter but skips easyUIStartPage, so the Excel file is built from the
        // service's full result for that filter.
        List<OrgNext> list = orgNextService.selectOrgNextList(orgNext);
        ExcelUtil<OrgNext> util = new ExcelUtil<OrgNext>(OrgNext.class);
        return util.exportExcel(list, "orgNext数据");
    }

    /**
     * 新增后置机构信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the form view; the POST to the same path is handled by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存后置机构信息
     */
    @RequiresPermissions("organization:orgNext:add")
    @Log(title = "后置机构信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgNext orgNext)
    {
        // The insert result is turned by toAjax into the page's response.
        return toAjax(orgNextService.insertOrgNext(orgNext));
    }

    /**
     * 修改后置机构信息
     */
    @RequiresPermissions("organization:orgNext:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks the record up with selectOrgNextById using the path's rid, then puts it in the
        // model as "orgNext" for the edit view.
        OrgNext orgNext = orgNextService.selectOrgNextById(rid);
        mmap.put("orgNext", orgNext);
        return prefix + "/edit";
    }

    /**
     * 修改保存后置机构信息
     */
    @RequiresPermissions("organization:orgNext:edit")
    @Log(title = "后置机构信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgNext orgNext)
    {
        // The bound object is passed as submitted; its rid decides which record the service
        // updates.
        return toAjax(orgNextService.updateOrgNext(orgNext));
    }

    /**
     * 删除后置机构信息
     */
    @RequiresPermissions("organization:orgNext:remove")
    @Log(title = "后置机构信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string goes to deleteOrgNextByIds, which handles any splitting into single
        // ids.
        return toAjax(orgNextService.deleteOrgNextByIds(ids));
    }
	
}
