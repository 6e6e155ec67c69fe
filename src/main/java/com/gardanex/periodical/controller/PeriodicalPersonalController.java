/*
 * Manages periodical person records through a web UI. Requests come in as page navigations, which
 * return view names, or as AJAX POSTs, which return JSON-style bodies. IPeriodicalPersonalService
 * does all the data work. Listing is paged through BaseController's EasyUI helpers, and export
 * feeds the same query's full result to ExcelUtil. Edit is a two-step flow: a GET loads the record
 * by id into the model for the form, then a POST saves the bound object.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalPersonal;
import com.gardanex.periodical.service.IPeriodicalPersonalService;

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
 * 期刊人物信息Controller
 */
@Controller
@RequestMapping("/periodical/periodicalPersonal")
public class PeriodicalPersonalController extends BaseController {
    /**
     * For example, prefix + "/periodicalPersonal" resolves to
     * "periodical/periodicalPersonal/periodicalPersonal" for the main page.
     */
    private String prefix = "periodical/periodicalPersonal";

    @Autowired
    private IPeriodicalPersonalService periodicalPersonalService;

    /**
     * Shiro must grant periodical:periodicalPersonal:view before this view name is returned.
     */
    @RequiresPermissions("periodical:periodicalPersonal:view")
    @GetMapping()
    public String periodicalPersonal() {
        return prefix + "/periodicalPersonal";
    }

    /**
     * 查询期刊人物信息列表
     */
    @RequiresPermissions("periodical:periodicalPersonal:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalPersonal periodicalPersonal) {
        // easyUIStartPage precedes selectPeriodicalPersonalList, and the list it returns is packed
        // by getEasyUIDataTable into EasyUITableDataInfo for the grid.
        easyUIStartPage();
        List<PeriodicalPersonal> list = periodicalPersonalService.selectPeriodicalPersonalList(periodicalPersonal);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊人物信息列表
     */
    @RequiresPermissions("periodical:periodicalPersonal:export")
    @Log(title = "期刊人物信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalPersonal periodicalPersonal) {
        // This is the same list query as the grid, but without the paging call in front of it.
        List<PeriodicalPersonal> list = periodicalPersonalService.selectPeriodicalPersonalList(periodicalPersonal);
        ExcelUtil<PeriodicalPersonal> util = new ExcelUtil<PeriodicalPersonal>(PeriodicalPersonal.class);
        return util.exportExcel(list, "periodicalPersonal数据");
    }

    /**
     * 新增期刊人物信息
     */
    @GetMapping("/add")
    public String add() {
        // The add form is returned as a view; submitting it hits addSave, which shares the /add
        // path but takes a POST.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊人物信息
     */
    @RequiresPermissions("periodical:periodicalPersonal:add")
    @Log(title = "期刊人物信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalPersonal periodicalPersonal) {
        // The request's form fields become the PeriodicalPersonal passed to
        // insertPeriodicalPersonal; toAjax turns its return value into the response.
        return toAjax(periodicalPersonalService.insertPeriodicalPersonal(periodicalPersonal));
    }

    /**
     * 修改期刊人物信息
     */
    @RequiresPermissions("periodical:periodicalPersonal:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path segment is bound as rid and passed to selectPeriodicalPersonalById, and the
        // result is stored under periodicalPersonal for the edit template.
        PeriodicalPersonal periodicalPersonal = periodicalPersonalService.selectPeriodicalPersonalById(rid);
        mmap.put("periodicalPersonal", periodicalPersonal);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊人物信息
     */
    @RequiresPermissions("periodical:periodicalPersonal:edit")
    @Log(title = "期刊人物信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalPersonal periodicalPersonal) {
        // The update takes whatever properties the request supplied on the bound object and passes
        // it to the service in one call.
        return toAjax(periodicalPersonalService.updatePeriodicalPersonal(periodicalPersonal));
    }

    /**
     * 删除期刊人物信息
     */
    @RequiresPermissions("periodical:periodicalPersonal:remove")
    @Log(title = "期刊人物信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The single ids parameter is forwarded untouched to deletePeriodicalPersonalByIds.
        return toAjax(periodicalPersonalService.deletePeriodicalPersonalByIds(ids));
    }
}
