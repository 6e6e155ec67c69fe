/*
 * Exposes CRUD and Excel export for BookOrg records under /book/bookOrg. Each handler is a thin
 * pass-through: it binds request data to a BookOrg, calls the matching IBookOrgService method, and
 * returns either a view name under book/bookOrg or a JSON AjaxResult. The controller keeps no
 * state beyond the injected service and the prefix.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.service.IBookOrgService;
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
 * 图书机构信息 信息操作处理
 */
@Controller
@RequestMapping("/book/bookOrg")
public class BookOrgController extends BaseController {
    private String prefix = "book/bookOrg";

    /**
     * Injected by Spring; every handler except the two plain page views goes through it.
     */
    @Autowired
    private IBookOrgService bookOrgService;

    @RequiresPermissions("book:bookOrg:view")
    @GetMapping()
    public String bookOrg() {
        return prefix + "/bookOrg";
    }

    /**
     * 查询图书机构信息列表
     */
    @RequiresPermissions("book:bookOrg:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookOrg bookOrg) {
        // Started ahead of selectBookOrgList so that any paging from the request applies to that
        // query; getEasyUIDataTable builds the grid response from the list.
        easyUIStartPage();
        List<BookOrg> list = bookOrgService.selectBookOrgList(bookOrg);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书机构信息列表
     */
    @RequiresPermissions("book:bookOrg:export")
    @Log(title = "图书机构信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookOrg bookOrg) {
        // Unlike list, nothing starts paging here, so all rows matching the filter are exported.
        List<BookOrg> list = bookOrgService.selectBookOrgList(bookOrg);
        ExcelUtil<BookOrg> util = new ExcelUtil<BookOrg>(BookOrg.class);
        return util.exportExcel(list, "bookOrg数据");
    }

    /**
     * 新增图书机构信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书机构信息
     */
    @RequiresPermissions("book:bookOrg:add")
    @Log(title = "图书机构信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookOrg bookOrg) {
        return toAjax(bookOrgService.insertBookOrg(bookOrg));
    }

    /**
     * 修改图书机构信息
     */
    @RequiresPermissions("book:bookOrg:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid comes from the path segment of /edit/{rid}, and the loaded BookOrg is exposed as
        // bookOrg for the edit template.
        BookOrg bookOrg = bookOrgService.selectBookOrgById(rid);
        mmap.put("bookOrg", bookOrg);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书机构信息
     */
    @RequiresPermissions("book:bookOrg:edit")
    @Log(title = "图书机构信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookOrg bookOrg) {
        // The /edit POST carries no path id, so the record to change is identified only by what
        // the bound BookOrg holds.
        return toAjax(bookOrgService.updateBookOrg(bookOrg));
    }

    /**
     * 删除图书机构信息
     */
    @RequiresPermissions("book:bookOrg:remove")
    @Log(title = "图书机构信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // Deletion goes through deleteBookOrgByIds with the raw ids string.
        return toAjax(bookOrgService.deleteBookOrgByIds(ids));
    }
}
