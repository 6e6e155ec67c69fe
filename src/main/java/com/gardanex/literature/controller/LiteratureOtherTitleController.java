/*
 * Provides list, export, create, edit and delete endpoints for other-title records of literature
 * items, built on ILiteratureOtherTitleService. Handlers without @ResponseBody return template
 * paths under prefix. The AJAX handlers bind request parameters onto a LiteratureOtherTitle and
 * return table data or an AjaxResult. The same domain object acts as the query filter for list and
 * export and as the payload for add and edit saves. An edit loads by rid on GET and saves the
 * bound object on POST.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureOtherTitle;
import com.gardanex.literature.service.ILiteratureOtherTitleService;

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
 * 古籍其他标题信息Controller
 */
@Controller
@RequestMapping("/literature/literatureOtherTitle")
public class LiteratureOtherTitleController extends BaseController
{
    /**
     * Template directory used by each page handler; for example, edit() yields
     * "literature/literatureOtherTitle/edit".
     */
    private String prefix = "literature/literatureOtherTitle";

    /**
     * The only collaborator, injected by Spring; no other state is held between requests.
     */
    @Autowired
    private ILiteratureOtherTitleService literatureOtherTitleService;

    /**
     * Only the main page needs the view permission here; the add form page has no check of its
     * own.
     */
    @RequiresPermissions("literature:literatureOtherTitle:view")
    @GetMapping
    public String literatureOtherTitle()
    {
        return prefix + "/literatureOtherTitle";
    }

    /**
     * 查询古籍其他标题信息列表
     */
    @RequiresPermissions("literature:literatureOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureOtherTitle literatureOtherTitle)
    {
        // easyUIStartPage runs right before the query so nothing else executes between them, and
        // getEasyUIDataTable turns the returned list into EasyUITableDataInfo.
        easyUIStartPage();
        List<LiteratureOtherTitle> list = literatureOtherTitleService.selectLiteratureOtherTitleList(literatureOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍其他标题信息列表
     */
    @RequiresPermissions("literature:literatureOtherTitle:export")
    @Log(title = "古籍其他标题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureOtherTitle literatureOtherTitle)
    {
        // The query here matches list's, but easyUIStartPage is not called first, so the export
        // does not share whatever list sets up with that call.
        List<LiteratureOtherTitle> list = literatureOtherTitleService.selectLiteratureOtherTitleList(literatureOtherTitle);
        ExcelUtil<LiteratureOtherTitle> util = new ExcelUtil<LiteratureOtherTitle>(LiteratureOtherTitle.class);
        // ExcelUtil is constructed for LiteratureOtherTitle.class and given the list together with
        // a name string, and its AjaxResult is returned directly.
        return util.exportExcel(list, "literatureOtherTitle数据");
    }

    /**
     * 新增古籍其他标题信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍其他标题信息
     */
    @RequiresPermissions("literature:literatureOtherTitle:add")
    @Log(title = "古籍其他标题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureOtherTitle literatureOtherTitle)
    {
        // The bound object goes straight to the service with no checks in the controller, and
        // toAjax wraps the service's result.
        return toAjax(literatureOtherTitleService.insertLiteratureOtherTitle(literatureOtherTitle));
    }

    /**
     * 修改古籍其他标题信息
     */
    @RequiresPermissions("literature:literatureOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The path segment after /edit/ becomes rid, and the loaded record is placed in the model
        // under "literatureOtherTitle" for the form.
        LiteratureOtherTitle literatureOtherTitle = literatureOtherTitleService.selectLiteratureOtherTitleById(rid);
        mmap.put("literatureOtherTitle", literatureOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍其他标题信息
     */
    @RequiresPermissions("literature:literatureOtherTitle:edit")
    @Log(title = "古籍其他标题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureOtherTitle literatureOtherTitle)
    {
        // The same edit permission covers this save and the form page, and the update uses only
        // the fields bound from the request.
        return toAjax(literatureOtherTitleService.updateLiteratureOtherTitle(literatureOtherTitle));
    }

    /**
     * 删除古籍其他标题信息
     */
    @RequiresPermissions("literature:literatureOtherTitle:remove")
    @Log(title = "古籍其他标题信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is forwarded as a single string, and the controller does no splitting or validation
        // of it.
        return toAjax(literatureOtherTitleService.deleteLiteratureOtherTitleByIds(ids));
    }
}
