/*
 * Exposes list, export, add, edit and delete endpoints for the source references of person
 * non-kinship records, delegating every data call to IPersonalNonKinshipRefService. Its routes sit
 * under /personal/personalNonKinshipRef and its views under personal/personalNonKinshipRef, unlike
 * the sibling controllers here that use a /knowledge prefix. Records are looked up and deleted by
 * rid, through selectPersonalNonKinshipRefByRid and deletePersonalNonKinshipRefByRids. Listing
 * pages its query via easyUIStartPage, while export runs the same query without that call.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalNonKinshipRef;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipRefService;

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
 * 人物非亲属信息来源Controller
 *
 */
@Controller
@RequestMapping("/personal/personalNonKinshipRef")
public class PersonalNonKinshipRefController extends BaseController {
    /**
     * View root without the knowledge segment; keep it matched to where these templates live,
     * since every GET handler builds its view name from it.
     */
    private String prefix = "personal/personalNonKinshipRef";

    @Autowired
    private IPersonalNonKinshipRefService personalNonKinshipRefService;

    /**
     * Returns only the page shell; its rows are loaded separately through /list under the list
     * permission.
     */
    @RequiresPermissions("personal:personalNonKinshipRef:view")
    @GetMapping
    public String personalNonKinshipRef() {
        return prefix + "/personalNonKinshipRef";
    }

    /**
     * 查询人物非亲属信息来源列表
     */
    @RequiresPermissions("personal:personalNonKinshipRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalNonKinshipRef personalNonKinshipRef) {
        // Must stay directly before the selectPersonalNonKinshipRefList call, because that call's
        // result is what getEasyUIDataTable wraps for the EasyUI grid.
        easyUIStartPage();
        List<PersonalNonKinshipRef> list = personalNonKinshipRefService.selectPersonalNonKinshipRefList(personalNonKinshipRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物非亲属信息来源列表
     */
    @RequiresPermissions("personal:personalNonKinshipRef:export")
    @Log(title = "人物非亲属信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalNonKinshipRef personalNonKinshipRef) {
        // Same query as /list with no easyUIStartPage call before it, so the export is not limited
        // the way the grid listing is.
        List<PersonalNonKinshipRef> list = personalNonKinshipRefService.selectPersonalNonKinshipRefList(personalNonKinshipRef);
        ExcelUtil<PersonalNonKinshipRef> util = new ExcelUtil<PersonalNonKinshipRef>(PersonalNonKinshipRef.class);
        return util.exportExcel(list, "personalNonKinshipRef数据");
    }

    /**
     * 新增人物非亲属信息来源
     */
    @GetMapping("/add")
    public String add() {
        // Returns only the add form's view name; the data is saved by the POST /add handler below,
        // which checks the add permission.
        return prefix + "/add";
    }

    /**
     * 新增保存人物非亲属信息来源
     */
    @RequiresPermissions("personal:personalNonKinshipRef:add")
    @Log(title = "人物非亲属信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalNonKinshipRef personalNonKinshipRef) {
        // Binds the new reference from request parameters and returns the service's result through
        // toAjax without checking any field first.
        return toAjax(personalNonKinshipRefService.insertPersonalNonKinshipRef(personalNonKinshipRef));
    }

    /**
     * 修改人物非亲属信息来源
     */
    @RequiresPermissions("personal:personalNonKinshipRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The rid path segment is the lookup key; the result goes into the model as
        // personalNonKinshipRef for the edit template.
        PersonalNonKinshipRef personalNonKinshipRef = personalNonKinshipRefService.selectPersonalNonKinshipRefByRid(rid);
        mmap.put("personalNonKinshipRef", personalNonKinshipRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物非亲属信息来源
     */
    @RequiresPermissions("personal:personalNonKinshipRef:edit")
    @Log(title = "人物非亲属信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalNonKinshipRef personalNonKinshipRef) {
        // Reuses the edit permission from the form page, and the bound object, including its rid,
        // is passed as is to the update call.
        return toAjax(personalNonKinshipRefService.updatePersonalNonKinshipRef(personalNonKinshipRef));
    }

    /**
     * 删除人物非亲属信息来源
     */
    @RequiresPermissions("personal:personalNonKinshipRef:remove")
    @Log(title = "人物非亲属信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string goes unparsed to deletePersonalNonKinshipRefByRids, which decides how
        // it is split into rids.
        return toAjax(personalNonKinshipRefService.deletePersonalNonKinshipRefByRids(ids));
    }
}
