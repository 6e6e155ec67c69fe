/*
 * Serves the subordination records of geographical names over HTTP. GET routes return view names
 * built from prefix, and POST routes marked @ResponseBody return table data or an AjaxResult as
 * the response body. Each data route binds request parameters onto a GeographicalSubjection or an
 * id string and delegates to the injected service, so the controller holds no logic of its own
 * beyond that wiring. List and export share one service query: list wraps it with easyUIStartPage
 * and getEasyUIDataTable, export passes the rows to ExcelUtil. Shiro permissions
 * geographical:geographicalSubjection:action guard every route except the GET add form.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;
import com.gardanex.knowledge.geographical.service.IGeographicalSubjectionService;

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
 * 地理名称隶属功能Controller
 *
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalSubjection")
public class GeographicalSubjectionController extends BaseController {
    /**
     * View root for the main page and the add and edit forms.
     */
    private String prefix = "knowledge/geographical/geographicalSubjection";

    /**
     * Injected by Spring; every data route goes through this service.
     */
    @Autowired
    private IGeographicalSubjectionService geographicalSubjectionService;

    /**
     * Answers GET on the base URL with the main page view after Shiro checks the view permission.
     */
    @RequiresPermissions("geographical:geographicalSubjection:view")
    @GetMapping
    public String geographicalSubjection() {
        return prefix + "/geographicalSubjection";
    }

    /**
     * 查询地理名称隶属功能列表
     */
    @RequiresPermissions("geographical:geographicalSubjection:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GeographicalSubjection geographicalSubjection) {
        // Called ahead of the select so that its per-request setup is in effect when the service
        // queries.
        easyUIStartPage();
        // Spring binds the filter from request parameters named like GeographicalSubjection
        // properties.
        List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出地理名称隶属功能列表
     */
    @RequiresPermissions("geographical:geographicalSubjection:export")
    @Log(title = "地理名称隶属", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GeographicalSubjection geographicalSubjection) {
        // Runs the same service query as list, but with no easyUIStartPage call before it.
        List<GeographicalSubjection> list = geographicalSubjectionService.selectGeographicalSubjectionList(geographicalSubjection);
        ExcelUtil<GeographicalSubjection> util = new ExcelUtil<GeographicalSubjection>(GeographicalSubjection.class);
        // exportExcel's AjaxResult is returned directly as the response body.
        return util.exportExcel(list, "geographicalSubjection数据");
    }

    /**
     * 新增地理名称隶属功能
     */
    @GetMapping("/add")
    public String add() {
        // Returns only the add form view; the form posts to the addSave handler on this path.
        return prefix + "/add";
    }

    /**
     * 新增保存地理名称隶属功能
     */
    @RequiresPermissions("geographical:geographicalSubjection:add")
    @Log(title = "地理名称隶属", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GeographicalSubjection geographicalSubjection) {
        // The insert result from the service is wrapped by toAjax from BaseController.
        return toAjax(geographicalSubjectionService.insertGeographicalSubjection(geographicalSubjection));
    }

    /**
     * 修改地理名称隶属功能
     */
    @RequiresPermissions("geographical:geographicalSubjection:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid is read from the URL path and passed to selectGeographicalSubjectionById.
        GeographicalSubjection geographicalSubjection = geographicalSubjectionService.selectGeographicalSubjectionById(rid);
        // The edit template must use the key geographicalSubjection to read the record.
        mmap.put("geographicalSubjection", geographicalSubjection);
        return prefix + "/edit";
    }

    /**
     * 修改保存地理名称隶属功能
     */
    @RequiresPermissions("geographical:geographicalSubjection:edit")
    @Log(title = "地理名称隶属", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GeographicalSubjection geographicalSubjection) {
        // The bound object goes to the service for the update; the controller only wraps the
        // result.
        return toAjax(geographicalSubjectionService.updateGeographicalSubjection(geographicalSubjection));
    }

    /**
     * 删除地理名称隶属功能
     */
    @RequiresPermissions("geographical:geographicalSubjection:remove")
    @Log(title = "地理名称隶属", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids parameter is passed as one string; this method does not split or check it.
        return toAjax(geographicalSubjectionService.deleteGeographicalSubjectionByIds(ids));
    }
}
