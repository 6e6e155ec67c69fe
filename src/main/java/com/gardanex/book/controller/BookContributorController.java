/*
 * Maps /book/bookContributor to pages and AJAX endpoints that list, export, add, edit and delete
 * BookContributor records, passing each call straight to IBookContributorService. Page handlers
 * return view names built from prefix, while @ResponseBody handlers return an EasyUI table or an
 * AjaxResult. Every handler except the add form page needs a Shiro permission of the form
 * book:bookContributor:<action>, and export, insert, update and delete are also tagged with @Log.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookContributor;
import com.gardanex.book.service.IBookContributorService;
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
 * 图书责任者Controller
 */
@Controller
@RequestMapping("/book/bookContributor")
public class BookContributorController extends BaseController
{
    /**
     * Root of each view name returned here: prefix + "/edit" yields book/bookContributor/edit for
     * the view resolver.
     */
    private String prefix = "book/bookContributor";
	
	@Autowired
	private IBookContributorService bookContributorService;
	
	@RequiresPermissions("book:bookContributor:view")
	@GetMapping()
	public String bookContributor()
	{
	    return prefix + "/bookContributor";
	}
	
	/**
	 * 查询图书责任者列表
	 */
	@RequiresPermissions("book:bookContributor:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookContributor bookContributor)
	{
		// Filter fields are bound from request parameters. easyUIStartPage runs before the query,
		// and getEasyUIDataTable wraps the returned list for the EasyUI grid.
		easyUIStartPage();
		List<BookContributor> list = bookContributorService.selectBookContributorList(bookContributor);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书责任者列表
	 */
	@RequiresPermissions("book:bookContributor:export")
	@Log(title = "图书责任者", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookContributor bookContributor)
    {
    	// Runs the same filtered query as list but without easyUIStartPage. The list and the name
    	// "bookContributor数据" go to exportExcel, and its AjaxResult is returned as is.
    	List<BookContributor> list = bookContributorService.selectBookContributorList(bookContributor);
        ExcelUtil<BookContributor> util = new ExcelUtil<BookContributor>(BookContributor.class);
        return util.exportExcel(list, "bookContributor数据");
    }
	
	/**
	 * 新增图书责任者
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书责任者
	 */
	@RequiresPermissions("book:bookContributor:add")
	@Log(title = "图书责任者", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookContributor bookContributor)
	{		
		return toAjax(bookContributorService.insertBookContributor(bookContributor));
	}

	/**
	 * 修改图书责任者
	 */
	@RequiresPermissions("book:bookContributor:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid from the URL goes to selectBookContributorById, and whatever comes back, null
		// included, is put into the model for the edit view.
		BookContributor bookContributor = bookContributorService.selectBookContributorById(rid);
		mmap.put("bookContributor", bookContributor);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书责任者
	 */
	@RequiresPermissions("book:bookContributor:edit")
	@Log(title = "图书责任者", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookContributor bookContributor)
	{		
		return toAjax(bookContributorService.updateBookContributor(bookContributor));
	}
	
	/**
	 * 删除图书责任者
	 */
	@RequiresPermissions("book:bookContributor:remove")
	@Log(title = "图书责任者", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is one request string handed unparsed to deleteBookContributorByIds, and toAjax
		// turns the service result into the reply.
		return toAjax(bookContributorService.deleteBookContributorByIds(ids));
	}
	
}
