/*
 * Spring MVC controller for newspaper records. GET handlers resolve templates under prefix, and
 * POST handlers answer with JSON from INewspaperService calls through BaseController helpers.
 * Shiro permission annotations guard the handlers that carry them, and the write and export
 * handlers are logged through @Log.
 */
package com.gardanex.newspaper.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.Newspaper;
import com.gardanex.newspaper.service.INewspaperService;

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
 * 报纸信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaper")
public class NewspaperController extends BaseController {
	/**
	 * This is the template folder shared by the list, add and edit views.
	 */
	private String prefix = "newspaper/newspaper";

	@Autowired
	private INewspaperService newspaperService;

	@RequiresPermissions("newspaper:newspaper:view")
	@GetMapping()
	public String newspaper() {
		return prefix + "/newspaper";
	}

	/**
	 * 查询报纸信息列表
	 */
	@RequiresPermissions("newspaper:newspaper:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(Newspaper newspaper) {
		// The paging setup precedes the query so that the query is paged, and the result is then
		// wrapped for the EasyUI grid.
		easyUIStartPage();
		List<Newspaper> list = newspaperService.selectNewspaperList(newspaper);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸信息列表
	 */
	@RequiresPermissions("newspaper:newspaper:export")
	@Log(title = "报纸信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(Newspaper newspaper) {
		// This applies the same filter as list without paging, so the whole match set is exported
		// through ExcelUtil.
		List<Newspaper> list = newspaperService.selectNewspaperList(newspaper);
		ExcelUtil<Newspaper> util = new ExcelUtil<Newspaper>(Newspaper.class);
		return util.exportExcel(list, "newspaper数据");
	}

	/**
	 * 新增报纸信息
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存报纸信息
	 */
	@RequiresPermissions("newspaper:newspaper:add")
	@Log(title = "报纸信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(Newspaper newspaper) {
		// toAjax maps the service's insert result onto a JSON success or error reply.
		return toAjax(newspaperService.insertNewspaper(newspaper));
	}

	/**
	 * 修改报纸信息
	 */
	@RequiresPermissions("newspaper:newspaper:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
		// The model key "newspaper" is what the edit template reads the record from.
		Newspaper newspaper = newspaperService.selectNewspaperById(rid);
		mmap.put("newspaper", newspaper);
		return prefix + "/edit";
	}

	/**
	 * 修改保存报纸信息
	 */
	@RequiresPermissions("newspaper:newspaper:edit")
	@Log(title = "报纸信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(Newspaper newspaper) {
		return toAjax(newspaperService.updateNewspaper(newspaper));
	}

	/**
	 * 删除报纸信息
	 */
	@RequiresPermissions("newspaper:newspaper:remove")
	@Log(title = "报纸信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// ids is forwarded as it is, and the service decides how it is split.
		return toAjax(newspaperService.deleteNewspaperByIds(ids));
	}
	
}
