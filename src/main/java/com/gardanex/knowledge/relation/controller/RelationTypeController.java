/*
 * Provides the pages and JSON endpoints that maintain the relation types used to classify
 * knowledge-base relations, under /knowledge/relation/relationType. Each request is bound into a
 * RelationType by Spring, or resolved from the path, and forwarded to the injected
 * IRelationTypeService. List results go back as EasyUI table data, writes go back as AjaxResult,
 * and page requests return templates under the prefix. Most handlers require a Shiro permission
 * named relation:relationType:<action>.
 */
package com.gardanex.knowledge.relation.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.relation.domain.RelationType;
import com.gardanex.knowledge.relation.service.IRelationTypeService;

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
 * 知识库关系类型 操作处理
 */
@Controller
@RequestMapping("/knowledge/relation/relationType")
public class RelationTypeController extends BaseController {
    /**
     * Template root for this controller: the main page resolves to
     * knowledge/relation/relationType/relationType, and the forms to
     * knowledge/relation/relationType/add and knowledge/relation/relationType/edit.
     */
    private String prefix = "knowledge/relation/relationType";

    /**
     * The single service behind every query, insert, update and delete in this controller.
     */
    @Autowired
    private IRelationTypeService relationTypeService;

    @RequiresPermissions("relation:relationType:view")
    @GetMapping()
    public String relationType() {
        return prefix + "/relationType";
    }

    /**
     * 查询知识库关系类型列表
     */
    @RequiresPermissions("relation:relationType:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(RelationType relationType) {
        // The paging helper is called first and getEasyUIDataTable last, with the filtered query
        // between them, and that order has to be kept.
        easyUIStartPage();
        // Spring copies request parameters into matching RelationType properties, and the filled
        // object serves as the query criteria.
        List<RelationType> list = relationTypeService.selectRelationTypeList(relationType);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库关系类型列表
     */
    @RequiresPermissions("relation:relationType:export")
    @Log(title = "知识库关系类型", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(RelationType relationType) {
        // Uses the same criteria as the list endpoint, but without the preceding paging call.
        List<RelationType> list = relationTypeService.selectRelationTypeList(relationType);
        ExcelUtil<RelationType> util = new ExcelUtil<>(RelationType.class);
        // ExcelUtil is built for RelationType.class and writes the list under the name
        // relationType数据.
        return util.exportExcel(list, "relationType数据");
    }

    /**
     * 新增知识库关系类型
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存知识库关系类型
     */
    @RequiresPermissions("relation:relationType:add")
    @Log(title = "知识库关系类型", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(RelationType relationType) {
        // The insert result is converted by toAjax, so the client receives an AjaxResult instead
        // of the raw service return value.
        return toAjax(relationTypeService.insertRelationType(relationType));
    }

    /**
     * 修改知识库关系类型
     */
    @RequiresPermissions("relation:relationType:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The type to edit is looked up by the rid taken from the URL path.
        RelationType relationType = relationTypeService.selectRelationTypeById(rid);
        // The model key relationType is the name the edit template uses to reach the loaded
        // record.
        mmap.put("relationType", relationType);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库关系类型
     */
    @RequiresPermissions("relation:relationType:edit")
    @Log(title = "知识库关系类型", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(RelationType relationType) {
        // Whatever fields the edit form posts are bound onto a fresh RelationType and passed
        // straight to updateRelationType.
        return toAjax(relationTypeService.updateRelationType(relationType));
    }

    /**
     * 删除知识库关系类型
     */
    @RequiresPermissions("relation:relationType:remove")
    @Log(title = "知识库关系类型", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string is forwarded untouched, so splitting or validating it is left to
        // deleteRelationTypeByIds.
        return toAjax(relationTypeService.deleteRelationTypeByIds(ids));
    }
}
