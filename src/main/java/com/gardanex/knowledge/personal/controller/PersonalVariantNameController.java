/*
 * Serves the pages and JSON endpoints for variant names of persons under
 * /knowledge/personal/personalVariantName. GET handlers return view names built from prefix. POST
 * handlers bind request fields into a PersonalVariantName and pass it to
 * IPersonalVariantNameService, the only collaborator and the only shared state besides prefix.
 * Listing is paged through easyUIStartPage and getEasyUIDataTable, and export sends the same
 * filtered query to ExcelUtil. Saves and deletes return the service result through toAjax, and
 * each handler except the add page carries a Shiro permission check.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.PersonalVariantName;
import com.gardanex.knowledge.personal.service.IPersonalVariantNameService;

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
 * 人物异名信息 信息操作处理
 *
 */
@Controller
@RequestMapping("/knowledge/personal/personalVariantName")
public class PersonalVariantNameController extends BaseController {
    /**
     * View root; it equals the request mapping without the leading slash, so every page handler
     * returns prefix plus a template name such as "/edit".
     */
    private String prefix = "knowledge/personal/personalVariantName";

    /**
     * Spring field injection; every query and write in this controller goes through this service.
     */
    @Autowired
    private IPersonalVariantNameService personalVariantNameService;

    /**
     * 页面跳转
     *
     */
    @RequiresPermissions("personal:personalVariantName:view")
    @GetMapping()
    public String personalVariantName() {
        return prefix + "/personalVariantName";
    }

    /**
     * 查询人物异名信息列表
     *
     */
    @RequiresPermissions("personal:personalVariantName:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalVariantName personalVariantName) {
        // Paging setup is called before the select on the next line, and the list that comes back
        // is wrapped by getEasyUIDataTable into the table reply, so keep these three steps in this
        // order.
        easyUIStartPage();
        List<PersonalVariantName> list = personalVariantNameService.selectPersonalVariantNameList(personalVariantName);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物异名信息列表
     *
     */
    @RequiresPermissions("personal:personalVariantName:export")
    @Log(title = "人物异名信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalVariantName personalVariantName) {
        // The bound object filters exactly as in list, but no easyUIStartPage call precedes this
        // query.
        List<PersonalVariantName> list = personalVariantNameService.selectPersonalVariantNameList(personalVariantName);
        ExcelUtil<PersonalVariantName> util = new ExcelUtil<PersonalVariantName>(PersonalVariantName.class);
        // The string given here is the title handed to the Excel export along with the rows.
        return util.exportExcel(list, "personalVariantName数据");
    }

    /**
     * 新增人物异名信息
     *
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存人物异名信息
     *
     */
    @RequiresPermissions("personal:personalVariantName:add")
    @Log(title = "人物异名信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalVariantName personalVariantName) {
        // Bound fields go straight to the insert with no checks here; toAjax builds the reply from
        // the service's return value.
        return toAjax(personalVariantNameService.insertPersonalVariantName(personalVariantName));
    }

    /**
     * 修改人物异名信息
     *
     */
    @RequiresPermissions("personal:personalVariantName:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid comes from the URL path, for example /edit/abc gives "abc", and the lookup result is
        // stored in the model under key personalVariantName.
        PersonalVariantName personalVariantName = personalVariantNameService.selectPersonalVariantNameById(rid);
        mmap.put("personalVariantName", personalVariantName);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物异名信息
     *
     */
    @RequiresPermissions("personal:personalVariantName:edit")
    @Log(title = "人物异名信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalVariantName personalVariantName) {
        // Shares the edit permission with the edit page and passes the bound object, including any
        // posted rid, to the update.
        return toAjax(personalVariantNameService.updatePersonalVariantName(personalVariantName));
    }

    /**
     * 删除人物异名信息
     *
     */
    @RequiresPermissions("personal:personalVariantName:remove")
    @Log(title = "人物异名信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one request parameter and is passed to the service unchanged.
        return toAjax(personalVariantNameService.deletePersonalVariantNameByIds(ids));
    }
}
