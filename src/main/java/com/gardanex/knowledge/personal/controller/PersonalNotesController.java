/*
 * Handles the admin pages and JSON endpoints for person note records, passing each data request to
 * IPersonalNotesService. GET handlers return view names under the prefix field, and POST handlers
 * reply with an EasyUI table or an AjaxResult. /list calls easyUIStartPage before its query,
 * /export runs the same query without it, and add, edit and remove wrap the service result with
 * toAjax.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.service.IPersonalNotesService;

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
 * 人物附注信息Controller
 *
 */
@Controller
@RequestMapping("/knowledge/personal/personalNotes")
public class PersonalNotesController extends BaseController {
    /**
     * Root for every view name returned here; /edit, for example, resolves to
     * knowledge/personal/personalNotes/edit.
     */
    private String prefix = "knowledge/personal/personalNotes";

    @Autowired
    private IPersonalNotesService personalNotesService;

    /**
     * Serves the page shell only; its table data comes from the POST /list endpoint, which needs
     * its own list permission.
     */
    @RequiresPermissions("personal:personalNotes:view")
    @GetMapping
    public String personalNotes() {
        return prefix + "/personalNotes";
    }

    /**
     * 查询人物附注信息列表
     */
    @RequiresPermissions("personal:personalNotes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalNotes personalNotes) {
        // Keep this immediately ahead of selectPersonalNotesList, whose returned list is what
        // getEasyUIDataTable packages for the grid.
        easyUIStartPage();
        List<PersonalNotes> list = personalNotesService.selectPersonalNotesList(personalNotes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物附注信息列表
     */
    @RequiresPermissions("personal:personalNotes:export")
    @Log(title = "人物附注信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalNotes personalNotes) {
        // Runs the /list query with the same filter but without easyUIStartPage, then hands every
        // returned note to ExcelUtil.
        List<PersonalNotes> list = personalNotesService.selectPersonalNotesList(personalNotes);
        ExcelUtil<PersonalNotes> util = new ExcelUtil<PersonalNotes>(PersonalNotes.class);
        return util.exportExcel(list, "personalNotes数据");
    }

    /**
     * 新增人物附注信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存人物附注信息
     */
    @RequiresPermissions("personal:personalNotes:add")
    @Log(title = "人物附注信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalNotes personalNotes) {
        // The bound note goes to the service as received, with no checks here, and toAjax builds
        // the reply from the service's return value.
        return toAjax(personalNotesService.insertPersonalNotes(personalNotes));
    }

    /**
     * 修改人物附注信息
     */
    @RequiresPermissions("personal:personalNotes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Fetches the note named by the rid path segment and stores it under personalNotes, the
        // key the edit template reads.
        PersonalNotes personalNotes = personalNotesService.selectPersonalNotesById(rid);
        mmap.put("personalNotes", personalNotes);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物附注信息
     */
    @RequiresPermissions("personal:personalNotes:edit")
    @Log(title = "人物附注信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalNotes personalNotes) {
        // Guarded by the same edit permission as the form page; the submitted object must carry
        // the key the update relies on.
        return toAjax(personalNotesService.updatePersonalNotes(personalNotes));
    }

    /**
     * 删除人物附注信息
     */
    @RequiresPermissions("personal:personalNotes:remove")
    @Log(title = "人物附注信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids stays one unparsed string here; deletePersonalNotesByIds is responsible for
        // splitting it.
        return toAjax(personalNotesService.deletePersonalNotesByIds(ids));
    }
}
