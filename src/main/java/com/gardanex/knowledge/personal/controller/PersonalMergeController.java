/*
 * Provides the pages and AJAX endpoints for person merge records: list, export, add, edit and
 * remove. Each annotated handler first passes a Shiro permission check. GET handlers return
 * templates under the prefix, and POST handlers marked ResponseBody return an EasyUI table, an
 * export result or an AjaxResult. Data access always goes through IPersonalMergeService, which
 * looks records up and deletes them by rid. Mapped under /personal, and the view prefix follows
 * that path.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalMerge;
import com.gardanex.knowledge.personal.service.IPersonalMergeService;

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
 * 人物合并信息
 * 
 */
@Controller
@RequestMapping("/personal/personalMerge")
public class PersonalMergeController extends BaseController {
    /**
     * Folder of the templates returned by the view handlers, equal to the mapping path without the
     * leading slash.
     */
    private String prefix = "personal/personalMerge";

    @Autowired
    private IPersonalMergeService personalMergeService;

    @RequiresPermissions("personal:personalMerge:view")
    @GetMapping
    public String personalMerge() {
        return prefix + "/personalMerge";
    }

    /**
     * 查询personalMerge列表
     */
    @RequiresPermissions("personal:personalMerge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalMerge personalMerge) {
        // Paging is set up by the base controller before the query. The list is then converted
        // into the EasyUI table result, with the bound entity acting as the filter.
        easyUIStartPage();
        List<PersonalMerge> list = personalMergeService.selectPersonalMergeList(personalMerge);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出personalMerge列表
     */
    @RequiresPermissions("personal:personalMerge:export")
    @Log(title = "人物合并信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalMerge personalMerge) {
        // No paging call precedes this query, unlike list; the filtered rows are handed to
        // ExcelUtil built for PersonalMerge.
        List<PersonalMerge> list = personalMergeService.selectPersonalMergeList(personalMerge);
        ExcelUtil<PersonalMerge> util = new ExcelUtil<PersonalMerge>(PersonalMerge.class);
        return util.exportExcel(list, "personalMerge数据");
    }

    /**
     * 新增personalMerge
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存personalMerge
     */
    @RequiresPermissions("personal:personalMerge:add")
    @Log(title = "人物合并信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalMerge personalMerge) {
        // The form-bound entity is saved through the service, and toAjax maps the returned value
        // to the response.
        return toAjax(personalMergeService.insertPersonalMerge(personalMerge));
    }

    /**
     * 修改personalMerge
     */
    @RequiresPermissions("personal:personalMerge:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid path segment is passed to the service unchanged. The result, null when nothing
        // is found, goes into the model as personalMerge.
        PersonalMerge personalMerge = personalMergeService.selectPersonalMergeByRid(rid);
        mmap.put("personalMerge", personalMerge);
        return prefix + "/edit";
    }

    /**
     * 修改保存personalMerge
     */
    @RequiresPermissions("personal:personalMerge:edit")
    @Log(title = "人物合并信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalMerge personalMerge) {
        return toAjax(personalMergeService.updatePersonalMerge(personalMerge));
    }

    /**
     * 删除personalMerge
     */
    @RequiresPermissions("personal:personalMerge:remove")
    @Log(title = "人物合并信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // One raw ids string is forwarded unsplit, so how several identifiers are separated is set
        // by the service.
        return toAjax(personalMergeService.deletePersonalMergeByRids(ids));
    }
}
