/*
 * Serves a place-name knowledge base over POST endpoints: two paginated Lucene searches and a
 * letter-group count over a shared index, record lookups by sourceId and identifier through the
 * services, a click counter, and a plain database home list. Each Lucene endpoint follows the same
 * order: it builds a query that combines table-name conditions with the caller's conditions, calls
 * maybeRefresh, acquires a searcher, searches, and releases the searcher in a finally block. Every
 * endpoint catches any Exception, logs it with its request parameters and returns an error
 * AjaxResult instead of throwing.
 */
package com.gardanex.api.front2.knowledge.geographical;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalSourceService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地名管理Controller
 * 
 */
@Api(value = "知识资源库-地名接口管理", tags = {"知识资源库-地名接口管理"})
@RestController
@RequestMapping("/api2/knowledgeApi/geographicalApi")
public class GeographicalApiController2 extends BaseApiController {
    private final static Logger log = LoggerFactory.getLogger(GeographicalApiController2.class);
    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;

    @Autowired
    private IGeographicalSourceService geographicalSourceService;
    // Shared by all concurrent requests; each acquire below is paired with a release in a finally
    // block, so that searchers replaced by a refresh can be closed once no request holds them.
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IChartService chartService;
    // Used only to publish the search-history event from the JSON list endpoint.
    @Autowired
    private ApplicationContext applicationContext;

   @Autowired
    private IndexWriter indexWriter;
    /**
     * 地名分类查询接口汇总
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @ApiOperation("查询地名分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/list")
    public AjaxResult getList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        try {
            // Values come straight from the JSON body and pass unchanged to LuceneUtil2, so null
            // page, rows, sort or order are handled, or rejected, there.
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The new table name drives everything in this method: the table-restriction
            // conditions, field-keyword resolution, sorting and row mapping.
            String tableName = LuceneTableNameEnum.geographical.getNewTableName();
            // The condition list starts with the table-name conditions; the caller's conditions
            // are appended after them, so the query is built from both together.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With null or empty advanced conditions, fieldKeywordDTO2s stays empty and the query
            // comes from the table conditions alone.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                // Field keywords are derived from the caller's conditions before the merge, so the
                // table-name conditions never reach sorting or highlighting.
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // The sort depends on the field keywords as well as on sort and order, so it has to be
            // built after the keyword step above.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);
			Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // maybeRefresh comes before acquire so that changes committed to the index since the
            // last refresh are visible to this search; it returns without waiting if another
            // thread is already refreshing.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The try starts only after acquire succeeds, so release is never called for a
            // searcher that was not obtained.
            try {
            //搜索相关度算法（IDf算法）
            IdfSimilarity idfSimilarity=new IdfSimilarity();
            // The similarity is set on the IndexSearcher instance that SearcherManager hands to
            // every caller until the next refresh, so it remains in effect outside this request.
            indexSearcher.setSimilarity(idfSimilarity);
            //检索 保存历史数据
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms in returned fields are wrapped in a red font tag, as HTML meant for
            // the front end to render.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments of about 8000 characters let a typical field value come back highlighted
            // in one piece; for example, a 200-character value stays whole, whereas the older
            // endpoint's 30-character fragments would split it into about seven pieces.
            highlighter.setTextFragmenter(new SimpleFragmenter(8000));
            // This helper runs the query and applies paging, sorting and highlighting; the keyword
            // list tells it which fields to highlight.
            EasyUITableDataInfo easyUITableDataInfo =
                    LuceneUtil2.geneTableDataWithHighlight(higherQuery,
                            indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            easyUITableDataInfo.getRows();
            // The return value is computed first, and the finally block then releases the searcher
            // before the response leaves the method.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The exception is passed as the last argument with no matching placeholder, so SLF4J
            // logs its stack trace after the formatted message.
            log.error("根据参数【searceListRequestDTO2：{}】查询地名分页列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询地名分页列表数据失败");
        }
    }

    /**
     * 地名分类查询接口汇总
     *
     * @param page                     页码
     * @param rows                     每页条数
     * @param sort                     排序字段
     * @param order                    排序方式：desc降序，asc升序
     * @param advancedRetrievalParams  高级检索组合
     * @param normsRetrievalParams     基础检索组合
     * @return
     */
    @PassToken
    @ApiOperation("查询地名分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "normsRetrievalParams", value = "检索条件", dataType = "String", paramType = "query")
    })
	@PostMapping("/selectGeographicalKnowledgeList")
	public AjaxResult selectGeographicalKnowledgeList(@RequestParam(value = "page") Integer page, @RequestParam(value = "rows") Integer rows, @RequestParam(value = "sort") String sort, @RequestParam(value = "order") String order, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams, @RequestParam(value = "normsRetrievalParams", required = false) String normsRetrievalParams) {
		// Conditions arrive here as URL-encoded form strings instead of JSON. They are parsed
		// against the old table name, while the table restriction and the row mapping use the new
		// name.
		try {
			// The table-name conditions stay in their own list and are handed to the query builder
			// separately from the caller's conditions.
			List<AdvancedRetrievalParams> tableList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
			List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
			if (StringUtils.isNotBlank(advancedRetrievalParams)) {
				// URLDecoder turns '+' into a space and throws IllegalArgumentException on a
				// malformed percent sequence; the catch below turns that into an error response.
				String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
			}

			// This stays empty unless basic conditions parse to at least one entry; it then joins
			// their field names, so fields a and b give "a~~~b".
			String higherFieldStr = "";
            List<AdvancedRetrievalParams> normsRetrievalParamsList = new ArrayList<>();
            if(StringUtils.isNotBlank(normsRetrievalParams)){
                String normsRetrievalParamsStr = URLDecoder.decode(normsRetrievalParams, "utf-8");
                normsRetrievalParamsList = LuceneUtil.geneAdvancedParams(normsRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
				if(normsRetrievalParamsList.size()>0){
					List<String> higherField = normsRetrievalParamsList.stream().map(x -> x.getField()).collect(Collectors.toList());
					higherFieldStr = String.join("~~~", higherField);
				}
			}
			// Unlike the JSON endpoint, the sort here is built from sort and order alone, with no
			// field keywords.
			Sort luceneSort = LuceneUtil.geneSort(sort, order);
			// The query builder gets geographicalName as its default field, plus the table,
			// advanced and basic condition lists.
			Query higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"geographicalName"}, tableList, advancedRetrievalParamsList, normsRetrievalParamsList);
			searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
			SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments of about 30 characters produce short highlighted snippets instead of whole
            // field values.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Highlight fields are passed as the joined string built above; an empty string means
            // no basic conditions were supplied.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, LuceneTableNameEnum.geographical.getNewTableName(), higherFieldStr , highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询地名分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询地名分页列表数据失败");
        }
    }
    /**
     * 地名历史沿革
     */
    @PassToken
    @ApiOperation("地名历史沿革")
    @PostMapping(value = "/getGeographicalEvolutionList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult getGeographicalEvolutionList(@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            // The probe object acts as a filter: both ids, plus a delFlag value of "0".
            GeographicalEvolution geographicalEvolution=new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionService.selectGeographicalEvolutionList( geographicalEvolution);
            List<GeographicalEvolution> geographicalEvolutionList2 = new ArrayList<GeographicalEvolution>();
            // When the service returns no rows, the second list stays empty and an empty array is
            // returned as success.
            if (StringUtils.isNotEmpty(geographicalEvolutionList)){
                for (int i = 0; i < geographicalEvolutionList.size(); i++) {
                    // What is added to the output is the value noNullStringAttr returns, not the
                    // element that was read.
                    GeographicalEvolution obj = StringUtils.noNullStringAttr(geographicalEvolutionList.get(i));
                    geographicalEvolutionList2.add(obj);
                }
            }
            // Sorting is ascending by orderNum. Comparator.comparing throws NullPointerException
            // if any orderNum is null, and the catch then returns the error result.
            geographicalEvolutionList2.sort(Comparator.comparing(GeographicalEvolution::getOrderNum));
            return AjaxResult.success(geographicalEvolutionList2);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名历史沿革数据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地名历史沿革数据失败");
        }
    }

    /**
     * 地名出处信息
     */
    @PassToken
    @ApiOperation("查询地名出处信息")
    @PostMapping(value = "/selectGeographicalSourceList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalSourceList(@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            GeographicalSource geographicalSource=new GeographicalSource();
            geographicalSource.setSourceId(sourceId);
            geographicalSource.setIdentifier(identifier);
            geographicalSource.setDelFlag("0");
            // The filter has the same shape as the evolution query, but the list is returned in
            // the order the service produced it, with no sorting.
            List<GeographicalSource> geographicalSourceList = geographicalSourceService.selectGeographicalSourceList( geographicalSource);

            if (StringUtils.isNotEmpty(geographicalSourceList)){
                for (int i = 0; i < geographicalSourceList.size(); i++) {
                    GeographicalSource  obj=StringUtils.noNullStringAttr(geographicalSourceList.get(i));
                }
            }
            return AjaxResult.success(geographicalSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名出处信息失败",sourceId,identifier, e);
            return AjaxResult.error("查询地名出处信息失败");
        }
    }

    /**
     * 查询该地名详情
     */
    @PassToken
    @ApiOperation("查询该地名详情")
    @PostMapping(value = "/detail")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="来源记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query")
    })
    public  AjaxResult getGeographicalTempDeail(@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            // Both ids must match. When nothing is found, the result is null and the response is a
            // success carrying no data, not an error.
            GeographicalTemp  geographicalTemp= geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);

            // The guard keeps null away from noNullStringAttr.
            if (StringUtils.isNotNull(geographicalTemp)) {
                StringUtils.noNullStringAttr(geographicalTemp);
            }
            return AjaxResult.success(geographicalTemp);
        }  catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取地名详情据失败",sourceId,identifier, e);
            return AjaxResult.error("获取地名详情数据失败");
        }
    }

    /**
     * 查询地理名称图表信息
     */
    @PassToken
    @ApiOperation("查询地理名称图表信息")
    @PostMapping(value = "/selectGeographicalChartList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalChartList(  @RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            Chart chart=new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            // Unlike the evolution and source queries, this filter sets no delFlag, only the two
            // ids.
            List<Chart> chartList = chartService.selectChartGeographicalList(chart);
            if (StringUtils.isNotEmpty(chartList)){
                for (int i = 0; i < chartList.size(); i++) {
                    Chart obj = StringUtils.noNullStringAttr(chartList.get(i));
                }
            }
            return AjaxResult.success(chartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称图表信息据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地理名称图表信息数据失败");
        }
    }

    /**
     * 查询地理名称人物信息
     */
    @PassToken
    @ApiOperation("查询地理名称人物信息")
    @PostMapping(value = "/selectGeographicalPersonalList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalPersonalList(  @RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
           // Responds with success and an empty list whatever the ids are; the same holds for the
           // organization, place-name and event endpoints below.
           return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }
    /**
     * 查询地理名称机构信息
     */
    @PassToken
    @ApiOperation("查询地理名称机构信息")
    @PostMapping(value = "/selectGeographicalOrganizationList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalOrganizationList(  @RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }
    /**
     * 查询地理名称地名信息
     */
    @PassToken
    @ApiOperation("查询地理名称地名信息")
    @PostMapping(value = "/selectGeographicalGeographicalList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalGeographicalList(  @RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }
    /**
     * 查询地理名称事件信息
     */
    @PassToken
    @ApiOperation("查询地理名称事件信息")
    @PostMapping(value = "/selectGeographicalEventList")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult selectGeographicalEventList(@RequestParam(value = "sourceId") String sourceId, @RequestParam(value = "identifier") String identifier){
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier, e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }
    /**
     * 获取地名分类首字母筛选信息
     */
    @PassToken
    @ApiOperation("获取地名分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    @PostMapping(value = "/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            // Unlike the older list endpoint, the caller's parsed conditions are appended to the
            // same list as the table-name conditions, and a single query is built from that one
            // list.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =  LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            if(StringUtils.isNotBlank(advancedRetrievalParams)){
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // A third LuceneUtil class builds this query; it is fully qualified because two other
            // classes with that simple name are already imported.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery2(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Matching documents are grouped by the geographicalNameIndex field, and the response
            // is the list of group counts, not the documents themselves.
            List<LuceneGroupCountDTO> nameIndex = LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "geographicalNameIndex");
            return AjaxResult.success(nameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取地名分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取地名分类首字母筛选信息失败");
        }
    }

    /**
     * 地名浏览量加1
     */
    @PassToken
    @ApiOperation("地名浏览量加1")
    @PostMapping(value = "/viewsPlusOne")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="基础文献记录标识号",required=true,dataType="string",paramType="query"),
            @ApiImplicitParam(name="identifier",value="记录标识号",required=true,dataType="string",paramType="query"),
    })
    public  AjaxResult viewsPlusOne( @RequestParam(value = "sourceId") String sourceId,  @RequestParam(value = "identifier") String identifier){
        try {
            // The count is read first and then written back. When no record matches both ids,
            // nothing is updated and the call still returns success.
            GeographicalTemp temp= geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            if (temp!=null){
                // A fresh object carrying only rid and the new count goes to the update, instead
                // of the loaded record; for example, a clickNum of 41 is written as 42.
                GeographicalTemp update=new GeographicalTemp();
                update.setRid(temp.getRid());
                update.setClickNum(temp.getClickNum()+1);
                geographicalTempService.updateGeographicalTemp(update);
            }

            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】地名浏览量加1失败",sourceId,identifier, e);
            return AjaxResult.error("地名浏览量加1失败");
        }
    }

    // Lists place-name records straight from the service, with no Lucene search. The page and rows
    // arguments appear only in the error log, while paging is set up by easyUIStartPage from the
    // base controller.
    @PassToken
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows) {
        try {
            // easyUIStartPage runs right before the select, with no other query in between, and
            // getEasyUIDataTable then wraps the list that select returns.
            easyUIStartPage();
            // An empty GeographicalTemp is passed as the filter, so none of its fields narrow the
            // query.
            List<GeographicalTemp> list=geographicalTempService.selectGeographicalTempListHome(new GeographicalTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询地名列表数据失败", page, rows, e);
            return AjaxResult.error("查询地名分页列表数据失败");
        }
    }

}
