/*
 * Serves history-event data for a map view: type and time tallies, a filtered paged event list,
 * echo lists of types and times for the current filters, a paged list of event places, a range
 * query on the Lucene event index, and field suggestions drawn from that index. The
 * database-backed endpoints pass their filters straight to IEventTempService or
 * IGeographicalTempService, and the event list also supplies simplified and traditional Chinese
 * forms of its text filters. The Lucene endpoints build a clause list with LuceneUtil, borrow a
 * searcher from the shared SearcherManager and release it in finally. Every endpoint catches
 * exceptions, logs them and returns AjaxResult.error().
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.knowledge.mapVisiual.dto.LenovoSearchRes3;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "历史事件时空维度分析接口管理",tags = "历史事件接口管理")
@RestController
@RequestMapping("/api3/map/visualization/historyEvent")
public class HistoryEventController3 extends BaseApiController3 {
    /**
     * Several catch blocks pass the exception as the last argument after the placeholder values;
     * SLF4J logs it as the throwable with its stack trace instead of using it to fill a
     * placeholder.
     */
    private static final Logger log = LoggerFactory.getLogger(HistoryEventController3.class);

    /**
     * Answers the type and time tallies, the filtered event list and its count, and both echo
     * queries.
     */
    @Autowired
    private IEventTempService eventTempService;

    /**
     * Used only by the paged places endpoint.
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;

    /**
     * Shared Lucene searcher pool for the index-backed endpoints; each acquire is matched with a
     * release in a finally block.
     */
    @Autowired
    private SearcherManager searcherManager;

    @ApiOperation("历史事件类型")
    @GetMapping("/types")
    public AjaxResult types() {
        try {
            // The CountBo rows are returned exactly as the service gives them, with no filtering
            // or sorting here.
            List<CountBo> eventTypes = eventTempService.selectEventTypes();
            return AjaxResult.success(eventTypes);
        } catch (Exception e) {
            log.error("查询历史事件类型信息失败！",e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("历史事件时间")
    @GetMapping("/times")
    public AjaxResult times() {
        try {
            List<CountBo> eventTimes = eventTempService.selectEventTimes();
            return AjaxResult.success(eventTimes);
        } catch (Exception e) {
            log.error("查询历史事件时间信息失败！",e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("历史事件列表")
    @GetMapping("/events")
    public AjaxResult events(@RequestParam(value = "chiEventName", required = false) String chiEventName,
                             @RequestParam(value = "sourceName", required = false) String sourceName,
                             @RequestParam(value = "description", required = false) String description,
                             @RequestParam(value = "type", required = false) String type,
                             @RequestParam(value = "time", required = false) String time,
                             @RequestParam(value = "startTime", required = false) String startTime,
                             @RequestParam(value = "endTime", required = false) String endTime,
                             @RequestParam(value = "place", required = false) String place,
                             @RequestParam(value = "clickPlace", required = false) String clickPlace,
                             @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                             @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            // Both script forms of the event name and the source are computed so the service can
            // match text stored in either form. The original input is passed along as well, giving
            // three variants per field.
            String chiEventNameSimple = ZhConverterUtil.toSimple(chiEventName);
            String chiEventNameTraditional = ZhConverterUtil.toTraditional(chiEventName);
            String sourceNameSimple = ZhConverterUtil.toSimple(sourceName);
            String sourceNameTraditional = ZhConverterUtil.toTraditional(sourceName);
            // A clicked map place stands in only when no typed place is given. For example, an
            // empty place with clickPlace "X" makes place "X", while a non-empty place always
            // wins. This runs before the conversions below so that the simplified and traditional
            // forms describe the place actually used; clickPlace is still passed on separately.
            if (StringUtils.isNotEmpty(clickPlace) && StringUtils.isEmpty(place)) {
                place = clickPlace;
            }
            String placeSimple = ZhConverterUtil.toSimple(place);
            String placeTraditional = ZhConverterUtil.toTraditional(place);
            // The total and the page come from two calls with the same filters, so the total
            // counts every match while the rows hold only the requested page.
            Long total = eventTempService.total(chiEventName, chiEventNameSimple, chiEventNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, type, time, place, clickPlace, placeSimple, placeTraditional, startTime, endTime);
            List<EventTemp> eventTypes = eventTempService.selectEvents(chiEventName, chiEventNameSimple, chiEventNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, type, time, place, clickPlace, placeSimple, placeTraditional, startTime, endTime, page, rows);
            PageInfo pageInfo = new PageInfo();
            pageInfo.setTotal(total);
            pageInfo.setRows(eventTypes);
            return AjaxResult.success(pageInfo);
        } catch (Exception e) {
            log.error("查询历史事件时间信息失败！",e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("事件类型回显")
    @GetMapping("/eventTypeEcho")
    public AjaxResult eventTypeEcho(@RequestParam(value = "chiEventName", required = false) String chiEventName,
                                    @RequestParam(value = "sourceName", required = false) String sourceName,
                                    @RequestParam(value = "description", required = false) String description,
                                    @RequestParam(value = "type", required = false) String type,
                                    @RequestParam(value = "time", required = false) String time,
                                    @RequestParam(value = "startTime", required = false) String startTime,
                                    @RequestParam(value = "endTime", required = false) String endTime,
                                    @RequestParam(value = "place", required = false) String place) {
        try {
            // Unlike events, this passes the text filters with no script conversion and without
            // clickPlace.
            List<String> eventTypes = eventTempService.eventTypeEchoGT(chiEventName, sourceName, description, type, time, place, startTime, endTime);
            return AjaxResult.success(eventTypes);
        } catch (Exception e) {
            log.error("HistoryEventController eventTypeEcho error, param is type = {}, time = {}, startTime = {}, endTime = {}, place = {}", type, time, startTime, endTime, place, e);
            return AjaxResult.error();
        }
    }


    @ApiOperation("历史时间回显")
    @GetMapping("/timeEcho")
    public AjaxResult timeEcho(@RequestParam(value = "chiEventName", required = false) String chiEventName,
                               @RequestParam(value = "sourceName", required = false) String sourceName,
                               @RequestParam(value = "description", required = false) String description,
                               @RequestParam(value = "type", required = false) String type,
                               @RequestParam(value = "time", required = false) String time,
                               @RequestParam(value = "startTime", required = false) String startTime,
                               @RequestParam(value = "endTime", required = false) String endTime,
                               @RequestParam(value = "place", required = false) String place) {
        try {
            // Uses the same filter set as eventTypeEcho; the service returns raw maps, which are
            // serialized as they are.
            List<Map> timeEchos = eventTempService.timeEcho2(chiEventName, sourceName, description, type, time, place, startTime, endTime);
            return AjaxResult.success(timeEchos);
        } catch (Exception e) {
            log.error("HistoryEventController timeEcho error, param is type = {}, time = {}, startTime = {}, endTime = {}, place = {}", type, time, startTime, endTime, place, e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("历史事件所有地名")
    @GetMapping("/places")
    public AjaxResult places(@RequestParam(value = "geographicalNameIndex", required = false) String geographicalNameIndex,
                             @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                             @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            // The count and the page query take the same name-index filter, which may be null;
            // EasyUITableDataInfo pairs the page rows with that total.
            int count = geographicalTempService.selectHistoryEventPlacesCount(geographicalNameIndex);
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectHistoryEventPlaces(geographicalNameIndex, page, rows);
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(geographicalTemps, count);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("HistoryEventController places error, param is geographicalNameIndex = {}, page = {}, rows = {}", geographicalNameIndex, page, rows, e);
            return AjaxResult.error();
        }
    }

    /**
     * Shares the Java name places with the paged endpoint but differs in its parameters and is
     * routed by its own /testRange mapping. It queries the event index for documents whose
     * fmtStartTime falls in the given range.
     */
    @ApiOperation("测试范围查询")
    @GetMapping("/testRange")
    public AjaxResult places(@RequestParam("start") String start,
                             @RequestParam("end") String end) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
            AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
            // The range clause takes both bounds in one keyword joined by a comma, so start "1000"
            // and end "1100" give "1000,1100".
            advancedRetrievalParams1.setKeyword(start + "," + end);
            advancedRetrievalParams1.setField("fmtStartTime");
            advancedRetrievalParams1.setMatch("range");
            advancedRetrievalParams1.setRelation("must");
            advancedRetrievalParamsList1.add(advancedRetrievalParams1);
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);
            // The index is refreshed before acquiring so recent commits are visible, and the inner
            // finally releases the searcher whether or not the search throws.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Reads page 1 with at most 100 rows; no highlight field list or highlighter is passed
            // for this query.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 100, LuceneTableNameEnum.event.getNewTableName(),null ,null);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("HistoryEventController places error, param is, start = {}, end = {}", start, end, e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("查事件联想词")
    @GetMapping("/lenovoSearch")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "chiEventName", value = "事件名称", required = false, dataType = "String"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = false, dataType = "String"),
            @ApiImplicitParam(name = "description", value = "事件描述", required = false, dataType = "String"),
            @ApiImplicitParam(name = "place", value = "事件发生地", required = false, dataType = "String"),
    })
    public AjaxResult lenovoSearch(@RequestParam(value = "chiEventName", required = false) String chiEventName,
                                   @RequestParam(value = "sourceName", required = false) String sourceName,
                                   @RequestParam(value = "description", required = false) String description,
                                   @RequestParam(value = "place", required = false) String place) {
        try {
            List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
            // Each non-blank parameter runs its own Lucene search on that field, and the results
            // are appended in the order name, source, description, place. With all four blank the
            // response is an empty list.
            if (StringUtils.isNotBlank(chiEventName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("chiEventName", chiEventName));
            }
            if (StringUtils.isNotBlank(sourceName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("sourceName", sourceName));
            }
            if (StringUtils.isNotBlank(description)) {
                lenovoSearchRes.addAll(lenovoSearchMethod( "description", description));
            }
            if (StringUtils.isNotBlank(place)) {
                lenovoSearchRes.addAll(lenovoSearchMethod( "place", place));
            }
            // Removes entries with equal content across fields. A TreeSet keeps the first element
            // it sees for a given content and ignores later equal ones, so the earlier field wins:
            // the same text found by chiEventName and by place survives only as the chiEventName
            // entry. The result is ordered by String.compareTo on content, not by field. content
            // is never null because it comes from String.valueOf.
            lenovoSearchRes = lenovoSearchRes.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes3::getContent))), ArrayList::new));
            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            log.error("HistoryEventController lenovoSearch error, param is chiEventName = {}, sourceName = {}, description = {}", chiEventName, sourceName, description, e);
            return AjaxResult.error();
        }
    }

    /**
     * Runs one fuzzy, must-match clause on field together with the event-table clauses from
     * geneTableNameParams, reading page 1 with up to 100 rows. Each row yields a suggestion from
     * its value under field and its highlight under field + "_highlight"; a missing key becomes
     * the text "null" through String.valueOf.
     */
    private List<LenovoSearchRes3> lenovoSearchMethod(String field, String content) throws Exception {
        List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
        List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setKeyword(content);
        advancedRetrievalParams1.setField(field);
        advancedRetrievalParams1.setMatch("fuzzy");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList1.add(advancedRetrievalParams1);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        // The highlighter scores terms against the same query and wraps them in font tags;
        // SimpleFragmenter(30) splits text into fragments of about 30 characters.
        QueryScorer scorer = new QueryScorer(higherQuery);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        // The four suggestion fields are passed as one string joined by "~~~", so highlights are
        // requested for all of them even though only field is read back below.
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 100, LuceneTableNameEnum.event.getNewTableName(), "chiEventName~~~sourceName~~~description~~~place", highlighter );
        easyUITableDataInfo.getRows().forEach(m -> {
            Map<String, Object> map = (Map) m ;
            lenovoSearchRes.add(new LenovoSearchRes3()
                    .setField(field)
                    .setContent(String.valueOf(map.get(field)))
                    .setContentHighlighter(String.valueOf(map.get(field + "_highlight"))));
        });
        } finally {
            searcherManager.release(indexSearcher);
        }
        // Removes duplicate content within this one field before the caller removes duplicates
        // again across fields; the list comes back sorted by content.
        return lenovoSearchRes.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes3::getContent))), ArrayList::new));
    }
}
