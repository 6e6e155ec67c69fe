/*
 * Handles book note records at /book/bookNotes: GET requests render views under book/bookNotes,
 * and POST requests bind form fields into a BookNotes and return JSON through @ResponseBody. The
 * endpoints are guarded by book:bookNotes permission strings, and the export, insert, update and
 * delete handlers are annotated with @Log using the title 图书附注 and a matching BusinessType.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookNotes;
import com.gardanex.book.service.IBookNotesService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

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
 * 图书附注 信息操作处理
 */
@Controller
@RequestMapping("/book/bookNotes")
public class BookNotesController extends BaseController {
    /**
     * Joined with a suffix to form each view name; for example, prefix + "/add" gives
     * book/bookNotes/add.
     */
    private String prefix = "book/bookNotes";

    @Autowired
    private IBookNotesService bookNotesService;

    @RequiresPermissions("book:bookNotes:view")
    @GetMapping()
    public String bookNotes() {
        return prefix + "/bookNotes";
    }

    /**
     * 查询图书附注列表
     */
    @RequiresPermissions("book:bookNotes:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookNotes bookNotes) {
        // Called before the query so that the page request is in place when selectBookNotesList
        // runs; the returned list is then converted by getEasyUIDataTable into the EasyUI table
        // response.
        easyUIStartPage();
        List<BookNotes> list = bookNotesService.selectBookNotesList(bookNotes);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书附注列表
     */
    @RequiresPermissions("book:bookNotes:export")
    @Log(title = "图书附注", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookNotes bookNotes) {
        // Reuses the list filter with no paging call first, so the spreadsheet holds every row the
        // filter matches.
        List<BookNotes> list = bookNotesService.selectBookNotesList(bookNotes);
        ExcelUtil<BookNotes> util = new ExcelUtil<BookNotes>(BookNotes.class);
        return util.exportExcel(list, "bookNotes数据");
    }

    /**
     * 新增图书附注
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书附注
     */
    @RequiresPermissions("book:bookNotes:add")
    @Log(title = "图书附注", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookNotes bookNotes) {
        // The bound BookNotes is inserted as posted, and toAjax turns the service's return into
        // the success or failure reply.
        return toAjax(bookNotesService.insertBookNotes(bookNotes));
    }

    /**
     * 修改图书附注
     */
    @RequiresPermissions("book:bookNotes:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads by the path rid and exposes the result under the model key bookNotes for the edit
        // template.
        BookNotes bookNotes = bookNotesService.selectBookNotesById(rid);
        mmap.put("bookNotes", bookNotes);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书附注
     */
    @RequiresPermissions("book:bookNotes:edit")
    @Log(title = "图书附注", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookNotes bookNotes) {
        return toAjax(bookNotesService.updateBookNotes(bookNotes));
    }

    /**
     * 删除图书附注
     */
    @RequiresPermissions("book:bookNotes:remove")
    @Log(title = "图书附注", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string goes to the service unchanged.
        return toAjax(bookNotesService.deleteBookNotesByIds(ids));
    }
}
