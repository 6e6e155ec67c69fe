/*
 * Serves the reader and search screens of a book library over REST under /api3/bookApi, with every
 * endpoint marked @PassToken. Each handler turns request parameters into service calls or Lucene
 * queries and wraps the result in AjaxResult; most catch any exception, log it and return a plain
 * error result. Search handlers share one SearcherManager and follow the same order: maybeRefresh,
 * acquire, search, then release in a finally block. The two view-count endpoints write through the
 * shared IndexWriter so later searches see the new counts. Paged list endpoints pair
 * easyUIStartPage from the base class with getEasyUIDataTable around one service query.
 */
package com.gardanex.api.front3.book;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.book.BookApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookContent;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartChart;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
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
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.DateUtils;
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
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopFieldDocs;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * 书籍接口控制器
 *
 */
@Api(value = "图书库-图书接口管理", tags = {"图书库-图书接口管理"})
@RestController
@RequestMapping("/api3/bookApi")
public class BookApiController3 extends BaseApiController3 {


    //日志打印输出类
    private static final Logger log = LoggerFactory.getLogger(BookApiController.class);

    // The services injected below are stateless collaborators; the controller keeps no per-request
    // state in fields, so each handler builds fresh filter objects such as Book, BookContent or
    // ChartTemp for every query it runs.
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

    // Fallback source for dictionary lists: the language and structure-type endpoints query it
    // only when the matching cache key is absent from redis.
    @Autowired
    private ISysDictDataService dictDataService;
    // Read-only cache in this class: handlers call hasKey and getBeanList but never write a key,
    // so a miss falls through to dictDataService on every request until something else fills the
    // cache.
    @Autowired
    private LettuceUtil redisUtil;


    @Autowired
    private IBookPersonalService bookPersonalService;

    @Autowired
    private IChartService chartService;
    @Autowired
    private IChartContentService chartContentService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IOrgService orgService;


    @Autowired
    private IGeographicalService geographicalService;


    // Shared across all search endpoints; each acquire below is released in a finally block, and a
    // searcher must not be touched after its release because the manager may close it.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IProductService productService;

    @Autowired
    private IChartTempService chartTempService;

    // Used by the two view-count endpoints to replace an index document right after its database
    // row changes; maybeRefresh in the search handlers is what makes those writes visible to later
    // searches.
    @Autowired
    private IndexWriter indexWriter;

    /**
     * 首页统计数值信息
     *
     * @return
     */
    @PassToken
    @PostMapping("/selectBookHomeCountData")
    public AjaxResult selectNewspaperHomeCountData() {
        // Gathers two plain counts and five knowledge counts filtered by
        // ApiConstants.SOURCETYPE_BOOK. Any failing count drops the whole response to
        // AjaxResult.error(), so callers never get partial numbers.
        try {
            //查询图书品种数
            int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
            //查询图书篇章数
            int bookCount = bookService.selectBookNum();

            //查询点校专题库条目数
            int eventCount= eventService.selectEventListCount(ApiConstants.SOURCETYPE_BOOK);
            int geographicaCount= geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_BOOK);
            int personalCount= personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_BOOK);
            int orgCount= orgService.selectOrgListCount(ApiConstants.SOURCETYPE_BOOK);
            int productCount= productService.selectProductListCount(ApiConstants.SOURCETYPE_BOOK);

            // Sum of the five knowledge types; it is reported on its own and also added into
            // bookCount below.
            int knowledgeCount=eventCount+geographicaCount+personalCount+orgCount+productCount;
            JSONObject jsonObject = new JSONObject();
            // bookCount is chapters plus knowledge entries, not chapters alone. Example: 120
            // chapters and knowledge counts 10, 5, 8, 4 and 3 give knowledgeCount 30 and bookCount
            // 150, while selectBookHomeSumData would report 120 for the same data.
            jsonObject.put("bookCount", bookCount+knowledgeCount);
            jsonObject.put("bookPropertiesCount", bookPropertiesCount);
            jsonObject.put("knowledgeCount", knowledgeCount);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询阅读页关联知识列表（按知识标识去重）及各类知识数量
     * @return
     */
    @PassToken
    @GetMapping("/selectReaderKnowledge")
    public  AjaxResult selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber, String partRid, String volume) {
        // The two service queries take the same arguments; a non-empty identifier picks the
        // chapter-level query, otherwise the part-level one is used with identifier passed through
        // as empty or null.
        List<Map> list;
        if(StringUtils.isNotEmpty(identifier)){
             list =bookPropertiesService.selectGTReaderKnowledge(sourceId, partRid,identifier,pageNumber,volume);
        }else{
             list =bookPropertiesService.selectGTReaderKnowledgeByPart(sourceId, partRid,identifier,pageNumber,volume);

        }
        // Removes duplicate knowledge rows: TreeSet keyed on zskIdentifier keeps the first row
        // seen for each key and drops later ones, then copies back into an ArrayList sorted by
        // zskIdentifier in string order. Each row needs a non-null String zskIdentifier, since
        // Comparator.comparing cannot order a null key.
        list = list.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(p -> (String) p.get("zskIdentifier")))), ArrayList::new));
        // Counts the deduplicated rows per value of "table". Example: three rows with tables a, a,
        // b give {a=2, b=1}, so the counts match the list returned beside them.
        Map<Object, Long> count = list.stream().collect(Collectors.groupingBy(x -> x.get("table"), Collectors.counting()));
        Map map=new HashMap<>();
        map.put("list",list);
        map.put("count",count);
        return AjaxResult.success(map);

    }

    // Returns the volume listing for a source exactly as bookPartService builds it, without paging
    // or error handling.
    @PassToken
    @GetMapping("/selectBookVolume")
    public  AjaxResult selectBookVolume(String sourceId) {
        return AjaxResult.success(bookPartService.selectBookVolume(sourceId));
    }
    /**
     * 查询阅读页各类关联知识数量（目录部分与篇章部分合并计数）
     * @return
     */
    @PassToken
    @GetMapping("/selectReaderKnowledgeCount")
    public  AjaxResult selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber, String partRid, String volume) {
      // Merges two count lists of {table, count} maps: the part-level list is the base, and for
      // every row of the second list with the same table its count is added into the base row.
      List<Map> list = bookPropertiesService.selectGTPartReaderKnowledgeCount(sourceId, partRid,pageNumber,volume);
     List<Map> list2= bookPropertiesService.selectGTReaderKnowledgeCount(sourceId, partRid,identifier,pageNumber,volume);
        // Nested scan, so each base row is compared with every row of list2. Tables that appear
        // only in list2 are not added to the result. Example: base {table=personal, count=3} and
        // list2 {table=personal, count=5} yield count 8.
        list.forEach(x->{
            list2.forEach(y->{
                if(x.get("table").equals(y.get("table"))){
                    // Counts are parsed through toString so any numeric type the query returns is
                    // accepted; a null or non-numeric count throws, and with no try block here the
                    // exception leaves the handler unhandled.
                    int a=Integer.valueOf(x.get("count").toString());
                    int b=Integer.valueOf(y.get("count").toString());
                    x.put("count",a + b);
                }
            });
        });

        // Wrapped as a table result but not paged, since easyUIStartPage is not called before
        // either query.
        return AjaxResult.success(getEasyUIDataTable(list));

    }

    @PassToken
    @ApiOperation("首页按浏览量查询文献")
    @GetMapping("/selectBookTempOrderByViews")
    public AjaxResult selectBookTempOrderByViews() {
        // easyUIStartPage runs immediately before the one service query whose list
        // getEasyUIDataTable then wraps; the same pairing is used by the other paged endpoints in
        // this controller.
        easyUIStartPage();
        return AjaxResult.success(getEasyUIDataTable(bookPropertiesService.selectBookPropertiesOrderByViews()));
    }

    @PassToken
    @ApiOperation("首页按推荐查询文献")
    @PostMapping("/selectBookPropertiesSuggestList")
    public AjaxResult selectBookPropertiesSuggestList() {
        // The suggestion list is filtered on two flags: isHot set to "1" and the released flag
        // from ApiConstants.
        easyUIStartPage();
        BookProperties obj=new BookProperties();
        obj.setIsHot("1");
        obj.setIsRelease(ApiConstants.ISRELEASE_YES);
        return AjaxResult.success(getEasyUIDataTable(bookPropertiesService.selectBookPropertiesSuggestList(obj)));
    }

    @PassToken
    @ApiOperation("文献浏览加一")
    @GetMapping("/updateBookPropertiesViews")
    public AjaxResult updateBookPropertiesViews(@RequestParam("sourceId") String sourceId) throws ParseException, IOException {
        // Order matters: the view count is incremented first, the row is then re-read so it
        // carries the new count, and that fresh row replaces the document in the bookProperties
        // index. Reading before the update would re-index the old count.
        bookPropertiesService.updateBookPropertiesViews(sourceId);
        BookProperties bookProperties=bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        // The index update goes through indexWriter; searches see it after their next
        // searcherManager.maybeRefresh call. Exceptions are not caught here and propagate to the
        // framework.
        LuceneIndexUtil.updateIndex(LuceneTableNameEnum.bookProperties.getNewTableName(), bookProperties,indexWriter);
        return AjaxResult.success();
    }

    @PassToken
    @ApiOperation("文献篇章浏览加一")
    @GetMapping("/updateBookViews")
    public AjaxResult updateBookViews(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) throws ParseException, IOException {
        // Same update-then-reindex order as the properties endpoint, but for one chapter
        // identified by sourceId and identifier.
        bookTempService.updateBookViews(sourceId,identifier);
        BookTemp bookTemp=new BookTemp();
        bookTemp.setSourceId(sourceId);
        bookTemp.setIdentifier(identifier);
        bookTemp.setDelFlag("0");
        bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        // Re-reads the chapter from the BookTemp view filtered to undeleted and released rows; the
        // first match is indexed. An empty result makes get(0) throw IndexOutOfBoundsException,
        // which is not caught here.
        List<BookTemp> bookTempList = bookTempService.selectBookTempList(bookTemp);
        LuceneUtil.updateIndex(LuceneTableNameEnum.book.getNewTableName(), bookTempList.get(0),indexWriter);
        return AjaxResult.success();
    }


    /**
     * 查询首页数值信息
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询首页图书种类、总册数")
    @PostMapping("/selectBookHomeSumData")
    public AjaxResult selectBookHomeSumData() {
        // Same two counts as selectBookHomeCountData, but bookCount here is the raw chapter count
        // with no knowledge totals added.
        try {
            //查询图书品种数
            int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
            //查询图书篇章数
            int bookCount = bookService.selectBookNum();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bookCount", bookCount);
            jsonObject.put("bookPropertiesCount", bookPropertiesCount);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("根据篇章identifier查询图书知识")
    @GetMapping("/selectBookKnowledgeBySourceId")
    public AjaxResult selectBookKnowledgeBySourceId(String sourceId,String identifier) {

            // Five independent lookups keyed on the same sourceId and identifier; each list goes
            // out under its own key. There is no try block, so a failing lookup propagates instead
            // of returning an error result.
            List<String> listPersonal = bookPropertiesService.selectBookPersonalByIdentifier(sourceId,identifier);
            List<String> listOrg = bookPropertiesService.selectBookOrgByIdentifier(sourceId,identifier);
            List<String> listEvent = bookPropertiesService.selectBookEventByIdentifier(sourceId,identifier);
            List<String> listGeographical = bookPropertiesService.selectBookGeographicalByIdentifier(sourceId,identifier);
          List<String> listChart=bookPropertiesService.selectBookChartByIdentifier(sourceId,identifier);
        Map map=new HashMap();
        map.put("listPersonal",listPersonal);
        map.put("listOrg",listOrg);
        map.put("listEvent",listEvent);
        map.put("listGeographical",listGeographical);
        map.put("listChart",listChart);

        return AjaxResult.success(map);
    }

    /**
     * 根据sourceID 查询图书详情
     *
     * @return 查询图书详情
     */
    @PassToken
    @ApiOperation("根据sourceID查询图书详情")
    @GetMapping("/selectBookPropertiesBySourceId")
    public AjaxResult selectBookPropertiesBySourceId(@RequestParam("sourceId") String sourceId) {

        // Returns whatever the service returns for the sourceId, including an empty success body
        // when nothing matches.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        return AjaxResult.success(bookProperties);
    }

    /**
     * 查询图书数据列表
     *
     * @return 查询图书数据列表
     */
    @PassToken
    @ApiOperation(value = "查询图书数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectBookPropertiesList")
    public AjaxResult selectBookPropertiesList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                               @RequestParam("sort") String sort, @RequestParam("order") String order, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Searches the bookProperties index with optional advanced conditions, a sort built from
        // the sort and order parameters, and highlighting, then returns one page of results.
        try {


            // Stays empty when no advanced conditions arrive, so the highlighter then gets no
            // extra field keywords to mark.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();

            String tableName = LuceneTableNameEnum.bookProperties.getNewTableName();
            // Base conditions that restrict matches to the bookProperties table; user conditions
            // are appended to this list, never replace it.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded JSON and is decoded as UTF-8 before parsing;
                // malformed input throws and ends in the catch below.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The parsed conditions serve two uses: they are turned into field keywords for
                // highlighting, and they are appended to the query conditions. geneAdvancedParams
                // receives the old table name while the other calls use the new one.
                List<AdvancedRetrievalParams> advancedParams = com.gardanex.lucene.util.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.bookProperties.getOldTableName());
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedParams, tableName);
                advancedRetrievalParamsList.addAll(advancedParams);
            }

            //排序
            Sort sortRole;
            // A comma in sort switches to a multi-field sort in which every field is descending
            // and the order parameter is ignored; orderNum is compared as LONG, every other field
            // as STRING. Example: "orderNum,title" gives [orderNum LONG desc, title STRING desc].
            // Without a comma, geneSortGt builds the sort from sort and order.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    if ("orderNum".equals(sort.split(",")[i])) {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                sortRole = new Sort(sortFields);
            } else {
                // 构造lucene排序
                sortRole = LuceneUtil.geneSortGt(sort, order);
            }

            // Combines the table restriction and user conditions into one Lucene query, with
            // "title" passed as the field array.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"title"});
            // Reopens the searcher if the index changed, so documents rewritten by the view-count
            // endpoints are included in this search.
            searcherManager.maybeRefresh();

            // The acquired searcher is released in the finally block whether the search returns or
            // throws; keep any new use of indexSearcher inside this try.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //构建IdfSimilarity 对象 并且设置到 IndexSearcher 中
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Replaces the scoring model on the acquired searcher with IdfSimilarity before the
            // query runs.
            indexSearcher.setSimilarity(idfSimilarity);
            //高亮器
            QueryScorer scorer = new QueryScorer(higherQuery);

            // 设置标签内可高亮的Fragmenter，什么意思呢？就是说在摘要中高亮的其实不是整个content内容值。
            // 而是一个上下文环境，也就是高亮词的一个截取，设置高亮的上下文环境展示多少字 30就是30个字
            int contentLenth = 30;

            // Highlight matches are wrapped in an orange font tag; the fragmenter below limits
            // each snippet to 30 characters of context.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(contentLenth));

            //获取分页数据
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt( higherQuery, indexSearcher,Integer.parseInt(page)
                    , Integer.parseInt(rows), sortRole, tableName,fieldKeywordDTO2s, highlighter);

            // geneTableDataWithHighlight_gt gets page and rows parsed as ints; a non-numeric value
            // throws NumberFormatException, which the outer catch turns into an error result after
            // logging all five parameters.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询图书数据列表按种类失败！", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询图书数据列表
     *
     * @return 查询图书数据列表
     */
    @PassToken
    @ApiOperation(value = "查询图书数据列表按篇章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectBookList")
    public AjaxResult selectBookList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                     @RequestParam("sort") String sort, @RequestParam("order") String order, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {

        // Same query building, sorting and highlighting as selectBookPropertiesList, but against
        // the book (chapter) index, followed by a database step that adds a page number to each
        // result row.
        try {


            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();

            // Every condition below is built for the chapter table; geneAdvancedParams receives
            // its old table name just as the properties search does.
            String tableName = LuceneTableNameEnum.book.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.lucene.util.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.book.getOldTableName());
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
                advancedRetrievalParamsList.addAll(tmp);
            }

            //排序
            Sort sortRole;
            // Comma-separated sort fields are all descending, with orderNum as LONG and the rest
            // as STRING; otherwise geneSortGt applies sort and order. Example: "title" alone goes
            // to geneSortGt with the given order.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    if ("orderNum".equals(sort.split(",")[i])) {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                sortRole = new Sort(sortFields);
            } else {
                // 构造lucene排序
                sortRole = LuceneUtil.geneSortGt(sort, order);
            }


            // "title" is again passed as the field array for the combined query.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"title"});
            searcherManager.maybeRefresh();

            // The result is declared outside the try so the searcher can be released before the
            // per-row database lookups below, keeping it held only for the search itself.
            IndexSearcher indexSearcher = searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo;
            try {
            //构建IdfSimilarity 对象 并且设置到 IndexSearcher 中
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // IdfSimilarity replaces the scoring model for this search, as in the properties
            // search.
            indexSearcher.setSimilarity(idfSimilarity);
            //高亮器
            QueryScorer scorer = new QueryScorer(higherQuery);

            // 设置标签内可高亮的Fragmenter，什么意思呢？就是说在摘要中高亮的其实不是整个content内容值。
            // 而是一个上下文环境，也就是高亮词的一个截取，设置高亮的上下文环境展示多少字 30就是30个字
            int contentLenth = 30;

            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(contentLenth));

            //获取分页数据
            easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt( higherQuery, indexSearcher,Integer.parseInt(page)
                    , Integer.parseInt(rows), sortRole, tableName,fieldKeywordDTO2s, highlighter);
            } finally {
                // Released here, before enrichment; the rows already hold plain values copied out
                // of the index documents.
                searcherManager.release(indexSearcher);
            }

            //添加图片总数
            List<Map> mapList = easyUITableDataInfo.getRows();
            // One service call per result row, so a page of rows costs that many extra queries.
            // Each row must carry sourceId and identifier, because toString on a missing value
            // throws and the whole request becomes an error.
            for (Map map : mapList) {
                Integer i = bookService.selectBookPageNumberByBookSourceIdAndIdentifier(map.get("sourceId").toString(), map.get("identifier").toString());
                // Adds or overwrites "pageNumber" on the row map with the value the book service
                // returns for that sourceId and identifier.
                map.put("pageNumber", i);
            }
            // The same list object is set back; the rows were already modified in place.
            easyUITableDataInfo.setRows(mapList);

            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询图书数据列表按篇章失败！", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }


    @PassToken
    @ApiOperation("获取图书有多少种分类方式")
    @RequestMapping(value = "/selectBookCategoryTypes")
    public AjaxResult selectBookCategoryTypes() {
        // Lists the distinct category types; only type "0" gets a label, every other type is
        // returned with just its value.
        try {
            // Each entry becomes {value, label} where label is present only for "0", so clients
            // must handle entries without a label.
            List<String> list = bookCategoryService.selectBookCategoryTypes();
            JSONArray jsonArray = new JSONArray();
            list.forEach(item -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value", item);
                if (item.equals("0")) {
                    jsonObject.put("label", "中图分类");
                }
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("获取细颗粒度图书分类号列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "categoryType", value = "分类类型", dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookCategoryList")
    public AjaxResult selectBookCategoryList(@RequestParam(value = "categoryType", required = false, defaultValue = "0") String categoryType) {
        // Builds a two-level category tree for one categoryType, which defaults to "0" when
        // absent, with a content count on each node.
        try {

            JSONArray jsonArray = new JSONArray();
            BookCategory bookCategory = new BookCategory();
            bookCategory.setCategoryType(categoryType);
            // Level-1 and level-2 categories are loaded in two separate queries and joined in
            // memory below.
            bookCategory.setClassificationLevel("1");
            List<BookCategory> bookCategoryList = bookCategoryService.selectBookCategoryList(bookCategory);
            BookCategory bookCategory2 = new BookCategory();
            bookCategory2.setCategoryType(categoryType);
            bookCategory2.setClassificationLevel("2");

            List<BookCategory> newspaperCategoryList2 = bookCategoryService.selectBookCategoryList(bookCategory2);
            // Counts are keyed by classification code; each value is a map whose "count" entry is
            // read below.
            Map<String, HashMap<Map, String>> countMap = bookClassificationService.classificationCount();

            // Every level-1 category scans the whole level-2 list for children whose parentRid
            // equals its rid. Example: parent rid R1 with code A and a child with parentRid R1 and
            // code A1 produce A with one child A1.
            bookCategoryList.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());
                    jsonObj.put("entryId", obj.getClassificationCode());
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
                    // Codes missing from countMap get contentNum 0 instead of null.
                    jsonObj.put("contentNum", countMap.containsKey(obj.getClassificationCode()) ? countMap.get(obj.getClassificationCode()).get("count") : 0);
                    jsonObj.put("orderNum", obj.getOrderNum());
                    JSONArray jsonArray2 = new JSONArray();
                    newspaperCategoryList2.forEach(obj2 -> {
                        // Children with a null parentRid are skipped, and children whose parent is
                        // not in the level-1 list never appear in the output.
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())) {
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType", obj2.getCategoryType());
                            jsonObj2.put("entryId", obj2.getClassificationCode());
                            jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
                            jsonObj2.put("orderNum", obj2.getOrderNum());
                            jsonObj2.put("contentNum", countMap.containsKey(obj2.getClassificationCode()) ? countMap.get(obj2.getClassificationCode()).get("count") : 0);
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    // A parent with no matching children still gets an empty "children" array.
                    jsonObj.put("children", jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取细颗粒度图书分类号列表失败！", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("获取图书目录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id", dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookPartList")
    public AjaxResult selectBookPartList(@RequestParam("sourceId") String sourceId,@RequestParam("volume") String volume) {
        // Returns the part tree for one volume of a source; both sourceId and volume are required
        // request parameters.
        try {
            BookPart bookPart=new BookPart();
            bookPart.setSourceId(sourceId);
            bookPart.setVolume(volume);


            List<BookPart> bookPartList =bookPartService.selectBookPartTreeList(bookPart);
            return AjaxResult.success(bookPartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }


    @PassToken
    @ApiOperation("获取图书页码列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectBookPageList")
    public AjaxResult selectBookPageList(@RequestParam("sourceId") String sourceId,@RequestParam("volume") String volume) {
        // Returns the page ranges for one volume: first every chapter row, then one synthetic
        // entry per part, in one flat array.
        try {
            Book book = new Book();
            book.setBookSourceId(sourceId);
            book.setVolume(volume);
            List<Book> bookList = bookService.selectBookList(book);
            //找到序象图与目录对应成同等划分
            List<BookPart> bookPartList= bookPartService.selectBookPartListBySourceIdAndVolume(sourceId,volume);
            // Synthetic Book objects carry only partId and the start and end file numbers; their
            // identifier is null, which is how clients can tell part entries from chapter entries.
            List<Book> list=new ArrayList<>();
            bookPartList.forEach(x->{
                Book book1=new Book();
               book1.setPartId(x.getRid());
               // File numbers are converted through toString and parseInt, so a part with a null
               // start or end file number throws and the handler returns an error.
               book1.setStartFileNum(Integer.parseInt(x.getStartFileNum().toString()));
                book1.setEndFileNum(Integer.parseInt(x.getEndFileNum().toString()));
                list.add(book1);
            });
            // Parts are appended after the chapters, so the output order is all chapters then all
            // parts.
            bookList.addAll(list);
            JSONArray jsonArray = new JSONArray();
            // The list already holds both sources, so this check is false only when there are
            // neither chapters nor parts; the result is then an empty array.
            if (StringUtils.isNotEmpty(bookList)) {
                for (int i = 0; i < bookList.size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", bookList.get(i).getIdentifier());
                    jsonObj.put("partRid", bookList.get(i).getPartId());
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


    @PassToken
    @ApiOperation("获取图书内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectBookContentInfo1")
    public AjaxResult selectBookContentInfo1(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("identifier") String identifier,
                                            @RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                            String volume) {
        // Builds the reader data for one page of a chapter: chapter metadata, one page object with
        // text and image path, and the list of page numbers in the chapter.
        try {
            JSONObject jsonObj = new JSONObject();
            //获取图书对象
            Book book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
            // An unknown chapter yields a successful but empty JSON object rather than an error.
            if (StringUtils.isNotNull(book)) {
                StringUtils.noNullStringAttr(book);
                // readModel is a fixed value here; the text-only endpoint sends a different one.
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

                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                book1.setVolume(volume);
                // The total is computed over the whole volume of the source, not over this
                // chapter.
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
                //根据SourceId与识别号查询所有图像集合,
                JSONArray filePathArray = new JSONArray();

                    //先取此篇章的开始图片值 => book的startFileNum 与 startfileName
                    int startFileNum = book.getStartFileNum();
                // A null pageNumber shows the chapter's start page with the start image as the
                // default path; otherwise the requested page is shown with no default path until
                // content sets one. Both branches compute content the same way.
                if(StringUtils.isNull(pageNumber)){

                    JSONObject obj = new JSONObject();
                    obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(startFileNum);
                    // Loads the content rows on the chosen page of this chapter; the rows decide
                    // both the text and the image path.
                    List<BookContent> bookContentListBefore = bookContentService.selectContentByPageNumber(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        //类型就一种类型不同于其它类型
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        // Mixed types: rows of type "0" or "2" add their text and point filePath
                        // at their own image; any other type is treated as a chart reference whose
                        // content holds a chart identifier. Each row overwrites filePath, so the
                        // last row processed wins.
                        if (typeList.size() > 1) {
                            // 类型不一样,根据simple表异同
                            bookContentListBefore.forEach(one -> {
                                if (one.getType().equals("0") || one.getType().equals("2")) {
                                    content.append("<p>" + one.getContent() + "</p>");
                                    obj.put("filePath", book.getFilePath() + "/" + one.getFileName());

                                } else {
                                    //去表图谱表哪里取数据=> 进行表的整合
                                    ChartTemp chartTemp1 = new ChartTemp();
                                    // The chart lookup uses the row's source and content as
                                    // identifier, limited to released and undeleted ChartTemp
                                    // rows.
                                    chartTemp1.setSourceId(one.getBookSourceId());
                                    chartTemp1.setIdentifier(one.getContent());
                                    chartTemp1.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    chartTemp1.setDelFlag("0");
                                    List<ChartTemp> chartList1 = chartTempService.selectChartTempList(chartTemp1);
                                    if (chartList1.size() > 0) {
                                        for (int m1 = 0; m1 < chartList1.size(); m1++) {
                                            // Blank chart text adds no paragraph, but the chart
                                            // still replaces filePath with its own start image.
                                            if (StringUtils.isNotBlank(chartList1.get(m1).getContent())) {
                                                content.append("<p>" + chartList1.get(m1).getContent() + "</p>");
                                            }
                                            obj.put("filePath", chartList1.get(m1).getFilePath() + "/" + chartList1.get(m1).getStartFileName());
                                        }
                                    }
                                }
                            });
                        } else {
                            //表是同一个情况下
                            if (typeList.get(0).equals("0")) {
                                //说明表全是st
                                for (int j = 0; j < bookContentListBefore.size(); j++) {
                                    BookContent contentObj = bookContentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                }
                                // A single type "0" appends every row's text and takes the image
                                // from the first row, not the last.
                                obj.put("filePath", book.getFilePath() + "/" + bookContentListBefore.get(0).getFileName());

                            } else if (typeList.get(0).equals("1")) {
                                //说明表全是图谱
                                List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing(BookContent::getOrderNum)).collect(Collectors.toList());
                                // A single type "1" sorts rows by pageNumber, then orderNum,
                                // before resolving charts, so paragraphs follow page order. A
                                // single type "2" or any other value matches neither branch and
                                // adds nothing.
                                for (int j = 0; j < bookContentListOne.size(); j++) {
                                    BookContent contentObj = bookContentListOne.get(j);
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
                    }
                    // The page number sent back is the chapter's start page in this branch, both
                    // on the page object and on the top-level object.
                    obj.put("content", content.toString());
                    obj.put("pageNumber", startFileNum);
                    jsonObj.put("pageNumber", startFileNum);
                    // Fills in the chapter's start image when content left filePath empty, for
                    // instance when every chart path was empty.
                    if (StringUtils.isEmpty((String) obj.get("filePath"))) {
                        obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                    }
                    filePathArray.add(obj);
                }else{
                    // Requested-page branch: same type handling as above, but applied to the rows
                    // of the given pageNumber.
                    JSONObject obj = new JSONObject();
                    StringBuffer content = new StringBuffer();
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(pageNumber);
                    List<BookContent> bookContentListBefore = bookContentService.selectContentByPageNumber(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        //类型就一种类型不同于其它类型
                        List<String> typeList = bookContentListBefore.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        if (typeList.size() > 1) {
                            // 类型不一样,根据simple表异同
                            bookContentListBefore.forEach(one -> {
                                if (one.getType().equals("0") || one.getType().equals("2")) {
                                    content.append("<p>" + one.getContent() + "</p>");
                                    obj.put("filePath", book.getFilePath() + "/" + one.getFileName());

                                } else {
                                    //去表图谱表哪里取数据=> 进行表的整合
                                    ChartTemp chartTemp1 = new ChartTemp();
                                    chartTemp1.setSourceId(one.getBookSourceId());
                                    chartTemp1.setIdentifier(one.getContent());
                                    chartTemp1.setDelFlag("0");
                                    chartTemp1.setIsRelease(ApiConstants.ISRELEASE_YES);
                                    List<ChartTemp> chartList1 = chartTempService.selectChartTempList(chartTemp1);
                                    if (chartList1.size() > 0) {
                                        for (int m1 = 0; m1 < chartList1.size(); m1++) {
                                            if (StringUtils.isNotBlank(chartList1.get(m1).getContent())) {
                                                content.append("<p>" + chartList1.get(m1).getContent() + "</p>");
                                            }
                                            obj.put("filePath", chartList1.get(m1).getFilePath() + "/" + chartList1.get(m1).getStartFileName());
                                        }
                                    }
                                }
                            });
                        } else {
                            //表是同一个情况下
                            if (typeList.get(0).equals("0")) {
                                //说明表全是st
                                for (int j = 0; j < bookContentListBefore.size(); j++) {
                                    BookContent contentObj = bookContentListBefore.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                }
                                obj.put("filePath", book.getFilePath() + "/" + bookContentListBefore.get(0).getFileName());

                            } else if (typeList.get(0).equals("1")) {
                                //说明表全是图谱
                                List<BookContent> bookContentListOne = bookContentListBefore.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing(BookContent::getOrderNum)).collect(Collectors.toList());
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
                        }
                    }else{
                        // No content on the requested page: filePath is set empty here and then
                        // replaced by the chapter's start image below.
                        obj.put("filePath","");
                    }
                    obj.put("content", content.toString());
                    obj.put("pageNumber", pageNumber);
                    jsonObj.put("pageNumber", pageNumber);
                    if (StringUtils.isEmpty((String) obj.get("filePath"))) {
                        obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                    }
                    filePathArray.add(obj);

                }
                // filePathArray holds exactly one page object in both branches.
                jsonObj.put("filePathArray", filePathArray);

                JSONArray pageNumberArray = new JSONArray();
                // Lists every page number that has content in this chapter, for page navigation.
                List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray", pageNumberArray);
            }
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }
    /**
     * 获取图书内容信息
     *
     * @param sourceId
     * @param identifier
     * @param pageNumber
     * @return
     */
    @PassToken
    @ApiOperation("获取图书内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectBookContentInfo2")
    public AjaxResult selectBookContentInfo2(@RequestParam("sourceId") String sourceId,
                                            @RequestParam(value = "identifier", required = false) String identifier,
                                             @RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                             @RequestParam(value = "partRid", required = false) String partRid,
                                             String volume) {
        // Builds the reader page for a chapter or for a part. The chapter lookup runs with
        // identifier even when it is absent, so the identifier == null branch runs only when that
        // lookup still returns a book.
        try {
            JSONObject jsonObj = new JSONObject();
            //获取图书对象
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

                Book book1 = new Book();
                book1.setBookSourceId(sourceId);
                book1.setVolume(volume);
                // Page total is taken over the whole volume of the source.
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
                //根据SourceId与识别号查询所有图像集合,
                JSONArray filePathArray = new JSONArray();

                //先取此篇章的开始图片值 => book的startFileNum 与 startfileName
                int startFileNum = book.getStartFileNum();
                // Defaults the page to the chapter's start file number; the start image is the
                // initial filePath.
                if (StringUtils.isNull(pageNumber)) {
                    pageNumber = book.getStartFileNum();
                }

                JSONObject obj = new JSONObject();
                obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                StringBuffer content = new StringBuffer();
                // Part path: loads part content and surrounding book content for the page. Book
                // content text is appended first, then part content; only part content changes
                // filePath.
                if (identifier == null) {
                    BookPartContent bookPartContent = new BookPartContent();
                    bookPartContent.setSourceId(sourceId);
                    bookPartContent.setPageNumber(pageNumber);
                    List<BookPartContent> bookPartContentList= bookPartService.selectPartContentByRid(bookPartContent);
                    //获取整本书
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setPageNumber(pageNumber);
                    List<BookContent> bookContentList= bookContentService.selectBookContentAround(bookContent);
                     // Rows of type "1" are chart references resolved at the chosen page; all
                     // other rows append their own text unchanged.
                     if(bookContentList.size()>0){
                         // The lambda needs an effectively final copy of pageNumber, which was
                         // reassigned above.
                         Integer finalPageNumber = pageNumber;
                         bookContentList.forEach(x->{
                             if("1".equals(x.getType())){
                                 //为图谱
                               ChartContent chartContent=new ChartContent();
                               chartContent.setSourceId(sourceId);
                                 chartContent.setIdentifier(x.getContent());
                               chartContent.setPageNumber(finalPageNumber);
                                List<ChartContent> chartContentList= chartContentService.selectChartContentList(chartContent);
                                chartContentList.forEach(chartContent1 -> {
                                    content.append("<p>" + chartContent1.getContent() + "</p>");

                                });


                             }else{
                                 content.append("<p>" + x.getContent() + "</p>");

                             }
                         });
                     }
                     // Part content rows set filePath to their own image or their chart's image,
                     // so the last part row processed decides the image.
                     if(bookPartContentList.size()>0){
                         Integer finalPageNumber1 = pageNumber;
                         bookPartContentList.forEach(x->{
                            if("1".equals(x.getType())){
                                ChartContent chartContent=new ChartContent();
                                chartContent.setSourceId(sourceId);
                                chartContent.setIdentifier(x.getContent());
                                chartContent.setPageNumber(finalPageNumber1);
                                List<ChartContent> chartContentList= chartContentService.selectChartContentList(chartContent);
                                chartContentList.forEach(chartContent1 -> {
                                    content.append("<p>" + chartContent1.getContent() + "</p>");
                                    obj.put("filePath", chartContent1.getFilePath() + "/" + chartContent1.getFileName());
                                });
                            }   else{
                                content.append("<p>" + x.getContent() + "</p>");

                                 obj.put("filePath", x.getFilePath() + "/" + x.getFileName());

                            }
                         });
                     }
                } else {
                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    bookContent.setPageNumber(pageNumber);
                    // Chapter path: book content around the page for this identifier; all returned
                    // rows are used, with no page filter here.
                    List<BookContent> bookContentListBefore = bookContentService.selectBookContentAround(bookContent);
                    if (StringUtils.isNotEmpty(bookContentListBefore)) {
                        bookContentListBefore.forEach(one -> {
                            if (one.getType().equals("0") || one.getType().equals("2")) {
                                content.append("<p>" + one.getContent() + "</p>");
                                // Text rows use the chapter's folder with the row's file name;
                                // chart rows use the chart's own folder and start file.
                                obj.put("filePath", book.getFilePath() + "/" + one.getFileName());

                            } else {
                                //去表图谱表哪里取数据=> 进行表的整合
                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(one.getBookSourceId());
                                chartTemp.setIdentifier(one.getContent());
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
                        });
                    }
                }


                // The single page object is finished the same way for both paths, with the
                // chapter's start image as the fallback when filePath ends up empty.
                obj.put("content", content.toString());
                obj.put("pageNumber", pageNumber);
                jsonObj.put("pageNumber", pageNumber);
                if (StringUtils.isEmpty((String) obj.get("filePath"))) {
                    obj.put("filePath", book.getFilePath() + "/" + book.getStartFileName());
                }
                filePathArray.add(obj);
                jsonObj.put("filePathArray", filePathArray);

                JSONArray pageNumberArray = new JSONArray();
                // Page list for navigation; in the part path identifier is null and is passed
                // through as such.
                List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray", pageNumberArray);
            }
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取图书内容信息
     *
     * @param sourceId
     * @param identifier
     * @param pageNumber
     * @return
     */
    @PassToken
    @ApiOperation("获取图书内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectBookContentInfo")
    public AjaxResult selectBookContentInfo(@RequestParam("sourceId") String sourceId,
                                            @RequestParam(value = "identifier", required = false) String identifier,
                                             @RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                             @RequestParam(value = "partRid", required = false) String partRid,
                                            String volume) {
        // 3、方法调用前获取当前时间
        Long startLog = System.currentTimeMillis();
        // Main reader endpoint: resolves either a part (no identifier) or a chapter, merges
        // chapter and part content for one page into ordered paragraphs, and picks the first image
        // path found. Elapsed time is logged at the end.
        try {
            JSONObject jsonObj = new JSONObject();
            // Filter for part content on the chosen page; it is filled after the page number is
            // settled below.
            BookPartContent bookPartContent=new BookPartContent();
            Book book=null;
            BookPart bookPart=null;
            // An empty identifier means part mode: the part is looked up by partRid and its
            // content rows are loaded to find a default page.
            if(StringUtils.isEmpty(identifier)){
                bookPart=bookPartService.selectBookPartById(partRid);
                //序象图默认取定时间位第一张图的页码
                BookPartContent bookPartContent1=new BookPartContent();
                bookPartContent1.setPartRid(partRid);
                bookPartContent1.setSourceId(sourceId);
                bookPartContent1.setVolume(volume);
                List<BookPartContent> bookPartContentList1=bookPartService.selectPartContentByRid(bookPartContent1);
                if (StringUtils.isNull(pageNumber)) {
                    if(bookPartContentList1.size()>0){
                        // Part mode defaults to the page of the first content row of the part;
                        // with no rows and no pageNumber the page stays null.
                        pageNumber=Convert.toInt(bookPartContentList1.get(0).getPageNumber());
                    }
                }
                }else {
                //获取图书对象
                book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
                // Chapter mode rejects an unknown chapter with an explicit error message instead
                // of an empty body.
                if(book==null){
                    return AjaxResult.error("该篇章不存在");
                }
                if (StringUtils.isNull(pageNumber)) {
                    // Chapter mode defaults to the chapter's start file number.
                    pageNumber = book.getStartFileNum();
                }
            }
            // This query has no partRid, so it returns part content from every part on the page
            // within the volume, not just the selected part.
            bookPartContent.setSourceId(sourceId);
            bookPartContent.setPageNumber(pageNumber);
            bookPartContent.setVolume(volume);
            List<BookPartContent> bookPartContentList=bookPartService.selectPartContentByRid(bookPartContent);
            BookContent bookContent = new BookContent();
            bookContent.setBookSourceId(sourceId);
            bookContent.setPageNumber(pageNumber);
            bookContent.setVolume(volume);
            // Book content around the page within the volume, independent of identifier; the
            // filter below keeps what belongs on the page.
            List<BookContent> bookContentList = bookContentService.selectBookContentAround(bookContent);
            //将bookContent与bookPartContent2表数据融合形成统一数据
            if (bookPartContentList != null && bookPartContentList.size()>0) {
                // Part rows are copied into BookContent objects so both sources can be filtered
                // and sorted as one list; identifier is not copied, while page and order pass
                // through Convert.toInt.
                List<BookContent> finalBookContentList = new ArrayList<>();
                bookPartContentList.forEach(x->{
                    BookContent bookContent1=new BookContent();
                    bookContent1.setContent(x.getContent());
                    bookContent1.setBookSourceId(x.getSourceId());
                    bookContent1.setPageNumber(Convert.toInt(x.getPageNumber()));
                    bookContent1.setOrderNum(Convert.toInt(x.getOrderNum()));
                    bookContent1.setFileName(x.getFileName());
                    bookContent1.setFilePath(x.getFilePath());
                    bookContent1.setType(x.getType());
                    finalBookContentList.add(bookContent1);
                });
                // Appended after the book rows; the final order is set by the sort below, not by
                // this order.
                bookContentList.addAll(finalBookContentList);
            }
            Integer finalPageNumber = pageNumber;
                // Keeps rows on the exact page plus every chart row (type "1") whatever its page.
                // Example: page 5 with rows (page 5, text), (page 6, text), (page 4, type 1) keeps
                // the first and third. Each row needs a non-null pageNumber for the comparison.
                bookContentList=bookContentList.stream().filter(bookContent1 ->  bookContent1.getPageNumber().intValue() == finalPageNumber.intValue()||"1".equals(bookContent1.getType())).collect(Collectors.toList());

            //需要进行排序
            bookContentList=bookContentList.stream().sorted(Comparator.comparing(BookContent::getOrderNum)).collect(Collectors.toList());
            // Rows are now sorted by orderNum, which must be non-null for every row. Example:
            // orders 3 and 2 put the order-2 paragraph first.
            JSONObject obj = new JSONObject();
            StringBuffer content = new StringBuffer();
            // Effectively final copies so the lambda below can read the chapter and part lists.
            Book finalBook = book;
            List<BookPartContent> finalBookPartContentList = bookPartContentList;
            bookContentList.forEach(one -> {
                        // Chart rows pull ChartContent for the chosen page using the row content
                        // as chart identifier; null chart text becomes an empty paragraph.
                        if (  "1".equals(one.getType())) {
                            //去表图谱表哪里取数据=> 进行表的整合
                            ChartContent chartContent1 = new ChartContent();
                            chartContent1.setSourceId(sourceId);
                            chartContent1.setPageNumber(finalPageNumber);
                            chartContent1.setIdentifier(one.getContent());
                            List<ChartContent> chartContentList1 = chartContentService.selectChartContentList(chartContent1);
                            if (chartContentList1.size() > 0) {
                                  chartContentList1.forEach(x->{
                                      content.append("<p>" + (x.getContent() == null ? "" : x.getContent()) + "</p>");
                                      // First writer wins: once any row has set filePath, later
                                      // rows leave it alone, unlike selectBookContentInfo1 where
                                      // the last row wins.
                                      if(obj.get("filePath")==null){
                                          obj.put("filePath", x.getFilePath() + "/" + x.getFileName());
                                      }
                                  });

                            }
                        } else {
                            content.append("<p>" + (one.getContent() == null ? "" : one.getContent()) + "</p>");
                            String filePath;
                            // Image folder priority for text rows: the row's own path, then the
                            // chapter's path, then the first part content row's path. The last
                            // fallback needs at least one part row on the page.
                            if (StringUtils.isNotEmpty(one.getFilePath())) {
                                filePath=one.getFilePath();
                            } else if (finalBook != null && StringUtils.isNotEmpty(finalBook.getFilePath())) {
                                filePath = finalBook.getFilePath();
                            } else {
                                filePath=finalBookPartContentList.get(0).getFilePath();
                            }
                            if(obj.get("filePath")==null) {
                                obj.put("filePath",  filePath + "/" + one.getFileName());
                            }

                        }
                    }
            );

            // Metadata comes from the chapter when there is one, otherwise from the part; if
            // neither was found the metadata keys are simply absent.
            if (StringUtils.isNotNull(book)  ) {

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
            } else  if(  bookPart!=null){
                // Part metadata reuses the chapter keys; the *Number keys here carry the part's
                // name fields, for example personalNumber holds getPersonalName.
                jsonObj.put("readModel", "2");
                jsonObj.put("sourceId", bookPart.getSourceId());
                jsonObj.put("identifier", bookPart.getIdentifier());
                jsonObj.put("type", bookPart.getPartType());
                jsonObj.put("title", bookPart.getPartName());
                jsonObj.put("extent", bookPart.getExtent());
                jsonObj.put("tableNumber", bookPart.getTableNumber());
                jsonObj.put("personalNumber", bookPart.getPersonalName());
                jsonObj.put("orgNumber", bookPart.getOrganizationName());
                jsonObj.put("eventNumber", bookPart.getEventName());
                jsonObj.put("geographicalNumber", bookPart.getGeographicalName());
                jsonObj.put("productNumber", bookPart.getProductName());
                jsonObj.put("parentRid", bookPart.getParentRid());
                jsonObj.put("orderNum", bookPart.getOrderNum());
                jsonObj.put("startFileNum", bookPart.getStartFileNum());
                jsonObj.put("endFileNum", bookPart.getEndFileNum());
            }
            Book book1 = new Book();
            book1.setBookSourceId(sourceId);
            book1.setVolume(volume);
            // Page total is computed over the whole volume, the same in both modes.
            jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
            //根据SourceId与识别号查询所有图像集合,
            JSONArray filePathArray = new JSONArray();

            obj.put("content", content.toString());
            obj.put("pageNumber", pageNumber);
            // With no content row setting an image, filePath becomes an empty string instead of
            // being left out.
            if (obj.get("filePath")==null) {
                obj.put("filePath", "");
            }
            jsonObj.put("pageNumber", pageNumber);
            filePathArray.add(obj);
            jsonObj.put("filePathArray", filePathArray);
            JSONArray pageNumberArray = new JSONArray();
            // In part mode identifier is empty or null and is passed to the page-number query as
            // is.
            List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
            pageNumberList.forEach(pageNumberStr -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pageNumber", pageNumberStr);
                pageNumberArray.add(jsonObject);
            });
            jsonObj.put("pageNumberArray", pageNumberArray);

            // 4、方法结束时获取当前时间
            Long endLog = System.currentTimeMillis();
            // Two info lines log the end time and elapsed milliseconds measured from startLog,
            // taken before the try block.
            log.info("====================================================="
                    + "获取图书内容信息selectBookContentInfo接口结束: " + endLog
                    + "===========================================================================");
            // 5、获取方法执行耗时时间
            log.info("====================================================="
                    + "获取图书内容信息selectBookContentInfo接口总耗时: " + (endLog - startLog) + "毫秒"
                    + "===========================================================================");


            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("获取图书文本内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping("/selectBookContentTextInfo")
    public AjaxResult selectBookContentTextInfo(@RequestParam("sourceId") String sourceId,
                                                @RequestParam(value = "identifier", required = false) String identifier,
                                                @RequestParam(value = "pageNumber", required = false) Integer pageNumber,
                                                @RequestParam(value = "partRid", required = false) String partRid,
                                                String volume) {
        // Returns the whole text of a chapter or a part rather than one page: metadata,
        // concatenated paragraphs and the chapter's page list.
        try {
            JSONObject jsonObj = new JSONObject();
            StringBuffer content = new StringBuffer();
            Book book=null;
            BookPart bookPart=null;
            // A non-empty identifier selects chapter mode; otherwise the part is loaded by
            // partRid, and a missing part throws on the first getter and ends in the catch below.
            if(StringUtils.isNotEmpty(identifier)){
                //获取图书对象
                book = bookService.selectBookBySourceIdAndIdentifier(sourceId, identifier);
                if (StringUtils.isNotNull(book)) {
                    StringUtils.noNullStringAttr(book);
                    // readModel differs from the value used by the page-image endpoints, so
                    // clients can tell the text view apart.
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
                    book1.setVolume(volume);
                    // Page total covers the whole volume of the source, as in the other reader
                    // endpoints.
                    jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));

                    BookContent bookContent = new BookContent();
                    bookContent.setBookSourceId(sourceId);
                    bookContent.setIdentifier(identifier);
                    // All content rows of the chapter are loaded at once, with no page filter.
                    List<BookContent> beforelist = bookContentService.selectBookContentList(bookContent);
                    if (StringUtils.isNotEmpty(beforelist)) {
                        //类型就一种类型不同于其它类型
                        List<String> typeList = beforelist.stream().map(BookContent::getType).distinct().collect(Collectors.toList());
                        // Mixed types: rows of type "1" are resolved to ChartContent at the row's
                        // own page, every other type appends its text. Rows keep the order the
                        // service returned; no sort is applied in this branch.
                        if (typeList.size() > 1) {
                            // 类型不一样,根据simple表异同
                            beforelist.forEach(one -> {
                                if (one.getType().equals("1")) {
                                    //去表图谱表哪里取数据=> 进行表的整合
                                    ChartContent chartContent1 = new ChartContent();
                                    chartContent1.setSourceId(sourceId);
                                    chartContent1.setIdentifier(one.getContent());
                                    chartContent1.setPageNumber(one.getPageNumber());
                                    List<ChartContent> chartContentList1 = chartContentService.selectChartContentList(chartContent1);
                                    if (chartContentList1.size() > 0) {
                                        chartContentList1.forEach(x -> {
                                            content.append("<p>" + (x.getContent() == null ? "" : x.getContent()) + "</p>");
                                        });
                                    }
                                } else {
                                    content.append("<p>" + one.getContent() + "</p>");
                                }
                            });
                        } else {
                            //表是同一个情况下
                            if (typeList.get(0).equals("0")) {
                                //说明表全是st
                                for (int j = 0; j < beforelist.size(); j++) {
                                    // A single type "0" appends every row in service order.
                                    BookContent contentObj = beforelist.get(j);
                                    content.append("<p>" + contentObj.getContent() + "</p>");
                                }
                            } else if (typeList.get(0).equals("1")) {
                                //说明表全是图谱
                                List<BookContent> bookContentListOne = beforelist.stream().sorted(Comparator.comparing(BookContent::getPageNumber).thenComparing(BookContent::getOrderNum)).collect(Collectors.toList());
                                // A single type "1" is sorted by pageNumber, then orderNum, and
                                // each chart is looked up at its own page. A single type "2" or
                                // other value appends nothing.
                                for (int j = 0; j < bookContentListOne.size(); j++) {
                                    BookContent contentObj = bookContentListOne.get(j);

                                    ChartContent chartContent = new ChartContent();
                                    chartContent.setSourceId(sourceId);
                                    chartContent.setPageNumber(contentObj.getPageNumber());
                                    chartContent.setIdentifier(contentObj.getContent());
                                    List<ChartContent> chartContentList = chartContentService.selectChartContentList(chartContent);
                                    if (chartContentList.size() > 0) {
                                        chartContentList.forEach(x -> {
                                            content.append("<p>" + (x.getContent() == null ? "" : x.getContent()) + "</p>");
                                        });
                                    }

                                }
                            }
                        }
                    }
                }
            }else{
                Book book1 = new Book();
                 // Part mode fills the same metadata keys from the part; the *Number keys carry
                 // the part's name fields.
                 bookPart = bookPartService.selectBookPartById(partRid);
                jsonObj.put("readModel", "7");
                    jsonObj.put("sourceId", bookPart.getSourceId());
                    jsonObj.put("identifier", bookPart.getIdentifier());
                    jsonObj.put("type", bookPart.getPartType());
                    jsonObj.put("title", bookPart.getPartName());
                    jsonObj.put("extent", bookPart.getExtent());
                    jsonObj.put("tableNumber", bookPart.getTableNumber());
                    jsonObj.put("personalNumber", bookPart.getPersonalName());
                    jsonObj.put("orgNumber", bookPart.getOrganizationName());
                    jsonObj.put("eventNumber", bookPart.getEventName());
                    jsonObj.put("geographicalNumber", bookPart.getGeographicalName());
                    jsonObj.put("productNumber", bookPart.getProductName());
                    jsonObj.put("parentRid", bookPart.getParentRid());
                    jsonObj.put("orderNum", bookPart.getOrderNum());
                    jsonObj.put("startFileNum", bookPart.getStartFileNum());
                    jsonObj.put("endFileNum", bookPart.getEndFileNum());
                book1.setBookSourceId(sourceId);
                book1.setVolume(volume);
                jsonObj.put("pageTotalNumber", bookService.selectMaxPageNumper(book1));
                BookPartContent bookPartContent=new BookPartContent();
                bookPartContent.setSourceId(sourceId);
                bookPartContent.setPartRid(partRid);
                // All content rows of the part, filtered by sourceId and partRid.
                List<BookPartContent> bookPartContentList=bookPartService.selectPartContentByRid(bookPartContent);
                BookPart finalBookPart = bookPart;
                bookPartContentList.forEach(one->{
                    if (  "1".equals(one.getType())) {
                        //去表图谱表哪里取数据=> 进行表的整合
                        ChartContent chartContent1 = new ChartContent();
                        chartContent1.setSourceId(sourceId);
                        // Charts in a part are looked up at the part's start page number parsed as
                        // int, not at each row's own page; a non-numeric value throws and returns
                        // an error.
                        chartContent1.setPageNumber(Integer.parseInt(finalBookPart.getStartPageNumber()));
                        chartContent1.setIdentifier(one.getContent());
                        List<ChartContent> chartContentList1 = chartContentService.selectChartContentList(chartContent1);
                        if (chartContentList1.size() > 0) {
                            chartContentList1.forEach(x -> {
                                content.append("<p>" + (x.getContent() == null ? "" : x.getContent()) + "</p>");
                            });
                        }
                    } else {
                        content.append("<p>" + (one.getContent() == null ? "" : one.getContent()) + "</p>");
                    }
                });
            }
            // Without a requested page, the start file number of the chapter, or else of the part,
            // is sent as a Long; a requested page is echoed unchanged.
            if (StringUtils.isNull(pageNumber)) {
                jsonObj.put("pageNumber",book!=null?Long.valueOf(book.getStartFileNum()):Long.valueOf(bookPart.getStartFileNum()));
            } else {
                jsonObj.put("pageNumber", pageNumber);
            }

            // The whole buffer goes out under "content"; there is no per-page object or image path
            // in this response.
            jsonObj.put("content", content);

            //根据SourceId与识别号查询所有图像集合,
            JSONArray pageNumberArray = new JSONArray();
            // Page list keyed by the chapter identifier; in part mode identifier is empty or null
            // and is passed as is.
            List<String> pageNumberList = bookContentService.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId, identifier);
            pageNumberList.forEach(pageNumberStr -> {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pageNumber", pageNumberStr);
                pageNumberArray.add(jsonObject);
            });
            jsonObj.put("pageNumberArray", pageNumberArray);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取图书内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }


    @PassToken
    @ApiOperation("获取图书篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "rid", value = "唯一Id", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectBookPartInfo")
    public AjaxResult selectBookPartInfo(@RequestParam("rid") String rid) {
        // Returns four display fields of one chapter found by rid; an unknown rid makes the first
        // getter throw and the handler returns an error.
        try {
            Book obj = bookService.selectBookById(rid);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", obj.getIdentifier());
            // The image path joins the chapter folder and its start file name with "/".
            jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
            jsonObject.put("extent", obj.getExtent());
            jsonObject.put("title", obj.getTitle());
            // Applied to the JSON object after it has been filled, not to the Book it was read
            // from.
            StringUtils.noNullStringAttr(jsonObject);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，获取图书篇章详情信息信息失败！", rid, e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("获取图书细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "content表的identifier", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "fileName", value = "content表的file_name", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectBookPartContent")
    public AjaxResult selectBookPartContent(@RequestParam("identifier") String identifier, @RequestParam("fileName") String fileName) {
        // Finds content rows by identifier and file name and returns the text of the first match,
        // or an empty string when nothing matches.
        try {
            BookContent bookContent = new BookContent();
            bookContent.setIdentifier(identifier);
            bookContent.setFileName(fileName);
            List<BookContent> bookContents = bookContentService.selectBookContentList(bookContent);
            if (bookContents.size() > 0) {
                // The cast to Object selects the Object-parameter overload of success, so the text
                // goes out as the result data.
                return AjaxResult.success((Object) bookContents.get(0).getContent());
            }
            return AjaxResult.success((Object) "");
        } catch (Exception e) {
            log.error("根据参数【identifier：{} fileName:{}】，获取图书细颗粒度篇章详情信息失败！", identifier, fileName, e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("获取图书细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectBookInfo")
    public AjaxResult selectBookInfo(@RequestParam("identifier") String identifier, @RequestParam("sourceId") String sourceId) {
        // Returns the first released, undeleted BookTemp row for the identifier and source, or an
        // empty BookTemp when none matches.
        try {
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
                // filePath is rewritten in place to folder + "/" + start file name, so the
                // returned object's filePath is already a full image path.
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }
            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，获取图书细颗粒度篇章详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查询图书内关联知识资源列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectBookKnowledgeListByIdentifier")
    public AjaxResult selectBookKnowledgeListByIdentifierArray(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Collects the knowledge links of one chapter in five lists of the same shape: identifier,
        // a name, bookSourceId, refSourceIdentifier and refSourceType.
        try {
            JSONObject jsonObject = new JSONObject();
            //查询人物列表
            BookPersonal bookPersonal = new BookPersonal();
            bookPersonal.setBookSourceId(sourceId);
            bookPersonal.setIdentifier(identifier);
            // Rows are filtered by both the book sourceId and the chapter identifier, as are the
            // other four lookups.
            List<BookPersonal> personalList = bookPersonalService.selectBookPersonalList(bookPersonal);
            JSONArray personalJsonArray = new JSONArray();
            personalList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("personalName", obj.getPersonalName());
                jsonObj.put("bookSourceId", obj.getBookSourceId());

                // refSourceIdentifier and refSourceType point at the linked knowledge record;
                // clients use them to open it.
                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                personalJsonArray.add(jsonObj);
            });
            jsonObject.put("personalList", personalJsonArray);
            BookEvent bookEvent = new BookEvent();
            bookEvent.setBookSourceId(sourceId);
            bookEvent.setIdentifier(identifier);
            List<BookEvent> eventList = bookEventService.selectBookEventList(bookEvent);
            JSONArray eventJsonArray = new JSONArray();
            eventList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("eventName", obj.getEventName());
                jsonObj.put("bookSourceId", obj.getBookSourceId());

                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());

                eventJsonArray.add(jsonObj);
            });
            jsonObject.put("eventList", eventJsonArray);
            BookOrg bookOrg = new BookOrg();
            bookOrg.setBookSourceId(sourceId);
            bookOrg.setIdentifier(identifier);
            List<BookOrg> orgList = bookOrgService.selectBookOrgList(bookOrg);
            JSONArray orgJsonArray = new JSONArray();
            orgList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("organizationName", obj.getOrganizationName());
                jsonObj.put("bookSourceId", obj.getBookSourceId());

                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                orgJsonArray.add(jsonObj);
            });
            jsonObject.put("orgList", orgJsonArray);
            BookGeographical bookGeographical = new BookGeographical();
            bookGeographical.setBookSourceId(sourceId);
            bookGeographical.setIdentifier(identifier);
            List<BookGeographical> geographicalList = bookGeographicalService.selectBookGeographicalList(bookGeographical);
            JSONArray geographicalJsonArray = new JSONArray();
            geographicalList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("geographicalName", obj.getGeographicalName());
                jsonObj.put("bookSourceId", obj.getBookSourceId());

                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                geographicalJsonArray.add(jsonObj);
            });
            jsonObject.put("geographicalList", geographicalJsonArray);

            BookChart chart = new BookChart();
            chart.setBookSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<BookChart> chartList = bookChartService.selectBookChartList(chart);
            JSONArray chartJsonArray = new JSONArray();
            chartList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("identifier", obj.getIdentifier());
                // Chart links expose their title through getRefSourceTitleName under the key
                // chartName.
                jsonObj.put("chartName", obj.getRefSourceTitleName());
                jsonObj.put("bookSourceId", obj.getBookSourceId());

                jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                jsonObj.put("refSourceType", obj.getRefSourceType());
                chartJsonArray.add(jsonObj);
            });
            jsonObject.put("chartList", chartJsonArray);
            // productList is always sent as an empty array, so the response keeps the same keys as
            // other knowledge responses.
            JSONArray productJsonArray = new JSONArray();
            jsonObject.put("productList", productJsonArray);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier:{}】，查询图书内关联知识资源列表！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查询某本书某一章节图表颗粒列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectChartListByIdentifier")
    public AjaxResult selectChartListByIdentifierArray(@RequestParam("sourceId") String sourceId, String identifier, String partRid) {
        // Lists charts for a part, a whole source, or a chapter; partRid takes priority over
        // identifier, and an empty identifier without partRid returns every chart of the source.
        try {
            JSONArray chartJsonArray = new JSONArray();
            // One Chart filter is reused for every lookup; sourceId and identifier are overwritten
            // before each call, and getChartJsonArray resets delFlag and isRelease itself.
            Chart chart = new Chart();
            if(partRid!=null){
                //序象图与表对应关系操作
                List<BookPartChart> list= bookChartService.selectBookPartChartList(sourceId,partRid);
                list.forEach(x->{
                    chart.setSourceId(sourceId);
                    chart.setIdentifier(x.getRefSourceIdentifier());
                    getChartJsonArray(chartJsonArray, chart);
                });
            }else if(StringUtils.isEmpty(identifier)){
                // Source-wide mode leaves identifier unset, so every released, undeleted chart of
                // the source matches.
                chart.setSourceId(sourceId);
                getChartJsonArray(chartJsonArray, chart);
            }else{
                BookChart bookChart = new BookChart();
                bookChart.setBookSourceId(sourceId);
                bookChart.setIdentifier(identifier);
                List<BookChart> bookChartList = bookChartService.selectBookChartList(bookChart);
                bookChartList.forEach(obj -> {
                    // Chapter links without a refSourceIdentifier are skipped, since a null
                    // identifier filter would widen the lookup.
                    if (StringUtils.isNotNull(obj.getRefSourceIdentifier())) {
                        chart.setSourceId(sourceId);
                        chart.setIdentifier(obj.getRefSourceIdentifier());
                        getChartJsonArray(chartJsonArray, chart);

                    }
                });
            }
            return AjaxResult.success(chartJsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId{}、identifier：{}】，查询报纸版面内图表颗粒列表！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }

    // Appends to the caller's array, so repeated calls accumulate; a chart linked twice appears
    // twice. It also mutates the passed filter by setting delFlag and isRelease.
    private void getChartJsonArray(JSONArray chartJsonArray, Chart chart) {
        chart.setDelFlag("0");
        chart.setIsRelease(ApiConstants.ISRELEASE_YES);
        // Restricted to undeleted, released charts; each match adds seven fields, with filePath
        // and the start and end file names kept separate.
        List<Chart> chartList = chartService.selectChartList(chart);
        for (Chart chart1 : chartList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", chart1.getIdentifier());
            jsonObject.put("title", chart1.getTitle());
            jsonObject.put("type", chart1.getType());
            jsonObject.put("sourceId", chart1.getSourceId());
            jsonObject.put("filePath", chart1.getFilePath());
            jsonObject.put("startFileName", chart1.getStartFileName());
            jsonObject.put("endFileName", chart1.getEndFileName());
            chartJsonArray.add(jsonObject);
        }
    }


    @PassToken
    @ApiOperation("根据图表查询图书篇章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectBookByChart")
    public AjaxResult selectBookByChart(@RequestParam("identifier") String identifier) {
        // Finds the chapters linked to a chart identifier, returned as the service builds them.
        try {
            return AjaxResult.success(bookChartService.selectBookByChart(identifier));
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，根据图表查询图书篇章！", identifier, e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询图书类导航信息
     *
     * @return
     */
    @PassToken
    @ApiOperation(value = "查询图书类导航信息")
    @PostMapping("/getBookCategory")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")
    })
    public AjaxResult getBookCategory(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType, @RequestParam(value = "categoryType", required = false) String categoryType, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) throws UnsupportedEncodingException {

        // Builds a category navigation tree limited to the records that match the advanced
        // conditions: it searches the index for the matching table, then passes the hits to the
        // category service.
        try {
            BookCategory bookCategory = new BookCategory();
            bookCategory.setStatus("0");
            bookCategory.setCategoryType(categoryType);
            bookCategory.setSourceType(sourceType);
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // Conditions arrive URL-encoded JSON and are decoded as UTF-8; without them the list
            // starts empty.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }

            AdvancedRetrievalParams columnNameParams = null;
            // The sourceType picks the index table: SOURCETYPE_BOOK restricts to
            // tsk_book_properties, SOURCETYPE_XLD to tsk_book_temp. For any other sourceType
            // columnNameParams stays null.
            if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ApiConstants.SOURCETYPE_BOOK.equals(bookCategory.getSourceType())) {
                columnNameParams = new AdvancedRetrievalParams("must", "tableName", "tsk_book_properties", "term");
            } else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ApiConstants.SOURCETYPE_XLD.equals(bookCategory.getSourceType())) {
                columnNameParams = new AdvancedRetrievalParams("must", "tableName", "tsk_book_temp", "term");
            }

            // The table restriction is appended after the user conditions in the same list.
            advancedRetrievalParamsList.add(columnNameParams);
            // An empty field array is passed, unlike the list searches which pass "title".
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[0]);
            // maybeRefresh before acquire so the navigation counts include recent index writes.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo();
            try {
            //获取分页数据
            if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ApiConstants.SOURCETYPE_BOOK.equals(bookCategory.getSourceType())) {
                // Fetches all matching documents with no paging or sort, since the tree counts
                // must cover every hit.
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoPageNoSort(higherQuery, indexSearcher, "tsk_book_properties", "", null);

            } else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && ApiConstants.SOURCETYPE_XLD.equals(bookCategory.getSourceType())) {
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoPageNoSort(higherQuery, indexSearcher, "tsk_book_temp", "", null);
            }
            } finally {
                searcherManager.release(indexSearcher);
            }
            // No hits returns an empty list right away, skipping the tree service.
            if (easyUITableDataInfo.getRows().size() < 1) {
                return AjaxResult.success(new ArrayList());
            }
            // The tree service receives the raw, still-encoded conditions string together with the
            // search hits.
            List<BookCategory> categoryList = bookCategoryService.getGTBookCategoryTreeList(bookCategory, advancedRetrievalParams, easyUITableDataInfo);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询古籍类导航信息", categoryType, sourceType, URLDecoder.decode(advancedRetrievalParams, "utf-8"), e);
            return AjaxResult.error("获取图书分类导航信息失败");
        }
    }


    /**
     * 查询全文导航信息
     *
     * @return
     */
    @PassToken
    @ApiOperation(value = "查询全文导航信息")
    @PostMapping("/getBookContentCategoryTreeList2")
    public AjaxResult getBookContentCategoryTreeList2(@RequestParam(value = "classification", required = false) String classification,
                                                      @RequestParam(value = "publishYear", required = false) String publishYear,
                                                      @RequestParam(value = "title", required = false) String title) {

        try {

            // Delegates the three optional filters to the service, which builds the tree from the
            // database without a Lucene search.
            List<BookCategory> categoryList = bookCategoryService.getBookContentCategoryTreeList(classification, publishYear, title);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询古籍类导航信息", e);
            return AjaxResult.error("获取图书分类导航信息失败");
        }
    }

    /**
     * 查询全文导航信息
     *
     * @return
     */
    @PassToken
    @ApiOperation(value = "查询全文导航信息")
    @PostMapping("/getBookContentCategoryTreeList")
    public AjaxResult getBookContentCategoryTreeList(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType, @RequestParam(value = "categoryType", required = false) String categoryType, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) throws UnsupportedEncodingException {

        // Builds a full-text navigation tree: an exact term search in tsk_book_content on the
        // first condition's field and keyword, in original, simplified and traditional form, then
        // a category tree over the hits.
        try {
            BookCategory bookCategory = new BookCategory();
            bookCategory.setStatus("0");
            bookCategory.setCategoryType(categoryType);
            bookCategory.setSourceType(sourceType);
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }
            // The outer query needs both the table term and the inner variant group, so a hit must
            // come from tsk_book_content and match one form of the keyword.
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            Query query1 = new TermQuery(new Term("tableName", "tsk_book_content"));
            builder.add(query1, BooleanClause.Occur.MUST);

            BooleanQuery.Builder builder2 = new BooleanQuery.Builder();

            // Only the first condition is read; further conditions do not change the query. With
            // no conditions get(0) throws and the handler returns an error.
            String keyword = advancedRetrievalParamsList.get(0).getKeyword();

            String field = advancedRetrievalParamsList.get(0).getField();
            // ZhConverterUtil from opencc4j converts the keyword between simplified and
            // traditional Chinese script, so a search in either script finds text stored in the
            // other.
            String keywordSimple = ZhConverterUtil.toSimple(keyword);
            String keywordTraditional = ZhConverterUtil.toTraditional(keyword);
            // Three SHOULD term clauses inside a MUST group: any one form matching is enough. When
            // the keyword converts to itself, clauses repeat harmlessly.
            builder2.add(new TermQuery(new Term(field, keyword)), BooleanClause.Occur.SHOULD);
            builder2.add(new TermQuery(new Term(field, keywordSimple)), BooleanClause.Occur.SHOULD);
            builder2.add(new TermQuery(new Term(field, keywordTraditional)), BooleanClause.Occur.SHOULD);

            builder.add(builder2.build(), BooleanClause.Occur.MUST);

            //内容简繁搜索
            BooleanQuery query = builder.build();

            // Refreshes before acquiring so new content documents are found.
            searcherManager.maybeRefresh();//重新打开一个IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo;
            try {
                // Collects every hit without paging or sort; the searcher is released before the
                // tree is built.
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoPageNoSort(query, indexSearcher, "tsk_book_content", "", null);
            } finally {
                searcherManager.release(indexSearcher);
            }
            // Empty result short-circuits to an empty list without calling the tree service.
            if (easyUITableDataInfo.getRows().size() < 1) {
                return AjaxResult.success(new ArrayList());
            }
            // The service gets the category filter (status "0", type and sourceType) and the hits.
            List<BookCategory> categoryList = bookCategoryService.getBookContentCategoryTreeList(bookCategory, easyUITableDataInfo);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询全文导航信息", categoryType, sourceType, URLDecoder.decode(advancedRetrievalParams, "utf-8"), e);
            return AjaxResult.error("查询全文导航信息失败");
        }
    }

    @PassToken
    @ApiOperation(value = "查询全文列表信息")
    @PostMapping("/selectFullText2")
    public AjaxResult selectFullText2(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                      @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                                      String sort,
                                      String order,
                                      String advancedRetrievalParams) {

        // Database full-text list: maps known condition fields to five filter strings, queries
        // through bookCategoryService with paging from easyUIStartPage, then highlights the search
        // text in each row.
        try {
            String secondaryClassificationCode = "";
            String languageType = "";
            String type = "";
            String title = "";
            String constructionUnits = "";

            // Unknown fields are ignored; if a field repeats, the later entry's keyword wins.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                for (int i = 0; i < tmp.size(); i++) {
                    AdvancedRetrievalParams x = tmp.get(i);
                    if (x.getField().equals("secondaryClassificationCode")) {
                        secondaryClassificationCode = x.getKeyword();
                    }
                    if (x.getField().equals("type")) {
                        type = x.getKeyword();
                    }
                    if (x.getField().equals("languageType")) {
                        languageType = x.getKeyword();
                    }
                    if (x.getField().equals("constructionUnits")) {
                        constructionUnits = x.getKeyword();
                    }
                    // The "contentTxt" condition becomes the text searched for, stored in the
                    // variable named title.
                    if (x.getField().equals("contentTxt")) {
                        title = x.getKeyword();
                    }
                }

            }
            // Paging starts right before the service query; the page, rows, sort and order
            // parameters are not read by this method itself.
            easyUIStartPage();

            // Simplified and traditional forms of the text are passed alongside the original so
            // the query can match either script.
            String titleSimple = ZhConverterUtil.toSimple(title);
            String titleTraditional = ZhConverterUtil.toTraditional(title);
            List<Map> mapList = bookCategoryService.selectFullText(secondaryClassificationCode, languageType, type, title, titleSimple, titleTraditional, constructionUnits);

            for (int i = 0; i < mapList.size(); i++) {
                Map x = mapList.get(i);
                // Every row needs a non-null "content" value, because toString is called before
                // the blank check.
                String mapContent = x.get("content").toString();
                if (StringUtils.isNotBlank(mapContent) && StringUtils.isNotBlank(title)) {
                    // Only exact occurrences of the original text are wrapped; matches found
                    // through the simplified or traditional form are left unmarked. The inserted
                    // text is HTML-escaped. Example: content "ab中国cd" with text "中国" becomes
                    // "ab<font style='color:#E36A39;'>中国</font>cd".
                    String str = mapContent.replace(title, "<font style='color:#E36A39;'>" + HtmlUtils.htmlEscape(title) + "</font>");
                    x.put("content", str);
                }
            }
            // Wraps the paged list so the result carries the total from the paging step.
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(mapList);

            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询全文列表信息", e);
            return AjaxResult.error("查询全文列表信息信息失败");
        }
    }

    @PassToken
    @ApiOperation(value = "查询全文列表信息")
    @PostMapping("/selectFullText2Count")
    public AjaxResult selectFullText2Count(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                           @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                                           String sort,
                                           String order,
                                           String advancedRetrievalParams) {

        // Parses the conditions exactly as selectFullText2 does and returns the matching count, so
        // list and total stay consistent as long as both parsers are changed together.
        try {
            String secondaryClassificationCode = "";
            String languageType = "";
            String type = "";
            String title = "";
            String constructionUnits = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                for (int i = 0; i < tmp.size(); i++) {
                    AdvancedRetrievalParams x = tmp.get(i);
                    if (x.getField().equals("secondaryClassificationCode")) {
                        secondaryClassificationCode = x.getKeyword();
                    }
                    if (x.getField().equals("type")) {
                        type = x.getKeyword();
                    }
                    if (x.getField().equals("languageType")) {
                        languageType = x.getKeyword();
                    }
                    if (x.getField().equals("constructionUnits")) {
                        constructionUnits = x.getKeyword();
                    }
                    if (x.getField().equals("contentTxt")) {
                        title = x.getKeyword();
                    }
                }

            }

            String titleSimple = ZhConverterUtil.toSimple(title);
            String titleTraditional = ZhConverterUtil.toTraditional(title);

            // No easyUIStartPage here; the count covers all matches, not one page.
            int count = bookCategoryService.selectFullTextCount(secondaryClassificationCode, languageType, type, title, titleSimple, titleTraditional, constructionUnits);

            return AjaxResult.success(count);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询全文列表信息", e);
            return AjaxResult.error("查询全文列表信息信息失败");
        }
    }


    @PassToken
    @ApiOperation(value = "查询全文列表信息")
    @PostMapping("/selectFullText")
    public AjaxResult selectFullText(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                     @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                                     String sort,
                                     String order,
                                     String advancedRetrievalParams) {

        // Index full-text search with paging: wildcard matches on one field for the original,
        // simplified and traditional forms, boosted, sorted and highlighted.
        try {
            // Starts from the table-name conditions for the content table; parsed user conditions
            // are appended after them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.bookContent.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                advancedRetrievalParamsList.addAll(tmp);
            }
            //排序
            org.apache.lucene.search.Sort luceneSort = LuceneUtil.geneSortGt(sort, order);
            // The outer query requires the tableName term tsk_book_content plus the wildcard
            // group.
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            Query query1 = new TermQuery(new Term("tableName", "tsk_book_content"));
            builder.add(query1, BooleanClause.Occur.MUST);
            BooleanQuery.Builder builder2 = new BooleanQuery.Builder();
            // Field and keyword come from the entry at index 1 of the combined list, so the
            // position of the user condition in that list decides what is searched.
            String keyword = advancedRetrievalParamsList.get(1).getKeyword();
            String field = advancedRetrievalParamsList.get(1).getField();
            String keywordSimple = ZhConverterUtil.toSimple(keyword);
            String keywordTraditional = ZhConverterUtil.toTraditional(keyword);
            // Each form is wrapped as *keyword*, matching the text anywhere inside a term.
            // Example: keyword 国 gives *国* for the original and simplified forms and *國* for the
            // traditional one.
            Query query2 = new WildcardQuery(new Term(field, "*" + keyword + "*"));

            Query query3 = new WildcardQuery(new Term(field, "*" + keywordSimple + "*"));
            Query query4 = new WildcardQuery(new Term(field, "*" + keywordTraditional + "*"));
            // Three SHOULD clauses inside one MUST group: a hit needs just one of the three forms.
            builder2.add(query2, BooleanClause.Occur.SHOULD);
            builder2.add(query3, BooleanClause.Occur.SHOULD);
            builder2.add(query4, BooleanClause.Occur.SHOULD);
            builder.add(builder2.build(), BooleanClause.Occur.MUST);
            BooleanQuery higherQuery = builder.build();
            /*
             * BoostQuery 提升权值用
             */
            BoostQuery bst4Query = new BoostQuery(higherQuery, 50.0f);
            // The query is wrapped in a BoostQuery with factor 50 before searching and
            // highlighting. The searcher is refreshed and acquired, then released in the inner
            // finally.
            searcherManager.maybeRefresh();//重新打开一个IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // The highlighter is built from the boosted query so it marks the same terms the
            // search matched.
            Highlighter highlighter = LuceneUtil.getHighlighterGT(bst4Query);
            // "contentTxt~~~" names the field to highlight, using "~~~" as the field separator.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(
                    bst4Query, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.bookContent.getNewTableName(), "contentTxt~~~", highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【personalNameIndex：{}、period：{}" +
                    "page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】" +
                    "查询全文列表信息失败", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询全文列表信息失败");
        }
    }


    /**
     * 查询图书细颗粒度数据列表
     * @param page
     * @param rows
     * @param sort
     * @param order
     * @return
     */
    @PassToken
    @ApiOperation("查询图书细颗粒度数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping("/selectBookSourceList")
    public AjaxResult selectBookSourceList(@RequestParam("page") String page, @RequestParam("rows") String rows,
                                            @RequestParam("sort") String sort, @RequestParam("order") String order, @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Manual paging over the tsk_book_temp index: fetches the top page*rows hits in one sort
        // order, then converts the slice for the requested page into maps with highlighting.
        try {

            // Non-numeric page or rows throws here and the handler returns an error.
            int pageNo = Integer.parseInt(page);
            int pageSize = Integer.parseInt(rows);
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();


            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }


            // The table restriction is appended as a must term after the user conditions.
            AdvancedRetrievalParams columnNameParams =new AdvancedRetrievalParams("must", "tableName", "tsk_book_temp", "term");
            advancedRetrievalParamsList.add(columnNameParams);
            // createHigherQuery turns the whole condition list, table restriction included, into
            // one query.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);


            // Refreshes the searcher before acquiring it so new BookTemp documents are included.
            searcherManager.maybeRefresh();

            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            // Sorts on one STRING field named by sort; the boolean is the reverse flag, so only
            // order "desc" sorts descending and every other value ascends. A null order throws.
            Sort sortRole = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("desc")));
            // 高级查询
            TopFieldDocs docs = indexSearcher.search(higherQuery, pageNo * pageSize, sortRole);

            // 用于高亮
            QueryScorer scorer = new QueryScorer(higherQuery);

            // 定义高亮标签的前和后
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");

            // 高亮工具类
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);

            // 摘要截取长度
            highlighter.setTextFragmenter(new SimpleFragmenter(60));

            List<Map<String, Object>> pageList;
            ScoreDoc[] scores = docs.scoreDocs;

            // start and end bound the slice of the page. Example: page 3, rows 10, 25 hits give
            // start 20 and end 25, so five documents; page 4 gives start 30 and end 25, so the
            // loop runs zero times.
            int start = (pageNo - 1) * pageSize;
            int end = pageSize * pageNo;
            // Caps end at the hit count; the search asked for page*rows hits, so end never passes
            // the length of scoreDocs.
            if (end > new Long(docs.totalHits.value).intValue()) {
                end = new Long(docs.totalHits.value).intValue();
            }

            // Joins every condition field with "~~~", including tableName, to tell documentToMap
            // which fields to highlight.
            StringBuilder sb = new StringBuilder("");
            for (AdvancedRetrievalParams condition : advancedRetrievalParamsList) {
                sb.append(condition.getField()).append("~~~");
            }

            pageList = new ArrayList<>();
            // Loads each stored document of the slice and converts it with highlighting for those
            // fields.
            for (int i = start; i < end; i++) {
                Document doc = indexSearcher.doc(scores[i].doc);

                Map<String, Object> documentToMap;

                documentToMap = LuceneUtil.documentToMap(doc, "tsk_book_temp", sb.toString(), highlighter);

                pageList.add(documentToMap);
            }

            // The total sent back is the hit count of the search, not the size of this page.
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList, new Long(docs.totalHits.value).intValue());

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询图书细颗粒度数据列表！", page, rows, sort, order, e);
            return AjaxResult.error();
        }
    }



    /**
     * 按关键字检索图书细颗粒度数据列表
     * @param keyWord
     * @return
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping("/selectBookSourceListByKeyWord")
    public AjaxResult selectBookSourceListByKeyWord(@RequestParam("keyWord") String keyWord) {
        // Database keyword search over chapters: four fuzzy conditions joined by should on title,
        // abstract, content and keyword, then the search word is highlighted in three returned
        // fields.
        try {
            BookTemp bookTemp=new BookTemp();
            List<AdvancedRetrievalParams> listStr = new ArrayList<>();
            //标题
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            // The first condition defines keyword, match and relation; the other three are copies
            // with only the field changed.
            advancedRetrievalParams.setKeyword(keyWord);
            advancedRetrievalParams.setField("title");
            advancedRetrievalParams.setMatch("fuzzy");
            advancedRetrievalParams.setRelation("should");
            listStr.add(advancedRetrievalParams);
            //摘要
            AdvancedRetrievalParams advancedRetrievalParams2= new AdvancedRetrievalParams();
            // copyBeanProp copies the properties from the first condition, so a later change to
            // the first condition's relation or match carries to all four.
            BeanUtils.copyBeanProp(advancedRetrievalParams2,advancedRetrievalParams);
            advancedRetrievalParams2.setField("bookAbstract");
            listStr.add(advancedRetrievalParams2);
            AdvancedRetrievalParams advancedRetrievalParams3= new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams3,advancedRetrievalParams);
            advancedRetrievalParams3.setField("content");
            listStr.add(advancedRetrievalParams3);
            AdvancedRetrievalParams advancedRetrievalParams4= new AdvancedRetrievalParams();
            BeanUtils.copyBeanProp(advancedRetrievalParams4,advancedRetrievalParams);
            advancedRetrievalParams4.setField("keyword");
            listStr.add(advancedRetrievalParams4);
            // Conditions go into the params map under "additionalRetrievalParams" for the service
            // query; delFlag "0" and the released flag narrow the results further.
            bookTemp.getParams().put("additionalRetrievalParams", listStr);
            bookTemp.setDelFlag("0");
            bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookTemp> bookTempList= bookTempService.selectBookTempList(bookTemp);
            JSONArray jsonArray=new JSONArray();
            bookTempList.forEach(obj->{
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("identifier",obj.getIdentifier());
                jsonObject.put("type",obj.getType());
                // The search word is HTML-escaped only for the inserted highlight text; the
                // original word is still what replace looks for.
                String keyWordHtml = HtmlUtils.htmlEscape(keyWord);
                String oldTitle=obj.getTitle();
                String newKeyword = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                // Highlights exact occurrences in the title. Example: title "abc" with word "b"
                // becomes "a<font style='color:#E36A39;'>b</font>c".
                String newTitle = oldTitle.replace(keyWord, newKeyword);
                jsonObject.put("title",newTitle);
                jsonObject.put("sourceId",obj.getSourceId());
                jsonObject.put("sourceName",obj.getSourceName());
                jsonObject.put("language",obj.getLanguageType());
                String oldKeyword=obj.getKeyword();
                String newKeyword1 = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                String newKeyword2 = oldKeyword.replace(keyWord, newKeyword1);
                jsonObject.put("keyword",newKeyword2);
                // filePath joins the folder and start file name with "/".
                jsonObject.put("filePath",obj.getFilePath()+"/"+obj.getStartFileName());
                //摘要
                String oldBookAbstract=obj.getBookAbstract();
                String newBookAbstract1 = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                // Abstract and keyword get the same exact-match highlight; classification is sent
                // as the code without changes.
                String newBookAbstract = oldBookAbstract.replace(keyWord, newBookAbstract1);
                jsonObject.put("bookAbstract",newBookAbstract);
                jsonObject.put("classification",obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }
    /**
     * 在指定图书内按关键字检索细颗粒度数据列表
     * @param keyWord
     * @param sourceId
     * @param identifier
     * @param volume
     * @return
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping("/selectBookSourceListBySourceIdKeyWord")
    public AjaxResult selectBookSourceListBySourceIdKeyWord(@RequestParam("keyWord") String keyWord,String sourceId,String identifier,String volume) {
        // Keyword search inside one book, chapter and volume: text hits and chart hits are merged,
        // ordered by page number, and highlighted.
        try {
            BookTemp bookTemp=new BookTemp();
            bookTemp.setSourceId(sourceId);
            bookTemp.setIdentifier(identifier);
            bookTemp.setContent(keyWord);
            bookTemp.setVolume(volume);
            // Simplified and traditional forms are set on the filter so the service queries can
            // match either script.
            String keyWordSimple= ZhConverterUtil.toSimple(keyWord);
            String keyWordTraditional= ZhConverterUtil.toTraditional(keyWord);
            bookTemp.setKeyWordSimple(keyWordSimple);
            bookTemp.setKeyWordTraditional(keyWordTraditional);
            // Text hits and chart hits use the same filter object and come from two separate
            // queries.
            List<BookTemp> bookTempList= bookTempService.selectBookSourceListBySourceIdKeyWord(bookTemp);
            //去表图谱表哪里取数据=> 进行表的整合
            List<BookTemp> bookTempList1= bookTempService.selectChartListBySourceIdKeyWord(bookTemp);
            // Chart hits are appended, then the merged list is sorted as a whole.
            bookTempList.addAll(bookTempList1);
            // Page numbers are parsed as ints, so every hit needs a numeric pageNumber. Example:
            // "10" sorts after "9", which plain string order would not give.
            bookTempList= bookTempList.stream().sorted(Comparator.comparing(o -> Integer.parseInt(o.getPageNumber()))).collect(Collectors.toList());

            JSONArray jsonArray=new JSONArray();
            bookTempList.forEach(obj->{
                if("1".equals(obj.getType())){

                }
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("identifier",obj.getIdentifier());
                jsonObject.put("type",obj.getType());
                // The inserted highlight is escaped; title, content, keyword and abstract are
                // matched on the raw search word.
                String keyWordHtml = HtmlUtils.htmlEscape(keyWord);
                String oldTitle=obj.getTitle();
                String newKeyword = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                String newTitle = oldTitle.replace(keyWord, newKeyword);
                jsonObject.put("title",newTitle);
                //内容高亮
                String oldContent=obj.getContent();
                String newContent = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                // Content gets the same exact-match highlight as the title, so a hit in the body
                // shows the marked word.
                String newContent1 = oldContent.replace(keyWord, newContent);
                jsonObject.put("content",newContent1);
                jsonObject.put("sourceId",obj.getSourceId());
                jsonObject.put("sourceName",obj.getSourceName());
                jsonObject.put("pageNumber",obj.getPageNumber());
                jsonObject.put("language",obj.getLanguageType());
                String oldKeyword=obj.getKeyword();
                String newKeyword1 = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                String newKeyword2 = oldKeyword.replace(keyWord, newKeyword1);
                jsonObject.put("keyword",newKeyword2);
                jsonObject.put("filePath",obj.getFilePath()+"/"+obj.getStartFileName());
                //摘要
                String oldBookAbstract=obj.getBookAbstract();
                String newBookAbstract1 = "<font style='color:#E36A39;'>" + keyWordHtml + "</font>";
                String newBookAbstract = oldBookAbstract.replace(keyWord, newBookAbstract1);
                jsonObject.put("bookAbstract",newBookAbstract);
                jsonObject.put("classification",obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }
    /**
     * 获取细颗粒度语种列表及语种下内容数量
     *
     * @return
     */
    @PassToken
    @ApiOperation("获取细颗粒度语种列表及语种下内容数量")
    @PostMapping(value = "/selectBookLanguageList")
    public AjaxResult selectBookLanguageList() {
        try {
            // Lists language dictionary entries with the number of BookTemp records per language.
            String dictType = "language_type";
            // The cache key is the prefix joined directly to the dict type, giving
            // "dictData_languagelanguage_type".
            String key = "dictData_language" + dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list;
            // On a cache hit the list is read from redis; on a miss it is loaded from the database
            // and not written back.
            if (redisUtil.hasKey(key)) {
                  list = (List) redisUtil.getBeanList(key, SysDictData.class);
            }else{
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                 list= dictDataService.selectDictDataList(sysDictData);
            }
            // Counts per language come as maps with "language" and "count" keys.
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
                            // Matches a count to the dictionary entry by comparing dictValue with
                            // the "language" value; if several rows match, the last one wins.
                            // dictValue must be non-null.
                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    // Languages with no records get contentNum 0 instead of no key.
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
    // Lists book structure type dictionary entries, read from the cache key if present, else from
    // the database.
    @PassToken
    @ApiOperation("获取细颗粒度图书结构列表")
    @PostMapping(value = "/selectBookStructureTypeList")
    public AjaxResult selectBookStructureTypeList() {
        try {
            JSONArray jsonArray = new JSONArray();
            String key = "dictData_book_structure_type";
            List<SysDictData> listDict;
            // Same cache rule as the language list: read if present, otherwise queried without
            // writing back.
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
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
    @PassToken
    @ApiOperation("查询图书版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectBookGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectBookGranularityKnowledgeListByIdentifierArray(@RequestParam("identifierArray") String identifierArrayJson) {
        // Takes a URL-encoded JSON array of identifiers and returns linked persons, events,
        // organizations and places, each list filtered by that array and by its link table.
        try {
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            // The decoded text must be a JSON array; its items are read as strings, and any other
            // JSON shape throws and returns an error.
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);
            JSONObject jsonObject = new JSONObject();
            //查询人物列表
            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            // Each query gets the identifier array plus the link table name through its params
            // map; the table names differ per knowledge type.
            personalMapParams.put("identifierArray", identifierArray);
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
            //查询事件列表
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
            //查询机构列表
            Org org = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "tsk_book_org");
            org.setParams(orgMapParams);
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
            //查询地理列表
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
            // The place list goes out under the key geographicaList, while the chapter endpoint
            // uses geographicalList.
            jsonObject.put("geographicaList", geographicaJsonArray);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询图书版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }
    }
    /**
     * 时间
     * @return
     */
    @PassToken
    @GetMapping("/getSQ")
    public AjaxResult getSQ() {
        // Reports the JVM default time zone id, the current Date, and the result of
        // DateUtils.parseDate on a fixed date-time literal, so the server's zone handling can be
        // checked from a client.
        Map map=new HashMap<>();
        Calendar ca = Calendar.getInstance();
        //获取当前系统所在时区
        TimeZone tz = ca.getTimeZone();
        // Calendar.getInstance uses the default time zone, so this is the zone used when the
        // server formats dates.
        map.put("当前时区: ",tz.getID());
        Date date = new Date();
        map.put("当前时间: ",date);

        // The literal is parsed by DateUtils, so the resulting instant depends on that helper and
        // the default zone.
        Date d2 = DateUtils.parseDate("2024-02-23 09:35:00");
        map.put("格式化日期2024-02-23 09:35:00: ",d2);
        // success here is the base-class helper, not AjaxResult.success as in the other handlers.
        return success(map);
    }
}
