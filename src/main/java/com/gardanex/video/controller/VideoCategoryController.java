/*
 * Handles the admin screens and JSON endpoints for video categories under /video/videoCategory.
 * GET handlers return template names built from prefix. POST handlers let Spring bind request
 * parameters into a VideoCategory, hand it to IVideoCategoryService and wrap the outcome for the
 * page. Access is checked with Shiro permission strings of the form video:videoCategory:<action>,
 * and the export, insert, update and delete handlers are also tagged with @Log and their
 * BusinessType.
 */
package com.gardanex.video.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.video.domain.VideoCategory;
import com.gardanex.video.service.IVideoCategoryService;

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
 * 分类信息Controller
 */
@Controller
@RequestMapping("/video/videoCategory")
public class VideoCategoryController extends BaseController
{
    /**
     * Template folder shared by every view handler; for example edit() returns prefix + "/edit",
     * which gives "video/videoCategory/edit".
     */
    private String prefix = "video/videoCategory";

    @Autowired
    private IVideoCategoryService videoCategoryService;

    @RequiresPermissions("video:videoCategory:view")
    @GetMapping()
    public String videoCategory()
    {
        return prefix + "/videoCategory";
    }

    /**
     * 查询分类信息列表
     */
    @RequiresPermissions("video:videoCategory:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(VideoCategory videoCategory)
    {
        // easyUIStartPage is kept immediately before the service query, and getEasyUIDataTable
        // then wraps exactly the list that query returned.
        easyUIStartPage();
        List<VideoCategory> list = videoCategoryService.selectVideoCategoryList(videoCategory);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出分类信息列表
     */
    @RequiresPermissions("video:videoCategory:export")
    @Log(title = "视频分类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(VideoCategory videoCategory)
    {
        // Uses the same parameter-bound filter as list, but without the easyUIStartPage call
        // before the query.
        List<VideoCategory> list = videoCategoryService.selectVideoCategoryList(videoCategory);
        ExcelUtil<VideoCategory> util = new ExcelUtil<VideoCategory>(VideoCategory.class);
        return util.exportExcel(list, "videoCategory数据");
    }

    /**
     * 新增分类信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存分类信息
     */
    @RequiresPermissions("video:videoCategory:add")
    @Log(title = "视频分类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(VideoCategory videoCategory)
    {
        // The service stamps createTime on the bound object before inserting, and the row count it
        // returns is passed to toAjax.
        return toAjax(videoCategoryService.insertVideoCategory(videoCategory));
    }

    /**
     * 修改分类信息
     */
    @RequiresPermissions("video:videoCategory:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the URL path, and the loaded record is put in the model under
        // "videoCategory" for the edit template.
        VideoCategory videoCategory = videoCategoryService.selectVideoCategoryById(rid);
        mmap.put("videoCategory", videoCategory);
        return prefix + "/edit";
    }

    /**
     * 修改保存分类信息
     */
    @RequiresPermissions("video:videoCategory:edit")
    @Log(title = "视频分类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(VideoCategory videoCategory)
    {
        // The service sets updateTime on the bound object just before the mapper update.
        return toAjax(videoCategoryService.updateVideoCategory(videoCategory));
    }

    /**
     * 删除分类信息
     */
    @RequiresPermissions("video:videoCategory:remove")
    @Log(title = "视频分类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one string, and the service turns it into a String array with
        // Convert.toStrArray for a single batch delete.
        return toAjax(videoCategoryService.deleteVideoCategoryByIds(ids));
    }
}
