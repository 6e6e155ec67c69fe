/*
 * Serves the periodical organization-source records over HTTP. GET handlers return view names
 * under one template prefix, and the @ResponseBody POST handlers return data. Every read and
 * change goes through IPeriodicalOrgRefService, and the controller keeps no record state of its
 * own. Listing and export run the same filtered query. Spring binds the request parameters onto a
 * PeriodicalOrgRef argument, which then serves as the filter. Single records are looked up by rid.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalOrgRef;
import com.gardanex.periodical.service.IPeriodicalOrgRefService;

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

@Controller
@RequestMapping("/periodical/periodicalOrgRef")
public class PeriodicalOrgRefController extends BaseController {
    /**
     * Every view name is built from this prefix. For example, prefix + "/edit" gives
     * "periodical/periodicalOrgRef/edit", so moving the templates means changing only this value.
     */
    private String prefix = "periodical/periodicalOrgRef";

    @Autowired
    private IPeriodicalOrgRefService periodicalOrgRefService;

    /**
     * Shiro checks the named permission before the handler runs, so a caller without it never
     * reaches the method body.
     */
    @RequiresPermissions("periodical:periodicalOrgRef:view")
    @GetMapping()
    public String periodicalOrgRef() {
        return prefix + "/periodicalOrgRef";
    }

    /**
     * 查询期刊机构信息来源列表
     */
    @RequiresPermissions("periodical:periodicalOrgRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalOrgRef periodicalOrgRef) {
        // Unlike export, list calls easyUIStartPage right before the service query. Both endpoints
        // apply the same filter, but only list goes through the EasyUI paging helpers of
        // BaseController.
        easyUIStartPage();
        List<PeriodicalOrgRef> list = periodicalOrgRefService.selectPeriodicalOrgRefList(periodicalOrgRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊机构信息来源列表
     */
    @RequiresPermissions("periodical:periodicalOrgRef:export")
    @Log(title = "期刊机构信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalOrgRef periodicalOrgRef) {
        List<PeriodicalOrgRef> list = periodicalOrgRefService.selectPeriodicalOrgRefList(periodicalOrgRef);
        ExcelUtil<PeriodicalOrgRef> util = new ExcelUtil<PeriodicalOrgRef>(PeriodicalOrgRef.class);
        return util.exportExcel(list, "periodicalOrgRef数据");
    }

    /**
     * 新增期刊机构信息来源
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存期刊机构信息来源
     */
    @RequiresPermissions("periodical:periodicalOrgRef:add")
    @Log(title = "期刊机构信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalOrgRef periodicalOrgRef) {
        // Form fields arrive already bound by name onto the PeriodicalOrgRef argument. The
        // service's result is handed to BaseController.toAjax, which builds the AjaxResult sent
        // back.
        return toAjax(periodicalOrgRefService.insertPeriodicalOrgRef(periodicalOrgRef));
    }

    /**
     * 修改期刊机构信息来源
     */
    @RequiresPermissions("periodical:periodicalOrgRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid taken from the URL path goes straight to selectPeriodicalOrgRefByRid, the
        // rid-based lookup also used by the Rids delete below.
        PeriodicalOrgRef periodicalOrgRef = periodicalOrgRefService.selectPeriodicalOrgRefByRid(rid);
        mmap.put("periodicalOrgRef", periodicalOrgRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊机构信息来源
     */
    @RequiresPermissions("periodical:periodicalOrgRef:edit")
    @Log(title = "期刊机构信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalOrgRef periodicalOrgRef) {
        return toAjax(periodicalOrgRefService.updatePeriodicalOrgRef(periodicalOrgRef));
    }

    /**
     * 删除期刊机构信息来源
     */
    @RequiresPermissions("periodical:periodicalOrgRef:remove")
    @Log(title = "期刊机构信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids comes in as a single request-parameter string and is passed to
        // deletePeriodicalOrgRefByRids unchanged; this controller does no splitting or parsing of
        // it.
        return toAjax(periodicalOrgRefService.deletePeriodicalOrgRefByRids(ids));
    }
}
