/*
 * Serves the organization part of the knowledge base as REST endpoints under
 * /api3/knowledgeApi/organizationApi, every one of them marked @PassToken. getList and
 * getInitialsInfo query a Lucene index: each merges built-in table conditions with optional
 * URL-encoded advanced conditions, refreshes and acquires a searcher from the shared
 * SearcherManager, and releases it in a finally block. The remaining endpoints load records tied
 * to one organization by the pair sourceId and identifier, many by filling a probe object and
 * passing it to a single service. viewsPlusOne is the only endpoint that writes: it raises the
 * stored click count, then rewrites the index document through the shared IndexWriter. Most
 * endpoints catch exceptions, log them and return an error result; getOrgPrep, getOrgNext,
 * selectImportantPersonals and selectOrganizationEventList let them propagate.
 */
package com.gardanex.api.front3.knowledge.organization;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.knowledge.organization.OrganizationApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgNextService;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgPrevService;
import com.gardanex.knowledge.organization.service.IOrgSourceService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构Api接口
 * </p>
 */
@Api(value = "知识资源库-机构接口管理", tags = "知识资源库-机构接口管理")
@RestController
@RequestMapping("/api3/knowledgeApi/organizationApi")
public class OrganizationApiController3 extends BaseApiController3 {

    /**
     * Every try-wrapped endpoint below uses this logger to record its request parameters and the
     * exception before it returns an error result.
     */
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
     * Supplies index searchers to getList and getInitialsInfo; each searcher taken with acquire
     * must go back through release, which both methods do in a finally block.
     */
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IChartService chartService;
    @Autowired
    private IOrgAddrService orgAddrService;
    @Autowired
    private IOrgAchievementService orgAchievementService;
    /**
     * Used only by selectImportantPersonals, to count the events for each important person.
     */
    @Autowired
    private IEventTempService eventTempService;
    /**
     * Used only by viewsPlusOne, to rewrite the organization's index document after its click
     * count changes.
     */
    @Autowired
    private IndexWriter indexWriter;


    /**
     * 查询机构分页列表
     *
     * @param page                    页数
     * @param rows                    每页数量
     * @param sort                    排序条件
     * @param order                   升序倒序
     * @param advancedRetrievalParams 高级检索条件组合
     * @return
     */
    @PassToken
    @ApiOperation(value = "查询机构分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @RequestMapping(value = "/list", method = {RequestMethod.POST})
    public AjaxResult getList(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                              @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                              String sort,
                              String order,
                              String advancedRetrievalParams) {
        try {
            // Stays empty when no advanced conditions are sent, so the table-data helper then
            // receives no field keywords.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            String tableName = LuceneTableNameEnum.org.getNewTableName();
            // The base conditions come from the new table name and always begin the list; user
            // conditions are appended after them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded; URLDecoder throws on a malformed percent
                // escape, and that exception lands in the catch below.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // User conditions are parsed against the old table name, while the keyword
                // extraction and the base conditions use the new one; the same parsed list feeds
                // both the keyword list and the query.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
                advancedRetrievalParamsList.addAll(tmp);
            }
            Sort luceneSort = null;
            // A comma in sort selects the multi-field sort built here; otherwise sort and order go
            // to geneSortGt. In this branch the order parameter is ignored and every field sorts
            // descending.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                // 排序
                SortField[] sortFields = new SortField[sort.split(",").length];
                // Example: sort "orderNum,chiOrganizationName" gives two fields, orderNum read as
                // LONG descending, then chiOrganizationName as STRING descending. A trailing
                // comma, as in "orderNum,", gives one field, because String.split drops trailing
                // empty strings.
                for (int i = 0; i < sort.split(",").length; i++) {
                    if ("orderNum".equals(sort.split(",")[i])) {
                        // Only the exact name orderNum is sorted as a number; every other name
                        // sorts as a string, where descending order ranks "9" above "10".
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                luceneSort = new Sort(sortFields);
            } else {
                // When sort has no comma, including when it is null or empty, sort and order are
                // passed to geneSortGt unchanged.
                luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            }
            // The combined condition list becomes a single query, and that same query drives both
            // matching and the highlighter's scorer below.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"chiOrganizationName"});
            // Refreshing before acquire lets the searcher reflect index changes made since the
            // last refresh, such as the click-count updates that viewsPlusOne writes, as far as
            // the manager can open them.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The inner try ties the searcher's release to this block, so the searcher goes back
            // to the manager even if scoring, highlighting or result handling throws.
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Scoring on this acquired searcher uses IdfSimilarity in place of the searcher's
            // default similarity.
            indexSearcher.setSimilarity(idfSimilarity);
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms in a fragment are wrapped in a font tag that carries this colour.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置每个摘要段的字符数
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging, sorting, the highlighter and the extracted field keywords all go to this one
            // helper, which builds the table data returned below.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(
                    higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            // 处理高亮信息和处理是否包含地点信息、事件信息、人物信息等
            com.gardanex.api.utils.LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, "chiOrganizationName~~~type~~~description~~~address~~~sourceName", indexSearcher);
            // Returning from inside the try means the finally releases the searcher only after the
            // data has been built.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The log line records every request parameter along with the exception, while the
            // client receives only the fixed message.
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询机构分页列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询机构分页列表数据失败");
        }
    }

    /**
     * 查询机构名称首字母筛选条件
     *
     * @param advancedRetrievalParams 高级检索条件
     * @return
     */
    @PassToken
    @ApiOperation(value = "获取机构分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    @RequestMapping(value = "/getInitialsInfo", method = {RequestMethod.POST})
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            // This endpoint builds its conditions with com.gardanex.api.utils.LuceneUtil, while
            // getList uses LuceneUtil2 and com.gardanex.lucene.util.LuceneUtil.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // An empty array is passed here, where getList passes chiOrganizationName.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            searcherManager.maybeRefresh();
            // As in getList, the searcher is acquired after a refresh and released in the finally
            // below.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置每个摘要段的字符数
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Groups the hits of higherQuery by the value of chiOrganizationNameIndex and returns
            // that group list as the response data.
            List<LuceneGroupCountDTO> personalNameIndex = com.gardanex.api.utils.LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "chiOrganizationNameIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取机构分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取机构分类首字母筛选信息失败");
        }
    }

    /**
     * 查询该机构前置机构信息
     *
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该机构前置机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/orgPrep", method = {RequestMethod.POST})
    public AjaxResult getOrgPrep(@RequestParam("sourceId") String sourceId,
                                 @RequestParam("identifier") String identifier) {
        List<OrgPrev> orgPrevList = orgPrevService.selectOrgPrevListBySourceIdAndIdentifier(sourceId, identifier);
        return success(orgPrevList);
    }

    /**
     * 查询该机构后置机构信息
     *
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该机构后置机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/orgNext", method = {RequestMethod.POST})
    public AjaxResult getOrgNext(@RequestParam("sourceId") String sourceId,
                                 @RequestParam("identifier") String identifier) {
        List<OrgNext> orgNextList = orgNextService.selectOrgNextListBySourceIdAndIdentifier(sourceId, identifier);
        return success(orgNextList);
    }

    /**
     * 查询该机构重要人物及重要人物事迹
     *
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该机构重要人物及重要人物事迹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/orgPersonal", method = {RequestMethod.POST})
    public AjaxResult getOrgPersonal(@RequestParam("sourceId") String sourceId,
                                     @RequestParam("identifier") String identifier) {
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(identifier);
            orgPersonal.setSourceId(sourceId);
            // delFlag is fixed to "0", so only rows with that flag value match.
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            return AjaxResult.success(orgPersonalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要人物及重要人物事迹数据失败", sourceId, identifier, e);
            return AjaxResult.error("获取重要人物及重要人物事迹物数据失败");
        }
    }

    /**
     * 查重要人物接口
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查重要人物接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectImportantPersonals", method = {RequestMethod.GET})
    public AjaxResult selectImportantPersonals(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier) {
        List<OrgPersonal> orgPersonals = orgPersonalService.selectOrgPersonalListBySourceIdAndIdentifier(sourceId, identifier);
        for (OrgPersonal orgPersonal : orgPersonals) {
            // Persons with a blank identifier are skipped and get no event lookup.
            if (StringUtils.isNotBlank(orgPersonal.getIdentifier())) {
                // This runs one event query per person, so n persons with identifiers cost n extra
                // queries.
                List<EventTemp> eventTemps = eventTempService.selectEventTempListBySourceIdAndPersonalIdentifier(sourceId, orgPersonal.getIdentifier());
                // eventNum is set only when at least one event is found; with zero events the
                // field keeps whatever the service loaded. Example: three matching events set
                // eventNum to 3.
                if (eventTemps.size() > 0) {
                    orgPersonal.setEventNum(eventTemps.size());
                }
            }
        }
        return success(orgPersonals);
    }

    /**
     * 查询该机构重要事件信息
     *
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该机构重要事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/orgEvent", method = {RequestMethod.POST})
    public AjaxResult getOrgEvent(@RequestParam("sourceId") String sourceId,
                                  @RequestParam("identifier") String identifier) {
        try {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            return AjaxResult.success(orgEventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要事件数据失败", sourceId, identifier, e);
            return AjaxResult.error("获取重要事件数据失败");
        }
    }

    /**
     * 查询机构出处信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrgSourceList", method = {RequestMethod.POST})
    public AjaxResult selectOrgSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgSource orgSource = new OrgSource();
            orgSource.setSourceId(sourceId);
            orgSource.setIdentifier(identifier);
            orgSource.setDelFlag("0");
            List<OrgSource> orgSourceList = orgSourceService.selectOrgSourceList(orgSource);
            if (StringUtils.isNotEmpty(orgSourceList)) {
                // noNullStringAttr is applied to each element of a non-empty list before the list
                // is returned.
                orgSourceList.forEach((obj) -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(orgSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询机构出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询机构出处信息失败");
        }
    }

    /**
     * 查询该机构详情
     *
     * @param sourceId   来源记录标识号
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询该机构详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/detail", method = {RequestMethod.POST})
    public AjaxResult getDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(orgTemp)) {
                // The return value is discarded here; the record that was passed in is the one
                // returned.
                StringUtils.noNullStringAttr(orgTemp);
            }
            return AjaxResult.success(orgTemp);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取机构详情据失败", identifier, e);
            return AjaxResult.error("获取机构详情数据失败");
        }
    }

    /**
     * 机构浏览量加1
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("机构浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/viewsPlusOne", method = {RequestMethod.POST})
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,
                                   @RequestParam("identifier") String identifier) {
        try {
            OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
            if (orgTemp != null) {
                // The update object carries only rid and the new click count, so no other field of
                // the loaded record is sent to updateOrgTemp.
                OrgTemp update = new OrgTemp();
                update.setRid(orgTemp.getRid());
                // Example: a stored count of 7 writes 8 to the database.
                update.setClickNum(orgTemp.getClickNum() + 1);
                orgTempService.updateOrgTemp(update);
                // The loaded record gets the same +1, so the full record written to the index
                // matches the database; without this line the index would keep the old count.
                orgTemp.setClickNum(orgTemp.getClickNum() + 1);
                // This runs after the database update, so if indexing throws, the database already
                // holds the new count while the request reports an error.
                com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.org.getNewTableName(), orgTemp, indexWriter);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】机构浏览量加1失败", identifier, e);
            return AjaxResult.error("机构浏览量加1失败");
        }
    }

    /**
     * 查询机构相关地名信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构相关地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrganizationGeographicalList", method = {RequestMethod.POST})
    public AjaxResult selectOrganizationGeographicalList(@RequestParam("sourceId") String sourceId,
                                                         @RequestParam("identifier") String identifier) {
        try {
            OrgAddr orgAddr = new OrgAddr();
            orgAddr.setSourceId(sourceId);
            orgAddr.setIdentifier(identifier);
            orgAddr.setDelFlag("0");
            List<OrgAddr> orgAddrs = orgAddrService.selectOrgAddrList(orgAddr);
            return AjaxResult.success(orgAddrs);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询机构详情数据失败");
        }
    }

    /**
     * 查询机构相关事件信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrganizationEventList", method = {RequestMethod.POST})
    public AjaxResult selectOrganizationEventList(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier) {
        List<OrgEvent> orgEventList = orgEventService.selectOrgEventListBySourceIdAndIdentifier(sourceId, identifier);
        return success(orgEventList);
    }


    /**
     * 查询机构相关人物信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrganizationPersonalList", method = {RequestMethod.POST})
    public AjaxResult selectOrganizationPersonalList(@RequestParam("sourceId") String sourceId,
                                                     @RequestParam("identifier") String identifier) {
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setIdentifier(identifier);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonals = orgPersonalService.selectOrgPersonalList(orgPersonal);
            return AjaxResult.success(orgPersonals);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物机构据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物机构数据失败");
        }
    }

    /**
     * 查询人物图表信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrgChartList", method = {RequestMethod.POST})
    public AjaxResult selectOrgChartList(@RequestParam("sourceId") String sourceId,
                                         @RequestParam("identifier") String identifier) {
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartPersonList = chartService.selectChartOrgList(chart);
            if (StringUtils.isNotEmpty(chartPersonList)) {
                // As in selectOrgSourceList, noNullStringAttr is applied to each element of a
                // non-empty list.
                chartPersonList.forEach((obj) -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartPersonList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物图表失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物图表数据失败");
        }
    }

    /**
     * 查询机构相关机构信息（目前不做）
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构相关机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrganizationOrgList", method = {RequestMethod.POST})
    public AjaxResult selectOrganizationOrgList(@RequestParam("sourceId") String sourceId,
                                                @RequestParam("identifier") String identifier) {
        try {
            List<Object> orgPersonals = new ArrayList<>();
            return AjaxResult.success(orgPersonals);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物相关机构据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物机构相关机构数据失败");
        }
    }

    /**
     * 查询机构重要成果
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("查询机构重要成果")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @RequestMapping(value = "/selectOrgAchievementList", method = {RequestMethod.POST})
    public AjaxResult selectOrgAchievementList(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier) {
        try {
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setSourceId(sourceId);
            orgAchievement.setIdentifier(identifier);
            orgAchievement.setDelFlag("0");
            List<OrgAchievement> orgAchievementList = orgAchievementService.selectOrgAchievementList(orgAchievement);
            return AjaxResult.success(orgAchievementList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构重要成果失败", sourceId, identifier, e);
            return AjaxResult.error("查询机构重要成果数据失败");
        }
    }
}
