/*
 * Administers user records. It offers a page view, a paged list, add and edit forms with their
 * save endpoints, a whitelist setter, a status change, deletion by an id string and an Excel
 * export. Every write goes through IUsercInfoService, and the integer result is turned into an
 * AJAX response by toAjax from the base controller. The list and the export share
 * selectUsercInfoList with the same bound filter, but only the list sets up paging first.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.service.IUsercInfoService;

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
 * @className: UsercInfoController
 * @description: 用户信息 信息操作处理
 */
@Controller
@RequestMapping("/userc/info")
public class UsercInfoController extends BaseController {

    /**
     * View-name prefix; each page handler appends its own template name.
     */
    private String prefix = "userc/info";

    @Autowired
    private IUsercInfoService usercInfoService;

    @RequiresPermissions("userc:info:view")
    @GetMapping()
    public String info() {
        return prefix + "/info";
    }

    /**
     * 查询用户信息列表
     */
    @RequiresPermissions("userc:info:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercInfo usercInfo) {
        easyUIStartPage();
        List<UsercInfo> list = usercInfoService.selectUsercInfoList(usercInfo);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增用户信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存用户信息
     */
    @RequiresPermissions("userc:info:add")
    @Log(title = "用户信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(UsercInfo usercInfo) {
        // The bound form object goes to the service as received, and nothing is set or checked in
        // this method.
        return toAjax(usercInfoService.insertUsercInfo(usercInfo));
    }

    /**
     * 修改用户信息
     */
    @RequiresPermissions("userc:info:edit")
    @GetMapping("/edit/{usercId}")
    public String edit(@PathVariable("usercId") Long usercId, ModelMap mmap) {
        // Loads the record by the path id and puts it in the model under the key usercInfo for the
        // edit template.
        UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(usercId);
        mmap.put("usercInfo", usercInfo);
        return prefix + "/edit";
    }

    /**
     * 修改保存用户信息
     */
    @RequiresPermissions("userc:info:edit")
    @Log(title = "用户信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercInfo usercInfo) {
        return toAjax(usercInfoService.updateUsercInfo(usercInfo));
    }

    /**
     * 将用户加入白名单
     */
    @RequiresPermissions("userc:info:edit")
    @Log(title = "用户信息", businessType = BusinessType.UPDATE)
    @PostMapping("/addToWhiteList")
    @ResponseBody
    public AjaxResult addToWhiteList(UsercInfo usercInfo) {
        //将白名单属性设置为是
        usercInfo.setIsWhitelist("是");
        // isWhitelist is forced to 是 whatever the request sent. The object then goes through the
        // same update call as editSave, so any other bound fields are passed along too.
        return toAjax(usercInfoService.updateUsercInfo(usercInfo));
    }

    /**
     * 删除用户信息
     */
    @RequiresPermissions("userc:info:remove")
    @Log(title = "用户信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string goes to the service exactly as received; this method does not split
        // or parse it.
        return toAjax(usercInfoService.deleteUsercInfoByUsercIds(ids));
    }

    /**
     * 修改用户状态
     */
    @RequiresPermissions("userc:info:edit")
    @Log(title = "用户信息", businessType = BusinessType.UPDATE)
    @PostMapping("/changeUserStatus")
    @ResponseBody
    public AjaxResult changeUserStatus(UsercInfo usercInfo) {
        // Identical to editSave except for the mapping. Whatever status field the client binds is
        // saved through updateUsercInfo.
        return toAjax(usercInfoService.updateUsercInfo(usercInfo));
    }

    /**
     * 导出用户信息列表
     */
    @RequiresPermissions("userc:info:export")
    @Log(title = "用户信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(UsercInfo usercInfo) {
        // No paging setup comes before this query, unlike list, so the export covers every row
        // that matches the filter.
        List<UsercInfo> list = usercInfoService.selectUsercInfoList(usercInfo);
        ExcelUtil<UsercInfo> util = new ExcelUtil<UsercInfo>(UsercInfo.class);
        // ExcelUtil is built on UsercInfo and receives the rows together with 用户数据 as its title
        // argument.
        return util.exportExcel(list, "用户数据");
    }
}
