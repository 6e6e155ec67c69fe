package com.gardanex.api.front.visualization;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.utils.ListUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.domain.PersonalNonKinship;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalNonKinshipService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperLayoutService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;
import com.gardanex.newspaper.service.INewspaperTempService;
import com.gardanex.periodical.service.IPeriodicalService;
import com.gardanex.system.service.ISysDictDataService;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "数据可视化-统计接口管理", tags = {"数据可视化-统计接口管理"})
@RestController
@RequestMapping("/api/dataVisualizationApi")
public class DataVisualizationApiController extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(DataVisualizationApiController.class);

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private LettuceUtil redisUtil;

    @Autowired
    private ISysDictDataService dictDataService;

    @Autowired
    private INewspaperTempService newspaperTempService;

    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    @Autowired
    private INewspaperLayoutService newspaperLayoutService;

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookService bookService;

    @Autowired
    private INewspaperService newspaperService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private IPeriodicalService periodicalService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;


    @Autowired
    private IEventService eventService;

    @Autowired
    private IProductService productService;

    @Autowired
    private ICategoryService categoryService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IPersonalKinshipService personalKinshipService;

    @Autowired
    private IPersonalNonKinshipService personalNonKinshipService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IChartService chartService;

    /**
     * 文献资源类型统计
     */
    @PassToken
    @ApiOperation(value = "文献资源类型统计")
    @PostMapping(value = "/libraryType")
    public AjaxResult getLibraryType() {
        try {
            int bookCount = 0;//种册数
            int bookPageCount = 0;//页数
            // The magazine and media fields are never assigned and are always sent as 0.
            int MagazineTypeCount = 0;//期刊种数
            int MagazineCount = 0;//季刊期数
            int paperChannelCount = 0;//份报纸数量
            int paperLayoutDateCount = 0;//期数
            int paperLayoutCount = 0;//版数
            int literatureCount = 0;//古籍册数
            int literatureTypeCount = 0;//古籍种数
            int mediaSection = 0;//段数
            int mediaObject = 0;//件数

            bookCount = bookPropertiesService.selectBookPropertiesNum();

            bookPageCount = bookService.selectBookNum();

            // An empty query object counts every newspaper properties row, with no filter.
            paperChannelCount = newspaperPropertiesService.selectCountByNewspaperProperties(new NewspaperProperties());
            paperLayoutCount = newspaperService.selectNewspaperSpacenumTotal();
            paperLayoutDateCount = newspaperService.selectIssuedDateTotal();

            literatureCount = literatureService.getVolumeCount();
            literatureTypeCount = literaturePropertiesService.selectLiteraturePropertiesNum();

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bookCount", bookCount);
            jsonObj.put("bookPageCount", bookPageCount);
            jsonObj.put("MagazineTypeCount", MagazineTypeCount);
            jsonObj.put("MagazineCount", MagazineCount);
            jsonObj.put("paperChannelCount", paperChannelCount);
            jsonObj.put("paperLayoutDateCount", paperLayoutDateCount);
            jsonObj.put("paperLayoutCount", paperLayoutCount);
            jsonObj.put("literatureCount", literatureCount);
            jsonObj.put("literatureTypeCount", literatureTypeCount);
            jsonObj.put("mediaSection", mediaSection);
            jsonObj.put("mediaObject", mediaObject);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("查询文献资源类型统计数据失败", e);
            return AjaxResult.error("查询文献资源类型统计数据失败");
        }
    }

    /**
     * 细颗粒度标引统计
     */
    @PassToken
    @ApiOperation(value = "细颗粒度标引统计")
    @PostMapping(value = "/library")
    public AjaxResult getLibrary() {
        try {
            int bookCount = 0;
            int magazineCount = 0;
            int newspaperCount = 0;
            // Audio, video and other stay at 0 and are still sent, so the response keeps a fixed
            // set of keys.
            int audioCount = 0;
            int videoCount = 0;
            int ancientWorksCount = 0;
            int otherCount = 0;

            int bookChartCount = 0;
            int eventCount = 0;
            int geographicalCount = 0;
            int personalCount = 0;
            int orgCount = 0;
            int productCount = 0;
            // Page count is included only in the book total.
            int bookPageCount = bookService.selectBookNum();

            // "100", "120" and "130" select records by source type for books, newspapers and
            // ancient works. The same counters are reused for each source.
            eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_BOOK);
            geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_BOOK);
            personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_BOOK);
            orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_BOOK);
            productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_BOOK);
            bookChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_BOOK);

            // Book total = entity counts + pages + charts. Example: 5 events, 3 places, 4 people,
            // 1 organisation, 2 products, 100 pages and 6 charts give 121.
            bookCount = eventCount + geographicalCount + personalCount + orgCount + productCount + bookPageCount + bookChartCount;

            magazineCount = periodicalService.selectPeriodicaNum();

            newspaperCount = newspaperService.selectNewspaperNum();

            eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_NEWSPAPER);
            geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_NEWSPAPER);
            personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_NEWSPAPER);
            orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_NEWSPAPER);
            productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_NEWSPAPER);
            int newspaperChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_NEWSPAPER);

            // The newspaper total adds the newspaper count, then the entities and charts of source
            // "120".
            newspaperCount = eventCount + geographicalCount + personalCount + orgCount + productCount + newspaperCount + newspaperChartCount;

            ancientWorksCount = literatureService.selectLiteratureNum();

            eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_LITERATURE);
            geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_LITERATURE);
            personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_LITERATURE);
            orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_LITERATURE);
            productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_LITERATURE);
            int literatureChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_LITERATURE);

            // The ancient-works total adds the literature count, then the entities and charts of
            // source "130".
            ancientWorksCount = eventCount + geographicalCount + personalCount + orgCount + productCount + ancientWorksCount + literatureChartCount;
            otherCount = 0;
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bookCount", bookCount);
            jsonObj.put("magazineCount", magazineCount);
            jsonObj.put("newspaperCount", newspaperCount);
            jsonObj.put("audioCount", audioCount);
            jsonObj.put("videoCount", videoCount);
            jsonObj.put("ancientWorksCount", ancientWorksCount);
            jsonObj.put("otherCount", otherCount);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("查询细颗粒度标引统计信息", e);
            return AjaxResult.error("查询细颗粒度标引统计信息");
        }
    }

    /**
     * 知识标引统计
     */
    @PassToken
    @ApiOperation(value = "知识标引统计")
    @PostMapping(value = "/knowledge")
    public AjaxResult getKnowledge() {
        try {
            int personCount = 0;//人物数量
            int eventCount = 0;//事件数量
            int geographicalCount = 0;//地理名称
            int organizationCount = 0;//机构数量
            int productCount = 0;//物产数量
            // Work, object and fragment counts are fixed at 0 in the response.
            int workCount = 0;//作品
            int objectCount = 0;//客体
            int fragmentCount = 0;//片段

            PersonalTemp personalTemp = new PersonalTemp();
            // Only rows with delFlag "0" and isRelease "0" are counted, and every knowledge type
            // uses the same filter.
            personalTemp.setDelFlag("0");
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            personCount = personalTempService.selectCountByPersonalTemp(personalTemp);

            EventTemp eventTemp = new EventTemp();
            eventTemp.setDelFlag("0");
            eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            eventCount = eventTempService.selectCountByEventTemp(eventTemp);

            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setDelFlag("0");
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographicalCount = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);

            OrgTemp orgTemp = new OrgTemp();
            orgTemp.setDelFlag("0");
            orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            organizationCount = orgTempService.selectCountByOrgTemp(orgTemp);

            ProductTemp productTemp = new ProductTemp();
            productTemp.setDelFlag("0");
            productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            productCount = productTempService.selectCountByProductTemp(productTemp);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("personCount", personCount);
            jsonObj.put("eventCount", eventCount);
            jsonObj.put("geographicalCount", geographicalCount);
            jsonObj.put("organizationCount", organizationCount);
            jsonObj.put("productCount", productCount);
            jsonObj.put("workCount", workCount);
            jsonObj.put("objectCount", objectCount);
            jsonObj.put("fragmentCount", fragmentCount);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("知识标引统计失败", e);
            return AjaxResult.error("知识标引统计失败");
        }
    }

    /**
     * 人物统计中的时代统计
     */
    @PassToken
    @ApiOperation(value = "人物统计中，时代")
    @PostMapping(value = "/personTimes")
    public AjaxResult getPersonTimes() {
        try {
            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            // Only top-level periods are returned; their rid is the parentRid for the child query.
            category.setClassificationLevel("1");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);
            List<Category> listCategorySort = new ArrayList<Category>();
            // Periods are ordered by orderNum; a null orderNum would fail the comparator.
            listCategorySort = categories.stream().sorted(Comparator.comparing(Category::getOrderNum)).collect(Collectors.toList());
            JSONArray jsonArray = new JSONArray();
            listCategorySort.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("classificationCode", obj.getClassificationCode());
                jsonObj.put("classificationName", obj.getClassificationName());
                jsonObj.put("rid", obj.getRid());
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代统计失败", e);
            return AjaxResult.error("人物统计中，时代统计失败");
        }
    }

    /**
     * 人物统计：时代下的小时代
     */
    @PassToken
    @ApiOperation(value = "人物统计：时代下的小时代")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentRid", value = "父级rid", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/personTimesChild")
    public AjaxResult getPersonTimesChild(@RequestParam("parentRid") String parentRid) {
        try {
            JSONArray jsonArray = new JSONArray();
            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");
            category.setParentRid(parentRid);
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            // Level-2 categories under the given parent are the sub-periods.
            category.setClassificationLevel("2");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);
            // Null classification codes are dropped so that they are not sent as period filter
            // values.
            List<String> periodNames = ListUtil.removeNull(categories.stream().map(Category::getClassificationCode).collect(Collectors.toList()));
            // If the parent has no child periods, an empty array is returned.
            if (periodNames != null && periodNames.size() > 0) {
                Personal personal = new Personal();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("periodArray", periodNames);
                personal.setParams(mapParams);
                List<Map<String, Object>> personalList = personalService.selectTimesPersonalsAndCount(personal);
                if (personalList != null && personalList.size() > 0) {
                    personalList.forEach(personalOne -> {
                        // Each row must have non-null period, count and
                        // personal_name_identifier_source_id; a null value throws and fails the
                        // whole request.
                        String period = personalOne.get("period").toString();
                        String count = personalOne.get("count").toString();
                        String personalName = personalOne.get("personal_name_identifier_source_id").toString();
                        // The aggregated column is a comma-separated list of entries, each of the
                        // form name_identifier_sourceId.
                        List<String> personalNameList = Arrays.asList(personalName.split(","));
                        JSONArray personArray = new JSONArray();
                        personalNameList.forEach(nameOne -> {
                            // Each entry must split into at least three parts on "_". A name that
                            // itself contains "_" would move the later fields.
                            List<String> one = Arrays.asList(nameOne.split("_"));
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("personalName", one.get(0));
                            jsonObject.put("identifier", one.get(1));
                            jsonObject.put("sourceId", one.get(2));
                            personArray.add(jsonObject);
                        });
                        JSONObject personalJsonObject = new JSONObject();
                        personalJsonObject.put("period", period);
                        personalJsonObject.put("parentRid", parentRid);
                        personalJsonObject.put("personCount", count);
                        personalJsonObject.put("personList", personArray);
                        jsonArray.add(personalJsonObject);
                    });
                } else {
                    periodNames.forEach(periodName -> {
                        JSONObject personalJsonObject = new JSONObject();
                        personalJsonObject.put("period", periodName);
                        personalJsonObject.put("parentRid", parentRid);
                        personalJsonObject.put("personCount", 0);
                        personalJsonObject.put("personList", new ArrayList<>());
                        jsonArray.add(personalJsonObject);
                    });
                }
            }

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代统计失败", e);
            return AjaxResult.error("人物统计中，时代统计失败");
        }
    }


    /**
     * 人物统计：时代下的小时代中人物及人物关系
     */
    @PassToken
    @ApiOperation(value = "人物统计：时代下的小时代中人物及人物关系")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/personRelation")
    public AjaxResult getPersonRelation(@RequestParam("identifier") String identifier,
                                        @RequestParam("sourceId") String sourceId) {
        try {
            JSONArray jsonArray = new JSONArray();

            // The person is assumed to exist. A null result throws here and produces the error
            // response.
            Personal parentPerson = personalService.selectPersonalBySourceIdAndIdentifier(sourceId, identifier);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("sourceId", parentPerson.getSourceId());
            jsonObject1.put("identifier", parentPerson.getIdentifier());
            // The person appears first in the list, as a self entry ("本人"), so that relation rows
            // can be drawn around it.
            jsonObject1.put("kinship", "本人");
            jsonObject1.put("kinshipPerson", parentPerson.getPersonalName());
            jsonObject1.put("rid", parentPerson.getRid());
            jsonArray.add(jsonObject1);

            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            if (StringUtils.isNotEmpty(personalKinshipList) && personalKinshipList.size() > 0) {
                for (PersonalKinship obj : personalKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("kinship", obj.getKinship());
                    jsonObject.put("kinshipPerson", obj.getKinshipPerson());
                    jsonObject.put("rid", obj.getRid());
                    jsonArray.add(jsonObject);
                }
            }

            PersonalNonKinship personalNonKinship = new PersonalNonKinship();
            personalNonKinship.setSourceId(sourceId);
            personalNonKinship.setIdentifier(identifier);
            personalNonKinship.setDelFlag("0");
            List<PersonalNonKinship> personalNonKinshipList = personalNonKinshipService.selectPersonalNonKinshipList(personalNonKinship);
            if (StringUtils.isNotEmpty(personalNonKinshipList) && personalNonKinshipList.size() > 0) {
                for (PersonalNonKinship obj : personalNonKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    // Non-kinship relations reuse the kinship/kinshipPerson keys, so both kinds
                    // share a single list shape.
                    jsonObject.put("kinship", obj.getNonKinship());
                    jsonObject.put("kinshipPerson", obj.getNonKinshipPerson());
                    jsonObject.put("rid", obj.getRid());
                    jsonArray.add(jsonObject);
                }
            }

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代下的小时代中人物及人物关系统计失败", e);
            return AjaxResult.error("人物统计中，时代下的小时代中人物及人物关系统计失败");
        }
    }

    /**
     * 人物统计中的人物检索
     */
    @PassToken
    @ApiOperation(value = "人物统计中，人名检索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "personalName", value = "人名", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/getPersonByName")
    public AjaxResult getPersonByName(@RequestParam("personalName") String personalName) {
        try {

            Personal personal = new Personal();
            personal.setPersonalName(personalName);
            personal.setDelFlag("0");
            personal.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Matching on the name follows the mapper's rule for personalName, which this class
            // does not set.
            List<Personal> personalList = personalService.selectPersonalList(personal);
            JSONArray jsonArray = new JSONArray();
            personalList.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("sourceName", obj.getSourceName());
                jsonObj.put("personalName", obj.getPersonalName());
                jsonObj.put("identifier", obj.getIdentifier());
                jsonObj.put("sourceId", obj.getSourceId());
                jsonObj.put("rid", obj.getRid());
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代统计失败", e);
            return AjaxResult.error("人物统计中，时代统计失败");
        }
    }

    /**
     * 机构类型及数量统计
     */
    @PassToken
    @ApiOperation(value = "机构类型及数量统计")
    @PostMapping(value = "/organization")
    public AjaxResult getGrganization() {
        try {
            List<Map<String, Object>> listMap = orgTempService.selectOrgTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_org_type";
            // Dictionary entries come from the cache key when present, otherwise from the
            // database. No cache entry is written here.
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("org_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDictSort = new ArrayList<>();
            // The sort is by dictSort, so the output order follows the dictionary rather than the
            // counts. A null dictSort would fail the comparator.
            listDictSort = listDict.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            for (int i = 0; i < listDictSort.size(); i++) {
                SysDictData obj = listDictSort.get(i);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type", obj.getDictLabel());
                // Every dictionary type is listed, with 0 when the statistics hold no row for that
                // label.
                jsonObj.put("count", 0);
                // Statistic types that have no dictionary entry are not reported.
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        // Matching is by dictionary label, not value. If several rows share a
                        // label, the last one's count wins.
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count", objMap.get("count"));
                        }
                    });
                }
                jsonArray.add(jsonObj);
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("机构类型及数量统计失败", e);
            return AjaxResult.error("机构类型及数量统计失败");
        }
    }


    /**
     * 地理名称统计--省市县乡村
     */
    @PassToken
    @ApiOperation(value = "地理名称统计--省市县乡村")
    @PostMapping(value = "/geographicalAll")
    public AjaxResult getGeographicalAll() {
        try {
            Geographical geographical = new Geographical();
            geographical.setDelFlag("0");
            geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
            // The same query object is reused for each level, and only the level changes between
            // counts.
            geographical.setAdministrativeLevel("省");
            int provinceCount = geographicalService.selectCountByGeographical(geographical);

            geographical.setAdministrativeLevel("市");
            int cityCount = geographicalService.selectCountByGeographical(geographical);

            geographical.setAdministrativeLevel("县");
            int countyCount = geographicalService.selectCountByGeographical(geographical);

            geographical.setAdministrativeLevel("乡");
            int countrysideCount = geographicalService.selectCountByGeographical(geographical);

            geographical.setAdministrativeLevel("村");
            int villageCount = geographicalService.selectCountByGeographical(geographical);

            // "Other" counts rows whose level is none of the five listed. The level is cleared so
            // that it does not also filter the query.
            Map<String, Object> mapParams = new HashMap<>();
            List<String> listStr = new ArrayList<>();
            listStr.add("省");
            listStr.add("市");
            listStr.add("县");
            listStr.add("乡");
            listStr.add("村");
            mapParams.put("removeList", listStr);
            geographical.setParams(mapParams);
            // An empty string rather than null is set here, so the mapper is expected to skip
            // blank values.
            geographical.setAdministrativeLevel("");
            int other = geographicalService.selectCountByGeographical(geographical);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("provinceCount", provinceCount);
            jsonObj.put("cityCount", cityCount);
            jsonObj.put("countyCount", countyCount);
            jsonObj.put("countrysideCount", countrysideCount);
            jsonObj.put("villageCount", villageCount);
            jsonObj.put("otherCount", other);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("地理名称统计--省市县乡村统计失败", e);
            return AjaxResult.error("地理名称统计--省市县乡村统计失败");
        }
    }

    /**
     * 地理名称统计统计
     */
    @PassToken
    @ApiOperation(value = "地理名称统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "administrativeLevel", value = "层级", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/geographical")
    public AjaxResult getGeographical(@RequestParam("administrativeLevel") String administrativeLevel) {
        try {
            Geographical geographical = new Geographical();
            // "其他" selects records whose level is outside the five named levels. Any other value
            // is used as an exact level match.
            if (administrativeLevel.equals("其他")) {
                Map<String, Object> mapParams = new HashMap<>();
                List<String> listStr = new ArrayList<>();
                listStr.add("省");
                listStr.add("市");
                listStr.add("县");
                listStr.add("乡");
                listStr.add("村");
                mapParams.put("removeList", listStr);
                geographical.setParams(mapParams);
            } else {
                geographical.setAdministrativeLevel(administrativeLevel);
            }
            geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographical.setDelFlag("0");
            List<Geographical> geographicalList = geographicalService.selectGeographicalList(geographical);
            // Distinct, non-null index letters become the groups. Records with a null index are
            // excluded from every group.
            List<String> entitySet = ListUtil.removeNull(geographicalList.stream().map(Geographical::getGeographicalNameIndex).collect(Collectors.toList())
                    .stream().distinct().collect(Collectors.toList()));
            // Groups are sorted case-insensitively, so "a" and "A" sort together but still form
            // separate groups.
            entitySet.sort(String.CASE_INSENSITIVE_ORDER);
            JSONArray jsonArray = new JSONArray();
            for (String name : entitySet) {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin", name);
                JSONArray arrayList = new JSONArray();
                // Each group scans the whole list, so the cost grows with groups times records.
                for (Geographical geographicalRecord : geographicalList) {
                    if (geographicalRecord.getGeographicalNameIndex() != null && geographicalRecord.getGeographicalNameIndex().equals(name)) {
                        JSONObject nameJson = new JSONObject();
                        nameJson.put("identifier", geographicalRecord.getIdentifier());
                        nameJson.put("geographicalName", geographicalRecord.getGeographicalName());
                        nameJson.put("nameFirstPinyin", geographicalRecord.getGeographicalNameIndex());
                        nameJson.put("administrativeLevel", geographicalRecord.getAdministrativeLevel());
                        nameJson.put("sourceId", geographicalRecord.getSourceId());
                        arrayList.add(nameJson);
                    }
                }
                objectJson.put("geographicalList", arrayList);
                jsonArray.add(objectJson);
            }

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("地理名称统计统计失败", e);
            return AjaxResult.error("地理名称统计统计失败");
        }
    }

    /**
     * 地理名称统计--地名历史沿革统计
     */
    @PassToken
    @ApiOperation(value = "地理名称统计--地名历史沿革统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "geographicalName", value = "地名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/geographicalEvolution")
    public AjaxResult getGeographicalEvolution(@RequestParam("sourceId") String sourceId,
                                               @RequestParam("identifier") String identifier,
                                               @RequestParam("geographicalName") String geographicalName
    ) {
        try {

            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();

            // With a blank identifier, the place name is resolved to all matching identifiers. If
            // the name matches nothing, an empty array is returned.
            if (StringUtils.isBlank(identifier)) {
                Geographical geographical = new Geographical();
                geographical.setGeographicalName(geographicalName);
                geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
                geographical.setDelFlag("0");

                List<Geographical> geographicalList = geographicalService.selectGeographicalList(geographical);
                if (geographicalList.size() > 0) {
                    // Duplicate identifiers are removed before they are sent as a list filter.
                    List<String> identifierArray = geographicalList.stream().map(Geographical::getIdentifier).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
                    Map<String, Object> mapParams = new HashMap<>();
                    mapParams.put("identifierArray", identifierArray);
                    geographicalEvolution.setParams(mapParams);
                } else {
                    return AjaxResult.success(new JSONArray());
                }

            } else if (StringUtils.isNotBlank(identifier)) {
                geographicalEvolution.setIdentifier(identifier);
            }

            JSONArray jsonArray = new JSONArray();
            // sourceId is always applied, on top of the identifier or the name-derived filter.
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            if (geographicalEvolutions.size() > 0) {
                geographicalEvolutions.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("evolutionTime", obj.getEvolutionTime());
                    jsonObj.put("notes", obj.getNotes());
                    jsonObj.put("evolutionEventType", obj.getEvolutionEventType());
                    jsonArray.add(jsonObj);
                });
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("地理名称统计--地名历史沿革统计统计统计失败", e);
            return AjaxResult.error("地理名称统计--地名历史沿革统计统计统计失败");
        }
    }


    /**
     * 地理名称统计--地名相关统计
     */
    @PassToken
    @ApiOperation(value = "地理名称统计--地名相关统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/geographicalTargerType")
    public AjaxResult geographicalTargerType(@RequestParam("identifier") String identifier) {
        try {
            int personCount = 0;//人物数量
            int eventCount = 0;//事件数量
            int organizationCount = 0;//机构数量
            int productCount = 0;//物产数量
            int workCount = 0;//作品
            int objectCount = 0;//客体
            int fragmentCount = 0;//片段
            // All counts here are fixed at 0; the identifier parameter is accepted but not read.
            JSONObject objectJson = new JSONObject();
            objectJson.put("personCount", personCount);
            objectJson.put("organizationCount", organizationCount);
            objectJson.put("fragmentCount", fragmentCount);
            objectJson.put("eventCount", eventCount);
            objectJson.put("productCount", productCount);
            objectJson.put("workCount", workCount);
            objectJson.put("objectCount", objectCount);
            return AjaxResult.success(objectJson);
        } catch (Exception e) {
            log.error("地理名称统计--地名相关统计失败", e);
            return AjaxResult.error("地理名称统计--地名相关统计失败");
        }
    }


    /**
     * 事件类型统计
     */
    @PassToken
    @ApiOperation(value = "事件类型统计")
    @PostMapping(value = "/eventType")
    public AjaxResult getEventType() {
        try {
            List<Map<String, Object>> listMap = eventTempService.selectEventTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_event_type";
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("event_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDictSort = new ArrayList<>();
            listDictSort = listDict.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            listDictSort.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type", obj.getDictLabel());
                jsonObj.put("count", 0);
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count", objMap.get("count"));
                        }
                    });
                }
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("事件类型统计失败", e);
            return AjaxResult.error("事件类型统计失败");
        }
    }

    /**
     * 事件统计:时间轴事件统计
     */
    @PassToken
    @ApiOperation(value = "事件统计:时间轴事件统计")
    @PostMapping(value = "/eventTimeAxis")
    public AjaxResult getEventTimeAxis() {
        try {
            JSONObject returnJsonObject = new JSONObject();
            List<String> times = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            List<Map<String, Object>> typeTimesCountAll = eventService.selectEventTypeTimesCountAll();
            List<String> types = new ArrayList<>();
            // With no rows, both timeList and childList are returned empty.
            if (typeTimesCountAll != null && typeTimesCountAll.size() > 0) {
                typeTimesCountAll.forEach(typeTimesCount -> {
                    // timeList receives one entry per distinct time. Each countList below is
                    // aligned with these times by position.
                    if (!times.contains(typeTimesCount.get("fmt_start_time").toString())) {
                        times.add(typeTimesCount.get("fmt_start_time").toString());
                    }
                    types.add(typeTimesCount.get("type").toString());
                });
                // distinct() keeps the order in which types first appear in the rows.
                List<String> typeOnes = types.stream().distinct().collect(Collectors.toList());
                typeOnes.forEach(type -> {
                    JSONObject typeCountObject = new JSONObject();
                    List<String> countList = new ArrayList<>();
                    // For each type, every time starts at "0" and a row of that type puts its count
                    // in its time's slot. All countList arrays thus have the same length as
                    // timeList. Example: rows (t1,A,3),(t1,B,2) give timeList [t1], A → [3] and
                    // B → [2].
                    times.forEach(time -> countList.add("0"));
                    typeTimesCountAll.forEach(typeTimesCount -> {
                        String typeOne = typeTimesCount.get("type").toString();
                        if (type.equals(typeOne)) {
                            countList.set(times.indexOf(typeTimesCount.get("fmt_start_time").toString()), typeTimesCount.get("count").toString());
                        }
                    });
                    typeCountObject.put("typeName", type);
                    typeCountObject.put("countList", countList);
                    jsonArray.add(typeCountObject);
                });
            }
            returnJsonObject.put("timeList", times);
            returnJsonObject.put("childList", jsonArray);
            return AjaxResult.success(returnJsonObject);
        } catch (Exception e) {
            log.error("事件统计:时间轴事件统计失败", e);
            return AjaxResult.error("事件统计:时间轴事件统计失败");
        }
    }


    /**
     * 物产类型统计
     */
    @PassToken
    @ApiOperation(value = "物产类型统计")
    @PostMapping(value = "/productType")
    public AjaxResult getPersonalEmployment() {
        try {
            List<Map<String, Object>> listMap = productTempService.selectProductTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_product_type";
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("product_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDictSort = new ArrayList<>();
            listDictSort = listDict.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            listDictSort.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type", obj.getDictLabel());
                jsonObj.put("count", 0);
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count", objMap.get("count"));
                        }
                    });
                }
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("物产类型统计失败", e);
            return AjaxResult.error("物产类型统计");
        }
    }

    /**
     * 物产统计：物产按地产统计：左侧地名层级
     */
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：左侧地名层级")
    @PostMapping(value = "/productGeographicalAll")
    public AjaxResult getProductGeographicalAll() {
        try {

            Product product = new Product();
            product.setDelFlag("0");
            product.setIsRelease(ApiConstants.ISRELEASE_YES);
            product.setAdministrativeLevel("省");
            int provinceCount = productService.selectCountByProduct(product);

            product.setAdministrativeLevel("市");
            int cityCount = productService.selectCountByProduct(product);

            product.setAdministrativeLevel("县");
            int countyCount = productService.selectCountByProduct(product);

            product.setAdministrativeLevel("乡");
            int countrysideCount = productService.selectCountByProduct(product);

            product.setAdministrativeLevel("村");
            int villageCount = productService.selectCountByProduct(product);

            Map<String, Object> mapParams = new HashMap<>();
            List<String> listStr = new ArrayList<>();
            listStr.add("省");
            listStr.add("市");
            listStr.add("县");
            listStr.add("乡");
            listStr.add("村");
            mapParams.put("removeList", listStr);
            product.setParams(mapParams);
            product.setAdministrativeLevel("");
            int other = productService.selectCountByProduct(product);
            JSONObject jsonObj = new JSONObject();

            jsonObj.put("provinceCount", provinceCount);
            jsonObj.put("cityCount", cityCount);
            jsonObj.put("countyCount", countyCount);
            jsonObj.put("countrysideCount", countrysideCount);
            jsonObj.put("villageCount", villageCount);
            jsonObj.put("otherCount", other);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名层级统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名层级统计失败");
        }
    }

    /**
     * 物产统计：物产按地产统计：左侧地名
     */
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：左侧地名")
    @PostMapping(value = "/productGeographical")
    public AjaxResult getProductGeographical() {
        try {
            List<Map<String, Object>> productCountOriginPlaceAll = productService.selectProductCountOriginPlaceAll();

            List<String> nameFirstPinyins = new ArrayList<>();
            if (productCountOriginPlaceAll != null && productCountOriginPlaceAll.size() > 0) {
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    // A null origin_place_index throws here. A blank index forms its own group but
                    // receives no entries, because of the blank check below.
                    nameFirstPinyins.add(productCountOriginPlace.get("origin_place_index").toString());
                });
            }
            // Groups keep the order of the query rows; unlike the place-name list, they are not
            // sorted here.
            List<String> nameFirstPinyinOnes = nameFirstPinyins.stream().distinct().collect(Collectors.toList());

            JSONArray jsonArray = new JSONArray();
            nameFirstPinyinOnes.forEach(nameFirstPinyinOne -> {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin", nameFirstPinyinOne);
                JSONArray arrayList = new JSONArray();
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    String nameFirstPinyin = productCountOriginPlace.get("origin_place_index").toString();
                    String originPlace = productCountOriginPlace.get("origin_place").toString();
                    String productCount = productCountOriginPlace.get("count").toString();
                    // Rows with no administrative level are labelled "其他".
                    String administrativeLevel = "其他";
                    if (productCountOriginPlace.get("administrative_level") != null) {
                        administrativeLevel = productCountOriginPlace.get("administrative_level").toString();
                    }
                    if (StringUtils.isNotBlank(nameFirstPinyin) && nameFirstPinyin.equals(nameFirstPinyinOne)) {
                        JSONObject nameJson = new JSONObject();
                        nameJson.put("originPlace", originPlace);
                        nameJson.put("nameFirstPinyin", nameFirstPinyin);
                        nameJson.put("productCount", productCount);
                        nameJson.put("administrativeLevel", administrativeLevel);
                        arrayList.add(nameJson);
                    }
                });
                objectJson.put("originPlaceList", arrayList);
                jsonArray.add(objectJson);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名统计失败");
        }
    }

    /**
     * 物产统计：物产按地产统计：右侧该物产的其他产地
     */
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：右侧该物产的其他产地")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "originPlace", value = "产地名称", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "countAndType", value = "查询计算方式及数量(id：1:小于，2：小于或等于3：大于，4：大于或等于，5：等于  num：数量)", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping(value = "/productsOriginPlaceCount")
    public AjaxResult getProductsOriginPlaceCount(@RequestParam("originPlace") String originPlace,
                                                  @RequestParam("countAndType") String countAndType) {
        try {
            JSONArray jsonArray = new JSONArray();
            Product product = new Product();
            product.setOriginPlace(originPlace);
            List<Map<String, Object>> productsOriginPlaceCount = productService.selectProductOriginPlaceCountByOriginPlace(product);

            // the filter conditions are read whether or not they are still URL-encoded
            JSONArray countAndTypes = new JSONArray();
            // The parameter is decoded once more only when it still contains "%"; a plain JSON
            // string is parsed as it is.
            if (StringUtils.isNotBlank(countAndType)) {
                // The decoded text must be a JSON array of {id, num} objects. A parse error is
                // caught below and answered with the generic error.
                if (countAndType.contains("%")) {
                    countAndType = URLDecoder.decode(countAndType, "UTF-8");
                }
                countAndTypes = JSONArray.parseArray(countAndType);
            }

            JSONArray beforeList = new JSONArray();
            if (productsOriginPlaceCount != null && productsOriginPlaceCount.size() > 0) {
                JSONArray countAndTypeList = countAndTypes;
                productsOriginPlaceCount.forEach(productOne -> {
                    String productName = productOne.get("product_name").toString();
                    String originPlaceStr = productOne.get("origin_place").toString();
                    // A count column that is absent or not an integer throws here and fails the
                    // whole request.
                    Integer countNum = Integer.parseInt(productOne.get("count").toString());
                    String identifier = productOne.get("identifier").toString();
                    String sourceId = productOne.get("source_id").toString();
                    // origin_place holds a comma-separated list of places. Example: "A,B,C" with
                    // originPlace "B" gives [A, C], the other places for this product.
                    List<String> snListBef = Arrays.asList(originPlaceStr.split(","));
                    // Arrays.asList gives a fixed-size view, so the list is copied before
                    // removeIf.
                    List<String> snList = new ArrayList<>(snListBef);
                    // This removes every exact match of the requested place, including duplicates
                    // in the list.
                    snList.removeIf(originPlace::equals);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productName", productName);
                    jsonObject.put("originPlaceList", snList);
                    jsonObject.put("countNum", countNum);
                    jsonObject.put("identifier", identifier);
                    jsonObject.put("sourceId", sourceId);
                    beforeList.add(jsonObject);
                });
            }

            if (beforeList.size() > 0) {
                // Rows are converted to JSONObject, which compares by content. That way distinct()
                // drops rows whose fields are all equal.
                List<JSONObject> jsonObjects1 = JSONArray.parseArray(JSONArray.toJSONString(beforeList), JSONObject.class);
                jsonObjects1 = jsonObjects1.stream().distinct().collect(Collectors.toList());
                jsonObjects1.forEach(one -> {
                    jsonArray.add(one);
                });
            }

            // The condition array is consumed by getResList, so it must not be reused after this
            // call.
            if (countAndTypes.size() > 0) {
                JSONArray jsonArray1 = getResList(countAndTypes, jsonArray);
                return AjaxResult.success(jsonArray1);
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名统计失败");
        }
    }

    /**
     * Applies the first count condition to the list and recurses with the remaining ones.
     */
    private JSONArray getResList(JSONArray countAndTypeList, JSONArray allObj) {

        JSONArray beforeList = new JSONArray();
        // Only the first condition is applied on this call; each condition object is expected to
        // carry an "id" (1 to 5) and a numeric "num" string.
        JSONObject countTypeStr = (JSONObject) countAndTypeList.get(0);
        String countType = countTypeStr.getString("id");
        String countStr = countTypeStr.getString("num");
        Integer productCount = Integer.parseInt(countStr);
        // This removes the condition from the caller's array, so the array shrinks with each
        // recursion and ends empty. Example: conditions [{id:3,num:2},{id:1,num:5}] keep only rows
        // with 2 < countNum < 5, applied in two passes.
        countAndTypeList.remove(countTypeStr);
        // An id outside 1 to 5 matches no branch, so an empty array is returned and any remaining
        // conditions are not applied.
        if (countType.equals("1")) {
            // Each row's countNum is read back as a string and parsed, so every row must hold an
            // integer count.
            List<Object> filteredList = allObj.stream()
                    .filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) < productCount).collect(Collectors.toList());
            // The filtered result is re-serialised into a fresh JSONArray, so the next recursion
            // works on a copy rather than on the caller's list.
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            // Recursion stops when no conditions are left; its depth equals the number of
            // conditions sent.
            if (countAndTypeList.size() > 0) {
                beforeList = getResList(countAndTypeList, beforeList);
            }

        } else if (countType.equals("2")) {
            List<Object> filteredList = allObj.stream()
                    .filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) <= productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("3")) {
            List<Object> filteredList = allObj.stream()
                    .filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) > productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("4")) {
            List<Object> filteredList = allObj.stream()
                    .filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) >= productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("5")) {
            List<Object> filteredList = allObj.stream()
                    .filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) == productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {
                beforeList = getResList(countAndTypeList, beforeList);
            }
        }
        return beforeList;
    }
}
