/*
 * Runs the admin pages and AJAX endpoints for LiteratureLanguage records, and every handler
 * delegates to ILiteratureLanguageService. Handlers without @ResponseBody return view names under
 * prefix, and the rest return EasyUI table data or an AjaxResult. A request-bound filter entity
 * feeds both the paged list and the unpaged export. Create, update and delete outcomes are
 * converted by toAjax, and the handlers are gated by Shiro permissions named
 * literature:literatureLanguage with an action.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureLanguage;
import com.gardanex.literature.service.ILiteratureLanguageService;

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
 * 古籍语种信息Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureLanguage")
public class LiteratureLanguageController extends BaseController
{
    /**
     * Base for all view names here, giving for example
     * literature/literatureLanguage/literatureLanguage for the landing page.
     */
    private String prefix = "literature/literatureLanguage";

    /**
     * Field-injected service; this is the controller's single route to stored language records.
     */
    @Autowired
    private ILiteratureLanguageService literatureLanguageService;

    /**
     * The view permission is checked by Shiro before this handler returns the landing view.
     */
    @RequiresPermissions("literature:literatureLanguage:view")
    @GetMapping()
    public String literatureLanguage()
    {
        return prefix + "/literatureLanguage";
    }

    /**
     * 查询古籍语种信息列表
     */
    @RequiresPermissions("literature:literatureLanguage:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureLanguage literatureLanguage)
    {
        // Paging is prepared by BaseController before the select runs, and the list is then
        // converted by getEasyUIDataTable into the body.
        easyUIStartPage();
        List<LiteratureLanguage> list = literatureLanguageService.selectLiteratureLanguageList(literatureLanguage);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍语种信息列表
     */
    @RequiresPermissions("literature:literatureLanguage:export")
    @Log(title = "古籍语种信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureLanguage literatureLanguage)
    {
        // Uses the same filter binding and select as list, but this handler makes no paging call.
        List<LiteratureLanguage> list = literatureLanguageService.selectLiteratureLanguageList(literatureLanguage);
        ExcelUtil<LiteratureLanguage> util = new ExcelUtil<LiteratureLanguage>(LiteratureLanguage.class);
        // ExcelUtil, typed by LiteratureLanguage.class, receives the list and a fixed label, and
        // its AjaxResult is returned.
        return util.exportExcel(list, "literatureLanguage数据");
    }

    /**
     * 新增古籍语种信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns the blank add view only; saving arrives separately as a POST handled by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍语种信息
     */
    @RequiresPermissions("literature:literatureLanguage:add")
    @Log(title = "古籍语种信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureLanguage literatureLanguage)
    {
        // Spring binds request parameters onto the entity; toAjax wraps the insert result for the
        // caller.
        return toAjax(literatureLanguageService.insertLiteratureLanguage(literatureLanguage));
    }

    /**
     * 修改古籍语种信息
     */
    @RequiresPermissions("literature:literatureLanguage:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid from the path goes to selectLiteratureLanguageById, and the result is available
        // to the edit view as literatureLanguage.
        LiteratureLanguage literatureLanguage = literatureLanguageService.selectLiteratureLanguageById(rid);
        mmap.put("literatureLanguage", literatureLanguage);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍语种信息
     */
    @RequiresPermissions("literature:literatureLanguage:edit")
    @Log(title = "古籍语种信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureLanguage literatureLanguage)
    {
        // Same binding and wrapping as addSave, but calling the update method instead.
        return toAjax(literatureLanguageService.updateLiteratureLanguage(literatureLanguage));
    }

    /**
     * 删除古籍语种信息
     */
    @RequiresPermissions("literature:literatureLanguage:remove")
    @Log(title = "古籍语种信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is forwarded exactly as posted, so deleteLiteratureLanguageByIds decides how the
        // string is split into ids.
        return toAjax(literatureLanguageService.deleteLiteratureLanguageByIds(ids));
    }
}
