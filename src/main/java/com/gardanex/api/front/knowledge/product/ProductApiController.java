/*
 * REST endpoints for product records, all returning AjaxResult and turning any exception into a
 * logged error result. The list endpoint builds a Lucene query from table-name conditions plus
 * optional URL-encoded advanced conditions, publishes a search-history event, then searches one
 * acquired searcher with red-tag highlighting. The detail and source endpoints look records up
 * through the temp and main product services by sourceId and identifier. The chart, person,
 * organization, place and event endpoints always return an empty list.
 */
package com.gardanex.api.front.knowledge.product;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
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

@Api(value = "知识资源库-物产接口管理", tags = {"知识资源库-物产接口管理"})
@RestController
@RequestMapping("/api/knowledgeApi/productApi")
public class ProductApiController extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(ProductApiController.class);


    // Used only by the detail endpoint, which looks up a temp record by sourceId and identifier.
    @Autowired
    private IProductTempService productTempService;

    // Used only by the source endpoint, which queries with a Product probe.
    @Autowired
    private IProductService productService;


    // Same acquire/refresh/release discipline as elsewhere: acquire after maybeRefresh, release in
    // finally.
    @Autowired
    private SearcherManager searcherManager;

    // Used to publish the SearchHistoryEvent for each list search.
    @Autowired
    private ApplicationContext applicationContext;


    // Paged, highlighted Lucene search over the product index, with optional advanced conditions
    // that are ANDed onto the table-name restriction.
    @PassToken
    @ApiOperation(value = "查询物产分页列表数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/list")
    public AjaxResult getList(Integer page, Integer rows, String sort, String order, String advancedRetrievalParams){
        try {
            // Starts from the table-name conditions for the product index so results stay inside
            // that index even with no advanced conditions.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
            // Stays empty when there are no advanced conditions, which hands the paging helper no
            // fields to highlight.
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded and is decoded as UTF-8 before parsing; a bad
                // encoding throws and ends in the error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Parsing uses the old table name, whereas the history and the search use the new
                // one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.product.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    // Field names are joined with "~~~", so conditions on fields a and b give
                    // "a~~~b" for the paging helper.
                    higherFieldStr = String.join("~~~", higherField);
                }
                //not处理
                for (AdvancedRetrievalParams advancedRetrievalParamsTmp : tmp) {
                    // The list holds the same objects as tmp, so these edits reach the query built
                    // below. A keyword "not,x" becomes "x" with match "multin", and replaceAll
                    // removes every "not,", so "not,x,not,y" becomes "x,y". A null keyword throws
                    // here and ends in the error result.
                    if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,")){
                        advancedRetrievalParamsTmp.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,", ""));
                        advancedRetrievalParamsTmp.setMatch("multin");
                    }
                }
            }
            // Sort field and direction come straight from the request strings.
            Sort luceneSort = LuceneUtil.geneSort(sort, order);
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            // The searcher must be released in the finally below whatever happens inside.
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The search history is built from the request and the full condition list, including
            // table-name entries, and published before the search runs.
            try {

            //组织检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, LuceneTableNameEnum.product.getNewTableName(), advancedRetrievalParamsList);
            // 触发检索历史
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // The scorer weights fragments by the terms of the same query that is searched, so
            // highlighted terms match the hits.
            QueryScorer scorer = new QueryScorer(higherQuery);  //根据查询对命中的关键字计算权重
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer); //通过获得的权重进行高亮处理
            // Fragments are sized at about 30 characters, and matched terms are wrapped in the red
            // font tags set above.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));  //设置一下要显示的字符串多少


            // Page and rows go through unchecked, and higherFieldStr picks which fields the
            // highlighter is applied to.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.product.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }
        catch (Exception e){
             // Logs every request parameter with the exception so a failed search can be
             // reproduced.
             log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询物产分页列表数据失败获取物产列表数据失败", page, rows, sort, order, advancedRetrievalParams, e);
             return AjaxResult.error("获取物产列表数据失败");
        }
    }

    // Detail lookup in the temp product service by sourceId plus identifier.
    @PassToken
    @ApiOperation(value = "查询物产详情")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/detail")
    public AjaxResult getDeail(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
            // Only a found record goes through noNullStringAttr. A missing one is still returned
            // as success with null data.
            if(StringUtils.isNotNull(productTemp)) {
                StringUtils.noNullStringAttr(productTemp);
            }
            return AjaxResult.success(productTemp);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询物产详情数据失败");
        }
    }


    // Looks up the source record by using a Product whose sourceId and identifier are set as the
    // filter.
    @PassToken
    @ApiOperation(value = "查询物产出处信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductSourceList")
    public AjaxResult selectProductSourceList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            Product product = new Product();
            product.setSourceId(sourceId);
            product.setIdentifier(identifier);
            List<Product> list = productService.selectProductList(product);
            Product obj = new Product();
            // Several matches keep only the first. No match returns success with a fresh empty
            // Product rather than null.
            if(StringUtils.isNotEmpty(list)){
                obj = list.get(0);
                StringUtils.noNullStringAttr(obj);
            }
            return AjaxResult.success(obj);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】，查询人物出处信息失败", sourceId, identifier, e);
            return AjaxResult.error("查询人物出处信息失败");
        }
    }

    // Always answers success with a new empty list; sourceId and identifier are only used in the
    // log message.
    @PassToken
    @ApiOperation(value = "查询物产相关图表信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductChartList")
    public AjaxResult selectProductChartList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            List<Object> list = new ArrayList<>();
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关图表信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关图表信息失败！");
        }
    }

    // Same as the chart endpoint: a new empty list as success for any input.
    @PassToken
    @ApiOperation(value = "查询物产相关人物信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductPersonalList")
    public AjaxResult selectProductPersonalList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            List<Object> list = new ArrayList<>();
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】查询物产详情据失败", sourceId, identifier, e);
            return AjaxResult.error("查询物产详情数据失败");
        }
    }

    // Fixed empty organization list as success for any input.
    @PassToken
    @ApiOperation(value = "查询物产相关机构信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductOrganizationList")
    public AjaxResult selectProductOrganizationList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            List<Object> list = new ArrayList<>();
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关机构信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关机构信息失败！");
        }
    }

    // Fixed empty place list as success for any input.
    @PassToken
    @ApiOperation(value = "查询物产相关地名信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductGeographicalList")
    public AjaxResult selectProductGeographicalList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            List<Object> list = new ArrayList<>();
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关地名信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关地名信息失败！");
        }
    }

    // Fixed empty event list as success for any input; only a failure inside AjaxResult.success
    // could reach the catch.
    @PassToken
    @ApiOperation(value = "查询物产相关事件信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")

    })
    @PostMapping("/selectProductEventList")
    public AjaxResult selectProductEventList(@RequestParam("sourceId") String  sourceId, @RequestParam("identifier") String identifier){
        try {
            List<Object> list = new ArrayList<>();
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【sourceId:{}、identifier：{}】，查询物产相关事件信息失败！", sourceId, identifier, e);
            return AjaxResult.error("查询物产相关事件信息失败！");
        }

    }

}
