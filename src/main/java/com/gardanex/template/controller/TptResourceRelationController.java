/*
 * Serves the pages and JSON endpoints that list, export, create, edit, delete and toggle resource
 * relation records, passing all storage work to ITptResourceRelationService. Page handlers return
 * view names built from prefix and put into the model what each page shows. The list and export
 * endpoints force delFlag to "0" before querying. A new record gets its id from the
 * TPT_RESOURCE_RELATION_ID sequence and its creator from the logged-in user before it is saved.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptResourceRelation;
import com.gardanex.template.service.ITptResourceRelationService;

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
 * 资源关联Controller
 */
@Controller
@RequestMapping("/template/resourceRelation")
public class TptResourceRelationController extends BaseController
{
    /**
     * Base folder for every view name returned by this controller, e.g. prefix + "/add" gives
     * "template/resourceRelation/add".
     */
    private String prefix = "template/resourceRelation";

    @Autowired
    private ITptResourceRelationService tptResourceRelationService;

    @RequiresPermissions("template:resourceRelation:view")
    @GetMapping("/view/{typeId}")
    public String resourceRelation(ModelMap mmap,@PathVariable("typeId")Long typeId)
    {
        // Only the path's typeId is handed to the view; no records are loaded for this page.
        mmap.put("typeId", typeId);
        return prefix + "/resourceRelation";
    }

    /**
     * 查询资源关联列表
     */
    @RequiresPermissions("template:resourceRelation:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(TptResourceRelation tptResourceRelation)
    {
        // Paging setup sits directly ahead of the service query it is meant to limit, and
        // getEasyUIDataTable wraps that query's result, so keep these three steps together and in
        // this order.
        easyUIStartPage();
        // Overwrites any delFlag sent in the request, so this endpoint only ever queries rows
        // whose flag is "0".
        tptResourceRelation.setDelFlag("0");
        List<TptResourceRelation> list = tptResourceRelationService.selectTptResourceRelationList(tptResourceRelation);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出资源关联列表
     */
    @RequiresPermissions("template:resourceRelation:export")
    @Log(title = "TptResourceRelation", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptResourceRelation tptResourceRelation)
    {
        // Same "0" filter as list, but without paging, so the export holds every matching row.
        tptResourceRelation.setDelFlag("0");
        List<TptResourceRelation> list = tptResourceRelationService.selectTptResourceRelationList(tptResourceRelation);
        ExcelUtil<TptResourceRelation> util = new ExcelUtil<TptResourceRelation>(TptResourceRelation.class);
        return util.exportExcel(list, "resourceRelation数据");
    }

    /**
     * 新增资源关联
     */
    @GetMapping("/add")
    public String add(ModelMap mmap,Long typeId)
    {
        // The form's "data" comes from getTptTreeField for this typeId, and typeId is echoed so
        // the page keeps it.
        mmap.put("data", tptResourceRelationService.getTptTreeField(typeId));
        mmap.put("typeId", typeId);
        return prefix + "/add";
    }

    /**
     * 新增保存资源关联
     */
    @RequiresPermissions("template:resourceRelation:add")
    @Log(title = "TptResourceRelation", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptResourceRelation tptResourceRelation)
    {
        // The id always comes from the sequence, so any relationId sent by the client is replaced.
        tptResourceRelation.setRelationId(Long.valueOf(SequenceUtil.get_id("TPT_RESOURCE_RELATION_ID")));
        // createBy stores the user's numeric id as text, not the user name.
        tptResourceRelation.setCreateBy(ShiroUtils.getUserId().toString());
        return toAjax(tptResourceRelationService.insertTptResourceRelation(tptResourceRelation));
    }

    /**
     * 修改资源关联
     */
    @RequiresPermissions("template:resourceRelation:edit")
    @GetMapping("/edit/{relationId}")
    public String edit(@PathVariable("relationId") Long relationId, ModelMap mmap)
    {
        TptResourceRelation tptResourceRelation = tptResourceRelationService.selectTptResourceRelationByRelationId(relationId);
        mmap.put("relation", tptResourceRelation);
        // Tree data is chosen by the stored relation's sourceTypeId, the same kind of key that add
        // receives as typeId.
        mmap.put("data", tptResourceRelationService.getTptTreeField(tptResourceRelation.getSourceTypeId()));
        return prefix + "/edit";
    }

    /**
     * 修改保存资源关联
     */
    @RequiresPermissions("template:resourceRelation:edit")
    @Log(title = "TptResourceRelation", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptResourceRelation tptResourceRelation)
    {
        // The submitted object goes to the service unchanged; no audit fields are filled here.
        return toAjax(tptResourceRelationService.updateTptResourceRelation(tptResourceRelation));
    }

    /**
     * 删除资源关联
     */
    @RequiresPermissions("template:resourceRelation:remove")
    @Log(title = "TptResourceRelation", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The raw ids string is handed to the service as it was received.
        return toAjax(tptResourceRelationService.deleteTptResourceRelationByRelationIds(ids));
    }

    /**
     * 启用或弃用
     */
    @Log(title = "状态修改", businessType = BusinessType.UPDATE)
    @RequiresPermissions("template:tptField:edit")
    @PostMapping("/changeStatus")
    @ResponseBody
    public AjaxResult changeStatus(TptResourceRelation resourceRelation)
    {
        return toAjax(tptResourceRelationService.changeStatus(resourceRelation));
    }
}
