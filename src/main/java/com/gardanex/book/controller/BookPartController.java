/*
 * Serves the admin pages and JSON endpoints for BookPart records under /book/bookPart, each write
 * or query guarded by a Shiro permission string. GET handlers return template names built from
 * prefix. POST handlers bind request fields into a BookPart, hand it to IBookPartService and
 * return the result as JSON. The list and export handlers run the same filtered select: list wraps
 * it in EasyUI paging, export writes it to Excel. Writes and exports are recorded through the Log
 * annotation.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookPart;
import com.gardanex.book.service.IBookPartService;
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
 * 图书结构信息Controller
 * 
 */
@Controller
@RequestMapping("/book/bookPart")
public class BookPartController extends BaseController
{
    /**
     * Base path of every view name returned here, so relocating the templates means changing only
     * this value.
     */
    private String prefix = "book/bookPart";
	
	@Autowired
	private IBookPartService bookPartService;
	
	@RequiresPermissions("book:bookPart:view")
	@GetMapping()
	public String bookPart()
	{
	    return prefix + "/bookPart";
	}
	
	/**
	 * 查询图书结构信息列表
	 */
	@RequiresPermissions("book:bookPart:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookPart bookPart)
	{
		// Paging is started before the select and the resulting list is wrapped by
		// getEasyUIDataTable, so the query must stay between these two calls.
		easyUIStartPage();
        List<BookPart> list = bookPartService.selectBookPartList(bookPart);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书结构信息列表
	 */
	@RequiresPermissions("book:bookPart:export")
	@Log(title = "图书结构信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookPart bookPart)
    {
    	// Uses the same filter object as list but without the paging call that list makes before
    	// its select.
    	List<BookPart> list = bookPartService.selectBookPartList(bookPart);
        ExcelUtil<BookPart> util = new ExcelUtil<BookPart>(BookPart.class);
        return util.exportExcel(list, "bookPart数据");
    }
	
	/**
	 * 新增图书结构信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书结构信息
	 */
	@RequiresPermissions("book:bookPart:add")
	@Log(title = "图书结构信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookPart bookPart)
	{		
		return toAjax(bookPartService.insertBookPart(bookPart));
	}

	/**
	 * 修改图书结构信息
	 */
	@RequiresPermissions("book:bookPart:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid from the URL is looked up and stored in the model under the key bookPart, which
		// the edit template reads to prefill its form.
		BookPart bookPart = bookPartService.selectBookPartById(rid);
		mmap.put("bookPart", bookPart);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书结构信息
	 */
	@RequiresPermissions("book:bookPart:edit")
	@Log(title = "图书结构信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookPart bookPart)
	{		
		return toAjax(bookPartService.updateBookPart(bookPart));
	}
	
	/**
	 * 删除图书结构信息
	 */
	@RequiresPermissions("book:bookPart:remove")
	@Log(title = "图书结构信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids string is passed on unchanged; any parsing of it is left to the service.
		return toAjax(bookPartService.deleteBookPartByIds(ids));
	}
	
}
