/*
 * Serves POST endpoints for product records. Two endpoints search a Lucene index through the
 * injected SearcherManager: a paged, sorted and highlighted list, and counts grouped by the
 * productNameIndex field. The detail, view-count and source endpoints read the database through
 * the product services, and viewsPlusOne also rewrites the Lucene document through the shared
 * IndexWriter. Each search endpoint refreshes the manager, then acquires a searcher and releases
 * it in a finally block. Every endpoint catches Exception, logs the request parameters and returns
 * an error AjaxResult instead of throwing.
 */
package com.gardanex.api.front3.knowledge.product;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.knowledge.product.ProductApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识资源库物产接口信息 Controller
 *
 */
@Api(value = "知识资源库-物产接口管理", tags = "知识资源库-物产接口管理")
@RestController
@RequestMapping("/api3/knowledgeApi/productApi")
public class ProductApiController3 extends BaseApiController3 {

    /**
     * The logger is created for ProductApiController.class, not this class, so these messages are
     * logged under that class's category.
     */
    private static final Logger log = LoggerFactory.getLogger(ProductApiController.class);

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private IProductService productService;

    /**
     * Shared by all requests; every acquire() below is paired with a release() in a finally block
     * so that reader references are returned even when the search throws.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Only viewsPlusOne writes through this writer; the search endpoints see its changes only
     * after the SearcherManager refreshes.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * 查询物产分页列表数据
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
    @PostMapping("/list")
    public AjaxResult getList(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                            @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
                            String sort, String order, String advancedRetrievalParams) {
        try {
            // Stays an empty list, never null, when no advanced conditions are sent, and is passed
            // as it stands to the table-data builder.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            String tableName = LuceneTableNameEnum.product.getNewTableName();
            // Starts from the conditions LuceneUtil2 builds for the new product table name; user
            // conditions are appended after them, so the base conditions always come first in the
            // list.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter is URL-decoded again as UTF-8 before parsing; a malformed percent
                // sequence makes URLDecoder throw IllegalArgumentException, which the outer catch
                // turns into the error response.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // The user conditions are parsed against the old table name, while keyword
                // extraction and the base conditions use the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.product.getOldTableName());
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
                advancedRetrievalParamsList.addAll(tmp);
            }
            //排序实体类
            Sort luceneSort;
            // A sort value containing a comma is split into several fields, each sorted
            // descending, and order is ignored on this path. For example "orderNum,productName"
            // gives orderNum as LONG descending, then productName as STRING descending. A trailing
            // comma adds no field, because split drops trailing empty strings. A value without a
            // comma goes to geneSortGt together with order.
            if (StringUtils.isNotEmpty(sort) && sort.indexOf(",") > -1) {
                SortField[] sortFields = new SortField[sort.split(",").length];
                for (int i = 0; i < sort.split(",").length; i++) {
                    if ("orderNum".equals(sort.split(",")[i])) {
                        // orderNum is compared as a long so that 10 sorts after 9; every other
                        // field is compared as a string.
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
                    } else {
                        sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
                    }
                }
                luceneSort = new Sort(sortFields);
            } else {
                luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            }
            // productName is the only field name given to the query builder here, while
            // getInitialsInfo gives it an empty array.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"productName"});
            // maybeRefresh does not wait if another thread is already refreshing, so a request may
            // still see the previous index view, including click counts from before a recent
            // viewsPlusOne call.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // The IdfSimilarity is set on the acquired searcher before searching, so the scores
            // behind the ordering and highlighting come from it.
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // The scorer is built from the same query that is searched, so the highlighter marks
            // terms of that query.
            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置字符串显示的长度，若被搜索的字段对应的字符串的长度大于该长度，只显示一部分，若小于，就显示全部
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Paging, sorting, the field keywords and the highlighter all go to one LuceneUtil2
            // call, which returns the page as EasyUI table data.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            // The post-processing step receives the fields joined by "~~~", the full condition
            // list and the same searcher, so it must run before the searcher is released.
            com.gardanex.api.utils.LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, "productName~~~type~~~originPlace~~~sourceName~~~description", indexSearcher);
            // Returning inside the inner try still runs the finally below, so the searcher is
            // released on success as well as on failure.
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Catches failures from decoding, parsing, sorting and searching, and logs all five
            // parameters with the exception.
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询物产分页列表数据失败获取物产列表数据失败"
                    , page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("获取物产列表数据失败");
        }
    }

    /**
     * 获取物产分类首字母筛选信息
     */
    @PassToken
    @ApiOperation("获取物产分类首字母筛选信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
            }
    )
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            // This endpoint builds its base and user conditions with
            // com.gardanex.api.utils.LuceneUtil rather than LuceneUtil2, and uses the new table
            // name for the base and the old one for parsing, as getList does.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.product.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // An empty field array is passed here, unlike the productName array in getList.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            //设置高亮标签
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            //设置字符串显示的长度，若被搜索的字段对应的字符串的长度大于该长度，只显示一部分，若小于，就显示全部
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Groups the documents matching the query by the values of productNameIndex and
            // returns one LuceneGroupCountDTO per group as the response data.
            List<LuceneGroupCountDTO> personalNameIndex = com.gardanex.api.utils.LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "productNameIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取物产分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取物产分类首字母筛选信息失败");
        }
    }

    /**
     * --知识详情
     *
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation("查询物产详情")
    @ApiImplicitParams(
            {
                @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/detail")
    public AjaxResult getDeail(@RequestParam("sourceId") String sourceId,
                               @RequestParam("identifier") String identifier) {
        // Declared outside the try so that the success return after the catch can use it; when no
        // record matches it stays null and is returned as success with null data.
        ProductTemp productTemp;
        try {
            productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
            // noNullStringAttr is given the record object itself, so it is called only after the
            // lookup has found one.
            if(StringUtils.isNotNull(productTemp)) {
                StringUtils.noNullStringAttr(productTemp);
            }
        } catch (Exception e) {
          log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
          return AjaxResult.error("查询物产详情数据失败");
        }
        return AjaxResult.success(productTemp);
    }

    /**
     * 物产浏览量加1
     */
    @PassToken
    @ApiOperation("物产浏览量加1")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,
                                   @RequestParam("identifier") String identifier) {
        try {
            // When no record matches, nothing is written and the call still returns success.
            ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
            if (productTemp != null) {
                // A new ProductTemp carrying only rid and the new count is passed to the update,
                // rather than the whole loaded record.
                ProductTemp update = new ProductTemp();
                update.setRid(productTemp.getRid());
                // The new count is read from the loaded value, so 5 becomes 6; a null click count
                // throws NullPointerException, which the catch turns into the error response.
                update.setClickNum(productTemp.getClickNum().intValue() + 1);
                productTempService.updateProductTemp(update);

                // The loaded record gets the same increment so that the Lucene document rewritten
                // from it carries the count just written to the database.
                productTemp.setClickNum(productTemp.getClickNum().intValue() + 1);
                // The index update goes through the shared writer; searches show it only after a
                // later maybeRefresh in getList or getInitialsInfo.
                com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.product.getNewTableName(), productTemp, indexWriter);
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】物产浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("物产浏览量加1失败");
        }
    }

    /**
     * 查询物产出处信息
     * @param sourceId   基础文献记录标识号
     * @param identifier 记录标识号
     */
    @PassToken
    @ApiOperation("查询物产出处信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )

    @PostMapping("/selectProductSourceList")
    public AjaxResult selectProductSourceList(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier) {
        try {
            // Filters on sourceId and identifier, released records only, and delFlag "0".
            Product product = new Product();
            product.setSourceId(sourceId);
            product.setIdentifier(identifier);
            product.setIsRelease(ApiConstants.ISRELEASE_YES);
            product.setDelFlag("0");
            List<Product> list = productService.selectProductList(product);
            Product obj = new Product();
            // Only the first matching row is returned. When nothing matches, a new empty Product
            // is returned as success instead of null, and noNullStringAttr is not applied to it.
            if (StringUtils.isNotEmpty(list)) {
                obj = list.get(0);
                StringUtils.noNullStringAttr(obj);
            }
            return AjaxResult.success(obj);
        } catch (Exception e) {
           log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败", sourceId, identifier, e);
           return AjaxResult.error("查询人物出处信息失败");
        }
    }

    /**
     * 查询物产相关图表信息
     */
    @PassToken
    @ApiOperation("查询物产相关图表信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/selectProductChartList")
    public AjaxResult selectProductChartList(@RequestParam("sourceId") String sourceId,
                                             @RequestParam("identifier") String identifier) {
        try {
            // Responds with an empty list for any sourceId and identifier; neither parameter is
            // read.
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关图表信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关图表信息失败！");
        }
    }

    /**
     * 查询物产相关人物信息
     */
    @PassToken
    @ApiOperation("查询物产相关人物信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/selectProductPersonalList")
    public AjaxResult selectProductPersonalList(@RequestParam("sourceId") String sourceId,
                                                @RequestParam("identifier") String identifier) {
        try {
            // Responds with an empty list whatever sourceId and identifier are sent.
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询物产详情数据失败");
        }
    }

    /**
     * 查询物产相关机构信息
     */
    @PassToken
    @ApiOperation("查询物产相关机构信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/selectProductOrganizationList")
    public AjaxResult selectProductOrganizationList(@RequestParam("sourceId") String sourceId,
                                                    @RequestParam("identifier") String identifier) {
        try {
            // Responds with an empty list whatever sourceId and identifier are sent.
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关机构信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关机构信息失败！");
        }
    }

    /**
     * 查询物产相关地名信息
     */
    @PassToken
    @ApiOperation("查询物产相关地名信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/selectProductGeographicalList")
    public AjaxResult selectProductGeographicalList(@RequestParam("sourceId") String sourceId,
                                                    @RequestParam("identifier") String identifier) {
        try {
            // Returns the whole ProductTemp record, or null data when none matches, without the
            // noNullStringAttr step that getDeail applies.
            ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
            return AjaxResult.success(productTemp);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关地名信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关地名信息失败！");
        }
    }

    /**
     * 查询物产相关事件信息
     */
    @PassToken
    @ApiOperation("查询物产相关事件信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            }
    )
    @PostMapping("/selectProductEventList")
    public AjaxResult selectProductEventList(@RequestParam("sourceId") String sourceId,
                                             @RequestParam("identifier") String identifier) {
        try {
            // Responds with an empty list whatever sourceId and identifier are sent.
            return AjaxResult.success(new ArrayList());
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关事件信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关事件信息失败！");
        }
    }
}
