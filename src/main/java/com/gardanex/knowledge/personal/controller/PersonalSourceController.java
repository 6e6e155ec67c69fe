/*
 * Provides the admin screens and JSON endpoints for person data-source records, each data
 * operation delegating to IPersonalSourceService. GET handlers return view names under the prefix
 * field, and POST handlers return an EasyUI table for /list or an AjaxResult otherwise. The same
 * bound query object drives both /list and /export, and only /list calls easyUIStartPage first.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalSource;
import com.gardanex.knowledge.personal.service.IPersonalSourceService;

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
 * 人物数据来源Controller
 *
 */
@Controller
@RequestMapping("/knowledge/personal/personalSource")
public class PersonalSourceController extends BaseController {
    /**
     * Every view returned here is this root plus a page name; /add, for example, gives
     * knowledge/personal/personalSource/add.
     */
    private String prefix = "knowledge/personal/personalSource";

    @Autowired
    private IPersonalSourceService personalSourceService;

    /**
     * Only the view permission is checked for the shell; the grid then calls /list, which checks
     * the list permission.
     */
    @RequiresPermissions("personal:personalSource:view")
    @GetMapping
    public String personalSource() {
        return prefix + "/personalSource";
    }

    /**
     * 查询人物数据来源列表
     */
    @RequiresPermissions("personal:personalSource:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalSource personalSource) {
        // Called just before the query whose result getEasyUIDataTable wraps, so nothing should be
        // inserted between them.
        easyUIStartPage();
        List<PersonalSource> list = personalSourceService.selectPersonalSourceList(personalSource);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物数据来源列表
     */
    @RequiresPermissions("personal:personalSource:export")
    @Log(title = "人物数据来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalSource personalSource) {
        // Runs the listing query again without easyUIStartPage, so the workbook holds all rows
        // this filter returns.
        List<PersonalSource> list = personalSourceService.selectPersonalSourceList(personalSource);
        ExcelUtil<PersonalSource> util = new ExcelUtil<PersonalSource>(PersonalSource.class);
        return util.exportExcel(list, "personalSource数据");
    }

    /**
     * 新增人物数据来源
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存人物数据来源
     */
    @RequiresPermissions("personal:personalSource:add")
    @Log(title = "人物数据来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalSource personalSource) {
        // Passes the parameter-bound source to the service unvalidated and converts its return
        // value into the reply with toAjax.
        return toAjax(personalSourceService.insertPersonalSource(personalSource));
    }

    /**
     * 修改人物数据来源
     */
    @RequiresPermissions("personal:personalSource:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Uses the rid path segment as the key and places the result in the model as
        // personalSource for the edit view.
        PersonalSource personalSource = personalSourceService.selectPersonalSourceById(rid);
        mmap.put("personalSource", personalSource);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物数据来源
     */
    @RequiresPermissions("personal:personalSource:edit")
    @Log(title = "人物数据来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalSource personalSource) {
        // Needs the same edit permission as opening the form, and hands the whole bound object to
        // updatePersonalSource.
        return toAjax(personalSourceService.updatePersonalSource(personalSource));
    }

    /**
     * 删除人物数据来源
     */
    @RequiresPermissions("personal:personalSource:remove")
    @Log(title = "人物数据来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The comma-free or comma-separated form of ids is not checked here; the string goes
        // unparsed to deletePersonalSourceByIds.
        return toAjax(personalSourceService.deletePersonalSourceByIds(ids));
    }
}
