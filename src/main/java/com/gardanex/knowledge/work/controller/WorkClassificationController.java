/*
 * Handles WorkClassification records through IWorkClassificationService. Page methods return
 * template names under prefix, while @ResponseBody methods return an EasyUI table, an Excel export
 * result or an AjaxResult. Shiro checks a work:workClassification:<action> permission before each
 * method except the add form, and Spring fills a WorkClassification from request parameters by
 * property name for list, export, add and edit.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkClassification;
import com.gardanex.knowledge.work.service.IWorkClassificationService;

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
 * <b>Package:</b>：com.gardanex.knowledge.work.controller <br>
 * <b>ClassName:</b>：WorkClassificationController <br>
 */
@Controller
@RequestMapping("/knowledge/work/workClassification")
public class WorkClassificationController extends BaseController
{
    /**
     * Base path of the templates; the list page resolves to
     * work/workClassification/workClassification.
     */
    private String prefix = "work/workClassification";

    @Autowired
    private IWorkClassificationService workClassificationService;

    @RequiresPermissions("work:workClassification:view")
    @GetMapping()
    public String workClassification()
    {
        return prefix + "/workClassification";
    }

    /**
     * 查询作品图分类号列表
     */
    @RequiresPermissions("work:workClassification:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkClassification workClassification)
    {
        easyUIStartPage();
        // Unset fields of the bound bean stay null, so a request without parameters passes a bean
        // whose properties are all null.
        List<WorkClassification> list = workClassificationService.selectWorkClassificationList(workClassification);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品图分类号列表
     */
    @RequiresPermissions("work:workClassification:export")
    @Log(title = "作品图分类号", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkClassification workClassification)
    {
        // No paging call is made here, so the export covers every row the filter matches, not just
        // one page.
        List<WorkClassification> list = workClassificationService.selectWorkClassificationList(workClassification);
        ExcelUtil<WorkClassification> util = new ExcelUtil<WorkClassification>(WorkClassification.class);
        return util.exportExcel(list, "workClassification数据");
    }

    /**
     * 新增作品图分类号
     */
    @GetMapping("/add")
    public String add()
    {
        // Showing this form needs no permission; addSave checks work:workClassification:add when
        // the form is submitted.
        return prefix + "/add";
    }

    /**
     * 新增保存作品图分类号
     */
    @RequiresPermissions("work:workClassification:add")
    @Log(title = "作品图分类号", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkClassification workClassification)
    {
        // The service result goes straight to toAjax; this controller does no validation of its
        // own.
        return toAjax(workClassificationService.insertWorkClassification(workClassification));
    }

    /**
     * 修改作品图分类号
     */
    @RequiresPermissions("work:workClassification:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid is taken from the path segment after /edit/, and the record is put in the model
        // under workClassification for the template.
        WorkClassification workClassification = workClassificationService.selectWorkClassificationByRid(rid);
        mmap.put("workClassification", workClassification);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品图分类号
     */
    @RequiresPermissions("work:workClassification:edit")
    @Log(title = "作品图分类号", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkClassification workClassification)
    {
        // Requires the same edit permission as the form view, so the check also covers direct
        // posts that skip the form.
        return toAjax(workClassificationService.updateWorkClassification(workClassification));
    }

    /**
     * 删除作品图分类号
     */
    @RequiresPermissions("work:workClassification:remove")
    @Log(title = "作品图分类号", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is handed over as one raw string; this method neither splits nor checks it.
        return toAjax(workClassificationService.deleteWorkClassificationByRids(ids));
    }
	
}
