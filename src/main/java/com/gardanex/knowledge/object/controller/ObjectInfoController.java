/*
 * Web controller for object info records under /knowledge/object/objectInfo. GET handlers return
 * view names from prefix. POST handlers marked @ResponseBody answer with data: a paged EasyUI
 * table for list, an Excel file for export, and an AjaxResult for add, edit and remove.
 * IObjectInfoService does all the reading and writing. The edit page first loads the record by rid
 * into the model, and its form then posts to /edit.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectInfo;
import com.gardanex.knowledge.object.service.IObjectInfoService;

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
@RequestMapping("/knowledge/object/objectInfo")
public class ObjectInfoController extends BaseController {
    /**
     * Template folder for every view here; for example the edit page resolves to
     * "object/objectInfo/edit".
     */
    private String prefix = "object/objectInfo";

    @Autowired
    private IObjectInfoService objectInfoService;

    @RequiresPermissions("object:objectInfo:view")
    @GetMapping()
    public String objectInfo() {
        return prefix + "/objectInfo";
    }

    /**
     * 查询知识库实物信息列表
     */
    @RequiresPermissions("object:objectInfo:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectInfo objectInfo) {
        // Paging is started first, then the query runs with objectInfo as the filter, and the list
        // is wrapped as an EasyUI table.
        easyUIStartPage();
        List<ObjectInfo> list = objectInfoService.selectObjectInfoList(objectInfo);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物信息列表
     */
    @RequiresPermissions("object:objectInfo:export")
    @Log(title = "知识库实物信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectInfo objectInfo) {
        // The same query as list, but without starting paging first.
        List<ObjectInfo> list = objectInfoService.selectObjectInfoList(objectInfo);
        // Export columns follow the ObjectInfo class handed to ExcelUtil.
        ExcelUtil<ObjectInfo> util = new ExcelUtil<ObjectInfo>(ObjectInfo.class);
        return util.exportExcel(list, "objectInfo数据");
    }

    /**
     * 新增知识库实物信息
     */
    @GetMapping("/add")
    public String add() {
        // Shows the blank add form; the data is saved by the POST handler.
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物信息
     */
    @RequiresPermissions("object:objectInfo:add")
    @Log(title = "知识库实物信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectInfo objectInfo) {
        // toAjax turns the service's int result into the response.
        return toAjax(objectInfoService.insertObjectInfo(objectInfo));
    }

    /**
     * 修改知识库实物信息
     */
    @RequiresPermissions("object:objectInfo:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The path rid picks the record, which is put in the model under "objectInfo" for the edit
        // view.
        ObjectInfo objectInfo = objectInfoService.selectObjectInfoByRid(rid);
        mmap.put("objectInfo", objectInfo);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物信息
     */
    @RequiresPermissions("object:objectInfo:edit")
    @Log(title = "知识库实物信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectInfo objectInfo) {
        // Saves the posted object; the int result becomes the AjaxResult.
        return toAjax(objectInfoService.updateObjectInfo(objectInfo));
    }

    /**
     * 删除知识库实物信息
     */
    @RequiresPermissions("object:objectInfo:remove")
    @Log(title = "知识库实物信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string goes to the service's batch delete as it arrives.
        return toAjax(objectInfoService.deleteObjectInfoByRids(ids));
    }
}
