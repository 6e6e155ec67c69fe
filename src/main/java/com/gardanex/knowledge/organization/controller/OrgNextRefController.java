/*
 * Serves pages and AJAX calls for OrgNextRef records under /organization/orgNextRef. Handlers
 * without @ResponseBody return view names built from prefix. The others bind the request to an
 * OrgNextRef, or take an id string, and hand it to IOrgNextRefService, returning an EasyUI table
 * or an AjaxResult. Each handler except the GET add form is guarded by a Shiro permission named
 * organization:orgNextRef:<action>, and the export, insert, update and delete handlers are
 * recorded with @Log.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgNextRef;
import com.gardanex.knowledge.organization.service.IOrgNextRefService;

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
 * 后置机构信息来源Controller
 */
@Controller
@RequestMapping("/organization/orgNextRef")
public class OrgNextRefController extends BaseController
{
    /**
     * View names are formed from this, e.g. prefix + "/add" yields "organization/orgNextRef/add".
     */
    private String prefix = "organization/orgNextRef";

    @Autowired
    private IOrgNextRefService orgNextRefService;

    @RequiresPermissions("organization:orgNextRef:view")
    @GetMapping()
    public String orgNextRef()
    {
        return prefix + "/orgNextRef";
    }

    /**
     * 查询后置机构信息来源列表
     */
    @RequiresPermissions("organization:orgNextRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgNextRef orgNextRef)
    {
        // Placed before selectOrgNextRefList so any paging it sets up from the request is in
        // effect for that query; the list is then wrapped for the grid by getEasyUIDataTable.
        easyUIStartPage();
        List<OrgNextRef> list = orgNextRefService.selectOrgNextRefList(orgNextRef);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 导出后置机构信息来源列表
     */
    @RequiresPermissions("organization:orgNextRef:export")
    @Log(title = "后置机构信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgNextRef orgNextRef)
    {
        // No easyUIStartPage call here, unlike list, so the export receives every row the service
        // returns for the filter.
        List<OrgNextRef> list = orgNextRefService.selectOrgNextRefList(orgNextRef);
        ExcelUtil<OrgNextRef> util = new ExcelUtil<OrgNextRef>(OrgNextRef.class);
        return util.exportExcel(list, "orgNextRef数据");
    }

    /**
     * 新增后置机构信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        // Only the blank form view is returned; its submit is handled by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存后置机构信息来源
     */
    @RequiresPermissions("organization:orgNextRef:add")
    @Log(title = "后置机构信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgNextRef orgNextRef)
    {
        // The service's insert result is converted by toAjax into the response.
        return toAjax(orgNextRefService.insertOrgNextRef(orgNextRef));
    }

    /**
     * 修改后置机构信息来源
     */
    @RequiresPermissions("organization:orgNextRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the URL path, and the record returned is stored in the model under
        // "orgNextRef" for the edit view.
        OrgNextRef orgNextRef = orgNextRefService.selectOrgNextRefByRid(rid);
        mmap.put("orgNextRef", orgNextRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存后置机构信息来源
     */
    @RequiresPermissions("organization:orgNextRef:edit")
    @Log(title = "后置机构信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgNextRef orgNextRef)
    {
        // The form's object, including its rid, is passed straight on; no stored copy is read here
        // before the update.
        return toAjax(orgNextRefService.updateOrgNextRef(orgNextRef));
    }

    /**
     * 删除后置机构信息来源
     */
    @RequiresPermissions("organization:orgNextRef:remove")
    @Log(title = "后置机构信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is passed as the raw request string; deleteOrgNextRefByRids decides how it is split.
        return toAjax(orgNextRefService.deleteOrgNextRefByRids(ids));
    }
	
}
