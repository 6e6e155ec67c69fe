/*
 * Runs the admin screens for a work's other titles. GET routes return template paths under the
 * prefix folder, while POST routes bind request fields into a WorkOtherTitle, pass it to
 * IWorkOtherTitleService and answer with JSON. Listing and export share one service query, but
 * only listing sets up paging first. Every route except the blank add form requires a Shiro
 * permission, and the write and export routes carry @Log.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkOtherTitle;
import com.gardanex.knowledge.work.service.IWorkOtherTitleService;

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
 * 作品其他名称信息Controller
 */
@Controller
@RequestMapping("/knowledge/work/workOtherTitle")
public class WorkOtherTitleController extends BaseController {
    /**
     * View folder that each page name is appended to, e.g. "work/workOtherTitle/edit".
     */
    private String prefix = "work/workOtherTitle";

    @Autowired
    private IWorkOtherTitleService workOtherTitleService;

    @RequiresPermissions("work:workOtherTitle:view")
    @GetMapping
    public String workOtherTitle() {
        // Returns only the list page shell; its rows come later from POST /list.
        return prefix + "/workOtherTitle";
    }

    /**
     * 查询作品其他名称信息列表
     */
    @RequiresPermissions("work:workOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkOtherTitle workOtherTitle) {
        // Called right before the query, so any paging taken from the request applies to the fetch
        // that follows.
        easyUIStartPage();
        List<WorkOtherTitle> list = workOtherTitleService.selectWorkOtherTitleList(workOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品其他名称信息列表
     */
    @RequiresPermissions("work:workOtherTitle:export")
    @Log(title = "作品其他名称信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkOtherTitle workOtherTitle) {
        // There is no paging setup here, so the export gets every row that matches the filter
        // fields.
        List<WorkOtherTitle> list = workOtherTitleService.selectWorkOtherTitleList(workOtherTitle);
        // The columns and headings come from the @Excel annotations on WorkOtherTitle.
        ExcelUtil<WorkOtherTitle> util = new ExcelUtil<WorkOtherTitle>(WorkOtherTitle.class);
        return util.exportExcel(list, "workOtherTitle数据");
    }

    /**
     * 新增作品其他名称信息
     */
    @GetMapping("/add")
    public String add() {
        // Serves the blank form without a permission check; the add permission is checked on the
        // save route below.
        return prefix + "/add";
    }

    /**
     * 新增保存作品其他名称信息
     */
    @RequiresPermissions("work:workOtherTitle:add")
    @Log(title = "作品其他名称信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkOtherTitle workOtherTitle) {
        // toAjax turns the service's result into the reply sent back to the page.
        return toAjax(workOtherTitleService.insertWorkOtherTitle(workOtherTitle));
    }

    /**
     * 修改作品其他名称信息
     */
    @RequiresPermissions("work:workOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        WorkOtherTitle workOtherTitle = workOtherTitleService.selectWorkOtherTitleByRid(rid);
        // The key must match the name the edit template reads. The lookup result is stored as is,
        // even when no record is found.
        mmap.put("workOtherTitle", workOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品其他名称信息
     */
    @RequiresPermissions("work:workOtherTitle:edit")
    @Log(title = "作品其他名称信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkOtherTitle workOtherTitle) {
        return toAjax(workOtherTitleService.updateWorkOtherTitle(workOtherTitle));
    }

    /**
     * 删除作品其他名称信息
     */
    @RequiresPermissions("work:workOtherTitle:remove")
    @Log(title = "作品其他名称信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids arrive as one string and are passed on unchanged; splitting them into rids is
        // left to the service.
        return toAjax(workOtherTitleService.deleteWorkOtherTitleByRids(ids));
    }
}
