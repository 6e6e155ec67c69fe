/*
 * Serves the admin pages and data endpoints for person non-kinship records. GET handlers return
 * view names built from prefix, and @ResponseBody POST handlers return JSON built from
 * IPersonalNonKinshipService results. Each data handler makes one service call and keeps nothing
 * between requests; the fixed prefix and the injected service are the only shared fields. Listing
 * and export take the same bound query object, but only listing calls easyUIStartPage before
 * querying.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;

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
 * 人物非亲属信息Controller
 *
 */
@Controller
@RequestMapping("/knowledge/personal/personalNonKinship")
public class PersonalNonKinshipController extends BaseController {
    /**
     * View-name root that each GET handler appends a page name to; for example, "/edit" yields
     * knowledge/personal/personalNonKinship/edit.
     */
    private String prefix = "knowledge/personal/personalNonKinship";

    @Autowired
    private IPersonalNonKinshipService personalNonKinshipService;

    /**
     * The landing page needs only the view permission, while the table rows on it come from /list
     * under the separate list permission.
     */
    @RequiresPermissions("personal:personalNonKinship:view")
    @GetMapping
    public String personalNonKinship() {
        return prefix + "/personalNonKinship";
    }

    /**
     * 查询人物非亲属信息列表
     */
    @RequiresPermissions("personal:personalNonKinship:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalNonKinship personalNonKinship) {
        // Placed directly before the query whose list feeds getEasyUIDataTable, so keep the two
        // adjacent; export runs the same query without this call.
        easyUIStartPage();
        List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物非亲属信息列表
     */
    @RequiresPermissions("personal:personalNonKinship:export")
    @Log(title = "人物非亲属信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalNonKinship personalNonKinship) {
        // Uses the same filter object as /list but skips easyUIStartPage, so the sheet is built
        // from whatever the query returns for these criteria.
        List<PersonalNonKinship> list = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
        ExcelUtil<PersonalNonKinship> util = new ExcelUtil<PersonalNonKinship>(PersonalNonKinship.class);
        // ExcelUtil is typed to PersonalNonKinship, so the entity class decides which fields are
        // written; its AjaxResult is returned as the JSON reply.
        return util.exportExcel(list, "personalNonKinship数据");
    }

    /**
     * 新增人物非亲属信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存人物非亲属信息
     */
    @RequiresPermissions("personal:personalNonKinship:add")
    @Log(title = "人物非亲属信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalNonKinship personalNonKinship) {
        // The record is bound straight from request parameters and passed on unchecked, so any
        // field validation happens below this layer; toAjax turns the service's return value into
        // the reply.
        return toAjax(personalNonKinshipService.insertPersonalNonKinship(personalNonKinship));
    }

    /**
     * 修改人物非亲属信息
     */
    @RequiresPermissions("personal:personalNonKinship:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the record by the rid path segment and exposes it to the edit view under the key
        // personalNonKinship, which the template must use.
        PersonalNonKinship personalNonKinship = personalNonKinshipService.selectPersonalNonKinshipById(rid);
        mmap.put("personalNonKinship", personalNonKinship);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物非亲属信息
     */
    @RequiresPermissions("personal:personalNonKinship:edit")
    @Log(title = "人物非亲属信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalNonKinship personalNonKinship) {
        // Shares the edit permission with the edit page, so anyone who can open the form can also
        // save it.
        return toAjax(personalNonKinshipService.updatePersonalNonKinship(personalNonKinship));
    }

    /**
     * 删除人物非亲属信息
     */
    @RequiresPermissions("personal:personalNonKinship:remove")
    @Log(title = "人物非亲属信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one string and is handed over unparsed; splitting it into individual keys
        // is up to deletePersonalNonKinshipByIds.
        return toAjax(personalNonKinshipService.deletePersonalNonKinshipByIds(ids));
    }
}
