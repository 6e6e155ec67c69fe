/*
 * Exposes /book/bookGeographicalRef pages and AJAX endpoints for BookGeographicalRef records,
 * delegating every operation to IBookGeographicalRefService. Single-record lookup and deletion go
 * through the rid-named service methods selectBookGeographicalRefByRid and
 * deleteBookGeographicalRefByRids. Page handlers return template names assembled from prefix, and
 * data handlers return EasyUI grid data or an AjaxResult. Each handler except the add form page
 * requires a book:bookGeographicalRef:<action> Shiro permission, and export, insert, update and
 * delete also carry @Log.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookGeographicalRef;
import com.gardanex.book.service.IBookGeographicalRefService;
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
 * 图书地名信息来源Controller
 */
@Controller
@RequestMapping("/book/bookGeographicalRef")
public class BookGeographicalRefController extends BaseController
{
    /**
     * Base path of the templates returned here, e.g. book/bookGeographicalRef/add.
     */
    private String prefix = "book/bookGeographicalRef";
	
	@Autowired
	private IBookGeographicalRefService bookGeographicalRefService;
	
	@RequiresPermissions("book:bookGeographicalRef:view")
	@GetMapping()
	public String bookGeographicalRef()
	{
	    return prefix + "/bookGeographicalRef";
	}
	
	/**
	 * 查询图书地名信息来源列表
	 */
	@RequiresPermissions("book:bookGeographicalRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookGeographicalRef bookGeographicalRef)
	{
		// Filter values arrive through Spring binding of request parameters. easyUIStartPage is
		// called ahead of the query, and getEasyUIDataTable then wraps the list it returns.
		easyUIStartPage();
		List<BookGeographicalRef> list = bookGeographicalRefService.selectBookGeographicalRefList(bookGeographicalRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书地名信息来源列表
	 */
	@RequiresPermissions("book:bookGeographicalRef:export")
	@Log(title = "图书地名信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookGeographicalRef bookGeographicalRef)
    {
    	// Export repeats the list query with the same filter but without easyUIStartPage, then
    	// hands the rows and "bookGeographicalRef数据" to exportExcel.
    	List<BookGeographicalRef> list = bookGeographicalRefService.selectBookGeographicalRefList(bookGeographicalRef);
        ExcelUtil<BookGeographicalRef> util = new ExcelUtil<BookGeographicalRef>(BookGeographicalRef.class);
        return util.exportExcel(list, "bookGeographicalRef数据");
    }
	
	/**
	 * 新增图书地名信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书地名信息来源
	 */
	@RequiresPermissions("book:bookGeographicalRef:add")
	@Log(title = "图书地名信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookGeographicalRef bookGeographicalRef)
	{		
		// Inserts the form-bound object unchanged and maps the service result to an AjaxResult via
		// toAjax.
		return toAjax(bookGeographicalRefService.insertBookGeographicalRef(bookGeographicalRef));
	}

	/**
	 * 修改图书地名信息来源
	 */
	@RequiresPermissions("book:bookGeographicalRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record looked up by rid is placed in the model under bookGeographicalRef before the
		// edit view renders, even when the service returns null.
		BookGeographicalRef bookGeographicalRef = bookGeographicalRefService.selectBookGeographicalRefByRid(rid);
		mmap.put("bookGeographicalRef", bookGeographicalRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书地名信息来源
	 */
	@RequiresPermissions("book:bookGeographicalRef:edit")
	@Log(title = "图书地名信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookGeographicalRef bookGeographicalRef)
	{		
		return toAjax(bookGeographicalRefService.updateBookGeographicalRef(bookGeographicalRef));
	}
	
	/**
	 * 删除图书地名信息来源
	 */
	@RequiresPermissions("book:bookGeographicalRef:remove")
	@Log(title = "图书地名信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids string reaches deleteBookGeographicalRefByRids exactly as received, and the
		// reply is built by toAjax as in the other changing handlers.
		return toAjax(bookGeographicalRefService.deleteBookGeographicalRefByRids(ids));
	}
	
}
