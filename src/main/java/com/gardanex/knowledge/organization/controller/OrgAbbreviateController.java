/*
 * Web controller for OrgAbbreviate records under /knowledge/organization/orgAbbreviate, used by an
 * EasyUI grid. GET handlers return view names built from prefix; POST handlers return JSON through
 * @ResponseBody. List pages its query and wraps the rows for the grid. Export writes the filtered
 * rows to a spreadsheet through ExcelUtil. Add, edit and remove forward to IOrgAbbreviateService
 * and turn the returned row count into an AjaxResult with toAjax.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.service.IOrgAbbreviateService;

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
 * 机构简称Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgAbbreviate")
public class OrgAbbreviateController extends BaseController
{
    /**
     * Base for every view name returned here; for example prefix + "/edit" gives
     * "knowledge/organization/orgAbbreviate/edit". It matches the request mapping without the
     * leading slash.
     */
    private String prefix = "knowledge/organization/orgAbbreviate";

    /**
     * Injected by Spring; every handler that touches data goes through it.
     */
    @Autowired
    private IOrgAbbreviateService orgAbbreviateService;

    /**
     * The landing page needs the view permission, while the add form page below carries no
     * permission check of its own.
     */
    @RequiresPermissions("organization:orgAbbreviate:view")
    @GetMapping
    public String orgAbbreviate()
    {
        // Resolves to the view "knowledge/organization/orgAbbreviate/orgAbbreviate".
        return prefix + "/orgAbbreviate";
    }

    /**
     * 查询机构简称列表
     */
    @RequiresPermissions("organization:orgAbbreviate:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgAbbreviate orgAbbreviate)
    {
        // Paging is started before the service query, and the resulting list is then wrapped by
        // getEasyUIDataTable into the table result the grid reads.
        easyUIStartPage();
        List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出机构简称列表
     */
    @RequiresPermissions("organization:orgAbbreviate:export")
    @Log(title = "机构简称", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgAbbreviate orgAbbreviate)
    {
        // No paging call comes before this query, unlike list, so the rows are whatever the
        // service returns for the filter in one go.
        List<OrgAbbreviate> list = orgAbbreviateService.selectOrgAbbreviateList(orgAbbreviate);
        ExcelUtil<OrgAbbreviate> util = new ExcelUtil<OrgAbbreviate>(OrgAbbreviate.class);
        // The second argument is the name handed to ExcelUtil for the generated spreadsheet; its
        // AjaxResult is returned as JSON.
        return util.exportExcel(list, "orgAbbreviate数据");
    }

    /**
     * 新增机构简称
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the form view; the record itself is saved by the POST handler of the same
        // path.
        return prefix + "/add";
    }

    /**
     * 新增保存机构简称
     */
    @RequiresPermissions("organization:orgAbbreviate:add")
    @Log(title = "机构简称", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgAbbreviate orgAbbreviate)
    {
        // The row count from the service is converted by toAjax into the JSON reply.
        return toAjax(orgAbbreviateService.insertOrgAbbreviate(orgAbbreviate));
    }

    /**
     * 修改机构简称
     */
    @RequiresPermissions("organization:orgAbbreviate:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid from the URL path selects the record, which goes into the model under the key
        // "orgAbbreviate" for the edit view.
        OrgAbbreviate orgAbbreviate = orgAbbreviateService.selectOrgAbbreviateById(rid);
        mmap.put("orgAbbreviate", orgAbbreviate);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构简称
     */
    @RequiresPermissions("organization:orgAbbreviate:edit")
    @Log(title = "机构简称", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgAbbreviate orgAbbreviate)
    {
        // The submitted form is bound to an OrgAbbreviate and updated; the reply comes from toAjax
        // on the returned count.
        return toAjax(orgAbbreviateService.updateOrgAbbreviate(orgAbbreviate));
    }

    /**
     * 删除机构简称
     */
    @RequiresPermissions("organization:orgAbbreviate:remove")
    @Log(title = "机构简称", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is passed unchanged to the service's batch delete, and the count it
        // returns becomes the reply.
        return toAjax(orgAbbreviateService.deleteOrgAbbreviateByIds(ids));
    }
}
