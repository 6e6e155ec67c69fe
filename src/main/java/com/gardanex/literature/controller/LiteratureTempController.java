/*
 * Serves the admin pages and JSON endpoints for the gjk_literature_temp records, using two
 * families of handlers. The template-driven handlers look up a resource pool by table name. From
 * its template they load field lists by display type ("list", "query", "form"), put them in the
 * model and return a view under prefix. Rows are read and written as generic maps through the
 * template content service. The entity-based handlers bind LiteratureTemp objects and call
 * ILiteratureTempService. Recycle-bin flows rely on delFlag, where "0" marks undeleted rows and
 * "1" marks rows in the recycle bin, and most write endpoints catch every exception, log it and
 * return a generic error.
 */
package com.gardanex.literature.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.Collections;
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
 * 古籍信息临时 信息操作处理
 *
 */
@Controller
@RequestMapping("/literature/literatureTemp")
public class LiteratureTempController extends BaseController {
    /**
     * Shared by the catch blocks below, which log the full exception and send the client only a
     * short error result.
     */
    public static final Logger log = LoggerFactory.getLogger(LiteratureTempController.class);

    /**
     * Every view name is built as prefix + "/" + page, so all pages of this controller resolve
     * under this one template folder.
     */
    private String prefix = "literature/literatureTemp";

    /**
     * Used only by the single-sourceId pages to load the properties record shown above the chapter
     * list.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;
    @Autowired
    private ILiteratureTempService literatureTempService;
    /**
     * Generic row access by table name: paged grid queries, lookup of one row by primary id, and
     * batch insert and update of map rows.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;
    /**
     * Maps a table name to its resource pool, which supplies both the pool id and the template id
     * used for field lookups.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;
    /**
     * Returns the fields of a template filtered by a display type string, so one template drives
     * the grid columns, search fields and form fields.
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * Both mappings reach this method; on "/literatureTemp3" the optional path variable is absent
     * and sourceId goes into the model as null.
     */
    @RequiresPermissions("literature:literatureTemp:view")
    @GetMapping({"/literatureTemp3", "/literatureTemp3/{sourceId}"})
    public String literatureTemp3(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap map) {
        //资源表名称
        String tableName = "gjk_literature_temp";
        // The table name is fixed, so the pool record found here supplies the pool id and the
        // template id for all three field lists below.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // The three calls differ only in display type; each list is put in the model under its own
        // key so the page can build grid, search and form from one template.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        map.put("tableName", tableName);
        map.put("listTemplateFieldList", listTemplateFieldList);
        map.put("queryTemplateFieldList", queryTemplateFieldList);
        map.put("formTemplateFieldList", formTemplateFieldList);
        map.put("resourcePoolId", resourcePoolId);
        map.put("sourceId", sourceId);

        return prefix + "/literatureTemp3";
    }


    /**
     * Builds the same model as literatureTemp3 except sourceId, and renders the recommendation
     * page instead.
     */
    @RequiresPermissions("literature:literatureTemp:suggest")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map) {
        //资源表名称
        String tableName = "gjk_literature_temp";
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

        return prefix + "/suggestLiteratureTemp";
    }

    /**
     * Generic EasyUI DataGrid endpoint: the table name, paging values and filters all arrive as
     * request parameters in one map.
     */
    @RequiresPermissions("literature:literatureTemp:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // Trims every String value in place before anything reads the map, so tableName, page,
        // rows and the filters passed down are all already trimmed.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) { //去除空格
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }

        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        // An empty or unknown table name does not query anything: the response keeps the success
        // code with no rows and total 0. For example, a request without tableName gets rows [] and
        // total 0.
        if (StringUtils.isEmpty(tableName) || tptResourcePoolService.selectTptResourcePoolByTableName(tableName) == null) {
            rspData.setRows(Collections.emptyList());
            rspData.setTotal(0L);
            return rspData;
        }
        // page and rows become the page number and page size; the whole map, still holding
        // tableName, page and rows, is also passed on as the filter set. The PageInfo supplies
        // both the page rows and the overall total.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tableName, Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * Loads the form field list and the row with primary id rid from the named table; detailTab
     * builds the same model and differs only in the view it returns.
     */
    @Log(title = "古籍篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:literatureTemp:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * Same lookups and model keys as detail, rendered with the tab-style view.
     */
    @Log(title = "古籍篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:literatureTemp:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * Only the form fields are needed for an empty form; unlike addTab, resourcePoolId is not put
     * in the model.
     */
    @RequiresPermissions("literature:literatureTemp:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * Same as add but also exposes resourcePoolId, which the tab-style form receives in its model.
     */
    @RequiresPermissions("literature:literatureTemp:add")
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
     * The body is a JSON array of row maps. The service builds the AjaxResult itself, and any
     * exception is logged and turned into a generic error response.
     */
    @RequiresPermissions("literature:literatureTemp:add")
    @Log(title = "古籍篇章管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Renders the same "/edit" view as edit(rid) further down, but with template fields and a row
     * map instead of a LiteratureTemp object.
     */
    @RequiresPermissions("literature:literatureTemp:edit")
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
     * Same lookups and model keys as edit2, rendered with the tab-style edit view.
     */
    @RequiresPermissions("literature:literatureTemp:edit")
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
     * Unlike addSave, the service result is passed through toAjax before it is returned.
     */
    @RequiresPermissions("literature:literatureTemp:edit")
    @Log(title = "古籍篇章管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Builds the same model as suggestList for the fixed table, rendered as the template-driven
     * recycle-bin page.
     */
    @RequiresPermissions("literature:literatureTemp:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        //资源表名称
        String tableName = "gjk_literature_temp";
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
     * Hands the raw request parameters and the current login name to the service, which builds the
     * result; failures become a fixed error message.
     */
    @RequiresPermissions("literature:literatureTemp:order")
    @Log(title = "古籍篇章管理", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum2")
    @ResponseBody
    public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap) {
        try {
            return literatureTempService.saveEditNumber(paramMap, getLoginName());
        } catch (Exception e) {
            log.error("操作失败！", e);
            return error("操作失败！");
        }
    }


    /**
     * sourceIds, identifiers and rids are parallel comma-separated lists in which position i in
     * each string belongs to the same record, as clean2 builds them. This endpoint passes the flag
     * pair "0","1", the reverse of remove.
     */
    @RequiresPermissions("literature:literatureTemp:revert")
    @Log(title = "古籍篇章回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert2")
    @ResponseBody
    public AjaxResult revertLiteratureTemp(String sourceIds, String identifiers, String rids) {
        try {
            return literatureTempService.updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "0", "1",
                    getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原古籍篇章信息失败！", e);
            return error("还原古籍篇章信息失败！");
        }
    }


    /**
     * Passes the flag pair "1","0", the mirror of revert2, along with the login name and the
     * current time.
     */
    @RequiresPermissions("literature:literatureTemp:remove")
    @Log(title = "古籍篇章回收站管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String rids) {
        try {
            return literatureTempService.updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "1", "0",
                    getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍篇章信息失败！", e);
            return error("删除古籍篇章信息失败！");
        }
    }

    /**
     * Passes the flag pair "2","1", the same pair clean2 uses for the whole recycle bin.
     */
    @RequiresPermissions("literature:literatureTemp:delete")
    @Log(title = "古籍篇章回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String identifiers, String rids) {
        try {
            return literatureTempService.updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1",
                    getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍篇章信息失败！", e);
            return error("删除古籍篇章信息失败！");
        }
    }

    /**
     * Empties the template-driven recycle bin by collecting every row whose delFlag is "1" and
     * sending them through the same update as remove2.
     */
    @RequiresPermissions("literature:literatureTemp:clean")
    @Log(title = "古籍篇章回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            literatureTemp.setDelFlag("1");
            List<LiteratureTemp> list = literatureTempService.selectLiteratureTempList(literatureTemp);
            String sourceIds = null;
            String identifiers = null;
            String rids = null;
            // Joins the ids into three parallel strings. For example, rows (S1,I1,R1) and
            // (S2,I2,R2) give "S1,S2", "I1,I2" and "R1,R2". If no row is found, all three stay
            // null and the service is still called with nulls.
            if (StringUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // The first row starts each string and later rows are appended after a comma,
                    // so no string begins with a separator.
                    if (StringUtils.isNull(sourceIds)) {
                        sourceIds = list.get(i).getSourceId();
                        identifiers = list.get(i).getIdentifier();
                        rids = list.get(i).getRid();
                    } else {
                        sourceIds = sourceIds + "," + list.get(i).getSourceId();
                        identifiers = identifiers + "," + list.get(i).getIdentifier();
                        rids = rids + "," + list.get(i).getRid();
                    }
                }
            }
            return literatureTempService.updateBatchLiteratureTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1",
                    getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍篇章信息失败！", e);
            return error("删除古籍篇章信息失败！");
        }
    }

    /**
     * Carries no permission annotation and only returns the static tips page.
     */
    @GetMapping("/grounding")
    public String grounding() {
        return prefix + "/groundingTips";
    }


    /**
     * Passes "0" together with the client's type, whereas offline passes "1" and a null type to
     * the same service method.
     */
    @RequiresPermissions("literature:literatureTemp:online")
    @Log(title = "古籍篇章管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(String rids, Integer type) {
        try {
            return literatureTempService.onlineOrOffline(rids, "0", type, getLoginName());
        } catch (Exception e) {
            log.error("古籍图表上架失败！", e);
            return error("古籍图表上架失败！");
        }
    }

    @RequiresPermissions("literature:literatureTemp:offline")
    @Log(title = "古籍篇章管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(String rids) {
        try {
            return literatureTempService.onlineOrOffline(rids, "1", null, getLoginName());
        } catch (Exception e) {
            log.error("古籍篇章下架失败！", e);
            return error("古籍篇章下架失败！");
        }
    }

    /**
     * The direction is fixed to "1" here, while suggest2 and cancelSuggest pass the client's type,
     * so those two differ only in permission and log category.
     */
    @RequiresPermissions("literature:literatureTemp:suggest")
    @Log(title = "古籍篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            return literatureTempService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }


    @RequiresPermissions("literature:literatureTemp:suggest")
    @Log(title = "古籍篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        try {
            return literatureTempService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    @RequiresPermissions("literature:literatureTemp:cancelSuggest")
    @Log(title = "古籍篇章管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        try {
            return literatureTempService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * Only rows with delFlag "0" are checked, so a sourceId and identifier pair that exists only
     * in the recycle bin passes. A duplicate is reported as a warning rather than an error.
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        try {
            LiteratureTemp literatureTemp = literatureTempService.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
            if (literatureTemp != null) {
                return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

    /**
     * This single-segment GET pattern also matches paths such as "/add" or "/suggestList". Spring
     * prefers the literal mappings there, so any new GET literal path added here wins over this
     * route.
     */
    @RequiresPermissions("literature:literatureTemp:view")
    @GetMapping("/{sourceId}")
    public String literatureTemp(@PathVariable String sourceId, ModelMap map) {
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        map.put("literatureProperties", literatureProperties);
        return prefix + "/literatureTemp";
    }

    /**
     * Returns the page with an empty model; the page loads its own data.
     */
    @RequiresPermissions("literature:literatureTemp:view2")
    @GetMapping("/literatureTemp2")
    public String literatureTemp2(ModelMap map) {
        return prefix + "/literatureTemp2";
    }

    /**
     * Unlike the one-argument version, it puts the raw sourceId and volume in the model instead of
     * loading properties, yet returns the same view, so that view must handle both model shapes.
     */
    @RequiresPermissions("literature:literatureTemp:view")
    @GetMapping("/{sourceId}/{volume}")
    public String literatureTemp(@PathVariable String sourceId, @PathVariable String volume, ModelMap map) {
        map.put("sourceId", sourceId);
        map.put("volume", volume);
        return prefix + "/literatureTemp";
    }

    /**
     * Loads the properties record for the page header, like the one-argument literatureTemp page.
     */
    @RequiresPermissions("literature:literatureTemp:recycleBin")
    @GetMapping("/recycleBin/{sourceId}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap map) {
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        map.put("literatureProperties", literatureProperties);
        return prefix + "/recycleBin";
    }

    /**
     * Passes sourceId and volume through unchanged, mirroring the two-argument literatureTemp
     * page.
     */
    @RequiresPermissions("literature:literatureTemp:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{volume}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, @PathVariable("volume") String volume, ModelMap map) {
        map.put("sourceId", sourceId);
        map.put("volume", volume);
        return prefix + "/recycleBin";
    }

    /**
     * 查询古籍信息临时列表
     */
    @RequiresPermissions("literature:literatureTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureTemp literatureTemp) {
        // String fields are trimmed before the query so padded search input still matches.
        ObjectUtil.objectToTrim(literatureTemp);
        // The paging started here is meant for the next query, so keep it directly before
        // selectAdminLiteratureTempList with no other query in between.
        easyUIStartPage();
        // Set after trimming and bound over any client value, so this list only ever shows
        // undeleted rows.
        literatureTemp.setDelFlag("0");  //查询未删除的
        List<LiteratureTemp> list = literatureTempService.selectAdminLiteratureTempList(literatureTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * Returns the same "/add" view as add(tableName) but with an empty model, and it has no
     * permission annotation.
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍信息临时
     */
    @RequiresPermissions("literature:literatureTemp:add")
    @Log(title = "古籍信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureTemp literatureTemp) {
        // The insert result is passed through toAjax to build the response.
        return toAjax(literatureTempService.insertLiteratureTemp(literatureTemp));
    }

    /**
     * 修改古籍信息临时
     */
    @RequiresPermissions("literature:literatureTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Looks the record up by rid and exposes it to the shared "/edit" view under the key
        // literatureTemp.
        LiteratureTemp literatureTemp = literatureTempService.selectLiteratureTempById(rid);
        mmap.put("literatureTemp", literatureTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍信息临时
     */
    @RequiresPermissions("literature:literatureTemp:edit")
    @Log(title = "古籍信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureTemp literatureTemp) {
        return toAjax(literatureTempService.updateLiteratureTemp(literatureTemp));
    }

    /**
     * 导出古籍信息临时列表
     */
    @RequiresPermissions("literature:literatureTemp:export")
    @Log(title = "古籍信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureTemp literatureTemp) {
        // The delFlag filter is forced to "0" and no paging is started, so the export contains
        // every undeleted row matching the other bound fields.
        literatureTemp.setDelFlag("0");
        List<LiteratureTemp> list = literatureTempService.selectLiteratureTempList(literatureTemp);
        // ExcelUtil writes the list using the LiteratureTemp class, and its returned AjaxResult is
        // sent back to the client as the response.
        ExcelUtil<LiteratureTemp> util = new ExcelUtil<LiteratureTemp>(LiteratureTemp.class);
        return util.exportExcel(list, "literatureTemp数据");
    }

    /**
     * 查询回收站中的古籍信息临时列表
     */
    @RequiresPermissions("literature:literatureTemp:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(LiteratureTemp literatureTemp) {
        // Same flow as list, but the forced delFlag "1" selects only recycle-bin rows.
        ObjectUtil.objectToTrim(literatureTemp);
        easyUIStartPage();
        literatureTemp.setDelFlag("1"); //查询已删除的
        List<LiteratureTemp> list = literatureTempService.selectAdminLiteratureTempList(literatureTemp);
        return getEasyUIDataTable(list);
    }

    @RequiresPermissions("literature:literatureTemp:revert")
    @Log(title = "古籍信息", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(LiteratureTemp literatureTemp) {
        // Sets delFlag "0" on the bound object and leaves the row selection and the response to
        // the service.
        literatureTemp.setDelFlag("0");
        return literatureTempService.deleteOrRevertLiteratureTempByIds(literatureTemp);
    }


    @RequiresPermissions("literature:literatureTemp:delete")
    @Log(title = "古籍信息临时", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // ids is passed as the raw string from the request, and the service result is passed
        // through toAjax.
        return toAjax(literatureTempService.deleteLiteratureTempByIds(ids));
    }

    /**
     * 清理回收站
     */
    @RequiresPermissions("literature:literatureTemp:cleanRecycleBin")
    @Log(title = "古籍清空回收站", businessType = BusinessType.DELETE)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult cleanRecycleBin() {
        // Reports success whenever the service returns normally; there is no catch here, so a
        // failure propagates out of the handler.
        literatureTempService.cleanRecycleBin();
        return success();
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("literature:literatureTemp:sort")
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // An empty or missing ids string is rejected before the service is called.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        literatureTempService.saveOrderNum(ids);
        return success();
    }

    /**
     * 按基础文献记录标识号查询古籍信息临时列表
     */
    @RequiresPermissions("literature:literatureTemp:list")
    @PostMapping("/selectLiteratureTempBySourceId")
    @ResponseBody
    public JSONArray selectLiteratureTempBySourceId(String sourceId) {
        // No delFlag is set here, unlike list and recoveryList, so only sourceId is applied as a
        // filter by this method.
        LiteratureTemp literatureTemp = new LiteratureTemp();
        literatureTemp.setSourceId(sourceId);
        List<LiteratureTemp> list = literatureTempService.selectAdminLiteratureTempList(literatureTemp);
        // Serializing to a JSON string and parsing it back turns the entity list into a fastjson
        // JSONArray of JSON objects for the response body.
        return JSONArray.parseArray(JSON.toJSONString(list));
    }

}
