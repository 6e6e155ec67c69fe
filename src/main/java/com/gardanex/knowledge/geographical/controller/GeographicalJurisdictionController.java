/*
 * Serves the jurisdiction records of geographical names over HTTP. GET routes return view names
 * built from prefix, while the POST routes marked @ResponseBody return data written straight into
 * the response. Each data route binds request parameters onto a GeographicalJurisdiction or an id
 * string and hands it to the injected service, so all querying and persistence happen there. The
 * list and export routes share one service query: list wraps it with easyUIStartPage and
 * getEasyUIDataTable, and export feeds it to ExcelUtil. Shiro permissions of the form
 * geographical:geographicalJurisdiction:action guard every route except the GET add form.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.service.IGeographicalJurisdictionService;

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
 * 地理名称辖区功能Controller
 *
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalJurisdiction")
public class GeographicalJurisdictionController extends BaseController {
    /**
     * Root for view names; the main page, add form and edit form templates all resolve under this
     * path, so relocating them needs only this value changed.
     */
    private String prefix = "knowledge/geographical/geographicalJurisdiction";

    /**
     * Filled by Spring field injection; every data route delegates its work to this service.
     */
    @Autowired
    private IGeographicalJurisdictionService geographicalJurisdictionService;

    /**
     * The bare GetMapping answers the class's base URL, and Shiro rejects the request before the
     * body runs if the subject lacks the view permission.
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:view")
    @GetMapping
    public String geographicalJurisdiction() {
        return prefix + "/geographicalJurisdiction";
    }

    /**
     * 查询地理名称辖区功能列表
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GeographicalJurisdiction geographicalJurisdiction) {
        // Runs before the service call so that whatever it sets up for this request is in place
        // when the select executes; keep it directly ahead of that call.
        easyUIStartPage();
        // Spring builds the filter from request parameters whose names match its properties;
        // unmatched fields stay at their defaults.
        List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出地理名称辖区功能列表
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:export")
    @Log(title = "地理名称辖区", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GeographicalJurisdiction geographicalJurisdiction) {
        // Same service query as list, but without the easyUIStartPage call that list makes first.
        List<GeographicalJurisdiction> list = geographicalJurisdictionService.selectGeographicalJurisdictionList(geographicalJurisdiction);
        ExcelUtil<GeographicalJurisdiction> util = new ExcelUtil<GeographicalJurisdiction>(GeographicalJurisdiction.class);
        // The AjaxResult from exportExcel is returned unchanged as the response body.
        return util.exportExcel(list, "geographicalJurisdiction数据");
    }

    /**
     * 新增地理名称辖区功能
     */
    @GetMapping("/add")
    public String add() {
        // Only returns the add form's view; the form's save goes to the POST mapping on the same
        // path.
        return prefix + "/add";
    }

    /**
     * 新增保存地理名称辖区功能
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:add")
    @Log(title = "地理名称辖区", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GeographicalJurisdiction geographicalJurisdiction) {
        // The service's insert result is passed to BaseController's toAjax, which builds the
        // AjaxResult sent back.
        return toAjax(geographicalJurisdictionService.insertGeographicalJurisdiction(geographicalJurisdiction));
    }

    /**
     * 修改地理名称辖区功能
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid is taken from the last URL path segment and passed to the service as a string.
        GeographicalJurisdiction geographicalJurisdiction = geographicalJurisdictionService.selectGeographicalJurisdictionById(rid);
        // The edit template must read the record under this model key.
        mmap.put("geographicalJurisdiction", geographicalJurisdiction);
        return prefix + "/edit";
    }

    /**
     * 修改保存地理名称辖区功能
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:edit")
    @Log(title = "地理名称辖区", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GeographicalJurisdiction geographicalJurisdiction) {
        // Bound from form parameters as in addSave; the service decides from the bound object
        // which record to update.
        return toAjax(geographicalJurisdictionService.updateGeographicalJurisdiction(geographicalJurisdiction));
    }

    /**
     * 删除地理名称辖区功能
     */
    @RequiresPermissions("geographical:geographicalJurisdiction:remove")
    @Log(title = "地理名称辖区", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one request parameter string and is passed to the service without being
        // split here.
        return toAjax(geographicalJurisdictionService.deleteGeographicalJurisdictionByIds(ids));
    }
}
