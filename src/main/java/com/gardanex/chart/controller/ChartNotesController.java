/*
 * Handles the chart notes screens and their JSON endpoints by binding request parameters onto a
 * ChartNotes and delegating each operation to IChartNotesService. Read and write results go back
 * through BaseController helpers: getEasyUIDataTable for the grid and toAjax for writes. ExcelUtil
 * is used for export.
 */
package com.gardanex.chart.controller;

import com.gardanex.chart.domain.ChartNotes;
import com.gardanex.chart.service.IChartNotesService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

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
 * 图附注信息 信息操作处理
 */
@Controller
@RequestMapping("/chart/chartNotes")
public class ChartNotesController extends BaseController
{
    /**
     * Base of each view name; "/add" appended gives "chart/chartNotes/add".
     */
    private String prefix = "chart/chartNotes";

    /**
     * Spring supplies the service implementation. The list, export, add, edit and remove handlers
     * all use this single instance.
     */
    @Autowired
    private IChartNotesService chartNotesService;

    @RequiresPermissions("chart:chartNotes:view")
    @GetMapping()
    public String chartNotes()
    {
        // Resolves to the view "chart/chartNotes/chartNotes". Shiro checks chart:chartNotes:view
        // before the method runs.
        return prefix + "/chartNotes";
    }

    /**
     * 查询图附注信息列表
     */
    @RequiresPermissions("chart:chartNotes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartNotes chartNotes)
    {
        // easyUIStartPage precedes the selectChartNotesList call, and getEasyUIDataTable then
        // wraps the returned list for the grid.
        easyUIStartPage();
        List<ChartNotes> list = chartNotesService.selectChartNotesList(chartNotes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图附注信息列表
     */
    @RequiresPermissions("chart:chartNotes:export")
    @Log(title = "图附注信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartNotes chartNotes)
    {
        // Same filter and query as list, minus the easyUIStartPage call. The rows are written out
        // through an ExcelUtil typed to ChartNotes.
        List<ChartNotes> list = chartNotesService.selectChartNotesList(chartNotes);
        ExcelUtil<ChartNotes> util = new ExcelUtil<ChartNotes>(ChartNotes.class);
        return util.exportExcel(list, "chartNotes数据");
    }

    /**
     * 新增图附注信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图附注信息
     */
    @RequiresPermissions("chart:chartNotes:add")
    @Log(title = "图附注信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ChartNotes chartNotes)
    {
        // The posted form fields are bound onto chartNotes, and toAjax turns the insert result
        // into the reply.
        return toAjax(chartNotesService.insertChartNotes(chartNotes));
    }

    /**
     * 修改图附注信息
     */
    @RequiresPermissions("chart:chartNotes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Looks up the record by the path segment, e.g. "/edit/7" passes "7". The record is
        // exposed to the edit view under the key "chartNotes".
        ChartNotes chartNotes = chartNotesService.selectChartNotesById(rid);
        mmap.put("chartNotes", chartNotes);
        return prefix + "/edit";
    }

    /**
     * 修改保存图附注信息
     */
    @RequiresPermissions("chart:chartNotes:edit")
    @Log(title = "图附注信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ChartNotes chartNotes)
    {
        return toAjax(chartNotesService.updateChartNotes(chartNotes));
    }

    /**
     * 删除图附注信息
     */
    @RequiresPermissions("chart:chartNotes:remove")
    @Log(title = "图附注信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {        
        // The raw ids string goes to deleteChartNotesByIds untouched; splitting it into keys, if
        // any, is not done here.
        return toAjax(chartNotesService.deleteChartNotesByIds(ids));
    }
}
