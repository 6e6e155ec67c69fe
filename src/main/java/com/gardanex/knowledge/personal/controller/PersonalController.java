/*
 * Spring MVC controller for person records at /knowledge/personal/personal, laid out the same way
 * as the biography controller. View handlers return template paths built from prefix. JSON
 * handlers call IPersonalService for list, export, insert, update and delete. Editing takes two
 * steps: the GET handler loads the record into the model by rid, and the POST handler saves the
 * submitted form.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;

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
 * 人物信息Controller
 * 
 */
@Controller
@RequestMapping("/knowledge/personal/personal")
public class PersonalController extends BaseController
{
    /**
     * Every returned view name starts with this path, for instance knowledge/personal/personal/add
     * for the add form.
     */
    private String prefix = "knowledge/personal/personal";

    @Autowired
    private IPersonalService personalService;

    @RequiresPermissions("personal:personal:view")
    @GetMapping()
    public String personal()
    {
        return prefix + "/personal";
    }

    /**
     * 查询人物信息列表
     */
    @RequiresPermissions("personal:personal:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(Personal personal)
    {
        // The page setup runs directly before selectPersonalList with nothing in between, and the
        // list is then shaped for the grid by getEasyUIDataTable.
        easyUIStartPage();
        List<Personal> list = personalService.selectPersonalList(personal);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物信息列表
     */
    @RequiresPermissions("personal:personal:export")
    @Log(title = "人物信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(Personal personal)
    {
        List<Personal> list = personalService.selectPersonalList(personal);
        ExcelUtil<Personal> util = new ExcelUtil<Personal>(Personal.class);
        // Export uses the same service query as /list but without the paging call, and writes all
        // matching rows through ExcelUtil with the title string given here.
        return util.exportExcel(list, "personal数据");
    }

    /**
     * 新增人物信息
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存人物信息
     */
    @RequiresPermissions("personal:personal:add")
    @Log(title = "人物信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(Personal personal)
    {
        // The int returned by insertPersonal is wrapped by toAjax into the JSON reply.
        return toAjax(personalService.insertPersonal(personal));
    }

    /**
     * 修改人物信息
     */
    @RequiresPermissions("personal:personal:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        Personal personal = personalService.selectPersonalById(rid);
        // Stored under the key personal, which the edit template reads to fill the form.
        mmap.put("personal", personal);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物信息
     */
    @RequiresPermissions("personal:personal:edit")
    @Log(title = "人物信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(Personal personal)
    {
        // The bound Personal object from the form is passed straight to updatePersonal; this
        // handler sets no fields of its own.
        return toAjax(personalService.updatePersonal(personal));
    }

    /**
     * 删除人物信息
     */
    @RequiresPermissions("personal:personal:remove")
    @Log(title = "人物信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The whole ids string is forwarded to deletePersonalByIds; this handler does no parsing
        // or checking of it.
        return toAjax(personalService.deletePersonalByIds(ids));
    }
}
