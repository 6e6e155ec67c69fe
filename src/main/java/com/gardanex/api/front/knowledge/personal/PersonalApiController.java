/*
 * Exposes POST endpoints under /api/knowledgeApi/personalApi for a person knowledge base: a paged,
 * highlighted full-text search over a Lucene index, and lookups of one person's detail, kinship
 * and non-kinship relations, employment, sources, charts, organizations and events. Every endpoint
 * wraps its work in a try/catch that logs the request parameters and turns any Exception into an
 * AjaxResult error with a fixed message. The search endpoint shares one injected SearcherManager
 * across requests: it refreshes it, acquires a searcher and releases it in a finally block. It
 * also publishes a search history event through the ApplicationContext. The lookup endpoints build
 * example entities from sourceId and identifier, most of them with delFlag "0", and pass them to
 * the injected services as query filters. They return the resulting lists, sometimes reshaped into
 * DTOs or JSON, or used as a key list for a second query.
 */
package com.gardanex.api.front.knowledge.personal;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front.knowledge.personal.dto.RelationTypeDTO;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 人物Api
 */
@Api(value = "知识资源库-人物接口管理", tags = {"知识资源库-人物接口管理"})
@RestController
@RequestMapping("/api/knowledgeApi/personalApi")
public class PersonalApiController extends BaseApiController {

    // Each catch block passes the exception as the last argument after the placeholder values, so
    // SLF4J logs its stack trace and does not use it to fill a placeholder.
    private static final Logger log = LoggerFactory.getLogger(PersonalApiController.class);

    // Supplies the single detail record for the personalDetail endpoint, looked up by the pair of
    // sourceId and identifier.
    @Autowired
    private IPersonalTempService personalTempService;

    // Queried by example entity in three endpoints: getRelationTypes, getPersonalKinship and
    // selectPersonalList. gePersonalRelationType also queries it, but without a sourceId filter.
    @Autowired
    private IPersonalKinshipService personalKinshipService;

    // Mirrors the kinship service. Its rows are merged with kinship rows wherever both kinds of
    // relation are listed together.
    @Autowired
    private IPersonalNonKinshipService personalNonKinshipService;

    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    @Autowired
    private IPersonalSourceService personalSourceService;

    // One manager is shared by all concurrent requests. Each acquire must be matched by exactly
    // one release, or the searcher's reference count never drops and the old index readers it
    // holds stay open.
    @Autowired
    private  SearcherManager searcherManager;

    @Autowired
    private IChartService chartService;

    // Link rows between a person and organizations. They are matched by refSourceIdentifier, and
    // their identifier values become the key list for the organization query.
    @Autowired
    private IOrgPersonalService orgPersonalService;

    // Link rows between a person and events, used the same way as the organization links but
    // followed by a query to the event service.
    @Autowired
    private IEventPersonalService eventPersonalService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IEventService eventService;

    // Used only to publish the search history event from the list endpoint. Listeners registered
    // elsewhere in the Spring context receive it.
    @Autowired
    private  ApplicationContext applicationContext;

    /**
     * 查询人物分页列表信息
     */
    @PassToken
    @ApiOperation(value = "查询人物分页列表信息")
    @ApiImplicitParams({
            // page and rows are not marked required, so they may arrive as null. They are handed
            // unchanged to the table-data helper, which decides paging.
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping("/list")
    public AjaxResult getPersonalList(Integer page,
                                      Integer rows,
                                      String sort,
                                      String order,
                                      String advancedRetrievalParams) {
        // Any exception in this block, from URL decoding through index search, is caught below and
        // turned into a generic error result.
        try {
            // Starts the criteria list with conditions derived from the personal table's new table
            // name, so the query is always limited to that table's documents. When no advanced
            // parameters are given, this list alone makes up the query.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.
                    geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            //重点字段的高亮效果拼接字符串
            String higherFieldStr = "";
            // A blank advancedRetrievalParams skips this whole block. The search then matches
            // every document of the personal table, sorted by the sort and order parameters.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // 高级查询参数解码
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // 解析高级检索条件
                List<AdvancedRetrievalParams> tmp = LuceneUtil
                        .geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
                // Only the field names of the user's own criteria are highlighted, not the
                // table-name criteria added above.
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    // The field names are joined with "~~~" as the separator. For example, fields
                    // name and period give "name~~~period", which the table-data helper receives
                    // as higherFieldStr.
                    higherFieldStr = String.join("~~~", higherField);
                }
                // The criteria are rewritten in place before being appended, so the query and the
                // search history both see the rewritten form.
                for (AdvancedRetrievalParams advancedRetrievalParamsTmp : tmp) {
                    // A keyword prefixed with "not," marks a negated criterion. The prefix is
                    // removed and match becomes "multin". For example, "not,Zhang" becomes keyword
                    // "Zhang" with match "multin".
                    if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,")) {
                        // replaceAll removes every occurrence of "not,", not just the leading one.
                        // So "not,a,not,b" becomes "a,b".
                        advancedRetrievalParamsTmp.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,", ""));
                        advancedRetrievalParamsTmp.setMatch("multin");
                    }
                }
                // User criteria are appended after the table-name criteria, keeping the table
                // restriction first in the list.
                advancedRetrievalParamsList.addAll(tmp);
            }

            // 排序参数处理
            Sort luceneSort = LuceneUtil.geneSort(sort, order);
            // 创建高级检索query
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // 刷新索引库
            searcherManager.maybeRefresh();
            // 获取indexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            // This inner try exists only so the finally below releases the searcher, whether the
            // method returns normally or throws.
            try {
            // 搜索记录转换
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, LuceneTableNameEnum.personal.getNewTableName(), advancedRetrievalParamsList);
            // The event is published before the search runs, so a search is recorded even if the
            // search below then throws.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // 高亮设置
            QueryScorer scorer = new QueryScorer(higherQuery);
            // 高亮开始与结束标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            // Matched terms in the returned text are wrapped in the red font tags given to the
            // formatter just above.
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 匹配内容预览长度
            Fragmenter fragmenter = new SimpleFragmenter(30);
            // With a SimpleFragmenter of size 30, highlighted previews are cut into fragments of
            // about 30 characters.
            highlighter.setTextFragmenter(fragmenter);

            // 获取总记录数和数据
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.personal.getNewTableName(), higherFieldStr, highlighter);

            // Returning from inside the try still runs the finally, so the searcher is released
            // before the response leaves the method.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Logs the raw parameters and the exception, then returns a fixed message. The client
            // never receives the exception text.
            log.error("根据参数【personalNameIndex：{}、period：{}page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询机构分页列表数据失败获取人物列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询人物分页列表数据失败");
        }
    }

    /**
     * 查询人物关系种类信息
     */
    @PassToken
    @ApiOperation(value = "查询人物关系种类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getRelationTypes(@RequestParam(value = "sourceId") String sourceId,
                                       @RequestParam(value = "identifier") String identifier) {
        // Collects the distinct relation labels of one person within one source. Kinship and
        // non-kinship rows are turned into DTOs and merged into a single list.
        try {
            List<RelationTypeDTO> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setSourceId(sourceId);
            // Both relation queries filter on delFlag "0" as well as on sourceId and identifier,
            // through the example entity passed to the service.
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (personalKinshipList.size() > 0) {
                for (PersonalKinship kinship : personalKinshipList) {
                    RelationTypeDTO relationTypeDTO = new RelationTypeDTO();
                    // The id is the queried person's identifier, the same for every row. The name
                    // carries the relation label, which is what the deduplication below works on.
                    relationTypeDTO.setId(kinship.getIdentifier());
                    relationTypeDTO.setName(kinship.getKinship());
                    relationTypeDTOList.add(relationTypeDTO);
                }
            }
            // The non-kinship query uses the same three filters, and its labels are appended after
            // the kinship labels.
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
            // A TreeSet ordered by name keeps one DTO per name and sorts the names ascending, and
            // the result is then copied back into an ArrayList. For example, kinship labels father
            // and son plus non-kinship labels colleague and father give colleague, father, son. A
            // null name makes the comparator throw NullPointerException, which ends in the error
            // result.
            List<RelationTypeDTO> resList = relationTypeDTOList.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(RelationTypeDTO::getName))), ArrayList::new));
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】获取人物列表数据失败", identifier, e);
            return AjaxResult.error("获取人物列表数据失败");
        }
    }

    /**
     * 查询亲属关系人物
     */
    @PassToken
    @ApiOperation(value = "查询亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalKinship")
    public AjaxResult getPersonalKinship(@RequestParam(value = "sourceId") String sourceId,
                                         @RequestParam(value = "identifier") String identifier) {
        // Returns the kinship entities themselves for the sourceId and identifier pair, with
        // delFlag "0". An empty list is returned as a successful empty result.
        try {
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            // isNotEmpty guards against both a null list and an empty list before iterating.
            if (StringUtils.isNotEmpty(personalKinshipList)) {
                personalKinshipList.forEach(obj -> {
                    PersonalKinship kinship = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(personalKinshipList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询亲属关系人物数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询亲属关系人物数据失败");
        }
    }

    /**
     * 查询非亲属关系人物
     */
    @PassToken
    @ApiOperation(value = "查询非亲属关系人物")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalNonKinship")
    public AjaxResult getPersonalNonKinship(@RequestParam(value = "sourceId") String sourceId,
                                            @RequestParam(value = "identifier") String identifier) {
        // Same pattern as the kinship endpoint, applied to non-kinship rows with the same three
        // filters.
        try {
            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (StringUtils.isNotEmpty(personalNonKinshipList)) {
                personalNonKinshipList.forEach(obj -> {
                    PersonalNonKinship kinship = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(personalNonKinshipList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询非亲属关系人物数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询非亲属关系人物数据失败");
        }
    }

    /**
     * 查询人物详情
     */
    @PassToken
    @ApiOperation(value = "查询人物详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalDetail")
    public AjaxResult getPersonalDeail(@RequestParam(value = "sourceId") String sourceId,
                                       @RequestParam(value = "identifier") String identifier) {
        // Looks up a single record by sourceId and identifier. When no record is found, the
        // response is a success whose data is null, not an error.
        try {
            PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
            // The null check keeps noNullStringAttr from being handed a missing record.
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
     * 查询人物任职信息
     */
    @PassToken
    @ApiOperation(value = "查询人物任职信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalEmployment")
    public AjaxResult getPersonalEmployment(@RequestParam(value = "sourceId") String sourceId,
                                            @RequestParam(value = "identifier") String identifier) {
        // Queries employment rows for the pair with delFlag "0", then orders them by orderNum
        // before returning.
        try {
            PersonalEmployment personalEmployment = new PersonalEmployment();
            personalEmployment.setSourceId(sourceId);
            personalEmployment.setIdentifier(identifier);
            personalEmployment.setDelFlag("0");
            List<PersonalEmployment> personalEmployments = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
            if (StringUtils.isNotEmpty(personalEmployments)) {
                personalEmployments.forEach(obj -> {
                    PersonalEmployment employment = StringUtils.noNullStringAttr(obj);
                });
            }
            // Rows sort by orderNum in natural order, and rows with a null orderNum go last. For
            // example, orderNum values 3, null and 1 come out as 1, 3, null.
            personalEmployments.sort(Comparator.comparing(PersonalEmployment::getOrderNum, Comparator.nullsLast(Comparator.naturalOrder())));
            return AjaxResult.success(personalEmployments);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物任职信息数据失败", sourceId, identifier, e);
            return AjaxResult.error("查询任职信息数据失败");
        }
    }

    /**
     * 查询人物出处信息
     */
    @PassToken
    @ApiOperation(value = "查询人物出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalSourceList")
    public AjaxResult selectPersonalSourceList(@RequestParam(value = "sourceId") String sourceId,
                                               @RequestParam(value = "identifier") String identifier) {
        // Same filter pattern as the relation endpoints, returning the source rows for the
        // sourceId and identifier pair.
        try {
            PersonalSource personalSource = new PersonalSource();
            personalSource.setSourceId(sourceId);
            personalSource.setIdentifier(identifier);
            personalSource.setDelFlag("0");
            List<PersonalSource> personalSourceList = personalSourceService.selectPersonalSourceList(personalSource);
            if (StringUtils.isNotEmpty(personalSourceList)) {
                personalSourceList.forEach(obj -> {
                    PersonalSource source = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(personalSourceList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物出处信息失败");
        }
    }

    // Unlike getRelationTypes, this endpoint takes only identifier and sets no sourceId. Relation
    // labels are therefore gathered from every source for that identifier, then deduplicated and
    // sorted by name in the same way.
    @PassToken
    @ApiOperation(value = "查询该人物相关人物关系（包含亲属及非亲属）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/personalRelationType")
    public AjaxResult gePersonalRelationType(@RequestParam(value = "identifier") String identifier) {
        try {
            List<RelationTypeDTO> relationTypeDTOList = new ArrayList<>();
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            // Each kinship row becomes a DTO whose id is the person's identifier and whose name is
            // the kinship label.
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
            // The name-ordered TreeSet keeps the first DTO added for each label and sorts the
            // labels alphabetically. For example, kinship rows with the same label in two sources
            // collapse into one entry.
            List<RelationTypeDTO> resList = relationTypeDTOList.stream().collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(RelationTypeDTO::getName))), ArrayList::new));
            return AjaxResult.success(resList);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】查询人物关系可视化据失败", identifier, e);
            return AjaxResult.error("查询人物关系可视化数据失败");
        }
    }

    /**
     * 查询人物图表信息
     */
    @PassToken
    @ApiOperation(value = "查询人物图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalChartList")
    public AjaxResult selectPersonalChartList(@RequestParam(value = "sourceId") String sourceId,
                                              @RequestParam(value = "identifier") String identifier) {
        // Only sourceId and identifier are set on the example Chart. No delFlag filter is applied
        // here, unlike the relation queries.
        try {
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            // The person-specific chart query returns the chart rows for the pair, and they are
            // passed back unchanged as the success data.
            List<Chart> chartPersonList = chartService.selectChartPersonList(chart);
            if (StringUtils.isNotEmpty(chartPersonList)) {
                chartPersonList.forEach(obj -> {
                    Chart chart1 = StringUtils.noNullStringAttr(obj);
                });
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
    @PostMapping("/selectPersonalList")
    public AjaxResult selectPersonalList(@RequestParam(value = "sourceId") String sourceId,
                                         @RequestParam(value = "identifier") String identifier) {
        // Builds one JSON array that lists related persons from both relation kinds under a common
        // shape. Kinship rows come first, then non-kinship rows.
        try {
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            // fastjson JSONObject and JSONArray let the two row types be flattened into identical
            // key sets without a shared DTO class.
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalKinshipList) && personalKinshipList.size() > 0) {
                for (PersonalKinship obj : personalKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    // Each element carries four keys: sourceId, identifier, kinship and
                    // kinshipPerson.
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
                    // Non-kinship labels and persons are written under the same kinship and
                    // kinshipPerson keys, so a client reads both kinds of relation the same way.
                    jsonObject.put("kinship", obj.getNonKinship());
                    jsonObject.put("kinshipPerson", obj.getNonKinshipPerson());
                    jsonArray.add(jsonObject);
                }
            }
            // With no rows of either kind, the response is a success holding an empty array.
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
    @PostMapping("/selectPersonalOrganizationList")
    public AjaxResult selectPersonalOrganizationList(@RequestParam(value = "sourceId") String sourceId,
                                                     @RequestParam(value = "identifier") String identifier) {
        // Two-step lookup: first find link rows whose refSourceIdentifier is the requested person,
        // then fetch the organizations those links point to.
        try {
            OrgPersonal orgPersonal = new OrgPersonal();
            orgPersonal.setSourceId(sourceId);
            orgPersonal.setRefSourceIdentifier(identifier);
            orgPersonal.setDelFlag("0");
            List<OrgPersonal> orgPersonalList = orgPersonalService.selectOrgPersonalList(orgPersonal);
            // Starts as an empty list, so an empty link result returns an empty success without
            // running the organization query.
            List<String> identifiers = new ArrayList<>();
            List<Org> orgList = new ArrayList<>();
            if (StringUtils.isNotEmpty(orgPersonalList)) {
                // The identifier of each link row is collected in list order. Duplicates are kept
                // as they are.
                orgPersonalList.forEach(obj -> {
                    identifiers.add(obj.getIdentifier());
                });
                Org org = new Org();
                Map<String, Object> mapParams = new HashMap<>();
                // The collected identifiers travel to the organization query inside params under
                // the key identifierArray, together with sourceId as a separate filter.
                mapParams.put("identifierArray", identifiers);
                org.setParams(mapParams);
                org.setSourceId(sourceId);
                // Replaces the empty placeholder list with the organization query result. No
                // delFlag filter is set on this second query.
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
    @PostMapping("/selectPersonalGeographicalList")
    public AjaxResult selectPersonalGeographicalList(@RequestParam(value = "sourceId") String sourceId,
                                                     @RequestParam(value = "identifier") String identifier) {
        try {
            List<Object> geographicalList = new ArrayList<>();

            return AjaxResult.success(geographicalList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物地名据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物地名数据失败");
        }
    }

    /**
     * 查询人物事件信息
     */
    @PassToken
    @ApiOperation(value = "查询人物事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPersonalEventList")
    public AjaxResult selectPersonalEventList(@RequestParam(value = "sourceId") String sourceId,
                                              @RequestParam(value = "identifier") String identifier) {
        // Same two-step lookup as the organization endpoint, but for events, with extra filters on
        // the second query.
        try {
            EventPersonal eventPersonal = new EventPersonal();
            eventPersonal.setSourceId(sourceId);
            // The person's identifier is matched against the link rows' refSourceIdentifier, not
            // their identifier. The link rows' own identifiers are collected below.
            eventPersonal.setRefSourceIdentifier(identifier);
            eventPersonal.setDelFlag("0");
            List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
            if (StringUtils.isNotEmpty(eventPersonalList)) {
                eventPersonalList.forEach(obj -> {
                    EventPersonal personal = StringUtils.noNullStringAttr(obj);
                });
            }
            // The identifier list and the empty event list are created outside the guard, so an
            // empty link result returns an empty success.
            List<String> identifiers = new ArrayList<>();
            List<Event> eventList = new ArrayList<>();
            if (StringUtils.isNotEmpty(eventPersonalList)) {
                // One identifier per link row, in list order, feeds the identifierArray parameter
                // of the event query.
                eventPersonalList.forEach(obj -> {
                    identifiers.add(obj.getIdentifier());
                });
                Event event = new Event();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierArray", identifiers);
                event.setParams(mapParams);
                event.setSourceId(sourceId);
                // Besides the identifier list and sourceId, the event query also requires delFlag
                // "0" and isRelease equal to ApiConstants.ISRELEASE_YES.
                event.setDelFlag("0");
                event.setIsRelease(ApiConstants.ISRELEASE_YES);
                eventList = eventService.selectEventList(event);
            }
            // The response carries the event rows, not the link rows queried first.
            return AjaxResult.success(eventList);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询人物事件据失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物事件数据失败");
        }
    }

}
