/*
 * Handles /book/bookGeographical, serving a main page and add/edit forms rendered from templates
 * under prefix. It also offers JSON endpoints that query, export, insert, update and delete
 * BookGeographical records through IBookGeographicalService. Each request binds its parameters
 * into a BookGeographical or a plain string and passes it straight to the service with no checks
 * here. Shiro permissions book:bookGeographical:<action> guard every handler except the add form
 * page, and @Log marks the four changing or exporting actions.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.service.IBookGeographicalService;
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
 * 图书地理名称Controller
 */
@Controller
@RequestMapping("/book/bookGeographical")
public class BookGeographicalController extends BaseController
{
    /**
     * Prepended to each view name, so edit returns book/bookGeographical/edit.
     */
    private String prefix = "book/bookGeographical";
	
	@Autowired
	private IBookGeographicalService bookGeographicalService;
	
	@RequiresPermissions("book:bookGeographical:view")
	@GetMapping()
	public String bookGeographical()
	{
	    return prefix + "/bookGeographical";
	}
	
	/**
	 * 查询图书地理名称列表
	 */
	@RequiresPermissions("book:bookGeographical:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookGeographical bookGeographical)
	{
		// easyUIStartPage is invoked before selectBookGeographicalList, and getEasyUIDataTable
		// turns that list into the grid response.
		easyUIStartPage();
		List<BookGeographical> list = bookGeographicalService.selectBookGeographicalList(bookGeographical);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书地理名称列表
	 */
	@RequiresPermissions("book:bookGeographical:export")
	@Log(title = "图书地理名称", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookGeographical bookGeographical)
    {
    	// Runs the same service query as list, but without easyUIStartPage, and passes the result
    	// to an ExcelUtil built for BookGeographical.
    	List<BookGeographical> list = bookGeographicalService.selectBookGeographicalList(bookGeographical);
        ExcelUtil<BookGeographical> util = new ExcelUtil<BookGeographical>(BookGeographical.class);
        return util.exportExcel(list, "bookGeographical数据");
    }
	
	/**
	 * 新增图书地理名称
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书地理名称
	 */
	@RequiresPermissions("book:bookGeographical:add")
	@Log(title = "图书地理名称", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookGeographical bookGeographical)
	{		
		// Form fields bind to a BookGeographical that is inserted as is, and toAjax builds the
		// reply from the service result.
		return toAjax(bookGeographicalService.insertBookGeographical(bookGeographical));
	}

	/**
	 * 修改图书地理名称
	 */
	@RequiresPermissions("book:bookGeographical:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The service method is named ById but receives the rid path segment. Whatever it returns,
		// null included, is put in the model.
		BookGeographical bookGeographical = bookGeographicalService.selectBookGeographicalById(rid);
		mmap.put("bookGeographical", bookGeographical);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书地理名称
	 */
	@RequiresPermissions("book:bookGeographical:edit")
	@Log(title = "图书地理名称", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookGeographical bookGeographical)
	{		
		return toAjax(bookGeographicalService.updateBookGeographical(bookGeographical));
	}
	
	/**
	 * 删除图书地理名称
	 */
	@RequiresPermissions("book:bookGeographical:remove")
	@Log(title = "图书地理名称", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The ids string is not split here; deleteBookGeographicalByIds gets it whole.
		return toAjax(bookGeographicalService.deleteBookGeographicalByIds(ids));
	}
	
}
