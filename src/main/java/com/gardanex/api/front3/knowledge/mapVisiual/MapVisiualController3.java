/*
 * Serves the graph-visualisation REST endpoints over a shared Lucene index and the per-kind entity
 * services. The two search endpoints run a fuzzy keyword query against five entity kinds in a
 * fixed order: person, event, organisation, place, product. Each kind's hits are kept only if they
 * have at least one relation, and the lists are concatenated; searchPage then slices the combined
 * list in memory. The relations endpoint returns a node's outgoing relation rows and flags which
 * targets have relations of their own. Every Lucene access follows the same pattern on the
 * injected SearcherManager: maybeRefresh, acquire, query, then release in a finally block.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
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
import java.util.Map;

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
 * 图谱可视化检索接口管理
 */
@Api(value = "图谱可视化检索接口管理", tags = {"图谱可视化检索接口管理"})
@RestController
@RequestMapping("/api3/map/visualization/mapVisiual")
public class MapVisiualController3 {

    private static final Logger log = LoggerFactory.getLogger(MapVisiualController3.class);

    @Autowired
    private IRelationService relationService;
    // Shared by every request and helper; each acquire below is paired with a release in a finally
    // block so the searcher's reference is always handed back, even when the query throws.
    @Autowired
    private SearcherManager searcherManager;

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

    // Returns all relation-bearing hits for the keyword in one unpaged list, with person hits
    // first, then events, organisations, places and products.
    @ApiOperation(value = "检索")
    @GetMapping("/search")
    @ApiImplicitParam(name = "keyword", value = "搜索关键字",
            required = true, dataType = "String")
    public AjaxResult search(@RequestParam(value = "keyword") String keyword) {
        try {
            List<Object> result = new ArrayList<>();
            // Person hits are matched on both the name and variant-name fields; search splits the
            // comma-separated string into one clause per field.
            List<?> personalNames = search(keyword,
                    LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName,variantPersonalName");
            // The helper returns null when its own query fails, and isEmpty treats null like an
            // empty list, so one failing kind is skipped instead of failing the whole request.
            if (!CollectionUtils.isEmpty(personalNames)) {
                result.addAll(personalNames);
            }

            List<?> events = search(keyword,
                    LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName");
            if (!CollectionUtils.isEmpty(events)) {
                result.addAll(events);
            }

            List<?> orgs = search(keyword,
                    LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName");
            if (!CollectionUtils.isEmpty(orgs)) {
                result.addAll(orgs);
            }

            List<?> geographicalNames = search(keyword,
                    LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName");
            if (!CollectionUtils.isEmpty(geographicalNames)) {
                result.addAll(geographicalNames);
            }

            List<?> products = search(keyword,
                    LuceneTableNameEnum.product.getNewTableName(),
                    "productName");
            if (!CollectionUtils.isEmpty(products)) {
                result.addAll(products);
            }
            // Any exception that escapes the helpers, such as a failure inside AjaxResult or list
            // handling, lands in the catch below and yields a generic error response.
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return AjaxResult.error();
        }

    }

    // Runs the same five searches as search, except that persons are matched on personalName only,
    // then pages the combined, already-filtered list in memory. Every page request repeats all
    // five queries and the per-hit relation checks.
    @ApiOperation(value = "检索分页")
    @GetMapping("/searchPage")
    @ApiImplicitParam(name = "keyword", value = "搜索关键字",
            required = true, dataType = "String")
    public AjaxResult searchPage(@RequestParam(value = "keyword") String keyword,
                                 @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                 @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            List<Object> result = new ArrayList<>();
            List<?> personalNames = search(keyword,
                    LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName");
            if (!CollectionUtils.isEmpty(personalNames)) {
                result.addAll(personalNames);
            }

            List<?> events = search(keyword,
                    LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName");
            if (!CollectionUtils.isEmpty(events)) {
                result.addAll(events);
            }

            List<?> orgs = search(keyword,
                    LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName");
            if (!CollectionUtils.isEmpty(orgs)) {
                result.addAll(orgs);
            }

            List<?> geographicalNames = search(keyword,
                    LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName");
            if (!CollectionUtils.isEmpty(geographicalNames)) {
                result.addAll(geographicalNames);
            }

            List<?> products = search(keyword,
                    LuceneTableNameEnum.product.getNewTableName(),
                    "productName");
            if (!CollectionUtils.isEmpty(products)) {
                result.addAll(products);
            }

            // Total and slice are computed over the filtered, concatenated list. With 23 hits and
            // rows=10, page 3 returns items 20 to 22.
            return AjaxResult.success(pageList(result, page, rows));
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return AjaxResult.error();
        }

    }

    // Lists relation rows whose refSourceId equals sourceId and whose sourceId field equals
    // identifier, and adds a targetClickPlus flag to each row.
    @ApiOperation(value = "查关系")
    @GetMapping("/relations")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "sourceId",
                    dataType = "String"),
            @ApiImplicitParam(name = "identifier", value = "identifier",
                    required = true, dataType = "String")
    })
    public AjaxResult relations(@RequestParam(value = "sourceId") String sourceId,
                                @RequestParam(value = "identifier") String identifier) {
        try {
            EasyUITableDataInfo easyUITableDataInfo = searchRelation(sourceId, identifier);
            // Rows are cast to Map; a row of another type throws ClassCastException, which the
            // outer catch turns into an error response.
            easyUITableDataInfo.getRows().forEach(m -> {
                Map<String,Object> map = (Map<String, Object> )m;
                // The target's refTargetSourceId and targetSourceId become the refSourceId and
                // sourceId keys of the next lookup. The count therefore tells whether the target
                // node has outgoing relations of its own.
                String targetSourceId = String.valueOf(map.get("refTargetSourceId"));
                String targetIdentifier = String.valueOf(map.get("targetSourceId"));
                int count = 0;
                if (StringUtils.isNotBlank(targetSourceId)&& StringUtils.isNotBlank(targetIdentifier)){
                    // The inner try means a failed count for one row leaves count at 0, so the
                    // flag is false and the other rows are still returned.
                    try {
                        count = searchRelationCount(targetSourceId, targetIdentifier);
                    } catch (Exception e) {
                        log.error("图谱可视化查关系数量失败！", e);
                    }
                }
                // Written into the row maps in place, so the rows returned below carry the flag.
                map.put("targetClickPlus",count>0);
            });
            return AjaxResult.success(easyUITableDataInfo.getRows());
        } catch (Exception e) {
            log.error("图谱可视化查关系失败！", e);
            return AjaxResult.error();
        }

    }

    // Builds the table-name parameters plus two must/term clauses: refSourceId equals sourceId,
    // and the sourceId field equals identifier. It returns every matching relation row, passing
    // null for the last two arguments of the no-page, no-sort variant.
    private EasyUITableDataInfo searchRelation(String sourceId,
                                               String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setField("refSourceId");
        advancedRetrievalParams1.setKeyword(sourceId);
        advancedRetrievalParams1.setMatch("term");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams1);

        AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
        advancedRetrievalParams2.setField("sourceId");
        advancedRetrievalParams2.setKeyword(identifier);
        advancedRetrievalParams2.setMatch("term");
        advancedRetrievalParams2.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams2);
        // Relation lookups use getMoreConditionQuery from the lucene util class, while the keyword
        // search and searchRelations use createHigherQuery.
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
        // maybeRefresh lets newly committed index changes become visible before acquire hands out
        // a searcher.
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil
                    .geneTableDataWithHighlightNoPageNoSort(higherQuery,
                            indexSearcher,
                            LuceneTableNameEnum.relation.getNewTableName(),
                            null, null);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    // Mirrors searchRelation on the target-side fields refTargetSourceId and targetSourceId, but
    // uses should clauses, and calls the paged no-sort variant with the arguments 1 and 1000.
    private EasyUITableDataInfo searchRelationByTarget(String sourceId,
                                                String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams3 = new AdvancedRetrievalParams();
        advancedRetrievalParams3.setField("refTargetSourceId");
        advancedRetrievalParams3.setKeyword(sourceId);
        advancedRetrievalParams3.setMatch("term");
        advancedRetrievalParams3.setRelation("should");
        advancedRetrievalParamsList.add(advancedRetrievalParams3);

        AdvancedRetrievalParams advancedRetrievalParams4 = new AdvancedRetrievalParams();
        advancedRetrievalParams4.setField("targetSourceId");
        advancedRetrievalParams4.setKeyword(identifier);
        advancedRetrievalParams4.setMatch("term");
        advancedRetrievalParams4.setRelation("should");
        advancedRetrievalParamsList.add(advancedRetrievalParams4);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil
                    .geneTableDataWithHighlightNoSort(higherQuery,
                            indexSearcher, 1, 1000,
                            LuceneTableNameEnum.relation.getNewTableName(),
                            null, null);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    // Builds the same two must/term clauses as searchRelation but asks only for the hit count. The
    // relations endpoint uses it to decide each row's targetClickPlus flag.
    private int searchRelationCount(String sourceId,
                                                String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setField("refSourceId");
        advancedRetrievalParams1.setKeyword(sourceId);
        advancedRetrievalParams1.setMatch("term");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams1);

        AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
        advancedRetrievalParams2.setField("sourceId");
        advancedRetrievalParams2.setKeyword(identifier);
        advancedRetrievalParams2.setMatch("term");
        advancedRetrievalParams2.setRelation("must");
        advancedRetrievalParamsList.add(advancedRetrievalParams2);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil
                    .getCount(higherQuery, indexSearcher);
        } finally {
            searcherManager.release(indexSearcher);
        }

    }

    // Delegates entirely to the relation service; its result list is returned as is, and any
    // exception becomes a logged error response.
    @ApiOperation(value = "热词列表")
    @GetMapping("/hotWords")
    public AjaxResult hotWords() {
        try {
            List<Relation> relations = relationService.hotWords();
            return AjaxResult.success(relations);
        } catch (Exception e) {
            log.error("热词列表失败！", e);
            return AjaxResult.error();
        }

    }

    // Looks up one entity's details by sourceId and identifier in the service chosen by type.
    @ApiOperation(value = "基本信息")
    @GetMapping("/baseInfo")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型",
                    required = true, dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId",
                    required = true, dataType = "String"),
            @ApiImplicitParam(name = "identifier", value = "identifier",
                    required = true, dataType = "String")
    })
    public AjaxResult baseInfo(@RequestParam(value = "type") String type,
                               @RequestParam(value = "sourceId") String sourceId,
                               @RequestParam(value = "identifier") String identifier) {
        try {
            // Only the five listed type strings reach a service. Any other value returns a success
            // response with no data rather than an error.
            switch (type) {
                case "zsk_personal_temp":
                    PersonalTemp personalTemp =
                            personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(personalTemp);
                case "zsk_geographical_temp":
                    GeographicalTemp geographicalTemp =
                            geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(geographicalTemp);
                case "zsk_org_temp":
                    OrgTemp orgTemp =
                            orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(orgTemp);
                case "zsk_event_temp":
                    EventTemp eventTemp =
                            eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(eventTemp);
                case "zsk_product_temp":
                    ProductTemp productTemp =
                            productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                    return AjaxResult.success(productTemp);
                default:
                    return AjaxResult.success();
            }
        } catch (Exception e) {
            log.error("图谱可视化查基本信息失败！", e);
            return AjaxResult.error();
        }

    }

    // Runs one fuzzy keyword query against a single entity table and returns its hits that have at
    // least one relation. On any exception it logs the error and returns null, which callers treat
    // as no hits.
    private List<?> search(String keyword, String tableName, String field) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                    LuceneUtil.geneTableNameParams(tableName);

            // Example: "personalName,variantPersonalName" yields two clauses, while "productName"
            // yields one. Because the clauses are should clauses, a hit needs to match the keyword
            // on any one field rather than all of them.
            String[] split = field.split(",");
            for (String f : split) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(keyword);
                advancedRetrievalParams.setField(f);
                advancedRetrievalParams.setMatch("fuzzy");
                advancedRetrievalParams.setRelation("should");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            // The sort is built with an empty field name and ascending order and is passed through
            // unchanged to the table-data call.
            Sort luceneSort = LuceneUtil.geneSortGt("", "asc");
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo;
            try {
            // The scorer is built from the same query that drives the search, so highlighted terms
            // are the ones the query matched.
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched text is wrapped in a font tag with an orange colour, so the returned field
            // values carry HTML markup.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // SimpleFragmenter(30) cuts highlighted text into fragments of about 30 characters.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // The same tilde-joined list of all five name fields is passed for every table,
            // whichever entity kind is being searched.
            easyUITableDataInfo = LuceneUtil
                    .geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort,
                            tableName,
                            "personalName~~~chiEventName~~~chiOrganizationName~~~geographicalName~~~productName"
                            , highlighter);
            } finally {
                searcherManager.release(indexSearcher);
            }
            // Filtering happens after the searcher is released, because each row starts its own
            // relation query that acquires a searcher of its own.
            return filterNoData(easyUITableDataInfo.getRows());
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
        }
        return null;
    }

    // Keeps only rows for which searchRelations finds a relation. A result of N hits costs N extra
    // count queries, and null or empty input gives an empty list.
    private List<Map<String, Object>> filterNoData(List<?> data) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            data.forEach(d -> {
                Map<String, Object> m = (Map<String, Object>) d;
                // A hit's sourceId is matched against the relation's refSourceId field, and its
                // identifier against the relation's sourceId field.
                if (searchRelations(String.valueOf(m.get("sourceId")),
                        String.valueOf(m.get("identifier")))) {
                    result.add(m);
                }
            });
        }
        return result;

    }

    // Returns true when at least one relation row has refSourceId equal to the first argument and
    // sourceId equal to the second. On any exception it logs and returns false, so the hit being
    // checked is dropped.
    private boolean searchRelations(String refSourceId, String sourceId) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                    LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
            AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
            advancedRetrievalParams.setKeyword(refSourceId);
            advancedRetrievalParams.setField("refSourceId");
            advancedRetrievalParams.setMatch("term");
            advancedRetrievalParams.setRelation("must");
            advancedRetrievalParamsList.add(advancedRetrievalParams);

            AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
            advancedRetrievalParams2.setKeyword(sourceId);
            advancedRetrievalParams2.setField("sourceId");
            advancedRetrievalParams2.setMatch("term");
            advancedRetrievalParams2.setRelation("must");
            advancedRetrievalParamsList.add(advancedRetrievalParams2);
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                int count = LuceneUtil.getCount(higherQuery, indexSearcher);
                return count > 0;
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
        }
        return false;
    }

    // Slices one page out of an in-memory list and records the total count. With count=23 and
    // rows=10, pageCount is 3, because the remainder adds one page. Page 1 covers indexes 0 to 9,
    // page 2 covers 10 to 19, and page 3, as the last page, ends at count, giving 20 to 22.
    private PageInfo pageList(List<Object> list, Integer page, Integer rows) {
        PageInfo pageInfo = new PageInfo();
        // For an empty or null list, the PageInfo is returned with neither total nor rows set.
        if (!CollectionUtils.isEmpty(list)) {
            int count = list.size();
            int pageCount;
            // A rows value of 0 makes the modulo throw ArithmeticException, which searchPage's
            // catch turns into an error response.
            if (count % rows == 0) {
                pageCount = count / rows;
            } else {
                pageCount = count / rows + 1;
            }
            int fromIndex, toIndex;
            // Page numbers are compared as Integer objects with !=.
            if (page != pageCount) {
                fromIndex = (page - 1) * rows;
                toIndex = fromIndex + rows;
            } else {
                fromIndex = (page - 1) * rows;
                toIndex = count;
            }
            // subList returns a view backed by the combined list, not a separate copy.
            List<Object> result = list.subList(fromIndex, toIndex);

            pageInfo.setTotal(count);
            pageInfo.setRows(result);
        }
        return pageInfo;
    }

}
