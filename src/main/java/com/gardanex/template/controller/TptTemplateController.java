/*
 * Handles the template tree pages and their save, delete and export endpoints. The list endpoint
 * returns the whole tree-shaped list as JSON for the page to build its tree, with no paging. Add
 * and add-child pages get the type id from the path, and add-child also gets the parent template.
 * Saves and updates turn the service's affected-row count into a response, while delete returns
 * the service's own result.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.template.domain.TptTemplate;
import com.gardanex.template.service.ITptTemplateService;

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
 * 本体管理 数据处理
 */
@Controller
@RequestMapping("/template/tptTemplate")
public class TptTemplateController extends BaseController
{
    /**
     * Each page handler appends its page name to this base.
     */
    private String prefix = "template/tptTemplate";

    @Autowired
    private ITptTemplateService tptTemplateService;

    /**
     * Renders the main page only; the data comes later from the list endpoint.
     */
    @RequiresPermissions("template:tptTemplate:view")
    @GetMapping()
    public String TptTemplate()
    {
        return prefix + "/tptTemplate";
    }

    /**
     * 查询本体管理列表
     */
    @RequiresPermissions("template:tptTemplate:list")
    @PostMapping("/list")
    @ResponseBody
    public List<TptTemplate> list(TptTemplate tptTemplate)
    {
        // Returns the tree list straight to the client as a JSON array, with no paging wrapper.
        return tptTemplateService.selectTptTemplateTreeList(tptTemplate);
    }

    /**
     * 新增本体管理
     */
    @GetMapping("/add/{typeId}")
    public String add(@PathVariable("typeId") Long typeId, ModelMap mmap)
    {
        // The type id is passed through so the form can attach the new template to that type.
        mmap.put("typeId", typeId);
        return prefix + "/add";
    }

    /**
     * 新增子节点
     */
    @GetMapping("/addChild/{typeId}/{templateId}")
    public String addChild(@PathVariable("typeId") Long typeId, @PathVariable("templateId") Long templateId, ModelMap mmap)
    {
        mmap.put("typeId", typeId);
        // Loads the parent template so the child form can show and refer to it.
        TptTemplate tptTemplate = tptTemplateService.selectTptTemplateByTemplateId(templateId);
        mmap.put("tptTemplate", tptTemplate);
        return prefix + "/addChild";
    }

    /**
     * 新增保存本体管理
     */
    @RequiresPermissions("template:tptTemplate:add")
    @Log(title = "模板管理", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptTemplate tptTemplate)
    {
        // toAjax turns the inserted row count into a success or error result.
        return toAjax(tptTemplateService.insertTptTemplate(tptTemplate));
    }

    /**
     * 修改本体管理
     */
    @RequiresPermissions("template:tptTemplate:edit")
    @GetMapping("/edit/{templateId}")
    public String edit(@PathVariable("templateId") Long templateId, ModelMap mmap)
    {
        TptTemplate tptTemplate = tptTemplateService.selectTptTemplateByTemplateId(templateId);
        mmap.put("tptTemplate", tptTemplate);
        return prefix + "/edit";
    }

    /**
     * 修改保存本体管理
     */
    @RequiresPermissions("template:tptTemplate:edit")
    @Log(title = "模板管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptTemplate tptTemplate)
    {
        return toAjax(tptTemplateService.updateTptTemplate(tptTemplate));
    }

    /**
     * 删除本体管理
     */
    @RequiresPermissions("template:tptTemplate:remove")
    @Log(title = "模板管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove/{templateId}")
    @ResponseBody
    public AjaxResult removeByTemplateId(@PathVariable("templateId") Long templateId)
    {
        // The service builds the AjaxResult itself, so its message is returned as is rather than
        // derived from a row count.
        return tptTemplateService.deleteByTemplateIds(templateId);
    }

    /**
     * 设计模板
     */
    @RequiresPermissions("template:tptTemplate:design")
    @GetMapping("/design/{templateId}")
    public String design(@PathVariable("templateId") Long templateId, ModelMap mmap)
    {
        // Loads the template so the design page can open with its current settings.
        TptTemplate tptTemplate = tptTemplateService.selectTptTemplateByTemplateId(templateId);
        mmap.put("tptTemplate", tptTemplate);
        return prefix + "/tptTemplateDesign";
    }

    /**
     * 导出本体管理列表
     */
    @RequiresPermissions("template:tptTemplate:export")
    @Log(title = "模板管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptTemplate tptTemplate)
    {
        // Export uses the flat list query rather than the tree list, with columns taken from the
        // TptTemplate class.
        List<TptTemplate> list = tptTemplateService.selectTptTemplateList(tptTemplate);
        ExcelUtil<TptTemplate> util = new ExcelUtil<TptTemplate>(TptTemplate.class);
        return util.exportExcel(list, "TptTemplate数据");
    }
}
