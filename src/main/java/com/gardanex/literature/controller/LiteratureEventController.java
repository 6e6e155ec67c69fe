/*
 * Exposes the list, export, add, edit and remove handlers for literature event records, passing
 * bound request objects to ILiteratureEventService. Page handlers return templates under prefix,
 * and data handlers return EasyUI table data, an Excel export or an AjaxResult produced by toAjax.
 * Write operations are guarded by literature:literatureEvent permissions and recorded through
 * @Log.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.service.ILiteratureEventService;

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
 * 古籍事件信息Controller
 */
@Controller
@RequestMapping("/literature/literatureEvent")
public class LiteratureEventController extends BaseController{

	/**
	 * Template path base; edit returns "literature/literatureEvent/edit".
	 */
	private String prefix = "literature/literatureEvent";
	
	@Autowired
	private ILiteratureEventService literatureEventService;
	
	@RequiresPermissions("literature:literatureEvent:view")
	@GetMapping()
	public String literatureEvent() {
		return prefix + "/literatureEvent";
	}
	
	/**
	 * 查询古籍事件信息列表
	 */
	@RequiresPermissions("literature:literatureEvent:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(LiteratureEvent literatureEvent)
	{
	    // Called before the query so that paging from the request applies to it.
	    easyUIStartPage();
	    // The fields bound from the request act as filters on the event list.
	    List<LiteratureEvent> list = literatureEventService.selectLiteratureEventList(literatureEvent);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 导出古籍事件信息列表
	 */
	@RequiresPermissions("literature:literatureEvent:export")
	@Log(title = "古籍事件信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(LiteratureEvent literatureEvent)
	{
    	// Export reuses the list filters without paging.
    	List<LiteratureEvent> list = literatureEventService.selectLiteratureEventList(literatureEvent);
        // The Excel columns come from the LiteratureEvent class.
        ExcelUtil<LiteratureEvent> util = new ExcelUtil<LiteratureEvent>(LiteratureEvent.class);
        return util.exportExcel(list, "literatureEvent数据");
    }
	
	/**
	 * 新增古籍事件信息
	 */
	@GetMapping("/add")
	public String add() {
	    // Blank add form with no model data.
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存古籍事件信息
	 */
	
	@RequiresPermissions("literature:literatureEvent:add")
	@Log(title = "古籍事件信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(LiteratureEvent literatureEvent)
	{
		// toAjax converts the insert result into the AjaxResult returned to the form.
		return toAjax(literatureEventService.insertLiteratureEvent(literatureEvent));
	}

	/**
	 * 修改古籍事件信息
	 */
	@RequiresPermissions("literature:literatureEvent:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The event found by rid is given to the edit template as "literatureEvent".
		LiteratureEvent literatureEvent = literatureEventService.selectLiteratureEventById(rid);
		mmap.put("literatureEvent", literatureEvent);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存古籍事件信息
	 */
	
	@RequiresPermissions("literature:literatureEvent:edit")
	@Log(title = "古籍事件信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(LiteratureEvent literatureEvent)
	{
		// The bound object supplies the rid and the new values for the update.
		return toAjax(literatureEventService.updateLiteratureEvent(literatureEvent));
	}
	
	/**
	 * 删除古籍事件信息
	 */
	
	@RequiresPermissions("literature:literatureEvent:remove")
	@Log(title = "古籍事件信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		// ids is handed unparsed to the service, which performs the batch delete.
		return toAjax(literatureEventService.deleteLiteratureEventByIds(ids));
	}
}
