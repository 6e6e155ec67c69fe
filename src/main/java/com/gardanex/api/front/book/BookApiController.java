/*
 * Serves the book library's HTTP API under /api/bookApi: home-page totals, index searches,
 * category and dictionary lists, reading-page content, and the people, events, organisations,
 * places and charts linked to a book section. Each endpoint fills a query object from request
 * parameters, calls injected services, reshapes the rows into fastjson objects and returns
 * AjaxResult.success; an exception inside its try block is logged and answered with
 * AjaxResult.error. The three index searches share one SearcherManager: each refreshes it,
 * acquires a searcher, publishes a search-history event, runs a highlighted query and releases the
 * searcher in a finally block. Apart from these injected beans, the controller holds no state
 * between requests.
 */
package com.gardanex.api.front.book;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookContent;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.book.service.IBookClassificationService;
import com.gardanex.book.service.IBookContentService;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPartService;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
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
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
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
import org.springframework.web.util.HtmlUtils;

/**
 * 图书接口管理Controller
 */
@Api(value = "图书库-图书接口管理", tags = {"图书库-图书接口管理"})
@RestController
@RequestMapping("/api/bookApi")
public class BookApiController extends BaseApiController {

    // Used only in the catch blocks, so a failing request leaves a log entry while the caller
    // receives only the generic error result.
    private static final Logger log = LoggerFactory.getLogger(BookApiController.class);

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
    // Only read here: the dictionary endpoints call hasKey and getBeanList for cached SysDictData
    // lists and fall back to the database when the key is absent. Nothing in this controller
    // writes those keys.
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
    // Injected once and shared by concurrent search requests. Each search calls maybeRefresh, then
    // acquire, and must pair every acquire with a release, because Lucene reference-counts the
    // acquired IndexSearcher and an unreleased one keeps its index reader open.
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IProductService productService;
    // The Temp services return the detailed knowledge records that link rows point at, looked up
    // by source id and identifier; they are used to expand link rows into full entries.
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IChartTempService chartTempService;
    // Used only to publish SearchHistoryEvent objects. With Spring's default event multicaster and
    // no executor configured, listeners run synchronously on the request thread, so a slow or
    // failing listener delays or fails the search that published the event.
    @Autowired
    private ApplicationContext applicationContext;

    // Returns three totals for the book home page. The service calls run one after another, and a
    // failure in any of them discards the partial sums and returns the error result instead of
    // partial figures.
    @PassToken
    @ApiOperation(value = "查询图书库首页数据统计")
    @PostMapping(value = "/selectBookHomeCountData")
    public AjaxResult selectNewspaperHomeCountData(){
        try{
            int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
            int bookCount = bookService.selectBookNum();
            // The chart count and the five knowledge counts are filtered by the book source-type
            // constant; the book count and the properties count take no filter.
            int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_BOOK);
            int eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_BOOK);
            int geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_BOOK);
            int personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_BOOK);
            int orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_BOOK);
            int productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_BOOK);

            int knowledgeCount = eventCount + geographicalCount
                    + personalCount + orgCount + productCount;
            JSONObject jsonObject = new JSONObject();
            // The published bookCount is not the book count alone: book-source charts are added to
            // it, so 120 books and 30 charts report 150. knowledgeCount is a plain sum, so 4
            // events, 2 places, 7 people, 1 organisation and 0 products give 14.
            jsonObject.put("bookCount",bookCount + chartCount);
            jsonObject.put("bookPropertiesCount",bookPropertiesCount);
            jsonObject.put("knowledgeCount",knowledgeCount);
            return AjaxResult.success(jsonObject);
        }catch (Exception e){
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }
    }

    // Searches the index for documents of the bookProperties table and returns one highlighted
    // page in EasyUI table form. page and rows stay Strings until they are parsed inside the try,
    // so a non-numeric value produces the error result rather than a binding failure.
    @PassToken
    @ApiOperation(value = "查询图书数据列表按种类" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "页码",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows",value = "每页数量",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort",value = "排序条件",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order",value = "升序倒序",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/selectBookPropertiesList")
    public AjaxResult selectBookPropertiesList(@RequestParam("page")String page,
                                           @RequestParam("rows")String rows,
                                           @RequestParam("sort")String sort,
                                           @RequestParam("order")String order,
                                           @RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams) {
        try{
            // The list starts with conditions generated from the new table name. User conditions
            // are only ever appended to it and never replace it, so the table filter is present
            // even when no advanced conditions are sent.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil
                    .geneTableNameParams(LuceneTableNameEnum.bookProperties.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // URLDecoder turns percent escapes back into UTF-8 text and '+' into a space. A
                // malformed escape throws IllegalArgumentException, which the outer catch turns
                // into the error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil
                        .geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.bookProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                // Only the user's fields are named for highlighting, not the table-name
                // conditions. Conditions on title and content give higherFieldStr
                // "title~~~content"; when no user conditions arrive, it stays empty.
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
            }
            // The Sort is built from the raw sort and order strings before a searcher is acquired,
            // so a failure at this point needs no release.
            Sort luceneSort = LuceneUtil.geneSort(sort, order);

            // Uses the separately qualified LuceneUtil class, not the imported class with the same
            // simple name, to combine the whole condition list into one Query. The same Query
            // drives both matching and highlighting.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

            //获取查询管理器
            searcherManager.maybeRefresh();
            // maybeRefresh just above lets recently committed index changes become visible.
            // acquire then pins that searcher, and the finally block must release it on every
            // path, including exceptions thrown by history publishing or highlighting.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            // 发出检索事件 新增检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(
                    getRequest(),
                    NavigationEnum.basic,
                    LuceneTableNameEnum.bookProperties.getNewTableName(),
                    advancedRetrievalParamsList);
            // The event carries the full condition list, table-name conditions included, and is
            // published before the query runs. A search that later fails has therefore already
            // been announced to listeners.
            applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));

            //高亮相关：
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in a red font element. SimpleFragmenter(30) cuts field
            // text into fragments of about 30 characters, and the highlighter picks the
            // best-scoring fragments from them.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,
                    indexSearcher, Integer.parseInt(page),
                    Integer.parseInt(rows), luceneSort,
                    LuceneTableNameEnum.bookProperties.getNewTableName(), higherFieldStr, highlighter);
            // Returning inside the inner try still runs the finally block, so the searcher is
            // released before the response leaves the method.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询图书数据列表按种类失败！"
                    , page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }

    // Same flow as the bookProperties search, but against the book table's names. The two methods
    // differ only in the table enum and the log message, so a change to one usually needs the same
    // change in the other.
    @PassToken
    @ApiOperation(value = "查询图书数据列表按篇章" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",value = "页码",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows",value = "每页数量",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort",value = "排序条件",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order",value = "升序倒序",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/selectBookList")
    public AjaxResult selectBookList(@RequestParam("page")String page,
                                     @RequestParam("rows")String rows,
                                     @RequestParam("sort")String sort,
                                     @RequestParam("order")String order,
                                     @RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams) {
        try{
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil
                    .geneTableNameParams(LuceneTableNameEnum.book.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Advanced conditions are parsed against the old table name, while the index
                // filter, history event and result builder use the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil
                        .geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.book.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
            }
            Sort luceneSort = LuceneUtil.geneSort(sort, order);

            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

            //获取查询管理器
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            // 发出检索事件 新增检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(
                    getRequest(),
                    NavigationEnum.basic,
                    LuceneTableNameEnum.book.getNewTableName(),
                    advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));

            //高亮相关：
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            // Receives the Sort built from the request; selectBookSourceList passes null in this
            // position instead.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,
                    indexSearcher, Integer.parseInt(page),
                    Integer.parseInt(rows), luceneSort,
                    LuceneTableNameEnum.book.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询图书数据列表按篇章失败！"
                    , page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }

    // Lists the distinct category types as value/label pairs. Only type "0" gets a label; any
    // other value is returned with value alone, so a client must handle a missing label. A null
    // entry makes item.equals throw, which ends in the error result. @RequestMapping without a
    // method accepts any HTTP method, unlike the POST-only endpoints around it.
    @PassToken
    @ApiOperation(value = "获取图书有多少种分类方式")
    @RequestMapping(value = "/selectBookCategoryTypes")
    public AjaxResult selectBookCategoryTypes() {
        try{
            List<String> list = bookCategoryService.selectBookCategoryTypes();
            JSONArray jsonArray = new JSONArray();
            list.forEach(item -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value",item);
                if (item.equals("0")){
                    jsonObject.put("label","中图分类");
                }
                jsonArray.add(jsonObject);
            });

            return AjaxResult.success(jsonArray);
        }catch (Exception e){
            log.error("获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    // Builds a two-level category tree for one category type, which defaults to "0". Level-1 and
    // level-2 rows are fetched separately, and each level-1 node takes as children the level-2
    // rows whose parentRid equals its rid. Level-2 rows with no matching level-1 parent are not
    // returned. Each node's contentNum is looked up in classificationCount by classification code.
    @PassToken
    @ApiOperation(value = "获取细颗粒度图书分类号列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "categoryType", value = "分类类型",
                    dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookCategoryList")
    public AjaxResult selectBookCategoryList(@RequestParam(value = "categoryType", required = false, defaultValue = "0") String categoryType) {
        try{
            JSONArray jsonArray = new JSONArray();
            BookCategory bookCategory = new BookCategory();
            bookCategory.setCategoryType(categoryType);
            bookCategory.setClassificationLevel("1");
            List<BookCategory> bookCategoryList =
                    bookCategoryService.selectBookCategoryList(bookCategory);
            BookCategory bookCategory2 = new BookCategory();
            bookCategory2.setCategoryType(categoryType);
            bookCategory2.setClassificationLevel("2");
            List<BookCategory> bookCategoryList2 =
                    bookCategoryService.selectBookCategoryList(bookCategory2);

            // countMap is keyed by classification code, and each value's "count" entry is read.
            // The inner map's declared key type is Map, but get accepts any Object, so the String
            // key compiles; a code missing from countMap yields 0.
            Map<String, HashMap<Map, String>> countMap = bookClassificationService.classificationCount();

            bookCategoryList.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());
                    jsonObj.put("entryId", obj.getClassificationCode());
                    // entryName joins code and name with one space, so code K with name X gives "K
                    // X". A null name would be concatenated as the text null.
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
                    jsonObj.put("contentNum", countMap.containsKey(obj.getClassificationCode()) ?
                            countMap.get(obj.getClassificationCode()).get("count") : 0);
                    jsonObj.put("orderNum", obj.getOrderNum());
                    JSONArray jsonArray2 = new JSONArray();
                    // The inner scan runs over all level-2 rows for every level-1 row, so the cost
                    // grows with their product. Children keep the order of the level-2 query
                    // result.
                    bookCategoryList2.forEach(obj2 -> {
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid())
                                && obj2.getParentRid().equals(obj.getRid())) {
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType", obj2.getCategoryType());
                            jsonObj2.put("entryId", obj2.getClassificationCode());
                            jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
                            jsonObj2.put("orderNum", obj2.getOrderNum());
                            jsonObj2.put("contentNum", countMap.containsKey(obj2.getClassificationCode()) ?
                                    countMap.get(obj2.getClassificationCode()).get("count") : 0);
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    jsonObj.put("children", jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });
            return AjaxResult.success(jsonArray);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}】，获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    // Returns the section tree of one book, as the service builds it from a BookPart probe that
    // carries only sourceId. The list is passed through unchanged, so its shape is whatever
    // selectBookPartTreeList returns.
    @PassToken
    @ApiOperation(value = "获取图书目录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id",
                    dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookPartList")
    public AjaxResult selectBookPartList(@RequestParam("sourceId") String sourceId) {
        try{
            BookPart bookPart = new BookPart();
            bookPart.setSourceId(sourceId);
            List<BookPart> bookPartList = bookPartService.selectBookPartTreeList(bookPart);
            return AjaxResult.success(bookPartList);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    // Lists the Book rows for a source id, each reduced to its identifier and its first and last
    // file numbers, in the order the service returns them. Because the loop is guarded by
    // isNotEmpty, an empty or null result gives an empty array rather than an error.
    @PassToken
    @ApiOperation(value = "获取图书页码列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookPageList")
    public AjaxResult selectBookPageList(@RequestParam("sourceId") String sourceId) {
        try{
            Book book = new Book();
            book.setBookSourceId(sourceId);
            // The probe sets only bookSourceId, so every section row of that book is included, not
            // one section.
            List<Book> bookList = bookService.selectBookList(book);
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(bookList)) {
                for (int i = 0; i < bookList.size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", bookList.get(i).getIdentifier());
                    jsonObj.put("startFileNum", bookList.get(i).getStartFileNum());
                    jsonObj.put("endFileNum", bookList.get(i).getEndFileNum());
                    jsonArray.add(jsonObj);
                }
            }
            return AjaxResult.success(jsonArray);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}】，获取图书页码列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    // Returns one reading page of a book section: the section's metadata, a single-element
    // filePathArray with the page image path and its text as HTML paragraphs, and the page numbers
    // that have content. Without pageNumber, the page is the section's startFileNum and rows come
    // from selectContentOneAllByPageNumper; with pageNumber, they come from selectBookContentList
    // filtered by that page. If no Book matches, an empty object is returned as success.
    @PassToken
    @ApiOperation(value = "获取图书内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码",
                    dataType = "integer", paramType = "query")
    })
    @PostMapping(value = "/selectBookContentInfo")
    public AjaxResult selectBookContentInfo(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("identifier") String identifier,
                                       @RequestParam(value = "pageNumber", required = false)Integer pageNumber) {
        try{
            JSONObject jsonObj = new JSONObject();
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(book)) {
                StringUtils.noNullStringAttr(book);
                // readModel is a fixed literal. This endpoint and selectBookContentFileInfo send
                // "2", while selectBookContentTextInfo sends "7".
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
                // pageTotalNumber comes from a probe that holds only the source id, so it covers
                // the whole book rather than this section.
                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
                JSONArray filePathArray = new JSONArray();
                // Read whichever branch follows; it is the page shown, and echoed, when no
                // pageNumber was sent.
                int startFileNum = book.getStartFileNum();
                if (StringUtils.isNull(pageNumber)) {
                    JSONObject obj = new JSONObject();
                    // Default image path for the start page: the folder joined to the section's
                    // first file name. The content-type branches below may overwrite it, and the
                    // last put wins.
                    obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(startFileNum);
                    List<BookContent> bookContentListBefore = bookContentService.selectContentOneAllByPageNumper(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        // typeList holds each distinct content type once, and its size and value
                        // choose the branch: more than one type, only "0", or only "1". A single
                        // type other than these leaves content empty and keeps the default image
                        // path. For example, types 0, 1, 0 reduce to [0, 1], which is the mixed
                        // branch.
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        // On a mixed page, only type "0" rows supply text, in query order, while
                        // any row with a non-blank fileName, of either type, resets filePath, so
                        // the last such row decides the image. Rows (0, a, f1), (1, -, f2) and (0,
                        // c, blank) give two paragraphs, a then c, and the image f2.
                        if (typeList.size() > 1) {
                            List<BookContent> bookContentList = new ArrayList<>();
                            bookContentListBefore.forEach(one -> {
                                if (one.getType().equals("0")) {
                                    bookContentList.add(one);
                                }
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath",book.getFilePath() + "/" + one.getFileName());
                                }
                            });
                            for (int j = 0; j < bookContentList.size(); j++) {
                                BookContent contentObj = bookContentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        } else if (typeList.get(0).equals("0")) {
                            for (int j = 0; j < bookContentListBefore.size(); j++) {
                                BookContent contentObj = bookContentListBefore.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                            obj.put("filePath", book.getFilePath() + "/" + bookContentListBefore.get(0).getFileName());
                        } else if (typeList.get(0).equals("1")) {
                            // On a chart page, each row's content holds a chart identifier instead
                            // of text. Rows are sorted by pageNumber, then orderNum, so (3,2),
                            // (3,1), (2,5) become (2,5), (3,1), (3,2). The cast selects the
                            // key-extractor overload of thenComparing.
                            List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing((Function<BookContent, Integer>) BookContent::getOrderNum))
                                    .collect(Collectors.toList());
                            for (int j = 0; j < bookContentListOne.size(); j++) {
                                BookContent contentObj = bookContentListOne.get(j);
                                // Each identifier is looked up among released, not-deleted
                                // ChartTemp records of the same source, one query per row.
                                // Non-blank chart text is appended, and every match overwrites
                                // filePath, so the last chart found supplies the image. An
                                // identifier with no matching chart adds nothing.
                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(contentObj.getBookSourceId());
                                chartTemp.setIdentifier(contentObj.getContent());
                                chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                chartTemp.setDelFlag("0");
                                List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                if (chartList.size() > 0) {
                                    for (int m = 0; m < chartList.size(); m++) {
                                        if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                            content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                        }
                                        obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                    }
                                }
                            }
                        }
                    }
                    // obj is added to filePathArray even when no rows were found, so the array
                    // always has exactly one element.
                    obj.put("content", content.toString());
                    obj.put("pageNumber", startFileNum);
                    jsonObj.put("pageNumber", startFileNum);
                    filePathArray.add(obj);
                } else {
                    JSONObject obj = new JSONObject();
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(pageNumber);
                    // With an explicit page, rows come from the general list query filtered by
                    // that page number rather than from the start-page query used above.
                    List<BookContent> bookContentListBefore = bookContentService.selectBookContentList(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        if (typeList.size() > 1) {
                            List<BookContent> bookContentList = new ArrayList<>();
                            List<String> filePathList = new ArrayList<>();
                            bookContentListBefore.forEach(one -> {
                                if (one.getType().equals("0")) {
                                    bookContentList.add(one);
                                }
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath",book.getFilePath() + "/" + one.getFileName());
                                }
                            });
                            for (int j = 0; j < bookContentList.size(); j++) {
                                BookContent contentObj = bookContentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                            }
                        } else if (typeList.get(0).equals("0")) {
                            // Unlike the default-page branch, the image here follows the last row
                            // with a non-blank fileName instead of the first row.
                            for (int j = 0; j < bookContentListBefore.size(); j++) {
                                BookContent contentObj = bookContentListBefore.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                                if (StringUtils.isNotBlank(contentObj.getFileName())) {
                                    obj.put("filePath",book.getFilePath() + "/" + contentObj.getFileName());
                                }
                            }
                        } else if (typeList.get(0).equals("1")) {
                            // Chart identifiers are resolved the same way as in the default-page
                            // branch, with the same source, identifier, delete and release filters
                            // on the probe.
                            List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing((Function<BookContent, Integer>) BookContent::getOrderNum))
                                    .collect(Collectors.toList());
                            for (int j = 0; j < bookContentListOne.size(); j++) {
                                BookContent contentObj = bookContentListOne.get(j);
                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(contentObj.getBookSourceId());
                                chartTemp.setIdentifier(contentObj.getContent());
                                chartTemp.setDelFlag("0");
                                chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                if (chartList.size() > 0) {
                                    for (int m = 0; m < chartList.size(); m++) {
                                        if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                            content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                        }
                                        obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                    }
                                }
                            }
                        }
                    } else {
                        // A requested page with no rows gets an empty filePath and empty content,
                        // whereas the default page keeps its start-file image.
                        obj.put("filePath", "");
                    }
                    obj.put("content", content.toString());
                    // The requested page number is echoed both on the page entry and at the top
                    // level, even when that page had no content.
                    obj.put("pageNumber", pageNumber);
                    jsonObj.put("pageNumber", pageNumber);
                    filePathArray.add(obj);
                }
                jsonObj.put("filePathArray", filePathArray);

                JSONArray pageNumberArray = new JSONArray();
                // Lists the pages that have content for this section, as strings from the service,
                // so a reader can page through it. It is fetched regardless of which page was
                // shown.
                List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray", pageNumberArray);
            }
            return AjaxResult.success(jsonObj);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Returns a section's text without images: the same metadata as selectBookContentInfo, plus
    // all content rows of the section joined as paragraphs. The content query carries no page
    // number, so pageNumber only changes the echoed pageNumber, which otherwise defaults to
    // startFileNum.
    @PassToken
    @ApiOperation(value = "获取图书文本内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码",
                    dataType = "integer", paramType = "query")
    })
    @PostMapping(value = "/selectBookContentTextInfo")
    public AjaxResult selectBookContentTextInfo(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("identifier") String identifier,
                                            @RequestParam(value = "pageNumber", required = false)Integer pageNumber) {
        try{
            JSONObject jsonObj = new JSONObject();
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(book)) {
                StringUtils.noNullStringAttr(book);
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
                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
                StringBuffer content = new StringBuffer();
                BookContent bookContent = new BookContent();
                bookContent.setBookSourceId(sourceId);
                bookContent.setIdentifier(identifier);

                // beforelist spans every page of the section. The type branches then work as in
                // selectBookContentInfo but set no image path, so only text is collected.
                List<BookContent> beforelist = bookContentService.selectBookContentList(bookContent);
                if (StringUtils.isNotEmpty(beforelist)) {
                    List<String> typeList = beforelist.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                    if (typeList.size() > 1) {
                        List<BookContent> bookContentList = new ArrayList<>();
                        beforelist.forEach(one -> {
                            if (one.getType().equals("0")) {
                                bookContentList.add(one);
                            }
                        });
                        for (int j = 0; j < bookContentList.size(); j++) {
                            BookContent contentObj = bookContentList.get(j);
                            content.append("<p>" + contentObj.getContent() + "</p>");
                        }
                    } else if (typeList.get(0).equals("0")) {
                        for (int j = 0; j < beforelist.size(); j++) {
                            BookContent contentObj = beforelist.get(j);
                            content.append("<p>" + contentObj.getContent() + "</p>");
                        }
                    } else if (typeList.get(0).equals("1")) {
                        // Chart identifiers from all pages are sorted by page, then order, so
                        // chart text appears in reading order across the whole section.
                        List<BookContent> bookContentListOne = beforelist.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing((Function<BookContent, Integer>) BookContent::getOrderNum))
                                .collect(Collectors.toList());
                        for (int j = 0; j < bookContentListOne.size(); j++) {
                            BookContent contentObj = bookContentListOne.get(j);
                            ChartTemp chartTemp = new ChartTemp();
                            chartTemp.setSourceId(contentObj.getBookSourceId());
                            chartTemp.setIdentifier(contentObj.getContent());
                            chartTemp.setDelFlag("0");
                            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                            List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                            if (chartList.size() > 0) {
                                for (int m = 0; m < chartList.size(); m++) {
                                    if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                        content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                    }
                                }
                            }
                        }
                    }
                }
                if (StringUtils.isNull(pageNumber)) {
                    jsonObj.put("pageNumber", book.getStartFileNum());
                } else {
                    jsonObj.put("pageNumber", pageNumber);
                }
                jsonObj.put("content", content);
                JSONArray pageNumberArray = new JSONArray();
                List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray", pageNumberArray);
            }
            return AjaxResult.success(jsonObj);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Returns the identifier, image path, extent and title of one Book row found by rid. A rid
    // with no row leaves obj null, so the first getter throws and the catch returns the error
    // result. noNullStringAttr runs on the finished JSONObject, after the values have been copied,
    // not on the Book.
    @PassToken
    @ApiOperation(value = "获取图书篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "rid", value = "唯一Id",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookPartInfo")
    public AjaxResult selectBookPartInfo(@RequestParam("rid") String rid) {
        try{
            Book obj = bookService.selectBookById(rid);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", obj.getIdentifier());
            // The path is the folder joined to the start file name with a slash, so folder a/b and
            // file p1.jpg give a/b/p1.jpg.
            jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
            jsonObject.put("extent", obj.getExtent());
            jsonObject.put("title", obj.getTitle());
            StringUtils.noNullStringAttr(jsonObject);
            return AjaxResult.success(jsonObject);
        }catch (Exception e){
            log.error("根据参数【rid：{}】，获取图书篇章详情信息信息失败！", rid, e);
            return AjaxResult.error();
        }
    }

    // Returns the text of the first content row matching identifier and fileName, or an empty
    // string when none match, so the data field is always a string. When several rows match, which
    // one comes first depends on the order the list query returns.
    @PassToken
    @ApiOperation(value = "获取图书细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "content表的identifier",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "fileName", value = "content表的file_name",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookPartContent")
    public AjaxResult selectBookPartContent(@RequestParam("identifier") String identifier,
                                            @RequestParam("fileName") String fileName) {
        try{
            BookContent bookContent = new BookContent();
            bookContent.setIdentifier(identifier);
            bookContent.setFileName(fileName);
            List<BookContent> bookContents = bookContentService.selectBookContentList(bookContent);
            if(bookContents.size() > 0) {
                // The (Object) cast makes Java choose the success overload that takes Object, so
                // the text is sent as the data payload rather than bound to a String-typed
                // overload.
                return AjaxResult.success((Object) bookContents.get(0).getContent());
            }else{
                return AjaxResult.success((Object) "");
            }
        }catch (Exception e){
            log.error("根据参数【identifier：{} fileName:{}】，获取图书细颗粒度篇章详情信息失败！", identifier, fileName, e);
            return AjaxResult.error();
        }
    }

    // Looks up a released, not-deleted BookTemp by identifier and sourceId and returns the first
    // match, with filePath extended to include its start file name. When nothing matches, a fresh
    // empty BookTemp is returned as success, so callers see an object with unset fields rather
    // than an error.
    @PassToken
    @ApiOperation(value = "获取图书细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookInfo")
    public AjaxResult selectBookInfo(@RequestParam("identifier") String identifier,
                                     @RequestParam("sourceId") String sourceId) {
        try{
            BookTemp bookTemp = new BookTemp();
            bookTemp.setIdentifier(identifier);
            bookTemp.setSourceId(sourceId);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookTemp> objList = bookTempService.selectBookTempList(bookTemp);
            BookTemp obj = new BookTemp();
            if (StringUtils.isNotEmpty(objList)) {
                obj = objList.get(0);
                StringUtils.noNullStringAttr(obj);
                // The rewrite is done on the returned record itself, so folder x and start file
                // y.jpg become x/y.jpg in the response.
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }
            return AjaxResult.success(obj);
        }catch (Exception e){
            log.error("根据参数【identifier：{}】，获取图书细颗粒度篇章详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }

    // Collects the knowledge items linked to one book section from five link tables (people,
    // events, organisations, places and charts) and returns them as separate arrays, plus an
    // always-empty productList. For the first four kinds, a non-empty refSourceIdentifier triggers
    // a lookup of the detailed Temp record; found details are copied in, otherwise the detail keys
    // are set to empty strings so every entry in an array has the same keys.
    @PassToken
    @ApiOperation(value = "查询图书内关联知识资源列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookKnowledgeListByIdentifier")
    public AjaxResult selectBookKnowledgeListByIdentifierArray(@RequestParam("sourceId") String sourceId,
                                                       @RequestParam("identifier") String identifier) {
        try{
            JSONObject jsonObject = new JSONObject();
            BookPersonal bookPersonal = new BookPersonal();
            bookPersonal.setBookSourceId(sourceId);
            bookPersonal.setIdentifier(identifier);
            List<BookPersonal> personalList = bookPersonalService.selectBookPersonalList(bookPersonal);
            JSONArray personalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalList)) {
                personalList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("bookSourceId",obj.getBookSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_PERSONAL);
                    jsonObj.put("personalName", obj.getPersonalName());
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        // One detail query runs per link row, so a section with many linked people
                        // costs as many queries. The lookup uses the link row's own bookSourceId
                        // with the referenced identifier.
                        PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(obj.getBookSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(personalTemp)) {
                            jsonObj.put("nativePlace", personalTemp.getNativePlace());
                            jsonObj.put("period", personalTemp.getPeriod());
                            jsonObj.put("biography", personalTemp.getBiography());
                        } else {
                            jsonObj.put("nativePlace", "");
                            jsonObj.put("period", "");
                            jsonObj.put("biography", "");
                        }
                    } else {
                        jsonObj.put("nativePlace", "");
                        jsonObj.put("period", "");
                        jsonObj.put("biography", "");
                    }
                    personalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("personalList", personalJsonArray);


            BookEvent bookEvent = new BookEvent();
            bookEvent.setBookSourceId(sourceId);
            bookEvent.setIdentifier(identifier);
            List<BookEvent> eventList = bookEventService.selectBookEventList(bookEvent);
            JSONArray eventJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(eventList)) {
                eventList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("bookSourceId",obj.getBookSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    // type and description in event entries come from the event detail record, not
                    // from the link row.
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_EVENT);
                    jsonObj.put("eventName", obj.getEventName());
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(obj.getBookSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(eventTemp)) {
                            jsonObj.put("type", eventTemp.getType());
                            jsonObj.put("description", eventTemp.getDescription());
                        } else {
                            jsonObj.put("type", "");
                            jsonObj.put("description", "");
                        }
                    } else {
                        jsonObj.put("type", "");
                        jsonObj.put("description", "");
                    }
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList", eventJsonArray);

            BookOrg bookOrg = new BookOrg();
            bookOrg.setBookSourceId(sourceId);
            bookOrg.setIdentifier(identifier);
            List<BookOrg> orgList = bookOrgService.selectBookOrgList(bookOrg);
            JSONArray orgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(orgList)) {
                orgList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("bookSourceId",obj.getBookSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_ORGANIZATION);
                    jsonObj.put("organizationName", obj.getOrganizationName());
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(obj.getBookSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(orgTemp)) {
                            jsonObj.put("type", orgTemp.getType());
                            jsonObj.put("address", orgTemp.getAddress());
                            jsonObj.put("description", orgTemp.getDescription());
                        } else {
                            jsonObj.put("type", "");
                            jsonObj.put("address", "");
                            jsonObj.put("description", "");
                        }
                    } else {
                        jsonObj.put("type", "");
                        jsonObj.put("address", "");
                        jsonObj.put("description", "");
                    }
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList", orgJsonArray);


            BookGeographical bookGeographical = new BookGeographical();
            bookGeographical.setBookSourceId(sourceId);
            bookGeographical.setIdentifier(identifier);
            List<BookGeographical> geographicalList =
                    bookGeographicalService.selectBookGeographicalList(bookGeographical);
            JSONArray geographicalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(geographicalList)) {
                // Places use an index loop instead of forEach; the result is the same, with one
                // JSON object per link row in query order.
                for (int i = 0; i < geographicalList.size(); i++) {
                    BookGeographical obj = geographicalList.get(i);
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("bookSourceId",obj.getBookSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_GEOGRAPHICAL);
                    jsonObj.put("geographicalName", obj.getGeographicalName());
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        GeographicalTemp geographicalTemp =
                                geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(obj.getBookSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(geographicalTemp)) {
                            jsonObj.put("variantGeographicalName", geographicalTemp.getVariantGeographicalName());
                            jsonObj.put("administrativeLevel", geographicalTemp.getAdministrativeLevel());
                        } else {
                            jsonObj.put("variantGeographicalName", "");
                            jsonObj.put("administrativeLevel", "");
                        }
                    } else {
                        jsonObj.put("variantGeographicalName", "");
                        jsonObj.put("administrativeLevel", "");
                    }
                    geographicalJsonArray.add(jsonObj);
                }
            }
            jsonObject.put("geographicalList", geographicalJsonArray);

            // Chart links are not expanded: each entry carries the link's refSourceTitleName as
            // chartName and the link's own refSourceType, whereas the other lists use a constant
            // type.
            BookChart chart = new BookChart();
            chart.setBookSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<BookChart> chartList = bookChartService.selectBookChartList(chart);
            JSONArray chartJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach(obj -> {
                    StringUtils.noNullStringAttr(obj);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chartName", obj.getRefSourceTitleName());
                    jsonObj.put("bookSourceId",obj.getBookSourceId());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", obj.getRefSourceType());
                    chartJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("chartList", chartJsonArray);

            // 产品列表固定返回空数组
            JSONArray productJsonArray = new JSONArray();
            jsonObject.put("productList", productJsonArray);

            return AjaxResult.success(jsonObject);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}、identifier:{}】，查询图书内关联知识资源列表！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Resolves the chart links of a book section into released, not-deleted Chart records, one
    // query per link, and flattens all matches into one array of identifier, title, type and
    // sourceId. Two links to the same chart add it twice, and a link with no matching chart adds
    // nothing.
    @PassToken
    @ApiOperation(value = "查询某本书某一章节图表颗粒列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectChartListByIdentifier")
    public AjaxResult selectChartListByIdentifierArray(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier) {
        try{
            BookChart bookChart = new BookChart();
            bookChart.setBookSourceId(sourceId);
            bookChart.setIdentifier(identifier);
            List<BookChart> bookChartList = bookChartService.selectBookChartList(bookChart);
            JSONArray chartJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(bookChartList)) {
                bookChartList.forEach(obj -> {
                    Chart chart = new Chart();
                    chart.setSourceId(obj.getBookSourceId());
                    chart.setIdentifier(obj.getRefSourceIdentifier());
                    chart.setDelFlag("0");
                    chart.setIsRelease(ApiConstants.ISRELEASE_YES);
                    List<Chart> chartList = chartService.selectChartList(chart);
                    for (Chart chart1 : chartList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identifier", chart1.getIdentifier());
                        jsonObject.put("title", chart1.getTitle());
                        jsonObject.put("type", chart1.getType());
                        jsonObject.put("sourceId", chart1.getSourceId());
                        chartJsonArray.add(jsonObject);
                    }
                });
            }
            return AjaxResult.success(chartJsonArray);
        }catch (Exception e){
            log.error("根据参数【sourceId{}、identifier：{}】，查询报纸版面内图表颗粒列表！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Returns the category navigation tree for status "0" and the given categoryType and
    // sourceType, where sourceType defaults to "200" when absent. Unlike the other endpoints, the
    // error result carries a message. The method declares UnsupportedEncodingException because the
    // logging call in the catch block decodes the retrieval parameter, and that checked exception
    // cannot be caught by the same catch.
    @PassToken
    @ApiOperation(value = "查询图书类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件",
                    required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/getBookCategory")
    public AjaxResult getBookCategory(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType,
                                @RequestParam(value = "categoryType", required = false) String categoryType,
                                @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams)
            throws UnsupportedEncodingException {
        try {
            BookCategory bookCategory = new BookCategory();
            bookCategory.setStatus("0");
            bookCategory.setCategoryType(categoryType);
            bookCategory.setSourceType(sourceType);
            // advancedRetrievalParams is handed to the service exactly as received; nothing in
            // this method decodes it before the call.
            List<BookCategory> categoryList = bookCategoryService.getBookCategoryTreeList(bookCategory, advancedRetrievalParams);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询古籍类导航信息", categoryType, sourceType, URLDecoder.decode(advancedRetrievalParams,"utf-8"),e);
            return AjaxResult.error("获取图书分类导航信息失败");
        }
    }

    // Searches fine-grained book records in the index. Conditions arrive as a URL-encoded JSON
    // array that fastjson parses directly into AdvancedRetrievalParams, bypassing
    // geneAdvancedParams, and a fixed tsk_book_temp condition is appended last.
    @PassToken
    @ApiOperation(value = "查询图书细颗粒度数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件",
                    required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page",value = "页码",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows",value = "每页数量",required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort",value = "排序条件",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order",value = "升序倒序",required = true, dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/selectBookSourceList")
    public AjaxResult selectBookSourceList(@RequestParam("page")String page,
                                     @RequestParam("rows")String rows,
                                     @RequestParam("sort")String sort,
                                     @RequestParam("order")String order,
                                     @RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams) {
        try{
            int pageCurrent = Integer.parseInt(page);
            int pageSize = Integer.parseInt(rows);

            // 高级检索部分
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            if(StringUtils.isNotBlank(advancedRetrievalParams)){
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
                // parseArray replaces the initial empty list, so the list is whatever fastjson
                // builds from the decoded text. Text that is not valid JSON throws and ends in the
                // error result.
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }
            // Appended after the caller's conditions so it is always part of the query. It uses
            // the same tsk_book_temp name that is passed to the result builder below.
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must","tableName","tsk_book_temp","term");
            advancedRetrievalParamsList.add(columnNameParams);
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            // 发出检索事件 新增检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(
                    getRequest(),
                    NavigationEnum.resource,
                    LuceneTableNameEnum.book.getNewTableName(),
                    advancedRetrievalParamsList);
            // Recorded under the resource navigation value, whereas the two list searches above
            // record under basic.
            applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));

            //高亮相关：
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments of about 60 characters here, twice the length used by the two list
            // searches.
            highlighter.setTextFragmenter(new SimpleFragmenter(60));

            // Unlike the joined strings above, every condition's field, tableName included, is
            // followed by "~~~", so title then tableName gives "title~~~tableName~~~".
            StringBuilder sb = new StringBuilder("");
            for(AdvancedRetrievalParams condition : advancedRetrievalParamsList){
                sb.append(condition.getField()).append("~~~");
            }

            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery,
                    indexSearcher, Integer.valueOf(page), Integer.valueOf(rows),
                    null, "tsk_book_temp", sb.toString(),highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        }catch (Exception e){
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询图书细颗粒度数据列表！", page, rows, sort, order, e);
            return AjaxResult.error();
        }
    }

    // Keyword search over BookTemp rows through bookTempService, without the SearcherManager used
    // by the other searches. Four conditions carry the same keyword with fuzzy matching: title as
    // must, and bookAbstract, content and keyword as should. Optional sourceId and identifier
    // narrow the search, and only released, not-deleted rows are returned. Matches are marked in
    // title, keyword and bookAbstract by plain text replacement.
    @PassToken
    @ApiOperation(value = "图书细颗粒度数据检索" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord",value = "关键字",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId",value = "图书id",required = true, dataType = "String", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号",
                            required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookSourceListByKeyWord")
    public AjaxResult selectBookSourceListByKeyWord(@RequestParam("keyWord")String keyWord,
                                                    @RequestParam(value = "sourceId",required = false)String sourceId,
                                                    @RequestParam(value = "identifier",required = false)String identifier
    ) {
        try {
            BookTemp bookTemp = new BookTemp();
            List<AdvancedRetrievalParams> listStr = new ArrayList<AdvancedRetrievalParams>();
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(keyWord);
            advancedRetrievalParams.setField("title");
            advancedRetrievalParams.setMatch("fuzzy");
            advancedRetrievalParams.setRelation("must");
            listStr.add(advancedRetrievalParams);
            AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
            // Only field and relation are set after copyBeanProp; keyword and match are not set
            // again on the copy, so they must come from the first condition.
            BeanUtils.copyBeanProp(advancedRetrievalParams2,advancedRetrievalParams);
            advancedRetrievalParams2.setField("bookAbstract");
            advancedRetrievalParams2.setRelation("should");
            listStr.add(advancedRetrievalParams2);
            AdvancedRetrievalParams advancedRetrievalParams3 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams3,advancedRetrievalParams);
            advancedRetrievalParams3.setField("content");
            advancedRetrievalParams3.setRelation("should");
            listStr.add(advancedRetrievalParams3);
            AdvancedRetrievalParams advancedRetrievalParams4 = new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams4,advancedRetrievalParams);
            advancedRetrievalParams4.setField("keyword");
            advancedRetrievalParams4.setRelation("should");
            listStr.add(advancedRetrievalParams4);
            // The four conditions travel in the params map under this key, not as fields of the
            // BookTemp probe.
            bookTemp.getParams().put("additionalRetrievalParamskeyword", listStr);
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(identifier);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookTemp> bookTempList = bookTempService.selectBookTempList(bookTemp);
            JSONArray jsonArray = new JSONArray();
            // Only the inserted copy of the keyword is HTML-escaped; matching uses the raw
            // keyword. For keyword a&b, the text x a&b y gets the match wrapped in a red font
            // element whose body is a&amp;b.
            String keyWordHtml = HtmlUtils.htmlEscape(keyWord);
            bookTempList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier", obj.getIdentifier());
                jsonObject.put("type", obj.getType());
                String oldTitle = obj.getTitle();
                String newKeyword = "<font style='color:red;'>"+keyWordHtml+"</font>";
                // String.replace is literal and case-sensitive and replaces every occurrence, so a
                // row found by fuzzy matching whose text differs in case or form is returned
                // unmarked.
                String newTitle = oldTitle.replace(keyWord, newKeyword);
                jsonObject.put("title", newTitle);
                jsonObject.put("sourceId", obj.getSourceId());
                jsonObject.put("sourceName", obj.getSourceName());
                jsonObject.put("language", obj.getLanguageType());
                String oldKeyword = obj.getKeyword();
                String newKeyword11 = "<font style='color:red;'>"+keyWordHtml+"</font>";
                String newKeyword22 = oldKeyword.replace(keyWord, newKeyword11);
                jsonObject.put("keyword", newKeyword22);
                // The image path joins the record's folder and start file name with a slash, as
                // the other endpoints do.
                jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
                String oldBookAbstract = obj.getBookAbstract();
                String newKeyword2 = "<font style='color:red;'>"+keyWordHtml+"</font>";
                String newBookAbstract = oldBookAbstract.replace(keyWord, newKeyword2);
                jsonObject.put("bookAbstract", newBookAbstract);
                jsonObject.put("classification", obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        }catch (Exception e){
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    // Lists the language_type dictionary with a per-language count of BookTemp rows. The
    // dictionary is read from Redis when the cache key exists and otherwise from the database; the
    // database result is not written back here. Each entry takes contentNum from the count row
    // whose language equals its dictValue.
    @PassToken
    @ApiOperation(value = "获取细颗粒度语种列表及语种下内容数量")
    @PostMapping(value = "/selectBookLanguageList")
    public AjaxResult selectBookLanguageList() {
        try{
            String dictType = "language_type";
            // The key is the prefix followed by the type: "dictData_language" plus "language_type"
            // gives "dictData_languagelanguage_type".
            String key = "dictData_language" + dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list;
            if (redisUtil.hasKey(key)) {
                list = redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = dictDataService.selectDictDataList(sysDictData);
            }
            List<Map<String, Object>> listMap = bookTempService.selectBookTempLanguageCount();
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap -> {
                            // equals compares the String dictValue with the map's Object value, so
                            // a count row whose language comes back as a non-String type never
                            // matches. When several rows match, the last one wins.
                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    // Guarantees every dictionary entry has contentNum, set to 0 when no count row
                    // matched or the count list was empty.
                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", 0);
                    }
                    jsonArray.add(jsonObject);
                }
            });
            return AjaxResult.success(jsonArray);
        } catch ( Exception e) {
            log.error( "获取细颗粒度语种列表及语种下内容数量信息失败！" , e);
            return AjaxResult.error();
        }
    }

    // Lists the book_structure_type dictionary as label, code and value. It uses the same
    // Redis-then-database lookup as the language list, under its own key, and adds no counts.
    @PassToken
    @ApiOperation(value = "获取细颗粒度图书结构列表")
    @PostMapping(value = "/selectBookStructureTypeList")
    public AjaxResult selectBookStructureTypeList() {
        try {
            JSONArray jsonArray = new JSONArray();
            String key = "dictData_book_structure_type";
            List<SysDictData> listDict;
            if (redisUtil.hasKey(key)) {
                listDict = redisUtil.getBeanList(key, SysDictData.class);
            }else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("book_structure_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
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

    // Takes a URL-encoded JSON array of identifiers and returns the people, events, organisations
    // and places linked to any of them. For each kind, the identifier list and the name of the
    // book link table go into the entity's params map, and the matching ForGranularityDetail
    // service query selects the records. The results are reduced to a few display fields, and
    // places are returned under the key geographicaList.
    @PassToken
    @ApiOperation(value = "查询图书版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping(value = "/selectBookGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectBookGranularityKnowledgeListByIdentifierArray(
            @RequestParam("identifierArray") String identifierArrayJson) {
        try {
            // Example: %5B%22a%22%2C%22b%22%5D decodes to ["a","b"] and becomes the list a, b.
            // Text that is not a JSON array throws and ends in the error result.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson,"utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);
            JSONObject jsonObject = new JSONObject();

            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            personalMapParams.put("identifierArray", identifierArray);
            // This table name points the query at the book-side link table; the other three kinds
            // pass tsk_book_event, tsk_book_org and tsk_book_geographical the same way.
            personalMapParams.put("tableName", "tsk_book_personal");
            personal.setParams(personalMapParams);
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
            jsonObject.put("personalList", personalJsonArray);

            Event event = new Event();
            Map<String, Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "tsk_book_event");
            event.setParams(eventMapParams);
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

            Org org1 = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "tsk_book_org");
            org1.setParams(orgMapParams);
            List<Org> orgList = orgService.selectOrgListForGranularityDetail(org1);
            JSONArray orgJsonArray = new JSONArray();
            orgList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                jsonObj.put("type", obj.getType());
                orgJsonArray.add(jsonObj);
            });
            jsonObject.put("orgList", orgJsonArray);

            Geographical geographical = new Geographical();
            Map<String, Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "tsk_book_geographical");
            geographical.setParams(geographicalMapParams);
            List<Geographical> geographicaList = geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            geographicaList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("geographicalName", obj.getGeographicalName());
                jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                geographicaJsonArray.add(jsonObj);
            });
            jsonObject.put("geographicaList", geographicaJsonArray);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询图书版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }
    }

    // Returns the same section metadata as selectBookContentInfo with readModel "2". Instead of
    // reading content rows, it lists one jpg path for each file number from startFileNum to
    // endFileNum through getAllFileName. pageTotalNumber and the page-number list are not
    // included, and an unmatched sourceId and identifier give an empty object as success.
    @PassToken
    @ApiOperation(value = "获取图书内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",
                    dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号",
                    dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectBookContentFileInfo")
    public AjaxResult selectBookContentFileInfo(@RequestParam("sourceId") String sourceId,
                                           @RequestParam("identifier") String identifier) {
        try{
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

                // The file type is fixed, so every generated path ends in .jpg.
                String fileType = "jpg";
                JSONArray filePathArray = getAllFileName(book.getFilePath(), book.getStartFileNum(), book.getEndFileNum(), fileType);
                jsonObj.put("filePathArray", filePathArray);
            }
            return AjaxResult.success(jsonObj);
        }catch (Exception e){
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Builds an image path for each file number in the inclusive range, zero-padding the number to
    // five digits: folder /p with range 9 to 10 gives /p/T00009_00.jpg and /p/T00010_00.jpg. A
    // start above the end yields an empty array. Each entry also keeps its fileNumber, and the
    // method reads no controller state.
    public JSONArray getAllFileName(String filePath, int startFileNum, int endFileNum, String fileType) {
        JSONArray filePathArray = new JSONArray();
        for (int i = startFileNum; i <= endFileNum; i++) {
            JSONObject obj = new JSONObject();
            obj.put("fileNumber", i);
            String str = StringUtils.leftPad(String.valueOf(i), 5, "0");
            String filePathName = filePath + "/T" + str + "_00." + fileType;
            obj.put("filePath", filePathName);
            filePathArray.add(obj);
        }
        return filePathArray;
    }
}
