/*
 * REST endpoints over history-event data for map visualisation. Two endpoints run Lucene searches
 * against the event table, and two read through the event services. The searching endpoints share
 * one SearcherManager: each search refreshes it, acquires a searcher and releases that searcher in
 * a finally block. The paged event list sorts by chiEventNameIndex and may record a search-history
 * event. The lenovo search runs one highlighted fuzzy query per filled field and merges the
 * results.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.mapVisiual.dto.LenovoSearchRes;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUIPageDomain;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.EasyUITableSupport;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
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
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "历史事件时空维度分析接口管理",tags = "历史事件接口管理")
@RestController
@RequestMapping("/api2/map/visualization/historyEvent")
public class HistoryEventController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(HistoryEventController.class);

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IEventPlaceService eventPlaceService;

    /**
     * Shared by every request. Each search acquires its own reference and must release it, or the
     * reader it holds is never closed.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Only used to publish SearchHistoryEvent from the events endpoint.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @PassToken
    @ApiOperation("历史事件列表")
    @GetMapping(value = "/events")
    public AjaxResult events(EventTemp eventTemp) {

        try {
            EasyUIPageDomain pageDomain = EasyUITableSupport.buildEasyUIPageRequest();
            Integer page = pageDomain.getPage();
            Integer rows = pageDomain.getRows();

            Map<String, Object> params = eventTemp.getParams();
            // A non-null "status" entry in params switches two things: the place filter becomes
            // optional and fuzzy, and the search is recorded in history.
            boolean flag = params != null && params.get("status") != null;

            String tableName = LuceneTableNameEnum.event.getNewTableName();
            // The list starts from the parameters LuceneUtil2 builds for the event table name, and
            // each filled filter below is appended to it.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);


            if (StringUtils.isNotBlank(eventTemp.getType())) {
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "type", eventTemp.getType(), "term"));
            }

            if (StringUtils.isNotBlank(eventTemp.getPlace())) {
                // For example, place "X" with a status param adds ("should", place, X, fuzzy);
                // without one it adds ("must", place, X, term).
                if (flag) {
                    advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "place", eventTemp.getPlace(), "fuzzy"));
                } else {
                    advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "place", eventTemp.getPlace(), "term"));
                }
            }

            if (StringUtils.isNotBlank(eventTemp.getChiEventName())) {
                // Event name and source name are always optional fuzzy clauses. How they combine
                // with the must clauses is decided by getMoreConditionQuery.
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "chiEventName", eventTemp.getChiEventName(), "fuzzy"));
            }

            if (StringUtils.isNotBlank(eventTemp.getSourceName())) {
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "sourceName", eventTemp.getSourceName(), "fuzzy"));
            }

            // Results are ordered by the chiEventNameIndex string ascending (reverse is false)
            // rather than by score.
            Sort luceneSort = new Sort(new SortField("chiEventNameIndex", SortField.Type.STRING, false));
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            // maybeRefresh picks up index changes made since the last refresh before acquiring. If
            // another thread is already refreshing, it returns without blocking, and this call may
            // see the older view.
            searcherManager.maybeRefresh();
            // The acquired searcher is released once the search completes, so each call holds a
            // reference to its index reader only while it runs.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // History is published before the search runs, so a search that then fails is still
            // recorded. The recorded parameters include the table-name entries.
            if (flag) {
                SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.kggraph, tableName, advancedRetrievalParamsList);
                applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            }
            // The null keyword list and null highlighter mean this list comes back without
            // highlighting. Page and rows come from the request's EasyUI paging.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName, null, null);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Any failure, including refresh or acquire, is logged and returned as an error result
            // carrying the exception.
            log.error("历史事件时空纬度数据查询失败!", e);
            return AjaxResult.error("历史事件时空纬度数据查询失败!", e);
        }
    }

    @PassToken
    @GetMapping(value = "/eventTypeEcho")
    public AjaxResult eventTypeEcho(EventTemp eventTemp){
        List<String> eventTypes =eventTempService.eventTypeEcho(eventTemp);
        return AjaxResult.success(eventTypes);
    }

    @PassToken
    @ApiOperation("历史事件所有地名")
    @GetMapping("/places")
    public AjaxResult places(@RequestParam(value = "placeIndex", required = false) String placeIndex) {
        // Paging setup runs before the service query it is meant to page. getEasyUIDataTable then
        // wraps the resulting list.
        easyUIStartPage();
        String[] placeIndexArray = null;
        if (StringUtils.isNotBlank(placeIndex)) {
            // "a,b" gives ["a","b"]. String.split drops trailing empty strings but keeps inner
            // ones, so "a,,b" passes an empty middle element. A blank parameter leaves the array
            // null.
            placeIndexArray = placeIndex.split(",");
        }
        List<EventPlace> list = eventPlaceService.selectEventPlaceListByPlaceIndex(placeIndexArray);
        return AjaxResult.success(getEasyUIDataTable(list));
    }

    @PassToken
    @GetMapping(value = "/lenovoSearch")
    public AjaxResult lenovoSearch(EventTemp eventTemp) {
        try {
            // Results are appended field by field: event name, then source name, then place.
            // Deduplication happens only within one field, so the same text can appear once per
            // field.
            List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();

            if (StringUtils.isNotBlank(eventTemp.getChiEventName())) {
                lenovoSearchRes.addAll(lenovoSearchMethod("chiEventName", eventTemp.getChiEventName()));
            }

            if (StringUtils.isNotBlank(eventTemp.getSourceName())) {
                lenovoSearchRes.addAll(lenovoSearchMethod("sourceName", eventTemp.getSourceName()));
            }

            if (StringUtils.isNotBlank(eventTemp.getPlace())) {
                lenovoSearchRes.addAll(lenovoSearchMethod("place", eventTemp.getPlace()));
            }

            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            log.error("模糊查询事件信息", e);
            return AjaxResult.error();
        }
    }

    /**
     * Builds a fuzzy must query on a single field and fetches the first 100 hits with
     * highlighting. It maps each row to content plus highlighted content, then removes rows whose
     * content repeats.
     */
    private List<LenovoSearchRes> lenovoSearchMethod(String field, String content) throws Exception {
        List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
        String tableName = LuceneTableNameEnum.event.getNewTableName();
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", field, content, "fuzzy"));

        // The field/keyword pair tells geneTableDataWithHighlight what to highlight. Each row then
        // carries the highlighted text under the key field + "_highlight", as read below.
        List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2List =new ArrayList<>();
        SearceHigherFieldKeywordDTO2 fieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
        fieldKeywordDTO2.setField(field);
        fieldKeywordDTO2.setKeyword(content);
        fieldKeywordDTO2List.add(fieldKeywordDTO2);

        Sort luceneSort = new Sort(new SortField("chiEventNameIndex", SortField.Type.STRING, false));
        // Unlike the events endpoint, this path builds its query with createHigherQuery.
        Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        IdfSimilarity idfSimilarity = new IdfSimilarity();
        // IdfSimilarity is set on the acquired searcher before searching, so the hits are scored
        // with it.
        indexSearcher.setSimilarity(idfSimilarity);
        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched terms are wrapped in red font tags, and the fragmenter cuts the text into
        // fragments of about 30 characters.
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));

        // Page 1 with 100 rows caps each field at 100 suggestions before duplicates are removed.
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort, tableName, fieldKeywordDTO2List, highlighter);
        easyUITableDataInfo.getRows().forEach(m -> {
            Map<String, Object> map = (Map<String, Object>) m;
            // String.valueOf turns a missing map value into the text "null" rather than a null
            // field.
            lenovoSearchRes.add(new LenovoSearchRes(String.valueOf(map.get(field)),String.valueOf(map.get(field + "_highlight")),field));
        });
        // drop results with duplicate content
        return lenovoSearchRes.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes::getContent))), ArrayList::new));
        } finally {
            // Released in finally so the searcher reference is returned even when highlighting or
            // mapping throws.
            searcherManager.release(indexSearcher);
        }
    }
}
