/*
 * Serves the page, grid data, spreadsheet export and create, edit and delete actions for newspaper
 * note records under /newspaper/newspaperNotes. Each handler forwards its bound NewspaperNotes
 * object or id to INewspaperNotesService. It then either returns a view name under prefix or wraps
 * the service result for the client. Unlike the layout list, the grid query here neither trims
 * input nor sets a delFlag.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperNotes;
import com.gardanex.newspaper.service.INewspaperNotesService;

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
 * 报纸附注 信息操作处理
 */
@Controller
@RequestMapping("/newspaper/newspaperNotes")
public class NewspaperNotesController extends BaseController
{
    /**
     * Folder of the view templates; each page handler returns this plus a view name, e.g. prefix +
     * "/add".
     */
    private String prefix = "newspaper/newspaperNotes";
	
	@Autowired
	private INewspaperNotesService newspaperNotesService;
	
	/**
	 * Renders the notes page itself; its grid then loads rows by posting to /list.
	 */
	@RequiresPermissions("newspaper:newspaperNotes:view")
	@GetMapping()
	public String newspaperNotes()
	{
	    return prefix + "/newspaperNotes";
	}
	
	/**
	 * 查询报纸附注 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperNotes:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperNotes newspaperNotes)
	{
		// Paging is started right before the query, and getEasyUIDataTable wraps the resulting
		// list as the grid reply.
		easyUIStartPage();
		List<NewspaperNotes> list = newspaperNotesService.selectNewspaperNotesList(newspaperNotes);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出报纸附注 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperNotes:export")
	@Log(title = "报纸附注", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperNotes newspaperNotes)
    {
    	// Runs the same filter query as list without starting paging, then writes the rows to a
    	// spreadsheet laid out from the NewspaperNotes class.
    	List<NewspaperNotes> list = newspaperNotesService.selectNewspaperNotesList(newspaperNotes);
        ExcelUtil<NewspaperNotes> util = new ExcelUtil<NewspaperNotes>(NewspaperNotes.class);
        return util.exportExcel(list, "newspaperNotes数据");
    }
	
	/**
	 * 新增报纸附注 信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // GET on /add renders the empty form, while POST on the same path goes to addSave.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存报纸附注 信息
	 */
	@RequiresPermissions("newspaper:newspaperNotes:add")
	@Log(title = "报纸附注", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperNotes newspaperNotes)
	{		
		// The bound form object is inserted by the service, and toAjax builds the reply from the
		// returned value.
		return toAjax(newspaperNotesService.insertNewspaperNotes(newspaperNotes));
	}

	/**
	 * 修改报纸附注 信息
	 */
	@RequiresPermissions("newspaper:newspaperNotes:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
		// Loads the note with primary id rid and exposes it under the key newspaperNotes for the
		// edit view.
		NewspaperNotes newspaperNotes = newspaperNotesService.selectNewspaperNotesById(rid);
		mmap.put("newspaperNotes", newspaperNotes);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存报纸附注 信息
	 */
	@RequiresPermissions("newspaper:newspaperNotes:edit")
	@Log(title = "报纸附注", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperNotes newspaperNotes)
	{		
		// The bound object, including its id, goes straight to the service update.
		return toAjax(newspaperNotesService.updateNewspaperNotes(newspaperNotes));
	}
	
	/**
	 * 删除报纸附注 信息
	 */
	@RequiresPermissions("newspaper:newspaperNotes:remove")
	@Log(title = "报纸附注", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
    {
		// ids is forwarded exactly as received; splitting it into single ids is left to the
		// service.
		return toAjax(newspaperNotesService.deleteNewspaperNotesByIds(ids));
    }
	
}
