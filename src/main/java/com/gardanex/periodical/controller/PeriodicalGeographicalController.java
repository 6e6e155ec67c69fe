/*
 * Backs the geographic-name screens at /periodical/periodicalGeographical. It follows the same
 * request flow as the other periodical controllers. Form data is bound into PeriodicalGeographical
 * and sent to the injected service, then GET handlers answer with template names and POST handlers
 * answer with JSON. List and export share one select method; only list applies the inherited
 * paging. The edit form is filled by a GET that looks up rid and then submitted to the POST edit
 * mapping, which saves the bound object. Access is checked per handler by Shiro with the
 * periodical:periodicalGeographical permission prefix.
 */
package com.gardanex.periodical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.domain.PeriodicalGeographical;
import com.gardanex.periodical.service.IPeriodicalGeographicalService;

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
 * 期刊地理名称 信息操作处理
 * 
 */
@Controller
@RequestMapping("/periodical/periodicalGeographical")
public class PeriodicalGeographicalController extends BaseController
{
    /**
     * This prefix holds the template directory for this entity, and it is prepended to every view
     * name the class returns.
     */
    private String prefix = "periodical/periodicalGeographical";
	
	@Autowired
	private IPeriodicalGeographicalService periodicalGeographicalService;
	
	/**
	 * The main page handler only returns the template name; the table data arrives later through
	 * the list POST.
	 */
	@RequiresPermissions("periodical:periodicalGeographical:view")
	@GetMapping()
	public String periodicalGeographical()
	{
	    return prefix + "/periodicalGeographical";
	}
	
	/**
	 * 查询期刊地理名称列表
	 */
	@RequiresPermissions("periodical:periodicalGeographical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(PeriodicalGeographical periodicalGeographical)
	{
		easyUIStartPage();
		List<PeriodicalGeographical> list = periodicalGeographicalService.selectPeriodicalGeographicalList(periodicalGeographical);
		// getEasyUIDataTable builds the table response from the list just returned by the paged
		// query.
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出期刊地理名称列表
	 */
	@RequiresPermissions("periodical:periodicalGeographical:export")
	@Log(title = "期刊地理名称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(PeriodicalGeographical periodicalGeographical)
    {
    	List<PeriodicalGeographical> list = periodicalGeographicalService.selectPeriodicalGeographicalList(periodicalGeographical);
        ExcelUtil<PeriodicalGeographical> util = new ExcelUtil<PeriodicalGeographical>(PeriodicalGeographical.class);
        // The unpaged query result is exported by an ExcelUtil typed on PeriodicalGeographical, so
        // the exported rows depend on the same filter fields as the table.
        return util.exportExcel(list, "periodicalGeographical数据");
    }
	
	/**
	 * 新增期刊地理名称
	 */
	@GetMapping("/add")
	public String add()
	{
	    // This GET shows the blank add form. The form then posts to /add, which is handled by
	    // addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存期刊地理名称
	 */
	@RequiresPermissions("periodical:periodicalGeographical:add")
	@Log(title = "期刊地理名称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(PeriodicalGeographical periodicalGeographical)
	{		
		// The service's insert result is turned into the JSON reply by the inherited toAjax.
		return toAjax(periodicalGeographicalService.insertPeriodicalGeographical(periodicalGeographical));
	}

	/**
	 * 修改期刊地理名称
	 */
	@RequiresPermissions("periodical:periodicalGeographical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid from the URL path selects one record, and that record is exposed to the edit
		// template as periodicalGeographical.
		PeriodicalGeographical periodicalGeographical = periodicalGeographicalService.selectPeriodicalGeographicalById(rid);
		mmap.put("periodicalGeographical", periodicalGeographical);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存期刊地理名称
	 */
	@RequiresPermissions("periodical:periodicalGeographical:edit")
	@Log(title = "期刊地理名称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(PeriodicalGeographical periodicalGeographical)
	{		
		// The update uses only the fields bound from the posted form.
		return toAjax(periodicalGeographicalService.updatePeriodicalGeographical(periodicalGeographical));
	}
	
	/**
	 * 删除期刊地理名称
	 */
	@RequiresPermissions("periodical:periodicalGeographical:remove")
	@Log(title = "期刊地理名称", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string is passed straight to the service's delete-by-ids method.
		return toAjax(periodicalGeographicalService.deletePeriodicalGeographicalByIds(ids));
	}
	
}
