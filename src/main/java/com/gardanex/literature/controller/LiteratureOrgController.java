/*
 * Exposes list, export, add, edit and delete endpoints for literature organisation records, and
 * passes each data operation to ILiteratureOrgService. Methods without @ResponseBody return a
 * template path under prefix. Methods with it return JSON-style results: EasyUITableDataInfo for
 * the grid, or AjaxResult for changes and exports. Editing spans two requests: the GET loads one
 * record by rid into the model, and the later POST saves the bound form object.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.service.ILiteratureOrgService;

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
 * 古籍机构信息Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureOrg")
public class LiteratureOrgController extends BaseController
{
    /**
     * Shared template folder; for example, add() resolves to "literature/literatureOrg/add".
     */
    private String prefix = "literature/literatureOrg";

    @Autowired
    private ILiteratureOrgService literatureOrgService;

    /**
     * Only the main page needs the view permission; the add form page is left open.
     */
    @RequiresPermissions("literature:literatureOrg:view")
    @GetMapping
    public String literatureOrg()
    {
        return prefix + "/literatureOrg";
    }

    /**
     * 查询古籍机构信息列表
     */
    @RequiresPermissions("literature:literatureOrg:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureOrg literatureOrg)
    {
        easyUIStartPage();
        // easyUIStartPage is called just before this query and must stay there, since
        // getEasyUIDataTable packages whatever list this call returns.
        List<LiteratureOrg> list = literatureOrgService.selectLiteratureOrgList(literatureOrg);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍机构信息列表
     */
    @RequiresPermissions("literature:literatureOrg:export")
    @Log(title = "古籍机构信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureOrg literatureOrg)
    {
        // Uses the same filter binding as list, without the easyUIStartPage call that list makes
        // first.
        List<LiteratureOrg> list = literatureOrgService.selectLiteratureOrgList(literatureOrg);
        ExcelUtil<LiteratureOrg> util = new ExcelUtil<LiteratureOrg>(LiteratureOrg.class);
        return util.exportExcel(list, "literatureOrg数据");
    }

    /**
     * 新增古籍机构信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍机构信息
     */
    @RequiresPermissions("literature:literatureOrg:add")
    @Log(title = "古籍机构信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureOrg literatureOrg)
    {
        // Request parameters are bound onto literatureOrg by field name before this runs, and
        // toAjax converts the insert result into an AjaxResult.
        return toAjax(literatureOrgService.insertLiteratureOrg(literatureOrg));
    }

    /**
     * 修改古籍机构信息
     */
    @RequiresPermissions("literature:literatureOrg:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid is taken from the URL path, e.g. /edit/42 gives "42", and the loaded object is
        // stored under the model key "literatureOrg" that the edit template reads.
        LiteratureOrg literatureOrg = literatureOrgService.selectLiteratureOrgById(rid);
        mmap.put("literatureOrg", literatureOrg);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍机构信息
     */
    @RequiresPermissions("literature:literatureOrg:edit")
    @Log(title = "古籍机构信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureOrg literatureOrg)
    {
        // The save reads no path variable, so which record is updated depends only on the fields
        // bound into literatureOrg.
        return toAjax(literatureOrgService.updateLiteratureOrg(literatureOrg));
    }

    /**
     * 删除古籍机构信息
     */
    @RequiresPermissions("literature:literatureOrg:remove")
    @Log(title = "古籍机构信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string goes to the service unchanged, and the controller does no parsing of it.
        return toAjax(literatureOrgService.deleteLiteratureOrgByIds(ids));
    }
}
