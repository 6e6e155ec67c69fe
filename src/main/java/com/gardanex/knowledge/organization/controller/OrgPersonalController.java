/*
 * Serves the pages and AJAX endpoints for OrgPersonal records under
 * /knowledge/organization/orgPersonal. Its view names also use the knowledge/ path, while its
 * Shiro permissions keep the organization:orgPersonal:<action> form. View handlers return only a
 * name. The data handlers bind the request to an OrgPersonal, or take an id string, delegate to
 * IOrgPersonalService, and return an EasyUI table or an AjaxResult. The export, insert, update and
 * delete handlers are marked with @Log, and every handler except the GET add form needs a
 * permission.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;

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
 * 机构重要人物信息Controller
 */
@Controller
@RequestMapping("/knowledge/organization/orgPersonal")
public class OrgPersonalController extends BaseController
{
    /**
     * Carries the knowledge/ segment, so prefix + "/orgPersonal" gives
     * "knowledge/organization/orgPersonal/orgPersonal" for the main page.
     */
    private String prefix = "knowledge/organization/orgPersonal";

    @Autowired
    private IOrgPersonalService orgPersonalService;

    @RequiresPermissions("organization:orgPersonal:view")
    @GetMapping()
    public String orgPersonal()
    {
        return prefix + "/orgPersonal";
    }

    /**
     * 查询机构重要人物信息列表
     */
    @RequiresPermissions("organization:orgPersonal:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(OrgPersonal orgPersonal)
    {
        // Runs ahead of selectOrgPersonalList so any paging it prepares from the request applies
        // when the list is fetched.
        easyUIStartPage();
        List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(orgPersonal);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 导出机构重要人物信息列表
     */
    @RequiresPermissions("organization:orgPersonal:export")
    @Log(title = "机构重要人物信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(OrgPersonal orgPersonal)
    {
        // The same filter as list, but with no easyUIStartPage call, so the export is built from
        // the service's full result for it.
        List<OrgPersonal> list = orgPersonalService.selectOrgPersonalList(orgPersonal);
        ExcelUtil<OrgPersonal> util = new ExcelUtil<OrgPersonal>(OrgPersonal.class);
        return util.exportExcel(list, "orgPersonal数据");
    }

    /**
     * 新增机构重要人物信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns the empty form only; the form posts back to the same path, where addSave handles
        // it.
        return prefix + "/add";
    }

    /**
     * 新增保存机构重要人物信息
     */
    @RequiresPermissions("organization:orgPersonal:add")
    @Log(title = "机构重要人物信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(OrgPersonal orgPersonal)
    {
        // toAjax builds the response from the value insertOrgPersonal returns.
        return toAjax(orgPersonalService.insertOrgPersonal(orgPersonal));
    }

    /**
     * 修改机构重要人物信息
     */
    @RequiresPermissions("organization:orgPersonal:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks up the record with selectOrgPersonalById using the rid from the path, and passes
        // it to the edit view as "orgPersonal".
        OrgPersonal orgPersonal = orgPersonalService.selectOrgPersonalById(rid);
        mmap.put("orgPersonal", orgPersonal);
        return prefix + "/edit";
    }

    /**
     * 修改保存机构重要人物信息
     */
    @RequiresPermissions("organization:orgPersonal:edit")
    @Log(title = "机构重要人物信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(OrgPersonal orgPersonal)
    {
        // The submitted object is forwarded as bound, so the rid in the form decides which record
        // the service updates.
        return toAjax(orgPersonalService.updateOrgPersonal(orgPersonal));
    }

    /**
     * 删除机构重要人物信息
     */
    @RequiresPermissions("organization:orgPersonal:remove")
    @Log(title = "机构重要人物信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string reaches deleteOrgPersonalByIds unchanged; any splitting into single
        // ids happens there.
        return toAjax(orgPersonalService.deleteOrgPersonalByIds(ids));
    }
	
}
