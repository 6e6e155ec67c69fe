/*
 * Gives the EasyUI admin screens for newspaper place-name source records a main page, a paged
 * list, an Excel export, add and edit forms with their saves, and a bulk delete. Each handler
 * delegates to INewspaperGeographicalRefService, whose lookup and delete methods are keyed by rid
 * rather than id. View handlers return template names under prefix, and data handlers reply with
 * JSON through @ResponseBody.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperGeographicalRef;
import com.gardanex.newspaper.service.INewspaperGeographicalRefService;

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
 * 报纸地名信息来源 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperGeographicalRef")
public class NewspaperGeographicalRefController extends BaseController
{
    private String prefix = "newspaper/newspaperGeographicalRef";
	
	@Autowired
	private INewspaperGeographicalRefService newspaperGeographicalRefService;

	/**
	 * With no path of its own, this GET answers at the class-level mapping; the returned string is
	 * resolved as a view, not written as the response body.
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:view")
	@GetMapping()
	public String newspaperGeographicalRef()
	{
	    return prefix + "/newspaperGeographicalRef";
	}
	

	/**
	 * easyui查询报纸地名信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperGeographicalRef newspaperGeographicalRef)
	{
		easyUIStartPage();
        List<NewspaperGeographicalRef> list = newspaperGeographicalRefService.selectNewspaperGeographicalRefList(newspaperGeographicalRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出报纸地名信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:export")
	@Log(title = "报纸地名信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperGeographicalRef newspaperGeographicalRef)
    {
    	// Takes the same filter object as list, but no easyUIStartPage call comes before this
    	// query.
    	List<NewspaperGeographicalRef> list = newspaperGeographicalRefService.selectNewspaperGeographicalRefList(newspaperGeographicalRef);
        ExcelUtil<NewspaperGeographicalRef> util = new ExcelUtil<NewspaperGeographicalRef>(NewspaperGeographicalRef.class);
        return util.exportExcel(list, "newspaperGeographicalRef数据");
    }
	
	
	/**
	 * 新增报纸地名信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	

	/**
	 * 新增保存报纸地名信息来源
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:add")
	@Log(title = "报纸地名信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(NewspaperGeographicalRef newspaperGeographicalRef)
    {		
        // The bound entity goes to the service with no validation here, and the inherited toAjax
        // turns the service's return value into the JSON reply.
        return toAjax(newspaperGeographicalRefService.insertNewspaperGeographicalRef(newspaperGeographicalRef));
    }
	

	/**
	 * 修改报纸地名信息来源
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid segment of the URL is the key handed to the lookup, and the result reaches the
		// edit template through the model.
		NewspaperGeographicalRef newspaperGeographicalRef = newspaperGeographicalRefService.selectNewspaperGeographicalRefByRid(rid);
		mmap.put("newspaperGeographicalRef", newspaperGeographicalRef);
	    return prefix + "/edit";
	}
	

	/**
	 * 修改保存报纸地名信息来源
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:edit")
	@Log(title = "报纸地名信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
    public AjaxResult editSave(NewspaperGeographicalRef newspaperGeographicalRef)
    {		
        // Uses the same edit permission as the GET form above, so one grant lets a user both open
        // and save an edit.
        return toAjax(newspaperGeographicalRefService.updateNewspaperGeographicalRef(newspaperGeographicalRef));
    }
	
	
	/**
	 * 删除报纸地名信息来源
	 */
	@RequiresPermissions("newspaper:newspaperGeographicalRef:remove")
	@Log(title = "报纸地名信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
    public AjaxResult remove(String ids)
    {		
        // The whole ids string goes to the rid-based delete exactly as it was received.
        return toAjax(newspaperGeographicalRefService.deleteNewspaperGeographicalRefByRids(ids));
    }
	
}
