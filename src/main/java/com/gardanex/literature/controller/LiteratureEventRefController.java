/*
 * Serves the admin pages and AJAX endpoints for LiteratureEventRef records, and each request goes
 * straight through to ILiteratureEventRefService. Page handlers return Spring MVC view names built
 * from the prefix field, while the @ResponseBody handlers return table data or an AjaxResult. The
 * list and export handlers share one filtered select, but only list sets up paging. Insert, update
 * and delete results are wrapped by toAjax from BaseController, and Shiro permission strings of
 * the form literature:literatureEventRef:action guard the handlers.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureEventRef;
import com.gardanex.literature.service.ILiteratureEventRefService;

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
 * 古籍事件信息来源Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureEventRef")
public class LiteratureEventRefController extends BaseController
{
    /**
     * Folder part of every view name, so the edit page resolves as
     * literature/literatureEventRef/edit; a rename here must match where the views live.
     */
    private String prefix = "literature/literatureEventRef";

    /**
     * Spring field injection; the controller keeps no other state, so all data access goes through
     * this service.
     */
    @Autowired
    private ILiteratureEventRefService literatureEventRefService;

    /**
     * Shiro refuses the call unless the current subject holds the view permission; otherwise the
     * name literature/literatureEventRef/literatureEventRef goes to view resolution.
     */
    @RequiresPermissions("literature:literatureEventRef:view")
    @GetMapping()
    public String literatureEventRef()
    {
        return prefix + "/literatureEventRef";
    }

    /**
     * 查询古籍事件信息来源列表
     */
    @RequiresPermissions("literature:literatureEventRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureEventRef literatureEventRef)
    {
        // The paging step from BaseController runs before the select, then getEasyUIDataTable
        // wraps the result list into the EasyUITableDataInfo written to the response body.
        easyUIStartPage();
        List<LiteratureEventRef> list = literatureEventRefService.selectLiteratureEventRefList(literatureEventRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍事件信息来源列表
     */
    @RequiresPermissions("literature:literatureEventRef:export")
    @Log(title = "古籍事件信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureEventRef literatureEventRef)
    {
        // The filter object is bound from request parameters as in list, but this method makes no
        // paging call before the select.
        List<LiteratureEventRef> list = literatureEventRefService.selectLiteratureEventRefList(literatureEventRef);
        ExcelUtil<LiteratureEventRef> util = new ExcelUtil<LiteratureEventRef>(LiteratureEventRef.class);
        // The second argument is a fixed label handed to ExcelUtil, and the AjaxResult it returns
        // is sent as the body.
        return util.exportExcel(list, "literatureEventRef数据");
    }

    /**
     * 新增古籍事件信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        // Only returns the blank add view; a POST to the same path is handled by addSave instead.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍事件信息来源
     */
    @RequiresPermissions("literature:literatureEventRef:add")
    @Log(title = "古籍事件信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureEventRef literatureEventRef)
    {
        // Spring binds the entity from form fields because there is no @RequestBody; toAjax
        // converts the service's insert result into the AjaxResult the page receives.
        return toAjax(literatureEventRefService.insertLiteratureEventRef(literatureEventRef));
    }

    /**
     * 修改古籍事件信息来源
     */
    @RequiresPermissions("literature:literatureEventRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid from the URL is passed unchanged to the lookup, and the result goes under the
        // model key literatureEventRef, the name the edit view must use.
        LiteratureEventRef literatureEventRef = literatureEventRefService.selectLiteratureEventRefByRid(rid);
        mmap.put("literatureEventRef", literatureEventRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍事件信息来源
     */
    @RequiresPermissions("literature:literatureEventRef:edit")
    @Log(title = "古籍事件信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureEventRef literatureEventRef)
    {
        return toAjax(literatureEventRefService.updateLiteratureEventRef(literatureEventRef));
    }

    /**
     * 删除古籍事件信息来源
     */
    @RequiresPermissions("literature:literatureEventRef:remove")
    @Log(title = "古籍事件信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one raw request string and is passed on unparsed, so the service splits
        // it and decides which rids are deleted.
        return toAjax(literatureEventRefService.deleteLiteratureEventRefByRids(ids));
    }
}
