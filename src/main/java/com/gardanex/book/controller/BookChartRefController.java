/*
 * Admin CRUD controller for book chart source records under /book/bookChartRef. Each request maps
 * either to a template below prefix or to a JSON result from IBookChartRefService. List requests
 * are paged for EasyUI, and export writes every match to Excel. Add, edit and remove are guarded
 * by Shiro permission strings, and writes also carry a @Log operation entry.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookChartRef;
import com.gardanex.book.service.IBookChartRefService;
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
 * 图书图信息来源 信息操作处理
 * 
 * 
 */
@Controller
@RequestMapping("/book/bookChartRef")
public class BookChartRefController extends BaseController
{
    /**
     * Template folder for the view names returned by the page handlers.
     */
    private String prefix = "book/bookChartRef";
	
	@Autowired
	private IBookChartRefService bookChartRefService;
	
	@RequiresPermissions("book:bookChartRef:view")
	@GetMapping()
	public String bookChartRef()
	{
	    return prefix + "/bookChartRef";
	}
	
	/**
	 * 查询图书图信息来源列表
	 */
	@RequiresPermissions("book:bookChartRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookChartRef bookChartRef)
	{
		// Paging is started before the query so the table receives a single page.
		easyUIStartPage();
		List<BookChartRef> list = bookChartRefService.selectBookChartRefList(bookChartRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书图信息来源列表
	 */
	@RequiresPermissions("book:bookChartRef:export")
	@Log(title = "图书图信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(BookChartRef bookChartRef)
	{
		// Unlike list, this makes no paging call, so all rows matching the filter are exported.
		List<BookChartRef> list = bookChartRefService.selectBookChartRefList(bookChartRef);
		ExcelUtil<BookChartRef> util = new ExcelUtil<BookChartRef>(BookChartRef.class);
		return util.exportExcel(list, "bookChartRef数据");
	}
	
	/**
	 * 新增图书图信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    // The add form needs no model data, and this view has no permission annotation of its own.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书图信息来源
	 */
	@RequiresPermissions("book:bookChartRef:add")
	@Log(title = "图书图信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookChartRef bookChartRef)
	{
		// The record is inserted exactly as bound from the form; this controller sets no key,
		// unlike the category add.
		return toAjax(bookChartRefService.insertBookChartRef(bookChartRef));
	}

	/**
	 * 修改图书图信息来源
	 */
	@RequiresPermissions("book:bookChartRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record found by rid is put in the model as bookChartRef; the template receives null
		// if no record matches.
		BookChartRef bookChartRef = bookChartRefService.selectBookChartRefByRid(rid);
		mmap.put("bookChartRef", bookChartRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书图信息来源
	 */
	@RequiresPermissions("book:bookChartRef:edit")
	@Log(title = "图书图信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookChartRef bookChartRef)
	{		
		// Every bound field is passed to the service as posted.
		return toAjax(bookChartRefService.updateBookChartRef(bookChartRef));
	}
	
	/**
	 * 删除图书图信息来源
	 */
	@RequiresPermissions("book:bookChartRef:remove")
	@Log(title = "图书图信息来源", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// ids arrives as one request parameter string and is passed to the service unchanged.
		return toAjax(bookChartRefService.deleteBookChartRefByRids(ids));
	}
	
}
