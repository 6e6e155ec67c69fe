/*
 * Backs the admin UI for NewspaperPersonalRef records at /newspaper/newspaperPersonalRef, covering
 * the list page, paged query, Excel export, add, edit and delete. Page requests return view names
 * assembled from prefix. Data requests bind parameters into a NewspaperPersonalRef and delegate to
 * INewspaperPersonalRefService, with the result wrapped as an EasyUI table, an export or an
 * AjaxResult. Shiro permission codes guard most of the operations, and the write and export
 * operations are recorded via the Log annotation.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperPersonalRef;
import com.gardanex.newspaper.service.INewspaperPersonalRefService;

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
 * 报纸人物信息来源Controller
 *
 */
@Controller
@RequestMapping("/newspaper/newspaperPersonalRef")
public class NewspaperPersonalRefController extends BaseController
{
    /**
     * Prefix for all view names; "/add" after it gives "newspaper/newspaperPersonalRef/add".
     */
    private String prefix = "newspaper/newspaperPersonalRef";

	/**
	 * Spring-injected; each data handler here calls into this service.
	 */
	@Autowired
	private INewspaperPersonalRefService newspaperPersonalRefService;

	/**
	 * Requires the view permission before running; only the main page name is returned.
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:view")
	@GetMapping()
	public String newspaperPersonalRef()
	{
	    return prefix + "/newspaperPersonalRef";
	}

	/**
	 * 查询报纸人物信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperPersonalRef newspaperPersonalRef)
	{
		// Placed ahead of the service query; getEasyUIDataTable afterwards turns the list into the
		// EasyUI grid reply.
		easyUIStartPage();
		List<NewspaperPersonalRef> list = newspaperPersonalRefService.selectNewspaperPersonalRefList(newspaperPersonalRef);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸人物信息来源列表
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:export")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperPersonalRef newspaperPersonalRef)
    {
    	// Identical query and bound filter to list(), but without calling easyUIStartPage first;
    	// the list is exported by an ExcelUtil made for NewspaperPersonalRef under the label
    	// "newspaperPersonalRef数据".
    	List<NewspaperPersonalRef> list = newspaperPersonalRefService.selectNewspaperPersonalRefList(newspaperPersonalRef);
        ExcelUtil<NewspaperPersonalRef> util = new ExcelUtil<NewspaperPersonalRef>(NewspaperPersonalRef.class);
        return util.exportExcel(list, "newspaperPersonalRef数据");
    }

	/**
	 * 新增报纸人物信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Names the blank add view only; records are saved by addSave under the add permission.
	    return prefix + "/add";
	}

	/**
	 * 新增保存报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:add")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperPersonalRef newspaperPersonalRef)
	{
		// toAjax from BaseController maps the service's insert result to the AJAX response.
		return toAjax(newspaperPersonalRefService.insertNewspaperPersonalRef(newspaperPersonalRef));
	}

	/**
	 * 修改报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path value is looked up through the service, and the result is put in the model
		// as "newspaperPersonalRef" before the edit view is returned.
		NewspaperPersonalRef newspaperPersonalRef = newspaperPersonalRefService.selectNewspaperPersonalRefByRid(rid);
		mmap.put("newspaperPersonalRef", newspaperPersonalRef);
	    return prefix + "/edit";
	}

	/**
	 * 修改保存报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:edit")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperPersonalRef newspaperPersonalRef)
	{
		// Protected by the same edit permission as the edit page; posted fields are bound by name
		// into the object that is updated.
		return toAjax(newspaperPersonalRefService.updateNewspaperPersonalRef(newspaperPersonalRef));
	}

	/**
	 * 删除报纸人物信息来源
	 */
	@RequiresPermissions("newspaper:newspaperPersonalRef:remove")
	@Log(title = "报纸人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// The ids string goes to the service as posted; this controller neither parses nor
		// validates it.
		return toAjax(newspaperPersonalRefService.deleteNewspaperPersonalRefByRids(ids));
	}

}
