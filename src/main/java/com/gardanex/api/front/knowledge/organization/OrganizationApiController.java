/*
 * Serves REST endpoints for organization records: one paged full-text search over a shared Lucene
 * index, and lookups that each take a sourceId and identifier pair and return the matching rows
 * from a service. The search builds its query from table-level parameters plus optional decoded
 * client criteria. It publishes a search-history event, runs the query on a searcher borrowed from
 * the shared SearcherManager, and wraps matched terms in highlight tags. Every lookup builds a
 * criteria object or calls a service directly, and returns the result wrapped in
 * AjaxResult.success. Every endpoint catches any exception, logs its parameters with the stack
 * trace, and returns a fixed AjaxResult.error message instead of propagating.
 */
package com.gardanex.api.front.knowledge.organization;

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
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgNextService;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgPrevService;
import com.gardanex.knowledge.organization.service.IOrgSourceService;
import com.gardanex.knowledge.organization.service.IOrgTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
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

@Api(value = "知识资源库-机构接口管理", tags = "知识资源库-机构接口管理")
@RestController
@RequestMapping("/api/knowledgeApi/organizationApi")
public class OrganizationApiController extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(OrganizationApiController.class);

    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IOrgPrevService orgPrevService;
    @Autowired
    private IOrgNextService orgNextService;
    @Autowired
    private IOrgPersonalService orgPersonalService;
    @Autowired
    private IOrgEventService orgEventService;
    @Autowired
    private IOrgSourceService orgSourceService;

    /**
     * Shared by all requests; each search must pair acquire with release on it, or the searcher it
     * hands out is never given back.
     */
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IChartService chartService;

    /**
     * Used only to publish the search-history event, so whatever listeners are registered receive
     * it.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * page, rows, sort and order arrive unvalidated and may be null; they go straight to
     * LuceneUtil, and any exception there becomes the error result.
     */
    @PassToken
    @ApiOperation("查询机构分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/list")
    public AjaxResult getList(Integer page, Integer rows, String sort, String order, String advancedRetrievalParams) {
        try {
            // The table-level parameters come first, and the client's criteria are appended to
            // this list rather than replacing it, so every query keeps them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The criteria arrive URL-encoded and are decoded as UTF-8 before parsing; a
                // malformed escape throws and ends in the error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Parsed against the old table name, while the base parameters and the index
                // lookup use the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                // Only client criteria supply highlight fields, joined with "~~~"; for fields
                // title and author the string is "title~~~author". With no criteria it stays
                // empty.
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
                // These objects are the same ones already appended to advancedRetrievalParamsList,
                // so rewriting them here changes the query built below. A null keyword throws at
                // startsWith and the request returns the error result.
                for (AdvancedRetrievalParams advancedRetrievalParamsTmp : tmp) {
                    if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,")) {
                        // replaceAll strips each "not," in the keyword, so "not,大学" becomes "大学",
                        // and match "multin" then carries the negation instead of the prefix.
                        advancedRetrievalParamsTmp.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,", ""));
                        advancedRetrievalParamsTmp.setMatch("multin");
                    }
                }
            }

            Sort luceneSort = LuceneUtil.geneSort(sort, order);

            // This LuceneUtil is a different class from the imported one; it turns the combined
            // parameter list into a single Query.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // Refreshing before acquire lets the searcher see index changes committed since the
            // last refresh; if another thread is already refreshing, this call returns without
            // waiting.
            searcherManager.maybeRefresh();
            // acquire raises the searcher's reference count; the finally block below is the only
            // matching release.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //保存搜索历史记录
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.knowledge, LuceneTableNameEnum.org.getNewTableName(), advancedRetrievalParamsList);
            // The history event is published before the search runs, so it is sent even when the
            // search later fails.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // QueryScorer ranks text fragments by the terms of the same query, so only terms that
            // matched are highlighted.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHTMLFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHTMLFormatter, scorer);
            // Text is cut into fragments of about 30 characters, and the best-scoring ones are
            // shown with the red font tags around matched terms.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging, sorting, the highlight field list and the highlighter all go to LuceneUtil,
            // which produces the table data the client receives.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.org.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs on success and on any exception, so the searcher is always returned before
                // the outer catch logs.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询机构分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
        }
        // Reached only when the try block threw, since every successful path has already returned.
        return AjaxResult.error("查询机构分页列表数据失败");
    }

    /**
     * The service receives a criteria object with sourceId, identifier and delFlag fixed to "0"; a
     * list with no matches is still returned as success.
     */
    @PassToken
    @ApiOperation("查询该机构前置机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgPrep")
    public AjaxResult getOrgPrep(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgPrev orgPrev = new OrgPrev();
            orgPrev.setSourceId(sourceId);
            orgPrev.setIdentifier(identifier);
            orgPrev.setDelFlag("0");
            List<OrgPrev> orgPrevList = orgPrevService.selectOrgPrevList(orgPrev);
            return AjaxResult.success(orgPrevList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询前置机构失败", sourceId, identifier, e);
        }
        return AjaxResult.error("获取前置机构数据失败");
    }

    /**
     * Follows the same criteria pattern as the previous lookup, with its own service and delFlag
     * fixed to "0".
     */
    @PassToken
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "String", required = true, paramType = "path")
    @PostMapping("/orgNext")
    public AjaxResult getOrgNext(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgNext orgNext = new OrgNext();
            orgNext.setIdentifier(identifier);
            orgNext.setSourceId(sourceId);
            orgNext.setDelFlag("0");
            List<OrgNext> orgNextList = orgNextService.selectOrgNextList(orgNext);
            return AjaxResult.success(orgNextList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取后置机构数据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("获取后置机构数据失败");
    }

    /**
     * Uses the same sourceId, identifier and delFlag "0" criteria; the query and any filtering
     * happen in the service.
     */
    @PassToken
    @ApiOperation("查询该机构重要人物及重要人物事迹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgPersonal")
    public AjaxResult getOrgPersonal(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(identifier);
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            return AjaxResult.success(orgPersonalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要人物及重要人物事迹数据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("获取重要人物及重要人物事迹物数据失败");
    }

    /**
     * Runs exactly the same query as selectOrganizationEventList below, so both endpoints return
     * the same rows for the same pair.
     */
    @PassToken
    @ApiOperation("查询该机构重要事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgEvent")
    public AjaxResult getOrgEvent(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            return AjaxResult.success(orgEventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要事件数据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("获取重要事件数据失败");
    }

    @PassToken
    @ApiOperation("查询机构出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrgSourceList")
    public AjaxResult selectOrgSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgSource orgSource = new OrgSource();
            orgSource.setSourceId(sourceId);
            orgSource.setIdentifier(identifier);
            orgSource.setDelFlag("0");
            List<OrgSource> orgSourceList = orgSourceService.selectOrgSourceList(orgSource);
            // Skips the per-row pass when the service returns null or an empty list; either is
            // still returned as success.
            if (StringUtils.isNotEmpty(orgSourceList)) {
                orgSourceList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(orgSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询机构出处信息失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询机构出处信息失败");
    }

    /**
     * Looks up a single record by the pair through a dedicated service method instead of a
     * criteria object.
     */
    @PassToken
    @ApiOperation("查询该机构详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
            // The lookup may find nothing; the guard avoids passing null to noNullStringAttr, and
            // the response is then success with null data.
            if (StringUtils.isNotNull(orgTemp)) {
                StringUtils.noNullStringAttr(orgTemp);
            }
            return AjaxResult.success(orgTemp);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取机构详情据失败", identifier, e);
        }
        return AjaxResult.error("获取机构详情数据失败");
    }

    @PassToken
    @ApiOperation("查询机构相关地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationGeographicalList")
    public AjaxResult selectOrganizationGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            List<List<String>> geographicalList = new ArrayList<>();
            return AjaxResult.success(geographicalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构详情据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询机构详情数据失败");
    }

    @PassToken
    @ApiOperation("查询机构相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationEventList")
    public AjaxResult selectOrganizationEventList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {

            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            return AjaxResult.success(orgEventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构事件据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询机构事件数据失败");
    }

    @PassToken
    @ApiOperation("查询机构相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationPersonalList")
    public AjaxResult selectOrganizationPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            List<List<String>> resultList = new ArrayList<>();
            return AjaxResult.success(resultList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物机构据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询人物机构数据失败");
    }

    @PassToken
    @ApiOperation("查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrgChartList")
    public AjaxResult selectOrgChartList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartList = chartService.selectChartOrgList(chart);
            // A null or empty chart list skips the per-row pass and is returned as success
            // unchanged.
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物图表失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询人物图表数据失败");
    }

    @PassToken
    @ApiOperation("查询机构相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationOrgList")
    public AjaxResult selectOrganizationOrgList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            List<List<String>> organizationList = new ArrayList<>();
            return AjaxResult.success(organizationList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物相关机构据失败", sourceId, identifier, e);
        }
        return AjaxResult.error("查询人物机构相关机构数据失败");
    }

}
