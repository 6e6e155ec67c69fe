/*
 * Serves the pages and JSON endpoints for periodical main-title records. GET routes return
 * template names under prefix. POST routes bind request fields into a PeriodicalTitle and hand it
 * to IPeriodicalTitleService. Results come back either as an EasyUI table, an Excel export or a
 * toAjax reply. list and export run the same selectPeriodicalTitleList query, and only list calls
 * the paging helper first. Every route but the add-page GET needs a Shiro permission, and the
 * export and write routes also carry @Log with their business type.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalTitle;
import com.gardanex.periodical.service.IPeriodicalTitleService;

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
 * 期刊正题名信息Controller
 */
@Controller
@RequestMapping("/periodical/periodicalTitle")
public class PeriodicalTitleController extends BaseController
{
    /**
     * Template folder for these views; edit() returns "periodical/periodicalTitle/edit", for
     * example.
     */
    private String prefix = "periodical/periodicalTitle";

    /**
     * Spring-injected service that does all data access for this controller.
     */
    @Autowired
    private IPeriodicalTitleService periodicalTitleService;

    @RequiresPermissions("periodical:periodicalTitle:view")
    @GetMapping()
    public String periodicalTitle()
    {
        return prefix + "/periodicalTitle";
    }

    /**
     * 查询期刊正题名信息列表
     */
    @RequiresPermissions("periodical:periodicalTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalTitle periodicalTitle)
    {
        // Runs before the select on the next line, so any paging it sets up is in place for that
        // query.
        easyUIStartPage();
        List<PeriodicalTitle> list = periodicalTitleService.selectPeriodicalTitleList(periodicalTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊正题名信息列表
     */
    @RequiresPermissions("periodical:periodicalTitle:export")
    @Log(title = "期刊正题名信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalTitle periodicalTitle)
    {
        // Same query as list but with no paging call first, so the export covers the service's
        // full result for the given filter.
        List<PeriodicalTitle> list = periodicalTitleService.selectPeriodicalTitleList(periodicalTitle);
        // Built with PeriodicalTitle.class, whose fields carry the @Excel headings.
        ExcelUtil<PeriodicalTitle> util = new ExcelUtil<PeriodicalTitle>(PeriodicalTitle.class);
        return util.exportExcel(list, "periodicalTitle数据");
    }

    /**
     * 新增期刊正题名信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊正题名信息
     */
    @RequiresPermissions("periodical:periodicalTitle:add")
    @Log(title = "期刊正题名信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalTitle periodicalTitle)
    {
        // toAjax turns the insert's return value into the JSON reply.
        return toAjax(periodicalTitleService.insertPeriodicalTitle(periodicalTitle));
    }

    /**
     * 修改期刊正题名信息
     */
    @RequiresPermissions("periodical:periodicalTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks up the rid taken from the path and puts the result into the model as
        // periodicalTitle for the edit template.
        PeriodicalTitle periodicalTitle = periodicalTitleService.selectPeriodicalTitleById(rid);
        mmap.put("periodicalTitle", periodicalTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊正题名信息
     */
    @RequiresPermissions("periodical:periodicalTitle:edit")
    @Log(title = "期刊正题名信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalTitle periodicalTitle)
    {
        return toAjax(periodicalTitleService.updatePeriodicalTitle(periodicalTitle));
    }

    /**
     * 删除期刊正题名信息
     */
    @RequiresPermissions("periodical:periodicalTitle:remove")
    @Log(title = "期刊正题名信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is handed over as it arrived; splitting it into single ids is left to the
        // service.
        return toAjax(periodicalTitleService.deletePeriodicalTitleByIds(ids));
    }
}
