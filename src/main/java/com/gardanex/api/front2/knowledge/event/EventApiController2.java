/*
 * Serves the event pages of the knowledge library over HTTP. It has two kinds of endpoint. Lucene
 * searches (paged list, multi-condition list, initial-letter grouping) share the injected
 * SearcherManager: each one refreshes it, acquires a searcher, runs the query through LuceneUtil2
 * and releases the searcher in a finally block. The other endpoints are database lookups keyed by
 * sourceId and identifier: detail, important persons, achievements, sources, charts, related
 * organizations and a view counter. Every endpoint wraps its body in try/catch. Any Exception is
 * logged with the request values and returned as AjaxResult.error rather than thrown to the
 * caller.
 */
package com.gardanex.api.front2.knowledge.event;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.event.dto.EventImportantPersonal;
import com.gardanex.api.front2.utils.LuceneUtil2;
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
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventSource;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventAchievementService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventSourceService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.highlight.Fragmenter;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识资源库-知识事件接口管理
 */
@Api(value = "知识资源库-事件接口管理", tags = {"知识资源库-事件接口管理"})
@RestController
@RequestMapping("/api2/knowledgeApi/eventApi")
public class EventApiController2 extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(EventApiController2.class);
    // Backs the home list, the detail lookup and the view counter, which all read or write
    // EventTemp rows.
    @Autowired
    private IEventTempService eventTempService;

    /**
     * 知识资源库-重要事迹接口管理
     */
    @Autowired
    private IEventPersonalService eventPersonalService;

    /**
     * 知识资源库-重大成果接口管理
     */
    @Autowired
    private IEventAchievementService eventAchievementService;

    /**
     * 知识资源库-事件-来源接口管理
     */
    @Autowired
    private IEventSourceService eventSourceService;

    // Shared across all requests. Each acquire() must be matched by a release() of the same
    // searcher, or the index reader it holds stays referenced and is never closed.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartService chartService;
    /**
     * 组织与事件的关系
     */
    @Autowired
    private IOrgEventService orgEventService;

    /**
     * 组织管理
     */
    @Autowired
    private IOrgService orgService;


    // Used only by getList, to publish a SearchHistoryEvent for each search.
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IndexWriter indexWriter;

    // Full-text event search driven by a JSON body. Every query is limited to the event table, the
    // caller's advanced conditions are added on top, and hits come back as a paged table with
    // matched terms highlighted.
    @PassToken
    @ApiOperation("查询事件分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    @PostMapping("/list")
    public AjaxResult getList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        try {
            // page, rows, sort and order are passed unchanged to LuceneUtil2, which applies paging
            // and ordering.
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();

            // The new table name is used for every step below, including the table filter, the
            // highlight fields, the sort and the row mapping, so all of them refer to the same
            // index layout.
            String tableName = LuceneTableNameEnum.event.getNewTableName();
            // Starts the condition list with the parameters that restrict hits to the event table.
            // The caller's conditions are appended to this list, so the table restriction is
            // always part of the query.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With a null or empty condition list, fieldKeywordDTO2s stays empty and the query
            // carries only the table restriction, so the result is a plain page of all events.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                // The highlight field list is built from the caller's conditions alone, before the
                // merge, so the table-restriction entries never become highlight fields.
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }

            // The sort takes fieldKeywordDTO2s as input, so which fields the caller searched can
            // affect the ordering.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);

            // The query is built from the merged list: the table restriction plus any caller
            // conditions.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // Picks up index changes committed since the last refresh before acquiring. If another
            // thread is already refreshing, this call returns at once and the searcher may be the
            // previous one.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The inner try starts only after acquire succeeds, so the finally block releases
            // exactly the searcher this request holds.
            try {

            // 设置评分类
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Hits from this search are ranked with IdfSimilarity instead of the searcher's
            // default scoring.
            indexSearcher.setSimilarity(idfSimilarity);

            // The history entry is built from the current request and the merged condition list.
            // It is published before the search runs, so it is recorded even when the search below
            // throws.
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));

            //set query scorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms in the returned text are wrapped in a red font tag. The QueryScorer
            // above decides which terms count as matches for higherQuery.
            SimpleHTMLFormatter simpleHtmlFormatter = new
                    SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments of about 8000 characters keep long field values mostly whole in the
            // highlighted output. The other search endpoints here use 30.
            Fragmenter fragmenter = new SimpleFragmenter(8000);
            highlighter.setTextFragmenter(fragmenter);
            // Searching, paging, sorting, row mapping and highlighting of the fieldKeywordDTO2s
            // fields all happen inside this one utility call.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs on success and on failure, so the reference taken at acquire is always
                // returned to the manager.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Logs the whole request DTO so a failing search can be replayed from the log.
            log.error("根据参数【searceListRequestDTO2：{}】查询事件分页列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询事件分页列表数据失败");
        }
    }

    //知识资源库-首页-事件查询
    @PassToken
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows){
        // The parameters page and rows reach only the error log. Paging is set by easyUIStartPage,
        // which runs directly before the select with nothing in between.
        try{
            easyUIStartPage();
            // An empty EventTemp is passed, so no filter fields are set on it.
            List<EventTemp> list =eventTempService.selectEventTempListHome(new EventTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        }catch (Exception e){
            log.error("根据参数【page：{}、rows：{}】查询事件列表数据失败", page, rows, e);
            return AjaxResult.error("查询事件分页列表数据失败");
        }
    }

    // Multi-condition event search using form parameters. Advanced and normal conditions arrive
    // URL-encoded and are combined with the table filter into one query over chiEventName.
    @PassToken
    @ApiOperation("查询事件分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
            @ApiImplicitParam(name = "normsRetrievalParams", value = "检索条件", dataType = "String", paramType = "query"),
    })
    @PostMapping("/selectEventKnowledgeList")
    public AjaxResult selectEventKnowledgeList(@RequestParam("page") Integer page,
                                               @RequestParam("rows") Integer rows,
                                               @RequestParam("sort") String sort,
                                               @RequestParam("order") String order,
                                               @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams,
                                               @RequestParam(value = "normsRetrievalParams", required = false) String normsRetrievalParams) {

        try {
            // The table restriction is kept in its own list and passed to the query builder as a
            // separate argument, not merged with the caller's conditions.
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // Advanced conditions are optional. A blank value leaves the list empty, not null.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // URLDecoder decodes as form encoding, so "+" becomes a space and "%2B" becomes
                // "+". A literal plus in a condition must arrive as "%2B".
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The conditions are parsed with the old table name, while the table filter and
                // the highlight fields use the new one.
                advancedRetrievalParamsList = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
            }

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            List<AdvancedRetrievalParams> normsRetrievalParamsList = new ArrayList<>();
            // Only the normal conditions feed fieldKeywordDTO2s, so only fields named there are
            // highlighted. Advanced conditions narrow the hits but produce no highlighting.
            if (StringUtils.isNotBlank(normsRetrievalParams)) {
                String normsRetrievalParamsStr = URLDecoder.decode(normsRetrievalParams, "utf-8");
                normsRetrievalParamsList = LuceneUtil2.geneAdvancedParams(normsRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
                if (normsRetrievalParamsList.size() > 0) {
                    List<String> higherField = normsRetrievalParamsList.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    // The highlight list is built only when parsing produced at least one
                    // condition. Otherwise it stays empty.
                    fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(normsRetrievalParamsList, LuceneTableNameEnum.event.getNewTableName());
                }
            }

            // Uses the plain sort builder, which takes only sort and order, unlike the title-index
            // sort in getList.
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);
            // Combines the chiEventName default field, the table filter, the advanced conditions
            // and the normal conditions into one query.
            Query higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"chiEventName"}, tableList, advancedRetrievalParamsList, normsRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //set query scorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new
                    SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 30-character fragments give short highlighted snippets for list rows.
            Fragmenter fragmenter = new SimpleFragmenter(30);
            highlighter.setTextFragmenter(fragmenter);
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.event.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Releases the searcher acquired above whether the search succeeds or fails.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询事件分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询事件分页列表数据失败");
        }
    }

    /**
     * 重要人物及重要人物事迹
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该事件重要人物及重要人物事迹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/eventPersonal")
    public AjaxResult getEventPersonal(@RequestParam("sourceId") String sourceId,
                                       @RequestParam("identifier") String identifier){
        // Looks up important-person rows for one event. The filter is identifier, sourceId and
        // delFlag "0", the same delFlag value used by the achievement, source and organization
        // lookups in this class.
        try{
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(identifier);
            eventPersonal.setSourceId(sourceId);
            eventPersonal.setDelFlag("0");
            // The service result goes straight into the response without any reshaping.
            List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
            return AjaxResult.success(eventPersonalList);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要人物及重要人物事迹数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询该事件重要人物及重要人物事迹数据失败");
        }
    }


    /**
     * 重大成果
     *
     * @param sourceId
     * @param identifier
     * @Return
     */
    @PassToken
    @ApiOperation("查询该事件重要成果")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/eventAchievement")
    public AjaxResult getEventAchievement(@RequestParam("sourceId") String sourceId,
                                          @RequestParam("identifier") String identifier){
        // Same filter pattern as getEventPersonal: sourceId and identifier of the event plus
        // delFlag "0", run against the achievement service.
        try{
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setSourceId(sourceId);
            eventAchievement.setIdentifier(identifier);
            eventAchievement.setDelFlag("0");
            List<EventAchievement> eventAchievementList = eventAchievementService.selectEventAchievementList(eventAchievement);
            return AjaxResult.success(eventAchievementList);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要成果失败", sourceId, identifier, e);
            return AjaxResult.error("查询该事件重要成果数据失败");
        }
    }


    /**
     * 出处
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询事件出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventSourceList")
    public AjaxResult selectEventSourceList(@RequestParam("sourceId") String sourceId,
                                     @RequestParam("identifier") String identifier) {
        // Returns the source rows for one event, filtered by sourceId, identifier and delFlag "0".
        try {
            EventSource eventSource = new EventSource();
            eventSource.setSourceId(sourceId);
            eventSource.setIdentifier(identifier);
            eventSource.setDelFlag("0");
            List<EventSource> eventSourceList = eventSourceService.selectEventSourceList(eventSource);
            // The loop runs only for a non-empty list, so a null or empty result goes out
            // unchanged.
            if (StringUtils.isNotEmpty(eventSourceList)) {
                eventSourceList.forEach(obj -> {
                    EventSource dest = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(eventSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询事件出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件出处信息失败");
        }
    }


    // Single-event detail. The event row is fetched by the pair (sourceId, identifier).
    @PassToken
    @ApiOperation("查询该事件详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getEventTempDeail(@RequestParam("sourceId") String sourceId,
                                        @RequestParam("identifier") String identifier){
        try{
            // When no row matches, eventTemp is null and the response is a success whose data is
            // null, not an error.
            EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);;
            // The guard keeps noNullStringAttr from being given a null row.
            if(StringUtils.isNotNull(eventTemp)){
                StringUtils.noNullStringAttr(eventTemp);
            }
            return AjaxResult.success(eventTemp);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }


    /**
     * 图表
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return
     */
    @PassToken
    @ApiOperation("查询事件图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventChartList")
    public AjaxResult selectEventChartList(@RequestParam("sourceId") String sourceId,
                                           @RequestParam("identifier") String identifier) {
        // Chart lookup by sourceId and identifier. Unlike the personal, achievement and source
        // lookups, no delFlag is set on the filter.
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartList = chartService.selectChartEventList(chart);
            // Skips the per-element pass when the list is null or empty.
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach(obj -> {
                    Chart dest = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 相关机构
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询事件相关机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventOrganizationList")
    public AjaxResult selectEventOrganizationList(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier) {
        // Two-step lookup. First it finds the relation rows linking organizations to this event,
        // then it loads the organizations they name.
        try {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            // The event identifier is matched against refSourceIdentifier on the relation rows.
            // The relation's own identifier is the organization's identifier, which is passed to
            // selectOrgList below as identifierArray.
            orgEvent.setRefSourceIdentifier(identifier);
            orgEvent.setDelFlag("0");
            // Filters relation rows by sourceId, the event identifier and delFlag "0".
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            // Both lists start empty, so an event with no relations gets a success with an empty
            // list.
            List<String> identifiers = new ArrayList<>();
            List<Org> orgList = new ArrayList<>();
            // The organization query runs only when at least one relation was found, so
            // selectOrgList is never called with an empty identifierArray.
            if (StringUtils.isNotEmpty(orgEventList)) {
                // Collects one identifier per relation row, in row order. If two relations name
                // the same organization, its identifier appears twice, for example [A, A, B].
                orgEventList.forEach(obj -> identifiers.add(obj.getIdentifier()));
                Org org = new Org();
                Map<String, Object> mapParams = new HashMap<>();
                // The list travels in the params map under the key "identifierArray". That key is
                // what links it to selectOrgList's filter.
                mapParams.put("identifierArray", identifiers);
                org.setParams(mapParams);
                // Also limits the organizations to the event's sourceId.
                org.setSourceId(sourceId);
                orgList = orgService.selectOrgList(org);
            }
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 地名
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询事件地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventGeographicalList")
    public AjaxResult selectEventGeographicalList(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier) {
        // Responds with an empty list whatever sourceId and identifier are. The two parameters
        // appear only in the error log.
        try {
            List<Org> orgList = new ArrayList<>();
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 相关人物
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询事件相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventPersonalList")
    public AjaxResult selectEventPersonalList(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier) {
        // Responds with an empty list regardless of the parameters. The list is typed as Org, but
        // nothing is ever added to it.
        try {
            List<Org> orgList = new ArrayList<>();
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 相关事件
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询事件相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectEventEventsList")
    public AjaxResult selectEventEventsList(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("identifier") String identifier) {
        // Always a success with an empty list. The parameters reach only the log line.
        try {
            List<Org> orgList = new ArrayList<>();
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询事件相关事件据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件相关事件数据失败");
        }
    }


    /**
     * 事件分类首字母筛选栏接口
     *
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation("获取事件分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),

    })
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams){
        try {
            // Starts from the event-table restriction, so counts cover only event documents.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // Same decoding and old-table-name parsing as selectEventKnowledgeList. The
                // resulting conditions are appended after the table restriction.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }

            // createHigherQuery2 takes only the merged list and no table name, unlike the builders
            // used by the list endpoints.
            Query higherQuery = LuceneUtil2.createHigherQuery2(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            // Acquired after maybeRefresh so the counts reflect the latest refreshed index. It is
            // released in the finally block below.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //set query scorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new
                    SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            Fragmenter fragmenter = new SimpleFragmenter(30);

            highlighter.setTextFragmenter(fragmenter);
            // Groups the matching documents by the chiEventNameIndex field and returns one
            // LuceneGroupCountDTO per group. These counts feed the initial-letter filter bar.
            List<LuceneGroupCountDTO> groupResult = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery, "chiEventNameIndex");

            return AjaxResult.success(groupResult);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取事件分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取事件分类首字母筛选信息失败");
        }
    }

    /**
    * @Description 查重要人物接口
    */
    @PassToken
    @ApiOperation("查重要人物接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectImportantPersonals")
    public AjaxResult selectImportantPersonals(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // First query: the important-person rows of this event, filtered by sourceId, identifier
        // and delFlag "0".
        try {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setSourceId(sourceId);
            eventPersonal.setIdentifier(identifier);
            eventPersonal.setDelFlag("0");
            List<EventPersonal> eventPersonals = eventPersonalService.selectEventPersonalList(eventPersonal);
            List<EventImportantPersonal> eventImportantPersonals = new ArrayList<>();
            // No person rows gives a success with an empty list. Null and empty results are
            // treated alike.
            if (!CollectionUtils.isEmpty(eventPersonals)) {
                eventPersonals.forEach(e -> {
                    // Copies the person's fields into a response DTO instead of returning the
                    // EventPersonal rows themselves.
                    EventImportantPersonal eventImportantPersonal = new EventImportantPersonal();
                    eventImportantPersonal.setSourceId(e.getSourceId());
                    eventImportantPersonal.setSourceType(e.getSourceType());
                    eventImportantPersonal.setIdentifier(e.getIdentifier());
                    eventImportantPersonal.setPersonalName(e.getPersonalName());
                    eventImportantPersonal.setPersonalDescription(e.getPersonalDescription());
                    eventImportantPersonal.setRefSourceIdentifier(e.getRefSourceIdentifier());
                    eventImportantPersonal.setRefSourceType(e.getRefSourceType());
                    eventImportantPersonal.setRefSourceName(e.getRefSourceName());
                    // Persons with a blank refSourceIdentifier are still returned, but with
                    // eventNum and eventPersonalList left unset.
                    if (StringUtils.isNotBlank(e.getRefSourceIdentifier())) {
                        // Second query, run once per referenced person. It filters only by
                        // refSourceIdentifier and delFlag, with no sourceId or identifier, so it
                        // collects that person's rows across all events.
                        EventPersonal eventPersonal1 = new EventPersonal();
                        eventPersonal1.setRefSourceIdentifier(e.getRefSourceIdentifier());
                        eventPersonal1.setDelFlag("0");
                        List<EventPersonal> eventPersonals1 = eventPersonalService.selectEventPersonalList(eventPersonal1);
                        // eventNum is the size of that cross-event list. If refSourceIdentifier P
                        // appears on 3 non-deleted rows, eventNum is 3 and eventPersonalList holds
                        // those 3 rows.
                        eventImportantPersonal.setEventNum(eventPersonals1.size());
                        eventImportantPersonal.setEventPersonalList(eventPersonals1);
                    }
                    eventImportantPersonals.add(eventImportantPersonal);
                });
            }
            return AjaxResult.success(eventImportantPersonals);
        } catch (Exception e) {
            log.error("OrganizationApiController selectImportantPersonals error, param sourceId = {}, identifier = {}", sourceId, identifier, e);
            return AjaxResult.error("查重要人物接口失败");
        }
    }

    /**
     *@Description 事件浏览量加1
     */
    @PassToken
    @ApiOperation("事件浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Loads the event by (sourceId, identifier) to get its row id and current click count.
            EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
            // An unknown event is not an error. The endpoint returns success without updating
            // anything.
            if (temp != null) {
                // A fresh EventTemp carrying only rid and the new count is passed to the update,
                // not the loaded row.
                EventTemp update = new EventTemp();
                update.setRid(temp.getRid());
                // Reads the stored count and writes it back plus one: a stored 7 becomes 8.
                update.setClickNum(temp.getClickNum() + 1);
                eventTempService.updateEventTemp(update);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】事件浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("事件浏览量加1失败");
        }
    }

}
