/*
 * Serves the temporary geographical-name records and the merging of several of them. Besides the
 * same CRUD and export routes as the sibling controllers, it adds a merge flow: getGeoMergeInfo
 * returns the service's merge data for selected ids as JSON, merge renders it into a page, and
 * geographicalMerge posts a JSON map to the service. List and export overwrite the filter's
 * delFlag with "0", while the group detail list runs its own query without that override. Views
 * come from two roots: prefix for the CRUD pages and prefix2 for the merge page.
 */
package com.gardanex.knowledge.geographical.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.group.domain.Group;

import java.util.List;
import java.util.Map;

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
 * 地理名称临时功能Controller
 *
 */
@Controller
@RequestMapping("/knowledge/geographical/geographicalTemp")
public class GeographicalTempController extends BaseController {
    /**
     * Root for the CRUD page views.
     */
    private String prefix = "knowledge/geographical/geographicalTemp";

    /**
     * Separate root used only by merge for its geoMerge view.
     */
    private String prefix2 = "knowledge/knowledge";

    /**
     * Injected service behind every route, including both merge steps.
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;

    /**
     * Handles GET on the base URL, returning the main page after the Shiro view check.
     */
    @RequiresPermissions("geographical:geographicalTemp:view")
    @GetMapping
    public String geographicalTemp() {
        return prefix + "/geographicalTemp";
    }

    /**
     * Takes its input as a JSON request body rather than form parameters, and requires the edit
     * permission.
     */
    @RequiresPermissions("geographical:geographicalTemp:edit")
    @PostMapping("/geographicalMerge")
    @ResponseBody
    public AjaxResult geographicalMerge(@RequestBody Map map){
        // A null map returns an error result without calling the service.
        if(map==null){
            return AjaxResult.error("参数不能为空");
        }
        // The service builds the AjaxResult itself, so it is returned without toAjax.
        return geographicalTempService.geographicalMerge(map);
    }

    /**
     * Renders the merge page; guarded by the list permission, not edit.
     */
    @RequiresPermissions("geographical:geographicalTemp:list")
    @GetMapping("/merge")
    public String merge(Group group, ModelMap mmap){
        // ids is bound from request parameters onto Group.
        List<String> ids = group.getIds();
        // Unlike getGeoMergeInfo below, no count check is made here; the ids go straight to the
        // service.
        AjaxResult geoMergeInfo = geographicalTempService.getGeoMergeInfo(ids);
        // Reads the data entry of the result and casts it to Map; if that entry is absent, null
        // goes into the model.
        Map data = (Map) geoMergeInfo.get("data");
        mmap.put("mergeInfo",data);
        // The view comes from prefix2, not prefix.
        return prefix2 + "/geoMerge";
    }

    /**
     * 查询地理名称临时功能列表
     */
    @RequiresPermissions("geographical:geographicalTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GeographicalTemp geographicalTemp) {
        // The bound filter passes through ObjectUtil.objectToTrim before paging is set up and the
        // query runs.
        ObjectUtil.objectToTrim(geographicalTemp);
        easyUIStartPage();
        // Overwrites any delFlag the client sent, so this list only queries rows whose delFlag is
        // "0".
        geographicalTemp.setDelFlag("0");
        // Uses the ForAdmin variant of the select, a different service query from the one export
        // uses.
        List<GeographicalTemp> list = geographicalTempService.selectGeographicalTempListForAdmin(geographicalTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 地名分组合并反显信息
     */
    @RequiresPermissions("geographical:geographicalTemp:list")
    @PostMapping("/getGeoMergeInfo")
    @ResponseBody
    public AjaxResult getGeoMergeInfo(Group group){
        // At least two ids are required: null or one id, for example, returns the error below; two
        // or more reach the service.
        List<String> ids = group.getIds();
        if(ids == null || ids.size() < 2){
            return AjaxResult.error("至少选择2个实体进行合并");
        }
        return geographicalTempService.getGeoMergeInfo(ids);
    }

    /**
     * 查询地名分组详情信息列表
     */
    @RequiresPermissions("geographical:geographicalTemp:list")
    @PostMapping("/getGeoGroupDetailList")
    @ResponseBody
    public EasyUITableDataInfo getGeoGroupDetailList(GeographicalTemp geographicalTemp) {
        // No delFlag override here, unlike list and export; the filter is used as bound.
        easyUIStartPage();
        // Runs the group detail query rather than the ordinary list query.
        List<GeographicalTemp> list = geographicalTempService.selectGeographicalGroupDetailTempList(geographicalTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出地理名称临时功能列表
     */
    @RequiresPermissions("geographical:geographicalTemp:export")
    @Log(title = "地理名称临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GeographicalTemp geographicalTemp) {
        // Same forced delFlag "0" as list, but with no objectToTrim and no easyUIStartPage call.
        geographicalTemp.setDelFlag("0");
        // Uses selectGeographicalTempList, not the ForAdmin query that list uses.
        List<GeographicalTemp> list = geographicalTempService.selectGeographicalTempList(geographicalTemp);
        ExcelUtil<GeographicalTemp> util = new ExcelUtil<GeographicalTemp>(GeographicalTemp.class);
        // exportExcel's AjaxResult is returned as the response body.
        return util.exportExcel(list, "geographicalTemp数据");
    }

    /**
     * 新增地理名称临时功能
     */
    @GetMapping("/add")
    public String add() {
        // Returns only the add form view; saving is the POST handler on the same path.
        return prefix + "/add";
    }

    /**
     * 新增保存地理名称临时功能
     */
    @RequiresPermissions("geographical:geographicalTemp:add")
    @Log(title = "地理名称临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GeographicalTemp geographicalTemp) {
        // toAjax from BaseController wraps the service's insert result.
        return toAjax(geographicalTempService.insertGeographicalTemp(geographicalTemp));
    }

    /**
     * 修改地理名称临时功能
     */
    @RequiresPermissions("geographical:geographicalTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // rid is read from the URL path and looked up through selectGeographicalTempById.
        GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempById(rid);
        // The edit template reads the record under the key geographicalTemp.
        mmap.put("geographicalTemp", geographicalTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存地理名称临时功能
     */
    @RequiresPermissions("geographical:geographicalTemp:edit")
    @Log(title = "地理名称临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GeographicalTemp geographicalTemp) {
        // The service performs the update from the bound object; the result is wrapped by toAjax.
        return toAjax(geographicalTempService.updateGeographicalTemp(geographicalTemp));
    }

    /**
     * 删除地理名称临时功能
     */
    @RequiresPermissions("geographical:geographicalTemp:remove")
    @Log(title = "地理名称临时", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids is passed to the service as one unparsed string.
        return toAjax(geographicalTempService.deleteGeographicalTempByIds(ids));
    }
}
