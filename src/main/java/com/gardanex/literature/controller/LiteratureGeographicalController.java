/*
 * Handles the admin pages and AJAX calls for LiteratureGeographical records by delegating each one
 * to ILiteratureGeographicalService. Handlers without @ResponseBody return a view name joined from
 * prefix, and the others return EasyUI table data or an AjaxResult. A filter entity bound from
 * request parameters drives both listing and Excel export, and only listing calls the paging step.
 * Writes go through toAjax, and each guarded handler needs a Shiro permission named
 * literature:literatureGeographical plus its action.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.service.ILiteratureGeographicalService;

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
 * 古籍地理名称Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureGeographical")
public class LiteratureGeographicalController extends BaseController
{
    /**
     * Shared view folder; for example, the landing handler resolves to
     * literature/literatureGeographical/literatureGeographical.
     */
    private String prefix = "literature/literatureGeographical";

    /**
     * The only collaborator; this controller holds no data itself and reaches storage solely
     * through this service.
     */
    @Autowired
    private ILiteratureGeographicalService literatureGeographicalService;

    /**
     * Shiro checks the view permission before the method body runs, and a subject without it never
     * reaches the return.
     */
    @RequiresPermissions("literature:literatureGeographical:view")
    @GetMapping()
    public String literatureGeographical()
    {
        return prefix + "/literatureGeographical";
    }

    /**
     * 查询古籍地理名称列表
     */
    @RequiresPermissions("literature:literatureGeographical:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureGeographical literatureGeographical)
    {
        // Paging from BaseController is set up first and the select follows, then the list is
        // turned into EasyUITableDataInfo for the response body.
        easyUIStartPage();
        List<LiteratureGeographical> list = literatureGeographicalService.selectLiteratureGeographicalList(literatureGeographical);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍地理名称列表
     */
    @RequiresPermissions("literature:literatureGeographical:export")
    @Log(title = "古籍地理名称", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureGeographical literatureGeographical)
    {
        // Same filtered select as list, but with no paging call in this method, so the export size
        // depends only on what the service returns.
        List<LiteratureGeographical> list = literatureGeographicalService.selectLiteratureGeographicalList(literatureGeographical);
        ExcelUtil<LiteratureGeographical> util = new ExcelUtil<LiteratureGeographical>(LiteratureGeographical.class);
        // ExcelUtil is typed by LiteratureGeographical.class and given a fixed label; its
        // AjaxResult is returned as the body.
        return util.exportExcel(list, "literatureGeographical数据");
    }

    /**
     * 新增古籍地理名称
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns literature/literatureGeographical/add with an empty model, and saving is handled
        // separately by addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍地理名称
     */
    @RequiresPermissions("literature:literatureGeographical:add")
    @Log(title = "古籍地理名称", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureGeographical literatureGeographical)
    {
        // The entity is populated by Spring from form parameters; toAjax reduces the service's
        // insert result to the AjaxResult sent back.
        return toAjax(literatureGeographicalService.insertLiteratureGeographical(literatureGeographical));
    }

    /**
     * 修改古籍地理名称
     */
    @RequiresPermissions("literature:literatureGeographical:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Although the path variable is named rid, the lookup used here is
        // selectLiteratureGeographicalById; the result is exposed to the edit view as
        // literatureGeographical.
        LiteratureGeographical literatureGeographical = literatureGeographicalService.selectLiteratureGeographicalById(rid);
        mmap.put("literatureGeographical", literatureGeographical);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍地理名称
     */
    @RequiresPermissions("literature:literatureGeographical:edit")
    @Log(title = "古籍地理名称", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureGeographical literatureGeographical)
    {
        // Uses the same form binding as addSave; the service works out from the bound entity which
        // record changes.
        return toAjax(literatureGeographicalService.updateLiteratureGeographical(literatureGeographical));
    }

    /**
     * 删除古籍地理名称
     */
    @RequiresPermissions("literature:literatureGeographical:remove")
    @Log(title = "古籍地理名称", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The comma-style or single id string is not parsed here;
        // deleteLiteratureGeographicalByIds receives it exactly as posted.
        return toAjax(literatureGeographicalService.deleteLiteratureGeographicalByIds(ids));
    }
}
