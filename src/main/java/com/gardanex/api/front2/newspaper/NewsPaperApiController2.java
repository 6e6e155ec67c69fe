/*
 * Serves the newspaper library's public read endpoints under /api2/newsPaperApi: home totals,
 * title and date catalogues, page layouts, article lists, linked knowledge and charts, article
 * reading, and keyword search. Many handlers fill a domain probe object with filters plus delFlag
 * "0" and the released flag, call injected services, and reshape the rows into fastjson objects
 * wrapped in AjaxResult. The search handlers instead build Lucene queries through LuceneUtil2 and
 * run them on an IndexSearcher taken from the shared SearcherManager. Each such searcher is
 * released in a finally block. Paged database lists call the inherited easyUIStartPage just before
 * their query and wrap the rows with getEasyUIDataTable.
 */
package com.gardanex.api.front2.newspaper;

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
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartContentMapper;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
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
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.newspaper.domain.Newspaper;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.domain.NewspaperChapter;
import com.gardanex.newspaper.domain.NewspaperChart;
import com.gardanex.newspaper.domain.NewspaperClassification;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.domain.NewspaperContributor;
import com.gardanex.newspaper.domain.NewspaperLayout;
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
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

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
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "报纸库-报纸接口管理", tags = { "报纸库-报纸接口管理" })
@RestController
@RequestMapping("/api2/newsPaperApi")
public class NewsPaperApiController2 extends BaseApiController
{
    // Every catch block logs through this logger with the request parameters first and the
    // exception as the final argument. SLF4J treats a trailing Throwable as the exception to
    // print, so the stack trace is kept even when the placeholders outnumber the values.
    private static final Logger log = LoggerFactory.getLogger(NewsPaperApiController2.class);

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private INewspaperChapterService newspaperChapterService;

    // Supplies layout (page) rows. It drives the date tree, the calendar, the per-date counts and
    // the page lists, and its distinct page numbers restrict the article queries in the two tree
    // endpoints.
    @Autowired
    private INewspaperLayoutService newspaperLayoutService;

    @Autowired
    private INewspaperService newspaperService;

    @Autowired
    private INewspaperContributorService newspaperContributorService;

    @Autowired
    private INewspaperClassificationService newspaperClassificationService;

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
    
    // Gives article-level rows (NewspaperTemp) with titles, types, page numbers and click counts.
    // These rows are the children in the page trees and the articles returned by the keyword
    // searches.
    @Autowired
    private INewspaperTempService newspaperTempService;
    
    // Read only by selectNewspaperHomeCountData's sibling selectNewsPaperLanguageList, which takes
    // the language dictionary from Redis when the key exists and otherwise from dictDataService.
    @Autowired
    private LettuceUtil redisUtil;
    
    @Autowired
    private ISysDictDataService dictDataService;
    
    // One Lucene SearcherManager shared by all requests. Each search calls maybeRefresh, then
    // acquire, and passes the searcher back with release in a finally block. A searcher that is
    // never released keeps its index reader referenced.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private INewspaperContentService newspaperContentService;

    // Used to publish a SearchHistoryEvent, built from the current request and the query
    // parameters, before the Lucene list searches run.
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IChartTempService chartTempService;

    // Supplies the logged-in user's reading-history rows, which are attached to each article in
    // the bookmark-aware layout tree.
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    // Searches chart text by keyword and its simplified and traditional forms in the
    // database-backed keyword search.
    @Autowired
    private IChartContentService chartContentService;

    // Called directly rather than through a service, to expand type 1 content rows (chart
    // references) into chart text in the bookmark-aware layout tree.
    @Autowired
    private ChartContentMapper chartContentMapper;

    @Value("${server.port}")
    private String port;
    
    /**
     * 
     * @Description: 查询报纸首页数据统计
     */
    @PassToken
    @ApiOperation(value = "查询报纸首页数据统计")
    @PostMapping("/selectNewspaperHomeCountData")
    public AjaxResult selectNewspaperHomeCountData()
    {
        // Builds three home-page totals from three separate calls: channelCount from the
        // properties count with a null filter, and layoutDateCount and layoutCount from the two
        // newspaper totals. Any exception from any of the three ends in a bare error response.
        try
        {
            JSONObject jsonObject = new JSONObject();
            // 报纸种类
            int propertiesCount = newspaperPropertiesService.selectCountByNewspaperProperties(null);
            jsonObject.put("channelCount", propertiesCount);
            // 出版日期
            Integer total = newspaperService.selectIssuedDateTotal();
            jsonObject.put("layoutDateCount", total);
            // 出版版面
            Integer total2 = newspaperService.selectNewspaperSpacenumTotal();
            jsonObject.put("layoutCount", total2);
            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            log.error("查询报纸首页数据统计失败！", e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类名称拼音首字母列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类名称拼音首字母列表")
    @PostMapping("/selectNewspaperNameIndexList")
    public AjaxResult selectNewspaperNameIndexList()
    {
        // Returns the title-initial list exactly as the properties service gives it, with no
        // reshaping.
        try
        {
            List<String> newspaperNameIndexList = newspaperPropertiesService.selectNewspaperNameIndexList();
            return AjaxResult.success(newspaperNameIndexList);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId：{}】，查询报纸种类名称拼音首字母列表失败！", e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类分类列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "titleIndex", value = "报纸名称拼音首字母", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "keyword", value = "检索关键词", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索关键词", dataType = "string", paramType = "query") })
    @PostMapping("/selectNewspaperPropertiesList")
    public AjaxResult selectNewspaperPropertiesList(@RequestParam(value = "titleIndex", required = false)String titleIndex, @RequestParam(value = "keyword", required = false)String keyword,@RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams)
    {
        // Combines three optional filters into one properties probe: titleIndex as a field,
        // keyword as the title, and the parsed advanced parameters under the params key
        // advancedRetrievalParams. The service query then sees all three at once.
        try
        {
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            newspaperProperties.setTitleIndex(titleIndex);
            // advancedRetrievalParams must be a JSON array of AdvancedRetrievalParams objects.
            // Malformed JSON throws here, and the catch turns that into an error response.
            List<AdvancedRetrievalParams> additionalRetrievalParams = JSONObject.parseArray(advancedRetrievalParams, AdvancedRetrievalParams.class);
            Map<String, Object> mapParams = new HashMap<String, Object>();
            //如果有检索词则按照 keyword处理
            newspaperProperties.setTitle(keyword);
            mapParams.put("advancedRetrievalParams", additionalRetrievalParams);
            newspaperProperties.setParams(mapParams);
            List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesList(newspaperProperties);
            JSONArray jsonArray = new JSONArray();
            list.forEach(obj -> {
                // Each row goes through StringUtils.noNullStringAttr before its fields are copied.
                // The same call precedes field copying in the other row-mapping loops of this
                // controller.
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceId", obj.getSourceId());
                jsonObject.put("title", obj.getTitle());
                jsonObject.put("classification", obj.getClassificationCode());
                jsonObject.put("keyword", obj.getKeyword());
                // issuedName and issuedDate both receive getIssuedDate, so a client reading either
                // key gets the same value.
                jsonObject.put("issuedName", obj.getIssuedDate());
                jsonObject.put("dateRange", obj.getDateRange());
                jsonObject.put("issuedDate", obj.getIssuedDate());
                jsonObject.put("issuedPlace", obj.getIssuedPlace());
                jsonObject.put("filePath", obj.getFilePath());
                jsonObject.put("titleIndex", obj.getTitleIndex());
                jsonObject.put("issuedFrequency", obj.getIssuedFrequency());
                jsonObject.put("collectionRange", obj.getCollectionRange());
                jsonObject.put("uniteNum", obj.getUniteNum());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【titleIndex：{}、keyword：{}、advancedRetrievalParams：{}】，查询报纸种类分类列表失败！", titleIndex, keyword, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类详情信息
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类详情信息")
    @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectNewspaperPropertiesInfo")
    public AjaxResult selectNewspaperPropertiesInfo(@RequestParam("sourceId")String  sourceId)
    {
        try
        {
            // Returns whatever the properties service gives for sourceId, without reshaping it
            // into a JSON object.
            NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
            return AjaxResult.success(newspaperProperties);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId：{}】，查询报纸种类详情信息失败！", sourceId, e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类发版版面目录
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类发版版面目录")
    @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = false, dataType = "string", paramType = "query")
    @PostMapping("/selectNewspaperIssuedDateTreeList")
    public AjaxResult selectNewspaperIssuedDateTreeList(@RequestParam(value = "sourceId", required = false)String sourceId)
    {
        // Builds a year, month, day tree. It makes one service call for the years, one per year
        // for the months, and one per year and month for the days. A source with 10 years of 12
        // months each therefore costs 1 + 10 + 120 calls.
        try
        {
            // 年
            String sourceIdRes = "";
            // sourceId is optional and is passed unchanged to all three layout queries.
            List<String> issuedYearList = newspaperLayoutService.selectNewspaperLayoutIssuedYearListBySourceId(sourceId);
            JSONArray issuedYearArray = new JSONArray();
            issuedYearList.forEach(issuedYear -> {
                JSONObject issuedYearJsonObject = new JSONObject();
                issuedYearJsonObject.put("id", sourceIdRes + issuedYear);
                // title adds the year suffix for display, while label keeps the raw value that
                // also forms the id.
                issuedYearJsonObject.put("title", issuedYear + "年");
                issuedYearJsonObject.put("label", issuedYear);
                JSONArray issuedMonthJsonArray = new JSONArray();
                // 月
                List<String> issuedMonthList = newspaperLayoutService.selectNewspaperLayoutIssuedMonthList(sourceId, issuedYear);
                issuedMonthList.forEach(issuedMonth -> {
                    JSONObject issuedMonthJsonObject = new JSONObject();
                    issuedMonthJsonObject.put("id", sourceIdRes + issuedYear + issuedMonth);
                    issuedMonthJsonObject.put("title", issuedMonth + "月");
                    issuedMonthJsonObject.put("label", issuedMonth);
                    JSONArray issuedDayJsonArray = new JSONArray();
                    // 日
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
                // children is set after the month loop, so a year with no months still carries an
                // empty children array.
                issuedYearJsonObject.put("children", issuedMonthJsonArray);
                issuedYearArray.add(issuedYearJsonObject);
            });
            return AjaxResult.success(issuedYearArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}】，查询报纸种类发版版面目录失败！", sourceId, e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类数量和版面数量
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类数量和版面数量")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/paperCountByDate")
    public AjaxResult paperCountByDate(@RequestParam("issuedYear")String  issuedYear,@RequestParam("issuedMonth")String  issuedMonth,@RequestParam("issuedDay")String  issuedDay)
    {
        // Counts papers, and released, undeleted layouts, for one exact date. The counts go out as
        // JSON numbers, but an empty result is written as the string "0", so clients must accept
        // both forms.
        try
        {
            JSONObject jsonObject = new JSONObject();
            // The service returns one source id per paper issued that day, so the list size is the
            // paper count.
            List<String> paperSourceIdList = newspaperLayoutService.selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(issuedYear, issuedMonth, issuedDay);
            if(StringUtils.isNotEmpty(paperSourceIdList)){
                jsonObject.put("paperNameCount", paperSourceIdList.size());
            }else{
                jsonObject.put("paperNameCount", "0");
            }
            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);
            newspaperLayout.setDelFlag("0");
            // Each matching layout row counts as one page, so paperLayoutCount is the row count.
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            if(StringUtils.isNotEmpty(newspaperLayoutList)){
                jsonObject.put("paperLayoutCount", newspaperLayoutList.size());
            }else{
                jsonObject.put("paperLayoutCount", "0");
            }
            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}、issuedDay:{}】，查询报纸种类数量和版面数量失败！", issuedYear, issuedMonth,issuedDay,e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类数量、版面数量和报纸种类信息
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类数量、版面数量和报纸种类信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperNumAndInfo")
    public AjaxResult selectNewspaperNumAndInfo(@RequestParam("issuedYear")String  issuedYear,@RequestParam("issuedMonth")String  issuedMonth,@RequestParam("issuedDay")String  issuedDay)
    {
        // Extends paperCountByDate with a child array holding the released properties rows of each
        // paper issued that date. It makes one properties query per source id.
        try
        {
            JSONObject jsonObj = new JSONObject();
            List<String> paperSourceIdList = newspaperLayoutService.selectNewspaperListByIssuedYearAndIssuedMonthAndIssuedDay(issuedYear, issuedMonth, issuedDay);
            if(StringUtils.isNotEmpty(paperSourceIdList)){
                jsonObj.put("paperNameCount", paperSourceIdList.size());
                JSONArray jsonArray = new JSONArray();
                // For N source ids this loop runs N properties queries. Each query can return
                // several rows, so child may hold more entries than paperNameCount.
                for (int i = 0; i < paperSourceIdList.size(); i++) {
                    NewspaperProperties newspaperProperties = new NewspaperProperties();
                    newspaperProperties.setSourceId(paperSourceIdList.get(i));
                    newspaperProperties.setIsRelease(ApiConstants.ISRELEASE_YES);
                    List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesList(newspaperProperties);
                    list.forEach(obj -> {
                        if(StringUtils.isNotNull(obj)){
                            StringUtils.noNullStringAttr(obj);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("sourceId", obj.getSourceId());
                            jsonObject.put("title", obj.getTitle());
                            jsonObject.put("classification", obj.getClassificationCode());
                            jsonObject.put("keyword", obj.getKeyword());
                            jsonObject.put("issuedName", obj.getIssuedDate());
                            jsonObject.put("dateRange", obj.getDateRange());
                            jsonObject.put("issuedDate", obj.getIssuedDate());
                            jsonObject.put("issuedPlace", obj.getIssuedPlace());
                            jsonObject.put("filePath", obj.getFilePath());
                            jsonObject.put("titleIndex", obj.getTitleIndex());
                            jsonObject.put("issuedFrequency", obj.getIssuedFrequency());
                            jsonObject.put("collectionRange", obj.getCollectionRange());
                            jsonObject.put("uniteNum", obj.getUniteNum());
                            jsonArray.add(jsonObject);
                        }
                    });
                }
                jsonObj.put("child", jsonArray);
            }else{
                // When no paper is issued on the date, the child key is left out rather than sent
                // as an empty array.
                jsonObj.put("paperNameCount", "0");
            }
            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            newspaperLayout.setDelFlag("0");
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            if(StringUtils.isNotEmpty(newspaperLayoutList)){
                jsonObj.put("paperLayoutCount", newspaperLayoutList.size());
            }else{
                jsonObj.put("paperLayoutCount", "0");
            }
            return AjaxResult.success(jsonObj);
        }
        catch (Exception e)
        {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}、issuedDay:{}】，查询报纸种类数量、版面数量和报纸种类信息失败！", issuedYear, issuedMonth,issuedDay,e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸信息日历列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸信息日历列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/paperCalenderByMonth")
    public AjaxResult paperCalenderByMonth(@RequestParam("issuedYear") String issuedYear, @RequestParam("issuedMonth")String  issuedMonth)
    {
        // Returns one entry per calendar cell. Blank cells get an empty label and having false.
        // Day cells get a year-month-day label and a flag telling whether any layout of that month
        // falls on that day.
        try
        {
            // Non-numeric year or month text makes parseInt throw NumberFormatException, which the
            // catch turns into an error response.
            List<String> calender = DateUtils.calender(Integer.parseInt(issuedYear), Integer.parseInt(issuedMonth));
            // The month's layouts are fetched once and then scanned for every cell, instead of one
            // query per day.
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutByIssuedYearAndIssuedMonth(issuedYear, issuedMonth);
            JSONArray jsonArray = new JSONArray();
            if (calender != null && calender.size() > 0)
            {
                for (int i = 0; i < calender.size(); i++)
                {
                    JSONObject jsonObject = new JSONObject();
                    boolean flag = false;
                    if (StringUtils.isNotEmpty(calender.get(i)))
                    {
                        if (newspaperLayoutList != null && newspaperLayoutList.size() > 0)
                        {
                            // Linear scan per cell, so a 31-day month with 40 layouts can compare
                            // up to 1240 times. A match needs the layout's issuedDay string to
                            // equal the calendar entry exactly, before the zero padding below.
                            for (int j = 0; j < newspaperLayoutList.size(); j++)
                            {
                                if (calender.get(i).equals(newspaperLayoutList.get(j).getIssuedDay()))
                                {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        // Days below 10 get a leading zero. Entry 5 with year 1936 and month 07
                        // gives the label 1936-07-05. The year and month are used exactly as
                        // passed, so month 7 would give 1936-7-05.
                        String issuedDay = Integer.parseInt(calender.get(i)) < 10 ? "0" + calender.get(i) : calender.get(i);
                        jsonObject.put("label", issuedYear + "-" + issuedMonth + "-" + issuedDay);
                        jsonObject.put("having", flag);
                    }
                    else
                    {
                        jsonObject.put("label", "");
                        jsonObject.put("having", false);
                    }
                    jsonArray.add(jsonObject);
                }
            }
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【issuedYear：{}、issuedMonth：{}】，查询报纸信息日历列表失败！", e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸种类发版每日版面列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类发版每日版面列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperLayoutList")
    public AjaxResult selectNewspaperLayoutList(@RequestParam("sourceId")String sourceId,@RequestParam("issuedYear") String issuedYear,@RequestParam("issuedMonth") String issuedMonth,@RequestParam("issuedDay") String issuedDay)
    {
        // Lists the released, undeleted layouts of one paper on one date. The sourceId and date
        // fields in each entry echo the request, while the page fields come from each row.
        try
        {
            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setNewspaperSourceId(sourceId);
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);
            newspaperLayout.setDelFlag("0");
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            JSONArray jsonArray = new JSONArray();
            newspaperLayoutList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceId", sourceId);
                jsonObject.put("issuedYear", issuedYear);
                jsonObject.put("issuedMonth", issuedMonth);
                jsonObject.put("issuedDay", issuedDay);
                jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());
                jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());
                jsonObject.put("filePath", obj.getFilePath());
                jsonObject.put("knowledgeTotalNumber", obj.getKnowledgeTotalNumber());
                jsonObject.put("tableNumber", obj.getTableNumber());
                jsonObject.put("personalNumber", obj.getPersonalNumber());
                jsonObject.put("orgNumber", obj.getOrgNumber());
                jsonObject.put("eventNumber", obj.getEventNumber());
                jsonObject.put("geographicalNumber", obj.getGeographicalNumber());
                jsonObject.put("rid", obj.getRid());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}】，查询报纸种类发版版面目录失败！", sourceId, issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸版面细颗粒度篇章数据列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸版面细颗粒度篇章数据列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "newspaperSpacenum", value = "报纸版次信息", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"), 
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "type", value = "类型", dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperPzList")
    public AjaxResult selectNewspaperPzList(@RequestParam("sourceId")String sourceId,@RequestParam("newspaperSpacenum")String newspaperSpacenum,
            @RequestParam("issuedYear")String issuedYear,@RequestParam("issuedMonth")String issuedMonth,@RequestParam(
                    "issuedDay")String issuedDay,@RequestParam(name = "type", required = false)String type)
    {
        // For each article on the page, three more queries run: chapter rows for the title
        // outline, contributors, and classifications. n articles therefore cost 1 + 3n queries.
        try
        {
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIssuedYear(issuedYear);
            newspaper.setIssuedMonth(issuedMonth);
            newspaper.setIssuedDay(issuedDay);
            newspaper.setNewspaperSpacenum(newspaperSpacenum);
            newspaper.setType(type);
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);
            newspaper.setDelFlag("0");
            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);
            JSONArray jsonArray = new JSONArray();
            newspaperList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("identifier", obj.getIdentifier());
                jsonObject.put("sourceId", obj.getNewspaperSourceId());
                jsonObject.put("type", obj.getType());
                jsonObject.put("title", obj.getTitle());
                jsonObject.put("newspaperAbstract", obj.getNewspaperAbstract());
                // 查询版面章节表标题坐标
                NewspaperChapter newspaperChapter = new NewspaperChapter();
                newspaperChapter.setIdentifier(obj.getIdentifier());
                newspaperChapter.setDelFlag("0");
                // Only the first chapter row's coordinates are used. With no chapter rows,
                // titleCoordinate is an empty string.
                List<NewspaperChapter> list = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
                if(StringUtils.isNotEmpty(list)){
                    jsonObject.put("titleCoordinate", list.get(0).getChapterCoordinate());
                }else{
                    jsonObject.put("titleCoordinate", "");
                }
                jsonObject.put("tableNumber", obj.getTableNumber());
                // 获取责任者表信息
                NewspaperContributor newspaperContributor = new NewspaperContributor();
                newspaperContributor.setIdentifier(obj.getIdentifier());
                newspaperContributor.setDelFlag("0");
                List<NewspaperContributor> contributorList = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
                JSONArray contributorJsonArray = new JSONArray();
                StringBuilder sb =new StringBuilder();
                contributorList.forEach(contributor -> {
                    JSONObject contributorJsonObject = new JSONObject();
                    contributorJsonObject.put("contributorName", contributor.getContributorName());
                    // author appends every contributor name followed by two spaces. Names A and B
                    // give "A  B  ", with a trailing separator.
                    sb.append(contributor.getContributorName()).append("  ");
                    contributorJsonObject.put("role", contributor.getRole());
                    contributorJsonObject.put("institution", contributor.getInstitution());
                    contributorJsonArray.add(contributorJsonObject);
                });
                jsonObject.put("author", sb.toString());
                jsonObject.put("contributorList", contributorJsonArray);
                // 获取报纸分类号
                NewspaperClassification newspaperClassification = new NewspaperClassification();
                newspaperClassification.setIdentifier(obj.getIdentifier());
                newspaperClassification.setDelFlag("0");
                List<NewspaperClassification> classificationList = newspaperClassificationService.selectNewspaperClassificationList(newspaperClassification);
                JSONArray classificationJsonArray = new JSONArray();
                classificationList.forEach(classification -> {
                    JSONObject classificationJsonObject = new JSONObject();
                    classificationJsonObject.put("classification", classification.getClassificationCode());
                    classificationJsonObject.put("classificationName", classification.getClassificationName());
                    classificationJsonObject.put("ancestorsClassificationName", classification.getAncestorsClassificationName());
                    classificationJsonArray.add(classificationJsonObject);
                });
                jsonObject.put("classificationList", classificationJsonArray);
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}、type:{}】，查询报纸版面细颗粒度篇章数据列表失败！", sourceId, issuedYear, issuedMonth, issuedDay, type, e);
            return AjaxResult.error();
        }
    }
    
    // Searches released, undeleted articles by keyword through the newspaper service, with
    // optional source, identifier, page and date filters. It wraps every literal occurrence of the
    // keyword in the title and abstract in a red font tag.
    @PassToken
    @ApiOperation(value = "报纸版面内检索获取细颗粒度篇章列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "keyword", value = "检索关键词", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "newspaperSpacenum", value = "版次", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDate", value = "出版日期", dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperListByKeyword")
    public AjaxResult selectNewspaperListByKeyword(@RequestParam("keyword")String keyword, @RequestParam(value = "sourceId", required = false)String sourceId, @RequestParam(value = "identifier", required = false)String identifier, @RequestParam(value = "newspaperSpacenum", required = false)String newspaperSpacenum, @RequestParam(value = "issuedDate", required = false)String issuedDate)
    {
        try
        {
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setNewspaperSpacenum(newspaperSpacenum);
            newspaper.setIssuedDate(issuedDate);
            // The keyword is set as both title and abstract on the probe. How the two are combined
            // is decided by selectNewspaperListByKeyword in the service.
            newspaper.setTitle(keyword);
            newspaper.setNewspaperAbstract(keyword);
            newspaper.setDelFlag("0");
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<Newspaper> newspaperList = newspaperService.selectNewspaperListByKeyword(newspaper);
            JSONArray jsonArray = new JSONArray();
            newspaperList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                NewspaperLayout newspaperLayout = new NewspaperLayout();
                newspaperLayout.setNewspaperSourceId(obj.getNewspaperSourceId());
                newspaperLayout.setIssuedYear(obj.getIssuedYear());
                newspaperLayout.setIssuedMonth(obj.getIssuedMonth());
                newspaperLayout.setIssuedDay(obj.getIssuedDay());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("rid", obj.getRid());
                jsonObject.put("sourceId", obj.getNewspaperSourceId());
                jsonObject.put("identifier", obj.getIdentifier());
                jsonObject.put("type", obj.getType());
                // filePath joins the folder and the first page file with a slash: folder a/b and
                // file 1.jpg give a/b/1.jpg.
                jsonObject.put("filePath", obj.getFilePath() + "/" + obj.getStartFileName());
                String oldTitle = obj.getTitle();
                String newKeyword = "<font style='color:red;'>" + keyword + "</font>";
                // String.replace matches literally and is case-sensitive. It wraps every
                // occurrence of the exact keyword, but no simplified or traditional variant of it.
                String newTitle = oldTitle.replace(keyword, newKeyword);
                jsonObject.put("title", newTitle);
                jsonObject.put("issuedYear", obj.getIssuedYear());
                jsonObject.put("issuedMonth", obj.getIssuedMonth());
                jsonObject.put("issuedDay", obj.getIssuedDay());
                jsonObject.put("issuedDate", obj.getIssuedDate());
                String oldNewspaperAbstract = obj.getNewspaperAbstract();
                String newKeyword2 = "<font style='color:red;'>" + keyword + "</font>";
                String newNewspaperAbstract = oldNewspaperAbstract.replace(keyword, newKeyword2);
                jsonObject.put("newspaperAbstract", newNewspaperAbstract);
                jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());
                jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());
                jsonObject.put("chapterCoordinate", obj.getChapterCoordinate());
                jsonArray.add(jsonObject);
            });
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【keyword：{}】，报纸版面内检索获取细颗粒度篇章列表失败！", keyword, e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸版面内知识资源列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸版面内知识资源列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "type", value = "查询类型", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "keyword", value = "查询词语", required = false, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperKnowledgeListByIdentifierArray")
    public EasyUITableDataInfo selectNewspaperKnowledgeListByIdentifierArray(
            @RequestParam("type") String type,
            @RequestParam("sourceId") String sourceId,
            @RequestParam("identifierArray") String identifierArrayJson,
            @RequestParam(value = "keyword", required = false) String keyword) {
        // Pages one of four knowledge lists for a set of article identifiers. Type 1 selects
        // persons, 2 organisations, 3 events and 4 geographic names. Any other type leaves the
        // list empty, which is still wrapped as a table.
        try
        {
            List<Map<String, Object>> list = new ArrayList<>();
            // The identifier array is URL-decoded and then parsed as a JSON string array. For
            // example, %5B%22a%22%2C%22b%22%5D becomes ["a","b"]. Input that is not a JSON array
            // throws and reaches the catch.
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray =  jsonArray.toJavaList(String.class);
            // 根据 sourceId、identifierArray 查询人物、机构、事件、地理名称列表
            Map<String, Object> map = new HashMap<>();
            map.put("sourceId", sourceId);
            map.put("identifierArray", identifierArray);
            // keyword enters the map only when it is not blank, so a blank keyword leaves the key
            // absent instead of holding an empty value.
            if (StringUtils.isNotBlank(keyword)) {
                map.put("keyword", keyword);
            }
            // easyUIStartPage sits directly before the branch, so the single list query inside it
            // is the next query issued after paging is set up.
            easyUIStartPage();
            if ("1".equals(type)) {
                list = newspaperPersonalService.selectNewspaperPersonalKnowledgeList(map);
            } else if ("2".equals(type)) {
                list = newspaperOrgService.selectNewspaperOrgKnowledgeList(map);
            } else if ("3".equals(type)) {
                list = newspaperEventService.selectNewspaperEventKnowledgeList(map);
            } else if ("4".equals(type)) {
                list = newspaperGeographicalService.selectNewspaperGeographicalKnowledgeList(map);
            }
            return getEasyUIDataTable(list);
        }
        catch (Exception e)
        {
            log.error("根据参数【identifierArray：{}】，查询报纸版面内知识资源列表失败！", identifierArrayJson, e);
            e.printStackTrace();
        }
        // Any exception is logged and printed, and the method then falls through to return null
        // instead of a table.
        return null;
    }
    
    /**
     * 
     * @Description: 查询报纸版面内关联知识资源列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸版面内关联知识资源列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewsPaperGranularityKnowledgeListByIdentifierArray")
    public AjaxResult selectNewsPaperGranularityKnowledgeListByIdentifierArray(@RequestParam("identifierArray")String identifierArrayJson)
    {
        // Collects four related-knowledge lists for the given articles. Each entity service
        // receives the identifier array and the name of the newspaper link table in params, and
        // each result maps to a small JSON shape.
        try
        {
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray =  jsonArray.toJavaList(String.class);
            JSONObject jsonObject = new JSONObject();
            // 人物表
            Personal personal = new Personal();
            Map<String, Object> personalMapParams = new HashMap<>();
            personalMapParams.put("identifierArray", identifierArray);
            // tableName names the newspaper link table for this entity type. The same pattern
            // repeats below with the event, organisation and geographic link tables.
            personalMapParams.put("tableName", "bzk_newspaper_personal");
            personal.setParams(personalMapParams);
            List<Personal> personalList = personalService.selectPersonalListForGranularityDetail(personal);
            JSONArray personalJsonArray = new JSONArray();
            if(StringUtils.isNotEmpty(personalList)){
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
            // 事件表
            Event event = new Event();
            Map<String, Object> eventMapParams = new HashMap<>();
            eventMapParams.put("identifierArray", identifierArray);
            eventMapParams.put("tableName", "bzk_newspaper_event");
            event.setParams(eventMapParams);
            List<Event> eventList = eventService.selectEventListForGranularityDetail(event);
            JSONArray eventJsonArray = new JSONArray();
            if(StringUtils.isNotEmpty(eventList)){
                eventList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiEventName", obj.getChiEventName());
                    jsonObj.put("type", obj.getType());
                    eventJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("eventList", eventJsonArray);
            // 机构表
            Org org = new Org();
            Map<String, Object> orgMapParams = new HashMap<>();
            orgMapParams.put("identifierArray", identifierArray);
            orgMapParams.put("tableName", "bzk_newspaper_org");
            org.setParams(orgMapParams);
            List<Org> orgList = orgService.selectOrgListForGranularityDetail(org);
            JSONArray orgJsonArray = new JSONArray();
            if(StringUtils.isNotEmpty(orgList)){
                orgList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
                    jsonObj.put("type", obj.getType());
                    orgJsonArray.add(jsonObj);
                });
            }
            jsonObject.put("orgList", orgJsonArray);
            // 地理名表
            Geographical geographical = new Geographical();
            Map<String, Object> geographicalMapParams = new HashMap<>();
            geographicalMapParams.put("identifierArray", identifierArray);
            geographicalMapParams.put("tableName", "bzk_newspaper_geographical");
            geographical.setParams(geographicalMapParams);
            List<Geographical> geographicaList = geographicalService.selectGeographicalListForGranularityDetail(geographical);
            JSONArray geographicaJsonArray = new JSONArray();
            if(StringUtils.isNotEmpty(geographicaList)){
                geographicaList.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("identifier", obj.getIdentifier());
                    jsonObj.put("geographicalName", obj.getGeographicalName());
                    jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
                    geographicaJsonArray.add(jsonObj);
                });
            }
            // The key is spelled geographicaList, and clients must read it by that exact name.
            jsonObject.put("geographicaList", geographicaJsonArray);
            return AjaxResult.success(jsonObject);
        }
        catch (Exception e)
        {
            log.error("根据参数【identifierArrayJson：{}】，查询报纸版面内关联知识资源列表！", identifierArrayJson,e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 查询报纸版面内图表颗粒列表
     */
    @PassToken
    @PostMapping("/selectChartListByIdentifierArray")
    public EasyUITableDataInfo selectChartListByIdentifierArray(
            @RequestParam("sourceId") String sourceId,
            @RequestParam("identifierArray") String identifierArrayJson,
            @RequestParam("types") String types,
            @RequestParam(value = "keyword", required = false) String keyword) {
        // Pages the charts linked to the given articles of one source, optionally narrowed by
        // comma-separated types and a keyword. It then stamps each row with the source's title as
        // sourceName.
        try
        {
            identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
            JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
            List<String> identifierArray =  jsonArray.toJavaList(String.class);
            // 根据 sourceId、identifierArray 查询图表列表
            Map<String, Object> map = new HashMap<>();
            map.put("sourceId", sourceId);
            map.put("identifierArray", identifierArray);
            if(StringUtils.isNotBlank(types)){
                // types "a,b" becomes the list [a, b]. split keeps empty strings between commas,
                // so "a,,b" gives three entries with an empty middle one.
                map.put("types", Arrays.asList(types.split(",")));
            }
            if (StringUtils.isNotBlank(keyword)) {
                map.put("keyword", keyword);
            }
            easyUIStartPage();
            List<Map<String,Object>> list = newspaperChartService.selectNewspaperChartListByIdentifier(map);
            // The properties row is read after the chart query, so the chart query stays the one
            // placed right after easyUIStartPage.
            NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
            if (list.size() > 0) {
                list.forEach(x->{
                    x.put("sourceName",newspaperProperties.getTitle());
                });
            }
            return getEasyUIDataTable(list);
        }
        catch (Exception e)
        {
            log.error("根据参数【identifierArray：{}】，查询报纸版面内图表颗粒列表！", identifierArrayJson,e);
            e.printStackTrace();
        }
        // Any failure is logged and printed, and the method returns null rather than a table.
        return null;
    }
    
    /**
     * 
     * @Description: 查询细颗粒度报纸资源分类数据列表
     */
    @PassToken
    @ApiOperation(value = "获取细颗粒度报纸分类号列表")
    @PostMapping("/selectNewspaperCategoryList")
    public AjaxResult selectNewspaperCategoryList()
    {
        // Builds a two-level tree of categories of category type 0. Level 1 and level 2 come from
        // two queries, and each node gets a count from classificationCount.
        try
        {
            JSONArray jsonArray = new JSONArray();
            // 获取一级分类列表
            NewspaperCategory newspaperCategory = new NewspaperCategory();
            newspaperCategory.setCategoryType("0");
            newspaperCategory.setClassificationLevel("1");
            List<NewspaperCategory> newspaperCategoryList = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);
            // 获取二级分类列表
            NewspaperCategory newspaperCategory2 = new NewspaperCategory();
            newspaperCategory2.setCategoryType("0");
            newspaperCategory2.setClassificationLevel("2");
            List<NewspaperCategory> newspaperCategoryList2 = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory2);
            // 封装报纸数量
            Map<String, HashMap<Map, String>> countMap = newspaperClassificationService.classificationCount();
            newspaperCategoryList.forEach(obj -> {
                if(StringUtils.isNotNull(obj)){
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());
                    jsonObj.put("entryId", obj.getClassificationCode());
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
                    jsonObj.put("orderNum", obj.getOrderNum());
                    // contentNum reads the "count" entry of the inner map for the node's
                    // classification code, and is 0 when countMap has no such code.
                    jsonObj.put("contentNum", countMap.containsKey(obj.getClassificationCode()) ? countMap.get(obj.getClassificationCode()).get("count") : 0);
                    JSONArray jsonArray2 = new JSONArray();
                    newspaperCategoryList2.forEach(obj2 -> {
                        // A level-2 entry nests under the level-1 entry whose rid equals its
                        // parentRid. With m parents and k children this compares m times k pairs,
                        // and a level-2 entry with no matching parent appears nowhere.
                        if(StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())){
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType", obj2.getCategoryType());
                            jsonObj2.put("entryId", obj2.getClassificationCode());
                            jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
                            jsonObj2.put("orderNum", obj2.getOrderNum());
                            jsonObj2.put("contentNum", countMap.containsKey(obj2.getClassificationCode()) ?  countMap.get(obj2.getClassificationCode()).get("count") : 0);
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    jsonObj.put("children", jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });   
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("获取细颗粒度报纸分类号列表失败！",e);
            return AjaxResult.error();
        }
    }

    // Builds a category navigation tree whose counts come from Lucene group counts over the index
    // chosen by sourceType, and drops branches without content. The flat category list is linked
    // into a tree in place, so the same NewspaperCategory objects sit in groupMap, in children
    // lists and in the result.
    @PassToken
    @ApiOperation(value = "查询报纸分类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType",
                    value = "资源类型",
                    required = true,
                    dataType = "string",
                    paramType = "query"),
            @ApiImplicitParam(name = "categoryType",
                    value = "分类类型",
                    required = true,
                    dataType = "string",
                    paramType = "query")})
    @PostMapping("/getNewspaperCategoryTypes")
    public AjaxResult getNewspaperCategoryTypes(@RequestParam("sourceType")String sourceType, @RequestParam(value = "categoryType", required = false)String categoryType) {
        try {
            List<String> categoryTypeArray = new ArrayList<>();
            if (StringUtils.isNotBlank(categoryType)) {
                // categoryType "a,b" becomes [a, b] as column names. A single value becomes a
                // one-element list, and a blank value leaves the list empty.
                if (categoryType.contains(",")) {
                    categoryTypeArray = Arrays.asList(categoryType.split(","));
                } else {
                    categoryTypeArray.add(categoryType);
                }
            }
            //查询分类信息
            NewspaperCategory newspaperCategory = new NewspaperCategory();
            newspaperCategory.setStatus("0");
            newspaperCategory.setSourceType(sourceType);
            Map<String, Object> mapParams = new HashMap<String, Object>();
            mapParams.put("columnNameList", categoryTypeArray);
            newspaperCategory.setParams(mapParams);
            List<NewspaperCategory> categoryList = newspaperCategoryService
                    .selectNewspaperCategoryList(newspaperCategory);
            //查询一级分类
            List<NewspaperCategory> categoryListLevelOne = categoryList.stream()
                    .filter(obj -> StringUtils.isBlank(obj.getParentRid()) || StringUtils.isNotBlank(obj.getClassificationLevel()) && obj.getClassificationLevel().equals("1"))
                    .collect(Collectors.toList());
            //做阶梯分组
            List<String> typeList = categoryList.stream().map(NewspaperCategory::getColumnName)
                    .distinct()
                    .collect(Collectors.toList());
            // The distinct column names of all returned categories become the grouped fields for
            // getCategoryByQuery. Two categories on column c and one on column d give [c, d].
            String str[] = typeList.toArray(new String[typeList.size()]);

            // tableName stays empty when sourceType matches neither constant, and that empty name
            // is still passed to the Lucene helpers.
            String tableName ="";
            if(sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                tableName =  LuceneTableNameEnum.newspaperProperties.getNewTableName();
            }else if(sourceType.equals(ApiConstants.SOURCETYPE_XLD)){
                tableName =  LuceneTableNameEnum.newspaper.getNewTableName();
            }
            // 生成检索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // geneTableNameParams gives the table-restriction parameters, and createHigherQuery
            // turns them into the query whose hits are grouped by the columns in str.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            Map<String, List<LuceneGroupCountDTO>> searchContentMap = LuceneUtil2.getCategoryByQuery(searcherManager,higherQuery,str);
            // A null grouping result ends the request with a successful empty list.
            if(searchContentMap == null){
                return AjaxResult.success(new ArrayList<>());
            }
            // Roots get parentRid "-" before grouping, because Collectors.groupingBy throws
            // NullPointerException on a null key. The terminal collect is what makes this mapping
            // run, and the list it builds is discarded.
            categoryList.stream().map(obj->{
                if(StringUtils.isEmpty(obj.getParentRid())){
                    obj.setParentRid("-");
                }
                return obj;
            }).collect(Collectors.toList());

            Map<String, List<NewspaperCategory>> groupMap = categoryList
                    .stream()
                    .collect(Collectors.groupingBy(NewspaperCategory::getParentRid));

            // 统计各子分类下的内容数量
            categoryList.forEach(category -> {
                // This is the group of categories whose parentRid equals this category's rid. A
                // category without children gets null here and takes the else branch.
                List<NewspaperCategory> childrenList = groupMap.get(category.getRid());
                List<NewspaperCategory> childrenListHasContentNum = new ArrayList<>();
                if(childrenList != null){
                    childrenList.forEach(obj->{
                        if(StringUtils.isNotBlank(obj.getColumnName()) && StringUtils.isNotBlank(obj.getClassificationCode())){
                            String columnName = obj.getColumnName();
                            // contentNum is the number of group-count entries for the child's
                            // column whose keyword equals the child's classification code. For
                            // example, entries K1, K1 and K2 give code K1 a count of 2, and a
                            // child whose count is 0 is left out.
                            List<LuceneGroupCountDTO> luceneGroupCountDTOList = searchContentMap.get(columnName);
                            if(luceneGroupCountDTOList != null && luceneGroupCountDTOList.size()>0) {
                                List collect = luceneGroupCountDTOList.stream()
                                        .filter(item -> StringUtils.isNotBlank(item.getKeyword()) && item.getKeyword().equals(obj.getClassificationCode()))
                                        .collect(Collectors.toList());
                                int contentNum =collect.size();

                                if(contentNum >0){
                                    obj.setContentNum(contentNum);
                                    childrenListHasContentNum.add(obj);
                                }
                            }
                        }
                    });
                }else{
                    childrenList = new ArrayList<>();
                }
                // When some children have content, only those stay attached, and the parent's
                // count is their sum. Otherwise every child stays attached, counted or not, for
                // the second pass to sort out.
                if(childrenListHasContentNum.size()>0){
                    category.setChildren(childrenListHasContentNum);
                    Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
                    category.setContentNum(contentNumAll);
                }else{
                    category.setChildren(childrenList);
                }
            });

            // Only the roots, marked "-" above, form the result. They are sorted by orderNum, with
            // null orders last.
            List<NewspaperCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-"))
                    .collect(Collectors.toList());
            collect = collect.stream().sorted(Comparator.comparing(NewspaperCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());
            collect.forEach(category -> {
                // Second pass over each root. Grandchildren with a positive count stay and their
                // sum becomes the child's count; then only children with a positive count stay,
                // and their sum becomes the root's. Example: root R with child A, whose
                // grandchildren count 2 and 0, ends with A = 2 and R = 2.
                if(category.getChildren() != null && category.getChildren().size()>0){
                    List<NewspaperCategory> childOneList = category.getChildren();
                    List<NewspaperCategory> childOneLast = new ArrayList<>();
                    if(childOneList != null && childOneList.size()>0){
                        childOneList.forEach(child ->{
                            List<NewspaperCategory> childTwoList = child.getChildren();
                            if(childTwoList != null && childTwoList.size()>0){
                                List<NewspaperCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum()>0).collect(Collectors.toList());
                                Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
                                child.setChildren(childTwoLast);
                                child.setContentNum(contentNumAll1);
                            }
                            // A child without grandchildren keeps the count set in the first pass,
                            // and is dropped when that count is null or 0.
                            if(child.getContentNum() != null && child.getContentNum()>0){
                                childOneLast.add(child);
                            }
                        });
                        category.setChildren(childOneLast);
                        Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
                        category.setContentNum(contentNumAll);
                    }
                }
            });
            return AjaxResult.success(collect);
        } catch(Exception e){
            log.error("根据参数【categoryType:{}】，获取报纸分类导航信息失败", categoryType, e);
            return AjaxResult.error("获取报纸分类导航信息失败");
        }
    }
    
    /**
     * 
     * @Description: 查询报纸来源列表
     */
    @PassToken
    @PostMapping("/selectNewspaperSourceList")
    public AjaxResult selectNewspaperSourceList(
            @RequestParam("page") String page, 
            @RequestParam("rows") String rows, 
            @RequestParam("sort") String sort, 
            @RequestParam("order") String order,
            @RequestParam("status") Integer status,
            @RequestParam(value = "includeParam", required = false)String includeParam,
            @RequestParam(value = "excludeParam", required = false)String excludeParam,
            @RequestParam(value = "advancedRetrievalParams", required = false)String advancedRetrievalParams,
            @RequestParam(value = "normalRetrievalParams", required = false)String normalRetrievalParams) {
        // Pages article-level Lucene hits with highlighting. Status 1 merges the search-bar
        // include and exclude terms into a multi-condition query. Any other status joins the
        // table, advanced and normal parameters into one query.
        try {
            //声明根据高频字段存放集合
            List<SearceHigherFieldKeywordDTO2> higherFieldKeywords = new ArrayList<>();
            // 生成检索条件

            List<AdvancedRetrievalParams> tableList = LuceneUtil2
                    .geneTableNameParams(LuceneTableNameEnum.newspaper.getNewTableName());
            // higherFieldKeywords collects the fields to highlight from every parameter group. The
            // normal and advanced lists stay empty when their JSON is blank.
            List<AdvancedRetrievalParams> normalRetrievalList = new ArrayList<>();
            //处理普通检索，获取高频条件字段
            if (StringUtils.isNotBlank(normalRetrievalParams)) {
                // Both parameter strings are URL-decoded before they are parsed as JSON arrays of
                // AdvancedRetrievalParams.
                String normalRetrievalParamsStr = URLDecoder.decode(normalRetrievalParams, "utf-8");
                // 生成检索条件
                normalRetrievalList = JSONObject
                        .parseArray(normalRetrievalParamsStr, AdvancedRetrievalParams.class);
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(normalRetrievalList));
            }

            List<AdvancedRetrievalParams> advancedRetrievalList = new ArrayList<>();
            //处理高级检索，获取高频条件字段
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // 生成检索条件
                advancedRetrievalList = JSONObject
                        .parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(advancedRetrievalList));
            }
            Query higherQuery = null;
            /** 是否使用搜索栏 */
            if (status == 1) {
                // 包含检索词
                List<AdvancedRetrievalParams> includeList = new ArrayList<>();
                if (StringUtils.isNotBlank(includeParam)) {
                    // includeParam is copied onto each field named in the advanced list as a
                    // should/fuzzy condition. Three advanced fields with includeParam x yield
                    // three x conditions. With no advanced parameters the include list stays
                    // empty.
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        includeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), includeParam,
                                "fuzzy"));
                    }
                    higherFieldKeywords.addAll(LuceneUtil2.handleHigherField(includeList));
                }
                // 排除检索词
                List<AdvancedRetrievalParams> excludeList = new ArrayList<>();
                if (StringUtils.isNotBlank(excludeParam)) {
                    // excludeParam likewise becomes one should/multin entry per advanced field.
                    // Unlike the include terms, these do not add highlight fields.
                    for (AdvancedRetrievalParams retrievalParams : advancedRetrievalList) {
                        excludeList.add(new AdvancedRetrievalParams("should", retrievalParams.getField(), excludeParam,
                                "multin"));
                    }
                }
                // The string array holding title is the field list passed to the multi-condition
                // builder, alongside all five parameter lists.
                higherQuery = LuceneUtil2.createHigherQueryByMultipleCondition(new String[] {"title"}, tableList,
                        normalRetrievalList,
                        advancedRetrievalList, includeList, excludeList);
            } else {
                //不使用搜索栏则直接用高级检索组织
                List<AdvancedRetrievalParams> list = new ArrayList<>();
                list.addAll(tableList);
                list.addAll(advancedRetrievalList);
                list.addAll(normalRetrievalList);
                // The combined list is ordered as table restriction, then advanced, then normal
                // parameters, and getMoreConditionQuery receives an empty string as its second
                // argument.
                higherQuery = LuceneUtil2.getMoreConditionQuery(list, new String());
            }

            // maybeRefresh runs first, so a newly committed index becomes visible, and acquire
            // follows. The matching release sits in the inner finally.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The inner try exists only to guarantee the release. Exceptions still reach the outer
            // catch, after the searcher has been released.
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 获取搜索历史对象并发布事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource,
                    LuceneTableNameEnum.newspaper.getNewTableName(), advancedRetrievalList);
            // The history event carries the request, the resource navigation type, the article
            // table name and only the advanced parameters.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in red font tags, and SimpleFragmenter cuts fragments of
            // about 60 characters.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter(
                    "<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(60));
            // page and rows are parsed from strings, so non-numeric values throw and produce an
            // error response. The sort is null, and bzk_newspaper_temp is the table name used to
            // map the hits.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    Integer.valueOf(page), Integer.valueOf(rows), null,
                    "bzk_newspaper_temp", higherFieldKeywords, highlighter);
            // The return value is computed before the finally block runs, so the searcher is
            // released after the result is built.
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
     * 
     * @Description: 报纸文章阅读
     */
    @PassToken
    @ApiOperation(value = "报纸文章阅读")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/newsPaperRead")
    public void newsPaperRead(HttpServletResponse httpServletResponse, HttpServletRequest httpServletRequest,@RequestParam("sourceId")String sourceId,@RequestParam("identifier")String identifier)
    {
        // Loads one released article, draws its outline polygons in red on the page image fetched
        // from this server's own image viewer, and writes a JSON object with the title, authors
        // and a base64 data URI straight to the response. Failures are only logged, which leaves
        // the response body empty.
        try {
            // 根据sourceId，identifier查询报纸信息
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);
            newspaper.setDelFlag("0");
            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);
            if (newspaperList != null && newspaperList.size() > 0){
                // Only the first matching article is used.
                newspaper = newspaperList.get(0);
                // 根据identifier查询报纸章节信息
                NewspaperChapter newspaperChapter = new NewspaperChapter();
                newspaperChapter.setIdentifier(identifier);
                newspaperChapter.setDelFlag("0");
                List<NewspaperChapter> newspaperChapterList = newspaperChapterService.selectNewspaperChapterList(newspaperChapter);
                String fxMapping="";
                if (newspaperChapterList != null && newspaperChapterList.size() > 0){
                    // The outline coordinates come from the first chapter row only. With no
                    // chapter rows, the request fails with 参数错误.
                    fxMapping = newspaperChapterList.get(0).getChapterCoordinate();
                    // 获取当前项目的url
                    String localAddr = httpServletRequest.getLocalAddr();
                    localAddr = localAddr.contains(":") ? "[" + localAddr + "]" : localAddr;
                    String url1 = httpServletRequest.getScheme() + "://" + localAddr + ":" + httpServletRequest.getLocalPort() + httpServletRequest.getContextPath();
                    System.out.println("url--------"+url1);
                    String url =  url1+"/api/commonApi/jpgViewer?fileName=" + newspaper.getFilePath() + "/" + newspaper.getStartFileName();
                    // 通过图片预览接口获取图片
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Read and connect timeouts are 5 seconds each. Any status other than 200 ends
                    // in the 图片找不到 exception.
                    connection.setReadTimeout(5*1000);
                    connection.setConnectTimeout(5*1000);
                    connection.setRequestMethod("GET");
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = connection.getInputStream();
                        // ImageIO.read returns null when no registered reader recognises the
                        // stream, and that case is turned into an exception.
                        BufferedImage img = ImageIO.read(inputStream);
                        if(img ==null){
                            throw new RuntimeException("图片找不到");
                        }
                        // 处理图片
                        int width = img.getWidth(null);
                        int height = img.getHeight(null);
                        // The page is redrawn into a fresh RGB buffer of the same size, and all
                        // later drawing happens on that copy.
                        BufferedImage image = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
                        Graphics2D g = image.createGraphics();
                        g.drawImage(img,0,0,width,height,null);
                        // 设置线的宽度
                        g.setStroke(new BasicStroke(3));
                        // 创建一个所有图片区域组成的Polygon
                        Polygon allP = new Polygon();
                        allP.addPoint(0, 0);
                        allP.addPoint(width, 0);
                        allP.addPoint(width, height);
                        allP.addPoint(0, height);
                        Area allA = new Area(allP);
                        List<String> listFxMapping = new ArrayList<>();
                        listFxMapping.add(fxMapping);
                        // The array holds only fxMapping, so the outer loop runs exactly once.
                        String areas[] = listFxMapping.toArray(new String[listFxMapping.size()]);
                        for(int i = 0; i < areas.length; ++i) {
                            String areaOne = areas[i];
                            // Regions are separated by ';', and each region is a flat x,y list.
                            // "10,20,30,20,30,40" gives the points (10,20), (30,20) and (30,40).
                            if(areaOne.contains(";")){
                                String [] one = areaOne.split(";");
                                for(int m = 0; m < one.length; ++m) {
                                    String area2 = one[m];
                                    String[] area3 = area2.split(",");
                                    List<Integer> xs = new ArrayList<>();
                                    List<Integer> ys = new ArrayList<>();
                                    for(int j = 0; j < area3.length; j++){
                                        // Even positions are x and odd positions are y. Each
                                        // region must hold an even number of integers, and any
                                        // non-integer token throws NumberFormatException.
                                        Integer i1 = Integer.parseInt(area3[j]);
                                        if(j%2==0){
                                            xs.add(i1);
                                        }else{
                                            ys.add(i1);
                                        }
                                    }
                                    // 开始画图
                                    g.setColor(Color.RED);
                                    Polygon p = new Polygon();
                                    for(int n = 0; n < xs.size(); n++) {
                                        p.addPoint(xs.get(n), ys.get(n));
                                    }
                                    g.drawPolygon(p);
                                    Area a = new Area(p);
                                    allA.subtract(a);
                                }
                            }else{
                                // A single region without ';' is parsed and drawn in the same way
                                // as each part above.
                                String [] area4 = areaOne.split(",");
                                List<Integer> xs = new ArrayList<>();
                                List<Integer> ys = new ArrayList<>();
                                for(int j = 0; j < area4.length; j++){
                                    Integer i1 = Integer.parseInt(area4[j]);
                                    if(j%2==0){
                                        xs.add(i1);
                                    }else{
                                        ys.add(i1);
                                    }
                                }
                                // 开始画图
                                g.setColor(Color.RED);
                                Polygon p = new Polygon();
                                for(int n = 0; n < xs.size(); n++) {
                                    p.addPoint(xs.get(n), ys.get(n));
                                }
                                g.drawPolygon(p);
                                Area a = new Area(p);
                                allA.subtract(a);
                            }
                            // allA, the page minus all outlined regions, is filled with a colour
                            // whose alpha is 0.
                            g.setColor(new java.awt.Color(0,0,0,0));
                            g.fill(allA);
                            ByteArrayOutputStream bas =   new ByteArrayOutputStream();
                            try {
                                // The JPEG is encoded into memory. An IOException here is printed,
                                // and the method continues with whatever bytes were written.
                                ImageIO.write(image,"jpeg",bas);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            byte[] bytes = bas.toByteArray();
                            Base64.Encoder encoder = Base64.getEncoder();
                            String png_base64 = encoder.encodeToString(bytes);
                            png_base64 = png_base64.replaceAll("\n", "").replaceAll("\r", "");
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title", newspaper.getTitle());
                            // 获取责任者表信息
                            NewspaperContributor newspaperContributor = new NewspaperContributor();
                            newspaperContributor.setIdentifier(identifier);
                            newspaperContributor.setDelFlag("0");
                            List<NewspaperContributor> contributorList = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
                            StringBuilder sb =new StringBuilder();
                            contributorList.forEach(contributor -> {
                                if(StringUtils.isNotNull(contributor)){
                                    sb.append(contributor.getContributorName()).append("  ");
                                }
                            });
                            jsonObject.put("author", sb.toString());
                            // img is a data URI, so the page image travels inside the JSON instead
                            // of needing a second request.
                            jsonObject.put("img", "data:image/jpeg;base64," + png_base64);
                            // The viewer connection's input stream is closed on this success path.
                            inputStream.close();
                            // 将img响应给前端页面
                            httpServletResponse.setHeader("Content-Type", "image/jpeg");
                            // setContentType sets the same Content-Type header as the line above,
                            // and the later value is the one sent. The body therefore goes out as
                            // UTF-8 JSON text.
                            httpServletResponse.setContentType("text/json;charset=UTF-8");
                            PrintWriter out1 = httpServletResponse.getWriter();
                            out1.print(jsonObject);
                        }
                    }else{
                        throw new RuntimeException("图片找不到");
                    }
                }else{
                    throw new RuntimeException("参数错误");
                }
            }else{
                throw new RuntimeException("参数错误");
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId：{}、identifier：{}】报纸文章阅读失败！", sourceId, identifier, e);
        }
    }
    
    /**
     * 
     * @Description: 获取报纸细颗粒度篇章详情信息
     */
    @PassToken
    @ApiOperation(value = "获取报纸细颗粒度篇章详情信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperSourceInfo")
    public AjaxResult selectNewspaperSourceInfo(@RequestParam("sourceId")String sourceId,@RequestParam("identifier")String identifier)
    {
        try
        {
            // Returns the article row with filePath rewritten to folder/startFile. A missing row
            // goes back as a success result without data.
            NewspaperTemp obj = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
            if(StringUtils.isNotNull(obj)){
                StringUtils.noNullStringAttr(obj);
                obj.setFilePath(obj.getFilePath() + "/" + obj.getStartFileName());
            }
            return AjaxResult.success(obj);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取报纸细颗粒度篇章详情信息失败！", sourceId, identifier,e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 获取细颗粒度语种列表及语种下内容数量
     */
    @PassToken
    @ApiOperation(value = "获取细颗粒度语种列表及语种下内容数量")
    @PostMapping("/selectNewsPaperLanguageList")
    public AjaxResult selectNewsPaperLanguageList()
    {
        try
        {
            // Labels come from the language_type dictionary. They are read from the Redis key
            // dictData_languagelanguage_type when that key exists, and from the dictionary service
            // otherwise. This method does not write the cache.
            String dictType = "language_type";
            String key = "dictData_language"+dictType;
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list = new ArrayList<>();
            if(redisUtil.hasKey(key)){
                list = redisUtil.getBeanList(key, SysDictData.class);
            }else{
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                list = dictDataService.selectDictDataList(sysDictData);
            }
            // One count row per language. Rows are matched to dictionary entries where dictValue
            // equals the row's language value.
            List<Map<String, Object>> listMap = newspaperTempService.selectNewspaperTempLanguageCount();
            list.forEach(obj -> {
                if(StringUtils.isNotNull(obj)){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    if(listMap.size() > 0){
                        listMap.forEach(objMap -> {
                            // Every count row is scanned for each entry, so if two rows match, the
                            // later one wins. An entry with no match gets contentNum 0.
                            if(obj.getDictValue().equals(objMap.get("language"))){
                                jsonObject.put("contentNum", objMap.get("count"));  
                            }
                        });
                    }
                    if(!jsonObject.containsKey("contentNum")){
                        jsonObject.put("contentNum", 0);
                    }
                    jsonArray.add(jsonObject);
                }
            });
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("获取细颗粒度语种列表及语种下内容数量信息失败！",  e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 按种类查询报纸数据列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸数据列表按种类")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",
                    value = "页码",
                    required = true,
                    dataType = "Integer",
                    paramType = "query"),
            @ApiImplicitParam(name = "rows",
                    value = "每页数量",
                    required = true,
                    dataType = "Integer",
                    paramType = "query"),
            @ApiImplicitParam(name = "sort",
                    value = "排序条件",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "order",
                    value = "升序倒序",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams",
                    value = "高级检索条件组合",
                    dataType = "String",
                    paramType = "query"),
    })
    @PostMapping("/selectNewspaperPropertiesPageList")
    public AjaxResult selectNewspaperPropertiesPageList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Pages title-level Lucene hits from the properties index. It combines the table
        // restriction with any advanced parameters, a sort built for the title index, 30-character
        // highlight fragments, and a basic-navigation history event.
        try {
            //请求参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort =searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            //组织查询条件
            String tableName = LuceneTableNameEnum.newspaperProperties.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // Highlight fields are computed from the client's parameters only, before those
            // parameters are appended to the table-restriction list.
            if(advancedRetrievalParams != null && advancedRetrievalParams.size()>0){
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            //获取排序
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort,order,fieldKeywordDTO2s,tableName);
            //生成检索条件
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            //获取数据根据条件
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 获取搜索历史对象并发布事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil
                    .ofSearchHistory(getRequest(), NavigationEnum.basic,LuceneTableNameEnum.newspaperProperties.getNewTableName(), advancedRetrievalParamsList);
            // Unlike selectNewspaperSourceList, the history here receives the full list, including
            // the table-restriction parameters.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            //返回参数的查询记录
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery,indexSearcher,page,rows,luceneSort,LuceneTableNameEnum.newspaperProperties.getNewTableName(),fieldKeywordDTO2s,highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Released in finally, so the searcher goes back to the manager on success and on
                // failure.
                searcherManager.release(indexSearcher);
            }
        } catch(Exception e){
            log.error("根据参数【searceListRequestDTO2：{}】按种类查询报纸数据列表失败",searceListRequestDTO2,e);
            return AjaxResult.error();
        }
    }

    /**
     * 
     * @Description: 按篇查询报纸数据列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸数据列表按篇")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page",
                    value = "页码",
                    required = true,
                    dataType = "Integer",
                    paramType = "query"),
            @ApiImplicitParam(name = "rows",
                    value = "每页数量",
                    required = true,
                    dataType = "Integer",
                    paramType = "query"),
            @ApiImplicitParam(name = "sort",
                    value = "排序条件",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "order",
                    value = "升序倒序",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams",
                    value = "高级检索条件组合",
                    dataType = "String",
                    paramType = "query"),
    })
    @PostMapping("/selectNewspaperPageList")
    public AjaxResult selectNewspaperPageList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same flow as selectNewspaperPropertiesPageList, but over the article-level newspaper
        // index and its table name.
        try {
            //请求参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort =searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            //组织查询条件
            String tableName = LuceneTableNameEnum.newspaper.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            if(advancedRetrievalParams != null && advancedRetrievalParams.size()>0){
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            //获取排序
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort,order,fieldKeywordDTO2s,tableName);
            //生成检索条件
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            //获取数据根据条件
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 获取搜索历史对象并发布事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil
                    .ofSearchHistory(getRequest(), NavigationEnum.basic,LuceneTableNameEnum.newspaper.getNewTableName(), advancedRetrievalParamsList);
            // The event uses basic navigation and the newspaper table name, with the full
            // parameter list.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            //返回参数的查询记录
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery,indexSearcher,page,rows,luceneSort,LuceneTableNameEnum.newspaper.getNewTableName(),fieldKeywordDTO2s,highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch(Exception e){
            log.error("根据参数【searceListRequestDTO2：{}】按篇章查询图书数据列表失败",searceListRequestDTO2,e);
            return AjaxResult.error();
        }
    }
    
    /**
     * 
     * @Description: 获取报纸内容信息
     */
    @PassToken
    @ApiOperation(value = "获取报纸内容信息")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "newspaperSpacenum", value = "版次", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDate", value = "出版日期", dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperContentInfo")
    public AjaxResult selectNewspaperContentInfo(@RequestParam("sourceId")String sourceId, @RequestParam("identifier")String identifier, @RequestParam(value = "newspaperSpacenum", required = false)String newspaperSpacenum, @RequestParam(value = "issuedDate", required = false)String issuedDate)
    {
        try
        {
            // Builds the article's body as HTML paragraphs from its content rows, after checking
            // that the article exists and is released.
            JSONObject jsonObj = new JSONObject();
            // 查询当前报纸的sourceId和identifier是否存在
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            newspaper.setIdentifier(identifier);
            newspaper.setDelFlag("0");
            newspaper.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<Newspaper> newspaperList = newspaperService.selectNewspaperList(newspaper);
            // If no released, undeleted article matches, the response is a success with an empty
            // object.
            if (newspaperList != null && newspaperList.size() > 0){
                // 根据sourceId、identifier、newspaperSpacenum、issuedDate 查询内容
                NewspaperContent newspaperContent = new NewspaperContent();
                newspaperContent.setNewspaperSourceId(sourceId);
                newspaperContent.setIdentifier(identifier);
                newspaperContent.setNewspaperSpacenum(newspaperSpacenum);
                newspaperContent.setIssuedDate(issuedDate);
                newspaperContent.setDelFlag("0");
                List<NewspaperContent> contentListBefore = newspaperContentService.selectNewspaperContentList(newspaperContent);
                StringBuffer content = new StringBuffer();
                // 处理一下content
                if (StringUtils.isNotEmpty(contentListBefore))
                {
                    // Rows are rendered by their distinct types. With mixed types, only type 0
                    // rows are kept. If every row is type 0, all rows render in service order. If
                    // every row is type 1, rows are sorted by orderNum and each content value is a
                    // chart identifier whose released chart texts are appended. Types [0, 1, 0]
                    // keep the two type 0 rows.
                    List<String> typeList = contentListBefore.stream().map(NewspaperContent::getType).distinct().collect(Collectors.toList());
                    if(typeList.size() > 1){
                        List<NewspaperContent> contentList = new ArrayList<>();
                        contentListBefore.forEach(one -> {
                            if(one.getType().equals("0")) {
                                contentList.add(one);
                            }
                        });
                        for (int j = 0; j < contentList.size(); j++)
                        {
                            NewspaperContent contentObj = contentList.get(j);
                            // Each text row becomes one p element, inserted as it is stored.
                            content.append("<p>" + contentObj.getContent() + "</p>");
                        }
                    }else if(typeList.get(0).equals("0")){
                        for (int j = 0; j < contentListBefore.size(); j++)
                        {
                            NewspaperContent contentObj = contentListBefore.get(j);
                            content.append("<p>" + contentObj.getContent() + "</p>");
                        }
                    }else if(typeList.get(0).equals("1")){
                        // Comparator.comparing sorts the rows ascending by orderNum.
                        List<NewspaperContent> contentListOne = contentListBefore.stream().sorted(Comparator.comparing(NewspaperContent::getOrderNum)).collect(Collectors.toList());
                        for (int j = 0; j < contentListOne.size(); j++)
                        {
                            NewspaperContent contentObj = contentListOne.get(j);
                            ChartTemp chartTemp = new ChartTemp();
                            chartTemp.setSourceId(contentObj.getNewspaperSourceId());
                            // For type 1 rows, the content field holds the chart identifier used
                            // to look up ChartTemp rows of the same source.
                            chartTemp.setIdentifier(contentObj.getContent());
                            chartTemp.setDelFlag("0");
                            chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                            List<ChartTemp> chartList = chartTempService.selectChartTempList(chartTemp);
                            if(chartList.size()>0){
                                for (int m = 0; m < chartList.size(); m++)
                                {
                                    // Blank chart texts are skipped, so they add no empty
                                    // paragraphs.
                                    if(StringUtils.isNotBlank(chartList.get(m).getContent())){
                                        content.append("<p>" + chartList.get(m).getContent() + "</p>");
                                    }
                                }
                            }
                        }
                    }
                }
                jsonObj.put("sourceId", sourceId);
                jsonObj.put("identifier", identifier);
                jsonObj.put("newspaperSpacenum", newspaperSpacenum);
                jsonObj.put("issuedDate", issuedDate);
                jsonObj.put("content",content.toString());
            }
            return AjaxResult.success(jsonObj);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId：{}、identifier：{}】，获取古籍内容信息失败！", sourceId, identifier,e);
            return AjaxResult.error();
        }
    }

    /**
     * 
     * @Description: 获取报纸分类首字母筛选信息
     */
    @PassToken
    @ApiOperation(value = "获取报纸分类首字母筛选信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "advancedRetrievalParams",
            value = "高级检索",
            dataType = "String")
    })
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        // Groups the properties-index hits by the titleIndex field and returns that group result.
        // The hits can be narrowed by optional URL-encoded advanced parameters.
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2
                    .geneTableNameParams(LuceneTableNameEnum.newspaperProperties.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // geneAdvancedParams receives the old table name, while the base restriction above
                // uses the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil2.geneAdvancedParams(advancedRetrievalParamsStr,
                        LuceneTableNameEnum.newspaperProperties.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }
            Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList, new String());
            //获取数据根据条件
            searcherManager.maybeRefresh();
            // The searcher is acquired after maybeRefresh and released in the inner finally.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            List<LuceneGroupCountDTO> personalNameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery,
                    "titleIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取报纸分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取报纸分类首字母筛选信息数据失败");
        }
    }

    /**
     * 
     * @Description: 根据分类code查询知识列表
     */
    @PassToken
    @PostMapping(value = "/selectNewspaperKnowledgeListBySourceId")
    @ApiImplicitParams({@ApiImplicitParam(name = "page",
            value = "页码",
            dataType = "Integer"),
            @ApiImplicitParam(name = "rows",
                    value = "每页数量",
                   dataType = "Integer"),
            @ApiImplicitParam(name = "sort",
                    value = "排序条件",
                    dataType = "String"),
            @ApiImplicitParam(name = "order",
                    value = "升序倒序",
                    dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams",
                    value = "高级检索",
                    dataType = "String"),
            @ApiImplicitParam(name = "type",
                    value = "类型(参照指南:图表210 人物300 机构310 事件320 地理名称330 物产340)",
                    dataType = "String"),
    })
    public AjaxResult selectNewspaperKnowledgeListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // The index table comes from the request body's tableName, so this one endpoint pages any
        // table the helpers accept. Its sort comes from geneSort rather than the title-index sort.
        try {
            //请求参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort =searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            String tableName = searceListRequestDTO2.getTableName();
            //生成检索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            if(advancedRetrievalParams != null && advancedRetrievalParams.size()>0){
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            //获取数据根据条件
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 获取搜索历史对象并发布事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil
                    .ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            // Knowledge navigation type with the client-chosen table name.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            //返回参数的查询记录
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2,e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }

    @PassToken
    @PostMapping(value = "/selectChartListBySourceId")
    @ApiImplicitParams({@ApiImplicitParam(name = "page",
            value = "页码",
            dataType = "Integer"),
            @ApiImplicitParam(name = "rows",
                    value = "每页数量",
                    dataType = "Integer"),
            @ApiImplicitParam(name = "sort",
                    value = "排序条件",
                    dataType = "String"),
            @ApiImplicitParam(name = "order",
                    value = "升序倒序",
                    dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams",
                    value = "高级检索",
                    dataType = "String")
    })
    public AjaxResult selectChartListBySourceId(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        // Same flow as selectNewspaperKnowledgeListBySourceId, with the table fixed to the chart
        // index.
        try {
            //请求参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort =searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            String tableName = LuceneTableNameEnum.chart.getNewTableName();
            //生成检索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            if(advancedRetrievalParams != null && advancedRetrievalParams.size()>0){
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            //获取数据根据条件
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 获取搜索历史对象并发布事件
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil
                    .ofSearchHistory(getRequest(), NavigationEnum.knowledge, tableName, advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            //返回参数的查询记录
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, tableName, fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取列表数据失败", searceListRequestDTO2,e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }
    
    /**
     * 
     * @Description: 查询报纸期数
     */
    @PassToken
    @ApiOperation(value = "查询报纸期数")
    @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query")
    @PostMapping("/selectNewspaperIssuedDates")
    public AjaxResult selectNewspaperIssuedDates(@RequestParam("sourceId")String sourceId)
    {
        try
        {
            Newspaper newspaper = new Newspaper();
            newspaper.setNewspaperSourceId(sourceId);
            // easyUIStartPage comes just before the issued-date query. The resulting table is then
            // wrapped in AjaxResult rather than returned directly.
            easyUIStartPage();
            List<Newspaper> list = newspaperService.selectNewspaperIssuedDateList(newspaper);
            return AjaxResult.success(getEasyUIDataTable(list));
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId：{}】，查询报纸期数信息失败！", sourceId, e);
            return AjaxResult.error("查询分页列表数据失败");
        }
    }
    
    /**
     * 
     * @Description: 查询报纸责任者列表
     */
    @PassToken
    @ApiOperation(value = "查询报纸责任者列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperContributorList")
    public EasyUITableDataInfo selectNewspaperContributorList(@RequestParam("sourceId")String sourceId,@RequestParam("identifier")String identifier)
    {
        // This method has no try block, so exceptions reach the framework's own error handling.
        easyUIStartPage();
        NewspaperContributor newspaperContributor = new NewspaperContributor();
        newspaperContributor.setNewspaperSourceId(sourceId);
        newspaperContributor.setIdentifier(identifier);
        newspaperContributor.setDelFlag("0");
        List<NewspaperContributor> list = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
        return getEasyUIDataTable(list);
    }

    /**
     * 
     * @Description: 根据篇章identifier查询报纸知识
     */
    @PassToken
    @ApiOperation(value = "根据篇章identifier查询报纸知识")
    @PostMapping("/selectNewspaperKnowledgeBySourceId")
    public AjaxResult selectNewspaperKnowledgeBySourceId(@RequestParam("sourceId")String sourceId,@RequestParam("identifier")String identifier)
    {
        //人物
        List<String> listPersonal = newspaperPersonalService.selectNewspaperPersonalByIdentifier(sourceId, identifier);
        //机构
        List<String> listOrg = newspaperOrgService.selectNewspaperOrgByIdentifier(sourceId,identifier);
        //事件
        List<String> listEvent = newspaperEventService.selectNewspaperEventByIdentifier(sourceId,identifier);
        //地理名称
        List<String> listGeographical = newspaperGeographicalService.selectNewspaperGeographicalByIdentifier(sourceId,identifier);
        //图表
        List<String> listChart = newspaperChartService.selectNewspaperChartByIdentifier(sourceId,identifier);
        // Five independent lookups by sourceId and identifier, returned under fixed keys. Without
        // a try block, any failure propagates to the framework.
        Map map = new HashMap();
        map.put("listPersonal",listPersonal);
        map.put("listOrg",listOrg);
        map.put("listEvent",listEvent);
        map.put("listGeographical",listGeographical);
        map.put("listChart",listChart);
        return AjaxResult.success(map);
    }

    /**
     * 
     * @Description: 查询报纸种类发版每日版面列表及篇章
     */
    @PassToken
    @ApiOperation(value = "查询报纸种类发版每日版面列表及篇章")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperLayoutPzList")
    public AjaxResult selectNewspaperLayoutPzList(@RequestParam("sourceId")String sourceId,@RequestParam("issuedYear") String issuedYear,@RequestParam("issuedMonth") String issuedMonth,@RequestParam("issuedDay") String issuedDay)
    {
        try
        {
            // Builds a page, then type, then article tree for one paper and date. It reads the
            // layouts first, then all articles on those pages in one query, and groups them by
            // page number and then by type.
            NewspaperLayout newspaperLayout = new NewspaperLayout();
            newspaperLayout.setNewspaperSourceId(sourceId);
            newspaperLayout.setIssuedYear(issuedYear);
            newspaperLayout.setIssuedMonth(issuedMonth);
            newspaperLayout.setIssuedDay(issuedDay);
            newspaperLayout.setDelFlag("0");
            newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
            JSONArray jsonArray = new JSONArray();
            if(newspaperLayoutList != null && newspaperLayoutList.size() > 0){
                // The distinct page numbers restrict the article query through the params key
                // newspaperSpacenumArray.
                List<String> newspaperSpacenumList = newspaperLayoutList.stream().map(NewspaperLayout::getNewspaperSpacenum).distinct().collect(Collectors.toList());
                NewspaperTemp newspaperTemp = new NewspaperTemp();
                newspaperTemp.setSourceId(sourceId);
                newspaperTemp.setIssuedYear(issuedYear);
                newspaperTemp.setIssuedMonth(issuedMonth);
                newspaperTemp.setIssuedDay(issuedDay);
                Map<String,Object> mapParams = new HashMap<>();
                mapParams.put("newspaperSpacenumArray", newspaperSpacenumList);
                newspaperTemp.setParams(mapParams);
                newspaperTemp.setDelFlag("0");
                newspaperTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                List<NewspaperTemp> newspaperTempList = newspaperTempService.selectNewspaperTempList(newspaperTemp);
                Map<String, List<NewspaperTemp>> groupMap = newspaperTempList
                        .stream()
                        .collect(Collectors.groupingBy(NewspaperTemp::getNewspaperSpacenum));
                newspaperLayoutList.forEach(obj -> {
                    // getOrDefault gives a page without articles an empty list, and therefore an
                    // empty type array.
                    List<NewspaperTemp> childrenList = groupMap.getOrDefault(obj.getNewspaperSpacenum(), new ArrayList<>());
                    Map<String, List<NewspaperTemp>> typeGroupMap = childrenList
                            .stream()
                            .collect(Collectors.groupingBy(NewspaperTemp::getType));
                    JSONArray typeJsonArray = new JSONArray();
                    // Types appear in the order first seen among the page's articles, because
                    // distinct keeps encounter order.
                    List<String> typeList = childrenList.stream().map(NewspaperTemp::getType).distinct().collect(Collectors.toList());
                    for (int i = 0; i < typeList.size(); i++) {
                        String type = typeList.get(i);
                        List<NewspaperTemp> typeChildrenList = typeGroupMap.get(type);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", type);
                        // The rid of a type node is derived from the layout's rid and the type's
                        // 1-based position in typeList.
                        jsonObject.put("rid",obj.getRid()+(i+1));
                        jsonObject.put("children", typeChildrenList);
                        typeJsonArray.add(jsonObject);
                    }
                    StringUtils.noNullStringAttr(obj);
                    // The whole layout is converted with JSONObject.toJSON, and children then
                    // replaces any children property it already had.
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON(obj);
                    jsonObject.put("children", typeJsonArray);
                    jsonArray.add(jsonObject);
                });
            }
            return AjaxResult.success(jsonArray);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}】，查询报纸种类发版版面目录失败！", sourceId, issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }
    }

    /**
     *
     * @Description: 阅读器查询知识数量
     */
    @PassToken
    @ApiOperation(value = "阅读器查询知识数量")
    @PostMapping("/selectReaderKnowledgeCount")
    public AjaxResult selectReaderKnowledgeCount(String sourceId, String identifier, String newspaperSpacenum) {
        // The parameters are unannotated, so Spring binds them from request parameters of the same
        // name and leaves them null when absent.
        easyUIStartPage();
        return AjaxResult.success(getEasyUIDataTable(
            newspaperPropertiesService.selectReaderKnowledgeCount(sourceId, identifier, newspaperSpacenum)));
    }

    /**
     *
     * @Description: 阅读器查询知识
     */
    @PassToken
    @ApiOperation(value = "阅读器查询知识")
    @PostMapping("/selectReaderKnowledge")
    public AjaxResult selectReaderKnowledge(String sourceId, String identifier, String newspaperSpacenum) {
        // Bound and paged like selectReaderKnowledgeCount, but fetching the knowledge rows
        // themselves.
        easyUIStartPage();
        return AjaxResult.success(
            getEasyUIDataTable(newspaperPropertiesService.selectReaderKnowledge(sourceId, identifier, newspaperSpacenum)));
    }

    /**
     *
     * @Description: 查询报纸种类发版每日版面列表及篇章包含书签
     */
    @UserLoginToken
    @ApiOperation(value = "查询报纸种类发版每日版面列表及篇章包含书签")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "sourceId", value = "报纸种类信息sourceId", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedYear", value = "出版年", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedMonth", value = "出版月", required = true, dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "issuedDay", value = "出版日", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperLayoutPzListAndIsExist")
    public AjaxResult selectNewspaperLayoutPzListAndIsExist(@RequestParam("sourceId")String sourceId,@RequestParam("issuedYear") String issuedYear,@RequestParam("issuedMonth") String issuedMonth,@RequestParam("issuedDay") String issuedDay,@RequestHeader(value = "token",required = false) String token
    ,@RequestParam("basicType") String basicType)
    {
        // Builds the same page tree as selectNewspaperLayoutPzList for a logged-in user. After the
        // JWT check, it adds each article's rendered text from the Lucene content index and the
        // user's reading-history rows for that article.
        try
        {
            // The verify result drives four outcomes. success builds the tree; tokenExpire and
            // error return the matching LoginTokenEnums code and message; any other value returns
            // 用户信息异常.
            String verify = JWTUtil.verify(token);//验证token
            if("success".equals(verify)) {
                String usercId = JWTUtil.getUsercId(token);
                NewspaperLayout newspaperLayout = new NewspaperLayout();
                newspaperLayout.setNewspaperSourceId(sourceId);
                newspaperLayout.setIssuedYear(issuedYear);
                newspaperLayout.setIssuedMonth(issuedMonth);
                newspaperLayout.setIssuedDay(issuedDay);
                newspaperLayout.setIsRelease(ApiConstants.ISRELEASE_YES);
                newspaperLayout.setDelFlag("0");
                List<NewspaperLayout> newspaperLayoutList = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
                JSONArray jsonArray = new JSONArray();
                if(newspaperLayoutList != null && newspaperLayoutList.size() > 0){
                    List<String> newspaperSpacenumList = newspaperLayoutList.stream().map(NewspaperLayout::getNewspaperSpacenum).distinct().collect(Collectors.toList());
                    NewspaperTemp newspaperTemp = new NewspaperTemp();
                    newspaperTemp.setSourceId(sourceId);
                    newspaperTemp.setIssuedYear(issuedYear);
                    newspaperTemp.setIssuedMonth(issuedMonth);
                    newspaperTemp.setIssuedDay(issuedDay);
                    Map<String,Object> mapParams = new HashMap<>();
                    mapParams.put("newspaperSpacenumArray", newspaperSpacenumList);
                    newspaperTemp.setParams(mapParams);
                    newspaperTemp.setDelFlag("0");
                    newspaperTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                    List<NewspaperTemp> newspaperTempList = newspaperTempService.selectNewspaperTempList(newspaperTemp);
                    // The distinct article identifiers restrict the reading-history query for this
                    // user, basicType and source.
                    List<String> identifierList = newspaperTempList.stream().map(NewspaperTemp::getIdentifier).collect(Collectors.toList()).stream()
                        .distinct().collect(Collectors.toList());
                    UsercReadHistory usercReadHistory = new UsercReadHistory();
                    // The usercId taken from the token must parse as a long. Otherwise
                    // NumberFormatException sends the request to the error response.
                    usercReadHistory.setUsercId(Long.parseLong(usercId));
                    usercReadHistory.setBasicType(basicType);
                    usercReadHistory.setSourceId(sourceId);
                    Map<String,Object> mapParamsIdentifierList = new HashMap<>();
                    mapParamsIdentifierList.put("identifierList",identifierList);
                    usercReadHistory.setParams(mapParamsIdentifierList);
                    List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
                    // 按篇章分组阅读记录
                    Map<String, List<UsercReadHistory>> groupMapUsercReadHistory = usercReadHistoryList
                            .stream()
                            .collect(Collectors.groupingBy(UsercReadHistory::getIdentifier));
                    // Same grouping by page number as in selectNewspaperLayoutPzList. The history
                    // map above is keyed by article identifier instead.
                    Map<String, List<NewspaperTemp>> groupMap = newspaperTempList
                            .stream()
                            .collect(Collectors.groupingBy(NewspaperTemp::getNewspaperSpacenum));
                    newspaperLayoutList.forEach(obj -> {
                        List<NewspaperTemp> childrenList = groupMap.getOrDefault(obj.getNewspaperSpacenum(), new ArrayList<>());
                        Map<String, List<NewspaperTemp>> typeGroupMap = childrenList
                                .stream()
                                .collect(Collectors.groupingBy(NewspaperTemp::getType));
                        JSONArray typeJsonArray = new JSONArray();
                        List<String> typeList = childrenList.stream().map(NewspaperTemp::getType).distinct().collect(Collectors.toList());
                        for (int i = 0; i < typeList.size(); i++) {
                            String type = typeList.get(i);
                            List<NewspaperTemp> typeChildrenList = typeGroupMap.get(type);
                            JSONArray newspaperTempListArray = new JSONArray();
                            // One Lucene search per article, each with its own maybeRefresh,
                            // acquire and release, so a day with 20 articles means 20 searches.
                            for (int m = 0;m< typeChildrenList.size();m++){
                                NewspaperTemp temp = typeChildrenList.get(m);
                                StringBuilder builder = new StringBuilder();
                                List<AdvancedRetrievalParams> advancedRetrievalParams =
                                    LuceneUtil2.geneTableNameParams("bzk_newspaper_content");
                                //添加查询条件
                                advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "newspaperSourceId", temp.getSourceId(), "term"));
                                advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "identifier", temp.getIdentifier(), "term"));
                                try {
                                    // orderNum is sorted as a LONG field in ascending order, since
                                    // reverse is false, and up to Integer.MAX_VALUE hits are
                                    // collected.
                                    Sort sort = new Sort(new SortField("orderNum", SortField.Type.LONG,
                                        false));
                                    Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParams, "bzk_newspaper_content");
                                    searcherManager.maybeRefresh();
                                    IndexSearcher indexSearcher = searcherManager.acquire();
                                    try {
                                    TopDocs results = indexSearcher.search(higherQuery, Integer.MAX_VALUE,sort);
                                    ScoreDoc[] scores = results.scoreDocs;
                                    for (int k = 0; k < scores.length; k++) {
                                        // 取出匹配查询条件的document并转化为map
                                        Document doc = indexSearcher.doc(scores[k].doc);
                                        Map<String, Object> map = LuceneUtil.documentToMap(doc,
                                                "bzk_newspaper_content", null, null);
                                        // Rows with missing or blank content, or a missing type,
                                        // are skipped. Type 1 content is a chart identifier that
                                        // is expanded into chart-text paragraphs; any other type
                                        // is appended as one paragraph.
                                        if(map.get("content") != null && StringUtils.isNotBlank(String.valueOf(map.get("content"))) && map.get("type") != null){
                                            if("1".equals(String.valueOf(map.get("type")))){
                                                ChartContent content = new ChartContent();
                                                content.setSourceId(temp.getSourceId());
                                                content.setIdentifier(String.valueOf(map.get("content")));
                                                List<ChartContent> chartContents = chartContentMapper.selectChartContent(content);
                                                for(ChartContent chartContent:chartContents){
                                                    if(StringUtils.isNotBlank(chartContent.getContent())){
                                                        builder.append("<p>" + chartContent.getContent() + "</p>");
                                                    }
                                                }
                                            }else{
                                                builder.append("<p>" + map.get("content") + "</p>");
                                            }
                                        }
                                    }
                                    } finally {
                                        searcherManager.release(indexSearcher);
                                    }
                                    temp.setContent(builder.toString());
                                } catch (Exception e1) {
                                    // A failing search only prints its trace. The article is still
                                    // emitted, without its content set.
                                    e1.printStackTrace();
                                }
                                JSONObject jsonObj = (JSONObject) JSONObject.toJSON(temp);
                                List<UsercReadHistory> childrenListUsercReadHistory = groupMapUsercReadHistory.get(temp.getIdentifier());
                                // usercReadHistoryList is null when the user has no reading
                                // history for this article.
                                jsonObj.put("usercReadHistoryList",childrenListUsercReadHistory);
                                newspaperTempListArray.add(jsonObj);
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type", type);
                            jsonObject.put("rid",obj.getRid()+(i+1));
                            jsonObject.put("children", newspaperTempListArray);
                            typeJsonArray.add(jsonObject);
                        }
                        StringUtils.noNullStringAttr(obj);
                        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(obj);
                        jsonObject.put("children", typeJsonArray);
                        jsonArray.add(jsonObject);
                    });
                }
                return AjaxResult.success(jsonArray);
            }else if("tokenExpire".equals(verify)){
                // token过期
                AjaxResult result = new AjaxResult();
                // The token-expired code and message go into a bare AjaxResult, so the client can
                // tell expiry apart from a bad token.
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                // token错误
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                // 用户获取异常
                return AjaxResult.error("用户信息异常");
            }
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、issuedYear:{}、issuedMonth:{}、issuedDay:{}】，查询报纸种类发版版面目录失败！", sourceId, issuedYear, issuedMonth, issuedDay, e);
            return AjaxResult.error();
        }
    }

    /**
     * 
     * @Description: 图书细颗粒度数据检索
     */
    @PassToken
    @ApiOperation(value = "图书细颗粒度数据检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "keyWord",
                    value = "关键字",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "sourceId",
                    value = "报纸id",
                    required = true,
                    dataType = "String",
                    paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperListByKeyWord")
    public AjaxResult selectNewspaperListByKeyWord(@RequestParam("keyWord") String keyWord, @RequestParam(value = "sourceId",required = false)String sourceId,@RequestParam("issuedYear")String issuedYear,@RequestParam("issuedMonth")String issuedMonth,@RequestParam("issuedDay")String issuedDay,@RequestParam("issuedDate")String issuedDate,@RequestParam(value = "identifier",required = false) String identifier)
    {
        // Database-backed keyword search over article text and chart text. The keyword and its
        // simplified and traditional forms from opencc4j go to the queries. Each form found is
        // wrapped in red, snippets are trimmed, and matching articles are grouped by type with a
        // total count.
        try {
            JSONArray jsonArrayRes = new JSONArray();
            NewspaperContent newspaperContent = new NewspaperContent();
            newspaperContent.setNewspaperSourceId(sourceId);
            newspaperContent.setIssuedDate(issuedDate);
            newspaperContent.setIdentifier(identifier);
            Map<String,Object> mapParams = new HashMap<>();
            mapParams.put("contentKeyword", keyWord);
            // A keyword that is already simplified comes back unchanged from toSimple, so only the
            // traditional replacement can add further tags.
            String keyWordSimple = ZhConverterUtil.toSimple(keyWord);
            String keyWordTraditional = ZhConverterUtil.toTraditional(keyWord);
            mapParams.put("keyWordSimple", keyWordSimple);
            mapParams.put("keyWordTraditional", keyWordTraditional);
            newspaperContent.setParams(mapParams);
            newspaperContent.setDelFlag("0");
            List<NewspaperContent> contentListType0 = newspaperContentService.selectNewspaperContentList(newspaperContent);
            List<NewspaperContent> contentListType0After = new ArrayList<>();
            List<ChartContent> contentListType1 = new ArrayList<>();
            List<ChartContent> contentListType1After = new ArrayList<>();
            List<String> newspaperIdentifierList = new ArrayList<>();
            if (contentListType0.size() > 0) {
                contentListType0.forEach(one -> {
                    String newContent1 = "";
                    if(StringUtils.isNotBlank(keyWord)){
                        String oldContent = one.getContentTxt();
                        String newContent = "<font style='color:red;'>" + keyWord + "</font>";
                        // Replacement is literal. The simplified pass runs only when that form
                        // differs from the keyword, and the traditional pass only when it differs
                        // from both, so no form is replaced twice.
                        newContent1 = oldContent.replace(keyWord, newContent);
                        if(!keyWordSimple.equals(keyWord)){
                            // 简体字
                            String newContentSimple = "<font style='color:red;'>" + keyWordSimple + "</font>";
                            newContent1 = newContent1.replace(keyWordSimple, newContentSimple);
                        }
                        if(!keyWordTraditional.equals(keyWord) && !keyWordTraditional.equals(keyWordSimple)){
                            // 繁体字
                            String newContentTraditional = "<font style='color:red;'>" + keyWordTraditional + "</font>";
                            newContent1 = newContent1.replace(keyWordTraditional, newContentTraditional);
                        }
                        // 处理字符串
                        newContent1 = handleSubstringContent(newContent1);
                    }else{
                        // With a blank keyword the stored text is kept whole and untrimmed.
                        newContent1 = one.getContentTxt();
                    }
                    one.setContentTxt(newContent1);
                    contentListType0After.add(one);
                    newspaperIdentifierList.add(one.getIdentifier());
                });
            }
            // Chart text is searched only for a non-blank keyword, and its rows are then merged
            // per chart identifier.
            if(StringUtils.isNotBlank(keyWord)){
                ChartContent chartContent = new ChartContent();
                chartContent.setSourceId(sourceId);
                Map<String,Object> mapParams1 = new HashMap<>();
                mapParams1.put("contentKeyword", keyWord);
                mapParams1.put("keyWordSimple", keyWordSimple);
                mapParams1.put("keyWordTraditional", keyWordTraditional);
                chartContent.setParams(mapParams1);
                List<ChartContent> chartContentList = chartContentService.selectChartContentList(chartContent);
                if (chartContentList != null && chartContentList.size() > 0) {
                    chartContentList.forEach(one -> {
                        String newContent1 = "";
                        if(StringUtils.isNotBlank(keyWord)){
                            String oldContent = one.getContentTxt();
                            String newContent = "<font style='color:red;'>" + keyWord + "</font>";
                            newContent1 = oldContent.replace(keyWord, newContent);
                            if(!keyWordSimple.equals(keyWord)){
                                // 简体字
                                String newContentSimple = "<font style='color:red;'>" + keyWordSimple + "</font>";
                                newContent1 = newContent1.replace(keyWordSimple, newContentSimple);
                            }
                            if(!keyWordTraditional.equals(keyWord) && !keyWordTraditional.equals(keyWordSimple)){
                                // 繁体字
                                String newContentTraditional = "<font style='color:red;'>" + keyWordTraditional + "</font>";
                                newContent1 = newContent1.replace(keyWordTraditional, newContentTraditional);
                            }
                            // 处理字符串
                            newContent1 = handleSubstringContent(newContent1);
                        }else{
                            newContent1 = one.getContentTxt();
                        }
                        one.setContentTxt(newContent1);
                        contentListType1.add(one);
                        newspaperIdentifierList.add(one.getIdentifier());
                    });
                }
                // Rows of one identifier merge into a single ChartContent whose text is their
                // paragraphs in row order. Two rows a and b give <p>a</p><p>b</p>.
                Map<String, List<ChartContent>> groupMapType = contentListType1.stream().collect(Collectors.groupingBy(ChartContent::getIdentifier));
                List<String> identifiersFromChart = contentListType1.stream().map(ChartContent::getIdentifier).distinct().collect(Collectors.toList());
                identifiersFromChart.forEach(one ->{
                    List<ChartContent> chartContentListOne = groupMapType.get(one);
                    String content1 = "";
                    if(chartContentListOne != null){
                        for(int i1 = 0; i1< chartContentListOne.size(); i1++){
                            content1 += "<p>" + chartContentListOne.get(i1).getContentTxt() + "</p>";
                        }
                    }
                    ChartContent chartContent1 = new ChartContent();
                    chartContent1.setIdentifier(one);
                    chartContent1.setContentTxt(content1);
                    contentListType1After.add(chartContent1);
                });
            }
            JSONArray jsonArray = new JSONArray();
            if (newspaperIdentifierList != null && newspaperIdentifierList.size() > 0)
            {
                // Identifiers from both sources are de-duplicated before the released article rows
                // are fetched.
                List<String> contentIdentifierList = newspaperIdentifierList.stream().distinct().collect(Collectors.toList());
                NewspaperTemp temp = new NewspaperTemp();
                temp.setSourceId(sourceId);
                Map<String,Object> mapParams1 = new HashMap<>();
                mapParams1.put("identifierList", contentIdentifierList);
                temp.setParams(mapParams1);
                temp.setIsRelease(ApiConstants.ISRELEASE_YES);
                temp.setDelFlag("0");
                // Snippets are attached by identifier. Chart text therefore appears under an
                // article only when its ChartContent identifier equals the article's identifier.
                List<NewspaperTemp> tempList = newspaperTempService.selectNewspaperTempList(temp);
                // 按内容类型分组
                Map<String, List<NewspaperContent>> groupMapType0 = contentListType0After
                        .stream()
                        .collect(Collectors.groupingBy(NewspaperContent::getIdentifier));
                Map<String, List<ChartContent>> groupMapType1 = contentListType1After
                        .stream()
                        .collect(Collectors.groupingBy(ChartContent::getIdentifier));
                for (int i = 0; i < tempList.size(); i++)
                {
                    NewspaperTemp obj = tempList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("type", obj.getType());
                    jsonObject.put("title", obj.getTitle());
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("issuedYear", obj.getIssuedYear());
                    jsonObject.put("issuedMonth", obj.getIssuedMonth());
                    jsonObject.put("issuedDay", obj.getIssuedDay());
                    jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());
                    jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());
                    List<NewspaperContent> newspaperContentList0 = groupMapType0.get(obj.getIdentifier());
                    List<ChartContent> chartContentList1 = groupMapType1.get(obj.getIdentifier());
                    List<String> contentList = new ArrayList<>();
                    if (newspaperContentList0 != null)
                    {
                        for (int m = 0; m < newspaperContentList0.size(); m++)
                        {
                            contentList.add(newspaperContentList0.get(m).getContentTxt());
                        }
                    }
                    if (chartContentList1 != null)
                    {
                        for (int m = 0; m < chartContentList1.size(); m++)
                        {
                            contentList.add(chartContentList1.get(m).getContentTxt());
                        }
                    }
                    // Article snippets come before chart snippets, joined with no separator.
                    String content = StringUtils.join(contentList, "");
                    jsonObject.put("contentTxt_highlight", content);
                    jsonArray.add(jsonObject);
                }
                // Types are listed in the order first seen in tempList, each holding its articles
                // in tempList order. total counts articles, not snippets.
                List<String> typesList = tempList.stream().map(NewspaperTemp::getType).distinct().collect(Collectors.toList());
                // 根据list里面某个属性分组
                Map<String, List<Object>> jsonListMap = jsonArray.stream()
                        .collect(Collectors.groupingBy(item -> ((JSONObject) item).getString("type")));
                typesList.forEach(obj ->{
                    List<Object> childrenList = jsonListMap.get(obj);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("type", obj);
                    jsonObject1.put("childrenList", childrenList);
                    jsonArrayRes.add(jsonObject1);
                });
            }
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            resultMap.put("total", jsonArray.size());
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询报纸细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    // Keeps at most 15 characters before the first <font tag. An index of 40 returns the text from
    // position 25 on. An index of 15 or less, or no tag at all (index -1), returns the text
    // unchanged. Text after the tag is never cut.
    private String handleSubstringContent(String content) {
        int index = content.indexOf("<font");
        if(index>15){
            return content.substring(index-15);
        }
        return content;
    }

    // Lucene version of the keyword search. It takes article hits from the newspaper index, adds
    // chart hits mapped back to articles through NewspaperChart rows, and groups everything by
    // type.
    @PassToken
    @ApiOperation(value = "图书细颗粒度数据检索")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "keyWord",
            value = "关键字",
            required = true,
            dataType = "String",
            paramType = "query"),
        @ApiImplicitParam(name = "sourceId",
            value = "报纸id",
            required = true,
            dataType = "String",
            paramType = "query"),
        @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/selectNewspaperListByKeyWord2")
    public AjaxResult selectNewspaperListByKeyWord2(@RequestParam("keyWord") String keyWord, @RequestParam("sourceId")String sourceId,@RequestParam("issuedYear")String issuedYear,@RequestParam("issuedMonth")String issuedMonth,@RequestParam("issuedDay")String issuedDay,@RequestParam("issuedDate")String issuedDate,@RequestParam(value = "identifier",required = false) String identifier)
    {
        try {
            String sort = "";
            String order = "";
            JSONArray jsonArray = new JSONArray();
            int contentNum = 0;
            List<AdvancedRetrievalParams> advancedRetrievalParams = new ArrayList<>();
            // Each non-blank filter becomes a must condition. sourceId, identifier and issuedDate
            // use exact terms, and the keyword uses fuzzy matching on contentTxt.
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
            if (StringUtils.isNotBlank(issuedDate)) {
                AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                params.setRelation("must");
                params.setMatch("term");
                params.setKeyword(issuedDate);
                params.setField("issuedDate");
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
            // Only contentTxt is highlighted, with 1000-character fragments, so one snippet can
            // carry up to that much text around a match.
            String higherFieldStr = "contentTxt";
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            String tableName = LuceneTableNameEnum.newspaper.getNewTableName();
            // Empty sort and order strings are handed to geneSort.
            Sort luceneSort = LuceneUtil2.geneSort(sort, order);
            Query higherQuery = LuceneUtil2.createHigherQueryByParam(advancedRetrievalParams, tableName);
            //获取数据根据条件
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The hit list is declared before the try, so it stays usable after the release in
            // finally.
            List<Map<String, Object>> list0;
            try {
            // 高亮生成器
            QueryScorer scorer = new QueryScorer(higherQuery);
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(1000));
            list0 = LuceneUtil2.geneDataWithHighlight(higherQuery, indexSearcher,
                    luceneSort, tableName, higherFieldStr, highlighter);
            } finally {
                searcherManager.release(indexSearcher);
            }
            // Each article hit is copied into a flat entry with its page fields and highlighted
            // text.
            if (list0 != null && list0.size() > 0) {
                for (int i = 0; i < list0.size(); i++) {
                    Map<String, Object> obj = list0.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("identifier", obj.get("identifier"));
                    jsonObject.put("type", obj.get("type"));
                    jsonObject.put("sourceId", obj.get("sourceId"));
                    jsonObject.put("issuedYear", obj.get("issuedYear"));
                    jsonObject.put("issuedMonth", obj.get("issuedMonth"));
                    jsonObject.put("issuedDay", obj.get("issuedDay"));
                    jsonObject.put("newspaperSpacenum", obj.get("newspaperSpacenum"));
                    jsonObject.put("newspaperSpacenumName", obj.get("newspaperSpacenumName"));
                    jsonObject.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                    jsonObject.put("issuedDate", obj.get("issuedDate"));
                    jsonArray.add(jsonObject);
                }
            }
            // 查询图表
            NewspaperChart newspaperChart = new NewspaperChart();
            List<AdvancedRetrievalParams> advancedRetrievalParams2 = new ArrayList<>();
            if (StringUtils.isNotBlank(sourceId)) {
                newspaperChart.setNewspaperSourceId(sourceId);
            }
            if (StringUtils.isNotBlank(identifier)) {
                newspaperChart.setIdentifier(identifier);
            }
            newspaperChart.setDelFlag("0");
            // Chart links are read from the database for the same source and identifier, with
            // delFlag 0.
            List<NewspaperChart> newspaperCharts = newspaperChartService.selectNewspaperChartList(newspaperChart);
            if (newspaperCharts != null && newspaperCharts.size() > 0) {
                // The distinct reference identifiers of those links become one multi condition on
                // the chart index's identifier field, joined with commas, so [c1, c2] gives c1,c2.
                List<String> chartIdentifiers= newspaperCharts.stream().filter(obj -> obj.getRefSourceIdentifier() != null && obj.getRefSourceIdentifier() != "")
                        .map(obj -> obj.getRefSourceIdentifier()).distinct().collect(Collectors.toList());
                String tableName2 = LuceneTableNameEnum.chart.getNewTableName();
                Sort luceneSort2 = LuceneUtil2.geneSort(sort, order);
                // sourceId is checked for null here, where the article query above checks for
                // blank.
                if(sourceId != null){
                    AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                    params.setRelation("must");
                    params.setMatch("term");
                    params.setKeyword(sourceId);
                    params.setField("sourceId");
                    advancedRetrievalParams2.add(params);
                }
                if(chartIdentifiers != null){
                    AdvancedRetrievalParams params = new AdvancedRetrievalParams();
                    params.setRelation("must");
                    params.setMatch("multi");
                    params.setKeyword(StringUtils.join(chartIdentifiers, ","));
                    params.setField("identifier");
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
                Query higherQuery2 = LuceneUtil2.createHigherQueryByParam(advancedRetrievalParams2, tableName2);
                //获取数据根据条件
                searcherManager.maybeRefresh();
                IndexSearcher indexSearcher2 = searcherManager.acquire();
                List<Map<String, Object>> list1;
                try {
                // 高亮生成器
                QueryScorer scorer2 = new QueryScorer(higherQuery2);
                Highlighter highlighter2 = new Highlighter(simpleHtmlFormatter, scorer2);
                highlighter2.setTextFragmenter(new SimpleFragmenter(1000));
                list1 = LuceneUtil2.geneDataWithHighlight(higherQuery2, indexSearcher2,
                        luceneSort2, tableName2, higherFieldStr, highlighter2);
                } finally {
                    searcherManager.release(indexSearcher2);
                }
                if (list1 != null && list1.size() > 0) {
                    // 图表表和content 表进行关联
                    List<String> tempIdentifiers = new ArrayList<>();
                    JSONArray tempArrays = new JSONArray();
                    // Each chart hit is paired with every link whose reference identifier equals
                    // the hit's identifier. The link's own identifier goes into tempIdentifiers,
                    // and the stored snippet keeps the chart hit's identifier.
                    for (int i = 0; i < list1.size(); i++) {
                        Map<String, Object> obj = list1.get(i);
                        for (int m = 0; m < newspaperCharts.size(); m++) {
                            NewspaperChart nchart = newspaperCharts.get(m);
                            if (obj.get("identifier").equals(nchart.getRefSourceIdentifier())) {
                                tempIdentifiers.add(nchart.getIdentifier());
                                JSONObject object = new JSONObject();
                                object.put("sourceId", obj.get("sourceId"));
                                object.put("identifier", obj.get("identifier"));
                                object.put("contentTxt_highlight", obj.get("contentTxt_highlight"));
                                tempArrays.add(object);
                            }
                        }
                    }
                    // 查询报纸目录
                    NewspaperTemp temp = new NewspaperTemp();
                    temp.setSourceId(sourceId);
                    Map<String, Object> mapParams1 = new HashMap<>();
                    List<String> templist = tempIdentifiers.stream().distinct().collect(Collectors.toList());
                    mapParams1.put("identifierList", templist);
                    temp.setParams(mapParams1);
                    temp.setDelFlag("0");
                    temp.setIsRelease(ApiConstants.ISRELEASE_YES);
                    List<NewspaperTemp> tempList = newspaperTempService.selectNewspaperTempList(temp);
                    // Articles are ordered by orderNum ascending before they are matched to
                    // snippets.
                    tempList.sort((o1, o2) -> o1.getOrderNum() - o2.getOrderNum());
                    for (int i = 0; i < tempList.size(); i++) {
                        NewspaperTemp obj = tempList.get(i);
                        for (int m = 0; m < tempArrays.size(); m++) {
                            JSONObject jsonContent = (JSONObject) tempArrays.get(m);
                            // An entry is emitted for each stored snippet whose identifier equals
                            // this article's identifier, in article order.
                            if (obj.getIdentifier().equals(jsonContent.get("identifier"))) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("identifier", obj.getIdentifier());
                                jsonObject.put("type", obj.getType());
                                jsonObject.put("sourceId", obj.getSourceId());
                                jsonObject.put("issuedYear", obj.getIssuedYear());
                                jsonObject.put("issuedMonth", obj.getIssuedMonth());
                                jsonObject.put("issuedDay", obj.getIssuedDay());
                                jsonObject.put("newspaperSpacenum", obj.getNewspaperSpacenum());
                                jsonObject.put("newspaperSpacenumName", obj.getNewspaperSpacenumName());
                                jsonObject.put("contentTxt_highlight", jsonContent.get("contentTxt_highlight"));
                                jsonObject.put("issuedDate", obj.getIssuedDate());
                                jsonArray.add(jsonObject);
                            }
                        }
                    }
                }
            }
            // Types keep the order first seen in jsonArray, where article-index hits come before
            // chart-derived entries. total counts every entry in jsonArray.
            List<String> typesList = jsonArray.stream()
                    .map(obj -> ((JSONObject) obj).getString("type"))
                    .distinct()
                    .collect(Collectors.toList());
            // 根据list里面某个属性分组
            Map<String, List<Object>> jsonListMap = jsonArray.stream()
                    .collect(Collectors.groupingBy(item -> ((JSONObject) item).getString("type")));
            JSONArray jsonArrayRes = new JSONArray();
            typesList.forEach(obj ->{
                List<Object> childrenList = jsonListMap.get(obj);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("type", obj);
                jsonObject1.put("childrenList", childrenList);
                jsonArrayRes.add(jsonObject1);
                });
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contentList", jsonArrayRes);
            resultMap.put("total", jsonArray.size());
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【keyWord:{}】，查询报纸细颗粒度数据列表失败！", keyWord, e);
            return AjaxResult.error();
        }
    }

    /**
     *@description 查询报纸首页推荐信息
     *@param page 页码
     *@param rows 每页数量
     *@return com.gardanex.common.core.domain.AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询报纸首页推荐信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer") })
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows)
    {
        try
        {
            // easyUIStartPage is set up just before the suggest query, whose filter is an empty
            // NewspaperProperties.
            easyUIStartPage();
            List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesSuggestList(new NewspaperProperties());
            return AjaxResult.success(getEasyUIDataTable(list));
        }
        catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询报纸首页推荐信息", page, rows, e);
            return AjaxResult.error("查询报纸首页推荐信息失败");
        }
    }

    /**
     *@description 查询报纸首页推荐信息
     *@param page 页码
     *@param rows 每页数量
     *@return com.gardanex.common.core.domain.AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询报纸首页推荐信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer") })
    @PostMapping("/tempHomeList")
    public AjaxResult getTempHomeList(Integer page, Integer rows)
    {
        try
        {
            // Same paging pattern as getHomeList, but over article-level suggestions with an empty
            // NewspaperTemp filter.
            easyUIStartPage();
            List<NewspaperTemp> list = newspaperTempService.selectNewspaperTempSuggestList(new NewspaperTemp());
            return AjaxResult.success(getEasyUIDataTable(list));
        }
        catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询报纸首页推荐信息", page, rows, e);
            return AjaxResult.error("查询报纸首页推荐信息失败");
        }
    }

    /**
     *@description 报纸浏览量加1
     *@param sourceId 基础文献记录标识号
     *@param identifier 记录标识号
     *@return com.gardanex.common.core.domain.AjaxResult
     */
    @PassToken
    @ApiOperation(value = "报纸浏览量加1")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")})
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId")String sourceId, @RequestParam("identifier")String identifier)
    {
        // Increments clickNum only when exactly one released, undeleted article matches. Zero or
        // several matches change nothing, and the method still returns success.
        try {
            NewspaperTemp newspaperTemp = new NewspaperTemp();
            newspaperTemp.setSourceId(sourceId);
            newspaperTemp.setIdentifier(identifier);
            newspaperTemp.setDelFlag("0");
            newspaperTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<NewspaperTemp> tempList = newspaperTempService.selectNewspaperTempList(newspaperTemp);
            if (tempList != null && tempList.size() == 1) {
                NewspaperTemp temp = tempList.get(0);
                // The update object carries only the rid and the new count, so a stored clickNum
                // of 7 is written as 8.
                NewspaperTemp update = new NewspaperTemp();
                update.setRid(temp.getRid());
                update.setClickNum(temp.getClickNum()+1);
                newspaperTempService.updateNewspaperTemp(update);
                temp.setClickNum(temp.getClickNum()+1);
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】报纸浏览量加1失败", sourceId, identifier, e);
            return AjaxResult.error("报纸浏览量加1失败");
        }
        return AjaxResult.success();
    }

    /**
    *@description 报纸首页推荐模块及排序查询
    *@param page 页码
    *@param rows 每页数量
    *@return com.gardanex.common.core.domain.AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询报纸首页推荐信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer") })
    @PostMapping("/getPropertiesRecommendAndOrderNumList")
    public AjaxResult getPropertiesRecommendAndOrderNumList(Integer page, Integer rows,NewspaperProperties newspaperProperties)
    {
        try
        {
            // The recommend query receives a fresh, empty NewspaperProperties as its filter.
            easyUIStartPage();
            List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesRecommendList(new NewspaperProperties());
            return AjaxResult.success(getEasyUIDataTable(list));
        }
        catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询报纸首页推荐信息", page, rows, e);
            return AjaxResult.error("查询报纸首页推荐信息失败");
        }
    }

    /**
     *@description 报纸首页推荐模块及排序查询 按篇
     *@param page 页码
     *@param rows 每页数量
     *@return com.gardanex.common.core.domain.AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询报纸首页推荐信息")
    @ApiImplicitParams({ @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer") })
    @PostMapping("/getTempRecommendAndOrderNumList")
    public AjaxResult getTempRecommendAndOrderNumList(Integer page, Integer rows, NewspaperTemp newspaperTemp)
    {
        try
        {
            // The request-bound NewspaperTemp is passed as the filter here. Spring fills it from
            // request parameters whose names match its properties, so those parameters shape the
            // recommend query.
            easyUIStartPage();
            List<NewspaperTemp> list = newspaperTempService.selectNewspaperTempRecommendList(newspaperTemp);
            return AjaxResult.success(getEasyUIDataTable(list));
        }
        catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询报纸首页推荐信息", page, rows, e);
            return AjaxResult.error("查询报纸首页推荐信息失败");
        }
    }
    
}
