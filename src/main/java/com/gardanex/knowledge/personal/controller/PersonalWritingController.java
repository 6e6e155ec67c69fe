/*
 * Handles pages and AJAX calls for records of a person's writings under /personal/personalWriting.
 * Page requests return templates under prefix. Data requests bind form fields into a
 * PersonalWriting and forward it to IPersonalWritingService, the controller's only collaborator.
 * List results are paged and wrapped for a table, export reuses the same filter without paging,
 * and add, edit and remove answer through toAjax; every handler but the add page checks a
 * personal:personalWriting permission.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalWriting;
import com.gardanex.knowledge.personal.service.IPersonalWritingService;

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
 * 人物著述信息 信息操作处理
 *
 */
@Controller
@RequestMapping("/personal/personalWriting")
public class PersonalWritingController extends BaseController {
    /**
     * Template folder; it matches the request mapping minus the leading slash, and every view name
     * returned below starts with it.
     */
    private String prefix = "personal/personalWriting";

    /**
     * Injected by Spring; the controller keeps no other data.
     */
    @Autowired
    private IPersonalWritingService personalWritingService;

    /**
     * 页面跳转
     *
     */
    @RequiresPermissions("personal:personalWriting:view")
    @GetMapping()
    public String personalWriting() {
        return prefix + "/personalWriting";
    }

    /**
     * 查询人物著述信息列表
     *
     */
    @RequiresPermissions("personal:personalWriting:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalWriting personalWriting) {
        // easyUIStartPage must come before the service query it is meant to page, and
        // getEasyUIDataTable then turns the returned list into the EasyUITableDataInfo reply.
        easyUIStartPage();
        List<PersonalWriting> list = personalWritingService.selectPersonalWritingList(personalWriting);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物著述信息列表
     *
     */
    @RequiresPermissions("personal:personalWriting:export")
    @Log(title = "人物著述信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalWriting personalWriting) {
        // Same filter object as list, with no paging call before it.
        List<PersonalWriting> list = personalWritingService.selectPersonalWritingList(personalWriting);
        ExcelUtil<PersonalWriting> util = new ExcelUtil<PersonalWriting>(PersonalWriting.class);
        // The string passed here is the title given to exportExcel along with the rows.
        return util.exportExcel(list, "personalWriting数据");
    }

    /**
     * 新增人物著述信息
     *
     */
    @GetMapping("/add")
    public String add() {
        // Only returns the add form view; saving is done by the POST handler below at the same
        // path.
        return prefix + "/add";
    }

    /**
     * 新增保存人物著述信息
     *
     */
    @RequiresPermissions("personal:personalWriting:add")
    @Log(title = "人物著述信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalWriting personalWriting) {
        // toAjax receives the insert's return value as is.
        return toAjax(personalWritingService.insertPersonalWriting(personalWriting));
    }

    /**
     * 修改人物著述信息
     *
     */
    @RequiresPermissions("personal:personalWriting:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path segment rid is the lookup key, and whatever the service returns is stored in
        // the model as personalWriting.
        PersonalWriting personalWriting = personalWritingService.selectPersonalWritingById(rid);
        mmap.put("personalWriting", personalWriting);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物著述信息
     *
     */
    @RequiresPermissions("personal:personalWriting:edit")
    @Log(title = "人物著述信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalWriting personalWriting) {
        // Uses the same edit permission as the page above and updates from the bound fields.
        return toAjax(personalWritingService.updatePersonalWriting(personalWriting));
    }

    /**
     * 删除人物著述信息
     *
     */
    @RequiresPermissions("personal:personalWriting:remove")
    @Log(title = "人物著述信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string is forwarded without parsing in this method.
        return toAjax(personalWritingService.deletePersonalWritingByIds(ids));
    }
}
