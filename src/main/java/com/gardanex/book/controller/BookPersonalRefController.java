/*
 * Serves the admin pages and JSON endpoints for BookPersonalRef records under
 * /book/bookPersonalRef, each action checked against its own Shiro permission. GET requests return
 * template paths under prefix, and the edit page is filled with the record whose rid is in the
 * URL. POST requests bind form fields into a BookPersonalRef, call IBookPersonalRefService, and
 * answer with JSON. The list and export handlers use the same filtered select, the first paged for
 * an EasyUI grid and the second written to Excel. The Log annotation records insert, update,
 * delete and export calls.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookPersonalRef;
import com.gardanex.book.service.IBookPersonalRefService;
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
 * 图书人物信息来源Controller
 * 
 */
@Controller
@RequestMapping("/book/bookPersonalRef")
public class BookPersonalRefController extends BaseController
{
    /**
     * Shared base path for all template names this controller returns.
     */
    private String prefix = "book/bookPersonalRef";
	
	@Autowired
	private IBookPersonalRefService bookPersonalRefService;
	
	@RequiresPermissions("book:bookPersonalRef:view")
	@GetMapping()
	public String bookPersonalRef()
	{
	    return prefix + "/bookPersonalRef";
	}
	
	/**
	 * 查询图书人物信息来源列表
	 */
	@RequiresPermissions("book:bookPersonalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookPersonalRef bookPersonalRef)
	{
		// Paging is started first, then the select runs, then getEasyUIDataTable wraps the list
		// for the grid; the query has to remain between the two.
		easyUIStartPage();
        List<BookPersonalRef> list = bookPersonalRefService.selectBookPersonalRefList(bookPersonalRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书人物信息来源列表
	 */
	@RequiresPermissions("book:bookPersonalRef:export")
	@Log(title = "图书人物信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookPersonalRef bookPersonalRef)
    {
    	// Same select and filter as list, with no paging call placed ahead of it.
    	List<BookPersonalRef> list = bookPersonalRefService.selectBookPersonalRefList(bookPersonalRef);
        ExcelUtil<BookPersonalRef> util = new ExcelUtil<BookPersonalRef>(BookPersonalRef.class);
        return util.exportExcel(list, "bookPersonalRef数据");
    }
	
	/**
	 * 新增图书人物信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书人物信息来源
	 */
	@RequiresPermissions("book:bookPersonalRef:add")
	@Log(title = "图书人物信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookPersonalRef bookPersonalRef)
	{		
		// The bound record goes straight to the service, and its return value is turned into JSON
		// by toAjax.
		return toAjax(bookPersonalRefService.insertBookPersonalRef(bookPersonalRef));
	}

	/**
	 * 修改图书人物信息来源
	 */
	@RequiresPermissions("book:bookPersonalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Unlike the other book controllers, lookup here goes through selectBookPersonalRefByRid;
		// the result is put in the model as bookPersonalRef for the edit template.
		BookPersonalRef bookPersonalRef = bookPersonalRefService.selectBookPersonalRefByRid(rid);
		mmap.put("bookPersonalRef", bookPersonalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书人物信息来源
	 */
	@RequiresPermissions("book:bookPersonalRef:edit")
	@Log(title = "图书人物信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookPersonalRef bookPersonalRef)
	{		
		return toAjax(bookPersonalRefService.updateBookPersonalRef(bookPersonalRef));
	}
	
	/**
	 * 删除图书人物信息来源
	 */
	@RequiresPermissions("book:bookPersonalRef:remove")
	@Log(title = "图书人物信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids parameter is passed whole to deleteBookPersonalRefByRids, which works on rids.
		return toAjax(bookPersonalRefService.deleteBookPersonalRefByRids(ids));
	}
	
}
