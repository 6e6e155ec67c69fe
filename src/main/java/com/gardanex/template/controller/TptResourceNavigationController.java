/*
 * Serves the pages and endpoints for a resource pool's side navigation entries
 * (TptResourceNavigation). Page handlers fill the ModelMap and return a view built from the
 * prefix. The add and edit pages also load the categories whose parent category name is "无" so
 * that one can be picked in the form. Saves, status changes and deletes go through
 * ITptResourceNavigationService, and toAjax turns its return value into a response. The order save
 * is the exception: it returns the service's AjaxResult directly.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.domain.SysCategory;
import com.gardanex.system.service.ISysCategoryService;
import com.gardanex.template.domain.TptResourceNavigation;
import com.gardanex.template.service.ITptResourceNavigationService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 资源分类导航Controller
 */
@Controller
@RequestMapping("/template/resourceNavigation")
public class TptResourceNavigationController extends BaseController {
    /**
     * Root of every view path returned here, e.g. "/edit" gives
     * "template/resourceNavigation/edit".
     */
    private String prefix = "template/resourceNavigation";

    @Autowired
    private ITptResourceNavigationService tptResourceNavigationService;

    @Resource
    private ISysCategoryService categoryService;

    @RequiresPermissions("template:resourceNavigation:view")
    @GetMapping()
    public String resourceNavigation() {
        return prefix + "/resourceNavigation";
    }

    /**
     * 查询资源分类导航列表
     */
    @RequiresPermissions("template:resourceNavigation:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(TptResourceNavigation tptResourceNavigation) {
        easyUIStartPage();
        List<TptResourceNavigation> list = tptResourceNavigationService.selectTptResourceNavigationList(tptResourceNavigation);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出资源分类导航列表
     */
    @RequiresPermissions("template:resourceNavigation:export")
    @Log(title = "资源库导航", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptResourceNavigation tptResourceNavigation) {
        // Uses the same filter as list but makes no paging call, so every matching entry is
        // exported.
        List<TptResourceNavigation> list = tptResourceNavigationService.selectTptResourceNavigationList(tptResourceNavigation);
        ExcelUtil<TptResourceNavigation> util = new ExcelUtil<TptResourceNavigation>(TptResourceNavigation.class);
        return util.exportExcel(list, "resourceNavigation数据");
    }

    @GetMapping("/add/{resourcePoolId}")
    public String add(@PathVariable("resourcePoolId") Long resourcePoolId, ModelMap modelMap) {
        SysCategory sysCategory = new SysCategory();
        // Filters categories on parent category name "无", the same filter the edit page uses, so
        // both forms offer the same category choices.
        sysCategory.setParentCategoryName("无");
        List<SysCategory> list = categoryService.selectSysCategoryList(sysCategory);
        // The pool id from the path goes to the add view together with the category list.
        modelMap.put("resourcePoolId", resourcePoolId);
        modelMap.put("list", list);
        return prefix + "/add";
    }

    /**
     * 新增保存资源分类导航
     */
    @RequiresPermissions("template:resourceNavigation:add")
    @Log(title = "资源库导航", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptResourceNavigation tptResourceNavigation) {
        return toAjax(tptResourceNavigationService.insertTptResourceNavigation(tptResourceNavigation));
    }

    /**
     * 修改资源分类导航
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @GetMapping("/edit/{navigationId}")
    public String edit(@PathVariable("navigationId") Long navigationId, ModelMap mmap) {
        TptResourceNavigation tptResourceNavigation = tptResourceNavigationService.selectTptResourceNavigationByNavigationId(navigationId);
        SysCategory sysCategory = new SysCategory();
        // Built the same way as in add so that the edit form lists the same categories as the add
        // form.
        sysCategory.setParentCategoryName("无");
        List<SysCategory> list = categoryService.selectSysCategoryList(sysCategory);
        mmap.put("tptResourceNavigation", tptResourceNavigation);
        mmap.put("list", list);
        return prefix + "/edit";
    }

    /**
     * 启用/禁用
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @Log(title = "资源库导航", businessType = BusinessType.UPDATE)
    @PostMapping("/changeStatus")
    @ResponseBody
    public AjaxResult changeStatus(TptResourceNavigation tptResourceNavigation) {
        // Status changes reuse the same update method as editSave, so both requests go through one
        // write path.
        return toAjax(tptResourceNavigationService.updateTptResourceNavigation(tptResourceNavigation));
    }

    /**
     * 修改保存资源分类导航
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @Log(title = "资源库导航", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptResourceNavigation tptResourceNavigation) {
        return toAjax(tptResourceNavigationService.updateTptResourceNavigation(tptResourceNavigation));
    }

    /**
     * 删除资源分类导航
     */
    @RequiresPermissions("template:resourceNavigation:remove")
    @Log(title = "资源库导航", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one string and is handed whole to the service.
        return toAjax(tptResourceNavigationService.deleteTptResourceNavigationByNavigationIds(ids));
    }

    /**
     * 设置顺序
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @GetMapping("/setOrderSeq/{resourcePoolId}")
    public String setOrderSeq(@PathVariable("resourcePoolId") Long resourcePoolId, ModelMap mmap) {
        TptResourceNavigation navigation = new TptResourceNavigation();
        navigation.setResourcePoolId(resourcePoolId);
        // Only entries of navigation type 0 in this pool are listed, so entries of other types
        // never appear on the ordering page.
        navigation.setNavigationType(0);
        List<TptResourceNavigation> list = tptResourceNavigationService.selectTptResourceNavigationList(navigation);
        mmap.put("resourcePoolId", resourcePoolId);
        mmap.put("navigationList", list);
        return prefix + "/orderSeq";
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("template:resourceNavigation:edit")
    @Log(title = "保存侧边导航排序", businessType = BusinessType.UPDATE)
    @PostMapping("/setOrderSeq")
    @ResponseBody
    public AjaxResult setOrderSeq(@RequestBody List<Long> ids) {
        // Unlike the other writes here, this returns the service's AjaxResult as it is instead of
        // wrapping a count with toAjax. The ids list keeps the order of the posted JSON array.
        return tptResourceNavigationService.setOrderSeq(ids);
    }
}
