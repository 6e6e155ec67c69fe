/*
 * Serves the admin pages and JSON endpoints for the hierarchical book category table under
 * /book/bookCategory. Request parameters are bound into a BookCategory that acts as either a query
 * filter or a record, and that object is passed to IBookCategoryService. The result comes back as
 * a template name built from prefix, or wrapped by BaseController helpers such as
 * getEasyUIDataTable, success and toAjax. The list endpoint pages categories and attaches each
 * row's subtree, while the tree endpoints return flat ZtreeCategory nodes for picker pages. The
 * add and edit forms resolve a parent's name by a second lookup on parentRid.
 */
package com.gardanex.book.controller;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;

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
 * 图书分类信息 信息操作处理
 *
 *
 */
@Controller
@RequestMapping("/book/bookCategory")
public class BookCategoryController extends BaseController
{
    /**
     * Template folder that the view names below are built from; for example, prefix + "/edit"
     * gives "book/bookCategory/edit".
     */
    private String prefix = "book/bookCategory";

    @Autowired
    private IBookCategoryService bookCategoryService;

    @RequiresPermissions("book:bookCategory:view")
    @GetMapping()
    public String bookCategory()
    {
        return prefix + "/bookCategory";
    }

    /**
     * 查询图书分类信息树列表
     */
    @RequiresPermissions("book:bookCategory:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookCategory bookCategory)
    {
        // Starts EasyUI paging from the request parameters before the row query whose result
        // getEasyUIDataTable turns into the page.
        easyUIStartPage();
        // With neither a name nor a status filter, only level "1" rows are listed, so a page holds
        // top-level categories with their subtrees. Once either filter is set, matches from any
        // level are listed, each with its own subtree.
        if(StringUtils.isEmpty(bookCategory.getClassificationName()) && StringUtils.isEmpty(bookCategory.getStatus())){
            bookCategory.setClassificationLevel("1");
        }
        List<BookCategory> list = bookCategoryService.selectBookCategoryList(bookCategory);
        // Each listed row gets its descendants from selectTreeNode, one service call per row, so a
        // page of 10 rows costs 10 extra lookups.
        for(BookCategory item : list){
            item.setChildren(bookCategoryService.selectTreeNode(item));
        }
        return getEasyUIDataTable(list);
    }

    /**
     * 选择图书分类信息树
     */
    @GetMapping({"/selectBookCategoryTree/{rid}", "/selectBookCategoryTree", "/selectBookCategoryTree/{rid}/{excludeId}"})
    public String selectBookCategoryTree(@PathVariable(value = "rid", required = false) String rid,
                                   @PathVariable(value = "excludeId", required = false) String excludeId, ModelMap mmap)
    {
        // An unknown or absent rid, as on the bare /selectBookCategoryTree path, yields an empty
        // BookCategory, so the template always gets an object. When a record exists, the lookup
        // runs twice.
        mmap.put("bookCategory", ObjectUtils.isEmpty(bookCategoryService.selectBookCategoryById(rid))?new BookCategory():bookCategoryService.selectBookCategoryById(rid));
        // Null when the path omits excludeId; the value is only handed to the view.
        mmap.put("excludeId", excludeId);
        return prefix + "/tree";
    }
    /**
     * 选择图书分类信息树
     */
    @GetMapping({"/selectBookCategoryTree2/{categoryType}"})
    public String selectBookCategoryTree2(@PathVariable(value = "categoryType") String categoryType, ModelMap mmap)
    {
        // The category type is the only model value this tree page receives.
        mmap.put("categoryType",categoryType);
        return "book/bookTemp/bookTempTree";
    }
    /**
     * 加载图书分类信息树列表
     */
    @GetMapping({"/treeData2/{categoryType}"})
    @ResponseBody
    public List<ZtreeCategory> treeData2(@PathVariable(value = "categoryType") String categoryType)
    {
        // Returns the tree nodes for one category type, with no paging.
        return bookCategoryService.selectBookCategoryTreeByCategoryType(categoryType);
    }

    /**
     * 根据分类主键，获取分类详细信息
     */
    @PostMapping("/selectBookCategoryByRid")
    @ResponseBody
    public AjaxResult selectBookCategoryByRid(String rid){
        BookCategory bookCategory = bookCategoryService.selectBookCategoryById(rid);
        JSONObject obj =  new JSONObject();
        obj.put("categoryType",bookCategory.getCategoryType());
        obj.put("classificationCode",bookCategory.getClassificationCode());
        obj.put("classificationName",bookCategory.getClassificationName());
        // Prefixes of the code stand for the upper levels: for code "ABC" the first-level code is
        // "A" and the second-level code is "AB". A one-character code serves as its own
        // second-level code; an empty code throws.
        obj.put("primaryClassificationCode",bookCategory.getClassificationCode().substring(0,1));
        obj.put("secondaryClassificationCode",bookCategory.getClassificationCode().substring(0,Math.min(2,bookCategory.getClassificationCode().length())));
        // Ancestor code and name paths are copied as stored; nothing is derived from them here.
        obj.put("ancestorsClassificationCode",bookCategory.getAncestorsClassificationCode());
        obj.put("ancestorsClassificationName",bookCategory.getAncestorsClassificationName());
        obj.put("classificationLevel",bookCategory.getClassificationLevel());


        // The detail is returned as a plain JSON object inside the success wrapper rather than as
        // the entity itself.
        return success(obj);
    }
    /**
     * 加载图书分类信息树列表
     */
    @GetMapping({"/treeData", "/treeData/{excludeId}"})
    @ResponseBody
    public List<ZtreeCategory> treeData(@PathVariable(value = "excludeId", required = false) String excludeId)
    {
        // excludeId is null on the plain /treeData path and reaches the service unchanged.
        return bookCategoryService.selectBookCategoryTree(excludeId);
    }


    /**
     * 校验图书分类名称
     */
    @PostMapping("/checkCategoryNameUnique")
    @ResponseBody
    public String checkCategoryNameUnique(BookCategory bookCategory)
    {
        // The posted form fields act as the filter. The result is "0" when the name is free or is
        // used only by the record being edited, and "1" when it clashes.
        List<BookCategory> list = bookCategoryService.selectBookCategoryList(bookCategory);
        // Only the first match is compared. Editing rid "a1" whose name matches only "a1" gives
        // "0", while a new category with a null rid that matches any row gives "1", because
        // equals(null) is false.
        String res = "0";
        if(list.size()>0){          //判断当前名称是否存在
            if(!list.get(0).getRid().equals(bookCategory.getRid())){//判断重复的是否是當前所編輯的數據
                res = "1";
            }
        }
        return  res;
    }

    /**
     * 导出图书分类信息列表
     */
    @RequiresPermissions("book:bookCategory:export")
    @Log(title = "图书分类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookCategory bookCategory)
    {
        // Export reuses the list filter but makes no paging call and loads no children, so every
        // matching row at every level is written flat.
        List<BookCategory> list = bookCategoryService.selectBookCategoryList(bookCategory);
        ExcelUtil<BookCategory> util = new ExcelUtil<BookCategory>(BookCategory.class);
        return util.exportExcel(list, "bookCategory数据");
    }

    /**
     * 新增图书分类信息
     */
    @GetMapping("/add/{parentId}")
    public String add(@PathVariable("parentId") String parentId, ModelMap mmap)
    {
        // parentId is the category the new one goes under. If it is not found, an empty object is
        // used; otherwise its own parent's name is looked up for display.
        BookCategory bookCategory = bookCategoryService.selectBookCategoryById(parentId);
        if (bookCategory == null)
        {
            bookCategory = new BookCategory();
        }else if(StringUtils.isNotEmpty(bookCategory.getParentRid())){
            BookCategory bookCategory1 = bookCategoryService.selectBookCategoryById(bookCategory.getParentRid());
            bookCategory.setParentName(bookCategory1.getClassificationName());
        }
        mmap.put("category", bookCategory);
        return prefix + "/add";
    }

    /**
     * 新增保存图书分类信息
     */
    @RequiresPermissions("book:bookCategory:add")
    @Log(title = "图书分类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookCategory bookCategory)
    {
        // The key is always generated here as a simple UUID, which overwrites any rid sent by the
        // client.
        bookCategory.setRid(IdUtils.simpleUUID());
        // toAjax maps the count returned by the service to a success or error response.
        return toAjax(bookCategoryService.insertBookCategory(bookCategory));
    }

    /**
     * 修改图书分类信息
     */
    @RequiresPermissions("book:bookCategory:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // As in add, the parent is fetched a second time only to show its name on the form.
        BookCategory bookCategory = bookCategoryService.selectBookCategoryById(rid);
        if(StringUtils.isNotEmpty(bookCategory.getParentRid())){
            BookCategory bookCategory1 = bookCategoryService.selectBookCategoryById(bookCategory.getParentRid());
            bookCategory.setParentName(bookCategory1.getClassificationName());
        }
        mmap.put("bookCategory", bookCategory);
        return prefix + "/edit";
    }

    /**
     * 预览图片
     */
    @GetMapping("/imgPreview")
    public String imgPreview()
    {
        return prefix + "/image";
    }

    /**
     * 修改保存图书分类信息
     */
    @RequiresPermissions("book:bookCategory:edit")
    @Log(title = "图书分类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookCategory bookCategory)
    {
        // Every bound field goes to the service as posted; unlike add, no key is generated here.
        return toAjax(bookCategoryService.updateBookCategory(bookCategory));
    }


    /**
     * 删除图书分类信息
     */
    @RequiresPermissions("book:bookCategory:remove")
    @Log(title = "图书分类信息", businessType = BusinessType.DELETE)
    @PostMapping( "/remove/{rid}")
    @ResponseBody
    public AjaxResult remove(@PathVariable("rid") String rid)
    {
        // Removes one category, identified by the rid in the path, unlike the other book
        // controllers, which take an ids string.
        return toAjax(bookCategoryService.deleteBookCategoryById(rid));
    }
}
