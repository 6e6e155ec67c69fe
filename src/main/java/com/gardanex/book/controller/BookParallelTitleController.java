/*
 * Maps the /book/bookParallelTitle routes for BookParallelTitle records onto
 * IBookParallelTitleService. GET handlers return template names formed from prefix, and POST
 * handlers marked @ResponseBody return data: an EasyUI table for list, and an AjaxResult for
 * export, add, edit and remove. Shiro permission annotations gate most routes, and @Log marks the
 * export and the three data-changing operations with the title 图书并列正题名.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookParallelTitle;
import com.gardanex.book.service.IBookParallelTitleService;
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
 * 图书并列正题名 信息操作处理
 */
@Controller
@RequestMapping("/book/bookParallelTitle")
public class BookParallelTitleController extends BaseController {
    /**
     * For example, prefix + "/edit" yields book/bookParallelTitle/edit, the view returned by edit.
     */
    private String prefix = "book/bookParallelTitle";

    /**
     * Injected by Spring; all data access in this controller goes through it.
     */
    @Autowired
    private IBookParallelTitleService bookParallelTitleService;

    @RequiresPermissions("book:bookParallelTitle:view")
    @GetMapping()
    public String bookParallelTitle() {
        return prefix + "/bookParallelTitle";
    }

    /**
     * 查询图书并列正题名列表
     */
    @RequiresPermissions("book:bookParallelTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookParallelTitle bookParallelTitle) {
        // Paging is begun before selectBookParallelTitleList so the query picks it up;
        // getEasyUIDataTable then wraps the returned list for the grid.
        easyUIStartPage();
        List<BookParallelTitle> list = bookParallelTitleService.selectBookParallelTitleList(bookParallelTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书并列正题名列表
     */
    @RequiresPermissions("book:bookParallelTitle:export")
    @Log(title = "图书并列正题名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookParallelTitle bookParallelTitle) {
        // Same query as list, but no paging is started, so the whole filtered result is exported.
        List<BookParallelTitle> list = bookParallelTitleService.selectBookParallelTitleList(bookParallelTitle);
        // Built for BookParallelTitle.class, the type of the rows being exported.
        ExcelUtil<BookParallelTitle> util = new ExcelUtil<BookParallelTitle>(BookParallelTitle.class);
        return util.exportExcel(list, "bookParallelTitle数据");
    }

    /**
     * 新增图书并列正题名
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书并列正题名
     */
    @RequiresPermissions("book:bookParallelTitle:add")
    @Log(title = "图书并列正题名", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookParallelTitle bookParallelTitle) {
        // Inserts the posted record, and toAjax maps the service result to the reply.
        return toAjax(bookParallelTitleService.insertBookParallelTitle(bookParallelTitle));
    }

    /**
     * 修改图书并列正题名
     */
    @RequiresPermissions("book:bookParallelTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path's rid identifies the record to load, and the record is exposed to the edit view
        // as bookParallelTitle.
        BookParallelTitle bookParallelTitle = bookParallelTitleService.selectBookParallelTitleById(rid);
        mmap.put("bookParallelTitle", bookParallelTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书并列正题名
     */
    @RequiresPermissions("book:bookParallelTitle:edit")
    @Log(title = "图书并列正题名", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookParallelTitle bookParallelTitle) {
        // The update relies on the bound object alone, because this POST route has no path id.
        return toAjax(bookParallelTitleService.updateBookParallelTitle(bookParallelTitle));
    }

    /**
     * 删除图书并列正题名
     */
    @RequiresPermissions("book:bookParallelTitle:remove")
    @Log(title = "图书并列正题名", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // Passes the ids string through to deleteBookParallelTitleByIds without parsing it here.
        return toAjax(bookParallelTitleService.deleteBookParallelTitleByIds(ids));
    }
}
