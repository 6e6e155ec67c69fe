/*
 * Exposes list, export, add, edit and delete for newspaper chapter coordinate-area records, each a
 * direct pass-through to INewspaperChapterService. Page handlers return view names under prefix,
 * and only edit puts a loaded row into the ModelMap. ResponseBody handlers return EasyUI grid data
 * or an AjaxResult that toAjax builds from the service's return value. No rid is generated here,
 * so a posted bean reaches the service exactly as bound from the request.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperChapter;
import com.gardanex.newspaper.service.INewspaperChapterService;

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
 * 报纸篇目坐标区域 信息操作处理
 *
 */
@Controller
@RequestMapping("/newspaper/newspaperChapter")
public class NewspaperChapterController extends BaseController
{
    /**
     * Template base path; handlers append "/add", "/edit" or the list page name to it.
     */
    private String prefix = "newspaper/newspaperChapter";

    @Autowired
    private INewspaperChapterService newspaperChapterService;

    @RequiresPermissions("newspaper:newspaperChapter:view")
    @GetMapping()
    public String newspaperChapter()
    {
        return prefix + "/newspaperChapter";
    }

    /**
     * 查询报纸篇目坐标区域列表
     */
    @RequiresPermissions("newspaper:newspaperChapter:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(NewspaperChapter newspaperChapter)
    {
        // Called before the query, whose result getEasyUIDataTable then wraps for the grid; the
        // bound bean acts as the filter.
        easyUIStartPage();
        List<NewspaperChapter> list = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出报纸篇目坐标区域列表
     */
    @RequiresPermissions("newspaper:newspaperChapter:export")
    @Log(title = "报纸篇目坐标区域", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(NewspaperChapter newspaperChapter)
    {
        // Same filter as list without the paging call, so every matching row is exported.
        List<NewspaperChapter> list = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
        ExcelUtil<NewspaperChapter> util = new ExcelUtil<NewspaperChapter>(NewspaperChapter. class);
        return util.exportExcel(list, "newspaperChapter数据");
    }

    /**
     * 新增报纸篇目坐标区域
     */
    @GetMapping("/add")
    public String add()
    {
        // The blank form needs no model data, so nothing is loaded here.
        return prefix + "/add";
    }

    /**
     * 新增保存报纸篇目坐标区域
     */
    @RequiresPermissions("newspaper:newspaperChapter:add")
    @Log(title = "报纸篇目坐标区域", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(NewspaperChapter newspaperChapter)
    {
        // The bean goes to the service as bound, including any rid the form posted; toAjax maps
        // the returned count to success or failure.
        return toAjax(newspaperChapterService.insertNewspaperChapter(newspaperChapter));
    }

    /**
     * 修改报纸篇目坐标区域
     */
    @RequiresPermissions("newspaper:newspaperChapter:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The row is put into the model as loaded, whether or not the rid matched anything.
        NewspaperChapter newspaperChapter = newspaperChapterService.selectNewspaperChapterById(rid);
        mmap.put("newspaperChapter", newspaperChapter);
        return prefix + "/edit";
    }

    /**
     * 修改保存报纸篇目坐标区域
     */
    @RequiresPermissions("newspaper:newspaperChapter:edit")
    @Log(title = "报纸篇目坐标区域", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(NewspaperChapter newspaperChapter)
    {
        // Updates with whatever fields the form posted.
        return toAjax(newspaperChapterService.updateNewspaperChapter(newspaperChapter));
    }

    /**
     * 删除报纸篇目坐标区域
     */
    @RequiresPermissions("newspaper:newspaperChapter:remove")
    @Log(title = "报纸篇目坐标区域", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is one request string handed unchanged to the service, which splits it into the rows
        // to delete.
        return toAjax(newspaperChapterService.deleteNewspaperChapterByIds(ids));
    }
}
