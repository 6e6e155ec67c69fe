/*
 * Exposes the admin pages and JSON endpoints for PeriodicalKeyword records under
 * /periodical/periodicalKeyword, and delegates every read and write to IPeriodicalKeywordService.
 * GET handlers resolve templates under prefix. POST handlers return grid data or an AjaxResult as
 * the response body. Spring binds request parameters onto a PeriodicalKeyword, which acts as the
 * query filter for list and export and as the record for add and edit. Calls share no state apart
 * from the prefix and the injected service.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalKeyword;
import com.gardanex.periodical.service.IPeriodicalKeywordService;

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
 * 期刊关键词Controller
 *
 */
@Controller
@RequestMapping("/periodical/periodicalKeyword")
public class PeriodicalKeywordController extends BaseController
{
    /**
     * Base template path, so add resolves to periodical/periodicalKeyword/add.
     */
    private String prefix = "periodical/periodicalKeyword";

    @Autowired
    private IPeriodicalKeywordService periodicalKeywordService;

    /**
     * Keyword main page, guarded by the Shiro view permission.
     */
    @RequiresPermissions("periodical:periodicalKeyword:view")
    @GetMapping()
    public String periodicalKeyword()
    {
        return prefix + "/periodicalKeyword";
    }

    /**
     * 查询期刊关键词列表
     */
    @RequiresPermissions("periodical:periodicalKeyword:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalKeyword periodicalKeyword)
    {
        // The paging step comes before the service query, and the list that query returns is
        // converted by getEasyUIDataTable into the EasyUI table payload.
        easyUIStartPage();
        List<PeriodicalKeyword> list = periodicalKeywordService.selectPeriodicalKeywordList(periodicalKeyword);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊关键词列表
     */
    @RequiresPermissions("periodical:periodicalKeyword:export")
    @Log(title = "期刊关键词", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalKeyword periodicalKeyword)
    {
        // Export uses the same filter as list but skips the paging step, so every matching row
        // goes to ExcelUtil.
        List<PeriodicalKeyword> list = periodicalKeywordService.selectPeriodicalKeywordList(periodicalKeyword);
        ExcelUtil<PeriodicalKeyword> util = new ExcelUtil<PeriodicalKeyword>(PeriodicalKeyword.class);
        return util.exportExcel(list, "periodicalKeyword数据");
    }

    /**
     * 新增期刊关键词
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊关键词
     */
    @RequiresPermissions("periodical:periodicalKeyword:add")
    @Log(title = "期刊关键词", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalKeyword periodicalKeyword)
    {
        // The inherited toAjax maps the insert result to the AjaxResult the page receives.
        return toAjax(periodicalKeywordService.insertPeriodicalKeyword(periodicalKeyword));
    }

    /**
     * 修改期刊关键词
     */
    @RequiresPermissions("periodical:periodicalKeyword:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The path segment rid is used as the id for selectPeriodicalKeywordById. The record
        // returned is put into the model under periodicalKeyword for the edit template.
        PeriodicalKeyword periodicalKeyword = periodicalKeywordService.selectPeriodicalKeywordById(rid);
        mmap.put("periodicalKeyword", periodicalKeyword);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊关键词
     */
    @RequiresPermissions("periodical:periodicalKeyword:edit")
    @Log(title = "期刊关键词", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalKeyword periodicalKeyword)
    {
        // Updates the record from the posted form as bound, with no extra checks in this
        // controller.
        return toAjax(periodicalKeywordService.updatePeriodicalKeyword(periodicalKeyword));
    }

    /**
     * 删除期刊关键词
     */
    @RequiresPermissions("periodical:periodicalKeyword:remove")
    @Log(title = "期刊关键词", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The whole ids parameter string is handed to deletePeriodicalKeywordByIds, and toAjax
        // wraps the result.
        return toAjax(periodicalKeywordService.deletePeriodicalKeywordByIds(ids));
    }
}
