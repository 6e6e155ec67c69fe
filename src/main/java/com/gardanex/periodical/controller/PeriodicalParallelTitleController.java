/*
 * Handles web requests for parallel-title records of periodicals. Page requests resolve to
 * templates under one prefix. List, export, add, edit and remove each make one call to
 * IPeriodicalParallelTitleService. The list endpoint starts EasyUI paging before querying, while
 * export queries the same filter without it. Create and update take a PeriodicalParallelTitle that
 * Spring fills from request parameters, and the service's result is wrapped into an AjaxResult.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalParallelTitle;
import com.gardanex.periodical.service.IPeriodicalParallelTitleService;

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
 * 期刊并列正题名Controller
 */
@Controller
@RequestMapping("/periodical/periodicalParallelTitle")
public class PeriodicalParallelTitleController extends BaseController {
    /**
     * Kept as one field so that every handler's view name stays under the same folder. For
     * example, "/periodicalParallelTitle" is appended for the main page.
     */
    private String prefix = "periodical/periodicalParallelTitle";

    @Autowired
    private IPeriodicalParallelTitleService periodicalParallelTitleService;

    @RequiresPermissions("periodical:periodicalParallelTitle:view")
    @GetMapping()
    public String periodicalParallelTitle() {
        return prefix + "/periodicalParallelTitle";
    }

    /**
     * 查询期刊并列正题名列表
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalParallelTitle periodicalParallelTitle) {
        // The paging call comes first so that it sits directly before the list query;
        // getEasyUIDataTable then turns that list into the grid response.
        easyUIStartPage();
        List<PeriodicalParallelTitle> list = periodicalParallelTitleService.selectPeriodicalParallelTitleList(periodicalParallelTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊并列正题名列表
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:export")
    @Log(title = "期刊并列正题名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalParallelTitle periodicalParallelTitle) {
        // Export reuses selectPeriodicalParallelTitleList with the bound filter, so it matches
        // what the grid shows for the same criteria, apart from paging.
        List<PeriodicalParallelTitle> list = periodicalParallelTitleService.selectPeriodicalParallelTitleList(periodicalParallelTitle);
        ExcelUtil<PeriodicalParallelTitle> util = new ExcelUtil<PeriodicalParallelTitle>(PeriodicalParallelTitle.class);
        return util.exportExcel(list, "periodicalParallelTitle数据");
    }

    /**
     * 新增期刊并列正题名
     */
    @GetMapping("/add")
    public String add() {
        // This only returns the empty form view; the save itself is the POST handler below.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊并列正题名
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:add")
    @Log(title = "期刊并列正题名", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalParallelTitle periodicalParallelTitle) {
        // Spring fills the PeriodicalParallelTitle argument by matching request parameter names to
        // its properties, then the service result goes through toAjax.
        return toAjax(periodicalParallelTitleService.insertPeriodicalParallelTitle(periodicalParallelTitle));
    }

    /**
     * 修改期刊并列正题名
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The record fetched by the path's rid is exposed to the template under the model key
        // periodicalParallelTitle.
        PeriodicalParallelTitle periodicalParallelTitle = periodicalParallelTitleService.selectPeriodicalParallelTitleById(rid);
        mmap.put("periodicalParallelTitle", periodicalParallelTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊并列正题名
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:edit")
    @Log(title = "期刊并列正题名", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalParallelTitle periodicalParallelTitle) {
        // The edit form posts back to this handler, which hands the whole bound object to
        // updatePeriodicalParallelTitle.
        return toAjax(periodicalParallelTitleService.updatePeriodicalParallelTitle(periodicalParallelTitle));
    }

    /**
     * 删除期刊并列正题名
     */
    @RequiresPermissions("periodical:periodicalParallelTitle:remove")
    @Log(title = "期刊并列正题名", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids stays a raw string here; deletePeriodicalParallelTitleByIds receives exactly what
        // the client posted.
        return toAjax(periodicalParallelTitleService.deletePeriodicalParallelTitleByIds(ids));
    }
}
