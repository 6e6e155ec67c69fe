/*
 * Serves the admin pages and JSON endpoints that list, export, add, edit and delete newspaper
 * geographical-name records. GET handlers return view names built from prefix. POST handlers bind
 * request fields onto a NewspaperGeographical, hand it to INewspaperGeographicalService and reply
 * with JSON. The list and export handlers run the same service query: list pages it for an EasyUI
 * grid and export writes it to Excel. Shiro permission checks guard every handler except the GET
 * add form, and each write or export is tagged with @Log.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.service.INewspaperGeographicalService;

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
 * 报纸地理名称 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperGeographical")
public class NewspaperGeographicalController extends BaseController
{
    /**
     * View names for the main page, the add form and the edit form are all built from this
     * directory, so changing it moves all three templates.
     */
    private String prefix = "newspaper/newspaperGeographical";
	
	@Autowired
	private INewspaperGeographicalService newspaperGeographicalService;

	@RequiresPermissions("newspaper:newspaperGeographical:view")
	@GetMapping()
	public String newspaperGeographical()
	{
	    return prefix + "/newspaperGeographical";
	}
	

	/**
	 * easyui查询报纸地理名称列表
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperGeographical newspaperGeographical)
	{
		// Called right before the query, and this call is the one step that separates this handler
		// from export; keep the query as the very next call.
		easyUIStartPage();
        // Spring binds request parameters onto the entity by field name, and the filled fields are
        // passed to the service as the query criteria.
        List<NewspaperGeographical> list = newspaperGeographicalService.selectNewspaperGeographicalList(newspaperGeographical);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出报纸地理名称列表
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:export")
	@Log(title = "报纸地理名称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperGeographical newspaperGeographical)
    {
    	List<NewspaperGeographical> list = newspaperGeographicalService.selectNewspaperGeographicalList(newspaperGeographical);
        ExcelUtil<NewspaperGeographical> util = new ExcelUtil<NewspaperGeographical>(NewspaperGeographical.class);
        // The second argument names the export, and the AjaxResult it returns is serialized as
        // JSON because of @ResponseBody.
        return util.exportExcel(list, "newspaperGeographical数据");
    }
	
	
	/**
	 * 新增报纸地理名称
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only renders the blank form; saving is the POST on the same path, which carries the add
	    // permission.
	    return prefix + "/add";
	}
	

	/**
	 * 新增保存报纸地理名称
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:add")
	@Log(title = "报纸地理名称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(NewspaperGeographical newspaperGeographical)
    {		
        return toAjax(newspaperGeographicalService.insertNewspaperGeographical(newspaperGeographical));
    }
	

	/**
	 * 修改报纸地理名称
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		NewspaperGeographical newspaperGeographical = newspaperGeographicalService.selectNewspaperGeographicalById(rid);
		mmap.put("newspaperGeographical", newspaperGeographical);
	    return prefix + "/edit";
	}
	

	/**
	 * 修改保存报纸地理名称
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:edit")
	@Log(title = "报纸地理名称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
    public AjaxResult editSave(NewspaperGeographical newspaperGeographical)
    {		
        return toAjax(newspaperGeographicalService.updateNewspaperGeographical(newspaperGeographical));
    }
	
	
	/**
	 * 删除报纸地理名称
	 */
	@RequiresPermissions("newspaper:newspaperGeographical:remove")
	@Log(title = "报纸地理名称", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
    public AjaxResult remove(String ids)
    {		
        // ids arrives as one request string and is passed through unchanged; any splitting into
        // separate identifiers is left to the service.
        return toAjax(newspaperGeographicalService.deleteNewspaperGeographicalByIds(ids));
    }
	
}
