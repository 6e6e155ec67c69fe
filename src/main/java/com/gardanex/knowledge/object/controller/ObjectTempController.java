/*
 * Handles web requests for ObjectTemp records: a main page, a paged filtered list, Excel export,
 * add and edit forms with their save handlers, and removal. Each handler has Spring bind request
 * parameters onto an ObjectTemp and passes it, or a rid or id string, to IObjectTempService. View
 * handlers return names under prefix, and @ResponseBody handlers return data. The only shared
 * state is the prefix string and the injected service.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.service.IObjectTempService;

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
 * 知识库实物信息 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/object/objectTemp")
public class ObjectTempController extends BaseController
{
    /**
     * Every view name is built from this; note it drops the knowledge segment present in the URL
     * mapping.
     */
    private String prefix = "object/objectTemp";

    /**
     * Spring-injected service that performs all lookups and writes for this controller.
     */
    @Autowired
    private IObjectTempService objectTempService;

    @RequiresPermissions("object:objectTemp:view")
    @GetMapping()
    public String objectTemp()
    {
        // Plain view name, no model data added.
        return prefix + "/objectTemp";
    }

    /**
     * 查询知识库实物信息列表
     */
    @RequiresPermissions("object:objectTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectTemp objectTemp)
    {
        // easyUIStartPage runs before the select and getEasyUIDataTable wraps its result; the
        // bound ObjectTemp is the filter.
        easyUIStartPage();
        List<ObjectTemp> list = objectTempService.selectObjectTempList(objectTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物信息列表
     */
    @RequiresPermissions("object:objectTemp:export")
    @Log(title = "知识库实物信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectTemp objectTemp)
    {
        // Same query as list with the same filter, but not preceded by easyUIStartPage.
        List<ObjectTemp> list = objectTempService.selectObjectTempList(objectTemp);
        ExcelUtil<ObjectTemp> util = new ExcelUtil<ObjectTemp>(ObjectTemp.class);
        // ExcelUtil was constructed for ObjectTemp; the fixed string goes to exportExcel with the
        // list.
        return util.exportExcel(list, "objectTemp数据");
    }

    /**
     * 新增知识库实物信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物信息
     */
    @RequiresPermissions("object:objectTemp:add")
    @Log(title = "知识库实物信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectTemp objectTemp)
    {
        // The service's insert result becomes the AjaxResult through toAjax.
        return toAjax(objectTempService.insertObjectTemp(objectTemp));
    }

    /**
     * 修改知识库实物信息
     */
    @RequiresPermissions("object:objectTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The looked-up record goes into the model without a check, so an unknown rid passes on
        // whatever the service returned.
        ObjectTemp objectTemp = objectTempService.selectObjectTempByRid(rid);
        mmap.put("objectTemp", objectTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物信息
     */
    @RequiresPermissions("object:objectTemp:edit")
    @Log(title = "知识库实物信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectTemp objectTemp)
    {
        // No validation here; the bound ObjectTemp goes straight to updateObjectTemp.
        return toAjax(objectTempService.updateObjectTemp(objectTemp));
    }

    /**
     * 删除知识库实物信息
     */
    @RequiresPermissions("object:objectTemp:remove")
    @Log(title = "知识库实物信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string is passed on unparsed; its splitting, if any, happens in the service.
        return toAjax(objectTempService.deleteObjectTempByRids(ids));
    }
}
