/*
 * Serves the knowledge base's event endpoints over HTTP POST. Each endpoint wraps its work in a
 * try/catch that logs the request parameters and turns any exception into an AjaxResult error. The
 * list endpoint runs a full-text search: it merges table-level conditions with URL-decoded
 * advanced conditions, builds one Lucene query, publishes a search-history event, and pages
 * highlighted hits from a searcher borrowed from the shared SearcherManager. Most detail endpoints
 * take a sourceId and identifier pair, fill a domain object with them as a filter, and return what
 * the matching service finds. The organization endpoint chains two lookups: first the
 * event-to-organization links, then the organizations those links name.
 */
package com.gardanex.api.front.knowledge.event;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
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

@Api(value = "知识资源库-事件接口管理", tags = {"知识资源库-事件接口管理"})
@RestController
@RequestMapping("/api/knowledgeApi/eventApi")
public class EventApiController extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(EventApiController.class);


    // Looked up only by the detail endpoint, which asks it for one record by its sourceId and
    // identifier pair.
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IEventPersonalService eventPersonalService;
    @Autowired
    private IEventAchievementService eventAchievementService;
    @Autowired
    private IEventSourceService eventSourceService;


    // Shared by all requests to the list endpoint; each request acquires its own IndexSearcher
    // from it and must hand that searcher back with release.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartService chartService;

    @Autowired
    private IOrgEventService orgEventService;

    @Autowired
    private IOrgService orgService;

    // Used only to publish the SearchHistoryEvent built for each list search.
    @Autowired
    private ApplicationContext applicationContext;


    /**
     * 查询事件分页列表信息
     */
    @PassToken
    @ApiOperation(value = "查询事件分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")

    })
    @PostMapping("/list")
    public AjaxResult getList(Integer page, Integer rows, String sort, String order, String advancedRetrievalParams) {
        // Builds the search condition list in this order: first whatever geneTableNameParams
        // returns for the event table's new name, then any conditions decoded from the
        // advancedRetrievalParams request value.
        try {
            // 高级检索
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // URLDecoder turns percent escapes into characters and '+' into a space. A
                // malformed escape throws here, and the outer catch turns it into an error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The advanced string is parsed against the old table name, while the base
                // conditions, the history record and the search all use the new name.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                if (tmp.size() > 0) {
                    // The field names of the decoded conditions are joined with "~~~" and later
                    // passed to the paging call as the fields to highlight. For example,
                    // conditions on title and place give "title~~~place". Conditions with a "not,"
                    // keyword still appear in this string, because it is built before the loop
                    // below.
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
                // A keyword starting with "not," has every "not," occurrence stripped by
                // replaceAll and its match mode set to "multin". This runs after addAll, but the
                // query is built only afterwards, and the combined list holds these same objects,
                // so the query sees the rewritten keyword and match.
                for (AdvancedRetrievalParams advancedRetrievalParamsTmp : tmp) {
                    if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,")) {
                        advancedRetrievalParamsTmp.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,", ""));
                        advancedRetrievalParamsTmp.setMatch("multin");

                    }
                }
            }

            // The requested sort field and direction are turned into a Lucene Sort and passed to
            // the paging call together with the query.
            Sort luceneSort = LuceneUtil.geneSort(sort, order);

            // Fully qualified because the imported LuceneUtil is the com.gardanex.api.utils class;
            // this call uses the lucene.util class of the same name.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // maybeRefresh comes before acquire so the searcher can reflect index changes
            // committed since the last refresh. It may return without refreshing if another thread
            // is already doing so.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // Every step after acquire runs inside this try, so the searcher is released even when
            // publishing history or searching throws. Skipping the release would leave the
            // searcher's reference held.
            try {
            //构建查询历史记录
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, LuceneTableNameEnum.event.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // The scorer is built from the same query used for the search, so highlighted terms
            // are the ones that matched. Matches are wrapped in red font tags, and
            // SimpleFragmenter cuts text into fragments of about 30 characters.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging, sorting, hit loading and highlighting all happen inside
            // geneTableDataWithHighlight. The page and rows values are passed through unchecked,
            // even when null.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.event.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Logs the raw, undecoded advancedRetrievalParams. Because the exception is the last
            // argument after the placeholders, SLF4J prints its stack trace rather than using it
            // to fill a placeholder.
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询事件分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询事件分页列表数据失败");
        }
    }


    /**
     * 查询该事件重要人物及重要人物事迹
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询该事件重要人物及重要人物事迹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/eventPersonal")
    public AjaxResult getEventPersonal(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // The EventPersonal object acts as the query filter: identifier, sourceId and delFlag
            // "0" are the only values set on it.
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setIdentifier(identifier);
            eventPersonal.setSourceId(sourceId);
            eventPersonal.setDelFlag("0");
            List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
            return AjaxResult.success(eventPersonalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要人物及重要人物事迹数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询该事件重要人物及重要人物事迹数据失败");
        }
    }


    /**
     * 查询该事件重要成果
     *
     * @param sourceId   来源记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询该事件重要成果")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/eventAchievement")
    public AjaxResult getEventAchievement(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Builds the same three-value filter as the personal endpoint, identifier, sourceId
            // and delFlag "0", on an EventAchievement.
            EventAchievement eventAchievement = new EventAchievement();
            eventAchievement.setSourceId(sourceId);
            eventAchievement.setIdentifier(identifier);
            eventAchievement.setDelFlag("0");
            List<EventAchievement> eventAchievementList = eventAchievementService.selectEventAchievementList(eventAchievement);
            return AjaxResult.success(eventAchievementList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要成果失败", sourceId, identifier, e);
            return AjaxResult.error("查询该事件重要成果数据失败");
        }
    }

    /**
     * 查询事件出处信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventSourceList")
    public AjaxResult selectEventSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Filters sources by sourceId, identifier and delFlag "0".
            EventSource eventSource = new EventSource();
            eventSource.setSourceId(sourceId);
            eventSource.setIdentifier(identifier);
            eventSource.setDelFlag("0");
            List<EventSource> eventSourceList = eventSourceService.selectEventSourceList(eventSource);
            // Each source record is passed through noNullStringAttr before it is returned.
            // Assigning the result to the lambda parameter does not replace the element in the
            // list, so only changes the method makes to the object itself reach the response.
            if (StringUtils.isNotEmpty(eventSourceList)) {
                eventSourceList.forEach((obj) -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(eventSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询事件出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件出处信息失败");
        }
    }


    /**
     * 查询该事件详情
     *
     * @param sourceId   来源记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询该事件详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/detail")
    public AjaxResult getEventTempDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // A single record is fetched by the pair. When nothing matches, noNullStringAttr is
            // skipped and the endpoint still returns success, with null as its data.
            EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(eventTemp)) {
                StringUtils.noNullStringAttr(eventTemp);
            }
            return AjaxResult.success(eventTemp);

        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 查询事件图表信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventChartList")
    public AjaxResult selectEventChartList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Unlike the other filters in this class, the chart filter sets no delFlag, only
            // sourceId and identifier.
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartList = chartService.selectChartEventList(chart);
            // Same per-element noNullStringAttr pass as the source endpoint; only in-place changes
            // to each chart reach the response.
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach((obj) -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartList);
        } catch (Exception e) {
            // Logs and reports the same failure message as the detail endpoint.
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }


    /**
     * 查询事件相关机构信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件相关机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventOrganizationList")
    public AjaxResult selectEventOrganizationList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {

            // Step one finds link rows whose refSourceIdentifier equals the event's identifier,
            // within the same sourceId, with delFlag "0". Each link's own identifier is then taken
            // as an organization identifier.
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setRefSourceIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            // Stays empty when no link matches, so the endpoint returns an empty list without
            // running the organization query.
            List<String> identifiers = new ArrayList<>();
            List<Org> orgList = new ArrayList<>();
            if (StringUtils.isNotEmpty(orgEventList)) {
                // Identifiers are collected in link order with no removal of duplicates. Two links
                // naming the same organization add its identifier twice.
                orgEventList.forEach((obj) -> {
                    identifiers.add(obj.getIdentifier());
                });
                // Step two passes the collected identifiers in params under the key
                // "identifierArray" and keeps the same sourceId. For example, links carrying
                // identifiers A and B lead to a query for organizations A and B in that source.
                Org org1 = new Org();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierArray", identifiers);
                org1.setParams(mapParams);
                org1.setSourceId(sourceId);
                orgList = orgService.selectOrgList(org1);
            }

            return AjaxResult.success(orgList);
        } catch (Exception e) {
            // Logs and reports the same failure message as the detail endpoint.
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }


    /**
     * 查询事件地名信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventGeographicalList")
    public AjaxResult selectEventGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            //返回空列表
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 查询事件相关人物信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventPersonalList")
    public AjaxResult selectEventPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            //返回空列表
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件详情数据失败");
        }
    }

    /**
     * 查询事件相关事件信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation(value = "查询事件相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectEventEventsList")
    public AjaxResult selectEventEventsList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {

            //返回空列表
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询事件相关事件据失败", sourceId, identifier, e);
            return AjaxResult.error("查询事件相关事件数据失败");
        }
    }

}
