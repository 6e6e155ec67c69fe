/*
 * Web controller for OrgAddr records mapped at /knowledge/organization/orgAddr, backing an EasyUI
 * grid and its forms. GET methods return view names derived from prefix; POST methods reply with
 * JSON. List pages the service query and wraps it for the grid, while export sends the filtered
 * rows to ExcelUtil. Insert, update and delete go to IOrgAddrService, and toAjax converts each row
 * count into an AjaxResult.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.service.IOrgAddrService;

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
 * 机构地址信息Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgAddr")
public class OrgAddrController extends BaseController
{
    /**
     * View names are composed from this; prefix + "/orgAddr" gives
     * "knowledge/organization/orgAddr/orgAddr", the same path as the request mapping without its
     * leading slash.
     */
    private String prefix = "knowledge/organization/orgAddr";

    /**
     * Injected by Spring; the service all data handlers call.
     */
    @Autowired
    private IOrgAddrService orgAddrService;

    /**
     * Only the landing page checks the view permission; the add form page is reachable
     * without it.
     */
    @RequiresPermissions("organization:orgAddr:view")
    @GetMapping
    public String orgAddr()
    {
        // Returns the view "knowledge/organization/orgAddr/orgAddr".
        return prefix + "/orgAddr";
    }

    /**
     * 查询机构地址信息列表
     */
    @RequiresPermissions("organization:orgAddr:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgAddr orgAddr)
    {
        // Paging must start before the service call so that the query is the one paged; the list
        // is then wrapped by getEasyUIDataTable.
        easyUIStartPage();
        List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构地址信息列表
     */
    @RequiresPermissions("organization:orgAddr:export")
    @Log(title = "机构地址信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgAddr orgAddr)
    {
        // No paging call precedes this query, so the export holds what the service returns for the
        // filter in a single list.
        List<OrgAddr> list = orgAddrService.selectOrgAddrList(orgAddr);
        ExcelUtil<OrgAddr> util = new ExcelUtil<OrgAddr>(OrgAddr.class);
        // ExcelUtil receives the rows and the spreadsheet name, and its AjaxResult is returned as
        // JSON.
        return util.exportExcel(list, "orgAddr数据");
    }

    /**
     * 新增机构地址信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the form view; saving happens in the POST mapping of the same path.
        return prefix + "/add";
    }

    /**
     * 新增保存机构地址信息
     */
    @RequiresPermissions("organization:orgAddr:add")
    @Log(title = "机构地址信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgAddr orgAddr)
    {
        // The bound OrgAddr is inserted, and toAjax turns the returned row count into the reply.
        return toAjax(orgAddrService.insertOrgAddr(orgAddr));
    }

    /**
     * 修改机构地址信息
     */
    @RequiresPermissions("organization:orgAddr:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path segment picks the record, which the model holds under "orgAddr" for the
        // edit view.
        OrgAddr orgAddr = orgAddrService.selectOrgAddrById(rid);
        mmap.put("orgAddr", orgAddr);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构地址信息
     */
    @RequiresPermissions("organization:orgAddr:edit")
    @Log(title = "机构地址信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgAddr orgAddr)
    {
        // Updates the bound object; the JSON reply comes from toAjax on the row count.
        return toAjax(orgAddrService.updateOrgAddr(orgAddr));
    }

    /**
     * 删除机构地址信息
     */
    @RequiresPermissions("organization:orgAddr:remove")
    @Log(title = "机构地址信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids text is passed as it is to the service's batch delete, whose count forms the
        // reply.
        return toAjax(orgAddrService.deleteOrgAddrByIds(ids));
    }
}
