/*
 * Serves the pages and JSON endpoints that view, filter, export, add, edit and delete rows of a
 * data table chosen by name at request time. Each request resolves the table name to a resource
 * pool, whose template id selects the template fields to show for one display type such as "list",
 * "query" or "form". Those fields go to the view, which renders columns, search inputs and forms
 * from them. Row data is read and written through the content service by table name, with the
 * request map supplying filters, paging and column values.
 */
package com.gardanex.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;
import com.gardanex.template.service.ITptTemplateService;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 模板内容 数据处理
 */
@Controller
@RequestMapping("/template/tptTemplateContent")
public class TptTemplateContentController extends BaseController {
    /**
     * Used by the catch blocks in selectTptTemplateField, addSave, editSave and removeAll, which
     * log the exception and return a generic error.
     */
    public static final Logger log = LoggerFactory.getLogger(TptTemplateContentController.class);

    /**
     * Each page handler appends its page name to this base, for example
     * "template/tptTemplateContent/edit".
     */
    private String prefix = "template/tptTemplateContent";

    /**
     * Reads and writes rows of the table named in each request.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool, whose template id picks the template fields.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns the fields of a template filtered by display type ("list", "query" or "form").
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    @Autowired
    private ITptTemplateService tptTemplateService;

    /***
     * 模板内容列表
     */
    @RequiresPermissions("template:tptTemplateContent:view")
    @GetMapping("/{tableName}")
    public String TptTemplateContent(@PathVariable("tableName") String tableName, ModelMap mmap) {

        System.out.println("tableName: " + tableName);

        // Nothing checks the result for null, so a table name with no resource pool throws on the
        // next line.
        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = resourcePool.getResourcePoolId();
        // The three lookups share one template id and differ only in display type, giving the grid
        // columns, the search inputs and the form fields for the view.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", resourcePoolId);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/tptTemplateContent";
    }

    /***
     * easyui datagrid获取列表
     */
    @RequiresPermissions("template:tptTemplateContent:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(@RequestParam Map<String, Object> queryParamMap) {
        // 去除前后空格
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            // Trims string values in place; setValue on an entry does not change the map's
            // structure, so it is allowed while iterating. For example " abc " becomes "abc", and
            // non-string values are left as they are.
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // tableName, page and rows are read from the same map, and the whole map, these keys
        // included, is passed on as the query parameters.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")), Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        // The rows are only the current page, while the total is the full match count, which the
        // datagrid needs to show its pager.
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /***
     * 导出数据到excel
     */
    @RequiresPermissions("template:tptTemplateContent:export")
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(@RequestParam Map<String, Object> queryParamMap) {
        // 去除前后空格
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // Uses the same trimmed filters as the list but no paging, so every matching row is
        // exported.
        List<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridExportList(Convert.toStr(queryParamMap.get("tableName")), queryParamMap);

        // No entity class is given because the rows are plain maps, and the map-based
        // exportToExcel is called instead of exportExcel.
        ExcelUtil<Map<String, Object>> util = new ExcelUtil<Map<String, Object>>(null);
        return util.exportToExcel(list, "导出数据");
    }


    /***
     * 新增模板内容
     */
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {

        // The add page needs only the form fields, so only the "form" display type is loaded.
        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/add";

    }

    /***
     * 查询模板字段
     */
    @PostMapping("/selectTptTemplateField")
    @ResponseBody
    public AjaxResult selectTptTemplateField(TptResourcePool tptResourcePool) {
        // Any failure in either lookup is logged and turned into a generic error response.
        try {
            //查询资源库列表
            List<TptResourcePool> tptResourcePoolList = tptResourcePoolService.selectTptResourcePoolList(tptResourcePool);
            List<TptTemplateField> list = null;
            String tableName = null;
            String resourcePoolFieldId = null;
            String resourcePoolFieldLabel = null;
            String resourcePoolTemplateFieldId = null;
            //获取数据
            if (StringUtils.isNotEmpty(tptResourcePoolList)) {
                // The display type comes from the request's type property rather than a fixed
                // value.
                list = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePoolList.get(0).getTemplateId(), tptResourcePool.getType());
                tableName = tptResourcePoolList.get(0).getTableName();
                resourcePoolFieldId = tptResourcePoolList.get(0).getResourcePoolFieldId();
                resourcePoolFieldLabel = tptResourcePoolList.get(0).getResourcePoolFieldLabel();
                resourcePoolTemplateFieldId = tptResourcePoolList.get(0).getResourcePoolTemplateFieldId();
            }
            // All five keys are always written; when no pool matched, each value stays null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("datagridList", list);
            jsonObject.put("tableName", tableName);
            jsonObject.put("resourcePoolFieldId", resourcePoolFieldId);
            jsonObject.put("resourcePoolFieldLabel", resourcePoolFieldLabel);
            jsonObject.put("resourcePoolTemplateFieldId", resourcePoolTemplateFieldId);

            return success(jsonObject);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /***
     * 查询模板字段
     */
    @PostMapping("/selectTptTemplateFieldByResourceName")
    @ResponseBody
    public AjaxResult selectTptTemplateFieldByResourceName(TptResourcePool tptResourcePool) {

        // Both table name and type are required; unlike selectTptTemplateField, problems come back
        // as messages here and are not caught as exceptions.
        if (StringUtils.isEmpty(tptResourcePool.getTableName()) || StringUtils.isEmpty(tptResourcePool.getType())) {
            return error("参数错误!");
        }

        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tptResourcePool.getTableName());

        // A missing pool gives an error naming the table, not an exception.
        if (resourcePool != null) {
            List<TptTemplateField> templateFields = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), tptResourcePool.getType());
            return success(templateFields);
        } else {
            return error("当前资源库名称:" + tptResourcePool.getTableName() + "不存在!");
        }
    }

    /***
     * easyui datagrid获取列表，根据前端查询条件查询
     */
    @RequiresPermissions("template:tptTemplateContent:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {

        // Same as list, but the parameter values are passed on without trimming.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")), Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;

    }

    /***
     * 列表（不启用分页）
     */
    @RequiresPermissions("template:tptTemplateContent:list")
    @PostMapping("/tpt_list_no_page")
    @ResponseBody
    public EasyUITableDataInfo tpt_list_no_page(@RequestParam Map<String, Object> queryParamMap) {

        // No paging here, so the total is just the size of the returned list.
        List<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridListNoPage(Convert.toStr(queryParamMap.get("tableName")), queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list);
        rspData.setTotal(list.size());
        return rspData;
    }

    /***
     * 新增模板内容(TAB)
     */
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {

        // Same lookup as add, but it renders the add2 page.
        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/add2";

    }

    /***
     * 新增保存模板内容
     */
    @RequiresPermissions("template:tptTemplateContent:add")
    @Log(title = "模板管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // The service builds the AjaxResult itself, so its result is returned unchanged; only
            // thrown exceptions become a generic error.
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /***
     * 修改数据
     */
    @RequiresPermissions("template:tptTemplateContent:edit")
    @GetMapping("/edit/{tableName}/{rid}")
    public String edit(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {

        // The edit page gets the form fields plus the existing row, looked up by its primary key
        // value rid.
        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/edit";
    }

    /***
     * 修改数据(TAB)
     */
    @RequiresPermissions("template:tptTemplateContent:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {

        TptResourcePool resourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(resourcePool.getTemplateId(), "form");

        // Loads the same data as edit, but it renders edit2.
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/edit2";
    }

    /***
     * 修改保存数据
     */
    @RequiresPermissions("template:tptTemplateContent:edit")
    @Log(title = "模板管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {

        try {
            // The update count is wrapped by toAjax into a success or error result.
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }


    /***
     * 批量删除数据
     */
    @RequiresPermissions("template:tptTemplateContent:remove")
    @Log(title = "模板管理", businessType = BusinessType.DELETE)
    @PostMapping("/removeAll")
    @ResponseBody
    public AjaxResult removeAll(@RequestBody Map<String, Object> deleteParamMap) {

        try {

            // A missing tableName key throws here; the exception is caught below and returned as a
            // generic error.
            String tableName = deleteParamMap.get("tableName").toString();
            deleteParamMap.remove("tableName");
            // After tableName is removed, the first remaining entry supplies the key column name
            // and its comma-separated values, so the body should hold exactly one other key.
            // Example: {"tableName":"t_a","id":"3,5"} gives column "id" and ids ["3","5"]. A body
            // with only tableName makes next() throw, which also ends in the generic error.
            String primaryIdName = deleteParamMap.keySet().iterator().next();
            String[] primaryIdArr = deleteParamMap.values().iterator().next().toString().split(",");

            return toAjax(tptTemplateContentService.deleteTptTemplateContentDataList(tableName, primaryIdName, primaryIdArr));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }

    }

}
