/*
 * Serves the source records of geographical names over HTTP. Page routes return view names under
 * prefix, and POST routes marked @ResponseBody return table data or an AjaxResult. Request
 * parameters are bound onto a GeographicalSource or an id string and passed to the injected
 * service, which performs all reads and writes. The list route surrounds the service query with
 * easyUIStartPage and getEasyUIDataTable, and the export route runs that same query and hands the
 * rows to ExcelUtil. Shiro permissions named geographical:geographicalSource:action guard each
 * route except the GET add form.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.service.IGeographicalSourceService;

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
 * 地理名称来源功能Controller
 *
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalSource")
public class GeographicalSourceController extends BaseController {
    /**
     * Root for the view names returned by the page, add and edit routes.
     */
    private String prefix = "knowledge/geographical/geographicalSource";

    /**
     * Field-injected service that every data route delegates to.
     */
    @Autowired
    private IGeographicalSourceService geographicalSourceService;

    /**
     * Serves the base URL on GET; Shiro stops the call before the body if the view permission is
     * missing.
     */
    @RequiresPermissions("geographical:geographicalSource:view")
    @GetMapping
    public String geographicalSource() {
        return prefix + "/geographicalSource";
    }

    /**
     * 查询地理名称来源功能列表
     */
    @RequiresPermissions("geographical:geographicalSource:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GeographicalSource geographicalSource) {
        // Must stay before the service call so its setup for this request covers the select.
        easyUIStartPage();
        // Spring fills the filter from request parameters whose names match GeographicalSource
        // properties.
        List<GeographicalSource> list = geographicalSourceService.selectGeographicalSourceList(geographicalSource);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出地理名称来源功能列表
     */
    @RequiresPermissions("geographical:geographicalSource:export")
    @Log(title = "地理名称来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GeographicalSource geographicalSource) {
        // Same query as list, run without the easyUIStartPage call.
        List<GeographicalSource> list = geographicalSourceService.selectGeographicalSourceList(geographicalSource);
        ExcelUtil<GeographicalSource> util = new ExcelUtil<GeographicalSource>(GeographicalSource.class);
        // The result of exportExcel is returned unchanged as the response body.
        return util.exportExcel(list, "geographicalSource数据");
    }

    /**
     * 新增地理名称来源功能
     */
    @GetMapping("/add")
    public String add() {
        // Returns the add form view only; the save is the POST handler on the same path.
        return prefix + "/add";
    }

    /**
     * 新增保存地理名称来源功能
     */
    @RequiresPermissions("geographical:geographicalSource:add")
    @Log(title = "地理名称来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GeographicalSource geographicalSource) {
        // The service's insert result is converted to an AjaxResult by toAjax from BaseController.
        return toAjax(geographicalSourceService.insertGeographicalSource(geographicalSource));
    }

    /**
     * 修改地理名称来源功能
     */
    @RequiresPermissions("geographical:geographicalSource:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid comes from the URL path and is looked up through selectGeographicalSourceById.
        GeographicalSource geographicalSource = geographicalSourceService.selectGeographicalSourceById(rid);
        // The edit template reads the record under the key geographicalSource.
        mmap.put("geographicalSource", geographicalSource);
        return prefix + "/edit";
    }

    /**
     * 修改保存地理名称来源功能
     */
    @RequiresPermissions("geographical:geographicalSource:edit")
    @Log(title = "地理名称来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GeographicalSource geographicalSource) {
        // Bound like addSave; which row changes is decided by the service from the bound object.
        return toAjax(geographicalSourceService.updateGeographicalSource(geographicalSource));
    }

    /**
     * 删除地理名称来源功能
     */
    @RequiresPermissions("geographical:geographicalSource:remove")
    @Log(title = "地理名称来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids is a single request parameter string handed to the service as is; any splitting
        // happens there.
        return toAjax(geographicalSourceService.deleteGeographicalSourceByIds(ids));
    }
}
