/*
 * Serves the admin screens for voice categories: GET handlers return template names under one
 * shared prefix, and POST handlers answer with JSON. Each data operation goes through
 * IVoiceCategoryService. List and export run the same filtered query on a VoiceCategory bound from
 * request parameters. Add, edit and remove turn the service's affected-row count into an
 * AjaxResult. Shiro permission checks guard most handlers, and the write and export handlers are
 * also recorded through the Log annotation.
 */
package com.gardanex.voice.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.voice.domain.VoiceCategory;
import com.gardanex.voice.service.IVoiceCategoryService;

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
 * 音频分类Controller
 *
 */
@Controller
@RequestMapping("/voice/voiceCategory")
public class VoiceCategoryController extends BaseController
{
    /**
     * Shared template folder that every view name is built from, so the edit page resolves to
     * voice/voiceCategory/edit.
     */
    private String prefix = "voice/voiceCategory";

    @Autowired
    private IVoiceCategoryService voiceCategoryService;

    @RequiresPermissions("voice:voiceCategory:view")
    @GetMapping
    public String voiceCategory()
    {
        return prefix + "/voiceCategory";
    }

    /**
     * 查询音频分类列表
     */
    @RequiresPermissions("voice:voiceCategory:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(VoiceCategory voiceCategory)
    {
        // Paging is started before the query is issued, and the returned list is then wrapped as
        // an EasyUI table response.
        easyUIStartPage();
        List<VoiceCategory> list = voiceCategoryService.selectVoiceCategoryList(voiceCategory);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出音频分类列表
     */
    @RequiresPermissions("voice:voiceCategory:export")
    @Log(title = "音频分类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(VoiceCategory voiceCategory)
    {
        // Runs the same filtered query as list, but without the paging call made there.
        List<VoiceCategory> list = voiceCategoryService.selectVoiceCategoryList(voiceCategory);
        // Column headers and value conversions for the sheet come from the Excel annotations on
        // the VoiceCategory fields.
        ExcelUtil<VoiceCategory> util = new ExcelUtil<VoiceCategory>(VoiceCategory.class);
        return util.exportExcel(list, "voiceCategory数据");
    }

    /**
     * 新增音频分类
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存音频分类
     */
    @RequiresPermissions("voice:voiceCategory:add")
    @Log(title = "音频分类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(VoiceCategory voiceCategory)
    {
        // The service stamps createTime before inserting, and toAjax turns the returned row count
        // into the result.
        return toAjax(voiceCategoryService.insertVoiceCategory(voiceCategory));
    }

    /**
     * 修改音频分类
     */
    @RequiresPermissions("voice:voiceCategory:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the row by the rid taken from the path and exposes it to the edit template under
        // the key voiceCategory.
        VoiceCategory voiceCategory = voiceCategoryService.selectVoiceCategoryById(rid);
        mmap.put("voiceCategory", voiceCategory);
        return prefix + "/edit";
    }

    /**
     * 修改保存音频分类
     */
    @RequiresPermissions("voice:voiceCategory:edit")
    @Log(title = "音频分类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(VoiceCategory voiceCategory)
    {
        // The service sets updateTime to the current date before handing the object to the mapper.
        return toAjax(voiceCategoryService.updateVoiceCategory(voiceCategory));
    }

    /**
     * 删除音频分类
     */
    @RequiresPermissions("voice:voiceCategory:remove")
    @Log(title = "音频分类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one string; the service splits it with Convert.toStrArray and deletes all
        // resulting rids in a single mapper call.
        return toAjax(voiceCategoryService.deleteVoiceCategoryByIds(ids));
    }
}
