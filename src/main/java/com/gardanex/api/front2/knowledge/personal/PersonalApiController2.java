/*
 * Serves the public person pages of the knowledge base over HTTP POST, with two sources of data.
 * The list endpoints search a shared Lucene index through the injected SearcherManager. The detail
 * endpoints read one person's records, relations, employment, sources, charts, organisations and
 * events through service interfaces keyed by sourceId and identifier. Each search builds a
 * condition list from the personal table name plus the caller's conditions, turns it into a Query,
 * acquires a searcher, runs the query and releases the searcher in a finally block. Each handler
 * catches any Exception, logs it with its inputs and returns an AjaxResult error instead of
 * throwing.
 */
package com.gardanex.api.front2.knowledge.personal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.personal.dto.RelationTypeDTO2;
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
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgPersonal;
import com.gardanex.knowledge.organization.service.IOrgPersonalService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalSource;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalSourceService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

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
import java.util.TreeSet;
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
 * <p>
 * 知识资源库-人物 前端控制器
 * </p>
 */
@Api(value = "知识资源库-人物接口管理", tags = {"知识资源库-人物接口管理"})
@RestController
@RequestMapping("/api2/knowledgeApi/personalApi")
public class PersonalApiController2 extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(PersonalApiController2.class);

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IPersonalKinshipService personalKinshipService;

    @Autowired
    private IPersonalNonKinshipService personalNonKinshipService;

    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    @Autowired
    private IPersonalSourceService personalSourceService;

    // Shared with other components. Each search here calls maybeRefresh, then acquire, and must
    // return that same searcher through release in a finally block. An acquired searcher holds a
    // reference on its index reader until it is released, so a missing release keeps old readers
    // open.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartService chartService;

    @Autowired
    private IOrgPersonalService orgPersonalService;

    @Autowired
    private IEventPersonalService eventPersonalService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IEventService eventService;

    // Used only by getPersonalList, to publish a SearchHistoryEvent for each search request it
    // handles.
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IndexWriter indexWriter;


    /**
     * 查询人物分页列表
     */
    @PassToken
    @ApiOperation(value = "查询人物分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping(value = "/list")
    public AjaxResult getPersonalList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Reads paging, sort and advanced conditions from the JSON body, searches the index for
        // personal records, publishes a search-history event and returns one highlighted EasyUI
        // page. Unlike selectPersonalKnowledgeList, the conditions arrive already parsed as
        // objects, so no URL decoding is done here. Any failure, from parsing the conditions to
        // highlighting, ends in the catch and returns an error result rather than a partial page.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The condition list starts from the table-name conditions for the new personal table
            // name, and the caller's conditions are appended after them. The query built below
            // therefore always includes the table-name conditions, even when the caller sends
            // none.
            String tableName = LuceneTableNameEnum.personal.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            String higherFieldStr = "";
            // A null or empty condition list skips this block. fieldKeywordDTO2s then stays empty,
            // so sorting and highlighting get no field keywords, and only the table-name
            // conditions reach the query.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                // The field keywords are derived from the caller's conditions alone, before they
                // are merged into the full list. The table-name conditions therefore never feed
                // sorting or highlighting.
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // The Sort is built from the requested sort field and order together with the field
            // keywords. It is only passed to the paging call further down; nothing is sorted at
            // this point.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // maybeRefresh lets the searcher pick up index changes made since the last refresh. If
            // another thread is already refreshing, it returns without waiting, and this search
            // may run against the previous view of the index.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The try opens right after acquire, so every way out of the search releases the
            // searcher, including exceptions thrown by history publishing or highlighting. The
            // similarity set just below is applied to the acquired searcher before any query runs
            // on it.
            try {
            // 定义相似度算法
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // 设置查询所用的算法
            indexSearcher.setSimilarity(idfSimilarity);
            // 记录搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(),
                    NavigationEnum.knowledge, LuceneTableNameEnum.personal.getNewTableName(), advancedRetrievalParamsList);
            // The history event is published before the search runs, so a search that fails
            // afterwards is still recorded. With Spring's default synchronous event multicaster,
            // listeners run on this request thread before the search starts, and an exception from
            // a listener also ends in the catch.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // The scorer is built from the same query that drives the search, so the highlighted
            // terms are the terms the query matched.
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in a red font tag. The returned field values therefore
            // contain HTML markup rather than plain text.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // SimpleFragmenter splits text into fragments of about this many characters. 8000
            // keeps most field values in one piece; the other two searches use 30, which gives
            // short snippets.
            highlighter.setTextFragmenter(new SimpleFragmenter(8000));    //最大匹配的字符串长度
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page,
                    rows,  luceneSort, LuceneTableNameEnum.personal.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Releasing in finally returns the searcher even when the search throws. The
                // searcher must not be used after this release.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】查询机构分页列表数据失败获取人物列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }

    /**
     * 查询人物分页列表
     */
    @PassToken
    @ApiOperation(value = "查询人物分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    })
    @PostMapping(value = "/homeList")
    public AjaxResult getPersonalHomeList(Integer page, Integer rows) {
        // Lists personal records for the home page from the database, not from the index, using an
        // empty PersonalTemp as the probe. The page and rows arguments are not passed on; they
        // appear only in the error log. easyUIStartPage, from BaseApiController, runs just before
        // the only select, and getEasyUIDataTable wraps the list that select returns.
        try {
            easyUIStartPage();
            List<PersonalTemp> list = personalTempService.selectPersonalTempListHome(new PersonalTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询人物列表数据失败", page, rows, e);
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }

    /**
     * 查询人物分页列表信息
     */
    @PassToken
    @ApiOperation(value = "查询人物分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件", dataType = "String"),
            @ApiImplicitParam(name = "normsRetrievalParams", value = "检索条件", paramType = "query", dataType = "String")
    })
    @PostMapping(value = "/selectPersonalKnowledgeList")
    public AjaxResult selectPersonalKnowledgeList(@RequestParam("page") Integer page,
                                                  @RequestParam("rows") Integer rows, @RequestParam("sort") String sort,
                                                  @RequestParam("order") String order, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams,
                                                  @RequestParam(value = "normsRetrievalParams", required = false) String normsRetrievalParams) {
        // Runs the same kind of index search as getPersonalList, but takes request parameters. Two
        // URL-encoded condition strings, one for advanced conditions and one for norms conditions,
        // are decoded and parsed separately, and only the norms conditions feed sorting and
        // highlighting. No search history is published and no custom similarity is set. page,
        // rows, sort and order are required parameters, so Spring rejects a request missing any of
        // them before this method runs, and that rejection does not reach this catch.
        try {
            // The table-name conditions stay in their own list and are passed to the query builder
            // separately, not merged with the caller's lists as in getPersonalList.
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // URLDecoder turns plus signs into spaces and throws IllegalArgumentException on a
                // broken percent escape, which the catch turns into an error result. A blank or
                // missing parameter skips decoding and leaves the advanced list empty.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Conditions are parsed against the old personal table name, while the sort and
                // the field keywords below use the new name.
                advancedRetrievalParamsList = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
            }
            String higherFieldStr = "";
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            List<AdvancedRetrievalParams> normsRetrievalParamsList = new ArrayList<>();
            if (StringUtils.isNotBlank(normsRetrievalParams)) {
                String normsRetrievalParamsStr = URLDecoder.decode(normsRetrievalParams, "utf-8");
                normsRetrievalParamsList = LuceneUtil2.geneAdvancedParams(normsRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
                // Field keywords come only from the norms conditions. When the norms string is
                // blank or parses to an empty list, fieldKeywordDTO2s stays empty and the advanced
                // conditions affect only which records match.
                if (normsRetrievalParamsList.size() > 0) {
                    List<String> higherField = normsRetrievalParamsList.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                    fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(normsRetrievalParamsList, LuceneTableNameEnum.personal.getNewTableName());
                }
            }
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, LuceneTableNameEnum.personal.getNewTableName());
            // The query combines the personalName field, the table-name conditions, the advanced
            // conditions and the norms conditions. The advanced and norms lists start as empty
            // ArrayLists, so when no conditions are given they are passed in empty rather than
            // null.
            Query higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"personalName"},
                    tableList, advancedRetrievalParamsList, normsRetrievalParamsList);
            // Refresh and acquire follow the same order as in getPersonalList, and the try opened
            // right after acquire guarantees the release.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // A 30-character fragment size yields short snippets suited to list rows, compared
            // with 8000 in getPersonalList.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.personal.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【personalNameIndex：{}、period：{}page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】" +
                    "查询机构分页列表数据失败获取人物列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }


    /**
     * 根据identifier获取人物关系种类信息
     *
     * @param sourceId   来源记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询人物关系种类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping(value = "/detail")
    public AjaxResult getRelationTypes(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Collects the relation names recorded for one person under one source, from both kinship
        // and non-kinship rows filtered by delFlag "0", and returns each distinct name once. Each
        // entry's id is the matched row's own identifier, not the related person's, and its name
        // is the relation label.
        try {
            List<RelationTypeDTO2> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setSourceId(sourceId);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (personalKinshipList.size() > 0) {
                for (PersonalKinship kinship : personalKinshipList) {
                    RelationTypeDTO2 relationTypeDTO = new RelationTypeDTO2();
                    relationTypeDTO.setId(kinship.getIdentifier());
                    relationTypeDTO.setName(kinship.getKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // The non-kinship probe uses the same identifier, sourceId and delFlag as the kinship
            // probe, and its rows are appended after the kinship rows. That order decides which
            // row survives de-duplication.
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship nonKinship : personalNonKinshipList) {
                    RelationTypeDTO2 relationTypeDTO = new RelationTypeDTO2();
                    relationTypeDTO.setId(nonKinship.getIdentifier());
                    relationTypeDTO.setName(nonKinship.getNonKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // 按关系名称去重
            List<RelationTypeDTO2> resList = relationTypeDTOList.stream().collect(
                    Collectors.collectingAndThen(Collectors.toCollection(
                            () -> new TreeSet<>(Comparator.comparing(RelationTypeDTO2::getName))), ArrayList::new));
            // resList comes from a TreeSet keyed on name. It keeps the first entry for each name,
            // with kinship rows ahead of non-kinship rows, and orders the result by natural String
            // order. For example, names son, father, son come back as father, son. A null name
            // makes the comparator throw a NullPointerException, which ends in the error result.
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取人物列表数据失败", identifier, e);
            return AjaxResult.error("获取人物列表数据失败");
        }
    }

    /**
     * 查询亲属关系人物
     *
     * @param sourceId   来源记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/personalKinship")
    public AjaxResult getPersonalKinship(@RequestParam("sourceId") String sourceId,
                                         @RequestParam("identifier") String identifier) {
        // Returns one person's kinship rows under one source, filtered by delFlag "0". Each row is
        // passed through StringUtils.noNullStringAttr before the list is serialised. The
        // isNotEmpty check skips that pass when nothing matched.
        try {
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (StringUtils.isNotEmpty(personalKinshipList)) {
                personalKinshipList.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            return AjaxResult.success(personalKinshipList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询亲属关系人物数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询亲属关系人物数据失败");
        }
    }

    /**
     * 查询非亲属关系人物
     *
     * @param sourceId   来源记录标识号
     * @param identifier 标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询非亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/personalNonKinship")
    public AjaxResult getPersonalNonKinship(@RequestParam(value = "sourceId") String sourceId, @RequestParam(value = "identifier") String identifier) {
        // Same shape as getPersonalKinship, for non-kinship rows. The probe sets sourceId,
        // identifier and delFlag "0", and each returned row goes through noNullStringAttr.
        try {
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (StringUtils.isNotEmpty(personalNonKinshipList)) {
                personalNonKinshipList.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            return AjaxResult.success(personalNonKinshipList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询非亲属关系人物数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询非亲属关系人物数据失败");
        }
    }

    /**
     * 查询人物详情数据
     *
     * @param sourceId   来源记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询人物详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/personalDetail")
    public AjaxResult getPersonalDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Looks up a single PersonalTemp by source and identifier. When none exists,
        // noNullStringAttr is skipped and the response is still a success with null data, so
        // callers must check the payload, not only the status.
        try {
            PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(personalTemp)) {
                StringUtils.noNullStringAttr(personalTemp);
            }
            return AjaxResult.success(personalTemp);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】,查询人物数详情据失败!", sourceId, identifier, e);
            return AjaxResult.error("查询人物数详情数据失败");
        }
    }

    /**
     * 根据identifier查询人物个体任职信息列表
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询人物任职信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/personalEmployment")
    public AjaxResult getPersonalEmployment(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("identifier") String identifier) {
        // Returns one person's employment rows under one source, filtered by delFlag "0". Each row
        // is passed through noNullStringAttr before the list is sorted.
        try {
            PersonalEmployment personalEmployment = new PersonalEmployment();
            personalEmployment.setSourceId(sourceId);
            personalEmployment.setIdentifier(identifier);
            personalEmployment.setDelFlag("0");
            List<PersonalEmployment> personalEmployments = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
            if (StringUtils.isNotEmpty(personalEmployments)) {
                personalEmployments.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            // Sorts by orderNum ascending, with a null orderNum last. Stream.sorted is stable for
            // ordered streams, so rows with equal orderNum keep the order the service returned.
            // For example, orderNums 3, null, 1 come back as 1, 3, null.
            personalEmployments = personalEmployments.stream()
                    .sorted(Comparator.comparing(PersonalEmployment::getOrderNum, Comparator.nullsLast(Comparator.naturalOrder())))
                    .collect(Collectors.toList());
            return AjaxResult.success(personalEmployments);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物任职信息数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询任职信息数据失败");
        }
    }

    /**
     * 根据identifier查询人物个体出处表信息列表
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询人物出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalSourceList")
    public AjaxResult selectPersonalSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Returns one person's source rows under one source, filtered by delFlag "0", with each
        // row passed through noNullStringAttr. No sorting is applied, so the service's order is
        // kept.
        try {
            PersonalSource personalSource = new PersonalSource();
            personalSource.setSourceId(sourceId);
            personalSource.setIdentifier(identifier);
            personalSource.setDelFlag("0");
            List<PersonalSource> personalSourceList = personalSourceService.selectPersonalSourceList(personalSource);
            if (StringUtils.isNotEmpty(personalSourceList)) {
                personalSourceList.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            return AjaxResult.success(personalSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物出处信息失败");
        }
    }

    /**
     * 查询该人物相关人物关系（包含亲属及非亲属）
     *
     * @param identifier 记录标识号
     * @return 查询结果
     */
    @PassToken
    @ApiOperation(value = "查询该人物相关人物关系（包含亲属及非亲属）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/personalRelationType")
    public AjaxResult gePersonalRelationType(@RequestParam("identifier") String identifier) {
        // Collects relation names and de-duplicates them as getRelationTypes does. Both probes
        // here set only identifier and delFlag and leave sourceId unset, unlike that method.
        try {
            List<RelationTypeDTO2> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (personalKinshipList.size() > 0) {
                for (PersonalKinship kinship : personalKinshipList) {
                    RelationTypeDTO2 relationTypeDTO = new RelationTypeDTO2();
                    relationTypeDTO.setId(kinship.getIdentifier());
                    relationTypeDTO.setName(kinship.getKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // Non-kinship rows are added after kinship rows, so for a name found in both, the
            // kinship entry is the one kept.
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship nonKinship : personalNonKinshipList) {
                    RelationTypeDTO2 relationTypeDTO = new RelationTypeDTO2();
                    relationTypeDTO.setId(nonKinship.getIdentifier());
                    relationTypeDTO.setName(nonKinship.getNonKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // 按关系名称去重
            List<RelationTypeDTO2> resList = relationTypeDTOList.stream().collect(
                    Collectors.collectingAndThen(Collectors.toCollection(
                            () -> new TreeSet<>(Comparator.comparing(RelationTypeDTO2::getName))), ArrayList::new));
            // Same TreeSet step as in getRelationTypes: the first entry per name is kept, the
            // output is ordered by name, and a null name leads to the error result.
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】查询人物关系可视化据失败", identifier, e);
            return AjaxResult.error("查询人物关系可视化数据失败");
        }
    }

    /**
     * 查询人物相关图表
     */
    @PassToken
    @ApiOperation(value = "查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalChartList")
    public AjaxResult selectPersonalChartList(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier) {
        // Returns the charts linked to one person. Unlike the relation lookups, this probe sets no
        // delFlag; only sourceId and identifier are set before selectChartPersonList, and each
        // chart is passed through noNullStringAttr.
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartPersonList = chartService.selectChartPersonList(chart);
            if (StringUtils.isNotEmpty(chartPersonList)) {
                chartPersonList.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            return AjaxResult.success(chartPersonList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物图表失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物图表数据失败");
        }
    }

    /**
     * 查询相关人物信息
     */
    @PassToken
    @ApiOperation(value = "查询相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalList")
    public AjaxResult selectPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Merges both kinds of relation into one JSON array, kinship rows first, then non-kinship
        // rows, with no de-duplication and no sorting. Only four fields of each row are copied.
        // When both queries return nothing, the success payload is an empty array.
        try {
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalKinshipList) && personalKinshipList.size() > 0) {
                for (PersonalKinship obj : personalKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("kinship", obj.getKinship());
                    jsonObject.put("kinshipPerson", obj.getKinshipPerson());
                    jsonArray.add(jsonObject);
                }
            }
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (StringUtils.isNotEmpty(personalNonKinshipList) && personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship obj : personalNonKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    // Non-kinship rows reuse the keys kinship and kinshipPerson, so the client
                    // reads one shape for both kinds. Nothing in an entry marks which kind of row
                    // it came from.
                    jsonObject.put("kinship", obj.getNonKinship());
                    jsonObject.put("kinshipPerson", obj.getNonKinshipPerson());
                    jsonArray.add(jsonObject);
                }
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询相关人物据失败", sourceId, identifier, e);
            return AjaxResult.error("查询相关人物数据失败");
        }
    }

    /**
     * 查询人物机构信息
     */
    @PassToken
    @ApiOperation(value = "查询人物机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalOrganizationList")
    public AjaxResult selectPersonalOrganizationList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Two-step lookup. Organisation–person link rows that point at this person give
        // organisation identifiers, and those identifiers are then fetched in one org query.
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setSourceId(sourceId);
            // The person's identifier goes into refSourceIdentifier. The identifier of each
            // matched link row is what gets collected below and sent to the org query.
            orgPersonal.setRefSourceIdentifier(identifier);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            List<String> identifiers = new ArrayList<>();
            List<Org> orgList = new ArrayList<>();
            // The org query runs only when links were found. Otherwise the empty orgList is
            // returned, and no query is sent with an empty identifierArray. Duplicate link
            // identifiers are passed on unchanged.
            if (StringUtils.isNotEmpty(orgPersonalList)) {
                orgPersonalList.forEach(obj -> {
                    identifiers.add(obj.getIdentifier());
                });
                Org org = new Org();
                Map<String, Object> mapParams = new HashMap<>();
                // The identifiers travel in params under the key identifierArray, and the same
                // sourceId is set on the org probe.
                mapParams.put("identifierArray", identifiers);
                org.setParams(mapParams);
                org.setSourceId(sourceId);
                orgList = orgService.selectOrgList(org);
            }
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物机构据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物机构数据失败");
        }
    }

    /**
     * 查询人物地名信息
     */
    @PassToken
    @ApiOperation(value = "查询人物地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalGeographicalList")
    public AjaxResult selectPersonalGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList<>());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物地名据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物地名数据失败");
        }
    }

    /**
     * 查询人物事件信息
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "查询人物事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectPersonalEventList")
    public AjaxResult selectPersonalEventList(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier) {
        // Two-step lookup like selectPersonalOrganizationList. Event–person link rows whose
        // refSourceIdentifier is the person's identifier give event identifiers, which are fetched
        // in one event query with the same sourceId.
        try {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setSourceId(sourceId);
            eventPersonal.setRefSourceIdentifier(identifier);
            eventPersonal.setDelFlag("0");
            List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
            if (StringUtils.isNotEmpty(eventPersonalList)) {
                // The link rows are normalised, but only their identifiers are used afterwards.
                // The Event records that are returned are not passed through noNullStringAttr.
                eventPersonalList.forEach(obj -> StringUtils.noNullStringAttr(obj));
            }
            List<String> identifiers = new ArrayList<>();
            List<Event> eventList = new ArrayList<>();
            // The event query runs only when links exist, so no query is sent with an empty
            // identifierArray. An empty eventList is returned otherwise.
            if (StringUtils.isNotEmpty(eventPersonalList)) {
                eventPersonalList.forEach(obj -> {
                    identifiers.add(obj.getIdentifier());
                });
                Event event = new Event();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierArray", identifiers);
                event.setParams(mapParams);
                event.setSourceId(sourceId);
                eventList = eventService.selectEventList(event);
            }
            return AjaxResult.success(eventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物事件据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物事件数据失败");
        }
    }

    /**
     * 获取知识资源分类首字母筛选信息
     *
     * @return 查询结果
     */
    @PassToken
    @ApiOperation(value = "获取知识资源分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        // Counts matching personal records per value of the personalNameIndex field, for the
        // initial-letter filter. The same table-name and advanced conditions as a search narrow
        // the counts. The parameter has no @RequestParam, so it is optional and bound by name.
        // When it is missing or blank, only the table-name conditions apply.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                    LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // Decoding follows the same rules as in selectPersonalKnowledgeList: a plus
                // becomes a space, and a bad percent escape throws into the catch.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr,
                        LuceneTableNameEnum.personal.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            String tableName = LuceneTableNameEnum.personal.getNewTableName();
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Hits are grouped on personalNameIndex and returned as LuceneGroupCountDTO entries,
            // not as records. The call must finish before the searcher is released in the finally
            // block.
            List<LuceneGroupCountDTO> personalNameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery, "personalNameIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取知识资源分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("查询人物事件数据失败");
        }
    }

    /**
     * 人物浏览量加1
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     * @return 执行结果
     */
    @PassToken
    @ApiOperation(value = "人物浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,
                                   @RequestParam("identifier") String identifier) {
        // Adds one to the stored click count of a single person. The read and the write are
        // separate service calls, and the value written is the loaded count plus one; for example,
        // a loaded count of 41 is written back as 42.
        try {
            PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
            // When no record matches the source and identifier, nothing is updated and the
            // response is still a success.
            if (personalTemp != null) {
                // A fresh PersonalTemp carrying only rid and the new count goes to the update,
                // instead of the loaded record, so the other loaded values are not sent back.
                PersonalTemp update = new PersonalTemp();
                update.setRid(personalTemp.getRid());
                update.setClickNum(personalTemp.getClickNum() + 1);
                personalTempService.updatePersonalTemp(update);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】人物浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("人物浏览量加1失败");
        }
    }
}
