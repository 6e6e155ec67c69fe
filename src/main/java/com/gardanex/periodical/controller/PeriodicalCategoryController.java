/*
 * Serves the pages and JSON endpoints for periodical category records. GET handlers return view
 * names built from prefix, and the POST handlers marked @ResponseBody return EasyUI table data or
 * an AjaxResult. Every data operation goes through the injected IPeriodicalCategoryService. The
 * controller keeps no per-request state, only prefix and the service reference. Spring binds
 * request parameters onto a PeriodicalCategory, which is the query filter for list and export and
 * the record to save for add and edit.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalCategory;
import com.gardanex.periodical.service.IPeriodicalCategoryService;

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
 * 期刊分类信息
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalCategory")
public class PeriodicalCategoryController extends BaseController {
    /**
     * Base of every view name this controller returns, so changing it moves all of them together;
     * the index handler, for example, yields periodical/periodicalCategory/periodicalCategory.
     */
    private String prefix = "periodical/periodicalCategory";

    @Autowired
    private IPeriodicalCategoryService periodicalCategoryService;

    /**
     * Shiro runs this handler only when the current subject holds the view permission; it returns
     * the page's view name, not data.
     */
    @RequiresPermissions("periodical:periodicalCategory:view")
    @GetMapping()
    public String periodicalCategory() {
        return prefix + "/periodicalCategory";
    }

    /**
     * 查询期刊分类信息列表
     */
    @RequiresPermissions("periodical:periodicalCategory:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalCategory periodicalCategory) {
        // Called immediately before the service query, with nothing in between, so the query is
        // the first call after it; the resulting list is then handed straight to
        // getEasyUIDataTable for the table reply.
        easyUIStartPage();
        List<PeriodicalCategory> list = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊分类信息列表
     */
    @RequiresPermissions("periodical:periodicalCategory:export")
    @Log(title = "期刊分类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalCategory periodicalCategory) {
        // Runs the same filtered query as list but without easyUIStartPage beforehand, then writes
        // the rows through an ExcelUtil built for PeriodicalCategory under the name
        // periodicalCategory数据.
        List<PeriodicalCategory> list = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory);
        ExcelUtil<PeriodicalCategory> util = new ExcelUtil<PeriodicalCategory>(PeriodicalCategory.class);
        return util.exportExcel(list, "periodicalCategory数据");
    }

    /**
     * 新增期刊分类信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊分类信息
     */
    @RequiresPermissions("periodical:periodicalCategory:add")
    @Log(title = "期刊分类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalCategory periodicalCategory) {
        // The bound object is passed to the insert as is, and toAjax turns the service's return
        // value into the response body.
        return toAjax(periodicalCategoryService.insertPeriodicalCategory(periodicalCategory));
    }

    /**
     * 修改期刊分类信息
     */
    @RequiresPermissions("periodical:periodicalCategory:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // For a request to /periodical/periodicalCategory/edit/42 the rid is the string 42, and
        // whatever the lookup returns is placed in the model under periodicalCategory for the edit
        // view.
        PeriodicalCategory periodicalCategory = periodicalCategoryService.selectPeriodicalCategoryById(rid);
        mmap.put("periodicalCategory", periodicalCategory);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊分类信息
     */
    @RequiresPermissions("periodical:periodicalCategory:edit")
    @Log(title = "期刊分类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalCategory periodicalCategory) {
        // The bound object, including its identifying field, is handed to the update unchanged.
        return toAjax(periodicalCategoryService.updatePeriodicalCategory(periodicalCategory));
    }

    /**
     * 删除期刊分类信息
     */
    @RequiresPermissions("periodical:periodicalCategory:remove")
    @Log(title = "期刊分类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids value arrives as a single string and is passed to the service without any
        // splitting or checking here.
        return toAjax(periodicalCategoryService.deletePeriodicalCategoryByIds(ids));
    }
}
