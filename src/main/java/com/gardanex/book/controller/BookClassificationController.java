/*
 * Admin CRUD controller for book classification numbers under /book/bookClassification, built on
 * the same pattern as the other book controllers. Form fields bind into a BookClassification that
 * IBookClassificationService uses as a filter or a record. Page handlers return templates under
 * prefix, while the JSON handlers return a paged EasyUI table, an Excel export, or a toAjax result
 * built from a row count.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookClassification;
import com.gardanex.book.service.IBookClassificationService;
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
 * 图书分类号 信息操作处理
 * 
 * 
 */
@Controller
@RequestMapping("/book/bookClassification")
public class BookClassificationController extends BaseController
{
    /**
     * Template folder for the page views; the edit view, for example, resolves to
     * "book/bookClassification/edit".
     */
    private String prefix = "book/bookClassification";
	
	@Autowired
	private IBookClassificationService bookClassificationService;
	
	@RequiresPermissions("book:bookClassification:view")
	@GetMapping()
	public String bookClassification()
	{
	    return prefix + "/bookClassification";
	}
	
	/**
	 * 查询图书分类号列表
	 */
	@RequiresPermissions("book:bookClassification:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookClassification bookClassification)
	{
		// Starts EasyUI paging before the query, so the table receives only the requested page.
		easyUIStartPage();
		List<BookClassification> list = bookClassificationService.selectBookClassificationList(bookClassification);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书分类号列表
	 */
	@RequiresPermissions("book:bookClassification:export")
	@Log(title = "图书分类号", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(BookClassification bookClassification)
	{
		// No paging is set up here, so the export holds every row matching the posted filter.
		List<BookClassification> list = bookClassificationService.selectBookClassificationList(bookClassification);
		ExcelUtil<BookClassification> util = new ExcelUtil<BookClassification>(BookClassification.class);
		return util.exportExcel(list, "bookClassification数据");
	}
	
	/**
	 * 新增图书分类号
	 */
	@GetMapping("/add")
	public String add()
	{
	    // Returns the empty add form; no model attributes are supplied.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书分类号
	 */
	@RequiresPermissions("book:bookClassification:add")
	@Log(title = "图书分类号", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookClassification bookClassification)
	{
		// The insert uses the bound object as is; no key is generated by this controller.
		return toAjax(bookClassificationService.insertBookClassification(bookClassification));
	}

	/**
	 * 修改图书分类号
	 */
	@RequiresPermissions("book:bookClassification:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record is looked up by its rid and stored under the name bookClassification, which
		// the edit template reads.
		BookClassification bookClassification = bookClassificationService.selectBookClassificationById(rid);
		mmap.put("bookClassification", bookClassification);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书分类号
	 */
	@RequiresPermissions("book:bookClassification:edit")
	@Log(title = "图书分类号", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookClassification bookClassification)
	{		
		// Saves the posted fields through the service; the response reflects the returned count.
		return toAjax(bookClassificationService.updateBookClassification(bookClassification));
	}
	
	/**
	 * 删除图书分类号
	 */
	@RequiresPermissions("book:bookClassification:remove")
	@Log(title = "图书分类号", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// The ids string is forwarded whole to deleteBookClassificationByIds.
		return toAjax(bookClassificationService.deleteBookClassificationByIds(ids));
	}
	
}
