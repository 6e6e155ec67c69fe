/*
 * Serves the knowledge-library endpoints under /api3/knowledge/commonApi for five knowledge kinds
 * (person, place, event, organisation, product): ranked and recommended lists read through the
 * per-kind services, Lucene keyword searches with highlighting, and per-kind or per-table hit
 * counts. Lucene requests start from LuceneUtil.geneTableNameParams(table), append
 * AdvancedRetrievalParams conditions, and turn the list into a Query with one of the
 * com.gardanex.lucene.util.LuceneUtil builders. Each search runs on an IndexSearcher taken from
 * the shared SearcherManager: maybeRefresh first, then acquire, and release in a finally block.
 * Every endpoint catches its own exceptions and answers with AjaxResult.error instead of letting
 * them propagate.
 */
package com.gardanex.api.front3.knowledge.common;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.front3.knowledge.common.enums.LuceneTableDefaultEnum;
import com.gardanex.api.front3.knowledge.common.res.FirstTypeDto;
import com.gardanex.api.front3.knowledge.common.res.FirstTypeParamRes;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * easyUIStartPage and getEasyUIDataTable, used by the list endpoints below, are not declared in
 * this class and so come from BaseApiController3.
 */
@Api(value = "知识资源库-公共接口管理", tags = {"知识资源库-公共接口管理"})
@RestController
@RequestMapping("/api3/knowledge/commonApi")
public class KnowledgeCommonApiController3 extends BaseApiController3 {

    private static final Logger log = LoggerFactory.getLogger(KnowledgeCommonApiController3.class);

    // Shared by all Lucene paths in this class. Each acquire is balanced by a release in a finally
    // block, so the searcher's index reader is handed back even when the search throws.
    @Autowired
    private SearcherManager searcherManager;

    // The five *TempService fields back the list endpoints, one service per kind code: 1 person, 2
    // place, 3 event, 4 organisation, 5 product.
    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IProductTempService productTempService;

    // Used only by getCountByType to load the category tree for one knowledge kind.
    @Autowired
    private ICategoryService categoryService;

    // Used only by getFromBySourceId to look up the released book record behind a sourceId.
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    /**
     * 首页查询知识分类分页列表信息-按照浏览量排序
     * 热门（1人物，2地名，3事件，4机构，5物产）
     */
    @PassToken
    @ApiOperation("首页查询知识分类分页列表信息-按照浏览量排序")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "分类，1人物，2地名，3事件，4机构，5物产", dataType = "Integer"),
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    }
    )
    @GetMapping(value = "/listByViewsOrder")
    public AjaxResult listByViewsOrder(@RequestParam(value = "type", required = false, defaultValue = "1") Integer type,
            @RequestParam(value = "index", required = false, defaultValue = "1") Integer index) {
        // The integer type picks one of the five services, and index is passed unchanged as that
        // service's ByViewsOrder argument. For example, type=3 and index=1 call
        // eventTempService.selectEventTempListByViewsOrder(1).
        try {
            // Called before the switch, so it runs ahead of the service query whose result
            // getEasyUIDataTable wraps below.
            this.easyUIStartPage();
            // Starts as an empty list so that a type outside 1 to 5, which falls to the default
            // branch, still gives a successful empty table rather than a null.
            List<?> list = new ArrayList<>();
            switch (type) {
                case 1:
                    list = personalTempService.selectPersonalTempListByViewsOrder(index);
                    break;
                case 2:
                    list = geographicalTempService.selectGeographicalTempListByViewsOrder(index);
                    break;
                case 3:
                    list = eventTempService.selectEventTempListByViewsOrder(index);
                    break;
                case 4:
                    list = orgTempService.selectOrgTempListByViewsOrder(index);
                    break;
                case 5:
                    list = productTempService.selectProductTempListByViewsOrder(index);
                    break;
                default:
                    break;
            }
            // The same wrapping applies to every branch, so callers always get the table structure
            // whether or not any rows came back.
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【type: {}、page：{}、rows：{}】查询知识分类列表数据失败", type, e);
            return AjaxResult.error("首页查询知识分类分页列表信息-按照浏览量排序失败");
        }
    }

    /**
     * 首页查询知识分类分页列表信息-按照推荐排序
     * 推荐(1人物，2地名，3事件，4机构，5物产)
     */
    @PassToken
    @ApiOperation("首页查询知识分类分页列表信息-按照推荐排序")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "分类，1人物，2地名，3事件，4机构，5物产", dataType = "Integer"),
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    }
    )
    @GetMapping(value = "/suggestList")
    public AjaxResult suggestList(@RequestParam(value = "type", required = false, defaultValue = "personal") String type) {
        // Unlike listByViewsOrder, type is compared here as a String. Only the exact texts "1" to
        // "5" select a kind, and any other value leaves the list empty and returns an empty table.
        try {
            this.easyUIStartPage();
            List<?> list = new ArrayList<>();
            // type cannot be null at this point, because Spring substitutes the declared
            // defaultValue when the parameter is missing.
            if(type.equals("1")) {
                PersonalTemp personalTemp = new PersonalTemp();
                // Every branch builds a fresh probe of its kind with isHot set to "1" and
                // isRelease set to ApiConstants.ISRELEASE_YES, and hands it to that kind's
                // SuggestList query. The five branches differ only in the probe class and the
                // service they call.
                personalTemp.setIsHot("1");
                personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                list = personalTempService.selectPersonalTempSuggestList(personalTemp);
            }else if(type.equals("2")) {
                GeographicalTemp geographicalTemp = new GeographicalTemp();
                geographicalTemp.setIsHot("1");
                geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                list = geographicalTempService.selectGeographicalTempSuggestList(geographicalTemp);
            }else if(type.equals("3")) {
                EventTemp eventTemp  = new EventTemp();
                eventTemp.setIsHot("1");
                eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                list = eventTempService.selectEventTempSuggestList(eventTemp);
            }else if(type.equals("4")) {
                OrgTemp orgTemp = new OrgTemp();
                orgTemp.setIsHot("1");
                orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                list = orgTempService.selectOrgTempSuggestList(orgTemp);
            }else if(type.equals("5")) {
                ProductTemp productTemp = new ProductTemp();
                productTemp.setIsHot("1");
                productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                list = productTempService.selectProductTempSuggestList(productTemp);
            }
            // Any branch, including the fall-through case, ends here with the list wrapped by
            // getEasyUIDataTable.
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【type: {}、page：{}、rows：{}】查询知识分类列表数据失败", type, e);
            return AjaxResult.error("首页查询知识分类分页列表信息-按照浏览量排序失败");
        }
    }

    /**
     * 首页查询知识分类分页列表信息-按照知识关联量排序
     * 排序条件（1人物，2地名，3事件，4机构，5物产）
     */
    @PassToken
    @ApiOperation("首页查询知识分类分页列表信息-按照知识关联量排序")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "分类，1人物，2地名，3事件，4机构，5物产", dataType = "Integer"),
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    }
    )
    @GetMapping(value = "/listByKnowledgeTotalOrder")
    public AjaxResult listByKnowledgeTotalOrder(@RequestParam(value = "type", required = false, defaultValue = "1") Integer type) {
        // Calls the same ByViewsOrder selectors as listByViewsOrder, always with the fixed
        // argument 3. listByKnowledgeTotalOrder?type=2 therefore runs the same service call as
        // listByViewsOrder?type=2&index=3.
        try {
            this.easyUIStartPage();
            List<?> list = new ArrayList<>();
            switch (type) {
                case 1:
                    list = personalTempService.selectPersonalTempListByViewsOrder(3);
                    break;
                case 2:
                    list = geographicalTempService.selectGeographicalTempListByViewsOrder(3);
                    break;
                case 3:
                    list = eventTempService.selectEventTempListByViewsOrder(3);
                    break;
                case 4:
                    list = orgTempService.selectOrgTempListByViewsOrder(3);
                    break;
                case 5:
                    list = productTempService.selectProductTempListByViewsOrder(3);
                    break;
                default:
                    break;
            }
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【type: {}、page：{}、rows：{}】按照知识关联量排序失败", type, e);
            return AjaxResult.error("首页查询知识分类分页列表信息-按照知识关联量排序失败");
        }
    }

    // Searches the name field of all five kinds in one Lucene query, with optional sourceId and
    // constructionUnits filters, and returns one highlighted page built by
    // LuceneUtil2.geneTableDataWithHighlight_gt.
    @ApiOperation("首页查询知识全部分类列表分页")
    @GetMapping("/searchPage")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "搜索关键字", required = true, dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", required = false, dataType = "String"),
            @ApiImplicitParam(name = "page", value = "page", required = false, dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "rows", required = false, dataType = "Integer")
    })
    public AjaxResult searchPage(@RequestParam(value = "keyword", required = false) String keyword,
                                 @RequestParam(value = "constructionUnits", required = false) String constructionUnits,
                                 @RequestParam(value = "sourceId", required = false) String sourceId,
                                 @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                 @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            // One (field, keyword) pair per kind, naming the same five fields the per-kind queries
            // search below. The list goes to geneTableDataWithHighlight_gt together with the
            // highlighter. When keyword is omitted, each pair carries null.
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            //1.添加人物字段
            SearceHigherFieldKeywordDTO2 personalSearceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            // These field names must stay identical to the field and boostField arguments of the
            // matching searchQuery calls below, or the pairs will describe fields the query never
            // searched.
            personalSearceHigherFieldKeywordDTO2.setField("personalName");
            personalSearceHigherFieldKeywordDTO2.setKeyword(keyword);
            fieldKeywordDTO2s.add(personalSearceHigherFieldKeywordDTO2);
            //2.添加事件字段
            SearceHigherFieldKeywordDTO2 eventSearceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            eventSearceHigherFieldKeywordDTO2.setField("chiEventName");
            eventSearceHigherFieldKeywordDTO2.setKeyword(keyword);
            fieldKeywordDTO2s.add(eventSearceHigherFieldKeywordDTO2);
            //3.添加机构字段
            SearceHigherFieldKeywordDTO2 orgSearceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            orgSearceHigherFieldKeywordDTO2.setField("chiOrganizationName");
            orgSearceHigherFieldKeywordDTO2.setKeyword(keyword);
            fieldKeywordDTO2s.add(orgSearceHigherFieldKeywordDTO2);
            //4.添加地名字段
            SearceHigherFieldKeywordDTO2 geographicalSearceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            geographicalSearceHigherFieldKeywordDTO2.setField("geographicalName");
            geographicalSearceHigherFieldKeywordDTO2.setKeyword(keyword);
            fieldKeywordDTO2s.add(geographicalSearceHigherFieldKeywordDTO2);
            //5.添加物产字段
            SearceHigherFieldKeywordDTO2 productSearceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            productSearceHigherFieldKeywordDTO2.setField("productName");
            productSearceHigherFieldKeywordDTO2.setKeyword(keyword);
            fieldKeywordDTO2s.add(productSearceHigherFieldKeywordDTO2);

            //多表联合查询
            BooleanQuery.Builder multiTableQuery = new BooleanQuery.Builder();
            /*
              1.根据关键字匹配查询
             */
            Query personalQuery = searchQuery("should", keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName", sourceId, constructionUnits, "personalName");
            // Each kind gets its own sub-query. The searched field is the same as the boost field,
            // sourceId and constructionUnits become must conditions inside each sub-query, and the
            // keyword clauses use the "should" relation.
            Query eventQuery = searchQuery("should", keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName", sourceId, constructionUnits, "chiEventName");
            Query orgsQuery = searchQuery("should", keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName", sourceId, constructionUnits, "chiOrganizationName");
            Query geographicalQuery = searchQuery("should", keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName", sourceId, constructionUnits, "geographicalName");
            Query productQuery = searchQuery("should", keyword, LuceneTableNameEnum.product.getNewTableName(), "productName", sourceId, constructionUnits, "productName");
            // With only SHOULD clauses and no MUST clause, a Lucene BooleanQuery matches a
            // document when at least one clause matches, so a hit from any one kind's sub-query is
            // enough to be returned.
            multiTableQuery.add(personalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(eventQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(orgsQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(geographicalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(productQuery, BooleanClause.Occur.SHOULD);
            Query higherQuery = multiTableQuery.build();

            // maybeRefresh comes before acquire so the searcher reflects index changes committed
            // since the last refresh. Without it, recently indexed records could be missing from
            // results.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //自定义相似评分
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Scoring for this request uses IdfSimilarity in place of the searcher's default
            // similarity. searchPageForReader does not do this.
            indexSearcher.setSimilarity(idfSimilarity);

            // The QueryScorer is built from the same combined query that is executed, so the
            // highlighted terms are exactly the matched ones. Matches are wrapped in a coloured
            // font tag, and SimpleFragmenter(30) cuts the stored text into fragments of about 30
            // characters.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter =
                    new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, page, rows, null, null, fieldKeywordDTO2s, highlighter);
            // Post-processes the same table with the same searcher. It must run before the finally
            // block releases indexSearcher, because it reads from that searcher.
            LuceneUtil.handleIsMapVisual(easyUITableDataInfo,indexSearcher);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The failure is only logged here, and control falls through to the bare
            // AjaxResult.error() below, which carries no message.
            log.error("首页查询知识全部分类列表分页！", e);
        }
        return AjaxResult.error();
    }

    @ApiOperation("阅读器页查询知识全部列表分页")
    @GetMapping("/searchPageForReader")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "搜索关键字", required = true, dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", required = false, dataType = "String"),
            @ApiImplicitParam(name = "page", value = "page", required = false, dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "rows", required = false, dataType = "Integer")
    })
    public AjaxResult searchPageForReader(@RequestParam("keyword") String keyword,
                                 @RequestParam(value = "sourceId", required = false) String sourceId,
                                 @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                 @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        // Reader-page variant of searchPage. keyword is required, constructionUnits is never
        // applied, and each kind searches its name plus descriptive fields (alias, biography,
        // description or azimuth), while boosting stays on the name field.
        try {
            //多表联合查询
            BooleanQuery.Builder multiTableQuery = new BooleanQuery.Builder();
            /*
              1.根据关键字匹配查询
             */
            Query personalQuery = searchQuery("should", keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName,variantPersonalName,biography", sourceId, null, "personalName");
            Query eventQuery = searchQuery("should", keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName,description", sourceId, null, "chiEventName");
            Query orgsQuery = searchQuery("should", keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName,description", sourceId, null, "chiOrganizationName");
            Query geographicalQuery = searchQuery("should", keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName,azimuth", sourceId, null, "geographicalName");
            Query productQuery = searchQuery("should", keyword, LuceneTableNameEnum.product.getNewTableName(), "productName,description", sourceId, null, "productName");
            multiTableQuery.add(personalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(eventQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(orgsQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(geographicalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(productQuery, BooleanClause.Occur.SHOULD);
            // higherQuery is only used to derive the highlighter here. The search call further
            // down builds a second query from the same builder, with the same clauses.
            Query higherQuery = multiTableQuery.build();
            // The highlighter comes from LuceneUtil.getHighlighter, not from the inline formatter
            // and fragmenter setup that searchPage uses, and no custom similarity is applied.
            Highlighter highlighter = LuceneUtil.getHighlighter(higherQuery);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Field names are joined with "~~~". The list spans all five kinds because a page can
            // mix hits from any of them.
            String highlighterField = "personalName~~~variantPersonalName~~~biography~~~" +
                    "chiEventName~~~description~~~chiOrganizationName~~~" +
                    "geographicalName~~~azimuth~~~productName";
            // The NoSort variant is used, so results come in whatever order that helper produces,
            // and page and rows pick the page to return.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(multiTableQuery.build(), indexSearcher, page, rows, null, highlighterField, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("首页查询知识全部分类列表分页！", e);
        }
        return AjaxResult.error();
    }

    /**
     * 首页查知识各个分类条数 + 知识各5个分类初始数量查询
     */
    @PassToken
    @ApiOperation("首页查知识各个分类条数 + 知识各5个分类初始数量查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "keyword", dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", dataType = "String")
    }
    )
    @GetMapping("/getHomepageCount")
    public AjaxResult getHomepageCount(@RequestParam(value = "keyword", required = false) String keyword,
                                       @RequestParam(value = "sourceId", required = false) String sourceId) {

        // Runs five independent counts in the fixed order person, event, org, geographical,
        // product. The response list always has these five CountBo entries in that order, because
        // searchCount returns 0 rather than throwing when its search fails.
        try {
            List<CountBo> result = new ArrayList<>();
            //搜索相关
            int personals = searchCount(keyword, LuceneTableNameEnum.personal.getNewTableName(),  "personalName,variantPersonalName,sourceName,biography", sourceId);
            result.add(new CountBo("personal", personals));

            int events = searchCount(keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName,sourceName,description", sourceId);
            result.add(new CountBo("event", events));

            int orgs = searchCount(keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName,sourceName,description", sourceId);
            result.add(new CountBo("org", orgs));

            int geographicals = searchCount(keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName,sourceName,azimuth", sourceId);
            result.add(new CountBo("geographical", geographicals));

            int products = searchCount(keyword, LuceneTableNameEnum.product.getNewTableName(), "productName,sourceName,description", sourceId);
            result.add(new CountBo("product", products));

            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("根据参数【keyword：{}】首页查知识各个分类条数失败", keyword, e);
            return AjaxResult.error("首页查知识各个分类条数失败");
        }
    }

    @PassToken
    @ApiOperation("阅读器页查知识各个分类条数")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "keyword", dataType = "String"),
            @ApiImplicitParam(name = "sourceId", value = "sourceId", dataType = "String")
    }
    )
    @GetMapping("/getCountForReader")
    public AjaxResult getCountForReader(@RequestParam(value = "keyword", required = false) String keyword,
                                       @RequestParam(value = "sourceId", required = false) String sourceId) {

        // Uses the same per-kind field lists as searchPageForReader, so each count corresponds to
        // the hits that endpoint can return for the same keyword and sourceId.
        try {
            List<CountBo> result = new ArrayList<>();
            //搜索相关
            int personals = searchCount(keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName,variantPersonalName,biography", sourceId);
            result.add(new CountBo("personal", personals));

            int events = searchCount(keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName,description", sourceId);
            result.add(new CountBo("event", events));

            int orgs = searchCount(keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName,description", sourceId);
            result.add(new CountBo("org", orgs));

            int geographicals = searchCount(keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName,azimuth", sourceId);
            result.add(new CountBo("geographical", geographicals));

            int products = searchCount(keyword, LuceneTableNameEnum.product.getNewTableName(), "productName,description", sourceId);
            result.add(new CountBo("product", products));

            // Each searchCount call borrows and releases its own searcher, so the five counts may
            // be taken on different index snapshots if a refresh happens between calls.
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("根据参数【keyword：{}】阅读器页查知识各个分类条数失败", keyword, e);
            return AjaxResult.error("阅读器页查知识各个分类条数失败");
        }
    }

    @ApiOperation("查知识导航页分类数量")
    @GetMapping(value = "/getFirstTypeCount")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "tableName", value = "tableName", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "advancedRetrievalParams", dataType = "String")})
    @PassToken
    public AjaxResult getFirstTypeCount(@RequestParam(value = "tableName", required = false) String tableName,
                                        @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Unlike the count endpoints above, one searcher is acquired here and passed into
        // searchCountByParams, so every count in the response comes from the same index snapshot.
        try {
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                List<CountBo> countBoList = searchCountByParams(indexSearcher, tableName, advancedRetrievalParams);
                return AjaxResult.success(countBoList);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("KnowledgeCommonApiController getFirstTypeCount error, advancedRetrievalParams = {}", advancedRetrievalParams, e);
            return AjaxResult.error("查知识导航页分类数量失败");
        }
    }

    @ApiOperation("高级检索-查知识导航页分类数量")
    @PostMapping(value = "/getFirstTypeCountForHighSearch")
    @PassToken
    public AjaxResult getFirstTypeCountForHighSearch(@RequestBody FirstTypeDto firstTypeDto) {
        try {
            // A null or empty firstTypeList is rejected by throwing. The catch below turns that
            // into an error response, so no searcher is acquired for such requests.
            if (CollectionUtils.isEmpty(firstTypeDto.getFirstTypeList())) {
                throw new RuntimeException("参数异常");
            }
            searcherManager.maybeRefresh();
            // One searcher serves all entries of the DTO and is released once, after
            // searchCountForHighSearch has counted every entry.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                List<CountBo> countBoList = searchCountForHighSearch(indexSearcher, firstTypeDto);
                return AjaxResult.success(countBoList);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The whole request DTO is serialised to JSON for the log line, so the failing
            // conditions can be reproduced from the log.
            log.error("KnowledgeCommonApiController getFirstTypeCountForHighSearch error, firstTypeDto = {}", JSONObject.toJSONString(firstTypeDto), e);
            return AjaxResult.error("高级检索-查知识导航页分类数量失败");
        }
    }

    @ApiOperation("查首页知识导航页分类数量-王工那里用")
    @GetMapping(value = "/getFirstTypeCountForHomePage")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "关键词", dataType = "String")})
    @PassToken
    public AjaxResult getFirstTypeCountForHomePage(@RequestParam(value = "keyword", required = false) String keyword) {
        // Returns a map with two entries: per-table counts from searchCountForHomePage, and the
        // number of keyword hits per constructionUnits value, taken from an unpaged search over
        // all five kinds. Both come from the same acquired searcher.
        try {
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // Counts are taken before the hit search and use the default fields of
            // LuceneTableDefaultEnum, not the field lists of the per-kind queries below.
            List<CountBo> countBoList = searchCountForHomePage(indexSearcher, keyword);

            ///查询关建词
            BooleanQuery.Builder multiTableQuery = new BooleanQuery.Builder();
            // constructionUnits is among the searched fields, so a keyword that matches a unit's
            // name also brings in that unit's records. sourceId and constructionUnits filters are
            // both passed as null here.
            Query personalQuery = searchQuery("should", keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName,variantPersonalName,constructionUnits", null, null, "personalName");
            Query eventQuery = searchQuery("should", keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName,constructionUnits", null, null, "chiEventName");
            Query orgsQuery = searchQuery("should", keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName,constructionUnits", null, null, "chiOrganizationName");
            Query geographicalQuery = searchQuery("should", keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName,constructionUnits", null, null, "geographicalName");
            Query productQuery = searchQuery("should", keyword, LuceneTableNameEnum.product.getNewTableName(), "productName,constructionUnits", null, null, "productName");
            multiTableQuery.add(personalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(eventQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(orgsQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(geographicalQuery, BooleanClause.Occur.SHOULD);
            multiTableQuery.add(productQuery, BooleanClause.Occur.SHOULD);
            Query higherQuery = multiTableQuery.build();
            Highlighter highlighter = LuceneUtil.getHighlighter(higherQuery);
            // Field names are joined with "~~~" for the highlighter. The list is the same as in
            // searchPageForReader plus sourceName.
            String highlighterField = "personalName~~~variantPersonalName~~~sourceName~~~biography~~~" +
                    "chiEventName~~~description~~~chiOrganizationName~~~" +
                    "geographicalName~~~azimuth~~~productName";

            // The NoPage variant returns every hit as a row, which the grouping below needs in
            // order to count all records per unit rather than one page of them.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoPageNoSort(multiTableQuery.build(), indexSearcher, null, highlighterField, highlighter);
            Map<Object, Long> constructionUnits = null;
            if (easyUITableDataInfo != null && easyUITableDataInfo.getRows() != null) {
                List<Map> list = easyUITableDataInfo.getRows();
                 // Groups rows by their constructionUnits value and counts each group. Null or
                 // blank values are grouped under the key "default". For example, rows with "A",
                 // "A", "" and null give {A=2, default=2}.
                 constructionUnits = list.stream().collect(Collectors.groupingBy(x ->
                        (x.get("constructionUnits") == null ||
                                StringUtils.isBlank(String.valueOf(x.get("constructionUnits"))) ? "default" :
                                x.get("constructionUnits")), Collectors.counting()));
            }
            // Raw map so that the two values of different types can share one response object. The
            // keys are "countBoList" and "constructionUnits".
            Map map = new HashMap();
            map.put("countBoList", countBoList);
            // The placeholder key is dropped, so only real unit values are reported. With the
            // example above, the response holds {A=2}.
            constructionUnits.remove("default");
            map.put("constructionUnits", constructionUnits);

            return AjaxResult.success(map);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("KnowledgeCommonApiController getFirstTypeCountForHomePage error, keyword = {}", keyword, e);
            return AjaxResult.error("查首页知识导航页分类数量失败");
        }
    }

    @ApiOperation("查知识出处")
    @GetMapping(value = "/getFromBySourceId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "sourceId", dataType = "String")})
    @PassToken
    public AjaxResult getFromBySourceId(@RequestParam("sourceId") String sourceId) {
        // Looks up book properties by sourceId, limited to released records. When several match,
        // the first returned by the service is used. When none match, the response is a success
        // with null data.
        try {
            BookProperties bookProperties = new BookProperties();
            bookProperties.setSourceId(sourceId);
            bookProperties.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<BookProperties> bookPropertiesList = bookPropertiesService.selectBookPropertiesList(bookProperties);
            BookProperties result = null;
            if (!CollectionUtils.isEmpty(bookPropertiesList)) {
                result =  bookPropertiesList.get(0);
            }
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("KnowledgeCommonApiController getFromBySourceId error, sourceId = {}", sourceId, e);
            return AjaxResult.error("查知识出处失败");
        }
    }

    private List<CountBo> searchCountByParams(IndexSearcher indexSearcher, String tableName,
                                      String advancedRetrievalParams) throws Exception {
        // Entry point for getFirstTypeCount. The result holds the count for tableName, but only
        // when both tableName and the advanced parameters are given, followed by the counts of
        // every other default table from searchCountDefault.
        List<CountBo> countBoList = new ArrayList<>();
        // Stays null unless advanced parameters are parsed. searchCountDefault then adds no
        // keyword clauses and counts each table's full base condition.
        String keyword = null;
        if (StringUtils.isNotBlank(tableName) && StringUtils.isNotBlank(advancedRetrievalParams)) {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            // The parameter string arrives URL-encoded and is decoded as UTF-8, so "+" becomes a
            // space. A malformed percent sequence throws IllegalArgumentException, which reaches
            // the endpoint's catch.
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
            List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.personal.getOldTableName());
            // The keyword of the first parsed condition is reused for the other tables' counts. An
            // empty parse result makes get(0) throw, and getFirstTypeCount turns that into an
            // error response.
            keyword = tmp.get(0).getKeyword();
            advancedRetrievalParamsList.addAll(tmp);

            // The selected table's count uses createHigherQueryByZr, while the other tables are
            // counted with createHigherQuery in searchCountDefault.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQueryByZr(advancedRetrievalParamsList);
            int count = LuceneUtil.getCount(higherQuery, indexSearcher);
            countBoList.add(new CountBo(tableName, count));
        }
        // Passing tableName makes searchCountDefault skip that table, so it is not counted twice.
        // For tableName "zsk_event_temp", the event count is computed above and the remaining
        // default tables follow.
        List<CountBo> searchCountDefaults = searchCountDefault(indexSearcher, tableName, keyword);
        countBoList.addAll(searchCountDefaults);
        return countBoList;
    }

    private List<CountBo> searchCountForHighSearch(IndexSearcher indexSearcher, FirstTypeDto firstTypeDto) throws Exception {
        // Produces one CountBo per DTO entry with a non-blank table name, in input order. Entries
        // with a blank name are skipped, so the result can be shorter than firstTypeList.
        List<CountBo> countBoList = new ArrayList<>();
        for (FirstTypeParamRes firstTypeParamRes : firstTypeDto.getFirstTypeList()) {
            if (StringUtils.isNotBlank(firstTypeParamRes.getTablaName())) {
                // Each entry starts from its table's base parameters, and the caller's conditions
                // are appended. An entry with no conditions is counted over the base parameters
                // alone.
                List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                        LuceneUtil.geneTableNameParams(firstTypeParamRes.getTablaName());
                // The initial 0 is always overwritten by the getCount call below.
                int count = 0;
                if (!CollectionUtils.isEmpty(firstTypeParamRes.getAdvancedRetrievalParamsList())) {
                    List<AdvancedRetrievalParams> tmp = firstTypeParamRes.getAdvancedRetrievalParamsList();
                    // !ObjectUtils.notEqual is a null-safe equality test, so this branch is taken
                    // only when the table name is exactly "zsk_personal_temp".
                    if (!ObjectUtils.notEqual(firstTypeParamRes.getTablaName(), "zsk_personal_temp")) {
                        List<AdvancedRetrievalParams> tmp1 = new ArrayList<>();
                        // tmp1 keeps every original condition in order. After each personalName
                        // condition, a copy with the same keyword and match but field
                        // variantPersonalName and relation "should" is inserted. [personalName=X]
                        // becomes [personalName=X, variantPersonalName=X].
                        tmp.forEach(a -> {
                           tmp1.add(a);
                           if (!ObjectUtils.notEqual("personalName", a.getField())) {
                                   AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                                   advancedRetrievalParams1.setField("variantPersonalName");//放到别名中查询
                                   advancedRetrievalParams1.setKeyword(a.getKeyword());
                                   advancedRetrievalParams1.setRelation("should");
                                   advancedRetrievalParams1.setMatch(a.getMatch());
                                   tmp1.add(advancedRetrievalParams1);
                           }

                        });
                        advancedRetrievalParamsList.addAll(tmp1);

                    } else {
                        advancedRetrievalParamsList.addAll(tmp);
                    }

                }
                // The count uses getMoreConditionQuery, while searchCountByParams uses
                // createHigherQueryByZr and searchCountDefault uses createHigherQuery.
                Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
                count = LuceneUtil.getCount(higherQuery, indexSearcher);
                // Each count is keyed by the table name as the caller sent it, so callers can
                // match results to their entries by name.
                countBoList.add(new CountBo(firstTypeParamRes.getTablaName(), count));
            }
        }
        return countBoList;
    }

    private List<CountBo> searchCountForHomePage(IndexSearcher indexSearcher, String keyword) throws Exception {
        // Counts every LuceneTableDefaultEnum table in declaration order, with no table skipped. A
        // blank keyword leaves only each table's base parameters, giving its full count.
        List<CountBo> countBoList = new ArrayList<>();
        for (LuceneTableDefaultEnum value : LuceneTableDefaultEnum.values()) {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                    LuceneUtil.geneTableNameParams(value.getTableName());
            if (StringUtils.isNotBlank(keyword)) {
                String defaultFields = value.getDefaultField();
                // Each comma-separated default field becomes its own fuzzy "should" clause. A
                // defaultField of "a,b" therefore adds two clauses carrying the same keyword.
                String[] split = defaultFields.split(",");
                for (String f : split) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(f);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            int count = LuceneUtil.getCount(higherQuery, indexSearcher);
            countBoList.add(new CountBo(value.getTableName(), count));
        }
        return countBoList;
    }

    private List<CountBo> searchCountDefault(IndexSearcher indexSearcher, String tableName, String keyword) throws Exception {
        // Same clause building as searchCountForHomePage, but the table named by tableName is
        // skipped and the query comes from createHigherQuery instead of getMoreConditionQuery.
        List<CountBo> countBoList = new ArrayList<>();
        for (LuceneTableDefaultEnum value : LuceneTableDefaultEnum.values()) {
            // ObjectUtils.notEqual is null-safe. When tableName is null or names no enum table, no
            // table is skipped and every default table is counted.
            if (ObjectUtils.notEqual(tableName, value.getTableName())) {
                List<AdvancedRetrievalParams> advancedRetrievalParamsList =
                        LuceneUtil.geneTableNameParams(value.getTableName());
                if (StringUtils.isNotBlank(keyword)) {
                    String defaultFields = value.getDefaultField();
                    String[] split = defaultFields.split(",");
                    for (String f : split) {
                        AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                        advancedRetrievalParams.setKeyword(keyword);
                        advancedRetrievalParams.setField(f);
                        advancedRetrievalParams.setMatch("fuzzy");
                        advancedRetrievalParams.setRelation("should");
                        advancedRetrievalParamsList.add(advancedRetrievalParams);
                    }
                }
                Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
                int count = LuceneUtil.getCount(higherQuery, indexSearcher);
                countBoList.add(new CountBo(value.getTableName(), count));
            }
        }
        return countBoList;
    }

    /**
     * 知识5个分类下的子分类数量查询
     * @param sourceType 知识分类，300人物，320事件，330地名，310机构，340物产
     */
    @PassToken
    @ApiOperation("知识5个分类下的子分类数量查询")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "知识分类，300人物，320事件，330地名，310机构，340物产", dataType = "String"),
    }
    )
    @GetMapping("/getCountByType")
    public AjaxResult getCountByType(@RequestParam("sourceType") String sourceType) {

        try {
            // Asks for the category tree of one knowledge kind, restricted to status "0". The list
            // is returned as the service builds it, with no further processing here.
            Category category = new Category();
            category.setStatus("0");
            category.setSourceType(sourceType);
            List<Category> categoryList = categoryService.getKnowledgeCategoryTreeList(category, null);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("KnowledgeCommonApiController getCountByType error, param = {}", sourceType, e);
            return AjaxResult.error("知识5个分类下的子分类数量查询");
        }
    }

    private List<?> search(String keyword, String tableName, String field, String sourceId) {
        // Builds the same kind of per-table query as searchQuery, without constructionUnits or
        // boosting, and returns every sorted hit with highlighting applied. Any failure is logged
        // and gives null, not an empty list.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            if (StringUtils.isNotBlank(keyword)) {
                String[] splits = field.split(",");
                for (String split : splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            // sourceId is an exact "term" match with relation "must", so a given sourceId
            // restricts results to that source, while the keyword clauses stay "should".
            if (StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            // geneSortGt receives an empty field name and "asc". The resulting Sort is passed to
            // the unpaged table call below.
            Sort luceneSort = LuceneUtil.geneSortGt("", "asc");
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            String highlighterField = "personalName~~~variantPersonalName~~~period~~~sourceName~~~biography";
            // Chooses the highlight field list by table name. Any name other than the four listed
            // keeps the person fields set above. A null tableName makes the switch throw
            // NullPointerException, which the catch turns into a null return.
            switch (tableName) {
                case "zsk_event_temp":
                    highlighterField = "chiEventName~~~abbreviatedEventName~~~type~~~sourceName~~~description";
                    break;
                case "zsk_org_temp":
                    highlighterField = "chiOrganizationName~~~type~~~description~~~address~~~sourceName";
                    break;
                case "zsk_geographical_temp":
                    highlighterField = "geographicalName~~~variantGeographicalName~~~abbreviatedGeographicalName~~~administrativeLevel" +
                            "~~~sourceName~~~azimuth";
                    break;
                case "zsk_product_temp":
                    highlighterField = "productName~~~type~~~originPlace~~~sourceName~~~description";
                    break;
                default:
                    break;
            }
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoPage(higherQuery, indexSearcher, luceneSort, tableName, null, null);
            // Highlighting runs after the rows are fetched and needs the same condition list and
            // searcher, so it has to stay before the release in the finally block.
            LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, highlighterField, indexSearcher);
            return easyUITableDataInfo.getRows();
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("首页知识检索失败！", e);
        }
        return null;
    }


    private Query searchQuery(String relation, String keyword, String tableName, String field, String sourceId, String constructionUnits, String boostField) {
        // Builds one kind's query. The table's base parameters come first. When keyword is not
        // blank, each comma-separated field gets a fuzzy clause using the given relation. sourceId
        // adds an exact "must" term and constructionUnits a fuzzy "must" clause. boostField goes
        // to getMoreConditionQuery. Any failure is logged and gives null.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            // With a blank keyword, no keyword clause is added, and the query matches whatever the
            // base parameters and any filters allow.
            if (StringUtils.isNotBlank(keyword)) {
                String[] splits = field.split(",");
                // Example: field "a,b", keyword "k", relation "should", sourceId "s" give the base
                // parameters plus a~k (should), b~k (should) and sourceId=s (must, term).
                for (String split : splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation(relation);
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            if (StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            if (StringUtils.isNotBlank(constructionUnits)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(constructionUnits);
                advancedRetrievalParams.setField("constructionUnits");
                advancedRetrievalParams.setMatch("fuzzy");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            return com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, boostField);
        } catch (Exception e) {
            log.error("首页知识检索失败！", e);
        }
        return null;
    }

    private int searchCount(String keyword, String tableName, String field, String sourceId) {
        // Counts hits for one table with its own refreshed and released searcher. An exception is
        // logged and reported as 0, so callers cannot tell a failed count from zero hits.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            // The keyword test here is isNotEmpty, whereas searchQuery and search use isNotBlank.
            // A whitespace-only keyword therefore still adds fuzzy clauses in this method.
            if (StringUtils.isNotEmpty(keyword)) {
                String[] splits = field.split(",");
                for (String split : splits) {
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(split);
                    advancedRetrievalParams.setMatch("fuzzy");
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }
            if (StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                advancedRetrievalParams.setKeyword(sourceId);
                advancedRetrievalParams.setField("sourceId");
                advancedRetrievalParams.setMatch("term");
                advancedRetrievalParams.setRelation("must");
                advancedRetrievalParamsList.add(advancedRetrievalParams);
            }
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                return LuceneUtil.getCount(higherQuery, indexSearcher);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("首页查知识各个分类条数失败, e ", e);
            return 0;
        }
    }


    /**
     * 分页List进行操作
     *
     * @param list 需要操作的list
     * @param page 页码
     * @param rows 每页数量
     * @return 分页信息对象
     */
    private PageInfo pageList(List<Object> list, Integer page, Integer rows) {

        // Slices an in-memory list into one page. The page count is the ceiling of count/rows: 23
        // items with rows=10 give 3 pages, page 2 returns items 10 to 19, and page 3, the last,
        // returns items 20 to 22.
        PageInfo pageInfo = new PageInfo();
        List<Object> result = new ArrayList<>();
        // For a null or empty list, total is never set and rows stays an empty list.
        if (!CollectionUtils.isEmpty(list)) {
            int count = list.size(); // 总记录数
            int pageCount;
            if (count % rows == 0) {
                pageCount = count / rows;
            } else {
                pageCount = count / rows + 1;
            }
            int fromIndex;
            int toIndex;
            // Only the last page is cut at count, because a full rows-sized page would run past
            // the end of the list.
            if (page != pageCount) {
                fromIndex = (page - 1) * rows;
                toIndex = fromIndex + rows;
            } else {
                fromIndex = (page - 1) * rows;
                toIndex = count;
            }
            // subList returns a view backed by the input list, so later changes to that list show
            // through in the page rows.
            result = list.subList(fromIndex, toIndex);
            pageInfo.setTotal(count);
        }
        pageInfo.setRows(result);
        return pageInfo;
    }
}
