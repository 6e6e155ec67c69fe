/*
 * Serves the pages and form endpoints for part chart records under /literature/literaturePartChart
 * and hands each request to ILiteraturePartChartService. GET handlers return template names built
 * from prefix, while @ResponseBody POST handlers return table data or AjaxResult replies. The list
 * and export handlers share one query method, with the request-bound record as the filter, but
 * only list calls easyUIStartPage first. Most handlers check a literature:chart permission, and
 * the write and export handlers are recorded through @Log.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartChart;
import com.gardanex.literature.service.ILiteraturePartChartService;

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

@Controller
@RequestMapping("/literature/literaturePartChart")
public class LiteraturePartChartController extends BaseController {
	/**
	 * Base of every view name returned below, so it has to match the directory that holds this
	 * controller's templates.
	 */
	private String prefix = "literature/literaturePartChart";

	/**
	 * Injected by Spring; every read and write below goes through this one service.
	 */
	@Autowired
	private ILiteraturePartChartService literaturePartChartService;

	@RequiresPermissions("literature:chart:view")
	@GetMapping()
	public String chart() {
		// Resolves to the list page template, for example literature/literaturePartChart/chart.
		return prefix + "/chart";
	}

	/**
	 * 查询古籍part图信息列表
	 */
	@RequiresPermissions("literature:chart:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartChart literaturePartChart) {
		// Runs before the query, and getEasyUIDataTable then wraps the fetched list as the table
		// reply.
		easyUIStartPage();
		// Spring binds the request parameters into literaturePartChart, and its filled fields act
		// as the filter.
		List<LiteraturePartChart> list = literaturePartChartService.selectLiteraturePartChartList(literaturePartChart);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出古籍part图信息列表
	 */
	@RequiresPermissions("literature:chart:export")
	@Log(title = "古籍part图信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartChart literaturePartChart) {
		// Same query as list, but without the easyUIStartPage call that list makes before it.
		List<LiteraturePartChart> list = literaturePartChartService.selectLiteraturePartChartList(literaturePartChart);
		// The util is typed to LiteraturePartChart so it can write this list; the second argument
		// names the export.
		ExcelUtil<LiteraturePartChart> util = new ExcelUtil<LiteraturePartChart>(LiteraturePartChart.class);
		return util.exportExcel(list, "chart数据");
	}

	/**
	 * 新增古籍part图信息
	 */
	@GetMapping("/add")
	public String add() {
		// Returns only the blank form; the data is saved by the POST addSave handler.
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍part图信息
	 */
	@RequiresPermissions("literature:chart:add")
	@Log(title = "古籍part图信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartChart literaturePartChart) {
		// toAjax turns the service result into the AjaxResult reply the form reads.
		return toAjax(literaturePartChartService.insertLiteraturePartChart(literaturePartChart));
	}

	/**
	 * 修改古籍part图信息
	 */
	@RequiresPermissions("literature:chart:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// rid comes from the URL path, and the record is stored under the name the edit template
		// reads.
		LiteraturePartChart literaturePartChart = literaturePartChartService.selectLiteraturePartChartByRid(rid);
		mmap.put("literaturePartChart", literaturePartChart);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍part图信息
	 */
	@RequiresPermissions("literature:chart:edit")
	@Log(title = "古籍part图信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartChart literaturePartChart) {
		// The form posts the edited record back, bound from request parameters, and the service
		// applies it.
		return toAjax(literaturePartChartService.updateLiteraturePartChart(literaturePartChart));
	}

	/**
	 * 删除古籍part图信息
	 */
	@RequiresPermissions("literature:chart:remove")
	@Log(title = "古籍part图信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids arrives as one string and is passed on unparsed, so the service decides how it
		// splits into rids.
		return toAjax(literaturePartChartService.deleteLiteraturePartChartByRids(ids));
	}
}
