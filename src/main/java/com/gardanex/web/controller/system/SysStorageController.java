/*
 * Serves the admin pages and JSON endpoints for storage service records. GET routes return view
 * names under system/storage, and POST routes pass filtering, insertion, update, deletion and name
 * checks to ISysStorageService, then wrap the result for the front end. Listing is paged for an
 * EasyUI grid, while export runs the same query unpaged and writes the rows to an Excel file.
 */
package com.gardanex.web.controller.system;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.domain.SysStorage;
import com.gardanex.system.service.ISysStorageService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 存储服务 信息操作处理
 */
@Controller
@RequestMapping("/system/storage")
public class SysStorageController extends BaseController
{
    /**
     * View names are built by appending the page name to this folder, e.g. "system/storage" +
     * "/edit" gives "system/storage/edit".
     */
    private String prefix = "system/storage";

    @Autowired
    private ISysStorageService storageService;

    @RequiresPermissions("system:storage:view")
    @GetMapping()
    public String storage()
    {
        return prefix + "/storage";
    }

    /**
     * 查询存储服务列表
     */
    @RequiresPermissions("system:storage:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(SysStorage storage)
    {
        // Paging is set up from the request before the query runs, so it must stay directly ahead
        // of selectStorageList. The returned rows are then packed into the EasyUI table shape.
        easyUIStartPage();
        List<SysStorage> list = storageService.selectStorageList(storage);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出存储服务列表
     */
    @RequiresPermissions("system:storage:export")
    @Log(title = "存储服务", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(SysStorage storage)
    {
        // Uses the same filter as the list endpoint but without paging, so every matching row ends
        // up in the spreadsheet.
        List<SysStorage> list = storageService.selectStorageList(storage);
        ExcelUtil<SysStorage> util = new ExcelUtil<SysStorage>(SysStorage.class);
        return util.exportExcel(list, "storage数据");
    }

    /**
     * 新增存储服务
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存存储服务
     */
    @RequiresPermissions("system:storage:add")
    @Log(title = "存储服务", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(@Validated SysStorage storage)
    {
        // Because of @Validated, bean validation on the bound entity runs before this line, and
        // the service's result is handed to toAjax for the response.
        return toAjax(storageService.insertStorage(storage));
    }

    /**
     * 校验存储名称
     */
    @PostMapping("/checkNameUnique")
    @ResponseBody
    public String checkNameUnique(SysStorage storage)
    {
        // Only the name is passed on, and the service's string is written as the raw response body
        // rather than as an AjaxResult.
        return storageService.checkNameUnique(storage.getName());
    }

    /**
     * 修改存储服务
     */
    @RequiresPermissions("system:storage:edit")
    @GetMapping("/edit/{storageId}")
    public String edit(@PathVariable("storageId") Long storageId, ModelMap mmap)
    {
        SysStorage storage = storageService.selectStorageByStorageId(storageId);
        // The loaded entity is exposed to the edit template under the key "storage".
        mmap.put("storage", storage);
        return prefix + "/edit";
    }

    /**
     * 修改保存存储服务
     */
    @RequiresPermissions("system:storage:edit")
    @Log(title = "存储服务", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(SysStorage storage)
    {
        return toAjax(storageService.updateStorage(storage));
    }

    /**
     * 删除存储服务
     */
    @RequiresPermissions("system:storage:remove")
    @Log(title = "存储服务", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The service's AjaxResult is returned unchanged, so its message comes from the service
        // rather than from toAjax. The raw ids string from the request is passed through as
        // received.
        return storageService.deleteStorageByStorageIds(ids);
    }
}
