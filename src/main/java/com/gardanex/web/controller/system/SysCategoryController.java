/*
 * Admin pages and JSON endpoints for categories: a paged listing with children attached, add,
 * edit, delete, Excel export and import, and name-uniqueness checks. Categories belong to a group
 * and may have a parent. Rows whose parent category name is the marker 无 act as top-level big
 * categories, and the big-category endpoints set or filter on that marker. Add and edit forms
 * choose a parent through a separate tree page, whose data comes from treeData with a group and an
 * id to exclude.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.domain.SysCategory;
import com.gardanex.system.service.ISysCategoryService;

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
import org.springframework.web.multipart.MultipartFile;

/**
 * 分类信息管理 控制层
 * 
 */
@Controller
@RequestMapping("/system/category")
public class SysCategoryController extends BaseController {
	private String prefix = "system/category";

	@Autowired
	private ISysCategoryService sysCategoryService;

	@RequiresPermissions("system:category:view")
	@GetMapping("/{categoryId}")
	public String category(@PathVariable("categoryId") Long categoryId, ModelMap mmap) {
		mmap.put("categoryId", categoryId);
		return prefix + "/category";
	}

	@RequiresPermissions("system:category:view")
	@GetMapping("/bigCategory")
	public String bigCategory() {
		return prefix + "/bigCategory";
	}
	 
	/**
	 * 查询分类信息管理列表
	 */
	@RequiresPermissions("system:category:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(SysCategory sysCategory) {
		// Paging is started just before the top-level query; the child lookups in the loop run
		// afterwards, one query per listed row.
		easyUIStartPage();
		List<SysCategory> list = sysCategoryService.selectSysCategoryList(sysCategory);
		for (SysCategory item : list) {
			item.setChildren(sysCategoryService.selectTreeNode(item));
		}
		return getEasyUIDataTable(list);
	}

	/**
	 * 查询大分类管理列表
	 */
	@RequiresPermissions("system:category:list")
	@PostMapping("/bigCategorylist")
	@ResponseBody
	public EasyUITableDataInfo bigCategorylist(SysCategory sysCategory) {
		easyUIStartPage();
		// Restricts the list to big categories through the 无 parent marker.
		sysCategory.setParentCategoryName("无");
		List<SysCategory> list = sysCategoryService.selectSysCategoryList(sysCategory);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出分类信息管理列表
	 */
	@RequiresPermissions("system:category:export")
	@Log(title = "分类信息管理", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(SysCategory sysCategory) {
		// Exports every matching row, with no paging, to an Excel file through ExcelUtil.
		List<SysCategory> list = sysCategoryService.selectSysCategoryList(sysCategory);
		ExcelUtil<SysCategory> util = new ExcelUtil<SysCategory>(SysCategory.class);
		return util.exportExcel(list, "category数据");
	}

	/**
	 * 新增大分类信息管理
	 */
	@GetMapping("/bigCategoryAdd")
	public String bigCategoryAdd() {
		return prefix + "/bigCategoryAdd";
	}

	/**
	 * 新增分类信息管理
	 */
	@GetMapping({ "/add/empty/{groupId}", "/add/{parentId}" })
	public String add(@PathVariable(value = "groupId", required = false) Long groupId,
			@PathVariable(value = "parentId", required = false) Long parentId, ModelMap mmap) {
		// The empty route binds only groupId: the form gets that group, and 999999 as the id to
		// exclude from the parent tree.
		if (ObjectUtils.isNotEmpty(groupId)) {
			mmap.put("groupId", groupId);
			mmap.put("excludeId", 999999);
		}

		// The parent route binds only parentId: the group is taken from the parent record, and the
		// parent's own id is passed as excludeId.
		if (ObjectUtils.isNotEmpty(parentId)) {
			SysCategory sysCategory = sysCategoryService.selectSysCategoryByCategoryId(parentId);
			mmap.put("groupId", sysCategory.getGroupId());
			mmap.put("excludeId", parentId);
		}
		return prefix + "/add";
	}

	/**
	 * 新增保存分类信息管理
	 */
	@RequiresPermissions("system:category:add")
	@Log(title = "分类信息管理", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(SysCategory sysCategory) {
		return toAjax(sysCategoryService.insertSysCategory(sysCategory));
	}

	/**
	 * 新增保存大分类信息管理
	 */
	@RequiresPermissions("system:category:add")
	@Log(title = "分类信息管理", businessType = BusinessType.INSERT)
	@PostMapping("/bigCategoryAdd")
	@ResponseBody
	public AjaxResult bigCategoryAdd(SysCategory sysCategory) {
		// A big category's code is set to its name and its parent to the 无 marker, whatever the
		// form sent.
		sysCategory.setCategoryCode(sysCategory.getCategoryName());
		sysCategory.setParentCategoryName("无");
		return toAjax(sysCategoryService.insertSysCategory(sysCategory));
	}

	@GetMapping("/selectSysCategoryTree/{groupId}/{excludeId}")
	public String selectBookCategoryTree(@PathVariable(value = "groupId", required = false) String groupId,
			@PathVariable(value = "excludeId", required = false) String excludeId, ModelMap mmap) {

		// Both path values are handed to the tree view as strings.
		mmap.put("excludeId", excludeId);
		mmap.put("groupId", groupId);
		return prefix + "/tree";

	}

	/**
	 * 加载所有书籍分类树列表
	 */
	@GetMapping("/treeData/{groupId}/{excludeId}")
	@ResponseBody
	public List<ZtreeCategory> treeData(@PathVariable(value = "groupId", required = false) Long groupId,
			@PathVariable(value = "excludeId", required = false) String excludeId) {
		// Delegates to the service with the group and the id to leave out of the tree.
		return sysCategoryService.selectsysCategoryTree(groupId, excludeId);

	}

	/**
	 * 解决 分类名称 只工作同组下是唯一
	 */
	@PostMapping("/checkCategoryNameUnique")
	@ResponseBody
	public String checkCategoryNameUnique(SysCategory sysBookCategory, Long id) {

		// The filter is whatever request fields were bound into the entity.
		List<SysCategory> list = sysCategoryService.selectSysCategoryList(sysBookCategory);
		String res = "0";
		
		// Returns 1 (taken) when a match exists and either no id was sent, as when adding, or the
		// first match is a different record. Editing record 5 whose name matches only itself gives
		// 0. Only the first match is compared.
		if (list.size() > 0 && (ObjectUtils.isEmpty(id) || !list.get(0).getCategoryId().equals(id))) {
			res = "1";
		}
		return res;
	}

	/**
	 * 解决 大分类名是唯一
	 */
	@PostMapping("/checkCategoryNameUniqueForBig")
	@ResponseBody
	public String checkCategoryNameUnique(String categoryName, Long id) {
		// Applies the same rule as the overload above, restricted to big categories with the given
		// name.
		SysCategory sysCategory = new SysCategory();
		sysCategory.setParentCategoryName("无");
		sysCategory.setCategoryName(categoryName);
		List<SysCategory> list = sysCategoryService.selectSysCategoryList(sysCategory);
		
		String res = "0";
		if (list.size() > 0) {
			if (ObjectUtils.isNotEmpty(id)) {
				if (!list.get(0).getCategoryId().equals(id)) {
					res = "1";
				}
			} else {
				res = "1";
			}
		}
		return res;
	}

	/**
	 * 修改分类信息管理
	 */
	@RequiresPermissions("system:category:edit")
	@GetMapping("/edit/{categoryId}")
	public String edit(@PathVariable("categoryId") Long categoryId, ModelMap mmap) {
		SysCategory sysCategory = sysCategoryService.selectSysCategoryByCategoryId(categoryId);
		mmap.put("sysCategory", sysCategory);
		return prefix + "/edit";
	}

	/**
	 * 修改大分类信息管理
	 */
	@RequiresPermissions("system:category:edit")
	@GetMapping("/bigCategoryEdit/{categoryId}")
	public String bigCategoryEdit(@PathVariable("categoryId") Long categoryId, ModelMap mmap) {
		SysCategory sysCategory = sysCategoryService.selectSysCategoryByCategoryId(categoryId);
		mmap.put("sysCategory", sysCategory);
		return prefix + "/bigCategoryEdit";
	}

	/**
	 * 修改保存分类信息管理
	 */
	@RequiresPermissions("system:category:edit")
	@Log(title = "分类信息管理", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(SysCategory sysCategory) {
		return toAjax(sysCategoryService.updateSysCategory(sysCategory));
	}

	/**
	 * 下载导入模版
	 */
	@RequiresPermissions("system:category:view")
	@GetMapping("/importTemplate")
	@ResponseBody
	public AjaxResult importTemplate() {
		// Returns a blank Excel template built from SysCategory's columns.
		ExcelUtil<SysCategory> util = new ExcelUtil<SysCategory>(SysCategory.class);
		return util.importTemplateExcel("分类数据");
	}

	/**
	 * 导入数据
	 */
	@Log(title = "分类信息管理", businessType = BusinessType.IMPORT)
	@RequiresPermissions("system:category:import")
	@PostMapping("/importData")
	@ResponseBody
	public AjaxResult importData(MultipartFile[] files, boolean updateSupport, boolean bigCategory, Long groupId) throws Exception {
		// Each uploaded file is parsed and imported in turn with the same flags, group and login
		// name. An empty array imports nothing but still reports success, and a parse or import
		// error propagates out of the method.
		for (MultipartFile file : files) {

			ExcelUtil<SysCategory> util = new ExcelUtil<SysCategory>(SysCategory.class);
			List<SysCategory> sysCategoryList = util.importExcel(file.getInputStream());
			sysCategoryService.importSysCategory(sysCategoryList, updateSupport, bigCategory, groupId, getLoginName());
		}
		return AjaxResult.success("success");
	}

	/**
	 * 删除分类信息管理
	 */
	@RequiresPermissions("system:category:remove")
	@Log(title = "分类信息管理", businessType = BusinessType.DELETE)
	@PostMapping("/remove/{categoryId}")
	@ResponseBody
	public AjaxResult remove(@PathVariable("categoryId") Long categoryId) {
		// Deletes one category by its path id; the batch overload passes the raw ids string to the
		// service.
		return toAjax(sysCategoryService.deleteSysCategoryById(categoryId));
	}

	/**
	 * 批量删除分类信息管理
	 */
	@RequiresPermissions("system:category:remove")
	@Log(title = "分类信息管理", businessType = BusinessType.DELETE)
	@PostMapping("/batch/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		return toAjax(sysCategoryService.deleteSysCategoryByCategoryIds(ids));
	}
}
