/*
 * Serves person records to the front end over REST, with every endpoint under
 * /api3/knowledgeApi/personalApi marked @PassToken. The search endpoints start a list of
 * AdvancedRetrievalParams from the table-name parameters, add any user criteria and turn the list
 * into one Lucene Query. They run that query on a searcher borrowed from the shared
 * SearcherManager and release it in a finally block. The detail endpoints build example entities
 * from sourceId, identifier and delFlag "0" and pass them to the injected services. Several of
 * them work in two steps: first they read link rows, then they fetch the linked charts,
 * organizations, events or places through an identifierArray param. viewsPlusOne is the only
 * endpoint that writes: it updates the database row and then the Lucene document through the
 * shared IndexWriter.
 */
package com.gardanex.api.front3.knowledge.personal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.knowledge.personal.PersonalApiController;
import com.gardanex.api.front.knowledge.personal.dto.RelationTypeDTO;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.common.RequestDto;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventDes;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventDesService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventPlaceService;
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
import com.gardanex.knowledge.personal.domain.PersonalVariantName;
import com.gardanex.knowledge.personal.domain.PersonalWriting;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalSourceService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.personal.service.IPersonalVariantNameService;
import com.gardanex.knowledge.personal.service.IPersonalWritingService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识资源库-人物接口
 */
@Api(value = "知识资源库-人物接口管理", tags = {"知识资源库-人物接口管理"})
@RestController
@RequestMapping("/api3/knowledgeApi/personalApi")
public class PersonalApiController3 extends BaseApiController3 {
    // Used by the catch blocks to record the request parameters and the exception before an error
    // result is returned.
    private static final Logger log = LoggerFactory.getLogger(PersonalApiController.class);

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IPersonalVariantNameService iPersonalVariantNameService;

    @Autowired
    private IPersonalWritingService iPersonalWritingService;

    @Autowired
    private IPersonalKinshipService personalKinshipService;

    @Autowired
    private IPersonalNonKinshipService personalNonKinshipService;

    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    @Autowired
    private IPersonalSourceService personalSourceService;

    // Shared across all requests. Each search calls maybeRefresh so recent index writes become
    // visible, then acquire. Every acquire must be matched by release in a finally block, or the
    // reader the searcher holds is never freed.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private IOrgPersonalService orgPersonalService;

    @Autowired
    private IEventPersonalService eventPersonalService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IChartPersonalService chartPersonalService;

    @Autowired
    private IEventDesService eventDesService;

    @Autowired
    private IEventPlaceService eventPlaceService;

    // Used only by viewsPlusOne, to rewrite the person's Lucene document after its click count
    // changes in the database.
    @Autowired
    private IndexWriter indexWriter;

    // Paged, highlighted search over the person index, with page defaulting to 1 and rows to 10.
    // If advancedRetrievalParams is given, it is URL-decoded as UTF-8 and parsed against the old
    // table name. It is also turned into highlight keywords for the new table name and appended to
    // the base conditions. Hits are scored with IdfSimilarity, sorted, highlighted and returned as
    // EasyUITableDataInfo. Any exception is logged and turned into an error result.
    @PassToken
    @ApiOperation("查询人物分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping("/list")
    public AjaxResult getPersonalList(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                      @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                                      String sort, String order, String advancedRetrievalParams) {
        try {
            // Stays empty when no advanced criteria are sent, so highlighting then gets no extra
            // field keywords.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            String tableName = LuceneTableNameEnum.personal.getNewTableName();
            // Base conditions built from the new table name. User criteria are appended to this
            // list and never replace it, so the query is never built from user criteria alone.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded and must be decoded before parsing, otherwise
                // percent-escaped characters would reach the parser.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Parsed with the old table name, while the highlight keywords on the next call
                // use the new one, so both names of the personal table are used in this block.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
                //组装高亮显示的字段的搜索数据
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
                advancedRetrievalParamsList.addAll(tmp);
            }
            Sort luceneSort;
            // A comma selects a multi-field sort. For example, sort "orderNum,personalName" gives
            // orderNum as LONG and personalName as STRING, both with reverse true, so both sort
            // descending. The order parameter is not read in this branch.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    // orderNum 按数值排序，其余字段按字符串排序
                    if ("orderNum".equals(sort.split(",")[i])) {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                // Lucene applies the fields in the order given, so the first field decides and
                // later fields only break ties.
                luceneSort = new Sort(sortFields);
            } else {
                // A single field, or none, goes to geneSortGt, which receives both sort and order.
                luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            }
            // Merges every collected condition into one Query. personalName is passed as the field
            // array here, where the other searches in this class pass an empty array.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"personalName"});
            // Picks up index changes, such as the click-count updates from viewsPlusOne, before a
            // searcher is acquired.
            searcherManager.maybeRefresh();
            // The acquired searcher is reference-counted. The nested finally below releases it on
            // both the success and the failure path.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Scoring for this search uses IdfSimilarity, set on the acquired searcher in place of
            // its current similarity.
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // The scorer is built from the same Query as the search, so only terms of this query
            // are marked in the returned text.
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in an orange font tag, and SimpleFragmenter cuts text into
            // fragments of about 30 characters.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Runs the query for the requested page and rows with the chosen sort, using the
            // highlighter and the field keywords gathered above.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            // Post-processes the page using the full condition list and the same searcher. The
            // five field names are passed as one string joined by ~~~.
            com.gardanex.api.utils.LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, "personalName~~~variantPersonalName~~~period~~~sourceName~~~biography", indexSearcher);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs after the return value has been built, so the searcher goes back to the
                // manager on every path out of the try.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【personalNameIndex：{}、period：{}page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询机构分页列表数据失败获取人物列表数据失败",
                    page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }

    // JSON-body variant of the list search. RequestDto supplies the parameter list, sort, order,
    // page and rows directly. There is no URL decoding, no IdfSimilarity and no comma-separated
    // sort parsing. Exceptions give an error result without a log entry.
    @PassToken
    @ApiOperation("查询人物分页列表信息1")
    @PostMapping("/list1")
    public AjaxResult getPersonalList1(@RequestBody RequestDto requestDto) {
        try {
            requestDto.getParamList();
            // Table-name params come first, and the body's parameter list is appended after them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            advancedRetrievalParamsList.addAll(requestDto.getParamList());
            // Sort and order go straight to geneSortGt. A comma in sort is not split here as it is
            // in getPersonalList.
            Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(requestDto.getSort(),requestDto.getOrder());
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter(
                    "<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Highlights through geneTableDataWithHighlight, which takes the field names as one
            // ~~~-joined string instead of the keyword list used by /list.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, requestDto.getPage(), requestDto.getRows(), luceneSort, LuceneTableNameEnum.personal.getNewTableName(), "personalName~~~variantPersonalName~~~period~~~sourceName~~~biography", highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }

    // Returns group counts of the personalNameIndex field for all persons matching the table-name
    // params plus the optional decoded advanced criteria. These counts feed the initial-letter
    // filter. Failures are logged and turned into an error result.
    @PassToken
    @ApiOperation("获取知识资源分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            // Without advanced criteria, the counts cover every document matched by the table-name
            // params alone.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Groups the hits of the query by personalNameIndex. No page or rows arguments are
            // passed, so the counts are not paged.
            List<LuceneGroupCountDTO> personalNameIndex = com.gardanex.api.utils.LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "personalNameIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取知识资源分类首字母筛选信息数据失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取知识资源分类首字母筛选信息数据失败");
        }
    }

    // Collects the distinct relation names of one person within one source. Kinship rows come
    // first, then non-kinship rows. Each row becomes a RelationTypeDTO whose id is the row's
    // identifier and whose name is its relation word.
    @PassToken
    @ApiOperation("查询人物关系种类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getRelationTypes(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            List<RelationTypeDTO> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setSourceId(sourceId);
            // Limits matches to rows whose delFlag is "0". The same filter is set on the example
            // entities throughout this class.
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            // size() is called directly on the result, so the service is expected to return a
            // list, empty when nothing matches.
            if (personalKinshipList.size() > 0) {
                for (PersonalKinship kinship : personalKinshipList) {
                    RelationTypeDTO relationTypeDTO = new RelationTypeDTO();
                    relationTypeDTO.setId(kinship.getIdentifier());
                    relationTypeDTO.setName(kinship.getKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship nonKinship : personalNonKinshipList) {
                    RelationTypeDTO relationTypeDTO = new RelationTypeDTO();
                    relationTypeDTO.setId(nonKinship.getIdentifier());
                    relationTypeDTO.setName(nonKinship.getNonKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // A TreeSet ordered by name keeps the first DTO seen for each name and drops later
            // ones, then the set is copied to an ArrayList in name order. Example: kinship names
            // father and son plus non-kinship names friend and father give father, friend, son.
            // The father entry's id comes from the kinship row. A null name makes the comparator
            // throw, which ends in the catch block.
            List<RelationTypeDTO> resList = relationTypeDTOList.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(RelationTypeDTO::getName))), ArrayList::new)
            );
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取人物列表数据失败", identifier, e);
            return AjaxResult.error("获取人物列表数据失败");
        }
    }

    // Returns the kinship rows for the source and person through a dedicated service query. There
    // is no try/catch, so exceptions propagate to the framework.
    @PassToken
    @ApiOperation("查询亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalKinship")
    public AjaxResult getPersonalKinship(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        List<PersonalKinship> personalKinshipList = personalKinshipService.
                selectPersonalKinshipListBySourceIdAndIdentifier(sourceId, identifier);
        return success(personalKinshipList);
    }

    // Returns the non-kinship rows for the source and person through a dedicated service query.
    // Exceptions propagate, as in getPersonalKinship.
    @PassToken
    @ApiOperation("查询非亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalNonKinship")
    public AjaxResult getPersonalNonKinship(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier){
        List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.
                selectPersonalNonKinshipListBySourceIdAndIdentifier(sourceId, identifier);
        return success(personalNonKinshipList);
    }

    // Loads one person record by source and identifier. When a record is found, noNullStringAttr
    // is applied to it before it is returned. When none is found, the result is a success carrying
    // null data.
    @PassToken
    @ApiOperation("查询人物详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalDetail")
    public AjaxResult getPersonalDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier){
        try {
            PersonalTemp personalTemp = personalTempService
                    .selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
            if(StringUtils.isNotNull(personalTemp)){
                StringUtils.noNullStringAttr(personalTemp);
            }
            return AjaxResult.success(personalTemp);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】,查询人物数详情据失败!", sourceId, identifier, e);
            return AjaxResult.error("查询人物数详情数据失败");
        }
    }

    // Variant names of one person in one source, limited to delFlag "0". An empty list is still
    // returned as a success.
    @PassToken
    @ApiOperation("查询人物详情异名集合")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalVariantNameList")
    public AjaxResult selectPersonalVariantNameList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            PersonalVariantName personalVariantName = new PersonalVariantName();
            personalVariantName.setSourceId(sourceId);
            personalVariantName.setIdentifier(identifier);
            personalVariantName.setDelFlag("0");
            List<PersonalVariantName> personalVariantNames = iPersonalVariantNameService.selectPersonalVariantNameList(personalVariantName);
            return AjaxResult.success(personalVariantNames);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】,查询人物详情异名集合失败!", sourceId, identifier, e);
            return AjaxResult.error("查询人物详情异名集合数据失败");
        }
    }

    // Writings of one person in one source, limited to delFlag "0". An empty list is still
    // returned as a success.
    @PassToken
    @ApiOperation("查询人物详情著述集合")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalWritingList")
    public AjaxResult selectPersonalWritingList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            PersonalWriting personalWriting = new PersonalWriting();
            personalWriting.setSourceId(sourceId);
            personalWriting.setIdentifier(identifier);
            personalWriting.setDelFlag("0");
            List<PersonalWriting> personalWritings = iPersonalWritingService.selectPersonalWritingList(personalWriting);
            return AjaxResult.success(personalWritings);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】,查询人物详情著述集合失败!", sourceId, identifier, e);
            return AjaxResult.error("查询人物详情著述集合数据失败");
        }
    }

    // Raises a person's click count by one in two places: the database row and the Lucene
    // document. When no record matches, nothing changes and a success is still returned. Example:
    // clickNum 7 becomes 8 in the database row and in the indexed document.
    @PassToken
    @ApiOperation("人物浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Uses the same source and identifier lookup as personalDetail.
            PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId,identifier);
            if(personalTemp != null){
                // A fresh object carrying only rid and the new count is sent to
                // updatePersonalTemp, instead of the full loaded record.
                PersonalTemp update = new PersonalTemp();
                update.setRid(personalTemp.getRid());
                update.setClickNum(personalTemp.getClickNum()+1);
                personalTempService.updatePersonalTemp(update);

                // The loaded record, with its count raised by the same one, is passed to
                // updateIndex. A later search, which calls maybeRefresh, then shows the same count
                // as the database.
                personalTemp.setClickNum(personalTemp.getClickNum()+1);
                // Runs after the database update. If indexing throws, the row already holds the
                // new count while the endpoint returns an error.
                com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.personal.getNewTableName(), personalTemp, indexWriter);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】,人物浏览量加1失败!", sourceId, identifier, e);
            return AjaxResult.error("人物浏览量加1失败");
        }
    }

    // Finds person index documents whose rid equals param exactly, using a single must/term
    // condition. It requests page 1 with 20 rows and the sort returned by geneSortGt(null, null).
    // Exceptions are declared, not caught.
    @PassToken
    @GetMapping("/testGet")
    public AjaxResult test(@RequestParam("param") String param) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
        advancedRetrievalParams.setRelation("must");
        advancedRetrievalParams.setKeyword(param);
        advancedRetrievalParams.setField("rid");
        advancedRetrievalParams.setMatch("term");
        advancedRetrievalParamsList.add(advancedRetrievalParams);
        Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(null,null);
        // Built by createHigherQueryByZr rather than getMoreConditionQuery, and without the
        // table-name params that the other searches prepend.
        Query higherQuery = LuceneUtil.createHigherQueryByZr(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableData(higherQuery, indexSearcher, 1, 20, luceneSort, LuceneTableNameEnum.personal.getNewTableName());
            return AjaxResult.success(easyUITableDataInfo);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    // Returns the employment rows for the source and person through a dedicated service query.
    // Exceptions propagate.
    @PassToken
    @ApiOperation("查询人物任职信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalEmployment")
    public AjaxResult getPersonalEmployment(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        List<PersonalEmployment> personalEmployments = personalEmploymentService.selectPersonalEmploymentListBySourceIdAndIdentifier(sourceId, identifier);
        return success(personalEmployments);
    }

    // Source records of one person in one source, limited to delFlag "0". Each row is passed
    // through noNullStringAttr before the list is returned.
    @PassToken
    @ApiOperation("查询人物出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalSourceList")
    public AjaxResult selectPersonalSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            PersonalSource personalSource = new PersonalSource();
            personalSource.setSourceId(sourceId);
            personalSource.setIdentifier(identifier);
            personalSource.setDelFlag("0");
            List<PersonalSource> personalSourceList = personalSourceService.selectPersonalSourceList(personalSource);
            // The loop is skipped when the service returns an empty list.
            if (StringUtils.isNotEmpty(personalSourceList)) {
                personalSourceList.forEach(obj -> {
                    PersonalSource personalSource1 = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(personalSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败",
                    sourceId, identifier, e);
            return AjaxResult.error("查询人物出处信息失败");
        }
    }

    // Same distinct relation-name list as getRelationTypes, but matched on identifier alone.
    // Relation rows from every source for that identifier are merged before duplicates are removed
    // by name.
    @PassToken
    @ApiOperation("查询该人物相关人物关系（包含亲属及非亲属）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalRelationType")
    public AjaxResult gePersonalRelationType(@RequestParam("identifier") String identifier) {
        try {
            List<RelationTypeDTO> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (personalKinshipList.size() > 0) {
                for (PersonalKinship kinship : personalKinshipList) {
                    RelationTypeDTO relationTypeDTO = new RelationTypeDTO();
                    relationTypeDTO.setId(kinship.getIdentifier());
                    relationTypeDTO.setName(kinship.getKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship nonKinship : personalNonKinshipList) {
                    RelationTypeDTO relationTypeDTO = new RelationTypeDTO();
                    relationTypeDTO.setId(nonKinship.getIdentifier());
                    relationTypeDTO.setName(nonKinship.getNonKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            //关系种类去重
            List<RelationTypeDTO> resList = relationTypeDTOList.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(RelationTypeDTO::getName))), ArrayList::new)
            );
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】查询人物关系可视化据失败", identifier, e);
            return AjaxResult.error("查询人物关系可视化数据失败");
        }
    }

    // Looks up charts linked to a person in two steps. First, ChartPersonal rows whose
    // refSourceIdentifier is the person's identifier give chart identifiers. Then those
    // identifiers are fetched as released, non-deleted ChartTemp rows. There is no try/catch here.
    @PassToken
    @ApiOperation("查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalChartList")
    public AjaxResult selectPersonalChartList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        ChartPersonal chartPersonal = new ChartPersonal();
        chartPersonal.setSourceId(sourceId);
        chartPersonal.setRefSourceIdentifier(identifier);
        chartPersonal.setDelFlag("0");
        List<ChartPersonal> chartPersonals = chartPersonalService.selectChartPersonalList(chartPersonal);
        // Starts empty, so a person with no link rows gets an empty list and no second query is
        // run.
        List<ChartTemp> chartTemps = new ArrayList<>();
        if (!CollectionUtils.isEmpty(chartPersonals)) {
            // Example: link rows with identifiers c1 and c2 produce identifierArray [c1, c2],
            // which are matched in one ChartTemp query.
            List<String> identifiers = chartPersonals.stream().map(ChartPersonal::getIdentifier).collect(Collectors.toList());
            ChartTemp chartTemp = new ChartTemp();
            Map<String, Object> params = new HashMap<>();
            params.put("identifierArray", identifiers);
            chartTemp.setParams(params);
            // The sourceId for the chart query is taken from the first link row, not from the
            // request parameter.
            chartTemp.setSourceId(chartPersonals.get(0).getSourceId());
            chartTemp.setDelFlag("0");
            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            chartTemps = chartTempService.selectChartTempList(chartTemp);
        }
        return AjaxResult.success(chartTemps);
    }

    // Merges kinship and non-kinship rows into one JSON array of objects with the same four keys.
    // Non-kinship relation words and persons are placed under the kinship and kinshipPerson keys.
    // Kinship entries come first, each group in the order the service returns it.
    @PassToken
    @ApiOperation("查询相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalList")
    public AjaxResult selectPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            JSONArray jsonArray = new JSONArray();
            // The null-or-empty check and the size test both guard the loop, so an empty result
            // adds nothing to the array.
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

    // Looks up organizations linked to a person. OrgPersonal rows whose refSourceIdentifier is the
    // person's identifier provide organization identifiers. Released, non-deleted Org rows are
    // then fetched with those identifiers in identifierArray. Failures are logged and turned into
    // an error result.
    @PassToken
    @ApiOperation("查询人物机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalOrganizationList")
    public AjaxResult selectPersonalOrganizationList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setRefSourceIdentifier(identifier);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            List<String> identifiers = new ArrayList<>();
            // Stays empty when there are no link rows, and the Org query is skipped.
            List<Org> orgList = new ArrayList<>();
            if (StringUtils.isNotEmpty(orgPersonalList)) {
                orgPersonalList.forEach(obj -> {
                    identifiers.add(obj.getIdentifier());
                });
                Org org = new Org();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierArray", identifiers);
                org.setParams(mapParams);
                // As in the chart lookup, the sourceId for the second query comes from the first
                // link row.
                org.setSourceId(orgPersonalList.get(0).getSourceId());
                org.setIsRelease(ApiConstants.ISRELEASE_YES);
                org.setDelFlag("0");
                orgList = orgService.selectOrgList(org);
            }
            return AjaxResult.success(orgList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物机构据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物机构数据失败");
        }
    }

    // Returns a set of place names for a person. It joins the places of events linked to the
    // person with the non-blank organization addresses from the person's employment rows. Matching
    // uses the identifier only, and sourceId appears only in the log message. Example: event
    // places A and B plus employment addresses B and C give {A, B, C}, in no fixed order.
    @PassToken
    @ApiOperation("查询人物地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalGeographicalList")
    public AjaxResult selectPersonalGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            /*人物关联事件的地点，按地名去重*/
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setRefSourceIdentifier(identifier);
            eventPersonal.setDelFlag("0");
            List<EventPersonal> eventPersonals = eventPersonalService.selectEventPersonalList(eventPersonal);
            // Collected as a set, so an event linked more than once contributes one identifier to
            // the place query.
            Set<String> eventIdentifiers = eventPersonals.stream().map(EventPersonal::getIdentifier).collect(Collectors.toSet());
            Set<String> placeSet = new HashSet<>();
            // Without linked events, the place query is skipped and placeSet stays an empty
            // HashSet, ready to receive addresses.
            if (!CollectionUtils.isEmpty(eventIdentifiers)) {
                EventPlace eventPlace = new EventPlace();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierArray", eventIdentifiers);
                eventPlace.setParams(mapParams);
                eventPlace.setDelFlag("0");
                List<EventPlace> eventPlaces = eventPlaceService.selectEventPlaceList(eventPlace);
                // Duplicate place names from different events collapse into one entry.
                placeSet = eventPlaces.stream().map(EventPlace::getPlace).collect(Collectors.toSet());
            }

            /*任职信息中所属机构地址*/
            PersonalEmployment personalEmployment = new PersonalEmployment();
            personalEmployment.setIdentifier(identifier);
            personalEmployment.setDelFlag("0");
            List<PersonalEmployment> personalEmploymentList = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
            // Blank addresses are filtered out before the union. Event places are not filtered
            // this way.
            Set<String> orgAddress = personalEmploymentList.stream().map(PersonalEmployment::getOrganizationAddress)
                    .filter(org.apache.commons.lang3.StringUtils::isNotBlank)
                    .collect(Collectors.toSet());
            if (!CollectionUtils.isEmpty(orgAddress)) {
                placeSet.addAll(orgAddress);
            }
            return AjaxResult.success(placeSet);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物地名据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物地名数据失败");
        }
    }

    // Returns the events linked to a person in one source, each with a description. EventPersonal
    // link rows are matched by sourceId and refSourceIdentifier. Their identifiers then select
    // released, non-deleted Event rows. Each event gets a separate EventDes query, and the first
    // row's description is copied onto the event. There is no try/catch here.
    @PassToken
    @ApiOperation("查询人物事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalEventList")
    public AjaxResult selectPersonalEventList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        EventPersonal eventPersonal = new EventPersonal();
        eventPersonal.setSourceId(sourceId);
        eventPersonal.setRefSourceIdentifier(identifier);
        eventPersonal.setDelFlag("0");
        List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
        if (StringUtils.isNotEmpty(eventPersonalList)) {
            // noNullStringAttr is applied to each link row before their identifiers are read
            // below.
            eventPersonalList.forEach(obj -> {
                EventPersonal personal = StringUtils.noNullStringAttr(obj);
            });
        }
        List<String> identifiers = new ArrayList<>();
        List<Event> eventList = new ArrayList<>();
        // An empty link list leaves eventList empty and skips both the event query and the
        // description queries.
        if (StringUtils.isNotEmpty(eventPersonalList)) {
            eventPersonalList.forEach(obj -> {
                identifiers.add(obj.getIdentifier());
            });
            Event event = new Event();
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("identifierArray", identifiers);
            event.setParams(mapParams);
            // Uses the request sourceId, unlike the chart and organization lookups, which take it
            // from the first link row.
            event.setSourceId(sourceId);
            event.setIsRelease(ApiConstants.ISRELEASE_YES);
            event.setDelFlag("0");
            eventList = eventService.selectEventList(event);
            if (!CollectionUtils.isEmpty(eventList)) {
                // Runs one EventDes query per event, matched by that event's identifier and
                // sourceId. An event with no description row keeps the description it was loaded
                // with.
                eventList.forEach(e -> {
                    EventDes eventDes = new EventDes();
                    eventDes.setIdentifier(e.getIdentifier());
                    eventDes.setSourceId(e.getSourceId());
                    eventDes.setDelFlag("0");
                    List<EventDes> eventDesList = eventDesService.selectEventDesList(eventDes);
                    if (!CollectionUtils.isEmpty(eventDesList)) {
                        // When several description rows match, only the first one's description is
                        // used.
                        e.setDescription(eventDesList.get(0).getDescription());
                    }
                });
            }
        }
        return AjaxResult.success(eventList);
    }

}
