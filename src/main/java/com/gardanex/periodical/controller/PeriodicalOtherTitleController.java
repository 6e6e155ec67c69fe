/*
 * Provides list, export, create, edit and delete endpoints for a periodical's other-title records,
 * each delegating to IPeriodicalOtherTitleService. Page requests return template names, and the
 * @ResponseBody endpoints return EasyUI table data or an AjaxResult. A PeriodicalOtherTitle bound
 * from request parameters acts both as the query filter for list and export and as the payload for
 * insert and update. Edits are found by an id read from the path.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalOtherTitle;
import com.gardanex.periodical.service.IPeriodicalOtherTitleService;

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
 * 期刊其他标题信息Controller
 */
@Controller
@RequestMapping("/periodical/periodicalOtherTitle")
public class PeriodicalOtherTitleController extends BaseController {
    /**
     * Each view name is this prefix plus a suffix; "/add" yields
     * "periodical/periodicalOtherTitle/add", which the view resolver maps to a template.
     */
    private String prefix = "periodical/periodicalOtherTitle";

    @Autowired
    private IPeriodicalOtherTitleService periodicalOtherTitleService;

    @RequiresPermissions("periodical:periodicalOtherTitle:view")
    @GetMapping()
    public String periodicalOtherTitle() {
        return prefix + "/periodicalOtherTitle";
    }

    /**
     * 查询期刊其他标题信息列表
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalOtherTitle periodicalOtherTitle) {
        // easyUIStartPage is called before the query, and getEasyUIDataTable then wraps the
        // resulting list for the EasyUI grid.
        easyUIStartPage();
        List<PeriodicalOtherTitle> list = periodicalOtherTitleService.selectPeriodicalOtherTitleList(periodicalOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊其他标题信息列表
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:export")
    @Log(title = "期刊其他标题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalOtherTitle periodicalOtherTitle) {
        // The query here has no paging call before it, unlike list, and takes the same bound
        // filter object.
        List<PeriodicalOtherTitle> list = periodicalOtherTitleService.selectPeriodicalOtherTitleList(periodicalOtherTitle);
        ExcelUtil<PeriodicalOtherTitle> util = new ExcelUtil<PeriodicalOtherTitle>(PeriodicalOtherTitle.class);
        // The AjaxResult built by ExcelUtil from the queried list is returned as the response body
        // unchanged.
        return util.exportExcel(list, "periodicalOtherTitle数据");
    }

    /**
     * 新增期刊其他标题信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊其他标题信息
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:add")
    @Log(title = "期刊其他标题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalOtherTitle periodicalOtherTitle) {
        // The insert result from the service is converted by BaseController.toAjax; the controller
        // adds no validation of its own.
        return toAjax(periodicalOtherTitleService.insertPeriodicalOtherTitle(periodicalOtherTitle));
    }

    /**
     * 修改期刊其他标题信息
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path variable is named rid, but it is looked up with selectPeriodicalOtherTitleById.
        // Both handlers and the template share this one identifier.
        PeriodicalOtherTitle periodicalOtherTitle = periodicalOtherTitleService.selectPeriodicalOtherTitleById(rid);
        mmap.put("periodicalOtherTitle", periodicalOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊其他标题信息
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:edit")
    @Log(title = "期刊其他标题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalOtherTitle periodicalOtherTitle) {
        return toAjax(periodicalOtherTitleService.updatePeriodicalOtherTitle(periodicalOtherTitle));
    }

    /**
     * 删除期刊其他标题信息
     */
    @RequiresPermissions("periodical:periodicalOtherTitle:remove")
    @Log(title = "期刊其他标题信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The whole ids string goes to deletePeriodicalOtherTitleByIds in one call, so a single
        // request can name one or many records, however the service reads the string.
        return toAjax(periodicalOtherTitleService.deletePeriodicalOtherTitleByIds(ids));
    }
}
