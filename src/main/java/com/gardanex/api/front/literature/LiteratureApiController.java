/*
 * Serves the ancient-book library's HTTP endpoints under /api/literatureApi and returns every
 * result wrapped in an AjaxResult. The three list endpoints turn AdvancedRetrievalParams into a
 * Lucene query and refresh and acquire a searcher from the shared SearcherManager. They publish a
 * SearchHistoryEvent, then page and highlight the hits before releasing the searcher. Detail
 * endpoints query the relational services by a book's sourceId and a chapter identifier and copy
 * the results into fastjson objects, writing empty strings where a linked detail record is absent.
 * Content endpoints build HTML paragraph strings from content rows, resolving chart rows through
 * the chart temp service, and build image paths from a directory plus numbered file names. Each
 * request-mapped method catches any exception, logs it and returns an error result.
 */
package com.gardanex.api.front.literature;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.cms.util.NumberUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.domain.LiteratureChart;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteraturePart;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.literature.service.ILiteratureClassificationService;
import com.gardanex.literature.service.ILiteratureContentService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePartService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 古籍接口管理
 *
 */
@Api(value = "古籍库-古籍接口管理", tags = "古籍库-古籍接口管理")
@RestController
@RequestMapping("/api/literatureApi")
public class LiteratureApiController extends BaseApiController
{
    /**
     * Static SLF4J logger used by the catch blocks; most of them log the request parameters of the
     * failing call along with the exception.
     */
    private static final Logger log = LoggerFactory.getLogger(LiteratureApiController.class);

    @Autowired
    private ILiteratureCategoryService literatureCategoryService;
    @Autowired
    ILiteratureClassificationService literatureClassificationService;
    @Autowired
    private ILiteratureChartService literatureChartService;
    @Autowired
    private ILiteratureContentService literatureContentService;
    @Autowired
    private ILiteratureEventService literatureEventService;
    @Autowired
    private ILiteratureGeographicalService literatureGeographicalService;
    @Autowired
    private ILiteratureOrgService literatureOrgService;
    @Autowired
    private ILiteraturePartService literaturePartService;
    @Autowired
    private ILiteraturePersonalService literaturePersonalService;
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;
    @Autowired
    private ILiteratureService literatureService;
    /**
     * Only read here. Two dictionary endpoints check it for a cached dictionary list and query
     * dictDataService when the key is absent; no method in this class writes to it.
     */
    @Autowired
    private LettuceUtil redisUtil;
    @Autowired
    private ISysDictDataService dictDataService;
    @Autowired
    private ILiteratureTempService literatureTempService;
    @Autowired
    private IChartService chartService;
    @Autowired
    private IPersonalService personalService;
    @Autowired
    private IEventService eventService;
    @Autowired
    private IOrgService orgService;
    @Autowired
    private IGeographicalService geographicalService;
    /**
     * Shared Lucene SearcherManager over the search index. Each search endpoint calls maybeRefresh
     * and then acquire, and calls release in a finally block, so each acquired searcher is handed
     * back even when paging or highlighting throws.
     */
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IProductService productService;
    @Autowired
    private IChartContentService chartContentService;

    /**
     * Temp services return the detail record of a linked person, event, organisation, place or
     * chart, looked up by the book's source id together with the link row's referenced identifier.
     */
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Used only to publish a SearchHistoryEvent from the three Lucene search endpoints, after the
     * query is built and before paging runs.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * 查询古籍库首页数据统计
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍库首页数据统计")
    @PostMapping("/selectLiteratureHomeCountData")
    public AjaxResult selectLiteratureHomeCountData()
    {
        // Builds three figures for the landing page from independent count queries.
        // literaturePartCount holds the volume count from getVolumeCount. literatureKnowledgeCount
        // adds the five entity counts, the book count and the chart count; the entity and chart
        // queries are limited to the literature source type. For example, 10 events, 5 places, 20
        // persons, 3 organisations and 2 products give 40; with 100 books and 7 charts the figure
        // is 147. If any query throws, the whole call returns an error result with no partial
        // figures.
        try
        {
            //统计量
            JSONObject jsonObject = new JSONObject();
            //古籍属性
            int literaturePropertiesNum = this.literaturePropertiesService.selectLiteraturePropertiesNum();
            // The properties count is the only figure that is not passed a source type.
            jsonObject.put("literaturePropertiesCount",literaturePropertiesNum);
            //古籍细颗粒度
            int volumeCount = literatureService.getVolumeCount();
            jsonObject.put("literaturePartCount",volumeCount);
            //古籍知识资源量
            int literatureCount = literatureService.selectLiteratureNum();
            //图表
            int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_LITERATURE);
            //事件概数
            int eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_LITERATURE);
            //地点概数
            int geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_LITERATURE);
            //人物概数
            int personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_LITERATURE);
            //组织概数
            int orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_LITERATURE);
            //产品概数
            int productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_LITERATURE);
            //实体概数
            int knowledgeCount = eventCount + geographicalCount + personalCount + orgCount + productCount;
            // Books and charts are added only at this point, so knowledgeCount itself stays a pure
            // entity total.
            jsonObject.put("literatureKnowledgeCount",knowledgeCount + literatureCount + chartCount);

            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            this.log.error("查询古籍库首页数据统计！",e);
            // Returns the generic error result with no message; the cause is recorded only in the
            // log.
            return AjaxResult.error();
        }
    }

    /**
     * 查询古籍数据列表按种类，分页、排序、高级检索
     * @param page
     * @param rows
     * @param sort
     * @param order
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectLiteraturePropertiesList")
    public AjaxResult selectLiteraturePropertiesList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                                @RequestParam("sort") String sort,
                                                @RequestParam("order") String order,
                                                @RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams){
        // Searches the index for book-level records of the literatureProperties table, with
        // paging, sorting and optional advanced conditions. page and rows arrive as strings and
        // are parsed only at the paging call, so a non-numeric value throws there and the catch
        // returns an error result. The query always starts from the conditions geneTableNameParams
        // builds for the table's new name, and user conditions are appended after them.
        try
        {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literatureProperties.getNewTableName());
            // Stays empty when no user condition is given, which leaves the highlighter with no
            // field list.
            String higherFieldStr = "";
            // 这段代码是用来处理高级检索参数的
            if (StringUtils.isNotBlank(advancedRetrievalParams)){
                // The parameter is URL-encoded JSON and is decoded as UTF-8 first. User conditions
                // are resolved against the table's old name, while the base conditions use its new
                // name.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr,LuceneTableNameEnum.literatureProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                // Only the fields of user conditions are listed, joined with ~~~, to tell the
                // highlighter which stored fields to mark. Conditions on "title" and "author" give
                // "title~~~author", with no trailing separator.
                if(tmp.size()>0){
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~",higherField);
                }
            }
            // Built from the raw sort and order strings and passed to the paging call unchanged.
            Sort luceneSort = LuceneUtil.geneSort(sort,order);

            // A single query is built from the combined list, base table conditions included, and
            // the same object drives both the search and the highlighter.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // maybeRefresh runs before acquire, so the searcher sees index changes committed since
            // the last refresh. acquire raises the searcher's reference count, and the finally
            // block returns it with release.
            searcherManager.maybeRefresh();
            //获得IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //保存检索记录
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic,
                    LuceneTableNameEnum.literatureProperties.getNewTableName(), advancedRetrievalParamsList);
            // The event carries the combined condition list including the base table conditions.
            // It is published before the search runs, so a request that later fails in paging is
            // still recorded.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //重要性高亮显示设置
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in a red font tag. Because the QueryScorer uses the search
            // query itself, only terms from that query are marked.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Highlighted text is cut into fragments of about 30 characters; the fine-grained
            // search uses 60.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//设置每次返回的字符数,使用此高亮器的高亮返回

            // Receives the parsed page and rows, the sort, the table's new name, the user field
            // list and the highlighter; its EasyUITableDataInfo is returned as the payload without
            // further change.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,indexSearcher,Integer.parseInt(page),Integer.parseInt(rows),luceneSort,
                    LuceneTableNameEnum.literatureProperties.getNewTableName(),higherFieldStr,highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs on every exit from the inner try, return or exception alike. A searcher
                // that is never released keeps its index reader referenced.
                searcherManager.release(indexSearcher);
            }

        }catch (Exception e){
            // The raw, still-encoded advancedRetrievalParams is logged, not the decoded form.
            this.log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询古籍数据列表按种类失败！",page,rows,sort,order,advancedRetrievalParams,e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询古籍数据列表按篇章，分页、排序、高级检索
     * @param page
     * @param rows
     * @param sort
     * @param order
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍数据列表按篇章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectLiteratureList")
    public AjaxResult selectLiteratureList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                           @RequestParam("sort") String sort,
                                           @RequestParam("order") String order,
                                           @RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams){
        // Same pipeline as selectLiteraturePropertiesList, but over the chapter-level literature
        // table: it builds the table-name conditions, adds the decoded user conditions and the
        // sort, and refreshes the searcher. It also publishes the history event and highlights
        // hits in red with 30-character fragments. The two methods differ only in the
        // LuceneTableNameEnum constant and the log text, so a change to one pipeline usually has
        // to be mirrored in the other.
        try
        {
            // Base conditions for the literature table's new name come first; user conditions are
            // appended behind them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literature.getNewTableName());
            String higherFieldStr = "";
            // 这段代码是用来处理高级检索参数的
            if (StringUtils.isNotBlank(advancedRetrievalParams)){
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
                // User conditions are resolved against the literature table's old name, as in the
                // book-level search.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr,LuceneTableNameEnum.literature.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                if(tmp.size()>0){
                    // Gives for example "title~~~content" for two user conditions on those fields;
                    // base conditions are left out of the list.
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~",higherField);
                }
            }
            Sort luceneSort = LuceneUtil.geneSort(sort,order);

            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // Refresh before acquire, for the same reason as in the book-level search; release
            // follows in the finally block.
            searcherManager.maybeRefresh();
            //获得IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //保存检索记录
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic,
                    LuceneTableNameEnum.literature.getNewTableName(), advancedRetrievalParamsList);
            // Recorded under NavigationEnum.basic, the same navigation kind as the book-level
            // list.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //重要性高亮显示设置
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Same 30-character fragment size as the book-level search.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//设置每次返回的字符数,使用此高亮器的高亮返回

            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,indexSearcher,Integer.parseInt(page),Integer.parseInt(rows),luceneSort,
                    LuceneTableNameEnum.literature.getNewTableName(),higherFieldStr,highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Returns the searcher even if building the table data throws.
                searcherManager.release(indexSearcher);
            }

        }catch (Exception e){
            this.log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询古籍数据列表按篇章失败！",page,rows,sort,order,advancedRetrievalParams,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍详情信息
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍详情信息")
    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectLiteraturePropertiesInfo")
    public AjaxResult selectLiteraturePropertiesInfo(@RequestParam("sourceId") String sourceId)
    {
        // Passes the properties record found for sourceId straight through as the payload. No null
        // check is made here, so what a miss returns depends only on the service.
        try
        {
            LiteratureProperties literatureProperties = this.literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);
            return AjaxResult.success(literatureProperties);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}】，获取古籍详情信息失败！",sourceId,e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询古籍内关联知识资源列表
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍内关联知识资源列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),

    })
    @PostMapping("/selectLiteratureKnowledgeListByIdentifier")
    public AjaxResult selectLiteratureKnowledgeListByIdentifier(@RequestParam("sourceId") String sourceId,
                                                                @RequestParam("identifier") String identifier){
        // Gathers the persons, events, organisations, places and charts linked to one chapter
        // (sourceId plus identifier) whose delFlag is "0", and returns them under five keys. Each
        // key is written even when nothing is linked, and then holds an empty array. Entity rows
        // get a fixed refSourceType constant, and their descriptive fields come from the matching
        // temp record. That lookup runs once per linked row, so the query count grows with the
        // number of links.
        try
        {
            JSONObject jsonObject = new JSONObject();
            //人物
            LiteraturePersonal literaturePersonal = new LiteraturePersonal();
            literaturePersonal.setLiteratureSourceId(sourceId);
            literaturePersonal.setIdentifier(identifier);
            // delFlag "0" is the filter value that every lookup in this class uses for rows that
            // are not deleted.
            literaturePersonal.setDelFlag("0");
            List<LiteraturePersonal> personalList = this.literaturePersonalService.selectLiteraturePersonalList(literaturePersonal);
            JSONArray personalJsonArray = new JSONArray();
            // The person array stays empty when the list is empty, and the key is still set below.
            if (StringUtils.isNotEmpty(personalList)){
                //给空的字符串字段赋默认值
                personalList.forEach(obj ->{
                    // Runs before any getter is read, so the values copied below come from the
                    // record after noNullStringAttr has processed it.
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("literatureSourceId",obj.getLiteratureSourceId());
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier",obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType",ApiConstants.SOURCETYPE_PERSONAL);
                    jsonObj.put("personalName",obj.getPersonalName());
                    // The detail lookup runs only when the link row names a referenced identifier.
                    // Both a missing reference and a missing temp record write empty strings for
                    // nativePlace, period and biography, so every person object has the same eight
                    // keys.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())){
                        //查询人物细颗粒度相关数据
                        PersonalTemp personalTemp = this.personalTempService.selectPersonalTempBySourceIdAndIdentifier(obj.getLiteratureSourceId(),obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(personalTemp)){
                            jsonObj.put("nativePlace", personalTemp.getNativePlace());
                            jsonObj.put("period",personalTemp.getPeriod());
                            jsonObj.put("biography",personalTemp.getBiography());
                        }else {
                            jsonObj.put("nativePlace","");
                            jsonObj.put("period","");
                            jsonObj.put("biography","");
                        }
                    }else {
                        jsonObj.put("nativePlace","");
                        jsonObj.put("period","");
                        jsonObj.put("biography","");
                    }
                    personalJsonArray.add(jsonObj);
                });
            }
            // Set even when the array is empty.
            jsonObject.put("personalList",personalJsonArray);
            //事件
            LiteratureEvent literatureEvent = new LiteratureEvent();
            literatureEvent.setLiteratureSourceId(sourceId);
            literatureEvent.setIdentifier(identifier);
            JSONArray eventJsonArray = new JSONArray();
            // Set before the query runs, so only rows that are not deleted are returned, as for
            // the other four lists.
            literatureEvent.setDelFlag("0");
            List<LiteratureEvent> eventList = this.literatureEventService.selectLiteratureEventList(literatureEvent);
            if (StringUtils.isNotEmpty(eventList)){
                //给空的字符串字段赋默认值
                eventList.forEach(obj ->{
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("literatureSourceId",obj.getLiteratureSourceId());
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier",obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType",ApiConstants.SOURCETYPE_EVENT);
                    jsonObj.put("eventName",obj.getEventName());
                    // Same fallback as for persons: type and description come from the event temp
                    // record when the reference resolves and are empty strings otherwise, which
                    // gives seven keys per event.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())){
                        EventTemp eventTemp = this.eventTempService.selectEventTempBySourceIdAndIdentifier(obj.getLiteratureSourceId(),obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(eventTemp)){
                            jsonObj.put("type",eventTemp.getType());
                            jsonObj.put("description",eventTemp.getDescription());
                        }else {
                            jsonObj.put("type","");
                            jsonObj.put("description","");
                        }
                    }else {
                        jsonObj.put("type","");
                        jsonObj.put("description","");
                    }
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList",eventJsonArray);
            //组织
            LiteratureOrg literatureOrg = new LiteratureOrg();
            literatureOrg.setLiteratureSourceId(sourceId);
            literatureOrg.setIdentifier(identifier);
            literatureOrg.setDelFlag("0");
            List<LiteratureOrg> orgList = this.literatureOrgService.selectLiteratureOrgList(literatureOrg);
            JSONArray orgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(orgList)){
                //给空的字符串字段赋默认值
                orgList.forEach(obj ->{
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("literatureSourceId",obj.getLiteratureSourceId());
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier",obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType",ApiConstants.SOURCETYPE_ORGANIZATION);
                    jsonObj.put("organizationName",obj.getOrganizationName());
                    // Organisations follow the same pattern with type, address and description,
                    // eight keys per object.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())){
                        OrgTemp orgTemp = this.orgTempService.selectOrgTempBySourceIdAndIdentifier(obj.getLiteratureSourceId(),obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(orgTemp)){
                            jsonObj.put("type",orgTemp.getType());
                            jsonObj.put("address",orgTemp.getAddress());
                            jsonObj.put("description",orgTemp.getDescription());
                        }else {
                            jsonObj.put("type","");
                            jsonObj.put("address","");
                            jsonObj.put("description","");
                        }
                    }else {
                        jsonObj.put("type","");
                        jsonObj.put("address","");
                        jsonObj.put("description","");
                    }
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList",orgJsonArray);
            //地点
            LiteratureGeographical literatureGeographical = new LiteratureGeographical();
            literatureGeographical.setLiteratureSourceId(sourceId);
            literatureGeographical.setIdentifier(identifier);
            literatureGeographical.setDelFlag("0");
            List<LiteratureGeographical> geographicalList = this.literatureGeographicalService.selectLiteratureGeographicalList(literatureGeographical);
            JSONArray geographicalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(geographicalList)){
                //给空的字符串字段赋默认值
                geographicalList.forEach(obj ->{
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("literatureSourceId",obj.getLiteratureSourceId());
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier",obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType",ApiConstants.SOURCETYPE_GEOGRAPHICAL);
                    jsonObj.put("geographicalName",obj.getGeographicalName());
                    // Places take variantGeographicalName and administrativeLevel from the temp
                    // record, or empty strings, giving seven keys per object.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())){
                        GeographicalTemp geographicalTemp = this.geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(obj.getLiteratureSourceId(),obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(geographicalTemp)){
                            jsonObj.put("variantGeographicalName",geographicalTemp.getVariantGeographicalName());
                            jsonObj.put("administrativeLevel",geographicalTemp.getAdministrativeLevel());
                        }else {
                            jsonObj.put("variantGeographicalName","");
                            jsonObj.put("administrativeLevel","");
                        }
                    }else {
                        jsonObj.put("variantGeographicalName","");
                        jsonObj.put("administrativeLevel","");
                    }
                    geographicalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("geographicalList",geographicalJsonArray);
            //图表
            LiteratureChart literatureChart = new LiteratureChart();
            literatureChart.setLiteratureSourceId(sourceId);
            literatureChart.setIdentifier(identifier);
            literatureChart.setDelFlag("0");
            List<LiteratureChart> chartList = this.literatureChartService.selectLiteratureChartList(literatureChart);
            JSONArray chartJsonArray = new JSONArray();
            // Chart links get no temp lookup. chartName comes from the link row's referenced
            // title, and refSourceType is copied from the row instead of a constant, unlike the
            // four entity lists.
            if (StringUtils.isNotEmpty(chartList)){
                //给空的字符串字段赋默认值
                chartList.forEach(obj ->{
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("chartName",obj.getRefSourceTitleName());
                    jsonObj.put("literatureSourceId",obj.getLiteratureSourceId());
                    jsonObj.put("refSourceIdentifier",obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType",obj.getRefSourceType());
                    chartJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("chartList",chartJsonArray);

            // The five arrays are always present in the payload, each possibly empty.
            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}、identifier：{}】，查询古籍内关联知识资源列表！",sourceId,identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询某本古籍某一章节图表颗粒列表
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询某本古籍某一章节图表颗粒列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectChartListByIdentifier")
    public AjaxResult selectChartListByIdentifier(@RequestParam("sourceId") String sourceId,
                                                                @RequestParam("identifier") String identifier){
        // For one chapter, resolves each non-deleted chart link to its published, non-deleted
        // Chart records, matched by the link's referenced identifier and source id, then joins
        // each chart's content rows into one HTML string. The result is a flat array of charts
        // across all links. A link whose chart is missing or unpublished adds nothing, so the
        // array can be shorter than the link list.
        try
        {
            //图表
            LiteratureChart literatureChart = new LiteratureChart();
            literatureChart.setLiteratureSourceId(sourceId);
            literatureChart.setIdentifier(identifier);
            literatureChart.setDelFlag("0");
            // The link lookup uses the same chapter filter as the chart section of
            // selectLiteratureKnowledgeListByIdentifier.
            List<LiteratureChart> literatureChartList = this.literatureChartService.selectLiteratureChartList(literatureChart);
            JSONArray chartJsonArray = new JSONArray();
            literatureChartList.forEach(obj ->{
                //根据关联标识号查询图表数据
                Chart chart = new Chart();
                chart.setIdentifier(obj.getRefSourceIdentifier());
                chart.setSourceId(obj.getLiteratureSourceId());
                chart.setDelFlag("0");
                // Only released charts are returned; a link pointing at an unreleased chart adds
                // no entry.
                chart.setIsRelease(ApiConstants.ISRELEASE_YES);
                List<Chart> chartList = this.chartService.selectChartList(chart);
                if (StringUtils.isNotEmpty(chartList)){
                    for (Chart chart1 : chartList){
                        //给空的字符串字段赋默认值
                        StringUtils.noNullStringAttr(chart1);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identifier",chart1.getIdentifier());
                        jsonObject.put("title",chart1.getTitle());
                        jsonObject.put("type",chart1.getType());
                        jsonObject.put("sourceId",chart1.getSourceId());
                        // Starts empty for each chart, so one chart's paragraphs never spill into
                        // the next.
                        StringBuffer content = new StringBuffer();
                        ChartContent chartContent = new ChartContent();
                        chartContent.setSourceId(chart1.getSourceId());
                        chartContent.setIdentifier(chart1.getIdentifier());
                        chartContent.setPageNumber(chart1.getPersonalNumber());
                        chartContent.setDelFlag("0");
                        // Content rows are fetched per chart by its source id and identifier, so
                        // there is one query per chart found.
                        List<ChartContent> list = this.chartContentService.selectChartContentListBySourceIdAndIdentifier(chartContent);
                        if(StringUtils.isNotEmpty(list)){
                            for(int j=0;j<list.size();j++){
                                ChartContent contentObj = list.get(j);
                                // Each row becomes a paragraph followed by a line break, in the
                                // order the service returns them: rows "A" and "B" give
                                // "<p>A</p><br/><p>B</p><br/>".
                                content.append("<p>" + contentObj.getContent() + "</p><br/>");
                            }
                        }
                        // A chart with no content rows still appears, with content set to an empty
                        // string.
                        jsonObject.put("content",content.toString());
                        chartJsonArray.add(jsonObject);
                    }
                }
            });



            return AjaxResult.success(chartJsonArray);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}、identifier：{}】，查询古籍版面内图表颗粒列表！",sourceId,identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取细颗粒度古籍分类号列表
     * @param categoryType
     * @return
     */
    @PassToken
    @ApiOperation("获取细颗粒度古籍分类号列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteratureCategoryList")
    public AjaxResult selectLiteratureCategoryList(@RequestParam("categoryType") String categoryType)
    {
        // Builds a two-level category tree for one category type. Level-1 categories become top
        // entries, and each level-2 category is attached as a child when its parentRid equals the
        // parent's rid. Only levels 1 and 2 are queried, so deeper levels never appear. Every
        // parent scans the full level-2 list, so the work grows with the product of the two list
        // sizes.
        try
        {
            JSONArray jsonArray = new JSONArray();
            LiteratureCategory literatureCategory = new LiteratureCategory();
            literatureCategory.setCategoryType(categoryType);
            literatureCategory.setClassificationLevel("1");
            List<LiteratureCategory> literatureCategoryList = this.literatureCategoryService.selectLiteratureCategoryList(literatureCategory);
            LiteratureCategory literatureCategory2 = new LiteratureCategory();
            literatureCategory2.setCategoryType(categoryType);
            literatureCategory2.setClassificationLevel("2");
            List<LiteratureCategory> literatureCategoryList2 = this.literatureCategoryService.selectLiteratureCategoryList(literatureCategory2);

            // classificationCount maps a classification code to a map whose "count" entry becomes
            // contentNum. Codes missing from the map get 0. A parent's number is whatever is
            // stored under its own code; it is not summed from its children.
            Map<String, HashMap<Map, String>> countMap = this.literatureClassificationService.classificationCount();
            literatureCategoryList.forEach(obj ->{
                // Null entries in the level-1 list are skipped instead of failing on a getter.
                if (StringUtils.isNotNull(obj)){
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType",obj.getCategoryType());
                    jsonObj.put("entryId",obj.getClassificationCode());
                    // entryName joins code and name with one space, so code "K1" and name
                    // "History" give "K1 History"; entryId holds the code alone.
                    jsonObj.put("entryName",obj.getClassificationCode() + " " + obj.getClassificationName());
                    jsonObj.put("orderNum",obj.getOrderNum());
                    jsonObj.put("contentNum",countMap.containsKey(obj.getClassificationCode()) ? countMap.get(obj.getClassificationCode()).get("count") : 0);
                    //子分类
                    JSONArray jsonArray2 = new JSONArray();
                    literatureCategoryList2.forEach(obj2 ->{
                        // Children with a null parentRid are skipped, so equals is never called on
                        // null; the match compares rids by value.
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())){
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType",obj2.getCategoryType());
                            jsonObj2.put("entryId",obj2.getClassificationCode());
                            jsonObj2.put("entryName",obj2.getClassificationCode() + " " + obj2.getClassificationName());
                            jsonObj2.put("orderNum",obj2.getOrderNum());
                            jsonObj2.put("contentNum",countMap.containsKey(obj2.getClassificationCode()) ? countMap.get(obj2.getClassificationCode()).get("count") : 0);
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    // Set on every parent, so a parent with no children gets an empty children
                    // array.
                    jsonObj.put("children",jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });

            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            this.log.error("获取细颗粒度古籍分类号列表失败！",e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取细颗粒度语种列表及语种下内容数量
     * @return
     */
    @PassToken
    @ApiOperation("获取细颗粒度语种列表及语种下内容数量")
    @PostMapping("/selectLiteratureTempLanguageList")
    public AjaxResult selectLiteratureTempLanguageList()
    {
        // Lists the language dictionary entries together with the number of fine-grained records
        // in each language. The dictionary comes from the cache when the key exists and from
        // dictDataService otherwise; a database read is not written back to the cache here. Counts
        // are matched to entries by dictValue, and an entry with no matching count is reported as
        // 0.
        try
        {
            String dictType = "language_type";
            // The key is the fixed prefix followed by the dict type, so it becomes
            // "dictData_languagelanguage_type".
            String key = "dictData_language" + dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list;
            if(redisUtil.hasKey(key)){
                list = (List) redisUtil.getBeanList(key,SysDictData.class);
            }else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = dictDataService.selectDictDataList(sysDictData);
            }

            //查询语种下内容数量
            List<Map<String, Object>> listMap = this.literatureTempService.selectLiteratureTempLanguageCount();
            list.forEach(obj ->{
                if (StringUtils.isNotNull(obj)){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode",obj.getDictCode());
                    jsonObject.put("dictLabel",obj.getDictLabel());
                    jsonObject.put("dictValue",obj.getDictValue());
                    jsonObject.put("dictType",obj.getDictType());
                    // For each entry the count list is scanned for a row whose "language" equals
                    // the entry's dictValue. If several rows match, the last one's count wins.
                    // dictValue must be non-null, because equals is called on it.
                    if (listMap.size() > 0){
                        listMap.forEach(objMap ->{
                            if(obj.getDictValue().equals(objMap.get("language"))){
                                jsonObject.put("contentNum",objMap.get("count"));
                            }
                        });
                    }
                    // Entries with no matching row still get the contentNum key, as 0, so every
                    // object carries it.
                    if (!jsonObject.containsKey("contentNum")){
                        jsonObject.put("contentNum",0);
                    }

                    jsonArray.add(jsonObject);
                }
            });

            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            this.log.error("获取细颗粒度语种列表及语种下内容数量信息失败！",e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询古籍分类导航信息
     * @param categoryType
     * @param advancedRetrievalParams advancedRetrievalParams
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍分类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/getLiteratureCategoryTypes")
    public AjaxResult getLiteratureCategoryTypes(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType,
            @RequestParam(value = "categoryType",required = false) String categoryType,
            @RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams) {
        // Hands the whole tree build to the category service. The filter holds only enabled
        // categories (status "0") of the given category type and source type. sourceType defaults
        // to "200" when omitted, and an omitted categoryType leaves that field null.
        // advancedRetrievalParams is passed on as received, without the URL decoding the search
        // endpoints apply. Unlike most endpoints here, the error result carries a message.
        try {
            LiteratureCategory category = new LiteratureCategory();
            category.setStatus("0");
            category.setCategoryType(categoryType);
            category.setSourceType(sourceType);
            List<LiteratureCategory> categoryList = literatureCategoryService.getLiteratureCategoryTreeList(category, advancedRetrievalParams);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            this.log.error("根据参数【categoryType:{}】，获取古籍分类导航信息失败",categoryType,e);
            return AjaxResult.error("获取古籍分类导航信息失败");
        }
    }
    /**
     * 查询古籍细颗粒度数据列表
     * @param page
     * @param rows
     * @param sort
     * @param order
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍细颗粒度数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping("/selectLiteratureSourceList")
    public AjaxResult selectLiteratureSourceList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                                 @RequestParam("sort") String sort,
                                                 @RequestParam("order") String order,
                                                 @RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams){
        // Searches the index for fine-grained records of the gjk_literature_temp table. Unlike the
        // two list endpoints above, user conditions are parsed straight from the decoded JSON into
        // AdvancedRetrievalParams with no table-name mapping, and null is passed in place of a
        // Sort. Fragments here are 60 characters long. page and rows are parsed first with
        // Integer.valueOf, so a non-numeric value fails before any index work and ends in the
        // error result.
        try
        {
            int pageNum = Integer.valueOf(page);
            int pageSize = Integer.valueOf(rows);
            // Starts empty; without advanced conditions the query holds only the table-name
            // condition added below.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // 这段代码是用来处理高级检索参数的
            if (StringUtils.isNotBlank(advancedRetrievalParams)){
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
                // The decoded JSON must be an array of condition objects; a malformed string
                // throws and the request returns an error.
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr,AdvancedRetrievalParams.class);
            }
            //查询数据类型为古籍细颗粒度数据
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must","tableName","gjk_literature_temp","term"
            );
            // Added after any user conditions as a must term condition on tableName, so hits are
            // limited to gjk_literature_temp whatever the user sent.
            advancedRetrievalParamsList.add(columnNameParams);
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            //获得IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //保存检索记录
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource,
                    LuceneTableNameEnum.literature.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //重要性高亮显示设置
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 60 characters per fragment, twice the size used by the two list endpoints.
            highlighter.setTextFragmenter(new SimpleFragmenter(60));//设置每次返回的字符数,使用此高亮器的高亮返回

            // Every condition is listed, including the tableName one, and each field is followed
            // by ~~~. User fields "title" and "content" give "title~~~content~~~tableName~~~",
            // unlike the other list endpoints, which list only user fields and leave no trailing
            // separator.
            StringBuilder sb = new StringBuilder("");
            for (AdvancedRetrievalParams condition : advancedRetrievalParamsList) {
                sb.append(condition.getField()).append("~~~");
            }
            // The table name is passed as the literal "gjk_literature_temp" rather than through
            // LuceneTableNameEnum.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,indexSearcher,pageNum,pageSize,null,
                    "gjk_literature_temp",sb.toString(),highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Returns the searcher on every exit, as in the other search endpoints.
                searcherManager.release(indexSearcher);
            }

        }catch (Exception e){
            this.log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询古籍细颗粒度数据列表失败！",page,rows,sort,order,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍目录列表
     * @param volume
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍目录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteraturePartList")
    public AjaxResult selectLiteraturePartList(@RequestParam("sourceId") String sourceId ,@RequestParam("volume") String volume)
    {
        // Returns the table-of-contents tree for one book and volume exactly as the part service
        // builds it. Both parameters are required by @RequestParam, so Spring rejects a request
        // that omits either one before this method runs.
        try
        {
            LiteraturePart literaturePart = new LiteraturePart();
            literaturePart.setSourceId(sourceId);
            literaturePart.setVolume(volume);
            List<LiteraturePart> literaturePartList = this.literaturePartService.selectLiteraturePartTreeList(literaturePart);

            return AjaxResult.success(literaturePartList);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}】，获取图书目录列表失败！",sourceId,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍册列表
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍册列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书基础文献记录标识号", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteraturePartList2")
    public AjaxResult selectLiteraturePartList2(@RequestParam("sourceId") String sourceId)
    {
        // Lists the volumes of one book and gives each a Chinese ordinal label. The volume is
        // parsed with Integer.parseInt, so one non-numeric volume sends the whole request to the
        // error result. Entries whose volume is null keep the partName the service returned.
        try {
            LiteraturePart literaturePart = new LiteraturePart();
            literaturePart.setSourceId(sourceId);
            List<LiteraturePart> literaturePartList = this.literaturePartService.selectLiteratureVolumeList(literaturePart);
            if(StringUtils.isNotEmpty(literaturePartList)){
                for(int i=0;i<literaturePartList.size();i++){
                    if(StringUtils.isNotNull(literaturePartList.get(i).getVolume())){
                        int volumeNum = Integer.parseInt(literaturePartList.get(i).getVolume());
                        // For volume "3" the label is "第" + NumberUtil.convertToChinese(3) + "册".
                        // It overwrites partName on the object that is returned.
                        literaturePartList.get(i).setPartName("第" + NumberUtil.convertToChinese(volumeNum) + "册");
                    }
                }
            }
            return AjaxResult.success(literaturePartList);
        }catch (Exception e) {
            this.log.error("根据参数【sourceId：{}】，获取古籍册列表列表失败！",sourceId,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍页码列表
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍页码列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteraturePageList")
    public AjaxResult selectLiteraturePageList(@RequestParam("sourceId") String sourceId,
                                                 @RequestParam("volume") String volume)
    {
        // Returns the identifier and the first and last page file numbers of each published,
        // non-deleted chapter record in one book volume; all other fields are dropped. An empty
        // result gives an empty array.
        try
        {
            Literature literature = new Literature();
            literature.setLiteratureSourceId(sourceId);
            literature.setVolume(volume);

            literature.setDelFlag("0");
            literature.setIsRelease(ApiConstants.ISRELEASE_YES);
            // The filter combines source id, volume, delFlag "0" and the released flag, so
            // unreleased chapters are left out of the page list.
            List<Literature> literatureList = this.literatureService.selectLiteratureList(literature);
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(literatureList)){
                for (int i = 0; i < literatureList.size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", literatureList.get(i).getIdentifier());
                    jsonObj.put("startFileNum", literatureList.get(i).getStartFileNum());
                    jsonObj.put("endFileNum", literatureList.get(i).getEndFileNum());
                    jsonArray.add(jsonObj);
                }
            }

            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}】，获取古籍页码列表失败！",sourceId,e);
            return AjaxResult.error();
        }
    }

    /**
     * 古籍细颗粒度数据检索
     *
     * @param keyword
     * @return
     */
    @PassToken
    @ApiOperation("古籍细颗粒度数据检索")
    @ApiImplicitParams({@ApiImplicitParam(name = "keyword", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "古籍id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "册", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteratureSourceListByKeyWord")
    public AjaxResult selectLiteratureSourceListByKeyWord(
            @RequestParam("keyword") String keyword,
            @RequestParam(value = "sourceId",required = false) String sourceId,
            @RequestParam(value = "volume",required = false) String volume,
            @RequestParam(value = "identifier",required = false) String identifier
     ) {
        // Searches fine-grained records through the database service, not the Lucene index. Four
        // conditions share one keyword: title as must, and abstract, content and keyword as
        // should. They reach the query through the params map under
        // additionalRetrievalParamsKeyword. The optional sourceId, volume and identifier narrow
        // the search, and only published, non-deleted rows are considered. Matches are marked
        // afterwards by plain string replacement in the title, keyword and abstract.
        try
        {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            List<AdvancedRetrievalParams> listStr = new ArrayList<>();
            //设置检索条件类
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(keyword);//设置检索条件
            advancedRetrievalParams.setField("title");//标题
            advancedRetrievalParams.setMatch("fuzzy");//模糊查询
            advancedRetrievalParams.setRelation("must");//必须
            listStr.add(advancedRetrievalParams);
            AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
            // copyBeanProp copies keyword, match and relation from the title condition, so each
            // copy only needs its field and relation reset. The fuzzy match set on the first
            // condition therefore applies to all four.
            BeanUtils.copyBeanProp(advancedRetrievalParams2,advancedRetrievalParams);
            advancedRetrievalParams2.setField("literatureAbstract");//摘要
            advancedRetrievalParams2.setRelation("should");//或者
            listStr.add(advancedRetrievalParams2);
            AdvancedRetrievalParams advancedRetrievalParams3 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams3,advancedRetrievalParams);
            advancedRetrievalParams3.setField("content");//内容
            advancedRetrievalParams3.setRelation("should");//或者
            listStr.add(advancedRetrievalParams3);
            AdvancedRetrievalParams advancedRetrievalParams4 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams4,advancedRetrievalParams);
            advancedRetrievalParams4.setField("keyword");//关键词
            advancedRetrievalParams4.setRelation("should");//或者
            listStr.add(advancedRetrievalParams4);
            // The condition list travels in the entity's params map rather than in a field, so the
            // data access layer reads it under this exact key name.
            literatureTemp.getParams().put("additionalRetrievalParamsKeyword",listStr);
            literatureTemp.setSourceId(sourceId);
            literatureTemp.setVolume(volume);
            literatureTemp.setIdentifier(identifier);
            literatureTemp.setDelFlag("0");
            literatureTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Each optional filter that was not sent stays null on the entity.
            List<LiteratureTemp> literatureTempList = literatureTempService.selectLiteratureTempList(literatureTemp);

            JSONArray jsonArray = new JSONArray();
            literatureTempList.forEach(obj ->{
                // Title, keyword and abstract are read and replaced without null checks below, so
                // these calls depend on noNullStringAttr having run on the row first.
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier",obj.getIdentifier());
                jsonObject.put("type",obj.getType());
                jsonObject.put("volume",obj.getVolume());
                String oldTitle = obj.getTitle();
                String newKeyword = "<font style='color:red;'>" + keyword + "</font>";
                // String.replace wraps every literal, case-sensitive occurrence: title "AB and AB"
                // with keyword "AB" ends with both occurrences wrapped in the red font tag.
                String newTitle = oldTitle.replace(keyword,newKeyword);
                jsonObject.put("title",newTitle);
                jsonObject.put("sourceId",obj.getSourceId());
                jsonObject.put("sourceName",obj.getSourceName());
                jsonObject.put("language",obj.getLanguageType());
                String oldKeyword = obj.getKeyword();
                String newKeyword11 = "<font style='color:red;'>" + keyword + "</font>";
                String newKeyword22 = oldKeyword.replace(keyword,newKeyword11);
                jsonObject.put("keyword",newKeyword22 );
                // filePath becomes the directory plus the first image file name, e.g. "dir" and
                // "00001.jpg" give "dir/00001.jpg".
                jsonObject.put("filePath",obj.getFilePath() + "/" + obj.getStartFileName());
                String oldLiteratureAbstract = obj.getLiteratureAbstract();
                String newKeyword2 = "<font style='color:red;'>" + keyword + "</font>";
                String newLiteratureAbstract = oldLiteratureAbstract.replace(keyword,newKeyword2);
                jsonObject.put("literatureAbstract",newLiteratureAbstract );
                // The classification code is returned under the key classification.
                jsonObject.put("classification",obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            this.log.error("根据参数【keyword:{}】，图书细颗粒度数据检索内容列表失败！",keyword,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍内容信息
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectLiteratureContentInfo")
    public AjaxResult selectLiteratureContentInfo(@RequestParam("sourceId") String sourceId,
                                                 @RequestParam("identifier") String identifier,
                                                  @RequestParam(value = "pageNumber", required = false) Integer pageNumber)
    {
        // Returns one chapter's metadata together with the HTML content and image path of either
        // its opening page (no pageNumber) or a requested page. The metadata part matches
        // selectLiteratureContentTextInfo and selectLiteratureContentFileInfo except for
        // readModel. If no chapter matches sourceId and identifier, the result is a success
        // carrying an empty JSON object.
        try
        {
            JSONObject jsonObj = new JSONObject();
            //查询古籍前缀数据
            Literature literature = this.literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId,identifier);
            if (StringUtils.isNotNull(literature)){
                // Runs before any field is read; the path concatenations below use getFilePath and
                // the file names.
                StringUtils.noNullStringAttr(literature);
                // readModel is a fixed "2" on this endpoint and on the file-listing endpoint, and
                // "7" on the text-only one.
                jsonObj.put("readModel","2");
                jsonObj.put("sourceId",literature.getLiteratureSourceId());
                jsonObj.put("identifier",literature.getIdentifier());
                jsonObj.put("type",literature.getType());
                jsonObj.put("title",literature.getTitle());
                jsonObj.put("extent",literature.getExtent());
                jsonObj.put("literatureAbstract",literature.getLiteratureAbstract());
                jsonObj.put("tableNumber",literature.getTableNumber());
                jsonObj.put("personalNumber",literature.getPersonalNumber());
                jsonObj.put("orgNumber",literature.getOrgNumber());
                jsonObj.put("eventNumber",literature.getEventNumber());
                jsonObj.put("geographicalNumber",literature.getGeographicalNumber());
                jsonObj.put("productNumber",literature.getProductNumber());
                jsonObj.put("parentRid",literature.getParentRid());
                jsonObj.put("orderNum",literature.getOrderNum());
                jsonObj.put("startFileNum",literature.getStartFileNum());
                jsonObj.put("endFileNum",literature.getEndFileNum());
                Literature literature1 = new Literature();
                literature1.setLiteratureSourceId(sourceId);
                literature1.setVolume(literature.getVolume());
                // pageTotalNumber covers the whole volume (source id plus this chapter's volume),
                // not only this chapter.
                jsonObj.put("pageTotalNumber",this.literatureService.selectMaxPageNumper(literature1));
                JSONArray filePathArray = new JSONArray();
                int startFileNum = literature.getStartFileNum();
                StringBuffer content = new StringBuffer();
                LiteratureContent literatureContent = new LiteratureContent();
                literatureContent.setLiteratureSourceId(sourceId);
                literatureContent.setIdentifier(identifier);
                // The page filter is set only for a positive pageNumber, so null, 0 or a negative
                // value loads every content row of the chapter. A non-positive pageNumber still
                // takes the requested-page branch and is echoed back: pageNumber 0 returns all
                // rows, reported as page 0.
                if (pageNumber != null && pageNumber > 0){
                    literatureContent.setPageNumber(pageNumber);
                }
                List<LiteratureContent> contentListBefore = this.literatureContentService.selectLiteratureContentList(literatureContent);
                // With no pageNumber, filePath starts as the chapter's first image, may be
                // replaced below by a content row's or a chart's file, and the reported page is
                // the chapter's start file number.
                if (StringUtils.isNull(pageNumber)) {
                    JSONObject obj = new JSONObject();
                    //将起始文件路径存储,在前端页面展示首页内容
                    obj.put("filePath",literature.getFilePath() + "/" + literature.getStartFileName());
                    if(StringUtils.isNotEmpty(contentListBefore)){
                        //获取同一详情id下内容type是否存在多个，1 存在多个 只展示普通图文内容过滤掉嵌套部分，2 不存在多个，是否为普通图文，直接展示，非普通图文，拆分表格/图表
                        List<String> typeList=contentListBefore.stream().map(LiteratureContent::getType).distinct().collect(Collectors.toList());
                        // With mixed types, only type "0" rows add text, but every row with a file
                        // name moves filePath. The last such row in service order therefore
                        // decides the image even when it is not type "0"; types ["0","1"] show
                        // only the plain rows' text.
                        if(typeList.size()>1){
                            List<LiteratureContent> contentList = new ArrayList<>();
                            contentListBefore.forEach(one -> {
                                if (one.getType().equals("0")) {
                                    contentList.add(one);
                                }
                                if (StringUtils.isNotBlank(one.getFileName())){
                                    obj.put("filePath",literature.getFilePath() + "/" + one.getFileName());
                                }
                            });
                            for (int j = 0; j < contentList.size(); j++) {
                                LiteratureContent contentObj = contentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        }else{
                            // A single type "0" appends every row in service order, and the last
                            // row with a file name sets filePath. A single type other than "0" or
                            // "1" appends nothing and leaves content empty.
                            if(typeList.get(0).equals("0")){
                                for (int j = 0; j < contentListBefore.size(); j++) {
                                    LiteratureContent contentObj = contentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                    if (StringUtils.isNotBlank(contentObj.getFileName())){
                                        obj.put("filePath",literature.getFilePath() + "/" + contentObj.getFileName());
                                    }

                                }
                            }else if(typeList.get(0).equals("1")){
                                // Type "1" rows are sorted by page number, then orderNum, and each
                                // row's content is used as a chart identifier for the chart temp
                                // lookup. The published, non-deleted charts found supply the
                                // paragraphs.
                                List<LiteratureContent> contentListOne = contentListBefore.stream().sorted(Comparator.comparing(LiteratureContent::getPageNumber).thenComparing((Function<LiteratureContent, Integer>) LiteratureContent::getOrderNum)).collect(Collectors.toList());
                                for (int j = 0; j < contentListOne.size(); j++) {
                                    LiteratureContent contentObj = contentListOne.get(j);

                                    ChartTemp chartTemp = new ChartTemp();
                                    chartTemp.setSourceId(contentObj.getLiteratureSourceId());
                                    chartTemp.setIdentifier(contentObj.getContent());
                                    chartTemp.setDelFlag("0");
                                    chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    List<ChartTemp> chartList = this.chartTempService.selectChartTempList(chartTemp);
                                    if(chartList.size() > 0){
                                        for(int m = 0; m < chartList.size(); m++){
                                            if(StringUtils.isNotBlank(chartList.get(m).getContent())){
                                                content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                            }
                                            // Set for every chart, blank content or not, so
                                            // filePath ends as the last chart's path plus its
                                            // start file name.
                                            obj.put("filePath",chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // content is empty when there are no rows or none qualify. The single object
                    // in filePathArray carries content, filePath and the page number together.
                    obj.put("content",content.toString());
                    obj.put("pageNumber",startFileNum);
                    // The page number is also written at the top level, so it appears in two
                    // places in the response.
                    jsonObj.put("pageNumber",startFileNum);
                    filePathArray.add(obj);

                }else{
                    // Uses the same type handling as the opening-page branch, but filePath is not
                    // first set to the chapter's first image.
                    JSONObject obj = new JSONObject();
                    if(StringUtils.isNotEmpty(contentListBefore)){
                        List<String> typeList=contentListBefore.stream().map(LiteratureContent::getType).distinct().collect(Collectors.toList());
                        if(typeList.size()>1){
                            List<LiteratureContent> contentList = new ArrayList<>();
                            contentListBefore.forEach(one -> {
                                if (one.getType().equals("0")) {
                                    contentList.add(one);
                                }
                                if (StringUtils.isNotBlank(one.getFileName())){
                                    obj.put("filePath",literature.getFilePath() + "/" + one.getFileName());
                                }
                            });
                            for (int j = 0; j < contentList.size(); j++) {
                                LiteratureContent contentObj = contentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        }else{
                            if(typeList.get(0).equals("0")){
                                for (int j = 0; j < contentListBefore.size(); j++) {
                                    LiteratureContent contentObj = contentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                    if (StringUtils.isNotBlank(contentObj.getFileName())){
                                        obj.put("filePath",literature.getFilePath() + "/" + contentObj.getFileName());
                                    }
                                }
                            }else if(typeList.get(0).equals("1")){
                                // Same sort and chart resolution as in the opening-page branch;
                                // only released, non-deleted charts contribute.
                                List<LiteratureContent> contentListOne = contentListBefore.stream().sorted(Comparator.comparing(LiteratureContent::getPageNumber).thenComparing((Function<LiteratureContent, Integer>) LiteratureContent::getOrderNum)).collect(Collectors.toList());
                                for (int j = 0; j < contentListOne.size(); j++) {
                                    LiteratureContent contentObj = contentListOne.get(j);

                                    ChartTemp chartTemp = new ChartTemp();
                                    chartTemp.setSourceId(contentObj.getLiteratureSourceId());
                                    chartTemp.setIdentifier(contentObj.getContent());
                                    chartTemp.setDelFlag("0");
                                    chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    List<ChartTemp> chartList = this.chartTempService.selectChartTempList(chartTemp);
                                    if(chartList.size() > 0){
                                        for(int m = 0; m < chartList.size(); m++){
                                            if(StringUtils.isNotBlank(chartList.get(m).getContent())){
                                                content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                            }
                                            obj.put("filePath",chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                        }
                                    }

                                }
                            }
                        }
                        //保存古籍内容文件地址，获取的为按顺序排好序的文件，获取第一个文件即可
                        obj.put("filePath",literature.getFilePath() + "/" + contentListBefore.get(0).getFileName());
                    }else{
                        // When the page has no rows, filePath is an empty string instead of the
                        // chapter's first image.
                        obj.put("filePath","");
                    }
                    obj.put("content",content.toString());
                    obj.put("pageNumber",pageNumber);
                    // Echoes the requested value as given, including 0 or a negative number.
                    jsonObj.put("pageNumber",pageNumber);
                    filePathArray.add(obj);
                }
                jsonObj.put("filePathArray",filePathArray);

                JSONArray pageNumberArray = new JSONArray();
                //用来返回古籍的内容对应页码集合，包含重复的页码号
                List<String> pageNumberList = this.literatureContentService.selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(sourceId,identifier);
                pageNumberList.forEach(pageNumberStr ->{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber",pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray",pageNumberArray);
            }


            return AjaxResult.success(jsonObj);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！",sourceId,identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍内容信息
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectLiteratureContentTextInfo")
    public AjaxResult selectLiteratureContentTextInfo(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier,
                                                  @RequestParam(value = "pageNumber", required = false) Integer pageNumber)
    {
        // Text-only form of selectLiteratureContentInfo with readModel "7". It always loads every
        // content row of the chapter, puts content at the top level instead of inside
        // filePathArray, and sets no image paths. pageNumber filters nothing here: it is echoed
        // back, or replaced by the start file number when it is absent.
        try
        {
            JSONObject jsonObj = new JSONObject();
            //查询古籍前缀数据
            Literature literature = this.literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId,identifier);
            if (StringUtils.isNotNull(literature)){
                StringUtils.noNullStringAttr(literature);
                jsonObj.put("readModel","7");
                jsonObj.put("sourceId",literature.getLiteratureSourceId());
                jsonObj.put("identifier",literature.getIdentifier());
                jsonObj.put("type",literature.getType());
                jsonObj.put("title",literature.getTitle());
                jsonObj.put("extent",literature.getExtent());
                jsonObj.put("literatureAbstract",literature.getLiteratureAbstract());
                jsonObj.put("tableNumber",literature.getTableNumber());
                jsonObj.put("personalNumber",literature.getPersonalNumber());
                jsonObj.put("orgNumber",literature.getOrgNumber());
                jsonObj.put("eventNumber",literature.getEventNumber());
                jsonObj.put("geographicalNumber",literature.getGeographicalNumber());
                jsonObj.put("productNumber",literature.getProductNumber());
                jsonObj.put("parentRid",literature.getParentRid());
                jsonObj.put("orderNum",literature.getOrderNum());
                jsonObj.put("startFileNum",literature.getStartFileNum());
                jsonObj.put("endFileNum",literature.getEndFileNum());
                Literature literature1 = new Literature();
                literature1.setLiteratureSourceId(sourceId);
                literature1.setVolume(literature.getVolume());
                jsonObj.put("pageTotalNumber",this.literatureService.selectMaxPageNumper(literature1));
                StringBuffer content = new StringBuffer();
                LiteratureContent literatureContent = new LiteratureContent();
                literatureContent.setLiteratureSourceId(sourceId);
                literatureContent.setIdentifier(identifier);
                // No page filter is set, so all of the chapter's content rows are joined into one
                // string.
                List<LiteratureContent> contentListBefore = this.literatureContentService.selectLiteratureContentList(literatureContent);
                if(StringUtils.isNotEmpty(contentListBefore)){
                    List<String> typeList=contentListBefore.stream().map(LiteratureContent::getType).distinct().collect(Collectors.toList());
                    // Same type rule as the reading endpoint: mixed types keep only type "0" text,
                    // a single type "0" keeps every row, and a single type "1" resolves each row's
                    // content as a chart identifier after sorting by page and orderNum.
                    if(typeList.size()>1){
                        List<LiteratureContent> contentList = new ArrayList<>();
                        contentListBefore.forEach(one -> {
                            if (one.getType().equals("0")) {
                                contentList.add(one);
                            }});
                        for (int j = 0; j < contentList.size(); j++) {
                            LiteratureContent contentObj = contentList.get(j);
                            content.append("<p>" + contentObj.getContent() + "</p>");
                        }
                    }else{
                        if(typeList.get(0).equals("0")){
                            for (int j = 0; j < contentListBefore.size(); j++) {
                                LiteratureContent contentObj = contentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        }else if(typeList.get(0).equals("1")){
                            List<LiteratureContent> contentListOne = contentListBefore.stream().sorted(Comparator.comparing(LiteratureContent::getPageNumber).thenComparing((Function<LiteratureContent, Integer>) LiteratureContent::getOrderNum)).collect(Collectors.toList());
                            for (int j = 0; j < contentListOne.size(); j++) {
                                LiteratureContent contentObj = contentListOne.get(j);

                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(contentObj.getLiteratureSourceId());
                                chartTemp.setIdentifier(contentObj.getContent());
                                chartTemp.setDelFlag("0");
                                chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                List<ChartTemp> chartList = this.chartTempService.selectChartTempList(chartTemp);
                                if(chartList.size() > 0){
                                    for(int m = 0; m < chartList.size(); m++){
                                        // Charts with blank content are skipped; since no path is
                                        // tracked here, they add nothing at all.
                                        if(StringUtils.isNotBlank(chartList.get(m).getContent())){
                                            content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                jsonObj.put("content",content.toString());
                // With no pageNumber, the chapter's start file number is reported instead, as on
                // the reading endpoint.
                if (StringUtils.isNull(pageNumber)) {
                    jsonObj.put("pageNumber",literature.getStartFileNum());
                } else {
                    jsonObj.put("pageNumber",pageNumber);
                }

                JSONArray pageNumberArray = new JSONArray();
                //用来返回古籍的内容对应页码集合，包含重复的页码号
                List<String> pageNumberList = this.literatureContentService.selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(sourceId,identifier);
                pageNumberList.forEach(pageNumberStr ->{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber",pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray",pageNumberArray);
            }


            return AjaxResult.success(jsonObj);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！",sourceId,identifier,e);
            return AjaxResult.error();
        }
    }
    /**
     * 获取古籍细颗粒度详情信息
     * @param identifier
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍细颗粒度详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectLiteratureInfo")
    public AjaxResult selectLiteratureInfo(@RequestParam("identifier") String identifier,
                                           @RequestParam("sourceId") String sourceId)
    {
        // Looks up published, non-deleted fine-grained records by identifier and source id and
        // returns the first match, with filePath extended by its start file name. With no match it
        // returns a new, empty LiteratureTemp as a success, so a success result alone does not
        // mean a record was found.
        try
        {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            literatureTemp.setIdentifier(identifier);
            literatureTemp.setSourceId(sourceId);
            literatureTemp.setDelFlag("0");
            literatureTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<LiteratureTemp> objList = this.literatureTempService.selectLiteratureTempList(literatureTemp);
            LiteratureTemp obj = new LiteratureTemp();
            if(StringUtils.isNotEmpty(objList)){
                // Only the first row is used when several match; the order is the service's.
                obj = objList.get(0);
                //给空的字符串字段赋默认值
                StringUtils.noNullStringAttr(obj);
                //保存古籍图片文件地址
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }

            return AjaxResult.success(obj);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【identifier：{}】，获取古籍细颗粒度详情信息失败！",identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取细颗粒度图书结构列表
     * @return
     */
    @PassToken
    @ApiOperation("获取细颗粒度图书结构列表")
    @PostMapping("/selectLiteratureStructureTypeList")
    public AjaxResult selectLiteratureStructureTypeList()
    {
        // Returns label, code and value for every literature_structure_type dictionary entry. It
        // reads the cached list under "dictData_literature_structure_type" when that key exists
        // and otherwise queries dictDataService. Unlike the language endpoint, entries get no null
        // check and no counts.
        try
        {
            JSONArray jsonArray = new JSONArray();
            String key = "dictData_literature_structure_type";
            List<SysDictData> listDict;
            if(redisUtil.hasKey(key)){
                // The cache key here is written out whole; the language endpoint builds its key
                // from a prefix and the dict type.
                listDict = (List) redisUtil.getBeanList(key,SysDictData.class);
            }else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("literature_structure_type");
                listDict = this.dictDataService.selectDictDataList(sysDictData);
            }
            listDict.forEach(obj ->{
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("dictLabel",obj.getDictLabel());
                jsonObj.put("dictCode",obj.getDictCode());
                jsonObj.put("dictValue",obj.getDictValue());
                jsonArray.add(jsonObj);
            });

            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            this.log.error("获取细颗粒度古籍类型列表失败！",e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询古籍版面内关联知识资源列表
     * @param identifierArrayJson
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectLiteratureGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectLiteratureGranularityKnowledgeListByIdentifierArray(@RequestParam("identifierArray") String identifierArrayJson)
    {
        try
        {
            // The parameter is a URL-encoded JSON array of identifier strings, e.g.
            // %5B%22a%22%2C%22b%22%5D decodes to ["a","b"] and becomes the list [a, b]. Input that
            // is not a JSON array throws and ends in the error result.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson,"utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);

            JSONObject jsonObject = new JSONObject();
            //人物
            Personal personal = new Personal();
            // Each entity query receives the identifier list and the name of its literature link
            // table through the params map. The four blocks differ only in the entity type, the
            // service call and the table name.
            Map<String,Object> personalMapParams = new HashMap<>();
            personalMapParams.put("identifierArray",identifierArray);
            personalMapParams.put("tableName","gjk_literature_personal");
            personal.setParams(personalMapParams);
            // Rows come from the entity tables through the granularity detail queries. Unlike the
            // per-chapter knowledge endpoint, no temp-record fields and no chart list are
            // returned.
            List<Personal> personalList = this.personalService.selectPersonalListForGranularityDetail(personal);
            JSONArray personalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalList)){
                personalList.forEach(obj ->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("personalName",obj.getPersonalName());
                    jsonObj.put("gender",obj.getGender());
                    // Each person object has only four keys: identifier, name, gender and period.
                    jsonObj.put("period",obj.getPeriod());
                    personalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("personalList",personalJsonArray);
            //事件
            Event event = new Event();
            Map<String,Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray",identifierArray);
            eventMapParams.put("tableName","gjk_literature_event");
            event.setParams(eventMapParams);
            List<Event> eventList = this.eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(eventList)){
                eventList.forEach(obj ->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier",obj.getIdentifier());
                    // Events expose the chiEventName field and their type.
                    jsonObj.put("chiEventName",obj.getChiEventName());
                    jsonObj.put("type",obj.getType());
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList",eventJsonArray);
            //组织
            Org org = new Org();
            Map<String,Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray",identifierArray);
            orgMapParams.put("tableName","gjk_literature_org");
            org.setParams(orgMapParams);
            List<Org> orgList = this.orgService.selectOrgListForGranularityDetail(org);
            JSONArray orgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(orgList)){
                orgList.forEach(obj ->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier",obj.getIdentifier());
                    // Organisations expose chiOrganizationName and type.
                    jsonObj.put("chiOrganizationName",obj.getChiOrganizationName());
                    jsonObj.put("type",obj.getType());
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList",orgJsonArray);
            //地点
            Geographical geographical = new Geographical();
            Map<String,Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray",identifierArray);
            geographicalMapParams.put("tableName","gjk_literature_geographical");
            geographical.setParams(geographicalMapParams);
            List<Geographical> geographicaList = this.geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(geographicaList)){
                geographicaList.forEach(obj ->{
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier",obj.getIdentifier());
                    jsonObj.put("geographicalName",obj.getGeographicalName());
                    jsonObj.put("administrativeLevel",obj.getAdministrativeLevel());
                    geographicaJsonArray.add(jsonObj);
                });
            }
            // The four keys are always present, each holding a possibly empty array.
            jsonObject.put("geographicaList",geographicaJsonArray);

            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【identifierArrayJson：{}】，查询古籍版面内关联知识资源列表！",identifierArrayJson,e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍内容信息
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectLiteratureContentFileInfo")
    public AjaxResult selectLiteratureContentFileInfo(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier,
                                                  @RequestParam(value = "pageNumber", required = false) Integer pageNumber)
    {
        // Returns chapter metadata and one image path for each page file from startFileNum to
        // endFileNum inclusive, always with the jpg extension. No content rows are read.
        try
        {
            JSONObject jsonObj = new JSONObject();
            //查询古籍前缀数据
            Literature literature = this.literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId,identifier);
            if (StringUtils.isNotNull(literature)){
                StringUtils.noNullStringAttr(literature);
                jsonObj.put("readModel","2");
                jsonObj.put("sourceId",literature.getLiteratureSourceId());
                jsonObj.put("identifier",literature.getIdentifier());
                jsonObj.put("type",literature.getType());
                jsonObj.put("title",literature.getTitle());
                jsonObj.put("extent",literature.getExtent());
                jsonObj.put("literatureAbstract",literature.getLiteratureAbstract());
                jsonObj.put("tableNumber",literature.getTableNumber());
                jsonObj.put("personalNumber",literature.getPersonalNumber());
                jsonObj.put("orgNumber",literature.getOrgNumber());
                jsonObj.put("eventNumber",literature.getEventNumber());
                jsonObj.put("geographicalNumber",literature.getGeographicalNumber());
                jsonObj.put("productNumber",literature.getProductNumber());
                jsonObj.put("parentRid",literature.getParentRid());
                jsonObj.put("orderNum",literature.getOrderNum());
                jsonObj.put("startFileNum",literature.getStartFileNum());
                jsonObj.put("endFileNum",literature.getEndFileNum());
                // The extension is fixed here; getAllFileName itself accepts any extension.
                String fileType = "jpg";
                // Paths are computed, not checked against the file system, so every number in the
                // range is listed whether or not its image exists.
                JSONArray filePathArray = getAllFileName(literature.getFilePath(), literature.getStartFileNum(), literature.getEndFileNum(), fileType);
                jsonObj.put("filePathArray",filePathArray);
            }
            return AjaxResult.success(jsonObj);
        }
        catch (Exception e)
        {
            this.log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！",sourceId,identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * Builds one {fileNumber, filePath} object for each number from startFileNum to endFileNum
     * inclusive. For path "p", range 8 to 10 and type "jpg" it yields p/00008.jpg, p/00009.jpg and
     * p/00010.jpg. A start above the end yields an empty array. The method is public but has no
     * request mapping, so it is not an endpoint.
     */
    public  JSONArray getAllFileName(String filePath, int startFileNum, int endFileNum, String fileType) {
        JSONArray filePathArray = new JSONArray();
        while(startFileNum <= endFileNum) {

                JSONObject obj = new JSONObject();
                obj.put("fileNumber",startFileNum);
                //文件名为5位数字，不足左补0
                String str = StringUtils.leftPad(String.valueOf(startFileNum), 5, "0");
                String filePathName = filePath + "/" + str + "." + fileType;
                obj.put("filePath",filePathName);
                filePathArray.add(obj);
                // Increments the method's own copy of the parameter, so the caller's value is
                // unchanged.
                startFileNum++;
        }

        return filePathArray;
    }

}
