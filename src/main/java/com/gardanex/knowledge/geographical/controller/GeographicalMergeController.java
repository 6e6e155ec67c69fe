/*
 * Serves the merge records of geographical names over HTTP, following the same pattern as the
 * other geographical controllers. GET routes return view names under prefix; POST routes marked
 * @ResponseBody return table data or an AjaxResult. Request parameters are bound onto a
 * GeographicalMerge filter or entity, or onto an id string, and handed to the injected service,
 * which does all querying and persistence. List and export run the same service query, one wrapped
 * with easyUIStartPage and getEasyUIDataTable, the other passed to ExcelUtil. Every route but the
 * GET add form carries a Shiro permission named geographical:geographicalMerge:action.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalMerge;
import com.gardanex.knowledge.geographical.service.IGeographicalMergeService;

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
 * 地名合并信息Controller
 * 
 */
@Controller
@RequestMapping("/geographical/geographicalMerge")
public class GeographicalMergeController extends BaseController {

    /**
     * View root; unlike the sibling controllers it has no knowledge/ segment, matching this
     * class's request mapping without its leading slash.
     */
    private String prefix = "geographical/geographicalMerge";

    /**
     * Injected by Spring; the only collaborator, used by every data route.
     */
    @Autowired
    private IGeographicalMergeService geographicalMergeService;

    /**
     * Handles GET on the base URL and returns the main page view once Shiro has checked the view
     * permission.
     */
    @RequiresPermissions("geographical:geographicalMerge:view")
    @GetMapping
    public String geographicalMerge() {
        return prefix + "/geographicalMerge";
    }

    /**
     * 查询地名合并信息列表
     */
    @RequiresPermissions("geographical:geographicalMerge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GeographicalMerge geographicalMerge) {
        // Placed before the select so its per-request setup applies to that query.
        easyUIStartPage();
        // The filter is bound by Spring from request parameters matching GeographicalMerge
        // property names.
        List<GeographicalMerge> list = geographicalMergeService.selectGeographicalMergeList(geographicalMerge);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出地名合并信息列表
     */
    @RequiresPermissions("geographical:geographicalMerge:export")
    @Log(title = "地名合并信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GeographicalMerge geographicalMerge) {
        // Reuses the list query for the export, without the preceding easyUIStartPage call.
        List<GeographicalMerge> list = geographicalMergeService.selectGeographicalMergeList(geographicalMerge);
        ExcelUtil<GeographicalMerge> util = new ExcelUtil<GeographicalMerge>(GeographicalMerge.class);
        // The AjaxResult produced by exportExcel is returned as is.
        return util.exportExcel(list, "geographicalMerge数据");
    }

    /**
     * 新增地名合并信息
     */
    @GetMapping("/add")
    public String add() {
        // Returns only the add form view; saving goes through the POST on the same path.
        return prefix + "/add";
    }

    /**
     * 新增保存地名合并信息
     */
    @RequiresPermissions("geographical:geographicalMerge:add")
    @Log(title = "地名合并信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GeographicalMerge geographicalMerge) {
        // toAjax from BaseController turns the service's insert result into the response.
        return toAjax(geographicalMergeService.insertGeographicalMerge(geographicalMerge));
    }

    /**
     * 修改地名合并信息
     */
    @RequiresPermissions("geographical:geographicalMerge:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Looks the record up by rid via selectGeographicalMergeByRid, taking rid from the URL
        // path.
        GeographicalMerge geographicalMerge = geographicalMergeService.selectGeographicalMergeByRid(rid);
        // Exposed to the edit template under the key geographicalMerge.
        mmap.put("geographicalMerge", geographicalMerge);
        return prefix + "/edit";
    }

    /**
     * 修改保存地名合并信息
     */
    @RequiresPermissions("geographical:geographicalMerge:edit")
    @Log(title = "地名合并信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GeographicalMerge geographicalMerge) {
        // The service applies the update from the bound object; this method only wraps the result
        // with toAjax.
        return toAjax(geographicalMergeService.updateGeographicalMerge(geographicalMerge));
    }

    /**
     * 删除地名合并信息
     */
    @RequiresPermissions("geographical:geographicalMerge:remove")
    @Log(title = "地名合并信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The raw ids string goes to deleteGeographicalMergeByRids unchanged; parsing it is left
        // to the service.
        return toAjax(geographicalMergeService.deleteGeographicalMergeByRids(ids));
    }
}
