/*
 * Serves admin pages and AJAX endpoints for temporary product records (ProductTemp) under
 * /knowledge/productTemp, delegating to IProductTempService. It also runs a merge flow whose page
 * is rendered under a second view root, prefix2. In that flow, merge or getProductMergeInfo first
 * receive the selected ids through a Group and ask the service for merge info, then productMerge
 * posts the chosen result as a JSON map. The list and export handlers overwrite delFlag with "0"
 * on the bound filter before querying, whereas getProductGroupDetailList passes its filter through
 * unchanged. Handlers that carry @RequiresPermissions need the matching knowledge:productTemp:*
 * Shiro permission.
 */
package com.gardanex.knowledge.product.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物产信息临时Controller
 */
@Controller
@RequestMapping("/knowledge/productTemp")
public class ProductTempController extends BaseController {

	/**
	 * 物产信息临时
	 */
	private String prefix = "knowledge/productTemp";
	/**
	 * 物产信息临时 合并
	 */
	private String prefix2 = "knowledge/knowledge";

	@Autowired
	private IProductTempService productTempService;

	@RequiresPermissions("knowledge:productTemp:view")
	@GetMapping()
	public String productTemp() {
		// Renders the main page under prefix, so the view name is
		// knowledge/productTemp/productTemp.
		return prefix + "/productTemp";
	}

	/**
	 * 查询物产信息临时列表
	 */
	@RequiresPermissions("knowledge:productTemp:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ProductTemp productTemp) {
		// The filter goes through ObjectUtil.objectToTrim and easyUIStartPage before delFlag is
		// overwritten, so a client-sent delFlag such as "1" never reaches the query.
		ObjectUtil.objectToTrim(productTemp);
		easyUIStartPage();
		productTemp.setDelFlag("0"); //未删除
		// Uses selectProductTempListForAdmin, which is a different service query from the one
		// export uses, so list and export need not return the same rows for one filter.
		List<ProductTemp> list = productTempService.selectProductTempListForAdmin(productTemp);
		return getEasyUIDataTable(list);
	}

	/**
	 * 查询物产信息合并业务逻辑层
	 */
	@RequiresPermissions("knowledge:productTemp:list")
	@GetMapping("/merge")
	public String merge(Group group, ModelMap mmap) {
		// Like getProductMergeInfo, this page needs at least two ids and the list permission;
		// with fewer ids the service is not called and mergeInfo stays null.
		List<String> ids = group.getIds();
		if(ids == null || ids.size() < 2){
			mmap.put("mergeInfo", null);
			return prefix2 + "/productMerge";
		}
		// Reached only with two or more ids; the "data" entry of the service's AjaxResult is cast,
		// unchecked, to a Map for the merge page.
		AjaxResult ajaxResult = productTempService.getProductMergeInfo(ids);
		Map<String, Object> mergeInfo = (Map<String, Object>) ajaxResult.get("data");
		mmap.put("mergeInfo", mergeInfo);
		return prefix2 + "/productMerge";
	}

	/**
	 * 物产信息合并业务逻辑层
	 */
	@RequiresPermissions("knowledge:productTemp:list")
	@PostMapping("/getProductMergeInfo")
	@ResponseBody
	public AjaxResult getProductMergeInfo(Group group) {
		List<String> ids = group.getIds();
		// Example: a request with no ids, or with ids ["a"], gets this error and the service is
		// never called, while ["a","b"] goes through.
		if(ids == null || ids.size() < 2){
			return AjaxResult.error("至少选择2个实体进行合并");
		}
		return productTempService.getProductMergeInfo(ids);
	}

	/**
	 * 物产信息合并保存业务逻辑层
	 */
	@RequiresPermissions("knowledge:productTemp:edit")
	@PostMapping("/productMerge")
	@ResponseBody
	public AjaxResult productMerge(@RequestBody Map map) {
		// The JSON body is bound to an untyped Map and logged in full, then the service builds the
		// AjaxResult itself; this save step needs the edit permission, while the two read steps
		// need list.
		if(map == null) return AjaxResult.error("参数不能为空");
		logger.info("map is {}", map);
		return productTempService.productMerge(map);
	}

	/**
	 * 物产日组下面index列表
	 */
	@RequiresPermissions("knowledge:productTemp:list")
	@PostMapping("/getProductGroupDetailList")
	@ResponseBody
	public EasyUITableDataInfo getProductGroupDetailList(ProductTemp productTemp) {
		// Unlike list, this path makes no objectToTrim call and forces no delFlag, so the filter's
		// own delFlag, if one is sent, is used as is.
		easyUIStartPage();
		List<ProductTemp> list = productTempService.selectProductGroupDetailTempList(productTemp);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出物产信息临时列表
	 */
	@RequiresPermissions("knowledge:productTemp:export")
	@Log(title = "物产信息临时", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ProductTemp productTemp) {
		// The export uses selectProductTempList, not the admin query; like the list it forces
		// delFlag to "0", so deleted rows stay out of the file.
		productTemp.setDelFlag("0");
		List<ProductTemp> list = productTempService.selectProductTempList(productTemp);
		// No easyUIStartPage call comes before this query, so the exported rows are not limited by
		// the paging helper that list uses.
		ExcelUtil<ProductTemp> util = new ExcelUtil<ProductTemp>(ProductTemp.class);
		return util.exportExcel(list, "productTemp数据");
	}

	/**
	 * 新增物产信息临时
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存物产信息临时
	 */
	@RequiresPermissions("knowledge:productTemp:add")
	@Log(title = "物产信息临时", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ProductTemp productTemp) {
		// The ProductTemp is bound from form fields rather than JSON, and toAjax turns the
		// service's int result into the response.
		return toAjax(productTempService.insertProductTemp(productTemp));
	}

	/**
	 * 修改物产信息临时
	 */
	@RequiresPermissions("knowledge:productTemp:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// Whatever selectProductTempById returns for the rid path segment, null included, is put
		// in the model under productTemp.
		ProductTemp productTemp = productTempService.selectProductTempById(rid);
		mmap.put("productTemp", productTemp);
		return prefix + "/edit";
	}

	/**
	 * 修改保存物产信息临时
	 */
	@RequiresPermissions("knowledge:productTemp:edit")
	@Log(title = "物产信息临时", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ProductTemp productTemp) {
		return toAjax(productTempService.updateProductTemp(productTemp));
	}

	/**
	 * 删除物产信息临时对象
	 */
	@RequiresPermissions("knowledge:productTemp:remove")
	@Log(title = "物产信息临时", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids is passed to deleteProductTempByIds as one unsplit string.
		return toAjax(productTempService.deleteProductTempByIds(ids));
	}
	
}
