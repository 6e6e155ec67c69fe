/*
 * Serves the admin pages and endpoints for records that link knowledge categories to content, and
 * hands every data operation to ICategoryContentService. GET requests return view names under the
 * prefix; the edit view also gets the record loaded by its rid in the model. POST endpoints answer
 * with JSON. List and export run the same filtered query from a bound CategoryContent: list pages
 * it for an EasyUI table and export writes it to Excel. Add, edit and remove pass the service
 * result to toAjax. Every handler except the add form page needs a Shiro permission, and the
 * changing ones are also marked @Log with their business type.
 */
package com.gardanex.knowledge.common.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.common.domain.CategoryContent;
import com.gardanex.knowledge.common.service.ICategoryContentService;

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
 * 知识分类内容关联信息Controller
 */
@Controller
@RequestMapping("/common/categoryContent")
public class CategoryContentController extends BaseController
{
    /**
     * Base path for the view names returned by categoryContent, add and edit, which append a page
     * name, e.g. "common/categoryContent" + "/edit" gives "common/categoryContent/edit".
     */
    private String prefix = "common/categoryContent";

    @Autowired
    private ICategoryContentService categoryContentService;

    @RequiresPermissions("common:categoryContent:view")
    @GetMapping()
    public String categoryContent()
    {
        return prefix + "/categoryContent";
    }

    /**
     * 查询知识分类内容关联信息列表
     */
    @RequiresPermissions("common:categoryContent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CategoryContent categoryContent)
    {
        // Page setup is called before the query, then the list from that query is wrapped by
        // getEasyUIDataTable; keep the three steps in this order.
        easyUIStartPage();
        List<CategoryContent> list = categoryContentService.selectCategoryContentList(categoryContent);
        return getEasyUIDataTable(list);
    }


    /**
     * 导出知识分类内容关联信息列表
     */
    @RequiresPermissions("common:categoryContent:export")
    @Log(title = "知识分类内容关联信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CategoryContent categoryContent)
    {
        // Uses the same filter object as list but makes no page setup call, and names the exported
        // sheet "categoryContent数据".
        List<CategoryContent> list = categoryContentService.selectCategoryContentList(categoryContent);
        ExcelUtil<CategoryContent> util = new ExcelUtil<CategoryContent>(CategoryContent.class);
        return util.exportExcel(list, "categoryContent数据");
    }

    /**
     * 新增知识分类内容关联信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存知识分类内容关联信息
     */
    @RequiresPermissions("common:categoryContent:add")
    @Log(title = "知识分类内容关联信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CategoryContent categoryContent)
    {
        return toAjax(categoryContentService.insertCategoryContent(categoryContent));
    }

    /**
     * 修改知识分类内容关联信息
     */
    @RequiresPermissions("common:categoryContent:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The record found by the path rid goes into the model under "categoryContent" for the
        // edit view; whatever the service returns, null included, is put in as is.
        CategoryContent categoryContent = categoryContentService.selectCategoryContentByRid(rid);
        mmap.put("categoryContent", categoryContent);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识分类内容关联信息
     */
    @RequiresPermissions("common:categoryContent:edit")
    @Log(title = "知识分类内容关联信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CategoryContent categoryContent)
    {
        return toAjax(categoryContentService.updateCategoryContent(categoryContent));
    }

    /**
     * 删除知识分类内容关联信息
     */
    @RequiresPermissions("common:categoryContent:remove")
    @Log(title = "知识分类内容关联信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids request parameter is passed on as one string, with no parsing in this method.
        return toAjax(categoryContentService.deleteCategoryContentByRids(ids));
    }

}
