/*
 * Serves the admin pages and AJAX endpoints for newspaper article (篇章) records, in two styles. The
 * template-driven handlers look up the resource pool registered for a table name, load its list,
 * query and form field definitions, and put them on the ModelMap for generic views; tpt_list,
 * addSave and editSave then move rows as plain maps through the template content service. The
 * other handlers work on NewspaperTemp objects through the newspaper temp service. Deletion
 * follows a delFlag lifecycle: list and export read delFlag 0, the recycle bin reads delFlag 1,
 * and the batch endpoints move rows among 0, 1 and 2. Handlers wrapped in try/catch log the
 * exception and return an error result; the rest let exceptions propagate.
 */
package com.gardanex.newspaper.controller;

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
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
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
 * 报纸篇章信息 临时 Controller
 *
 */
@Controller
@RequestMapping("/newspaper/newspaperTemp")
public class NewspaperTempController extends BaseController {
    /**
     * Shared logger used by every catch block below to record the full stack trace before an error
     * result is returned.
     */
    public static final Logger log = LoggerFactory.getLogger(NewspaperTempController.class);

    /**
     * Base folder of every view name returned here; each page handler appends its own template
     * name to it.
     */
    private String prefix = "newspaper/newspaperTemp";

    @Autowired
    private INewspaperTempService newspaperTempService;

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * Builds the template-driven article list page for the fixed table bzk_newspaper_temp. The
     * pool's templateId is used three times, once for each display type, so the view receives
     * table headers (list), search fields (query) and form fields (form). The optional sourceId is
     * passed through unchanged; when the short path is used it is null.
     */
    @RequiresPermissions("newspaper:newspaperTemp:view")
    @GetMapping({"/newspaperTemp3", "/newspaperTemp3/{sourceId}"})
    public String newspaperTemp3(@PathVariable(required = false, name="sourceId") String sourceId, ModelMap map) {
        //报纸篇章的表名固定
        String tableName = "bzk_newspaper_temp";
        // Every later call depends on this pool record: its resourcePoolId goes to the view, and
        // its templateId selects the field definitions.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //资源池主键id
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        //列表页字段模板信息：查出右侧固定值为list的字段信息主要把table表头字段获取
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        //查询页字段模板信息：查出右侧固定值为query的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        //表单页字段模板信息：查出右侧固定值为form的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // The view gets the table name back so its data requests can post it as the tableName
        // parameter that tpt_list reads.
        map.put("tableName", tableName);
        map.put("listTemplateFieldList", listTemplateFieldList);
        map.put("queryTemplateFieldList", queryTemplateFieldList);
        map.put("formTemplateFieldList", formTemplateFieldList);
        map.put("resourcePoolId", resourcePoolId);
        map.put("sourceId", sourceId);
        return prefix + "/newspaperTemp3";
    }

    /**
     * Loads the same model as newspaperTemp3, without sourceId, and renders the recommendation
     * view. It is guarded by the suggest permission instead of view.
     */
    @RequiresPermissions("newspaper:newspaperTemp:suggest")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map) {
        //报纸篇章的表名固定
        String tableName = "bzk_newspaper_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //资源池主键id
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        //列表页字段模板信息：查出右侧固定值为list的字段信息主要把table表头字段获取
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        //查询页字段模板信息：查出右侧固定值为query的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        //表单页字段模板信息：查出右侧固定值为form的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        map.put("tableName", tableName);
        map.put("listTemplateFieldList", listTemplateFieldList);
        map.put("queryTemplateFieldList", queryTemplateFieldList);
        map.put("formTemplateFieldList", formTemplateFieldList);
        map.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestNewspaperTemp";
    }

    /**
     * Generic paged grid data for any template table. tableName, page and rows are read from the
     * same parameter map that is passed whole to the service, so paging keys and filter values
     * travel together.
     */
    @RequiresPermissions("newspaper:newspaperTemp:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // Trims every String value in place before the query, so a search typed as "  news "
        // filters on "news". Non-String values are left as they are.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // page and rows are converted from their request strings; for example page=2 and rows=20
        // request the second block of twenty rows. The service returns a PageInfo that carries
        // both that page and the overall count.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")),
                Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        // Repackages the PageInfo into the EasyUI shape: rows holds the current page and total
        // holds the full match count, which the grid needs to draw its pager.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * Read-only detail page for one row of any template table. The pool found for the path's
     * tableName supplies the form field layout, and the row itself is fetched by its primary id
     * rid.
     */
    @Log(title = "报纸篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:newspaperTemp:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        //资源池数据详情
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * Loads the same data as detail and renders the tabbed detail view instead.
     */
    @Log(title = "报纸篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:newspaperTemp:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        //资源池数据详情
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * Empty add form for a template table. Only the form field definitions are needed, since there
     * is no row yet.
     */
    @RequiresPermissions("newspaper:newspaperTemp:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * Same as add but renders the tabbed form, and it also exposes resourcePoolId, which add does
     * not provide.
     */
    @RequiresPermissions("newspaper:newspaperTemp:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        // The tabbed view receives the pool id in addition to the table name.
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * Saves new template rows. The JSON body is a list of maps, so one request can insert several
     * rows, and the service's own AjaxResult is returned unchanged.
     */
    @RequiresPermissions("newspaper:newspaperTemp:add")
    @Log(title = "报纸篇章管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            // Any exception from the insert is logged with its stack trace, and the client
            // receives the generic error() result instead of a server error page.
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Edit page for one template row. It renders the same edit view name as edit/{rid} below, but
     * fills it with tptTemplateContent, resourcePoolId and form fields instead of a NewspaperTemp
     * object.
     */
    @RequiresPermissions("newspaper:newspaperTemp:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        //资源池数据详情
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * Loads the same model as edit2 for the tabbed edit view.
     */
    @RequiresPermissions("newspaper:newspaperTemp:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 资源池信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //表单页字段模板信息
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        //资源池数据详情
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * Batch update of template rows from a JSON list of maps, the counterpart of addSave.
     */
    @RequiresPermissions("newspaper:newspaperTemp:edit")
    @Log(title = "报纸篇章管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // Unlike addSave, the service returns a plain result here, so toAjax turns it into the
            // response.
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Recycle-bin view for the fixed article table, built from the same three field lists as
     * newspaperTemp3 so that the bin grid and the main grid show the same columns.
     */
    @RequiresPermissions("newspaper:newspaperTemp:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        //报纸篇章的表名固定
        String tableName = "bzk_newspaper_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        //资源池主键id
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        //列表页字段模板信息：查出右侧固定值为list的字段信息主要把table表头字段获取
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        //查询页字段模板信息：查出右侧固定值为query的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        //表单页字段模板信息：查出右侧固定值为form的字段信息主要把字段id值给获取然后到前台程序component.js统一处理
        List<TptTemplateField>  formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * Saves a new ordering. The raw request parameters are passed straight to the service together
     * with the current login name, so the service decides which keys it reads.
     */
    @RequiresPermissions("newspaper:newspaperTemp:order")
    @Log(title = "报纸篇章管理", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum2")
    @ResponseBody
    public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap) {
        try {
            return newspaperTempService.saveEditNumber(paramMap, getLoginName());
        } catch (Exception e) {
            log.error("操作失败！", e);
            return error("操作失败！");
        }
    }

    /**
     * Restores rows from the recycle bin. It passes flags 0 then 1, so rows go from the bin (1,
     * shown by recoveryList) back to the active set (0, shown by list). The three comma-separated
     * id lists are forwarded as received.
     */
    @RequiresPermissions("newspaper:newspaperTemp:revert")
    @Log(title = "报纸篇章回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert2")
    @ResponseBody
    public AjaxResult revertBookChart(String sourceIds, String identifiers, String rids) {
        try {
            // The login name and the current time are passed with each batch flag change, so each
            // one carries who made it and when.
            return newspaperTempService.updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "0", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原报纸篇章信息失败！", e);
            return error("还原报纸篇章信息失败！");
        }
    }

    /**
     * Moves rows into the recycle bin. The flag pair is 1 then 0, the reverse of revert2.
     */
    @RequiresPermissions("newspaper:newspaperTemp:remove")
    @Log(title = "报纸篇章管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String rids) {
        try {
            // Same batch method as revert2 and remove2; only the two delFlag arguments differ
            // between these three endpoints.
            return newspaperTempService.updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "1", "0", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除报纸篇章信息失败！", e);
            return error("删除报纸篇章信息失败！");
        }
    }

    /**
     * Deletes rows from the recycle bin with the flag pair 2 then 1. Only this endpoint and clean2
     * pass the value 2.
     */
    @RequiresPermissions("newspaper:newspaperTemp:delete")
    @Log(title = "报纸篇章回收站管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String identifiers, String rids) {
        try {
            // Uses the same arguments as clean2, which builds its id lists itself instead of
            // taking them from the request.
            return newspaperTempService.updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除报纸篇章信息失败！", e);
            return error("删除报纸篇章信息失败！");
        }
    }

    /**
     * Empties the whole recycle bin. It collects every row with delFlag 1 and sends them through
     * the same batch change as remove2.
     */
    @RequiresPermissions("newspaper:newspaperTemp:clean")
    @Log(title = "报纸篇章回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            // A probe object with only delFlag set, so the list query filters on that flag alone.
            NewspaperTemp newspaperTemp = new NewspaperTemp();
            newspaperTemp.setDelFlag("1");
            List<NewspaperTemp> list = newspaperTempService.selectNewspaperTempList(newspaperTemp);
            // 删除id使用","分隔
            String sourceIds = null;
            String identifiers = null;
            String rids = null;
            // When the bin is empty, no row is collected and all three null strings are passed to
            // the service below.
            if (StringUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // For rows (s1,i1,r1) and (s2,i2,r2), the first row seeds the three strings
                    // and the second appends to them, giving sourceIds "s1,s2", identifiers
                    // "i1,i2" and rids "r1,r2".
                    if (StringUtils.isNull(sourceIds)) {
                        sourceIds = list.get(i).getSourceId();
                        identifiers = list.get(i).getIdentifier();
                        rids = list.get(i).getRid();
                    } else {
                        sourceIds += "," + list.get(i).getSourceId();
                        identifiers += "," + list.get(i).getIdentifier();
                        rids += "," + list.get(i).getRid();
                    }
                }
            }
            // The flag pair matches remove2.
            return newspaperTempService.updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除报纸篇章信息失败！", e);
            return error("删除报纸篇章信息失败！");
        }
    }

    /**
     * Renders a static notice page. It has no permission check and adds nothing to the model.
     */
    @GetMapping("/grounding")
    public String grounding() {
        return prefix + "/groundingTips";
    }

    /**
     * Puts the given rows online by passing 0 to the shared onlineOrOffline method. The
     * client-supplied type is forwarded only on this path.
     */
    @RequiresPermissions("newspaper:newspaperTemp:online")
    @Log(title = "报纸篇章管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(String rids, Integer type) {
        try {
            return newspaperTempService.onlineOrOffline(rids, "0", type, getLoginName());
        } catch (Exception e) {
            log.error("报纸篇章上架失败！", e);
            return error("报纸篇章上架失败！");
        }
    }

    /**
     * Takes the given rows offline by passing 1 to onlineOrOffline; the type argument is always
     * null here.
     */
    @RequiresPermissions("newspaper:newspaperTemp:offline")
    @Log(title = "报纸篇章管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(String rids) {
        try {
            return newspaperTempService.onlineOrOffline(rids, "1", null, getLoginName());
        } catch (Exception e) {
            log.error("报纸篇章下架失败！", e);
            return error("报纸篇章下架失败！");
        }
    }

    /**
     * Marks the given rows as recommended. The type is fixed to 1, unlike suggest2 and
     * cancelSuggest, which take it from the client.
     */
    @RequiresPermissions("newspaper:newspaperTemp:suggest")
    @Log(title = "报纸篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            return newspaperTempService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * A single-record form of the recommendation call. The client's type decides the result, since
     * the same service method handles both recommending and cancelling.
     */
    @RequiresPermissions("newspaper:newspaperTemp:suggest")
    @Log(title = "报纸篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        try {
            return newspaperTempService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * Makes exactly the same service call as suggest2; the two differ only in the required
     * permission and the logged business type.
     */
    @RequiresPermissions("newspaper:newspaperTemp:cancelSuggest")
    @Log(title = "报纸篇章管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        try {
            return newspaperTempService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * Checks whether the pair sourceId plus identifier is already taken by an active record. It
     * has no permission annotation.
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        try {
            // The lookup is limited to delFlag 0, so a matching record that sits only in the
            // recycle bin does not count as a duplicate.
            NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
            if (newspaperTemp != null) {
                // A clash is reported as a warning that names both keys, not as an error, and no
                // record is changed.
                return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

    /**
     *
     * 跳转到 报纸篇章信息页 根据报纸 sourceId 查询
     *
     * @param sourceId 报纸sourceId
     * @param map 模板数据对象
     * @return 报纸篇章信息页
     */
    @RequiresPermissions("newspaper:newspaperTemp:view")
    @GetMapping("/{sourceId}")
    public String newspaperTemp(@PathVariable String sourceId, ModelMap map) {
        // Unlike the sourceId/spaceNum overload, this one loads the newspaper's properties and
        // passes the whole object to the view instead of the raw id.
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
        map.put("newspaperProperties", newspaperProperties);
        return prefix + "/newspaperTemp";
    }

    /**
     *
     * 跳转到 报纸篇章信息页
     *
     * @param map 模板数据对象
     * @return 报纸篇章信息页
     */
    @RequiresPermissions("newspaper:newspaperTemp:view2")
    @GetMapping("/newspaperTemp2")
    public String newspaperTemp2(ModelMap map) {
        // Returns the view only; nothing is added to the model.
        return prefix + "/newspaperTemp2";
    }

    /**
     *
     * 跳转到 报纸篇章信息页
     *
     * @param sourceId 报纸sourceId
     * @param map 模板数据对象
     * @return 报纸篇章信息页
     */
    @RequiresPermissions("newspaper:newspaperTemp:view")
    @GetMapping("/{sourceId}/{spaceNum}")
    public String newspaperTemp(@PathVariable String sourceId, @PathVariable String spaceNum, ModelMap map) {
        // The two path values are passed to the view as given; this overload runs no query.
        map.put("sourceId", sourceId);
        map.put("spaceNum", spaceNum);
        return prefix + "/newspaperTemp";
    }

    /**
     * 跳转到 报纸篇章回收站信息页
     *
     * @param sourceId 报纸sourceId
     * @param map 模板数据对象
     * @return 报纸篇章回收站信息页
     */
    @RequiresPermissions("newspaper:newspaperTemp:recycleBin")
    @GetMapping("/recycleBin/{sourceId}")
    public String recycleBin(@PathVariable String sourceId, ModelMap map) {
        // Mirrors newspaperTemp(sourceId) for the recycle-bin view: it loads the newspaper
        // properties and exposes them.
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
        map.put("newspaperProperties", newspaperProperties);
        return prefix + "/recycleBin";
    }

    /**
     * 跳转到 报纸篇章回收站信息页
     *
     * @param sourceId 报纸sourceId
     * @param map 模板数据对象
     * @return 报纸篇章回收站信息页
     */
    @RequiresPermissions("newspaper:newspaperTemp:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{spaceNum}")
    public String recycleBin(@PathVariable String sourceId, @PathVariable String spaceNum, ModelMap map) {
        // Passes sourceId and spaceNum through to the recycle-bin view without querying.
        map.put("sourceId", sourceId);
        map.put("spaceNum", spaceNum);
        return prefix + "/recycleBin";
    }

    /**
     * 查询报纸篇章信息列表
     */
    @RequiresPermissions("newspaper:newspaperTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(NewspaperTemp newspaperTemp) {
        // 去除字符串左右两端的空格
        ObjectUtil.objectToTrim(newspaperTemp);
        // 开启easyui分页
        easyUIStartPage();
        // Forced after binding, so a delFlag sent by the client is overwritten and this grid only
        // ever lists active rows.
        newspaperTemp.setDelFlag("0");
        // This is the query meant to receive the paging that easyUIStartPage set up, so no other
        // query should go between those two calls.
        List<NewspaperTemp> list = newspaperTempService.selectAdminNewspaperTempList(newspaperTemp);

        return getEasyUIDataTable(list);
    }

    /**
     * Plain add form. The POST on the same path below saves it.
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存报纸篇章信息
     */
    @RequiresPermissions("newspaper:newspaperTemp:add")
    @Log(title = "报纸细颗粒度信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(NewspaperTemp newspaperTemp) {
        // The form fields bind straight onto a NewspaperTemp, and toAjax converts the service
        // result into the response.
        return toAjax(newspaperTempService.insertNewspaperTemp(newspaperTemp));
    }

    /**
     * 修改报纸篇章信息
     */
    @RequiresPermissions("newspaper:newspaperTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads one record by rid for the edit view. edit2 renders the same view name from
        // template data instead.
        NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempById(rid);
        mmap.put("newspaperTemp", newspaperTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存报纸篇章信息
     */
    @RequiresPermissions("newspaper:newspaperTemp:edit")
    @Log(title = "报纸细颗粒度信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(NewspaperTemp newspaperTemp) {
        // Saves the bound NewspaperTemp; what gets updated is up to the service.
        return toAjax(newspaperTempService.updateNewspaperTemp(newspaperTemp));
    }

    /**
     * 导出报纸篇章信息列表
     */
    @RequiresPermissions("newspaper:newspaperTemp:export")
    @Log(title = "报纸细颗粒度信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(NewspaperTemp newspaperTemp) {
        // The export is limited to active rows, whatever delFlag the request carries. No paging is
        // started, so it covers every match.
        newspaperTemp.setDelFlag("0");
        List<NewspaperTemp> list = newspaperTempService.selectNewspaperTempList(newspaperTemp);
        // Builds the spreadsheet from the NewspaperTemp class and returns the result of
        // exportExcel to the client.
        ExcelUtil<NewspaperTemp> util = new ExcelUtil<NewspaperTemp>(NewspaperTemp.class);
        return util.exportExcel(list, "newspaperTemp数据");
    }

    /**
     * 查询报纸篇章信息列表(回收站)
     */
    @RequiresPermissions("newspaper:newspaperTemp:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(NewspaperTemp newspaperTemp) {
        // 去除字符串左右两端的空格
        ObjectUtil.objectToTrim(newspaperTemp);
        // 开启easyui分页
        easyUIStartPage();
        // The bin counterpart of list. It trims and pages the same way but forces delFlag to 1.
        newspaperTemp.setDelFlag("1");
        List<NewspaperTemp> list = newspaperTempService.selectAdminNewspaperTempList(newspaperTemp);

        return getEasyUIDataTable(list);
    }

    /**
     * 还原报纸篇章信息(回收站)
     */
    @RequiresPermissions("newspaper:newspaperTemp:revert")
    @Log(title = "报纸细粒度信息", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(NewspaperTemp newspaperTemp) {
        // Sets the target flag to 0 before calling the service, which uses the same method for
        // both delete and revert; the flag on the object decides which one runs.
        newspaperTemp.setDelFlag("0");
        return newspaperTempService.deleteOrRevertNewspaperTempByIds(newspaperTemp);
    }

    /**
     * 删除报纸篇章信息
     */
    @RequiresPermissions("newspaper:newspaperTemp:delete")
    @Log(title = "报纸细颗粒度信息临时", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // ids are forwarded as received, and toAjax converts the service result into the response.
        return toAjax(newspaperTempService.deleteNewspaperTempByIds(ids));
    }

    /**
     * 清空回收站
     */
    @RequiresPermissions("newspaper:newspaperTemp:cleanRecycleBin")
    @Log(title = "报纸细粒度清空回收站", businessType = BusinessType.DELETE)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult cleanRecycleBin() {
        // Calls the delete with null ids. The response is always success() and does not depend on
        // the service result.
        newspaperTempService.deleteNewspaperTempByIds(null);
        return success();
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("newspaper:newspaperTemp:sort")
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // Rejects a null or empty ids string before any service call and returns an error message
        // instead.
        if (StringUtils.isEmpty(ids))
            return AjaxResult.error("暂无需要保存顺序的数据!");
        // Nothing from the save is checked, so any non-empty ids string gets success() unless an
        // exception escapes.
        newspaperTempService.saveOrderNum(ids);
        return success();
    }

    /**
     * 根据 sourceId 获取该报纸的篇章信息
     */
    @PostMapping("/selectNewspaperTempBySourceId")
    @ResponseBody
    public JSONArray selectNewspaperTempBySourceId(String sourceId) {
        // The probe sets only sourceId. No delFlag is set and no paging is started, so the
        // controller adds no flag filter and does not limit the number of rows.
        NewspaperTemp newspaperTemp = new NewspaperTemp();
        newspaperTemp.setSourceId(sourceId);
        // The list is serialized to a JSON string and parsed back, so the response is a fastjson
        // JSONArray built from the records' serialized fields.
        List<NewspaperTemp> list = newspaperTempService.selectAdminNewspaperTempList(newspaperTemp);
        // List -> String -> JSONArray
        return JSONArray.parseArray(JSON.toJSONString(list));
    }
}
