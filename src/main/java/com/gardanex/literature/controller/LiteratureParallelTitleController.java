/*
 * Backs the list, export, add, edit and delete screens for parallel title records of literature
 * items, with ILiteratureParallelTitleService doing all data work. Page methods return template
 * names formed from prefix, while @ResponseBody methods answer AJAX requests. A single
 * LiteratureParallelTitle bound from the request serves as the filter for list and export and as
 * the payload for saves. Edits take two steps: GET /edit/{rid} fills the model, then POST /edit
 * submits the changed object.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureParallelTitle;
import com.gardanex.literature.service.ILiteratureParallelTitleService;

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
 * 古籍并列正题名Controller
 */
@Controller
@RequestMapping("/literature/literatureParallelTitle")
public class LiteratureParallelTitleController extends BaseController
{
    /**
     * Template path prefix; for example, add() returns "literature/literatureParallelTitle/add".
     */
    private String prefix = "literature/literatureParallelTitle";

    /**
     * All persistence is done through this injected service, and the controller keeps no other
     * shared state.
     */
    @Autowired
    private ILiteratureParallelTitleService literatureParallelTitleService;

    /**
     * The view permission guards the main page only; the add form page is reachable without it.
     */
    @RequiresPermissions("literature:literatureParallelTitle:view")
    @GetMapping
    public String literatureParallelTitle()
    {
        return prefix + "/literatureParallelTitle";
    }

    /**
     * 查询古籍并列正题名列表
     */
    @RequiresPermissions("literature:literatureParallelTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureParallelTitle literatureParallelTitle)
    {
        // This call must stay immediately before the service query below, and getEasyUIDataTable
        // packages the resulting list as EasyUITableDataInfo for the grid.
        easyUIStartPage();
        List<LiteratureParallelTitle> list = literatureParallelTitleService.selectLiteratureParallelTitleList(literatureParallelTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍并列正题名列表
     */
    @RequiresPermissions("literature:literatureParallelTitle:export")
    @Log(title = "古籍并列正题名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureParallelTitle literatureParallelTitle)
    {
        // Uses the same filter binding as list, but without calling easyUIStartPage beforehand.
        List<LiteratureParallelTitle> list = literatureParallelTitleService.selectLiteratureParallelTitleList(literatureParallelTitle);
        ExcelUtil<LiteratureParallelTitle> util = new ExcelUtil<LiteratureParallelTitle>(LiteratureParallelTitle.class);
        // ExcelUtil, created for LiteratureParallelTitle.class, receives the list and a name
        // string and produces the AjaxResult returned here.
        return util.exportExcel(list, "literatureParallelTitle数据");
    }

    /**
     * 新增古籍并列正题名
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍并列正题名
     */
    @RequiresPermissions("literature:literatureParallelTitle:add")
    @Log(title = "古籍并列正题名", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureParallelTitle literatureParallelTitle)
    {
        // Request fields are bound by name onto literatureParallelTitle, and toAjax turns the
        // insert result into the reply.
        return toAjax(literatureParallelTitleService.insertLiteratureParallelTitle(literatureParallelTitle));
    }

    /**
     * 修改古籍并列正题名
     */
    @RequiresPermissions("literature:literatureParallelTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the URL, e.g. /edit/7 gives "7", and the result is exposed to the
        // template as "literatureParallelTitle".
        LiteratureParallelTitle literatureParallelTitle = literatureParallelTitleService.selectLiteratureParallelTitleById(rid);
        mmap.put("literatureParallelTitle", literatureParallelTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍并列正题名
     */
    @RequiresPermissions("literature:literatureParallelTitle:edit")
    @Log(title = "古籍并列正题名", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureParallelTitle literatureParallelTitle)
    {
        // The record to update is identified only by the bound object's fields, since this handler
        // takes no path variable.
        return toAjax(literatureParallelTitleService.updateLiteratureParallelTitle(literatureParallelTitle));
    }

    /**
     * 删除古籍并列正题名
     */
    @RequiresPermissions("literature:literatureParallelTitle:remove")
    @Log(title = "古籍并列正题名", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string is passed on as is, with no parsing or empty check in the controller.
        return toAjax(literatureParallelTitleService.deleteLiteratureParallelTitleByIds(ids));
    }
}
