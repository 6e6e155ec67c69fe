/*
 * Serves the pages and AJAX endpoints for book language records under /book/bookLanguage, each
 * mapped to a Shiro permission string. Page requests return a view name built from prefix. List,
 * export and the save endpoints bind request parameters into a BookLanguage and pass it to
 * IBookLanguageService, and the save and remove endpoints wrap the service result with toAjax.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookLanguage;
import com.gardanex.book.service.IBookLanguageService;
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
 * 图书语种信息 信息操作处理
 */
@Controller
@RequestMapping("/book/bookLanguage")
public class BookLanguageController extends BaseController {
    /**
     * Base of every view name returned here; for example, the edit page resolves to
     * book/bookLanguage/edit.
     */
    private String prefix = "book/bookLanguage";

    @Autowired
    private IBookLanguageService bookLanguageService;

    /**
     * Shiro rejects the request before this method runs unless the subject holds
     * book:bookLanguage:view.
     */
    @RequiresPermissions("book:bookLanguage:view")
    @GetMapping()
    public String bookLanguage() {
        return prefix + "/bookLanguage";
    }

    /**
     * 查询图书语种信息列表
     */
    @RequiresPermissions("book:bookLanguage:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookLanguage bookLanguage) {
        // easyUIStartPage runs before the service query, so any paging it sets up is in place when
        // the select executes; getEasyUIDataTable then wraps the list for the EasyUI grid.
        easyUIStartPage();
        List<BookLanguage> list = bookLanguageService.selectBookLanguageList(bookLanguage);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书语种信息列表
     */
    @RequiresPermissions("book:bookLanguage:export")
    @Log(title = "图书语种信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookLanguage bookLanguage) {
        // Same filter query as list but without the paging call, so the export covers every
        // matching row rather than one page.
        List<BookLanguage> list = bookLanguageService.selectBookLanguageList(bookLanguage);
        ExcelUtil<BookLanguage> util = new ExcelUtil<BookLanguage>(BookLanguage.class);
        return util.exportExcel(list, "bookLanguage数据");
    }

    /**
     * 新增图书语种信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书语种信息
     */
    @RequiresPermissions("book:bookLanguage:add")
    @Log(title = "图书语种信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookLanguage bookLanguage) {
        return toAjax(bookLanguageService.insertBookLanguage(bookLanguage));
    }

    /**
     * 修改图书语种信息
     */
    @RequiresPermissions("book:bookLanguage:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid from the URL path is passed on as a String, and the record is put in the model under
        // bookLanguage, the key the edit template must use to reach it.
        BookLanguage bookLanguage = bookLanguageService.selectBookLanguageById(rid);
        mmap.put("bookLanguage", bookLanguage);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书语种信息
     */
    @RequiresPermissions("book:bookLanguage:edit")
    @Log(title = "图书语种信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookLanguage bookLanguage) {
        return toAjax(bookLanguageService.updateBookLanguage(bookLanguage));
    }

    /**
     * 删除图书语种信息
     */
    @RequiresPermissions("book:bookLanguage:remove")
    @Log(title = "图书语种信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids is forwarded as one unparsed string; any splitting into separate keys is left to the
        // service.
        return toAjax(bookLanguageService.deleteBookLanguageByIds(ids));
    }
}
