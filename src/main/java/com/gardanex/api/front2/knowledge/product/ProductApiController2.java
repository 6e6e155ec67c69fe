/*
 * Serves the product (物产) endpoints under /api2/knowledgeApi/productApi. The paged list and the
 * initial-letter filter search a Lucene index through the shared SearcherManager, while detail,
 * source and click-count endpoints read and update records through the two product services. The
 * list search combines a base parameter list from the product table name with the caller's
 * conditions, then builds the sort, query and highlighter from them. It records search history
 * before running the query. Each endpoint catches every exception, logs it with its parameters and
 * returns an error AjaxResult instead of throwing.
 */
package com.gardanex.api.front2.knowledge.product;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;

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
 * 物产 Controller
 * </p>
 *
 */
@Api(value = "知识资源库-物产接口管理", tags = {"知识资源库-物产接口管理"})
@RestController
@RequestMapping("/api2/knowledgeApi/productApi")
public class ProductApiController2 extends BaseApiController {

    // Used by every endpoint's catch block, which logs the request parameters and the exception
    // before returning an error result.
    private static final Logger log = LoggerFactory.getLogger(ProductApiController2.class);

    // Serves the home list, the detail lookup and both the read and the write of the click count
    // in viewsPlusOne.
    @Autowired
    private IProductTempService productTempService;
    // Used only by selectProductSourceList, which filters Product records by ids, release flag and
    // delete flag.
    @Autowired
    private IProductService productService;

    // Shared pool of index searchers; each search here calls maybeRefresh, then acquire, and
    // releases the acquired searcher in a finally block so its reference is returned even when the
    // search throws.
    @Autowired
    private SearcherManager searcherManager;


    // Publishes the SearchHistoryEvent built in getList.
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IndexWriter indexWriter;

    /**
    * 查询物产列表
    */
    @PassToken
    @ApiOperation("查询物产分页列表数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/list")
    public AjaxResult getList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // The outer try wraps the whole search, so a failure while building parameters, refreshing
        // or acquiring the searcher also ends in the logged error result.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();

            // The base parameter list is derived from the table name alone, and the caller's
            // conditions are appended after it, so the base entries are present even when the
            // request carries no conditions.
            String tableName = LuceneTableNameEnum.product.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With a null or empty condition list, fieldKeywordDTO2s stays an empty list rather
            // than null, and the sort and highlight helpers receive that empty list.
            if(advancedRetrievalParams!=null&&advancedRetrievalParams.size()>0){
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams,tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            // The sort is built from the raw sort and order strings together with the field
            // keywords extracted from the caller's conditions, not from the base entries.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort,order,fieldKeywordDTO2s,tableName);

            // The query covers the combined list, so base entries and caller conditions are built
            // into it together.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList,tableName);
            // maybeRefresh lets this search see index changes made since the last refresh; acquire
            // must come after it to obtain the refreshed searcher.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Scoring for this search uses IdfSimilarity, set on the acquired searcher before the
            // search runs.
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // History is built from the combined parameter list and published before the search
            // executes, so the event is sent even if the search below throws.
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(),NavigationEnum.knowledge,LuceneTableNameEnum.product.getNewTableName(),advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // Matched terms are wrapped in red font tags; a fragment size of 8000 characters keeps
            // long field text in large fragments instead of short snippets (the initial-letter
            // endpoint uses 30).
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(8000));
            // Page, rows, sort, the field keywords and the highlighter are all handed to the
            // helper, which runs the query and builds the table data.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.product.getNewTableName(),fieldKeywordDTO2s,highlighter);

            // The return value is computed first; the finally block then releases the searcher
            // before the method returns.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Skipping this release would leave the searcher referenced by the manager
                // indefinitely.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // acquire sits outside the inner try, so if it throws, no release is attempted for a
            // searcher that was never obtained.
            log.error("根据参数【searceListRequestDTO2：{}】查询物产分页列表数据失败获取物产列表数据失败",searceListRequestDTO2, e);
            return AjaxResult.error("获取物产列表数据失败");
        }
    }

    /**
     * 查询知识资源库首页物产列表
     */
    @PassToken
    @PostMapping(value = "/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows) {
        try {
            // easyUIStartPage runs before the query and getEasyUIDataTable wraps the result after
            // it; both come from BaseApiController, while the page and rows parameters appear only
            // in the failure log.
            easyUIStartPage();
            // An empty ProductTemp is passed as the filter, with no fields set on it.
            List<ProductTemp> list = productTempService.selectProductTempListHome(new ProductTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询物产列表数据失败", page, rows, e);
            return AjaxResult.error("查询物产分页列表数据失败");
        }
    }

    /**
     * 查询物产详情
     */
    @PassToken
    @ApiOperation("查询物产详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/detail")
    public AjaxResult getDeail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // When no record matches, productTemp is null and the endpoint returns success with
            // null data.
            ProductTemp productTemp= productTempService.selectProductTempBySourceIdAndIdentifier(sourceId,identifier);
            if(StringUtils.isNotNull(productTemp)){
                // noNullStringAttr is applied only to a found record, since it is given the object
                // itself.
                StringUtils.noNullStringAttr(productTemp);
            }
            return AjaxResult.success(productTemp);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询物产详情数据失败");
        }
    }

    /**
     * 查询物产出处信息
     */
    @PassToken
    @ApiOperation("查询物产出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductSourceList")
    public AjaxResult selectProductSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // The filter requires matching sourceId and identifier, the released flag from
            // ApiConstants, and delete flag "0".
            Product product = new Product();
            product.setSourceId(sourceId);
            product.setIdentifier(identifier);
            product.setIsRelease(ApiConstants.ISRELEASE_YES);
            product.setDelFlag("0");
            List<Product> list= productService.selectProductList(product);
            // If the list is empty, the caller gets success with a new blank Product rather than
            // null, unlike the detail endpoint; if several rows match, only the first is returned.
            Product obj = new Product();
            if(StringUtils.isNotEmpty(list)){
                obj=list.get(0);
                StringUtils.noNullStringAttr(obj);
            }
            return AjaxResult.success( obj);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物出处信息失败");
        }
    }

    /**
     * 根据基础文献ID，查询相关的图表信息
     */
    @PassToken
    @ApiOperation("查询物产相关图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductChartList")
    public AjaxResult selectProductChartList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关图表信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关图表信息失败！");
        }
    }
    /**
     * 根据基础文献ID，查询相关的人物信息
     */
    @PassToken
    @ApiOperation("查询物产相关人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductPersonalList")
    public AjaxResult selectProductPersonalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询物产详情数据失败");
        }
    }

    /**
     * 根据基础文献ID，查询相关的机构信息
     */
    @PassToken
    @ApiOperation("查询物产相关机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductOrganizationList")
    public AjaxResult selectProductOrganizationList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关机构信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关机构信息失败！");
        }
    }

    /**
     * 根据基础文献ID，查询相关的地名信息
     */
    @PassToken
    @ApiOperation("查询物产相关地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductGeographicalList")
    public AjaxResult selectProductGeographicalList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关地名信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关地名信息失败！");
        }
    }

    /**
     * 根据基础文献ID，查询相关的事件信息
     */
    @PassToken
    @ApiOperation("查询物产相关事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/selectProductEventList")
    public AjaxResult selectProductEventList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关事件信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关事件信息失败！");
        }
    }

    /**
    * 获取物产分类首字母筛选信息
    */
    @PassToken
    @ApiOperation("获取物产分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping(value = "/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            // Unlike getList, the conditions arrive as a single URL-encoded string parameter
            // rather than a JSON body.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
            if(StringUtils.isNotBlank(advancedRetrievalParams)){
                // Decoding as UTF-8 turns '+' into a space and %XX sequences into characters, so
                // "a%20b+c" becomes "a b c"; a malformed escape throws and ends in the error
                // result below.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The caller's conditions are parsed with the old table name, while the base list
                // above is built from the new table name.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.product.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // The query comes from createHigherQuery2 in the lucene.util package, not the
            // LuceneUtil2 builder that getList uses.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery2(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            // The same maybeRefresh, acquire and release-in-finally order as in getList applies
            // here.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // The hits of the query are grouped by the productNameIndex field, and the list of
            // group counts is returned as the result.
            List<LuceneGroupCountDTO> nameIndex = LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery,"productNameIndex");
            return AjaxResult.success(nameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取物产分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取物产分类首字母筛选信息失败");
        }
    }

    /**
     * 物产浏览量加1
     */
    @PassToken
    @ApiOperation("物产浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string",paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string",paramType = "query"),
    })
    @PostMapping(value = "/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,@RequestParam("identifier")  String identifier) {
        try {
            // The current record is read first because the new count is derived from its stored
            // value.
            ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId,identifier);
            // When no record matches, nothing is updated and the endpoint still returns success.
            if(temp != null){
                // Only rid and the new click count are set on a fresh object, so no other field
                // values are passed to the update.
                ProductTemp update = new ProductTemp();
                update.setRid(temp.getRid());
                // The stored value plus one is written back; a stored click count of 41 becomes
                // 42.
                update.setClickNum(temp.getClickNum()+1);
                productTempService.updateProductTemp(update);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】物产浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("物产浏览量加1失败");
        }
    }

}
