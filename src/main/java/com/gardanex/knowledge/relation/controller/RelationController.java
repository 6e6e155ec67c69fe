/*
 * Serves the pages and JSON endpoints for listing, exporting, adding, editing and deleting
 * knowledge-base relation records under /knowledge/relation/relation. Page handlers return
 * template names built from the prefix field. The @ResponseBody handlers let Spring bind request
 * parameters into a Relation and pass it to the injected IRelationService, then wrap the result as
 * EasyUI table data or an AjaxResult. Most handlers are guarded by a Shiro permission of the form
 * relation:relation:<action>.
 */
package com.gardanex.knowledge.relation.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.service.IRelationService;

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
 * 知识库本体关系 操作处理
 */
@Controller
@RequestMapping("/knowledge/relation/relation")
public class RelationController extends BaseController {
    /**
     * View names are this prefix plus a page suffix, so the list page resolves to
     * knowledge/relation/relation/relation and the forms to knowledge/relation/relation/add and
     * knowledge/relation/relation/edit.
     */
    private String prefix = "knowledge/relation/relation";

    /**
     * Every data operation in this controller goes through this injected service.
     */
    @Autowired
    private IRelationService relationService;

    @RequiresPermissions("relation:relation:view")
    @GetMapping()
    public String relation() {
        return prefix + "/relation";
    }

    /**
     * 查询知识库关系列表
     */
    @RequiresPermissions("relation:relation:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(Relation relation) {
        // easyUIStartPage runs before the query and getEasyUIDataTable runs after it, turning the
        // filtered list into the EasyUI grid response, so keep the query between these two calls.
        easyUIStartPage();
        // The bound Relation acts as a filter: Spring fills its properties from request parameters
        // with matching names, and the service selects the matching records.
        List<Relation> list = relationService.selectRelationList(relation);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库关系列表
     */
    @RequiresPermissions("relation:relation:export")
    @Log(title = "知识库关系", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(Relation relation) {
        // Export runs the same filtered query as list, but without the EasyUI paging call before
        // it.
        List<Relation> list = relationService.selectRelationList(relation);
        ExcelUtil<Relation> util = new ExcelUtil<>(Relation.class);
        // The ExcelUtil built for Relation.class writes the list under the name relation数据.
        return util.exportExcel(list, "relation数据");
    }

    /**
     * 新增知识库关系
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存知识库关系
     */
    @RequiresPermissions("relation:relation:add")
    @Log(title = "知识库关系", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(Relation relation) {
        // toAjax turns the service's insert result into the AjaxResult sent back to the form.
        return toAjax(relationService.insertRelation(relation));
    }

    /**
     * 修改知识库关系
     */
    @RequiresPermissions("relation:relation:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid comes from the URL path, and the loaded record is stored in the model under the key
        // relation for the edit template to read.
        Relation relation = relationService.selectRelationById(rid);
        mmap.put("relation", relation);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库关系
     */
    @RequiresPermissions("relation:relation:edit")
    @Log(title = "知识库关系", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(Relation relation) {
        // The posted edit form is bound to a Relation and handed to updateRelation as is, and the
        // reply reflects that call's result.
        return toAjax(relationService.updateRelation(relation));
    }

    /**
     * 删除知识库关系
     */
    @RequiresPermissions("relation:relation:remove")
    @Log(title = "知识库关系", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one request parameter string and is passed unchanged to
        // deleteRelationByIds, which interprets it.
        return toAjax(relationService.deleteRelationByIds(ids));
    }
}
