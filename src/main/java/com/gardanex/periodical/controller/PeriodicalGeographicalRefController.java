/*
 * Serves the admin pages and JSON endpoints for PeriodicalGeographicalRef records under
 * /periodical/periodicalGeographicalRef, and hands every data operation to
 * IPeriodicalGeographicalRefService. GET handlers return view names built from prefix. POST
 * handlers marked @ResponseBody return either grid data or an AjaxResult. Besides the view prefix
 * and the injected service the controller keeps no state. Spring binds the request fields onto a
 * PeriodicalGeographicalRef, which serves as a filter, a new record or an update depending on the
 * handler.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalGeographicalRef;
import com.gardanex.periodical.service.IPeriodicalGeographicalRefService;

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
 * 期刊地名信息来源Controller
 *
 */
@Controller
@RequestMapping("/periodical/periodicalGeographicalRef")
public class PeriodicalGeographicalRefController extends BaseController
{
    /**
     * Template folder for every view name returned here, so edit resolves to
     * periodical/periodicalGeographicalRef/edit.
     */
    private String prefix = "periodical/periodicalGeographicalRef";

    @Autowired
    private IPeriodicalGeographicalRefService periodicalGeographicalRefService;

    /**
     * Main page. Shiro lets the request through only when the current subject holds the view
     * permission.
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:view")
    @GetMapping()
    public String periodicalGeographicalRef()
    {
        return prefix + "/periodicalGeographicalRef";
    }

    /**
     * 查询期刊地名信息来源列表
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // The inherited paging step runs first, then the filtered query, and getEasyUIDataTable
        // wraps the resulting list into the EasyUI grid response.
        easyUIStartPage();
        List<PeriodicalGeographicalRef> list = periodicalGeographicalRefService.selectPeriodicalGeographicalRefList(periodicalGeographicalRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊地名信息来源列表
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:export")
    @Log(title = "期刊地名信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // Uses the same bound filter as list but has no paging step before it, so the export
        // covers the whole list the service returns.
        List<PeriodicalGeographicalRef> list = periodicalGeographicalRefService.selectPeriodicalGeographicalRefList(periodicalGeographicalRef);
        ExcelUtil<PeriodicalGeographicalRef> util = new ExcelUtil<PeriodicalGeographicalRef>(PeriodicalGeographicalRef.class);
        return util.exportExcel(list, "periodicalGeographicalRef数据");
    }

    /**
     * 新增期刊地名信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊地名信息来源
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:add")
    @Log(title = "期刊地名信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // The bound fields reach the service exactly as submitted, and the inherited toAjax turns
        // the service's return value into the response.
        return toAjax(periodicalGeographicalRefService.insertPeriodicalGeographicalRef(periodicalGeographicalRef));
    }

    /**
     * 修改期刊地名信息来源
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid is taken from the URL path as a String and passed unchanged to the by-rid lookup.
        // The record found is stored in the model under periodicalGeographicalRef for the edit
        // view.
        PeriodicalGeographicalRef periodicalGeographicalRef = periodicalGeographicalRefService.selectPeriodicalGeographicalRefByRid(rid);
        mmap.put("periodicalGeographicalRef", periodicalGeographicalRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊地名信息来源
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:edit")
    @Log(title = "期刊地名信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // The form-bound object, key included, goes to the update call unchanged, and toAjax
        // converts the result.
        return toAjax(periodicalGeographicalRefService.updatePeriodicalGeographicalRef(periodicalGeographicalRef));
    }

    /**
     * 删除期刊地名信息来源
     */
    @RequiresPermissions("periodical:periodicalGeographicalRef:remove")
    @Log(title = "期刊地名信息来源", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as a single request parameter string and is passed through as it is, so any
        // splitting into separate rids happens in the service.
        return toAjax(periodicalGeographicalRefService.deletePeriodicalGeographicalRefByRids(ids));
    }
}
