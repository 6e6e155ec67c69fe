/*
 * Handles the periodical records under /periodical/periodical, pairing page-returning GET handlers
 * with JSON POST handlers for list, export, add, edit and remove. Form fields are bound into a
 * Periodical that serves as the search filter for list and export and as the record to save for
 * add and edit. Every call goes through the single injected IPeriodicalService. Annotated handlers
 * are gated by Shiro permission strings of the form periodical:periodical:<action>.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.Periodical;
import com.gardanex.periodical.service.IPeriodicalService;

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
 * 期刊信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/periodical/periodical")
public class PeriodicalController extends BaseController
{
    /**
     * This is the template folder for this entity; the view handlers append a page name to it, as
     * in periodical/periodical/edit.
     */
    private String prefix = "periodical/periodical";
	
	@Autowired
	private IPeriodicalService periodicalService;
	
	@RequiresPermissions("periodical:periodical:view")
	@GetMapping()
	public String periodical()
	{
	    return prefix + "/periodical";
	}
	
	/**
	 * 查询期刊信息列表
	 */
	@RequiresPermissions("periodical:periodical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Periodical periodical)
	{
		easyUIStartPage();
		// The inherited paging setup runs directly before this query, and getEasyUIDataTable then
		// wraps the returned list as the table response. Keep no other call between them.
		List<Periodical> list = periodicalService.selectPeriodicalList(periodical);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出期刊信息列表
	 */
	@RequiresPermissions("periodical:periodical:export")
	@Log(title = "期刊信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(Periodical periodical)
    {
    	List<Periodical> list = periodicalService.selectPeriodicalList(periodical);
        // The same query as list runs here without the paging call, and its result goes to
        // ExcelUtil typed on Periodical.
        ExcelUtil<Periodical> util = new ExcelUtil<Periodical>(Periodical.class);
        return util.exportExcel(list, "periodical数据");
    }
	
	/**
	 * 新增期刊信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存期刊信息
	 */
	@RequiresPermissions("periodical:periodical:add")
	@Log(title = "期刊信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Periodical periodical)
	{		
		return toAjax(periodicalService.insertPeriodical(periodical));
	}

	/**
	 * 修改期刊信息
	 */
	@RequiresPermissions("periodical:periodical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid comes from the URL path and the loaded record is exposed to the template under the
		// key periodical.
		Periodical periodical = periodicalService.selectPeriodicalById(rid);
		mmap.put("periodical", periodical);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存期刊信息
	 */
	@RequiresPermissions("periodical:periodical:edit")
	@Log(title = "期刊信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Periodical periodical)
	{		
		// toAjax turns the service's update result into the JSON reply the edit form receives.
		return toAjax(periodicalService.updatePeriodical(periodical));
	}
	
	/**
	 * 删除期刊信息
	 */
	@RequiresPermissions("periodical:periodical:remove")
	@Log(title = "期刊信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		return toAjax(periodicalService.deletePeriodicalByIds(ids));
	}
	
}
