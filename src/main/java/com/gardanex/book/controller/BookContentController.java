/*
 * Admin CRUD controller for book content records under /book/bookContent, plus one JSON query for
 * a source's content. Request fields bind into a BookContent that IBookContentService uses as a
 * filter or a record. Page handlers return templates under prefix, while the JSON handlers return
 * a paged EasyUI table, an Excel export, a content list, or a toAjax result. Only the content
 * query catches exceptions, logging them and answering with an error message.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookContent;
import com.gardanex.book.service.IBookContentService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 图书内容信息 信息操作处理
 * 
 * 
 */
@Controller
@RequestMapping("/book/bookContent")
public class BookContentController extends BaseController
{
    /**
     * Logger used only by the content query to record failures.
     */
    public static final Logger log = LoggerFactory.getLogger(BookContentController.class);

    /**
     * Template folder used for every page view of this controller.
     */
    private String prefix = "book/bookContent";
	
	@Autowired
	private IBookContentService bookContentService;
	
	@RequiresPermissions("book:bookContent:view")
	@GetMapping()
	public String bookContent()
	{
	    return prefix + "/bookContent";
	}
	
	/**
	 * 查询图书内容信息列表
	 */
	@RequiresPermissions("book:bookContent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(BookContent bookContent)
	{
		// Paging is started before the query so that only one page goes back to the table.
		easyUIStartPage();
		List<BookContent> list = bookContentService.selectBookContentList(bookContent);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出图书内容信息列表
	 */
	@RequiresPermissions("book:bookContent:export")
	@Log(title = "图书内容信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(BookContent bookContent)
	{
		// This makes no paging call, so all content rows matching the filter are written to the
		// sheet.
		List<BookContent> list = bookContentService.selectBookContentList(bookContent);
		ExcelUtil<BookContent> util = new ExcelUtil<BookContent>(BookContent.class);
		return util.exportExcel(list, "bookContent数据");
	}

    /**
     * 查询图书内容信息
     */
    @PostMapping("/selectBookContentBySourceIdAndIdentifier")
    @ResponseBody
    public AjaxResult selectBookContentBySourceIdAndIdentifier(String sourceId,String identifier)
    {
        try{
            // Builds a fresh filter instead of binding the request, so only the source id,
            // identifier and delete flag take part in the query.
            BookContent bookContent = new BookContent();
            bookContent.setBookSourceId(sourceId);
            bookContent.setIdentifier(identifier);
            // Only rows whose delFlag is "0" are returned, the same value that BookConstants uses
            // for not deleted.
            bookContent.setDelFlag("0");
            List<BookContent> list = bookContentService.selectBookContentList(bookContent);
            // No paging is started, so the whole matching list is returned in the success wrapper.
            return success(list);
        }catch (Exception e){
            // Any exception from the query is logged with its stack trace, and the caller gets
            // only a fixed error message.
            log.error("获取篇章内容信息失败！",e);
            return error("获取篇章内容信息失败！");
        }
    }
	
	/**
	 * 新增图书内容信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存图书内容信息
	 */
	@RequiresPermissions("book:bookContent:add")
	@Log(title = "图书内容信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(BookContent bookContent)
	{
		// The content is inserted as bound from the form; the response reflects the returned
		// count.
		return toAjax(bookContentService.insertBookContent(bookContent));
	}

	/**
	 * 修改图书内容信息
	 */
	@RequiresPermissions("book:bookContent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The record is stored as bookContent for the edit template; it is null if no record
		// matches the rid.
		BookContent bookContent = bookContentService.selectBookContentById(rid);
		mmap.put("bookContent", bookContent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存图书内容信息
	 */
	@RequiresPermissions("book:bookContent:edit")
	@Log(title = "图书内容信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(BookContent bookContent)
	{		
		// Passes the posted fields to the service unchanged.
		return toAjax(bookContentService.updateBookContent(bookContent));
	}
	
	/**
	 * 删除图书内容信息
	 */
	@RequiresPermissions("book:bookContent:remove")
	@Log(title = "图书内容信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// The ids parameter goes to deleteBookContentByIds as a single string.
		return toAjax(bookContentService.deleteBookContentByIds(ids));
	}
	
}
