/*
 * Backs the product topic view of the knowledge graph: suggestion words, a paged and sorted
 * product search, product types and origin places. Searches run against the Lucene product index
 * through the shared SearcherManager, while types and places come from IProductTempService.
 * lenovoSearch calls lenovoSearchMethod once per filled field; each call runs a fuzzy highlighted
 * query and dedupes its hits by content. selectProducts builds its query from the ProductTemp
 * filters, and when a status param is present it loosens the origin-place match and publishes a
 * search history event.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.mapVisiual.dto.LenovoSearchRes;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUIPageDomain;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.EasyUITableSupport;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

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
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "物产专题分析接口管理", tags = "物产专题分析接口管理")
@RestController
@RequestMapping("/api2/map/visualization/productSpecial")
public class ProductSpecialController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ProductSpecialController.class);
    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ApplicationContext applicationContext;


    @PassToken
    @ApiOperation(value = "查询机构联想词")
    @GetMapping(value = "/lenovoSearch")
    public AjaxResult lenovoSearch(ProductTemp productTemp){
        try{
            List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
            // The three fields are searched independently and their lists appended in this order.
            // Each list is deduped on its own, so the same content can still appear once per
            // field.
            if (StringUtils.isNotBlank(productTemp.getProductName())) lenovoSearchRes.addAll(lenovoSearchMethod("productName", productTemp.getProductName()));
            if (StringUtils.isNotBlank(productTemp.getSourceName())) lenovoSearchRes.addAll(lenovoSearchMethod("sourceName", productTemp.getSourceName()));
            if (StringUtils.isNotBlank(productTemp.getOriginPlace())) lenovoSearchRes.addAll(lenovoSearchMethod("originPlace", productTemp.getOriginPlace()));
            return AjaxResult.success(lenovoSearchRes);
        }catch (Exception e){
            log.error("查询机构联想词失败!", e);
            return AjaxResult.error();
        }
    }


    /**
     * 查询产品数据
     */
    @PassToken
    @ApiOperation("知识图谱-物产专题列表")
    @GetMapping(value = "/selectProducts")
    public AjaxResult selectProducts(ProductTemp productTemp) {
        try {
            EasyUIPageDomain pageDomain = EasyUITableSupport.buildEasyUIPageRequest();
            Integer page = pageDomain.getPage();
            Integer rows = pageDomain.getRows();
            Map<String, Object> params = productTemp.getParams();
            // flag marks a request that carries a "status" entry in params. It changes how
            // originPlace is matched and whether search history is recorded.
            boolean flag = params != null && params.get("status") != null;
            String tableName = LuceneTableNameEnum.product.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(productTemp.getType())) {
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "type", productTemp.getType(), "term"));
            }
            if (StringUtils.isNotBlank(productTemp.getOriginPlace())) {
                // With flag set, origin place becomes an optional fuzzy clause. Otherwise it must
                // match the term exactly. For example, originPlace "X" without a status param only
                // returns products whose originPlace term is exactly "X".
                if (flag) advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "originPlace", productTemp.getOriginPlace(), "fuzzy"));
                else advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "originPlace", productTemp.getOriginPlace(), "term"));
            }
            if (StringUtils.isNotBlank(productTemp.getProductName())) {
                // Product name and source name are added as "should" fuzzy clauses.
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "productName", productTemp.getProductName(), "fuzzy"));
            }

            if (StringUtils.isNotBlank(productTemp.getSourceName())) {
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should", "sourceName", productTemp.getSourceName(), "fuzzy"));
            }


            // 按 productNameIndex 升序排序
            Sort luceneSort = new Sort(new SortField("productNameIndex", SortField.Type.STRING, false));


            // getMoreConditionQuery is given an empty array as its second argument.
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[0]);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // The history event is published before the search runs, so it is recorded even if the
            // search below then throws.
            if (flag) {
                SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.kggraph, tableName, advancedRetrievalParamsList);
                applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            }
            // page and rows come from the request through buildEasyUIPageRequest. Results are
            // sorted by productNameIndex ascending. No keyword list or highlighter is passed.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName, null,null);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e) {
            log.error("物产专题数据查询失败!", e);
            return AjaxResult.error("物产专题数据查询失败!", e);
        }
    }

    /**
     * 产品类型
     */
    @PassToken
    @ApiOperation("知识图谱-物产类型")
    @GetMapping(value = "/productTypeEcho")
    public AjaxResult productTypeEcho(ProductTemp productTemp) {
        List<String> productTypes = productTempService.productTypeEcho(productTemp);
        return AjaxResult.success(productTypes);
    }

    /**
     * 物产所有地名
     */
    @PassToken
    @ApiOperation("物产所有地名")
    @GetMapping(value = "/places")
    public AjaxResult places(@RequestParam(value = "originPlaceIndex", required = false) String originPlaceIndex) {
        easyUIStartPage();
        // Unlike the person list, a blank originPlaceIndex here passes null, not an empty array,
        // to the service. "A,B" gives ["A", "B"].
        String [] originPlaceIndexArray = null;
        if (StringUtils.isNotBlank(originPlaceIndex)) originPlaceIndexArray = originPlaceIndex.split(",");
        List<ProductTemp> list = productTempService.selectProductOriginPlaces(originPlaceIndexArray);
        return AjaxResult.success(getEasyUIDataTable(list));
    }

    /**
     * Returns suggestion entries for one field by running a fuzzy "must" query on that field. It
     * keeps the first 100 hits sorted by productNameIndex, each with its raw value and its
     * highlighted form.
     */
    private List<LenovoSearchRes> lenovoSearchMethod(String field, String content) throws Exception {
        List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
        String tableName = LuceneTableNameEnum.product.getNewTableName();
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(tableName);
        // The keyword DTO that follows names the same field and content, so highlighting is
        // applied to exactly the field that was searched.
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", field, content, "fuzzy"));
        List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2List = new ArrayList<>();
        SearceHigherFieldKeywordDTO2 fieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
        fieldKeywordDTO2.setField(field);
        fieldKeywordDTO2.setKeyword(content);
        fieldKeywordDTO2List.add(fieldKeywordDTO2);
        Sort luceneSort = new Sort(new SortField("productNameIndex", SortField.Type.STRING, false));
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        // IdfSimilarity is set on the acquired searcher before the search, so scoring for this
        // query uses it.
        IdfSimilarity idfSimilarity = new IdfSimilarity();
        indexSearcher.setSimilarity(idfSimilarity);

        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched text is wrapped in a red font tag, and SimpleFragmenter splits the text into
        // fragments of 30 characters for highlighting.
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>","</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort, tableName, fieldKeywordDTO2List, highlighter);
        easyUITableDataInfo.getRows().forEach(m->{
            Map<String, Object> map = (Map<String, Object>) m;
            // The highlighted value is read from the key field + "_highlight". For field
            // "productName", that key is "productName_highlight".
            lenovoSearchRes.add(new LenovoSearchRes(String.valueOf(map.get(field)), String.valueOf(map.get(field + "_highlight")), field));
        });
        } finally {
            searcherManager.release(indexSearcher);
        }
        // 按 content 去重
        return lenovoSearchRes.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes::getContent))), ArrayList::new));

    }


}
