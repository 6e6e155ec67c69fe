/*
 * Handles the pages and AJAX endpoints for a person's native place records. Request paths,
 * permission strings and template paths all use the short form personalPlace, while the entity,
 * the service and the edit model attribute use the longer PersonalNativePlace names. Annotated
 * handlers first pass a Shiro permission check. View handlers then return templates under the
 * prefix, and ResponseBody handlers return EasyUI table data or an AjaxResult. All persistence
 * goes through IPersonalNativePlaceService.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalNativePlace;
import com.gardanex.knowledge.personal.service.IPersonalNativePlaceService;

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
 * 人物籍贯信息
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personalPlace")
public class PersonalNativePlaceController extends BaseController {
   /**
    * Folder of the returned templates, matching the class-level mapping without its leading slash.
    */
   private String prefix = "knowledge/personal/personalPlace";

   @Autowired
   private IPersonalNativePlaceService personalNativePlaceService;

   @RequiresPermissions("personal:personalPlace:view")
   @GetMapping()
   public String personalPlace() {
      return prefix + "/personalPlace";
   }

   /**
    * 查询personalPlace列表
    */
   @RequiresPermissions("personal:personalPlace:list")
   @PostMapping("/list")
   @ResponseBody
   public EasyUITableDataInfo list(PersonalNativePlace personalNativePlace) {

      // Paging is started before the query runs. The bound entity filters the service query, and
      // the list becomes the EasyUI table result.
      easyUIStartPage();
      List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceList(personalNativePlace);
      return getEasyUIDataTable(list);
   }

   /**
    * 导出personalPlace列表
    */
   @RequiresPermissions("personal:personalPlace:export")
   @Log(title = "人物籍贯信息", businessType = BusinessType.EXPORT)
   @PostMapping("/export")
   @ResponseBody
   public AjaxResult export(PersonalNativePlace personalNativePlace) {
      // The filtered query runs here without the paging call that list makes first, and the export
      // is titled with the personalPlace form of the name.
      List<PersonalNativePlace> list = personalNativePlaceService.selectPersonalNativePlaceList(personalNativePlace);
      ExcelUtil<PersonalNativePlace> util = new ExcelUtil<PersonalNativePlace>(PersonalNativePlace.class);
      return util.exportExcel(list, "personalPlace数据");
   }

   /**
    * 新增personalPlace
    */
   @GetMapping("/add")
   public String add() {
      return prefix + "/add";
   }

   /**
    * 新增保存personalPlace
    */
   @RequiresPermissions("personal:personalPlace:add")
   @Log(title = "人物籍贯信息", businessType = BusinessType.INSERT)
   @PostMapping("/add")
   @ResponseBody
   public AjaxResult addSave(PersonalNativePlace personalNativePlace) {
      // The posted form is bound into a PersonalNativePlace and saved, and toAjax turns the
      // service's return value into the response.
      return toAjax(personalNativePlaceService.insertPersonalNativePlace(personalNativePlace));
   }

   /**
    * 修改personalPlace
    */
   @RequiresPermissions("personal:personalPlace:edit")
   @GetMapping("/edit/{rid}")
   public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
      // Looks up by the rid path value and passes the result to the edit view.
      PersonalNativePlace personalNativePlace = personalNativePlaceService.selectPersonalNativePlaceById(rid);
      // The model key is personalNativePlace, not personalPlace, so the edit template must read
      // that longer name; a null result is stored as is.
      mmap.put("personalNativePlace", personalNativePlace);
      return prefix + "/edit";
   }

   /**
    * 修改保存personalPlace
    */
   @RequiresPermissions("personal:personalPlace:edit")
   @Log(title = "人物籍贯信息", businessType = BusinessType.UPDATE)
   @PostMapping("/edit")
   @ResponseBody
   public AjaxResult editSave(PersonalNativePlace personalNativePlace) {
      return toAjax(personalNativePlaceService.updatePersonalNativePlace(personalNativePlace));
   }

   /**
    * 删除personalPlace
    */
   @RequiresPermissions("personal:personalPlace:remove")
   @Log(title = "人物籍贯信息", businessType = BusinessType.DELETE)
   @PostMapping("/remove")
   @ResponseBody
   public AjaxResult remove(String ids) {
      // ids is one raw request string handed unsplit to the service, which decides how it is
      // separated.
      return toAjax(personalNativePlaceService.deletePersonalNativePlaceByIds(ids));
   }

}
