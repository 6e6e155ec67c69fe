/*
 * Runs the admin screens for work subjects, following the same route layout as the other work
 * controllers. Page routes build template paths from the prefix. Data routes bind a WorkSubject
 * from request fields and delegate to IWorkSubjectService. The list and export routes run the same
 * filtered query, but only the list route sets up paging beforehand. Shiro permission strings
 * guard every route except the blank add page.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkSubject;
import com.gardanex.knowledge.work.service.IWorkSubjectService;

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
 * 作品主题信息Controller
 */
@Controller
@RequestMapping("/knowledge/work/workSubject")
public class WorkSubjectController extends BaseController {
    /**
     * Template folder; changing it moves every page this controller returns.
     */
    private String prefix = "work/workSubject";

    @Autowired
    private IWorkSubjectService workSubjectService;

    @RequiresPermissions("work:workSubject:view")
    @GetMapping
    public String workSubject() {
        // Renders the list page; its table fills itself through POST /list.
        return prefix + "/workSubject";
    }

    /**
     * 查询作品主题信息列表
     */
    @RequiresPermissions("work:workSubject:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkSubject workSubject) {
        // Paging has to be set up before selectWorkSubjectList runs so that it shapes this query's
        // results.
        easyUIStartPage();
        List<WorkSubject> list = workSubjectService.selectWorkSubjectList(workSubject);
        // Wraps the fetched page in the table structure the EasyUI grid expects.
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品主题信息列表
     */
    @RequiresPermissions("work:workSubject:export")
    @Log(title = "作品主题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkSubject workSubject) {
        // Runs without paging, so every subject that matches the filter is written to the sheet.
        List<WorkSubject> list = workSubjectService.selectWorkSubjectList(workSubject);
        ExcelUtil<WorkSubject> util = new ExcelUtil<WorkSubject>(WorkSubject.class);
        return util.exportExcel(list, "workSubject数据");
    }

    /**
     * 新增作品主题信息
     */
    @GetMapping("/add")
    public String add() {
        // Only the save route below checks work:workSubject:add; this page does not.
        return prefix + "/add";
    }

    /**
     * 新增保存作品主题信息
     */
    @RequiresPermissions("work:workSubject:add")
    @Log(title = "作品主题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkSubject workSubject) {
        // The service result is turned into a success or failure reply by toAjax.
        return toAjax(workSubjectService.insertWorkSubject(workSubject));
    }

    /**
     * 修改作品主题信息
     */
    @RequiresPermissions("work:workSubject:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid comes straight from the URL path, e.g. /edit/abc gives "abc".
        WorkSubject workSubject = workSubjectService.selectWorkSubjectByRid(rid);
        // Stored under "workSubject", which is the name the edit template uses.
        mmap.put("workSubject", workSubject);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品主题信息
     */
    @RequiresPermissions("work:workSubject:edit")
    @Log(title = "作品主题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkSubject workSubject) {
        // The whole bound object goes to the service, so fields the form leaves out arrive as
        // null.
        return toAjax(workSubjectService.updateWorkSubject(workSubject));
    }

    /**
     * 删除作品主题信息
     */
    @RequiresPermissions("work:workSubject:remove")
    @Log(title = "作品主题信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids are passed as a single string; the service decides how they are split and
        // removed.
        return toAjax(workSubjectService.deleteWorkSubjectByRids(ids));
    }
}
