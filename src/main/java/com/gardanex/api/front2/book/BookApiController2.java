/*
 * Serves the book library's front-end endpoints: home counts, Lucene list searches with
 * highlighting, category trees with hit counts, reader pages and chapter text, in-book keyword
 * search, linked knowledge lists, volumes and a click counter. Most Lucene endpoints follow one
 * order: seed parameters from a table name, append the caller's conditions, build sort and query,
 * refresh and acquire a searcher from the shared SearcherManager, set IdfSimilarity, publish a
 * SearchHistoryEvent, page the hits through a highlighter, then release the searcher in a finally
 * block. Reader endpoints load a Book by sourceId and identifier and merge its BookContent rows by
 * type code with chart rows and part titles, ordered by page and order number.
 */
package com.gardanex.api.front2.book;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.domain.BookContent;
import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.domain.BookVolume;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.book.service.IBookClassificationService;
import com.gardanex.book.service.IBookContentService;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPartContentService;
import com.gardanex.book.service.IBookPartService;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.newspaper.service.INewspaperService;
import com.gardanex.system.service.ISysDictDataService;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 图书库-图书接口管理接口
 */
@Api(value = "图书库-图书接口管理", tags = "图书库-图书接口管理")
@RestController
@RequestMapping("/api2/bookApi")
public class BookApiController2 extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(BookApiController2.class);

    @Autowired
    private IBookService bookService;
    @Autowired
    private IBookChartService bookChartService;
    @Autowired
    private IBookContentService bookContentService;
    @Autowired
    private IBookEventService bookEventService;
    @Autowired
    private IBookGeographicalService bookGeographicalService;
    @Autowired
    private IBookOrgService bookOrgService;
    @Autowired
    private IBookTempService bookTempService;
    @Autowired
    private IBookCategoryService bookCategoryService;
    @Autowired
    private IBookPartService bookPartService;

    @Autowired
    private IBookClassificationService bookClassificationService;
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    @Autowired
    private ISysDictDataService dictDataService;

    /**
     * Used here only to read cached dictionary lists: the language and structure-type endpoints
     * check hasKey first and fall back to the dictionary service when the key is absent, and they
     * never write the fallback result back into the cache.
     */
    @Autowired
    private LettuceUtil redisUtil;

    @Autowired
    private IBookPersonalService bookPersonalService;

    @Autowired
    private IChartService chartService;
    @Autowired
    private IPersonalService personalService;
    @Autowired
    private IEventService eventService;
    @Autowired
    private IOrgService orgService;
    @Autowired
    private IGeographicalService geographicalService;
    /**
     * One SearcherManager is shared by every request. Each acquire in this class sits directly
     * before a try whose finally block releases the same searcher, so the reader it holds is
     * released even when searching or highlighting throws.
     */
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IProductService productService;
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Used only to publish SearchHistoryEvent instances. Recording history through the context
     * leaves the storage of that history to whatever listeners are registered, so the search
     * endpoints carry no history code of their own.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private INewspaperService newspaperService;

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @Autowired
    private IBookVolumeService bookVolumeService;

    @Autowired
    private IChartContentService chartContentService;
    /**
     * Loads the part titles that the two chapter-text endpoints merge into page content by page
     * number or file name.
     */
    @Autowired
    private IBookPartContentService bookPartContentService;
    /**
     * @desc 查询图书库首页数据统计
     */
    @PassToken
    @ApiOperation("查询图书库首页数据统计")
    @PostMapping("/selectBookHomeCountData")
    public AjaxResult selectNewspaperHomeCountData() {
        // The home statistics are three numbers built from eight count calls. Every knowledge and
        // chart count is filtered by the book source type, so records belonging to other resource
        // types are not included. Any failing call ends in the catch and a bare error response,
        // with no partial counts.
        try {
            //图书数量，目录数量，关联知识数量，以及基本信息
            int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
            // The book count is read separately from the properties count because the response
            // reports them under different keys: properties stand alone, while books are merged
            // with charts.
            int bookCount = bookService.selectBookNum();

            int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_BOOK);

            //关联知识数量（人物、机构、地理、事件、产物）
            int eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_BOOK);
            int geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_BOOK);
            int personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_BOOK);
            int orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_BOOK);
            int productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_BOOK);
            // Knowledge is reported as one total across five kinds. For example 10 events, 5
            // places, 20 people, 3 organisations and 2 products give 40.
            int knowledgeCount = eventCount + geographicalCount + personalCount + orgCount + productCount;

            JSONObject jsonObject = new JSONObject();
            // The response key "bookCount" carries books plus charts, not books alone: 120 books
            // and 30 charts are returned as 150.
            jsonObject.put("bookCount", bookCount + chartCount);
            jsonObject.put("bookPropertiesCount", bookPropertiesCount);
            jsonObject.put("knowledgeCount", knowledgeCount);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            // The log text names the newspaper home page although this endpoint counts book data;
            // the message only affects the log, not the response.
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 查询图书数据列表按种类
     */
    @PassToken
    @ApiOperation("查询图书数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query"),
    })
    @PostMapping("/selectBookPropertiesList")
    public AjaxResult selectBookPropertiesList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Lists book-level (properties) records from the Lucene index, page by page, with
        // highlighted fragments. The request body carries page, rows, sort, order and an optional
        // list of advanced conditions; the method never reads the database directly.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The index table name decides both which records the query is restricted to and which
            // field rules LuceneUtil2 applies when building sort and highlight fields.
            String tableName = LuceneTableNameEnum.bookProperties.getNewTableName();
            // The parameter list starts with whatever geneTableNameParams returns for the table,
            // and the caller's conditions are appended after it, so those leading entries are
            // present in every query this method builds, even with no caller conditions.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With no caller conditions the field-keyword list stays empty, so sorting and
            // highlighting receive an empty list and the query contains only the table entries.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                // The field-keyword pairs come only from the caller's conditions, not from the
                // seeded table entries, so highlighting targets only fields the user actually
                // searched.
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // Sort is built from the requested field and direction together with the searched
            // fields, and before the searcher is acquired, so an invalid sort request fails
            // without holding a searcher.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);     //排序
            // The combined list, table entries first, becomes one Lucene query that is used for
            // both matching and highlight scoring.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            // maybeRefresh runs before acquire so the searcher handed out can include index
            // changes committed since the last refresh; acquire then pins that searcher until the
            // release in the finally block.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // IdfSimilarity replaces the searcher's scoring model for this search, so relevance
            // order follows that class rather than Lucene's default similarity.
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);

            //搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.basic, LuceneTableNameEnum.bookProperties.getNewTableName(), advancedRetrievalParamsList);
            // The history event is published before the search runs, so a search that later fails
            // still produces a history event. It carries the full parameter list, including the
            // seeded table entries.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // The scorer is built from the same query that finds the hits, so the highlighter
            // marks the terms that actually matched.
            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            // Matched terms are wrapped in a red font tag; the client receives this HTML inside
            // the highlighted field values.
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging, sorting and highlighting all happen in geneTableDataWithHighlight; page and
            // rows are passed through unchanged, and the fragmenter above limits each highlighted
            // fragment to about 30 characters.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.bookProperties.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Releasing in finally returns the searcher even when building the table data
                // throws; the outer catch then turns the exception into an error response.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The whole request DTO is logged with the exception so the failing conditions can be
            // reproduced from the log.
            log.error("根据参数【searceListRequestDTO2：{}】查询图书数据列表按种类失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 查询图书数据列表按篇章
     */
    @PassToken
    @ApiOperation("查询图书数据列表按篇章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query"),
    })
    @PostMapping("/selectBookList")
    public AjaxResult selectBookList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same pipeline as the properties list, but against the book (chapter-level) index table,
        // so hits are individual chapters rather than whole books.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // Only the table name differs from the properties list; the sort, query, history and
            // highlighting steps are identical.
            String tableName = LuceneTableNameEnum.book.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // A null or empty condition list is treated the same way: only the table entries are
            // searched and nothing is highlighted.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // The sort is derived against the chapter table, so sort fields valid for properties
            // may resolve differently here.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);     //排序
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // The refresh and acquire follow the query build, so the searcher is held only for the
            // search itself.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Scoring for chapter hits also uses IdfSimilarity, keeping the relevance order
            // consistent with the properties list.
            indexSearcher.setSimilarity(idfSimilarity);

            //搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.basic, LuceneTableNameEnum.book.getNewTableName(), advancedRetrievalParamsList);
            // History for this list is recorded under the book table name with the basic
            // navigation type.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            // Same red-font highlighting as the properties list, with the same 30-character
            // fragment limit.
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // The returned table data holds the page of chapter hits together with their
            // highlighted fields.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.book.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // The searcher pinned by acquire above is released here in every case.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The DTO is logged in full, as in the properties list.
            log.error("根据参数【searceListRequestDTO2：{}】查询图书数据列表按篇章失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书有多少种分类方式
     */
    @PassToken
    @ApiOperation("获取图书有多少种分类方式")
    @RequestMapping("/selectBookCategoryTypes")
    public AjaxResult selectBookCategoryTypes() {
        // Lists the distinct category schemes known to the category service as value/label pairs
        // for a selector.
        try {
            // Each string in this list is a category type code; the response keeps the order the
            // service returns.
            List<String> list = bookCategoryService.selectBookCategoryTypes();
            JSONArray jsonArray = new JSONArray();
            list.forEach(item -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value", item);
                // Only type "0" receives a label ("中图分类"); every other type is returned with a
                // value and no label key, so the client must supply its own text for it.
                if (item.equals("0")) {
                    jsonObject.put("label", "中图分类");
                }
                // Every type is added, labelled or not, so the response has exactly one entry per
                // type returned by the service.
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            // The log text mentions the fine-grained classification list, but it is written by
            // this type-listing endpoint.
            log.error("获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取细颗粒度图书分类号列表
     */
    @PassToken
    @ApiOperation("获取细颗粒度图书分类号列表")
    @PostMapping("/selectBookCategoryList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "categoryType", value = "分类类型", dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookCategoryList(@RequestParam(value = "categoryType", required = false, defaultValue = "0") String categoryType) {
        // Builds a two-level classification tree for one category type (default "0"). Level 1 and
        // level 2 rows are loaded by two separate queries, and children are attached by matching
        // each level-2 parentRid to a level-1 rid. Each node carries a content count taken from
        // the classification service.
        try {
            JSONArray jsonArray = new JSONArray();
            BookCategory bookCategory = new BookCategory();
            bookCategory.setCategoryType(categoryType);
            // Level is a string filter; only "1" and "2" are loaded, so deeper levels never appear
            // in this tree.
            bookCategory.setClassificationLevel("1");
            List<BookCategory> bookCategoryList = bookCategoryService.selectBookCategoryList(bookCategory);

            BookCategory bookCategory2 = new BookCategory();
            bookCategory2.setCategoryType(categoryType);
            // Level-2 rows are loaded once and scanned for every level-1 node, so the work grows
            // with the product of the two list sizes.
            bookCategory2.setClassificationLevel("2");
            List<BookCategory> bookCategoryList2 = bookCategoryService.selectBookCategoryList(bookCategory2);


            // Counts are looked up first by classification code and then by the key "count" in the
            // inner map; the code does not compute counts itself.
            Map<String, HashMap<Map, String>> countMap = bookClassificationService.classificationCount();

            // Root order follows the level-1 query's order; orderNum is copied to the output for
            // the client but not used for sorting here.
            bookCategoryList.forEach(obj -> {

                // Null entries in the level-1 list are skipped entirely rather than producing an
                // empty node.
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());
                    jsonObj.put("entryId", obj.getClassificationCode());
                    // The display name joins code and name with a space, e.g. code "K" and name
                    // "History" give "K History".
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());

                    // Codes absent from the count map show 0. For example, a count entry for "K"
                    // holding 12 gives contentNum 12, while a code with no entry gives 0.
                    jsonObj.put("contentNum", countMap.containsKey(obj.getClassificationCode()) ? countMap.get(obj.getClassificationCode()).get("count") : 0);

                    jsonObj.put("orderNum", obj.getOrderNum());
                    // Every root gets a children array, empty when no level-2 row points at it.
                    JSONArray jsonArray2 = new JSONArray();
                    bookCategoryList2.forEach(obj2 -> {
                        // Level-2 rows with no parentRid are never attached, and rows whose
                        // parentRid matches no level-1 rid are dropped from the response.
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid())) {
                            // Matching is by the parent's rid, not its classification code, so two
                            // roots with the same code still keep separate children.
                            if (obj2.getParentRid().equals(obj.getRid())) {
                                JSONObject jsonObj2 = new JSONObject();
                                jsonObj2.put("categoryType", obj2.getCategoryType());
                                jsonObj2.put("entryId", obj2.getClassificationCode());
                                jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
                                jsonObj2.put("orderNum", obj2.getOrderNum());
                                // Children use the same count lookup as roots; a child's count is
                                // its own entry, not derived from its parent.
                                jsonObj2.put("contentNum", countMap.containsKey(obj2.getClassificationCode()) ? countMap.get(obj2.getClassificationCode()).get("count") : 0);
                                jsonArray2.add(jsonObj2);
                            }
                        }
                    });
                    // The children array is attached before the root is added, so each root is
                    // complete when it enters the result.
                    jsonObj.put("children", jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });
            // The response contains only the level-1 roots with their nested level-2 children.
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            // The message has a placeholder for sourceId, but only the exception is passed, so
            // nothing fills it.
            log.error("根据参数【sourceId：{}】，获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书目录列表
     */
    @PassToken
    @ApiOperation("获取图书目录列表")
    @PostMapping("/selectBookPartList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id", dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookPartList(@RequestParam("sourceId") String sourceId) {
        // Returns the table of contents for a book; the tree shape comes from
        // selectBookPartTreeList, and this method only sets the source id filter.
        try {
            BookPart bookPart = new BookPart();
            bookPart.setSourceId(sourceId);
            // Only sourceId is set on the filter, so parts of every volume of the book are
            // included.
            List<BookPart> bookPartList = bookPartService.selectBookPartTreeList(bookPart);
            return AjaxResult.success(bookPartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书页码列表
     */
    @PassToken
    @ApiOperation("获取图书页码列表")
    @PostMapping("/selectBookPageList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookPageList(@RequestParam("sourceId") String sourceId, @RequestParam("volume") String volume) {
        // Lists the chapters of one book volume with the page range each chapter covers, for page
        // navigation.
        try {
            Book book = new Book();
            book.setBookSourceId(sourceId);
            book.setVolume(volume);
            // Both sourceId and volume are required request parameters and both filter the chapter
            // query.
            List<Book> bookList = bookService.selectBookList(book);
            JSONArray jsonArray = new JSONArray();
            // A null or empty list yields an empty array rather than an error.
            if (StringUtils.isNotEmpty(bookList)) {
                for (int i = 0; i < bookList.size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", bookList.get(i).getIdentifier());

                    // Only the identifier and page range are exposed; other chapter fields are
                    // left out of this list.
                    jsonObj.put("startFileNum", bookList.get(i).getStartFileNum());
                    jsonObj.put("endFileNum", bookList.get(i).getEndFileNum());
                    jsonArray.add(jsonObj);
                }
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书页码列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书内容信息
     */
    @PassToken
    @ApiOperation("获取图书内容信息")
    @PostMapping("/selectBookContentInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query"),
    })
    public AjaxResult selectBookContentInfo(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier, @RequestParam(value = "pageNumber", required = false) Integer pageNumber) {
        // Returns a single page of a chapter for the image reader. Without pageNumber it shows the
        // chapter's first page through selectContentOneAllByPageNumper; with pageNumber it reads
        // that page through selectBookContentList. Content rows are handled by their type code:
        // "0" rows are text appended as paragraphs, and "1" rows hold a chart identifier that is
        // resolved through the chart temp table. The page list and total page number are added in
        // both cases.
        try {
            JSONObject jsonObj = new JSONObject();
            // A chapter that is not found leaves the response object empty, and the method still
            // returns success.
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(book)) {
                // noNullStringAttr runs on the book before any field is copied, so the response
                // takes the values it leaves.
                StringUtils.noNullStringAttr(book);
                // readModel "2" tags this payload for the client's image-with-text reading mode;
                // the text-only endpoint uses "7".
                jsonObj.put("readModel", "2");
                jsonObj.put("sourceId", book.getBookSourceId());
                jsonObj.put("identifier", book.getIdentifier());
                jsonObj.put("type", book.getType());
                jsonObj.put("title", book.getTitle());
                jsonObj.put("extent", book.getExtent());
                jsonObj.put("bookAbstract", book.getBookAbstract());
                jsonObj.put("tableNumber", book.getTableNumber());
                jsonObj.put("personalNumber", book.getPersonalNumber());
                jsonObj.put("orgNumber", book.getOrgNumber());
                jsonObj.put("eventNumber", book.getEventNumber());
                jsonObj.put("geographicalNumber", book.getGeographicalNumber());
                jsonObj.put("productNumber", book.getProductNumber());
                jsonObj.put("parentRid", book.getParentRid());
                jsonObj.put("orderNum", book.getOrderNum());
                jsonObj.put("startFileNum", book.getStartFileNum());
                jsonObj.put("endFileNum", book.getEndFileNum());

                // A separate filter holding only the source id, so the maximum page is taken over
                // the whole book, not only this chapter.
                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                // pageTotalNumber is the highest page of the book, which lets the client clamp
                // navigation across chapters.
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));

                // This array always ends up holding exactly one page object, whichever branch
                // runs.
                JSONArray filePathArray = new JSONArray();

                //这里只返回当前页码数据和之前的内容
                int startFileNum = book.getStartFileNum();

                // No page requested means the chapter's first page (startFileNum) is shown.
                if (StringUtils.isNull(pageNumber)) {
                    JSONObject obj = new JSONObject();
                    // Default image path from the chapter's start file; the rows below may
                    // overwrite it with a more specific file name.
                    obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());

                    // StringBuffer collects the page's HTML paragraphs; it stays empty when no
                    // rows are found.
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(startFileNum);
                    // The first-page branch uses a different service query than the explicit-page
                    // branch, both filtered by source, identifier and page.
                    List<BookContent> bookContentListBefore = bookContentService.selectContentOneAllByPageNumper(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        // The distinct type codes pick one of three paths: mixed types, text only
                        // ("0"), or chart only ("1"). For example rows with types "0","1","0" give
                        // the list ["0","1"] and take the mixed path.
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        // In the mixed path chart rows add no text; only "0" rows contribute
                        // paragraphs, while any row with a file name can set the image path.
                        if (typeList.size() > 1) {
                            List<BookContent> bookContentList = new ArrayList<>();
                            bookContentListBefore.forEach(one -> {
                                // Text rows are collected into a separate list so that they can be
                                // emitted in the order the query returned them.
                                if(one.getType().equals("0")){
                                    bookContentList.add(one);
                                }
                                // Each row with a non-blank file name overwrites the path, so the
                                // last such row in query order decides the image shown.
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath", book.getFilePath() + "/" + one.getFileName());
                                }
                            });

                            // Only the collected text rows become paragraphs; other types in the
                            // mixed path contribute nothing to the content.
                            for (int j = 0; j < bookContentList.size(); j++) {
                                BookContent contentObj = bookContentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        }else {
                            // Single text type: every row becomes a paragraph and the image path
                            // comes from the first row's file name.
                            if (typeList.get(0).equals("0")) {
                                for (int j = 0; j < bookContentListBefore.size(); j++) {
                                    BookContent contentObj = bookContentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                }
                                // Unlike the mixed path, this takes the first row's file name
                                // without a blank check.
                                obj.put("filePath", book.getFilePath() + "/" + bookContentListBefore.get(0).getFileName());
                            } else if (typeList.get(0).equals("1")) { //图表
                                //识别图表数据获取当前页码下有多个图表数据，需要循环
                                List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing(BookContent::getOrderNum)).collect(Collectors.toList());
                                // Chart rows are sorted by page and then orderNum so charts appear
                                // in reading order.
                                for (int j = 0; j < bookContentListOne.size(); j++) {
                                    BookContent contentObj = bookContentListOne.get(j);
                                    ChartTemp chartTemp = new ChartTemp();
                                    chartTemp.setSourceId(contentObj.getBookSourceId());
                                    // A "1" row stores the chart's identifier in its content
                                    // field; that value is the key for the chart lookup.
                                    chartTemp.setIdentifier(contentObj.getContent());
                                    chartTemp.setDelFlag("0");
                                    // Only charts that are not deleted and are released are shown.
                                    chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    // Several charts can exist for one identifier, so every match
                                    // is emitted.
                                    List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                    // An identifier with no released chart is skipped silently,
                                    // adding neither text nor image.
                                    if (chartList.size() > 0) {
                                        for (int m = 0; m < chartList.size(); m++) {
                                            // Blank chart text is skipped, but the chart's image
                                            // path is still taken.
                                            if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                                content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                            }
                                            // The path is overwritten for every chart, so the last
                                            // chart processed decides the image.
                                            obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The content becomes a plain string of paragraphs, empty when nothing
                    // matched.
                    obj.put("content", content.toString());
                    // The first-page branch reports startFileNum as the page, so the client knows
                    // which page it is on.
                    obj.put("pageNumber", startFileNum);
                    // The page number is repeated at the top level so the client need not open the
                    // page array.
                    jsonObj.put("pageNumber", startFileNum);
                    // Exactly one page object is added in this branch.
                    filePathArray.add(obj);
                } else {
                    // Explicit page branch: same three type paths, but there is no default image
                    // path and a page without rows gets an empty path.
                    JSONObject obj = new JSONObject();
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(pageNumber);
                    // The page number set above restricts this query to the requested page only.
                    List<BookContent> bookContentListBefore = bookContentService.selectBookContentList(bookContent);
                    // With no rows at all, the else branch below sets the path to an empty string.
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        // Distinct type codes choose the path exactly as in the first-page branch.
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());

                        // Mixed types: only "0" rows give text, and any row with a file name can
                        // set the image.
                        if (typeList.size() > 1) {
                            List<BookContent> bookContentList = new ArrayList<>();
                            List<String> filePathList = new ArrayList<>();
                            // Text rows are collected while the last row with a file name sets the
                            // image path.
                            bookContentListBefore.forEach(one -> {
                                if(one.getType().equals("0")){
                                    bookContentList.add(one);
                                }
                                // The last non-blank file name in query order wins the image path.
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath", book.getFilePath() + "/" + one.getFileName());
                                }
                            });

                            // The collected text rows become paragraphs in query order.
                            for (int j = 0; j < bookContentList.size(); j++) {
                                BookContent contentObj = bookContentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        }else {
                            // Text-only page: unlike the first-page branch, the path is set only
                            // from rows with a non-blank file name, so a page with no file names
                            // has no filePath key.
                            if (typeList.get(0).equals("0")) {
                                for (int j = 0; j < bookContentListBefore.size(); j++) {
                                    BookContent contentObj = bookContentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                    // Each row with a file name overwrites the path, so the last
                                    // one wins.
                                    if (StringUtils.isNotBlank(contentObj.getFileName())) {
                                        obj.put("filePath", book.getFilePath() + "/" + contentObj.getFileName());
                                    }
                                }
                            } else if (typeList.get(0).equals("1")) {//图表
                                //识别图表数据获取当前页码下有多个图表数据，需要循环
                                List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing(BookContent::getOrderNum)).collect(Collectors.toList());
                                // Charts are resolved in page and orderNum order, as in the
                                // first-page branch.
                                for (int j = 0; j < bookContentListOne.size(); j++) {
                                    BookContent contentObj = bookContentListOne.get(j);
                                    ChartTemp chartTemp = new ChartTemp();
                                    chartTemp.setSourceId(contentObj.getBookSourceId());
                                    chartTemp.setIdentifier(contentObj.getContent());
                                    chartTemp.setDelFlag("0");
                                    chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    // Only non-deleted, released charts are matched for the
                                    // identifier stored in the row.
                                    List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                    if (chartList.size() > 0) {
                                        for (int m = 0; m < chartList.size(); m++) {
                                            if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                                content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                            }
                                            // The last chart processed decides the image path.
                                            obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty path lets the client detect a page with no stored content.
                        obj.put("filePath", "");
                    }
                    // The content is an empty string when no text or chart text was found.
                    obj.put("content", content.toString());
                    obj.put("pageNumber", pageNumber);
                    // The requested page number is echoed back both in the page object and at the
                    // top level.
                    jsonObj.put("pageNumber", pageNumber);
                    filePathArray.add(obj);
                }

                // The array is attached after either branch, holding the single page object.
                jsonObj.put("filePathArray", filePathArray);

                //获取页面列表
                JSONArray pageNumberArray = new JSONArray();
                // The chapter's page numbers come back as strings from the content service and are
                // passed on unchanged.
                List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
                // Each page becomes its own object so the client can render a page selector.
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                // The page list is attached only when the chapter exists, like every other field.
                jsonObj.put("pageNumberArray", pageNumberArray);
            }
            // A missing chapter still returns success with an empty object, so callers must check
            // for fields.
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书文本内容信息
     */
    @PassToken
    @ApiOperation("获取图书文本内容信息")
    @PostMapping("/selectBookContentTextInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query"),
    })
    public AjaxResult selectBookContentTextInfo(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier, @RequestParam(value = "pageNumber", required = false) Integer pageNumber) {
        // Returns the whole chapter as one HTML string for text reading. Titles ("2"), text ("0"),
        // blank placeholders ("3") and charts ("1", expanded through ChartContent) are collected
        // with page and order numbers. Part titles for those pages are added, duplicates removed,
        // then entries are grouped by page, sorted by orderNum inside each page, and each page is
        // wrapped in a div named by its page number.
        try {
            JSONObject jsonObj = new JSONObject();
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(book)) {
                StringUtils.noNullStringAttr(book);
                // readModel "7" marks the text-only reading mode, as opposed to "2" for the image
                // reader.
                jsonObj.put("readModel", "7");
                jsonObj.put("sourceId", book.getBookSourceId());
                jsonObj.put("identifier", book.getIdentifier());
                jsonObj.put("type", book.getType());
                jsonObj.put("title", book.getTitle());
                jsonObj.put("extent", book.getExtent());
                jsonObj.put("bookAbstract", book.getBookAbstract());
                jsonObj.put("tableNumber", book.getTableNumber());
                jsonObj.put("personalNumber", book.getPersonalNumber());
                jsonObj.put("orgNumber", book.getOrgNumber());
                jsonObj.put("eventNumber", book.getEventNumber());
                jsonObj.put("geographicalNumber", book.getGeographicalNumber());
                jsonObj.put("productNumber", book.getProductNumber());
                jsonObj.put("parentRid", book.getParentRid());
                jsonObj.put("orderNum", book.getOrderNum());
                jsonObj.put("startFileNum", book.getStartFileNum());
                jsonObj.put("endFileNum", book.getEndFileNum());
                jsonObj.put("pageNumber", book.getPageNumber());
                jsonObj.put("volume", book.getVolume());

                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                // As in the page endpoint, the total is the highest page of the whole book.
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));

                // Collects the page of each emitted entry, with repeats; the distinct copy becomes
                // the response page list.
                List<Integer> pageNumberArray = new ArrayList<>();
                // Every fragment is stored as a JSON object holding content, orderNum and
                // pageNumber, so it can be grouped and sorted later.
                JSONArray contentAllArray = new JSONArray();
                BookContent bookContent = new BookContent();
                bookContent.setBookSourceId(sourceId);
                bookContent.setIdentifier(identifier);
                // All content rows of the chapter are loaded at once, across every page.
                List<BookContent> bookContents = bookContentService.selectBookContentList(bookContent);
                // With no content rows, the content and page list keys are never set, and the
                // response carries only the chapter metadata.
                if (bookContents != null && bookContents.size() > 0) {
                    // Chart rows ("1") are set aside so all their chart contents can be fetched
                    // with one query.
                    List<BookContent> chartTypeContentList = bookContents.stream().filter(obj -> obj.getType().equals("1")).collect(Collectors.toList());
                    // Title rows ("2") are handled separately so they are emitted before the other
                    // rows are walked.
                    List<BookContent> titleTypeContentList = bookContents.stream().filter(obj -> obj.getType().equals("2")).collect(Collectors.toList());
                    // Everything except titles, so types "0", "1" and "3" are handled in the loop
                    // below; any other code is walked but produces nothing.
                    List<BookContent> contentList = bookContents.stream().filter(obj -> !obj.getType().equals("2")).collect(Collectors.toList());
                    // Stays empty when the chapter has no chart rows, which makes every chart row
                    // below add nothing.
                    List<ChartContent> chartContentList = new ArrayList<>();
                    if (chartTypeContentList != null && chartTypeContentList.size() > 0) {
                        // A chart row's content is a chart identifier; distinct identifiers keep
                        // the IN-list small when several rows refer to one chart.
                        List<String> chartIdentifierList = chartTypeContentList.stream().map(BookContent::getContent).distinct().collect(Collectors.toList());
                        ChartContent chartContent = new ChartContent();
                        chartContent.setSourceId(sourceId);
                        Map<String, Object> mapParams = new HashMap<>();
                        mapParams.put("chartIdentifierList", chartIdentifierList);
                        chartContent.setParams(mapParams);
                        // One query returns the chart contents of every referenced chart, filtered
                        // by source as well.
                        chartContentList = chartContentService.selectChartContentList(chartContent);
                    }

                    //子标题处理
                    if (titleTypeContentList != null && titleTypeContentList.size() > 0) {
                        // Titles sort by orderNum; the final per-page sort reorders them again, so
                        // this order only affects ties.
                        titleTypeContentList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                        for (int i = 0; i < titleTypeContentList.size(); i++) {
                            String content = titleTypeContentList.get(i).getContent();
                            JSONObject jsonObject = new JSONObject();
                            // Titles get the same paragraph wrapping as text rows.
                            jsonObject.put("content", "<p>" + content + "</p>");
                            jsonObject.put("orderNum", titleTypeContentList.get(i).getOrderNum());
                            jsonObject.put("pageNumber", titleTypeContentList.get(i).getPageNumber());
                            contentAllArray.add(jsonObject);
                            // The title's page is recorded so part titles on that page are also
                            // fetched.
                            Integer pageNumberOne = titleTypeContentList.get(i).getPageNumber();
                            pageNumberArray.add(pageNumberOne);
                        }
                    }

                    //文本处理
                    if (contentList != null && contentList.size() > 0) {
                        // Rows sort by orderNum before emission, though the final grouping
                        // re-sorts within each page anyway.
                        contentList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                        for (int i = 0; i < contentList.size(); i++) {
                            String content = contentList.get(i).getContent();
                            // Text rows: blank text becomes an empty string, but the entry still
                            // exists to keep its page present.
                            if (contentList.get(i).getType().equals("0")) {
                                JSONObject jsonObject = new JSONObject();
                                // Non-blank text is wrapped in a paragraph; blank text stays an
                                // empty string.
                                if (StringUtils.isNotBlank(content)) {
                                    jsonObject.put("content", "<p>" + content + "</p>");
                                } else {
                                    jsonObject.put("content", "");
                                }
                                jsonObject.put("orderNum", contentList.get(i).getOrderNum());
                                jsonObject.put("pageNumber", contentList.get(i).getPageNumber());
                                contentAllArray.add(jsonObject);
                                Integer pageNumberOne = contentList.get(i).getPageNumber();
                                pageNumberArray.add(pageNumberOne);
                            } else if (contentList.get(i).getType().equals("1")) {
                                if (chartContentList.size() > 0) {
                                    // Matching is by identifier equal to the chart row's content
                                    // value.
                                    List<ChartContent> chartList = chartContentList.stream().filter(obj -> obj.getIdentifier().equals(content)).collect(Collectors.toList());
                                    // Chart pieces of one chart appear in their own orderNum
                                    // order.
                                    chartList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                                    for (int m = 0; m < chartList.size(); m++) {
                                        String contentOne = chartList.get(m).getContent();
                                        Integer pageNumberOne = chartList.get(m).getPageNumber();
                                        JSONObject jsonObject = new JSONObject();
                                        if (StringUtils.isNotBlank(contentOne)) {
                                            jsonObject.put("content", "<p>" + contentOne + "</p>");
                                        } else {
                                            jsonObject.put("content", "");
                                        }
                                        jsonObject.put("orderNum", chartList.get(m).getOrderNum());
                                        jsonObject.put("pageNumber", chartList.get(m).getPageNumber());
                                        contentAllArray.add(jsonObject);
                                        // The chart's page, not the book row's page, is recorded,
                                        // so a chart can add a page to the list.
                                        pageNumberArray.add(pageNumberOne);
                                    }
                                }

                            } else if (contentList.get(i).getType().equals("3")) {
                                JSONObject jsonObject = new JSONObject();
                                // The space keeps the paragraph from collapsing to nothing while
                                // still recording the page.
                                jsonObject.put("content", "<p> </p>");
                                jsonObject.put("orderNum", contentList.get(i).getOrderNum());
                                jsonObject.put("pageNumber", contentList.get(i).getPageNumber());
                                contentAllArray.add(jsonObject);
                                Integer pageNumberOne = contentList.get(i).getPageNumber();
                                pageNumberArray.add(pageNumberOne);
                            }
                        }
                    }


                    //分页
                    List<Integer> list = pageNumberArray.stream().distinct().collect(Collectors.toList());
                    //篇章内容
                    BookPartContent bookPartContent = new BookPartContent();
                    // Part titles are looked up by source, the chapter's volume and every page
                    // recorded so far; repeated page numbers are passed as they were collected.
                    bookPartContent.setSourceId(sourceId);
                    bookPartContent.setVolume(book.getVolume());
                    Map<String, Object> mapParams = new HashMap<>();
                    // The undeduplicated page list is sent as the IN-list; repeats do not change
                    // which rows match.
                    mapParams.put("pageNumberList", pageNumberArray);
                    bookPartContent.setParams(mapParams);
                    // Part titles are added as extra fragments with their own orderNum, so they
                    // interleave with text by order within a page.
                    List<BookPartContent> bookPartContentList = bookPartContentService.selectBookPartContentList(bookPartContent);
                    if (bookPartContentList != null && bookPartContentList.size() > 0) {
                        bookPartContentList.forEach(obj -> {
                            JSONObject jsonObject = new JSONObject();
                            // Part title text is wrapped in one paragraph like other fragments.
                            jsonObject.put("content", "<p>" + obj.getContent() + "</p>");
                            jsonObject.put("orderNum", obj.getOrderNum());
                            jsonObject.put("pageNumber", obj.getPageNumber());
                            contentAllArray.add(jsonObject);
                        });
                    }

                    // Distinct compares the JSON objects by content, so two fragments with
                    // identical text, orderNum and pageNumber collapse into one.
                    List<Object> contentAllArrayRes = contentAllArray.stream().distinct().collect(Collectors.toList());
                    JSONArray res = new JSONArray();
                    // Each fragment is re-parsed from its string form to read its page; distinct
                    // pages then sort ascending, e.g. pages 12, 10, 12 become 10, 12.
                    List<Integer> pageNumbers = contentAllArrayRes.stream().map(item -> JSON.parseObject(item.toString()).getInteger("pageNumber")).distinct().collect(Collectors.toList());
                    // The ascending page order decides the order of the page divs in the final
                    // HTML.
                    pageNumbers.sort((o1, o2) -> o1 - o2);
                    // Grouping uses the same Integer page key, so the sorted page numbers can look
                    // up their groups directly.
                    Map<Object, List<Object>> groupByPageNumber = contentAllArrayRes.stream().collect(Collectors.groupingBy(item -> JSON.parseObject(item.toString()).getInteger("pageNumber")));
                    for (int i = 0; i < pageNumbers.size(); i++) {
                        List<Object> objList = groupByPageNumber.get(pageNumbers.get(i));
                        // Inside a page, fragments sort by orderNum, which is where part titles
                        // interleave with text.
                        objList.sort((o1, o2) -> JSON.parseObject(o1.toString()).getInteger("orderNum") - JSON.parseObject(o2.toString()).getInteger("orderNum"));
                        for (int m = 0; m < objList.size(); m++) {
                            JSONObject jsonObject = JSONObject.parseObject(objList.get(m).toString());
                            // The first fragment of a page opens a div named after its page and
                            // wraps its content in another paragraph.
                            if (m == 0) {
                                String con = jsonObject.getString("content");
                                String conPageNumber = jsonObject.getString("pageNumber");
                                // Example: page 12 with fragments A then B gives "<div
                                // name='12'><p><p>A</p></p>" followed by "<p>B</p></div>"; a page
                                // with one fragment gets both the opening and the closing tag.
                                jsonObject.put("content", "<div name='" + conPageNumber + "'><p>" + con + "</p>");
                            }
                            // The last fragment closes the page div; this check is separate so a
                            // single fragment is both first and last.
                            if (m == objList.size() - 1) {
                                String con = jsonObject.getString("content");
                                // Only the closing tag is added; the content itself is left as
                                // built.
                                jsonObject.put("content", con + "</div>");
                            }
                            res.add(jsonObject);
                        }
                    }
                    // All fragments join in page order, then orderNum order, into one HTML string.
                    StringBuffer contentAll = new StringBuffer();
                    for (int i = 0; i < res.size(); i++) {
                        contentAll.append(((JSONObject) res.get(i)).getString("content"));
                    }
                    // The whole chapter is returned under content as one string.
                    jsonObj.put("content", contentAll);
                    // The page list is the distinct pages in the order they were first recorded
                    // (titles first, then text and charts), not sorted, and it leaves out pages
                    // that hold only part titles.
                    jsonObj.put("pageNumberArray", list);
                }
            }
            // A chapter that is not found returns success with an empty object.
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书篇章详情信息
     */
    @PassToken
    @ApiOperation("获取图书篇章详情信息")
    @PostMapping("/selectBookPartInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "rid", value = "唯一Id", required = true, dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookPartInfo(@RequestParam(value = "rid") String rid) {
        // Returns the image path and basic fields of one chapter looked up by its rid.
        try {
            // An unknown rid leaves the book null, the next line then throws, and the catch
            // returns an error response.
            Book obj = bookService.selectBookById(rid);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", obj.getIdentifier());
            // The image path is the chapter's folder joined with its start file name.
            jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
            jsonObject.put("extent", obj.getExtent());
            jsonObject.put("title", obj.getTitle());
            // noNullStringAttr is applied to the finished JSON object rather than to the book, so
            // it acts on the values already copied.
            StringUtils.noNullStringAttr(jsonObject);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，获取图书篇章详情信息信息失败！", rid, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书篇章详情信息
     */
    @PassToken
    @ApiOperation("获取图书细颗粒度篇章详情信息")
    @PostMapping("/selectBookPartContent")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "content表的identifier", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "fileName", value = "content表的file_name", required = true, dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookPartContent(@RequestParam(value = "identifier") String identifier, @RequestParam(value = "fileName") String fileName) {
        // Returns the text of one content row picked by identifier and file name, or an empty
        // string when none match.
        try {
            BookContent bookContent = new BookContent();
            bookContent.setIdentifier(identifier);
            bookContent.setFileName(fileName);
            List<BookContent> bookContents = bookContentService.selectBookContentList(bookContent);
            // When several rows match, only the first in query order is used.
            if (bookContents.size() > 0) {
                // The cast selects the success overload that takes an Object, so the text goes out
                // as data rather than through a String overload.
                return AjaxResult.success((Object) bookContents.get(0).getContent());
            }
            // No match is still success, with empty data.
            return AjaxResult.success((Object) "");
        } catch (Exception e) {
            log.error("根据参数【identifier：{} fileName:{}】，获取图书细颗粒度篇章详情信息失败！", identifier, fileName, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取图书细颗粒度篇章详情信息
     */
    @PassToken
    @ApiOperation("获取图书细颗粒度篇章详情信息")
    @PostMapping("/selectBookInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id", required = true, dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookInfo(@RequestParam(value = "identifier") String identifier, @RequestParam(value = "sourceId") String sourceId) {
        // Returns the first released, non-deleted fine-grained record for an identifier and
        // source, or an empty record when none exists.
        try {
            BookTemp bookTemp = new BookTemp();
            bookTemp.setIdentifier(identifier);
            bookTemp.setSourceId(sourceId);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Several matches are possible; only the first in query order is returned.
            List<BookTemp> objList = bookTempService.selectBookTempList(bookTemp);
            // An empty record is the fallback, so the client always receives an object.
            BookTemp obj = new BookTemp();
            // The path is joined only for a found record; the empty fallback keeps its default
            // fields.
            if (StringUtils.isNotEmpty(objList)) {
                obj = objList.get(0);
                StringUtils.noNullStringAttr(obj);
                // The returned filePath holds folder plus start file name, replacing the
                // folder-only value on the record object.
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }
            // The record object itself goes out as the response data.
            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，获取图书细颗粒度篇章详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询页面内知识信息列表（人物、机构、事件、地理）
     */
    @PassToken
    @PostMapping("/selectBookKnowledgeListByIdentifier")
    public EasyUITableDataInfo selectBookKnowledgeListByIdentifierArray(@RequestParam("type") String type, @RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier, @RequestParam(value = "keyword", required = false) String keyword) {
        // Returns one page of linked knowledge for a chapter: type "1" people, "2" organisations,
        // "3" events, "4" places. Any other type returns an empty page.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("identifier", identifier);
        // The keyword filter is added only when non-blank, so a blank keyword returns every linked
        // item.
        if (StringUtils.isNotBlank(keyword)) {
            map.put("keyword", keyword);
        }
        // Paging is started right before the service query so that query is the one paged;
        // getEasyUIDataTable then wraps its list.
        easyUIStartPage();
        // The type is compared as a literal on the left, so a null type simply matches no branch.
        if ("1".equals(type)) {
            list = bookPersonalService.selectBookPersonalKnowledgeList(map);
        } else if ("2".equals(type)) {
            list = bookOrgService.selectBookOrgKnowledgeList(map);
        } else if ("3".equals(type)) {
            list = bookEventService.selectBookEventKnowledgeList(map);
        } else if ("4".equals(type)) {
            list = bookGeographicalService.selectBookGeographicalKnowledgeList(map);
        }
        // An unmatched type wraps the empty list created at the start.
        return getEasyUIDataTable(list);
    }

    /**
     * 查询页面内图表信息列表
     */
    @PassToken
    @PostMapping("/selectChartListByIdentifier")
    public EasyUITableDataInfo selectChartListByIdentifierArray(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier, @RequestParam("types") String types, @RequestParam(value = "keyword", required = false) String keyword) {
        // Returns one page of charts linked to a chapter, optionally limited to chart types and a
        // keyword, each row tagged with the book's title.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("identifier", identifier);
        if (StringUtils.isNotBlank(types)) {
            // Types arrive comma-separated, e.g. "1,3" becomes the list ["1","3"]; a blank value
            // adds no type filter.
            map.put("types", Arrays.asList(types.split(",")));
        }
        if (StringUtils.isNotBlank(keyword)) {
            map.put("keyword", keyword);
        }
        // Paging is set up just before the chart query, not before the properties lookup below.
        easyUIStartPage();
        List<Map<String, Object>> list = bookChartService.selectBookChartListByIdentifier(map);
        // The book's properties are read once and their title is copied onto every chart row.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        // With no chart rows the title is not read from the properties at all.
        if (list.size() > 0) {
            list.forEach(mapObj -> {
                // Rows are maps, so sourceName is added as a new key on each one.
                mapObj.put("sourceName", bookProperties.getTitle());
            });
        }
        return getEasyUIDataTable(list);
    }


    /**
     * @desc 查询图书类导航信息
     */
    @PassToken
    @ApiOperation("查询图书类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/getBookCategory")
    public AjaxResult getBookCategory(@RequestParam(value = "sourceType", required = false) String sourceType, @RequestParam(value = "categoryType", required = false) String categoryType) throws UnsupportedEncodingException {
        // Builds the category navigation tree with hit counts from the Lucene index. Categories
        // come from the database, filtered by source type and the requested column names; each
        // column name is a facet field grouped over the table's index query. A child is kept only
        // when its classification code appears among the groups, and parents sum their kept
        // children; a second pass does the same one level deeper.
        try {
            // An empty list means no column-name filter is set on the category query.
            List<String> categoryTypeArray = new ArrayList<>();
            if (StringUtils.isNotBlank(categoryType)) {
                // A comma-separated value is split, e.g. "a,b" becomes ["a","b"]; a value without
                // a comma becomes a one-item list.
                if (categoryType.contains(",")) {
                    categoryTypeArray = Arrays.asList(categoryType.split(","));
                } else {
                    categoryTypeArray.add(categoryType);
                }
            }
            // Only categories with status "0" are loaded.
            BookCategory bookCategory = new BookCategory();
            // Status "0" and the source type are both set on the same filter object as the column
            // names.
            bookCategory.setStatus("0");
            bookCategory.setSourceType(sourceType);
            Map<String, Object> mapParams = new HashMap<>();
            // The parameter map passes the column names to the category query as a list.
            mapParams.put("columnNameList", categoryTypeArray);
            bookCategory.setParams(mapParams);
            List<BookCategory> categoryList = bookCategoryService.selectBookCategoryList(bookCategory);
            // The distinct column names of the loaded categories decide which index fields are
            // grouped.
            List<String> typeList = categoryList.stream().map(BookCategory::getColumnName).distinct().collect(Collectors.toList());
            // The field names become an array for the grouping call.
            String[] str = typeList.toArray(new String[typeList.size()]);
            // Stays empty when the source type is neither the book nor the fine-grained type.
            String tableName = "";
            // sourceType is not required by the mapping; a null value throws here and the catch
            // returns the error message.
            if (sourceType.equals(ApiConstants.SOURCETYPE_BOOK)) {
                tableName = LuceneTableNameEnum.bookProperties.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_XLD)) {
                tableName = LuceneTableNameEnum.book.getNewTableName();
            }
            // Only the table entries are used, so the counts cover every record of the table
            // without user conditions.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // The query is the table-only query built from those entries.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // Returns, per field name, a list of grouped keywords found by the query.
            Map<String, List<LuceneGroupCountDTO>> searchContentMap = LuceneUtil2.getCategoryByQuery(searcherManager, higherQuery, str);
            // A null result yields an empty list, skipping all tree building.
            if (searchContentMap != null) {
                // Categories with no parent get "-", which marks roots and keeps groupingBy from
                // receiving a null key, which it rejects.
                categoryList = categoryList.stream().map(obj -> {
                    // Only empty parents are replaced; existing parent rids stay as they are.
                    if (StringUtils.isEmpty(obj.getParentRid())) {
                        obj.setParentRid("-");
                    }
                    return obj;
                }).collect(Collectors.toList());
                // Children lists are grouped by parent rid, so each category finds its direct
                // children in one lookup.
                Map<String, List<BookCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));
                categoryList.forEach(category -> {
                    // A category with no children gets null here, which is replaced by an empty
                    // list.
                    List<BookCategory> childrenList = groupMap.get(category.getRid());
                    List<BookCategory> childrenListHasContentNum = new ArrayList<>();
                    // Only categories that have children go through the counting below.
                    if (childrenList != null) {
                        childrenList.forEach(obj -> {
                            // Children without a column name or code cannot be matched to a group
                            // and are skipped.
                            if (StringUtils.isNotBlank(obj.getColumnName()) && StringUtils.isNotBlank(obj.getClassificationCode())) {
                                String columnName = obj.getColumnName();
                                List<LuceneGroupCountDTO> luceneGroupCountDTOList = searchContentMap.get(columnName);
                                if (luceneGroupCountDTOList != null && luceneGroupCountDTOList.size() > 0) {
                                    // Counts group entries whose keyword equals the child's code,
                                    // e.g. groups for keywords "A","B","A" give a child with code
                                    // "A" a count of 2.
                                    List collect1 = luceneGroupCountDTOList.stream().filter(item -> StringUtils.isNotBlank(item.getKeyword()) && item.getKeyword().equals(obj.getClassificationCode())).collect(Collectors.toList());
                                    // The count is the number of matching group entries, not a
                                    // value read from them.
                                    int contentNum = collect1.size();
                                    // Only children with at least one match are kept and have
                                    // their count set.
                                    if (contentNum > 0) {
                                        obj.setContentNum(contentNum);
                                        childrenListHasContentNum.add(obj);
                                    }
                                }
                            }
                        });
                    } else {
                        // The empty list gives a category with no children a non-null children
                        // list.
                        childrenList = new ArrayList<>();
                    }
                    // When any child matched, the category shows only matched children and their
                    // total; e.g. children with 2 and 3 give 5.
                    if (childrenListHasContentNum.size() > 0) {
                        category.setChildren(childrenListHasContentNum);
                        // The sum covers only matched children.
                        Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                        category.setContentNum(contentNumAll);
                    } else {
                        // When none matched, all children are kept without counts, and the second
                        // pass below filters them.
                        category.setChildren(childrenList);
                    }
                });
                //结果为0的不展示
                List<BookCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
                //分类顺序排序
                collect = collect.stream().sorted(Comparator.comparing(BookCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());
                // Second pass over the roots: for each child, grandchildren with a positive count
                // are kept and summed onto the child; children with no positive count are dropped;
                // the root total is re-summed. A root itself stays in the list even when its total
                // ends up 0.
                collect.forEach(category -> {
                    if (category.getChildren() != null && category.getChildren().size() > 0) {
                        List<BookCategory> childOneList = category.getChildren();
                        List<BookCategory> childOneLast = new ArrayList<>();
                        // The root's children here are those set in the first pass: matched ones,
                        // or all of them when none matched.
                        if (childOneList != null && childOneList.size() > 0) {
                            childOneList.forEach(child -> {
                                List<BookCategory> childTwoList = child.getChildren();
                                if (childTwoList != null && childTwoList.size() > 0) {
                                    // Grandchildren without a positive count are removed, e.g.
                                    // counts 0, 4 and null leave only the 4.
                                    List<BookCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                                    Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                                    child.setChildren(childTwoLast);
                                    child.setContentNum(contentNumAll1);
                                }
                                // A child without grandchildren keeps the count from the first
                                // pass; unmatched children have none and are dropped.
                                if (child.getContentNum() != null && child.getContentNum() > 0) {
                                    childOneLast.add(child);
                                }
                            });
                            // The root keeps only children with a positive count.
                            category.setChildren(childOneLast);
                            // The root total is the sum of its remaining children, which can be 0.
                            Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(BookCategory::getContentNum));
                            category.setContentNum(contentNumAll);
                        }
                    }
                });
                // The response holds only roots, sorted by orderNum with nulls last.
                return AjaxResult.success(collect);
            }
            // Reached only when the grouping returned null.
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询古籍类导航信息", categoryType, sourceType, e);
            return AjaxResult.error("获取图书分类导航信息失败");
        }
    }

    /**
     * @desc 查询图书细颗粒度数据列表
     */
    @PassToken
    @PostMapping("/selectBookSourceList")
    public AjaxResult selectBookSourceList(@RequestParam("page") String page, @RequestParam("rows") String rows, @RequestParam("sort") String sort, @RequestParam("order") String order, @RequestParam("status") Integer status, @RequestParam(value = "includeParam", required = false) String includeParam, @RequestParam(value = "excludeParam", required = false) String excludeParam, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams, @RequestParam(value = "normalRetrievalParams", required = false) String normalRetrievalParams) {
        // Searches the fine-grained index with URL-encoded JSON conditions. Normal and advanced
        // conditions are decoded, parsed and turned into highlight fields. When status is 1,
        // include and exclude terms are applied to every advanced field through
        // createHigherQueryByMultipleCondition; otherwise all conditions are merged into one list
        // for getMoreConditionQuery.
        try {
            List<SearceHigherFieldKeywordDTO2> higherFieldKeywords = new ArrayList<>();
            // The table entries always come first, in both query branches.
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.book.getNewTableName());
            //得到普通检索条件
            List<AdvancedRetrievalParams> normalRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(normalRetrievalParams)) {
                // The parameter is URL-decoded as UTF-8 before JSON parsing, so the client must
                // encode the JSON array.
                String normalRetrievalParamsStr = URLDecoder.decode(normalRetrievalParams, ("utf-8"));
                normalRetrievalList = JSONObject.parseArray(normalRetrievalParamsStr, AdvancedRetrievalParams.class);
                // Normal conditions also contribute highlight fields.
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(normalRetrievalList));
            }
            //得到高级检索条件
            List<AdvancedRetrievalParams> advancedRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                // Advanced condition fields are highlighted as well.
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(advancedRetrievalList));
            }
            // Filled by exactly one of the two branches below.
            Query higherQuery = null;
            // status 1 selects the include/exclude mode; any other value merges the lists.
            if (status == 1) {
                //包含
                List<AdvancedRetrievalParams> includeList = new ArrayList<>();
                if (StringUtils.isNotBlank(includeParam)) {
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        // One fuzzy "should" clause per advanced field, e.g. advanced conditions
                        // on title and author with include "x" give two clauses searching "x" in
                        // each field.
                        includeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), includeParam, "fuzzy"));
                    }
                    // Include terms are highlighted, so matches from the include text are marked
                    // too.
                    higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(includeList));
                }
                //排除
                List<AdvancedRetrievalParams> excludeList = new ArrayList<>();
                if (StringUtils.isNotBlank(excludeParam)) {
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        // Exclude clauses use the "multin" match and are not added to the
                        // highlight fields.
                        excludeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), excludeParam, "multin"));
                    }
                }
                // The title field array and all five lists go to a single builder.
                higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"title"}, tableList, normalRetrievalList, advancedRetrievalList, includeList, excludeList);
            } else {
                // Order of the merged list: table entries, then advanced, then normal conditions.
                List<AdvancedRetrievalParams> list = new ArrayList<>();
                list.addAll(tableList);
                list.addAll(advancedRetrievalList);
                list.addAll(normalRetrievalList);
                // The merged list replaces the include/exclude handling entirely in this mode.
                higherQuery = LuceneUtil2.getMoreConditionQuery(list, new String());
            }
            // The searcher is refreshed and acquired only after the query is complete.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.resource, LuceneTableNameEnum.book.getNewTableName(), advancedRetrievalList);
            // History records only the advanced conditions, not the normal ones or the table
            // entries.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // The highlighter scores against the query built in whichever branch ran.
            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(60));
            // page and rows arrive as strings and are parsed here, so non-numeric values end in
            // the catch; sort is null and the fixed name "tsk_book_temp" is passed as the table.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.valueOf(page), Integer.valueOf(rows), null, "tsk_book_temp", higherFieldKeywords, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Released in every case, like the other search endpoints.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Logs paging and sort values; the condition strings are not logged.
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询图书细颗粒度数据列表！", page, rows, sort, order, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 图书细颗粒度数据检索
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @PostMapping("/selectBookSourceListByKeyWord")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "图书id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookSourceListByKeyWord(@RequestParam(value = "keyWord") String keyWord, @RequestParam(value = "sourceId", required = false) String sourceId, @RequestParam(value = "identifier", required = false) String identifier) {
        // Searches the fine-grained temp table in the database for a keyword and marks it in red.
        // The keyword must match the title and may match abstract, content or keyword fields; the
        // conditions travel in the record's params map.
        try {
            BookTemp bookTemp = new BookTemp();
            List<AdvancedRetrievalParams> listStr = new ArrayList<>();
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(keyWord);
            // The first condition is the title with relation "must"; the three copies below become
            // "should".
            advancedRetrievalParams.setField("title");
            advancedRetrievalParams.setMatch("fuzzy");
            advancedRetrievalParams.setRelation("must");
            listStr.add(advancedRetrievalParams);
            AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
            // copyBeanProp copies keyword and match from the first condition, then only field and
            // relation are changed.
            BeanUtils.copyBeanProp(advancedRetrievalParams2, advancedRetrievalParams);
            advancedRetrievalParams2.setField("bookAbstract");
            advancedRetrievalParams2.setRelation("should");
            // Each copy is a separate object so changing its field does not alter the title
            // condition.
            listStr.add(advancedRetrievalParams2);
            AdvancedRetrievalParams advancedRetrievalParams3 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams3, advancedRetrievalParams);
            advancedRetrievalParams3.setField("content");
            advancedRetrievalParams3.setRelation("should");
            listStr.add(advancedRetrievalParams3);
            AdvancedRetrievalParams advancedRetrievalParams4 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams4, advancedRetrievalParams);
            advancedRetrievalParams4.setField("keyword");
            advancedRetrievalParams4.setRelation("should");
            listStr.add(advancedRetrievalParams4);
            // The key is the two literals joined into one string,
            // "additionalRetrievalParamskeyword".
            bookTemp.getParams().put("additionalRetrievalParams" + "keyword", listStr);
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(identifier);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Only released, non-deleted records are searched, optionally limited to a source and
            // identifier.
            List<BookTemp> bookTempList = bookTempService.selectBookTempList(bookTemp);
            JSONArray jsonArray = new JSONArray();
            bookTempList.forEach(obj -> {
                // noNullStringAttr runs on each record before its title, keyword and abstract are
                // read and passed to replace.
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier", obj.getIdentifier());
                jsonObject.put("type", obj.getType());

                // Highlighting is a literal replace of the keyword as typed, e.g. title "A B C"
                // with keyword "B" becomes "A <font style='color:red;'>B</font> C".
                String oldTitle = obj.getTitle();
                String newKeyword = "<font style='color:red;'>" + keyWord + "</font>";
                // Every occurrence is wrapped; text differing in case or form is left unmarked.
                String newTitle = oldTitle.replace(keyWord, newKeyword);
                jsonObject.put("title", newTitle);

                jsonObject.put("sourceId", obj.getSourceId());
                jsonObject.put("sourceName", obj.getSourceName());
                jsonObject.put("language", obj.getLanguageType());
                // The keyword field gets the same literal replacement as the title.
                String oldKeyword = obj.getKeyword();
                String newKeyword1 = "<font style='color:red;'>" + keyWord + "</font>";
                String newKeyword2 = oldKeyword.replace(keyWord, newKeyword1);
                jsonObject.put("keyword", newKeyword2);
                // The image path joins folder and start file name.
                jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
                String oldBookAbstract = obj.getBookAbstract();
                String newKeyword3 = "<font style='color:red;'>" + keyWord + "</font>";
                String newBookAbstract = oldBookAbstract.replace(keyWord, newKeyword3);
                jsonObject.put("bookAbstract", newBookAbstract);

                // The classification code is returned unmodified.
                jsonObject.put("classification", obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取细颗粒度语种列表及语种下内容数量
     */
    @PassToken
    @ApiOperation("获取细颗粒度语种列表及语种下内容数量")
    @PostMapping("/selectBookLanguageList")
    public AjaxResult selectBookLanguageList() {
        // Returns the language dictionary with the number of fine-grained records per language, 0
        // when a language has none.
        try {
            String dictType = "language_type";
            // The cache key is the two literals joined, "dictData_languagelanguage_type".
            String key = "dictData_language" + dictType;

            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list = new ArrayList<>();
            // A cached list is preferred; otherwise the dictionary service is queried by type.
            if (redisUtil.hasKey(key)) {
                // The raw cast lets the typed list take the cached bean list.
                list = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                // The fallback result is not written to the cache here.
                list = dictDataService.selectDictDataList(sysDictData);
            }

            // Each map holds a "language" value and a "count"; the method only reads those two
            // keys.
            List<Map<String, Object>> listMap = bookTempService.selectBookTempLanguageCount();

            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    // Language counts are matched by scanning all count rows for every dictionary
                    // entry.
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap -> {
                            // A dictionary value matches a count row by string equality; when
                            // several rows match, the last one's count remains.
                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    // Languages without a count row get 0 instead of a missing key.
                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", 0);
                    }
                    jsonArray.add(jsonObject);

                }
            });

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度语种列表及语种下内容数量信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 获取细颗粒度图书结构类型列表
     */
    @PassToken
    @ApiOperation("获取细颗粒度图书结构列表")
    @PostMapping("/selectBookStructureTypeList")
    public AjaxResult selectBookStructureTypeList() {
        // Returns the book structure types from the dictionary as label, code and value triples.
        try {
            JSONArray jsonArray = new JSONArray();
            // Read from the cache when present, otherwise from the dictionary service by type
            // "book_structure_type".
            String key = "dictData_book_structure_type";
            List<SysDictData> listDict = new ArrayList<>();
            // Like the language list, a cache miss is not written back here.
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("book_structure_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
            // Entries are not null-checked, unlike the language list.
            listDict.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("dictLabel", obj.getDictLabel());
                jsonObj.put("dictCode", obj.getDictCode());
                jsonObj.put("dictValue", obj.getDictValue());
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度图书结构类型列表失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 查询图书版面内关联知识资源列表
     */
    @PassToken
    @ApiOperation("查询图书版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectBookGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectBookGranularityKnowledgeListByIdentifierArray(@RequestParam(value = "identifierArray") String identifierArrayJson) {
        // Returns the people, events, organisations and places linked to a set of identifiers. The
        // identifiers arrive as a URL-encoded JSON array; each knowledge service gets the same
        // list plus the name of the book link table to join.
        try {
            // Decoding happens before parsing, so a raw JSON array containing encoded characters
            // must be encoded once by the client.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            //json字符串list变JSONArray类型
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            //JSONArray转list
            List<String> identifierArray = jsonArray.toJavaList(String.class);
            // The four result arrays are attached under separate keys on one object.
            JSONObject jsonObject = new JSONObject();

            //人物类别
            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            // The same identifier list is shared by all four queries.
            personalMapParams.put("identifierArray", identifierArray);
            // The table name tells the service which link table connects people to book
            // identifiers.
            personalMapParams.put("tableName", "tsk_book_personal");
            personal.setParams(personalMapParams);
            // People are reduced to identifier, name, gender and period.
            List<Personal> personalList = personalService.selectPersonalListForGranularityDetail(personal);
            JSONArray personalJsonArray = new JSONArray();
            personalList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("personalName", obj.getPersonalName());
                jsonObj.put("gender", obj.getGender());
                jsonObj.put("period", obj.getPeriod());
                personalJsonArray.add(jsonObj);
            });
            // The people array is attached under "personalList".
            jsonObject.put("personalList", personalJsonArray);

            //事件类别
            Event event = new Event();
            Map<String, Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "tsk_book_event");
            event.setParams(eventMapParams);
            // Events use the book event link table and return name and type only.
            List<Event> eventList = eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();
            eventList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("chiEventName", obj.getChiEventName());
                jsonObj.put("type", obj.getType());
                eventJsonArray.add(jsonObj);
            });
            jsonObject.put("eventList", eventJsonArray);

            //机构类别
            Org org = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "tsk_book_org");
            org.setParams(orgMapParams);
            // Organisations use the book organisation link table.
            List<Org> orgList = orgService.selectOrgListForGranularityDetail(org);
            JSONArray orgJsonArray = new JSONArray();
            orgList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                jsonObj.put("type", obj.getType());
                orgJsonArray.add(jsonObj);
            });
            jsonObject.put("orgList", orgJsonArray);

            //地理类别
            Geographical geographical = new Geographical();
            Map<String, Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "tsk_book_geographical");
            geographical.setParams(geographicalMapParams);
            // Places use the book geographical link table.
            List<Geographical> geographicaList = geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            geographicaList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("geographicalName", obj.getGeographicalName());
                jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                geographicaJsonArray.add(jsonObj);
            });
            // The key is spelled "geographicaList", and clients must read it with that spelling.
            jsonObject.put("geographicaList", geographicaJsonArray);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询图书版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }
    }


    /**
     * 阅读器查询知识
     */
    @PassToken
    @ApiOperation("阅读器查询知识")
    @PostMapping("/selectReaderKnowledge")
    public AjaxResult selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber) {
        // Parameters bind by name from the request and are all optional, so nulls go straight to
        // the service; paging starts right before the query.
        easyUIStartPage();
        // The paged table is wrapped in a success result rather than returned directly.
        return AjaxResult.success(getEasyUIDataTable(bookPropertiesService.selectReaderKnowledge(sourceId, identifier, pageNumber)));
    }

    @PassToken
    @ApiOperation("阅读器查询知识数量")
    @PostMapping("/selectReaderKnowledgeCount")
    public AjaxResult selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber) {
        // The count query is also paged and wrapped the same way as the list.
        easyUIStartPage();
        return AjaxResult.success(getEasyUIDataTable(bookPropertiesService.selectReaderKnowledgeCount(sourceId, identifier, pageNumber)));

    }


    @PassToken
    @ApiOperation("查询细颗粒度页面图书,古籍,报纸,图表数量")
    @PostMapping("/selectSummaryCount")
    public AjaxResult selectSummaryCount() {
        // One service call returns the counts of books, ancient texts, newspapers and charts
        // together, with no error handling here.
        Map<String, Object> result = bookTempService.selectBookAndLiteratureAndNewspaperAndChartCount();
        return AjaxResult.success(result);
    }


    /**
     * 获取图书首字母筛选信息
     */
    @PassToken
    @ApiOperation("获取图书分类首字母筛选信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")})
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        // Returns title-initial groups for the book properties index, optionally narrowed by
        // URL-encoded advanced conditions.
        try {
            //得到高级检索条件对象
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.bookProperties.getNewTableName());
            // Without conditions the groups cover every record of the properties table.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The decoded conditions are parsed by geneAdvancedParams with the properties
                // table's old name, while the seeded entries use its new name.
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.bookProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // The query merges the table entries and any parsed conditions.
            Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList, new String());
            // The refresh comes immediately before the acquire, as in the other search endpoints.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Hits are grouped by the "titleIndex" field, giving one entry per initial with its
            // count.
            List<LuceneGroupCountDTO> personalNameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery, "titleIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取图书分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取图书分类首字母筛选信息失败");
        }
    }

    /**
     * @desc 获取图书详情信息
     */
    @PassToken
    @ApiOperation("获取图书详情信息")
    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectBookPropertiesInfo")
    public AjaxResult selectBookPropertiesInfo(@RequestParam("sourceId") String sourceId) {
        try {
            // A null result is returned as success with no data.
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
            return AjaxResult.success(bookProperties);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书详情信息失败！", sourceId, e);
            return AjaxResult.error();
        }
    }


    /**
     * 查询图书知识分页数据信息列表
     */
    @PassToken
    @PostMapping("/selectBookKnowledgeListBySourceId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
            @ApiImplicitParam(name = "type", value = "类型(参照指南:图表210 人物300 机构310 事件320 地理名称330 物产340)", dataType = "String"),
    })
    public AjaxResult selectBookKnowledgeListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Searches a knowledge index chosen by the type code and returns one page of highlighted
        // hits. The type decides the table name through a series of checks; the rest matches the
        // other list searches.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // An unmatched type leaves the empty name, so the search runs with an empty table
            // name.
            String tableName = "";
            // A null type throws on the first check and ends in the catch with the error message.
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_PERSONAL)) {
                tableName = "zsk_personal_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
                tableName = "zsk_org_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_EVENT)) {
                tableName = "zsk_event_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
                tableName = "zsk_geographical_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_PRODUCT)) {
                tableName = "zsk_product_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_OBJECT)) {
                tableName = "zsk_object_temp";
            }
            if (searceListRequestDTO2.getType().equals(ApiConstants.SOURCETYPE_WORK)) {
                tableName = "zsk_work_temp";
            }
            // Seed entries come from the chosen knowledge table.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Caller conditions are appended and highlighted only when present.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // Sort fields are resolved against the chosen knowledge table.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);     //排序
            // The combined list becomes one query for matching and highlighting.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //idf特征值改造
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // IdfSimilarity is applied to knowledge searches too.
            indexSearcher.setSimilarity(idfSimilarity);

            //搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            // History is recorded under the knowledge navigation type and the chosen table.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // The table name passed here is the knowledge table chosen above.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }


    @PassToken
    @PostMapping("/selectChartListBySourceId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    public AjaxResult selectChartListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same as the knowledge list but fixed to the chart index table.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The chart table is fixed rather than chosen by type.
            String tableName = LuceneTableNameEnum.chart.getNewTableName();

            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // Sort fields are resolved against the chart table.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);     //排序
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //idf特征值改造
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);

            //搜索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(this.getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            // Chart searches are also recorded under the knowledge navigation type.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging and highlighting work as in the knowledge list.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }


    /**
     * @desc 图书细颗粒度数据检索
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping("/selectBookSourceListBySourceIdKeyWord")
    public AjaxResult selectBookSourceListBySourceIdKeyWord(@RequestParam(value = "keyWord") String keyWord, String sourceId, String identifier) {
        // Searches fine-grained records in the database by keyword in both Chinese scripts and
        // marks the keyword in red in the title, content, keyword and abstract fields.
        try {
            BookTemp bookTemp = new BookTemp();
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(identifier);
            // The raw keyword is set as content for the service query, in addition to the script
            // variants.
            bookTemp.setContent(keyWord);
            // opencc4j converts the keyword to simplified and traditional forms so records stored
            // in either script can match.
            String keyWordSimple = ZhConverterUtil.toSimple(keyWord);
            String keyWordTraditional = ZhConverterUtil.toTraditional(keyWord);
            // Both forms are passed to the service; the highlighting below replaces only the
            // keyword as typed.
            bookTemp.setKeyWordSimple(keyWordSimple);
            bookTemp.setKeyWordTraditional(keyWordTraditional);
            // The source id and identifier parameters are optional and go to the service as given,
            // null included.
            List<BookTemp> bookTempList = bookTempService.selectBookSourceListBySourceIdKeyWord(bookTemp);
            JSONArray jsonArray = new JSONArray();
            bookTempList.forEach(obj -> {
                // noNullStringAttr runs on each record before its text fields are passed to
                // replace.
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier", obj.getIdentifier());
                jsonObject.put("type", obj.getType());

                String oldTitle = obj.getTitle();
                String newKeyword = "<font style='color:red;'>" + keyWord + "</font>";
                // Every occurrence of the typed keyword in the title is wrapped in a red font tag.
                String newTitle = oldTitle.replace(keyWord, newKeyword);
                jsonObject.put("title", newTitle);

                String oldContent = obj.getContent();
                String newContent = "<font style='color:red;'>" + keyWord + "</font>";
                // Content gets the same literal replacement as the title.
                String newContent1 = oldContent.replace(keyWord, newContent);
                jsonObject.put("content", newContent1);
                jsonObject.put("sourceId", obj.getSourceId());
                jsonObject.put("sourceName", obj.getSourceName());
                jsonObject.put("pageNumber", obj.getPageNumber());
                jsonObject.put("language", obj.getLanguageType());
                String oldKeyword = obj.getKeyword();
                String newKeyword1 = "<font style='color:red;'>" + keyWord + "</font>";
                String newKeyword2 = oldKeyword.replace(keyWord, newKeyword1);
                jsonObject.put("keyword", newKeyword2);
                // The image path joins folder and start file name.
                jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());

                String oldBookAbstract = obj.getBookAbstract();
                String newKeyword3 = "<font style='color:red;'>" + keyWord + "</font>";
                String newBookAbstract = oldBookAbstract.replace(keyWord, newKeyword3);
                jsonObject.put("bookAbstract", newBookAbstract);

                jsonObject.put("classification", obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】,查询图书细颗粒度数据检索失败", keyWord, e);
            return AjaxResult.error();
        }
    }


    /**
     * 查询图书目录列表
     */
    @UserLoginToken
    @ApiOperation("获取图书目录列表包含收藏和书签")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "token", value = "登录标识", paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/古籍)", dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookPartListAndIsExist")
    public AjaxResult selectBookPartListAndIsExist(@RequestParam("sourceId") String sourceId, @RequestParam("volume") String volume, @RequestHeader(value = "token", required = false) String token, @RequestParam("basicType") String basicType) {
        // Returns a volume's contents tree for a logged-in user, each part carrying that user's
        // reading history. The token is checked first; only "success" continues. Parts are loaded
        // with bookmarks, history rows are grouped by identifier, and the flat list is linked into
        // a tree by rid and parentRid.
        try {
            // verify returns a status word; "success", "tokenExpire" and "error" get specific
            // responses and anything else gets a generic error.
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                // The user id is read from the same token and parsed as a long below.
                String usercId = JWTUtil.getUsercId(token);
                BookPart bookPart = new BookPart();
                bookPart.setSourceId(sourceId);
                bookPart.setVolume(volume);

                //这里连书签一起
                List<BookPart> bookPartList = bookPartService.selectBookPartTreeListAndIsExistBefore(bookPart);
                // Identifiers are made distinct so the history query's IN-list has no repeats.
                List<String> identifierList = bookPartList.stream().map(BookPart::getIdentifier).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());

                UsercReadHistory usercReadHistory = new UsercReadHistory();
                // A non-numeric user id throws here and ends in the catch.
                usercReadHistory.setUsercId(Long.parseLong(usercId));
                usercReadHistory.setBasicType(basicType);
                usercReadHistory.setSourceId(sourceId);
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierList", identifierList);
                usercReadHistory.setParams(mapParams);
                // History is limited to this user, basic type, source and the part identifiers.
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
                // Grouping lets each part find its history rows in one lookup.
                Map<String, List<UsercReadHistory>> groupMap = usercReadHistoryList.stream().collect(Collectors.groupingBy(UsercReadHistory::getIdentifier));

                JSONArray bookPartListArray = new JSONArray();
                // Each part becomes a JSON object so history and children can be added as extra
                // keys.
                if (bookPartList != null && bookPartList.size() > 0) {
                    for (int i = 0; i < bookPartList.size(); i++) {
                        BookPart bookPart1 = bookPartList.get(i);
                        // fastjson's toJSON turns the part bean into a JSON object with its
                        // properties.
                        JSONObject jsonObj = (JSONObject) JSONObject.toJSON(bookPart1);
                        // A part without history gets null under "usercReadHistoryList".
                        List<UsercReadHistory> childrenList = groupMap.get(bookPart1.getIdentifier());
                        jsonObj.put("usercReadHistoryList", childrenList);
                        bookPartListArray.add(jsonObj);
                    }
                }

                JSONArray jsonArray2 = new JSONArray();
                // Linking uses a nested loop over the same array, so the work grows with the
                // square of the part count.
                if (StringUtils.isNotEmpty(bookPartListArray)) {
                    for (int i = 0; i < bookPartListArray.size(); i++) {
                        JSONObject jsonObj = (JSONObject) bookPartListArray.get(i);
                        // Parts with an empty parent rid are the roots of the result.
                        if (StringUtils.isEmpty(jsonObj.getString("parentRid"))) {
                            jsonArray2.add(jsonObj);
                        }
                        // Every node gets its children attached, not only roots; since the objects
                        // are shared, grandchildren end up nested under children, e.g. A with
                        // child B with child C yields A > B > C.
                        for (int j = 0; j < bookPartListArray.size(); j++) {
                            JSONObject jsonObj2 = (JSONObject) bookPartListArray.get(j);
                            if (StringUtils.isNotEmpty(jsonObj2.getString("parentRid"))) {
                                if (jsonObj2.getString("parentRid").equals(jsonObj.getString("rid"))) {
                                    // The children key is created only when the first child is
                                    // found, so leaves have no children key.
                                    if (jsonObj.getJSONArray("children") == null) {
                                        jsonObj.put("children", new ArrayList());
                                    }
                                    // A child is appended in array order, which follows the
                                    // service's part order.
                                    jsonObj.getJSONArray("children").add(jsonObj2);
                                }
                            }
                        }
                    }
                }
                // Only roots are returned; the other parts are reachable through their children
                // lists.
                return AjaxResult.success(jsonArray2);
            } else if ("tokenExpire".equals(verify)) {
                // An expired token returns the token-expired code and message from the enum, not
                // an AjaxResult error.
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            } else if ("error".equals(verify)) {
                // An invalid token returns the token-error code and message.
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            } else {
                // Any other verify result is reported as a user-information error.
                return AjaxResult.error("用户信息异常");
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }

    }


    /**
     * @desc 获取图书内容信息
     */
    @PassToken
    @ApiOperation("获取图书内容信息")
    @PostMapping("/selectBookContentFileInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookContentFileInfo(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Returns a chapter as one entry per page image, each with the combined HTML of the rows
        // shown on that image. Rows are loaded only when the chapter has positive start and end
        // file numbers. Text, title and placeholder rows map to their own image path, chart rows
        // expand through ChartContent to each chart image, and entries sharing a path are merged
        // in orderNumber order. Part titles for those pages are then interleaved by file name.
        try {
            JSONObject jsonObj = new JSONObject();
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(book)) {
                StringUtils.noNullStringAttr(book);
                jsonObj.put("readModel", "2");
                jsonObj.put("sourceId", book.getBookSourceId());
                jsonObj.put("identifier", book.getIdentifier());
                jsonObj.put("type", book.getType());
                jsonObj.put("title", book.getTitle());
                jsonObj.put("extent", book.getExtent());
                jsonObj.put("bookAbstract", book.getBookAbstract());
                jsonObj.put("tableNumber", book.getTableNumber());
                jsonObj.put("personalNumber", book.getPersonalNumber());
                jsonObj.put("orgNumber", book.getOrgNumber());
                jsonObj.put("eventNumber", book.getEventNumber());
                jsonObj.put("geographicalNumber", book.getGeographicalNumber());
                jsonObj.put("productNumber", book.getProductNumber());
                jsonObj.put("parentRid", book.getParentRid());
                jsonObj.put("orderNum", book.getOrderNum());
                jsonObj.put("startFileNum", book.getStartFileNum());
                jsonObj.put("endFileNum", book.getEndFileNum());

                // Collects one entry per row or chart piece before merging by path.
                JSONArray filePathArray = new JSONArray();
                // Records each entry's path in emission order; its distinct copy fixes the order
                // of the final images.
                List<String> filePathLists= new ArrayList<>();
                // A chapter whose start or end file number is 0 or below returns metadata with an
                // empty image list.
                if (book.getStartFileNum() > 0 && book.getEndFileNum() > 0) {
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    // All rows of the chapter are loaded across every page.
                    List<BookContent> bookContents = bookContentService.selectBookContentList(bookContent);

                    if (bookContents != null && bookContents.size() > 0) {

                        // Chart rows are split out so their chart contents can be fetched in one
                        // query.
                        List<BookContent> chartTypeContentList = bookContents.stream().filter(obj1 -> obj1.getType().equals("1")).collect(Collectors.toList());
                        List<ChartContent> chartContentList = new ArrayList<>();

                        if (chartTypeContentList != null && chartTypeContentList.size() > 0) {
                            // Chart identifiers are stored in the rows' content; distinct keeps
                            // the IN-list small.
                            List<String> chartIdentifierList = chartTypeContentList.stream().map(BookContent::getContent).distinct().collect(Collectors.toList());
                            ChartContent chartContent = new ChartContent();
                            chartContent.setSourceId(sourceId);
                            Map<String, Object> mapParams = new HashMap<>();
                            mapParams.put("chartIdentifierList", chartIdentifierList);
                            chartContent.setParams(mapParams);
                            chartContentList = chartContentService.selectChartContentList(chartContent);
                        }

                            if (bookContents != null && bookContents.size() > 0) {
                                // Rows are sorted by orderNum, which fixes the order in which
                                // image paths are first seen.
                                bookContents.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                                for (int i = 0; i < bookContents.size(); i++) {
                                    String content = bookContents.get(i).getContent();

                                    // Types "0", "3" and "2" are treated alike here: each becomes
                                    // one entry on its own image.
                                    if (bookContents.get(i).getType().equals("0") || bookContents.get(i).getType().equals("3") || bookContents.get(i).getType().equals("2")) {
                                        String fileName = bookContents.get(i).getFileName();
                                        Integer pageNumber = bookContents.get(i).getPageNumber();
                                        Integer orderNumber = bookContents.get(i).getOrderNum();
                                        // The path joins the row's own folder and file name, and
                                        // is the key used for merging.
                                        String filePathName = bookContents.get(i).getFilePath() + "/" + bookContents.get(i).getFileName();
                                        JSONObject obj = new JSONObject();
                                        obj.put("filePath", filePathName);
                                        if (StringUtils.isNotBlank(content)) {
                                            obj.put("content", content);
                                        } else {
                                            obj.put("content", "");
                                        }
                                        obj.put("type", bookContents.get(i).getType());
                                        obj.put("fileName", fileName);
                                        obj.put("pageNumber", pageNumber);
                                        obj.put("orderNumber", orderNumber);
                                        filePathArray.add(obj);

                                        filePathLists.add(filePathName);
                                    } else if (bookContents.get(i).getType().equals("1")) {
                                        if (chartContentList.size() > 0) {
                                            // Pieces match when their identifier equals the row's
                                            // content value.
                                            List<ChartContent> chartList = chartContentList.stream().filter(obj1 -> obj1.getIdentifier().equals(content)).collect(Collectors.toList());
                                            if (chartList.size() > 0) {
                                                chartList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                                                for (int m = 0; m < chartList.size(); m++) {
                                                    String fileName = chartList.get(m).getFileName();
                                                    Integer pageNumber = chartList.get(m).getPageNumber();
                                                    Integer orderNumber = chartList.get(m).getOrderNum();
                                                    String filePathName = chartList.get(m).getFilePath() + "/" + chartList.get(m).getFileName();
                                                    JSONObject obj = new JSONObject();
                                                    obj.put("filePath", filePathName);
                                                    // Chart entries carry the book row's content value,
                                                    // not the chart piece's own text.
                                                    if (StringUtils.isNotBlank(content)) {
                                                        obj.put("content", content);
                                                    } else {
                                                        obj.put("content", "");
                                                    }
                                                    obj.put("fileName", fileName);
                                                    obj.put("pageNumber", pageNumber);
                                                    obj.put("orderNumber", orderNumber);
                                                    // The type stays "1", taken from the book row.
                                                    obj.put("type", bookContents.get(i).getType());
                                                    filePathArray.add(obj);

                                                    filePathLists.add(filePathName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
                //这里根据filepath去重一下
                List<String> filePathListString = filePathLists.stream().distinct().collect(Collectors.toList());
                // Holds one merged object per distinct image path.
                JSONArray resultArray = new JSONArray();
                // The first page of each image is recorded for the part-title lookup.
                List<Integer> pageNumberArray = new ArrayList<>();
                // Entries are grouped by path, re-parsed from their string form.
                Map<String, List<Object>> groupByFilePath = filePathArray.stream().collect(Collectors.groupingBy(item -> JSON.parseObject(item.toString()).get("filePath").toString()));
                if (filePathListString != null && filePathListString.size() > 0) {
                    // Images follow first-appearance order, which follows the sorted rows.
                    for (int i = 0; i < filePathListString.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        // Each distinct path has at least one entry, since it was recorded
                        // alongside one.
                        List<Object> objectListBefore = groupByFilePath.get(filePathListString.get(i));
                        // Identical entries collapse so repeated rows do not repeat text.
                        List<Object> objectList = objectListBefore.stream().distinct().collect(Collectors.toList());
                        // Pieces on one image are ordered by orderNumber before joining.
                        objectList.sort((o1, o2) -> JSON.parseObject(o1.toString()).getInteger("orderNumber") - JSON.parseObject(o2.toString()).getInteger("orderNumber"));
                        StringBuffer content = new StringBuffer();
                        for (int m = 0; m < objectList.size(); m++) {
                            JSONObject objBefore = JSONObject.parseObject(objectList.get(m).toString());
                            // Each piece becomes one paragraph, e.g. "A" and "B" give
                            // "<p>A</p><p>B</p>".
                            content.append("<p>" + objBefore.get("content").toString() + "</p>");
                        }
                        // The image's metadata comes from its lowest-orderNumber entry.
                        JSONObject objBefore = JSONObject.parseObject(objectList.get(0).toString());
                        jsonObject.put("filePath", objBefore.get("filePath"));
                        jsonObject.put("content", content);
                        jsonObject.put("fileName", objBefore.get("fileName"));
                        jsonObject.put("pageNumber", objBefore.get("pageNumber"));
                        jsonObject.put("orderNumber", objBefore.get("orderNumber"));
                        jsonObject.put("type", objBefore.get("type"));
                        // The page of that first entry stands for the whole image.
                        pageNumberArray.add(objBefore.getInteger("pageNumber"));
                        resultArray.add(jsonObject);
                    }
                }

                //这里将篇章标题放进去
                JSONArray resultArrayHasPartTitle = new JSONArray();
                //篇章内容
                BookPartContent bookPartContent = new BookPartContent();
                // Part titles are fetched for this source, the chapter's volume and the collected
                // pages.
                bookPartContent.setSourceId(sourceId);
                // The chapter's volume limits the part titles to this volume.
                bookPartContent.setVolume(book.getVolume());
                Map<String, Object> mapParams = new HashMap<>();
                // The collected pages, one per image, form the IN-list.
                mapParams.put("pageNumberList", pageNumberArray);
                bookPartContent.setParams(mapParams);
                // With no part titles, the merged images are returned unchanged.
                List<BookPartContent> bookPartContentList = bookPartContentService.selectBookPartContentList(bookPartContent);
                if (bookPartContentList != null && bookPartContentList.size() > 0) {
                    // Part titles are matched to images by file name, not by page.
                    Map<String, List<BookPartContent>> groupByFileName = bookPartContentList.stream().collect(Collectors.groupingBy(item -> item.getFileName()));
                    for (int i = 0; i < resultArray.size(); i++) {
                        JSONObject objBefore = JSONObject.parseObject(resultArray.get(i).toString());
                        String fileName = objBefore.getString("fileName");
                        String content = objBefore.getString("content");
                        Integer orderNumber = objBefore.getInteger("orderNumber");
                        // An image with no title for its file name keeps only its own content.
                        List<BookPartContent> partTitle = groupByFileName.get(fileName);

                        JSONArray contentAllArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        // The merged content is wrapped once more and positioned by its first
                        // entry's orderNumber, e.g. a title with orderNum 3 goes before content
                        // numbered 5.
                        jsonObject.put("content", "<p>" + content + "</p>");
                        jsonObject.put("orderNumber", orderNumber);
                        contentAllArray.add(jsonObject);
                        // Titles for the file are added as separate paragraphs with their own
                        // order numbers.
                        if (partTitle != null && partTitle.size() > 0) {
                            partTitle.forEach(partObj -> {
                                JSONObject one = new JSONObject();
                                one.put("content", "<p>" + partObj.getContent() + "</p>");
                                one.put("orderNumber", partObj.getOrderNum());
                                contentAllArray.add(one);
                            });
                        }
                        // Content and titles are ordered together by orderNumber.
                        contentAllArray.sort((o1, o2) -> JSON.parseObject(o1.toString()).getInteger("orderNumber") - JSON.parseObject(o2.toString()).getInteger("orderNumber"));

                        StringBuffer contentAll = new StringBuffer();
                        for (int j = 0; j < contentAllArray.size(); j++) {
                            contentAll.append(((JSONObject) contentAllArray.get(j)).getString("content"));
                        }

                        // The image's content is replaced by the combined HTML.
                        objBefore.put("content", contentAll);
                        resultArrayHasPartTitle.add(objBefore);
                    }
                    // Every image passes through the title step in this branch, with or without
                    // titles of its own.
                    jsonObj.put("filePathArray", resultArrayHasPartTitle);
                } else {
                    // Without part titles the merged image list is returned as is.
                    jsonObj.put("filePathArray", resultArray);
                }
            }
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }
    /**
     * Lists every image file between two file names, inclusive. Both names are expected as "T"
     * plus digits, an underscore, then more text; the digits are read to get the numeric range.
     */
    public JSONArray getAllFileName11(String filePath, String startFileName, String endFileName, String fileType) {
        JSONArray filePathArray = new JSONArray();
        // The number starts just after the last '0' before the underscore, e.g. "T00012_00.jpg"
        // has its last zero at index 3, so "012" is read as 12. A name with no '0' before its
        // underscore throws.
        int startFileNum = Integer.parseInt(startFileName.substring(startFileName.split("_")[0].lastIndexOf("0"), startFileName.indexOf("_")));
        // The end name is cut with the start index taken from the start name, so both names need
        // the same prefix length; "T00015_00.jpg" gives "015", i.e. 15.
        int endFileNum = Integer.parseInt(endFileName.substring(startFileName.split("_")[0].lastIndexOf("0"), endFileName.indexOf("_")));
        // Inclusive loop: 12 to 15 yields four entries; a start above the end yields an empty
        // array.
        while (startFileNum <= endFileNum) {
            JSONObject obj = new JSONObject();
            obj.put("fileNumber", startFileNum);
            // Numbers are left-padded to five digits, e.g. 12 becomes "00012".
            String str = StringUtils.leftPad(String.valueOf(startFileNum), 5, "0");
            // Each name is rebuilt as "T" + five digits + "_00." + the given file type, e.g.
            // "T00012_00.jpg".
            String fileName = "T" + str + "_00." + fileType;
            String filePathName = filePath + "/" + fileName;
            obj.put("filePath", filePathName);
            obj.put("fileName", fileName);
            filePathArray.add(obj);
            startFileNum++;
        }
        return filePathArray;
    }
    /**
     * Produces one object per page number from start to end, inclusive; e.g. 3 to 5 gives three
     * objects and a start above the end gives none.
     */
    public JSONArray getAllPageNum(String filePath, int startPageNum, int endPageNum, String fileType) {
        JSONArray filePathArray = new JSONArray();
        // The counter is the parameter itself, so the caller's value is unaffected.
        while (startPageNum <= endPageNum) {
            JSONObject obj = new JSONObject();
            obj.put("pageNumber", startPageNum);
            filePathArray.add(obj);
            startPageNum++;
        }
        return filePathArray;
    }


    /**
     * @desc 根据篇章identifier查询图书知识
     */
    @PassToken
    @ApiOperation("根据篇章identifier查询图书知识")
    @PostMapping("/selectBookKnowledgeBySourceId")
    public AjaxResult selectBookKnowledgeBySourceId(@RequestParam(value = "sourceId") String sourceId, @RequestParam(value = "identifier") String identifier) {
        // Returns the names or ids linked to a chapter in five lists; there is no try/catch, so a
        // failing query propagates to the framework instead of becoming an error result.
        List<String> listPersonal = bookPersonalService.selectBookPersonalByIdentifier(sourceId, identifier);
        List<String> listOrg = bookOrgService.selectBookOrgByIdentifier(sourceId, identifier);
        List<String> listEvent = bookEventService.selectBookEventByIdentifier(sourceId, identifier);
        List<String> listGeographical = bookGeographicalService.selectBookGeographicalByIdentifier(sourceId, identifier);
        List<String> listChart = bookChartService.selectBookChartByIdentifier(sourceId, identifier);
        // A raw map is used, so the five lists are returned under their keys without typing.
        Map map = new HashMap();
        map.put("listPersonal", listPersonal);
        map.put("listOrg", listOrg);
        map.put("listEvent", listEvent);
        map.put("listGeographical", listGeographical);
        map.put("listChart", listChart);
        // Every list is returned even when empty.
        return AjaxResult.success(map);
    }

    /**
     * @desc 获取图书卷册列表
     */
    @PassToken
    @ApiOperation("获取图书卷册列表")
    @PostMapping("/selectBookVolumeList")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id", dataType = "string", paramType = "query"),
    })
    public AjaxResult selectBookVolumeList(@RequestParam("sourceId") String sourceId) {
        // Returns a book's released, non-deleted volumes sorted by order number. When any volume
        // lacks a positive order, orders are recomputed from the book parts: each volume takes the
        // smallest orderNum among its parts.
        try {
            BookVolume bookVolume = new BookVolume();
            bookVolume.setBookSourceId(sourceId);
            bookVolume.setDelFlag("0");
            bookVolume.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookVolume> bookVolumeList = bookVolumeService.selectBookVolumeList(bookVolume);
            // Counts volumes with a positive order; e.g. three volumes where only two have one
            // give two, which triggers the recalculation.
            List<Integer> orderList = bookVolumeList.stream().filter(obj -> obj.getOrderNum() != null && obj.getOrderNum() > 0).map(obj -> obj.getOrderNum()).collect(Collectors.toList());
            // Recalculation runs when none or only some volumes have a valid order.
            if (orderList.isEmpty() || orderList.size() < bookVolumeList.size()) {
                //部分不规范的数据，要新计算其顺序
                BookPart bookPart = new BookPart();
                // All parts of the book are loaded to rebuild the orders.
                bookPart.setSourceId(sourceId);
                List<BookPart> bookPartList = bookPartService.selectBookPartList(bookPart);
                if (bookPartList != null && bookPartList.size() > 0) {
                    // Volume names in first-appearance order; the order of this list does not
                    // affect the result.
                    List<String> volumes = bookPartList.stream().map(BookPart::getVolume).distinct().collect(Collectors.toList());
                    // Parts are grouped by volume so each volume's smallest orderNum can be found.
                    Map<String, List<BookPart>> groupByVolume = bookPartList.stream().collect(Collectors.groupingBy(BookPart::getVolume));
                    volumes.forEach(obj -> {
                        List<BookPart> list = groupByVolume.get(obj);
                        // Each group from groupingBy holds at least one part, so min always has a
                        // value; e.g. parts with orderNum 7, 9 and 8 give the volume 7.
                        Integer order = list.stream().mapToInt(BookPart::getOrderNum).min().getAsInt();
                        // The recomputed value overwrites the order of every volume with that
                        // name, including volumes that already had one.
                        bookVolumeList.forEach(vol -> {
                            if (vol.getVolume().equals(obj)) {
                                vol.setOrderNum(order);
                            }
                        });
                    });
                }
            }
            // Ascending by orderNum after any recalculation; volumes with no parts keep their
            // stored order.
            bookVolumeList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
            return AjaxResult.success(bookVolumeList);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书卷册列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 图书细颗粒度数据检索
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "图书id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookListByKeyWord")
    public AjaxResult selectBookListByKeyWord(@RequestParam(value = "keyWord") String keyWord, @RequestParam(value = "sourceId", required = false) String sourceId, @RequestParam(value = "identifier", required = false) String identifier) {
        // Searches a book's database content and chart text for a keyword and groups the hits by
        // record type. Matching text rows are highlighted, chart pieces are merged per chart, then
        // each matching fine-grained record gets its combined highlighted text. Both scripts of
        // the keyword are searched.
        try {
            JSONArray jsonArrayRes = new JSONArray();
            BookContent bookContent = new BookContent();
            bookContent.setBookSourceId(sourceId);
            bookContent.setIdentifier(identifier);
            Map<String, Object> mapParams = new HashMap<>();
            // The keyword and its simplified and traditional forms go to the content query through
            // the params map.
            mapParams.put("contentKeyword", keyWord);
            // opencc4j gives both script forms so rows stored in either script match.
            String keyWordSimple = ZhConverterUtil.toSimple(keyWord);
            String keyWordTraditional = ZhConverterUtil.toTraditional(keyWord);
            mapParams.put("keyWordSimple", keyWordSimple);
            mapParams.put("keyWordTraditional", keyWordTraditional);
            bookContent.setParams(mapParams);
            // Text rows matching any form of the keyword, within the optional source and
            // identifier.
            List<BookContent> contentListType0 = bookContentService.selectBookContentList(bookContent);
            List<BookContent> contentListType0After = new ArrayList<>();
            List<ChartContent> contentListType1 = new ArrayList<>();
            List<ChartContent> contentListType1After = new ArrayList<>();
            List<String> bookIdentifierList = new ArrayList<>();
            // Each row's text is highlighted and its identifier recorded for the record lookup
            // below.
            if (contentListType0.size() > 0) {
                contentListType0.forEach(one -> {
                    String newContent1 = "";
                    if (StringUtils.isNotBlank(keyWord)) {
                        // getRedContentByKeyWord marks the typed keyword; with a blank keyword the
                        // text is used unchanged.
                        newContent1 = LuceneUtil2.getRedContentByKeyWord(one.getContentTxt(), keyWord);
                    } else {
                        newContent1 = one.getContentTxt();
                    }
                    one.setContentTxt(newContent1);
                    contentListType0After.add(one);
                    bookIdentifierList.add(one.getIdentifier());
                });
            }
            // Charts are searched only when a keyword is given.
            if (StringUtils.isNotBlank(keyWord)) {
                ChartContent chartContent = new ChartContent();
                chartContent.setSourceId(sourceId);
                Map<String, Object> mapParams1 = new HashMap<>();
                mapParams1.put("contentKeyword", keyWord);
                mapParams1.put("keyWordSimple", keyWordSimple);
                mapParams1.put("keyWordTraditional", keyWordTraditional);
                chartContent.setParams(mapParams1);
                // Chart pieces matching any form of the keyword within the source.
                List<ChartContent> chartContentList = chartContentService.selectChartContentList(chartContent);
                if (chartContentList != null && chartContentList.size() > 0) {
                    chartContentList.forEach(one -> {
                        String newContent1 = "";
                        if (StringUtils.isNotBlank(keyWord)) {
                            newContent1 = LuceneUtil2.getRedContentByKeyWord(one.getContentTxt(), keyWord);
                        } else {
                            newContent1 = one.getContentTxt();
                        }
                        one.setContentTxt(newContent1);
                        contentListType1.add(one);
                        bookIdentifierList.add(one.getIdentifier());
                    });
                }

                // Pieces of the same chart are grouped so one chart yields one result.
                Map<String, List<ChartContent>> groupMapType = contentListType1.stream().collect(Collectors.groupingBy(ChartContent::getIdentifier));
                //如果chart content都有不一定全都要展示，因为存在一张图下有多个chart，这里需要都展示
                groupMapType.values().forEach(chartGroup -> {
                    // The group's first piece, in query order, carries the merged text; its
                    // identifier and orderNum stay as they were.
                    ChartContent one = chartGroup.get(0);
                    // This returns the same list as the group, so the sort below reorders it in
                    // place.
                    List<ChartContent> chartContentListOne = groupMapType.get(one.getIdentifier());
                    String content1 = "";
                    if (chartContentListOne != null) {
                        // Pieces are joined in orderNum order, each as its own paragraph.
                        chartContentListOne.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                        for (int i1 = 0; i1 < chartContentListOne.size(); i1++) {
                            content1 += ("<p>" + chartContentListOne.get(i1).getContentTxt() + "</p>");
                        }
                    }
                    // The carrier's text becomes all pieces of the chart, e.g. "<p>a</p><p>b</p>".
                    one.setContentTxt(content1);
                    contentListType1After.add(one);
                });
            }

            JSONArray jsonArray = new JSONArray();
            if (bookIdentifierList != null && bookIdentifierList.size() > 0) {
                // Identifiers from text rows and charts, made distinct, select the records to
                // return.
                List<String> bookIdentifierAfterList = bookIdentifierList.stream().distinct().collect(Collectors.toList());
                BookTemp bookTemp = new BookTemp();
                bookTemp.setSourceId(sourceId);
                Map<String, Object> mapParams1 = new HashMap<>();
                // Records are loaded by this identifier list, limited to released, non-deleted
                // ones.
                mapParams1.put("bookIdentifierList", bookIdentifierAfterList);
                bookTemp.setParams(mapParams1);
                bookTemp.setDelFlag("0");
                bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                List<BookTemp> bookTempList = bookTempService.selectBookTempList(bookTemp);
                // Text rows and merged charts are grouped by identifier for per-record lookup.
                Map<String, List<BookContent>> groupMapType0 = contentListType0After.stream().collect(Collectors.groupingBy(BookContent::getIdentifier));
                Map<String, List<ChartContent>> groupMapType1 = contentListType1After.stream().collect(Collectors.groupingBy(ChartContent::getIdentifier));
                // Records are walked in the order the query returns them.
                for (int i = 0; i < bookTempList.size(); i++) {
                    BookTemp obj = bookTempList.get(i);
                    JSONArray children = new JSONArray();
                    List<BookContent> bookContentList0 = groupMapType0.get(obj.getIdentifier());
                    List<ChartContent> bookContentList1 = groupMapType1.get(obj.getIdentifier());
                    List<String> contentList = new ArrayList<>();
                    // A record's text rows come first, in orderNum order.
                    if (bookContentList0 != null) {
                        bookContentList0.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                        for (int m = 0; m < bookContentList0.size(); m++) {
                            contentList.add(bookContentList0.get(m).getContentTxt());
                        }
                    }
                    // Merged charts follow the text, in orderNum order.
                    if (bookContentList1 != null) {
                        bookContentList1.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                        for (int m = 0; m < bookContentList1.size(); m++) {
                            contentList.add(bookContentList1.get(m).getContentTxt());
                        }
                    }

                    // All pieces join with no separator into one HTML string.
                    String content = StringUtils.join(contentList, "");

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("type", obj.getType());
                    jsonObject.put("title", obj.getTitle());
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("pageNumber", obj.getPageNumber());
                    // The key matches the field name the Lucene-based search returns, so clients
                    // read both the same way.
                    jsonObject.put("contentTxt_highlight", content);
                    jsonArray.add(jsonObject);
                }
                // Types are taken in order of first appearance among the records.
                List<String> typesList = bookTempList.stream().map(BookTemp::getType).distinct().collect(Collectors.toList());
                // Records are grouped by type so each type becomes one entry with its children.
                Map<String, List<Object>> jsonListMap = jsonArray.stream().collect(Collectors.groupingBy(item -> ((JSONObject) item).getString("type")));
                typesList.forEach(obj -> {
                    List<Object> childrenList = jsonListMap.get(obj);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("type", obj);
                    jsonObject1.put("childrenList", childrenList);
                    jsonArrayRes.add(jsonObject1);
                });
            }
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            // The total is the number of records, not the number of matching rows.
            resultMap.put("total", jsonArray.size());
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 图书细颗粒度数据检索
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "报纸id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookListByKeyWord2")
    public AjaxResult selectBookListByKeyWord2(@RequestParam(value = "keyWord") String keyWord, @RequestParam(value = "sourceId", required = false) String sourceId, @RequestParam(value = "identifier", required = false) String identifier) {
        // Lucene version of the in-book keyword search. Text hits come from the book index and
        // chart hits from the chart index; charts whose identifier is not already among the text
        // hits are looked up in the temp table and added with their chart highlight. Results are
        // grouped by type. Two searchers are held at once and released in reverse order.
        try {
            //文本部分
            List<AdvancedRetrievalParams> advancedRetrievalParams = new ArrayList<>();
            // Source and identifier become exact "term" clauses only when non-blank.
            if (StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(sourceId);
                params.setField("sourceId");
                advancedRetrievalParams.add(params);
            }
            // The identifier clause narrows the text search to one record when given.
            if (StringUtils.isNotBlank(identifier)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(identifier);
                params.setField("identifier");
                advancedRetrievalParams.add(params);
            }
            // The keyword is matched fuzzily against contentTxt.
            if (StringUtils.isNotBlank(keyWord)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("fuzzy");
                params.setKeyword(keyWord);
                params.setField("contentTxt");
                advancedRetrievalParams.add(params);
            }
            // The text part searches the book index table.
            String tableName = LuceneTableNameEnum.book.getNewTableName();
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Only contentTxt is highlighted, with the typed keyword.
            SearceHigherFieldKeywordDTO2 searceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            searceHigherFieldKeywordDTO2.setKeyword(keyWord);
            searceHigherFieldKeywordDTO2.setField("contentTxt");
            fieldKeywordDTO2s.add(searceHigherFieldKeywordDTO2);

            // No requested sort field or direction, so the sort depends on the highlight fields
            // and table alone.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(null, null, fieldKeywordDTO2s, tableName);     //排序
            // The three optional clauses become one query.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParams, tableName);
            // The first searcher is acquired here and released in the outer finally.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //idf特征值改造
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // IdfSimilarity applies to the text search.
            indexSearcher.setSimilarity(idfSimilarity);

            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Returns every hit as a map, without paging.
            List<Map<String, Object>> list0 = LuceneUtil2.geneDataWithHighlight1(higherQuery, indexSearcher, luceneSort, tableName, fieldKeywordDTO2s, highlighter);

            // Identifiers of text hits, used below to skip charts already covered.
            List<String> tempIdentifiersBook = new ArrayList<>();
            JSONArray jsonArrayBookContent = new JSONArray();
            if (list0 != null && list0.size() > 0) {
                for (int i = 0; i < list0.size(); i++) {
                    Map<String, Object> obj = list0.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.get("identifier"));
                    jsonObject.put("type", obj.get("type"));
                    jsonObject.put("title", obj.get("title"));
                    jsonObject.put("sourceId", obj.get("sourceId"));
                    jsonObject.put("pageNumber", obj.get("pageNumber"));
                    jsonObject.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                    // Each text hit's identifier is recorded as a string.
                    tempIdentifiersBook.add(obj.get("identifier").toString());
                    jsonArrayBookContent.add(jsonObject);
                }
            }


            //图表部分
            List<AdvancedRetrievalParams> advancedRetrievalParams2 = new ArrayList<>();
            // The chart part checks only for null here, so a blank source still adds a clause.
            if (sourceId != null) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(sourceId);
                params.setField("sourceId");
                advancedRetrievalParams2.add(params);
            }
            if (StringUtils.isNotBlank(keyWord)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("fuzzy");
                params.setKeyword(keyWord);
                params.setField("contentTxt");
                advancedRetrievalParams2.add(params);
            }
            // The chart part searches the chart index table.
            String tableName2 = LuceneTableNameEnum.chart.getNewTableName();
            // The same highlight field list is reused for the chart sort.
            Sort luceneSort2 = LuceneUtil2.geneSortForTitleIndex(null, null, fieldKeywordDTO2s, tableName2);     //排序
            Query higherQuery2 = LuceneUtil2.createHigherQuery(advancedRetrievalParams2, tableName2);
            // A second refresh and acquire may return a newer searcher than the first.
            searcherManager.maybeRefresh();
            // This searcher is released in the inner finally, before the first one.
            IndexSearcher indexSearcher2 = searcherManager.acquire();
            try {
            //idf特征值改造
            IdfSimilarity idfSimilarity2 = new IdfSimilarity();
            indexSearcher2.setSimilarity(idfSimilarity2);

            QueryScorer scorer2 = new QueryScorer(higherQuery2);
            // The formatter is shared, so chart highlights use the same red tag.
            Highlighter highlighter2 = new Highlighter(simpleHtmlFormatter, scorer2);
            //设置截取长度
            highlighter2.setTextFragmenter(new SimpleFragmenter(8000));
            // The 8000-character fragmenter keeps long chart text in fuller fragments than the
            // 30-character one.
            List<Map<String, Object>> list1 = LuceneUtil2.geneDataWithHighlight1(higherQuery2, indexSearcher2, luceneSort2, tableName2, fieldKeywordDTO2s, highlighter2);
            List<String> tempIdentifiersChart = new ArrayList<>();
            JSONArray jsonArrayChartContent = new JSONArray();
            if (list1 != null && list1.size() > 0) {
                for (int i = 0; i < list1.size(); i++) {
                    Map<String, Object> obj = list1.get(i);
                    JSONObject object = new JSONObject();
                    object.put("sourceId", obj.get("sourceId"));
                    object.put("identifier", obj.get("identifier"));
                    object.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                    jsonArrayChartContent.add(object);
                    tempIdentifiersChart.add(obj.get("identifier").toString());
                }
            }

            // Keeps chart identifiers with no text hit, e.g. text hits [A,B] and chart hits
            // [B,C,C] leave [C,C].
            List<String> tempIdentifiersNoChart = tempIdentifiersChart.stream().filter(o7 -> !tempIdentifiersBook.contains(o7)).collect(Collectors.toList());

            BookTemp temp = new BookTemp();
            temp.setSourceId(sourceId);
            Map<String, Object> mapParams1 = new HashMap<>();
            // Duplicates are removed, so [C,C] becomes [C].
            List<String> templist = tempIdentifiersNoChart.stream().distinct().collect(Collectors.toList());
            mapParams1.put("identifierList", templist);
            temp.setParams(mapParams1);
            temp.setDelFlag("0");
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Records for those identifiers, limited to released, non-deleted ones.
            List<BookTemp> tempChartList = bookTempService.selectBookTempList(temp);
            for (int i = 0; i < tempChartList.size(); i++) {
                BookTemp obj = tempChartList.get(i);
                // Each record gets one entry per chart hit with its identifier, so a record with
                // two chart hits appears twice.
                for (int m = 0; m < jsonArrayChartContent.size(); m++) {
                    JSONObject jsonContent = (JSONObject) jsonArrayChartContent.get(m);
                    // Matching compares the record identifier with the identifier stored in the
                    // hit.
                    if (obj.getIdentifier().equals(jsonContent.get("identifier"))) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identifier", obj.getIdentifier());
                        jsonObject.put("type", obj.getType());
                        jsonObject.put("title", obj.getTitle());
                        jsonObject.put("sourceId", obj.getSourceId());
                        jsonObject.put("pageNumber", obj.getPageNumber());
                        jsonObject.put("contentTxt_highlight", jsonContent.get("contentTxt_highlight"));
                        jsonArrayBookContent.add(jsonObject);
                    }
                }

            }

            //获取大的类型（文本类型，图表类型）
            List<String> typesList = jsonArrayBookContent.stream().map(obj -> ((JSONObject) obj).getString("type")).distinct().collect(Collectors.toList());
            // Entries are grouped by type, and types appear in order of first appearance.
            Map<String, List<Object>> jsonListMap = jsonArrayBookContent.stream().collect(Collectors.groupingBy(item -> ((JSONObject) item).getString("type")));

            JSONArray jsonArrayRes = new JSONArray();
            // Each type becomes one object holding its entries.
            typesList.forEach(obj -> {
                List<Object> childrenList = jsonListMap.get(obj);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type", obj);
                jsonObject1.put("childrenList", childrenList);
                jsonArrayRes.add(jsonObject1);
            });
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            // The total counts entries, including repeated chart entries.
            resultMap.put("total", jsonArrayBookContent.size());
            return AjaxResult.success(resultMap);
            } finally {
                // The chart searcher is released first.
                searcherManager.release(indexSearcher2);
            }
            } finally {
                // The text searcher is released last, after the chart part has finished.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    /**
     * @desc 查询图书首页推荐信息
     */
    @PassToken
    @ApiOperation("查询图书首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
    })
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows) {
        // Returns one page of hot, released books; page and rows are read by easyUIStartPage
        // through the request and appear here only in the log.
        try {
            // Paging is started right before the query.
            easyUIStartPage();
            BookProperties bookProperties = new BookProperties();
            // Only records flagged "1" as hot are listed.
            bookProperties.setIsHot("1");
            bookProperties.setIsRelease(ApiConstants.ISRELEASE_YES);
            // The suggest query decides the order of the list.
            List<BookProperties> list = bookPropertiesService.selectBookPropertiesSuggestList(bookProperties);
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询图书首页推荐信息", page, rows, e);
            return AjaxResult.error("查询图书首页推荐信息失败");
        }
    }


    /**
     * @desc 图书浏览量加1
     */
    @PassToken
    @ApiOperation("图书浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam(value = "sourceId") String sourceId, @RequestParam(value = "identifier") String identifier) {
        // Adds one to the click count of a fine-grained record; nothing changes unless exactly one
        // released, non-deleted record matches.
        try {
            BookTemp bookTemp = new BookTemp();
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(identifier);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Source and identifier together are expected to identify one record.
            List<BookTemp> tempList = bookTempService.selectBookTempList(bookTemp);
            // Zero or several matches skip the update but still return success.
            if (tempList != null && tempList.size() == 1) {
                BookTemp temp = tempList.get(0);
                // The update object holds only the rid and the new count.
                BookTemp update = new BookTemp();
                update.setRid(temp.getRid());
                // The new count is read count plus one, e.g. 41 becomes 42.
                update.setClickNum(temp.getClickNum() + 1);
                // The write uses the value read above, with no re-read between the two steps.
                bookTempService.updateBookTemp(update);
                temp.setClickNum(temp.getClickNum() + 1);
            }
            // Success carries no data.
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】图书浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("图书浏览量加1失败");
        }
    }

    /**
     * Builds the ancestor-title HTML shown before a chapter. Only the sibling with the smallest
     * orderNum under parentRid gets the titles; others get an empty paragraph.
     */
    public String getTitleAll(String parentRid, long orderNum) {
        Book book = new Book();
        book.setParentRid(parentRid);
        // All books under parentRid are loaded to find the smallest order number.
        List<Book> bookList = bookService.selectBookList(book);
        // This assumes parentRid has at least one child; an empty list makes getAsLong throw.
        long orderNumMin = bookList.stream().mapToLong(Book::getOrderNum).min().getAsLong();
        String titleAll = "";
        // Only the first sibling, by order, shows the chain of parent titles.
        if (orderNum == orderNumMin) {
            // The chain starts at the direct parent, level 1, and goes up.
            JSONArray jsonArray = getParentTitle(parentRid, 0, new JSONArray());
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String strBefore = "<p>";
                // Level 1 is the nearest parent, so the CSS class runs from sectionTitle1 upward.
                String title = "<p class='sectionTitle" + jsonObject.get("level") + "'>" + jsonObject.get("title") + "</p>";
                String content = "";
                // A part's own text is added only when non-blank, with a matching class.
                if (jsonObject.get("titleContent") != null && StringUtils.isNotBlank(jsonObject.get("titleContent").toString())) {
                    content = "<p class='sectionTitleContent" + jsonObject.get("level") + "'>" + jsonObject.get("titleContent") + "</p>";
                }
                String strEnd = "</p>";
                // Example: parent P (level 1) under Q (level 2) gives "<p><p
                // class='sectionTitle1'>P</p></p><p><p class='sectionTitle2'>Q</p></p>".
                titleAll = titleAll + strBefore + title + content + strEnd;
            }
        }
        // Non-first siblings return "<p></p>".
        return "<p>" + titleAll + "</p>";
    }

    /**
     * Walks from a part up through its parents, adding one entry per part with its title, text and
     * level, nearest first; the recursion goes as deep as the tree.
     */
    public JSONArray getParentTitle(String parentRid, int level, JSONArray jsonArray) {
        // Level is incremented before use, so a caller passing 0 makes the first part level 1.
        level++;
        // Each step loads the part by rid.
        BookPart resBookPart = bookPartService.selectBookPartById(parentRid);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", resBookPart.getPartName());
        jsonObject.put("titleContent", resBookPart.getContent());
        jsonObject.put("level", level);
        jsonObject.put("partRid", resBookPart.getRid());
        // Entries are appended to the caller's array, which is also returned.
        jsonArray.add(jsonObject);
        // The walk stops at a part whose parent rid is blank.
        if (resBookPart != null && StringUtils.isNotBlank(resBookPart.getParentRid())) {
            getParentTitle(resBookPart.getParentRid(), level, jsonArray);
        }
        // The same array passed in is returned, holding the whole chain.
        return jsonArray;
    }

    /**
     * @desc 查询图书首页推荐信息/临时表
     */
    @PassToken
    @ApiOperation("查询图书首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
    })
    @PostMapping("/tempHomeList")
    public AjaxResult getTempHomeList(Integer page, Integer rows) {
        // Returns one page of hot, released fine-grained temp records; page and rows appear only
        // in the log.
        try {
            easyUIStartPage();
            BookTemp obj = new BookTemp();
            // Only records flagged "1" as hot are listed.
            obj.setIsHot("1");
            obj.setIsRelease(ApiConstants.ISRELEASE_YES);
            // The suggest query decides the order of the list.
            List<BookTemp> list = bookTempService.selectBookTempSuggestList(obj);
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询图书首页推荐信息", page, rows, e);
            return AjaxResult.error("查询图书首页推荐信息失败");
        }
    }

}
