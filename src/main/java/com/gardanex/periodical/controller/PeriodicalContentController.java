/*
 * Backs the pages and JSON endpoints for periodical content records, delegating each operation to
 * IPeriodicalContentService. Requests for pages return view names composed from prefix. POST
 * requests marked @ResponseBody return EasyUI table data or an AjaxResult. Spring fills a
 * PeriodicalContent from request parameters, and it is the filter for list and export and the
 * record for add and edit. The controller carries no state beyond the view prefix and the injected
 * service.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalContent;
import com.gardanex.periodical.service.IPeriodicalContentService;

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
 * 期刊内容信息
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalContent")
public class PeriodicalContentController extends BaseController {
    /**
     * Prefix of every returned view name; the edit form, for example, is
     * periodical/periodicalContent/edit.
     */
    private String prefix = "periodical/periodicalContent";

    /**
     * All reads and writes here go through this injected service.
     */
    @Autowired
    private IPeriodicalContentService periodicalContentService;

    /**
     * Page handler behind the view permission; it returns
     * periodical/periodicalContent/periodicalContent and loads nothing.
     */
    @RequiresPermissions("periodical:periodicalContent:view")
    @GetMapping()
    public String periodicalContent() {
        return prefix + "/periodicalContent";
    }

    /**
     * 查询期刊内容信息列表
     */
    @RequiresPermissions("periodical:periodicalContent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalContent periodicalContent) {
        // Runs just before the list query, with no call between them; the query result is then
        // wrapped by getEasyUIDataTable.
        easyUIStartPage();
        List<PeriodicalContent> list = periodicalContentService.selectPeriodicalContentList(periodicalContent);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊内容信息列表
     */
    @RequiresPermissions("periodical:periodicalContent:export")
    @Log(title = "期刊内容信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalContent periodicalContent) {
        // The same filtered query as list without the preceding easyUIStartPage call; the rows are
        // exported via an ExcelUtil for PeriodicalContent named periodicalContent数据.
        List<PeriodicalContent> list = periodicalContentService.selectPeriodicalContentList(periodicalContent);
        ExcelUtil<PeriodicalContent> util = new ExcelUtil<PeriodicalContent>(PeriodicalContent.class);
        return util.exportExcel(list, "periodicalContent数据");
    }

    /**
     * 新增期刊内容信息
     */
    @GetMapping("/add")
    public String add() {
        // Only names the add form view.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊内容信息
     */
    @RequiresPermissions("periodical:periodicalContent:add")
    @Log(title = "期刊内容信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalContent periodicalContent) {
        // The bound PeriodicalContent is inserted exactly as bound, and toAjax converts the
        // service result into the reply.
        return toAjax(periodicalContentService.insertPeriodicalContent(periodicalContent));
    }

    /**
     * 修改期刊内容信息
     */
    @RequiresPermissions("periodical:periodicalContent:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid from the path, such as 12 in /periodical/periodicalContent/edit/12, selects the
        // record that the edit view receives under periodicalContent.
        PeriodicalContent periodicalContent = periodicalContentService.selectPeriodicalContentById(rid);
        mmap.put("periodicalContent", periodicalContent);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊内容信息
     */
    @RequiresPermissions("periodical:periodicalContent:edit")
    @Log(title = "期刊内容信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalContent periodicalContent) {
        // Updates with the object bound from the submitted form, unchanged.
        return toAjax(periodicalContentService.updatePeriodicalContent(periodicalContent));
    }

    /**
     * 删除期刊内容信息
     */
    @RequiresPermissions("periodical:periodicalContent:remove")
    @Log(title = "期刊内容信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string is passed whole to the service's bulk delete.
        return toAjax(periodicalContentService.deletePeriodicalContentByIds(ids));
    }
}
