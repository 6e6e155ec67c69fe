/*
 * Provides the pages and JSON endpoints for periodical classification number records, with every
 * data operation forwarded to IPeriodicalClassificationService. View handlers return names formed
 * from prefix, and the @ResponseBody handlers return EasyUI table data or an AjaxResult. Spring
 * binds incoming fields onto a PeriodicalClassification, which serves as the filter when listing
 * or exporting and as the record when inserting or updating. Shiro permissions of the form
 * periodical:periodicalClassification:<action> gate the handlers. Besides the view prefix and the
 * injected service, the controller keeps no state.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalClassification;
import com.gardanex.periodical.service.IPeriodicalClassificationService;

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
 * 期刊分类号
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalClassification")
public class PeriodicalClassificationController extends BaseController {
    /**
     * Every view name is derived from this value; the index handler returns
     * periodical/periodicalClassification/periodicalClassification.
     */
    private String prefix = "periodical/periodicalClassification";

    /**
     * Spring-injected service that performs all queries and writes for this controller.
     */
    @Autowired
    private IPeriodicalClassificationService periodicalClassificationService;

    /**
     * Needs the view permission; it returns the main page's view name only.
     */
    @RequiresPermissions("periodical:periodicalClassification:view")
    @GetMapping()
    public String periodicalClassification() {
        return prefix + "/periodicalClassification";
    }

    /**
     * 查询期刊分类号列表
     */
    @RequiresPermissions("periodical:periodicalClassification:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalClassification periodicalClassification) {
        // Comes right before the query call, so that query is the very next call; the list it
        // produces is turned into EasyUITableDataInfo by getEasyUIDataTable.
        easyUIStartPage();
        List<PeriodicalClassification> list = periodicalClassificationService
                .selectPeriodicalClassificationList(periodicalClassification);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊分类号列表
     */
    @RequiresPermissions("periodical:periodicalClassification:export")
    @Log(title = "期刊分类号", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalClassification periodicalClassification) {
        // Uses the same bound filter and query as list, but easyUIStartPage is not called first.
        List<PeriodicalClassification> list = periodicalClassificationService
                .selectPeriodicalClassificationList(periodicalClassification);
        // The ExcelUtil is built for PeriodicalClassification, and exportExcel writes the queried
        // rows under the name periodicalClassification数据, returning the AjaxResult sent to the
        // client.
        ExcelUtil<PeriodicalClassification> util = new ExcelUtil<PeriodicalClassification>(PeriodicalClassification.class);
        return util.exportExcel(list, "periodicalClassification数据");
    }

    /**
     * 新增期刊分类号
     */
    @GetMapping("/add")
    public String add() {
        // Returns the add form view; saving is done by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊分类号
     */
    @RequiresPermissions("periodical:periodicalClassification:add")
    @Log(title = "期刊分类号", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalClassification periodicalClassification) {
        // Inserts the bound object as received, and toAjax shapes the service's return value into
        // the response.
        return toAjax(periodicalClassificationService.insertPeriodicalClassification(periodicalClassification));
    }

    /**
     * 修改期刊分类号
     */
    @RequiresPermissions("periodical:periodicalClassification:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // A request to /periodical/periodicalClassification/edit/3 gives rid the string 3, and the
        // looked-up record, whatever it is, goes into the model under periodicalClassification.
        PeriodicalClassification periodicalClassification = periodicalClassificationService.selectPeriodicalClassificationById(rid);
        mmap.put("periodicalClassification", periodicalClassification);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊分类号
     */
    @RequiresPermissions("periodical:periodicalClassification:edit")
    @Log(title = "期刊分类号", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalClassification periodicalClassification) {
        // Passes the bound object to the update unchanged, guarded by the same edit permission as
        // the form.
        return toAjax(periodicalClassificationService.updatePeriodicalClassification(periodicalClassification));
    }

    /**
     * 删除期刊分类号
     */
    @RequiresPermissions("periodical:periodicalClassification:remove")
    @Log(title = "期刊分类号", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The whole ids string is one argument to the bulk delete; nothing here splits or
        // validates it.
        return toAjax(periodicalClassificationService.deletePeriodicalClassificationByIds(ids));
    }
}
