/*
 * Serves two POST endpoints under /api2/homeApi that build home-page statistics: a total of
 * resource property records, a total of library items and a total of released knowledge entries.
 * Each endpoint calls the injected count services one after another, adds their int results, and
 * packs the three totals into a JSONObject wrapped by AjaxResult.success. The second endpoint
 * narrows every count to one sourceType, while the first sums across all types. Any exception from
 * a service call is logged and turned into AjaxResult.error with a fixed message, so a caller
 * never receives partial totals.
 */
package com.gardanex.api.front2.home;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.redis.LettuceUtil;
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
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.lucene.search.SearcherManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "首页-首页接口管理",tags = "首页-首页接口管理")
@RestController
@RequestMapping("/api2/homeApi")
public class HomeApiController2 extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(HomeApiController2.class);

    /**
     * The services below are set by Spring field injection, so they are null if this class is
     * constructed outside the container.
     */
    @Autowired
    private LettuceUtil redisUtil;
    @Autowired
    private ISysDictDataService dictDataService;
    @Autowired
    private SearcherManager searcherManager;
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    @Autowired
    private IBookService bookService;
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;
    @Autowired
    private INewspaperService newspaperService;
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;
    @Autowired
    private ILiteratureService literatureService;
    @Autowired
    private IChartService chartService;
    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IProductTempService productTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IBookCategoryService bookCategoryService;
    @Autowired
    private IObjectTempService objectTempService;
    @Autowired
    private IWorkTempService workTempService;

    /**
     * 首页资源数量查询
     */
    @PassToken
    @ApiOperation(value = "首页资源数量")
    @PostMapping(value = {"/getPropertiesNum"})
    public AjaxResult getPropertiesNum() {
        // One try block covers every count, so the first failing service call aborts the whole
        // computation and falls through to the catch below.
        try {
            //文献资源
            int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
            // Unlike the book and literature counts, the newspaper count takes a newly constructed
            // NewspaperProperties with no fields set and hands it to the service as its filter.
            int newspaperProperties = newspaperPropertiesService.selectCountByNewspaperProperties(new NewspaperProperties());
            int literaturePropertiesCount = literaturePropertiesService.selectLiteraturePropertiesNum();
            // For example, 120 book, 30 newspaper and 50 literature property records give a
            // propertiesCount of 200.
            int propertiesCount = bookPropertiesCount + newspaperProperties + literaturePropertiesCount;
            //文献库
            int bookCount = bookService.selectBookNum();
            int newspaperCount = newspaperService.selectNewspaperNum();
            int literatureCount = literatureService.selectLiteratureNum();
            // Charts are counted here with selectAllChartNum, which takes no source-type argument,
            // and the result is added into libraryCount rather than propertiesCount.
            int chartCount = chartService.selectAllChartNum();
            int libraryCount = bookCount + newspaperCount + literatureCount + chartCount;
            //知识库
            PersonalTemp personalTemp = new PersonalTemp();
            // Each of the seven knowledge queries below builds a fresh entity as its filter,
            // setting isRelease to ApiConstants.ISRELEASE_YES and delFlag to "0"; changing either
            // value on one entity changes only that entity's count.
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            personalTemp.setDelFlag("0");
            int personCount = personalTempService.selectCountByPersonalTemp(personalTemp);
            EventTemp eventTemp = new EventTemp();
            eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            eventTemp.setDelFlag("0");
            int eventCount = eventTempService.selectCountByEventTemp(eventTemp);
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographicalTemp.setDelFlag("0");
            int geographicalCount = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);
            OrgTemp orgTemp = new OrgTemp();
            orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            orgTemp.setDelFlag("0");
            int organizationCount = orgTempService.selectCountByOrgTemp(orgTemp);
            ProductTemp productTemp = new ProductTemp();
            productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            productTemp.setDelFlag("0");
            int productCount = productTempService.selectCountByProductTemp(productTemp);
            ObjectTemp objectTemp = new ObjectTemp();
            objectTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            objectTemp.setDelFlag("0");
            int objectCount = objectTempService.selectCountByObjectTemp(objectTemp);
            WorkTemp workTemp = new WorkTemp();
            workTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            workTemp.setDelFlag("0");
            int workCount = workTempService.selectCountByWorkTemp(workTemp);
            // For example, 40 people, 12 events, 8 places, 15 organizations, 6 products, 9 objects
            // and 10 works give a knowledgeCount of 100.
            int knowledgeCount = personCount + eventCount + geographicalCount + organizationCount + productCount + objectCount + workCount;
            // Both endpoints return these same three keys, so renaming a key has to be done in
            // both methods.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("propertiesCount",propertiesCount);
            jsonObj.put("libraryCount",libraryCount);
            jsonObj.put("knowledgeCount",knowledgeCount);
            return AjaxResult.success(jsonObj);
        }catch(Exception e){
            // The exception is logged with its stack trace, while the caller sees only the fixed
            // message, which is the same text the second endpoint returns.
            log.error("查询文献资源类型统计数据失败",e);
            return AjaxResult.error("查询文献资源类型统计数据失败");
        }
    }

    /**
     * 首页资源数量查询
     */
    @PassToken
    @ApiOperation(value = "首页资源数量")
    @PostMapping(value = {"/getPropertiesNumBySourceType"})
    public AjaxResult getPropertiesNumBySourceType(@RequestParam("sourceType") String sourceType) {
        // sourceType is a required request parameter by the @RequestParam default, so Spring
        // rejects a request without it before this method runs, and the equals calls below never
        // receive null.
        try {
            // These two totals start at 0 and stay 0 when sourceType matches none of the three
            // constants; the knowledge count below is still computed in that case.
            int propertiesCount = 0;
            int libraryCount = 0;
            // The three checks are separate if statements rather than else-if; they act as
            // alternatives only as long as the three constants differ from each other.
            if(sourceType.equals(ApiConstants.SOURCETYPE_BOOK)){
                //文献资源
                int bookPropertiesCount = bookPropertiesService.selectBookPropertiesNum();
                //文献库
                int bookCount = bookService.selectBookNum();
                // Here the chart count is narrowed by passing the matching constant to
                // selectChartNum, unlike the selectAllChartNum call in getPropertiesNum.
                int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_BOOK);
                propertiesCount = bookPropertiesCount;
                // For example, 300 books and 20 book charts give a libraryCount of 320 for the
                // book type.
                libraryCount =  bookCount + chartCount;
            }
            if(sourceType.equals(ApiConstants.SOURCETYPE_LITERATURE)){
                //文献资源
                int literaturePropertiesCount = literaturePropertiesService.selectLiteraturePropertiesNum();
                //文献库
                int literatureCount = literatureService.selectLiteratureNum();
                int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_LITERATURE);
                propertiesCount = literaturePropertiesCount;
                libraryCount =  literatureCount + chartCount;
            }
            // The newspaper branch keeps the same empty-filter call used in getPropertiesNum for
            // its property count.
            if(sourceType.equals(ApiConstants.SOURCETYPE_NEWSPAPER)){
                //文献资源
                int newspaperProperties = newspaperPropertiesService.selectCountByNewspaperProperties(new NewspaperProperties());
                //文献库
                int newspaperCount = newspaperService.selectNewspaperNum();
                int chartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_NEWSPAPER);
                propertiesCount = newspaperProperties;
                libraryCount =  newspaperCount + chartCount;
            }

            //知识库数量
            PersonalTemp personalTemp = new PersonalTemp();
            // Besides the release and delFlag filters, each knowledge entity carries the raw
            // request sourceType, so a value matching none of the constants is still passed
            // unchanged to every count query.
            personalTemp.setSourceType(sourceType);
            personalTemp.setDelFlag("0");
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int personCount = personalTempService.selectCountByPersonalTemp(personalTemp);
            EventTemp eventTemp = new EventTemp();
            eventTemp.setSourceType(sourceType);
            eventTemp.setDelFlag("0");
            eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int eventCount = eventTempService.selectCountByEventTemp(eventTemp);
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setSourceType(sourceType);
            geographicalTemp.setDelFlag("0");
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int geographicalCount = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);
            OrgTemp orgTemp = new OrgTemp();
            orgTemp.setSourceType(sourceType);
            orgTemp.setDelFlag("0");
            orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int organizationCount = orgTempService.selectCountByOrgTemp(orgTemp);
            ProductTemp productTemp = new ProductTemp();
            productTemp.setSourceType(sourceType);
            productTemp.setDelFlag("0");
            productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int productCount = productTempService.selectCountByProductTemp(productTemp);
            ObjectTemp objectTemp = new ObjectTemp();
            objectTemp.setSourceType(sourceType);
            objectTemp.setDelFlag("0");
            objectTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int objectCount = objectTempService.selectCountByObjectTemp(objectTemp);
            WorkTemp workTemp = new WorkTemp();
            workTemp.setSourceType(sourceType);
            workTemp.setDelFlag("0");
            workTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int workCount = workTempService.selectCountByWorkTemp(workTemp);
            int knowledgeCount = personCount + eventCount + geographicalCount + organizationCount + productCount + objectCount + workCount;
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("propertiesCount",propertiesCount);
            jsonObj.put("libraryCount",libraryCount);
            jsonObj.put("knowledgeCount",knowledgeCount);
            // The response has the same shape as getPropertiesNum, with every total narrowed to
            // the one source type.
            return AjaxResult.success(jsonObj);
        }catch(Exception e){
            log.error("查询文献资源类型统计数据失败",e);
            return AjaxResult.error("查询文献资源类型统计数据失败");
        }
    }
}
