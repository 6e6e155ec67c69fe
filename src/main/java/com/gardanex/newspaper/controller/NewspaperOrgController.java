/*
 * Serves the page, grid data, spreadsheet export and create, edit and delete actions for newspaper
 * organisation records under /newspaper/newspaperOrg. Each handler forwards its bound NewspaperOrg
 * object or id to INewspaperOrgService. It then either returns a view name under prefix or wraps
 * the service result for the client. The grid query passes the client's filters through untrimmed
 * and without any delFlag.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.service.INewspaperOrgService;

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
 * 报纸机构 信息操作处理
 */
@Controller
@RequestMapping("/newspaper/newspaperOrg")
public class NewspaperOrgController extends BaseController
{
    /**
     * Folder of the view templates; each page handler returns this plus a view name, e.g. prefix +
     * "/edit".
     */
    private String prefix = "newspaper/newspaperOrg";
	
	@Autowired
	private INewspaperOrgService newspaperOrgService;
	
	/**
	 * Renders the organisation page itself; its grid then loads rows by posting to /list.
	 */
	@RequiresPermissions("newspaper:newspaperOrg:view")
	@GetMapping()
	public String newspaperOrg()
	{
	    return prefix + "/newspaperOrg";
	}
	
	/**
	 * 查询报纸机构 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperOrg:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperOrg newspaperOrg)
	{
		// Paging is started right before the query, and getEasyUIDataTable wraps the resulting
		// list as the grid reply.
		easyUIStartPage();
		List<NewspaperOrg> list = newspaperOrgService.selectNewspaperOrgList(newspaperOrg);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸机构 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperOrg:export")
	@Log(title = "报纸机构信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperOrg newspaperOrg)
    {
    	// Runs the same filter query as list without starting paging, then writes the rows to a
    	// spreadsheet laid out from the NewspaperOrg class.
    	List<NewspaperOrg> list = newspaperOrgService.selectNewspaperOrgList(newspaperOrg);
        ExcelUtil<NewspaperOrg> util = new ExcelUtil<NewspaperOrg>(NewspaperOrg.class);
        return util.exportExcel(list, "newspaperOrg数据");
    }
	
	/**
	 * 新增报纸机构 信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // GET on /add renders the empty form, while POST on the same path goes to addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸机构 信息
	 */
	@RequiresPermissions("newspaper:newspaperOrg:add")
	@Log(title = "报纸机构信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperOrg newspaperOrg)
	{		
		// The bound form object is inserted by the service, and toAjax builds the reply from the
		// returned value.
		return toAjax(newspaperOrgService.insertNewspaperOrg(newspaperOrg));
	}

	/**
	 * 修改报纸机构 信息
	 */
	@RequiresPermissions("newspaper:newspaperOrg:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
		// Loads the organisation with primary id rid and exposes it under the key newspaperOrg for
		// the edit view.
		NewspaperOrg newspaperOrg = newspaperOrgService.selectNewspaperOrgById(rid);
		mmap.put("newspaperOrg", newspaperOrg);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸机构 信息
	 */
	@RequiresPermissions("newspaper:newspaperOrg:edit")
	@Log(title = "报纸机构信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperOrg newspaperOrg)
	{		
		// The bound object, including its id, goes straight to the service update.
		return toAjax(newspaperOrgService.updateNewspaperOrg(newspaperOrg));
	}
	
	/**
	 * 删除报纸机构 信息
	 */
	@RequiresPermissions("newspaper:newspaperOrg:remove")
	@Log(title = "报纸机构信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
    {
		// ids is forwarded exactly as received; splitting it into single ids is left to the
		// service.
		return toAjax(newspaperOrgService.deleteNewspaperOrgByIds(ids));
    }
	
}
