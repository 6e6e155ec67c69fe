/*
 * Serves the knowledge-graph visualisation endpoints, answering keyword and relation queries from
 * one shared Lucene SearcherManager and entity details and hot words from injected services.
 * Keyword search runs either over the relation index, once per entity type, with rows reshaped
 * into per-type name fields, or over the five entity indexes, keeping only hits that own at least
 * one relation and paging the merged list in memory. The relations endpoint expands one node into
 * its relation rows and flags which targets can be expanded further, and baseInfo loads one entity
 * and publishes a search-history event. Every Lucene query here refreshes the manager, acquires a
 * searcher and releases it in a finally block.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.ServletUtils;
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
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "图谱可视化检索接口管理", tags = {"图谱可视化检索接口管理"})
@RestController
@RequestMapping("/api2/map/visualization/mapVisiual")
public class MapVisiualController {

    private static final Logger log = LoggerFactory.getLogger(MapVisiualController.class);


    @Autowired
    private IRelationService relationService;

    // Shared by every query method below; each acquire must be paired with a release, or the
    // acquired searcher's reference is never given back and the manager cannot drop the index
    // readers it holds.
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

    // Used only to publish SearchHistoryEvent from baseInfo, so history recording is handed to
    // whatever listeners the context has.
    @Autowired
    private ApplicationContext applicationContext;


    // Searches the relation index once per source type and concatenates the results in a fixed
    // order: personal, event, organization, geographical, product.
    @PostMapping("/search")
    @PassToken
    public AjaxResult searchKnowledgeRelation(@RequestParam(value = "keyword", required = false) String keyword) {
        try {
            List<Map> resultList = new ArrayList<>();
            // A null result from the helper, which it returns when its query throws, is treated
            // like an empty list by CollectionUtils.isEmpty and the type is simply skipped.
            List<Map> personalList = (List<Map>) handleKnowledgeRelationsBySourceType(keyword, "personal");
            if (!CollectionUtils.isEmpty(personalList)) {
                // Keeps the first row for each sourceName, so one entity that appears in many
                // relation rows yields one search hit.
                personalList = distinctMapList(personalList);
                for (Map map : personalList) {
                    map.put("tableName", "zsk_personal_temp");
                    // Order matters: the relation row's sourceId must be copied into identifier
                    // before sourceId is overwritten with refSourceId, otherwise both keys end up
                    // holding refSourceId. The resulting sourceId/identifier pair is what
                    // relations and baseInfo expect back.
                    map.put("identifier", map.get("sourceId"));
                    map.put("sourceId", map.get("refSourceId"));
                    // The shared sourceName and its highlight are copied under the field name of
                    // the personal entity so the client can read each type by its own key; the
                    // four blocks below do the same with their own table name and name field.
                    map.put("personalName", map.get("sourceName"));
                    map.put("personalName_highlight", map.get("sourceName_highlight"));
                }
                resultList.addAll(personalList);
            }

            List<Map> eventList = (List<Map>) handleKnowledgeRelationsBySourceType(keyword, "event");
            if (!CollectionUtils.isEmpty(eventList)) {

                eventList = distinctMapList(eventList);

                for (Map map : eventList) {
                    map.put("tableName", "zsk_event_temp");
                    map.put("identifier", map.get("sourceId"));
                    map.put("sourceId", map.get("refSourceId"));
                    map.put("chiEventName", map.get("sourceName"));
                    map.put("chiEventName_highlight", map.get("sourceName_highlight"));
                }
                resultList.addAll(eventList);
            }

            List<Map> organizationList = (List<Map>) handleKnowledgeRelationsBySourceType(keyword, "organization");
            if (!CollectionUtils.isEmpty(organizationList)) {

                organizationList = distinctMapList(organizationList);

                for (Map map : organizationList) {
                    map.put("tableName", "zsk_org_temp");
                    map.put("identifier", map.get("sourceId"));
                    map.put("sourceId", map.get("refSourceId"));
                    map.put("chiOrganizationName", map.get("sourceName"));
                    map.put("chiOrganizationName_highlight", map.get("sourceName_highlight"));
                }
                resultList.addAll(organizationList);
            }

            List<Map> geographicalList = (List<Map>) handleKnowledgeRelationsBySourceType(keyword, "geographical");
            if (!CollectionUtils.isEmpty(geographicalList)) {


                geographicalList = distinctMapList(geographicalList);

                for (Map map : geographicalList) {
                    map.put("tableName", "zsk_geographical_temp");
                    map.put("identifier", map.get("sourceId"));
                    map.put("sourceId", map.get("refSourceId"));
                    map.put("geographicalName", map.get("sourceName"));
                    map.put("geographicalName_highlight", map.get("sourceName_highlight"));
                }
                resultList.addAll(geographicalList);
            }

            List<Map> productList = (List<Map>) handleKnowledgeRelationsBySourceType(keyword, "product");
            if (!CollectionUtils.isEmpty(productList)) {
                productList = distinctMapList(productList);
                for (Map map : productList) {
                    map.put("tableName", "zsk_product_temp");
                    map.put("identifier", map.get("sourceId"));
                    map.put("sourceId", map.get("refSourceId"));
                    map.put("productName", map.get("sourceName"));
                    map.put("productName_highlight", map.get("sourceName_highlight"));
                }
                resultList.addAll(productList);
            }
            // Per-type failures inside the helper do not reach this catch; only errors while
            // reshaping the rows return the error result.
            return AjaxResult.success(resultList);
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return AjaxResult.error("图谱可视化检索失败！", e);
        }
    }


    // Runs one relation-index query for a source type and returns the raw hit rows with
    // highlighting, or null when any step throws.
    public List<?> handleKnowledgeRelationsBySourceType(String sourceName, String sourceType) {
        try {

            // The parameter list starts from the relation table name, then gets a fuzzy must
            // clause on sourceName and an exact term must clause on sourceType, so only rows of
            // that type whose name resembles the keyword match.
            List<AdvancedRetrievalParams> advancedRetrievalParams = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
            if (StringUtils.isNotBlank("keyword")) {
                advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "sourceName", sourceName, "fuzzy"));
            }

            advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "sourceType", sourceType, "term"));


            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParams, "zsk_relation");
            // Refreshing before acquiring lets this search see index changes made since the last
            // refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                // idf相似度 检索相关度
                IdfSimilarity idfSimilarity = new IdfSimilarity();
                //计算搜索查询文本的idf值返回searcher对象
                indexSearcher.setSimilarity(idfSimilarity);

                // Names the sourceName field and keyword for the highlighting helper; the caller
                // reads the marked-up text from the sourceName_highlight key of each row.
                List<SearceHigherFieldKeywordDTO2> fieldKeywordList = new ArrayList<>();
                SearceHigherFieldKeywordDTO2 higherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
                higherFieldKeywordDTO2.setKeyword(sourceName);
                higherFieldKeywordDTO2.setField("sourceName");
                fieldKeywordList.add(higherFieldKeywordDTO2);

                // Matched terms are wrapped in a red font tag, and SimpleFragmenter splits the
                // text into fragments of about 30 characters.
                QueryScorer scorer = new QueryScorer(higherQuery);
                /* 定义搜索关键字高亮样式 */
                SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
                Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
                /*一段内容最多多少个字符*/
                highlighter.setTextFragmenter(new SimpleFragmenter(30));

                // Page 1 with a page size of Integer.MAX_VALUE returns every match in one page;
                // the null argument passes no sort.
                EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, Integer.MAX_VALUE, null, "zsk_relation", fieldKeywordList, highlighter);
                return easyUITableDataInfo.getRows();
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Removes, in place, every row whose sourceName was already seen earlier in the list and
    // returns the same list instance. For names A, B, A, C the third row is removed and A, B, C
    // remain in their original order; rows with a null sourceName are deduplicated among
    // themselves too.
    public List<Map> distinctMapList(List<Map> list) {
        Set<String> keysSet = new HashSet<String>();
        Iterator<Map> it = list.iterator();
        while (it.hasNext()) {
            Map map = it.next();
            String sourceName = (String) map.get("sourceName");
            int before = keysSet.size();
            keysSet.add(sourceName);
            int after = keysSet.size();
            // HashSet.add leaves the size unchanged for a duplicate, so a size that did not grow
            // by one marks a repeated name; removal goes through the iterator so the list can be
            // changed during the loop.
            if (after != before + 1) {
                it.remove();
            }
        }
        return list;
    }

    // Searches the five entity indexes by name, takes at most five hits from each, keeps only hits
    // that have relations and pages the merged list, so at most 25 items are ever paged.
    @PassToken
    @ApiOperation(value = "检索分页")
    @PostMapping("/searchPage")
    @ApiImplicitParam(name = "keyword", value = "搜索关键字", required = true, dataType = "String")
    public AjaxResult searchPage(@RequestParam(value = "keyword") String keyword, @RequestParam(value = "page", required = false, defaultValue = "1") Integer page, @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            List<Object> result = new ArrayList<>();
            // A null from search, which it returns on failure, is skipped like an empty list, so
            // one failing index only removes that entity type from the results.
            List personalNames = search(keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName");
            if (!CollectionUtils.isEmpty(personalNames)) {
                result.addAll(personalNames);
            }

            List events = search(keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName");
            if (!CollectionUtils.isEmpty(events)) {
                result.addAll(events);
            }

            List orgs = search(keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName");
            if (!CollectionUtils.isEmpty(orgs)) {
                result.addAll(orgs);
            }

            List geographicalNames = search(keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName");
            if (!CollectionUtils.isEmpty(geographicalNames)) {
                result.addAll(geographicalNames);
            }

            List products = search(keyword, LuceneTableNameEnum.product.getNewTableName(), "productName");
            if (!CollectionUtils.isEmpty(products)) {
                result.addAll(products);
            }

            // Total and paging are computed after filtering and merging, so total counts only
            // entities that have relations.
            return AjaxResult.success(pageList(result, page, rows));
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return AjaxResult.error();
        }
    }


    // Expands one graph node: sourceId and identifier select its relation rows, and each row gets
    // targetClickPlus and rid added before being returned.
    @PassToken
    @PostMapping("/relations")
    public AjaxResult relations(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            EasyUITableDataInfo easyUITableDataInfo = searchRelation(sourceId, identifier);
            easyUITableDataInfo.getRows().forEach(m -> {
                Map<String, Object> map = (Map<String, Object>) m;
                String targetSourceId = String.valueOf(map.get("refTargetSourceId"));
                // The target's identifier stays null when the row has no targetSourceId, which
                // disables the count query below and switches rid to its two-part form.
                String targetIdentifier = map.get("targetSourceId") != null ? String.valueOf(map.get("targetSourceId")) : null;
                String targetSourceName = String.valueOf(map.get("targetSourceName"));
                // 查询是否有关系数
                int count = 0;
                // The target is counted as expandable only when the relation index holds rows for
                // it as a source; a failing count is logged and left at 0 instead of failing the
                // whole response.
                if (StringUtils.isNotBlank(targetSourceId) && StringUtils.isNotBlank(targetIdentifier)) {
                    try {
                        count = searchRelationCount(targetSourceId, targetIdentifier);
                    } catch (Exception e) {
                        log.error("图谱可视化查关系数量失败！", e);
                    }
                }
                map.put("targetClickPlus", count > 0);
                // Example: refTargetSourceId 12, targetSourceId 7, name X gives rid 12_7_X; with
                // no targetSourceId it is 12_X. baseInfo builds the same three-part form for
                // entities.
                map.put("rid", StringUtils.isEmpty(targetIdentifier) ? targetSourceId + "_" + targetSourceName : targetSourceId + "_" + targetIdentifier + "_" + targetSourceName);
            });
            return AjaxResult.success(easyUITableDataInfo.getRows());
        } catch (Exception e) {
            log.error("图谱可视化查关系失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 查关系
     */
    private EasyUITableDataInfo searchRelation(String sourceId, String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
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

        Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil2.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 1000,
                    LuceneTableNameEnum.relation.getNewTableName(), null, null);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    /**
     * 查关系数量
     */
    private int searchRelationCount(String sourceId, String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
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

        Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil2.getCount(higherQuery, indexSearcher);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }


    // Delegates entirely to the relation service; the list is returned as the service gives it.
    @PassToken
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


    // Loads one entity from the service selected by its table name and attaches a rid of
    // sourceId_identifier_name, matching the three-part rid built in relations.
    @PassToken
    @ApiOperation(value = "基本信息")
    @PostMapping("/baseInfo")
    public AjaxResult baseInfo(@RequestParam("type") String type, @RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            Map<String, Object> resultMap = new HashMap<>();
            // An unknown type matches no branch and leaves resultMap empty, but the search history
            // is still recorded and success returned. A null entity from a service throws in
            // setRid and ends in the error response.
            if ("zsk_personal_temp".equals(type)) {
                PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                personalTemp.setRid(sourceId + "_" + identifier + "_" + personalTemp.getPersonalName());
                resultMap.put("data", personalTemp);
            } else if ("zsk_event_temp".equals(type)) {
                EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                eventTemp.setRid(sourceId + "_" + identifier + "_" + eventTemp.getChiEventName());
                resultMap.put("data", eventTemp);
            } else if ("zsk_org_temp".equals(type)) {
                OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                orgTemp.setRid(sourceId + "_" + identifier + "_" + orgTemp.getChiOrganizationName());
                resultMap.put("data", orgTemp);
            } else if ("zsk_geographical_temp".equals(type)) {
                GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                geographicalTemp.setRid(sourceId + "_" + identifier + "_" + geographicalTemp.getGeographicalName());
                resultMap.put("data", geographicalTemp);
            } else if ("zsk_product_temp".equals(type)) {
                ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                productTemp.setRid(sourceId + "_" + identifier + "_" + productTemp.getProductName());
                resultMap.put("data", productTemp);
            }
            //记录检索历史
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "sourceId", sourceId, "term"));
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "identifier", identifier, "term"));
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(ServletUtils.getRequest(), NavigationEnum.kggraph, type, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("图谱可视化查基本信息失败！", e);
            return AjaxResult.error();
        }
    }


    // Searches one entity table by keyword and returns the first five hits that have relations, or
    // null when any step throws.
    private List<?> search(String keyword, String tableName, String field) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParams = LuceneUtil2.geneTableNameParams(tableName);

            // The field argument may hold several comma-separated names, each added as a should
            // clause; callers here pass a single name field.
            String[] fieldArray = field.split(",");
            for (int i = 0; i < fieldArray.length; i++) {
                advancedRetrievalParams.add(new AdvancedRetrievalParams("should", fieldArray[i], keyword, "fuzzy"));
            }
            Sort luceneSort = LuceneUtil2.geneSort("", "asc");
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParams);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            EasyUITableDataInfo easyUITableDataInfo;
            try {
                QueryScorer scorer = new QueryScorer(higherQuery);
                /* 定义搜索关键字高亮样式 */
                SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
                Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
                /*一段内容最多多少个字符*/
                highlighter.setTextFragmenter(new SimpleFragmenter(30));

                // Page 1 of size 5 limits each table to five hits before filtering. The highlight
                // field list, separated by ~~~, names the name field of all five entity types, so
                // one string serves every table.
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 5, luceneSort, tableName,
                        "personalName~~~chiEventName~~~chiOrganizationName~~~geographicalName~~~productName", highlighter);
            } finally {
                searcherManager.release(indexSearcher);
            }
            // Filtering after paging means fewer than five rows can come back even when more
            // matching entities exist.
            return filterNoData(easyUITableDataInfo.getRows());
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return null;
        }
    }

    // Keeps only rows for which searchRelations finds at least one relation, issuing one count
    // query per row; null or empty input gives an empty list.
    private List<Map<String, Object>> filterNoData(List<?> data) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            data.forEach(d -> {
                Map<String, Object> m = (Map<String, Object>) d;
                // 判断是否有关系数据
                if (searchRelations(String.valueOf(m.get("sourceId")), String.valueOf(m.get("identifier")))) {
                    result.add(m);
                }
            });
        }
        return result;
    }

    // Returns true when at least one relation row has both exact values; any exception is logged
    // and counts as no relations, so that entity is dropped from the results.
    private boolean searchRelations(String refSourceId, String sourceId) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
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
            int count;
            try {
                count = LuceneUtil2.getCount(higherQuery, indexSearcher);
            } finally {
                searcherManager.release(indexSearcher);
            }
            return count > 0 ? true : false;
        } catch (Exception e) {
            log.error("图谱可视化检索失败！", e);
            return false;
        }
    }

    // Pages a list in memory; the returned rows are a subList view of the input list, not a copy.
    private EasyUITableDataInfo pageList(List<Object> list, Integer page, Integer rows) {
        EasyUITableDataInfo tableDataInfo = new EasyUITableDataInfo();
        // For a null or empty list neither total nor rows is set, so the object keeps whatever
        // defaults EasyUITableDataInfo has.
        if (!CollectionUtils.isEmpty(list)) {
            int count = list.size();
            List<Object> result = new ArrayList<>();
            // The long arithmetic keeps (page - 1) * rows from overflowing int for large page
            // numbers. With 25 items and rows 10: page 2 gives 10 to 20, page 3 gives 20 to 25,
            // and page 4 starts at 30, which is past the end, so rows is empty while total stays
            // 25.
            if (page != null && rows != null && page > 0 && rows > 0) {
                long fromIndex = (long) (page - 1) * rows;
                if (fromIndex < count) {
                    int toIndex = (int) Math.min(fromIndex + rows, (long) count);
                    result = list.subList((int) fromIndex, toIndex);
                }
            }
            // Total is always the full list size, independent of whether the requested page held
            // any items.
            tableDataInfo.setTotal(count);
            tableDataInfo.setRows(result);
        }

        return tableDataInfo;
    }

}
