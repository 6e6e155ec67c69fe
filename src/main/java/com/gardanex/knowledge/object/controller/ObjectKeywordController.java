/*
 * Web controller for object keyword records under /knowledge/object/objectKeyword. GET handlers
 * return view names built from prefix. POST handlers marked @ResponseBody return a paged EasyUI
 * table, an Excel export, or an AjaxResult for add, edit and remove. Each operation delegates to
 * IObjectKeywordService. An edit takes two requests: GET /edit/{rid} loads the record into the
 * model, then POST /edit saves the form. Where present, Shiro permission strings of the form
 * object:objectKeyword:action guard the handlers.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectKeyword;
import com.gardanex.knowledge.object.service.IObjectKeywordService;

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

@Controller
@RequestMapping("/knowledge/object/objectKeyword")
public class ObjectKeywordController extends BaseController {
    /**
     * Template folder for every view here; for example the main page resolves to
     * "object/objectKeyword/objectKeyword".
     */
    private String prefix = "object/objectKeyword";

    /**
     * Injected by Spring; each data handler delegates to it.
     */
    @Autowired
    private IObjectKeywordService objectKeywordService;

    @RequiresPermissions("object:objectKeyword:view")
    @GetMapping()
    public String objectKeyword() {
        return prefix + "/objectKeyword";
    }

    /**
     * 查询知识库实物关键词列表
     */
    @RequiresPermissions("object:objectKeyword:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectKeyword objectKeyword) {
        // Paging is started before the query, and the result list is wrapped into the EasyUI table
        // response. objectKeyword carries the filter fields bound from the request.
        easyUIStartPage();
        List<ObjectKeyword> list = objectKeywordService.selectObjectKeywordList(objectKeyword);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物关键词列表
     */
    @RequiresPermissions("object:objectKeyword:export")
    @Log(title = "知识库实物关键词", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectKeyword objectKeyword) {
        // Runs the same filtered query as list, but no paging is started beforehand.
        List<ObjectKeyword> list = objectKeywordService.selectObjectKeywordList(objectKeyword);
        // ExcelUtil derives the export columns from the ObjectKeyword class.
        ExcelUtil<ObjectKeyword> util = new ExcelUtil<ObjectKeyword>(ObjectKeyword.class);
        return util.exportExcel(list, "objectKeyword数据");
    }

    /**
     * 新增知识库实物关键词
     */
    @GetMapping("/add")
    public String add() {
        // Only returns the empty add form; saving is done by the POST handler below.
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物关键词
     */
    @RequiresPermissions("object:objectKeyword:add")
    @Log(title = "知识库实物关键词", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectKeyword objectKeyword) {
        // The int from the insert is turned into the AjaxResult by toAjax.
        return toAjax(objectKeywordService.insertObjectKeyword(objectKeyword));
    }

    /**
     * 修改知识库实物关键词
     */
    @RequiresPermissions("object:objectKeyword:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The record found by the path rid goes into the model under "objectKeyword" for the edit
        // view.
        ObjectKeyword objectKeyword = objectKeywordService.selectObjectKeywordByRid(rid);
        mmap.put("objectKeyword", objectKeyword);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物关键词
     */
    @RequiresPermissions("object:objectKeyword:edit")
    @Log(title = "知识库实物关键词", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectKeyword objectKeyword) {
        // Saves the posted object and converts the int result with toAjax.
        return toAjax(objectKeywordService.updateObjectKeyword(objectKeyword));
    }

    /**
     * 删除知识库实物关键词
     */
    @RequiresPermissions("object:objectKeyword:remove")
    @Log(title = "知识库实物关键词", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids is passed as one string, unchanged, to the service's batch delete.
        return toAjax(objectKeywordService.deleteObjectKeywordByRids(ids));
    }
}
