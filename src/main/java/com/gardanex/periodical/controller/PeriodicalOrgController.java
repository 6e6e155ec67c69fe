/*
 * Backs the admin pages and JSON endpoints for PeriodicalOrg records under
 * /periodical/periodicalOrg, delegating every query and change to IPeriodicalOrgService. GET
 * handlers return template names under prefix. The @ResponseBody POST handlers return grid data or
 * an AjaxResult. Request parameters are bound onto a PeriodicalOrg, which is used as the search
 * filter or as the record being saved. The only shared fields are the prefix and the injected
 * service.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalOrg;
import com.gardanex.periodical.service.IPeriodicalOrgService;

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
 * 期刊机构信息Controller
 *
 */
@Controller
@RequestMapping("/periodical/periodicalOrg")
public class PeriodicalOrgController extends BaseController
{
    /**
     * Folder prefix for all views here, so edit becomes periodical/periodicalOrg/edit.
     */
    private String prefix = "periodical/periodicalOrg";

    @Autowired
    private IPeriodicalOrgService periodicalOrgService;

    /**
     * Organisation main page, guarded by the Shiro view permission.
     */
    @RequiresPermissions("periodical:periodicalOrg:view")
    @GetMapping()
    public String periodicalOrg()
    {
        return prefix + "/periodicalOrg";
    }

    /**
     * 查询期刊机构信息列表
     */
    @RequiresPermissions("periodical:periodicalOrg:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalOrg periodicalOrg)
    {
        // Paging is set up through the base controller, then the filtered query runs, and
        // getEasyUIDataTable packages the list for the EasyUI grid.
        easyUIStartPage();
        List<PeriodicalOrg> list = periodicalOrgService.selectPeriodicalOrgList(periodicalOrg);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊机构信息列表
     */
    @RequiresPermissions("periodical:periodicalOrg:export")
    @Log(title = "期刊机构信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalOrg periodicalOrg)
    {
        // The same filtered query as list but without the paging step before it, so the export
        // holds every matching row.
        List<PeriodicalOrg> list = periodicalOrgService.selectPeriodicalOrgList(periodicalOrg);
        ExcelUtil<PeriodicalOrg> util = new ExcelUtil<PeriodicalOrg>(PeriodicalOrg.class);
        return util.exportExcel(list, "periodicalOrg数据");
    }

    /**
     * 新增期刊机构信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊机构信息
     */
    @RequiresPermissions("periodical:periodicalOrg:add")
    @Log(title = "期刊机构信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalOrg periodicalOrg)
    {
        // The submitted fields go to the insert unchanged, and toAjax maps the outcome.
        return toAjax(periodicalOrgService.insertPeriodicalOrg(periodicalOrg));
    }

    /**
     * 修改期刊机构信息
     */
    @RequiresPermissions("periodical:periodicalOrg:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Fetches by the rid path segment and places the record in the model as periodicalOrg for
        // the edit page.
        PeriodicalOrg periodicalOrg = periodicalOrgService.selectPeriodicalOrgById(rid);
        mmap.put("periodicalOrg", periodicalOrg);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊机构信息
     */
    @RequiresPermissions("periodical:periodicalOrg:edit")
    @Log(title = "期刊机构信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalOrg periodicalOrg)
    {
        // Updates from the bound form object and returns the toAjax result.
        return toAjax(periodicalOrgService.updatePeriodicalOrg(periodicalOrg));
    }

    /**
     * 删除期刊机构信息
     */
    @RequiresPermissions("periodical:periodicalOrg:remove")
    @Log(title = "期刊机构信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is forwarded unparsed to deletePeriodicalOrgByIds.
        return toAjax(periodicalOrgService.deletePeriodicalOrgByIds(ids));
    }
}
