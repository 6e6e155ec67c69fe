/*
 * Serves the read-only GET endpoints behind a product (物产) topic map view: a fixed list of
 * administrative level labels, place lookups by level and index or by fuzzy name, product types,
 * per-place product analysis, other origins of a product, typed-ahead suggestions, a paged product
 * list, type echo and a paged place list. Nearly every endpoint hands its request parameters to an
 * injected service and wraps the result in AjaxResult.success. Every endpoint catches any
 * exception, logs it and returns AjaxResult.error(), so callers never see a raw failure. The
 * suggestion endpoint is the only one that queries the Lucene index directly, running one fuzzy
 * query per filled-in field through the private helper and merging the hits. Apart from the
 * injected services and the shared SearcherManager there is no state, so the endpoints can be
 * called in any order.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front3.knowledge.mapVisiual.dto.LenovoSearchRes3;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "志书物产专题分析接口管理", tags = "志书物产专题分析接口管理")
@RestController
@RequestMapping("/api3/map/visualization/productSpecial")
public class ProductSpecialController3 {

    private static final Logger log = LoggerFactory.getLogger(ProductSpecialController3.class);

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private IProductService productService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    /**
     * Index searcher pool shared by all requests; the suggestion helper takes a searcher from it
     * and returns it, and must always release what it acquires.
     */
    @Autowired
    private SearcherManager searcherManager;

    @ApiOperation(value = "时间轴")
    @GetMapping("/times")
    public AjaxResult times(){
        try {
            // The response keeps this exact order, with the catch-all 其他 last.
            List<String> times = Arrays.asList("省", "市", "盟", "州", "县", "旗", "府", "路", "道", "厅", "郡", "区", "乡", "镇", "村", "其他");
            return AjaxResult.success(times);
        } catch (Exception e) {
            log.error("ProductSpecialController times error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "查地理名称")
    @GetMapping("/selectByLevelAndIndexs")
    public AjaxResult selectByLevelAndIndexs(@RequestParam("level") String level,
                                             @RequestParam(value = "index", required = false) String index){
        try {
            // A comma-separated index such as "A,B" becomes ["A","B"]; a missing or empty index is
            // passed as null rather than as an empty list.
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectByLevelAndIndexs(level, !StringUtils.isEmpty(index) ? Arrays.asList(index.split(",")) : null);
            // Groups the places by their name index for the client; Collectors.groupingBy throws
            // NullPointerException on a null key, which would end in the catch block and an error
            // result, and the map it builds has no guaranteed key order.
            Map<String, List<GeographicalTemp>> collect = geographicalTemps.stream().collect(Collectors.groupingBy(GeographicalTemp::getGeographicalNameIndex));
            return AjaxResult.success(collect);
        } catch (Exception e) {
            log.error("ProductSpecialController selectByLevelAndIndexs error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "模糊查询地名")
    @GetMapping("/selectByOriginPlace")
    public AjaxResult selectByOriginPlace(@RequestParam("originPlace") String originPlace,
                                          @RequestParam(value = "level", required = false) String level){
        try {
            // Builds a probe object used as a filter; only the name and the optional level come
            // from the caller, and level stays null when it is omitted.
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setGeographicalName(originPlace);
            geographicalTemp.setAdministrativeLevel(level);
            // The release flag and a delete flag of "0" are always set here, so callers cannot ask
            // for unreleased or deleted places through this endpoint.
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographicalTemp.setDelFlag("0");
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectGeographicalTempList(geographicalTemp);
            return AjaxResult.success(geographicalTemps);
        } catch (Exception e) {
            log.error("ProductSpecialController selectByOriginPlace error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "查物产类型")
    @GetMapping("/productType")
    public AjaxResult productType(){
        try {
            List<String> types = productService.selectProductTypes();
            return AjaxResult.success(types);
        } catch (Exception e) {
            log.error("ProductSpecialController productType error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "查物产信息")
    @GetMapping("/products")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "originPlace", value = "检索产地", required = true, dataType = "String"),
            @ApiImplicitParam(name = "type", value = "物产类型", required = false, dataType = "String"),
            @ApiImplicitParam(name = "originPlaceCountStart", value = "产地数范围开始", required = false, dataType = "Integer"),
            @ApiImplicitParam(name = "originPlaceCountEnd", value = "产地数范围结束", required = false, dataType = "Integer")
    })
    public AjaxResult products(@RequestParam("originPlace") String originPlace,
                               @RequestParam(value = "type", required = false) String type,
                               @RequestParam(value = "originPlaceCountStart", required = false) Integer originPlaceCountStart,
                               @RequestParam(value = "originPlaceCountEnd", required = false) Integer originPlaceCountEnd){
        try {
            // Both range bounds are optional and are passed through as null when absent, leaving
            // the service to decide what an open bound means.
            List<ProductTemp> productTemps = productTempService.selectProductAnalysis(originPlace, type, originPlaceCountStart, originPlaceCountEnd);
            return AjaxResult.success(productTemps);
        } catch (Exception e) {
            log.error("ProductSpecialController products error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "查其他产地列表")
    @GetMapping("/otherOrg")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "originPlace", value = "检索产地", required = true, dataType = "String"),
            @ApiImplicitParam(name = "productName", value = "物产名称", required = true, dataType = "String"),
            @ApiImplicitParam(name = "originPlaceCountStart", value = "产地数范围开始", required = false, dataType = "Integer"),
            @ApiImplicitParam(name = "originPlaceCountEnd", value = "产地数范围结束", required = false, dataType = "Integer")
    })
    public AjaxResult otherOrg(@RequestParam("originPlace") String originPlace,
                               @RequestParam("productName") String productName,
                               @RequestParam(value = "originPlaceCountStart", required = false) Integer originPlaceCountStart,
                               @RequestParam(value = "originPlaceCountEnd", required = false) Integer originPlaceCountEnd){
        try {
            // Same optional range handling as products, narrowed to one product name.
            List<ProductTemp> productTemps = productTempService.otherOrg(originPlace, productName, originPlaceCountStart, originPlaceCountEnd);
            return AjaxResult.success(productTemps);
        } catch (Exception e) {
            log.error("ProductSpecialController otherOrg error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "查机构联想词")
    @GetMapping("/lenovoSearch")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "productName", value = "名称", required = false, dataType = "String"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = false, dataType = "String"),
            @ApiImplicitParam(name = "description", value = "描述", required = false, dataType = "String")
    })
    public AjaxResult lenovoSearch(@RequestParam(value = "productName", required = false) String productName,
                                   @RequestParam(value = "sourceName", required = false) String sourceName,
                                   @RequestParam(value = "description", required = false) String description,
                                   @RequestParam(value = "originPlace", required = false) String originPlace){
        try {
            // Hits are gathered in field order productName, sourceName, description, originPlace,
            // and each field contributes at most 100 rows from the helper; fields left blank add
            // nothing.
            List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
            if (StringUtils.isNotBlank(productName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("productName", productName));
            }
            if (StringUtils.isNotBlank(sourceName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("sourceName", sourceName));
            }
            if (StringUtils.isNotBlank(description)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("description", description));
            }
            if (StringUtils.isNotBlank(originPlace)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("originPlace", originPlace));
            }
            // 按内容去重并排序
            lenovoSearchRes = lenovoSearchRes.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes3::getContent))),
                            ArrayList::new));
            // Because the TreeSet compares only content, the first entry with a given content is
            // kept and later ones are dropped, so an earlier field wins; for example a productName
            // hit and a description hit that both read 稻 leave only the productName one. The list
            // ends up sorted by content in String order, and since content comes from
            // String.valueOf it is never null.
            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            log.error("ProductSpecialController lenovoSearch error, param is productName = {}, sourceName = {}, description = {}", productName, sourceName, description, e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "物产列表-新接口")
    @GetMapping("/selectProducts")
    public AjaxResult selectProducts(@RequestParam(value = "productName", required = false) String productName,
                                     @RequestParam(value = "sourceName", required = false) String sourceName,
                                     @RequestParam(value = "description", required = false) String description,
                                     @RequestParam(value = "originPlace", required = false) String originPlace,
                                     @RequestParam(value = "clickOriginPlace", required = false) String clickOriginPlace,
                                     @RequestParam(value = "type", required = false) String type,
                                     @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                     @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows){
        try {
            // Simplified and Traditional variants of each search term go to the service alongside
            // the raw value, so a term typed in either script can be matched.
            String productNameSimple = ZhConverterUtil.toSimple(productName);
            String productNameTraditional = ZhConverterUtil.toTraditional(productName);
            String sourceNameSimple = ZhConverterUtil.toSimple(sourceName);
            String sourceNameTraditional = ZhConverterUtil.toTraditional(sourceName);
            // A clicked place overrides the typed place before the script conversion below, so the
            // variants come from the clicked place; clickOriginPlace is also still passed to the
            // service on its own.
            if (StringUtils.isNotEmpty(clickOriginPlace)){
                originPlace = clickOriginPlace;
            }
            String originPlaceSimple = ZhConverterUtil.toSimple(originPlace);
            String originPlaceTraditional = ZhConverterUtil.toTraditional(originPlace);
            // The total uses the same filters but no page or rows, so it counts every match and
            // lets the client compute the number of pages.
            Long total = productTempService.total(productName, productNameSimple, productNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, originPlace, clickOriginPlace, originPlaceSimple, originPlaceTraditional, type);
            // page defaults to 1 and rows to 10 when the client omits them.
            List<OrgTemp> eventTypes = productTempService.selectProducts(productName, productNameSimple, productNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, originPlace, clickOriginPlace, originPlaceSimple, originPlaceTraditional, type, page, rows);
            PageInfo pageInfo = new PageInfo();
            pageInfo.setTotal(total);
            pageInfo.setRows(eventTypes);
            return AjaxResult.success(pageInfo);
        } catch (Exception e) {
            log.error("查询物产列表失败！", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "物产类型回显")
    @GetMapping("/productTypeEcho")
    public AjaxResult productTypeEcho(@RequestParam(value = "productName", required = false) String productName,
                                      @RequestParam(value = "sourceName", required = false) String sourceName,
                                      @RequestParam(value = "description", required = false) String description,
                                      @RequestParam(value = "originPlace", required = false) String originPlace,
                                      @RequestParam(value = "type", required = false) String type){
        try {
            // Unlike selectProducts, the raw strings are passed with no Simplified or Traditional
            // variants and no click override.
            List<String> productTypes = productTempService.productTypeEchoGT(productName, sourceName, description, originPlace, type);
            return AjaxResult.success(productTypes);
        } catch (Exception e) {
            log.error("ProductSpecialController productTypeEcho error, param is type = {}, originPlace = {}", type, originPlace, e);
            return AjaxResult.error();
        }
    }

    @ApiOperation(value = "物产所有地名")
    @GetMapping("/places")
    public AjaxResult places(@RequestParam(value = "geographicalNameIndex", required = false) String geographicalNameIndex,
                             @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                             @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows){
        try {
            // The count and the page come from two separate calls with the same index filter;
            // EasyUITableDataInfo pairs the page rows with the full count.
            int count = geographicalTempService.selectProductSpecialPlacesCount(geographicalNameIndex);
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectProductSpecialPlaces(geographicalNameIndex, page, rows);
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(geographicalTemps, count);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("OrganizationController places error, param is geographicalNameIndex = {}, page = {}, rows = {}", geographicalNameIndex, page, rows, e);
            return AjaxResult.error();
        }
    }


    /**
     * Builds a Lucene query made of the product table's name parameters plus one fuzzy "must"
     * clause on the given field and runs it. Results are highlighted and read from page 1 with 100
     * rows, and each row becomes a suggestion carrying the field name, the field's plain value and
     * its highlighted value. Any failure is thrown to lenovoSearch, which turns it into an error
     * result.
     */
    private List<LenovoSearchRes3> lenovoSearchMethod(String field, String content) throws Exception {
        List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
        // The list returned here is appended to below, so geneTableNameParams must return a
        // modifiable list.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setKeyword(content);
        advancedRetrievalParams1.setField(field);
        advancedRetrievalParams1.setMatch("fuzzy");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList1.add(advancedRetrievalParams1);

        // This call uses the LuceneUtil from the lucene.util package to build the query, while the
        // imported LuceneUtil supplies the table parameters and runs the search.
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);
        // maybeRefresh lets index changes committed since the last refresh be seen before a
        // searcher is acquired; in Lucene it returns without refreshing when another thread is
        // already refreshing.
        searcherManager.maybeRefresh();
        // Every acquire has to be paired with the release in the finally block; otherwise the
        // searcher's reader reference is never dropped and old readers cannot be closed.
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched terms in the highlighted text are wrapped in this coloured font tag, which the
        // client renders as HTML.
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        // Highlight fragments are cut at about 30 characters.
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        // Reads only page 1 with 100 rows, so each field yields at most 100 suggestions; the four
        // searchable fields are passed as one ~~~-joined string.
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 100, LuceneTableNameEnum.product.getNewTableName(), "productName~~~sourceName~~~description~~~originPlace", highlighter);
        easyUITableDataInfo.getRows().forEach(m -> {
            // Each row is treated as a raw Map keyed by field name, with highlighted text stored
            // under the field name plus "_highlight", such as productName_highlight.
            Map map = (Map) m;
            // String.valueOf turns a missing key into the text "null", so a row without the field
            // still yields a suggestion whose content is "null".
            lenovoSearchRes.add(new LenovoSearchRes3().setField(field).setContent(String.valueOf(map.get(field))).setContentHighlighter(String.valueOf(map.get(field + "_highlight"))));
        });
        } finally {
            // Runs even when highlighting or the search throws, so the searcher always goes back
            // to the manager.
            searcherManager.release(indexSearcher);
        }
        // Empty when nothing matches, which adds nothing to lenovoSearch's merged list.
        return lenovoSearchRes;
    }

}
