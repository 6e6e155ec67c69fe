/*
 * Answers home-page search requests against a shared Lucene index. selectCount returns totals per
 * module, and getPersonalList returns one highlighted, paged result list for the table named by
 * grainType, plus the facet lists that table offers. In getPersonalList, parallel condition
 * strings joined with ~~~ are split, and each condition is routed by its field's table prefix into
 * a per-table list. getEasyUITableDataInfoByLucene then merges the list for grainType with
 * table-name and facet conditions, and getEasyUITableDataInfoByLuceneMethod runs the query. Facet
 * dictionaries come through getDictDataList, which caches them in Redis, and each index access
 * does maybeRefresh, acquire, then release in a finally block on the injected SearcherManager.
 * getEasyUITableDataInfoBySql and getContentTxtCount query the domain services instead of the
 * index.
 */
package com.gardanex.api.front3.search;

import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.home.search.SearchResultsApiController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.knowledge.common.service.KnowledgeCommonApiService;
import com.gardanex.api.front3.search.dto.GrainResultDTO3;
import com.gardanex.api.front3.search.dto.IndexSelectCount;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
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
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperLayoutService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.service.IPeriodicalTempService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 首页-首页检索结果接口管理Controller
 */
@Api(value = "首页-首页检索结果接口管理", tags = "首页-首页检索结果接口管理")
@RestController
@RequestMapping("/api3/homeApi/searchResultsApi")
public class SearchResultsApiController3 extends BaseApiController3 {
    /**
     * Log entries are written under the SearchResultsApiController category rather than this
     * class's own, so logging configuration for that category also governs this controller's
     * output.
     */
    private static final Logger log = LoggerFactory.getLogger(SearchResultsApiController.class);

    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private INewspaperTempService newspaperTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    /**
     * Redis helper used by getDictDataList as a cache of dictionary rows, keyed by dictionary
     * type.
     */
    @Autowired
    private LettuceUtil redisUtil;

    @Autowired
    private ISysDictDataService dictDataService;

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private ILiteratureTempService literatureTempService;

    @Autowired
    private INewspaperLayoutService newspaperLayoutService;

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private IBookCategoryService bookCategoryService;

    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private IPeriodicalTempService periodicalTempService;

    /**
     * Source of index searchers for both Lucene paths. Each use calls maybeRefresh, then acquire,
     * and hands the searcher back with release in a finally block. A searcher acquired and never
     * released keeps its reader's index snapshot from being closed.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Supplies the knowledge total in selectCount, computed from the request's knowledge value
     * without the searcher acquired there.
     */
    @Autowired
    private KnowledgeCommonApiService knowledgeCommonApiService;

    /**
     * Returns five totals in one map: bookPropertiesCount, bookCount, chartCount, FullTextCount
     * and knowledgeCount. Each request field is an optional URL-encoded JSON array of conditions,
     * and a blank field adds no user conditions for that module. The four index counts share one
     * searcher acquired once. Any exception, such as bad JSON or a failed decode, is logged with
     * the request and becomes AjaxResult.error(), with no partial counts returned.
     */
    @PassToken
    @ApiOperation(value = "查询首页各模块总数")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping(value = "/selectCount")
    public AjaxResult selectCount(@RequestBody IndexSelectCount indexSelectCount) {
        try {
            Long startLog = System.currentTimeMillis();
            log.info("==================================查询首页各模块总数接口开始: " + startLog + "============================================");
            // For this count and the book count, the list starts from
            // LuceneUtil.geneTableNameParams for the table's new name, and the decoded user
            // conditions are appended after it. getMoreConditionQuery then turns the whole list
            // into one query.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.bookProperties.getNewTableName());
            if (StringUtils.isNotBlank(indexSelectCount.getBookProperties())) {
                // The value arrives URL-encoded and is decoded as UTF-8 before parsing. A plus
                // sign decodes to a space, and a malformed percent sequence throws
                // IllegalArgumentException, which the outer catch turns into the error result.
                String advancedRetrievalParamsStr = URLDecoder.decode(indexSelectCount.getBookProperties(), "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.bookProperties.getNewTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            // getMoreConditionQuery comes from the lucene.util package, a different LuceneUtil
            // from the imported api.utils one. The list endpoint builds its query with
            // createHigherQuery instead.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            // maybeRefresh runs before acquire so the counts see index changes committed since the
            // last refresh. If another thread is already refreshing, it returns without waiting.
            searcherManager.maybeRefresh();
            // The searcher is acquired only after the first query is built, so a failure while
            // building that query has nothing to release. From here on the finally block owns the
            // release.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // All four index counts run on this one searcher, so they reflect the same index
            // snapshot even if the index changes mid-request.
            int bookPropertiesCount = LuceneUtil.getCount(higherQuery, indexSearcher);

            Long startLog1 = System.currentTimeMillis();
            // The bookProperties and book timings are both measured from startLog, so the book
            // figure includes the bookProperties step. The chart, full-text and knowledge timings
            // each measure only their own step.
            log.info("==================================bookPropertiesCount: " + (startLog1 - startLog) + "============================================");

            List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.book.getNewTableName());
            if (StringUtils.isNotBlank(indexSelectCount.getBook())) {
                String advancedRetrievalParamsStr = URLDecoder.decode(indexSelectCount.getBook(), "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.book.getNewTableName());
                advancedRetrievalParamsList1.addAll(tmp);
            }
            Query higherQuery1 = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList1);
            int bookCount = LuceneUtil.getCount(higherQuery1, indexSearcher);

           Long startLog2 = System.currentTimeMillis();
            log.info("==================================bookCount: " + (startLog2 - startLog) + "============================================");

            List<AdvancedRetrievalParams> chartAdvancedRetrievalParamsList = new ArrayList<>();
            // Chart conditions are parsed straight from JSON with fastjson, not through
            // geneAdvancedParams. The table restriction is appended last as an explicit must/term
            // condition on tableName, so a blank field leaves that single condition and the count
            // covers every document with that tableName.
            if (StringUtils.isNotBlank(indexSelectCount.getChart())) {
                String advancedRetrievalParamsStr = URLDecoder.decode(indexSelectCount.getChart(), "utf-8");
                chartAdvancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "tableName", "tbk_chart_temp", "term");
            chartAdvancedRetrievalParamsList.add(columnNameParams);
            Query chartHigherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(chartAdvancedRetrievalParamsList);
            int chartCount = LuceneUtil.getCount(chartHigherQuery, indexSearcher);

           Long startLog3 = System.currentTimeMillis();
            log.info("==================================chartCount: " + (startLog3 - startLog2) + "============================================");

            List<AdvancedRetrievalParams> fullTextAdvancedRetrievalParamsList = new ArrayList<>();
            // Parsed like the chart field, but below only the first element's field and keyword
            // are read. That element's relation and match values have no effect on the query.
            if (StringUtils.isNotBlank(indexSelectCount.getSelectFullText())) {
                String advancedRetrievalParamsStr = URLDecoder.decode(indexSelectCount.getSelectFullText(), "utf-8");
                fullTextAdvancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }
            /**
             * 先设置一个查询是全文表
             * 再拼接fullTextAdvancedRetrievalParamsList
             */
            BooleanQuery.Builder builder = new BooleanQuery.Builder();
            // A TermQuery matches the exact indexed term without analysis, so this clause matches
            // only documents whose tableName field holds that value as a single term.
            builder.add(new TermQuery(new Term("tableName","tsk_book_content")), BooleanClause.Occur.MUST);
            BooleanQuery.Builder builder2 = new BooleanQuery.Builder();
            // Only the first element of selectFullText is used, for both the field and the
            // keyword, and any later elements are ignored. If selectFullText is blank the list
            // stays empty and the count covers the whole full-text table.
            if (!fullTextAdvancedRetrievalParamsList.isEmpty()) {
                String keyword = fullTextAdvancedRetrievalParamsList.get(0).getKeyword();
                //用于繁简体进行查询
                String keywordSimple = ZhConverterUtil.toSimple(keyword);
                String keywordTraditional = ZhConverterUtil.toTraditional(keyword);
                // The three spellings are SHOULD clauses of an inner query that is itself MUST, so
                // a document matches when any one spelling is an exact term in the chosen field.
                // For a keyword in traditional characters, the original and traditional clauses
                // are the same term and the simplified clause adds the other spelling. A keyword
                // with no convertible characters yields three identical clauses, which match the
                // same documents as one.
                builder2.add(new TermQuery(new Term(fullTextAdvancedRetrievalParamsList.get(0).getField(), keyword)), BooleanClause.Occur.SHOULD);
                builder2.add(new TermQuery(new Term(fullTextAdvancedRetrievalParamsList.get(0).getField(), keywordSimple)), BooleanClause.Occur.SHOULD);
                builder2.add(new TermQuery(new Term(fullTextAdvancedRetrievalParamsList.get(0).getField(), keywordTraditional)), BooleanClause.Occur.SHOULD);
                builder.add(builder2.build(), BooleanClause.Occur.MUST);
            }
            BooleanQuery query = builder.build();
            int fullTextCount = LuceneUtil.getCount(query, indexSearcher);
           Long startLog4 = System.currentTimeMillis();
            log.info("==================================fullTextCount: " + (startLog4 - startLog3) + "============================================");


            // The knowledge value is passed to the service exactly as received; unlike the other
            // four fields, this method does not URL-decode it.
            int knowledgeCount = knowledgeCommonApiService.totalCount(indexSelectCount.getKnowledge());
           Long startLog5 = System.currentTimeMillis();
            log.info("==================================knowledgeCount: " + (startLog5 - startLog4) + "============================================");


            log.info("==================================map: " + (startLog5 - startLog) + "============================================");


            // The full-text total is stored under FullTextCount with a leading capital, unlike the
            // other four keys, so any reader of the map must use that exact spelling.
            Map map = new HashMap();
            map.put("bookPropertiesCount", bookPropertiesCount);
            map.put("bookCount", bookCount);
            map.put("chartCount", chartCount);
            map.put("FullTextCount", fullTextCount);
            map.put("knowledgeCount", knowledgeCount);

            // Returning from inside the inner try still runs the finally block, so the searcher is
            // released before the response leaves the method.
            return AjaxResult.success(map);
            } finally {
                // Runs on the success return and on every exception thrown after acquire, so this
                // request's searcher is not held past it.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The request DTO fills the placeholder and the exception is the last argument, so
            // SLF4J logs its stack trace. The caller receives the no-argument error result.
            log.error("根据参数【advancedRetrievalParams:{}】，查询首页各模块总数！", indexSelectCount, e);
            return AjaxResult.error();
        }
    }

    /**
     * 首页检索及高级检索结果数据
     */
    @PassToken
    @ApiOperation(value = "首页检索及高级检索结果数据")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(name = "relation", value = "关系：与或非（ must~~~should）", dataType = "String"),
            @ApiImplicitParam(name = "field", value = "检索字段（表名称-字段名~~~表名称-字段名）", dataType = "String"),
            @ApiImplicitParam(name = "keyword", value = "关键字（关键字~~~关键字）", dataType = "String"),
            @ApiImplicitParam(name = "match", value = "精准，模糊（term~~~fuzzy）", dataType = "String"),
            @ApiImplicitParam(name = "grainType", value = "当前展示表", dataType = "String"),
            @ApiImplicitParam(name = "dictType", value = "字典分组值（dictType-dictValue-dictLabel）", dataType = "String"),
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序字段", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String")
    })
    @PostMapping(value = "/list")
    public AjaxResult getPersonalList(String relation, String field, String keyword, String match, String grainType, String dictType, Integer page, Integer rows, String sort, String order) {
        // Returns one page of results for the table named by grainType, together with the facet
        // lists offered for that table. relation, field, keyword and match are parallel lists
        // joined with ~~~, where entry i of each describes one condition. Conditions are routed by
        // the table prefix of their field, so only those whose prefix names grainType's table
        // reach the query. A null parameter, a malformed field or dictType, or a failed query all
        // end in the error result with a generic message.
        try {
            // String.split drops trailing empty strings, so a trailing empty entry shortens that
            // array. For example, keyword "a~~~" splits to one element, and with relation
            // "must~~~should" the length check below fails. A null parameter throws here and lands
            // in the catch.
            String[] relationArr = relation.split("~~~");
            String[] fieldArr = field.split("~~~");
            String[] keywordArr = keyword.split("~~~");
            String[] matchArr = match.split("~~~");

            // The four arrays must be the same length because the loop below indexes all of them
            // by position in fieldArr.
            if (!(relationArr.length == fieldArr.length && fieldArr.length == keywordArr.length && keywordArr.length == matchArr.length)) {
                return AjaxResult.error("参数数量不匹配缺失");
            }
            // The classification facet is loaded for every grainType. Every other facet list stays
            // empty unless grainType selects it, and all of them are set on the response either
            // way.
            List<SysDictData> classificationGroupList = getDictDataList("classification_number");
            List<SysDictData> literatureTypeGroupList = new ArrayList<>();
            List<SysDictData> newspaperStructureTypeGroupList = new ArrayList<>();
            List<SysDictData> issuedYearGroupList = new ArrayList<>();
            List<SysDictData> bookStructureTypeGroupList = new ArrayList<>();
            List<SysDictData> literatureStructureTypeGroupList = new ArrayList<>();
            List<SysDictData> languageGroupList = new ArrayList<>();
            // grainType is compared with the enum's old table names, not the new names used in
            // index queries, and a null grainType throws here. The language facet also appears for
            // any grainType containing media_section.
            if (grainType.equals(LuceneTableNameEnum.book.getOldTableName())
                    || grainType.equals(LuceneTableNameEnum.literature.getOldTableName())
                    || grainType.equals(LuceneTableNameEnum.chart.getOldTableName())
                    || grainType.contains("media_section")) {
                languageGroupList = getDictDataList("language_type");
            }
            // The book structure facet belongs only to the book table, and the literature type
            // facet only to the literature properties table, not the literature table.
            if (grainType.equals(LuceneTableNameEnum.book.getOldTableName())) {
                bookStructureTypeGroupList = getDictDataList("book_structure_type");
            }
            if (grainType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName())) {
                literatureTypeGroupList = getDictDataList("literature_type");
            }

            if (grainType.equals(LuceneTableNameEnum.literature.getOldTableName())) {
                literatureStructureTypeGroupList = getDictDataList("literature_structure_type");
            }

            // Both newspaper tables get the structure facet and the issued-year list.
            if (grainType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName()) || grainType.equals(LuceneTableNameEnum.newspaper.getOldTableName())) {
                newspaperStructureTypeGroupList = getDictDataList("newspaper_structure_type");
                // Years from the layout service, called with a null source id, become pseudo
                // dictionary rows. Each row's label and value are both the year and its type is
                // issuedDate, which is the searchType the newspaper branches later treat as the
                // issued-date filter.
                List<String> issuedYearList = newspaperLayoutService.selectNewspaperLayoutIssuedYearListBySourceId(null);
                if (issuedYearList != null && issuedYearList.size() > 0) {
                    // issuedYearGroupList is filled in place rather than reassigned because a
                    // lambda can capture only an effectively final local. placeGroupList is
                    // handled the same way for the same reason.
                    issuedYearList.forEach(x -> {
                        SysDictData sysDictData = new SysDictData();
                        sysDictData.setDictLabel(x);
                        sysDictData.setDictValue(x);
                        sysDictData.setDictType("issuedDate");
                        issuedYearGroupList.add(sysDictData);
                    });
                }
            }
            List<SysDictData> tableTypeGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.chart.getOldTableName())) {
                tableTypeGroupList = getDictDataList("chart_type");
            }
            List<SysDictData> periodicalStructureTypeGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.periodical.getOldTableName())) {
                periodicalStructureTypeGroupList = getDictDataList("periodical_structure_type");
            }
            List<SysDictData> periodGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.personal.getOldTableName())) {
                periodGroupList = getDictDataList("times_type");
            }
            List<SysDictData> organizationTypeGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.org.getOldTableName())) {
                organizationTypeGroupList = getDictDataList("org_type");
            }
            List<SysDictData> administrativeLevelGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.geographical.getOldTableName())) {
                administrativeLevelGroupList = getDictDataList("administrative_level");
            }
            List<SysDictData> placeGroupList = new ArrayList<>();
            List<SysDictData> eventTypeGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.event.getOldTableName())) {
                eventTypeGroupList = getDictDataList("event_type");
                // Event places become rows of type place. Product origin places below go into this
                // same placeGroupList with type originPlace, and the filter code later reads those
                // two types as the place and originPlace filters.
                List<String> list = eventTempService.selectEventTempAllPlace();
                if (list != null && list.size() > 0) {
                    list.forEach(x -> {
                        SysDictData sysDictData = new SysDictData();
                        sysDictData.setDictLabel(x);
                        sysDictData.setDictValue(x);
                        sysDictData.setDictType("place");
                        placeGroupList.add(sysDictData);
                    });
                }
            }
            List<SysDictData> productTypeGroupList = new ArrayList<>();
            if (grainType.equals(LuceneTableNameEnum.product.getOldTableName())) {
                productTypeGroupList = getDictDataList("product_type");
                List<Map<String, Object>> list = productTempService.selectProductTempAllOriginPlace();
                if (list != null && list.size() > 0) {
                    list.forEach(x -> {
                        SysDictData sysDictData = new SysDictData();
                        // Each row must carry a non-null originPlace value. Calling toString on a
                        // missing one throws NullPointerException, and the whole request returns
                        // the error result.
                        sysDictData.setDictLabel(x.get("originPlace").toString());
                        sysDictData.setDictValue(x.get("originPlace").toString());
                        sysDictData.setDictType("originPlace");
                        placeGroupList.add(sysDictData);
                    });
                }
            }

            // One condition list per target table. Each condition built in the loop is added to
            // every list whose table name equals the prefix of its field.
            List<AdvancedRetrievalParams> adrpBook = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpLiterature = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpNewspaper = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpPeriodical = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpMedia = new ArrayList<>();

            List<AdvancedRetrievalParams> adrpBookX = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpLiteratureX = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpNewspaperX = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpPeriodicalX = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpChartX = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpMediaX = new ArrayList<>();

            List<AdvancedRetrievalParams> adrpMediaS = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpMediaP = new ArrayList<>();

            List<AdvancedRetrievalParams> adrpOrg = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpPersonal = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpEvent = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpProduct = new ArrayList<>();
            List<AdvancedRetrievalParams> adrpGeographical = new ArrayList<>();

            for (int i = 0; i < fieldArr.length; i++) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();

                advancedRetrievalParams.setKeyword(keywordArr[i]);
                advancedRetrievalParams.setMatch(matchArr[i]);
                advancedRetrievalParams.setRelation(relationArr[i]);
                String fieldArrType = "";
                // A field of the form prefix-name is split at its first hyphen. For "t-title" the
                // table prefix is "t" and the field is "title", and a later hyphen stays in the
                // field. A one-character field such as "-" becomes the field "-" and takes
                // grainType as its table. A longer field with no hyphen throws
                // StringIndexOutOfBoundsException on the prefix substring, and the request fails.
                if (fieldArr[i].length() > 1) {
                    advancedRetrievalParams.setField(fieldArr[i].substring(fieldArr[i].indexOf("-") + 1, fieldArr[i].length()));
                    fieldArrType = fieldArr[i].substring(0, fieldArr[i].indexOf("-"));
                } else {
                    advancedRetrievalParams.setField("-");
                    fieldArrType = grainType;
                }
                // These checks are separate ifs, not else-ifs, so a condition joins each list
                // whose table name equals its prefix. A condition whose prefix matches no table
                // joins no list and does not affect the query.
                if (fieldArrType.equals(LuceneTableNameEnum.bookProperties.getOldTableName())) {
                    adrpBook.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName())) {
                    adrpLiterature.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName())) {
                    adrpNewspaper.add(advancedRetrievalParams);
                }

                if (fieldArrType.equals(LuceneTableNameEnum.periodical.getOldTableName())) {
                    adrpPeriodical.add(advancedRetrievalParams);
                }

                if (fieldArrType.equals(LuceneTableNameEnum.book.getOldTableName())) {
                    adrpBookX.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.literature.getOldTableName())) {
                    adrpLiteratureX.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.newspaper.getOldTableName())) {
                    adrpNewspaperX.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.chart.getOldTableName())) {
                    adrpChartX.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.periodical.getOldTableName())) {
                    adrpPeriodicalX.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.org.getOldTableName())) {
                    adrpOrg.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.personal.getOldTableName())) {
                    adrpPersonal.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.event.getOldTableName())) {
                    adrpEvent.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.product.getOldTableName())) {
                    adrpProduct.add(advancedRetrievalParams);
                }
                if (fieldArrType.equals(LuceneTableNameEnum.geographical.getOldTableName())) {
                    adrpGeographical.add(advancedRetrievalParams);
                }
            }
            String searchType = "";
            String searchTypeVal = "";
            String searchTypeLable = "";
            // dictType must have the form type-value-label. For "book_type-2-Label", searchType is
            // book_type, searchTypeVal is 2 and searchTypeLable is Label. With fewer than three
            // parts the code throws ArrayIndexOutOfBoundsException, and a hyphen inside the label
            // cuts the label short there. A blank dictType leaves all three empty, which matches
            // no facet branch later.
            if (StringUtils.isNotBlank(dictType)) {
                String[] strs = dictType.split("-");
                searchType = strs[0];
                searchTypeVal = strs[1];
                searchTypeLable = strs[2];
            }

            // Runs the index search for grainType's table with the routed conditions and the
            // chosen facet filter. Page, rows, sort and order pass through unchanged.
            EasyUITableDataInfo easyUITableDataInfo = getEasyUITableDataInfoByLucene(grainType, searchType, searchTypeVal, searchTypeLable, page, rows, sort, order, adrpBook, adrpLiterature, adrpNewspaper, adrpBookX, adrpLiteratureX,
                    adrpNewspaperX, adrpChartX, adrpPeriodicalX, adrpOrg, adrpPersonal, adrpEvent, adrpProduct, adrpGeographical);
            // Facet lists not loaded for this grainType go out as empty lists, not null.
            GrainResultDTO3 grainResultDTO = new GrainResultDTO3();
            grainResultDTO.setPagination(easyUITableDataInfo);
            grainResultDTO.setClassificationGroupList(classificationGroupList);
            grainResultDTO.setBookStructureTypeGroupList(bookStructureTypeGroupList);
            grainResultDTO.setLiteratureTypeGroupList(literatureTypeGroupList);
            grainResultDTO.setLiteratureStructureTypeGroupList(literatureStructureTypeGroupList);
            grainResultDTO.setNewspaperStructureTypeGroupList(newspaperStructureTypeGroupList);
            grainResultDTO.setIssuedYearGroupList(issuedYearGroupList);
            grainResultDTO.setPeriodicalStructureTypeGroupList(periodicalStructureTypeGroupList);
            grainResultDTO.setTableTypeGroupList(tableTypeGroupList);
            grainResultDTO.setLanguageGroupList(languageGroupList);
            grainResultDTO.setPeriodGroupList(periodGroupList);
            grainResultDTO.setOrganizationTypeGroupList(organizationTypeGroupList);
            grainResultDTO.setAdministrativeLevelGroupList(administrativeLevelGroupList);
            grainResultDTO.setEventTypeGroupList(eventTypeGroupList);
            grainResultDTO.setPlaceGroupList(placeGroupList);
            grainResultDTO.setProductTypeGroupList(productTypeGroupList);
            return AjaxResult.success(grainResultDTO);
        } catch (Exception e) {
            log.error("根据参数【relation：{}、field：{}、keyword：{}、match：{}、grainType：{}、dictType：{}、page：{}、rows：{}、sort：{}、order：{}】查询检索结果页分页列表数据失败", relation, field, keyword, match, grainType, dictType, page, rows, sort, order, e);
            return AjaxResult.error("查询检索结果页分页列表数据失败");
        }
    }

    /**
     * 获取字典按序排列
     */
    private List<SysDictData> getDictDataList(String dictType) {
        // Returns the dictionary rows of one type with normal status, sorted by dictSort. Rows are
        // cached in Redis under dictData_ plus the type: a hit reads the cached list, and a miss
        // queries the service and writes the result to the cache. A blank type returns an empty
        // list without touching Redis.
        List<SysDictData> list = new ArrayList<>();
        if (StringUtils.isNotBlank(dictType)) {
            String key = "dictData_" + dictType;
            if (redisUtil.hasKey(key)) {
                list = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
                list = dictDataService.selectDictDataListSortAsc(sysDictData);
                // The list is cached in the order the service returned it, before the sort below,
                // so cached and fresh reads both pass through the same sort.
                redisUtil.setBeanList(key, list);
            }
        }
        // The sort runs on every call, cached or not, so the returned order does not depend on the
        // order Redis or the database gave. Comparator.comparing calls compareTo on each key, so
        // with two or more rows a null dictSort throws NullPointerException.
        list = list.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
        return list;
    }

    /**
     * 获取EasyUI数据表格
     */
    private EasyUITableDataInfo getEasyUITableDataInfoByLucene(String grainType, String searchType, String searchTypeVal, String searchTypeLable, Integer page, Integer rows, String sort, String order, List<AdvancedRetrievalParams> adrpBook, List<AdvancedRetrievalParams> adrpLiterature, List<AdvancedRetrievalParams> adrpNewspaper,
                                                               List<AdvancedRetrievalParams> adrpBookX, List<AdvancedRetrievalParams> adrpLiteratureX, List<AdvancedRetrievalParams> adrpNewspaperX, List<AdvancedRetrievalParams> adrpChartX,
                                                               List<AdvancedRetrievalParams> adrpPeriodicalX, List<AdvancedRetrievalParams> adrpOrg, List<AdvancedRetrievalParams> adrpPersonal, List<AdvancedRetrievalParams> adrpEvent,
                                                               List<AdvancedRetrievalParams> adrpProduct, List<AdvancedRetrievalParams> adrpGeographical) throws Exception {
        // Picks the branch whose old table name equals grainType and builds its condition list in
        // three steps. First come the table-name conditions for the new table name, then the
        // routed user conditions for that table, then geneOtherParams with a map of facet filters.
        // The branch also fixes the table name and the ~~~-joined fields to highlight. If no
        // branch matches, an empty list, an empty table name and an empty highlight field go to
        // the search.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        String newTableName = "";

        String highlighterField = "";
        if (grainType.equals(LuceneTableNameEnum.bookProperties.getOldTableName())) {
            String bookType = "";
            String classification = "";
            // Each facet key starts as an empty string and is set only when searchType names that
            // facet. Because searchType holds a single type, at most one filter is set: for
            // book_type-2-Label, bookType becomes 2 and classification stays empty.
            if (searchType.equals("book_type")) {
                bookType = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("bookType", bookType);
            otherParamMap.put("classification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.bookProperties.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpBook);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.bookProperties.getNewTableName();
            highlighterField = "title~~~publisher~~~author~~~classification~~~publishDate~~~publishPlace";
        }
        if (grainType.equals(LuceneTableNameEnum.literatureProperties.getOldTableName())) {
            String literatureType = "";
            String classification = "";
            if (searchType.equals("literature_type")) {
                literatureType = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }

            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("literatureType", literatureType);
            otherParamMap.put("classification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literatureProperties.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpLiterature);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.literatureProperties.getNewTableName();
            highlighterField = "author~~~title";
        }
        if (grainType.equals(LuceneTableNameEnum.newspaperProperties.getOldTableName())) {
            String issuedDate = "";
            String classification = "";
            if (searchType.equals("issuedDate")) {
                issuedDate = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("issuedDate", issuedDate);
            otherParamMap.put("classification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaperProperties.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpNewspaper);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.newspaperProperties.getNewTableName();
            highlighterField = "title~~~issuedName~~~issuedPlace";
        }

        if (grainType.equals(LuceneTableNameEnum.book.getOldTableName())) {
            String language = "";
            String type = "";
            String classification = "";
            if (searchType.equals("language_type")) {
                language = searchTypeVal;
            }
            if (searchType.equals("book_structure_type")) {
                type = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("language", language);
            otherParamMap.put("type", type);
            // The full-record tables put the classification filter under the key
            // primaryClassification, while the properties tables above use classification. The
            // value is searchTypeVal either way.
            otherParamMap.put("primaryClassification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.book.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpBookX);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.book.getNewTableName();
            highlighterField = "title~~~classification~~~bookAbstract";
        }
        if (grainType.equals(LuceneTableNameEnum.literature.getOldTableName())) {
            String language = "";
            String type = "";
            String classification = "";
            if (searchType.equals("language_type")) {
                language = searchTypeVal;
            }
            if (searchType.equals("literature_structure_type")) {
                type = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("language", language);
            otherParamMap.put("type", type);
            otherParamMap.put("primaryClassification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.literature.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpLiteratureX);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.literature.getNewTableName();
            highlighterField = "title~~~classification~~~bookAbstract";

        }
        if (grainType.equals(LuceneTableNameEnum.newspaper.getOldTableName())) {
            String issuedDate = "";
            String type = "";
            String classification = "";
            if (searchType.equals("issuedDate")) {
                issuedDate = searchTypeVal;
            }
            if (searchType.equals("newspaper_structure_type")) {
                type = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("issuedDate", issuedDate);
            otherParamMap.put("type", type);
            otherParamMap.put("primaryClassification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaper.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpNewspaperX);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.newspaper.getNewTableName();
            highlighterField = "title~~~classification~~~newspaperAbstract";

        }
        if (grainType.equals(LuceneTableNameEnum.chart.getOldTableName())) {
            String type = "";
            String classification = "";
            if (searchType.equals("chart_type")) {
                type = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("type", type);
            otherParamMap.put("primaryClassification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.chart.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpChartX);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.chart.getNewTableName();
            highlighterField = "title~~~classification";

        }
        if (grainType.equals(LuceneTableNameEnum.periodical.getOldTableName())) {
            String type = "";
            String classification = "";
            if (searchType.equals("periodical_structure_type")) {
                type = searchTypeVal;
            }
            if (searchType.equals("classification_number")) {
                classification = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("type", type);
            otherParamMap.put("primaryClassification", classification);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.periodical.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpPeriodicalX);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.periodical.getNewTableName();
            highlighterField = "title~~~classification~~~periodicalAbstract";

        }

        if (grainType.equals(LuceneTableNameEnum.org.getOldTableName())) {
            String type = "";
            if (searchType.equals("org_type")) {
                // The organization type is filtered by the dictionary label, not the value, as are
                // personal period, event type and product type below. Places, origin places,
                // administrative level and every classification filter use the value instead.
                type = searchTypeLable;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("type", type);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpOrg);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.org.getNewTableName();
            highlighterField = "chiOrganizationName~~~type~~~description";

        }
        if (grainType.equals(LuceneTableNameEnum.personal.getOldTableName())) {
            String period = "";
            if (searchType.equals("times_type")) {
                period = searchTypeLable;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("period", period);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.personal.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpPersonal);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.personal.getNewTableName();
            highlighterField = "personalName~~~variantPersonalName";
        }
        if (grainType.equals(LuceneTableNameEnum.event.getOldTableName())) {
            String place = "";
            String type = "";
            if (searchType.equals("place")) {
                place = searchTypeVal;
            }
            if (searchType.equals("event_type")) {
                type = searchTypeLable;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("place", place);
            otherParamMap.put("type", type);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpEvent);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.event.getNewTableName();
            highlighterField = "chiEventName~~~abbreviatedEventName~~~type";

        }
        if (grainType.equals(LuceneTableNameEnum.product.getOldTableName())) {
            String originPlace = "";
            String type = "";
            if (searchType.equals("originPlace")) {
                originPlace = searchTypeVal;
            }
            if (searchType.equals("product_type")) {
                type = searchTypeLable;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("originPlace", originPlace);
            otherParamMap.put("type", type);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.product.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpProduct);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.product.getNewTableName();
            highlighterField = "productName~~~type~~~originPlace";

        }
        if (grainType.equals(LuceneTableNameEnum.geographical.getOldTableName())) {
            String administrativeLevel = "";
            if (searchType.equals("administrative_level")) {
                administrativeLevel = searchTypeVal;
            }
            Map<String, String> otherParamMap = new HashMap<>();
            otherParamMap.put("administrativeLevel", administrativeLevel);
            advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            advancedRetrievalParamsList.addAll(adrpGeographical);
            advancedRetrievalParamsList = LuceneUtil.geneOtherParams(advancedRetrievalParamsList, otherParamMap);
            newTableName = LuceneTableNameEnum.geographical.getNewTableName();
            highlighterField = "geographicalName~~~variantGeographicalName~~~abbreviatedGeographicalName~~~administrativeLevel";

        }
        // Branches test grainType with equals, so only one runs unless two enum entries share an
        // old table name. In that case the later branch would overwrite the list, table name and
        // highlight fields.
        return getEasyUITableDataInfoByLuceneMethod(page, rows, sort, order, advancedRetrievalParamsList, newTableName, highlighterField);
    }

    /**
     * Runs the combined conditions as one index query on a freshly refreshed searcher and returns
     * one page with matches highlighted. The sort comes from sort and order, and the query from
     * createHigherQuery. The highlighter's scorer is built from that same query, so the terms
     * marked in the text are the terms that matched.
     */
    private EasyUITableDataInfo getEasyUITableDataInfoByLuceneMethod(Integer page, Integer rows, String sort, String order, List<AdvancedRetrievalParams> advancedRetrievalParamsList, String newTableName, String highlighterField) throws Exception {
        Sort luceneSort = LuceneUtil.geneSortGt(sort, order);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched terms are wrapped in an HTML font tag with a fixed color, so the returned text
        // contains markup for the client to render.
        SimpleHTMLFormatter simpleHtmlFormatter =new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        // SimpleFragmenter splits text into fragments of about 30 characters, which bounds the
        // size of each highlighted snippet.
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        return LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, newTableName, highlighterField, highlighter);
        } finally {
            // Also runs when building the page throws, so the exception reaches the caller after
            // the searcher has been released.
            searcherManager.release(indexSearcher);
        }
    }

    /**
     * 获取EasyUI数据表格
     */
    private EasyUITableDataInfo getEasyUITableDataInfoBySql(String grainType, String searchType, String searchTypeVal, String searchTypeLable, Integer page, Integer rows, String sort, String order, List<AdvancedRetrievalParams> adrpBook, List<AdvancedRetrievalParams> adrpLiterature, List<AdvancedRetrievalParams> adrpNewspaper,
                                                            List<AdvancedRetrievalParams> adrpBookX, List<AdvancedRetrievalParams> adrpLiteratureX, List<AdvancedRetrievalParams> adrpNewspaperX, List<AdvancedRetrievalParams> adrpChartX,
                                                            List<AdvancedRetrievalParams> adrpPeriodicalX, List<AdvancedRetrievalParams> adrpOrg, List<AdvancedRetrievalParams> adrpPersonal, List<AdvancedRetrievalParams> adrpEvent,
                                                            List<AdvancedRetrievalParams> adrpProduct, List<AdvancedRetrievalParams> adrpGeographical) {
        // Builds the same kind of page from the database through the domain services instead of
        // the index. Each branch fills a query object with the routed conditions under the params
        // key additionalRetrievalParams, adds the chosen facet filter and status flags, and wraps
        // the service result with getEasyUIDataTable. When grainType matches no branch, an empty
        // EasyUITableDataInfo is returned.
        HttpServletRequest request = getRequest();
        // The paging and sort attributes are set before easyUIStartPage runs, and both steps come
        // before any service query below.
        request.setAttribute("page", page);
        request.setAttribute("rows", rows);
        request.setAttribute("sort", sort);
        request.setAttribute("order", order);
        easyUIStartPage();
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo();
        // The first three branches match exact codes with equals, while the later branches match
        // substrings of grainType with contains.
        if (grainType.equals("1")) {
            BookProperties bookProperties = new BookProperties();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpBook);
            bookProperties.setParams(mapParams);
            if (searchType.equals("book_type")) {
                bookProperties.setBookType(searchTypeVal);
            }
            if (searchType.equals("classification_number")) {
                bookProperties.setClassificationCode(searchTypeVal);
            }
            bookProperties.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookProperties> bookPropertiesList = bookPropertiesService.selectBookPropertiesList(bookProperties);
            easyUITableDataInfo = getEasyUIDataTable(bookPropertiesList);
        }
        if (grainType.equals("6")) {
            LiteratureProperties temp = new LiteratureProperties();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpLiterature);
            temp.setParams(mapParams);
            if (searchType.equals("literature_type")) {
                temp.setLiteratureType(searchTypeVal);
            }
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<LiteratureProperties> tempList = literaturePropertiesService.selectLiteraturePropertiesList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.equals("25")) {
            NewspaperProperties temp = new NewspaperProperties();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpNewspaper);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            if (searchType.equals("issuedDate")) {
                temp.setIssuedDate(searchTypeVal);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<NewspaperProperties> tempList = newspaperPropertiesService.selectNewspaperPropertiesList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }

        // Because these branches use contains, one grainType can match several of them, for
        // example a value containing both book and image_table. Each match runs its query and
        // replaces easyUITableDataInfo, so the last match in this order is returned.
        if (grainType.contains("book")) {
            BookTemp temp = new BookTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpBookX);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            if (searchType.equals("language_type")) {
                temp.setLanguageType(searchTypeVal);
            }
            if (searchType.equals("book_structure_type")) {
                temp.setType(searchTypeVal);
            }
            // The book, literature, newspaper, chart, organization, personal, event, product and
            // geographical branches require delFlag 0 and isRelease equal to ISRELEASE_YES. The
            // properties branches above set only the release flag, and the periodical branch below
            // sets only delFlag.
            temp.setDelFlag("0");
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookTemp> tempList = bookTempService.selectBookTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("literature")) {
            LiteratureTemp temp = new LiteratureTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpLiteratureX);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            if (searchType.equals("language_type")) {
                temp.setLanguageType(searchTypeVal);
            }
            if (searchType.equals("literature_structure_type")) {
                temp.setType(searchTypeVal);
            }
            temp.setDelFlag("0");
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<LiteratureTemp> tempList = literatureTempService.selectLiteratureTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("newspaper")) {
            NewspaperTemp temp = new NewspaperTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpNewspaperX);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            if (searchType.equals("issuedDate")) {
                // For newspapers the issuedDate facet is applied as the issued year, matching the
                // year rows built in getPersonalList. The newspaper properties branch above sets
                // the same value as the issued date.
                temp.setIssuedYear(searchTypeVal);
            }
            if (searchType.equals("newspaper_structure_type")) {
                temp.setType(searchTypeVal);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<NewspaperTemp> tempList = newspaperTempService.selectNewspaperTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("image_table")) {
            ChartTemp temp = new ChartTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpChartX);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                temp.setClassificationCode(searchTypeVal);
            }
            if (searchType.equals("chart_type")) {
                temp.setType(searchTypeVal);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<ChartTemp> tempList = chartTempService.selectChartTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("magazine")) {
            PeriodicalTemp temp = new PeriodicalTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpPeriodicalX);
            temp.setParams(mapParams);
            if (searchType.equals("classification_number")) {
                // Periodicals take the classification value through setClassification rather than
                // setClassificationCode.
                temp.setClassification(searchTypeVal);
            }
            if (searchType.equals("periodical_structure_type")) {
                temp.setType(searchTypeVal);
            }
            temp.setDelFlag("0");
            List<PeriodicalTemp> tempList = periodicalTempService.selectPeriodicalTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("organization")) {
            OrgTemp temp = new OrgTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpOrg);
            temp.setParams(mapParams);
            if (searchType.equals("org_type")) {
                temp.setType(searchTypeLable);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<OrgTemp> tempList = orgTempService.selectOrgTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("personal")) {
            PersonalTemp temp = new PersonalTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpPersonal);
            temp.setParams(mapParams);
            if (searchType.equals("times_type")) {
                temp.setPeriod(searchTypeLable);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<PersonalTemp> tempList = personalTempService.selectPersonalTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("event")) {
            EventTemp temp = new EventTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpEvent);
            temp.setParams(mapParams);
            if (searchType.equals("place")) {
                temp.setPlace(searchTypeVal);
            }
            if (searchType.equals("event_type")) {
                temp.setType(searchTypeLable);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<EventTemp> tempList = eventTempService.selectEventTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("product")) {
            ProductTemp temp = new ProductTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpProduct);
            temp.setParams(mapParams);
            if (searchType.equals("originPlace")) {
                temp.setOriginPlace(searchTypeVal);
            }
            if (searchType.equals("product_type")) {
                temp.setType(searchTypeLable);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<ProductTemp> tempList = productTempService.selectProductTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        if (grainType.contains("geographical")) {
            GeographicalTemp temp = new GeographicalTemp();
            Map<String, Object> mapParams = new HashMap();
            mapParams.put("additionalRetrievalParams", adrpGeographical);
            temp.setParams(mapParams);
            if (searchType.equals("administrative_level")) {
                // The administrative level is filtered by label here, whereas the index-based
                // builder uses the value for the same facet.
                temp.setAdministrativeLevel(searchTypeLable);
            }
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            List<GeographicalTemp> tempList = geographicalTempService.selectGeographicalTempList(temp);
            easyUITableDataInfo = getEasyUIDataTable(tempList);
        }
        return easyUITableDataInfo;
    }


    /**
     * Counts full-text records through the book category service rather than the index. Five
     * fields are recognised by exact name: secondaryClassificationCode, type, languageType,
     * constructionUnits and contentTxt, whose keyword becomes the title text. All other fields are
     * ignored, and a null or empty list leaves every value as an empty string.
     */
    public int getContentTxtCount(List<AdvancedRetrievalParams> tmp) {
        String secondaryClassificationCode = "";
        String languageType = "";
        String type = "";
        String title = "";
        String constructionUnits = "";
        if (tmp != null && tmp.size() > 0) {
            for (int i = 0; i < tmp.size(); i++) {
                AdvancedRetrievalParams x = tmp.get(i);
                // A field given more than once keeps its last keyword, since each match overwrites
                // the earlier value. A condition with a null field throws NullPointerException
                // because equals is called on the field.
                if (x.getField().equals("secondaryClassificationCode")) {
                    secondaryClassificationCode = x.getKeyword();
                }
                if (x.getField().equals("type")) {
                    type = x.getKeyword();
                }
                if (x.getField().equals("languageType")) {
                    languageType = x.getKeyword();
                }
                if (x.getField().equals("constructionUnits")) {
                    constructionUnits = x.getKeyword();
                }
                if (x.getField().equals("contentTxt")) {
                    title = x.getKeyword();
                }
            }
        }
        // The title goes to the service in its original, simplified and traditional forms, the
        // same three spellings that selectCount puts into its full-text query.
        String titleSimple = ZhConverterUtil.toSimple(title);
        String titleTraditional = ZhConverterUtil.toTraditional(title);
        int count = bookCategoryService.selectFullTextCount(secondaryClassificationCode, languageType, type,
                title, titleSimple, titleTraditional, constructionUnits);
        return count;
    }
}
