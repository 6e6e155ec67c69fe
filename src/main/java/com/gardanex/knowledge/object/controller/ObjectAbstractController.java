/*
 * Web controller for object abstract records under /knowledge/object/objectAbstract. GET handlers
 * return view names built from prefix. POST handlers marked @ResponseBody return data: a paged
 * EasyUI table, an Excel export, or an AjaxResult for add, edit and remove. Every read and write
 * goes through IObjectAbstractService. The edit page loads the record by rid into the model before
 * the form posts back to /edit. Where present, Shiro permission strings of the form
 * object:objectAbstract:action guard the handlers.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectAbstract;
import com.gardanex.knowledge.object.service.IObjectAbstractService;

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
@RequestMapping("/knowledge/object/objectAbstract")
public class ObjectAbstractController extends BaseController {
    /**
     * Template folder for every view here; for example the main page resolves to
     * "object/objectAbstract/objectAbstract".
     */
    private String prefix = "object/objectAbstract";

    @Autowired
    private IObjectAbstractService objectAbstractService;

    @RequiresPermissions("object:objectAbstract:view")
    @GetMapping()
    public String objectAbstract() {
        return prefix + "/objectAbstract";
    }

    /**
     * 查询知识库实物简介列表
     */
    @RequiresPermissions("object:objectAbstract:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectAbstract objectAbstract) {
        // Paging is started before the query, and the returned list is then wrapped as the EasyUI
        // table response; the argument carries the filter fields bound from the request.
        easyUIStartPage();
        List<ObjectAbstract> list = objectAbstractService.selectObjectAbstractList(objectAbstract);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物简介列表
     */
    @RequiresPermissions("object:objectAbstract:export")
    @Log(title = "知识库实物简介", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectAbstract objectAbstract) {
        // Uses the same filter object as list, but no paging is started here first.
        List<ObjectAbstract> list = objectAbstractService.selectObjectAbstractList(objectAbstract);
        // The column layout comes from the ObjectAbstract class passed to ExcelUtil.
        ExcelUtil<ObjectAbstract> util = new ExcelUtil<ObjectAbstract>(ObjectAbstract.class);
        return util.exportExcel(list, "objectAbstract数据");
    }

    /**
     * 新增知识库实物简介
     */
    @GetMapping("/add")
    public String add() {
        // Only returns the blank add form; the save goes through the POST handler below.
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物简介
     */
    @RequiresPermissions("object:objectAbstract:add")
    @Log(title = "知识库实物简介", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectAbstract objectAbstract) {
        // The int returned by the insert is turned into the AjaxResult by toAjax.
        return toAjax(objectAbstractService.insertObjectAbstract(objectAbstract));
    }

    /**
     * 修改知识库实物简介
     */
    @RequiresPermissions("object:objectAbstract:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid from the path selects the record, which is put in the model under
        // "objectAbstract" for the edit view.
        ObjectAbstract objectAbstract = objectAbstractService.selectObjectAbstractByRid(rid);
        mmap.put("objectAbstract", objectAbstract);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物简介
     */
    @RequiresPermissions("object:objectAbstract:edit")
    @Log(title = "知识库实物简介", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectAbstract objectAbstract) {
        return toAjax(objectAbstractService.updateObjectAbstract(objectAbstract));
    }

    /**
     * 删除知识库实物简介
     */
    @RequiresPermissions("object:objectAbstract:remove")
    @Log(title = "知识库实物简介", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as a single string and is handed unchanged to the service's batch delete.
        return toAjax(objectAbstractService.deleteObjectAbstractByRids(ids));
    }
}
