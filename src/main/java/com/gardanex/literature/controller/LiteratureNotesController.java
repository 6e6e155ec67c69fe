/*
 * Serves the web pages and AJAX endpoints for listing, exporting, adding, editing and deleting
 * literature note records. Every data call is delegated to ILiteratureNotesService. Page handlers
 * return template names built from prefix, and the @ResponseBody handlers send back table data or
 * an AjaxResult. An edit takes two requests: GET /edit/{rid} puts the record into the model for
 * the form, then POST /edit binds the submitted fields and saves them.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureNotes;
import com.gardanex.literature.service.ILiteratureNotesService;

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
 * 古籍附注Controller
 */
@Controller
@RequestMapping("/literature/literatureNotes")
public class LiteratureNotesController extends BaseController {
    /**
     * Base path for every view name returned here; for example, edit() returns
     * "literature/literatureNotes/edit" for the view resolver to find.
     */
    private String prefix = "literature/literatureNotes";

    @Autowired
    private ILiteratureNotesService literatureNotesService;

    /**
     * The list page and the edit form page are guarded; the add form page carries no permission
     * check, and the data calls it leads to are checked separately.
     */
    @RequiresPermissions("literature:literatureNotes:view")
    @GetMapping
    public String literatureNotes() {
        return prefix + "/literatureNotes";
    }

    /**
     * 查询古籍附注列表
     */
    @RequiresPermissions("literature:literatureNotes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureNotes literatureNotes) {
        // This call runs directly before the service query with nothing in between, and
        // getEasyUIDataTable then wraps the returned list as EasyUITableDataInfo.
        easyUIStartPage();
        List<LiteratureNotes> list = literatureNotesService.selectLiteratureNotesList(literatureNotes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍附注列表
     */
    @RequiresPermissions("literature:literatureNotes:export")
    @Log(title = "古籍附注", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureNotes literatureNotes) {
        // The filter object is bound the same way as in list, but easyUIStartPage is not called
        // first, so whatever it sets up for list does not apply here.
        List<LiteratureNotes> list = literatureNotesService.selectLiteratureNotesList(literatureNotes);
        ExcelUtil<LiteratureNotes> util = new ExcelUtil<LiteratureNotes>(LiteratureNotes.class);
        return util.exportExcel(list, "literatureNotes数据");
    }

    /**
     * 新增古籍附注
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍附注
     */
    @RequiresPermissions("literature:literatureNotes:add")
    @Log(title = "古籍附注", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureNotes literatureNotes) {
        // Spring binds the posted form fields by name onto literatureNotes, and toAjax turns the
        // service's result into the reply.
        return toAjax(literatureNotesService.insertLiteratureNotes(literatureNotes));
    }

    /**
     * 修改古籍附注
     */
    @RequiresPermissions("literature:literatureNotes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The same edit permission guards both this form page and the save handler below.
        LiteratureNotes literatureNotes = literatureNotesService.selectLiteratureNotesById(rid);
        mmap.put("literatureNotes", literatureNotes);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍附注
     */
    @RequiresPermissions("literature:literatureNotes:edit")
    @Log(title = "古籍附注", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureNotes literatureNotes) {
        return toAjax(literatureNotesService.updateLiteratureNotes(literatureNotes));
    }

    /**
     * 删除古籍附注
     */
    @RequiresPermissions("literature:literatureNotes:remove")
    @Log(title = "古籍附注", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids reaches the service as one raw string; the controller does no splitting, trimming or
        // empty check.
        return toAjax(literatureNotesService.deleteLiteratureNotesByIds(ids));
    }
}
