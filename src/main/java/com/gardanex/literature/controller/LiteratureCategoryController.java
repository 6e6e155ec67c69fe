/*
 * Serves the admin pages and JSON endpoints for a tree of literature categories. GET handlers
 * return template names built from prefix, and POST handlers pass bound form objects to
 * ILiteratureCategoryService and wrap the results for EasyUI tables, Excel export or AjaxResult.
 * The list endpoint builds the tree level by level: with no filter it loads only level "1" rows
 * and attaches each row's children from selectTreeNode. The add and edit pages look up a parent's
 * classification name for display, and addSave assigns a fresh simple UUID as rid before the
 * insert.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.service.ILiteratureCategoryService;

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
 * 古籍分类信息Controller
 */
@Controller
@RequestMapping("/literature/literatureCategory")
public class LiteratureCategoryController extends BaseController{

	/**
	 * View-name base that every page handler appends to, e.g. "/add" gives
	 * "literature/literatureCategory/add".
	 */
	private String prefix = "literature/literatureCategory";
	
	@Autowired
	private ILiteratureCategoryService literatureCategoryService;
	
	@RequiresPermissions("literature:literatureCategory:view")
	@GetMapping()
	public String literatureCategory() {
		return prefix + "/literatureCategory";
	}
	
	/**
	 * 查询古籍分类树列表
	 */
	@RequiresPermissions("literature:literatureCategory:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteratureCategory literatureCategory)
	{
	    // Called before the service query so that paging taken from the request applies to it;
	    // getEasyUIDataTable then wraps the returned list.
	    easyUIStartPage();
	    // The query is narrowed to level "1" only when both name and status are empty; with either
	    // filter set, matching rows come back at any level.
	    if(StringUtils.isEmpty(literatureCategory.getClassificationName()) && StringUtils.isEmpty(literatureCategory.getStatus())) {
	    	//如果无过滤条件，则加载最顶端数据
	    	literatureCategory.setClassificationLevel("1");
	    }
	    List<LiteratureCategory> list = literatureCategoryService.selectLiteratureCategoryList(literatureCategory);
	    // Makes one selectTreeNode call per row on the page, so a page of 20 top-level rows costs
	    // 20 extra service calls.
	    for(LiteratureCategory item:list) {
	    	item.setChildren(literatureCategoryService.selectTreeNode(item));
	    }
		return getEasyUIDataTable(list);
	}
		
	/**
	 * 选择古籍分类树
	 */
	@GetMapping({ "/selectLiteratureCategoryTree/{rid}", "/selectLiteratureCategoryTree","/selectLiteratureCategoryTree/{rid}/{excludeId}" })
	public String selectLiteratureCategoryTree(@PathVariable(value = "rid", required = false) String rid,
			@PathVariable(value = "excludeId", required = false) String excludeId, ModelMap mmap) {
		// A missing or unknown rid gives an empty LiteratureCategory, so the tree template always
		// has an object to read.
		mmap.put("literatureCategory", ObjectUtils.isEmpty(literatureCategoryService.selectLiteratureCategoryById(rid))?new LiteratureCategory():literatureCategoryService.selectLiteratureCategoryById(rid));
		// Passed through so the tree page can ask treeData to leave this category out.
		mmap.put("excludeId", excludeId);
		return prefix + "/tree";
	}

	/**
	 * 加载古籍分类树列表
	 */
	@GetMapping({ "/treeData", "/treeData/{excludeId}" })
	@ResponseBody
	public List<ZtreeCategory> treeData(@PathVariable(value = "excludeId", required = false) String excludeId) {
		// excludeId is null when the short path is used; how it is applied is up to the service.
		return literatureCategoryService.selectLiteratureCategoryTree(excludeId);
	}

	
	/**
	 * 校验分类名称
	 */
	@PostMapping("/checkCategoryNameUnique")
	@ResponseBody
	public String checkCategoryNameUnique(LiteratureCategory literatureCategory) {
		// The submitted form fields act as the filter, and only the first match is compared.
		List<LiteratureCategory> list= literatureCategoryService.selectLiteratureCategoryList(literatureCategory);
		String res="0";
		// Returns "1" when a match exists and has a different rid, and "0" when nothing matches or
		// the match is the record being edited; saving record A under its own name therefore gives
		// "0".
		if(list.size()>0 && !(list.get(0).getRid().equals(literatureCategory.getRid()))) {
			//名称存在并排除当前编辑
			res="1";
		}
		return res;
	}
	
	/**
	 * 导出古籍分类信息列表
	 */
	@RequiresPermissions("literature:literatureCategory:export")
	@Log(title = "古籍分类信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteratureCategory literatureCategory)
	{
    	List<LiteratureCategory> list = literatureCategoryService.selectLiteratureCategoryList(literatureCategory);
        ExcelUtil<LiteratureCategory> util = new ExcelUtil<LiteratureCategory>(LiteratureCategory.class);
        return util.exportExcel(list, "literatureCategory数据");
    }
	
	/**
	 * 新增古籍分类信息
	 */
	@GetMapping("/add/{parentId}")
	public String add(@PathVariable("parentId") String parentId, ModelMap mmap) {
		// parentId names the category the new one goes under; the form receives it as "category".
		LiteratureCategory literatureCategory = literatureCategoryService.selectLiteratureCategoryById(parentId);
		if (literatureCategory == null) {
			//如果查询不到该实体，构建一个new 
			literatureCategory = new LiteratureCategory();
		} else if (StringUtils.isNotEmpty(literatureCategory.getParentRid())) {
			LiteratureCategory literatureCategory1 = literatureCategoryService.selectLiteratureCategoryById(literatureCategory.getParentRid());
			literatureCategory.setParentName(literatureCategory1.getClassificationName());
		}
		mmap.put("category", literatureCategory);
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍分类信息
	 */
	
	@RequiresPermissions("literature:literatureCategory:add")
	@Log(title = "古籍分类信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteratureCategory literatureCategory)
	{
        // The rid is always generated here, so any rid sent in the request is overwritten.
        literatureCategory.setRid(IdUtils.simpleUUID());
		return toAjax(literatureCategoryService.insertLiteratureCategory(literatureCategory));
	}

	/**
	 * 修改古籍分类信息
	 */
	@RequiresPermissions("literature:literatureCategory:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		LiteratureCategory literatureCategory = literatureCategoryService.selectLiteratureCategoryById(rid);
		// parentName is filled only for records with a parent; top-level records leave it unset.
		if (StringUtils.isNotEmpty(literatureCategory.getParentRid())) {
			LiteratureCategory literatureCategory1 = literatureCategoryService.selectLiteratureCategoryById(literatureCategory.getParentRid());
			literatureCategory.setParentName(literatureCategory1.getClassificationName());
		}
		mmap.put("literatureCategory", literatureCategory);
	    return prefix + "/edit";
	}

	
	/**
	 * 跳转图片预览页面
	 */
	@GetMapping("/imgPreview")
	public String imgPreview() {
		// Plain preview page with no model data.
		return prefix + "/image";
	}
	
	/**
	 * 修改保存古籍分类信息
	 */
	
	@RequiresPermissions("literature:literatureCategory:edit")
	@Log(title = "古籍分类信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteratureCategory literatureCategory)
	{
		return toAjax(literatureCategoryService.updateLiteratureCategory(literatureCategory));
	}
	
	/**
	 * 删除古籍分类信息
	 */
	
	@RequiresPermissions("literature:literatureCategory:remove")
	@Log(title = "古籍分类信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove/{rid}")
	@ResponseBody
	public AjaxResult remove(@PathVariable("rid") String rid)
	{
		// Deletes one category by the rid in the path, not by a list of ids.
		return toAjax(literatureCategoryService.deleteLiteratureCategoryById(rid));
	}
}
