/*
 * Back-office controller for hierarchical chapter records. GET handlers return view names under
 * cms/chapter. POST handlers delegate to ICmsLiteratureChapterService and wrap its results for
 * EasyUI tables, Excel export or AjaxResult responses. Each data-changing handler is guarded by a
 * Shiro permission and recorded through @Log.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.service.ICmsLiteratureChapterService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;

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

@Controller
@RequestMapping("/cms/chapter")
public class CmsLiteratureChapterController extends BaseController {
    /**
     * Base of every view name returned here; for example "cms/chapter" + "/edit" gives
     * cms/chapter/edit.
     */
    private String prefix = "cms/chapter";

    @Autowired
    private ICmsLiteratureChapterService cmsLiteratureChapterService;

    @RequiresPermissions("cms:chapter:view")
    @GetMapping
    public String chapter() {
        return prefix + "/chapter";
    }

    /**
     * 查询CMS古籍层级目录/档案件的层级目录列表
     */
    @RequiresPermissions("cms:chapter:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CmsLiteratureChapter cmsLiteratureChapter) {
        // Paging is started before the query, and the resulting list is then wrapped into the
        // EasyUI table payload; keep the select between the two calls.
        easyUIStartPage();
        List<CmsLiteratureChapter> list = cmsLiteratureChapterService.selectCmsLiteratureChapterList(cmsLiteratureChapter);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出CMS古籍层级目录/档案件的层级目录列表
     */
    @RequiresPermissions("cms:chapter:export")
    @Log(title = "CMS古籍层级目录/档案件的层级目录", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureChapter cmsLiteratureChapter) {
        // Uses the same filter as list but without the paging call, so every matching row is
        // exported.
        List<CmsLiteratureChapter> list = cmsLiteratureChapterService.selectCmsLiteratureChapterList(cmsLiteratureChapter);
        ExcelUtil<CmsLiteratureChapter> util = new ExcelUtil<CmsLiteratureChapter>(CmsLiteratureChapter.class);
        return util.exportExcel(list, "chapter数据");
    }

    /**
     * 新增CMS古籍层级目录/档案件的层级目录
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存CMS古籍层级目录/档案件的层级目录
     */
    @RequiresPermissions("cms:chapter:add")
    @Log(title = "CMS古籍层级目录/档案件的层级目录", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CmsLiteratureChapter cmsLiteratureChapter) {
        // The id is always generated here as a simple UUID, replacing any id bound from the
        // request.
        cmsLiteratureChapter.setId(IdUtils.simpleUUID());
        return toAjax(cmsLiteratureChapterService.insertCmsLiteratureChapter(cmsLiteratureChapter));
    }

    /**
     * 修改CMS古籍层级目录/档案件的层级目录
     */
    @RequiresPermissions("cms:chapter:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") String id, ModelMap mmap) {
        // Loads the current record by its path id so the edit form can be filled from the
        // cmsLiteratureChapter model entry.
        CmsLiteratureChapter cmsLiteratureChapter = cmsLiteratureChapterService.selectCmsLiteratureChapterById(id);
        mmap.put("cmsLiteratureChapter", cmsLiteratureChapter);
        return prefix + "/edit";
    }

    /**
     * 修改保存CMS古籍层级目录/档案件的层级目录
     */
    @RequiresPermissions("cms:chapter:edit")
    @Log(title = "CMS古籍层级目录/档案件的层级目录", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CmsLiteratureChapter cmsLiteratureChapter) {
        // Binds the submitted form fields onto the entity and passes it straight to the service;
        // no lookup or validation happens here.
        return toAjax(cmsLiteratureChapterService.updateCmsLiteratureChapter(cmsLiteratureChapter));
    }

    /**
     * 删除CMS古籍层级目录/档案件的层级目录
     */
    @RequiresPermissions("cms:chapter:remove")
    @Log(title = "CMS古籍层级目录/档案件的层级目录", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one string and goes to the service unparsed, so any splitting into
        // several ids happens there.
        return toAjax(cmsLiteratureChapterService.deleteCmsLiteratureChapterByIds(ids));
    }
}
