/*
 * Wires the /book/bookOrgRef URLs to IBookOrgRefService for BookOrgRef records, with Shiro
 * permission checks. Lookup and delete here use the service's Rid-named methods,
 * selectBookOrgRefByRid and deleteBookOrgRefByRids. List requests are paged for an EasyUI grid,
 * export writes the same query to Excel, and add, edit and remove reply with toAjax.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookOrgRef;
import com.gardanex.book.service.IBookOrgRefService;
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
 * 图书机构信息来源 信息操作处理
 */
@Controller
@RequestMapping("/book/bookOrgRef")
public class BookOrgRefController extends BaseController {
    /**
     * Shared root of the returned view names; for example, the main page resolves to
     * book/bookOrgRef/bookOrgRef.
     */
    private String prefix = "book/bookOrgRef";

    @Autowired
    private IBookOrgRefService bookOrgRefService;

    @RequiresPermissions("book:bookOrgRef:view")
    @GetMapping()
    public String bookOrgRef() {
        return prefix + "/bookOrgRef";
    }

    /**
     * 查询图书机构信息来源列表
     */
    @RequiresPermissions("book:bookOrgRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookOrgRef bookOrgRef) {
        // Runs before selectBookOrgRefList so that paging from the request is set when the query
        // executes; the list then becomes an EasyUI table response.
        easyUIStartPage();
        List<BookOrgRef> list = bookOrgRefService.selectBookOrgRefList(bookOrgRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书机构信息来源列表
     */
    @RequiresPermissions("book:bookOrgRef:export")
    @Log(title = "图书机构信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookOrgRef bookOrgRef) {
        // No paging call precedes this query, so the export includes every matching row.
        List<BookOrgRef> list = bookOrgRefService.selectBookOrgRefList(bookOrgRef);
        ExcelUtil<BookOrgRef> util = new ExcelUtil<BookOrgRef>(BookOrgRef.class);
        return util.exportExcel(list, "bookOrgRef数据");
    }

    /**
     * 新增图书机构信息来源
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书机构信息来源
     */
    @RequiresPermissions("book:bookOrgRef:add")
    @Log(title = "图书机构信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookOrgRef bookOrgRef) {
        // Inserts the posted BookOrgRef as bound, and toAjax turns the service result into the
        // AJAX reply.
        return toAjax(bookOrgRefService.insertBookOrgRef(bookOrgRef));
    }

    /**
     * 修改图书机构信息来源
     */
    @RequiresPermissions("book:bookOrgRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path variable rid is passed to selectBookOrgRefByRid, and the result is stored under
        // bookOrgRef for the edit view.
        BookOrgRef bookOrgRef = bookOrgRefService.selectBookOrgRefByRid(rid);
        mmap.put("bookOrgRef", bookOrgRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书机构信息来源
     */
    @RequiresPermissions("book:bookOrgRef:edit")
    @Log(title = "图书机构信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookOrgRef bookOrgRef) {
        // Bound fields from the edit form are passed straight to updateBookOrgRef, and toAjax
        // reports the outcome.
        return toAjax(bookOrgRefService.updateBookOrgRef(bookOrgRef));
    }

    /**
     * 删除图书机构信息来源
     */
    @RequiresPermissions("book:bookOrgRef:remove")
    @Log(title = "图书机构信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The parameter is named ids but is handed to deleteBookOrgRefByRids as one string.
        return toAjax(bookOrgRefService.deleteBookOrgRefByRids(ids));
    }
}
