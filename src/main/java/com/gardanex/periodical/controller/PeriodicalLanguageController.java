/*
 * Handles the admin screens and AJAX calls for PeriodicalLanguage records under
 * /periodical/periodicalLanguage, and passes all persistence to IPeriodicalLanguageService. GET
 * handlers return view names that begin with prefix. POST handlers with @ResponseBody return
 * EasyUI grid data or an AjaxResult. A PeriodicalLanguage bound from the request fields serves as
 * the filter when listing or exporting and as the record when adding or editing. Nothing is kept
 * between requests except the prefix and the injected service.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalLanguage;
import com.gardanex.periodical.service.IPeriodicalLanguageService;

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
 * 期刊语种信息Controller
 *
 */
@Controller
@RequestMapping("/periodical/periodicalLanguage")
public class PeriodicalLanguageController extends BaseController
{
    /**
     * Template folder for this controller's views, so the main page resolves to
     * periodical/periodicalLanguage/periodicalLanguage.
     */
    private String prefix = "periodical/periodicalLanguage";

    @Autowired
    private IPeriodicalLanguageService periodicalLanguageService;

    /**
     * Shows the language list page once Shiro confirms the view permission.
     */
    @RequiresPermissions("periodical:periodicalLanguage:view")
    @GetMapping()
    public String periodicalLanguage()
    {
        return prefix + "/periodicalLanguage";
    }

    /**
     * 查询期刊语种信息列表
     */
    @RequiresPermissions("periodical:periodicalLanguage:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalLanguage periodicalLanguage)
    {
        // Paging is started through the base controller before the query runs, and the list from
        // the query becomes the EasyUI grid response.
        easyUIStartPage();
        List<PeriodicalLanguage> list = periodicalLanguageService.selectPeriodicalLanguageList(periodicalLanguage);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊语种信息列表
     */
    @RequiresPermissions("periodical:periodicalLanguage:export")
    @Log(title = "期刊语种信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalLanguage periodicalLanguage)
    {
        // Runs the same filtered query as list without the paging step before it, then writes the
        // results out through an ExcelUtil typed to PeriodicalLanguage.
        List<PeriodicalLanguage> list = periodicalLanguageService.selectPeriodicalLanguageList(periodicalLanguage);
        ExcelUtil<PeriodicalLanguage> util = new ExcelUtil<PeriodicalLanguage>(PeriodicalLanguage.class);
        return util.exportExcel(list, "periodicalLanguage数据");
    }

    /**
     * 新增期刊语种信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊语种信息
     */
    @RequiresPermissions("periodical:periodicalLanguage:add")
    @Log(title = "期刊语种信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalLanguage periodicalLanguage)
    {
        // The newly bound record goes straight to the insert, and toAjax reports the outcome.
        return toAjax(periodicalLanguageService.insertPeriodicalLanguage(periodicalLanguage));
    }

    /**
     * 修改期刊语种信息
     */
    @RequiresPermissions("periodical:periodicalLanguage:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks the record up by the rid path segment and puts it into the model as
        // periodicalLanguage for the edit page.
        PeriodicalLanguage periodicalLanguage = periodicalLanguageService.selectPeriodicalLanguageById(rid);
        mmap.put("periodicalLanguage", periodicalLanguage);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊语种信息
     */
    @RequiresPermissions("periodical:periodicalLanguage:edit")
    @Log(title = "期刊语种信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalLanguage periodicalLanguage)
    {
        // Saves the posted form fields through the service, and the inherited toAjax builds the
        // reply.
        return toAjax(periodicalLanguageService.updatePeriodicalLanguage(periodicalLanguage));
    }

    /**
     * 删除期刊语种信息
     */
    @RequiresPermissions("periodical:periodicalLanguage:remove")
    @Log(title = "期刊语种信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // Passes the raw ids parameter to deletePeriodicalLanguageByIds, so how multiple ids are
        // parsed is decided in the service.
        return toAjax(periodicalLanguageService.deletePeriodicalLanguageByIds(ids));
    }
}
