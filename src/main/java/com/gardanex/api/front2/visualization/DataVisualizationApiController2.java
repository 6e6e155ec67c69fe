/*
 * Serves a set of POST statistics endpoints under /api2/dataVisualizationApi, each marked
 * @PassToken, that gather counts and record lists from the injected services and return them as
 * fastjson objects or arrays wrapped in AjaxResult. Each handler follows the same path: build a
 * filter object (usually delFlag "0" and ISRELEASE_YES), call one or more services, then map the
 * rows or counts onto the JSON keys the client reads. The dictionary-driven handlers read type
 * labels from Redis when a dictData_ key exists and otherwise from the dictionary service, then
 * join them to grouped counts by label. Every handler catches any exception, logs it and returns a
 * fixed error message. The product origin-place endpoint parses a JSON list of count conditions
 * and passes it to getResList, which applies them one at a time by recursion.
 */
package com.gardanex.api.front2.visualization;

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
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;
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

/**
 * Holds no mutable state apart from the injected services and the logger, so the handlers can be
 * called in any order and share nothing between requests.
 */
@Api(value = "数据可视化-统计接口管理", tags = {"数据可视化-统计接口管理"})
@RestController
@RequestMapping(value = "/api2/dataVisualizationApi")
public class DataVisualizationApiController2 extends BaseApiController {
    // Every catch block in this class writes its failure here with the stack trace, because the
    // client receives only the fixed error text.
    private final static Logger log = LoggerFactory.getLogger(DataVisualizationApiController2.class);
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
    // Used only for reading: each dictionary handler checks hasKey and then reads the list with
    // getBeanList under dictData_org_type, dictData_event_type or dictData_product_type. Nothing
    // in this class writes those keys.
    @Autowired
    private LettuceUtil redisUtil;
    // Fallback source for dictionary labels when the Redis key is absent. Its result is used
    // directly and is not put into Redis here, so every request without the key queries it again.
    @Autowired
    private ISysDictDataService dictDataService;
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;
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
    // Used only by getLibrary, which asks it for a chart count for each of the three source types.
    @Autowired
    private IChartService chartService;
    // Returns raw collection totals per resource kind: book property rows and book records,
    // newspaper channels, layout pages and issue dates, and ancient-literature volumes and
    // property rows. Each count comes from a separate service call inside one try. If any call
    // throws, no partial object is returned, only the error result.
    @PassToken
    @ApiOperation(value = "文献资源类型统计")
    @PostMapping("/libraryType")
    public AjaxResult getLibraryType() {
        try {

            //图书数据统计
            int bookCount = bookPropertiesService.selectBookPropertiesNum();
            int bookPageCount = bookService.selectBookNum();//图书分类列表数量
            //期刊、报纸数据统计
            int MagazineTypeCount = 0;
            int MagazineCount = 0;
            // An empty NewspaperProperties is passed, so no field on the filter object is set
            // here.
            int paperChannelCount = newspaperPropertiesService.selectCountByNewspaperProperties(new NewspaperProperties());
            int paperLayoutCount = newspaperService.selectNewspaperSpacenumTotal();
            int paperLayoutDateCount = newspaperService.selectIssuedDateTotal();
            //古籍
            int literatureCount = literatureService.getVolumeCount();//卷册
            int literatureTypeCount = literaturePropertiesService.selectLiteraturePropertiesNum();
            //媒体
            int mediaSection = 0;
            int mediaObject = 0;
            // These key names, including the capitalised MagazineTypeCount and MagazineCount, are
            // the response contract. Renaming one changes what the client reads.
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

    // For books, newspapers and ancient literature, adds the record count to that source's counts
    // of events, places, persons, organizations, products and charts. Example: 10 books, 3 events,
    // 2 places, 0 persons, 1 organization, 0 products and 4 charts give bookCount 20. Magazines
    // report only the periodical count, and audio, video and other are 0.
    @PassToken
    @ApiOperation(value = "细颗粒度标引统计")
    @PostMapping("/library")
    public AjaxResult getLibrary() {
        try {
            //图书数量
            int bookCount = bookService.selectBookNum();//图书分类列表数量
            // The same entity services are queried again below with SOURCETYPE_NEWSPAPER and
            // SOURCETYPE_LITERATURE. A new entity kind has to be added to all three sums to keep
            // them comparable.
            int eventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_BOOK);//图书古籍事件分类列表数量
            int geographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_BOOK);//图书古籍地理分类列表数量
            int personalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_BOOK);//图书古籍人物分类列表数量
            int orgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_BOOK);//图书古籍机构分类列表数量
            int productCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_BOOK);//图书古籍物产分类列表数量
            int bookChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_BOOK);//图书古籍图表分类列表数量
            // The sum is plain int addition of the seven values. Only this total reaches the
            // response, so the individual parts cannot be recovered from it.
            int bookCountAll = eventCount + geographicalCount + personalCount + orgCount + productCount + bookCount + bookChartCount;
            //期刊、报纸
            int magazineCount = periodicalService.selectPeriodicaNum();//期刊数量
            int newspaperCount = newspaperService.selectNewspaperNum();//报纸分类列表数量
            int newspapereventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸事件分类列表数量
            int newspapergeographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸地理分类列表数量
            int newspaperepersonalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸人物分类列表数量
            int newspaperorgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸机构分类列表数量
            int newspaperproductCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸物产分类列表数量
            int newspaperChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_NEWSPAPER);//报纸图表分类列表数量

            // Same seven-part sum as the book group, using the newspaper source type and the
            // newspaper record count.
            int newspaperknowledgeCount = newspapereventCount + newspapergeographicalCount + newspaperepersonalCount + newspaperorgCount + newspaperproductCount + newspaperCount+newspaperChartCount;
            //古籍
            int ancientWorksCount = literatureService.selectLiteratureNum();//古籍分类列表数量
            int literatureeventCount = eventService.selectEventListCount(ApiConstants.SOURCETYPE_LITERATURE);//古籍事件分类列表数量
            int literaturegeographicalCount = geographicalService.selectGeographicalListCount(ApiConstants.SOURCETYPE_LITERATURE);//古籍地理分类列表数量
            int literaturepersonalCount = personalService.selectPersonalListCount(ApiConstants.SOURCETYPE_LITERATURE);//古籍人物分类列表数量
            int literatureorgCount = orgService.selectOrgListCount(ApiConstants.SOURCETYPE_LITERATURE);//古籍机构分类列表数量
            int literatureproductCount = productService.selectProductListCount(ApiConstants.SOURCETYPE_LITERATURE);//古籍物产分类列表数量
            int literatureChartCount = chartService.selectChartNum(ApiConstants.SOURCETYPE_LITERATURE);//古籍图表分类列表数量

            // Same seven-part sum, using the literature source type and selectLiteratureNum. This
            // is a different figure from the getVolumeCount value that getLibraryType reports.
            int literatureknowledgeCount = literatureeventCount + literaturegeographicalCount + literaturepersonalCount + literatureorgCount + literatureproductCount + ancientWorksCount+literatureChartCount;//get 知识标引古籍数量
            //音频
            int audioCount = 0;

            //视频
            int videoCount = 0;

            //其他
            int otherCount = 0;


            // Here bookCount carries the summed total, while in getLibraryType the same key holds
            // the book property count.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bookCount", bookCountAll);
            jsonObj.put("magazineCount", magazineCount);
            jsonObj.put("newspaperCount", newspaperknowledgeCount);
            jsonObj.put("audioCount", audioCount);
            jsonObj.put("videoCount", videoCount);
            jsonObj.put("ancientWorksCount", literatureknowledgeCount);
            jsonObj.put("otherCount", otherCount);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("查询细颗粒度标引统计信息", e);
            return AjaxResult.error("查询细颗粒度标引统计信息");
        }
    }

    // Counts temp records for persons, events, places, organizations and products, each filtered
    // by delFlag "0" and ISRELEASE_YES. The work, object and fragment keys are fixed at 0. The
    // five blocks differ only in the filter type and the service called.
    @PassToken
    @ApiOperation(value = "知识标引统计")
    @PostMapping("/knowledge")
    public AjaxResult getKnowledge() {
        try {
            //人物
            PersonalTemp personalTemp = new PersonalTemp();
            personalTemp.setDelFlag("0");
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int personCount = personalTempService.selectCountByPersonalTemp(personalTemp);
            //事件
            EventTemp eventTemp = new EventTemp();
            eventTemp.setDelFlag("0");
            eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int eventCount = eventTempService.selectCountByEventTemp(eventTemp);
            //地理名称
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setDelFlag("0");
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int geographicalCount = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);

            //机构
            OrgTemp orgTemp = new OrgTemp();
            orgTemp.setDelFlag("0");
            orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int organizationCount = orgTempService.selectCountByOrgTemp(orgTemp);
            //物产
            ProductTemp productTemp = new ProductTemp();
            productTemp.setDelFlag("0");
            productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            int productCount = productTempService.selectCountByProductTemp(productTemp);
            //作品
            int workCount = 0;
            //实体对象
            int objectCount = 0;
            //引文片段
            int fragmentCount = 0;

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

    // Lists the first-level categories of type ksh_personal_period for the personal source type,
    // with status and delFlag "0", ordered by orderNum. Only code, name and rid are returned for
    // each category.
    @PassToken
    @ApiOperation(value = "人物统计中，时代")
    @PostMapping("/personTimes")
    public AjaxResult getPersonTimes() {
        try {
            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");//数据类型为人物 
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            // Level "1" limits the result to top-level periods. getPersonTimesChild asks for level
            // "2" under a given parentRid.
            category.setClassificationLevel("1");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);
            //按顺序排序
            List<Category> listCategorySort = new ArrayList<>();
            // The stream sort is stable, so categories with equal orderNum keep the order the
            // query returned them in.
            listCategorySort = categories.stream().sorted(Comparator.comparing(Category::getOrderNum)).collect(Collectors.toList());

            JSONArray jsonArray = new JSONArray();
            listCategorySort.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("classificationCode", obj.getClassificationCode());
                jsonObj.put("classificationName", obj.getClassificationName());
                // The rid returned here is the value type that getPersonTimesChild receives as
                // parentRid when it selects child categories.
                jsonObj.put("rid", obj.getRid());
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);

        } catch (Exception e) {
            log.error("人物统计中，时代统计失败", e);
            return AjaxResult.error("人物统计中，时代统计失败");
        }
    }

    // Takes the level-2 period categories under parentRid and uses their classification codes as
    // period names. It queries persons grouped by period and returns, for each period, the count
    // and the person list. If no child codes remain after removeNull, the array is returned empty.
    @PassToken
    @ApiOperation(value = "人物统计：时代下的小时代")
    @ApiImplicitParams({@ApiImplicitParam(name = "parentRid", value = "父级rid", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/personTimesChild")
    public AjaxResult getPersonTimesChild(@RequestParam(name = "parentRid", required = true) String parentRid) {
        try {
            JSONArray jsonArray = new JSONArray();

            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");//数据类型为人物 
            category.setParentRid(parentRid);
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            category.setClassificationLevel("2");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);
            // The classification code, not the name, is what is sent as the period filter. The
            // list is checked for null and for size before use.
            List<String> periodNames = ListUtil.removeNull(categories.stream().map(Category::getClassificationCode).collect(Collectors.toList()));//获取所有的 小时代名称
            if (periodNames != null && periodNames.size() > 0) {
                Personal personal = new Personal();
                Map<String, Object> mapParams = new HashMap<>();
                // The period names travel to the service in params under periodArray, because
                // Personal has no list field for them.
                mapParams.put("periodArray", periodNames);
                personal.setParams(mapParams);
                List<Map<String, Object>> personalList = personalService.selectTimesPersonalsAndCount(personal);
                // When rows come back, only periods that have a row appear in the output. When no
                // rows come back, every period is emitted with count 0 and an empty list. Example:
                // with periods A, B and C and a row only for A, the output has one entry; with no
                // rows it has three.
                if (personalList != null && personalList.size() > 0) {
                    personalList.forEach(personalOne -> {
                        // Each row must carry period, count and
                        // personal_name_identifier_source_id. A missing value makes toString
                        // throw, and the whole request then returns the error result.
                        String period = personalOne.get("period").toString();
                        String count = personalOne.get("count").toString();
                        String personalName = personalOne.get("personal_name_identifier_source_id").toString();
                        // The joined field is split on commas into persons, and each person is
                        // split on underscores into name, identifier and sourceId. Example:
                        // "Li_P1_S9,Wang_P2_S9" gives two entries, the first with personalName Li,
                        // identifier P1 and sourceId S9. A part with fewer than three pieces
                        // throws at get(1) or get(2).
                        List<String> personalNameList = Arrays.asList(personalName.split(","));
                        JSONArray personArray = new JSONArray();
                        personalNameList.forEach(nameOne -> {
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
                        // In this branch personCount is the row value's string form, while the
                        // no-row branch below puts the integer 0.
                        personalJsonObject.put("personCount", count);
                        personalJsonObject.put("personList", personArray);
                        jsonArray.add(personalJsonObject);
                    });
                } else {//未查询到人员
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

    // Returns a flat array for one person. It starts with the person's own record labelled "本人",
    // followed by kinship rows and then non-kinship rows. All entries share the keys sourceId,
    // identifier, kinship, kinshipPerson and rid, so the client reads one shape.
    @PassToken
    @ApiOperation(value = "人物统计：时代下的小时代中人物及人物关系")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/personRelation")
    public AjaxResult getPersonRelation(@RequestParam(name = "identifier", required = true) String identifier,
                                        @RequestParam(name = "sourceId", required = true) String sourceId) {
        try {
            JSONArray jsonArray = new JSONArray();

            // The person is looked up by sourceId and identifier. If the lookup yields null, the
            // getters below throw and the request returns the error result.
            Personal parentPerson = personalService.selectPersonalBySourceIdAndIdentifier(sourceId, identifier);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("sourceId", parentPerson.getSourceId());
            jsonObject1.put("identifier", parentPerson.getIdentifier());
            jsonObject1.put("kinship", "本人");
            jsonObject1.put("kinshipPerson", parentPerson.getPersonalName());
            jsonObject1.put("rid", parentPerson.getRid());
            jsonArray.add(jsonObject1);
            //有亲属关系

            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            // Both checks must pass before rows are copied. An empty list adds nothing, and the
            // person entry stays the only element.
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
            //有非亲属关系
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
                    // Non-kinship relation and person are written under the kinship and
                    // kinshipPerson keys, so both relation kinds appear in the same columns.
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

    // Searches released, non-deleted persons using the given name as the personalName filter, and
    // returns source name, name, identifier, sourceId and rid for each match. How the name is
    // matched is decided by the service query.
    @PassToken
    @ApiOperation(value = "人物统计中，人名检索")
    @ApiImplicitParams({@ApiImplicitParam(name = "personalName", value = "人名", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/getPersonByName")
    public AjaxResult getPersonByName(@RequestParam(name = "personalName", required = true) String personalName) {
        try {
            Personal personal = new Personal();
            personal.setPersonalName(personalName);
            personal.setIsRelease(ApiConstants.ISRELEASE_YES);
            personal.setDelFlag("0");
            List<Personal> personalList = personalService.selectPersonalList(personal);
            JSONArray jsonArray = new JSONArray();
            // The result list is iterated directly, so a null list would throw and produce the
            // error result.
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

    // Builds one entry per org_type dictionary label, ordered by dictSort, with the count taken
    // from the grouped temp-organization rows. Labels with no row get 0, and rows whose type
    // matches no label are left out.
    @PassToken
    @ApiOperation(value = "机构类型及数量统计")
    @PostMapping("/organization")
    public AjaxResult getGrganization() {
        try {
            // Grouped rows are expected to carry the keys type and count. They are fetched before
            // the dictionary so both are ready for the join below.
            List<Map<String, Object>> listMap = orgTempService.selectOrgTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_org_type";
            // The Redis check and the read are two separate calls. When the key is absent, the
            // dictionary service is queried with dictType org_type.
            if (redisUtil.hasKey(key)) {
                listDict = redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("org_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }

            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDictSort = new ArrayList<>();
            // The output order comes only from dictSort, not from the counts or from the order of
            // the grouped rows.
            listDictSort = listDict.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            for (int i = 0; i < listDictSort.size(); i++) {
                SysDictData obj = listDictSort.get(i);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type", obj.getDictLabel());
                jsonObj.put("count", 0);
                // For every label all rows are scanned, so a later row with the same type
                // overwrites an earlier count. Example: labels A and B with rows {A:5} and {C:2}
                // give [{A,5},{B,0}].
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        // Comparison starts from the label, so a null label throws, while a row
                        // with a null type simply doesn't match.
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            // The row's count object is put as it is, so its JSON type follows
                            // what the query returned rather than being converted.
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

    // Counts released, non-deleted places at each of the five named administrative levels, then
    // counts the rest as otherCount. One filter object is reused, with only administrativeLevel
    // changed before each count.
    @PassToken
    @ApiOperation(value = "地理名称统计--省市县乡村")
    @PostMapping("/geographicalAll")
    public AjaxResult getGeographicalAll() {
        try {
            Geographical geographical = new Geographical();
            geographical.setDelFlag("0");
            geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
            // 省
            geographical.setAdministrativeLevel("省");
            int provinceCount = geographicalService.selectCountByGeographical(geographical);
            // 市
            geographical.setAdministrativeLevel("市");
            int cityCount = geographicalService.selectCountByGeographical(geographical);
            // 县
            geographical.setAdministrativeLevel("县");
            int countyCount = geographicalService.selectCountByGeographical(geographical);
            // 乡
            geographical.setAdministrativeLevel("乡");
            int countrysideCount = geographicalService.selectCountByGeographical(geographical);
            // 村
            geographical.setAdministrativeLevel("村");
            int villageCount = geographicalService.selectCountByGeographical(geographical);
            //其他
            Map<String, Object> mapParams = new HashMap<>();
            List<String> listStr = new ArrayList<>();
            listStr.add("省");
            listStr.add("市");
            listStr.add("县");
            listStr.add("乡");
            listStr.add("村");
            mapParams.put("removeList", listStr);
            geographical.setParams(mapParams);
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

    // Returns places at one administrative level, grouped by geographicalNameIndex. Each group
    // holds the records whose index equals the group key. The value "其他" selects places outside
    // the five named levels, through removeList, instead of an exact level.
    @PassToken
    @ApiOperation(value = "地理名称统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "administrativeLevel", value = "层级", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographical")
    public AjaxResult getGeographical(@RequestParam(name = "administrativeLevel", required = true) String administrativeLevel) {
        try {
            Geographical geographical = new Geographical();
            // The literal "其他" is the only value that takes the removeList path. Any other string,
            // including an empty one, is used as an exact level.
            if (administrativeLevel.equals("其他")) {//不属于-省、-市、-县、-乡、-村的层级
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
            // These flags are set after the branch, so both the "其他" filter and the exact-level
            // filter use them.
            geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographical.setDelFlag("0");
            List<Geographical> geographicalList = geographicalService.selectGeographicalList(geographical);
            //按index分类
            List<String> entitySet = ListUtil.removeNull(geographicalList.stream().map(Geographical::getGeographicalNameIndex).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList()));
            //排序
            entitySet.sort(String.CASE_INSENSITIVE_ORDER);
            JSONArray jsonArray = new JSONArray();
            // For each index the whole record list is scanned again, so the work grows with
            // indexes times records. Records whose index is null belong to no group and are never
            // emitted.
            for (String name : entitySet) {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin", name);
                JSONArray arrayList = new JSONArray();
                for (Geographical geographicalRecord : geographicalList) {
                    // The null check guards the equals call. An index that differs only in case
                    // from the group key is not matched, because equals is case-sensitive.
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

    @PassToken
    @ApiOperation(value = "地理名称统计--地名历史沿革统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "geographicalName", value = "地名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographicalEvolution")
    public AjaxResult getGeographicalEvolution(@RequestParam(name = "sourceId", required = true) String sourceId, @RequestParam(name = "identifier", required = true) String identifier, @RequestParam(name = "geographicalName", required = true) String geographicalName) {
        try {
            // The same evolution filter receives either an identifier list in params or a single
            // identifier, and then sourceId and delFlag in both cases.
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            // With no identifier, every released record with this name is looked up and the
            // evolution query uses all their identifiers. If nothing matches, there is no evolution
            // to show and an empty array is returned.
            if (StringUtils.isBlank(identifier)) {//identifier为空
                Geographical geographical = new Geographical();
                geographical.setGeographicalName(geographicalName);
                geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
                geographical.setDelFlag("0");
                List<Geographical> geographicalList = geographicalService.selectGeographicalList(geographical);
                if (geographicalList.size() > 0) {
                    // Identifiers are deduplicated in order of first appearance before being sent
                    // as identifierArray.
                    List<String> identifierArray = geographicalList.stream().map(Geographical::getIdentifier).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList());
                    Map<String, Object> mapParams = new HashMap<>();
                    mapParams.put("identifierArray", identifierArray);
                    geographicalEvolution.setParams(mapParams);
                } else {
                    return AjaxResult.success(new JSONArray());
                }
            } else if (StringUtils.isNotBlank(identifier)) {//identifier不为空
                geographicalEvolution.setIdentifier(identifier);
            }
            JSONArray jsonArray = new JSONArray();
            // sourceId is applied in both paths, so evolution rows stay limited to the given
            // source even when the identifiers came from the name lookup.
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);

            if (geographicalEvolutions.size() > 0) {
                // Only time, notes and event type are returned, in the order the service gave
                // them. An empty result gives an empty array.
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

    // Returns the seven count keys used by the knowledge summary, each set to 0 in this method.
    @PassToken
    @ApiOperation(value = "地理名称统计--地名相关统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographicalTargerType")
    public AjaxResult geographicalTargerType(@RequestParam(name = "identifier", required = true) String identifier) {
        try {

            JSONObject objectJson = new JSONObject();
            objectJson.put("personCount", 0);
            objectJson.put("organizationCount", 0);
            objectJson.put("fragmentCount", 0);
            objectJson.put("eventCount", 0);
            objectJson.put("productCount", 0);
            objectJson.put("workCount", 0);
            objectJson.put("objectCount", 0);


            return AjaxResult.success(objectJson);


        } catch (Exception e) {
            log.error("地理名称统计--地名相关统计失败", e);
            return AjaxResult.error("地理名称统计--地名相关统计失败");
        }
    }

    // Builds one entry per event_type dictionary label, ordered by dictSort, filled from the
    // grouped event-temp rows. Labels without a row get 0, and a row whose type matches no label
    // is left out, as in getGrganization.
    @PassToken
    @ApiOperation(value = "事件类型统计")
    @PostMapping("/eventType")
    public AjaxResult getEventType() {
        try {
            List<Map<String, Object>> listMap = eventTempService.selectEventTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_event_type";
            // The Redis key dictData_event_type is read when present. Otherwise the dictionary
            // service is asked for dictType event_type.
            if (redisUtil.hasKey(key)) {
                listDict = redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("event_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> listDictSort = new ArrayList<>();
            listDictSort = listDict.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            // When several rows share a label, the last matching row's count wins, because each
            // match overwrites the count.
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

    // Builds a time axis from grouped event rows. timeList holds the distinct fmt_start_time
    // values, and for each distinct type there is a countList aligned index by index with
    // timeList. Example: rows (war,1900,3), (trade,1900,1) and (war,1910,2) give timeList
    // [1900,1910], war ["3","2"] and trade ["1","0"].
    @PassToken
    @ApiOperation(value = "事件统计:时间轴事件统计")
    @PostMapping("/eventTimeAxis")
    public AjaxResult getEventTimeAxis() {
        try {
            JSONObject returnJsonObject = new JSONObject();
            List<String> times = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            // 获取 所有时间记录
            List<Map<String, Object>> typeTimesCountAll = eventService.selectEventTypeTimesCountAll();
            // 首先结构 不重复的类型名字
            List<String> types = new ArrayList<>();
            // With no rows, both lists stay empty but the response still carries timeList and
            // childList.
            if (typeTimesCountAll != null && typeTimesCountAll.size() > 0) {
                // 封装 事件类型，时间，数量
                typeTimesCountAll.forEach(typeTimesCount -> {
                    // timeList gets one entry per distinct time, so a year shared by two types
                    // appears once.
                    if (!times.contains(typeTimesCount.get("fmt_start_time").toString())) {
                        times.add(typeTimesCount.get("fmt_start_time").toString());
                    }
                    // Types are collected with repeats and deduplicated in one pass below, while
                    // times are deduplicated as they are added.
                    types.add(typeTimesCount.get("type").toString());
                });
                // distinct keeps first-seen order, so types appear in the order of their first
                // row.
                List<String> typeOnes = types.stream().distinct().collect(Collectors.toList());
                // 封装每个类型每年的 数量 其他类型无数据的年度数量设置为0
                typeOnes.forEach(type -> {
                    JSONObject typeCountObject = new JSONObject();
                    List<String> countList = new ArrayList<>();
                    // Prefilling "0" for every time makes countList the same length as timeList,
                    // which the set call below needs.
                    times.forEach(time -> countList.add("0"));
                    typeTimesCountAll.forEach(typeTimesCount -> {
                        String typeOne = typeTimesCount.get("type").toString();
                        if (type.equals(typeOne)) {
                            // indexOf always finds the time, because every row's time was added in
                            // the loop above. A second row for the same type and time overwrites
                            // the first.
                            countList.set(times.indexOf(typeTimesCount.get("fmt_start_time").toString()), typeTimesCount.get("count").toString());
                        }
                    });
                    typeCountObject.put("typeName", type);
                    typeCountObject.put("countList", countList);
                    jsonArray.add(typeCountObject);
                });

            }
            // The order of timeList is the row order from the query, since no sort is done here.
            returnJsonObject.put("timeList", times);
            returnJsonObject.put("childList", jsonArray);


            return AjaxResult.success(returnJsonObject);

        } catch (Exception e) {
            log.error("事件统计:时间轴事件统计失败", e);
            return AjaxResult.error("事件统计:时间轴事件统计失败");
        }
    }

    //物产-----------------------------------------------------------开始
    @PassToken
    @ApiOperation(value = "物产类型统计")
    @PostMapping("/productType")
    public AjaxResult getPersonalEmployment() {
        // Builds product type counts: one entry per product_type dictionary label, ordered by
        // dictSort, with counts from the grouped product-temp rows. It uses the same
        // Redis-then-dictionary lookup and label join as the organization and event handlers.
        try {
            List<Map<String, Object>> listMap = productTempService.selectProductTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_product_type";
            // The Redis key dictData_product_type is read when present. Otherwise the dictionary
            // service is asked for dictType product_type.
            if (redisUtil.hasKey(key)) {
                listDict = redisUtil.getBeanList(key, SysDictData.class);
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

    // Counts released, non-deleted products at the five named administrative levels and then the
    // rest through removeList. It mirrors getGeographicalAll but calls the product service.
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：左侧地名层级")
    @PostMapping("/productGeographicalAll")
    public AjaxResult getProductGeographicalAll() {
        try {
            Product product = new Product();
            product.setDelFlag("0");
            product.setIsRelease(ApiConstants.ISRELEASE_YES);
            // 省
            product.setAdministrativeLevel("省");
            int provinceCount = productService.selectCountByProduct(product);
            // 市
            product.setAdministrativeLevel("市");
            int cityCount = productService.selectCountByProduct(product);
            // 县
            product.setAdministrativeLevel("县");
            int countyCount = productService.selectCountByProduct(product);
            // 乡
            product.setAdministrativeLevel("乡");
            int countrysideCount = productService.selectCountByProduct(product);
            // 村
            product.setAdministrativeLevel("村");
            int villageCount = productService.selectCountByProduct(product);
            //其他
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

    // Groups origin-place rows by origin_place_index in first-seen order, without sorting, unlike
    // getGeographical. Each group lists the place, index, product count and administrative level,
    // and a null level is shown as "其他".
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：左侧地名")
    @PostMapping("/productGeographical")
    public AjaxResult getProductGeographical() {
        try {
            List<Map<String, Object>> productCountOriginPlaceAll = productService.selectProductCountOriginPlaceAll();
            List<String> nameFirstPinyins = new ArrayList<>();
            if (productCountOriginPlaceAll != null && productCountOriginPlaceAll.size() > 0) {
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    // A null index makes toString throw, which returns the error result. A blank
                    // index still creates a group, which then stays empty because of the
                    // isNotBlank check below.
                    nameFirstPinyins.add(productCountOriginPlace.get("origin_place_index").toString());
                });
            }
            List<String> nameFirstPinyinOnes = nameFirstPinyins.stream().distinct().collect(Collectors.toList());
            JSONArray jsonArray = new JSONArray();
            nameFirstPinyinOnes.forEach(nameFirstPinyinOne -> {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin", nameFirstPinyinOne);
                JSONArray arrayList = new JSONArray();
                // productCountOriginPlaceAll is not null here, because groups exist only when the
                // list had rows.
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    String nameFirstPinyin = productCountOriginPlace.get("origin_place_index").toString();
                    // origin_place and count are read before the group match, so every row needs
                    // them, even rows belonging to other groups.
                    String originPlace = productCountOriginPlace.get("origin_place").toString();
                    String productCount = productCountOriginPlace.get("count").toString();
                    String administrativeLevel = "其他";
                    if (productCountOriginPlace.get("administrative_level") != null) {
                        administrativeLevel = productCountOriginPlace.get("administrative_level").toString();
                    }
                    // A row joins the group only when its index is non-blank and equals the group
                    // key exactly.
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

    // Returns the products recorded at the given origin place, each with its other places and its
    // place count. It then optionally narrows them by count conditions given as a JSON array.
    // Duplicate product entries are removed before filtering.
    @PassToken
    @ApiOperation(value = "物产统计：物产按地产统计：右侧该物产的其他产地")
    @ApiImplicitParams({@ApiImplicitParam(name = "originPlace", value = "产地名称", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "countAndType", value = "查询计算方式及数量(id：1:小于，2：小于或等于3：大于，4：大于或等于，5：等于  num：数量)", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/productsOriginPlaceCount")
    public AjaxResult getProductsOriginPlaceCount(@RequestParam(name = "originPlace", required = true) String originPlace,
                                                  @RequestParam(name = "countAndType", required = true) String countAndType) {
        try {
            JSONArray jsonArray = new JSONArray();

            Product product = new Product();
            product.setOriginPlace(originPlace);
            // Only originPlace is set on this filter. Whether deleted or unreleased rows are
            // excluded is left to the service query.
            List<Map<String, Object>> productsOriginPlaceCount = productService.selectProductOriginPlaceCountByOriginPlace(product);
            //按条件筛选
            JSONArray countAndTypes = new JSONArray();
            // The filter is read whenever the value is not blank. A value that still contains a
            // '%' arrives URL-encoded and is decoded first.
            if (StringUtils.isNotBlank(countAndType)) {
                if (countAndType.contains("%")) {
                    countAndType = URLDecoder.decode(countAndType, "UTF-8");
                }
                // The expected form is an array of objects with id and num, for example
                // [{"id":"3","num":"2"},{"id":"1","num":"5"}], meaning a count above 2 and then
                // below 5. Text that is not valid JSON throws and returns the error result.
                countAndTypes = JSONArray.parseArray(countAndType);
            }
            JSONArray beforeList = new JSONArray();
            if (productsOriginPlaceCount != null && productsOriginPlaceCount.size() > 0) {

                JSONArray countAndTypeList = countAndTypes;
                productsOriginPlaceCount.forEach(productOne -> {
                    String productName = productOne.get("product_name").toString();//物产名称
                    String originPlaceStr = productOne.get("origin_place").toString();//产地
                    // A non-numeric count throws NumberFormatException, and the request then
                    // returns the error result.
                    Integer countNum = Integer.parseInt(productOne.get("count").toString());//产地数量
                    String identifier = productOne.get("identifier").toString();
                    String sourceId = productOne.get("source_id").toString();
                    // origin_place is a comma-separated list, and every copy of the queried place
                    // is removed from it. Example: originPlace "A" with "A,B,C" gives [B,C].
                    // countNum still holds the row's count, not the shortened list's length.
                    List<String> snListBef = Arrays.asList(originPlaceStr.split(","));
                    // The copy into an ArrayList is needed because the Arrays.asList view cannot
                    // shrink, so removeIf on it would throw.
                    List<String> snList = new ArrayList<>(snListBef);
                    snList.removeIf(originPlace::equals);
                    //排除和查询地名相同的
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
                // The array is round-tripped through a JSON string to get a List of JSONObject.
                // distinct then drops entries whose keys and values are all equal, keeping the
                // first.
                List<JSONObject> jsonObjects1 = JSONArray.parseArray(JSONArray.toJSONString(beforeList), JSONObject.class);
                jsonObjects1 = jsonObjects1.stream().distinct().collect(Collectors.toList());
                jsonObjects1.forEach(one -> {
                    jsonArray.add(one);
                });

            }
            // getResList consumes countAndTypes as it filters, so the array is not reusable after
            // this call.
            if (countAndTypes.size() > 0) {//需要按照产地数量筛选
                JSONArray jsonArray1 = getResList(countAndTypes, jsonArray);
                return AjaxResult.success(jsonArray1);
            }
            return AjaxResult.success(jsonArray);

        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名统计失败");
        }
    }

    // Applies the first condition in countAndTypeList to each item's countNum, removes that
    // condition from the caller's array and recurses on the rest with the narrowed list, so all
    // conditions must hold. Example: [{id:3,num:2},{id:1,num:5}] on countNums 1, 3 and 6 keeps
    // only 3. An id outside 1 to 5 returns an empty array and skips any later conditions.
    private JSONArray getResList(JSONArray countAndTypeList, JSONArray allObj) {
        JSONArray beforeList = new JSONArray();
        // The first element must be a JSON object. An empty condition list never reaches here,
        // because the caller checks the size first.
        JSONObject countTypeStr = (JSONObject) countAndTypeList.get(0);//类型和数量
        //1:小于，2：小于或等于 3：大于，4：大于或等于，5：等于
        String countType = countTypeStr.getString("id");//类型
        String countStr = countTypeStr.getString("num");//数量
        // A non-numeric num throws NumberFormatException. It propagates to the endpoint's catch
        // and returns the error result.
        Integer productCount = Integer.parseInt(countStr);
        // remove deletes the first equal element, which is this index-0 condition, so each
        // recursive call sees a shorter list.
        countAndTypeList.remove(countTypeStr);

        if (countType.equals("1")) {
            // countNum was stored as an Integer, so getString yields its text and parseInt turns
            // it back into an int for the comparison.
            List filteredList = allObj.stream().filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) < productCount).collect(Collectors.toList());
            // The filtered List is serialized and parsed again so the recursive call gets a
            // JSONArray of JSONObject items.
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {//继续筛选
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("2")) {
            List filteredList = allObj.stream().filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) <= productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {//继续筛选
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("3")) {
            List filteredList = allObj.stream().filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) > productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {//继续筛选
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("4")) {
            List filteredList = allObj.stream().filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) >= productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {//继续筛选
                beforeList = getResList(countAndTypeList, beforeList);
            }
        } else if (countType.equals("5")) {
            // The int from parseInt is compared with the Integer productCount by unboxing, so this
            // is a numeric test and not a reference test.
            List filteredList = allObj.stream().filter(item -> Integer.parseInt(((JSONObject) item).getString("countNum")) == productCount).collect(Collectors.toList());
            beforeList = JSONArray.parseArray(JSONArray.toJSONString(filteredList));
            if (countAndTypeList.size() > 0) {//继续筛选
                beforeList = getResList(countAndTypeList, beforeList);
            }
        }
        // Holds the result of the last condition applied. It stays empty when the first id matched
        // none of the five cases.
        return beforeList;
    }
//物产-----------------------------------------------------------结束

}
