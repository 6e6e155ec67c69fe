/*
 * Serves the pages and AJAX endpoints for listing, exporting, adding, editing and removing person
 * kinship records, with a Shiro permission check on each annotated handler. The GET handlers
 * return view names built from the prefix field. The POST handlers marked ResponseBody return
 * data: a paged EasyUI table, an Excel export result, or an AjaxResult built from a service call.
 * All data work goes through IPersonalKinshipService, and the only state held is the fixed prefix
 * and the injected service.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;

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
 * 人物亲属信息
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personalKinship")
public class PersonalKinshipController extends BaseController {

   /**
    * Template directory for every view name returned here; it matches the request mapping without
    * its leading slash.
    */
   private String prefix = "knowledge/personal/personalKinship";

   @Autowired
   private IPersonalKinshipService personalKinshipService;

   @RequiresPermissions("personal:personalKinship:view")
   @GetMapping
   public String personalKinship() {
      return prefix + "/personalKinship";
   }

   /**
    * 查询personalKinship列表
    */
   @RequiresPermissions("personal:personalKinship:list")
   @PostMapping("/list")
   @ResponseBody
   public EasyUITableDataInfo list(PersonalKinship personalKinship) {

      // Paging is started through the base controller before the service query runs, and
      // getEasyUIDataTable then wraps the returned list. The entity parameter, bound by Spring
      // from the form fields, serves as the search filter.
      easyUIStartPage();
      List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipList(personalKinship);
      return getEasyUIDataTable(list);
   }

   /**
    * 导出personalKinship列表
    */
   @RequiresPermissions("personal:personalKinship:export")
   @Log(title = "人物亲属信息", businessType = BusinessType.EXPORT)
   @PostMapping("/export")
   @ResponseBody
   public AjaxResult export(PersonalKinship personalKinship) {
      // Unlike list, this makes no easyUIStartPage call first, so the same filtered query runs
      // without that paging step before the rows go to ExcelUtil.
      List<PersonalKinship> list = personalKinshipService.selectPersonalKinshipList(personalKinship);
      ExcelUtil<PersonalKinship> util = new ExcelUtil<PersonalKinship>(PersonalKinship.class);
      return util.exportExcel(list, "personalKinship数据");
   }

   /**
    * 新增personalKinship
    */
   @GetMapping("/add")
   public String add() {
      return prefix + "/add";
   }

   /**
    * 新增保存personalKinship
    */
   @RequiresPermissions("personal:personalKinship:add")
   @Log(title = "人物亲属信息", businessType = BusinessType.INSERT)
   @PostMapping("/add")
   @ResponseBody
   public AjaxResult addSave(PersonalKinship personalKinship) {
      // The bound entity is handed to the service as is, and its return value goes to toAjax to
      // build the response.
      return toAjax(personalKinshipService.insertPersonalKinship(personalKinship));
   }

   /**
    * 修改personalKinship
    */
   @RequiresPermissions("personal:personalKinship:edit")
   @GetMapping("/edit/{rid}")
   public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
      // The rid from the path goes straight to the service, and whatever comes back, null
      // included, is stored in the model as personalKinship for the edit template.
      PersonalKinship personalKinship = personalKinshipService.selectPersonalKinshipById(rid);
      mmap.put("personalKinship", personalKinship);
      return prefix + "/edit";
   }

   /**
    * 修改保存personalKinship
    */
   @RequiresPermissions("personal:personalKinship:edit")
   @Log(title = "人物亲属信息", businessType = BusinessType.UPDATE)
   @PostMapping("/edit")
   @ResponseBody
   public AjaxResult editSave(PersonalKinship personalKinship) {
      return toAjax(personalKinshipService.updatePersonalKinship(personalKinship));
   }

   /**
    * 删除personalKinship
    */
   @RequiresPermissions("personal:personalKinship:remove")
   @Log(title = "人物亲属信息", businessType = BusinessType.DELETE)
   @PostMapping("/remove")
   @ResponseBody
   public AjaxResult remove(String ids) {
      // ids arrives as one raw request string and is passed to the service unsplit, so the service
      // decides how the identifiers are separated.
      return toAjax(personalKinshipService.deletePersonalKinshipByIds(ids));
   }

}
