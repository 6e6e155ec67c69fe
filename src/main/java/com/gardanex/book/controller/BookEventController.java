/*
 * Routes /book/bookEvent requests for BookEvent records to IBookEventService. View handlers return
 * template names under prefix, and the @ResponseBody handlers return paged grid data, an Excel
 * export result or an AjaxResult from toAjax. Shiro guards each handler but the add form with
 * book:bookEvent:<action>, and @Log records export, insert, update and delete under the title
 * 图书事件信息.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.service.IBookEventService;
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
 * 图书事件信息Controller
 */
@Controller
@RequestMapping("/book/bookEvent")
public class BookEventController extends BaseController
{
    /**
     * Joined with a suffix for every view name, e.g. book/bookEvent/add from add().
     */
    private String prefix = "book/bookEvent";
	
	@Autowired
	private IBookEventService bookEventService;
	
	@RequiresPermissions("book:bookEvent:view")
	@GetMapping()
	public String bookEvent()
	{
	    return prefix + "/bookEvent";
	}
	
	/**
	 * 查询图书事件信息列表
	 */
	@RequiresPermissions("book:bookEvent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookEvent bookEvent)
	{
		// Called first, ahead of selectBookEventList. The BookEvent argument carries the filter
		// values bound from the request.
		easyUIStartPage();
		List<BookEvent> list = bookEventService.selectBookEventList(bookEvent);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书事件信息列表
	 */
	@RequiresPermissions("book:bookEvent:export")
	@Log(title = "图书事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(BookEvent bookEvent)
    {
    	// Reuses the list query with the posted filter but skips easyUIStartPage, then exports the
    	// rows through an ExcelUtil built for BookEvent.
    	List<BookEvent> list = bookEventService.selectBookEventList(bookEvent);
        ExcelUtil<BookEvent> util = new ExcelUtil<BookEvent>(BookEvent.class);
        return util.exportExcel(list, "bookEvent数据");
    }
	
	/**
	 * 新增图书事件信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书事件信息
	 */
	@RequiresPermissions("book:bookEvent:add")
	@Log(title = "图书事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookEvent bookEvent)
	{		
		// The posted form is bound to a new BookEvent and inserted, and toAjax converts the
		// service's answer.
		return toAjax(bookEventService.insertBookEvent(bookEvent));
	}

	/**
	 * 修改图书事件信息
	 */
	@RequiresPermissions("book:bookEvent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// Loads by the rid path segment and stores the result in the model as bookEvent. A missing
		// record is stored as whatever the service returns for it.
		BookEvent bookEvent = bookEventService.selectBookEventById(rid);
		mmap.put("bookEvent", bookEvent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书事件信息
	 */
	@RequiresPermissions("book:bookEvent:edit")
	@Log(title = "图书事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookEvent bookEvent)
	{		
		return toAjax(bookEventService.updateBookEvent(bookEvent));
	}
	
	/**
	 * 删除图书事件信息
	 */
	@RequiresPermissions("book:bookEvent:remove")
	@Log(title = "图书事件信息", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// The raw ids string goes to deleteBookEventByIds without any parsing here.
		return toAjax(bookEventService.deleteBookEventByIds(ids));
	}
	
}
