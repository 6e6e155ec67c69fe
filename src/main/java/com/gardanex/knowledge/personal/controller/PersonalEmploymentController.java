/*
 * Spring MVC controller for employment records at /knowledge/personal/personalEmployment that
 * exposes list, export, add, edit and remove. Page requests return template names formed from
 * prefix, while POST requests answer with JSON built from IPersonalEmploymentService results. The
 * edit flow needs the GET by rid first so the template has a record to show, then the POST with
 * the submitted fields. Permissions use the personal:personalEmployment prefix, with view, list,
 * export, add, edit and remove as suffixes.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;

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
 * 人物任职信息Controller
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personalEmployment")
public class PersonalEmploymentController extends BaseController
{
    /**
     * View base path; personalEmployment() appends /personalEmployment, giving
     * knowledge/personal/personalEmployment/personalEmployment for the list page.
     */
    private String prefix = "knowledge/personal/personalEmployment";

    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    @RequiresPermissions("personal:personalEmployment:view")
    @GetMapping()
    public String personalEmployment()
    {
        return prefix + "/personalEmployment";
    }

    /**
     * 查询人物任职信息列表
     */
    @RequiresPermissions("personal:personalEmployment:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalEmployment personalEmployment)
    {
        // Paging setup is called immediately before the service query; the returned rows are then
        // packed for the EasyUI grid by getEasyUIDataTable.
        easyUIStartPage();
        List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物任职信息列表
     */
    @RequiresPermissions("personal:personalEmployment:export")
    @Log(title = "人物任职信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalEmployment personalEmployment)
    {
        // The same filter object as /list is used here, but with no paging call, so every matching
        // employment row is exported, not one page.
        List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
        ExcelUtil<PersonalEmployment> util = new ExcelUtil<PersonalEmployment>(PersonalEmployment.class);
        return util.exportExcel(list, "personalEmployment数据");
    }

    /**
     * 新增人物任职信息
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the form view; unlike the other handlers in this class it carries no
        // permission annotation.
        return prefix + "/add";
    }

    /**
     * 新增保存人物任职信息
     */
    @RequiresPermissions("personal:personalEmployment:add")
    @Log(title = "人物任职信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalEmployment personalEmployment)
    {
        // The service's int result is turned into the AjaxResult reply by toAjax; this handler
        // adds no fields before saving.
        return toAjax(personalEmploymentService.insertPersonalEmployment(personalEmployment));
    }

    /**
     * 修改人物任职信息
     */
    @RequiresPermissions("personal:personalEmployment:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        PersonalEmployment personalEmployment = personalEmploymentService.selectPersonalEmploymentById(rid);
        // The model key personalEmployment is the name the edit template reads; renaming it here
        // requires the same change in the template.
        mmap.put("personalEmployment", personalEmployment);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物任职信息
     */
    @RequiresPermissions("personal:personalEmployment:edit")
    @Log(title = "人物任职信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalEmployment personalEmployment)
    {
        // Saves whatever fields the form submitted by handing the bound object to
        // updatePersonalEmployment unchanged.
        return toAjax(personalEmploymentService.updatePersonalEmployment(personalEmployment));
    }

    /**
     * 删除人物任职信息
     */
    @RequiresPermissions("personal:personalEmployment:remove")
    @Log(title = "人物任职信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is forwarded as one string; splitting it into separate keys is left to
        // deletePersonalEmploymentByIds.
        return toAjax(personalEmploymentService.deletePersonalEmploymentByIds(ids));
    }
}
