/*
 * Provides the admin pages and JSON endpoints for PeriodicalNotes records under
 * /periodical/periodicalNotes, with IPeriodicalNotesService doing all data access. Page handlers
 * return template names under prefix. The POST endpoints return an EasyUI grid payload or an
 * AjaxResult. Spring binds request parameters onto a PeriodicalNotes, which is the filter for list
 * and export and the record for add and edit. No per-request state is held beyond the prefix and
 * the injected service.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalNotes;
import com.gardanex.periodical.service.IPeriodicalNotesService;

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
 * 期刊附注Controller
 *
 */
@Controller
@RequestMapping("/periodical/periodicalNotes")
public class PeriodicalNotesController extends BaseController
{
    /**
     * Template directory joined to each view name this controller returns.
     */
    private String prefix = "periodical/periodicalNotes";

    @Autowired
    private IPeriodicalNotesService periodicalNotesService;

    /**
     * Notes main page, reachable only with the Shiro view permission.
     */
    @RequiresPermissions("periodical:periodicalNotes:view")
    @GetMapping()
    public String periodicalNotes()
    {
        return prefix + "/periodicalNotes";
    }

    /**
     * 查询期刊附注列表
     */
    @RequiresPermissions("periodical:periodicalNotes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalNotes periodicalNotes)
    {
        // The inherited paging step is followed by the filtered query, and getEasyUIDataTable
        // wraps the list as the grid's JSON.
        easyUIStartPage();
        List<PeriodicalNotes> list = periodicalNotesService.selectPeriodicalNotesList(periodicalNotes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊附注列表
     */
    @RequiresPermissions("periodical:periodicalNotes:export")
    @Log(title = "期刊附注", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalNotes periodicalNotes)
    {
        // Export runs the list query with no paging step before it and hands every returned row to
        // ExcelUtil.
        List<PeriodicalNotes> list = periodicalNotesService.selectPeriodicalNotesList(periodicalNotes);
        ExcelUtil<PeriodicalNotes> util = new ExcelUtil<PeriodicalNotes>(PeriodicalNotes.class);
        return util.exportExcel(list, "periodicalNotes数据");
    }

    /**
     * 新增期刊附注
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊附注
     */
    @RequiresPermissions("periodical:periodicalNotes:add")
    @Log(title = "期刊附注", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalNotes periodicalNotes)
    {
        // The bound record is inserted exactly as submitted, and toAjax converts the service
        // result.
        return toAjax(periodicalNotesService.insertPeriodicalNotes(periodicalNotes));
    }

    /**
     * 修改期刊附注
     */
    @RequiresPermissions("periodical:periodicalNotes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid from the URL is passed to selectPeriodicalNotesById, and the result is exposed to
        // the edit view under periodicalNotes.
        PeriodicalNotes periodicalNotes = periodicalNotesService.selectPeriodicalNotesById(rid);
        mmap.put("periodicalNotes", periodicalNotes);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊附注
     */
    @RequiresPermissions("periodical:periodicalNotes:edit")
    @Log(title = "期刊附注", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalNotes periodicalNotes)
    {
        // Sends the form-bound record to the update call, with the response built by toAjax.
        return toAjax(periodicalNotesService.updatePeriodicalNotes(periodicalNotes));
    }

    /**
     * 删除期刊附注
     */
    @RequiresPermissions("periodical:periodicalNotes:remove")
    @Log(title = "期刊附注", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is one request string passed whole to the delete call, so any splitting happens in
        // the service.
        return toAjax(periodicalNotesService.deletePeriodicalNotesByIds(ids));
    }
}
