/*
 * Serves the path-analysis view with three lookups: a keyword search across five knowledge tables
 * in the Lucene index, a lookup of stored relations between two entities, and a fetch of one
 * entity's basic record by its table name. The search endpoint calls the private search helper
 * once per table, and each call refreshes, acquires and releases a searcher from the shared
 * SearcherManager. Relation and basic-record lookups go to database services instead of the index.
 * Each endpoint logs any exception and turns it into an error result, while the search helper
 * swallows its own errors and returns null.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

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
 * 路径分析
 */
@Api(value = "路径分析接口管理",tags= {"路径分析接口管理"})
@RestController
@RequestMapping("/api3/map/visualization/pathAnalysis")
public class PathAnalysisController3 {
    private static final Logger log = LoggerFactory.getLogger(PathAnalysisController3.class);

    // Queried by relations for direct links between two entities and by pathAnalysis for each hop
    // of its walk.
    @Autowired
    private IRelationService relationService;
    // Shared pool of index searchers; each use in search refreshes, acquires and then releases in
    // a finally block, so a searcher is not held past one call.
    @Autowired
    private SearcherManager searcherManager;
    /**
     * 人物的基本信息
     */
    @Autowired
    private IPersonalTempService personalTempService;
    /**
     * 地理的基本信息
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;
    /**
     * 组织机构的基本信息
     */
    @Autowired
    private IOrgTempService orgTempService;
    /**
     * 事件的基本信息
     */
    @Autowired
    private IEventTempService eventTempService;
    /**
     * 产品的基本信息
     */
    @Autowired
    private IProductTempService productTempService;



    // Results come back in a fixed order: people, then events, organizations, places and products.
    // The helper caps each table at 100 hits, so the response holds at most 500 rows.
    @ApiOperation(value = "检索")
    @GetMapping("/search")
    @ApiImplicitParam(name = "keyword",value = "搜索关键字",required = true,dataType = "String")
    public AjaxResult search(@RequestParam(value = "keyword") String keyword){
        try {
            List<Object> result = new ArrayList<>();
            List<?> personalNames = search(keyword,LuceneTableNameEnum.personal.getNewTableName(),"personalName");
            // The helper returns null when its table search fails. The emptiness check skips both
            // null and empty lists, so a failing table only drops its own hits and the response is
            // still a success.
            if (!CollectionUtils.isEmpty(personalNames)){
                result.addAll(personalNames);
            }
            List<?> events = search(keyword,LuceneTableNameEnum.event.getNewTableName(),"chiEventName");
            if (!CollectionUtils.isEmpty(events)){
                result.addAll(events);
            }
            List<?> orgs = search(keyword,LuceneTableNameEnum.org.getNewTableName(),"chiOrganizationName");
            if (!CollectionUtils.isEmpty(orgs)){
                result.addAll(orgs);
            }
            List<?> geographicalNames = search(keyword,LuceneTableNameEnum.geographical.getNewTableName(),"geographicalName");
            if (!CollectionUtils.isEmpty(geographicalNames)){
                result.addAll(geographicalNames);
            }
            List<?> products = search(keyword,LuceneTableNameEnum.product.getNewTableName(),"productName");
            if (!CollectionUtils.isEmpty(products)){
                result.addAll(products);
            }
            return AjaxResult.success(result);
        }catch (Exception e){
            log.error("路径分析检索失败！",e);
        }
        return AjaxResult.error();
    }

    @ApiOperation(value = "查关系")
    @GetMapping("/relations")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "sourceId",value = "sourceId",required = true,dataType = "String"),
            @ApiImplicitParam(name = "identifier",value = "identifier",required = true,dataType = "String"),
            @ApiImplicitParam(name = "targetSourceId",value = "targetSourceId",required = true,dataType = "String"),
            @ApiImplicitParam(name = "targetIdentifier",value = "targetIdentifier",required = true,dataType = "String")})
    public AjaxResult relations(@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier,@RequestParam(value = "targetSourceId") String targetSourceId,@RequestParam(value = "targetIdentifier") String targetIdentifier){
        try {

            // Both entities are used as the filter, so this returns the non-deleted relations
            // from the first entity to the target.
            Relation relation=new Relation();
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setRefTargetSourceId(targetSourceId);
            relation.setTargetSourceId(targetIdentifier);
            relation.setDelFlag("0");

            // A service exception falls to the catch and yields an error result rather than an
            // empty list.
            List<Relation> relations =relationService.selectRelationList(relation);

            return AjaxResult.success(relations);
        }catch (Exception e){
            log.error("路径分析查关系失败！",e);
        }
        return AjaxResult.error();
    }

    // Walks relations depth first toward targetIdentifier. A relation whose target already equals
    // it is wrapped as a one-element path in list1; otherwise the relations starting at its target
    // are fetched and walked with the same target. For example, with target C, a relation A→B
    // leads to a query for relations whose sourceId is B, and if that query yields B→C, the
    // recursive call records [B→C].
    private void pathAnalysis(List<Relation>list,String targetIdentifier){
        List<List<Relation>> list1=new ArrayList<>();
        for (Relation relation : list) {
            List<Relation> list2=new ArrayList<>();
            List<Relation> relations=null;
            list2.add(relation);
            //获取目标节点
            if (ObjectUtils.notEqual(relation.getTargetSourceId(),targetIdentifier)) {
                Relation search=new Relation();
                search.setSourceId(relation.getTargetSourceId());
                search.setDelFlag("0");
                //目标节点作为起始结点查下面的属性
                relations =relationService.selectRelationList(search);
                // A target with no outgoing relations ends this branch, and the loop moves on to
                // the next relation.
                if(CollectionUtils.isEmpty(relations)){
                    continue;
                }else {
                    pathAnalysis(relations,targetIdentifier);
                }

            }else {
                list1.add(list2);
            }

        }


    }

    @ApiOperation(value = "基本信息")
    @GetMapping("/baseInfo")
    @ApiImplicitParams(value = {@ApiImplicitParam(name = "type",value = "类型",required = true,dataType = "String"),
            @ApiImplicitParam(name = "sourceId",value = "sourceId",required = true,dataType = "String"),
            @ApiImplicitParam(name = "identifier",value = "identifier",required = true,dataType = "String")})
    public AjaxResult baseInfo(@RequestParam(value = "type") String type,@RequestParam(value = "sourceId") String sourceId,@RequestParam(value = "identifier") String identifier){
        try {
            // Type must exactly match one of the five table names. Any other string falls through
            // and returns success with no data, not an error.
            switch (type){
                case "zsk_personal_temp":{
                    PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(personalTemp);
                }
                case "zsk_geographical_temp":{
                    GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(geographicalTemp);
                }
                case "zsk_org_temp":{
                    OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(orgTemp);
                }
                case "zsk_event_temp":{
                    EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(eventTemp);
                }
                case "zsk_product_temp":{
                    ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(productTemp);
                }
            }
            return AjaxResult.success();
        }catch (Exception e){
            log.error("路径分析查基本信息失败！",e);
        }
        return AjaxResult.error();
    }

    // Builds one query for a table. It starts from the parameter list that geneTableNameParams
    // returns for that table and adds a fuzzy, must-match clause for the keyword on the given name
    // field. Results are sorted ascending with an empty sort field, and the first page of up to
    // 100 highlighted rows is returned. Any exception is logged and null is returned, which
    // callers must treat as no hits.
    private List<?> search(String keyword,String tableName,String field){
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(keyword);
            advancedRetrievalParams.setField(field);
            advancedRetrievalParams.setMatch("fuzzy");
            advancedRetrievalParams.setRelation("must");
            advancedRetrievalParamsList.add(advancedRetrievalParams);
            Sort luceneSort = LuceneUtil.geneSortGt("","asc");
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // Calling maybeRefresh before acquire lets this search see index changes committed
            // since the last refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms in the returned text are wrapped in a colored font tag.
            // SimpleFragmenter(30) splits highlighted text into fragments of about 30 characters.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort, tableName, "", highlighter);
            return easyUITableDataInfo.getRows();
            } finally {
                // Release must pair with acquire even when the search throws; otherwise the
                // searcher's reference is never given back to the manager.
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("路径分析检索失败！",e);
        }
        return null;
    }
}
