/*
 * Serves the pages and JSON endpoints that manage knowledge points attached to literature records,
 * in two parallel styles. The template-driven endpoints look up a resource pool by table name (the
 * five zsk_*_temp tables) and put that pool's field definitions for each display type (list,
 * query, form) into the model. They then read or write rows through the template content service.
 * The Knowledge endpoints filter rows by a delete flag, 0 for active and 1 for the recycle bin,
 * and pass batch flag moves, publishing, sorting and typed saves to the knowledge service. Most
 * write endpoints catch exceptions, log them and answer with an error result rather than letting
 * the exception escape.
 */
package com.gardanex.literature.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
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
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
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
 * Every view name it returns is built from prefix; methods marked ResponseBody answer with JSON,
 * and the rest resolve to templates under that folder.
 */
@Controller
@RequestMapping("/literature/literatureKnowledge")
public class LiteratureKnowledgeController extends BaseController {
    /**
     * Used by the catch blocks below, which log the full exception and then return either a
     * generic error or a fixed message.
     */
    public static final Logger log = LoggerFactory.getLogger(LiteratureKnowledgeController.class);

    /**
     * Handles Knowledge rows: filtered lists, online and offline state, delete flag moves, sort
     * numbers and the add-or-update calls for each knowledge kind.
     */
    @Autowired
    private IKnowledgeService literatureKnowledgeService;

    /**
     * Supplies the literature record that the index and recycle bin pages receive as
     * literatureProperties, looked up by sourceId.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Used only to list the active geographical evolution entries of one record.
     */
    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;

    /**
     * Used only to list the active employment entries of one person record.
     */
    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    /**
     * Reads and writes rows of the template-backed tables, addressed by table name, with the
     * primary id used for single-row reads.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool, which carries the template id and the pool id;
     * tptList treats a null result as an unknown table.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's field definitions filtered by a display type string such as list, query
     * or form.
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * Folder of every view returned here; for example prefix + "/index2" resolves to
     * literature/knowledge/index2.
     */
    private String prefix = "literature/knowledge";

    /**
     * Renders the combined page for all five knowledge kinds, with sourceId and
     * refSourceIdentifier taken from the path when present and null otherwise. For each table it
     * puts the table name and its list, query and form field lists under keys prefixed with the
     * kind, so one view can build five grids. Each of the five tables needs a resource pool row,
     * because the lookup result is dereferenced directly.
     */
    @RequiresPermissions("literature:knowledge:view2")
    @GetMapping({"/index2", "/index2/{sourceId}", "/index2/{sourceId}/{refSourceIdentifier}"})
    public String index2(@PathVariable(required = false, name = "sourceId") String sourceId,
        @PathVariable(required = false, name = "refSourceIdentifier") String refSourceIdentifier, ModelMap mmap) {
        // Reassigned in each of the five blocks, so after the last block it holds the pool id of
        // zsk_org_temp.
        Long resourcePoolId = null;
        // 人物
        String personalTableName = "zsk_personal_temp";// 人物
        // The pool row links the table name to its template; the template id read from it drives
        // all three field queries below.
        TptResourcePool personalTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
        resourcePoolId = personalTptResourcePool.getResourcePoolId();
        // The same template id is queried three times, once per display type, so the view gets
        // separate field sets for grid columns, search inputs and the edit form.
        List<TptTemplateField> personalListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> personalQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> personalFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "form");
        // Keys are prefixed with the kind (personal, geographical, product, event, org) so the
        // five field sets can share one model without clashing.
        mmap.put("personalTableName", personalTableName);
        mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
        mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
        mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
        // 地理
        String geographicalTableName = "zsk_geographical_temp";// 地理
        // Same three-query pattern for the geographical table; the pool id read here is replaced
        // by the next block.
        TptResourcePool geographicalTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
        resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
        List<TptTemplateField> geographicalListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> geographicalQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> geographicalFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "form");
        mmap.put("geographicalTableName", geographicalTableName);
        mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
        mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
        mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
        // 物产
        String productTableName = "zsk_product_temp";// 物产
        // Same pattern for the product table.
        TptResourcePool productTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
        resourcePoolId = productTptResourcePool.getResourcePoolId();
        List<TptTemplateField> productListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> productQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> productFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "form");
        mmap.put("productTableName", productTableName);
        mmap.put("productListTemplateFieldList", productListTemplateFieldList);
        mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
        mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
        // 事件
        String eventTableName = "zsk_event_temp";// 事件
        // Same pattern for the event table.
        TptResourcePool eventTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
        resourcePoolId = eventTptResourcePool.getResourcePoolId();
        List<TptTemplateField> eventListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> eventQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> eventFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "form");
        mmap.put("eventTableName", eventTableName);
        mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
        mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
        mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
        // 机构
        String orgTableName = "zsk_org_temp";// 机构
        // Org is the last block, so its pool id is the one that reaches the model.
        TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
        resourcePoolId = orgTptResourcePool.getResourcePoolId();
        List<TptTemplateField> orgListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> orgQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> orgFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "form");
        mmap.put("orgTableName", orgTableName);
        mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
        mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
        mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);

        // Only the last assigned pool id is kept. For example, if the org pool id is 42, the page
        // receives 42 whatever ids the other four pools have.
        mmap.put("resourcePoolId", resourcePoolId);
        // Both values are null when the shorter path without those segments is used.
        mmap.put("sourceId", sourceId);
        mmap.put("refSourceIdentifier", refSourceIdentifier);
        return prefix + "/index2";
    }

    /**
     * Renders the suggest page for one kind, named by its English key: personal, geographical,
     * product, event or org. The matching block puts the table name and the list and form fields
     * under generic keys. It also stores the Chinese label that tptList and the add and edit
     * dispatchers match on. For any other key no block runs, and the model gets only a null
     * resourcePoolId.
     */
    @RequiresPermissions("literature:knowledge:suggest")
    @GetMapping("/suggestList/{knowledgeType}")
    public String suggestList(@PathVariable(required = true, name = "knowledgeType") String knowledgeType,
        ModelMap mmap) {
        // Stays null unless one of the five keys matched.
        Long resourcePoolId = null;
        // 人物
        if ("personal".equals(knowledgeType)) {
            String personalTableName = "zsk_personal_temp";// 人物
            TptResourcePool personalTptResourcePool =
                tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
            // Unlike index2, only one block runs, so this pool id is the one sent to the view.
            resourcePoolId = personalTptResourcePool.getResourcePoolId();
            List<TptTemplateField> personalListTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    personalTptResourcePool.getTemplateId(), "list");
            List<TptTemplateField> personalFormTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    personalTptResourcePool.getTemplateId(), "form");
            // The generic keys tableName, listTemplateFieldList and formTemplateFieldList let one
            // suggest view serve every kind; no query fields are loaded here.
            mmap.put("tableName", personalTableName);
            mmap.put("listTemplateFieldList", personalListTemplateFieldList);
            mmap.put("formTemplateFieldList", personalFormTemplateFieldList);
            // The label written here is the same text that tptList compares knowledgeType against
            // when it picks the name column.
            mmap.put("knowledgeType", "人物");
        }
        // 地名
        if ("geographical".equals(knowledgeType)) {
            String geographicalTableName = "zsk_geographical_temp";// 地名
            TptResourcePool geographicalTptResourcePool =
                tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
            resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
            List<TptTemplateField> geographicalListTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    geographicalTptResourcePool.getTemplateId(), "list");
            List<TptTemplateField> geographicalFormTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    geographicalTptResourcePool.getTemplateId(), "form");
            mmap.put("tableName", geographicalTableName);
            mmap.put("listTemplateFieldList", geographicalListTemplateFieldList);
            mmap.put("formTemplateFieldList", geographicalFormTemplateFieldList);
            // The geographical label here is 地名, which is the form the add endpoints accept; edit
            // accepts both 地名 and 地理.
            mmap.put("knowledgeType", "地名");
        }
        // 物产
        if ("product".equals(knowledgeType)) {
            String productTableName = "zsk_product_temp";// 物产
            TptResourcePool productTptResourcePool =
                tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
            resourcePoolId = productTptResourcePool.getResourcePoolId();
            List<TptTemplateField> productListTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    productTptResourcePool.getTemplateId(), "list");
            List<TptTemplateField> productFormTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    productTptResourcePool.getTemplateId(), "form");
            mmap.put("tableName", productTableName);
            mmap.put("listTemplateFieldList", productListTemplateFieldList);
            mmap.put("formTemplateFieldList", productFormTemplateFieldList);
            mmap.put("knowledgeType", "物产");
        }
        // 事件
        if ("event".equals(knowledgeType)) {
            String eventTableName = "zsk_event_temp";// 事件
            TptResourcePool eventTptResourcePool =
                tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
            resourcePoolId = eventTptResourcePool.getResourcePoolId();
            List<TptTemplateField> eventListTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    eventTptResourcePool.getTemplateId(), "list");
            List<TptTemplateField> eventFormTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    eventTptResourcePool.getTemplateId(), "form");
            mmap.put("tableName", eventTableName);
            mmap.put("listTemplateFieldList", eventListTemplateFieldList);
            mmap.put("formTemplateFieldList", eventFormTemplateFieldList);
            mmap.put("knowledgeType", "事件");
        }
        // 机构
        if ("org".equals(knowledgeType)) {
            String orgTableName = "zsk_org_temp";// 机构
            TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
            resourcePoolId = orgTptResourcePool.getResourcePoolId();
            List<TptTemplateField> orgListTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    orgTptResourcePool.getTemplateId(), "list");
            List<TptTemplateField> orgFormTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                    orgTptResourcePool.getTemplateId(), "form");
            mmap.put("tableName", orgTableName);
            mmap.put("listTemplateFieldList", orgListTemplateFieldList);
            mmap.put("formTemplateFieldList", orgFormTemplateFieldList);
            mmap.put("knowledgeType", "机构");
        }

        // Null when knowledgeType matched none of the five keys.
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggest";
    }

    /**
     * 查询古籍知识点列表
     */
    @RequiresPermissions("literature:knowledge:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // 去除空格
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            // Trims every String value in place. entry.setValue writes into the map itself, so all
            // later lookups see the trimmed text; non-String values are left unchanged.
            if (entry.getValue() instanceof String) {
                String value = (String)entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // Renames request keys to the column names the content query filters on. The request must
        // carry sourceId and refSourceIdentifier, because toString is called on the removed
        // values. For example, sourceId " 12 " ends up stored as source_id "12".
        queryParamMap.put("source_id", queryParamMap.remove("sourceId").toString().trim());
        queryParamMap.put("ref_source_identifier", queryParamMap.remove("refSourceIdentifier").toString().trim());
        // release moves to is_release; when release was not sent, null is stored under is_release.
        queryParamMap.put("is_release", queryParamMap.remove("release"));
        // The Chinese kind label decides which name column receives knowledgeName. For example,
        // knowledgeType 机构 with knowledgeName abc gives chi_organization_name abc. With any other
        // label, knowledgeName stays under its own key.
        if ("人物".equals(queryParamMap.get("knowledgeType"))) {
            queryParamMap.put("personal_name", queryParamMap.remove("knowledgeName"));
        } else if ("机构".equals(queryParamMap.get("knowledgeType"))) {
            queryParamMap.put("chi_organization_name", queryParamMap.remove("knowledgeName"));
        } else if ("地名".equals(queryParamMap.get("knowledgeType"))) {
            queryParamMap.put("geographical_name", queryParamMap.remove("knowledgeName"));
        } else if ("事件".equals(queryParamMap.get("knowledgeType"))) {
            queryParamMap.put("chi_event_name", queryParamMap.remove("knowledgeName"));
        } else if ("物产".equals(queryParamMap.get("knowledgeType"))) {
            queryParamMap.put("product_name", queryParamMap.remove("knowledgeName"));
        }

        // An empty tableName, or one without a resource pool, returns a successful empty page (no
        // rows, total 0) without running any content query, so the grid shows nothing instead of
        // an error.
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        if (StringUtils.isEmpty(tableName)
            || tptResourcePoolService.selectTptResourcePoolByTableName(tableName) == null) {
            EasyUITableDataInfo emptyData = new EasyUITableDataInfo();
            emptyData.setCode(AjaxResult.Type.SUCCESS.value());
            emptyData.setRows(Collections.emptyList());
            emptyData.setTotal(0L);
            return emptyData;
        }

        // page and rows come from the grid request. The whole renamed map is passed as the filter,
        // including keys such as page, rows, tableName and knowledgeType. The PageInfo holds the
        // current page's rows and the total across all pages.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
            tableName, Convert.toInt(queryParamMap.get("page")),
            Convert.toInt(queryParamMap.get("rows")), queryParamMap);

        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        // The grid reads rows for the current page and total for the pager; both come from the
        // same PageInfo.
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 导出古籍知识点列表
     */
    @Log(title = "古籍知识管理", businessType = BusinessType.EXPORT)
    @RequiresPermissions("literature:knowledge:export")
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(Knowledge knowledge) {
        // Trims the bound filter, then fixes it to active rows (flag 0) of the literature source
        // type, overwriting whatever the client sent for those two fields. No paging is started,
        // so every matching row goes into the spreadsheet.
        ObjectUtil.objectToTrim(knowledge);
        knowledge.setDelFlag("0");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }

    /**
     * 查看详情
     */
    @Log(title = "古籍知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:knowledge:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // The table name from the path picks both the form fields and the table the row is read
        // from; rid is that row's primary id. The table needs a resource pool, because its
        // template id is read without a check.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        // Returned as a column-to-value map, which the view matches against the form field
        // definitions to show each value.
        Map<String, Object> tptTemplateContent =
            tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * 查看详情
     */
    @Log(title = "古籍知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("literature:knowledge:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Builds the same model as detail; only the returned view differs, detailTab instead of
        // detail.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent =
            tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 新增数据跳转
     */
    @RequiresPermissions("literature:knowledge:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // Puts only the form field definitions and the table name; this add view gets no row and
        // no pool id.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 新增数据跳转
     */
    @RequiresPermissions("literature:knowledge:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // Unlike add, also exposes the pool id to the view along with the form fields.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 新增数据保存
     */
    @RequiresPermissions("literature:knowledge:add")
    @Log(title = "古籍知识管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The body is a list of field maps, each presumably one row's values. The service's
        // AjaxResult is returned as is, and any exception is logged and answered with a generic
        // error.
        try {
            return this.tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 修改数据跳转
     */
    @RequiresPermissions("literature:knowledge:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the form fields, the pool id and the current row for editing. It returns the edit
        // view, which is not named edit2.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent =
            tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * 修改数据跳转
     */
    @RequiresPermissions("literature:knowledge:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Builds the same model as edit2 and renders it in editTab.
        TptResourcePool TptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                TptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent =
            tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 修改数据保存
     */
    @RequiresPermissions("literature:knowledge:edit")
    @Log(title = "古籍知识管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // toAjax turns the update result into a success or error answer; exceptions are logged
            // and answered with a generic error.
            return toAjax(this.tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * Builds the same five-kind model as index2 for the recycle bin page, but without
     * refSourceIdentifier. sourceId is null when the shorter path is used.
     */
    @RequiresPermissions("literature:knowledge:recycle")
    @GetMapping({"/recycleBin2", "/recycleBin2/{sourceId}"})
    public String recycleBin2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap mmap) {
        // As in index2, each block overwrites this value, so the org pool's id is what reaches the
        // view.
        Long resourcePoolId = null;
        // 人物
        String personalTableName = "zsk_personal_temp";// 人物
        TptResourcePool personalTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
        resourcePoolId = personalTptResourcePool.getResourcePoolId();
        List<TptTemplateField> personalListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> personalQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> personalFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                personalTptResourcePool.getTemplateId(), "form");
        mmap.put("personalTableName", personalTableName);
        mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
        mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
        mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
        // 地理
        String geographicalTableName = "zsk_geographical_temp";// 地理
        TptResourcePool geographicalTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
        resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
        List<TptTemplateField> geographicalListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> geographicalQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> geographicalFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                geographicalTptResourcePool.getTemplateId(), "form");
        mmap.put("geographicalTableName", geographicalTableName);
        mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
        mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
        mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
        // 物产
        String productTableName = "zsk_product_temp";// 物产
        TptResourcePool productTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
        resourcePoolId = productTptResourcePool.getResourcePoolId();
        List<TptTemplateField> productListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> productQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> productFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                productTptResourcePool.getTemplateId(), "form");
        mmap.put("productTableName", productTableName);
        mmap.put("productListTemplateFieldList", productListTemplateFieldList);
        mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
        mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
        // 事件
        String eventTableName = "zsk_event_temp";// 事件
        TptResourcePool eventTptResourcePool =
            tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
        resourcePoolId = eventTptResourcePool.getResourcePoolId();
        List<TptTemplateField> eventListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> eventQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> eventFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                eventTptResourcePool.getTemplateId(), "form");
        mmap.put("eventTableName", eventTableName);
        mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
        mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
        mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
        // 机构
        String orgTableName = "zsk_org_temp";// 机构
        TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
        resourcePoolId = orgTptResourcePool.getResourcePoolId();
        List<TptTemplateField> orgListTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> orgQueryTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> orgFormTemplateFieldList =
            tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(
                orgTptResourcePool.getTemplateId(), "form");
        mmap.put("orgTableName", orgTableName);
        mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
        mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
        mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);

        // Holds the pool id of zsk_org_temp, read in the last block.
        mmap.put("resourcePoolId", resourcePoolId);
        mmap.put("sourceId", sourceId);
        return prefix + "/recycleBin2";
    }

    /**
     * 古籍知识管理上架
     */
    @RequiresPermissions("literature:knowledge:online")
    @Log(title = "古籍知识管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(@RequestBody List<Knowledge> knowledgeList) {
        // online and offline call onlineOroffline with identical arguments, so the state to set
        // must come from the Knowledge entries in the body. The two endpoints differ only in
        // permission, log title and error text.
        try {
            return literatureKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
        } catch (Exception e) {
            log.error("古籍知识点上架失败！", e);
            return error("古籍知识点上架失败！");
        }
    }

    /**
     * 古籍知识管理下架
     */
    @RequiresPermissions("literature:knowledge:offline")
    @Log(title = "古籍知识管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(@RequestBody List<Knowledge> knowledgeList) {
        // Same call as online; only the permission, the log entry and the failure message differ.
        try {
            return literatureKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
        } catch (Exception e) {
            log.error("古籍知识点下架失败！", e);
            return error("古籍知识点下架失败！");
        }
    }

    /**
     * 删除知识信息
     */
    @RequiresPermissions("literature:knowledge:remove")
    @Log(title = "古籍知识管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
        // The four parameters are parallel comma-separated lists, one position per record. Read
        // against the list filters (flag 0 active, flag 1 recycle bin), the flag pair 1 then 0
        // moves active records into the bin. The login name and the current time go along with the
        // change.
        try {
            return literatureKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids,
                "1", "0", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除知识信息失败！", e);
            return error("删除知识信息失败！");
        }
    }

    /**
     * 删除知识信息回收站
     */
    @RequiresPermissions("literature:knowledge:delete")
    @Log(title = "古籍知识管理回收站", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
        // The flag pair 2 then 1 acts on records in the bin. No list endpoint here filters on flag
        // 2, so such records drop out of every view this controller serves.
        try {
            return literatureKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids,
                "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除知识信息失败！", e);
            return error("删除知识信息失败！");
        }
    }

    /**
     * 将古籍知识管理记录从回收站还原
     */
    @RequiresPermissions("literature:knowledge:revert")
    @Log(title = "古籍知识管理回收站", businessType = BusinessType.REVERT)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
        // The flag pair 0 then 1 sends records from the bin back to the active lists.
        try {
            return literatureKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids,
                "0", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原知识信息失败！", e);
            return error("还原知识信息失败！");
        }
    }

    /**
     * 清空回收站中的记录
     */
    @RequiresPermissions("literature:knowledge:clean")
    @Log(title = "古籍知识管理回收站", businessType = BusinessType.CLEAN)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult delete(Knowledge knowledge) {
        // Empties the bin for the given filter. It reads every matching flag-1 literature row
        // without paging, joins their ids into the four comma lists that remove and delete take,
        // and applies the same 2 then 1 flags as delete.
        try {
            ObjectUtil.objectToTrim(knowledge);
            knowledge.setDelFlag("1");
            knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
            List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);

            StringBuffer sourceIds = new StringBuffer();
            StringBuffer identifiers = new StringBuffer();
            StringBuffer rids = new StringBuffer();
            StringBuffer knowledgeTypes = new StringBuffer();
            // With no matching rows, all four strings stay empty and are still passed to the
            // service.
            if (StringUtils.isNotEmpty(list)) {
                // Appends in the same order to all four buffers so that position n in each list
                // refers to the same record. The last item gets no trailing comma; for example,
                // rows with rid a and b give rids "a,b". A null value is written as the text null.
                for (int i = 0; i < list.size(); i++) {
                    Knowledge obj = list.get(i);
                    if (i == list.size() - 1) {
                        sourceIds.append(obj.getSourceId());
                        identifiers.append(obj.getIdentifier());
                        rids.append(obj.getRid());
                        knowledgeTypes.append(obj.getKnowledgeType());
                    } else {
                        sourceIds.append(obj.getSourceId() + ",");
                        identifiers.append(obj.getIdentifier() + ",");
                        rids.append(obj.getRid() + ",");
                        knowledgeTypes.append(obj.getKnowledgeType() + ",");
                    }
                }
            }

            return literatureKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds.toString(),
                identifiers.toString(), knowledgeTypes.toString(), rids.toString(), "2", "1", getLoginName(),
                new Date());
        } catch (Exception e) {
            log.error("清空知识信息失败！", e);
            return error("清空知识信息失败！");
        }
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("literature:knowledge:edit")
    @Log(title = "保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveSortNumber")
    @ResponseBody
    public AjaxResult saveSortNumber(Knowledge knowledge) {
        try {
            // Passes the bound Knowledge, carrying the new sort number, with the login user; the
            // service's result is returned directly.
            return literatureKnowledgeService.saveKnowledgeEditNumber(knowledge, getLoginName());
        } catch (Exception e) {
            log.error("修改排序操作失败！", e);
            return error("修改排序操作失败！");
        }
    }

    /**
     * 校验基础文献记录标识号和记录标识号唯一性
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        try {
            // Looks for active records with this sourceId and identifier pair. Unlike the list
            // endpoints, no source type is set on the filter. A match gives a warning that names
            // both values; no match gives success.
            Knowledge knowledge = new Knowledge();
            knowledge.setSourceId(sourceId);
            knowledge.setIdentifier(identifier);
            knowledge.setDelFlag("0");
            List<Knowledge> knowledgeList = literatureKnowledgeService.selectKnowledgeList(knowledge);
            // 1.判断是否存在，存在记录返回警告
            if (StringUtils.isNotEmpty(knowledgeList)) {
                return AjaxResult
                    .warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            }

            return AjaxResult.success();
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

    /**
     * 获取地名历史沿革信息 通过基础文献记录标识号和记录标识号
     */
    @PostMapping("/selectLiteratureGeographicalEvolutionBySourceIdAndIdentifier")
    @ResponseBody
    public AjaxResult selectLiteratureGeographicalEvolutionBySourceIdAndIdentifier(String sourceId, String identifier) {
        try {
            // Filters evolution entries by the record's sourceId and identifier and by flag 0. An
            // empty list is still returned as success.
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> list =
                geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            return success(list);
        } catch (Exception e) {
            log.error("获取地名历史沿革信息失败！", e);
            return error("获取地名历史沿革信息失败！");
        }
    }

    /**
     * 获取人物任职信息 通过基础文献记录标识号和记录标识号
     */
    @PostMapping("/selectLiteraturePersonalEmploymentBySourceIdAndIdentifier")
    @ResponseBody
    public AjaxResult selectLiteraturePersonalEmploymentBySourceIdAndIdentifier(String sourceId, String identifier) {
        try {
            // Same filter shape as the geographical lookup, applied to employment entries.
            PersonalEmployment personalEmployment = new PersonalEmployment();
            personalEmployment.setSourceId(sourceId);
            personalEmployment.setIdentifier(identifier);
            personalEmployment.setDelFlag("0");
            List<PersonalEmployment> list =
                personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
            return success(list);
        } catch (Exception e) {
            log.error("获取人物任职信息失败！", e);
            return error("获取人物任职信息失败！");
        }
    }

    @RequiresPermissions("literature:knowledge:view")
    @GetMapping("/{sourceId}")
    public String list(@PathVariable("sourceId") String sourceId, ModelMap mmap) {
        // Loads the literature record by sourceId so the index page can show it; this view
        // receives no field definitions.
        LiteratureProperties literatureProperties =
            literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        mmap.put("literatureProperties", literatureProperties);
        return prefix + "/index";
    }

    @RequiresPermissions("literature:knowledge:view")
    @GetMapping("/{sourceId}/{identifier}")
    public String list(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier,
        ModelMap mmap) {
        // Same as the one-argument list, and also passes the identifier on as refSourceIdentifier.
        LiteratureProperties literatureProperties =
            literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        mmap.put("literatureProperties", literatureProperties);
        mmap.put("refSourceIdentifier", identifier);
        return prefix + "/index";
    }

    @RequiresPermissions("literature:knowledge:recycleBin")
    @GetMapping("/recycleBin/{sourceId}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap mmap) {
        // Recycle bin counterpart of list, with the same literature lookup and a different view.
        LiteratureProperties literatureProperties =
            literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        mmap.put("literatureProperties", literatureProperties);
        return prefix + "/recycleBin";
    }

    @RequiresPermissions("literature:knowledge:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{identifier}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier,
        ModelMap mmap) {
        // Also passes the identifier on as refSourceIdentifier, as the two-argument list does.
        LiteratureProperties literatureProperties =
            literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
        mmap.put("literatureProperties", literatureProperties);
        mmap.put("refSourceIdentifier", identifier);
        return prefix + "/recycleBin";
    }

    /**
     * Path variables are bound by name, so the parameter order differs from the URL without
     * effect. The literal text null in the identifier segment means no identifier, and the key is
     * then left out of the model.
     */
    @RequiresPermissions("literature:knowledge:view")
    @GetMapping("/add/{sourceId}/{identifier}/{type}")
    public String add(@PathVariable("sourceId") String sourceId, @PathVariable("type") String type,
        @PathVariable("identifier") String identifier, ModelMap mmap) {
        mmap.put("sourceId", sourceId);

        if (!"null".equals(identifier)) {
            mmap.put("identifier", identifier);
        }

        // Chooses the add form by Chinese kind label, and an unknown label falls back to the
        // personal form. For example, 物产 gives literature/knowledge/productAdd.
        switch (type) {
            case "人物":
                return prefix + "/personalAdd";
            case "事件":
                return prefix + "/eventAdd";
            case "机构":
                return prefix + "/orgAdd";
            case "地名":
                return prefix + "/geographicalAdd";
            case "物产":
                return prefix + "/productAdd";
            default:
                return prefix + "/personalAdd";
        }
    }

    @RequiresPermissions("literature:knowledge:view")
    @GetMapping("/edit/{rid}/{type}")
    public String edit(@PathVariable("rid") String rid, @PathVariable("type") String type, ModelMap mmap) {
        // The service fills the model for rid and type before the view is chosen, so the template
        // sees the loaded record.
        literatureKnowledgeService.editKnowledge(rid, type, mmap);

        // Both 地理 and 地名 open the geographical form; anything else, including an unknown label,
        // falls back to the personal form.
        switch (type) {
            case "人物":
                return prefix + "/personalEdit";
            case "事件":
                return prefix + "/eventEdit";
            case "机构":
                return prefix + "/orgEdit";
            case "地理":
            case "地名":
                return prefix + "/geographicalEdit";
            case "物产":
                return prefix + "/productEdit";
            default:
                return prefix + "/personalEdit";
        }
    }

    /**
     * 查询古籍知识点列表
     */
    @RequiresPermissions("literature:knowledge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(Knowledge knowledge) {
        // Trims the filter and starts grid paging before the single select. It then fixes the
        // filter to active literature rows, overwriting any delFlag or sourceType the client sent.
        ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("0");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);
        // Wraps the paged list into the rows-and-total shape the grid reads.
        return getEasyUIDataTable(list);
    }

    /**
     * 查询古籍知识回收站点列表
     */
    @RequiresPermissions("literature:knowledge:query")
    @PostMapping("/recycleBin/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(Knowledge knowledge) {
        // Same steps as list, but fixed to flag 1, the recycle bin, and guarded by the query
        // permission.
        ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }

    /**
     * 查询古籍知识回收站点列表
     */
    @RequiresPermissions("literature:knowledge:list")
    @PostMapping("/recycleBin/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinIdentifierList(Knowledge knowledge) {
        // Runs the same query as recycleBinList under the list permission; the two differ only in
        // URL and permission.
        ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }

    /**
     * 查询古籍知识点列表
     */
    @RequiresPermissions("literature:knowledge:list")
    @PostMapping("/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo identitfierList(Knowledge knowledge) {
        // Runs the same query as list under a second URL.
        ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("0");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_LITERATURE);
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }

    /**
     * 查询知识管理知识点树列表
     */
    @GetMapping("/treeData")
    @ResponseBody
    public JSONArray treeData() {
        // Builds a flat node list in which pId links each node to its parent: one root with id 100
        // and pId 0, and five kind nodes with pId 100. The list is fixed in code and reads nothing
        // stored.
        JSONArray jsonArray = new JSONArray();

        // 知识资源
        JSONObject jsonObject = new JSONObject();
        // Every node starts unchecked, checkable and collapsed; the root's title is empty, while
        // each kind node's title repeats its name.
        jsonObject.put("checked", false);
        jsonObject.put("id", 100);
        jsonObject.put("name", "知识资源");
        jsonObject.put("nocheck", false);
        jsonObject.put("open", false);
        jsonObject.put("pId", 0);
        jsonObject.put("title", "");
        jsonArray.add(jsonObject);

        // The kind node ids run from 101 to 105 but are added in the order 102, 101, 103, 104,
        // 105, so array order does not follow id order.
        JSONObject personal = new JSONObject();
        personal.put("checked", false);
        personal.put("id", 102);
        personal.put("name", "人物");
        personal.put("nocheck", false);
        personal.put("open", false);
        personal.put("pId", 100);
        personal.put("title", "人物");
        jsonArray.add(personal);

        JSONObject event = new JSONObject();
        event.put("checked", false);
        event.put("id", 101);
        event.put("name", "事件");
        event.put("nocheck", false);
        event.put("open", false);
        event.put("pId", 100);
        event.put("title", "事件");
        jsonArray.add(event);

        JSONObject org = new JSONObject();
        org.put("checked", false);
        org.put("id", 103);
        org.put("name", "机构");
        org.put("nocheck", false);
        org.put("open", false);
        org.put("pId", 100);
        org.put("title", "机构");
        jsonArray.add(org);

        JSONObject geographical = new JSONObject();
        geographical.put("checked", false);
        geographical.put("id", 104);
        // The geographical node uses the label 地名, the form the add endpoints accept.
        geographical.put("name", "地名");
        geographical.put("nocheck", false);
        geographical.put("open", false);
        geographical.put("pId", 100);
        geographical.put("title", "地名");
        jsonArray.add(geographical);

        JSONObject product = new JSONObject();
        product.put("checked", false);
        product.put("id", 105);
        product.put("name", "物产");
        product.put("nocheck", false);
        product.put("open", false);
        product.put("pId", 100);
        product.put("title", "物产");
        jsonArray.add(product);

        return jsonArray;
    }

    /**
     * 导出知识请求列表
     */
    @Log(title = "篇章知识点导出", businessType = BusinessType.EXPORT)
    @RequiresPermissions("literature:knowledge:export")
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(Knowledge knowledge) {
        // Unlike export, the filter is neither trimmed nor fixed to a delete flag or source type;
        // it goes to selectKnowledgeListbyIdentifier as bound, and every returned row is exported.
        List<Knowledge> list = literatureKnowledgeService.selectKnowledgeListbyIdentifier(knowledge);
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }

    /**
     * 古籍知识点添加或修改
     */
    @RequiresPermissions("literature:knowledge:add")
    @Log(title = "古籍知识点添加或修改", businessType = BusinessType.UPDATE)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult add(String type, String sendData) {
        // sendData must be JSON object text. It is parsed before the type is checked, and the
        // parsed object goes to the matching add-or-update call.
        JSONObject jsonObject = JSON.parseObject(sendData);
        // Only 地名 selects the geographical call here, not 地理. An unknown type runs no call and
        // still returns success. Exceptions from parsing or from the service are not caught in
        // this method.
        switch (type) {
            case "人物":
                literatureKnowledgeService.addOrUpdatePersonal(jsonObject);
                break;
            case "事件":
                literatureKnowledgeService.addOrUpdateEvent(jsonObject);
                break;
            case "地名":
                literatureKnowledgeService.addOrUpdateGeographical(jsonObject);
                break;
            case "机构":
                literatureKnowledgeService.addOrUpdateOrg(jsonObject);
                break;
            case "物产":
                literatureKnowledgeService.addOrUpdateProduct(jsonObject);
                break;
            default:
                break;
        }
        // Reached once the chosen call returns normally, and also for unknown types; no result
        // from the service is checked.
        return success();
    }

}
