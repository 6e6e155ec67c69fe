/*
 * Provides list, Excel export, add, edit and delete for WorkAbstract records, each forwarding to
 * IWorkAbstractService. Methods without @ResponseBody return a template name built from prefix,
 * and the others return table data or an AjaxResult as the response body. Shiro checks a
 * work:workAbstract:<action> permission before every method except the add form, and Spring fills
 * the WorkAbstract argument from request parameters by property name.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkAbstract;
import com.gardanex.knowledge.work.service.IWorkAbstractService;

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
 * <b>ClassName:</b>：WorkAbstractController <br>
 */
@Controller
@RequestMapping("/knowledge/work/workAbstract")
public class WorkAbstractController extends BaseController
{
    /**
     * Template folder for the page methods; for example the edit form resolves to
     * work/workAbstract/edit.
     */
    private String prefix = "work/workAbstract";

    @Autowired
    private IWorkAbstractService workAbstractService;

    @RequiresPermissions("work:workAbstract:view")
    @GetMapping()
    public String workAbstract()
    {
        return prefix + "/workAbstract";
    }

    /**
     * 查询作品简介列表
     */
    @RequiresPermissions("work:workAbstract:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkAbstract workAbstract)
    {
        easyUIStartPage();
        // The bound bean acts as the filter; properties the client did not send stay null.
        List<WorkAbstract> list = workAbstractService.selectWorkAbstractList(workAbstract);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品简介列表
     */
    @RequiresPermissions("work:workAbstract:export")
    @Log(title = "作品简介", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkAbstract workAbstract)
    {
        // Unlike list, no paging call comes before this query, so every matching row is written to
        // the Excel file.
        List<WorkAbstract> list = workAbstractService.selectWorkAbstractList(workAbstract);
        ExcelUtil<WorkAbstract> util = new ExcelUtil<WorkAbstract>(WorkAbstract.class);
        return util.exportExcel(list, "workAbstract数据");
    }

    /**
     * 新增作品简介
     */
    @GetMapping("/add")
    public String add()
    {
        // This form view has no permission annotation; the add permission is enforced only when
        // the form is posted to addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存作品简介
     */
    @RequiresPermissions("work:workAbstract:add")
    @Log(title = "作品简介", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkAbstract workAbstract)
    {
        return toAjax(workAbstractService.insertWorkAbstract(workAbstract));
    }

    /**
     * 修改作品简介
     */
    @RequiresPermissions("work:workAbstract:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid comes from the URL path, and the loaded record is exposed to the edit template
        // under the key workAbstract.
        WorkAbstract workAbstract = workAbstractService.selectWorkAbstractByRid(rid);
        mmap.put("workAbstract", workAbstract);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品简介
     */
    @RequiresPermissions("work:workAbstract:edit")
    @Log(title = "作品简介", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkAbstract workAbstract)
    {
        return toAjax(workAbstractService.updateWorkAbstract(workAbstract));
    }

    /**
     * 删除作品简介
     */
    @RequiresPermissions("work:workAbstract:remove")
    @Log(title = "作品简介", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one string and is passed to the service unchanged.
        return toAjax(workAbstractService.deleteWorkAbstractByRids(ids));
    }
	
}
