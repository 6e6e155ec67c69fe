/*
 * Spring MVC controller for product yield records under /knowledge/product/productYield, with page
 * handlers and AJAX endpoints. The GET handlers return template names built from prefix. The POST
 * handlers bind request parameters into a ProductYield, pass it to IProductYieldService and answer
 * with JSON. list and export run the same service query with the same filter, and only list calls
 * the EasyUI paging helpers. Shiro @RequiresPermissions annotations guard most handlers, and @Log
 * marks export, insert, update and delete calls with a BusinessType.
 */
package com.gardanex.knowledge.product.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.service.IProductYieldService;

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
 * 物产产量Controller
 * 
 */
@Controller
@RequestMapping("/knowledge/product/productYield")
public class ProductYieldController extends BaseController
{
    /**
     * Every view name is this path plus a suffix, so changing it moves all three templates (list,
     * add and edit) at once.
     */
    private String prefix = "knowledge/product/productYield";
	
	@Autowired
	private IProductYieldService productYieldService;
	
	/**
	 * Only this list page is guarded by the view permission; the GET form for add carries no
	 * permission check of its own, and the GET form for edit checks the edit permission.
	 */
	@RequiresPermissions("product:productYield:view")
	@GetMapping()
	public String productYield()
	{
	    return prefix + "/productYield";
	}
	
	/**
	 * 查询物产产量列表
	 */
	@RequiresPermissions("product:productYield:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ProductYield productYield)
	{
		// easyUIStartPage is called before selectProductYieldList, and getEasyUIDataTable then
		// wraps that list as the table response; keep the query between the two calls.
		easyUIStartPage();
        List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出物产产量列表
	 */
	@RequiresPermissions("product:productYield:export")
	@Log(title = "物产产量", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
    @ResponseBody
	public AjaxResult export(ProductYield productYield)
	{
    	// No paging call is made here, so the export holds every row that matches the same filter
    	// fields the list screen sends.
    	List<ProductYield> list = productYieldService.selectProductYieldList(productYield);
        ExcelUtil<ProductYield> util = new ExcelUtil<ProductYield>(ProductYield.class);
        // ExcelUtil is built for ProductYield.class, and the export is produced from that class,
        // not from the rows' runtime types.
        return util.exportExcel(list, "productYield数据");
    }
	
	/**
	 * 新增物产产量
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存物产产量
	 */
	@RequiresPermissions("product:productYield:add")
	@Log(title = "物产产量", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ProductYield productYield)
	{		
		// The service's insert result is handed to toAjax, which turns it into the JSON reply the
		// add form reads.
		return toAjax(productYieldService.insertProductYield(productYield));
	}

	/**
	 * 修改物产产量
	 */
	@RequiresPermissions("product:productYield:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes straight from the URL path as a String, and the loaded record is put into the
		// model under the key "productYield", which the edit template must use.
		ProductYield productYield = productYieldService.selectProductYieldById(rid);
		mmap.put("productYield", productYield);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存物产产量
	 */
	@RequiresPermissions("product:productYield:edit")
	@Log(title = "物产产量", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ProductYield productYield)
	{		
		// The same request-to-object binding as addSave is used here, so the edit form has to
		// submit the key field for the service to locate the record.
		return toAjax(productYieldService.updateProductYield(productYield));
	}
	
	/**
	 * 删除物产产量
	 */
	@RequiresPermissions("product:productYield:remove")
	@Log(title = "物产产量", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as one raw request string and is passed on unchanged; any splitting into
		// separate keys happens in the service.
		return toAjax(productYieldService.deleteProductYieldByIds(ids));
	}
	
}
