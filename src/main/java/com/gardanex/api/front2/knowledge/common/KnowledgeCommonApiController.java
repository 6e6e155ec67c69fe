/*
 * Serves REST endpoints that count and page knowledge records through one Lucene SearcherManager.
 * Each record type (personal, event, org, geographical, product, object, work) is picked out by
 * the clauses LuceneUtil2.geneTableNameParams returns for its table name. Each endpoint turns its
 * request into a list of AdvancedRetrievalParams: first the table clauses, then fuzzy should
 * clauses over that type's fields for the keyword, then must term clauses for sourceId and
 * sourceType. It hands that list to LuceneUtil2 to build a query and then count or page the hits.
 * Failures are logged and returned as AjaxResult.error, or as a zero count inside searchCount.
 */
package com.gardanex.api.front2.knowledge.common;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.common.res.FirstTypeDto;
import com.gardanex.api.front2.knowledge.common.res.FirstTypeParamRes;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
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
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "知识资源公共接口管理", tags = {"知识资源公共接口管理"})
@RestController
@RequestMapping("/api2/knowledge/commonApi")
public class KnowledgeCommonApiController extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(KnowledgeCommonApiController.class);

    // Shared by every request. Each acquire() in this class is paired with a release() in a
    // finally block, so the searcher's reference count goes back down even when the search throws.
    @Autowired
    private SearcherManager searcherManager;

    // Returns one CountBo per requested first type. Each count is the number of hits for that
    // entry's table clauses combined with the entry's own advanced-search clauses.
    @PassToken
    @ApiOperation("高级检索-查分页导航知识数量")
    @PostMapping("/getFirstTypeCountForHighSearch")
    public AjaxResult getFirstTypeCountForHighSearch(@RequestBody FirstTypeDto firstTypeDto) {
        try {
            // A null or empty list is rejected here. The RuntimeException is caught below and
            // comes back as an error result, not as a thrown exception.
            if (CollectionUtils.isEmpty(firstTypeDto.getFirstTypeList())) {
                throw new RuntimeException("参数失败");
            }
            // Picks up index changes made since the last refresh before acquiring. If another
            // thread is already refreshing, this returns at once without waiting.
            searcherManager.maybeRefresh();
            // Acquiring raises the searcher's reference count; the matching release is in the
            // finally below.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                List<CountBo> countBoList = searchCount2(indexSearcher, firstTypeDto);
                return AjaxResult.success(countBoList);
            } finally {
                // Runs on success and on failure, so an acquired searcher never stays held past
                // this request.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The whole DTO is logged as JSON so the failing request can be reproduced.
            log.error("KnowledgeCommonApiController getFirstTypeCountForHighSearch error, firstTypeDto = {}",
                    JSONObject.toJSONString(firstTypeDto), e);
            return AjaxResult.error("高级检索查分页导航知识数量失败");
        }
    }

    // Builds and runs one query per entry, in input order, using the caller's acquired searcher.
    // Entries with a blank table name are skipped, so the result can hold fewer items than the
    // request.
    private List<CountBo> searchCount2(IndexSearcher indexSearcher, FirstTypeDto firstTypeDto) throws Exception {
        List<CountBo> countBoList = new ArrayList<>();
        for (FirstTypeParamRes firstTypeParamRes : firstTypeDto.getFirstTypeList()) {
            //先遍历条件  再遍历查询条件  再遍历查询字段  再拼接其他条件
            if (StringUtils.isNotBlank(firstTypeParamRes.getTablaName())) {
                // Starts from the clauses that limit hits to this table; the caller's clauses are
                // appended after them.
                List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(firstTypeParamRes.getTablaName());
                int count = 0;
                //如果有其他条件 要单独拼接其他条件  没有则不要(无用的查询不能拼上 否则有过滤的效果 拼上条件)
                if (!CollectionUtils.isEmpty(firstTypeParamRes.getAdvancedRetrievalParamsList())) {
                    List<AdvancedRetrievalParams> tmp = firstTypeParamRes.getAdvancedRetrievalParamsList();
                    // 调整参数
                    if (ObjectUtils.notEqual(firstTypeParamRes.getTablaName(), "zsk_personal_temp")) {
                        advancedRetrievalParamsList.addAll(tmp);
                    } else {
                        // A fresh list is built so each added variant clause sits directly after
                        // the personalName clause it copies.
                        List<AdvancedRetrievalParams> tmp1 = new ArrayList<>();
                        tmp.forEach(a -> {
                            tmp1.add(a);
                            // The negated notEqual means the field is exactly personalName; a null
                            // field gets no copy.
                            if (!ObjectUtils.notEqual("personalName", a.getField())) {
                                AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                                advancedRetrievalParams1.setField("variantPersonalName");
                                advancedRetrievalParams1.setKeyword(a.getKeyword());
                                advancedRetrievalParams1.setRelation("should");
                                advancedRetrievalParams1.setMatch(a.getMatch());
                                tmp1.add(advancedRetrievalParams1);
                            }
                        });
                        advancedRetrievalParamsList.addAll(tmp1);
                    }
                }
                // getMoreConditionQuery combines the clauses according to their relation values.
                // getCount then runs the query on the searcher acquired by the caller.
                Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList);
                count = LuceneUtil2.getCount(higherQuery, indexSearcher);
                // The count is labelled with the entry's own table name as sent, not with a short
                // type key.
                CountBo countBo = new CountBo(firstTypeParamRes.getTablaName(), count);
                countBoList.add(countBo);
            }
        }
        return countBoList;
    }

    // Counts hits per knowledge type for the reader page, optionally filtered to one source. The
    // result order is fixed: personal, event, org, geographical, product.
    @PassToken
    @ApiOperation("阅读器页查知识各个分类条数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "keyword", dataType = "String"),
            @ApiImplicitParam(name = "sourceType", value = "sourceType", required = true, dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", dataType = "String")
    })
    @PostMapping("/getCountForReader")
    public AjaxResult getCountForReader(@RequestParam(value = "keyword", required = false) String keyword,
                                      @RequestParam(value = "sourceType", required = true) String sourceType,
                                      @RequestParam(value = "sourceId", required = false) String sourceId) {
        try {
            List<CountBo> result = new ArrayList<>();
            // Each type searches its own name and text fields. With no keyword only the table and
            // source clauses remain, giving that type's total for the source.
            int personals = searchCount(keyword,LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName,variantPersonalName,biography",sourceId,sourceType);
            result.add(new CountBo("personal",personals));
            int events = searchCount(keyword,LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName,description",sourceId,sourceType);
            result.add(new CountBo("event",events));
            int orgs = searchCount(keyword,LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName,description",sourceId,sourceType);
            result.add(new CountBo("org",orgs));
            int geographicals = searchCount(keyword,LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName,azimuth",sourceId,sourceType);
            result.add(new CountBo("geographical",geographicals));
            int products = searchCount(keyword,LuceneTableNameEnum.product.getNewTableName(),
                    "productName,description",sourceId,sourceType);
            result.add(new CountBo("product",products));
            return AjaxResult.success(result);
        } catch (Exception e) {
            // searchCount catches its own failures and returns 0, so this branch only sees
            // failures outside it.
            log.error("根据参数【keyword：{}】阅读器页查知识各个分类条数失败", keyword, e);
            return AjaxResult.error("阅读器页查知识各个分类条数失败");
        }
    }

    /**
     * 首页查知识各个分类条数
     * @param keyword
     * @param tableName
     * @param field
     * @return
     */
    private int searchCount(String keyword,String tableName, String field, String sourceId, String sourceType) {
        // Counts one table's hits. A must term clause is added for sourceId and for sourceType
        // when each is not blank. Example: fields "chiEventName,description" with a keyword and
        // sourceId set give the table clauses plus two fuzzy should clauses and one sourceId must
        // clause.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // This uses isNotEmpty, unlike the isNotBlank checks below, so a keyword made only of
            // spaces still adds fuzzy clauses.
            if(StringUtils.isNotEmpty(keyword)) {
                // The field list is split on commas with no trimming, so each name must be written
                // without spaces around it.
                String[] splits = field.split(",");
                for(String split:splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            if(StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            if(StringUtils.isNotBlank(sourceType)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceType);
                advancedRetrievalParams.setField("sourceType");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            // createHigherQuery also receives the table name, unlike the getMoreConditionQuery
            // call used for the high-search count.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // The count comes back as text and is parsed to an int. Text that is not a number
            // throws NumberFormatException, which the catch turns into 0.
            String propertiesCount = LuceneUtil2.getCountByQuery(searcherManager, higherQuery);
            return Integer.parseInt(propertiesCount);
        } catch (Exception e) {
            log.error("首页查知识各个分类条数失败,e ", e);
            return 0;
        }
    }

    // Pages hits across the five reader types in one search: each type's query is a should clause,
    // so a document matching any type's query can be returned. page and rows default to 1 and 10.
    @ApiOperation("阅读器页查询知识全部列表分页")
    @PostMapping("/searchPageForReader")
    @ApiImplicitParams({
            @ApiImplicitParam(
                    name = "keyword",
                    value = "搜索关键字",
                    required = true,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "sourceId",
                    value = "sourceId",
                    required = false,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "page",
                    value = "page",
                    required = false,
                    dataType = "Integer"
            ),
            @ApiImplicitParam(
                    name = "sourceType",
                    value = "sourceType",
                    required = true,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "rows",
                    value = "rows",
                    required = false,
                    dataType = "Integer"
            )})
    public AjaxResult searchPageForReader(@RequestParam("keyword") String keyword,
                                        @RequestParam(value = "sourceId",required = false) String sourceId,
                                        @RequestParam(value = "page",required = false,defaultValue = "1") Integer page,
                                        @RequestParam(value = "rows",required = false,defaultValue = "10")Integer rows,
                                        @RequestParam(value = "sourceType",required = true)String sourceType) {
        try {
            BooleanQuery.Builder multiTableQuery = new BooleanQuery.Builder();
            // The fifth argument is the field each type's query is boosted on, its main name
            // field.
            Query personalQuery = searchQuery(keyword,LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName,variantPersonalName,biography",sourceId,"personalName",sourceType);
            Query eventQuery = searchQuery(keyword,LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName,description",sourceId,"chiEventName",sourceType);
            Query orgsQuery = searchQuery(keyword,LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName,description",sourceId,"chiOrganizationName",sourceType);
            Query geographicalQuery = searchQuery(keyword,LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName,azimuth",sourceId,"geographicalName",sourceType);
            Query productQuery = searchQuery(keyword,LuceneTableNameEnum.product.getNewTableName(),
                    "productName,description",sourceId,"productName",sourceType);

            // There are only should clauses and no must, so the union of the five type queries is
            // the whole query.
            multiTableQuery.add(personalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(eventQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(orgsQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(geographicalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(productQuery, BooleanClause.Occur.SHOULD);

            BooleanQuery booleanQuery = multiTableQuery.build();
            // The highlighter is built from this first build() of the query. The search below
            // calls build() again, giving a second query with the same clauses.
            Highlighter highlighter = LuceneUtil2.getHighlighter(booleanQuery);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                // These are the fields passed for highlighting, joined with "~~~". A field
                // searched above but left out of this list is not passed for highlighting.
                String highlighterField = "personalName~~~variantPersonalName~~~biography~~~chiEventName"
                        +"~~~description~~~chiOrganizationName~~~geographicalName~~~azimuth~~~productName";
                EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlightNoSort(multiTableQuery.build(),
                        indexSearcher, page, rows, null, highlighterField, highlighter);
                return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("阅读器页查询知识全部列表分页失败", e);
            return AjaxResult.error();
        }
    }

    // Takes the same request as searchPageForReader, but keeps each type as a table name plus its
    // clause list. LuceneUtil2.createHigherQueryTwoTable then builds the combined query from that
    // list.
    @ApiOperation("阅读器页查询知识全部列表分页")
    @PostMapping("/searchPageForReader2")
    @ApiImplicitParams({
            @ApiImplicitParam(
                    name = "keyword",
                    value = "搜索关键字",
                    required = true,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "sourceId",
                    value = "sourceId",
                    required = false,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "page",
                    value = "page",
                    required = false,
                    dataType = "Integer"
            ),
            @ApiImplicitParam(
                    name = "sourceType",
                    value = "sourceType",
                    required = true,
                    dataType = "String"
            ),
            @ApiImplicitParam(
                    name = "rows",
                    value = "rows",
                    required = false,
                    dataType = "Integer"
            )})
    public AjaxResult searchPageForReader2(@RequestParam("keyword") String keyword,
                                          @RequestParam(value = "sourceId",required = false) String sourceId,
                                          @RequestParam(value = "page",required = false,defaultValue = "1") Integer page,
                                          @RequestParam(value = "rows",required = false,defaultValue = "10")Integer rows,
                                          @RequestParam(value = "sourceType",required = true)String sourceType) {
        try {
            AdvancedRetrievalParamsWithTable personalparams = searchQuery2(keyword,LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName,variantPersonalName,biography",sourceId,sourceType);
            AdvancedRetrievalParamsWithTable eventparams = searchQuery2(keyword,LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName,description",sourceId,sourceType);
            AdvancedRetrievalParamsWithTable orgsparams = searchQuery2(keyword,LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName,description",sourceId,sourceType);
            AdvancedRetrievalParamsWithTable geographicalparams = searchQuery2(keyword,LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName,azimuth",sourceId,sourceType);
            AdvancedRetrievalParamsWithTable productparams = searchQuery2(keyword,LuceneTableNameEnum.product.getNewTableName(),
                    "productName,description",sourceId,sourceType);
            List<AdvancedRetrievalParamsWithTable> list = new ArrayList<>();
            list.add(personalparams);
            list.add(eventparams);
            list.add(orgsparams);
            list.add(geographicalparams);
            list.add(productparams);
            // The same list later yields the highlight field/keyword pairs, so query and
            // highlighting stay in step.
            Query higherQuery = LuceneUtil2.createHigherQueryTwoTable(list);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                // IdfSimilarity is set on the acquired searcher before the search, so it governs
                // scoring and therefore hit order.
                IdfSimilarity idfSimilarity = new IdfSimilarity();
                indexSearcher.setSimilarity(idfSimilarity);
                List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListHomeReturnList(list);
                QueryScorer scorer = new QueryScorer(higherQuery);
                // Matched terms are wrapped in a red font tag in the returned text.
                SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
                Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
                // Fragments are up to 8000 characters, so text up to that length is highlighted as
                // one fragment rather than cut into short snippets.
                highlighter.setTextFragmenter(new SimpleFragmenter(8000));
                // Both nulls here differ from searchPageForReader, which passed a null and a field
                // string. The highlighted fields come from fieldKeywordDTO2s instead.
                EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery,
                        indexSearcher, page, rows, null, null, fieldKeywordDTO2s, highlighter);
                return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("阅读器页查询知识全部列表分页失败", e);
            return AjaxResult.error();
        }
    }

    /**
     * 首页查知识各个分类信息
     * @param keyword
     * @param tableName
     * @param field
     * @return
     */
    private Query searchQuery(String keyword, String tableName, String field, String sourceId, String boostField,
                              String sourceType) {
        // Builds the same clause list as searchCount, but tests the keyword with isNotBlank and
        // returns a query instead of a count. It returns null on any failure.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if(StringUtils.isNotBlank(keyword)) {
                String[] splits = field.split(",");
                for(String split:splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            if(StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            if(StringUtils.isNotBlank(sourceType)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceType);
                advancedRetrievalParams.setField("sourceType");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            // boostField is passed to getMoreConditionQuery for boosting. The list order here is
            // table clauses, keyword clauses, sourceId, then sourceType.
            return LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList,boostField);
        } catch (Exception e) {
            log.error("首页知识检索失败", e);
            return null;
        }
    }


    private AdvancedRetrievalParamsWithTable searchQuery2(String keyword, String tableName, String field, String sourceId,
                                                           String sourceType) {
        // Adds the same clauses as searchQuery, but returns the list unbuilt together with its
        // table name. The caller can then build one query across all types and derive highlight
        // fields from the same lists.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if(StringUtils.isNotBlank(keyword)) {
                String[] splits = field.split(",");
                for(String split:splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            if(StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            if(StringUtils.isNotBlank(sourceType)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceType);
                advancedRetrievalParams.setField("sourceType");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            // The table name travels with the list so createHigherQueryTwoTable receives both.
            AdvancedRetrievalParamsWithTable advancedRetrievalParamsWithTable =
                    new AdvancedRetrievalParamsWithTable();
            advancedRetrievalParamsWithTable.setAdvancedRetrievalParamsList(advancedRetrievalParamsList);
            advancedRetrievalParamsWithTable.setTableName(tableName);
            return advancedRetrievalParamsWithTable;
        } catch (Exception e) {
            log.error("首页知识检索失败", e);
            return null;
        }
    }

    // Counts keyword hits per type across all sources. It covers seven types, adding object and
    // work to the reader's five, and searches sourceName in every type.
    @PassToken
    @ApiOperation("知识资源总数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "keyword",required = true, dataType = "String"),
    })
    @PostMapping("/getAllCountByKeyword")
    public AjaxResult getAllCountByKeyword(@RequestParam(value = "keyword",required = true) String keyword) {
        try {
            // 人物表  人物名称 素材名称 传记介绍
            // 事件表  中文事件名称 素材名称 事件描述
            // 机构表 中文机构名称 素材名称 机构简介
            // 地理表 地名 素材名称 地理方位
            // 生产表 产品名称 素材名称 生产描述
            // 知识对象表 对象名称 素材名称 摘要
            // 作品和文章  作品标题 素材名称 摘要

            List<CountBo> result = new ArrayList<>();
            // Null sourceId and sourceType add no must clauses, so each count spans every source.
            int personals = searchCount(keyword,LuceneTableNameEnum.personal.getNewTableName(),
                    "personalName,sourceName,biography",null,null);
            result.add(new CountBo("personal",personals));
            int events = searchCount(keyword,LuceneTableNameEnum.event.getNewTableName(),
                    "chiEventName,sourceName,description",null,null);
            result.add(new CountBo("event",events));
            int orgs = searchCount(keyword,LuceneTableNameEnum.org.getNewTableName(),
                    "chiOrganizationName,sourceName,description",null,null);
            result.add(new CountBo("org",orgs));
            int geographicals = searchCount(keyword,LuceneTableNameEnum.geographical.getNewTableName(),
                    "geographicalName,sourceName,azimuth",null,null);
            result.add(new CountBo("geographical",geographicals));
            int products = searchCount(keyword,LuceneTableNameEnum.product.getNewTableName(),
                    "productName,sourceName,description",null,null);
            result.add(new CountBo("product",products));

            // Object and work both search abstracts as their text field.
            int objects = searchCount(keyword,LuceneTableNameEnum.object.getNewTableName(),
                    "objectName,sourceName,abstracts",null,null);
            result.add(new CountBo("object",objects));

            int works = searchCount(keyword,LuceneTableNameEnum.work.getNewTableName(),
                    "workTitle,sourceName,abstracts",null,null);
            result.add(new CountBo("work",works));
            return AjaxResult.success(result);
        } catch (Exception e) {
            // The message text is the same one used by getCountForReader.
            log.error("根据参数【keyword：{}】阅读器页查知识各个分类条数失败", keyword, e);
            return AjaxResult.error("阅读器页查知识各个分类条数失败");
        }
    }

}
