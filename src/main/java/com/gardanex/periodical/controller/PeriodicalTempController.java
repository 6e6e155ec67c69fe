/*
 * Serves the pages and JSON endpoints for temporary periodical records. GET routes return template
 * names built from prefix. POST routes bind request fields into a PeriodicalTemp, pass it to
 * IPeriodicalTempService, and wrap the result for the browser. list and export share
 * selectPeriodicalTempList, and only list calls the paging helper first. Every route except the
 * add-page GET requires a Shiro permission string, and the export and write routes also carry @Log
 * with their business type.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.service.IPeriodicalTempService;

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
 * 期刊信息临时Controller
 */
@Controller
@RequestMapping("/periodical/periodicalTemp")
public class PeriodicalTempController extends BaseController
{
    /**
     * Template folder shared by the view routes; each route appends a page name, so
     * periodicalTemp() returns "periodical/periodicalTemp/periodicalTemp".
     */
    private String prefix = "periodical/periodicalTemp";

    /**
     * Injected by Spring; every read and write in this controller goes through this one service.
     */
    @Autowired
    private IPeriodicalTempService periodicalTempService;

    @RequiresPermissions("periodical:periodicalTemp:view")
    @GetMapping()
    public String periodicalTemp()
    {
        return prefix + "/periodicalTemp";
    }

    /**
     * 查询期刊信息临时列表
     */
    @RequiresPermissions("periodical:periodicalTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalTemp periodicalTemp)
    {
        // Called before the query, so whatever paging it prepares is already in place when the
        // select on the next line runs.
        easyUIStartPage();
        List<PeriodicalTemp> list = periodicalTempService.selectPeriodicalTempList(periodicalTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊信息临时列表
     */
    @RequiresPermissions("periodical:periodicalTemp:export")
    @Log(title = "期刊信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalTemp periodicalTemp)
    {
        // Unlike list, no paging call comes before this query, so the export holds whatever the
        // service returns for the bound filter.
        List<PeriodicalTemp> list = periodicalTempService.selectPeriodicalTempList(periodicalTemp);
        // The utility is given the PeriodicalTemp class, whose fields carry the @Excel headings.
        ExcelUtil<PeriodicalTemp> util = new ExcelUtil<PeriodicalTemp>(PeriodicalTemp.class);
        return util.exportExcel(list, "periodicalTemp数据");
    }

    /**
     * 新增期刊信息临时
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊信息临时
     */
    @RequiresPermissions("periodical:periodicalTemp:add")
    @Log(title = "期刊信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalTemp periodicalTemp)
    {
        // The insert's return value is passed to toAjax, which builds the JSON reply from it.
        return toAjax(periodicalTempService.insertPeriodicalTemp(periodicalTemp));
    }

    /**
     * 修改期刊信息临时
     */
    @RequiresPermissions("periodical:periodicalTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the path, so /edit/abc looks up "abc"; the result goes into the model as
        // periodicalTemp for the edit template.
        PeriodicalTemp periodicalTemp = periodicalTempService.selectPeriodicalTempById(rid);
        mmap.put("periodicalTemp", periodicalTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊信息临时
     */
    @RequiresPermissions("periodical:periodicalTemp:edit")
    @Log(title = "期刊信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalTemp periodicalTemp)
    {
        return toAjax(periodicalTempService.updatePeriodicalTemp(periodicalTemp));
    }

    /**
     * 删除期刊信息临时
     */
    @RequiresPermissions("periodical:periodicalTemp:remove")
    @Log(title = "期刊信息临时", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids reaches the service as one unsplit string; any parsing into several ids is done
        // there.
        return toAjax(periodicalTempService.deletePeriodicalTempByIds(ids));
    }
}
