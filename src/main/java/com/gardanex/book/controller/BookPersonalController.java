/*
 * Serves the admin pages and JSON endpoints for BookPersonal records under /book/bookPersonal,
 * with a Shiro permission per action. Page requests return template paths under prefix. Form posts
 * are bound into a BookPersonal, passed to IBookPersonalService and answered with an AjaxResult or
 * an EasyUI table. Listing and exporting share one filtered select: listing pages it, exporting
 * turns the rows into an Excel file. Insert, update, delete and export calls are logged via the
 * Log annotation with their business type.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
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
 * 图书人物信息Controller
 * 
 */
@Controller
@RequestMapping("/book/bookPersonal")
public class BookPersonalController extends BaseController
{
    /**
     * Every view name below is built from this base path.
     */
    private String prefix = "book/bookPersonal";
	
	@Autowired
	private IBookPersonalService bookPersonalService;
	
	@RequiresPermissions("book:bookPersonal:view")
	@GetMapping()
	public String bookPersonal()
	{
	    return prefix + "/bookPersonal";
	}
	
	/**
	 * 查询图书人物信息列表
	 */
	@RequiresPermissions("book:bookPersonal:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookPersonal bookPersonal)
	{
		// This call comes before the select so the paging set up for the EasyUI grid applies to
		// it, and getEasyUIDataTable then packages the list for the grid.
		easyUIStartPage();
        List<BookPersonal> list = bookPersonalService.selectBookPersonalList(bookPersonal);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书人物信息列表
	 */
	@RequiresPermissions("book:bookPersonal:export")
	@Log(title = "图书人物信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookPersonal bookPersonal)
    {
    	// No paging call precedes this select, unlike in list, though the filter fields bound from
    	// the request are the same.
    	List<BookPersonal> list = bookPersonalService.selectBookPersonalList(bookPersonal);
        ExcelUtil<BookPersonal> util = new ExcelUtil<BookPersonal>(BookPersonal.class);
        return util.exportExcel(list, "bookPersonal数据");
    }
	
	/**
	 * 新增图书人物信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书人物信息
	 */
	@RequiresPermissions("book:bookPersonal:add")
	@Log(title = "图书人物信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookPersonal bookPersonal)
	{		
		// The service's return value is converted by the inherited toAjax into the AjaxResult sent
		// back as JSON.
		return toAjax(bookPersonalService.insertBookPersonal(bookPersonal));
	}

	/**
	 * 修改图书人物信息
	 */
	@RequiresPermissions("book:bookPersonal:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record found for the path's rid goes into the model as bookPersonal so the edit page
		// can show its current values.
		BookPersonal bookPersonal = bookPersonalService.selectBookPersonalById(rid);
		mmap.put("bookPersonal", bookPersonal);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书人物信息
	 */
	@RequiresPermissions("book:bookPersonal:edit")
	@Log(title = "图书人物信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookPersonal bookPersonal)
	{		
		return toAjax(bookPersonalService.updateBookPersonal(bookPersonal));
	}
	
	/**
	 * 删除图书人物信息
	 */
	@RequiresPermissions("book:bookPersonal:remove")
	@Log(title = "图书人物信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids parameter goes to the service as one string.
		return toAjax(bookPersonalService.deleteBookPersonalByIds(ids));
	}
	
}
