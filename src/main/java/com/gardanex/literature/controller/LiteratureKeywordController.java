/*
 * Exposes the admin pages and AJAX handlers for LiteratureKeyword records, forwarding each request
 * to ILiteratureKeywordService. View handlers return prefix-based names for Spring MVC to resolve,
 * and the @ResponseBody handlers return grid data or an AjaxResult. Listing and export both call
 * the same filtered select, but only listing is paged here. Writes are reported through toAjax,
 * and Shiro permissions named literature:literatureKeyword with an action guard the handlers.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureKeyword;
import com.gardanex.literature.service.ILiteratureKeywordService;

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
 * 古籍关键词Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureKeyword")
public class LiteratureKeywordController extends BaseController
{
    /**
     * View folder for this controller; edit, for instance, resolves to
     * literature/literatureKeyword/edit.
     */
    private String prefix = "literature/literatureKeyword";

    /**
     * Spring-injected service and the controller's only dependency; no request data is kept
     * between calls.
     */
    @Autowired
    private ILiteratureKeywordService literatureKeywordService;

    /**
     * Returns the keyword landing view once Shiro confirms the view permission.
     */
    @RequiresPermissions("literature:literatureKeyword:view")
    @GetMapping()
    public String literatureKeyword()
    {
        return prefix + "/literatureKeyword";
    }

    /**
     * 查询古籍关键词列表
     */
    @RequiresPermissions("literature:literatureKeyword:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureKeyword literatureKeyword)
    {
        // The paging step from BaseController comes first, then the select, and getEasyUIDataTable
        // packs the result into EasyUITableDataInfo.
        easyUIStartPage();
        List<LiteratureKeyword> list = literatureKeywordService.selectLiteratureKeywordList(literatureKeyword);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍关键词列表
     */
    @RequiresPermissions("literature:literatureKeyword:export")
    @Log(title = "古籍关键词", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureKeyword literatureKeyword)
    {
        // Reuses list's filtered select without calling the paging step in this method.
        List<LiteratureKeyword> list = literatureKeywordService.selectLiteratureKeywordList(literatureKeyword);
        ExcelUtil<LiteratureKeyword> util = new ExcelUtil<LiteratureKeyword>(LiteratureKeyword.class);
        // ExcelUtil builds the export from LiteratureKeyword.class using a fixed label, and its
        // AjaxResult is returned as the body.
        return util.exportExcel(list, "literatureKeyword数据");
    }

    /**
     * 新增古籍关键词
     */
    @GetMapping("/add")
    public String add()
    {
        // Only hands back the add view; the form's POST to /add is served by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍关键词
     */
    @RequiresPermissions("literature:literatureKeyword:add")
    @Log(title = "古籍关键词", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureKeyword literatureKeyword)
    {
        // Form fields bind into the entity, and toAjax turns the insert result into the response.
        return toAjax(literatureKeywordService.insertLiteratureKeyword(literatureKeyword));
    }

    /**
     * 修改古籍关键词
     */
    @RequiresPermissions("literature:literatureKeyword:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path value feeds selectLiteratureKeywordById unchanged, and the found record is
        // published to the view as literatureKeyword.
        LiteratureKeyword literatureKeyword = literatureKeywordService.selectLiteratureKeywordById(rid);
        mmap.put("literatureKeyword", literatureKeyword);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍关键词
     */
    @RequiresPermissions("literature:literatureKeyword:edit")
    @Log(title = "古籍关键词", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureKeyword literatureKeyword)
    {
        // Form-bound entity in, with the update result wrapped by toAjax as in addSave.
        return toAjax(literatureKeywordService.updateLiteratureKeyword(literatureKeyword));
    }

    /**
     * 删除古籍关键词
     */
    @RequiresPermissions("literature:literatureKeyword:remove")
    @Log(title = "古籍关键词", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids request parameter is passed through as one string; any splitting into separate
        // ids happens inside deleteLiteratureKeywordByIds.
        return toAjax(literatureKeywordService.deleteLiteratureKeywordByIds(ids));
    }
}
