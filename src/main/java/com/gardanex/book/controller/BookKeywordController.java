/*
 * Provides the /book/bookKeyword pages and endpoints for BookKeyword records, with each handler
 * forwarding to IBookKeywordService. GET handlers return view names under prefix, and edit first
 * loads one record into the model. POST handlers bind request parameters, call the service, and
 * reply with EasyUI table data or an AjaxResult. All handlers except the add form page check a
 * book:bookKeyword:<action> Shiro permission.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookKeyword;
import com.gardanex.book.service.IBookKeywordService;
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
 * 图书关键词Controller
 */
@Controller
@RequestMapping("/book/bookKeyword")
public class BookKeywordController extends BaseController
{
    /**
     * Combined with a suffix to form each view name, e.g. book/bookKeyword/bookKeyword for the
     * list page.
     */
    private String prefix = "book/bookKeyword";
	
	@Autowired
	private IBookKeywordService bookKeywordService;
	
	@RequiresPermissions("book:bookKeyword:view")
	@GetMapping()
	public String bookKeyword()
	{
	    return prefix + "/bookKeyword";
	}
	
	/**
	 * 查询图书关键词列表
	 */
	@RequiresPermissions("book:bookKeyword:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookKeyword bookKeyword)
	{
		// easyUIStartPage is called before selectBookKeywordList, and getEasyUIDataTable wraps the
		// returned list for the EasyUI grid.
		easyUIStartPage();
		List<BookKeyword> list = bookKeywordService.selectBookKeywordList(bookKeyword);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书关键词列表
	 */
	@RequiresPermissions("book:bookKeyword:export")
	@Log(title = "图书关键词", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookKeyword bookKeyword)
    {
    	// The export reuses the posted filter and list query without easyUIStartPage, and returns
    	// exportExcel's AjaxResult directly.
    	List<BookKeyword> list = bookKeywordService.selectBookKeywordList(bookKeyword);
        ExcelUtil<BookKeyword> util = new ExcelUtil<BookKeyword>(BookKeyword.class);
        return util.exportExcel(list, "bookKeyword数据");
    }
	
	/**
	 * 新增图书关键词
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书关键词
	 */
	@RequiresPermissions("book:bookKeyword:add")
	@Log(title = "图书关键词", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookKeyword bookKeyword)
	{		
		return toAjax(bookKeywordService.insertBookKeyword(bookKeyword));
	}

	/**
	 * 修改图书关键词
	 */
	@RequiresPermissions("book:bookKeyword:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// rid from the path is passed to selectBookKeywordById, and the result, null included, is
		// exposed to the view as bookKeyword.
		BookKeyword bookKeyword = bookKeywordService.selectBookKeywordById(rid);
		mmap.put("bookKeyword", bookKeyword);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书关键词
	 */
	@RequiresPermissions("book:bookKeyword:edit")
	@Log(title = "图书关键词", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookKeyword bookKeyword)
	{		
		// Updates from the form-bound BookKeyword under the same edit permission that guards the
		// edit page.
		return toAjax(bookKeywordService.updateBookKeyword(bookKeyword));
	}
	
	/**
	 * 删除图书关键词
	 */
	@RequiresPermissions("book:bookKeyword:remove")
	@Log(title = "图书关键词", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is passed as a single string to deleteBookKeywordByIds, and no splitting happens
		// here.
		return toAjax(bookKeywordService.deleteBookKeywordByIds(ids));
	}
	
}
