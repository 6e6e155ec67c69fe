/*
 * Serves the admin pages and AJAX endpoints for product description records (ProductDes) under
 * /knowledge/product/productDes, and every handler delegates its data work to IProductDesService.
 * Page handlers return Spring MVC view names built from prefix. The @ResponseBody handlers return
 * an EasyUI table or an AjaxResult as the response body. Handlers that carry @RequiresPermissions
 * run only when the Shiro subject holds the matching product:productDes:* permission. Form fields
 * are bound onto a ProductDes, and id strings are passed to the service unchanged.
 */
package com.gardanex.knowledge.product.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.service.IProductDesService;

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
 * 物产描述Controller
 */
@Controller
@RequestMapping("/knowledge/product/productDes")
public class ProductDesController extends BaseController {

	/**
	 * Root for every view name in this controller, so prefix + "/edit" yields
	 * knowledge/product/productDes/edit.
	 */
	private String prefix = "knowledge/product/productDes";

	@Autowired
	private IProductDesService productDesService;

	@RequiresPermissions("product:productDes:view")
	@GetMapping()
	public String productDes() {
		return prefix + "/productDes";
	}

	/**
	 * 查询物产描述列表
	 */
	@RequiresPermissions("product:productDes:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ProductDes productDes) {
		// easyUIStartPage runs first, then the service query, then getEasyUIDataTable wraps the
		// returned list for the EasyUI table.
		easyUIStartPage();
		List<ProductDes> list = productDesService.selectProductDesList(productDes);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出物产描述列表
	 */
	@RequiresPermissions("product:productDes:export")
	@Log(title = "物产描述", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ProductDes productDes) {
		List<ProductDes> list = productDesService.selectProductDesList(productDes);
		// Export runs the same list query with the same filter but without the easyUIStartPage
		// call that list makes; "productDes数据" is the name handed to exportExcel.
		ExcelUtil<ProductDes> util = new ExcelUtil<ProductDes>(ProductDes.class);
		return util.exportExcel(list, "productDes数据");
	}

	/**
	 * 新增物产描述
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存物产描述
	 */
	@RequiresPermissions("product:productDes:add")
	@Log(title = "物产描述", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ProductDes productDes) {
		// toAjax builds the response from the int the service returns for the insert.
		return toAjax(productDesService.insertProductDes(productDes));
	}

	/**
	 * 修改物产描述
	 */
	@RequiresPermissions("product:productDes:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The rid path segment is looked up, and whatever the service returns, null included, is
		// put in the model under productDes for the edit view.
		ProductDes productDes = productDesService.selectProductDesById(rid);
		mmap.put("productDes", productDes);
		return prefix + "/edit";
	}

	/**
	 * 修改保存物产描述
	 */
	@RequiresPermissions("product:productDes:edit")
	@Log(title = "物产描述", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ProductDes productDes) {
		// The form fields are bound onto a new ProductDes, which goes to the service without any
		// checks here.
		return toAjax(productDesService.updateProductDes(productDes));
	}

	/**
	 * 删除物产描述对象
	 */
	@RequiresPermissions("product:productDes:remove")
	@Log(title = "物产描述", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids arrives as a single request parameter and is handed to the service unsplit.
		return toAjax(productDesService.deleteProductDesByIds(ids));
	}
	
}
