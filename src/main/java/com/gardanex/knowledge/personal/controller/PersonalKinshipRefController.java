/*
 * Backs the management screens for kinship source records, meaning the sources behind a person's
 * kinship entries. Each handler checks its Shiro permission where annotated, then either returns a
 * template name under the prefix or, for ResponseBody handlers, returns JSON. That JSON is a paged
 * EasyUI table, an Excel export result, or an AjaxResult. Every read and write is delegated to
 * IPersonalKinshipRefService, whose lookup and delete methods work by rid. This controller's URLs
 * sit under /personal rather than under /knowledge.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalKinshipRef;
import com.gardanex.knowledge.personal.service.IPersonalKinshipRefService;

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
 * 人物亲属信息来源
 * 
 */
@Controller
@RequestMapping("/personal/personalKinshipRef")
public class PersonalKinshipRefController extends BaseController {

    /**
     * Template folder for the returned views; it equals the class-level request mapping minus the
     * leading slash.
     */
    private String prefix = "personal/personalKinshipRef";

    @Autowired
    private IPersonalKinshipRefService personalKinshipRefService;

    @RequiresPermissions("personal:personalKinshipRef:view")
    @GetMapping
    public String personalKinshipRef() {
        // Landing page only; the table rows are fetched afterwards through the list endpoint.
        return prefix + "/personalKinshipRef";
    }

    /**
     * 查询personalKinshipRef列表
     */
    @RequiresPermissions("personal:personalKinshipRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalKinshipRef personalKinshipRef) {

        // The paging set-up from the base controller comes before the filtered service query, and
        // the resulting list is then wrapped for the EasyUI grid. Form fields posted by the grid
        // fill the filter entity.
        easyUIStartPage();
        List<PersonalKinshipRef> list = personalKinshipRefService.selectPersonalKinshipRefList(personalKinshipRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出personalKinshipRef列表
     */
    @RequiresPermissions("personal:personalKinshipRef:export")
    @Log(title = "人物亲属信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalKinshipRef personalKinshipRef) {
        // The same filter query as list runs here, but without the preceding easyUIStartPage call.
        // The name string passed to exportExcel is the export's title.
        List<PersonalKinshipRef> list = personalKinshipRefService.selectPersonalKinshipRefList(personalKinshipRef);
        ExcelUtil<PersonalKinshipRef> util = new ExcelUtil<PersonalKinshipRef>(PersonalKinshipRef.class);
        return util.exportExcel(list, "personalKinshipRef数据");
    }

    /**
     * 新增personalKinshipRef
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存personalKinshipRef
     */
    @RequiresPermissions("personal:personalKinshipRef:add")
    @Log(title = "人物亲属信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalKinshipRef personalKinshipRef) {
        // Spring binds the posted form into a new entity, and the service result is turned into
        // the AjaxResult by toAjax.
        return toAjax(personalKinshipRefService.insertPersonalKinshipRef(personalKinshipRef));
    }

    /**
     * 修改personalKinshipRef
     */
    @RequiresPermissions("personal:personalKinshipRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Looks the record up by rid and places the result, even if null, in the model under
        // personalKinshipRef, the name the edit template reads.
        PersonalKinshipRef personalKinshipRef = personalKinshipRefService.selectPersonalKinshipRefByRid(rid);
        mmap.put("personalKinshipRef", personalKinshipRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存personalKinshipRef
     */
    @RequiresPermissions("personal:personalKinshipRef:edit")
    @Log(title = "人物亲属信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalKinshipRef personalKinshipRef) {
        return toAjax(personalKinshipRefService.updatePersonalKinshipRef(personalKinshipRef));
    }

    /**
     * 删除personalKinshipRef
     */
    @RequiresPermissions("personal:personalKinshipRef:remove")
    @Log(title = "人物亲属信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string from the request goes unparsed to deletePersonalKinshipRefByRids,
        // which owns the splitting rules.
        return toAjax(personalKinshipRefService.deletePersonalKinshipRefByRids(ids));
    }

}
