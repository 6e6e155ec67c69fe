/*
 * Serves the admin pages and JSON endpoints for literature property records under
 * /literature/literatureProperties, most of them guarded by a Shiro permission. One group of
 * handlers is template-driven: a table name is looked up in the resource pool, the pool's template
 * id selects field definitions by display type ("list", "query", "form"), and rows are read as
 * column maps through the template content service. A second group binds the LiteratureProperties
 * entity directly for add, edit, export, Excel import and recycle-bin lists. Deletion, restore and
 * purge all move rows between delete flags "0", "1" and "2" through one service call, and the
 * controller keeps no state beyond its injected services.
 */
package com.gardanex.literature.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.FtpFile;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 古籍种类信息Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureProperties")
public class LiteraturePropertiesController extends BaseController {

    /**
     * Shared by every instance; the catch blocks of the write handlers log the full exception
     * through it before returning a generic error result.
     */
    public static final Logger log = LoggerFactory.getLogger(LiteraturePropertiesController.class);
    /**
     * View path prefix; every page handler returns this prefix plus a view name, so relocating the
     * templates means changing only this value.
     */
    private String prefix = "literature/literatureProperties";

    /**
     * Performs the writes for this table: saving edited rows, ordering, delete-flag changes,
     * recommending, release state and import.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * This service and the five after it are used only by census, which counts records of each
     * kind that share the selected record's sourceId.
     */
    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IProductService productService;

    /**
     * Reads dynamic-table rows as column-to-value maps, either one page for tptList or a single
     * row by primary id for the detail and edit pages.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool record, which carries the template id and resource
     * pool id the template-driven pages need; tptList also uses it to turn away table names that
     * are not registered.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's field definitions filtered by display type; the pages ask for "list",
     * "query" and "form" separately, so one template drives the grid columns, the search inputs
     * and the forms.
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * Lists files on the FTP server for the XML import page.
     */
    @Autowired
    private FTPService ftpService;

    /**
     * 跳转到古籍种类信息列表页面
     */
    @RequiresPermissions("literature:literatureProperties:view")
    @GetMapping("/literatureProperties2")
    public String literatureProperties2(ModelMap mmap) {
        // 定义当前表的name
        String tableName = "gjk_literature_properties";
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // This page expects the pool record for the fixed table name to exist, since its id and
        // template id are read directly from it.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // 查询动态表字段的页面显示方式类型为列表的字段列表数据
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 查询动态表字段的页面显示方式类型为查询条件的字段列表数据
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        // The view gets the table name and pool id along with the three field lists, so its grid
        // can post tableName back to tptList and build columns, filters and forms from the same
        // template.
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/literatureProperties2";
    }

    /**
     * 跳转到古籍种类信息列表页面
     */
    @RequiresPermissions("literature:literatureProperties:view")
    @GetMapping
    public String literatureProperties() {
        // Entity-based list page; unlike literatureProperties2 it passes no template fields to the
        // view.
        return prefix + "/literatureProperties";
    }

    /**
     * 查询古籍种类信息列表数据
     */
    @RequiresPermissions("literature:literatureProperties:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // 去掉前后空格
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            // Only String values are trimmed; entry.setValue writes into the request map itself,
            // so the trimmed values are what the query below receives, e.g. " Song " becomes
            // "Song".
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // tableName comes from the client, so it is accepted only when it is non-empty and
        // registered in the resource pool; otherwise no content query runs at all.
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        // 只查询资源池中已登记的动态表
        if (StringUtils.isEmpty(tableName) || tptResourcePoolService.selectTptResourcePoolByTableName(tableName) == null) {
            // An empty result with total 0 and a success code lets the grid draw an empty table
            // instead of showing an error.
            EasyUITableDataInfo emptyData = new EasyUITableDataInfo();
            emptyData.setCode(AjaxResult.Type.SUCCESS.value());
            emptyData.setRows(new ArrayList<Map<String, Object>>());
            emptyData.setTotal(0L);
            return emptyData;
        }
        // 查询数据列表
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
            tableName,
            Convert.toInt(queryParamMap.get("page")),
            Convert.toInt(queryParamMap.get("rows")),
            queryParamMap
        );
        // 封装返回的数据
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        // The response uses the EasyUI grid shape: page and rows were converted with Convert.toInt
        // for the paged query, rows holds only the current page, and total is the count across all
        // pages taken from PageInfo, so the pager still shows the full count.
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList()); // 获取到数据列表
        rspData.setTotal(list.getTotal()); // 查询的数据条数
        return rspData;
    }

    /**
     * 跳转到详情页面
     */
    @GetMapping("/detail/{tableName}/{rid}")
    @RequiresPermissions("literature:literatureProperties:detail")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 查询当前表的当前数据
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Uses the same view name as detail(rid) below, but this route fills tableName,
        // formTemplateFieldList and tptTemplateContent instead of a literatureProperties entity;
        // rid is a string primary key and the row comes back as a column map.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * 跳转到详情页面
     */
    @GetMapping("/detailTab/{tableName}/{rid}")
    @RequiresPermissions("literature:literatureProperties:detail")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 查询当前表的当前数据
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Same lookups as detail; only the returned view differs, a tab layout of the same form
        // fields.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 跳转到新增页面
     */
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // Builds an empty form from the table's "form" fields; the pool record for tableName is
        // expected to exist because its template id is read directly.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // No row is loaded, so the view receives only field definitions and renders blank inputs.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 跳转到新增页面
     */
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // Same as add, except the pool id is also handed to the tab view along with the field
        // list.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 跳转到编辑页面
     */
    @RequiresPermissions("literature:literatureProperties:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 查询当前表的当前数据
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Shares the "/edit" view with edit(rid) below but fills it with template fields and a
        // column map rather than an entity, plus the pool id.
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * 跳转到编辑页面
     */
    @RequiresPermissions("literature:literatureProperties:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 查询当前表的当前数据
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Same lookups as edit2, rendered in the tab layout.
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 新增/修改保存
     */
    @RequiresPermissions("literature:literatureProperties:edit")
    @Log(title = "古籍种类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The whole JSON list of row maps goes to the service in one call and its integer result
        // becomes success or failure through toAjax; any exception is logged and reported as a
        // generic error instead of being rethrown.
        try {
            return toAjax(literaturePropertiesService.updateLiteraturePropertiesContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 保存古籍种类信息列表内容字段数据排序
     */
    @RequiresPermissions("literature:literatureProperties:order")
    @Log(title = "保存排序", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String, Object> paramMap) {
        // The raw request parameters are forwarded unchanged; which rows they name and what
        // positions they carry is left to the service.
        try {
            return toAjax(literaturePropertiesService.saveOrderNum(paramMap));
        } catch (Exception e) {
            log.error("古籍排序失败！", e);
            return error();
        }
    }

    /**
     * 逻辑删除古籍种类信息
     */
    @RequiresPermissions("literature:literatureProperties:remove")
    @Log(title = "古籍种类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String rids) {
        // The service takes the flag to set first and the flag the rows must currently have
        // second, the same order clean2 uses; here "1" and "0" move live rows into the recycle
        // bin. sourceIds and rids are comma-separated strings passed as sent, and the service
        // builds the AjaxResult itself, so toAjax is not applied.
        try {
            return literaturePropertiesService.updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "1", "0", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍种类信息失败！", e);
            return error("删除古籍种类信息失败！");
        }
    }

    /**
     * 逻辑删除古籍种类信息
     */
    @RequiresPermissions("literature:literatureProperties:remove2")
    @Log(title = "古籍种类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String rids) {
        // Same call with "2" and "1": rows already in the recycle bin (flag 1) move to flag 2, the
        // step clean2 applies to the whole bin at once.
        try {
            return literaturePropertiesService.updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍种类信息失败！", e);
            return error("删除古籍种类信息失败！");
        }
    }

    /**
     * 清空古籍种类回收站信息
     */
    @RequiresPermissions("literature:literatureProperties:clean")
    @Log(title = "古籍种类信息", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        // Collects every row currently flagged 1 and sends them all through the same 1-to-2 update
        // as remove2.
        try {
            LiteratureProperties literatureProperties = new LiteratureProperties();
            // 当前页面查询的数据状态是1删除状态，所以只能查询出删除状态为1的数据，在当前状态下进行清空
            literatureProperties.setDelFlag("1");
            // No paging is started before this query, so the list holds every matching row rather
            // than one page.
            List<LiteratureProperties> list = literaturePropertiesService.selectAdminLiteraturePropertiesList(literatureProperties);
            // Both strings start as null so the first record can be told apart from later ones; if
            // the bin is empty they stay null and are passed to the service that way.
            String sourceIds = null;
            String rids = null;
            if(StringUtils.isNotEmpty(list)) {
                // The two strings are built in step, so the n-th source id and the n-th rid come
                // from the same record; two records (A, r1) and (B, r2) give sourceIds "A,B" and
                // rids "r1,r2".
                for(int i = 0; i < list.size(); i++) {
                    if(StringUtils.isNull(sourceIds)) {
                        sourceIds = list.get(i).getSourceId();
                        rids = list.get(i).getRid();
                    } else {
                        sourceIds = sourceIds + "," +list.get(i).getSourceId();
                        rids = rids + "," + list.get(i).getRid();
                    }
                }
            }
            // 将删除状态为1的数据变为2 - 清空
            return literaturePropertiesService.updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除古籍种类信息失败！", e);
            return error("删除古籍种类信息失败！");
        }
    }


    /**
     * 跳转到回收站页面
     */
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        // 定义当前表的name
        String tableName = "gjk_literature_properties";
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // Same model as literatureProperties2, so the recycle-bin view reuses the template's list,
        // query and form fields; only the returned view differs.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // 查询动态表字段的页面显示方式类型为列表的字段列表数据
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 查询动态表字段的页面显示方式类型为查询条件的字段列表数据
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * 还原古籍种类信息
     */
    @RequiresPermissions("literature:literatureProperties:revert")
    @Log(title = "还原回收站中古籍种类", businessType = BusinessType.REVERT)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertLiteraturePropertiesByIds(String sourceIds, String rids) {
        // Reverses remove: "0" is set on rows whose flag is currently 1, taking them out of the
        // recycle bin.
        try {
            return literaturePropertiesService.updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "0", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原古籍种类信息失败！", e);
            return error("还原古籍种类信息失败！");
        }
    }

    /**
     * 批量推荐古籍种类
     */
    @RequiresPermissions("literature:literatureProperties:suggest")
    @Log(title = "推荐古籍种类", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        // The type is fixed to "1" here, so this route can only apply that value to every rid in
        // the comma-separated list.
        try {
            return literaturePropertiesService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 推荐古籍种类
     */
    @RequiresPermissions("literature:literatureProperties:suggest")
    @Log(title = "推荐古籍种类", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        // Unlike suggest, the type comes from the client, so this one service call either sets or
        // clears the recommendation depending on that value.
        try {
            return literaturePropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     *  批量取消推荐古籍种类
     */
    @RequiresPermissions("literature:literatureProperties:cancelSuggest")
    @Log(title = "取消推荐古籍种类", businessType = BusinessType.SUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        // The body is the same as suggest2; cancelling depends on the client sending the cancel
        // type value, and the two routes differ only in permission, log title and error message.
        try {
            return literaturePropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }


    /**
     * 跳转到推荐古籍页面
     */
    @GetMapping("/suggestList2")
    public String suggestList2(ModelMap mmap) {
        // 定义当前表的name
        String tableName = "gjk_literature_properties";
        // 查询当前表的一些信息
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // Same model setup as literatureProperties2, served with the recommended-list view.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // 查询动态表字段的页面显示方式类型为列表的字段列表数据
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 查询动态表字段的页面显示方式类型为查询条件的字段列表数据
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 查询动态表字段的页面显示方式类型为表单的字段列表数据
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestLiteratureProperties2";
    }


    /**
     * 下载古籍种类导入模板
     */
    @RequiresPermissions("literature:literatureProperties:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        // The template columns come from the Excel annotations on LiteratureProperties, so adding
        // or removing an exported field there changes the template.
        ExcelUtil<LiteratureProperties> util = new ExcelUtil<LiteratureProperties>(LiteratureProperties.class);
        return util.importTemplateExcel("古籍种类数据");
    }

    /**
     * 导入古籍种类数据
     */
    @RequiresPermissions("literature:literatureProperties:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        try {
            // The whole sheet is parsed into entities before the service sees any of them;
            // updateSupport and the login name are passed through unchanged.
            ExcelUtil<LiteratureProperties> util = new ExcelUtil<LiteratureProperties>(LiteratureProperties.class);
            List<LiteratureProperties> literaturePropertiesList = util.importExcel(file.getInputStream());
            return literaturePropertiesService.importLiteratureProperties(literaturePropertiesList, updateSupport, getLoginName());
        } catch (Exception e) {
            // Failures while reading the upload, parsing it or saving all end here with one
            // generic message.
            logger.error("导入古籍种信息失败！", e);
            return AjaxResult.error("导入古籍种信息失败！");
        }
    }

    /**
     * 跳转到上下架提示页面
     */
    @GetMapping("/grounding")
    public String grounding() {
        return prefix + "/groundingTips";
    }

    /**
     * 上架古籍种类
     */
    @RequiresPermissions("literature:literatureProperties:grounding")
    @PostMapping("/groundingLiteratureProperties")
    @ResponseBody
    public AjaxResult groundingLiteratureProperties(LiteratureProperties literatureProperties) {
        // isRelease "0" marks the record as released; the rest of the bound record, such as its
        // id, comes from the request, and the updater and time are set here from the session and
        // the clock before saving.
        try {
            // 上架 - 0
            literatureProperties.setIsRelease("0");
            literatureProperties.setUpdateBy(getLoginName());
            literatureProperties.setUpdateTime(new Date());
            return toAjax(literaturePropertiesService.groundingOrUnderLiteratureProperties(literatureProperties));
        } catch (Exception e) {
            log.error("上架古籍种类信息失败！", e);
            return error("上架古籍种类信息失败！");
        }
    }

    /**
     * 下架古籍种类
     */
    @RequiresPermissions("literature:literatureProperties:under")
    @PostMapping("/underLiteratureProperties")
    @ResponseBody
    public AjaxResult underLiteratureProperties(LiteratureProperties literatureProperties) {
        // Same flow as groundingLiteratureProperties but with isRelease "1", so both state changes
        // go through one service method and differ only in this value.
        try {
            // 下架 - 1
            literatureProperties.setIsRelease("1");
            literatureProperties.setUpdateBy(getLoginName());
            literatureProperties.setUpdateTime(new Date());
            return toAjax(literaturePropertiesService.groundingOrUnderLiteratureProperties(literatureProperties));
        } catch (Exception e) {
            log.error("下架古籍种类信息失败！", e);
            return error("下架古籍种类信息失败！");
        }
    }

    /**
     * 校验古籍基础文献记录标识号唯一性
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId) {
        try {
            // Only records with delete flag "0" are checked, so a sourceId whose record sits in
            // the recycle bin (flag 1) or has been purged (flag 2) is reported as free.
            LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
            // A match returns a warning rather than an error, so the form can show the duplicate
            // id without the request being treated as failed.
            if(literatureProperties !=null ) {
                return AjaxResult.warn("古籍基础文献记录标识号：" + sourceId + "，已存在！");
            } else {
                return AjaxResult.success();
            }
        } catch (Exception e) {
            log.error("校验古籍基础文献记录标识号唯一性失败！", e);
            return error("校验古籍基础文献记录标识号唯一性失败！");
        }
    }



    /**
     * 查询古籍种类列表（主要应用于数据关联模块弹框）
     */
    @PostMapping("/selectLiteraturePropertiesList")
    @ResponseBody
    public List<LiteratureProperties> selectBookPropertiesList() {
        // Returns every live (flag 0) record with no paging, for the relation picker dialog.
        LiteratureProperties literatureProperties = new LiteratureProperties();
        literatureProperties.setDelFlag("0");
        return literaturePropertiesService.selectAdminLiteraturePropertiesList(literatureProperties);
    }

    /**
     * 跳转到添加古籍基础文献记录界面
     */
    @GetMapping("/add")
    public String add() {
        // Plain add page with no model data; it shares the "/add" view with add(tableName), which
        // also supplies tableName and form fields.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍种类信息
     */
    @RequiresPermissions("literature:literatureProperties:add")
    @Log(title = "古籍种类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureProperties literatureProperties) {
        // No exception handling here, unlike the template-driven saves; toAjax turns the inserted
        // row count into the response.
        return toAjax(literaturePropertiesService.insertLiteratureProperties(literatureProperties));
    }

    /**
     * 跳转到编辑页面
     */
    @RequiresPermissions("literature:literatureProperties:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the entity by rid for the shared "/edit" view, under a different model key than
        // edit2 uses.
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesById(rid);
        mmap.put("literatureProperties", literatureProperties);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍种类信息
     */
    @RequiresPermissions("literature:literatureProperties:edit")
    @Log(title = "古籍种类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureProperties literatureProperties) {
        // Form-bound overload of editSave on "/edit"; the JSON-list variant is mapped to
        // "/editSave".
        return toAjax(literaturePropertiesService.updateLiteratureProperties(literatureProperties));
    }

    /**
     * 导出古籍种类信息列表
     */
    @RequiresPermissions("literature:literatureProperties:export")
    @Log(title = "古籍种类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureProperties literatureProperties) {
        // The bound entity acts as the filter and the full matching list is exported with no
        // paging; ExcelUtil builds the sheet from the entity's Excel annotations and returns the
        // AjaxResult.
        List<LiteratureProperties> list = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties);
        ExcelUtil<LiteratureProperties> util = new ExcelUtil<LiteratureProperties>(LiteratureProperties.class);
        return util.exportExcel(list, "literatureProperties数据");
    }

    /**
     * 跳转到详情页面
     */
    @GetMapping("/detail/{rid}")
    @RequiresPermissions("literature:literatureProperties:detail")
    public String detail(@PathVariable("rid") String rid, ModelMap mmap) {
        // Entity-based counterpart of detail(tableName, rid), rendering the same "/detail" view
        // from one loaded record.
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesById(rid);
        mmap.put("literatureProperties", literatureProperties);
        return prefix + "/detail";
    }

    /**
     * 跳转到回收站页面
     */
    @GetMapping("/recovery")
    public String recovery() {
        return prefix + "/recovery";
    }

    /**
     * 回收站古籍种类信息列表
     */
    @RequiresPermissions("literature:literatureProperties:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(LiteratureProperties literatureProperties) {
        // String fields of the bound filter are trimmed first so stray spaces in the search form
        // do not change what matches.
        ObjectUtil.objectToTrim(literatureProperties);
        // Placed directly before the list query, which is the query the EasyUI page settings apply
        // to; getEasyUIDataTable then wraps the result for the grid.
        easyUIStartPage();
        // The delete flag is forced to 1 after binding, so this list returns only recycle-bin rows
        // whatever flag the client sent.
        literatureProperties.setDelFlag("1");
        List<LiteratureProperties> list = literaturePropertiesService.selectAdminLiteraturePropertiesList(literatureProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 彻底删除古籍种类信息(单个或多个)
     */
    @RequiresPermissions("literature:literatureProperties:delete")
    @Log(title = "古籍种类回收站信息", businessType = BusinessType.DELETE)
    @PostMapping("/realRemove")
    @ResponseBody
    public AjaxResult realRemove(String ids) {
        // ids are passed through as sent; the row count returned by the service becomes success or
        // failure.
        return toAjax(literaturePropertiesService.realDeleteLiteraturePropertiesByIds(ids));
    }

    /**
     * 清空古籍种类回收站信息
     */
    @RequiresPermissions("literature:literatureProperties:clean")
    @Log(title = "清空古籍种类回收站", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult cleanUp() {
        // Unlike clean2, this empties the bin in a single service call without building id lists
        // or choosing flags in the controller.
        return toAjax(literaturePropertiesService.cleanTrash());
    }

    /**
     * 跳转统计页面
     */
    @RequiresPermissions("literature:literatureProperties:census")
    @GetMapping("/census/{rid}")
    public String census(@PathVariable("rid") String rid , ModelMap map) {
        // The record's sourceId links it to data in the other modules, and each service counts its
        // own rows for that id; the record is expected to exist, as its title and sourceId are
        // read directly.
        LiteratureProperties properties = literaturePropertiesService.selectLiteraturePropertiesById(rid);
        map.put("title",properties.getTitle());
        String sourceId = properties.getSourceId();
        int literatureCount = literatureService.selectCountBySourceId(sourceId);
        map.put("literatureCount",literatureCount);
        int chartCount = chartService.selectCountBySourceId(sourceId);
        map.put("chartCount",chartCount);
        int personalCount = personalService.selectCountBySourceId(sourceId);
        map.put("personalCount",personalCount);
        int orgCount = orgService.selectCountBySourceId(sourceId);
        map.put("orgCount",orgCount);
        int eventCount = eventService.selectCountBySourceId(sourceId);
        map.put("eventCount",eventCount);
        int geographicalCount = geographicalService.selectCountBySourceId(sourceId);
        map.put("geographicalCount",geographicalCount);
        int productCount = productService.selectCountBySourceId(sourceId);
        map.put("productCount",productCount);
        // categoryCount sums only the five knowledge counts, leaving out literature and charts;
        // for example personal 3, org 2, event 0, geographical 1 and product 4 give 10.
        map.put("categoryCount",personalCount+orgCount+eventCount+geographicalCount+productCount);
        return prefix+"/census";
    }

    /**
     * 跳转到推荐古籍种类信息列表页面
     */
    @GetMapping("/suggestList")
    public String suggestList() {
        return prefix + "/suggestLiteratureProperties";
    }

    /**
     * 古籍种类信息推荐list
     */
    @RequiresPermissions("literature:literatureProperties:suggestList")
    @PostMapping("/suggestLiteraturePropertiesList")
    @ResponseBody
    public EasyUITableDataInfo suggestLiteraturePropertiesList(LiteratureProperties literatureProperties) {
        // Same trimming and paging as recoveryList, but limited to live rows with isHot "0",
        // overriding any values the client sent for those two fields.
        ObjectUtil.objectToTrim(literatureProperties);
        easyUIStartPage();
        // 数据一般状态
        literatureProperties.setDelFlag("0");
        // 推荐状态
        literatureProperties.setIsHot("0");
        List<LiteratureProperties> list = literaturePropertiesService.selectAdminLiteraturePropertiesList(literatureProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 排序
     */
    @RequiresPermissions("literature:literatureProperties:sort")
    @Log(title = "古籍种类保存推荐排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveHotOrderNum")
    @ResponseBody
    public AjaxResult saveHotOrderNum(String ids) {
        // A null or empty ids string is rejected before the service is called, with a message
        // instead of a zero-count failure.
        if(StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(literaturePropertiesService.saveHotOrderNum(ids));
    }

    /**
     * 跳转到档案接收导入XML页面
     */
    @GetMapping("/importXml")
    public String importXml() {
        // Entry page of the XML import flow; the tab and dialog pages below are plain views with
        // no model data.
        return prefix + "/importXml";
    }

    /**
     * 档案接收-根据文件路径获取FTP文件列表List
     * @return 文件列表List
     */
    @PostMapping("/getFtpFileList")
    @ResponseBody
    public List<FtpFile> getFtpFileList(FtpFile ftpFile) {
        // The resource type constant limits the listing to the literature resource type, while the
        // bound FtpFile carries the path the client asked for.
        return ftpService.getFileListByPath(ftpFile, ResourceTypeConstants.RESOURCE_LITERATURE);
    }

    /**
     * 跳转到属性不完整tab页面
     */
    @GetMapping("/importXmlNoPropertiesTab")
    public String importXmlNoPropertiesTab() {
        return prefix + "/importXmlNoPropertiesTab";
    }

    /**
     * 跳转到已经上架tab页面
     */
    @GetMapping("/importXmlReleaseTab")
    public String importXmlReleaseTab() {
        return prefix + "/importXmlReleaseTab";
    }

    /**
     * 跳转到總計tab页面
     */
    @GetMapping("/importXmlCount")
    public String importXmlCount() {
        return prefix + "/importXmlCount";
    }

    /**
     * 跳转到覆蓋相同頂級文件夾
     */
    @GetMapping("/importXmlCoverOrSkip")
    public String importXmlCoverOrSkip() {
        return prefix + "/importXmlCoverOrSkip";
    }

    /**
     * 跳转到失敗tab页面
     */
    @GetMapping("/importXmlFailTab")
    public String importXmlFailTab() {
        return prefix + "/importXmlFailTab";
    }

    /**
     * 解析耗時页面
     */
    @GetMapping("/importXmlTimeConfig")
    public String importXmlTimeConfig(ModelMap modelMap) {
        // The ModelMap parameter is accepted but nothing is put into it.
        return prefix + "/importXmlTimeConfig";
    }

}
