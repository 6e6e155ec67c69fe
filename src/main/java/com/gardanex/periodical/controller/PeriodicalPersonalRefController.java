/*
 * Exposes CRUD and Excel export for the source records behind periodical person entries. The
 * handlers delegate to IPeriodicalPersonalRefService. GET mappings return view names built from a
 * fixed prefix, and the POST mappings with @ResponseBody return data. Spring binds the request
 * parameters onto a PeriodicalPersonalRef that serves as the filter for list and export and as the
 * payload for insert and update. Single records are fetched by rid, and deletes take a rid string.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalPersonalRef;
import com.gardanex.periodical.service.IPeriodicalPersonalRefService;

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
 * 期刊人物信息来源Controller
 */
@Controller
@RequestMapping("/periodical/periodicalPersonalRef")
public class PeriodicalPersonalRefController extends BaseController {
    /**
     * The prefix is joined with a suffix for every view; "/edit" gives
     * "periodical/periodicalPersonalRef/edit".
     */
    private String prefix = "periodical/periodicalPersonalRef";

    @Autowired
    private IPeriodicalPersonalRefService periodicalPersonalRefService;

    /**
     * The entry page needs the view permission, while the data endpoints below each check their
     * own action-specific permission.
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:view")
    @GetMapping()
    public String periodicalPersonalRef() {
        return prefix + "/periodicalPersonalRef";
    }

    /**
     * 查询期刊人物信息来源列表
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PeriodicalPersonalRef periodicalPersonalRef) {
        // Paging is started first; then the filtered list is queried and wrapped by
        // getEasyUIDataTable into the EasyUI response.
        easyUIStartPage();
        List<PeriodicalPersonalRef> list = periodicalPersonalRefService.selectPeriodicalPersonalRefList(periodicalPersonalRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出期刊人物信息来源列表
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:export")
    @Log(title = "期刊人物信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PeriodicalPersonalRef periodicalPersonalRef) {
        // This runs the same filtered query as list, with no easyUIStartPage call before it.
        List<PeriodicalPersonalRef> list = periodicalPersonalRefService.selectPeriodicalPersonalRefList(periodicalPersonalRef);
        ExcelUtil<PeriodicalPersonalRef> util = new ExcelUtil<PeriodicalPersonalRef>(PeriodicalPersonalRef.class);
        // The sheet label passed to exportExcel is a fixed string, the same for every export from
        // this endpoint.
        return util.exportExcel(list, "periodicalPersonalRef数据");
    }

    /**
     * 新增期刊人物信息来源
     */
    @GetMapping("/add")
    public String add() {
        // Only the blank form view is returned here; nothing is loaded from the service.
        return prefix + "/add";
    }

    /**
     * 新增保存期刊人物信息来源
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:add")
    @Log(title = "期刊人物信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PeriodicalPersonalRef periodicalPersonalRef) {
        // The bound PeriodicalPersonalRef goes to insertPeriodicalPersonalRef, and toAjax builds
        // the response from the service's return value.
        return toAjax(periodicalPersonalRefService.insertPeriodicalPersonalRef(periodicalPersonalRef));
    }

    /**
     * 修改期刊人物信息来源
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Like the organization-source controller, this one looks records up with a ByRid method.
        // The result goes into the model as periodicalPersonalRef for the edit view.
        PeriodicalPersonalRef periodicalPersonalRef = periodicalPersonalRefService.selectPeriodicalPersonalRefByRid(rid);
        mmap.put("periodicalPersonalRef", periodicalPersonalRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存期刊人物信息来源
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:edit")
    @Log(title = "期刊人物信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PeriodicalPersonalRef periodicalPersonalRef) {
        // The edited object, bound from the posted form, is sent whole to
        // updatePeriodicalPersonalRef.
        return toAjax(periodicalPersonalRefService.updatePeriodicalPersonalRef(periodicalPersonalRef));
    }

    /**
     * 删除期刊人物信息来源
     */
    @RequiresPermissions("periodical:periodicalPersonalRef:remove")
    @Log(title = "期刊人物信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The posted ids string is handed as is to deletePeriodicalPersonalRefByRids, the
        // rid-based delete that matches the rid lookup above.
        return toAjax(periodicalPersonalRefService.deletePeriodicalPersonalRefByRids(ids));
    }
}
