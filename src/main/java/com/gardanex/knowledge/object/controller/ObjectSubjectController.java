/*
 * Serves the pages and endpoints for listing, exporting, adding, editing and removing
 * ObjectSubject records, with every handler delegating to IObjectSubjectService. Spring binds
 * request parameters onto an ObjectSubject, which serves as a search filter for list and export
 * and as the record to save for addSave and editSave. Handlers without @ResponseBody return view
 * names under prefix, and the others return a body. Each endpoint except the add form names its
 * own object:objectSubject permission string.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectSubject;
import com.gardanex.knowledge.object.service.IObjectSubjectService;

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
 * 知识库实物主题信息 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/object/objectSubject")
public class ObjectSubjectController extends BaseController
{
    /**
     * Base for every returned view name; it omits the knowledge segment that the request mapping
     * carries.
     */
    private String prefix = "object/objectSubject";

    /**
     * Only collaborator besides the inherited BaseController helpers; all persistence goes through
     * it.
     */
    @Autowired
    private IObjectSubjectService objectSubjectService;

    @RequiresPermissions("object:objectSubject:view")
    @GetMapping()
    public String objectSubject()
    {
        // Returns the main page view name built from prefix.
        return prefix + "/objectSubject";
    }

    /**
     * 查询知识库实物主题信息列表
     */
    @RequiresPermissions("object:objectSubject:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectSubject objectSubject)
    {
        // Order is paging setup, then the select, then wrapping the returned list for the
        // EasyUI-style table response; the bound ObjectSubject supplies the filter values.
        easyUIStartPage();
        List<ObjectSubject> list = objectSubjectService.selectObjectSubjectList(objectSubject);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物主题信息列表
     */
    @RequiresPermissions("object:objectSubject:export")
    @Log(title = "知识库实物主题信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectSubject objectSubject)
    {
        // Reuses the list query with the same filter but without the easyUIStartPage call that
        // list makes.
        List<ObjectSubject> list = objectSubjectService.selectObjectSubjectList(objectSubject);
        ExcelUtil<ObjectSubject> util = new ExcelUtil<ObjectSubject>(ObjectSubject.class);
        // The fixed string is handed to exportExcel alongside the rows; columns follow from
        // ObjectSubject, the class ExcelUtil was built with.
        return util.exportExcel(list, "objectSubject数据");
    }

    /**
     * 新增知识库实物主题信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物主题信息
     */
    @RequiresPermissions("object:objectSubject:add")
    @Log(title = "知识库实物主题信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectSubject objectSubject)
    {
        // The insert result from the service is converted by toAjax into the AjaxResult returned
        // to the caller.
        return toAjax(objectSubjectService.insertObjectSubject(objectSubject));
    }

    /**
     * 修改知识库实物主题信息
     */
    @RequiresPermissions("object:objectSubject:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // No null or existence check follows the lookup; the edit view receives exactly what
        // selectObjectSubjectByRid returns for this rid.
        ObjectSubject objectSubject = objectSubjectService.selectObjectSubjectByRid(rid);
        mmap.put("objectSubject", objectSubject);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物主题信息
     */
    @RequiresPermissions("object:objectSubject:edit")
    @Log(title = "知识库实物主题信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectSubject objectSubject)
    {
        // Posted fields are bound onto an ObjectSubject and passed straight to the update; any
        // rules on them live in the service.
        return toAjax(objectSubjectService.updateObjectSubject(objectSubject));
    }

    /**
     * 删除知识库实物主题信息
     */
    @RequiresPermissions("object:objectSubject:remove")
    @Log(title = "知识库实物主题信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is forwarded as received, so its format is whatever
        // deleteObjectSubjectByRids expects.
        return toAjax(objectSubjectService.deleteObjectSubjectByRids(ids));
    }
}
