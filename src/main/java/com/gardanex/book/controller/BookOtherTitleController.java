/*
 * Provides the request handlers for BookOtherTitle records at /book/bookOtherTitle. An edit takes
 * two requests: GET /edit/{rid} loads the record into the model and renders
 * book/bookOtherTitle/edit, then POST /edit binds the submitted fields and passes them to
 * updateBookOtherTitle. Adding follows the same page-then-POST order through /add. Listing, export
 * and removal are single POST calls, each checked against a book:bookOtherTitle permission.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookOtherTitle;
import com.gardanex.book.service.IBookOtherTitleService;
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
 * 图书其他标题信息 信息操作处理
 */
@Controller
@RequestMapping("/book/bookOtherTitle")
public class BookOtherTitleController extends BaseController {
    /**
     * View names are this string plus a suffix.
     */
    private String prefix = "book/bookOtherTitle";

    @Autowired
    private IBookOtherTitleService bookOtherTitleService;

    /**
     * Entry page; Shiro requires book:bookOtherTitle:view before the handler is invoked.
     */
    @RequiresPermissions("book:bookOtherTitle:view")
    @GetMapping()
    public String bookOtherTitle() {
        return prefix + "/bookOtherTitle";
    }

    /**
     * 查询图书其他标题信息列表
     */
    @RequiresPermissions("book:bookOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookOtherTitle bookOtherTitle) {
        // Invoked first so that paging is active when selectBookOtherTitleList runs;
        // getEasyUIDataTable turns the resulting list into the EasyUI grid payload.
        easyUIStartPage();
        List<BookOtherTitle> list = bookOtherTitleService.selectBookOtherTitleList(bookOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书其他标题信息列表
     */
    @RequiresPermissions("book:bookOtherTitle:export")
    @Log(title = "图书其他标题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookOtherTitle bookOtherTitle) {
        // The export repeats the list query without starting paging, so it takes all matching
        // rows.
        List<BookOtherTitle> list = bookOtherTitleService.selectBookOtherTitleList(bookOtherTitle);
        ExcelUtil<BookOtherTitle> util = new ExcelUtil<BookOtherTitle>(BookOtherTitle.class);
        return util.exportExcel(list, "bookOtherTitle数据");
    }

    /**
     * 新增图书其他标题信息
     */
    @GetMapping("/add")
    public String add() {
        // Only names the add form view; nothing is loaded for it.
        return prefix + "/add";
    }

    /**
     * 新增保存图书其他标题信息
     */
    @RequiresPermissions("book:bookOtherTitle:add")
    @Log(title = "图书其他标题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookOtherTitle bookOtherTitle) {
        // The bound BookOtherTitle goes to insertBookOtherTitle unchanged, and toAjax forms the
        // reply.
        return toAjax(bookOtherTitleService.insertBookOtherTitle(bookOtherTitle));
    }

    /**
     * 修改图书其他标题信息
     */
    @RequiresPermissions("book:bookOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid from the path selects the record, which is placed in the model under bookOtherTitle.
        BookOtherTitle bookOtherTitle = bookOtherTitleService.selectBookOtherTitleById(rid);
        mmap.put("bookOtherTitle", bookOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书其他标题信息
     */
    @RequiresPermissions("book:bookOtherTitle:edit")
    @Log(title = "图书其他标题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookOtherTitle bookOtherTitle) {
        return toAjax(bookOtherTitleService.updateBookOtherTitle(bookOtherTitle));
    }

    /**
     * 删除图书其他标题信息
     */
    @RequiresPermissions("book:bookOtherTitle:remove")
    @Log(title = "图书其他标题信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids is forwarded as a single string to deleteBookOtherTitleByIds.
        return toAjax(bookOtherTitleService.deleteBookOtherTitleByIds(ids));
    }
}
