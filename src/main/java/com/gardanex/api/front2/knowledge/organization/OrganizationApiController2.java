/*
 * Exposes HTTP POST endpoints over organization records in two ways: full-text search against a
 * shared Lucene index, and direct lookups through the organization service layer. The search
 * endpoints start from the organization table's default retrieval conditions and add the caller's
 * conditions. LuceneUtil2 turns these into a Lucene Query and Sort, and the request borrows a
 * searcher from the shared SearcherManager, returning it in a finally block. Most lookup endpoints
 * fill a query-by-example object with sourceId, identifier and a delFlag of "0" and return
 * whatever the matching service finds. Every endpoint catches any Exception, logs it, and answers
 * with an error AjaxResult instead of letting it propagate.
 */
package com.gardanex.api.front2.knowledge.organization;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.organization.dto.OrgImportantPersonal;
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
import com.gardanex.knowledge.organization.domain.OrgAchievement;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgAchievementService;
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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each handler here is a POST mapping. getRequest, easyUIStartPage and getEasyUIDataTable are
 * inherited from BaseApiController. Because no handler rethrows, a caller learns of a failure only
 * through the code and message of the returned AjaxResult.
 */
@Api(value = "知识资源库-机构接口管理", tags = "知识资源库-机构接口管理")
@RestController
@RequestMapping(value = "/api2/knowledgeApi/organizationApi")
public class OrganizationApiController2 extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(OrganizationApiController2.class);
    /**
     * Backs the home list, the detail lookup and the view counter; the view counter reads an
     * OrgTemp row and then updates it through this same service.
     */
    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IOrgPrevService orgPrevService;

    @Autowired
    private IOrgNextService orgNextService;

    /**
     * Queried by getOrgPersonal once per request. selectImportantPersonals queries it once for the
     * organization and once more for every person that carries a reference identifier.
     */
    @Autowired
    private IOrgPersonalService orgPersonalService;

    @Autowired
    private IOrgEventService orgEventService;

    @Autowired
    private IOrgSourceService orgSourceService;

    /**
     * The single source of IndexSearcher instances for getList, selectOrgKnowledgeList and
     * getInitialsInfo. Each acquire from it must be matched by exactly one release, which those
     * methods do in finally blocks.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Used only by selectOrgChartList, which, unlike most lookups here, sets no delFlag on its
     * example object.
     */
    @Autowired
    private IChartService chartService;

    /**
     * Used only to publish SearchHistoryEvent from getList.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IOrgAchievementService orgAchievementService;

    @Autowired
    private IndexWriter indexWriter;

    /**
     * Searches the organization index with conditions sent as a JSON body, publishes a
     * search-history event and returns one highlighted page. The caller's conditions are appended
     * after the index defaults, so the defaults always apply, even when the body carries no
     * conditions. The sort and highlight field list, however, is derived from the caller's
     * conditions alone.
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
    public AjaxResult getList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        try {

            // page, rows, sort and order are passed on unchecked, so null values reach LuceneUtil2
            // exactly as they arrived in the body.
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();

            //机构
            String tableName = LuceneTableNameEnum.org.getNewTableName();

            //目标索引的默认检索条件，如机构类型索引等
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            //Lucene排序分组检索条件List<SearceHigherFieldKeywordDTO>
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // A null or empty condition list skips this block: fieldKeywordDTO2s stays empty and
            // the query runs on the defaults only. Otherwise the field/keyword list is computed
            // from the caller's list alone, and addAll then extends the list returned by
            // geneTableNameParams in place.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                //Lucene排序分组检索条件List<SearceHigherFieldKeywordDTO>
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                //合并index检索条件与用户检索条件
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }

            //生成Lucene排序对象
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);

            //生成Query检索对象
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            // maybeRefresh reopens the managed searcher if the index has changed since the last
            // refresh, so recent index changes become searchable. It must run before acquire to
            // affect the searcher this request gets.
            searcherManager.maybeRefresh();

            // acquire increments the searcher's reference count. The try/finally that follows
            // guarantees the matching release even when highlighting or paging throws; a missed
            // release would keep an outdated index reader open.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //设置自定义的相似度评分
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // The similarity is set on the acquired searcher before the query runs, so any
            // relevance-based ordering of hits follows IdfSimilarity instead of Lucene's default
            // scoring.
            indexSearcher.setSimilarity(idfSimilarity);

            //发布搜索历史事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest()
                    , NavigationEnum.knowledge, LuceneTableNameEnum.org.getNewTableName(), advancedRetrievalParamsList);
            // The event is published before the search itself runs, so a history entry is emitted
            // even if the search below fails. The conditions it records are the merged list,
            // including the index defaults.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //生成自定义的QueryScorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            //生成文本高亮器
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            //设置高亮器
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置高亮最大字符长度
            highlighter.setTextFragmenter(new SimpleFragmenter(8000));
            //带高亮出查询结果并封装页面响应值（分页）
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.org.getNewTableName(), fieldKeywordDTO2s, highlighter);
            // SimpleFragmenter(8000) splits highlighted text into fragments of roughly 8000
            // characters, so most field values are highlighted as a whole rather than cut into
            // snippets. The page is fully built from the searcher before the finally block
            // releases it.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs before the catch block below, so even a failing search returns its searcher
                // to the manager.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {

            // The exception is passed after the last placeholder argument, so SLF4J logs its stack
            // trace along with the request DTO.
            log.error("根据参数【searceListRequestDTO2：{}】查询机构分页列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询机构分页列表数据失败");
        }
    }

    /**
     * Lists OrgTemp rows for the home page through selectOrgTempListHome with an empty example
     * object, so this method applies no field filters of its own. page and rows are not forwarded
     * anywhere and appear only in the error log. easyUIStartPage is called immediately before the
     * select, and getEasyUIDataTable wraps the resulting list.
     */
    @PassToken
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows) {
        try {
            easyUIStartPage();
            List<OrgTemp> list = orgTempService.selectOrgTempListHome(new OrgTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询机构列表数据失败", page, rows, e);
            return AjaxResult.error("查询机构分页列表数据失败");
        }
    }

    /**
     * Knowledge-side organization search driven by form parameters. Unlike getList, it keeps three
     * separate lists (the index defaults, the advanced conditions and the norms conditions) and
     * lets createHigherQueryByMultipleCondition combine them with the single field
     * chiOrganizationName. It publishes no search-history event. page, rows, sort and order are
     * required request parameters, so Spring rejects a request missing any of them before this
     * body runs.
     */
    @PassToken
    @ApiOperation("查询知识机构分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件", dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "normsRetrievalParams", value = "检索条件", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectOrgKnowledgeList")
    public AjaxResult selectOrgKnowledgeList(@RequestParam("page") Integer page,
                                             @RequestParam("rows") Integer rows,
                                             @RequestParam("sort") String sort,
                                             @RequestParam("order") String order,
                                             @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams,
                                             @RequestParam(value = "normsRetrievalParams", required = false) String normsRetrievalParams){
        try {
            //机构
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
            // Stays empty when advancedRetrievalParams is absent or blank, so the query then rests
            // on the defaults and any norms conditions.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();

            if(com.gardanex.common.utils.StringUtils.isNotBlank(advancedRetrievalParams)){
                // The value is URL-decoded again as UTF-8 after the container's own parameter
                // decoding, so '+' becomes a space and "%2B" becomes '+'. A malformed escape such
                // as "%G1" makes URLDecoder throw IllegalArgumentException, which the outer catch
                // turns into an error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
                // Both condition strings are parsed against the old table name, while the sort and
                // highlight fields below are resolved against the new table name.
                advancedRetrievalParamsList = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());
            }

            //Lucene排序分组检索条件List<SearceHigherFieldKeywordDTO>
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();

            // Holds the norms conditions. Only these, never the advanced ones, feed
            // fieldKeywordDTO2s, and through it the sort and the highlighted fields.
            List<AdvancedRetrievalParams> normsRetrievalParamsList = new ArrayList<>();

            if(com.gardanex.common.utils.StringUtils.isNotBlank(normsRetrievalParams)){
                String normsRetrievalParamsStr = URLDecoder.decode(normsRetrievalParams,"utf-8");
                normsRetrievalParamsList = LuceneUtil2.geneAdvancedParams(normsRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());
                //生成字段高亮
                if(normsRetrievalParamsList.size() > 0){
                    List<String> higherField = normsRetrievalParamsList.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    // fieldKeywordDTO2s is replaced only when at least one norms condition was
                    // parsed; otherwise it remains the empty list created above.
                    fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(normsRetrievalParamsList, LuceneTableNameEnum.org.getNewTableName());
                }
            }

            //生成Lucene排序对象
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, LuceneTableNameEnum.org.getNewTableName());
            //生成Query检索对象
            Query higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"chiOrganizationName"}, tableList, advancedRetrievalParamsList, normsRetrievalParamsList);

            // Same refresh, acquire and release order as in getList, for the same reasons.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //生成自定义的QueryScorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            //生成文本高亮器
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            //设置高亮器
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置高亮最大字符长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            //带高亮出查询结果并封装页面响应值（分页）
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.org.getNewTableName(), fieldKeywordDTO2s, highlighter);
            // SimpleFragmenter(30) cuts highlighted text into fragments of about 30 characters,
            // giving short snippets where getList keeps nearly whole values with 8000.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询机构分页列表数据失败",page,rows,sort,order,advancedRetrievalParams,e);
            return AjaxResult.error("查询机构分页列表数据失败");
        }
    }

    /**
     * Returns the OrgPrev rows found for the given sourceId and identifier. Both are required
     * request parameters, so a request missing either is rejected before the lookup.
     */
    @PassToken
    @ApiOperation("查询该机构前置机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgPrep")
    public AjaxResult getOrgPrep(@RequestParam("sourceId") String sourceId,
                                @RequestParam("identifier")String identifier){
        try {
            OrgPrev orgPrev = new OrgPrev();
            orgPrev.setSourceId(sourceId);
            orgPrev.setIdentifier(identifier);
            // Restricts the example to rows whose delFlag is "0"; every delFlag-filtered lookup in
            // this controller uses this same literal.
            orgPrev.setDelFlag("0");
            List<OrgPrev> orgPrevList = orgPrevService.selectOrgPrevList(orgPrev);
            return AjaxResult.success(orgPrevList);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询前置机构失败", sourceId,identifier,e);
            return AjaxResult.error("获取前置机构数据失败");
        }
    }

    /**
     * Mirror of getOrgPrep for OrgNext rows, built from the same three example values.
     */
    @PassToken
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @ApiImplicitParam(name ="identifier", value = "记录标识号", dataType = "String", required = true, paramType = "path")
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
            log.error("根据参数【sourceId:{}、identifier：{}】获取后置机构数据失败", sourceId,identifier, e);
            return AjaxResult.error("获取后置机构数据失败");
        }
    }

    /**
     * Returns the OrgPersonal rows as stored. selectImportantPersonals runs the same first query
     * but reshapes each row and adds lookups by reference identifier.
     */
    @PassToken
    @ApiOperation("查询该机构重要人物及重要人物事迹")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgPersonal")
    public AjaxResult getOrgPersonal(@RequestParam("sourceId") String sourceId,
                                     @RequestParam("identifier") String identifier) {
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setIdentifier(identifier);
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            return AjaxResult.success(orgPersonalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要人物及重要人物事迹数据失败", sourceId,identifier, e);
            return AjaxResult.error("获取重要人物及重要人物事迹物数据失败");
        }
    }

    /**
     * Runs the same OrgEvent query as selectOrganizationEventList, so both paths return the same
     * data for the same ids.
     */
    @PassToken
    @ApiOperation("查询该机构重要事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/orgEvent")
    public AjaxResult getOrgEvent(@RequestParam("sourceId") String sourceId, @RequestParam("identifier")String identifier) {
        try {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            return AjaxResult.success(orgEventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】获取重要事件数据失败", sourceId,identifier, e);
            return AjaxResult.error("获取重要事件数据失败");
        }
    }

    /**
     * After the query, each OrgSource is passed through StringUtils.noNullStringAttr before the
     * list is returned. The pass is skipped when StringUtils.isNotEmpty reports the list as empty.
     */
    @PassToken
    @ApiOperation("查询机构出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrgSourceList")
    public AjaxResult selectOrgSourceList(@RequestParam("sourceId") String sourceId,
                                          @RequestParam("identifier")String identifier) {
        try {
            OrgSource orgSource = new OrgSource();
            orgSource.setSourceId(sourceId);
            orgSource.setIdentifier(identifier);
            orgSource.setDelFlag("0");
            List<OrgSource> orgSourceList = orgSourceService.selectOrgSourceList(orgSource);
            if(StringUtils.isNotEmpty(orgSourceList)){
                orgSourceList.forEach(obj -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(orgSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询机构出处信息失败", sourceId,identifier, e);
            return AjaxResult.error("查询机构出处信息失败");
        }
    }

    /**
     * Looks up one OrgTemp by sourceId and identifier. When nothing matches, the response is still
     * a success whose data is null, so clients must test the payload rather than the result code.
     */
    @PassToken
    @ApiOperation("查询该机构详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getDeail(@RequestParam("sourceId")String sourceId, @RequestParam("identifier")String identifier) {
        try {
            OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
            // The null check means noNullStringAttr is only called on a record that was actually
            // found.
            if(StringUtils.isNotNull(orgTemp)){
                StringUtils.noNullStringAttr(orgTemp);
            }
            return AjaxResult.success(orgTemp);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取机构详情据失败", identifier, e);
            return AjaxResult.error("获取机构详情数据失败");
        }
    }

    @PassToken
    @ApiOperation("查询机构相关地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationGeographicalList")
    public AjaxResult selectOrganizationGeographicalList(@RequestParam("sourceId") String sourceId,
                                                         @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构详情据失败", sourceId,identifier, e);
            return AjaxResult.error("查询机构详情数据失败");
        }
    }

    /**
     * Second path for the OrgEvent lookup; the example object is built exactly as in getOrgEvent.
     */
    @PassToken
    @ApiOperation("查询机构相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationEventList")
    public AjaxResult selectOrganizationEventList(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier) {
        try {
            OrgEvent orgEvent = new OrgEvent();
            orgEvent.setSourceId(sourceId);
            orgEvent.setIdentifier(identifier);
            orgEvent.setDelFlag("0");
            List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
            return AjaxResult.success(orgEventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询机构事件据失败", sourceId,identifier, e);
            return AjaxResult.error("查询机构事件数据失败");
        }
    }

    @PassToken
    @ApiOperation("查询机构相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationPersonalList")
    public AjaxResult selectOrganizationPersonalList(@RequestParam("sourceId") String sourceId,
                                                     @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物机构据失败", sourceId,identifier, e);
            return AjaxResult.error("查询人物机构数据失败");
        }
    }

    /**
     * Queries charts by sourceId and identifier through selectChartOrgList. No delFlag is placed
     * on the example object here, so any such filtering is left to the service. Each returned
     * Chart then goes through noNullStringAttr, as in selectOrgSourceList.
     */
    @PassToken
    @ApiOperation("查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrgChartList")
    public AjaxResult selectOrgChartList(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier) {
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartList = chartService.selectChartOrgList(chart);
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach(obj -> {
                    obj = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物图表失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物图表数据失败");
        }
    }


    @PassToken
    @ApiOperation("查询机构相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrganizationOrgList")
    public AjaxResult selectOrganizationOrgList(@RequestParam("sourceId") String sourceId,
                                                @RequestParam("identifier")String identifier) {
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物相关机构据失败", sourceId,identifier, e);
            return AjaxResult.error("查询人物机构相关机构数据失败");
        }
    }

    @PassToken
    @ApiOperation("获取机构分类首字母筛选信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name="advancedRetrievalParams", value = "高级检索", dataType = "String")
    )
    @PostMapping("/getInitialsInfo")
    public com.gardanex.common.core.domain.AjaxResult getInitialsInfo(String advancedRetrievalParams){
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());

            if (com.gardanex.common.utils.StringUtils.isNotBlank(advancedRetrievalParams)) {
                // Decoded a second time as UTF-8, as in selectOrgKnowledgeList, with the same
                // handling of '+', "%2B" and malformed escapes.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.org.getOldTableName());

                // Here the parsed conditions are merged into the defaults list, as in getList,
                // rather than kept apart as in selectOrgKnowledgeList.
                advancedRetrievalParamsList.addAll(tmp);
            }

            Query higherQuery = LuceneUtil2.createHigherQuery2(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //生成自定义的QueryScorer
            QueryScorer scorer = new QueryScorer(higherQuery);
            //生成文本高亮器
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            //设置高亮器
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置高亮最大字符长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // The grouping call takes only the searcher, the query and the field name, so no page,
            // row count or Sort is involved in this result.
            List<LuceneGroupCountDTO> nameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher,higherQuery,"chiOrganizationNameIndex");
            return AjaxResult.success(nameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("根据参数【advancedRetrievalParams：{}】获取机构分类首字母筛选信息失败",advancedRetrievalParams,e);
            return AjaxResult.error("获取机构分类首字母筛选信息失败");
        }
    }

    /**
     * Builds OrgImportantPersonal views of the organization's OrgPersonal rows. For each row with
     * a non-blank refSourceIdentifier, it issues one more query for all rows carrying that
     * identifier and a delFlag of "0", whatever their sourceId and identifier. With n such people
     * the request costs n + 1 service queries.
     */
    @PassToken
    @ApiOperation("查重要人物接口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectImportantPersonals")
    public AjaxResult selectImportantPersonals(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier")String identifier){
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setIdentifier(identifier);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonals = orgPersonalService.selectOrgPersonalList(orgPersonal);
            List<OrgImportantPersonal> orgImportantPersonals = new ArrayList<>();
            // A null or empty result from the first query skips the loop, and the response is a
            // success carrying an empty list.
            if (!CollectionUtils.isEmpty(orgPersonals)) {
                // forEach keeps the service's row order, so the views come back in the same order
                // as the OrgPersonal rows.
                orgPersonals.forEach(o -> {
                    OrgImportantPersonal orgImportantPersonal = new OrgImportantPersonal();
                    orgImportantPersonal.setSourceId(o.getSourceId());
                    orgImportantPersonal.setSourceType(o.getSourceType());
                    orgImportantPersonal.setIdentifier(o.getIdentifier());
                    orgImportantPersonal.setPersonalName(o.getPersonalName());
                    orgImportantPersonal.setPersonalDescription(o.getPersonalDescription());
                    orgImportantPersonal.setRefSourceIdentifier(o.getRefSourceIdentifier());
                    orgImportantPersonal.setRefSourceType(o.getRefSourceType());
                    orgImportantPersonal.setRefSourceName(o.getRefSourceName());
                    // Rows whose reference identifier is blank skip the extra query and leave
                    // orgNum and orgPersonalList unset on their view.
                    if (StringUtils.isNotBlank(o.getRefSourceIdentifier())) {
                        OrgPersonal orgPersonal1 = new OrgPersonal();
                        orgPersonal1.setRefSourceIdentifier(o.getRefSourceIdentifier());
                        orgPersonal1.setDelFlag("0");
                        List<OrgPersonal> orgPersonals1 = orgPersonalService.selectOrgPersonalList(orgPersonal1);
                        // orgNum is the size of the referenced list. For example, if reference R
                        // is found on three rows with delFlag "0", orgNum is 3 and orgPersonalList
                        // holds those three rows.
                        orgImportantPersonal.setOrgNum(orgPersonals1.size());
                        orgImportantPersonal.setOrgPersonalList(orgPersonals1);
                    }
                    orgImportantPersonals.add(orgImportantPersonal);
                });
            }
            return AjaxResult.success(orgImportantPersonals);
        }catch (Exception e){
            log.error("OrganizationApiController selectImportantPersonals error, param sourceId = {}, identifier = {}", sourceId, identifier, e);
            return AjaxResult.error("查重要人物接口失败");
        }
    }

    /**
     * Same query-by-example pattern as the other lookups, here for OrgAchievement rows of one
     * organization.
     */
    @PassToken
    @ApiOperation("查询机构重要成果")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectOrgAchievementList")
    public AjaxResult selectOrgAchievementList(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier){
        try {
            OrgAchievement orgAchievement = new OrgAchievement();
            orgAchievement.setSourceId(sourceId);
            orgAchievement.setIdentifier(identifier);
            orgAchievement.setDelFlag("0");
            List<OrgAchievement> orgAchievementList = orgAchievementService.selectOrgAchievementList(orgAchievement);
            return AjaxResult.success(orgAchievementList);
        }catch (Exception e){
            log.error("根据参数【 sourceId:{}、identifier:{}】查询机构重要成果失败",sourceId,identifier,e);
            return AjaxResult.error("查询机构重要成果失败");
        }
    }

    /**
     * Increments the stored click count of one organization by reading the record and writing back
     * its count plus one; for example, a stored clickNum of 41 becomes 42. If no record matches,
     * nothing is written and the call still reports success.
     */
    @PassToken
    @ApiOperation("机构浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier){
        try {
            OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
            if (temp != null) {
                // A fresh OrgTemp carrying only rid and the new clickNum is sent to updateOrgTemp
                // instead of the loaded record. The update is therefore keyed by rid, and no other
                // loaded values are passed back.
                OrgTemp update = new OrgTemp();
                update.setRid(temp.getRid());
                update.setClickNum(temp.getClickNum() + 1);
                orgTempService.updateOrgTemp(update);
            }
            return AjaxResult.success();
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】机构浏览量加1失败",sourceId,identifier,e);
            return AjaxResult.error("机构浏览量加1失败");
        }
    }

}
