/*
 * Backs a path-analysis view with a keyword search across five Lucene entity tables, a lookup of
 * relations between a given source and target entity, and a fetch of one entity's details by table
 * type. The public search runs the private search helper once per table and concatenates the rows;
 * the helper builds one fuzzy must-condition, searches through the shared SearcherManager with
 * red-font highlighting, and releases the searcher in finally. relations and baseInfo use the
 * database services instead of Lucene. The private recursive pathAnalysis follows relation chains
 * through relationService toward a target identifier.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.service.IRelationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 路径分析接口
 */
@Api(value = "路径分析接口管理",tags = {"路径分析接口管理"})
@RestController
@RequestMapping("/api2/map/visualization/pathAnalysis")
public class PathAnalysisController
{
    private static final Logger log = LoggerFactory.getLogger(PathAnalysisController.class);

    // Used by relations for the endpoint lookup and by pathAnalysis for each hop.
    @Autowired
    private IRelationService relationService;

    @Autowired
    private SearcherManager searcherManager;

    // The five entity services below are used only by baseInfo, one per accepted type string.
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IProductTempService productTempService;

    /**
     * 检索
     */
    @PassToken
    @ApiOperation("检索")
    @GetMapping("/search")
    @ApiImplicitParam(name = "keyword", value = "搜索关键字", required = true, dataType = "String")
    public AjaxResult search(@RequestParam("keyword") String keyword) {
        try {
            // Rows are appended in a fixed order: people, events, organizations, places, products.
            List<Object> result = new ArrayList<>();
            //人物
            List<?> personalNames = search(keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName");
            // isEmpty treats null as empty, so a table whose helper call failed and returned null
            // is skipped while the other tables still contribute.
            if(!CollectionUtils.isEmpty(personalNames)) result.addAll(personalNames);
            //事件
            List<?> events = search(keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName");
            if(!CollectionUtils.isEmpty(events)) result.addAll(events);
            //机构
            List<?> orgs = search(keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName");
            if(!CollectionUtils.isEmpty(orgs)) result.addAll(orgs);
            //地点
            List<?> geographicalNames = search(keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName");
            if(!CollectionUtils.isEmpty(geographicalNames)) result.addAll(geographicalNames);
            //产品
            List<?> products = search(keyword, LuceneTableNameEnum.product.getNewTableName(), "productName");
            if(!CollectionUtils.isEmpty(products)) result.addAll(products);
            return AjaxResult.success(result);
        }catch (Exception e){
            log.error("路径分析检索失败！",e);
            return AjaxResult.error();
        }
    }


    /**
     * 查关系
     */
    @PassToken
    @ApiOperation("查关系")
    @GetMapping("/relations")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "sourceId", required = true, dataType = "String"),
            @ApiImplicitParam(name = "identifier", value = "identifier", required = true, dataType = "String"),
            @ApiImplicitParam(name = "targetSourceId", value = "targetSourceId", required = true, dataType = "String"),
            @ApiImplicitParam(name = "targetIdentifier", value = "targetIdentifier", required = true, dataType = "String")
    })
    public AjaxResult relations(@RequestParam("sourceId") String sourceId,
                                @RequestParam("identifier") String identifier,
                                @RequestParam("targetSourceId") String targetSourceId,
                                @RequestParam("targetIdentifier") String targetIdentifier)
    {
        try {
            Relation relation = new Relation();
            // The request's sourceId is matched against refSourceId, and identifier is matched
            // against the relation's sourceId; the target pair likewise.
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setRefTargetSourceId(targetSourceId);
            relation.setTargetSourceId(targetIdentifier);
            // Only relations whose delFlag is "0" are returned.
            relation.setDelFlag("0");
            List<Relation> relations = relationService.selectRelationList(relation);
            return AjaxResult.success(relations);
        }catch (Exception e){
            log.error("路径分析查关系失败！",e);
            return AjaxResult.error();
        }
    }

    // For each relation, a relation whose target already equals targetIdentifier is recorded as a
    // one-step path in a list local to this call. Otherwise the method loads the relations
    // starting from that target and recurses on them, so the recursion depth equals the length of
    // the chain followed.
    private void pathAnalysis(List<Relation> list, String targetIdentifier) {
        List<List<Relation>> paths = new ArrayList<>();
        for (Relation relation : list) {
            List<Relation> path = new ArrayList<>();
            path.add(relation);
            // !ObjectUtils.notEqual is a null-safe equality test; two null values count as equal
            // here.
            if(!ObjectUtils.notEqual(relation.getTargetSourceId(),targetIdentifier)){
                paths.add(path);
                continue;
            }else {
                Relation relationQuery = new Relation();
                // The next hop is every relation whose sourceId is this relation's targetSourceId.
                // For a relation A→B with target C, it queries relations from B; if B→C is among
                // them, the recursive call records [B→C].
                relationQuery.setSourceId(relation.getTargetSourceId());
                relationQuery.setDelFlag("0");
                List<Relation> relations = relationService.selectRelationList(relationQuery);
                // An empty lookup ends this branch without recursing.
                if(!CollectionUtils.isEmpty(relations)) pathAnalysis(relations,targetIdentifier);
            }
        }
    }

    /**
     * 基本信息
     */
    @PassToken
    @ApiOperation("基本信息")
    @GetMapping("/baseInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型", required = true, dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", required = true, dataType = "String"),
            @ApiImplicitParam(name = "identifier", value = "identifier", required = true, dataType = "String")
    })
    public AjaxResult baseInfo(@RequestParam("type") String type,
                               @RequestParam("sourceId") String sourceId,
                               @RequestParam("identifier") String identifier)
    {
        try {
            // type names the entity table. A string outside the five cases returns success with no
            // data, not an error.
            switch (type) {
                case "zsk_personal_temp":
                    PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(personalTemp);
                case "zsk_geographical_temp":
                    GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(geographicalTemp);
                case "zsk_org_temp":
                    OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(orgTemp);
                case "zsk_event_temp":
                    EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(eventTemp);
                case "zsk_product_temp":
                    ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(productTemp);
                default:
                    return AjaxResult.success();
            }
        }catch (Exception e){
            log.error("路径分析查基本信息失败！",e);
            return AjaxResult.error();
        }
    }

    // Fuzzy-searches one table's field for keyword and returns the highlighted result rows. It
    // builds the parameters, sort and table data with com.gardanex.api.utils.LuceneUtil, but
    // builds the query with com.gardanex.lucene.util.LuceneUtil.
    private List<?> search(String keyword, String tableName, String field) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(keyword);
            advancedRetrievalParams.setField(field);
            // The keyword is a single must/fuzzy condition appended after the table's base
            // parameters.
            advancedRetrievalParams.setMatch("fuzzy");
            advancedRetrievalParams.setRelation("must");
            advancedRetrievalParamsList.add(advancedRetrievalParams);
            // The sort is requested with an empty field name and ascending order.
            Sort luceneSort = LuceneUtil.geneSort("", "asc");
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Matches are wrapped in red font tags and split into 30-character fragments, the same
            // settings used by the organization suggestions.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            Fragmenter fragmenter = new SimpleFragmenter(30);
            highlighter.setTextFragmenter(fragmenter);
            // Page 1, 100 rows, with an empty string as the highlight argument.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort, tableName, "", highlighter);
            return easyUITableDataInfo.getRows();
            } finally {
                // Runs even when the search or highlighting throws, before the outer catch turns
                // the failure into null.
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("路径分析检索失败！",e);
            // Returning null after logging lets the public search skip this table instead of
            // failing the whole request.
            return null;
        }
    }

}
