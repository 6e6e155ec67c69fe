/*
 * Serves the chart library's public HTTP endpoints, drawing on three kinds of source. A shared
 * Lucene index is read through the injected SearcherManager for category navigation and paged
 * full-text search, and written through the IndexWriter after a view count changes. Relational
 * services supply chart records, page content and the people, events, organisations and places
 * linked to a chart. Dictionary lists are cached in Redis and joined with per-type or per-language
 * counts. Each search calls maybeRefresh, acquires a searcher and releases it in a finally block.
 * Endpoints wrapped in try/catch log the failure and answer with AjaxResult.error, while the
 * others let exceptions propagate.
 */
package com.gardanex.api.front3.chart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.chart.ChartApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartEventService;
import com.gardanex.chart.service.IChartGeographicalService;
import com.gardanex.chart.service.IChartOrgService;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 图表库-图表接口
 */
@Api(value = "图表库-图表接口管理", tags = "图表库-图表接口管理")
@RestController
@RequestMapping("/api3/chartApi")
public class ChartApiController3 extends BaseApiController3 {
    /**
     * One static logger shared by every endpoint; each catch block logs the request parameters and
     * the exception here before returning an error result.
     */
    private static final Logger log = LoggerFactory.getLogger(ChartApiController.class);
    @Autowired
    private IChartCategoryService chartCategoryService;
    @Autowired
    private IChartContentService chartContentService;
    /**
     * Main source of chart records: suggestion lists, view counts, page numbers, volumes, and the
     * per-type and per-language counts that fill contentNum.
     */
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Second store whose view count is raised together with chartTempService in updateChartViews.
     */
    @Autowired
    private IChartService chartService;

    /**
     * Holds dictionary lists under fixed keys, so the type and language endpoints can skip the
     * dictionary service when the key already exists.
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
    private IEventTempService eventTempService;

    @Autowired
    private IOrgService orgService;


    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IChartPersonalService chartPersonalService;

    @Autowired
    private IChartGeographicalService chartGeographicalService;

    @Autowired
    private IChartOrgService chartOrgService;

    @Autowired
    private IChartEventService chartEventService;

    /**
     * Supplies the shared IndexSearcher. Every use here calls maybeRefresh first, so newly written
     * documents become visible, and pairs acquire with release in a finally block.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Writes to the same index the searcher reads; updateChartViews sends the refreshed chart
     * record through it after the view count changes.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * 查询图表细颗粒度导航信息
     *
     * @param sourceType  分类是属于那种资源的
     * @param categoryType  分类类型
     * @param advancedRetrievalParams 高级检索条件
     * @return
     * @Description 根据参数【categoryType、sourceType、advancedRetrievalParams】，查询图表细颗粒度导航信息
     */
    @PassToken
    @ApiOperation(value = "查询图表细颗粒度导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectChartCategoryList")
    public AjaxResult selectChartCategoryList(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType,
                                              @RequestParam(value = "categoryType", required = false) String categoryType,
                                              @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) throws UnsupportedEncodingException {
        try {

            //高级检索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<AdvancedRetrievalParams>();

            // A blank or missing value leaves the condition list empty. Otherwise the URL-encoded
            // JSON array is decoded as UTF-8 and parsed into condition objects, so a malformed
            // string ends in the catch block with an error result.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);

            }

            // A must/term condition on tableName is always appended, so hits stay within documents
            // indexed from tbk_chart_temp whatever the caller sent; with no caller conditions it
            // is the only clause.
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "tableName",
                    "tbk_chart_temp", "term");
            advancedRetrievalParamsList.add(columnNameParams);

            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[0]);

            // Refreshing before acquiring lets this search see index changes already written, such
            // as the reindex done in updateChartViews.
            this.searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = this.searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo;
            try {
                // Hits are collected with no paging and no sorting, so the whole matching set is
                // handed to the category service below.
                easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlightNoPageNoSort(higherQuery, indexSearcher, "tbk_chart_temp", "", null);
            } finally {
                // Release has to run even when collection fails; a searcher that is acquired and
                // never released keeps its index reader referenced.
                this.searcherManager.release(indexSearcher);
            }

            // When no chart document matches, no category can have content, so an empty list is
            // returned without calling the category service.
            if (easyUITableDataInfo.getRows().size() < 1) {
                return AjaxResult.success(new ArrayList<>());
            }

            ChartCategory chartCategory = new ChartCategory();
            //按参数【categoryType、sourceType】，查询细颗粒度导航信息
            chartCategory.setStatus("0");
            chartCategory.setCategoryType(categoryType);
            chartCategory.setSourceType(sourceType);
            //根据参数【categoryType、sourceType、advancedRetrievalParams】，查询图表细颗粒度导航信息
            List<ChartCategory> categoryList = this.chartCategoryService.getGTChartCategoryTreeList(chartCategory, advancedRetrievalParams, easyUITableDataInfo);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询图表细颗粒度导航信息", categoryType, sourceType, advancedRetrievalParams, e);
            return AjaxResult.error("查询图表细颗粒度导航信息失败");
        }
    }

    /**
     * 查询根据图书目录ID查询相关图表ID
     *
     * @param identifier 图书目录identifier
     * @return
     * @Description 查询根据图书目录ID查询相关图表ID
     */
    @PassToken
    @ApiOperation(value = "根据图书目录ID查询相关图表ID")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "图书目录identifier", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectChartByIdentifier")
    public AjaxResult selectChartByIdentifier(@RequestParam(value = "identifier", required = false) String identifier) throws UnsupportedEncodingException {
        try {
            // The identifier goes to the service as received, null included; any exception the
            // service raises becomes an error result.
            List<String> list = this.chartCategoryService.selectChartByIdentifier(identifier);
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据图书目录ID查询相关图表ID", identifier, e);
            return AjaxResult.error("查询根据图书目录ID查询相关图表ID失败");
        }
    }

    /**
     * 查询图表版面内容
     *
     * @param identifier 记录标识号
     * @param sourceId   原始记录标识号
     * @param content    版面内容搜索关键字
     * @return
     * @Description 查询图表版面内容
     */
    @PassToken
    @ApiOperation(value = "根据sourceId、identifier查询图表内容")
    @GetMapping(value = "/selectChartContent")
    public AjaxResult selectChartContent(String identifier, String sourceId, String content) {
        try {
            // The keyword is stored in three forms: as given, converted to Simplified Chinese and
            // converted to Traditional Chinese with opencc4j. The service therefore receives it in
            // both scripts.
            ChartContent chartContent = new ChartContent();
            chartContent.setSourceId(sourceId);
            chartContent.setIdentifier(identifier);
            chartContent.setContent(content);
            chartContent.setContentSimple(ZhConverterUtil.toSimple(content));
            chartContent.setContentTraditional(ZhConverterUtil.toTraditional(content));
            List<ChartContent> list = this.chartContentService.selectChartContent(chartContent);
            // Highlighting runs only for a non-empty keyword. Each occurrence of the keyword
            // exactly as typed is wrapped in an orange font tag, so a row matched only through its
            // converted form comes back without markup. Example: keyword 图 turns 地图 into 地<font
            // style='color:#E36A39;'>图</font>.
            if (StringUtils.isNotEmpty(content)) {
                list.forEach(x -> {
                    String newContent = "<font style='color:#E36A39;'>" + content + "</font>";
                    x.setContent(x.getContent().replace(content, newContent));
                });
            }

            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据sourceId、identifier查询图表内容", identifier, e);
            return AjaxResult.error("根据sourceId、identifier查询图表内容失败");
        }
    }


    /**
     * 查询首页按浏览量查询图表
     *
     * @return
     * @Description 查询首页按浏览量查询图表
     */
    @PassToken
    @ApiOperation(value = "首页按浏览量查询图表")
    @GetMapping(value = "/selectChartTempOrderByViews")
    public AjaxResult selectChartTempOrderByViews() {
        // 启动分页
        easyUIStartPage();

        // An empty ChartTemp applies no filter, so the result is whatever
        // selectChartTempSuggestList returns for an unfiltered query, within the page started
        // above.
        return AjaxResult.success(getEasyUIDataTable(this.chartTempService.selectChartTempSuggestList(new ChartTemp())));
    }

    /**
     * 查询首页按浏览量查询图表
     *
     * @return
     * @Description 查询首页按浏览量查询图表
     */
    @PassToken
    @ApiOperation(value = "首页按浏览量查询图表")
    @PostMapping(value = "/selectChartTempSuggestList")
    public AjaxResult selectChartTempSuggestList() {
        // 启动分页
        easyUIStartPage();

        // Unlike selectChartTempOrderByViews, this narrows the same service query to records
        // flagged hot ("1") and marked released.
        ChartTemp chartTemp = new ChartTemp();
        chartTemp.setIsHot("1");
        chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES); // 正式表查询
        return AjaxResult.success(getEasyUIDataTable(this.chartTempService.selectChartTempSuggestList(chartTemp)));
    }

    /**
     * 更新图表浏览量加一
     *
     * @param sourceId   原始记录标识号
     * @param identifier 记录标识号
     * @return
     * @Description 更新图表浏览量加一
     */
    @PassToken
    @ApiOperation(value = "图表浏览加一")
    @GetMapping(value = "/updateChartViews")
    public AjaxResult updateChartViews(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) throws ParseException, IOException {
        // Both stores are incremented before the record is read back, so the reread below carries
        // the new count into the index.
        this.chartTempService.updateChartViews(sourceId, identifier);
        this.chartService.updateChartViews(sourceId, identifier);
        // Reads the released, non-deleted record for this sourceId and identifier. Only the first
        // match is indexed. With no match, get(0) throws IndexOutOfBoundsException, which this
        // method does not catch.
        ChartTemp chartTempQuery = new ChartTemp();
        chartTempQuery.setSourceId(sourceId);
        chartTempQuery.setIdentifier(identifier);
        chartTempQuery.setIsRelease(ApiConstants.ISRELEASE_YES);
        chartTempQuery.setDelFlag("0");

        List<ChartTemp> chartTemp = this.chartTempService.selectChartTempList(chartTempQuery);

        // Sends the refreshed record to the chart index through the shared IndexWriter; searches
        // see it after their next maybeRefresh.
        com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.chart.getNewTableName(), chartTemp.get(0), this.indexWriter);
        return AjaxResult.success();
    }


    /**
     * 根据图表identifier获取所在页数
     *
     * @param sourceId   图书列表中原始记录标识号
     * @param identifier
     * @return 根据图表identifier获取所在页数
     * @Description 此方法用于根据图表identifier获取所在页数
     */
    @PassToken
    @ApiOperation(value = "根据图表identifier获取所在页数")
    @GetMapping(value = "/getPageNumByChart")
    public AjaxResult getPageNumByChart(@RequestParam("sourceId") String sourceId,
                                        @RequestParam("identifier") String identifier) {
        // The page lookup is left entirely to the service. There is no try/catch here, so its
        // exceptions reach the caller.
        return AjaxResult.success(this.chartTempService.getPageNumByChart(sourceId, identifier));
    }


    /**
     * 查询图表细颗粒度数据列表
     *
     * @param page                    页码
     * @param rows                    每页数量
     * @param sort                    排序条件
     * @param order                   升序倒序
     * @param advancedRetrievalParams 高级检索条件
     * @return 查询图表细颗粒度数据列表
     * @Description  此方法用于查询图表细颗粒度数据列表
     */
    @PassToken
    @ApiOperation(value = "查询图表细颗粒度数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/selectChartSourceList")
    public AjaxResult selectChartSourceList(@RequestParam("page") String page,
                                            @RequestParam("rows") String rows,
                                            @RequestParam("sort") String sort,
                                            @RequestParam("order") String order,
                                            @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        try {
            // A non-numeric page or rows value throws NumberFormatException, which the outer catch
            // turns into a plain error result.
            int pageNo = Integer.valueOf(page);
            int pageSize = Integer.valueOf(rows);

            // Stays empty when no advanced conditions are sent. Otherwise it holds the
            // field/keyword pairs derived from them, which are handed to
            // geneTableDataWithHighlight_gt.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();

            String tableName = LuceneTableNameEnum.chart.getNewTableName();

            //高级检索条件查询构造条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            if (StringUtils.isNotBlank(advancedRetrievalParams)) {

                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // 对高级检索关键词为表名的做表名转换。

                List<AdvancedRetrievalParams> advancedParams = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr,
                        LuceneTableNameEnum.chart.getOldTableName());

                // The decoded conditions are used twice: turned into field/keyword pairs for the
                // result builder, and appended to the query conditions.
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedParams, tableName);
                advancedRetrievalParamsList.addAll(advancedParams);

            }


            Sort sortRole;
            // A comma in sort selects multi-field sorting. Each name becomes a descending
            // SortField, typed LONG for orderNum and STRING otherwise, and order is ignored.
            // Example: "orderNum,title" sorts by orderNum as a descending long, then by title as a
            // descending string. A single field goes to geneSortGt together with the caller's
            // order.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    if ("orderNum".equals(sort.split(",")[i])) {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                sortRole = new Sort(sortFields);
            } else {
                sortRole = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            }

            // Here title is passed as the extra field array, where selectChartCategoryList passes
            // an empty one.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"title"});

            this.searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = this.searcherManager.acquire();
            try {

            // The IdfSimilarity is set on the acquired searcher before the search runs, which
            // changes how this search scores its hits.
            IdfSimilarity idfSimilarity = new IdfSimilarity();

            indexSearcher.setSimilarity(idfSimilarity);

            // The highlighter scores fragments against the same query and wraps matched terms in
            // an orange font tag. SimpleFragmenter(30) cuts field text into fragments of about 30
            // characters.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");

            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            // Runs the paged, sorted search and builds highlighted table rows in one call. It sits
            // inside the inner try, so the searcher is released even if the call fails.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, pageNo, pageSize, sortRole, tableName, fieldKeywordDTO2s, highlighter);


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
     * 获取细颗粒度图表类型列表
     *
     * @return 获取细颗粒度图表类型列表
     * @Description 此方法用于获取细颗粒度图表类型列表
     */
    @PassToken
    @ApiOperation(value = "获取细颗粒度图表类型列表")
    @PostMapping(value = "/selectChartTypeList")
    public AjaxResult selectChartTypeList() {
        try {
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDict = new ArrayList<SysDictData>();
            List<SysDictData> listDict2 = new ArrayList<SysDictData>();

            // Each dictionary type is read from Redis when its key exists. Otherwise it is loaded
            // from the dictionary service and stored back, so later calls find it in the cache.
            String key = "dictData_generic_chart_type";
            if (this.redisUtil.hasKey(key)) {
                listDict = this.redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("generic_chart_type");
                listDict = this.dictDataService.selectDictDataList(sysDictData);
                this.redisUtil.setBeanList(key, listDict);
            }

            String key2 = "dictData_ancient_book_chart_type";
            if (this.redisUtil.hasKey(key2)) {
                listDict2 = this.redisUtil.getBeanList(key2, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("ancient_book_chart_type");
                listDict2 = this.dictDataService.selectDictDataList(sysDictData);
                this.redisUtil.setBeanList(key2, listDict2);
            }

            // Generic types are added before ancient-book types; that order decides which entry
            // survives the deduplication below.
            List<SysDictData> listRes = new ArrayList<SysDictData>();

            listDict.forEach(obj -> {
                listRes.add(obj);
            });

            listDict2.forEach(obj -> {
                listRes.add(obj);
            });


            // Collecting into a TreeSet ordered by dictLabel sorts the merged list by label and
            // keeps only the first entry for each label, so a generic entry wins over an
            // ancient-book entry with the same label. Example: two entries both labelled X,
            // generic first, leave only the generic one.
            List<SysDictData> sysDictDataList = listRes.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SysDictData::getDictLabel))), ArrayList::new));

            // One query returns a count per chart type, as maps with type and count keys, which
            // are matched against each dictValue below.
            List<Map<String, Object>> listMap = this.chartTempService.selectChartTempChartTypeCount();

            sysDictDataList.forEach(obj -> {
                // Null entries from the cache or the service are skipped rather than emitted.
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());

                    // Every count row whose type equals the entry's dictValue sets contentNum, so
                    // a later matching row overwrites an earlier one. Entries with no matching row
                    // get 0 below, so every element carries contentNum.
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap -> {

                            if (obj.getDictValue().equals(objMap.get("type"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }

                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", 0);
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
     * 查询图表版面内关联知识资源列表
     *
     * @param identifierArrayJson 记录标识号数组
     * @return
     * @Description 查询图表版面内关联知识资源列表
     */
    @PassToken
    @ApiOperation(value = "查询图表版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping(value = "/selectChartGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectChartGranularityKnowledgeListByIdentifierArray(@RequestParam("identifierArray") String identifierArrayJson) {
        try {
            // The parameter is a URL-encoded JSON array of identifier strings. Example:
            // %5B%22a%22%5D decodes to ["a"] and yields the list [a]. Bad encoding or bad JSON
            // ends in the catch block.
            identifierArrayJson =  URLDecoder.decode(identifierArrayJson,"utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);

            JSONObject jsonObject = new JSONObject();

            Personal personal = new Personal();

            // Each of the four lookups gets its own params map holding the same identifier list
            // and a different tableName; this one names tbk_chart_personal.
            Map<String, Object> personalMapParams = new HashMap<>();

            personalMapParams.put("identifierArray", identifierArray);
            personalMapParams.put("tableName", "tbk_chart_personal");

            personal.setParams(personalMapParams);
            List<Personal> personalList = this.personalService.selectPersonalListForGranularityDetail(personal);

            // Only identifier, name, gender and period of each person are copied into the
            // response, under personalList.
            JSONArray personalJsonArray = new JSONArray();
            personalList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("personalName", obj.getPersonalName());
                jsonObj.put("gender", obj.getGender());
                jsonObj.put("period", obj.getPeriod());
                personalJsonArray.add(jsonObj);
            });
            jsonObject.put("personalList", personalJsonArray);


            // Events follow the same pattern with tableName tbk_chart_event, exposing identifier,
            // chiEventName and type.
            Event event = new Event();

            Map<String, Object> eventMapParams = new HashMap<>();

            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "tbk_chart_event");

            event.setParams(eventMapParams);

            List<Event> eventList = this.eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();

            eventList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("chiEventName", obj.getChiEventName());
                jsonObj.put("type", obj.getType());
                eventJsonArray.add(jsonObj);
            });
            jsonObject.put("eventList", eventJsonArray);

            // Organisations follow the same pattern with tbk_chart_org, exposing identifier,
            // chiOrganizationName and type.
            Org org = new Org();

            Map<String, Object> orgMapParams = new HashMap<>();

            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "tbk_chart_org");

            org.setParams(orgMapParams);

            List<Org> orgList = this.orgService.selectOrgListForGranularityDetail(org);

            JSONArray orgJsonArray = new JSONArray();
            orgList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                jsonObj.put("type", obj.getType());
                orgJsonArray.add(jsonObj);
            });
            jsonObject.put("orgList", orgJsonArray);


            // Places use tbk_chart_geographical and go out under the key geographicaList exactly
            // as written; renaming that key changes the response clients read.
            Geographical geographical = new Geographical();

            Map<String, Object> geographicalMapParams = new HashMap<>();

            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "tbk_chart_geographical");

            geographical.setParams(geographicalMapParams);

            List<Geographical> geographicaList = this.geographicalService.selectGeographicalListForGranularityDetail(geographical);

            JSONArray geographicaJsonArray = new JSONArray();
            geographicaList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("geographicalName", obj.getGeographicalName());
                jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                geographicaJsonArray.add(jsonObj);
            });
            jsonObject.put("geographicaList", geographicaJsonArray);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询古籍版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取图表细颗粒度篇章详情信息
     *
     * @param identifier 记录标识号
     * @return
     * @Description 此方法用于获取图表细颗粒度篇章详情信息
     */
    @PassToken
    @ApiOperation(value = "获取图表细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectChartInfo")
    public AjaxResult selectChartInfo(@RequestParam("identifier") String identifier, String sourceId) {
        try {
            // Looks up the released, non-deleted chart by identifier and sourceId. sourceId has no
            // @RequestParam, so it is optional and may be null.
            ChartTemp chartTemp = new ChartTemp();
            chartTemp.setIdentifier(identifier);
            chartTemp.setSourceId(sourceId);
            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES); //正式表
            chartTemp.setDelFlag("0");
            List<ChartTemp> objList = this.chartTempService.selectChartTempList(chartTemp);

            // With no match, obj stays a fresh ChartTemp, and the path steps below build their
            // strings from its unset fields.
            ChartTemp obj = new ChartTemp();
            if (StringUtils.isNotEmpty(objList)) {
                obj = objList.get(0);

                //  版面查询逻辑
                String volume = this.chartTempService.getVolumeByIdentifier(sourceId, identifier);
                obj.setVolume(volume);
                StringUtils.noNullStringAttr(obj);

            }

            List<String> stringList = new ArrayList<>();


            // 按文件数量与起始文件名生成各页图片路径
            if (StringUtils.isNotEmpty(obj.getFileNumber())) {
                // fileNumber keeps only the digits of the stored value, so "3" and "共3" both
                // become 3. A value with no digits leaves an empty string, and parseInt then
                // throws, ending in the catch block.
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                int fileNumber = Integer.parseInt(p.matcher(obj.getFileNumber()).replaceAll("").trim());
                // One file (or a count of zero) yields just filePath/startFileName; more files
                // expand into one path per page.
                if (fileNumber > 1) {

                    // A seven-character start name is read as NNN.jpg: the part before the dot is
                    // the start number, and each page is zero-padded to three digits. Example:
                    // 012.jpg with fileNumber 3 gives 012.jpg, 013.jpg and 014.jpg.
                    if (obj.getStartFileName().length() == 7) {

                        int start = Integer.parseInt(obj.getStartFileName().split("\\.")[0]);

                        for (int i = 0; i < fileNumber; i++) {
                            String name = String.format("%03d", (start + i)) + ".jpg";
                            String filePath = obj.getFilePath() + "/" + name;
                            stringList.add(filePath);
                        }

                    } else {
                        // Any other start name keeps its first character, takes the digits before
                        // the first underscore as the start number, and pads each page to five
                        // digits with an _00.jpg suffix. Example: A00012_00.jpg with fileNumber 2
                        // gives A00012_00.jpg and A00013_00.jpg.
                        Matcher m1 = p.matcher(obj.getStartFileName().split("_")[0]);
                        int start = Integer.parseInt(m1.replaceAll("").trim());
                        for (int i = 0; i < fileNumber; i++) {
                            String name = obj.getStartFileName().substring(0, 1) + String.format("%05d", (start + i)) + "_00.jpg";
                            String filePath = obj.getFilePath() + "/" + name;
                            stringList.add(filePath);
                        }
                    }

                } else {
                    stringList.add(obj.getFilePath() + "/" + obj.getStartFileName());
                }
            } else {
                stringList.add(obj.getFilePath() + "/" + obj.getStartFileName());
            }


            // filePath is overwritten only after the list is built, because the list needs the
            // bare directory; afterwards filePath points at the first page file.
            obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            obj.setFilePathList(stringList);

            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，获取图表细颗粒度篇章详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取细颗粒度语种列表及语种下内容数量
     *
     * @return 获取细颗粒度语种列表及语种下内容数量
     * @Description 此方法用于获取细颗粒度语种列表及语种下内容数量
     */
    @PassToken
    @ApiOperation(value = "获取细颗粒度语种列表及语种下内容数量")
    @PostMapping(value = "/selectChartTempLanguageList")
    public AjaxResult selectChartTempLanguageList() {
        try {
            String dictType = "language_type";
            // The cache key is "dictData_language" followed by the type, giving
            // dictData_languagelanguage_type.
            String key = "dictData_language" + dictType;

            JSONArray jsonArray = new JSONArray();

            List<SysDictData> list = new ArrayList<SysDictData>();
            // On a cache miss the list comes from the dictionary service but, unlike in
            // selectChartTypeList, is not written to Redis, so every miss queries the service
            // again.
            if (this.redisUtil.hasKey(key)) {

                list = this.redisUtil.getBeanList(key, SysDictData.class);

            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = this.dictDataService.selectDictDataList(sysDictData);
            }

            // Count rows are matched on their language key against each dictValue, and entries
            // without a row get contentNum 0. Unlike the type list, this list is neither
            // deduplicated nor sorted.
            List<Map<String, Object>> listMap = this.chartTempService.selectChartTempLanguageCount();

            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());

                    if (listMap.size() > 0) {
                        listMap.forEach(objMap -> {

                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }

                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", 0);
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

    @GetMapping("/selectChartPersonalList")
    @ResponseBody
    public AjaxResult selectChartPersonalList(@RequestParam("sourceId") String sourceId,
                                             @RequestParam("identifier") String identifier) {
        // 启动分页
        easyUIStartPage();
        List<ChartPersonal> chartPersonals = this.chartPersonalService.selectChartPersonalListBySourceIdAndIdentifier(sourceId, identifier);
        return AjaxResult.success(getEasyUIDataTable(chartPersonals));
    }

    /**
     * Same shape as selectChartPersonalList, for the organisations linked to the chart.
     */
    @GetMapping("/selectChartOrgList")
    @ResponseBody
    public AjaxResult selectChartOrgList(@RequestParam("sourceId") String sourceId,
                                        @RequestParam("identifier") String identifier) {
        // 启动分页
        easyUIStartPage();

        List<ChartOrg> chartOrgs = this.chartOrgService.selectChartOrgListBySourceIdAndIdentifier(sourceId, identifier);
        return AjaxResult.success(getEasyUIDataTable(chartOrgs));
    }

    /**
     * Same shape as selectChartPersonalList, for the events linked to the chart.
     */
    @GetMapping("/selectChartEventList")
    @ResponseBody
    public AjaxResult selectChartEventList(@RequestParam("sourceId") String sourceId,
                                          @RequestParam("identifier") String identifier) {
        // 启动分页
        easyUIStartPage();

        List<ChartEvent> chartEvents = this.chartEventService.selectChartEventListBySourceIdAndIdentifier(sourceId, identifier);
        return AjaxResult.success(getEasyUIDataTable(chartEvents));
    }

    /**
     * Same shape as selectChartPersonalList, for the places linked to the chart.
     */
    @GetMapping("/selectChartGeographicalList")
    @ResponseBody
    public AjaxResult selectChartGeographicalList(@RequestParam("sourceId") String sourceId,
                                                 @RequestParam("identifier") String identifier) {
        // 启动分页
        easyUIStartPage();

        List<ChartGeographical> chartGeographicals = this.chartGeographicalService.selectChartGeographicalListBySourceIdAndIdentifier(sourceId, identifier);
        return AjaxResult.success(getEasyUIDataTable(chartGeographicals));
    }

    /**
     * 查询古籍内关联知识资源列表
     *
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @return
     * @Description 查询古籍内关联知识资源列表
     */
    @PassToken
    @ApiOperation(value = "查询古籍内关联知识资源列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectChartKnowledgeListByIdentifier")
    public AjaxResult selectChartKnowledgeListByIdentifier(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {

        try {
            JSONObject jsonObject = new JSONObject();

            // Each of the four lookups filters by sourceId, identifier and delFlag "0", so deleted
            // links are left out.
            ChartPersonal chartPersonal = new ChartPersonal();
            chartPersonal.setSourceId(sourceId);
            chartPersonal.setIdentifier(identifier);
            chartPersonal.setDelFlag("0");
            List<ChartPersonal> personalList = this.chartPersonalService.selectChartPersonalList(chartPersonal);

            JSONArray personalJsonArray = new JSONArray();
            // noNullStringAttr is applied to each record before its fields are copied into the
            // response object.
            personalList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getSourceId());
                jsonObj.put("personalName", obj.getPersonalName());
                jsonObj.put("sourceId", obj.getSourceId());
                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                personalJsonArray.add(jsonObj);
            });
            jsonObject.put("personalList", personalJsonArray);

            // Events follow the same pattern, exposing eventName and the reference fields.
            ChartEvent chartEvent = new ChartEvent();
            chartEvent.setSourceId(sourceId);
            chartEvent.setIdentifier(identifier);
            chartEvent.setDelFlag("0");
            JSONArray eventJsonArray = new JSONArray();
            List<ChartEvent> eventList = this.chartEventService.selectChartEventList(chartEvent);

            eventList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getSourceId());
                jsonObj.put("eventName", obj.getEventName());
                jsonObj.put("sourceId", obj.getSourceId());
                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                eventJsonArray.add(jsonObj);
            });
            jsonObject.put("eventList", eventJsonArray);

            // Organisations follow the same pattern, exposing organizationName and the reference
            // fields.
            ChartOrg chartOrg = new ChartOrg();
            chartOrg.setSourceId(sourceId);
            chartOrg.setIdentifier(identifier);
            chartOrg.setDelFlag("0");
            List<ChartOrg> orgList = this.chartOrgService.selectChartOrgList(chartOrg);

            JSONArray orgJsonArray = new JSONArray();
            orgList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getSourceId());
                jsonObj.put("organizationName", obj.getOrganizationName());
                jsonObj.put("sourceId", obj.getSourceId());
                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                orgJsonArray.add(jsonObj);
            });
            jsonObject.put("orgList", orgJsonArray);

            // Places follow the same pattern, exposing geographicalName and the reference fields.
            ChartGeographical chartGeographical = new ChartGeographical();
            chartGeographical.setSourceId(sourceId);
            chartGeographical.setIdentifier(identifier);
            chartGeographical.setDelFlag("0");
            List<ChartGeographical> geographicalList = this.chartGeographicalService.selectChartGeographicalList(chartGeographical);

            JSONArray geographicalJsonArray = new JSONArray();
            geographicalList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getSourceId());
                jsonObj.put("geographicalName", obj.getGeographicalName());
                jsonObj.put("sourceId", obj.getSourceId());
                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                geographicalJsonArray.add(jsonObj);
            });

            // The key here is geographicalList, while the identifier-array endpoint above uses
            // geographicaList.
            jsonObject.put("geographicalList", geographicalJsonArray);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，查询古籍内关联知识资源列表！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

}
