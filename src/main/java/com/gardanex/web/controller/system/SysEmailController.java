/*
 * Admin pages and JSON endpoints for email configuration records: a paged list, Excel export, add,
 * edit and delete. Each is guarded by a system:email permission except the add-form page. The save
 * handlers stamp the current login name as creator or updater before delegating to
 * ISysEmailService, and toAjax wraps their results into an AjaxResult.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.domain.SysEmail;
import com.gardanex.system.service.ISysEmailService;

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
 * 邮件配置 控制层
 * 
 */
@Controller
@RequestMapping("/system/email")
public class SysEmailController extends BaseController {
	private String prefix = "system/email";

	@Autowired
	private ISysEmailService sysEmailService;

	@RequiresPermissions("system:email:view")
	@GetMapping()
	public String email() {
		return prefix + "/email";
	}

	/**
	 * 查询邮件配置列表
	 */
	@RequiresPermissions("system:email:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(SysEmail sysEmail) {
		// Paging is started right before the list query.
		easyUIStartPage();
		List<SysEmail> list = sysEmailService.selectSysEmailList(sysEmail);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出邮件配置列表
	 */
	@RequiresPermissions("system:email:export")
	@Log(title = "邮件配置", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(SysEmail sysEmail) {
		// Export uses the same filter but no paging.
		List<SysEmail> list = sysEmailService.selectSysEmailList(sysEmail);
		ExcelUtil<SysEmail> util = new ExcelUtil<SysEmail>(SysEmail.class);
		return util.exportExcel(list, "email数据");
	}

	/**
	 * 新增邮件配置
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存邮件配置
	 */
	@RequiresPermissions("system:email:add")
	@Log(title = "邮件配置", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(SysEmail sysEmail) {
		// The creator comes from the session login, not from the form.
		sysEmail.setCreateBy(getLoginName());
		return toAjax(sysEmailService.insertSysEmail(sysEmail));
	}

	/**
	 * 修改邮件配置
	 */
	@RequiresPermissions("system:email:edit")
	@GetMapping("/edit/{emailId}")
	public String edit(@PathVariable("emailId") Long emailId, ModelMap mmap) {
		// Loads the record under the model key email for the edit view.
		mmap.put("email", sysEmailService.selectSysEmailById(emailId));
		return prefix + "/edit";
	}

	/**
	 * 修改保存邮件配置
	 */
	@RequiresPermissions("system:email:edit")
	@Log(title = "邮件配置", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(SysEmail sysEmail) {
		// The updater is stamped from the login name in the same way.
		sysEmail.setUpdateBy(getLoginName());
		return toAjax(sysEmailService.updateSysEmail(sysEmail));
	}

	/**
	 * 删除邮件配置
	 */
	@RequiresPermissions("system:email:remove")
	@Log(title = "邮件配置", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// Here the service builds the AjaxResult itself, unlike add and edit, which go through
		// toAjax.
		return sysEmailService.deleteSysEmailByIds(ids);
	}
}
