/*
 * Serves admin pages and AJAX endpoints for merged product records (ProductMerge) under
 * /product/productMerge, with no /knowledge segment in either the request path or the view prefix.
 * Each handler delegates to IProductMergeService. Page handlers return view names built from
 * prefix. The @ResponseBody handlers return an EasyUI table or an AjaxResult. Shiro's
 * @RequiresPermissions gates handlers that carry it with product:productMerge:* permission
 * strings. Form fields are bound onto a ProductMerge and passed on without checks.
 */
package com.gardanex.knowledge.product.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.product.domain.ProductMerge;
import com.gardanex.knowledge.product.service.IProductMergeService;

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
 * 物产合并信息Controller
 */
@Controller
@RequestMapping("/product/productMerge")
public class ProductMergeController extends BaseController {

	/**
	 * Root for every view name here, so prefix + "/add" yields product/productMerge/add.
	 */
	private String prefix = "product/productMerge";
	
	@Autowired
	private IProductMergeService productMergeService;
	
	@RequiresPermissions("product:productMerge:view")
	@GetMapping()
	public String productMerge() {
		return prefix + "/productMerge";
	}

	/**
	 * 查询物产合并信息列表
	 */
	@RequiresPermissions("product:productMerge:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ProductMerge productMerge) {
		// easyUIStartPage is called before selectProductMergeList, and getEasyUIDataTable then
		// wraps the list for the EasyUI grid.
		easyUIStartPage();
		List<ProductMerge> list = productMergeService.selectProductMergeList(productMerge);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出物产合并信息列表
	 */
	@RequiresPermissions("product:productMerge:export")
	@Log(title = "物产合并信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ProductMerge productMerge) {
		List<ProductMerge> list = productMergeService.selectProductMergeList(productMerge);
		// Export repeats the list query with the same filter but makes no easyUIStartPage call
		// first; "productMerge数据" is the name passed to exportExcel.
		ExcelUtil<ProductMerge> util = new ExcelUtil<ProductMerge>(ProductMerge.class);
		return util.exportExcel(list, "productMerge数据");
	}

	/**
	 * 新增物产合并信息
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存物产合并信息
	 */
	@RequiresPermissions("product:productMerge:add")
	@Log(title = "物产合并信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ProductMerge productMerge) {
		// toAjax turns the int returned by insertProductMerge into the response.
		return toAjax(productMergeService.insertProductMerge(productMerge));
	}

	/**
	 * 修改物产合并信息
	 */
	@RequiresPermissions("product:productMerge:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The lookup goes through selectProductMergeByRid, and its result, null included, is
		// exposed to the edit view under the key productMerge.
		ProductMerge productMerge = productMergeService.selectProductMergeByRid(rid);
		mmap.put("productMerge", productMerge);
	    return prefix + "/edit";
	}

	/**
	 * 修改保存物产合并信息
	 */
	@RequiresPermissions("product:productMerge:edit")
	@Log(title = "物产合并信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ProductMerge productMerge) {
		// Uses the same edit permission as the edit page, so any user who can open the form can
		// also save it.
		return toAjax(productMergeService.updateProductMerge(productMerge));
	}
	
	/**
	 * 删除物产合并信息对象
	 */
	@RequiresPermissions("product:productMerge:remove")
	@Log(title = "物产合并信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The raw ids string goes to deleteProductMergeByRids unsplit.
		return toAjax(productMergeService.deleteProductMergeByRids(ids));
	}
	
}
