/*
 * Drives the screens for person nationality records, including list, export, add, edit and remove.
 * Each handler marked with RequiresPermissions passes a Shiro check before running. View handlers
 * return templates built from the prefix, while ResponseBody handlers return JSON for EasyUI grids
 * or an AjaxResult. All persistence is delegated to IPersonalNationalityService, and this class
 * keeps no state beyond that service and the fixed prefix. The audit titles on the Log annotations
 * here read 人物国别信息.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalNationality;
import com.gardanex.knowledge.personal.service.IPersonalNationalityService;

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
 * 人物国籍信息
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personalNationality")
public class PersonalNationalityController extends BaseController {
   /**
    * Template directory for the views; it matches the class-level mapping minus the leading slash.
    */
   private String prefix = "knowledge/personal/personalNationality";

   @Autowired
   private IPersonalNationalityService personalNationalityService;

   @RequiresPermissions("personal:personalNationality:view")
   @GetMapping()
   public String personalNationality() {
      return prefix + "/personalNationality";
   }

   /**
    * 查询personalNationality列表
    */
   @RequiresPermissions("personal:personalNationality:list")
   @PostMapping("/list")
   @ResponseBody
   public EasyUITableDataInfo list(PersonalNationality personalNationality) {

      // The base controller's paging call comes first, then the service query with the bound
      // entity as filter, then wrapping into the EasyUI table.
      easyUIStartPage();
      List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityList(personalNationality);
      return getEasyUIDataTable(list);
   }

   /**
    * 导出personalNationality列表
    */
   @RequiresPermissions("personal:personalNationality:export")
   @Log(title = "人物国别信息", businessType = BusinessType.EXPORT)
   @PostMapping("/export")
   @ResponseBody
   public AjaxResult export(PersonalNationality personalNationality) {
      // Runs the same filtered query without any preceding easyUIStartPage call, then exports the
      // rows through ExcelUtil for PersonalNationality.
      List<PersonalNationality> list = personalNationalityService.selectPersonalNationalityList(personalNationality);
      ExcelUtil<PersonalNationality> util = new ExcelUtil<PersonalNationality>(PersonalNationality.class);
      return util.exportExcel(list, "personalNationality数据");
   }

   /**
    * 新增personalNationality
    */
   @GetMapping("/add")
   public String add() {
      return prefix + "/add";
   }

   /**
    * 新增保存personalNationality
    */
   @RequiresPermissions("personal:personalNationality:add")
   @Log(title = "人物国别信息", businessType = BusinessType.INSERT)
   @PostMapping("/add")
   @ResponseBody
   public AjaxResult addSave(PersonalNationality personalNationality) {
      // Form fields bind into a new entity, which is inserted by the service; toAjax builds the
      // reply from the value returned.
      return toAjax(personalNationalityService.insertPersonalNationality(personalNationality));
   }

   /**
    * 修改personalNationality
    */
   @RequiresPermissions("personal:personalNationality:edit")
   @GetMapping("/edit/{rid}")
   public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
      // Fetches by the rid path value and stores the result, null included, in the model as
      // personalNationality for the edit page.
      PersonalNationality personalNationality = personalNationalityService.selectPersonalNationalityById(rid);
      mmap.put("personalNationality", personalNationality);
      return prefix + "/edit";
   }

   /**
    * 修改保存personalNationality
    */
   @RequiresPermissions("personal:personalNationality:edit")
   @Log(title = "人物国别信息", businessType = BusinessType.UPDATE)
   @PostMapping("/edit")
   @ResponseBody
   public AjaxResult editSave(PersonalNationality personalNationality) {
      return toAjax(personalNationalityService.updatePersonalNationality(personalNationality));
   }

   /**
    * 删除personalNationality
    */
   @RequiresPermissions("personal:personalNationality:remove")
   @Log(title = "人物国别信息", businessType = BusinessType.DELETE)
   @PostMapping("/remove")
   @ResponseBody
   public AjaxResult remove(String ids) {
      // The raw ids string is passed on unsplit, and the service defines how it separates multiple
      // identifiers.
      return toAjax(personalNationalityService.deletePersonalNationalityByIds(ids));
   }

}
