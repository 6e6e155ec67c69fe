/*
 * Exposes read-only statistics endpoints, each open without a token via @PassToken, that gather
 * counts and lists from many injected domain services. The resource endpoint totals released,
 * undeleted knowledge records per kind plus a combined document count; the keyword endpoint merges
 * the keywords of four sources into one deduplicated set. The time-axis endpoint first collects
 * year bounds from four knowledge kinds through handleTimeAxis, then queries per-year counts
 * across the whole span, and the by-year endpoint returns one page of a single kind for a given
 * year and keyword.
 */
package com.gardanex.api.front2.statistics;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.book.service.IBookKeywordService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.chart.service.IChartKeywordService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.service.IObjectTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.service.IWorkTempService;
import com.gardanex.literature.service.ILiteratureKeywordService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.newspaper.service.INewspaperKeywordService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName: DataStatisticsApiController
 * @Description: 数据统计接口类
 */
@Api(value = "数据统计-数据统计管理", tags = "数据统计-数据统计管理")
@RestController
@RequestMapping("/api2/dataStatistics")
public class DataStatisticsApiController extends BaseApiController
{
    private static final Logger log = LoggerFactory.getLogger(DataStatisticsApiController.class);

    // 图书属性信息

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    // 报纸属性信息

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    // 文献属性信息

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    // 图书基础信息

    @Autowired
    private IBookService bookService;

    // 报纸基础信息

    @Autowired
    private INewspaperService newspaperService;

    // 文献基础信息

    @Autowired
    private ILiteratureService literatureService;

    // 图表基础信息

    @Autowired
    private IChartService chartService;

    // 个人临时信息

    @Autowired
    private IPersonalTempService personalTempService;

    // 机构临时信息

    @Autowired
    private IOrgTempService orgTempService;

    // 地理临时信息

    @Autowired
    private IGeographicalTempService geographicalTempService;

    // 事件临时信息

    @Autowired
    private IEventTempService eventTempService;

    // 产品临时信息

    @Autowired
    private IProductTempService productTempService;

    // 图书关键字信息

    @Autowired
    private IBookKeywordService bookKeywordService;

    // 文献关键字信息

    @Autowired
    private ILiteratureKeywordService literatureKeywordService;

    // 报纸关键字信息

    @Autowired
    private INewspaperKeywordService newspaperKeywordService;

    // 图表关键字信息

    @Autowired
    private IChartKeywordService chartKeywordService;

    // 客体临时信息

    @Autowired
    private IObjectTempService objectTempService;

    // 作品临时信息

    @Autowired
    private IWorkTempService workTempService;

    /**
     * @Description: 数据资源统计
     */
    @PassToken
    @ApiOperation("数据资源统计")
    @PostMapping("/selectDataResources")
    public AjaxResult selectDataResources()
    {
        // Property counts are taken without filters, the newspaper one by passing null criteria,
        // while the knowledge counts below are filtered; the map keys are what the client reads,
        // so renaming one changes the response.
        Map<String, Object> result = new HashMap<>();
        // 图书属性总数
        result.put("bookPropertiesNum", bookPropertiesService.selectBookPropertiesNum());
        // 报纸属性总数
        result.put("newspaperPropertiesNum", newspaperPropertiesService
                .selectCountByNewspaperProperties(null));
        // 文献属性总数
        result.put("literaturePropertiesNum", literaturePropertiesService
                .selectLiteraturePropertiesNum());
        // 个人总数
        PersonalTemp personalTemp = new PersonalTemp();
        // Each knowledge count passes a criteria object marked released and with delFlag "0", so
        // only published, undeleted records are counted; the same two settings repeat for every
        // kind below.
        personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        personalTemp.setDelFlag("0");

        int personalNum = personalTempService.selectCountByPersonalTemp(personalTemp);
        result.put("personalNum", personalNum);
        // 机构总数
        OrgTemp orgTemp = new OrgTemp();
        orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        orgTemp.setDelFlag("0");
        int orgNum = orgTempService.selectCountByOrgTemp(orgTemp);
        result.put("orgNum", orgNum);
        // 事件总数
        EventTemp eventTemp = new EventTemp();
        eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        eventTemp.setDelFlag("0");
        int eventNum = eventTempService.selectCountByEventTemp(eventTemp);
        result.put("eventNum", eventNum);
        // 地名总数
        GeographicalTemp geographicalTemp = new GeographicalTemp();
        geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        geographicalTemp.setDelFlag("0");
        int geographicalNum = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);
        result.put("geographicalNum", geographicalNum);
        // 产品总数
        ProductTemp productTemp = new ProductTemp();
        productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        productTemp.setDelFlag("0");
        int productNum = productTempService.selectCountByProductTemp(productTemp);
        result.put("productNum", productNum);
        // 客体总数
        ObjectTemp objectTemp = new ObjectTemp();
        objectTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        objectTemp.setDelFlag("0");
        int objectNum = objectTempService.selectCountByObjectTemp(objectTemp);
        result.put("objectNum", objectNum);
        // 作品总数
        WorkTemp workTemp = new WorkTemp();
        workTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        workTemp.setDelFlag("0");
        int workNum = workTempService.selectCountByWorkTemp(workTemp);
        result.put("workNum", workNum);
        // 文档总数
        // 图书基础信息总数
        int bookNum = bookService.selectBookNum();
        // 报纸基础信息总数
        int newspaperNum = newspaperService.selectNewspaperNum();
        // 文献基础信息总数
        int literatureNum = literatureService.selectLiteratureNum();
        // 图表基础信息总数
        int chartNum = chartService.selectAllChartNum();
        // num is the sum of four basic-information counts, for example 120 books, 30 newspapers,
        // 50 literature records and 10 charts give 210; the per-kind document counts are not sent
        // on their own.
        result.put("num", bookNum + newspaperNum + literatureNum + chartNum);

        return AjaxResult.success(result);
    }

    /**
     * @Description: 大数据词云
     * @Param: number 词云数量
     */
    @PassToken
    @ApiOperation("大数据词云")
    @ApiImplicitParams(@ApiImplicitParam(name = "number", value = "词云数量", required = true,
            dataType = "Integer", paramType = "query"))
    @PostMapping("/selectKeywords")
    public AjaxResult selectKeywords(@RequestParam("number") Integer number)
    {
        // 集合去重
        Set<String> set = new HashSet<>();
        // 图书关键字
        List<String> bookKeywordList = bookKeywordService.selectBookKeywordListByNumber(number);
        // 文献关键字
        List<String> literatureKeywordList = literatureKeywordService.selectLiteratureKeywordListByNumber(
                number);
        // 报纸关键字
        List<String> newspaperKeywordList = newspaperKeywordService.selectNewspaperKeywordListByNumber(
                number);
        // 图表关键字
        List<String> chartKeywordList = chartKeywordService.selectChartKeywordListByNumber(number);
        // Each source is asked with the same number, and merging into a HashSet keeps one copy of
        // a keyword found in several sources, so the result can hold fewer words than the four
        // lists together and has no fixed order.
        set.addAll(bookKeywordList);
        set.addAll(literatureKeywordList);
        set.addAll(newspaperKeywordList);
        set.addAll(chartKeywordList);
        return AjaxResult.success(set);
    }



    /**
     * @Description: 查询时间轴数据
     */
    @PassToken
    @ApiOperation("查询时间轴数据")
    @PostMapping("/selectTimeAxis")
    public AjaxResult selectTimeAxis()
    {
        // 计算时间轴坐标

        List<Integer> list = new ArrayList<>();

        // 个人

        Map<String, Object> personalMap = personalTempService.selectMaxAndMinTime();

        // Each kind contributes up to four bounds; bounds that are missing or not of Integer type
        // are left out, so a kind with no usable years adds nothing.
        List<Integer> personalList = handleTimeAxis(personalMap);
        list.addAll(personalList);

        // 事件

        Map<String, Object> eventMap = eventTempService.selectMaxAndMinTime();
        List<Integer> eventList = handleTimeAxis(eventMap);
        list.addAll(eventList);

        // 机构

        Map<String, Object> orgMap = orgTempService.selectMaxAndMinTime();
        List<Integer> orgList = handleTimeAxis(orgMap);
        list.addAll(orgList);

        // 地名

        Map<String, Object> geographicalMap = geographicalTempService.selectMaxAndMinTime();
        List<Integer> geographicalList = handleTimeAxis(geographicalMap);
        list.addAll(geographicalList);

        // An empty list means no kind gave a usable year, and the client gets an error result
        // instead of an empty axis.
        if (list.size() > 0)
        {
            // The axis runs from the smallest to the largest bound across all kinds, for example
            // bounds 1912, 1949, 1930 and 2001 give years 1912 to 2001 inclusive.
            Integer min = Collections.min(list);
            Integer max = Collections.max(list);

            List<Map<String, Object>> result = new ArrayList<>();

            // 根据maxStart maxEnd MinStart minEnd查询每年的知识数量

            for (int i = min; i <= max; i++)
            {
                // Each year triggers four count queries with the year passed as a string, so a
                // span of 90 years costs 360 queries in one request.
                Map<String, Object> map = new HashMap<>();
                map.put("year", i);
                Integer personalCount = personalTempService.selectCountByTime(String.valueOf(i));
                map.put("personalCount", personalCount);
                Integer eventCount = eventTempService.selectCountByTime(String.valueOf(i));
                map.put("eventCount", eventCount);
                Integer orgCount = orgTempService.selectCountByTime(String.valueOf(i));
                map.put("orgCount", orgCount);
                Integer geographicalCount = geographicalTempService.selectCountByTime(String.valueOf(i));
                map.put("geographicalCount", geographicalCount);
                result.add(map);
            }
            return AjaxResult.success(result);
        }
        else
        {
            return AjaxResult.error("暂无时间轴数据!");
        }
    }

    /**
     * Turns a min/max-time row into a list of years: for a non-null map it reads maxStart, maxEnd,
     * minStart and minEnd in that order and adds each value that is an Integer. A value of another
     * type, such as a Long or String, is skipped even when it holds a valid year, and a null map
     * gives an empty list.
     */
    public static List<Integer> handleTimeAxis(Map<String, Object> map)
    {
        List<Integer> list = new ArrayList<>();
        if (map != null)
        {
            if (map.get("maxStart") != null && map.get("maxStart") instanceof Integer)
            {
                // The value is already an Integer, so the round trip through String.valueOf and
                // parseInt yields the same number.
                list.add(Integer.parseInt(String.valueOf(map.get("maxStart"))));
            }
            if (map.get("maxEnd") != null && map.get("maxEnd") instanceof Integer)
            {
                list.add(Integer.parseInt(String.valueOf(map.get("maxEnd"))));
            }

            if (map.get("minStart") != null && map.get("minStart") instanceof Integer)
            {
                list.add(Integer.parseInt(String.valueOf(map.get("minStart"))));
            }
            if (map.get("minEnd") != null && map.get("minEnd") instanceof Integer)
            {
                list.add(Integer.parseInt(String.valueOf(map.get("minEnd"))));
            }
        }
        return list;
    }

    /**
     * @Description: 根据当前年份查询人物,机构,事件,地名知识
     * @Param: page 当前页码,rows 每页数量,year 年份,type 查询类型,1:人物,2:机构,3:事件,4:地名
     */
    @PassToken
    @ApiOperation("根据当前年份查询人物,机构,事件,地名知识")
    @ApiImplicitParams({
            // page and rows are documented as request parameters but are not in the method
            // signature, and year is bound by the method as a String.
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "year", value = "年份", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "查询类型", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "keyword", value = "参数", required = true, dataType = "String", paramType = "query") })
    @PostMapping("/selectKnowledgeByYear")
    public EasyUITableDataInfo selectKnowledgeCountByYear(@RequestParam("year") String year, @RequestParam("type") Integer type,
            @RequestParam(value = "keyword", required = false) String keyword)
    {
        // 分页
        easyUIStartPage();
        // The list starts empty, so a type other than 1 to 4 returns an empty table rather than an
        // error; it is raw so it can hold whichever element type the chosen branch returns.
        List list = new ArrayList<>();
        // type is a boxed Integer compared with int literals, so it is unboxed; the choices are 1
        // personal, 2 organization, 3 event and 4 place.
        if (type == 1)
        {
            // year and keyword are passed to the service unchanged; keyword may be null since it
            // is optional.
            list = personalTempService.selectPersonalListByTime(year,keyword);
        }
        else if (type == 2)
        {
            list = orgTempService.selectOrgListByTime(year,keyword);
        }
        else if (type == 3)
        {
            list = eventTempService.selectEventListByTime(year,keyword);
        }
        else if (type == 4)
        {
            list = geographicalTempService.selectGeographicalListByTime(year,keyword);
        }
        return getEasyUIDataTable(list);
    }
}
