/*
 * Serves the ancient-book REST endpoints under /api2/literatureApi: category navigation with hit
 * counts, Lucene list searches with highlighted snippets, table-of-contents and volume/page
 * listings, page-by-page and whole-chapter reading content, and keyword search inside a book. The
 * search endpoints share one injected SearcherManager. Each one refreshes it, acquires an
 * IndexSearcher, runs a query built by LuceneUtil2 and releases the searcher in a finally block;
 * most of them also publish a SearchHistoryEvent through the ApplicationContext first. The content
 * endpoints merge rows of several types from the content service into HTML paragraph strings,
 * ordered by page number and orderNum. Plain text rows are used directly, chart rows are resolved
 * through the chart services, and part titles come from the part-content service. Most endpoints
 * catch any exception, log it with the request parameters and return AjaxResult.error.
 */
package com.gardanex.api.front2.literature;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.cms.util.NumberUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.domain.LiteraturePart;
import com.gardanex.literature.domain.LiteraturePartContent;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.literature.service.ILiteratureClassificationService;
import com.gardanex.literature.service.ILiteratureContentService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePartContentService;
import com.gardanex.literature.service.ILiteraturePartService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.literature.service.ILiteratureTempService;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static java.util.Comparator.comparing;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

/**
 * 古籍Controller
 *
 */
@Api(value = "古籍库-古籍接口管理", tags = "古籍库-古籍接口管理")
@RestController
@RequestMapping("/api2/literatureApi")
public class LiteratureApiController2 extends BaseApiController {
    /**
     * Only the catch blocks use this logger, and each passes the exception as the last argument so
     * the stack trace is logged.
     */
    private static final Logger log = LoggerFactory.getLogger(LiteratureApiController2.class);


    /**
     * Supplies the category rows behind the navigation tree that getLiteratureCategoryTypes
     * builds.
     */
    @Autowired
    private ILiteratureCategoryService literatureCategoryService;

    @Autowired
    ILiteratureClassificationService literatureClassificationService;

    @Autowired
    private ILiteratureChartService literatureChartService;

    /**
     * Source of the per-page content rows. Their type, orderNum, pageNumber and fileName fields
     * drive every content-assembly method in this controller.
     */
    @Autowired
    private ILiteratureContentService literatureContentService;

    @Autowired
    private ILiteratureEventService literatureEventService;

    @Autowired
    private ILiteratureGeographicalService literatureGeographicalService;

    @Autowired
    private ILiteratureOrgService literatureOrgService;

    /**
     * Used for the table-of-contents tree and volume lists, and by getParentTitle to walk from a
     * part up to its ancestors.
     */
    @Autowired
    private ILiteraturePartService literaturePartService;

    @Autowired
    private ILiteraturePersonalService literaturePersonalService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Loads chapter records by sourceId and identifier, lists chapters of a volume, and gives the
     * highest page number of a volume for pageTotalNumber.
     */
    @Autowired
    private ILiteratureService literatureService;

    /**
     * Gives the released chapter records used for detail views, recommendations, keyword-search
     * grouping and click counts.
     */
    @Autowired
    private ILiteratureTempService literatureTempService;


    /**
     * One manager is shared by every search endpoint. Each IndexSearcher obtained through
     * acquire() must be handed back through release(), which is why every search wraps its work in
     * try/finally.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Returns chart content rows, either for a list of chart identifiers passed in params or for a
     * keyword with its simplified and traditional forms.
     */
    @Autowired
    private IChartContentService chartContentService;

    /**
     * Resolves a chart identifier stored in a content row into chart records with their text and
     * image path. Only selectLiteratureContentInfo uses it.
     */
    @Autowired
    private IChartTempService chartTempService;

    /**
     * Used only to publish SearchHistoryEvent instances, so recording search history is decoupled
     * from the search request itself.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Read-history rows are attached to each table-of-contents node in
     * selectBookPartListAndIsExist.
     */
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    /**
     * Supplies part-title rows by volume and page-number list; these are interleaved with page
     * content by orderNum.
     */
    @Autowired
    private ILiteraturePartContentService literaturePartContentService;

    /**
     * 动态获取书籍分类导航案件
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍分类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")})
    @PostMapping(value = "/getLiteratureCategoryTypes")
    public AjaxResult getLiteratureCategoryTypes(
            @RequestParam(value = "sourceType") String sourceType,
            @RequestParam(value = "categoryType", required = false) String categoryType) {
        // Builds a category tree trimmed to the categories that have hits in the Lucene index.
        // Category rows come from the database and group counts from a Lucene query over the table
        // chosen by sourceType. Each category's contentNum is then derived from the matching group
        // entries of its children. A null count map gives an empty list, and any exception gives
        // an error result.
        try {

            // A comma-separated categoryType becomes a list of column names, so "a,b" gives [a, b]
            // and a single value gives a one-element list. A blank categoryType leaves the list
            // empty, and the empty list is still put into the params.
            List<String> categoryTypeArray = new ArrayList<>();
            if (StringUtils.isNotBlank(categoryType)) {
                if (categoryType.contains(",")) {
                    // Arrays.asList returns a fixed-size view of the split array. That is fine
                    // here because the list is only read afterwards.
                    categoryTypeArray = Arrays.asList(categoryType.split(","));
                } else {
                    categoryTypeArray.add(categoryType);
                }

            }

            // Filter on status "0", the requested sourceType and the column-name list carried in
            // params; the category query receives all three.
            LiteratureCategory literatureCategory = new LiteratureCategory();
            literatureCategory.setStatus("0");
            literatureCategory.setSourceType(sourceType);
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("columnNameList", categoryTypeArray);
            literatureCategory.setParams(mapParams);

            //查询分类导航
            List<LiteratureCategory> categoryList = literatureCategoryService.selectLiteratureCategoryList(literatureCategory);

            // Column names are de-duplicated so each Lucene field is grouped only once. The
            // resulting array names the fields that getCategoryByQuery counts.
            List<String> typeList = categoryList.stream().map(LiteratureCategory::getColumnName).distinct().collect(toList());
            String[] str = typeList.toArray(new String[typeList.size()]);

            // Only the two known source types pick an index table. For any other sourceType,
            // tableName stays empty and is passed to LuceneUtil2 unchanged.
            String tableName = "";
            if (sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE)) {//古籍需要走高级检索检索才有值
                tableName = LuceneTableNameEnum.literatureProperties.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_XLD)) {//古籍需要走高级检索检索才有值
                tableName = LuceneTableNameEnum.literature.getNewTableName();
            }

            // The query contains only the table-name conditions, so the counts cover the whole
            // chosen table rather than any user search.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // The returned map is keyed by field (column) name, and each value is the list of
            // group entries whose keyword holds a grouped field value.
            Map<String, List<LuceneGroupCountDTO>> searchContentMap = LuceneUtil2.getCategoryByQuery(searcherManager, higherQuery, str);

            if (searchContentMap != null) {
                // Top-level rows get parentRid "-" in place, and only that side effect of the map
                // step matters, since the collected list is discarded. The step must run before
                // groupingBy, because Collectors.groupingBy throws a NullPointerException when a
                // row maps to a null key. It also lets the root filter further down match on "-".
                categoryList.stream().map(obj -> {
                    if (StringUtils.isEmpty(obj.getParentRid())) {//第一级
                        obj.setParentRid("-");
                    }
                    return obj;
                }).collect(toList());

                // Groups every category under its parent rid so each category can find its direct
                // children in one lookup.
                Map<String, List<LiteratureCategory>> groupMap = categoryList.stream().collect(groupingBy(LiteratureCategory::getParentRid));

                //获取子数据
                categoryList.forEach(category -> {
                    List<LiteratureCategory> childrenList = groupMap.get(category.getRid());
                    List<LiteratureCategory> childrenListHasContentNum = new ArrayList<>();
                    if (childrenList != null) {
                        childrenList.forEach(obj -> {

                            if (StringUtils.isNotBlank(obj.getColumnName()) && StringUtils.isNotBlank(obj.getClassificationCode())) {
                                String columnName = obj.getColumnName();
                                List<LuceneGroupCountDTO> luceneGroupCountDTOList = searchContentMap.get(columnName);
                                if (luceneGroupCountDTOList != null && luceneGroupCountDTOList.size() > 0) {
                                    // The count is the number of matching entries in the group
                                    // list, not a count value read from an entry.
                                    List collect1 = luceneGroupCountDTOList.stream().filter(item -> StringUtils.isNotBlank(item.getKeyword()) && item.getKeyword().equals(obj.getClassificationCode())).collect(toList());
                                    int contentNum = collect1.size();
                                    // Children with no match are left out of
                                    // childrenListHasContentNum and keep whatever contentNum they
                                    // already had.
                                    if (contentNum > 0) {
                                        obj.setContentNum(contentNum);
                                        childrenListHasContentNum.add(obj);
                                    }
                                }
                            }
                        });
                    } else {
                        // This local replacement only ensures setChildren receives a list when the
                        // category has no children.
                        childrenList = new ArrayList<>();
                    }
                    //判断有没有内容数据
                    if (childrenListHasContentNum.size() > 0) {
                        category.setChildren(childrenListHasContentNum);
                        Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(LiteratureCategory::getContentNum));
                        category.setContentNum(contentNumAll);
                    } else {
                        category.setChildren(childrenList);
                    }

                });

                // Only the rows marked "-" above are roots. They are sorted by orderNum, with null
                // orderNum placed last.
                List<LiteratureCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(toList());
                collect = collect.stream().sorted(comparing(LiteratureCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo))).collect(toList());
                // Second pass, covering two levels below each root. Grandchildren with a positive
                // contentNum are kept, and each child's contentNum becomes their sum. Children
                // with a positive total are kept, and the root's contentNum becomes the sum of
                // those. Example: root R, child C1 with grandchildren counted 2, 0 and 3, and
                // child C2 with no children and a null count. C1 keeps [2, 3] with total 5, C2 is
                // dropped, and R gets 5.
                collect.forEach(category -> {
                    if (category.getChildren() != null && category.getChildren().size() > 0) {
                        List<LiteratureCategory> childOneList = category.getChildren();
                        List<LiteratureCategory> childOneLast = new ArrayList<>();
                        if (childOneList != null && childOneList.size() > 0) {
                            childOneList.forEach(child -> {
                                List<LiteratureCategory> childTwoList = child.getChildren();
                                // A child without grandchildren skips recounting and keeps the
                                // contentNum from the first pass, so it survives only if that
                                // value is positive.
                                if (childTwoList != null && childTwoList.size() > 0) {
                                    List<LiteratureCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(toList());
                                    Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(LiteratureCategory::getContentNum));
                                    child.setChildren(childTwoLast);
                                    child.setContentNum(contentNumAll1);
                                }
                                if (child.getContentNum() != null && child.getContentNum() > 0) {
                                    childOneLast.add(child);
                                }
                            });
                            category.setChildren(childOneLast);
                            Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(LiteratureCategory::getContentNum));
                            category.setContentNum(contentNumAll);
                        }


                    }

                });
                return AjaxResult.success(collect);
            } else {
                return AjaxResult.success(new ArrayList<>());

            }


        } catch (Exception e) {
            // The exception is logged with categoryType, and the caller gets a fixed error
            // message.
            log.error("根据参数【categoryType:{}】，获取古籍分类导航信息失败", categoryType, e);
            return AjaxResult.error("获取古籍分类导航信息失败");
        }
    }


    /**
     * 查询古籍细颗粒度列表数据
     *
     * @param page
     * @param rows
     * @param sort
     * @param order
     * @param status               高级检索 普通检索 模糊检索
     * @param includeParam         包含关键字
     * @param excludeParam         排除关键字
     * @param advancedRetrievalParams 高级检索条件
     */
    @PassToken
    @PostMapping(value = "/selectLiteratureSourceList")
    public AjaxResult selectLiteratureSourceList(@RequestParam(value = "page") String page,
                                                 @RequestParam(value = "rows") String rows,
                                                 @RequestParam(value = "sort") String sort,
                                                 @RequestParam(value = "order") String order,
                                                 @RequestParam(value = "status") Integer status,
                                                 @RequestParam(value = "includeParam", required = false) String includeParam,
                                                 @RequestParam(value = "excludeParam", required = false) String excludeParam,
                                                 @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams,
                                                 @RequestParam(value = "normalRetrievalParams", required = false) String normalRetrievalParams) {
        // Paged Lucene search over the chapter-level literature index. The query comes from
        // URL-encoded JSON parameter lists, and hits are returned with highlighted fragments.
        // status 1 selects the fuzzy branch that also uses the include and exclude keywords; any
        // other status just combines the table, advanced and normal conditions.
        try {
            // Collects the field and keyword pairs from the normal, advanced and include
            // conditions. They are later passed to geneTableDataWithHighlight together with the
            // highlighter.
            List<SearceHigherFieldKeywordDTO2> higherFieldKeywords = new ArrayList<>();

            //获取索引表名
            List<AdvancedRetrievalParams> tableList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.literature.getNewTableName());
            List<AdvancedRetrievalParams> normalRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(normalRetrievalParams)) {
                // Both parameter strings arrive percent-encoded. They are decoded as UTF-8 and
                // parsed by fastjson into AdvancedRetrievalParams lists. Malformed JSON throws,
                // and the catch block turns that into an error result.
                String normalRetrievalParamsStr = URLDecoder.decode(normalRetrievalParams, "utf-8");
                normalRetrievalList = com.alibaba.fastjson.JSONObject.parseArray(normalRetrievalParamsStr, AdvancedRetrievalParams.class);

                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(normalRetrievalList));
            }

            List<AdvancedRetrievalParams> advancedRetrievalList = new ArrayList<>();
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                //动态逻辑
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalList = com.alibaba.fastjson.JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);

                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(advancedRetrievalList));
            }
            Query higherQuery = null;
            // status is a required Integer, so the comparison unboxes it. Any value other than 1
            // goes to the else branch.
            if (status == 1) {//模糊检索

                List<AdvancedRetrievalParams> includeList = new ArrayList<>();
                // includeParam is paired with each advanced condition's field as a
                // "should"/"fuzzy" condition, so the include list has exactly as many entries as
                // the advanced list. With no advanced conditions, a non-blank includeParam adds
                // nothing.
                if (StringUtils.isNotBlank(includeParam)) {
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        includeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), includeParam, "fuzzy"));
                    }
                    higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(includeList));

                }

                List<AdvancedRetrievalParams> excludeList = new ArrayList<>();

                // Exclude conditions are built in the same way, one per advanced field with match
                // "multin". They are not added to the highlight keywords.
                if (StringUtils.isNotBlank(excludeParam)) {
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        excludeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), excludeParam, "multin"));
                    }
                }

                // The array containing "title" is passed alongside all six condition lists; the
                // five lists are kept separate so the builder receives each role distinctly.
                higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[]{"title"}, tableList, normalRetrievalList, advancedRetrievalList, includeList, excludeList);
            } else {


                // In this branch includeParam and excludeParam are not used. The table, advanced
                // and normal conditions are concatenated in that order into one list.
                List<AdvancedRetrievalParams> list = new ArrayList<>(); //可根据前端传递值进行动态添加条件



                list.addAll(tableList);
                list.addAll(advancedRetrievalList);
                list.addAll(normalRetrievalList);

                higherQuery = LuceneUtil2.getMoreConditionQuery(list, new String());

            }
            // maybeRefresh lets this search see index changes committed since the last refresh.
            // acquire must be balanced by the release in the finally block.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // The similarity is set on the acquired searcher before any search runs, so hit scores
            // come from IdfSimilarity.
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法

            //新增一个检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource, LuceneTableNameEnum.literature.getNewTableName(), advancedRetrievalList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));


            // Matched query terms are wrapped in red font tags. SimpleFragmenter(60) splits text
            // into fragments of about 60 characters for the snippets.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(60));//高亮长度

            // page and rows come in as strings. Integer.valueOf throws on non-numeric input, and
            // the catch block turns that into an error. No Sort is passed, and the table name is
            // given as a literal string.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.valueOf(page), Integer.valueOf(rows), null, "gjk_literature_temp", higherFieldKeywords, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询古籍细颗粒度数据列表失败！", page, rows, sort, order, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍细颗粒度详情信息
     *
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍细颗粒度详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id", required = true, dataType = "string", paramType = "query")})
    @PostMapping(value = "/selectLiteratureInfo")
    public AjaxResult selectLiteratureInfo(@RequestParam(value = "identifier") String identifier,
                                           @RequestParam(value = "sourceId") String sourceId) {
        // Fetches one chapter-detail record by identifier and sourceId, limited by the delFlag and
        // release filters. When several rows match, the first one is used. When none match, an
        // empty LiteratureTemp is returned, still as a success.
        try {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            literatureTemp.setIdentifier(identifier);
            literatureTemp.setSourceId(sourceId);//来源id
            literatureTemp.setDelFlag("0");
            literatureTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<LiteratureTemp> objList = literatureTempService.selectLiteratureTempList(literatureTemp);
            LiteratureTemp obj = new LiteratureTemp();
            if (StringUtils.isNotEmpty(objList)) {
                obj = objList.get(0);
                // noNullStringAttr runs before the path is built, so the concatenation works on
                // the cleaned-up fields.
                StringUtils.noNullStringAttr(obj);//替换null值
                // The returned filePath points at the first image of the chapter; for example
                // "img/b1" with startFileName "001.jpg" becomes "img/b1/001.jpg".
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }

            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}】，获取古籍细颗粒度详情信息失败！", identifier, e);
            return AjaxResult.error();
        }
    }


    /**
     * 知识点只表格分类分页查询
     *
     * @param type
     * @param identifier
     * @return
     */
    @PassToken
    @PostMapping(value = "/selectLiteratureKnowledgeListByIdentifier")
    public EasyUITableDataInfo selectLiteratureKnowledgeListByIdentifier(@RequestParam(value = "type") String type,
                                                                         @RequestParam(value = "sourceId") String sourceId,
                                                                         @RequestParam(value = "identifier") String identifier,
                                                                         @RequestParam(value = "keyword", required = false)
                                                                                     String keyword) {


        // Pages the knowledge rows of one chapter by category: type "1", "2", "3" or "4" selects
        // the service, and any other type returns an empty table. This endpoint has no try/catch,
        // so exceptions propagate to the framework.
        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("identifier", identifier);
        // keyword is put into the filter map only when it is non-blank, so the mapper receives no
        // keyword entry otherwise.
        if (StringUtils.isNotBlank(keyword)) {
            map.put("keyword", keyword);
        }
        // Called right before the service query whose result list getEasyUIDataTable wraps; the
        // list built below is what gets paged.
        easyUIStartPage();
        if ("1".equals(type)) { //人物

            list = literaturePersonalService.selectLiteraturePersonalKnowledgeList(map);
        } else if ("2".equals(type)) {//机构

            list = literatureOrgService.selectLiteratureOrgKnowledgeList(map);
        } else if ("3".equals(type)) {//事件

            list = literatureEventService.selectLiteratureEventKnowledgeList(map);

        } else if ("4".equals(type)) {//地理名称

            list = literatureGeographicalService.selectLiteratureGeographicalKnowledgeList(map);
        }
        return getEasyUIDataTable(list);
    }


    /**
     * 知识点图表分类分页查询
     *
     * @param identifier
     * @return
     */
    @PassToken
    @PostMapping(value = "/selectChartListByIdentifier")
    public EasyUITableDataInfo selectChartListByIdentifier(@RequestParam(value = "sourceId") String sourceId,
                                                           @RequestParam(value = "identifier") String identifier,
                                                           @RequestParam(value = "types") String types,
                                                           @RequestParam(value = "keyword", required = false)
                                                                       String keyword) {

        // Pages the chart rows of one chapter. A comma-separated types value becomes a list ("1,3"
        // gives [1, 3]); a blank value is left out of the filter.
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("identifier", identifier);
        if (StringUtils.isNotBlank(types)) {
            map.put("types", Arrays.asList(types.split(",")));

        }
        if (StringUtils.isNotBlank(keyword)) {
            map.put("keyword", keyword);
        }
        // Placed immediately before the chart query so that query's list is the one wrapped into
        // the table result.
        easyUIStartPage();
        List<Map<String, Object>> list = literatureChartService.selectLiteratureChartListByIdentifier(map);
        return getEasyUIDataTable(list);
    }

    /**
     * 查询古籍数据列表按种类
     *
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")})
    @PostMapping(value = "/selectLiteraturePropertiesList")
    public AjaxResult selectLiteraturePropertiesList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Paged Lucene search over the literature-properties index, reading page, rows, sort,
        // order and conditions from the JSON body. The client conditions are appended after the
        // table-name conditions. Their field/keyword pairs feed both the sort and the
        // highlighting.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();

            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();


            //实现动态逻辑
            String tableName = LuceneTableNameEnum.literatureProperties.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With no client conditions, fieldKeywordDTO2s stays empty and the query holds only
            // the table-name conditions.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);

            }
            // The sort is built from sort, order, the keyword list and the table name together, so
            // it may depend on the keywords the user searched.
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);

            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            // Same acquire/release pattern as the other searches; the finally block returns the
            // searcher even when highlighting or paging throws.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法

            //新增一个检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic, LuceneTableNameEnum.literatureProperties.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));


            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments here are about 30 characters, half the length used by
            // selectLiteratureSourceList.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度


            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.literatureProperties.getNewTableName(), fieldKeywordDTO2s, highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            // The whole request DTO is logged, so any failure can be traced to its page, sort and
            // conditions.
            log.error("根据参数【searceListRequestDTO2：{}】查询古籍数据列表按种类失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }
    }


    /**
     * 查询古籍数据列表按篇章
     *
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍数据列表按篇章")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")})
    @PostMapping(value = "/selectLiteratureList")
    public AjaxResult selectLiteratureList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same flow as selectLiteraturePropertiesList, but against the chapter-level literature
        // index, with that table name in the sort, the query and the history entry.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();

            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();


            //实现动态逻辑
            String tableName = LuceneTableNameEnum.literature.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);

            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Client conditions are appended after the table-name conditions, and only they
            // produce the highlight keywords.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);

            }
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);

            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            // The searcher is released in the finally block, whether the search succeeds or
            // throws.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法

            //新增一个检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic, LuceneTableNameEnum.literature.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));


            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度


            // Results are paged, sorted and highlighted against the literature table name.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.literature.getNewTableName(), fieldKeywordDTO2s, highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            // Any failure returns a generic error after logging the request DTO.
            log.error("根据参数【searceListRequestDTO2：{}】查询古籍数据列表按篇章失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍目录列表
     *
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍目录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query")})
    @PostMapping("/selectLiteraturePartList")
    public AjaxResult selectLiteraturePartList(@RequestParam(value = "sourceId") String sourceId,
                                               @RequestParam(value = "volume") String volume) {
        // Returns the table-of-contents tree for one volume of a book, as built by the part
        // service.
        try {
            LiteraturePart literaturePart = new LiteraturePart();
            literaturePart.setSourceId(sourceId);//来源id
            literaturePart.setVolume(volume);
            List<LiteraturePart> literaturePartList = literaturePartService.selectLiteraturePartTreeList(literaturePart);

            return AjaxResult.success(literaturePartList);
        } catch (Exception e) {
            // Errors are logged with sourceId only, and a generic error is returned.
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍目录列表
     *
     * @param sourceId
     * @return
     */
    @UserLoginToken
    @ApiOperation("获取古籍目录列表包含收藏和书签")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书Id", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "token", value = "登录标识", paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/古籍)", dataType = "string", paramType = "query")})
    @PostMapping("/selectLiteraturePartListAndIsExist")
    public AjaxResult selectBookPartListAndIsExist(@RequestParam(value = "sourceId") String sourceId,
                                                   @RequestParam(value = "volume") String volume,
                                                   @RequestHeader(value = "token", required = false) String token,
                                                   @RequestParam(value = "basicType") String basicType
    ) {
        // Returns the table of contents for a logged-in user, with each node carrying that user's
        // read-history rows. The token check has three outcomes: "success" builds the tree,
        // "tokenExpire" and "error" return the matching code and message, and any other result
        // returns a generic user-information error.
        try {


            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                // The user id taken from the token is parsed as a long. A non-numeric id throws,
                // and the catch block turns that into an error.
                String usercId = JWTUtil.getUsercId(token);

                LiteraturePart literaturePart = new LiteraturePart();
                literaturePart.setSourceId(sourceId);//来源id
                literaturePart.setVolume(volume);
                // Unlike the tree query in selectLiteraturePartList, this call returns a flat
                // list, which is nested further down.
                List<LiteraturePart> literaturePartList1 = literaturePartService.selectLiteraturePartTreeDataList(literaturePart);


                // The distinct chapter identifiers limit the read-history query to the nodes
                // actually shown.
                List<String> identifierList = literaturePartList1.stream().map(LiteraturePart::getIdentifier).collect(toList()).stream().distinct().collect(toList());
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setUsercId(Long.parseLong(usercId));
                usercReadHistory.setBasicType(basicType);
                usercReadHistory.setSourceId(sourceId);
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("identifierList", identifierList);
                usercReadHistory.setParams(mapParams);
                // History rows are filtered by user, basicType, sourceId and the identifier list
                // carried in params.
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);

                // Histories are grouped by identifier so each part finds its own rows in one
                // lookup. A part without history gets a null usercReadHistoryList.
                Map<String, List<UsercReadHistory>> groupMap = usercReadHistoryList.stream().collect(groupingBy(UsercReadHistory::getIdentifier));
                JSONArray partListArray = new JSONArray();
                if (literaturePartList1 != null && literaturePartList1.size() > 0) {
                    for (int i = 0; i < literaturePartList1.size(); i++) {
                        LiteraturePart part = literaturePartList1.get(i);
                        // Each part is converted into a fastjson JSONObject, so extra keys such as
                        // the history list can be added to it.
                        JSONObject jsonObj = (JSONObject) JSONObject.toJSON(part);
                        List<UsercReadHistory> childrenList = groupMap.get(part.getIdentifier());
                        jsonObj.put("usercReadHistoryList", childrenList);
                        partListArray.add(jsonObj);
                    }
                }

                // Builds the tree in O(n²). A node with an empty parentRid becomes a root, and
                // every node collects as children the nodes whose parentRid equals its rid. The
                // children hold the same JSONObject instances, so deeper levels appear through
                // them. Example: A is a root, B has parent A and C has parent B; the result is
                // [A], with A.children [B] and B.children [C].
                JSONArray jsonArray2 = new JSONArray();
                if (StringUtils.isNotEmpty(partListArray)) {
                    for (int i = 0; i < partListArray.size(); i++) {
                        JSONObject jsonObj = (JSONObject) partListArray.get(i);
                        if (StringUtils.isEmpty(jsonObj.getString("parentRid"))) {

                            jsonArray2.add(jsonObj);
                        }
                        for (int j = 0; j < partListArray.size(); j++) {
                            JSONObject jsonObj2 = (JSONObject) partListArray.get(j);

                            if (StringUtils.isNotEmpty(jsonObj2.getString("parentRid")) && jsonObj2.getString("parentRid").equals(jsonObj.getString("rid"))) {

                                // The children list is created only on the first match, so a leaf
                                // node has no children key at all.
                                if (jsonObj.getJSONArray("children") == null) {
                                    jsonObj.put("children", new ArrayList<>());
                                }
                                jsonObj.getJSONArray("children").add(jsonObj2);
                            }

                        }

                    }

                }
                return AjaxResult.success(jsonArray2);
            } else if ("tokenExpire".equals(verify)) {
                // An expired token gets a result carrying TOKEN_EXPIRE's code and message instead
                // of the tree.
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            } else if ("error".equals(verify)) {
                // An invalid token gets TOKEN_ERROR's code and message in the same way.
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }

            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取图书目录列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍册列表
     *
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍册列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "图书基础文献记录标识号", dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectLiteraturePartList2")
    public AjaxResult selectLiteraturePartList2(@RequestParam(value = "sourceId") String sourceId) {
        // Lists the volumes of a book and gives each a display name built from its volume number.
        try {
            LiteraturePart literaturePart = new LiteraturePart();
            literaturePart.setSourceId(sourceId);//来源id
            List<LiteraturePart> literaturePartList = literaturePartService.selectLiteratureVolumeList(literaturePart);
            if (StringUtils.isNotEmpty(literaturePartList)) {
                for (int i = 0; i < literaturePartList.size(); i++) {
                    // Only volumes with a value are renamed. The volume string is parsed as an
                    // int, so a non-numeric value throws and the whole request returns an error.
                    if (StringUtils.isNotNull(literaturePartList.get(i).getVolume())) {
                        int volumeNum = Integer.parseInt(literaturePartList.get(i).getVolume());
                        // The name is "第", then the Chinese numeral NumberUtil makes from the
                        // number, then "册".
                        literaturePartList.get(i).setPartName("第" + NumberUtil.convertToChinese(volumeNum) + "册");
                    }
                }
            }

            return AjaxResult.success(literaturePartList);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取古籍册列表列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取古籍页码列表
     *
     * @param sourceId
     * @param volume
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍页码列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "古籍细颗粒度标识号", dataType = "string", paramType = "query"),
    })
    @PostMapping("/selectLiteraturePageList")
    public AjaxResult selectLiteraturePageList(@RequestParam(value = "sourceId") String sourceId,
                                               @RequestParam(value = "volume") String volume) {

        // Lists the released chapters of one volume. For each chapter only the identifier and the
        // start and end file numbers are returned, which is enough to map images to chapters.
        try {
            Literature literature = new Literature();
            literature.setLiteratureSourceId(sourceId);
            literature.setVolume(volume);
            literature.setDelFlag("0");
            literature.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<Literature> literatureList = literatureService.selectLiteratureList(literature);
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(literatureList)) {
                for (int i = 0; i < literatureList.size(); i++) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", literatureList.get(i).getIdentifier());
                    jsonObj.put("startFileNum", literatureList.get(i).getStartFileNum());
                    jsonObj.put("endFileNum", literatureList.get(i).getEndFileNum());
                    jsonArray.add(jsonObj);
                }
            }

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取古籍页码列表失败！", sourceId, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取古籍内容信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping(value = "/selectLiteratureContentInfo")
    public AjaxResult selectLiteratureContentInfo(@RequestParam(value = "sourceId") String sourceId,
                                                  @RequestParam(value = "identifier") String identifier,
                                                  @RequestParam(value = "pageNumber", required = false) Integer pageNumber) {
        // Returns the reading view of one page of a chapter: metadata, total page count, the image
        // path and the text for that page, plus every page number of the chapter. Without
        // pageNumber it shows the chapter's first page, startFileNum. With pageNumber it shows
        // that page. If the chapter is not found, an empty object is returned as a success.
        try {

            JSONObject jsonObj = new JSONObject();
            Literature literature = literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(literature)) {
                // noNullStringAttr runs before the fields are copied into the response, so the
                // copied values are the cleaned-up ones.
                StringUtils.noNullStringAttr(literature);//替换null值
                jsonObj.put("readModel", "2");//readModel(1: 图书2：古籍3：报纸4：图像5：视频6：音频7：纯文字) 古籍内容
                jsonObj.put("sourceId", literature.getLiteratureSourceId());
                jsonObj.put("identifier", literature.getIdentifier());
                jsonObj.put("type", literature.getType());
                jsonObj.put("title", literature.getTitle());
                jsonObj.put("extent", literature.getExtent());
                jsonObj.put("literatureAbstract", literature.getLiteratureAbstract());
                jsonObj.put("tableNumber", literature.getTableNumber());
                jsonObj.put("personalNumber", literature.getPersonalNumber());
                jsonObj.put("orgNumber", literature.getOrgNumber());
                jsonObj.put("eventNumber", literature.getEventNumber());
                jsonObj.put("geographicalNumber", literature.getGeographicalNumber());
                jsonObj.put("productNumber", literature.getProductNumber());
                jsonObj.put("parentRid", literature.getParentRid());
                jsonObj.put("orderNum", literature.getOrderNum());
                jsonObj.put("startFileNum", literature.getStartFileNum());
                jsonObj.put("endFileNum", literature.getEndFileNum());

                Literature literature1 = new Literature();

                literature1.setLiteratureSourceId(sourceId);
                literature1.setVolume(literature.getVolume());
                // The total page count covers the whole volume of this chapter (sourceId plus
                // volume), not just the chapter.
                jsonObj.put("pageTotalNumber", literatureService.selectMaxPageNumper(literature1));


                //判断是否传递了页码号码，没传查询图片信息

                JSONArray filePathArray = new JSONArray();
                // The chapter's first image number is the page shown when no pageNumber is given.
                int startFileNum = literature.getStartFileNum();//开始图片页码
                if (StringUtils.isNull(pageNumber)) {

                    JSONObject obj = new JSONObject();
                    // This default path stays when no content row supplies a fileName.
                    obj.put("filePath", literature.getFilePath() + "/" + literature.getStartFileName());

                    //获取内容信息 需要按照type进行修改 如果type为1，则需要去查图标内容去填充数据
                    //这里对前端的传递的参数不确定就需要进行判空处理
                    StringBuffer content = new StringBuffer();
                    LiteratureContent literatureContent = new LiteratureContent();
                    literatureContent.setLiteratureSourceId(sourceId);
                    literatureContent.setIdentifier(identifier);
                    literatureContent.setPageNumber(startFileNum);
                    // Rows for the first page come from a service method that differs from the one
                    // used when pageNumber is given.
                    List<LiteratureContent> contentListBefore = literatureContentService.selectContentOneAllByPageNumper(literatureContent);
                    if (StringUtils.isNotEmpty(contentListBefore)) {

                        // The distinct row types decide how content is built. With several types,
                        // only type "0" rows contribute text, while any row with a fileName
                        // updates filePath, so the last such row wins. Example: types [0, 1, 0]
                        // with contents a, c1 and b give "<p>a</p><p>b</p>". A single type "0"
                        // appends every row. A single type "1" resolves charts. Any other single
                        // type appends nothing.
                        List<String> typeList = contentListBefore.stream().map(LiteratureContent::getType).distinct().collect(toList());
                        if (typeList.size() > 1) {
                            List<LiteratureContent> contentList = new ArrayList<>();
                            contentListBefore.forEach(one -> {
                                //1.拼接文字
                                if (one.getType().equals("0")) {
                                    contentList.add(one);
                                }
                                //2.更新文件地址
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath", literature.getFilePath() + "/" + one.getFileName());
                                }
                            });
                            for (int j = 0; j < contentList.size(); j++) {
                                LiteratureContent contentObj = contentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");

                            }


                        } else if (typeList.get(0).equals("0")) {
                            for (int j = 0; j < contentListBefore.size(); j++) {
                                LiteratureContent contentObj = contentListBefore.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                                if (StringUtils.isNotBlank(contentObj.getFileName())) {
                                    obj.put("filePath", literature.getFilePath() + "/" + contentObj.getFileName());
                                }
                            }

                        } else if (typeList.get(0).equals("1")) {

                            // Each type "1" row holds a chart identifier in its content. Rows are
                            // sorted by pageNumber and then orderNum, so chart text is appended in
                            // page order.
                            List<LiteratureContent> contentListOne = contentListBefore.stream()
                                    .sorted(comparing(LiteratureContent::getPageNumber).
                                            thenComparing(LiteratureContent::getOrderNum)).collect(toList());
                            for (int j = 0; j < contentListOne.size(); j++) {
                                //需要对图表内容重新填充
                                LiteratureContent contentObj = contentListOne.get(j);
                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(contentObj.getLiteratureSourceId());
                                chartTemp.setIdentifier(contentObj.getContent());
                                chartTemp.setDelFlag("0");
                                chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                // The chart records are looked up by sourceId and the chart
                                // identifier, with the delFlag and release filters. Their
                                // non-blank text is appended, and each record overwrites filePath
                                // with its own path and startFileName, so the last record wins.
                                List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                if (chartList.size() > 0) {
                                    for (int m = 0; m < chartList.size(); m++) {
                                        if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                            content.append("<p>" + chartList.get(m).getContent() + "</p>");

                                        }
                                        obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                    }
                                }
                            }
                        }

                    }

                    // The page entry carries the assembled HTML and the page number; the same
                    // number is also set on the top-level object.
                    obj.put("content", content.toString());
                    obj.put("pageNumber", startFileNum);
                    jsonObj.put("pageNumber", startFileNum);
                    filePathArray.add(obj);
                } else { //传递了页码数据


                    JSONObject obj = new JSONObject();
                    //获取内容信息 需要按照type进行修改 如果type为1，则需要去查图标内容去填充数据
                    //这里对前端的传递的参数不确定就需要进行判空处理
                    StringBuffer content = new StringBuffer();
                    LiteratureContent literatureContent = new LiteratureContent();
                    literatureContent.setLiteratureSourceId(sourceId);
                    literatureContent.setIdentifier(identifier);
                    literatureContent.setPageNumber(pageNumber);
                    // When a page is given, content rows are filtered by sourceId, identifier and
                    // pageNumber through the general list query.
                    List<LiteratureContent> contentListBefore = literatureContentService.selectLiteratureContentList(literatureContent);
                    if (StringUtils.isNotEmpty(contentListBefore)) {
                        // The type dispatch matches the first-page branch above: mixed types keep
                        // only type "0" text, a single type "0" appends all rows, and a single
                        // type "1" resolves charts.
                        List<String> typeList = contentListBefore.stream().map(LiteratureContent::getType).distinct().collect(toList());
                        if (typeList.size() > 1) {
                            List<LiteratureContent> contentList = new ArrayList<>();

                            contentListBefore.forEach(one -> {
                                //1.拼接文字
                                if (one.getType().equals("0")) {
                                    contentList.add(one);
                                }
                                //2.更新文件地址
                                if (StringUtils.isNotBlank(one.getFileName())) {
                                    obj.put("filePath", literature.getFilePath() + "/" + one.getFileName());
                                }
                            });

                            for (int j = 0; j < contentList.size(); j++) {
                                LiteratureContent contentObj = contentList.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");

                            }


                        } else if (typeList.get(0).equals("0")) {

                            for (int j = 0; j < contentListBefore.size(); j++) {
                                LiteratureContent contentObj = contentListBefore.get(j);
                                content.append("<p>" + contentObj.getContent() + "</p>");
                                if (StringUtils.isNotBlank(contentObj.getFileName())) {
                                    obj.put("filePath", literature.getFilePath() + "/" + contentObj.getFileName());
                                }
                            }

                        } else if (typeList.get(0).equals("1")) {
                            // Chart rows are sorted by page and then orderNum before their chart
                            // records are fetched and appended.
                            List<LiteratureContent> contentListOne = contentListBefore.stream()
                                    .sorted(comparing(LiteratureContent::getPageNumber).
                                            thenComparing(LiteratureContent::getOrderNum)).collect(toList());
                            for (int j = 0; j < contentListOne.size(); j++) {
                                //需要对图表内容重新填充
                                LiteratureContent contentObj = contentListOne.get(j);
                                ChartTemp chartTemp = new ChartTemp();
                                chartTemp.setSourceId(contentObj.getLiteratureSourceId());
                                chartTemp.setIdentifier(contentObj.getContent());
                                chartTemp.setDelFlag("0");
                                chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                                List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                                if (chartList.size() > 0) {
                                    for (int m = 0; m < chartList.size(); m++) {
                                        if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                            content.append("<p>" + chartList.get(m).getContent() + "</p>");

                                        }
                                        obj.put("filePath", chartList.get(m).getFilePath() + "/" + chartList.get(m).getStartFileName());
                                    }
                                }
                            }

                        }
                        // After the type dispatch, filePath is set again from the first row's
                        // fileName, so this value replaces any path chosen inside the branches.
                        obj.put("filePath", literature.getFilePath() + "/" + contentListBefore.get(0).getFileName());
                    } else {
                        // A page with no content rows gets an empty filePath and empty content.
                        obj.put("filePath", "");
                    }

                    obj.put("content", content.toString());
                    obj.put("pageNumber", pageNumber);
                    jsonObj.put("pageNumber", pageNumber);
                    filePathArray.add(obj);
                }
                jsonObj.put("filePathArray", filePathArray);

                JSONArray pageNumberArray = new JSONArray();
                // Lists every page number that has content for this chapter, each wrapped as
                // {pageNumber}. This gives the client all pages it can navigate to.
                List<String> pageNumberList = literatureContentService.selectLiteratureContentPageNumberListByLiteratureSourceIdAndIdentifier(sourceId, identifier);
                pageNumberList.forEach(pageNumberStr -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pageNumber", pageNumberStr);
                    pageNumberArray.add(jsonObject);
                });
                jsonObj.put("pageNumberArray", pageNumberArray);

            }

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            // Any failure is logged with sourceId and identifier and returns a generic error.
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取古籍内容信息
     *
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping(value = "/selectLiteratureContentTextInfo")
    public AjaxResult selectLiteratureContentTextInfo(@RequestParam(value = "sourceId") String sourceId,
                                                      @RequestParam(value = "identifier") String identifier,
                                                      @RequestParam(value = "pageNumber", required = false) Integer pageNumber) {
        // Returns a whole chapter as one HTML string, readModel "7". All content rows are merged
        // with chart text and part titles, grouped by page number in ascending order, ordered by
        // orderNum within each page, and each page is wrapped in a named div. An unknown chapter
        // gives an empty object as a success, and a chapter with no content rows gives metadata
        // without content.
        try {
            JSONObject jsonObj = new JSONObject();
            Literature literature = literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(literature)) {
                StringUtils.noNullStringAttr(literature);//替换null值
                jsonObj.put("readModel", "7");//readModel(1: 图书2：古籍3：报纸4：图像5：视频6：音频7：纯文字) 古籍内容(按文字一次性返回所有)
                jsonObj.put("sourceId", literature.getLiteratureSourceId());
                jsonObj.put("identifier", literature.getIdentifier());
                jsonObj.put("type", literature.getType());
                jsonObj.put("title", literature.getTitle());
                jsonObj.put("extent", literature.getExtent());
                jsonObj.put("literatureAbstract", literature.getLiteratureAbstract());
                jsonObj.put("tableNumber", literature.getTableNumber());
                jsonObj.put("personalNumber", literature.getPersonalNumber());
                jsonObj.put("orgNumber", literature.getOrgNumber());
                jsonObj.put("eventNumber", literature.getEventNumber());
                jsonObj.put("geographicalNumber", literature.getGeographicalNumber());
                jsonObj.put("productNumber", literature.getProductNumber());
                jsonObj.put("parentRid", literature.getParentRid());
                jsonObj.put("orderNum", literature.getOrderNum());
                jsonObj.put("startFileNum", literature.getStartFileNum());
                jsonObj.put("endFileNum", literature.getEndFileNum());
                jsonObj.put("pageNumber", literature.getPageNumber());

                Literature literature1 = new Literature();

                literature1.setLiteratureSourceId(sourceId);
                literature1.setVolume(literature.getVolume());
                // The total page count is taken over the chapter's whole volume.
                jsonObj.put("pageTotalNumber", literatureService.selectMaxPageNumper(literature1));


                List<Integer> pageNumberArray = new ArrayList<>();
                JSONArray contentAllArray = new JSONArray();

                LiteratureContent literatureContent = new LiteratureContent();
                literatureContent.setLiteratureSourceId(sourceId);
                literatureContent.setIdentifier(identifier);
                List<LiteratureContent> literatureContents = literatureContentService.selectLiteratureContentList(literatureContent);

                if (literatureContents != null && literatureContents.size() > 0) {

                    // The rows are split by type. Type "1" rows reference charts, and type "2"
                    // rows are titles. contentList keeps every row except titles, so it still
                    // contains the chart rows.
                    List<LiteratureContent> chartTypeContentList = literatureContents.stream().filter(obj -> obj.getType().equals("1")).collect(toList());
                    List<LiteratureContent> titleTypeContentList = literatureContents.stream().filter(obj -> obj.getType().equals("2")).collect(toList());
                    List<LiteratureContent> contentList = literatureContents.stream().filter(obj -> !obj.getType().equals("2")).collect(toList());


                    List<ChartContent> chartContentList = new ArrayList<>();
                    if (chartTypeContentList != null && chartTypeContentList.size() > 0) {
                        //查询图标信息
                        List<String> chartIdentifierList = chartTypeContentList.stream().map(LiteratureContent::getContent).distinct().collect(toList());
                        ChartContent chartContent = new ChartContent();
                        chartContent.setSourceId(sourceId);
                        Map<String, Object> mapParams = new HashMap<>();
                        mapParams.put("chartIdentifierList", chartIdentifierList);
                        chartContent.setParams(mapParams);
                        chartContentList = chartContentService.selectChartContentList(chartContent);


                    }


                    if (titleTypeContentList != null && titleTypeContentList.size() > 0) {

                        // Title rows are sorted by orderNum and each becomes a paragraph entry
                        // carrying its orderNum and pageNumber.
                        titleTypeContentList.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));

                        //包含标题的列表数据

                        for (int i = 0; i < titleTypeContentList.size(); i++) {

                            String content = titleTypeContentList.get(i).getContent();

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content", "<p>" + content + "</p>");
                            jsonObject.put("orderNum", titleTypeContentList.get(i).getOrderNum());
                            jsonObject.put("pageNumber", titleTypeContentList.get(i).getPageNumber());
                            contentAllArray.add(jsonObject);
                            Integer pageNumberOne = titleTypeContentList.get(i).getPageNumber();
                            pageNumberArray.add(pageNumberOne);

                        }


                    }

                    if (contentList != null && contentList.size() > 0) {
                        // Text and chart rows are processed in orderNum order. Type "0" becomes a
                        // paragraph, or an empty string when blank. Type "1" expands into one
                        // entry per chart row, carrying the chart's own orderNum and pageNumber.
                        // Type "3" becomes a single-space paragraph. Other types add nothing.
                        contentList.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                        //按顺序循环组合 文字和图标数据
                        for (int i = 0; i < contentList.size(); i++) {
                            String content = contentList.get(i).getContent();

                            if (contentList.get(i).getType().equals("0")) {
                                JSONObject jsonObject = new JSONObject();

                                if (StringUtils.isNotBlank(content)) {
                                    jsonObject.put("content", "<p>" + content + "</p>");
                                } else {
                                    jsonObject.put("content", "");
                                }
                                jsonObject.put("orderNum", contentList.get(i).getOrderNum());
                                jsonObject.put("pageNumber", contentList.get(i).getPageNumber());
                                contentAllArray.add(jsonObject);

                                Integer pageNumberOne = contentList.get(i).getPageNumber();
                                pageNumberArray.add(pageNumberOne);
                            } else if (contentList.get(i).getType().equals("1")) {
                                // A chart row whose identifier has no fetched chart content adds
                                // no entry and no page number.
                                if (chartContentList.size() > 0) {
                                    List<ChartContent> chartList = chartContentList.stream().filter(obj -> obj.getIdentifier().equals(content)).collect(toList());
                                    chartList.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                                    for (int m = 0; m < chartList.size(); m++) {
                                        String contentOne = chartList.get(m).getContent();
                                        Integer pageNumberOne = chartList.get(m).getPageNumber();
                                        JSONObject jsonObject = new JSONObject();
                                        if (StringUtils.isNotBlank(contentOne)) {
                                            jsonObject.put("content", "<p>" + contentOne + "</p>");
                                        } else {
                                            jsonObject.put("content", "");

                                        }
                                        jsonObject.put("orderNum", chartList.get(m).getOrderNum());
                                        jsonObject.put("pageNumber", chartList.get(m).getPageNumber());
                                        contentAllArray.add(jsonObject);
                                        pageNumberArray.add(pageNumberOne);
                                    }
                                }

                            } else if (contentList.get(i).getType().equals("3")) {
                                JSONObject jsonObject = new JSONObject();

                                jsonObject.put("content", "<p> </p>");
                                jsonObject.put("orderNum", contentList.get(i).getOrderNum());
                                jsonObject.put("pageNumber", contentList.get(i).getPageNumber());
                                contentAllArray.add(jsonObject);

                                Integer pageNumberOne = contentList.get(i).getPageNumber();
                                pageNumberArray.add(pageNumberOne);
                            }


                        }

                    }
                    // The page numbers are de-duplicated in first-seen order; this list becomes
                    // the response's pageNumberArray. The part-title query below receives the
                    // undeduplicated list.
                    List<Integer> list = pageNumberArray.stream().distinct().collect(toList());


                    LiteraturePartContent partContent = new LiteraturePartContent();
                    partContent.setSourceId(sourceId);
                    partContent.setVolume(literature.getVolume());
                    Map<String, Object> mapParams = new HashMap<>();
                    mapParams.put("pageNumberList", pageNumberArray);
                    partContent.setParams(mapParams);



                    // Part titles for the volume's listed pages are added as entries with their
                    // own orderNum and pageNumber, so they sort among the content of their page.
                    List<LiteraturePartContent> partContentList = literaturePartContentService.selectLiteraturePartContentList(partContent);

                    if (partContentList != null && partContentList.size() > 0) {
                        partContentList.forEach(obj -> {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("content", "<p>" + obj.getContent() + "</p>");
                            jsonObject1.put("orderNum", obj.getOrderNum());
                            jsonObject1.put("pageNumber", obj.getPageNumber());
                            contentAllArray.add(jsonObject1);
                        });
                    }

                    // JSONObject equality compares map contents, so entries with identical
                    // content, orderNum and pageNumber collapse into one.
                    List<Object> contentAllArrayRes = (List) contentAllArray.stream().distinct().collect(toList());

                    JSONArray res = new JSONArray();
                    // Distinct page numbers are sorted ascending and decide the order of the page
                    // divs in the output.
                    List<Integer> pageNumbers = contentAllArrayRes.stream().map(item -> JSON.parseObject(item.toString()).getInteger("pageNumber")).distinct().collect(toList());

                    pageNumbers.sort((o1, o2) -> (o1 - o2));

                    Map<Integer, List<Object>> groupByPageNumber = contentAllArrayRes.stream().collect(groupingBy(item -> JSON.parseObject(item.toString()).getInteger("pageNumber")));

                    for (int i = 0; i < pageNumbers.size(); i++) {
                        List<Object> objList = groupByPageNumber.get(pageNumbers.get(i));
                        // Within a page, entries are sorted by orderNum; each one is re-parsed
                        // from its JSON text to read the value.
                        objList.sort((o1, o2) -> JSON.parseObject(o1.toString()).getInteger("orderNum") - JSON.parseObject(o2.toString()).getInteger("orderNum"));

                        for (int m = 0; m < objList.size(); m++) {
                            JSONObject jsonObject = JSONObject.parseObject(objList.get(m).toString());
                            // The first entry of a page opens a div named after the page and is
                            // wrapped in one more paragraph, and the last entry closes the div. A
                            // page with a single entry gets both. Example for page 5 with A (order
                            // 1) and B (order 2): "<div name='5'><p><p>A</p></p><p>B</p></div>".
                            if (m == 0) {
                                String con = jsonObject.getString("content");
                                String conPageNumber = jsonObject.getString("pageNumber");
                                jsonObject.put("content", "<div name='" + conPageNumber + "'>" + "<p>" + con + "</p>");
                            }
                            if (m == objList.size() - 1) {
                                String con = jsonObject.getString("content");
                                jsonObject.put("content", con + "</div>");
                            }
                            res.add(jsonObject);
                        }
                    }


                    // The page-ordered entries are concatenated into the single content string
                    // returned to the reader.
                    StringBuffer contentAll = new StringBuffer();
                    for (int i = 0; i < res.size(); i++) {

                        contentAll.append(((JSONObject) res.get(i)).getString("content"));
                    }
                    jsonObj.put("content", contentAll);
                    jsonObj.put("pageNumberArray", list);
                }


            }

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取古籍分类首字母筛选信息
     */
    @PassToken
    @ApiOperation("获取古籍分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")
    })
    @PostMapping(value = "/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        // Returns group counts on the titleIndex field for the literature-properties index,
        // optionally narrowed by URL-encoded advanced conditions. This search neither sets
        // IdfSimilarity nor records search history.
        try {

            //获取索引表名
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.literatureProperties.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");


                // The decoded string is turned into conditions by geneAdvancedParams, using the
                // old table name rather than the new one used for the table conditions.
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.literatureProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);

            }


            Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList, new String());
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度

            //获取个数

            List<LuceneGroupCountDTO> personalNameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery, "titleIndex");


            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Failures are logged with the raw parameter and return a fixed error message.
            log.error("根据参数【advancedRetrievalParams：{}】获取古籍分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取古籍分类首字母筛选信息数据失败");
        }
    }


    /**
     * 根据sourceId和identifier获取知识信息
     *
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @PostMapping(value = "/selectLiteratureKnowledgeListBySourceId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
            @ApiImplicitParam(name = "type", value = "类型(参照指南:图表210 人物300 机构310 事件320 地理名称330 物产340 作品350 实物360)", dataType = "String"),

    })
    public AjaxResult selectLiteratureKnowledgeListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Paged Lucene search over a knowledge index. The table name comes from the request body,
        // so one endpoint serves every knowledge type the caller names. Unlike the literature
        // searches, the sort is built from sort and order alone.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();

            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            String tableName = searceListRequestDTO2.getTableName();


            //实现动态逻辑
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Client conditions are appended after the table-name conditions for the requested
            // table and also supply the highlight keywords.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);

            }
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);


            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法

            //新增一个检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));


            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度

            // The searcher is released in the finally block after paging and highlighting are
            // done.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }


    /**
     * 分页查询图表列表数据
     *
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @PostMapping(value = "/selectChartListBySourceId")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),

    })
    public AjaxResult selectChartListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same flow as selectLiteratureKnowledgeListBySourceId, except the index is always the
        // chart table.
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();

            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            String tableName = LuceneTableNameEnum.chart.getNewTableName();

            //实现动态逻辑
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Conditions from the body narrow the chart index search and feed the highlight
            // keywords.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);

            }
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);

            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法

            //新增一个检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));


            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度

            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);

            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }

        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }

    /**
     * 获取古籍详情信息
     *
     * @param sourceId
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "资源Id", required = true, dataType = "string", paramType = "query")})
    @PostMapping(value = "/selectLiteraturePropertiesInfo")
    public AjaxResult selectLiteraturePropertiesInfo(@RequestParam(value = "sourceId") String sourceId) {
        // Returns the properties record for a book by sourceId. When none exists, the service's
        // result, possibly null, is returned as the data.
        try {

            LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId);

            return AjaxResult.success(literatureProperties);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，获取古籍详情信息失败！", sourceId, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取古籍内容信息
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("获取古籍内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "当前页码", dataType = "integer", paramType = "query")
    })
    @PostMapping(value = "/selectLiteratureContentFileInfo")
    public AjaxResult selectLiteratureContentFileInfo(@RequestParam(value = "sourceId") String sourceId,
                                                      @RequestParam(value = "identifier") String identifier,
                                                      @RequestParam(value = "pageNumber", required = false) Integer pageNumber) {
        // Returns chapter metadata plus a per-image list, each image with its merged text, built
        // by getAllFileNameByContent. pageNumber is accepted but not read. An unknown chapter
        // gives an empty object as a success.
        try {

            JSONObject jsonObj = new JSONObject();
            Literature literature = literatureService.selectLiteratureBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(literature)) {
                StringUtils.noNullStringAttr(literature);//替换null值
                jsonObj.put("readModel", "2");//readModel(1: 图书2：古籍3：报纸4：图像5：视频6：音频7：纯文字) 古籍内容
                jsonObj.put("sourceId", literature.getLiteratureSourceId());
                jsonObj.put("identifier", literature.getIdentifier());
                jsonObj.put("type", literature.getType());
                jsonObj.put("title", literature.getTitle());
                jsonObj.put("extent", literature.getExtent());
                jsonObj.put("literatureAbstract", literature.getLiteratureAbstract());
                jsonObj.put("tableNumber", literature.getTableNumber());
                jsonObj.put("personalNumber", literature.getPersonalNumber());
                jsonObj.put("orgNumber", literature.getOrgNumber());
                jsonObj.put("eventNumber", literature.getEventNumber());
                jsonObj.put("geographicalNumber", literature.getGeographicalNumber());
                jsonObj.put("productNumber", literature.getProductNumber());
                jsonObj.put("parentRid", literature.getParentRid());
                jsonObj.put("orderNum", literature.getOrderNum());
                jsonObj.put("startFileNum", literature.getStartFileNum());
                jsonObj.put("endFileNum", literature.getEndFileNum());

                // The chapter's volume is passed so part titles can be looked up for the pages of
                // its images.
                JSONArray filePathArray = getAllFileNameByContent(sourceId, identifier, literature.getVolume());

                jsonObj.put("filePathArray", filePathArray);

            }


            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }


    /**
     * Lists one entry per file number from startFileNum to endFileNum inclusive, zero-padded to
     * the length of startFileName's base name. Example: startFileName "0001.jpg", numbers 3 to 5
     * and fileType "jpg" give "path/0003.jpg", "path/0004.jpg" and "path/0005.jpg". A start above
     * the end gives an empty array. A startFileName without a dot makes substring throw.
     */
    public JSONArray getAllFileName(String filePath, int startFileNum, int endFileNum, String fileType, String startFileName) {

        JSONArray filePathArray = new JSONArray();
        //填充所有的图片
        int startFileNameLength = startFileName.substring(0, startFileName.indexOf(".")).length();
        while (startFileNum <= endFileNum) {
            JSONObject obj = new JSONObject();
            obj.put("fileNumber", startFileNum);
            String str = StringUtils.leftPad(String.valueOf(startFileNum), startFileNameLength, "0");
            String filePathName = filePath + "/" + str + "." + fileType;
            obj.put("filePath", filePathName);
            filePathArray.add(obj);
            startFileNum = startFileNum + 1;
        }

        return filePathArray;
    }


    /**
     * Builds one entry per image of a chapter, combining the text of every content row or chart
     * row on that image. Part titles on the same file are interleaved by order when any exist. The
     * image entries follow the order in which each image first appears after the rows are sorted
     * by orderNum.
     */
    public JSONArray getAllFileNameByContent(String sourceId, String identifier, String volume) {

        LiteratureContent literatureContent = new LiteratureContent();
        literatureContent.setLiteratureSourceId(sourceId);
        literatureContent.setIdentifier(identifier);
        List<LiteratureContent> literatureContents = literatureContentService.selectLiteratureContentList(literatureContent);
        JSONArray filePathArray = new JSONArray();
        List<String> filePathLists = new ArrayList<>();
        if (literatureContents != null && literatureContents.size() > 0) {
            // Chart references are collected first so all of their chart content can be fetched in
            // one query.
            List<LiteratureContent> chartTypeContentList = literatureContents.stream().filter(obj -> obj.getType().equals("1")).collect(toList());
            List<ChartContent> chartContentList = new ArrayList<>();
            if (chartTypeContentList != null && chartTypeContentList.size() > 0) {
                //查询图标信息
                List<String> chartIdentifierList = chartTypeContentList.stream().map(LiteratureContent::getContent).distinct().collect(toList());
                ChartContent chartContent = new ChartContent();
                chartContent.setSourceId(sourceId);
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("chartIdentifierList", chartIdentifierList);
                chartContent.setParams(mapParams);
                chartContentList = chartContentService.selectChartContentList(chartContent);


            }


            //按顺序循环组合 文字和图标数据
            literatureContents.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));

            for (int i = 0; i < literatureContents.size(); i++) {
                String content = literatureContents.get(i).getContent();
                // Types "0", "2" and "3" become one entry using the row's own path and fileName.
                // Type "1" expands into one entry per matching chart row, using the chart's path,
                // fileName, page and order. Any other type adds nothing.
                if (!literatureContents.get(i).getType().equals("0") && !literatureContents.get(i).getType().equals("2") && !literatureContents.get(i).getType().equals("3")) {
                    if (literatureContents.get(i).getType().equals("1")) {
                        if (chartContentList.size() > 0) {
                            List<ChartContent> chartList = chartContentList.stream().filter(one -> one.getIdentifier().equals(content)).collect(toList());
                            chartList.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                            for (int m = 0; m < chartList.size(); m++) {
                                JSONObject obj = new JSONObject();
                                Integer pageNumberOne = chartList.get(m).getPageNumber();
                                obj.put("pageNumber", pageNumberOne);
                                String filePathName = chartList.get(m).getFilePath() + "/" + chartList.get(m).getFileName();
                                obj.put("filePath", filePathName);
                                Integer orderNumber = chartList.get(m).getOrderNum();
                                obj.put("orderNumber", orderNumber);
                                String fileName = chartList.get(m).getFileName();
                                obj.put("fileName", fileName);
                                String chartContent = chartList.get(m).getContent();
                                if (StringUtils.isNotBlank(chartContent)) {
                                    obj.put("content", chartContent);
                                } else {
                                    obj.put("content", "");

                                }
                                filePathArray.add(obj);
                                filePathLists.add(filePathName);//所有图片

                            }
                        }
                    }

                } else {
                    JSONObject obj = new JSONObject();
                    Integer pageNumberOne = literatureContents.get(i).getPageNumber();
                    obj.put("pageNumber", pageNumberOne);
                    String filePathName = literatureContents.get(i).getFilePath() + "/" + literatureContents.get(i).getFileName();
                    obj.put("filePath", filePathName);
                    Integer orderNumber = literatureContents.get(i).getOrderNum();
                    obj.put("orderNumber", orderNumber);
                    String fileName = literatureContents.get(i).getFileName();
                    obj.put("fileName", fileName);
                    if (StringUtils.isNotBlank(content)) {
                        obj.put("content", content);
                    } else {
                        obj.put("content", "");

                    }
                    // Every path is recorded in insertion order so the later distinct pass keeps
                    // the order of first appearance.
                    filePathLists.add(filePathName);//所有图片
                    filePathArray.add(obj);
                }

            }


        }
        List<String> filePathListString = filePathLists.stream().distinct().collect(toList());

        JSONArray resultArray = new JSONArray();
        List<Integer> pageNumberArray = new ArrayList<>();
        // Entries are grouped by their full file path so all text on one image can be merged.
        Map<String, List<Object>> groupByFilePath = (Map) filePathArray.stream().collect(groupingBy(item -> JSON.parseObject(item.toString()).get("filePath").toString()));
        if (filePathListString != null && filePathListString.size() > 0) {
            for (int i = 0; i < filePathListString.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                List<Object> objectListBefore = groupByFilePath.get(filePathListString.get(i));
                // Duplicate entries on an image are removed, and the rest are sorted by
                // orderNumber. Non-blank contents become paragraphs in that order. Example:
                // entries "x" (order 4) and "y" (order 2) on one image give "<p>y</p><p>x</p>".
                List<Object> objectList = objectListBefore.stream().distinct().collect(toList());
                objectList.sort((o1, o2) -> Integer.parseInt(JSON.parseObject(o1.toString()).get("orderNumber").toString()) - Integer.parseInt(JSON.parseObject(o2.toString()).get("orderNumber").toString()));
                StringBuffer content = new StringBuffer();
                for (int m = 0; m < objectList.size(); m++) {
                    JSONObject objBefore = JSONObject.parseObject(objectList.get(m).toString());

                    if (StringUtils.isNotBlank(objBefore.get("content").toString())) {

                        content.append("<p>" + objBefore.get("content").toString() + "</p>");
                    }
                }
                // The lowest-ordered entry of each image supplies the returned filePath, fileName,
                // pageNumber and orderNumber.
                JSONObject objBefore = JSONObject.parseObject(objectList.get(0).toString());
                jsonObject.put("filePath", objBefore.get("filePath"));
                jsonObject.put("content", content);
                jsonObject.put("fileName", objBefore.get("fileName"));
                jsonObject.put("pageNumber", objBefore.get("pageNumber"));
                jsonObject.put("orderNumber", objBefore.get("orderNumber"));
                pageNumberArray.add(objBefore.getInteger("pageNumber"));
                resultArray.add(jsonObject);
            }
        }

        JSONArray resultArrayHasPartTitle = new JSONArray();
        LiteraturePartContent partContent = new LiteraturePartContent();
        partContent.setSourceId(sourceId);
        partContent.setVolume(volume);
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("pageNumberList", pageNumberArray);
        partContent.setParams(mapParams);
        // Part titles are fetched for the volume and the pages of the collected images, then
        // matched to images by file name only.
        List<LiteraturePartContent> partContentList = literaturePartContentService.selectLiteraturePartContentList(partContent);

        if (partContentList != null && partContentList.size() > 0) {
            Map<String, List<LiteraturePartContent>> groupByFileName = partContentList.stream().collect(groupingBy(item -> item.getFileName()));

            // When any titles exist, each image's combined content is wrapped in one more
            // paragraph and sorted together with the titles of the same fileName by orderNumber.
            // Example: a title at order 1 before content at order 2 gives
            // "<p>T</p><p><p>y</p><p>x</p></p>".
            for (int i = 0; i < resultArray.size(); i++) {
                JSONObject objBefore = JSONObject.parseObject(resultArray.get(i).toString());
                String fileName = objBefore.getString("fileName");
                String content = objBefore.getString("content");
                Integer orderNumber = objBefore.getInteger("orderNumber");

                List<LiteraturePartContent> partTitle = groupByFileName.get(fileName);

                JSONArray contentAllArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", "<p>" + content + "</p>");
                jsonObject.put("orderNumber", orderNumber);
                contentAllArray.add(jsonObject);
                if (partTitle != null && partTitle.size() > 0) {

                    partTitle.forEach(partObj -> {

                        JSONObject one = new JSONObject();
                        one.put("content", "<p>" + partObj.getContent() + "</p>");
                        one.put("orderNumber", partObj.getOrderNum());
                        contentAllArray.add(one);

                    });
                }

                contentAllArray.sort((o1, o2) -> (JSON.parseObject(o1.toString()).getInteger("orderNumber") - JSON.parseObject(o2.toString()).getInteger("orderNumber")));
                StringBuffer contentAll = new StringBuffer();
                for (int j = 0; j < contentAllArray.size(); j++) {

                    contentAll.append(((JSONObject) contentAllArray.get(j)).getString("content"));
                }

                objBefore.put("content", contentAll);
                resultArrayHasPartTitle.add(objBefore);
            }


            return resultArrayHasPartTitle;
        }

        // Without part titles, the per-image entries are returned without the extra paragraph
        // wrapping.
        return resultArray;

    }


    /**
     * 根据篇章identifier查询古籍知识
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("根据篇章identifier查询古籍知识")
    @PostMapping("/selectLiteratureKnowledgeBySourceId")
    public AjaxResult selectLiteratureKnowledgeBySourceId(@RequestParam(value = "sourceId") String sourceId,
                                                          @RequestParam(value = "identifier") String identifier) {
        // Collects the five knowledge lists of one chapter into a single map. There is no
        // try/catch here, so service exceptions propagate.
        List<String> listPersonal = literaturePersonalService.selectLiteraturePersonalByIdentifier(sourceId, identifier);

        List<String> listOrg = literatureOrgService.selectLiteratureOrgByIdentifier(sourceId, identifier);

        List<String> listEvent = literatureEventService.selectLiteratureEventByIdentifier(sourceId, identifier);

        List<String> listGeographical = literatureGeographicalService.selectLiteratureGeographicalByIdentifier(sourceId, identifier);

        List<String> listChart = literatureChartService.selectLiteratureChartByIdentifier(sourceId, identifier);

        Map map = new HashMap<>();
        map.put("listPersonal", listPersonal);
        map.put("listOrg", listOrg);
        map.put("listEvent", listEvent);
        map.put("listGeographical", listGeographical);
        map.put("listChart", listChart);

        return AjaxResult.success(map);

    }


    /**
     * 查询古籍首页推荐信息
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")})
    @PostMapping(value = "/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows) {
        try {
            // The paging setup comes right before the suggestion query, which runs with an empty
            // filter; page and rows appear only in the log message.
            easyUIStartPage();
            List<LiteratureProperties> list = literaturePropertiesService.selectLiteraturePropertiesSuggestList(new LiteratureProperties());

            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询古籍首页推荐信息", page, rows, e);
            return AjaxResult.error("查询古籍首页推荐信息失败");
        }
    }

    /**
     * 查询古籍推荐信息
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")})
    @PostMapping(value = "/tempHomeList")
    public AjaxResult getTempHomeList(Integer page, Integer rows) {
        try {
            // Same pattern as getHomeList, but over chapter-level temp records.
            easyUIStartPage();
            List<LiteratureTemp> list = literatureTempService.selectLiteratureTempSuggestList(new LiteratureTemp());

            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询古籍推荐信息", page, rows, e);
            return AjaxResult.error("查询古籍推荐信息失败");
        }
    }


    /**
     * 古籍细颗粒度数据检索
     *
     * @param keyWord
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("古籍细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "图书id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "volume", value = "卷册", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping(value = "/selectLiteratureListByKeyWord")
    public AjaxResult selectLiteratureListByKeyWord(@RequestParam(value = "keyWord") String keyWord,
                                                    @RequestParam(value = "sourceId", required = false) String sourceId,
                                                    @RequestParam(value = "identifier", required = false) String identifier,
                                                    @RequestParam(value = "volume", required = false) String volume) {
        // Keyword search inside a book, using database queries rather than the index. Content rows
        // and chart rows matching the keyword, or its simplified or traditional form, are
        // highlighted. They are then joined to their released chapter records and grouped by
        // chapter type. total is the number of chapter records returned, not the number of
        // matching rows.
        try {


            JSONArray jsonArrayRes = new JSONArray();
            LiteratureContent literatureContent = new LiteratureContent();
            literatureContent.setLiteratureSourceId(sourceId);//来源id
            literatureContent.setIdentifier(identifier);
            literatureContent.setVolume(volume);

            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("contentKeyword", keyWord);
            // opencc4j converts the keyword to simplified and traditional Chinese, so text in
            // either script is matched alongside the keyword as typed.
            String keyWordSimple = ZhConverterUtil.toSimple(keyWord);
            String keyWordTraditional = ZhConverterUtil.toTraditional(keyWord);
            mapParams.put("keyWordSimple", keyWordSimple);
            mapParams.put("keyWordTraditional", keyWordTraditional);
            literatureContent.setParams(mapParams);
            List<LiteratureContent> contentListType0 = literatureContentService.selectLiteratureContentList(literatureContent);

            List<LiteratureContent> contentListType0After = new ArrayList<>();
            List<ChartContent> contentListType1 = new ArrayList<>();
            List<ChartContent> contentListType1After = new ArrayList<>();

            List<String> literatureIdentifierList = new ArrayList<>();
            if (contentListType0.size() > 0) {
                // Each matching row's contentTxt is replaced with a copy that has the keyword
                // highlighted, and its chapter identifier is recorded for the chapter lookup.
                contentListType0.forEach(one -> {
                    String newContent1 = "";
                    if (StringUtils.isNotBlank(keyWord)) {

                        newContent1 = LuceneUtil2.getRedContentByKeyWord(one.getContentTxt(), keyWord);
                    } else {
                        newContent1 = one.getContentTxt();
                    }
                    one.setContentTxt(newContent1);
                    contentListType0After.add(one);
                    literatureIdentifierList.add(one.getIdentifier());

                });
            }


            if (StringUtils.isNotBlank(keyWord)) {
                // The chart query is filtered by sourceId and keyword only. Volume filtering
                // happens later, when chapter records are fetched by identifier.
                ChartContent chartContent = new ChartContent();
                chartContent.setSourceId(sourceId);
                Map<String, Object> mapParams1 = new HashMap<>();
                mapParams1.put("contentKeyword", keyWord);
                mapParams1.put("keyWordSimple", keyWordSimple);
                mapParams1.put("keyWordTraditional", keyWordTraditional);
                chartContent.setParams(mapParams1);
                List<ChartContent> chartContentList = chartContentService.selectChartContentList(chartContent);
                if (chartContentList != null && chartContentList.size() > 0) {
                    chartContentList.forEach(one -> {
                        String newContent1 = "";
                        if (StringUtils.isNotBlank(keyWord)) {

                            newContent1 = LuceneUtil2.getRedContentByKeyWord(one.getContentTxt(), keyWord);
                        } else {
                            newContent1 = one.getContentTxt();
                        }
                        one.setContentTxt(newContent1);
                        contentListType1.add(one);
                        literatureIdentifierList.add(one.getIdentifier());

                    });
                }

                // Chart rows are grouped by chart identifier. The first row of each group receives
                // the group's texts, sorted by orderNum and each wrapped in a paragraph, and
                // stands in for the whole chart.
                Map<String, List<ChartContent>> groupMapType = contentListType1.stream().collect(groupingBy(ChartContent::getIdentifier));

                groupMapType.values().forEach(chartGroup -> {
                    ChartContent one = chartGroup.get(0);
                    List<ChartContent> chartContentListOne = groupMapType.get(one.getIdentifier());
                    String content1 = "";
                    if (chartContentListOne != null) {


                        chartContentListOne.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                        for (int i1 = 0; i1 < chartContentListOne.size(); i1++) {
                            content1 = content1 + "<p>" + chartContentListOne.get(i1).getContentTxt() + "</p>";
                        }

                    }
                    one.setContentTxt(content1);
                    contentListType1After.add(one);
                });

            }


            JSONArray jsonArray = new JSONArray();


            if (literatureIdentifierList != null && literatureIdentifierList.size() > 0) {
                // Chapter records are fetched for the distinct identifiers, filtered by sourceId,
                // volume and the release and delFlag settings. Identifiers whose chapter is not
                // returned produce no result.
                List<String> contentIdentifierList = literatureIdentifierList.stream().distinct().collect(Collectors.toList());
                LiteratureTemp temp = new LiteratureTemp();
                temp.setSourceId(sourceId);//来源id
                temp.setVolume(volume);
                Map<String, Object> mapParams1 = new HashMap<>();
                mapParams1.put("identifierList", contentIdentifierList);
                temp.setParams(mapParams1);
                temp.setIsRelease(ApiConstants.ISRELEASE_YES);
                temp.setDelFlag("0");
                List<LiteratureTemp> tempList = literatureTempService.selectLiteratureTempList(temp);


                // Highlighted text rows and merged chart rows are grouped by identifier so each
                // chapter picks up its own matches.
                Map<String, List<LiteratureContent>> groupMapType0 = contentListType0After.stream().collect(groupingBy(LiteratureContent::getIdentifier));
                Map<String, List<ChartContent>> groupMapType1 = contentListType1After.stream().collect(groupingBy(ChartContent::getIdentifier));



                for (int i = 0; i < tempList.size(); i++) {

                    LiteratureTemp obj = tempList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("type", obj.getType());
                    jsonObject.put("title", obj.getTitle());
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("sourceName", obj.getSourceName());
                    jsonObject.put("pageNumber", obj.getPageNumber());
                    List<LiteratureContent> literatureContentList0 = groupMapType0.get(obj.getIdentifier());
                    List<ChartContent> chartContentList1 = groupMapType1.get(obj.getIdentifier());
                    List<String> contentList = new ArrayList<>();
                    if (literatureContentList0 != null) {
                        // A chapter's text matches come first, in orderNum order, followed by its
                        // chart matches. They are joined with no separator into
                        // contentTxt_highlight.
                        literatureContentList0.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                        for (int m = 0; m < literatureContentList0.size(); m++) {
                            contentList.add(literatureContentList0.get(m).getContentTxt());
                        }

                    }
                    if (chartContentList1 != null) {
                        chartContentList1.sort((o1, o2) -> (o1.getOrderNum() - o2.getOrderNum()));
                        for (int m = 0; m < chartContentList1.size(); m++) {
                            contentList.add(chartContentList1.get(m).getContentTxt());

                        }
                    }
                    String content = StringUtils.join(contentList, "");

                    jsonObject.put("contentTxt_highlight", content);
                    jsonArray.add(jsonObject);
                }
                // Chapter types are listed in the order they first appear among the chapter
                // records, and each becomes a group containing that type's chapter entries.
                List<String> typesList = tempList.stream().map(LiteratureTemp::getType).distinct().collect(toList());
                Map<String, List<Object>> jsonListMap = (Map) jsonArray.stream().collect(groupingBy(item -> ((JSONObject) item).getString("type")));
                typesList.forEach(obj -> {
                    List<Object> childrenList = jsonListMap.get(obj);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", obj);
                    jsonObject.put("childrenList", childrenList);
                    jsonArrayRes.add(jsonObject);
                });


            }


            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            resultMap.put("total", jsonArray.size());

            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    /**
     * 图书细颗粒度数据检索
     *
     * @param keyWord
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord", value = "关键字", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "报纸id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping(value = "/selectLiteratureListByKeyWord2")
    public AjaxResult selectLiteratureListByKeyWord2(@RequestParam(value = "keyWord") String keyWord,
                                                     @RequestParam(value = "sourceId", required = false) String sourceId,
                                                     @RequestParam(value = "identifier", required = false) String identifier) {
        // Keyword search inside a book using the Lucene index. Chapter hits come from the
        // literature index. Chart hits come from the chart index and are added only for chapters
        // that had no chapter hit, using their released chapter record. The results are grouped by
        // type, with total counting all entries.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParams = new ArrayList<>();
            // sourceId and identifier become exact "must"/"term" conditions, and the keyword
            // becomes a "must"/"fuzzy" condition on contentTxt; blank values add no condition.
            if (StringUtils.isNotBlank(sourceId)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(sourceId);
                params.setField("sourceId");
                advancedRetrievalParams.add(params);

            }
            if (StringUtils.isNotBlank(identifier)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(identifier);
                params.setField("identifier");
                advancedRetrievalParams.add(params);

            }
            if (StringUtils.isNotBlank(keyWord)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("fuzzy");
                params.setKeyword(keyWord);
                params.setField("contentTxt");
                advancedRetrievalParams.add(params);

            }

            String tableName = LuceneTableNameEnum.literature.getNewTableName();
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // A single field/keyword pair, contentTxt and the keyword, drives both relevance
            // sorting and highlighting for the two searches.
            SearceHigherFieldKeywordDTO2 searceHigherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
            searceHigherFieldKeywordDTO2.setKeyword(keyWord);
            searceHigherFieldKeywordDTO2.setField("contentTxt");
            fieldKeywordDTO2s.add(searceHigherFieldKeywordDTO2);

            //获取相关度
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(null, null, fieldKeywordDTO2s, tableName);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParams, tableName);


            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);//设置相关度算法


            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮长度


            // The searcher is released right after the highlighted hits are read into maps, before
            // the hits are turned into JSON.
            List<Map<String, Object>> list0;
            try {
                list0 = LuceneUtil2.geneDataWithHighlight1(higherQuery, indexSearcher, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            } finally {
                searcherManager.release(indexSearcher);
            }


            List<String> tempIdentifiersBook = new ArrayList<>();
            JSONArray jsonArrayBookContent = new JSONArray();

            if (list0 != null && list0.size() > 0) {

                for (int i = 0; i < list0.size(); i++) {
                    Map<String, Object> obj = list0.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.get("identifier"));
                    jsonObject.put("type", obj.get("type"));
                    jsonObject.put("title", obj.get("title"));
                    jsonObject.put("sourceId", obj.get("sourceId"));
                    jsonObject.put("pageNumber", obj.get("pageNumber"));
                    jsonObject.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                    tempIdentifiersBook.add(obj.get("identifier").toString());
                    jsonArrayBookContent.add(jsonObject);
                }
            }


            // The chart query uses sourceId when it is non-null, even if blank, and never uses
            // identifier.
            List<AdvancedRetrievalParams> advancedRetrievalParams2 = new ArrayList<>();

            if (sourceId != null) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(sourceId);
                params.setField("sourceId");
                advancedRetrievalParams2.add(params);
            }

            if (StringUtils.isNotBlank(keyWord)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("fuzzy");
                params.setKeyword(keyWord);
                params.setField("contentTxt");
                advancedRetrievalParams2.add(params);

            }

            String tableName2 = LuceneTableNameEnum.chart.getNewTableName();
            Sort luceneSort2 = LuceneUtil2.geneSortForTitleIndex(null, null, fieldKeywordDTO2s, tableName2);
            Query higherQuery2 = LuceneUtil2.createHigherQuery(advancedRetrievalParams2, tableName2);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher2 = searcherManager.acquire();
            IdfSimilarity idfSimilarity2 = new IdfSimilarity();
            indexSearcher2.setSimilarity(idfSimilarity2);//设置相关度算法


            QueryScorer scorer2 = new QueryScorer(higherQuery2);
            Highlighter highlighter2 = new Highlighter(simpleHtmlFormatter, scorer2);
            // The chart fragmenter is set to about 8000 characters, far longer than the 30 used
            // for chapter hits.
            highlighter2.setTextFragmenter(new SimpleFragmenter(8000));//高亮长度


            List<Map<String, Object>> list1;
            try {
                list1 = LuceneUtil2.geneDataWithHighlight1(higherQuery2, indexSearcher2, luceneSort2, tableName2, fieldKeywordDTO2s, highlighter2);
            } finally {
                searcherManager.release(indexSearcher2);
            }
            List<String> tempIdentifiersChart = new ArrayList<>();
            JSONArray jsonArrayChartContent = new JSONArray();
            if (list1 != null && list1.size() > 0) {

                for (int i = 0; i < list1.size(); i++) {

                    Map<String, Object> obj = list1.get(i);
                    JSONObject object = new JSONObject();
                    object.put("sourceId", obj.get("sourceId"));
                    object.put("identifier", obj.get("identifier"));
                    object.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                    jsonArrayChartContent.add(object);

                    tempIdentifiersChart.add(obj.get("identifier").toString());

                }


            }

            // Chart hits whose identifier already has a chapter hit are dropped, so each chapter
            // appears through one source only.
            List<String> tempIdentifiersNoChart = tempIdentifiersChart.stream().filter(o -> !tempIdentifiersBook.contains(o)).collect(toList());


            LiteratureTemp temp = new LiteratureTemp();
            temp.setSourceId(sourceId);//来源id
            Map<String, Object> mapParams = new HashMap<>();
            List<String> templist = tempIdentifiersNoChart.stream().distinct().collect(toList());
            mapParams.put("identifierList", templist);
            temp.setParams(mapParams);
            temp.setIsRelease(ApiConstants.ISRELEASE_YES);
            temp.setDelFlag("0");
            // The remaining identifiers are resolved to released chapter records. Each record then
            // adds one entry per chart hit with the same identifier, carrying that hit's highlight
            // text.
            List<LiteratureTemp> tempChartList = literatureTempService.selectLiteratureTempList(temp);
            for (int i = 0; i < tempChartList.size(); i++) {

                LiteratureTemp obj = tempChartList.get(i);
                for (int m = 0; m < jsonArrayChartContent.size(); m++) {

                    JSONObject jsonContent = (JSONObject) jsonArrayChartContent.get(m);

                    if (obj.getIdentifier().equals(jsonContent.get("identifier"))) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identifier", obj.getIdentifier());
                        jsonObject.put("type", obj.getType());
                        jsonObject.put("title", obj.getTitle());
                        jsonObject.put("sourceId", obj.getSourceId());
                        jsonObject.put("pageNumber", obj.getPageNumber());
                        jsonObject.put("contentTxt_highlight", jsonContent.get("contentTxt_highlight"));
                        jsonArrayBookContent.add(jsonObject);

                    }
                }
            }

            // Types are taken in first-appearance order from the combined entries, chapter hits
            // first, and every type groups its entries.
            List<String> typesList = jsonArrayBookContent.stream().map(obj -> ((JSONObject) obj).getString("type")).distinct().collect(toList());
            Map<String, List<Object>> jsonListMap = (Map) jsonArrayBookContent.stream().collect(groupingBy(item -> ((JSONObject) item).getString("type")));

            JSONArray jsonArrayRes = new JSONArray();
            typesList.forEach(obj -> {
                List<Object> childrenList = jsonListMap.get(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", obj);
                jsonObject.put("childrenList", childrenList);
                jsonArrayRes.add(jsonObject);
            });


            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            resultMap.put("total", jsonArrayBookContent.size());

            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询图书细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }


    /**
     * 古籍浏览量加1
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PassToken
    @ApiOperation("古籍浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping(value = "/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam(value = "sourceId") String sourceId,
                                   @RequestParam(value = "identifier") String identifier) {

        // Adds one to the click count of a released chapter record, but only when exactly one
        // record matches. With zero or several matches nothing is updated, and success is still
        // returned.
        try {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            literatureTemp.setSourceId(sourceId);//来源id
            literatureTemp.setIdentifier(identifier);
            literatureTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            literatureTemp.setDelFlag("0");
            List<LiteratureTemp> tempList = literatureTempService.selectLiteratureTempList(literatureTemp);
            if (tempList != null && tempList.size() == 1) {
                LiteratureTemp temp = tempList.get(0);
                // The update object carries only rid and the new count, so other columns are not
                // written from stale values.
                LiteratureTemp update = new LiteratureTemp();
                update.setRid(temp.getRid());
                update.setClickNum(temp.getClickNum() + 1);
                literatureTempService.updateLiteratureTemp(update);
                temp.setClickNum(temp.getClickNum() + 1);
            }

            return AjaxResult.success();
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】古籍浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("古籍浏览量加1失败");
        }
    }


    /**
     * 阅读器查询知识
     *
     * @param sourceId
     * @param identifier
     * @param pageNumber
     * @return
     */
    @PassToken
    @ApiOperation("阅读器查询知识")
    @PostMapping(value = "/selectReaderKnowledge")
    public AjaxResult selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber) {


        // The paging setup immediately precedes the service call whose result is wrapped into the
        // table.
        easyUIStartPage();
        return AjaxResult.success(getEasyUIDataTable(literaturePropertiesService.selectReaderKnowledge(sourceId, identifier, pageNumber)));
    }

    /**
     * 阅读器查询知识数量
     *
     * @param sourceId
     * @param identifier
     * @param pageNumber
     * @return
     */
    @PassToken
    @ApiOperation("阅读器查询知识数量")
    @PostMapping(value = "/selectReaderKnowledgeCount")
    public AjaxResult selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber) {


        // The count result is also wrapped with getEasyUIDataTable after the paging setup, so it
        // comes back in the table shape.
        easyUIStartPage();
        return AjaxResult.success(getEasyUIDataTable(literaturePropertiesService.selectReaderKnowledgeCount(sourceId, identifier, pageNumber)));
    }

    /**
     * Builds the heading block shown before a chapter. Only the chapter with the smallest orderNum
     * under parentRid gets the titles of its parent part and all of that part's ancestors. Any
     * other orderNum gets "<p></p>". If no chapter exists under parentRid, getAsLong throws.
     */
    public String getTitleAll(String parentRid, long orderNum) {

        Literature literature = new Literature();
        literature.setParentRid(parentRid);
        literature.setDelFlag("0");
        literature.setIsRelease(ApiConstants.ISRELEASE_YES);
        List<Literature> literatureList = literatureService.selectLiteratureList(literature);
        //层级获取
        long orderNumMin = literatureList.stream().mapToLong(Literature::getOrderNum).min().getAsLong();
        String titleAll = "";
        if (orderNum == orderNumMin) {
            // Titles come back with the direct parent at level 1 and higher levels toward the
            // root; the class names use these levels. Example: parent "T1" and grandparent "T2"
            // with content "c" give "<p><p><p class='sectionTitle1'>T1</p></p><p><p
            // class='sectionTitle2'>T2</p><p class='sectionTitleContent2'>c</p></p></p>".
            JSONArray jsonArray = getParentTitle(parentRid, 0, new JSONArray());


            for (int i = 0; i < jsonArray.size(); i++) {

                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String strBefore = "<p>";
                String title = "<p class='sectionTitle" + jsonObject.get("level") + "'>" + jsonObject.get("title") + "</p>";
                String content = "";
                // The title-content paragraph is added only when that part has non-blank content.
                if (jsonObject.get("titleContent") != null && StringUtils.isNotBlank(jsonObject.get("titleContent").toString())) {

                    content = "<p class='sectionTitleContent" + jsonObject.get("level") + "'>" + jsonObject.get("titleContent") + "</p>";
                }
                String strEnd = "</p>";
                titleAll = titleAll + strBefore + title + content + strEnd;
            }

        }
        return "<p>" + titleAll + "</p>";

    }


    /**
     * Recursively walks from a part up through its parents, appending one entry per part to the
     * shared array and raising level at each step. The caller passes 0, so the first part is level
     * 1. The walk stops at a part with a blank parentRid.
     */
    public JSONArray getParentTitle(String parentRid, int level, JSONArray jsonArray) {
        level = level + 1;
        LiteraturePart resLiteraturPart = literaturePartService.selectLiteraturePartById(parentRid);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", resLiteraturPart.getPartName());
        jsonObject.put("titleContent", resLiteraturPart.getContent());
        jsonObject.put("level", level);
        jsonObject.put("partRid", resLiteraturPart.getRid());
        jsonArray.add(jsonObject);
        if (resLiteraturPart != null && StringUtils.isNotBlank(resLiteraturPart.getParentRid())) {
            // The same array instance is passed down, so the recursion adds to it and the return
            // value of the inner call is not needed.
            getParentTitle(resLiteraturPart.getParentRid(), level, jsonArray);
        }
        return jsonArray;

    }


    /**
     * 查询古籍首页推荐信息
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "literatureProperties", value = "古籍参数", dataType = "LiteratureProperties")
    })
    @PostMapping(value = "/getRecommendAndOrderNumList")
    public AjaxResult getRecommendAndOrderNumList(Integer page, Integer rows, LiteratureProperties literatureProperties) {
        try {
            // Paging is started before the recommendation query filtered by the bound properties
            // object; page and rows are used only for logging.
            easyUIStartPage();
            List<LiteratureProperties> list = literaturePropertiesService.selectLiteraturePropertiesRecommendList(literatureProperties);

            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询古籍首页推荐信息", page, rows, e);
            return AjaxResult.error("查询古籍首页推荐信息失败");
        }
    }

    /**
     * 查询古籍首页推荐信息各个类型数量
     *
     * @return
     */
    @PassToken
    @ApiOperation("查询古籍首页推荐信息各个类型数量")
    @PostMapping(value = "/getTypeNum")
    public AjaxResult getTypeNum(Integer page, Integer rows, LiteratureProperties literatureProperties) {
        try {
            // Paging is started before the type-count query, but the list is returned as-is rather
            // than wrapped in a table.
            easyUIStartPage();
            List<Map> list = literaturePropertiesService.selectLiteraturePropertiesTypeNum(literatureProperties);

            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询古籍首页推荐信息", page, rows, e);
            return AjaxResult.error("查询古籍首页推荐信息失败");
        }
    }


}
