/*
 * Handles the web requests for records of literature organisation sources, sending each operation
 * to ILiteratureOrgRefService. The page methods return template names under prefix. The AJAX
 * methods filter, export, insert, update or delete through the service and wrap the outcome for
 * the browser. Lookups and deletes here go through the service's rid-keyed methods. An edit is a
 * GET that fills the form model, followed by a POST that saves the bound object.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureOrgRef;
import com.gardanex.literature.service.ILiteratureOrgRefService;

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
 * 古籍机构信息来源Controller
 */
@Controller
@RequestMapping("/literature/literatureOrgRef")
public class LiteratureOrgRefController extends BaseController {
    /**
     * Prefix joined to each page name; for example, the main page resolves to
     * "literature/literatureOrgRef/literatureOrgRef".
     */
    private String prefix = "literature/literatureOrgRef";

    @Autowired
    private ILiteratureOrgRefService literatureOrgRefService;

    /**
     * Shiro rejects the request unless the current subject holds this view permission; the add
     * form page below carries no such check, while its save handler does.
     */
    @RequiresPermissions("literature:literatureOrgRef:view")
    @GetMapping
    public String literatureOrgRef() {
        return prefix + "/literatureOrgRef";
    }

    /**
     * 查询古籍机构信息来源列表
     */
    @RequiresPermissions("literature:literatureOrgRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureOrgRef literatureOrgRef) {
        // easyUIStartPage is placed immediately before the service query, and getEasyUIDataTable
        // wraps the resulting list for the data grid.
        easyUIStartPage();
        List<LiteratureOrgRef> list = literatureOrgRefService.selectLiteratureOrgRefList(literatureOrgRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍机构信息来源列表
     */
    @RequiresPermissions("literature:literatureOrgRef:export")
    @Log(title = "古籍机构信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureOrgRef literatureOrgRef) {
        // This runs the same filtered query as list, but without calling easyUIStartPage first,
        // and ExcelUtil built for LiteratureOrgRef.class turns the list into the returned
        // AjaxResult.
        List<LiteratureOrgRef> list = literatureOrgRefService.selectLiteratureOrgRefList(literatureOrgRef);
        ExcelUtil<LiteratureOrgRef> util = new ExcelUtil<LiteratureOrgRef>(LiteratureOrgRef.class);
        return util.exportExcel(list, "literatureOrgRef数据");
    }

    /**
     * 新增古籍机构信息来源
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍机构信息来源
     */
    @RequiresPermissions("literature:literatureOrgRef:add")
    @Log(title = "古籍机构信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureOrgRef literatureOrgRef) {
        // Spring fills literatureOrgRef from the posted form fields, and toAjax maps the service's
        // insert result to a response.
        return toAjax(literatureOrgRefService.insertLiteratureOrgRef(literatureOrgRef));
    }

    /**
     * 修改古籍机构信息来源
     */
    @RequiresPermissions("literature:literatureOrgRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The record is fetched through the rid-keyed lookup and exposed to the edit template as
        // "literatureOrgRef".
        LiteratureOrgRef literatureOrgRef = literatureOrgRefService.selectLiteratureOrgRefByRid(rid);
        mmap.put("literatureOrgRef", literatureOrgRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍机构信息来源
     */
    @RequiresPermissions("literature:literatureOrgRef:edit")
    @Log(title = "古籍机构信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureOrgRef literatureOrgRef) {
        return toAjax(literatureOrgRefService.updateLiteratureOrgRef(literatureOrgRef));
    }

    /**
     * 删除古籍机构信息来源
     */
    @RequiresPermissions("literature:literatureOrgRef:remove")
    @Log(title = "古籍机构信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string is handed to the rid-based bulk delete without being split or checked
        // here.
        return toAjax(literatureOrgRefService.deleteLiteratureOrgRefByRids(ids));
    }
}
