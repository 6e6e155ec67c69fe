/*
 * Exposes the management pages and JSON endpoints for periodical chart source records, each backed
 * by IPeriodicalChartRefService. Requests to view pages return names under prefix. POST endpoints
 * with @ResponseBody return either EasyUI table data or an AjaxResult. Spring populates a
 * PeriodicalChartRef from request parameters, and it is used as the search filter for list and
 * export and as the saved record for add and edit. The single-record lookup and the bulk delete
 * here use the service's rid-named methods.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalChartRef;
import com.gardanex.periodical.service.IPeriodicalChartRefService;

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
 * 期刊图信息来源
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalChartRef")
public class PeriodicalChartRefController extends BaseController {
    /**
     * Shared base of the returned view names; the index page, for instance, resolves to
     * periodical/periodicalChartRef/periodicalChartRef.
     */
    private String prefix = "periodical/periodicalChartRef";

    /**
     * The only data dependency; every read and write below goes through it.
     */
    @Autowired
    private IPeriodicalChartRefService periodicalChartRefService;

    /**
     * Page entry point, reachable only with the view permission; it loads no data itself.
     */
    @RequiresPermissions("periodical:periodicalChartRef:view")
    @GetMapping()
    public String periodicalChartRef() {
        return prefix + "/periodicalChartRef";
    }

    /**
     * 查询期刊图信息来源列表
     */
    @RequiresPermissions("periodical:periodicalChartRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalChartRef periodicalChartRef) {
        // Placed directly before the list query so nothing else runs between it and the query; the
        // rows are then packaged by getEasyUIDataTable.
        easyUIStartPage();
        List<PeriodicalChartRef> list = periodicalChartRefService.selectPeriodicalChartRefList(periodicalChartRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊图信息来源列表
     */
    @RequiresPermissions("periodical:periodicalChartRef:export")
    @Log(title = "期刊图信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalChartRef periodicalChartRef) {
        // Repeats the list query with the same bound filter but with no easyUIStartPage call
        // first, then hands the rows to an ExcelUtil for PeriodicalChartRef named
        // periodicalChartRef数据.
        List<PeriodicalChartRef> list = periodicalChartRefService.selectPeriodicalChartRefList(periodicalChartRef);
        ExcelUtil<PeriodicalChartRef> util = new ExcelUtil<PeriodicalChartRef>(PeriodicalChartRef.class);
        return util.exportExcel(list, "periodicalChartRef数据");
    }

    /**
     * 新增期刊图信息来源
     */
    @GetMapping("/add")
    public String add() {
        // Just names the add form view; the form's submission is handled by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊图信息来源
     */
    @RequiresPermissions("periodical:periodicalChartRef:add")
    @Log(title = "期刊图信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalChartRef periodicalChartRef) {
        // The object bound from the request is inserted unchanged, and toAjax converts the
        // service's return value into the reply.
        return toAjax(periodicalChartRefService.insertPeriodicalChartRef(periodicalChartRef));
    }

    /**
     * 修改期刊图信息来源
     */
    @RequiresPermissions("periodical:periodicalChartRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // For /periodical/periodicalChartRef/edit/7 the rid is the string 7, passed to
        // selectPeriodicalChartRefByRid; its result is put into the model as periodicalChartRef
        // for the edit view.
        PeriodicalChartRef periodicalChartRef = periodicalChartRefService.selectPeriodicalChartRefByRid(rid);
        mmap.put("periodicalChartRef", periodicalChartRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊图信息来源
     */
    @RequiresPermissions("periodical:periodicalChartRef:edit")
    @Log(title = "期刊图信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalChartRef periodicalChartRef) {
        // Sends the bound object to the update with no changes; the same edit permission guards
        // both the form and this save.
        return toAjax(periodicalChartRefService.updatePeriodicalChartRef(periodicalChartRef));
    }

    /**
     * 删除期刊图信息来源
     */
    @RequiresPermissions("periodical:periodicalChartRef:remove")
    @Log(title = "期刊图信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string goes unchanged to deletePeriodicalChartRefByRids, the rid-named bulk
        // delete.
        return toAjax(periodicalChartRefService.deletePeriodicalChartRefByRids(ids));
    }
}
