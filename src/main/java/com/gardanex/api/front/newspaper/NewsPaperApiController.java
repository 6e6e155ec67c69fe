/*
 * Serves the newspaper library's public POST endpoints under /api/newsPaperApi: home totals, title
 * lists and details, a year-month-day issue tree and calendar, the pages and articles of an issue,
 * knowledge entities and charts linked to articles, Lucene full-text search, and an article image
 * with its region outlined. Each handler turns its request parameters into a query object or a
 * list of Lucene conditions, calls the injected services, and copies selected fields into fastjson
 * objects, usually keeping only released rows with delFlag "0". Results go back wrapped in
 * AjaxResult, except in newsPaperRead, which writes JSON straight to the response; every handler
 * catches Exception and logs it. The three Lucene search handlers share one SearcherManager,
 * refreshing, acquiring and releasing a searcher per request, and each publishes a
 * SearchHistoryEvent before it searches. Apart from the injected beans the class keeps no state,
 * so requests do not depend on one another.
 */
package com.gardanex.api.front.newspaper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.newspaper.domain.Newspaper;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.domain.NewspaperChapter;
import com.gardanex.newspaper.domain.NewspaperChart;
import com.gardanex.newspaper.domain.NewspaperClassification;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.domain.NewspaperContributor;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.domain.NewspaperLayout;
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperCategoryService;
import com.gardanex.newspaper.service.INewspaperChapterService;
import com.gardanex.newspaper.service.INewspaperChartService;
import com.gardanex.newspaper.service.INewspaperClassificationService;
import com.gardanex.newspaper.service.INewspaperContentService;
import com.gardanex.newspaper.service.INewspaperContributorService;
import com.gardanex.newspaper.service.INewspaperEventService;
import com.gardanex.newspaper.service.INewspaperGeographicalService;
import com.gardanex.newspaper.service.INewspaperLayoutService;
import com.gardanex.newspaper.service.INewspaperOrgService;
import com.gardanex.newspaper.service.INewspaperPersonalService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;
import com.gardanex.newspaper.service.INewspaperTempService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "报纸库-报纸接口管理",tags = "报纸库-报纸接口管理")
@RestController
@RequestMapping("/api/newsPaperApi")
public class NewsPaperApiController extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(NewsPaperApiController.class);

    /**
     * Title-level (newspaper kind) records: the home count, the pinyin initial index, lists
     * filtered by release flag, and the detail lookup by sourceId.
     */
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private INewspaperChapterService newspaperChapterService;

    /**
     * Per-day page (layout) records; it supplies the distinct years, months and days behind the
     * issue tree and calendar, and the sourceIds issued on a given date.
     */
    @Autowired
    private INewspaperLayoutService newspaperLayoutService;

    /**
     * Article-level records; besides list queries it supplies the home-page totals of issue dates
     * and pages, and the keyword search used inside a page.
     */
    @Autowired
    private INewspaperService newspaperService;

    @Autowired
    private INewspaperContributorService newspaperContributorService;

    @Autowired
    private INewspaperClassificationService newspaperClassificationService;

    /**
     * The four entity services from here on are queried in
     * selectNewsPaperGranularityKnowledgeListByIdentifierArray, each told which newspaper relation
     * table to join through params "tableName".
     */
    @Autowired
    private IPersonalService personalService;

    @Autowired
    private INewspaperPersonalService newspaperPersonalService;

    @Autowired
    private INewspaperChartService newspaperChartService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private INewspaperEventService newspaperEventService;

    @Autowired
    private INewspaperOrgService newspaperOrgService;

    @Autowired
    private INewspaperGeographicalService newspaperGeographicalService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private INewspaperCategoryService newspaperCategoryService;

    /**
     * Reads per-article temp records: the detail view by sourceId and identifier, and the
     * per-language article counts.
     */
    @Autowired
    private INewspaperTempService newspaperTempService;

    /**
     * Only read here, as a cache for the language dictionary; this class never writes that key
     * back.
     */
    @Autowired
    private LettuceUtil redisUtil;

    @Autowired
    private ISysDictDataService dictDataService;

    /**
     * Shared Lucene searcher pool. Each search calls maybeRefresh, acquires a searcher and must
     * release it in finally; otherwise the acquired reader stays referenced and old index readers
     * are never closed.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * The four temp services from here on enrich relation rows with entity details, each looked up
     * by the row's newspaper sourceId together with its refSourceIdentifier.
     */
    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IOrgTempService orgTempService;

    /**
     * Article text rows; selectNewspaperContentInfo treats type "0" rows as text paragraphs and
     * the content of type "1" rows as a chart identifier.
     */
    @Autowired
    private INewspaperContentService newspaperContentService;

    /**
     * Used only to publish a SearchHistoryEvent before each Lucene search.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Resolves the chart identifiers stored in type "1" content rows into chart text.
     */
    @Autowired
    private IChartTempService chartTempService;

    @Value("${server.port}")
    private String port;


    /**
     * 查询报纸首页数据统计
     */
    @PassToken
    @ApiOperation("查询报纸首页数据统计")
    @PostMapping("/selectNewspaperHomeCountData")
    public AjaxResult selectNewspaperHomeCountData() {
        // Runs three independent count queries and returns them under channelCount,
        // layoutDateCount and layoutCount; if any one of them throws, the whole response becomes
        // AjaxResult.error().
        try {
            JSONObject jsonObject = new JSONObject();

            //报纸种类总数
            int propertiesCount = newspaperPropertiesService.selectCountByNewspaperProperties(null);
            // The title count is requested with a null criteria object, so no release or delete
            // filter is set from here, unlike the title list endpoints.
            jsonObject.put("channelCount", propertiesCount);

            //报纸发版日期总数
            Integer total = newspaperService.selectIssuedDateTotal();
            jsonObject.put("layoutDateCount", total);

            //报纸版面总数
            Integer total2 = newspaperService.selectNewspaperSpacenumTotal();
            jsonObject.put("layoutCount", total2);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类名称拼音首字母列表
     */
    @PassToken
    @ApiOperation("查询报纸种类名称拼音首字母列表")
    @PostMapping("/selectNewspaperNameIndexList")
    public AjaxResult selectNewspaperNameIndexList() {
        // Returns the initials exactly as the service lists them; each value has the form of the
        // titleIndex filter taken by selectNewspaperPropertiesList.
        try {
            //查询报纸种类名称拼音首字母
            List<String> newspaperNameIndexList = newspaperPropertiesService.selectNewspaperNameIndexList();

            return AjaxResult.success(newspaperNameIndexList);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，查询报纸种类名称拼音首字母列表失败！", e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类分类列表
     */
    @PassToken
    @ApiOperation("查询报纸种类分类列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "titleIndex", value = "报纸名称拼音首字母", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "keyword", value = "检索关键词", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索关键词", dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperPropertiesList")
    public AjaxResult selectNewspaperPropertiesList(@RequestParam(value = "titleIndex", required = false) String titleIndex,
                                                    @RequestParam(value = "keyword", required = false) String keyword,
                                                    @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Builds one NewspaperProperties filter: titleIndex narrows by initial, keyword is placed
        // in title, and the parsed advanced conditions travel in params under
        // "advancedRetrievalParams"; only released titles (ISRELEASE_YES) are requested. Each
        // returned title becomes one flat JSON object, in service order.
        try {
            //查询参数
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setTitleIndex(titleIndex);
            // The parameter is parsed as a JSON array of AdvancedRetrievalParams without URL
            // decoding, unlike the Lucene endpoints; malformed JSON throws and ends in the error
            // response.
            List<AdvancedRetrievalParams> additionalRetrievalParams = JSONObject.parseArray(advancedRetrievalParams, AdvancedRetrievalParams.class);
            Map<String, Object> mapParams = new HashMap<>();
            newspaperProperties.setTitle(keyword);
            mapParams.put("advancedRetrievalParams", additionalRetrievalParams);
            newspaperProperties.setParams(mapParams);
            newspaperProperties.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）

            //查询报纸种类分类列表
            List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesList(newspaperProperties);

            // The response keys here are the same as in the "child" array of
            // selectNewspaperNumAndInfo, so both endpoints can feed the same client list.
            JSONArray jsonArray = new JSONArray();
            //遍历
            list.forEach(obj -> {
                //去掉值为null的属性
                StringUtils.noNullStringAttr(obj);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceId", obj.getSourceId());
                jsonObject.put("title", obj.getTitle());
                jsonObject.put("classification", obj.getClassificationCode());//分类号
                jsonObject.put("keyword", obj.getKeyword());//关键词
                jsonObject.put("issuedName", obj.getIssuedDate());//始刊时间
                jsonObject.put("dateRange", obj.getDateRange());//起止日期
                jsonObject.put("issuedDate", obj.getIssuedDate());//出版日期
                jsonObject.put("issuedPlace", obj.getIssuedPlace());//出版地
                jsonObject.put("filePath", obj.getFilePath());//文件资源路径
                jsonObject.put("titleIndex", obj.getTitleIndex());//报纸名称拼音首字母
                jsonObject.put("issuedFrequency", obj.getIssuedFrequency());//发刊频率
                jsonObject.put("collectionRange", obj.getCollectionRange());//收藏范围
                jsonObject.put("uniteNum", obj.getUniteNum());//联合编号
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【titleIndex：{}、keyword：{}、advancedRetrievalParams：{}】，查询报纸种类分类列表失败！", titleIndex, keyword, advancedRetrievalParams, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类详情信息
     */
    @PassToken
    @ApiOperation("查询报纸种类详情信息")
    @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectNewspaperPropertiesInfo")
    public AjaxResult selectNewspaperPropertiesInfo(@RequestParam("sourceId") String sourceId) {
        // Looks up one title by sourceId and copies eleven fields, including rid and note, which
        // the list endpoints leave out. If the service finds nothing and returns null,
        // dereferencing it throws and the caller gets AjaxResult.error().
        try {
            //查询参数
            NewspaperProperties obj = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);

            //去掉值为null的属性
            StringUtils.noNullStringAttr(obj);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rid", obj.getRid());//id
            jsonObject.put("sourceId", obj.getSourceId());//sourceId
            jsonObject.put("title", obj.getTitle());//标题名称
            jsonObject.put("issuedDate", obj.getIssuedDate());//开始日期
            jsonObject.put("issuedPlace", obj.getIssuedPlace());//出版地
            jsonObject.put("filePath", obj.getFilePath());//图片路径
            jsonObject.put("issuedName", obj.getIssuedName());//出版人
            jsonObject.put("issuedFrequency", obj.getIssuedFrequency());//发刊频率
            jsonObject.put("collectionRange", obj.getCollectionRange());//收藏范围
            jsonObject.put("uniteNum", obj.getUniteNum());//联合编号
            jsonObject.put("note", obj.getNote());//描述
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}】，查询报纸种类详情信息失败！", sourceId, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类发版版面目录
     */
    @PassToken
    @ApiOperation("查询报纸种类发版版面目录")
    @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = false, dataType = "string", paramType = "query")
    @PostMapping("/selectNewspaperIssuedDateTreeList")
    public AjaxResult selectNewspaperIssuedDateTreeList(@RequestParam(value = "sourceId", required = false) String sourceId) {
        // Builds a three-level year, month, day tree from the distinct layout dates, with one
        // month query per year and one day query per year-month, so the number of queries grows
        // with the number of months covered. sourceId is optional and is passed on as given, null
        // included.
        try {
            // sourceIdRes stays empty (it must be effectively final for the lambdas), so node ids
            // are just the joined date parts: if the services return year "1936", month "05" and
            // day "12", the ids are "1936", "193605" and "19360512" and the titles "1936年", "05月"
            // and "12日".
            String sourceIdRes = "";
            List<String> issuedYearList = newspaperLayoutService.selectNewspaperLayoutIssuedYearListBySourceId(sourceId);

            JSONArray issuedYearArray = new JSONArray();
            issuedYearList.forEach(issuedYear -> {
                JSONObject issuedYearJsonObject = new JSONObject();
                issuedYearJsonObject.put("id", sourceIdRes + issuedYear);
                issuedYearJsonObject.put("title", issuedYear + "年");
                // label holds the raw part, the form that the date-filtered endpoints below take
                // as issuedYear, issuedMonth or issuedDay.
                issuedYearJsonObject.put("label", issuedYear);

                JSONArray issuedMonthJsonArray = new JSONArray();
                List<String> issuedMonthList = newspaperLayoutService.selectNewspaperLayoutIssuedMonthList(sourceId, issuedYear);
                issuedMonthList.forEach(issuedMonth -> {
                    JSONObject issuedMonthJsonObject = new JSONObject();
                    issuedMonthJsonObject.put("id", sourceIdRes + issuedYear + issuedMonth);
                    issuedMonthJsonObject.put("title", issuedMonth + "月");
                    issuedMonthJsonObject.put("label", issuedMonth);

                    JSONArray issuedDayJsonArray = new JSONArray();
                    // Days are queried per year and month, and each day node is a leaf without a
                    // children key.
                    List<String> issuedDayList = newspaperLayoutService.selectNewspaperLayoutIssuedDayList(sourceId, issuedYear, issuedMonth);
                    issuedDayList.forEach(issuedDay -> {
                        JSONObject issuedDayJsonObject = new JSONObject();
                        issuedDayJsonObject.put("id", sourceIdRes + issuedYear + issuedMonth + issuedDay);
                        issuedDayJsonObject.put("title", issuedDay + "日");
                        issuedDayJsonObject.put("label", issuedDay);

                        issuedDayJsonArray.add(issuedDayJsonObject);

                        issuedYearJsonObject.put("children", issuedMonthJsonArray);
                    });
                    issuedMonthJsonObject.put("children", issuedDayJsonArray);

                    issuedMonthJsonArray.add(issuedMonthJsonObject);
                });

                issuedYearJsonObject.put("children", issuedMonthJsonArray);

                issuedYearArray.add(issuedYearJsonObject);
            });
            return AjaxResult.success(issuedYearArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}】，查询报纸种类发版版面目录失败！", sourceId, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类数量和版面数量
     */
    @PassToken
    @ApiOperation("查询报纸种类数量和版面数量")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/paperCountByDate")
    public AjaxResult paperCountByDate(@RequestParam("issuedYear") String issuedYear,
                                       @RequestParam("issuedMonth") String issuedMonth,
                                       @RequestParam("issuedDay") String issuedDay) {
        // Counts the distinct newspapers (by sourceId) and the layouts issued on one date; this
        // layout count applies only the year, month and day filters, while
        // selectNewspaperNumAndInfo also requires released, undeleted layouts.
        try {
            JSONObject jsonObject = new JSONObject();

            List<String> paperSourceIdList = newspaperLayoutService.selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(issuedYear, issuedMonth, issuedDay);
            // When no sourceIds come back the value is the string "0" rather than a number, so
            // clients see two JSON types under this key; paperLayoutCount below follows the same
            // rule.
            if (StringUtils.isNotEmpty(paperSourceIdList)) {
                jsonObject.put("paperNameCount", paperSourceIdList.size());
            } else {
                jsonObject.put("paperNameCount", "0");
            }

            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            if (StringUtils.isNotEmpty(newspaperLayoutList)) {
                jsonObject.put("paperLayoutCount", newspaperLayoutList.size());
            } else {
                jsonObject.put("paperLayoutCount", "0");
            }

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}、issuedDay:{}】，查询报纸种类数量和版面数量失败！", issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类数量、版面数量和报纸种类信息
     */
    @PassToken
    @ApiOperation("查询报纸种类数量、版面数量和报纸种类信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperNumAndInfo")
    public AjaxResult selectNewspaperNumAndInfo(@RequestParam("issuedYear") String issuedYear,
                                                @RequestParam("issuedMonth") String issuedMonth,
                                                @RequestParam("issuedDay") String issuedDay) {
        // Returns the same two counts as paperCountByDate, plus a "child" array describing each
        // newspaper issued that day. paperNameCount counts the sourceIds from the layout table, so
        // a sourceId whose title is unreleased still counts but adds nothing to child; child is
        // left out entirely when no sourceIds are found.
        try {
            JSONObject jsonObj = new JSONObject();

            List<String> paperSourceIdList = newspaperLayoutService.selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(issuedYear, issuedMonth, issuedDay);
            if (StringUtils.isNotEmpty(paperSourceIdList)) {
                jsonObj.put("paperNameCount", paperSourceIdList.size());

                JSONArray jsonArray = new JSONArray();
                // One title query per sourceId; twenty newspapers issued that day means twenty
                // list queries.
                for (int i = 0; i < paperSourceIdList.size(); i++) {
                    //查询参数
                    NewspaperProperties newspaperProperties = new NewspaperProperties();
                    newspaperProperties.setSourceId(paperSourceIdList.get(i));
                    newspaperProperties.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
                    //查询报纸种类分类列表
                    List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesList(newspaperProperties);

                    //遍历
                    list.forEach(obj -> {
                        // Null list elements are skipped rather than turned into empty objects.
                        if (StringUtils.isNotNull(obj)) {
                            //去掉值为null的属性
                            StringUtils.noNullStringAttr(obj);

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("sourceId", obj.getSourceId());
                            jsonObject.put("title", obj.getTitle());
                            jsonObject.put("classification", obj.getClassificationCode());//分类号
                            jsonObject.put("keyword", obj.getKeyword());//关键词
                            jsonObject.put("issuedName", obj.getIssuedDate());//始刊时间
                            jsonObject.put("dateRange", obj.getDateRange());//起止日期
                            jsonObject.put("issuedDate", obj.getIssuedDate());//出版日期
                            jsonObject.put("issuedPlace", obj.getIssuedPlace());//出版地
                            jsonObject.put("filePath", obj.getFilePath());//文件资源路径
                            jsonObject.put("titleIndex", obj.getTitleIndex());//报纸名称拼音首字母
                            jsonObject.put("issuedFrequency", obj.getIssuedFrequency());//发刊频率
                            jsonObject.put("collectionRange", obj.getCollectionRange());//收藏范围
                            jsonObject.put("uniteNum", obj.getUniteNum());//联合编号
                            jsonArray.add(jsonObject);
                        }
                    });
                }
                jsonObj.put("child", jsonArray);
            } else {
                jsonObj.put("paperNameCount", "0");
            }

            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            // Unlike paperCountByDate, this layout count keeps only released rows with delFlag
            // "0".
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
            newspaperLayout.setDelFlag("0");//逻辑删除
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            if (StringUtils.isNotEmpty(newspaperLayoutList)) {
                jsonObj.put("paperLayoutCount", newspaperLayoutList.size());
            } else {
                jsonObj.put("paperLayoutCount", "0");
            }

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}、issuedDay:{}】，查询报纸种类数量、版面数量和报纸种类信息失败！", issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸信息日历列表
     */
    @PassToken
    @ApiOperation("查询报纸信息日历列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/paperCalenderByMonth")
    public AjaxResult paperCalenderByMonth(@RequestParam("issuedYear") String issuedYear,
                                           @RequestParam("issuedMonth") String issuedMonth) {
        // Produces one cell for each entry DateUtils.calender returns for the month, marking
        // whether any layout exists on that day. A non-numeric year or month makes parseInt throw,
        // which ends in the error response.
        try {
            List<String> calender = DateUtils.calender(Integer.parseInt(issuedYear), Integer.parseInt(issuedMonth));
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutByIssuedYearAndIssuedMonth(issuedYear, issuedMonth);
            JSONArray jsonArray = new JSONArray();
            if (calender != null && calender.size() > 0) {
                for (int i = 0; i < calender.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    boolean flag = false;
                    // Empty calendar entries become blank cells (label "", having false), which
                    // keeps their position in the array.
                    if (StringUtils.isNotEmpty(calender.get(i))) {
                        // Linear scan of the month's layouts for each calendar day; the comparison
                        // uses the calendar string before padding, so it matches only when
                        // issuedDay is stored in that same form.
                        if (newspaperLayoutList != null && newspaperLayoutList.size() > 0) {
                            for (int j = 0; j < newspaperLayoutList.size(); j++) {
                                if (calender.get(i).equals(newspaperLayoutList.get(j).getIssuedDay())) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        // Single-digit days are zero-padded for the label: with issuedYear "1936",
                        // issuedMonth "05" and entry "5" the label is "1936-05-05". The month is
                        // used as sent, so "5" would give "1936-5-05".
                        String issuedDay = Integer.parseInt(calender.get(i)) < 10 ? "0" + calender.get(i) : calender.get(i);
                        jsonObject.put("label", issuedYear + "-" + issuedMonth + "-" + issuedDay);
                        jsonObject.put("having", flag);
                    } else {
                        jsonObject.put("label", "");
                        jsonObject.put("having", false);
                    }
                    jsonArray.add(jsonObject);
                }
            }

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}】，查询报纸信息日历列表失败！", e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸种类发版每日版面列表
     */
    @PassToken
    @ApiOperation("查询报纸种类发版每日版面列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperLayoutList")
    public AjaxResult selectNewspaperLayoutList(@RequestParam("sourceId") String sourceId,
                                                @RequestParam("issuedYear") String issuedYear,
                                                @RequestParam("issuedMonth") String issuedMonth,
                                                @RequestParam("issuedDay") String issuedDay) {
        // Lists released, undeleted layouts (pages) of one newspaper on one date. Each row echoes
        // the request's sourceId and date parts rather than stored values, and adds the page's
        // edition number and name, image path, rid and per-page knowledge counts.
        try {
            //查询参数
            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setNewspaperSourceId(sourceId);
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            newspaperLayout.setDelFlag("0");
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）

            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);

            JSONArray jsonArray = new JSONArray();
            newspaperLayoutList.forEach(obj -> {
                //去掉值为null的属性
                StringUtils.noNullStringAttr(obj);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceId", sourceId);//sourceId
                jsonObject.put("issuedYear", issuedYear);//年
                jsonObject.put("issuedMonth", issuedMonth);//月
                jsonObject.put("issuedDay", issuedDay);//日
                jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());//报纸版次
                jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());//报纸版次名称
                jsonObject.put("filePath", obj.getFilePath());//文件资源路径

                jsonObject.put("knowledgeTotalNumber", obj.getKnowledgeTotalNumber());//版面知识元总数量
                jsonObject.put("tableNumber", obj.getTableNumber());//版面表格数
                jsonObject.put("personalNumber", obj.getPersonalNumber());//版面人物数
                jsonObject.put("orgNumber", obj.getOrgNumber());//版面机构数
                jsonObject.put("eventNumber", obj.getEventNumber());//版面事件数
                jsonObject.put("geographicalNumber", obj.getGeographicalNumber());//版面地理信息数

                jsonObject.put("rid", obj.getRid());//数据id
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}】，查询报纸种类发版版面目录失败！", sourceId, issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸版面细颗粒度篇章数据列表
     */
    @PassToken
    @ApiOperation("查询报纸版面细颗粒度篇章数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "newspaperSpacenum", value = "报纸版次信息", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "类型", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperPzList")
    public AjaxResult selectNewspaperPzList(@RequestParam("sourceId") String sourceId,
                                            @RequestParam("newspaperSpacenum") String newspaperSpacenum,
                                            @RequestParam("issuedYear") String issuedYear,
                                            @RequestParam("issuedMonth") String issuedMonth,
                                            @RequestParam("issuedDay") String issuedDay,
                                            @RequestParam(name = "type", required = false) String type) {
        // Lists released, undeleted articles on one page (newspaperSpacenum) of one issue,
        // optionally narrowed by type. For each article it runs three more queries, for chapter,
        // contributors and classifications, so a page with N articles costs 1 + 3N queries.
        try {
            //查询参数
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIssuedYear(issuedYear);
            newspaper.setIssuedMonth(issuedMonth);
            newspaper.setIssuedDay(issuedDay);
            newspaper.setNewspaperSpacenum(newspaperSpacenum);
            newspaper.setType(type);
            newspaper.setDelFlag("0");
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）

            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);

            JSONArray jsonArray = new JSONArray();

            newspaperList.forEach(obj -> {
                //去掉值为null的属性
                StringUtils.noNullStringAttr(obj);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier", obj.getIdentifier());//篇章流水号
                jsonObject.put("sourceId", obj.getNewspaperSourceId());//sourceId
                jsonObject.put("type", obj.getType());//篇章类型（0：广告，1：头版，2：正文）
                jsonObject.put("title", obj.getTitle());//标题
                jsonObject.put("newspaperAbstract", obj.getNewspaperAbstract());//篇章摘要
                NewspaperChapter newspaperChapter = new NewspaperChapter();
                newspaperChapter.setIdentifier(obj.getIdentifier());
                newspaperChapter.setDelFlag("0");
                // Only the first chapter row's coordinate is used as the headline area; with no
                // chapter row titleCoordinate is "", so the key is present on every article.
                List<NewspaperChapter> list = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
                if (StringUtils.isNotEmpty(list)) {
                    jsonObject.put("titleCoordinate", list.get(0).getChapterCoordinate());//大标题区域坐标
                } else {
                    jsonObject.put("titleCoordinate", "");
                }
                jsonObject.put("tableNumber", obj.getTableNumber());//文章表格数

                //查询报纸贡献者关系列表
                NewspaperContributor newspaperContributor = new NewspaperContributor();
                newspaperContributor.setIdentifier(obj.getIdentifier());
                newspaperContributor.setDelFlag("0");
                List<NewspaperContributor> contributorList = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
                JSONArray contributorJsonArray = new JSONArray();
                // author joins every contributor name followed by two spaces, so names "A" and "B"
                // give "A  B  " with the trailing spaces; contributorList keeps role and
                // institution per person in structured form.
                StringBuilder sb = new StringBuilder();
                contributorList.forEach(contributor -> {
                    JSONObject contributorJsonObject = new JSONObject();
                    contributorJsonObject.put("contributorName", contributor.getContributorName());//贡献者姓名
                    sb.append(contributor.getContributorName()).append("  ");
                    contributorJsonObject.put("role", contributor.getRole());//角色
                    contributorJsonObject.put("institution", contributor.getInstitution());//职务
                    contributorJsonArray.add(contributorJsonObject);
                });
                jsonObject.put("author", sb.toString());//文章作者
                jsonObject.put("contributorList", contributorJsonArray);

                //查询报纸分类号列表
                NewspaperClassification newspaperClassification = new NewspaperClassification();
                newspaperClassification.setIdentifier(obj.getIdentifier());
                newspaperClassification.setDelFlag("0");
                // Each classification entry carries the code, its name and the ancestors' name
                // chain as the service supplies them.
                List<NewspaperClassification> classificationList = newspaperClassificationService.selectNewspaperClassificationList(newspaperClassification);
                JSONArray classificationJsonArray = new JSONArray();
                classificationList.forEach(classification -> {
                    JSONObject classificationJsonObject = new JSONObject();
                    classificationJsonObject.put("classification", classification.getClassificationCode());//分类号
                    classificationJsonObject.put("classificationName", classification.getClassificationName());//分类号名称
                    classificationJsonObject.put("ancestorsClassificationName", classification.getAncestorsClassificationName());//分类号父级链

                    classificationJsonArray.add(classificationJsonObject);
                });
                jsonObject.put("classificationList", classificationJsonArray);

                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}、type:{}】，查询报纸版面细颗粒度篇章数据列表失败！", sourceId, issuedYear, issuedMonth, issuedDay, type, e);
            return AjaxResult.error();
        }

    }

    /**
     * 报纸版面内检索获取细颗粒度篇章列表
     */
    @PassToken
    @ApiOperation("报纸版面内检索获取细颗粒度篇章列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyword", value = "检索关键词", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "newspaperSpacenum", value = "版次", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDate", value = "出版日期", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperListByKeyword")
    public AjaxResult selectNewspaperListByKeyword(@RequestParam("keyword") String keyword,
                                                   @RequestParam(value = "sourceId", required = false) String sourceId,
                                                   @RequestParam(value = "identifier", required = false) String identifier,
                                                   @RequestParam(value = "newspaperSpacenum", required = false) String newspaperSpacenum,
                                                   @RequestParam(value = "issuedDate", required = false) String issuedDate) {
        // Finds released, undeleted articles matching keyword, optionally limited by sourceId,
        // identifier, page and issue date. keyword is set as both title and abstract on the query
        // object, and the service decides how those two are combined.
        try {
            //查询参数
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setNewspaperSpacenum(newspaperSpacenum);
            newspaper.setIssuedDate(issuedDate);
            newspaper.setTitle(keyword);
            newspaper.setNewspaperAbstract(keyword);

            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
            newspaper.setDelFlag("0");

            List<Newspaper> newspaperList = newspaperService.selectNewspaperListByKeyword(newspaper);

            JSONArray jsonArray = new JSONArray();

            newspaperList.forEach(obj -> {
                //去掉值为null的属性
                StringUtils.noNullStringAttr(obj);

                NewspaperLayout newspaperLayout = new NewspaperLayout();
                newspaperLayout.setNewspaperSourceId(obj.getNewspaperSourceId());
                newspaperLayout.setIssuedYear(obj.getIssuedYear());
                newspaperLayout.setIssuedMonth(obj.getIssuedMonth());
                newspaperLayout.setIssuedDay(obj.getIssuedDay());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rid", obj.getRid());//数据id
                jsonObject.put("sourceId", obj.getNewspaperSourceId());//sourceId
                jsonObject.put("identifier", obj.getIdentifier());//记录标识号
                jsonObject.put("type", obj.getType());//篇章类型（0：广告，1：头版，2：正文）
                // filePath is the folder joined to the start file name with "/", the same form
                // newsPaperRead asks the image viewer for.
                jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());//文件资源路径
                String oldTitle = obj.getTitle();//标题
                // Highlighting is a literal String.replace: every exact, case-sensitive occurrence
                // of keyword is wrapped in a red font tag, so keyword "和平" turns the title "和平会议"
                // into "<font style='color:red;'>和平</font>会议". Matches the service made in any
                // other way stay unmarked.
                String newKeyword = "<font style='color:red;'>" + keyword + "</font>";
                String newTitle = oldTitle.replace(keyword, newKeyword);
                jsonObject.put("title", newTitle);
                jsonObject.put("issuedYear", obj.getIssuedYear());//出版年
                jsonObject.put("issuedMonth", obj.getIssuedMonth());//出版月
                jsonObject.put("issuedDay", obj.getIssuedDay());//出版日
                jsonObject.put("issuedDate", obj.getIssuedDate());//出版日期
                // The abstract is highlighted the same way, independently of the title.
                String oldNewspaperAbstract = obj.getNewspaperAbstract();//篇章摘要
                String newKeyword2 = "<font style='color:red;'>" + keyword + "</font>";
                String newNewspaperAbstract = oldNewspaperAbstract.replace(keyword, newKeyword2);
                jsonObject.put("newspaperAbstract", newNewspaperAbstract);
                jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());//报纸版次
                jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());//报纸版次名称
                // chapterCoordinate is passed through as stored; newsPaperRead reads this value as
                // a comma-separated list of x,y pairs.
                jsonObject.put("chapterCoordinate", obj.getChapterCoordinate());//篇章区域坐标
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【keyword：{}】，报纸版面内检索获取细颗粒度篇章列表失败！", keyword, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸版面内知识资源列表
     */
    @PassToken
    @ApiOperation("查询报纸版面内知识资源列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperKnowledgeListByIdentifierArray")
    public AjaxResult selectNewspaperKnowledgeListByIdentifierArray(@RequestParam("sourceId") String sourceId,
                                                                    @RequestParam("identifierArray") String identifierArrayJson) {
        // Collects, for one newspaper and a set of article identifiers, the linked people, events,
        // organizations, places and charts, each as its own array in one object. All five arrays
        // are present in every successful response and are empty when nothing is linked.
        try {
            // The parameter is URL-decoded once more before JSON parsing, so
            // "%5B%22a1%22%2C%22a2%22%5D" becomes ["a1","a2"]; this extra decode also turns any
            // '+' into a space and throws on a stray '%'.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);

            //返回对象集合
            JSONObject jsonObject = new JSONObject();

            //返回结果-人物
            NewspaperPersonal newspaperPersonal = new NewspaperPersonal();
            // Each relation query below receives the identifier list through params under
            // "identifierArray", together with the sourceId and delFlag "0".
            newspaperPersonal.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperPersonalMapParams = new HashMap<>();
            newspaperPersonalMapParams.put("identifierArray", identifierArray);
            newspaperPersonal.setParams(newspaperPersonalMapParams);
            newspaperPersonal.setDelFlag("0");
            List<NewspaperPersonal> newspaperPersonalList = newspaperPersonalService.selectNewspaperPersonalList(newspaperPersonal);
            JSONArray newspaperPersonalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(newspaperPersonalList)) {
                newspaperPersonalList.forEach(obj -> {
                    //去掉值为null的属性
                    StringUtils.noNullStringAttr(obj);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("newspaperSourceId", obj.getNewspaperSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    // refSourceType is fixed for each list from ApiConstants, so the client can
                    // tell the kinds apart without reading the relation row.
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_PERSONAL);
                    jsonObj.put("personalName", obj.getPersonalName());
                    // Details come from the temp table, keyed by the row's own sourceId and
                    // refSourceIdentifier; a missing reference and a missing temp row both give
                    // empty strings, so every entry carries the same keys.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(obj.getNewspaperSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(personalTemp)) {
                            jsonObj.put("nativePlace", personalTemp.getNativePlace());
                            jsonObj.put("period", personalTemp.getPeriod());
                            jsonObj.put("biography", personalTemp.getBiography());
                        } else {
                            jsonObj.put("nativePlace", "");
                            jsonObj.put("period", "");
                            jsonObj.put("biography", "");
                        }
                    } else {
                        jsonObj.put("nativePlace", "");
                        jsonObj.put("period", "");
                        jsonObj.put("biography", "");
                    }
                    newspaperPersonalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("personalList", newspaperPersonalJsonArray);

            //返回结果-事件
            NewspaperEvent newspaperEvent = new NewspaperEvent();
            newspaperEvent.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperEventMapParams = new HashMap<>();
            newspaperEventMapParams.put("identifierArray", identifierArray);
            newspaperEvent.setParams(newspaperEventMapParams);
            newspaperEvent.setDelFlag("0");
            List<NewspaperEvent> newspaperEventList = newspaperEventService.selectNewspaperEventList(newspaperEvent);
            JSONArray newspaperEventJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(newspaperEventList)) {
                newspaperEventList.forEach(obj -> {
                    //去掉值为null的属性
                    StringUtils.noNullStringAttr(obj);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("newspaperSourceId", obj.getNewspaperSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_EVENT);
                    jsonObj.put("eventName", obj.getEventName());
                    // Same enrichment rule as for people: type and description are empty when the
                    // event cannot be resolved.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(obj.getNewspaperSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(eventTemp)) {
                            jsonObj.put("type", eventTemp.getType());
                            jsonObj.put("description", eventTemp.getDescription());
                        } else {
                            jsonObj.put("type", "");
                            jsonObj.put("description", "");
                        }
                    } else {
                        jsonObj.put("type", "");
                        jsonObj.put("description", "");
                    }
                    newspaperEventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList", newspaperEventJsonArray);

            //返回结果-机构
            NewspaperOrg newspaperOrg = new NewspaperOrg();
            newspaperOrg.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperOrgMapParams = new HashMap<>();
            newspaperOrgMapParams.put("identifierArray", identifierArray);
            newspaperOrg.setParams(newspaperOrgMapParams);
            newspaperOrg.setDelFlag("0");
            List<NewspaperOrg> newspaperOrgList = newspaperOrgService.selectNewspaperOrgList(newspaperOrg);
            JSONArray newspaperOrgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(newspaperOrgList)) {
                newspaperOrgList.forEach(obj -> {
                    //去掉值为null的属性
                    StringUtils.noNullStringAttr(obj);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("newspaperSourceId", obj.getNewspaperSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_ORGANIZATION);
                    jsonObj.put("organizationName", obj.getOrganizationName());
                    // Organizations follow the same rule, with empty type, address and description
                    // when unresolved.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier(obj.getNewspaperSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(orgTemp)) {
                            jsonObj.put("type", orgTemp.getType());
                            jsonObj.put("address", orgTemp.getAddress());
                            jsonObj.put("description", orgTemp.getDescription());
                        } else {
                            jsonObj.put("type", "");
                            jsonObj.put("address", "");
                            jsonObj.put("description", "");
                        }
                    } else {
                        jsonObj.put("type", "");
                        jsonObj.put("address", "");
                        jsonObj.put("description", "");
                    }
                    newspaperOrgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList", newspaperOrgJsonArray);

            //返回结果-地理信息
            NewspaperGeographical newspaperGeographical = new NewspaperGeographical();
            newspaperGeographical.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperGeographicalMapParams = new HashMap<>();
            newspaperGeographicalMapParams.put("identifierArray", identifierArray);
            newspaperGeographical.setParams(newspaperGeographicalMapParams);
            newspaperGeographical.setDelFlag("0");
            List<NewspaperGeographical> newspaperGeographicalList = newspaperGeographicalService.selectNewspaperGeographicalList(newspaperGeographical);
            JSONArray newspaperGeographicalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(newspaperGeographicalList)) {
                newspaperGeographicalList.forEach(obj -> {
                    //去掉值为null的属性
                    StringUtils.noNullStringAttr(obj);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("newspaperSourceId", obj.getNewspaperSourceId());
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", ApiConstants.SOURCETYPE_GEOGRAPHICAL);
                    jsonObj.put("geographicalName", obj.getGeographicalName());
                    // Places follow the same rule, with empty variant name and administrative
                    // level when unresolved.
                    if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                        GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(obj.getNewspaperSourceId(), obj.getRefSourceIdentifier());
                        if (StringUtils.isNotNull(geographicalTemp)) {
                            jsonObj.put("variantGeographicalName", geographicalTemp.getVariantGeographicalName());
                            jsonObj.put("administrativeLevel", geographicalTemp.getAdministrativeLevel());
                        } else {
                            jsonObj.put("variantGeographicalName", "");
                            jsonObj.put("administrativeLevel", "");
                        }
                    } else {
                        jsonObj.put("variantGeographicalName", "");
                        jsonObj.put("administrativeLevel", "");
                    }
                    newspaperGeographicalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("geographicalList", newspaperGeographicalJsonArray);

            //返回结果-图表资源
            NewspaperChart chart = new NewspaperChart();
            chart.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperChartMapParams = new HashMap<>();
            newspaperChartMapParams.put("identifierArray", identifierArray);
            chart.setParams(newspaperChartMapParams);
            chart.setDelFlag("0");
            // Charts are not enriched: the stored title name and the stored refSourceType are
            // returned as they are.
            List<NewspaperChart> chartList = newspaperChartService.selectNewspaperChartList(chart);
            JSONArray chartJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(chartList)) {
                chartList.forEach(obj -> {
                    //去掉值为null的属性
                    StringUtils.noNullStringAttr(obj);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chartName", obj.getRefSourceTitleName());
                    jsonObj.put("newspaperSourceId", obj.getNewspaperSourceId());
                    jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
                    jsonObj.put("refSourceType", obj.getRefSourceType());
                    chartJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("chartList", chartJsonArray);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArray：{}】，查询报纸版面内知识资源列表失败！", identifierArrayJson, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸版面内关联知识资源列表
     */
    @PassToken
    @ApiOperation("查询报纸版面内关联知识资源列表")
    @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectNewsPaperGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectNewsPaperGranularityKnowledgeListByIdentifierArray(@RequestParam("identifierArray") String identifierArrayJson) {
        // Like the previous endpoint but without a sourceId: it asks the shared entity services
        // for the people, events, organizations and places linked to the identifiers, and each
        // list is empty when nothing matches.
        try {
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);

            //返回对象集合
            JSONObject jsonObject = new JSONObject();

            //返回结果-人物
            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            personalMapParams.put("identifierArray", identifierArray);
            // The tableName entry names the newspaper relation table that the entity service is to
            // use together with the identifiers.
            personalMapParams.put("tableName", "bzk_newspaper_personal");
            personal.setParams(personalMapParams);
            List<Personal> personalList = personalService.selectPersonalListForGranularityDetail(personal);
            JSONArray personalJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalList)) {
                personalList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("personalName", obj.getPersonalName());
                    jsonObj.put("gender", obj.getGender());
                    jsonObj.put("period", obj.getPeriod());
                    personalJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("personalList", personalJsonArray);

            //返回结果-事件
            Event event = new Event();
            Map<String, Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "bzk_newspaper_event");
            event.setParams(eventMapParams);
            List<Event> eventList = eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(eventList)) {
                eventList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiEventName", obj.getChiEventName());
                    jsonObj.put("type", obj.getType());
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList", eventJsonArray);

            //返回结果-机构
            Org org = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "bzk_newspaper_org");
            org.setParams(orgMapParams);
            List<Org> orgList = orgService.selectOrgListForGranularityDetail(org);
            JSONArray orgJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(orgList)) {
                orgList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                    jsonObj.put("type", obj.getType());
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList", orgJsonArray);

            //返回结果-地理信息
            Geographical geographical = new Geographical();
            Map<String, Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "bzk_newspaper_geographical");
            geographical.setParams(geographicalMapParams);
            List<Geographical> geographicaList = geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(geographicaList)) {
                geographicaList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("geographicalName", obj.getGeographicalName());
                    jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                    geographicaJsonArray.add(jsonObj);
                });
            }
            // The places array is keyed "geographicaList" here, while the previous endpoint uses
            // "geographicalList"; clients have to read each endpoint's own key.
            jsonObject.put("geographicaList", geographicaJsonArray);

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifierArrayJson：{}】，查询报纸版面内关联知识资源列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸版面内图表颗粒列表
     */
    @PassToken
    @ApiOperation("查询报纸版面内图表颗粒列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectChartListByIdentifierArray")
    public AjaxResult selectChartListByIdentifierArray(@RequestParam("sourceId") String sourceId,
                                                       @RequestParam("identifierArray") String identifierArrayJson) {
        // Resolves the charts linked to the identifiers: first the relation rows, then, for each
        // row with a refSourceIdentifier, a lookup of released, undeleted charts by that row's
        // sourceId and identifier. Rows without a reference are skipped and one chart query runs
        // per referenced row.
        try {
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray = jsonArray.toJavaList(String.class);

            NewspaperChart newspaperChart = new NewspaperChart();
            newspaperChart.setNewspaperSourceId(sourceId);
            Map<String, Object> newspaperChartMapParams = new HashMap<>();
            newspaperChartMapParams.put("identifierArray", identifierArray);
            newspaperChart.setParams(newspaperChartMapParams);
            newspaperChart.setDelFlag("0");
            List<NewspaperChart> newspaperChartList = newspaperChartService.selectNewspaperChartList(newspaperChart);

            JSONArray chartJsonArray = new JSONArray();

            newspaperChartList.forEach(obj -> {
                //查询参数
                if (StringUtils.isNotEmpty(obj.getRefSourceIdentifier())) {
                    Chart chart = new Chart();
                    chart.setSourceId(obj.getNewspaperSourceId());
                    chart.setIdentifier(obj.getRefSourceIdentifier());
                    chart.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
                    chart.setDelFlag("0");

                    // Every chart found is appended in relation order, so a chart referenced by
                    // two rows appears twice.
                    List<Chart> chartList = chartService.selectChartList(chart);

                    //遍历
                    for (Chart chart1 : chartList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("identifier", chart1.getIdentifier());
                        jsonObject.put("title", chart1.getTitle());//标题
                        jsonObject.put("type", chart1.getType());//类型
                        jsonObject.put("sourceId", chart1.getSourceId());//sourceId
                        chartJsonArray.add(jsonObject);
                    }
                }
            });
            return AjaxResult.success(chartJsonArray);
        } catch (Exception e) {
            log.error("根据参数【identifierArray：{}】，查询报纸版面内图表颗粒列表！", identifierArrayJson, e);
            return AjaxResult.error();
        }

    }

    /**
     * 获取细颗粒度报纸分类号列表
     */
    @PassToken
    @ApiOperation("获取细颗粒度报纸分类号列表")
    @PostMapping("/selectNewspaperCategoryList")
    public AjaxResult selectNewspaperCategoryList() {
        // Returns a two-level tree of classification codes with content counts. Level-1 and
        // level-2 categories of type "0" are each loaded once, and every level-2 item is nested
        // under the level-1 item whose rid equals its parentRid, which takes L1 × L2 comparisons.
        try {
            JSONArray jsonArray = new JSONArray();

            //参数
            NewspaperCategory newspaperCategory = new NewspaperCategory();
            newspaperCategory.setCategoryType("0");
            newspaperCategory.setClassificationLevel("1");
            List<NewspaperCategory> newspaperCategoryList = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);
            NewspaperCategory newspaperCategory2 = new NewspaperCategory();
            newspaperCategory2.setCategoryType("0");
            newspaperCategory2.setClassificationLevel("2");
            List<NewspaperCategory> newspaperCategoryList2 = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory2);

            // countMap is keyed by classification code, and the inner map's "count" entry is the
            // number shown; codes missing from countMap show 0.
            Map<String, HashMap<Map, String>> countMap = newspaperClassificationService.classificationCount();
            //遍历
            newspaperCategoryList.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());//分类类型
                    jsonObj.put("entryId", obj.getClassificationCode());//条目id
                    // entryName is the code, a space, then the name, e.g. "K 历史" for code "K"
                    // named "历史".
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());//条目名称
                    jsonObj.put("orderNum", obj.getOrderNum());//显示顺序
                    jsonObj.put("contentNum", countMap.containsKey(obj.getClassificationCode()) ? countMap.get(obj.getClassificationCode()).get("count") : Integer.valueOf(0));//内容数量

                    JSONArray jsonArray2 = new JSONArray();
                    newspaperCategoryList2.forEach(obj2 -> {
                        // Level-2 items with a null parentRid, or whose parent is not among the
                        // level-1 items, appear nowhere in the result.
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())) {
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType", obj2.getCategoryType());//分类类型
                            jsonObj2.put("entryId", obj2.getClassificationCode());//条目id
                            jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());//条目名称
                            jsonObj2.put("orderNum", obj2.getOrderNum());//显示顺序
                            jsonObj2.put("contentNum", countMap.containsKey(obj2.getClassificationCode()) ? countMap.get(obj2.getClassificationCode()).get("count") : Integer.valueOf(0));//内容数量
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    jsonObj.put("children", jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度报纸分类号列表失败！", e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸分类导航信息
     */
    @PassToken
    @ApiOperation("查询报纸分类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "资源类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/getNewspaperCategoryTypes")
    public AjaxResult getNewspaperCategoryTypes(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType,
                                                @RequestParam(value = "categoryType", required = false) String categoryType,
                                                @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Hands tree building to the category service with status "0", the given categoryType and
        // sourceType, which defaults to "200" when omitted. advancedRetrievalParams is passed
        // through raw, without URL decoding here.
        try {
            NewspaperCategory category = new NewspaperCategory();
            category.setStatus("0");
            category.setCategoryType(categoryType);
            category.setSourceType(sourceType);
            List<NewspaperCategory> categoryList = newspaperCategoryService.getNewspaperCategoryTreeList(category, advancedRetrievalParams);
            return AjaxResult.success(categoryList);
        } catch (Exception e) {
            log.error("根据参数【categoryType:{}】，获取古籍分类导航信息失败", categoryType, e);
            return AjaxResult.error("获取古籍分类导航信息失败");
        }
    }

    /**
     * 查询报纸细颗粒度数据列表
     */
    @PassToken
    @ApiOperation("查询报纸细颗粒度数据列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query")
    })
    @PostMapping("/selectNewspaperSourceList")
    public AjaxResult selectNewspaperSourceList(@RequestParam("page") String page,
                                                @RequestParam("rows") String rows,
                                                @RequestParam("sort") String sort,
                                                @RequestParam("order") String order,
                                                @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Runs a paged, highlighted Lucene search over documents whose tableName term is
        // bzk_newspaper_temp. The sort and order parameters are required but only logged: null is
        // passed where a Sort would go.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // With a blank parameter the list holds only the tableName condition added next, so
            // the query matches every document of that table.
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            }
            // The must/term condition on tableName keeps hits to this table's documents in the
            // shared index; it is added after the user's conditions.
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "tableName", "bzk_newspaper_temp", "term");
            advancedRetrievalParamsList.add(columnNameParams);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // maybeRefresh lets the searcher see recent index commits; the acquire must be paired
            // with the release in the finally block below.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //发布检索事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource, LuceneTableNameEnum.newspaper.getNewTableName(), advancedRetrievalParamsList);
            // The search is recorded before it runs, with the full condition list including the
            // tableName condition, so a search that then fails is recorded as well.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Highlight fragments are about 60 characters here, twice the 30 used by the two
            // page-list endpoints.
            highlighter.setTextFragmenter(new SimpleFragmenter(60));
            StringBuilder sb = new StringBuilder("");
            // Every field name, the tableName one included, is followed by "~~~": user fields
            // title and author give "title~~~author~~~tableName~~~".
            for (AdvancedRetrievalParams condition : advancedRetrievalParamsList) {
                sb.append(condition.getField()).append("~~~");
            }
            // page and rows go through Integer.valueOf, so a non-numeric value throws
            // NumberFormatException and yields the error response.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.valueOf(page), Integer.valueOf(rows), null, "bzk_newspaper_temp", sb.toString(), highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询报纸细颗粒度数据列表！", page, rows, sort, order, e);
            return AjaxResult.error();
        }

    }

    /**
     * 报纸文章阅读
     */
    @PassToken
    @ApiOperation("报纸文章阅读")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/newsPaperRead")
    public void newsPaperRead(HttpServletResponse httpServletResponse, HttpServletRequest httpServletRequest, @RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Returns an article's page image with the article's region outlined in red, plus title
        // and author, as JSON written directly to the response. It loads the released article and
        // its chapter, fetches the page JPEG over HTTP from this same server's jpgViewer endpoint,
        // redraws it, and base64-encodes the result as a data URL. Failures are only logged, so
        // the client then receives no body.
        try {
            //查询报纸细颗粒度篇章表
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setDelFlag("0");//删除标识(0：不删除，1：删除)
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);
            // Only the first matching article is used; no match throws, and the outer catch logs
            // it.
            if (newspaperList != null && newspaperList.size() > 0) {
                newspaper = newspaperList.get(0);
            } else {
                throw new RuntimeException("参数错误");
            }

            //查询篇章表
            NewspaperChapter newspaperChapter = new NewspaperChapter();
            newspaperChapter.setIdentifier(identifier);
            newspaperChapter.setDelFlag("0");
            List<NewspaperChapter> newspaperChapterList = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
            String fxMapping = "";
            if (newspaperChapterList != null && newspaperChapterList.size() > 0) {
                // The first chapter row's coordinate string drives the outline drawn below.
                fxMapping = newspaperChapterList.get(0).getChapterCoordinate();
            } else {
                throw new RuntimeException("参数错误");
            }

            StringBuffer strBuf = new StringBuffer();
            strBuf.append(httpServletRequest.getScheme() + "://");
            String localAddr = httpServletRequest.getLocalAddr();
            strBuf.append((localAddr.contains(":") ? "[" + localAddr + "]" : localAddr) + ":");
            strBuf.append(httpServletRequest.getLocalPort() + "");
            strBuf.append(httpServletRequest.getContextPath());
            // The file path and name are appended to the query string without encoding, so they
            // have to be URL-safe as stored.
            String url = strBuf + "/api/commonApi/jpgViewer?fileName=" + newspaper.getFilePath() + "/" + newspaper.getStartFileName();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Both connect and read give up after 5 seconds; a timeout throws and is caught below,
            // and a non-200 status ends in RuntimeException "图片找不到".
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();

                BufferedImage img = ImageIO.read(inputStream);
                int width = img.getWidth(null);
                int height = img.getHeight(null);
                // The image is copied into a new TYPE_INT_RGB buffer so it can be drawn on and
                // written as JPEG, which has no alpha channel.
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.drawImage(img, 0, 0, width, height, null);
                // The outline stroke is 3 pixels wide.
                g.setStroke(new BasicStroke(3));

                // 全屏矩形
                Polygon allP = new Polygon();
                allP.addPoint(0, 0);
                allP.addPoint(width, 0);
                allP.addPoint(width, height);
                allP.addPoint(0, height);
                Area allA = new Area(allP);
                //画矩形
                List<String> listFxMapping = new ArrayList<>();
                listFxMapping.add(fxMapping);
                String[] areas = listFxMapping.toArray(new String[listFxMapping.size()]);
                for (int i = 0; i < areas.length; i++) {
                    // Even indexes are x and odd indexes y: "10,20,110,20,110,80" gives points
                    // (10,20), (110,20) and (110,80). An odd count leaves one x without a y and
                    // ys.get throws; a non-integer token throws NumberFormatException.
                    String[] area = areas[i].split(",");
                    List<Integer> xs = new ArrayList<>();
                    List<Integer> ys = new ArrayList<>();
                    for (int j = 0; j < area.length; j++) {
                        Integer pointer = Integer.parseInt(area[j]);
                        if (j % 2 == 0) {
                            xs.add(pointer);
                        } else {
                            ys.add(pointer);
                        }
                    }
                    g.setColor(Color.RED);
                    Polygon p = new Polygon();
                    for (int n = 0; n < xs.size(); n++) {
                        p.addPoint(xs.get(n), ys.get(n));
                    }
                    g.drawPolygon(p);

                    Area a = new Area(p);
                    // 全屏矩形减去篇章区域
                    allA.subtract(a);
                    // 设置颜色为完全透明
                    g.setColor(new Color(0, 0, 0, 0));
                    // 绘制
                    g.fill(allA);

                    ByteArrayOutputStream bas = new ByteArrayOutputStream();
                    try {
                        // Encodes the JPEG into memory; an IOException here is printed and the
                        // empty byte array is encoded instead.
                        ImageIO.write(image, "jpeg", bas);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    byte[] bytes = bas.toByteArray();// 字节数组

                    // The basic Base64 encoder produces one unbroken line, which is sent as a
                    // data:image/jpeg URL under "img".
                    Base64.Encoder encoder = Base64.getEncoder();
                    // 将字节数组转换为Base64
                    String png_base64 = encoder.encodeToString(bytes);
                    // 去掉换行
                    png_base64 = png_base64.replaceAll("\n", "").replaceAll("\r", "");

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("title", newspaper.getTitle());//标题

                    //查询报纸贡献者关系列表
                    NewspaperContributor newspaperContributor = new NewspaperContributor();
                    newspaperContributor.setIdentifier(identifier);
                    newspaperContributor.setDelFlag("0");
                    // The author string is built as in selectNewspaperPzList: each non-null
                    // contributor's name followed by two spaces.
                    List<NewspaperContributor> contributorList = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
                    StringBuilder sb = new StringBuilder();
                    contributorList.forEach(contributor -> {
                        if (StringUtils.isNotNull(contributor)) {
                            sb.append(contributor.getContributorName()).append("  ");
                        }
                    });

                    jsonObject.put("author", sb.toString());//文章作者
                    jsonObject.put("img", "data:image/jpeg;base64," + png_base64);

                    inputStream.close();
                    // setContentType runs after setHeader, so the response goes out as
                    // text/json;charset=UTF-8 with the JSON object as its body.
                    httpServletResponse.setHeader("Content-Type", "image/jpeg");
                    httpServletResponse.setContentType("text/json;charset=UTF-8");
                    PrintWriter out1 = httpServletResponse.getWriter();
                    out1.print(jsonObject);
                }

            } else {
                throw new RuntimeException("图片找不到");
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】报纸文章阅读失败！", sourceId, identifier, e);
        }

    }

    /**
     * 获取报纸细颗粒度篇章详情信息
     */
    @PassToken
    @ApiOperation("获取报纸细颗粒度篇章详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperSourceInfo")
    public AjaxResult selectNewspaperSourceInfo(@RequestParam("sourceId") String sourceId,
                                                @RequestParam("identifier") String identifier) {
        // Returns the temp record for sourceId and identifier as the entity itself, with filePath
        // replaced by folder + "/" + start file name. When nothing is found the result is success
        // with null data.
        try {
            NewspaperTemp obj = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(obj)) {
                //去掉值为null的属性
                StringUtils.noNullStringAttr(obj);
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }
            return AjaxResult.success(obj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取报纸细颗粒度篇章详情信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }

    }

    /**
     * 获取细颗粒度语种列表及语种下内容数量
     */
    @PassToken
    @ApiOperation("获取细颗粒度语种列表及语种下内容数量")
    @PostMapping("/selectNewsPaperLanguageList")
    public AjaxResult selectNewsPaperLanguageList() {
        // Lists the language_type dictionary entries with the number of temp articles in each
        // language. The cache key is "dictData_" + "language" + dictType, i.e.
        // "dictData_languagelanguage_type"; when it exists the list comes from Redis, otherwise
        // from the dictionary table.
        try {
            String dictType = "language_type";
            String key = "dictData_" + "language" + dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list = new ArrayList<>();
            if (redisUtil.hasKey(key)) {
                list = redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = dictDataService.selectDictDataList(sysDictData);
            }
            //调用接口获取具体语种数量
            List<Map<String, Object>> listMap = newspaperTempService.selectNewspaperTempLanguageCount();
            // Each entry's contentNum is the "count" of the row whose "language" equals its
            // dictValue, and entries with no such row get 0; this scans every count row once per
            // dictionary entry.
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    if (listMap.size() > 0) {
                        listMap.forEach(objMap -> {
                            // If several rows matched the same value the last one would win,
                            // because each match overwrites contentNum.
                            if (obj.getDictValue().equals(objMap.get("language"))) {
                                jsonObject.put("contentNum", objMap.get("count"));
                            }
                        });
                    }
                    if (!jsonObject.containsKey("contentNum")) {
                        jsonObject.put("contentNum", 0);
                    }
                    jsonArray.add(jsonObject);
                }

            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度语种列表及语种下内容数量信息失败！", e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸数据列表按种类
     */
    @PassToken
    @ApiOperation("查询报纸数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectNewspaperPropertiesPageList")
    public AjaxResult selectNewspaperPropertiesPageList(@RequestParam("page") String page,
                                                        @RequestParam("rows") String rows,
                                                        @RequestParam("sort") String sort,
                                                        @RequestParam("order") String order,
                                                        @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Paged Lucene search over newspaper titles. The condition list starts from
        // geneTableNameParams for the title table's new name, the user's conditions from
        // geneAdvancedParams, built against the old table name, are appended, and sorting comes
        // from sort and order.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaperProperties.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.newspaperProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                // Only the user's fields are highlighted, joined by "~~~" with no trailing
                // separator: fields title and keyword give "title~~~keyword"; with no user fields
                // the string stays empty.
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
            }
            Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSort(sort, order);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // Same acquire and release order as selectNewspaperSourceList; the history event here
            // is tagged NavigationEnum.basic rather than resource.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //发布检索事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic, LuceneTableNameEnum.newspaperProperties.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments of about 30 characters.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            // Integer.parseInt on page and rows: non-numeric values throw and yield the error
            // response.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.parseInt(page), Integer.parseInt(rows), luceneSort, LuceneTableNameEnum.newspaperProperties.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，按种类查询报纸数据列表失败！", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }

    }

    /**
     * 查询报纸数据列表按篇
     */
    @PassToken
    @ApiOperation("查询报纸数据列表按篇")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectNewspaperPageList")
    public AjaxResult selectNewspaperPageList(@RequestParam("page") String page,
                                              @RequestParam("rows") String rows,
                                              @RequestParam("sort") String sort,
                                              @RequestParam("order") String order,
                                              @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        // Same flow as selectNewspaperPropertiesPageList, but over the article index names from
        // LuceneTableNameEnum.newspaper, so hits are single articles rather than titles.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.newspaper.getNewTableName());
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.newspaper.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
                if (tmp.size() > 0) {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    higherFieldStr = String.join("~~~", higherField);
                }
            }
            Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSort(sort, order);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //发布检索事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.basic, LuceneTableNameEnum.newspaper.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.parseInt(page), Integer.parseInt(rows), luceneSort, LuceneTableNameEnum.newspaper.getNewTableName(), higherFieldStr, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，按篇章查询图书数据列表失败！", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }

    }

    /**
     * 获取报纸内容信息
     */
    @PassToken
    @ApiOperation("获取报纸内容信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "newspaperSpacenum", value = "版次", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "issuedDate", value = "出版日期", dataType = "string", paramType = "query")
    })
    @PostMapping("/selectNewspaperContentInfo")
    public AjaxResult selectNewspaperContentInfo(@RequestParam("sourceId") String sourceId,
                                                 @RequestParam("identifier") String identifier,
                                                 @RequestParam(value = "newspaperSpacenum", required = false) String newspaperSpacenum,
                                                 @RequestParam(value = "issuedDate", required = false) String issuedDate) {
        // Builds an article's text as HTML paragraphs. The released, undeleted article must exist;
        // otherwise the response is success with an empty object. Content rows are filtered by
        // sourceId and identifier, plus the optional page and issue date.
        try {
            JSONObject jsonObj = new JSONObject();
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setDelFlag("0");//删除标识(0：不删除，1：删除)
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);//是否发布（0：是，1：否）
            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);
            if (newspaperList != null && newspaperList.size() > 0) {
                NewspaperContent newspaperContent = new NewspaperContent();
                newspaperContent.setNewspaperSourceId(sourceId);
                newspaperContent.setIdentifier(identifier);
                newspaperContent.setNewspaperSpacenum(newspaperSpacenum);
                newspaperContent.setIssuedDate(issuedDate);
                newspaperContent.setDelFlag("0");
                List<NewspaperContent> contentListBefore = newspaperContentService.selectNewspaperContentList(newspaperContent);

                StringBuffer content = new StringBuffer();
                if (StringUtils.isNotEmpty(contentListBefore)) {
                    //将文章内容按类型分类，以区别人工篇章内容和机器识别图表内容
                    List<String> typeList = contentListBefore.stream().map(NewspaperContent::getType).distinct().collect(Collectors.toList());
                    if (typeList.size() > 1) { //存在人工篇章内容和机器识别图表内容
                        //筛选出人工篇章内容
                        List<NewspaperContent> contentList = new ArrayList<>();
                        // In the mixed case type "1" rows are dropped and type "0" rows keep the
                        // service's order, so types 0, 1, 0 give the two "0" paragraphs.
                        contentListBefore.forEach(one -> {
                            if (one.getType().equals("0")) {
                                contentList.add(one);
                            }
                        });
                        for (int j = 0; j < contentList.size(); j++) {
                            newspaperContent = contentList.get(j);
                            content.append("<p>" + newspaperContent.getContent() + "</p>");
                        }
                    } else if (typeList.get(0).equals("0")) { //只存在人工篇章内容
                        for (int j = 0; j < contentListBefore.size(); j++) {
                            newspaperContent = contentListBefore.get(j);
                            content.append("<p>" + newspaperContent.getContent() + "</p>");
                        }
                    } else if (typeList.get(0).equals("1")) { //只存在机器识别图表内容
                        // Chart rows are sorted by orderNum before they are resolved, so charts
                        // appear in that order whatever order the service used.
                        List<NewspaperContent> contentListOne = contentListBefore.stream().sorted(Comparator.comparing(NewspaperContent::getOrderNum)).collect(Collectors.toList());
                        for (int j = 0; j < contentListOne.size(); j++) {
                            newspaperContent = contentListOne.get(j);
                            //读取图表内容
                            ChartTemp chartTemp = new ChartTemp();
                            chartTemp.setSourceId(newspaperContent.getNewspaperSourceId());
                            // The row's content field holds the chart identifier; the chart is
                            // looked up under the row's own newspaperSourceId, released and
                            // undeleted.
                            chartTemp.setIdentifier(newspaperContent.getContent());
                            chartTemp.setDelFlag("0");
                            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                            List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                            if (chartList.size() > 0) {
                                for (int m = 0; m < chartList.size(); m++) {
                                    // Blank chart contents are skipped rather than emitted as
                                    // empty paragraphs.
                                    if (StringUtils.isNotBlank(chartList.get(m).getContent())) {
                                        content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                    }
                                }
                            }
                        }
                    }
                }
                // The echoed newspaperSpacenum and issuedDate are the request values and are null
                // when omitted.
                jsonObj.put("sourceId", sourceId);
                jsonObj.put("identifier", identifier);
                jsonObj.put("newspaperSpacenum", newspaperSpacenum);
                jsonObj.put("issuedDate", issuedDate);
                jsonObj.put("content", content.toString());
            }
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier, e);
            return AjaxResult.error();
        }
    }
}
