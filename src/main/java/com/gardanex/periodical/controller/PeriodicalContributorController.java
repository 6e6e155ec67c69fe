/*
 * Serves the contributor admin screens under /periodical/periodicalContributor. GET handlers
 * return template names built from prefix, and the @ResponseBody POST handlers return data for the
 * list table, the Excel export, add, edit and remove. Spring binds the submitted form fields into
 * a PeriodicalContributor, and each handler passes it to the injected service. Shiro checks the
 * named permission before each annotated handler runs. Editing takes two requests: the GET loads
 * one record by rid into the form, and the POST saves the bound object.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalContributor;
import com.gardanex.periodical.service.IPeriodicalContributorService;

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
 * 期刊责任者 信息操作处理
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalContributor")
public class PeriodicalContributorController extends BaseController
{
    /**
     * Every view name returned by this controller starts with this path, so moving the template
     * folder means changing only this value.
     */
    private String prefix = "periodical/periodicalContributor";
	
	@Autowired
	private IPeriodicalContributorService periodicalContributorService;
	
	@RequiresPermissions("periodical:periodicalContributor:view")
	@GetMapping()
	public String periodicalContributor()
	{
	    return prefix + "/periodicalContributor";
	}
	
	/**
	 * 查询期刊责任者列表
	 */
	@RequiresPermissions("periodical:periodicalContributor:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(PeriodicalContributor periodicalContributor)
	{
		easyUIStartPage();
		// List and export call the same select method with the same bound filter, so the table and
		// its export match on criteria. The inherited paging call runs just before this query.
		List<PeriodicalContributor> list = periodicalContributorService.selectPeriodicalContributorList(periodicalContributor);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出期刊责任者列表
	 */
	@RequiresPermissions("periodical:periodicalContributor:export")
	@Log(title = "期刊责任者", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(PeriodicalContributor periodicalContributor)
    {
    	List<PeriodicalContributor> list = periodicalContributorService.selectPeriodicalContributorList(periodicalContributor);
        // Export is driven by the PeriodicalContributor class given here. Unlike list, no paging
        // call comes before the query.
        ExcelUtil<PeriodicalContributor> util = new ExcelUtil<PeriodicalContributor>(PeriodicalContributor.class);
        return util.exportExcel(list, "periodicalContributor数据");
    }
	
	/**
	 * 新增期刊责任者
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存期刊责任者
	 */
	@RequiresPermissions("periodical:periodicalContributor:add")
	@Log(title = "期刊责任者", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(PeriodicalContributor periodicalContributor)
	{		
		return toAjax(periodicalContributorService.insertPeriodicalContributor(periodicalContributor));
	}

	/**
	 * 修改期刊责任者
	 */
	@RequiresPermissions("periodical:periodicalContributor:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The {rid} path segment arrives as a string and goes to the service unchanged. Whatever
		// the service returns is put into the model as periodicalContributor for the edit
		// template.
		PeriodicalContributor periodicalContributor = periodicalContributorService.selectPeriodicalContributorById(rid);
		mmap.put("periodicalContributor", periodicalContributor);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存期刊责任者
	 */
	@RequiresPermissions("periodical:periodicalContributor:edit")
	@Log(title = "期刊责任者", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(PeriodicalContributor periodicalContributor)
	{		
		return toAjax(periodicalContributorService.updatePeriodicalContributor(periodicalContributor));
	}
	
	/**
	 * 删除期刊责任者
	 */
	@RequiresPermissions("periodical:periodicalContributor:remove")
	@Log(title = "期刊责任者", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is the raw request parameter and is passed on as it is; the controller does no
		// splitting or checking of its own.
		return toAjax(periodicalContributorService.deletePeriodicalContributorByIds(ids));
	}
	
}
