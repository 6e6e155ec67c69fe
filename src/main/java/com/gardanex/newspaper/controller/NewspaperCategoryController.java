/*
 * Serves the admin pages and JSON endpoints for newspaper categories, which form a tree in which a
 * row may point to its parent through parentRid. Page handlers put any loaded entity into the
 * ModelMap and return a view name built from prefix. The ResponseBody handlers return grid data,
 * tree nodes, a uniqueness flag or an AjaxResult. Every read and write goes through the injected
 * INewspaperCategoryService, and the controller keeps no state beyond the view prefix.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.service.INewspaperCategoryService;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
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
 * 报纸分类信息 信息操作处理
 *
 */
@Controller
@RequestMapping("/newspaper/newspaperCategory")
public class NewspaperCategoryController extends BaseController
{
    /**
     * Base path of the view templates; each page handler appends a template name, so "/add" gives
     * "newspaper/newspaperCategory/add".
     */
    private String prefix = "newspaper/newspaperCategory";

    @Autowired
    private INewspaperCategoryService newspaperCategoryService;

    @RequiresPermissions("newspaper:newspaperCategory:view")
    @GetMapping()
    public String newspaperCategory()
    {
        return prefix + "/newspaperCategory";
    }

    /**
     * 查询报纸分类信息列表
     */
    @RequiresPermissions("newspaper:newspaperCategory:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(NewspaperCategory newspaperCategory)
    {
        // Stays ahead of the list query; getEasyUIDataTable then wraps the resulting list for the
        // EasyUI grid.
        easyUIStartPage();
        //不存在查询条件
        if(StringUtils.isEmpty(newspaperCategory.getClassificationName()) && StringUtils.isEmpty(newspaperCategory.getStatus())){
            // With neither a name nor a status filter, the query is narrowed to level "1" so the
            // grid opens on top-level categories; when either filter is given, the level is left
            // as bound from the request.
            newspaperCategory.setClassificationLevel("1");
        }
        List<NewspaperCategory> list = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);
        // Each returned row gets its children from a separate selectTreeNode call, so a page of n
        // rows costs n extra service lookups.
        for (NewspaperCategory item:list
             ) {
            item.setChildren(newspaperCategoryService.selectTreeNode(item));
        }
        return getEasyUIDataTable(list);
    }

    /**
     * 选择报纸分类信息tree
     */
    @GetMapping({ "/selectNewspaperCategoryTree/{rid}", "/selectNewspaperCategoryTree","/selectNewspaperCategoryTree/{rid}/{excludeId}" })
    public String selectNewspaperCategoryTree(@PathVariable(value = "rid", required = false) String rid,@PathVariable(value = "excludeId", required = false) String excludeId, ModelMap mmap)
    {
        // rid is null on the route without it; when no category is found the view gets an empty
        // NewspaperCategory instead of null, and when one is found the lookup is made a second
        // time to fetch the value.
        mmap.put("newspaperCategory", ObjectUtils.isEmpty(newspaperCategoryService.selectNewspaperCategoryById(rid))?new NewspaperCategory():newspaperCategoryService.selectNewspaperCategoryById(rid));
        // excludeId is only forwarded to the view and is null unless the three-segment route is
        // used.
        mmap.put("excludeId", excludeId);
        return prefix  + "/tree";
    }

    /**
     * 加载报纸分类信息列表树
     */
    @GetMapping({ "/treeData","/treeData/{excludeId}"})
    @ResponseBody
    public List<ZtreeCategory> treeData(@PathVariable(value = "excludeId", required = false) String excludeId)
    {
        // The optional excludeId goes to the service unchanged, null on the shorter route.
        return newspaperCategoryService.selectNewspaperCategoryTree(excludeId);
    }

    /**
     * 校验报纸分类信息
     */
    @PostMapping("/checkCategoryNameUnique")
    @ResponseBody
    public String checkCategoryNameUnique(NewspaperCategory newspaperCategory)
    {
        //按条件查询分类
        List<NewspaperCategory> list = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);
        // "0" means unique and "1" means taken. Only the first match is checked: if its rid equals
        // the posted rid, the match is the row being edited and "0" is returned. For example,
        // posted rid "a" with first match "b" yields "1", and a posted bean without a rid, as on
        // add, gets "1" for any match.
        String res = "0";
        if(list.size()>0){
            if(list.get(0).getRid().equals( newspaperCategory.getRid())){
                res = "0";
                return res;
            }
            res = "1";
        }
        return res;
    }

    /**
     * 导出报纸分类信息列表
     */
    @RequiresPermissions("newspaper:newspaperCategory:export")
    @Log(title = "报纸分类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(NewspaperCategory newspaperCategory)
    {
        // Export applies the same filter as list but makes no paging call, so all matches go into
        // the sheet.
        List<NewspaperCategory> list = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);
        ExcelUtil<NewspaperCategory> util = new ExcelUtil<NewspaperCategory>(NewspaperCategory. class);
        return util.exportExcel(list, "newspaperCategory数据");
    }

    /**
     * 新增报纸分类信息
     */
    @GetMapping("/add/{parentId}")
    public String add(@PathVariable("parentId") String parentId, ModelMap mmap)
    {
        // parentId names the category the new one is added under; an unknown id yields an empty
        // bean, so the form starts with no preset values.
        NewspaperCategory newspaperCategory = newspaperCategoryService.selectNewspaperCategoryById(parentId);
        if (newspaperCategory == null) {
            newspaperCategory = new NewspaperCategory();
        }else if(StringUtils.isNotEmpty(newspaperCategory.getParentRid())) {
            NewspaperCategory parentCategory = newspaperCategoryService.selectNewspaperCategoryById(newspaperCategory.getParentRid());
            newspaperCategory.setParentName(parentCategory.getClassificationName());
        }
        mmap.put("category", newspaperCategory);
        return prefix + "/add";
    }

    /**
     * 新增保存报纸分类信息
     */
    @RequiresPermissions("newspaper:newspaperCategory:add")
    @Log(title = "报纸分类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(NewspaperCategory newspaperCategory)
    {
        // The rid is always generated here as a UUID string, replacing any rid posted by the form.
        newspaperCategory.setRid(IdUtils.simpleUUID());
        return toAjax(newspaperCategoryService.insertNewspaperCategory(newspaperCategory));
    }

    /**
     * 修改报纸分类信息
     */
    @RequiresPermissions("newspaper:newspaperCategory:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        NewspaperCategory newspaperCategory = newspaperCategoryService.selectNewspaperCategoryById(rid);
        // As in add, parentName is filled from the parent row; top-level rows leave it unset.
        if(StringUtils.isNotEmpty(newspaperCategory.getParentRid())) {
            NewspaperCategory parentCategory = newspaperCategoryService.selectNewspaperCategoryById(newspaperCategory.getParentRid());
            newspaperCategory.setParentName(parentCategory.getClassificationName());
        }
        mmap.put("newspaperCategory", newspaperCategory);
        return prefix + "/edit";
    }

    @GetMapping("/imgPreview")
    public String imgPreview()
    {
        // Returns the image view without putting any model data.
        return prefix + "/image";
    }

    /**
     * 修改保存报纸分类信息
     */
    @RequiresPermissions("newspaper:newspaperCategory:edit")
    @Log(title = "报纸分类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(NewspaperCategory newspaperCategory)
    {
        return toAjax(newspaperCategoryService.updateNewspaperCategory(newspaperCategory));
    }

    /**
     * 删除报纸分类信息
     */
    @RequiresPermissions("newspaper:newspaperCategory:remove")
    @Log(title = "报纸分类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove/{rid}")
    @ResponseBody
    public AjaxResult remove(@PathVariable("rid") String rid)
    {
        // Deletes a single category named by the path rid, unlike the ids string taken by the
        // other controllers.
        return toAjax(newspaperCategoryService.deleteNewspaperCategoryById(rid));
    }
}
