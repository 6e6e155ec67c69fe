/*
 * Back-office controller for a tree of literature classifications. Page handlers return views
 * under cms/classification and use a synthetic root with id "0", named 主分类, when no real parent is
 * chosen. Ajax handlers return tree or list data, export to Excel, and run create, update and
 * delete through ICmsLiteratureClassificationService. Updates are refused when the service reports
 * a duplicate name, and deletion is refused while child classifications exist.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.ClassificationTree;
import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.dto.CmsLiteratureClassificationTreeDTO;
import com.gardanex.cms.service.ICmsLiteratureClassificationService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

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
@RequestMapping("/cms/classification")
public class CmsLiteratureClassificationController extends BaseController {
    /**
     * Base of every view name returned here, such as cms/classification/tree.
     */
    private String prefix = "cms/classification";

    @Autowired
    private ICmsLiteratureClassificationService cmsLiteratureClassificationService;

    @RequiresPermissions("cms:classification:view")
    @GetMapping
    public String classification() {
        return prefix + "/classification";
    }

    /**
     * 查询CMS古籍分类列表
     */
    @RequiresPermissions("cms:classification:list")
    @PostMapping("/list")
    @ResponseBody
    public List<CmsLiteratureClassification> list(CmsLiteratureClassification cmsLiteratureClassification) {
        // Returns the service's tree list as the JSON body, without paging.
        return cmsLiteratureClassificationService.selectCmsLiteratureClassificationTreeList(cmsLiteratureClassification);
    }

    @PostMapping("/treeData")
    @ResponseBody
    public List<CmsLiteratureClassificationTreeDTO> treeData() {
        // Takes no filter, so the whole classification tree is returned as DTOs.
        return cmsLiteratureClassificationService.selectCmsLiteratureClassificationTreeData();
    }


    /**
     * 导出CMS古籍分类列表
     */
    @RequiresPermissions("cms:classification:export")
    @Log(title = "CMS古籍分类", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureClassification cmsLiteratureClassification) {
        // Export uses the flat list query with the same filter object, not the tree query that
        // list uses.
        List<CmsLiteratureClassification> list = cmsLiteratureClassificationService.selectCmsLiteratureClassificationList(cmsLiteratureClassification);
        ExcelUtil<CmsLiteratureClassification> util = new ExcelUtil<CmsLiteratureClassification>(CmsLiteratureClassification.class);
        return util.exportExcel(list, "classification数据");
    }

    /**
     * 新增CMS古籍分类
     */
    @GetMapping("/add/{id}")
    public String add(@PathVariable("id") String id, ModelMap map) {
        CmsLiteratureClassification classification = null;
        // Id "0" stands for the top level, which has no database row, so a placeholder named 主分类
        // is built instead of doing a lookup.
        if ("0".equals(id)) {
            classification = new CmsLiteratureClassification();
            classification.setId("0");
            classification.setClassificationName("主分类");
        } else {
            // Any other id is loaded as the parent, and the add view reads it from the
            // classification model entry.
            classification = cmsLiteratureClassificationService.selectCmsLiteratureClassificationById(id);
        }
        map.put("classification", classification);
        return prefix + "/add";
    }

    /**
     * 新增保存CMS古籍分类
     */
    @RequiresPermissions("cms:classification:add")
    @Log(title = "CMS古籍分类", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CmsLiteratureClassification cmsLiteratureClassification) {
        return toAjax(cmsLiteratureClassificationService.insertCmsLiteratureClassification(cmsLiteratureClassification));
    }

    /**
     * 修改CMS古籍分类
     */
    @RequiresPermissions("cms:classification:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") String id, ModelMap mmap) {
        CmsLiteratureClassification cmsLiteratureClassification = cmsLiteratureClassificationService.selectCmsLiteratureClassificationById(id);
        mmap.put("cmsLiteratureClassification", cmsLiteratureClassification);
        return prefix + "/edit";
    }

    /**
     * 修改保存CMS古籍分类
     */
    @RequiresPermissions("cms:classification:edit")
    @Log(title = "CMS古籍分类", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CmsLiteratureClassification cmsLiteratureClassification) {
        // The service answers with a string in which "1" means another classification already has
        // this name, so the update is refused with a message that names it.
        if ("1".equals(cmsLiteratureClassificationService.checkClassificationNameUnique(cmsLiteratureClassification))) {
            return error("修改分类'" + cmsLiteratureClassification.getClassificationName() + "'失败，分类名称已存在");
        }
        return toAjax(cmsLiteratureClassificationService.updateCmsLiteratureClassification(cmsLiteratureClassification));
    }

    /**
     * 删除CMS古籍分类
     */
    @RequiresPermissions("cms:classification:remove")
    @Log(title = "CMS古籍分类", businessType = BusinessType.DELETE)
    @GetMapping("/remove/{id}")
    @ResponseBody
    public AjaxResult remove(@PathVariable("id") String id) {
        // A classification with at least one child cannot be deleted; its children must be removed
        // first, and the warning is returned instead of a row count.
        if (cmsLiteratureClassificationService.selectCountByParentId(id) > 0) {
            return AjaxResult.warn("存在子分类,不允许删除");
        }
        return toAjax(cmsLiteratureClassificationService.deleteCmsLiteratureClassificationById(id));
    }

    /**
     * 校验分类名称
     */
    @PostMapping("/checkClassificationNameUnique")
    @ResponseBody
    public String checkClassificationNameUnique(CmsLiteratureClassification classification) {
        // Returns the service's raw string as the response body, where "1" marks a name already in
        // use.
        return cmsLiteratureClassificationService.checkClassificationNameUnique(classification);
    }


    /**
     * 选择分类树
     */
    @GetMapping("/selectClassificationTree/{id}")
    public String selectClassificationTree(@PathVariable("id") String id, ModelMap map) {
        CmsLiteratureClassification classification = null;
        // Same root handling as add: id "0" yields the 主分类 placeholder rather than a database
        // lookup.
        if ("0".equals(id)) {
            classification = new CmsLiteratureClassification();
            classification.setId("0");
            classification.setClassificationName("主分类");
        } else {
            classification = cmsLiteratureClassificationService.selectCmsLiteratureClassificationById(id);
        }
        map.put("classification", classification);
        // The chosen node is passed to the tree-picker view as classification.
        return prefix + "/tree";
    }


    /**
     * 加载分类列表树
     */
    @GetMapping("/classificationTreeData")
    @ResponseBody
    public List<ClassificationTree> classificationTreeData() {
        // Returns unfiltered tree data for the picker, built entirely by the service.
        return cmsLiteratureClassificationService.classificationTreeData();
    }
}
