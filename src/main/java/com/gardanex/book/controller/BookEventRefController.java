/*
 * Serves /book/bookEventRef, the pages and AJAX calls for BookEventRef records, and each handler
 * is a single pass-through to IBookEventRefService. Lookups and deletes here use
 * selectBookEventRefByRid and deleteBookEventRefByRids rather than id-named methods. Page handlers
 * return view names under prefix, and data handlers return EasyUI table data or an AjaxResult.
 * Each handler except the add form page is guarded by a book:bookEventRef:<action> permission.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookEventRef;
import com.gardanex.book.service.IBookEventRefService;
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
 * 图书事件信息来源Controller
 */
@Controller
@RequestMapping("/book/bookEventRef")
public class BookEventRefController extends BaseController
{
    /**
     * View names are prefix plus a suffix, e.g. book/bookEventRef/bookEventRef for the main page.
     */
    private String prefix = "book/bookEventRef";
	
	@Autowired
	private IBookEventRefService bookEventRefService;
	
	@RequiresPermissions("book:bookEventRef:view")
	@GetMapping()
	public String bookEventRef()
	{
	    return prefix + "/bookEventRef";
	}
	
	/**
	 * 查询图书事件信息来源列表
	 */
	@RequiresPermissions("book:bookEventRef:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookEventRef bookEventRef)
	{
		// easyUIStartPage precedes the query. The filter object is bound from request parameters,
		// and the resulting list is wrapped for the EasyUI grid.
		easyUIStartPage();
		List<BookEventRef> list = bookEventRefService.selectBookEventRefList(bookEventRef);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书事件信息来源列表
	 */
	@RequiresPermissions("book:bookEventRef:export")
	@Log(title = "图书事件信息来源", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookEventRef bookEventRef)
    {
    	// The list query runs again with the posted filter but without easyUIStartPage, and
    	// exportExcel receives the rows with the name "bookEventRef数据".
    	List<BookEventRef> list = bookEventRefService.selectBookEventRefList(bookEventRef);
        ExcelUtil<BookEventRef> util = new ExcelUtil<BookEventRef>(BookEventRef.class);
        return util.exportExcel(list, "bookEventRef数据");
    }
	
	/**
	 * 新增图书事件信息来源
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书事件信息来源
	 */
	@RequiresPermissions("book:bookEventRef:add")
	@Log(title = "图书事件信息来源", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookEventRef bookEventRef)
	{		
		return toAjax(bookEventRefService.insertBookEventRef(bookEventRef));
	}

	/**
	 * 修改图书事件信息来源
	 */
	@RequiresPermissions("book:bookEventRef:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment feeds selectBookEventRefByRid, and the result, even null, is
		// exposed to the edit view as bookEventRef.
		BookEventRef bookEventRef = bookEventRefService.selectBookEventRefByRid(rid);
		mmap.put("bookEventRef", bookEventRef);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书事件信息来源
	 */
	@RequiresPermissions("book:bookEventRef:edit")
	@Log(title = "图书事件信息来源", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookEventRef bookEventRef)
	{		
		return toAjax(bookEventRefService.updateBookEventRef(bookEventRef));
	}
	
	/**
	 * 删除图书事件信息来源
	 */
	@RequiresPermissions("book:bookEventRef:remove")
	@Log(title = "图书事件信息来源", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is forwarded unchanged to deleteBookEventRefByRids, and toAjax wraps the result.
		return toAjax(bookEventRefService.deleteBookEventRefByRids(ids));
	}
	
}
