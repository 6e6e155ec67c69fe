/*
 * Web controller for object classification records under /knowledge/object/objectClassification.
 * GET handlers return view names from prefix. POST handlers marked @ResponseBody return a paged
 * EasyUI table, an Excel export, or an AjaxResult for add, edit and remove. All data access goes
 * through IObjectClassificationService. Editing takes two steps: GET /edit/{rid} loads the record
 * into the model, then POST /edit saves the submitted form. Where present, Shiro permission
 * strings of the form object:objectClassification:action guard the handlers.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectClassification;
import com.gardanex.knowledge.object.service.IObjectClassificationService;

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
@RequestMapping("/knowledge/object/objectClassification")
public class ObjectClassificationController extends BaseController {
    /**
     * Template folder for every view here; for example the add page resolves to
     * "object/objectClassification/add".
     */
    private String prefix = "object/objectClassification";

    /**
     * Injected by Spring; every data handler below delegates to it.
     */
    @Autowired
    private IObjectClassificationService objectClassificationService;

    @RequiresPermissions("object:objectClassification:view")
    @GetMapping()
    public String objectClassification() {
        return prefix + "/objectClassification";
    }

    /**
     * 查询知识库实物分类号列表
     */
    @RequiresPermissions("object:objectClassification:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectClassification objectClassification) {
        // Paging is started before the query, and the returned list is wrapped as the EasyUI table
        // response. The same objectClassification argument acts as the filter, built from the
        // request parameters.
        easyUIStartPage();
        List<ObjectClassification> list = objectClassificationService.selectObjectClassificationList(objectClassification);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物分类号列表
     */
    @RequiresPermissions("object:objectClassification:export")
    @Log(title = "知识库实物分类号", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectClassification objectClassification) {
        // No paging is started here, unlike list, and the same filter object selects the rows.
        List<ObjectClassification> list = objectClassificationService.selectObjectClassificationList(objectClassification);
        // ExcelUtil takes the columns from ObjectClassification, so fields added to that class
        // change the export layout.
        ExcelUtil<ObjectClassification> util = new ExcelUtil<ObjectClassification>(ObjectClassification.class);
        return util.exportExcel(list, "objectClassification数据");
    }

    /**
     * 新增知识库实物分类号
     */
    @GetMapping("/add")
    public String add() {
        // Returns the empty add form; the save is the POST handler below.
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物分类号
     */
    @RequiresPermissions("object:objectClassification:add")
    @Log(title = "知识库实物分类号", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectClassification objectClassification) {
        // The int returned by the insert goes through toAjax to build the response.
        return toAjax(objectClassificationService.insertObjectClassification(objectClassification));
    }

    /**
     * 修改知识库实物分类号
     */
    @RequiresPermissions("object:objectClassification:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The record found by the path rid is placed in the model under "objectClassification" for
        // the edit view.
        ObjectClassification objectClassification = objectClassificationService.selectObjectClassificationByRid(rid);
        mmap.put("objectClassification", objectClassification);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物分类号
     */
    @RequiresPermissions("object:objectClassification:edit")
    @Log(title = "知识库实物分类号", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectClassification objectClassification) {
        // The form posts the whole object, and the service's int result is turned into the
        // AjaxResult.
        return toAjax(objectClassificationService.updateObjectClassification(objectClassification));
    }

    /**
     * 删除知识库实物分类号
     */
    @RequiresPermissions("object:objectClassification:remove")
    @Log(title = "知识库实物分类号", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids stays one string here; the service's batch delete receives it unchanged.
        return toAjax(objectClassificationService.deleteObjectClassificationByRids(ids));
    }
}
