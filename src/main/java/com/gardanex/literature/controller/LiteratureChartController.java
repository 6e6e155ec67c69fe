/*
 * Serves the admin pages and JSON endpoints for chart records linked to literature items under
 * /literature/literatureChart, and each endpoint except checkUnique and add() carries a Shiro
 * permission. Page handlers look up a resource pool by table name, load that pool's template
 * fields for the "list", "query" and "form" display types, and put them in the ModelMap for a view
 * named under prefix. Data handlers trim or bind request input, call the template-content or
 * literature-chart service, and return either an EasyUI table or an AjaxResult. A second group of
 * handlers works on LiteratureChart and ChartTemp beans directly rather than on template maps.
 * Most write handlers catch every exception, log it and answer with an error result, so the client
 * gets no stack trace.
 */
package com.gardanex.literature.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureChart;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.Date;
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
 * 古籍图表 信息操作处理
 *
 */
@Controller
@RequestMapping("/literature/literatureChart")
public class LiteratureChartController extends BaseController {
    /**
     * Shared by every catch block below, which logs the full exception before returning a short
     * error result.
     */
    public static final Logger log = LoggerFactory.getLogger(LiteratureChartController.class);

    /**
     * Base view path: each page handler appends its page name, so detail() resolves to
     * "literature/literatureChart/detail".
     */
    private String prefix = "literature/literatureChart";

    /**
     * Handles delete-flag changes, ordering, online/offline, suggest flags and the ChartTemp list
     * queries.
     */
    @Autowired
    private ILiteratureChartService literatureChartService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Generic row access keyed by table name; tpt_list, the detail/edit pages and the list-based
     * saves all go through it.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its pool row, which supplies both the resource pool id and the template
     * id used for field lookups.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's fields filtered by a display type string, called here with "list",
     * "query" or "form".
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * Used only by clean2 and checkUnique, which read ChartTemp records directly instead of
     * through literatureChartService.
     */
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Both "/literatureChart2" and "/literatureChart2/{sourceId}" map here because the path
     * variable is optional; on the first form sourceId reaches the model as null.
     */
    @RequiresPermissions("literature:literatureChart:view")
    @GetMapping({"/literatureChart2", "/literatureChart2/{sourceId}"})
    public String literatureChart2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap map) {
        // The table name is fixed here, unlike detail/add/edit, which take it from the path.
        String tableName = "tbk_chart_temp";
        // Every later call depends on this pool row; if the service returns null, the getter on
        // the next line throws before the model is filled.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // The three field lists come from the same template and differ only in display type; each
        // is stored under its own model key.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        map.put("tableName", tableName);
        map.put("listTemplateFieldList", listTemplateFieldList);
        map.put("queryTemplateFieldList", queryTemplateFieldList);
        map.put("formTemplateFieldList", formTemplateFieldList);
        map.put("resourcePoolId", resourcePoolId);
        // Only this page passes sourceId on, so its view can be scoped to one literature item.
        map.put("sourceId", sourceId);

        return prefix + "/literatureChart2";
    }

    /**
     * Builds the same model as literatureChart2 apart from sourceId, but renders the suggest-list
     * view and needs the suggest permission.
     */
    @RequiresPermissions("literature:literatureChart:suggest")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map) {
        String tableName = "tbk_chart_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        map.put("tableName", tableName);
        map.put("listTemplateFieldList", listTemplateFieldList);
        map.put("queryTemplateFieldList", queryTemplateFieldList);
        map.put("formTemplateFieldList", formTemplateFieldList);
        map.put("resourcePoolId", resourcePoolId);

        return prefix + "/suggestLiteratureChart";
    }

    /**
     * Generic paged grid query: the table, page number and page size all come from the posted
     * form, so one endpoint serves any table the template service accepts.
     */
    @RequiresPermissions("literature:literatureChart:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // 去除前后空格
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            // Only String values are trimmed, and in place through the entry, so " 2 " for page
            // becomes "2" before it is converted below and every filter value reaches the query
            // without padding.
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // The whole trimmed map is passed as query criteria as well, so the tableName, page and
        // rows keys travel alongside the real filter fields.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
                Convert.toStr(queryParamMap.get("tableName")),
                Convert.toInt(queryParamMap.get("page")),
                Convert.toInt(queryParamMap.get("rows")),
                queryParamMap);
        // Rows hold only the current page of maps while total holds the full match count from
        // PageInfo; with total 45 and rows 20 the grid can show 3 pages.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * Loads the form field definitions and the single row whose primary id is rid, so the view can
     * lay out each field with its stored value.
     */
    @Log(title = "古籍图表管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:literatureChart:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName,
                         @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/detail";
    }

    /**
     * Same model as detail but renders the tab-style view; the two must be kept in step when the
     * model changes.
     */
    @Log(title = "古籍图表管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:literatureChart:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName,
                            @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/detailTab";
    }

    /**
     * Puts only the table name and form fields in the model; unlike addTab it does not expose
     * resourcePoolId.
     */
    @RequiresPermissions("literature:literatureChart:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/add";
    }

    /**
     * Tab-style add page; it adds the pool's resourcePoolId to the model, which add(tableName)
     * leaves out.
     */
    @RequiresPermissions("literature:literatureChart:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/addTab";
    }

    /**
     * 新增保存古籍图表信息
     */
    @RequiresPermissions("literature:literatureChart:add")
    @Log(title = "古籍图表管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The body is a list of field maps; the service's AjaxResult is returned unchanged on
        // success, and any exception becomes a generic error() after logging.
        try {
            // 数据入库
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Renders prefix + "/edit", the same view name that edit(rid) below uses with a different
     * model (template fields and a content map instead of a LiteratureChart bean), so a change to
     * that view affects both handlers.
     */
    @RequiresPermissions("literature:literatureChart:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/edit";
    }

    /**
     * Same model as edit2, rendered as the tab-style edit view.
     */
    @RequiresPermissions("literature:literatureChart:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/editTab";
    }

    /**
     * 修改保存古籍图表信息
     */
    @RequiresPermissions("literature:literatureChart:edit")
    @Log(title = "古籍图表管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // Unlike addSave, the service returns a count here, which toAjax turns into a success or
        // error result.
        try {
            // 修改数据
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Passes the raw order parameters together with the login name to the service, which builds
     * the reply itself.
     */
    @RequiresPermissions("literature:literatureChart:order")
    @Log(title = "古籍图表管理", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum2")
    @ResponseBody
    public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap) {
        try {
            return literatureChartService.saveEditNumber(paramMap, getLoginName());
        } catch (Exception e) {
            log.error("操作失败！", e);
            return error("操作失败！");
        }
    }

    /**
     * Same template model as literatureChart2 without sourceId, rendered as the recovery view for
     * table tbk_chart_temp.
     */
    @RequiresPermissions("literature:literatureChart:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        String tableName = "tbk_chart_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);

        return prefix + "/recovery2";
    }

    /**
     * Restores records named by three parallel comma lists; the flag pair "0","1" is the reverse
     * of the pair remove passes.
     */
    @RequiresPermissions("literature:literatureChart:revert")
    @Log(title = "古籍图表回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert2")
    @ResponseBody
    public AjaxResult revertLiteratureChart(String sourceIds, String identifiers, String rids) {
        try {
            // A fresh Date and the login name are passed with each call, so the service gets the
            // acting user and time from the controller.
            return literatureChartService.updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "0", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原古籍图表信息失败！", e);
            return error("还原古籍图表信息失败！");
        }
    }

    /**
     * Uses the flag pair "1","0", the mirror of revert2, with the same comma-list arguments.
     */
    @RequiresPermissions("literature:literatureChart:remove")
    @Log(title = "古籍图表管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String rids) {
        try {
            return literatureChartService.updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "1", "0", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍图表信息失败！", e);
            return error("删除古籍图表信息失败！");
        }
    }

    /**
     * Shares the second flag "1" with revert2 but passes "2" as the first, and needs the delete
     * permission rather than remove.
     */
    @RequiresPermissions("literature:literatureChart:delete")
    @Log(title = "古籍图表回收站管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String identifiers, String rids) {
        try {
            return literatureChartService.updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍图表信息失败！", e);
            return error("删除古籍图表信息失败！");
        }
    }

    /**
     * Applies the same service call as remove2 to every matching recycle-bin record at once, with
     * no ids supplied by the client.
     */
    @RequiresPermissions("literature:literatureChart:clean")
    @Log(title = "古籍图表回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            // 获取参数
            ChartTemp chartTemp = new ChartTemp();
            // Uses the same delFlag and source type that recoveryList forces, but with no paging
            // or request filters, so all such records are gathered, not just one page.
            chartTemp.setDelFlag("1");
            chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
            // 根据古籍图表临时记录对象查询古籍图表临时记录集合
            List<ChartTemp> list = chartTempService.selectChartTempList(chartTemp);
            // Builds three parallel comma lists in which position i in each list refers to the
            // same record, e.g. records (S1,I1,R1) and (S2,I2,R2) give "S1,S2", "I1,I2" and
            // "R1,R2".
            String sourceIds = null, identifiers = null, rids = null;
            // When the query returns nothing, all three lists stay null and the service is still
            // called with nulls.
            if (StringUtils.isNotEmpty(list)) {
                // 循环古籍图表临时记录集合
                for (int i = 0; i < list.size(); i++) {
                    // A null sourceIds marks the first record, so that record is written without a
                    // leading comma and every later one is appended after a comma.
                    if (StringUtils.isNull(sourceIds)) {
                        // 获取古籍图表临时记录的基础文献记录标识号
                        sourceIds = list.get(i).getSourceId();
                        // 获取古籍图表临时记录的与基础文献的相关记录标识号
                        identifiers = list.get(i).getIdentifier();
                        // 获取古籍图表临时记录的流水号
                        rids = list.get(i).getRid();
                    } else {
                        // 获取古籍图表临时记录的基础文献记录标识号
                        sourceIds += "," + list.get(i).getSourceId();
                        // 获取古籍图表临时记录的与基础文献的相关记录标识号
                        identifiers += "," + list.get(i).getIdentifier();
                        // 获取古籍图表临时记录的流水号
                        rids += "," + list.get(i).getRid();
                    }
                }
            }
            // 根据参数批量逻辑删除古籍图表信息
            return literatureChartService.updateBatchLiteratureChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍图表信息失败！", e);
            return error("删除古籍图表信息失败！");
        }
    }

    /**
     * online and offline call the same service method and differ only in the flag they pass, "0"
     * here and "1" in offline.
     */
    @RequiresPermissions("literature:literatureChart:online")
    @Log(title = "古籍图表管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(String rids) {
        try {
            return literatureChartService.onlineOroffline(rids, "0", getLoginName());
        } catch (Exception e) {
            log.error("古籍图表上架失败！", e);
            return error("古籍图表上架失败！");
        }
    }

    @RequiresPermissions("literature:literatureChart:offline")
    @Log(title = "古籍图表管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(String rids) {
        try {
            return literatureChartService.onlineOroffline(rids, "1", getLoginName());
        } catch (Exception e) {
            log.error("古籍图表下架失败！", e);
            return error("古籍图表下架失败！");
        }
    }

    /**
     * Fixes the suggest type to "1"; suggest2 and cancelSuggest instead take the type from the
     * request.
     */
    @RequiresPermissions("literature:literatureChart:suggest")
    @Log(title = "古籍图表管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            return literatureChartService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * Takes a single rid and a caller-chosen type, then makes the same service call as suggest.
     */
    @RequiresPermissions("literature:literatureChart:suggest")
    @Log(title = "古籍图表管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        try {
            return literatureChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * Identical to suggest2 apart from its permission, log type and error text; whether it cancels
     * depends on the type value the client sends.
     */
    @RequiresPermissions("literature:literatureChart:cancelSuggest")
    @Log(title = "古籍图表管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        try {
            return literatureChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * 校验基础文献记录标识号和记录标识号的唯一性
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        // Reports whether a sourceId/identifier pair is already taken, using delete flag "0", the
        // same value the list endpoint filters on.
        try {
            // 根据基础文献记录标识号和记录标识号查询古籍图表临时记录对象，并判断是否存在
            ChartTemp chartTemp = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
            // A found record produces a warning that names both values; a missing one returns
            // plain success, so the client can tell a clash from a lookup failure, which returns
            // error.
            if (chartTemp != null) {
                // 返回警告信息
                return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

    /**
     * 跳转古籍图表页面
     *
     * @param sourceId         古籍主项信息基础文献记录标识号
     */
    @RequiresPermissions("literature:literatureChart:view")
    @GetMapping("/{sourceId}")
    public String literatureChart(@PathVariable("sourceId") String sourceId, ModelMap map) {
        // 根据古籍主项信息基础文献记录标识号查询古籍主项信息对象
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        // 返回对应信息
        map.put("literatureProperties", literatureProperties);
        // Puts only the parent literature properties in the model; the two-variable overload below
        // adds refSourceIdentifier.
        return prefix + "/literatureChart";
    }

    /**
     * 跳转古籍图表页面
     *
     * @param sourceId   古籍主项信息基础文献记录标识号
     * @param identifier 古籍图表的与基础文献的相关记录标识号
     */
    @RequiresPermissions("literature:literatureChart:view")
    @GetMapping("/{sourceId}/{identifier}")
    public String literatureChart(@PathVariable("sourceId") String sourceId,
            @PathVariable("identifier") String identifier, ModelMap map) {
        // 根据古籍主项信息基础文献记录标识号查询古籍主项信息对象
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        // 返回对应信息
        map.put("literatureProperties", literatureProperties);
        // Passes the related-record identifier to the view under the key refSourceIdentifier.
        map.put("refSourceIdentifier", identifier);
        return prefix + "/literatureChart";
    }

    /**
     * 跳转古籍图表回收站页面
     *
     * @param sourceId         古籍主项信息基础文献记录标识号
     */
    @RequiresPermissions("literature:literatureChart:recycleBin")
    @GetMapping("/recycleBin/{sourceId}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap map) {
        // 根据古籍主项信息基础文献记录标识号查询古籍主项信息对象
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        // 返回对应信息
        map.put("literatureProperties", literatureProperties);
        // Recycle-bin counterpart of the one-variable literatureChart page, with the same model.
        return prefix + "/recycleBin";
    }

    /**
     * 跳转古籍图表回收站页面
     *
     * @param sourceId   古籍主项信息基础文献记录标识号
     * @param identifier 古籍图表的与基础文献的相关记录标识号
     */
    @RequiresPermissions("literature:literatureChart:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{identifier}")
    public String recycleBin(@PathVariable("sourceId") String sourceId,
            @PathVariable("identifier") String identifier, ModelMap map) {
        // 根据古籍主项信息基础文献记录标识号查询古籍主项信息对象
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        // 返回对应信息
        map.put("literatureProperties", literatureProperties);
        // Same as the one-variable recycle-bin page plus the identifier under refSourceIdentifier.
        map.put("refSourceIdentifier", identifier);
        return prefix + "/recycleBin";
    }

    /**
     * 查询古籍图表信息列表
     */
    @RequiresPermissions("literature:literatureChart:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartTemp chartTemp) {
        // 对象字符串前后去空格
        ObjectUtil.objectToTrim(chartTemp);
        // Placed after the trim and directly before the single service query, so that query is the
        // one that gets paged.
        easyUIStartPage();
        // These two fields are set after binding, so any delFlag or sourceType the client sent is
        // overwritten.
        chartTemp.setDelFlag("0");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<ChartTemp> list = literatureChartService.selectLiteratureChartTempList(chartTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 跳转新增古籍图表页面
     */
    @GetMapping("/add")
    public String add() {
        // Renders the add view with no model data, unlike add(tableName), which supplies the
        // template fields.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍图表信息
     */
    @RequiresPermissions("literature:literatureChart:add")
    @Log(title = "古籍图表信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureChart literatureChart) {
        // Binds form fields into a LiteratureChart bean; exceptions are not caught here, so they
        // propagate out of the handler.
        return toAjax(literatureChartService.insertLiteratureChart(literatureChart));
    }

    /**
     * 跳转修改古籍图表页面
     *
     * @param rid 流水号
     */
    @RequiresPermissions("literature:literatureChart:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads one chart by rid and exposes it to the edit view under the key literatureChart.
        LiteratureChart literatureChart = literatureChartService.selectLiteratureChartById(rid);
        mmap.put("literatureChart", literatureChart);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍图表信息
     */
    @RequiresPermissions("literature:literatureChart:edit")
    @Log(title = "古籍图表信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureChart literatureChart) {
        // The service's count is turned into a success or error result by toAjax.
        return toAjax(literatureChartService.updateLiteratureChart(literatureChart));
    }

    /**
     * 还原古籍图表信息
     *
     * @param ids 古籍图表id
     */
    @RequiresPermissions("literature:literatureChart:revert")
    @Log(title = "古籍图表信息", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
         // Passes "0" with the comma-separated ids and returns the service's AjaxResult unchanged,
         // with no exception handling.
         return literatureChartService.deleteOrRevertLiteratureChartByIds(ids, "0");
    }

    /**
     * 删除古籍图表信息
     *
     * @param ids 古籍图表id
     */
    @RequiresPermissions("literature:literatureChart:delete")
    @Log(title = "古籍图表信息", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Result count goes through toAjax; ids is passed as the raw comma-separated string.
        return toAjax(literatureChartService.deleteLiteratureChartByIds(ids));
    }

    /**
     * 清空古籍图表回收站信息
     *
     * @param chartTemp 古籍图表临时记录对象
     */
    @RequiresPermissions("literature:literatureChart:cleanRecycleBin")
    @Log(title = "古籍图表清空回收站", businessType = BusinessType.DELETE)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult cleanRecycleBin(ChartTemp chartTemp) {
        // Whatever filters the request binds are kept, but delFlag is forced to "1"; success is
        // returned regardless of what the service did, because its result is ignored.
        chartTemp.setDelFlag("1");
        // 查询古籍图表临时记录集合并逻辑删除
        literatureChartService.cleanRecycleBin(chartTemp);
        return success();
    }

    /**
     * 保存古籍图表排序号
     *
     * @param ids 古籍图表id集合
     */
    @RequiresPermissions("literature:literatureChart:sort")
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // A null or empty ids string is rejected before the service is called, so the service
        // never sees an empty list.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        literatureChartService.saveOrderNum(ids);
        return success();
    }

    /**
     * 查询古籍图表回收站信息列表
     */
    @RequiresPermissions("literature:literatureChart:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(ChartTemp chartTemp) {
        // 对象字符串前后去空格
        ObjectUtil.objectToTrim(chartTemp);
        // Same trim, page and query steps as list, with delFlag set to "1" instead of "0".
        easyUIStartPage();
        chartTemp.setDelFlag("1");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<ChartTemp> list = literatureChartService.selectLiteratureChartTempList(chartTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍图表信息
     */
    @RequiresPermissions("literature:literatureChart:export")
    @Log(title = "古籍图表信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartTemp chartTemp) {
        // Only delFlag is forced here, sourceType comes from the request binding, and no paging is
        // started, so every matching row is exported.
        chartTemp.setDelFlag("0");
        List<ChartTemp> list = literatureChartService.selectLiteratureChartTempList(chartTemp);
        // The ChartTemp class drives the spreadsheet layout, and the second argument names the
        // exported sheet.
        ExcelUtil<ChartTemp> util = new ExcelUtil<ChartTemp>(ChartTemp.class);
        return util.exportExcel(list, "古籍图表数据");
    }

}
