/*
 * Serves place-name records over REST under /api3/knowledgeApi/geographicalApi. Three search
 * endpoints (list, list1, getInitialsInfo) build a Lucene query from a table-name filter plus
 * optional retrieval conditions, take a searcher from the shared SearcherManager and release it in
 * a finally block. The remaining endpoints take a sourceId and identifier pair, load the place
 * record or rows linked to it through the injected services, and wrap the result in AjaxResult.
 * viewsPlusOne is the only endpoint that writes: it updates the database row and then rewrites the
 * index document through the shared IndexWriter. Every endpoint catches any exception and returns
 * an error result instead of letting it propagate.
 */
package com.gardanex.api.front3.knowledge.geographical;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.knowledge.geographical.GeographicalApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.common.RequestDto;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalSourceService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.geographical.service.IGeographicalVariantNameService;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.index.IndexWriter;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地名
 */
@Api(value = "知识资源库-地名接口管理", tags = "知识资源库-地名接口管理")
@RestController
@RequestMapping("/api3/knowledgeApi/geographicalApi")
public class GeographicalApiController3 extends BaseApiController3 {

    /**
     * The logger is keyed to GeographicalApiController.class rather than this class, so every
     * entry written here is recorded under that other class's name.
     */
    private static final Logger log = LoggerFactory.getLogger(GeographicalApiController.class);

    /**
     * 服务对象
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;
    /**
     * Loads the variant names that the detail endpoint attaches to a place record.
     */
    @Autowired
    private IGeographicalVariantNameService iGeographicalVariantNameService;
    /**
     * Queried by getGeographicalEvolutionList with a probe object carrying sourceId, identifier
     * and delFlag.
     */
    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;
    /**
     * Queried by selectGeographicalSourceList with the same kind of probe object as the evolution
     * lookup.
     */
    @Autowired
    private IGeographicalSourceService geographicalSourceService;
    /**
     * Shared by all three search endpoints; each acquire() must be matched by exactly one
     * release(), or the reader behind that searcher stays open.
     */
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IChartService chartService;
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IOrgAddrService orgAddrService;
    @Autowired
    private IEventPlaceService eventPlaceService;
    /**
     * Used only by viewsPlusOne, to rewrite a place's index document after its click count
     * changes.
     */
    @Autowired
    private IndexWriter indexWriter;


    /**
     * 查询地名分页列表信息
     */
    @PassToken
    @ApiOperation(value = "查询地名分页列表信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")})
    @PostMapping("/list")
    public AjaxResult getList(
            @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
            @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
            String sort, String order, String advancedRetrievalParams) {
        // Any failure here, including a bad URL encoding, parameter parsing or the search itself,
        // reaches the catch, which logs every request parameter and returns an error result.
        try {
            // Stays empty when no advanced parameters arrive, so the paging call then gets an
            // empty keyword list for highlighting.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            String tableName = LuceneTableNameEnum.geographical.getNewTableName();
            // The list starts with the conditions that limit hits to the geographical table; user
            // conditions are appended after them, never in place of them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded and is decoded as UTF-8 before parsing;
                // URLDecoder also turns each '+' into a space.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The conditions are parsed against the old table name, while the keyword list on
                // the next line and the table filter use the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
                // Appending the parsed conditions to the base list means the final query carries
                // both the table filter and the user's conditions.
                advancedRetrievalParamsList.addAll(tmp);
            }
            Sort luceneSort;
            //设置排序sort类型传进来sort，order：传进来的ac asc
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    // orderNum is the only field compared as a number; every other listed name is
                    // sorted as a string.
                    if ("orderNum".equals(sort.split(",")[i])) {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                luceneSort = new Sort(sortFields);
            } else {
                // Covers an empty sort as well as a single field name; both sort and order are
                // handed over unchanged.
                luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            }
            // geographicalName is the only field name passed here, whereas getInitialsInfo passes
            // an empty array.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"geographicalName"});
            //是否重新获取所有的索引
            searcherManager.maybeRefresh();
            //获取一个搜索对象
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The inner try ensures the searcher is released even when highlighting or paging
            // throws; the outer catch then still builds the error result.
            try {

            // 创建一个Similarity对象
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // acquire() returns the manager's current shared searcher, so this similarity stays
            // set on that instance for every other request holding it, not just this one.
            indexSearcher.setSimilarity(idfSimilarity);
            //高亮显示
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Each matched term in a returned fragment is wrapped in this font tag, which colours
            // it in the page.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments are cut at about 30 characters, which bounds how much text surrounds each
            // highlighted match.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // page and rows pass through unchanged and default to 1 and 10; the highlighter and
            // the keyword list both go to the paging call.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            // The field names are joined with "~~~" as a separator, and the full retrieval list,
            // table filter included, is passed alongside the searcher.
            com.gardanex.api.utils.LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, "geographicalName~~~variantGeographicalName~~~abbreviatedGeographicalName~~~administrativeLevel~~~sourceName~~~azimuth", indexSearcher);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs on both the success and the failure path, before the outer catch sees any
                // exception.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The full parameter set and the exception are logged, so a failed request can be
            // repeated from the log entry.
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询地名分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询地名分页列表数据失败");
        }
    }

    /**
     * 查询地名分页列表信息1
     */
    @PassToken
    @ApiOperation(value = "查询地名分页列表信息1")
    @PostMapping("/list1")
    public AjaxResult getGeoList1(@RequestBody RequestDto requestDto) {
        // Takes its conditions, page and rows from a JSON body rather than from query parameters,
        // so nothing is URL-decoded.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            // A null parameter list makes addAll throw, and that lands in the catch below, which
            // returns an error result.
            advancedRetrievalParamsList.addAll(requestDto.getParamList());
            // Built with createHigherQuery, unlike the other two searches, and no Sort or
            // similarity is applied before paging.
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            //是否重新获取所有的索引
            searcherManager.maybeRefresh();
            //获取一个搜索对象
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The searcher is released in the finally block even when paging or highlighting
            // throws.
            try {
            //高亮显示
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Highlights four fields, fewer than list does, and reads page and rows straight from
            // the body with no defaults in this method.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, requestDto.getPage(), requestDto.getRows(), LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName~~~administrativeLevel~~~azimuth~~~sourceName", highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // This failure path returns the error result without logging the exception.
            return AjaxResult.error("查询地名分页列表信息1数据失败");
        }
    }

    /**
     * 地名分类首字母筛选
     */
    @PassToken
    @ApiOperation("获取地名分类首字母筛选信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    )
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        // Returns group counts rather than rows, which feed the initial-letter filter.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            // Decoding and parsing mirror list, so the same encoded parameter string works for
            // both endpoints.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // The field array is empty here, unlike the geographicalName array that list passes.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            //是否重新获取所有的索引
            searcherManager.maybeRefresh();
            //获取一个搜索对象
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The searcher is released in the finally block even when grouping throws.
            try {
            //高亮显示
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Groups every hit of the query by the geographicalNameIndex field and returns one
            // LuceneGroupCountDTO per group.
            List<LuceneGroupCountDTO> personalNameIndex = com.gardanex.api.utils.LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "geographicalNameIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Logs the raw encoded parameter together with the exception.
            log.error("根据参数【advancedRetrievalParams：{}】获取地名分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取地名分类首字母筛选信息失败");
        }
    }

    /**
     * Both parameters are required; Spring rejects a request missing either one before this method
     * runs.
     */
    @PassToken
    @ApiOperation(value = "地名历史沿革")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/getGeographicalEvolutionList")
    public AjaxResult getGeographicalEvolutionList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Rows are matched on sourceId, identifier and delFlag "0", and any exception yields an
        // error result.
        try {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            // delFlag "0" limits the result to rows carrying that flag.
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            List<GeographicalEvolution> geographicalEvolutionList2 = new ArrayList<>();
            // An empty or missing result leaves the second list empty, so the client receives an
            // empty array rather than null.
            if (com.gardanex.common.utils.StringUtils.isNotEmpty(geographicalEvolutionList)) {
                for (int i = 0; i < geographicalEvolutionList.size(); i++) {
                    // The object returned by noNullStringAttr is what goes into the response, in
                    // the same order as the service result.
                    GeographicalEvolution obj = StringUtils.noNullStringAttr(geographicalEvolutionList.get(i));
                    geographicalEvolutionList2.add(obj);
                }
            }
            return AjaxResult.success(geographicalEvolutionList2);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名历史沿革数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地名历史沿革数据失败");
        }
    }

    /**
     * Both parameters are required and are filtered together with delFlag "0".
     */
    @PassToken
    @ApiOperation(value = "查询地名出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalSourceList")
    public AjaxResult selectGeographicalSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // The list returned by the service is the one sent to the client.
        try {
            GeographicalSource geographicalSource = new GeographicalSource();
            geographicalSource.setSourceId(sourceId);
            geographicalSource.setIdentifier(identifier);
            // delFlag "0" limits the result to rows carrying that flag, as in the evolution
            // lookup.
            geographicalSource.setDelFlag("0");
            List<GeographicalSource> geographicalSourceList = geographicalSourceService.selectGeographicalSourceList(geographicalSource);
            if (com.gardanex.common.utils.StringUtils.isNotEmpty(geographicalSourceList)) {
                geographicalSourceList.forEach(obj -> {
                    GeographicalSource source = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(geographicalSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询地名出处信息失败");
        }
    }

    /**
     * Both parameters are required and identify one place record.
     */
    @PassToken
    @ApiOperation(value = "查询该地名详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getGeographicalTempDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // The place row and its variant names are fetched first, and the response is built only if
        // the place row exists.
        try {
            //地名信息
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            //获取地名别名
            GeographicalVariantName geographicalVariantName = new GeographicalVariantName();
            // Variant names are matched on the same sourceId and identifier as the place, limited
            // to delFlag "0".
            geographicalVariantName.setIdentifier(identifier);
            geographicalVariantName.setSourceId(sourceId);
            geographicalVariantName.setDelFlag("0");
            // This query runs even when the place turns out to be missing; its result is then
            // dropped.
            List<GeographicalVariantName> list = iGeographicalVariantNameService.selectGeographicalVariantNameList(geographicalVariantName);

            // A missing place yields an error result with a no-data message, unlike the list
            // endpoints, which return an empty success.
            if (geographicalTemp != null) {
                //地名temp信息
                geographicalTemp.setGeographicalTempList(list);
                if (StringUtils.isNotNull(geographicalTemp)) {
                    StringUtils.noNullStringAttr(geographicalTemp);
                }
                return AjaxResult.success(geographicalTemp);
            } else {
                return AjaxResult.error("未查询到数据");
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取地名详情据失败", sourceId, identifier, e);
            return AjaxResult.error("获取地名详情数据失败");
        }
    }

    /**
     * 地名浏览量加1
     */
    @PassToken
    @ApiOperation(value = "地名浏览量加1")
    @ApiImplicitParams({
            // Both parameters are required; an unknown pair still returns success with nothing
            // changed.
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // The database row and the index document are both updated; a failure in either step
        // returns an error result.
        try {
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            // When the record is missing, no update is made and the method still returns success.
            if (geographicalTemp != null) {
                //点击量加1
                GeographicalTemp update = new GeographicalTemp();
                // A fresh object carrying only the rid and the new count is sent to the update,
                // rather than the loaded record.
                update.setRid(geographicalTemp.getRid());
                // Example: a stored clickNum of 5 is written as 6.
                update.setClickNum(geographicalTemp.getClickNum() + 1);
                geographicalTempService.updateGeographicalTemp(update);
                //修改索引
                geographicalTemp.setClickNum(geographicalTemp.getClickNum() + 1);
                // The document is rewritten under the new table name through the shared writer,
                // and a later maybeRefresh in a search makes the change visible.
                com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.geographical.getNewTableName(), geographicalTemp, indexWriter);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】地名浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("地名浏览量加1失败");
        }
    }

    /**
     * 查询地理名称图表信息
     */
    @PassToken
    @ApiOperation(value = "查询地理名称图表信息")
    @ApiImplicitParams({
            // Both parameters are required and are passed straight to the chart query.
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalChartList")
    public AjaxResult selectGeographicalChartList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Unlike the other lookups here, no delFlag is set on the chart probe.
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            // The list returned by the service is the one sent back, empty or not.
            List<Chart> chartPersonList = chartService.selectChartGeographicalList(chart);
            if (com.gardanex.common.utils.StringUtils.isNotEmpty(chartPersonList)) {
                chartPersonList.forEach(obj -> {
                    Chart chart1 = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartPersonList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称图表信息据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地理名称图表信息数据失败");
        }
    }

    /**
     * 查询地理名称人物信息
     */
    @PassToken
    @ApiOperation(value = "查询地理名称人物信息")
    @ApiImplicitParams({
            // Both parameters are required; they locate the place, whose name drives the person
            // lookup.
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalPersonalList")
    public AjaxResult selectGeographicalPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // When the place is missing, the empty list created below is returned as a success.
        try {
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            List<PersonalTemp> personalTemps = new ArrayList<>();
            if (geographicalTemp != null) {
                PersonalTemp personalTemp = new PersonalTemp();
                // Persons are matched on nativePlace set to the place's name, not on its
                // identifiers.
                personalTemp.setNativePlace(geographicalTemp.getGeographicalName());
                personalTemp.setDelFlag("0");
                // Only persons marked as released by this constant are returned, and only those
                // with delFlag "0".
                personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                personalTemps = personalTempService.selectPersonalTempList(personalTemp);
            }
            return AjaxResult.success(personalTemps);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 查询地理名称机构信息
     */
    @PassToken
    @ApiOperation(value = "查询地理名称机构信息")
    @ApiImplicitParams({
            // Both parameters are required; they locate the place, whose name drives the
            // organisation lookup.
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalOrganizationList")
    public AjaxResult selectGeographicalOrganizationList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // When the place is missing, an empty list is returned as a success.
        try {
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            List<OrgAddr> orgAddrs = new ArrayList<>();
            if (geographicalTemp != null) {
                OrgAddr orgAddr = new OrgAddr();
                // Organisation addresses are matched on the address field set to the place's name,
                // with delFlag "0".
                orgAddr.setAddress(geographicalTemp.getGeographicalName());
                orgAddr.setDelFlag("0");
                orgAddrs = orgAddrService.selectOrgAddrList(orgAddr);
            }
            return AjaxResult.success(orgAddrs);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 查询地理名称地名信息
     */
    @PassToken
    @ApiOperation(value = "查询地理名称地名信息")
    @ApiImplicitParams({
            // Both parameters are required by the mapping.
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalGeographicalList")
    public AjaxResult selectGeographicalGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Returns an empty list for every request; neither parameter is read.
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 查询地理名称事件信息
     */
    @PassToken
    @ApiOperation(value = "查询地理名称事件信息")
    @ApiImplicitParams({
            // Both parameters are required; they locate the place, whose name drives the event
            // lookup.
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalEventList")
    public AjaxResult selectGeographicalEventList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // When the place is missing, an empty list is returned as a success.
        try {
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            List<EventPlace> eventPlaces = new ArrayList<>();
            if (geographicalTemp != null) {
                EventPlace eventPlace = new EventPlace();
                // Event places are matched on the place field set to the place's name, with
                // delFlag "0".
                eventPlace.setPlace(geographicalTemp.getGeographicalName());
                eventPlace.setDelFlag("0");
                eventPlaces = eventPlaceService.selectEventPlaceList(eventPlace);
            }
            return AjaxResult.success(eventPlaces);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

}
