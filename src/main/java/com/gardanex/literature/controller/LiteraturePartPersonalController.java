/*
 * Serves the management pages and form posts for LiteraturePartPersonal records, and each handler
 * first passes its own Shiro permission check under literature:personal. GET handlers return view
 * names built on prefix. The @ResponseBody POST handlers return a table page, an Excel export or
 * an AjaxResult. Every read and write goes through the injected service, and the only instance
 * state is prefix and that service.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteraturePartPersonal;
import com.gardanex.literature.service.ILiteraturePartPersonalService;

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
 * 古籍PART人物信息 信息操作处理
 */
@Controller
@RequestMapping("/literature/literaturePartPersonal")
public class LiteraturePartPersonalController extends BaseController
{
    /**
     * Base of every view name returned here: prefix + "/edit" gives
     * literature/literaturePartPersonal/edit.
     */
    private String prefix = "literature/literaturePartPersonal";
	
	@Autowired
	private ILiteraturePartPersonalService literaturePartPersonalService;
	
	@RequiresPermissions("literature:personal:view")
	@GetMapping()
	public String personal()
	{
	    return prefix + "/personal";
	}
	
	/**
	 * 查询古籍PART人物信息列表
	 */
	@RequiresPermissions("literature:personal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteraturePartPersonal literaturePartPersonal)
	{
		// Runs first, then the query, then getEasyUIDataTable on its result; export below runs the
		// same query without this call.
		easyUIStartPage();
		// Spring binds the request parameters onto the fields of literaturePartPersonal, so that
		// object is the filter handed to the service.
		List<LiteraturePartPersonal> list = literaturePartPersonalService.selectLiteraturePartPersonalList(literaturePartPersonal);
		return getEasyUIDataTable(list);
	}
	
	
	
	/**
	 * 导出古籍PART人物信息列表
	 */
	@RequiresPermissions("literature:personal:export")
	@Log(title = "古籍PART人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteraturePartPersonal literaturePartPersonal)
	{
		List<LiteraturePartPersonal> list = literaturePartPersonalService.selectLiteraturePartPersonalList(literaturePartPersonal);
		// A new ExcelUtil is built for the LiteraturePartPersonal class on each export request.
		ExcelUtil<LiteraturePartPersonal> util = new ExcelUtil<LiteraturePartPersonal>(LiteraturePartPersonal.class);
		return util.exportExcel(list, "personal数据");
	}
	
	/**
	 * 新增古籍PART人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Only shows the empty form; the POST to the same path is handled by addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍PART人物信息
	 */
	@RequiresPermissions("literature:personal:add")
	@Log(title = "古籍PART人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteraturePartPersonal literaturePartPersonal)
	{		
		// The bound object goes to the service unchanged, and the service's result is turned into
		// the response by toAjax.
		return toAjax(literaturePartPersonalService.insertLiteraturePartPersonal(literaturePartPersonal));
	}

	/**
	 * 修改古籍PART人物信息
	 */
	@RequiresPermissions("literature:personal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid is taken from the URL path, so /edit/abc looks up "abc".
		LiteraturePartPersonal literaturePartPersonal = literaturePartPersonalService.selectLiteraturePartPersonalByRid(rid);
		mmap.put("literaturePartPersonal", literaturePartPersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍PART人物信息
	 */
	@RequiresPermissions("literature:personal:edit")
	@Log(title = "古籍PART人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteraturePartPersonal literaturePartPersonal)
	{		
		return toAjax(literaturePartPersonalService.updateLiteraturePartPersonal(literaturePartPersonal));
	}
	
	/**
	 * 删除古籍PART人物信息
	 */
	@RequiresPermissions("literature:personal:remove")
	@Log(title = "古籍PART人物信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids arrives as a single String parameter and is passed on unchanged; any splitting into
		// separate rids happens in the service.
		return toAjax(literaturePartPersonalService.deleteLiteraturePartPersonalByRids(ids));
	}
	
}
