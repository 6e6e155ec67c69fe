/*
 * Serves list, Excel export, add, edit and delete for WorkKeyword records through
 * IWorkKeywordService. View methods return template names under prefix, and @ResponseBody methods
 * return an EasyUI table or an AjaxResult as the body. Shiro requires a work:workKeyword:<action>
 * permission for every method except the add form, and Spring binds request parameters to a
 * WorkKeyword by property name.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkKeyword;
import com.gardanex.knowledge.work.service.IWorkKeywordService;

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
 * <b>ClassName:</b>：WorkKeywordController <br>
 */
@Controller
@RequestMapping("/knowledge/work/workKeyword")
public class WorkKeywordController extends BaseController
{
    /**
     * Prefix of the template names; the edit page becomes work/workKeyword/edit.
     */
    private String prefix = "work/workKeyword";

    @Autowired
    private IWorkKeywordService workKeywordService;

    @RequiresPermissions("work:workKeyword:view")
    @GetMapping()
    public String workKeyword()
    {
        return prefix + "/workKeyword";
    }

    /**
     * 查询作品关键词列表
     */
    @RequiresPermissions("work:workKeyword:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkKeyword workKeyword)
    {
        easyUIStartPage();
        // Any property left out of the request stays null in the filter bean passed to the
        // service.
        List<WorkKeyword> list = workKeywordService.selectWorkKeywordList(workKeyword);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品关键词列表
     */
    @RequiresPermissions("work:workKeyword:export")
    @Log(title = "作品关键词", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkKeyword workKeyword)
    {
        // Without the paging call used by list, the Excel file holds the full filtered result.
        List<WorkKeyword> list = workKeywordService.selectWorkKeywordList(workKeyword);
        ExcelUtil<WorkKeyword> util = new ExcelUtil<WorkKeyword>(WorkKeyword.class);
        return util.exportExcel(list, "workKeyword数据");
    }

    /**
     * 新增作品关键词
     */
    @GetMapping("/add")
    public String add()
    {
        // The form itself is open to any caller; work:workKeyword:add is checked only when it is
        // posted.
        return prefix + "/add";
    }

    /**
     * 新增保存作品关键词
     */
    @RequiresPermissions("work:workKeyword:add")
    @Log(title = "作品关键词", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkKeyword workKeyword)
    {
        return toAjax(workKeywordService.insertWorkKeyword(workKeyword));
    }

    /**
     * 修改作品关键词
     */
    @RequiresPermissions("work:workKeyword:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // rid comes from the URL path; the record is placed in the model as workKeyword for the
        // edit view.
        WorkKeyword workKeyword = workKeywordService.selectWorkKeywordByRid(rid);
        mmap.put("workKeyword", workKeyword);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品关键词
     */
    @RequiresPermissions("work:workKeyword:edit")
    @Log(title = "作品关键词", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkKeyword workKeyword)
    {
        return toAjax(workKeywordService.updateWorkKeyword(workKeyword));
    }

    /**
     * 删除作品关键词
     */
    @RequiresPermissions("work:workKeyword:remove")
    @Log(title = "作品关键词", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is passed through as a single string without splitting or checks in this controller.
        return toAjax(workKeywordService.deleteWorkKeywordByRids(ids));
    }
	
}
