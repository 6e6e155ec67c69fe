/*
 * Serves POST endpoints under /api2/chartApi for browsing a chart library: category trees, a paged
 * Lucene search over chart records with highlighting, dictionary-based type and language lists
 * with per-value content counts, chart detail lookup, and the persons, organisations, events and
 * places linked to a chart. Parameters arrive as strings, often URL-encoded JSON arrays of
 * AdvancedRetrievalParams. These are decoded and either turned into Lucene queries through
 * LuceneUtil2 or into parameter maps for the chart and knowledge services, and the results are
 * shaped into AjaxResult or EasyUI table payloads. One injected SearcherManager is shared by every
 * request, so each search path that acquires a searcher must hand it back. Every endpoint carries
 * @PassToken, and most of them catch any exception, log it and return a generic error result.
 */
package com.gardanex.api.front2.chart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.chart.service.IChartEventService;
import com.gardanex.chart.service.IChartGeographicalService;
import com.gardanex.chart.service.IChartOrgService;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 图表库-图表接口管理
 */
@Api(value = "图表库-图表接口管理", tags = "图表库-图表接口管理")
@RestController
@RequestMapping("/api2/chartApi")
public class ChartApiController2 extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(ChartApiController2.class);


    @Autowired
    private IChartCategoryService chartCategoryService;

    /**
     * Supplies chart records, hot-record lists and grouped counts of records per chart type and
     * per language.
     */
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Redis helper holding dictionary lists under fixed keys; the dictionary endpoints read it
     * before falling back to the dictionary service.
     */
    @Autowired
    private LettuceUtil redisUtil;

    @Autowired
    private ISysDictDataService dictDataService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IGeographicalService geographicalService;

    /**
     * The four chart-link services back both the type-coded knowledge table and the per-chart
     * identifier lists.
     */
    @Autowired
    private IChartPersonalService chartPersonalService;

    @Autowired
    private IChartGeographicalService chartGeographicalService;

    @Autowired
    private IChartOrgService chartOrgService;

    @Autowired
    private IChartEventService chartEventService;

    /**
     * Shared Lucene searcher pool; callers refresh it, acquire a searcher, and release it in a
     * finally block so the reader behind it can be closed once no search holds it.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Used to publish a SearchHistoryEvent after a search that carries no flag.
     */
    @Autowired
    private ApplicationContext applicationContext;


    /**
     * Returns the category tree for the navigation panel. Only categories with status "0" are
     * requested, scoped by sourceType, which defaults to "200" when absent. categoryType may be
     * null, and the still-encoded advanced search string is handed to the service as received.
     */
    @PassToken
    @ApiOperation("查询图表细颗粒度导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required =true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping({"/selectChartCategoryList" })
    public AjaxResult selectChartCategoryList(@RequestParam(value = "sourceType",required = false,defaultValue = "200") String sourceType,@RequestParam(required = false,value = "categoryType") String categoryType ,@RequestParam(required = false,value = "advancedRetrievalParams") String advancedRetrievalParams) throws UnsupportedEncodingException {
        try {
            ChartCategory chartCategory =new ChartCategory();
            chartCategory.setStatus("0");
            chartCategory.setCategoryType(categoryType);
            chartCategory.setSourceType(sourceType);
            List<ChartCategory> categoryList=chartCategoryService.getChartCategoryTreeList(chartCategory, advancedRetrievalParams);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            // The encoded search conditions are URL-decoded only for this log message, so the
            // logged text is readable.
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询图表细颗粒度导航信息",categoryType,sourceType,URLDecoder.decode(advancedRetrievalParams, "utf-8"),e);
            return AjaxResult.error("查询图表细颗粒度导航信息失败");
        }
    }


    /**
     * Runs the paged chart search. Filters come from two URL-encoded JSON arrays holding normal
     * and advanced conditions. Status 1 adds include and exclude keywords on top of the advanced
     * fields; any other status combines every condition with one generic builder. Results are
     * highlighted and returned as EasyUI table data, while sort and order are only written to the
     * error log.
     */
    @PassToken
    @PostMapping({"/selectChartSourceList"})
    public AjaxResult selectChartSourceList(
            @RequestParam("page") String page,
            @RequestParam("rows") String rows,
            @RequestParam("sort") String sort,
            @RequestParam("order") String order,
            @RequestParam(required = false, value = "status") Integer status,
            @RequestParam(required = false, value = "flag") String flag,
            @RequestParam(required = false, value = "includeParam") String includeParam,
            @RequestParam(required = false, value = "excludeParam") String excludeParam,
            @RequestParam(required = false, value = "advancedRetrievalParams") String advancedRetrievalParams,
            @RequestParam(required = false, value = "normalRetrievalParams") String normalRetrievalParams
    ) {
        try {
            // Collects the terms whose matches are highlighted. Normal, advanced and include
            // keywords are added here, but exclude keywords never are, so excluded text is not
            // marked up.
            List<SearceHigherFieldKeywordDTO2> higherFieldKeywords = new ArrayList<>();
            // Conditions built from the chart table name, placed first in every query built below.
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.chart.getNewTableName());
            List<AdvancedRetrievalParams> normalRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(normalRetrievalParams)) {
                // The JSON arrives URL-encoded, so it is decoded before parsing. A blank parameter
                // leaves the list empty rather than null, so the loops and addAll calls below
                // never meet null.
                String normalRetrievalParamsStr = URLDecoder.decode(normalRetrievalParams, "utf-8");
                normalRetrievalList = JSONObject.parseArray(normalRetrievalParamsStr, AdvancedRetrievalParams.class);
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(normalRetrievalList));
            }
            List<AdvancedRetrievalParams> advancedRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(advancedRetrievalList));
            }
            Query higherQuery = null;
            // status is a boxed Integer, so the null check must come first; only the value 1 takes
            // the include/exclude path.
            if (status != null && status == 1) {
                List<AdvancedRetrievalParams> includeList = new ArrayList<>();
                if (StringUtils.isNotBlank(includeParam)) {
                    // The include keyword is repeated once per advanced field as a fuzzy "should"
                    // condition. For example, advanced fields title and author with includeParam
                    // "map" give two conditions, one per field. With no advanced conditions, the
                    // include keyword produces no condition at all.
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        includeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), includeParam, "fuzzy"));
                    }
                    higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(includeList));
                }
                List<AdvancedRetrievalParams> excludeList = new ArrayList<>();
                if (StringUtils.isNotBlank(excludeParam)) {
                    // Exclude conditions mirror the include ones per advanced field but use the
                    // "multin" match type, and they are left out of the highlight terms.
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        excludeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), excludeParam, "multin"));
                    }
                }
                // Only "title" is passed as the field array, together with the table, normal,
                // advanced, include and exclude lists.
                higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"title"}, tableList, normalRetrievalList, advancedRetrievalList, includeList, excludeList);
            } else {
                // Without status 1, the table, advanced and normal conditions are merged into one
                // list in that order and passed to a single builder.
                List<AdvancedRetrievalParams> list = new ArrayList<>();
                list.addAll(tableList);
                list.addAll(advancedRetrievalList);
                list.addAll(normalRetrievalList);
                higherQuery = LuceneUtil2.getMoreConditionQuery(list, new String());
            }
            // maybeRefresh lets the searcher see index changes committed since the last refresh.
            // acquire then pins that searcher, and the finally block must release it exactly once.
            this.searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = this.searcherManager.acquire();
            try {
            // A request with an empty flag is recorded as search history, through an application
            // event built from the current request and the advanced conditions; any non-empty flag
            // skips recording.
            if (StringUtils.isEmpty(flag)) {
                SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource, LuceneTableNameEnum.chart.getNewTableName(), advancedRetrievalList);
                this.applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            }
            // Matches of the final query are wrapped in red font tags, and SimpleFragmenter cuts
            // text into fragments of about 60 characters for the highlighter to choose from.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(60));
            // page and rows are parsed only here, so a non-numeric value throws
            // NumberFormatException and ends in the catch block with a generic error.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.valueOf(page), Integer.valueOf(rows), null, "tbk_chart_temp", higherFieldKeywords, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                this.searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询图表细颗粒度数据列表！", page, rows, sort, order, e);
            return AjaxResult.error();
        }
    }

    /**
     * Merges two dictionary types into one chart-type list and attaches to each entry the number
     * of chart records of that type.
     */
    @PassToken
    @ApiOperation("获取细颗粒度图表类型列表")
    @PostMapping("/selectChartTypeList")
    public AjaxResult selectChartTypeList() {
        try {
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDict = new ArrayList<>();
            List<SysDictData> listDict2 = new ArrayList<>();
            String key = "dictData_generic_chart_type";
            // Each dictionary type is read from Redis when its key exists. Otherwise it is loaded
            // from the dictionary service and written back under the same key, so later calls skip
            // the service while the key remains.
            if (this.redisUtil.hasKey(key)) {
                listDict = (List) this.redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("generic_chart_type");
                listDict = this.dictDataService.selectDictDataList(sysDictData);
                this.redisUtil.setBeanList(key, listDict);
            }
            String key2 = "dictData_ancient_book_chart_type";
            if (this.redisUtil.hasKey(key2)) {
                listDict2 = (List) this.redisUtil.getBeanList(key2, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("ancient_book_chart_type");
                listDict2 = this.dictDataService.selectDictDataList(sysDictData);
                this.redisUtil.setBeanList(key2, listDict2);
            }
            // The generic list is added before the ancient-book list, and that order decides which
            // entry survives the de-duplication below.
            List<SysDictData> listRes = new ArrayList<>();
            listDict.forEach(obj -> listRes.add(obj));
            listDict2.forEach(obj -> listRes.add(obj));
            // 按字典标签去重
            List<SysDictData> sysDictDataList = (List<SysDictData>) listRes.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<SysDictData>(Comparator.comparing(SysDictData::getDictLabel))), ArrayList::new));
            // Each count row is a map with "type" and "count" keys. The type value is compared
            // with dictValue using equals, so it must be an equal String to match.
            List<Map<String, Object>> listMap = this.chartTempService.selectChartTempChartTypeCount();
            sysDictDataList.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap->{
                            // If several rows share a type, the last row's count overwrites the
                            // earlier ones.
                            if (obj.getDictValue().equals(objMap.get("type"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    // Entries with no matching count row get contentNum 0 instead of lacking the
                    // key; for example, a dictionary value with no chart records shows 0.
                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", Integer.valueOf(0));
                    }
                    jsonArray.add(jsonObject);
                }
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度图表类型列表失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * For a JSON array of chart identifiers, returns the linked persons, events, organisations and
     * places as four arrays in one object. Each knowledge service receives the same identifier
     * list plus the name of the chart link table to query through.
     */
    @PassToken
    @ApiOperation("查询图表版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping({"/selectChartGranularityKnowledgeListByIdentifierArray"})
    public AjaxResult selectChartGranularityKnowledgeListByIdentifierArray(@RequestParam(value ="identifierArray") String identifierArrayJson) {
        try {
            // The array is URL-decoded and then parsed, and malformed JSON throws into the catch
            // block. Because the parameter is reassigned, the log line shows the decoded text
            // whenever decoding succeeded.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);
            JSONObject jsonObject = new JSONObject();
            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            personalMapParams.put("identifierArray", identifierArray);
            // The tableName entry tells the person query which link table to use; the other three
            // lookups pass their own table the same way.
            personalMapParams.put("tableName", "tbk_chart_personal");
            personal.setParams(personalMapParams);
            // Only identifier, personalName, gender and period are copied for each person; events,
            // organisations and places likewise copy a few display fields each.
            List<Personal> personalList = this.personalService.selectPersonalListForGranularityDetail(personal);
            JSONArray personalJsonArray = new JSONArray();
            // A null or empty result leaves an empty JSON array, so on success all four keys are
            // present in the response.
            if (StringUtils.isNotEmpty(personalList)) {
                personalList.forEach(obj->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("personalName", obj.getPersonalName());
                    jsonObj.put("gender", obj.getGender());
                    jsonObj.put("period", obj.getPeriod());
                    personalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("personalList", personalJsonArray);
            Event event = new Event();
            Map<String, Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "tbk_chart_event");
            event.setParams(eventMapParams);
            List<Event> eventList = this.eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(eventList)) {
                eventList.forEach(obj->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiEventName", obj.getChiEventName());
                    jsonObj.put("type", obj.getType());
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList", eventJsonArray);
            Org org = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "tbk_chart_org");
            org.setParams(orgMapParams);
            List<Org> orgList = this.orgService.selectOrgListForGranularityDetail(org);
            JSONArray orgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(orgList)) {
                orgList.forEach(obj->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                    jsonObj.put("type", obj.getType());
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList", orgJsonArray);
            Geographical geographical = new Geographical();
            Map<String, Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "tbk_chart_geographical");
            geographical.setParams(geographicalMapParams);
            List<Geographical> geographicaList = this.geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(geographicaList)) {
                geographicaList.forEach(obj->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("geographicalName", obj.getGeographicalName());
                    jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                    geographicaJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("geographicaList", geographicaJsonArray);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询古籍版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }
    }

    /**
     * Fetches one chart record by identifier and source id, restricted to delFlag "0" and the
     * released flag. When several rows match, only the first is used.
     */
    @PassToken
    @ApiOperation("获取图表细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping({"/selectChartInfo"})
    public AjaxResult selectChartInfo(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            ChartTemp chartTemp = new ChartTemp();
            chartTemp.setIdentifier(identifier);
            chartTemp.setSourceId(sourceId);
            chartTemp.setDelFlag("0");
            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<ChartTemp> objList = this.chartTempService.selectChartTempList(chartTemp);
            ChartTemp obj = new ChartTemp();
            if (StringUtils.isNotEmpty(objList)) {
                obj = objList.get(0);
                StringUtils.noNullStringAttr(obj);
                // The start file name is appended after a slash; for example, filePath "charts/a1"
                // and startFileName "index.html" give "charts/a1/index.html". With no match, the
                // method returns an empty ChartTemp rather than an error.
                obj.setFilePath(obj.getFilePath()+"/"+obj.getStartFileName());
            }
            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，获取图表细颗粒度篇章详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * Lists language dictionary entries together with the number of chart records in each
     * language.
     */
    @PassToken
    @ApiOperation("获取细颗粒度语种列表及语种下内容数量")
    @PostMapping("/selectChartTempLanguageList")
    public AjaxResult selectChartTempLanguageList() {
        try {
            String dictType = "language_type";
            // The cache key is the prefix followed by the dict type, giving
            // "dictData_languagelanguage_type".
            String key = "dictData_language" + dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list = new ArrayList<>();
            // A cached list is used when the key exists; otherwise the list comes from the
            // dictionary service.
            if (this.redisUtil.hasKey(key)) {
                list = (List) this.redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = this.dictDataService.selectDictDataList(sysDictData);
            }
            // Count rows carry "language" and "count" keys. Matching and the zero default work as
            // in the chart-type list, and the last matching row wins.
            List<Map<String, Object>> listMap = this.chartTempService.selectChartTempLanguageCount();
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap->{
                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", Integer.valueOf(0));
                    }
                    jsonArray.add(jsonObject);
                }
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度语种列表及语种下内容数量信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * Pages the knowledge records of one kind linked to a chart. type selects the service: "1"
     * persons, "2" organisations, "3" events, "4" places. Any other value leaves the list empty
     * and yields an empty table. There is no try block, so service exceptions propagate to the
     * caller.
     */
    @PassToken
    @PostMapping({"/selectChartKnowledgeListByIdentifier"})
    public EasyUITableDataInfo selectChartKnowledgeListByIdentifier(@RequestParam("type") String type, @RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier, @RequestParam(required = false, value = "keyword") String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("identifier", identifier);
        // keyword is put into the map only when it is not blank, so for blank input the services
        // see no keyword key at all.
        if (StringUtils.isNotBlank(keyword)) {
            map.put("keyword", keyword);
        }
        // Paging is started before the service call chosen below, and getEasyUIDataTable wraps
        // whatever list that call returns.
        easyUIStartPage();
        if ("1".equals(type)) {
            list = this.chartPersonalService.selectChartPersonalKnowledgeList(map);
        } else if ("2".equals(type)) {
            list = this.chartOrgService.selectChartOrgKnowledgeList(map);
        } else if ("3".equals(type)) {
            list = this.chartEventService.selectChartEventKnowledgeList(map);
        } else if ("4".equals(type)) {
            list = this.chartGeographicalService.selectChartGeographicalKnowledgeList(map);
        }
        return getEasyUIDataTable(list);
    }

    /**
     * Collects four lists of linked knowledge strings for one chart, each looked up by sourceId
     * and identifier, under fixed keys in a raw map. There is no exception handling here, so
     * failures propagate.
     */
    @PassToken
    @ApiOperation("根据篇章identifier查询图表知识")
    @PostMapping({"/selectChartKnowledgeBySourceId"})
    public AjaxResult selectChartKnowledgeBySourceId(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        List<String> listPersonal = this.chartPersonalService.selectChartPersonalByIdentifier(sourceId, identifier);
        List<String> listOrg = this.chartOrgService.selectChartOrgByIdentifier(sourceId, identifier);
        List<String> listEvent = this.chartEventService.selectChartEventByIdentifier(sourceId, identifier);
        List<String> listGeographical = this.chartGeographicalService.selectChartGeographicalByIdentifier(sourceId, identifier);
        Map map = new HashMap<>();
        map.put("listPersonal", listPersonal);
        map.put("listOrg", listOrg);
        map.put("listEvent", listEvent);
        map.put("listGeographical", listGeographical);
        return AjaxResult.success(map);
    }

    /**
     * Builds the category tree for a source record's detail page, keeping only child categories
     * whose codes occur among that record's indexed charts.
     */
    @PassToken
    @ApiOperation("获取基础文献详情页图表类型及语种列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的(基础资源：100，析出资源200)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型(type,languageType)", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping({"/selectDetailChartTypeList"})
    public AjaxResult selectDetailChartTypeList(@RequestParam("sourceType") String sourceType, @RequestParam(required = true, value = "sourceId") String sourceId,@RequestParam(required = false, value = "identifier") String identifier, @RequestParam("categoryType") String categoryType) {
        try {
            List<String> categoryTypeArray = new ArrayList<>();
            // categoryType is split on commas; for example, "type,languageType" gives
            // ["type","languageType"]. A blank value leaves the column-name list empty.
            if (StringUtils.isNotBlank(categoryType)) {
                if (categoryType.contains(",")) {
                    categoryTypeArray = Arrays.asList(categoryType.split(","));
                } else {
                    categoryTypeArray.add(categoryType);
                }
            }
            ChartCategory chartCategory = new ChartCategory();
            chartCategory.setStatus("0");
            chartCategory.setSourceType(sourceType);
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("columnNameList", categoryTypeArray);
            chartCategory.setParams(mapParams);
            List<ChartCategory> categoryList = this.chartCategoryService.selectChartCategoryList(chartCategory);
            // Top-level categories are those with classificationLevel "1" or with no parentRid;
            // they become the roots of the returned tree.
            List<ChartCategory> categoryListLevelOne = categoryList.stream().filter(obj -> ((StringUtils.isNotBlank(obj.getClassificationLevel()) && obj.getClassificationLevel().equals("1")) || StringUtils.isBlank(obj.getParentRid()))).collect(Collectors.toList());
            // The distinct column names of the loaded categories are the index fields whose values
            // are grouped and counted.
            List<String> typeList = categoryList.stream().map(ChartCategory::getColumnName).distinct().collect(Collectors.toList());
            String[] str = typeList.<String>toArray(new String[typeList.size()]);
            String tableName = LuceneTableNameEnum.chart.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // The mapping requires sourceId, but a blank value still skips its term filter, and
            // identifier adds a second exact-term filter only when given. Both are "must"
            // conditions, so a document has to satisfy each filter that was added.
            if (StringUtils.isNotBlank(sourceId)) {
                // 基础文献记录标识号
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            if (StringUtils.isNotBlank(identifier)) {
                // 篇章标识号
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(identifier);
                advancedRetrievalParams.setField("identifier");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // getCategoryByQuery returns grouped values per column name. A null map skips tree
            // building, and the method returns an empty list.
            Map<String, List<LuceneGroupCountDTO>> map = LuceneUtil2.getCategoryByQuery(this.searcherManager, higherQuery, str);
            if (map != null) {
                List<ChartCategory> categoryListHas = new ArrayList<>();
                // For each column, a category is kept when its classificationCode equals one of
                // that column's grouped keywords. For example, column "type" with keywords
                // ["01","03"] keeps only the categories coded 01 and 03 in that column. A column
                // missing from the map keeps nothing.
                for (int i = 0; i < str.length; i++) {
                    String columnName = str[i];
                    List<LuceneGroupCountDTO> luceneGroupCountDTOList = map.get(columnName);
                    List<String> codeStringList = new ArrayList<>();
                    if (luceneGroupCountDTOList != null) {
                        codeStringList = luceneGroupCountDTOList.stream().map(LuceneGroupCountDTO::getKeyword).distinct().collect(Collectors.toList());
                    }
                    List<ChartCategory> columnNameEquals = categoryList.stream().filter(obj -> ((StringUtils.isNotBlank(obj.getColumnName()) && obj.getColumnName().equals(columnName)))).collect(Collectors.toList());
                    if (columnNameEquals != null && columnNameEquals.size() > 0) {
                        for (int m = 0; m < columnNameEquals.size(); m++) {
                            ChartCategory obj2 = columnNameEquals.get(m);
                            if (codeStringList.contains(obj2.getClassificationCode()))
                                categoryListHas.add(obj2);
                        }
                    }
                }
                // Kept categories are grouped by parentRid, so each root can look up its children
                // by its own rid.
                Map<String, List<ChartCategory>> groupMap = categoryListHas.stream().collect(Collectors.groupingBy(item -> item.getParentRid()));
                // A root with no kept children gets an empty list, so it stays in the result with
                // no children rather than being dropped.
                for (int i = 0; i < categoryListLevelOne.size(); i++) {
                    ChartCategory category = categoryListLevelOne.get(i);
                    List<ChartCategory> childrenList = groupMap.get(category.getRid());
                    List<ChartCategory> childrenListHasContentNum = new ArrayList<>();
                    if (childrenList != null) {
                        for (int j = 0; j < childrenList.size(); j++) {
                            ChartCategory obj = childrenList.get(j);
                            if (StringUtils.isNotEmpty(obj.getColumnName()))
                                childrenListHasContentNum.add(obj);
                        }
                    } else {
                        childrenList = new ArrayList<>();
                    }
                    // When at least one child has a column name, those children are attached;
                    // otherwise the group as found, or the empty list, is attached.
                    if (childrenListHasContentNum.size() > 0) {
                        category.setChildren(childrenListHasContentNum);
                        continue;
                    }
                    category.setChildren(childrenList);
                }
                // Roots are sorted ascending by orderNum, read through its text form; for example,
                // 3 and 10 compare as 3 − 10 = −7, so 3 comes first. A null orderNum becomes the
                // text "null", which fails to parse and ends in the catch block.
                categoryListLevelOne.sort((first, two) -> Integer.parseInt(first.getOrderNum() + "") - Integer.parseInt(two.getOrderNum() + ""));
                return AjaxResult.success(categoryListLevelOne);
            }
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("获取细颗粒度图表类型列表失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * Returns the paged list of hot, released chart records for the home page. page and rows are
     * used only in the log line, since paging is set up through easyUIStartPage. The table data is
     * wrapped in AjaxResult, while selectChartKnowledgeListByIdentifier returns its table
     * directly.
     */
    @PassToken
    @ApiOperation("查询报纸首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    })
    @PostMapping({"/tempHomeList"})
    public AjaxResult getTempHomeList(Integer page, Integer rows) {
        try {
            easyUIStartPage();
            ChartTemp obj = new ChartTemp();
            obj.setIsHot("1");
            obj.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<ChartTemp> list = this.chartTempService.selectChartTempSuggestList(obj);
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询报纸首页推荐信息", page, rows, e);
            return AjaxResult.error("查询报纸首页推荐信息失败");
        }
    }
}
