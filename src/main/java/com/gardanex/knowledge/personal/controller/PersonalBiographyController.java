/*
 * Spring MVC controller for biography records under /knowledge/personal/personalBiography. GET
 * handlers return template names built from prefix, and @ResponseBody POST handlers return JSON.
 * Every data operation is delegated to IPersonalBiographyService. The list page fetches grid rows
 * from /list and the add form posts to /add. The edit page loads one record by rid and posts
 * changes to /edit, and removal posts an ids string to /remove. Every handler except the GET add
 * form requires a Shiro permission under personal:personalBiography.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalBiography;
import com.gardanex.knowledge.personal.service.IPersonalBiographyService;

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
 * 人物传略Controller
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personalBiography")
public class PersonalBiographyController extends BaseController
{
    /**
     * Base path for the views; for example the edit page resolves to
     * knowledge/personal/personalBiography/edit.
     */
    private String prefix = "knowledge/personal/personalBiography";

    @Autowired
    private IPersonalBiographyService personalBiographyService;

    @RequiresPermissions("personal:personalBiography:view")
    @GetMapping()
    public String personalBiography()
    {
        return prefix + "/personalBiography";
    }

    /**
     * 查询人物传略列表
     */
    @RequiresPermissions("personal:personalBiography:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalBiography personalBiography)
    {
        // The paging setup from BaseController is called immediately before the service query,
        // with nothing in between; the resulting list goes through getEasyUIDataTable into the
        // EasyUI grid format.
        easyUIStartPage();
        List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyList(personalBiography);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物传略列表
     */
    @RequiresPermissions("personal:personalBiography:export")
    @Log(title = "人物传略", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalBiography personalBiography)
    {
        // No paging call precedes this query, so the spreadsheet covers every row matching the
        // submitted filter, not just the page shown in the grid.
        List<PersonalBiography> list = personalBiographyService.selectPersonalBiographyList(personalBiography);
        ExcelUtil<PersonalBiography> util = new ExcelUtil<PersonalBiography>(PersonalBiography.class);
        return util.exportExcel(list, "personalBiography数据");
    }

    /**
     * 新增人物传略
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns only the form view; no data is loaded, since the form starts empty and is saved
        // through the POST handler below.
        return prefix + "/add";
    }

    /**
     * 新增保存人物传略
     */
    @RequiresPermissions("personal:personalBiography:add")
    @Log(title = "人物传略", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalBiography personalBiography)
    {
        // The service returns an int, which toAjax wraps into the AjaxResult sent back to the
        // form.
        return toAjax(personalBiographyService.insertPersonalBiography(personalBiography));
    }

    /**
     * 修改人物传略
     */
    @RequiresPermissions("personal:personalBiography:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        PersonalBiography personalBiography = personalBiographyService.selectPersonalBiographyById(rid);
        // The model key must match the name the edit template reads; the record is fetched by the
        // rid path segment.
        mmap.put("personalBiography", personalBiography);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物传略
     */
    @RequiresPermissions("personal:personalBiography:edit")
    @Log(title = "人物传略", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalBiography personalBiography)
    {
        // Shares the edit permission with the GET handler, so a user who can open the edit page
        // can also save it.
        return toAjax(personalBiographyService.updatePersonalBiography(personalBiography));
    }

    /**
     * 删除人物传略
     */
    @RequiresPermissions("personal:personalBiography:remove")
    @Log(title = "人物传略", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one request parameter string and is handed to the service as is; any
        // splitting happens in the service.
        return toAjax(personalBiographyService.deletePersonalBiographyByIds(ids));
    }
}
