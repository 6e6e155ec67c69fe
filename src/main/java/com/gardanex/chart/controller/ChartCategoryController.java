/*
 * Serves the chart category admin pages. GET handlers return template names under the prefix, and
 * POST handlers answer JSON for the EasyUI grid, the Excel export and AJAX saves. Each request
 * makes one call into IChartCategoryService, and the controller keeps no state besides the view
 * prefix and the injected service. Two more routes expose the category tree for a category type
 * and a flattened JSON view of a single category, including prefixes cut from its classification
 * code.
 */
package com.gardanex.chart.controller;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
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

/**
 * 图分类Controller
 */
@Controller
@RequestMapping("/chart/chartCategory")
public class ChartCategoryController extends BaseController
{
    /**
     * View-name prefix that handlers append the page name to; for example, prefix + "/edit" gives
     * chart/chartCategory/edit.
     */
    private String prefix = "chart/chartCategory";
	
	@Autowired
	private IChartCategoryService chartCategoryService;
	
	@RequiresPermissions("chart:chartCategory:view")
	@GetMapping()
	public String chartCategory()
	{
	    return prefix + "/chartCategory";
	}
	
	/**
	 * 查询图分类列表
	 */
	@RequiresPermissions("chart:chartCategory:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(ChartCategory chartCategory)
	{
		// Paging is set up before the query, and the result is wrapped for the EasyUI grid after
		// it, so keep the service query as the one call between these two steps.
		easyUIStartPage();
		List<ChartCategory> list = chartCategoryService.selectChartCategoryList(chartCategory);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出图分类列表
	 */
	@RequiresPermissions("chart:chartCategory:export")
	@Log(title = "图分类信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(ChartCategory chartCategory)
	{
		// Unlike list, no paging call comes before this query, and the matched list goes straight
		// to ExcelUtil together with the given title string.
		List<ChartCategory> list = chartCategoryService.selectChartCategoryList(chartCategory);
		ExcelUtil<ChartCategory> util = new ExcelUtil<ChartCategory>(ChartCategory.class);
		return util.exportExcel(list, "chartCategory数据");
	}
	
	/**
	 * 选择图类别树
	 */
	@GetMapping("/selectChartCategoryTree2/{categoryType}")
	public String selectChartCategoryTree2(@PathVariable("categoryType") String categoryType, ModelMap mmap)
	{
	    // The tree page sits outside this controller's prefix, and categoryType is handed to it
	    // through the model.
	    mmap.put("categoryType", categoryType);
		return "book/bookChart/bookChartTree";
	}
	
	/**
	 * TreeData图类别树
	 */
	@GetMapping("/treeData2/{categoryType}")
	@ResponseBody
	public List<ZtreeCategory> treeData2(@PathVariable("categoryType") String categoryType)
	{
		// Returns the service's ZtreeCategory nodes for one category type, serialized as JSON.
		return chartCategoryService.selectChartCategoryTreeByCategoryType(categoryType);
	}
	
	/**
     * 根据类别ID获取类别信息
     */
	@PostMapping("/selectChartCategoryByRid")
	@ResponseBody
	public AjaxResult selectChartCategoryByRid(String rid)
	{
		ChartCategory chartCategory = chartCategoryService.selectChartCategoryById(rid);
		JSONObject obj = new JSONObject();
		// A missing category still answers success, carrying an empty JSON object rather than an
		// error.
		if (chartCategory == null)
		{
			return success(obj);
		}
		obj.put("categoryType", chartCategory.getCategoryType());
		obj.put("classificationCode", chartCategory.getClassificationCode());
		obj.put("classificationName", chartCategory.getClassificationName());
		// Expects a non-empty classificationCode, because substring(0, 1) throws on an empty
		// string; the secondary prefix uses Math.min to cope with one-character codes. For code
		// "AB3" the primary prefix is "A" and the secondary is "AB"; for code "A" both are "A".
		obj.put("primaryClassificationCode", chartCategory.getClassificationCode().substring(0, 1));
		obj.put("secondaryClassificationCode", chartCategory.getClassificationCode().substring(0, Math.min(2, chartCategory.getClassificationCode().length())));
		obj.put("ancestorsClassificationCode", chartCategory.getAncestorsClassificationCode());
		obj.put("ancestorsClassificationName", chartCategory.getAncestorsClassificationName());
		obj.put("classificationLevel", chartCategory.getClassificationLevel());
		return success(obj);
	}
	
	/**
	 * 新增图分类
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图分类
	 */
	@RequiresPermissions("chart:chartCategory:add")
	@Log(title = "图分类信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(ChartCategory chartCategory)
	{		
		return toAjax(chartCategoryService.insertChartCategory(chartCategory));
	}

	/**
	 * 修改图分类
	 */
	@RequiresPermissions("chart:chartCategory:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Whatever the service returns for rid, null included, goes into the model under
		// chartCategory for the edit template.
		ChartCategory chartCategory = chartCategoryService.selectChartCategoryById(rid);
		mmap.put("chartCategory", chartCategory);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图分类
	 */
	@RequiresPermissions("chart:chartCategory:edit")
	@Log(title = "图分类信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(ChartCategory chartCategory)
	{		
		return toAjax(chartCategoryService.updateChartCategory(chartCategory));
	}
	
	/**
	 * 删除图分类
	 */
	@RequiresPermissions("chart:chartCategory:remove")
	@Log(title = "图分类信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as one String and is passed to the service unchanged, so the service decides
		// how it is split.
		return toAjax(chartCategoryService.deleteChartCategoryByIds(ids));
	}
	
}
