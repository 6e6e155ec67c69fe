package com.gardanex.api.front3.visualization;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.visualization.DataVisualizationApiController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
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
 * 数据可视化-统计接口
 *
 */
@Api(value = "数据可视化-统计接口管理",tags = "数据可视化-统计接口管理")
@RestController
@RequestMapping("/api3/dataVisualizationApi")
public class DataVisualizationApiController3 extends BaseApiController3 {
    /**
     * 日志记录
     */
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

    @PassToken
    @ApiOperation("文献资源类型统计")
    @PostMapping("/libraryType")
    public AjaxResult getLibraryType() {
        try {
            // 图书
            int bookCount = bookPropertiesService.selectBookPropertiesNum();
            int bookPageCount = bookService.selectBookNum();
            // 期刊
            int MagazineTypeCount = 0;
            int MagazineCount = 0;
            // 报纸
            int paperChannelCount = newspaperPropertiesService.selectCountByNewspaperProperties(new NewspaperProperties());
            int paperLayoutCount = newspaperService.selectNewspaperSpacenumTotal();
            int paperLayoutDateCount = newspaperService.selectIssuedDateTotal();
            // 古籍
            int literatureCount = literatureService.getVolumeCount();
            int literatureTypeCount = literaturePropertiesService.selectLiteraturePropertiesNum();
            // 音视频
            int mediaSection = 0;
            int mediaObject = 0;

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bookCount",bookCount);
            jsonObj.put("bookPageCount",bookPageCount);
            jsonObj.put("MagazineTypeCount",MagazineTypeCount);
            jsonObj.put("MagazineCount",MagazineCount);
            jsonObj.put("paperChannelCount",paperChannelCount);
            jsonObj.put("paperLayoutDateCount",paperLayoutDateCount);
            jsonObj.put("paperLayoutCount",paperLayoutCount);
            jsonObj.put("literatureCount",literatureCount);
            jsonObj.put("literatureTypeCount",literatureTypeCount);
            jsonObj.put("mediaSection",mediaSection);
            jsonObj.put("mediaObject",mediaObject);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("查询文献资源类型统计数据失败", e);
            return AjaxResult.error("查询文献资源类型统计数据失败");
        }
    }

    @PassToken
    @ApiOperation("细颗粒度标引统计")
    @PostMapping("/library")
    public AjaxResult getLibrary() {
        try {
            // 图书
            int bookCount = bookService.selectBookNum();
            // 期刊
            int magazineCount = periodicalService.selectPeriodicaNum();
            // 报纸
            int newspaperCount = newspaperService.selectNewspaperNum();
            // 音频
            int audioCount = 0;
            // 视频
            int videoCount = 0;
            // 古籍
            int ancientWorksCount = literatureService.selectLiteratureNum();
            // 其它
            int otherCount = 0;
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("bookCount",bookCount);
            jsonObj.put("magazineCount",magazineCount);
            jsonObj.put("newspaperCount",newspaperCount);
            jsonObj.put("audioCount",audioCount);
            jsonObj.put("videoCount",videoCount);
            jsonObj.put("ancientWorksCount",ancientWorksCount);
            jsonObj.put("otherCount",otherCount);
            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("查询细颗粒度标引统计信息", e);
            return AjaxResult.error("查询细颗粒度标引统计信息");
        }
    }

    @PassToken
    @ApiOperation("知识标引统计")
    @PostMapping("/knowledge")
    public AjaxResult getKnowledge() {
        try {
            // 人物
            PersonalTemp personalTemp = new PersonalTemp();
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            personalTemp.setDelFlag("0");
            int personCount = personalTempService.selectCountByPersonalTemp(personalTemp);
            // 事件
            EventTemp eventTemp = new EventTemp();
            eventTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            eventTemp.setDelFlag("0");
            int eventCount = eventTempService.selectCountByEventTemp(eventTemp);
            // 地理名称
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            geographicalTemp.setDelFlag("0");
            int geographicalCount = geographicalTempService.selectCountByGeographicalTemp(geographicalTemp);
            // 机构
            OrgTemp orgTemp = new OrgTemp();
            orgTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            orgTemp.setDelFlag("0");
            int organizationCount = orgTempService.selectCountByOrgTemp(orgTemp);
            // 物产
            ProductTemp productTemp = new ProductTemp();
            productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            productTemp.setDelFlag("0");
            int productCount = productTempService.selectCountByProductTemp(productTemp);
            // 著作
            int workCount = 0;
            // 器物
            int objectCount = 0;
            // 文物碎片
            int fragmentCount = 0;
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("personCount",personCount);
            jsonObj.put("eventCount",eventCount);
            jsonObj.put("geographicalCount",geographicalCount);
            jsonObj.put("organizationCount",organizationCount);
            jsonObj.put("productCount",productCount);
            jsonObj.put("workCount",workCount);
            jsonObj.put("objectCount",objectCount);
            jsonObj.put("fragmentCount",fragmentCount);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("知识标引统计失败", e);
            return AjaxResult.error("知识标引统计失败");
        }
    }

    @PassToken
    @ApiOperation("人物统计中，时代")
    @PostMapping("/personTimes")
    public AjaxResult getPersonTimes() {
        try {
            // 时代
            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            category.setClassificationLevel("1");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);

            JSONArray jsonArray = new JSONArray();
            categories.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("classificationCode",obj.getClassificationCode());
                jsonObj.put("classificationName",obj.getClassificationName());
                jsonObj.put("rid",obj.getRid());
                jsonArray.add(jsonObj);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代统计失败", e);
            return AjaxResult.error("人物统计中，时代统计失败");
        }
    }

    @PassToken
    @ApiOperation("人物统计：时代下的小时代")
    @ApiImplicitParams({@ApiImplicitParam(name = "parentRid", value = "父级rid",required = true, dataType = "String", paramType = "query")})
    @PostMapping("/personTimesChild")
    public AjaxResult getPersonTimesChild(@RequestParam("parentRid") String parentRid) {
        try {
            // 时代
            JSONArray jsonArray = new JSONArray();
            Category category = new Category();
            category.setStatus("0");
            category.setCategoryType("ksh_personal_period");
            category.setParentRid(parentRid);
            category.setSourceType(ApiConstants.SOURCETYPE_PERSONAL);
            category.setClassificationLevel("2");
            category.setDelFlag("0");
            List<Category> categories = categoryService.selectCategoryList(category);
            // Null codes are removed, so that only real period codes reach the query.
            List<String> periodNames = ListUtil.removeNull(categories.stream().map(Category::getClassificationCode).collect(Collectors.toList()));
            if (periodNames != null && periodNames.size()>0){
                Personal personal = new Personal();
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("periodArray",periodNames);
                personal.setParams(mapParams);
                // Each returned row is expected to carry period, count and personal_name.
                // personal_name is a comma-joined list of "name_identifier_sourceId" items.
                List< Map<String,Object> > personalList = personalService.selectTimesPersonalsAndCount(personal);
                if (personalList != null && personalList.size()>0){
                    personalList.forEach(personalOne -> {
                        String period = personalOne.get("period").toString();
                        String count = personalOne.get("count").toString();
                        String personalName = personalOne.get("personal_name").toString();
                        List<String> personalNameList = Arrays.asList(personalName.split(","));
                        JSONArray personArray = new JSONArray();
                        personalNameList.forEach(nameOne -> {
                            System.out.println("-----------nameOne------------"+nameOne);
                            // Every item must split on "_" into at least three parts, or get(2)
                            // throws and the request fails. A name that itself contains "_" shifts
                            // the fields.
                            List<String> one = Arrays.asList(nameOne.split("_"));
                            System.out.println("----"+one.size()+"::---"+one.get(0)+","+one.get(1)+","+one.get(2));
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("personalName",one.get(0));
                            jsonObject.put("identifier",one.get(1));
                            jsonObject.put("sourceId",one.get(2));
                            personArray.add(jsonObject);
                        });

                        JSONObject personalJsonObject = new JSONObject();
                        personalJsonObject.put("period",period);
                        personalJsonObject.put("parentRid",parentRid);
                        personalJsonObject.put("personCount",count);
                        personalJsonObject.put("personList",personArray);
                        jsonArray.add(personalJsonObject);
                    });
                } else {
                    periodNames.forEach(periodName -> {
                        JSONObject personalJsonObject = new JSONObject();
                        personalJsonObject.put("period",periodName);
                        personalJsonObject.put("parentRid",parentRid);
                        personalJsonObject.put("personCount",0);
                        personalJsonObject.put("personList",new ArrayList<>());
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

    @PassToken
    @ApiOperation("人物统计：时代下的小时代中人物及人物关系")
    @ApiImplicitParams({@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号",required = true, dataType = "String", paramType = "query")})
    @PostMapping("/personRelation")
    public AjaxResult getPersonRelation(@RequestParam("identifier") String identifier,
                                        @RequestParam("sourceId") String sourceId) {
        try {
            // 亲属
            PersonalKinship personalKinship = new PersonalKinship();
            personalKinship.setSourceId(sourceId);
            personalKinship.setIdentifier(identifier);
            personalKinship.setDelFlag("0");
            List<PersonalKinship> personalKinshipList = personalKinshipService.selectPersonalKinshipList(personalKinship);
            JSONArray jsonArray = new JSONArray();
            if (StringUtils.isNotEmpty(personalKinshipList) && personalKinshipList.size() > 0) {
                for (PersonalKinship obj : personalKinshipList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sourceId", obj.getSourceId());
                    jsonObject.put("identifier", obj.getIdentifier());
                    jsonObject.put("kinship", obj.getKinship());
                    jsonObject.put("kinshipPerson", obj.getKinshipPerson());
                    jsonArray.add(jsonObject);
                }
            }
            // 非亲属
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
                    jsonObject.put("kinship", obj.getNonKinship());
                    jsonObject.put("kinshipPerson", obj.getNonKinshipPerson());
                    jsonArray.add(jsonObject);
                }
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("人物统计中，时代下的小时代中人物及人物关系统计失败", e);
            return AjaxResult.error("人物统计中，时代下的小时代中人物及人物关系统计失败");
        }
    }

    @PassToken
    @ApiOperation("机构类型及数量统计")
    @PostMapping("/organization")
    public AjaxResult getGrganization() {
        try {
            List<Map<String, Object>> listMap = orgTempService.selectOrgTempStatisticsByType();
            List<SysDictData> listDict = new ArrayList<>();
            String key = "dictData_org_type";
            // The dictionary is read from Redis when the key exists. Otherwise it is read from the
            // database, and the result is not written back to Redis here.
            if (redisUtil.hasKey(key)) {
                listDict = (List) redisUtil.getBeanList(key, SysDictData.class);
            } else {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType("org_type");
                listDict = dictDataService.selectDictDataList(sysDictData);
            }

            JSONArray jsonArray = new JSONArray();
            listDict.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type",obj.getDictLabel());
                jsonObj.put("count",0);
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        // Matching is by label text against the type column. If several rows share
                        // a label, the last one wins.
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count",objMap.get("count"));
                        }
                    });
                }
                jsonArray.add(jsonObj);
            });

            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("机构类型及数量统计失败", e);
            return AjaxResult.error("机构类型及数量统计失败");
        }
    }


    /**
     * 地理名称统计
     */
    @PassToken
    @ApiOperation("地理名称统计--省市县乡村")
    @PostMapping("/geographicalAll")
    public AjaxResult getGeographicalAll() {
        try {

            // One query object is reused, so each setAdministrativeLevel overwrites the previous
            // level before the next count.
            Geographical geographical = new Geographical();
            geographical.setDelFlag("0");
            geographical.setIsRelease(ApiConstants.ISRELEASE_YES);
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
            Map<String, Object> mapParams = new HashMap<>();
            List<String> listStr = new ArrayList<>();
            listStr.add("省");
            listStr.add("市");
            listStr.add("县");
            listStr.add("乡");
            listStr.add("村");
            // The final count clears the level to "" and passes the five levels as removeList.
            // This lets the query count the names whose level is outside them, and that result is
            // reported as otherCount.
            mapParams.put("removeList", listStr);
            geographical.setParams(mapParams);
            geographical.setAdministrativeLevel("");
            int other = geographicalService.selectCountByGeographical(geographical);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("provinceCount",provinceCount);
            jsonObj.put("cityCount",cityCount);
            jsonObj.put("countyCount",countyCount);
            jsonObj.put("countrysideCount",countrysideCount);
            jsonObj.put("villageCount",villageCount);
            jsonObj.put("otherCount", other);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("地理名称统计--省市县乡村统计失败", e);
            return AjaxResult.error("地理名称统计--省市县乡村统计失败");
        }
    }

    /**
     * 地理名称统计
     *
     * @param administrativeLevel 层级
     */
    @PassToken
    @ApiOperation("地理名称统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "administrativeLevel", value = "层级", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographical")
    public AjaxResult getGeographical(@RequestParam("administrativeLevel") String administrativeLevel) {
        try {
            Geographical geographical = new Geographical();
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
            // The indexes are deduplicated and nulls are dropped, so names without an index appear
            // in no group.
            List<String> entitySet = ListUtil.removeNull(geographicalList.stream().map(Geographical::getGeographicalNameIndex).collect(Collectors.toList()).stream().distinct().collect(Collectors.toList()));
            // Groups are ordered case-insensitively, so "a" and "A" sort together.
            entitySet.sort(String.CASE_INSENSITIVE_ORDER);

            JSONArray jsonArray = new JSONArray();
            for (String name : entitySet) {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin",name);
                JSONArray arrayList = new JSONArray();
                // Every group scans the full list, so the cost is groups × names.
                for (Geographical kEvolution : geographicalList) {
                    if (kEvolution.getGeographicalNameIndex() != null && kEvolution.getGeographicalNameIndex().equals(name)) {
                        JSONObject nameJson = new JSONObject();
                        nameJson.put("identifier",kEvolution.getIdentifier());
                        nameJson.put("geographicalName",kEvolution.getGeographicalName());
                        nameJson.put("nameFirstPinyin",kEvolution.getGeographicalNameIndex());
                        nameJson.put("administrativeLevel",kEvolution.getAdministrativeLevel());
                        arrayList.add(nameJson);
                    }
                }
                objectJson.put("geographicalList",arrayList);
                jsonArray.add(objectJson);
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("地理名称统计统计失败", e);
            return AjaxResult.error("地理名称统计统计失败");
        }
    }

    /**
     * 地理名称统计
     *
     * @param identifier 地名记录标识号
     */
    @PassToken
    @ApiOperation("地理名称统计--地名历史沿革统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographicalEvolution")
    public AjaxResult getGeographicalEvolution(@RequestParam("identifier") String identifier) {
        try {
            // Returns the evolution entries for one place identifier, or an empty array when there
            // are none or no identifier is given.
            if (StringUtils.isBlank(identifier)) {
                return AjaxResult.success(new JSONArray());
            }
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setIdentifier(identifier);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            JSONArray jsonArray = new JSONArray();
            if (geographicalEvolutions.size() > 0) {
                geographicalEvolutions.forEach(obj -> {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("evolutionTime",obj.getEvolutionTime());
                    jsonObj.put("notes",obj.getNotes());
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
     * 地理名称统计
     *
     * @param identifier 地名记录标识号
     */
    @PassToken
    @ApiOperation("地理名称统计--地名相关统计")
    @ApiImplicitParams({@ApiImplicitParam(name = "identifier", value = "地名记录标识号", required = true, dataType = "String", paramType = "query")})
    @PostMapping("/geographicalTargerType")
    public AjaxResult geographicalTargerType(@RequestParam("identifier") String identifier) {
        try {
            JSONObject objectJson = new JSONObject();
            objectJson.put("personCount",0);
            objectJson.put("organizationCount",0);
            objectJson.put("fragmentCount",0);
            objectJson.put("eventCount",0);
            objectJson.put("productCount",0);
            objectJson.put("workCount",0);
            objectJson.put("objectCount",0);
            return AjaxResult.success(objectJson);
        } catch (Exception e) {
            log.error("地理名称统计--地名相关统计失败", e);
            return AjaxResult.error("地理名称统计--地名相关统计失败");
        }
    }

    @PassToken
    @ApiOperation("事件类型统计")
    @PostMapping("/eventType")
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
            listDict.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type",obj.getDictLabel());
                jsonObj.put("count",0);
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count",objMap.get("count"));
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

    @PassToken
    @ApiOperation("事件统计:时间轴事件统计")
    @PostMapping("/eventTimeAxis")
    public AjaxResult getEventTimeAxis() {
        try {
            JSONObject returnJsonObject = new JSONObject();
            List<String> times = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            List<Map<String, Object>> typeTimesCountAll = eventService.selectEventTypeTimesCountAll();
            List<String> types = new ArrayList<>();
            if (typeTimesCountAll != null && typeTimesCountAll.size()>0){
                typeTimesCountAll.forEach(typeTimesCount -> {
                    // Each time gets one slot, even when two rows share it.
                    if (!times.contains(typeTimesCount.get("fmt_start_time").toString())) {
                        times.add(typeTimesCount.get("fmt_start_time").toString());
                    }
                    types.add(typeTimesCount.get("type").toString());
                });
                List<String> typeOnes = types.stream().distinct().collect(Collectors.toList());
                typeOnes.forEach(type -> {
                    JSONObject typeCountObject = new JSONObject();
                    List<String> lList = new ArrayList<>();
                    // For each type, every time starts at "0" and a row of that type puts its count
                    // in its time's slot. With rows (t1,A,3) and (t1,B,5), this gives A=[3] and
                    // B=[5].
                    times.forEach(time -> lList.add("0"));
                    typeTimesCountAll.forEach(typeTimesCount -> {
                        String typeOne = typeTimesCount.get("type").toString();
                        if (type.equals(typeOne)){
                            lList.set(times.indexOf(typeTimesCount.get("fmt_start_time").toString()), typeTimesCount.get("count").toString());
                        }
                    });
                    typeCountObject.put("typeName",type);
                    typeCountObject.put("countList",lList);
                    jsonArray.add(typeCountObject);
                });
            }

            returnJsonObject.put("timeList",times);
            returnJsonObject.put("childList",jsonArray);
            return AjaxResult.success(returnJsonObject);
        } catch (Exception e) {
            log.error("事件统计:时间轴事件统计失败", e);
            return AjaxResult.error("事件统计:时间轴事件统计失败");
        }
    }

    @PassToken
    @ApiOperation("物产类型统计")
    @PostMapping("/productType")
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
            listDict.forEach(obj -> {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("type",obj.getDictLabel());
                jsonObj.put("count",0);
                if (listMap.size() > 0) {
                    listMap.forEach(objMap -> {
                        if (obj.getDictLabel().equals(objMap.get("type"))) {
                            jsonObj.put("count",objMap.get("count"));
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
     * 物产统计
     */
    @PassToken
    @ApiOperation("物产统计：物产按地产统计：左侧地名层级")
    @PostMapping("/productGeographicalAll")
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
            // The level is cleared and removeList is passed, so this count covers products whose
            // level is outside the five listed.
            product.setAdministrativeLevel("");
            int other = productService.selectCountByProduct(product);

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("provinceCount",provinceCount);
            jsonObj.put("cityCount",cityCount);
            jsonObj.put("countyCount",countyCount);
            jsonObj.put("countrysideCount",countrysideCount);
            jsonObj.put("villageCount",villageCount);
            jsonObj.put("otherCount", other);

            return AjaxResult.success(jsonObj);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名层级统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名层级统计失败");
        }
    }

    @PassToken
    @ApiOperation("物产统计：物产按地产统计：左侧地名")
    @PostMapping("/productGeographical")
    public AjaxResult getProductGeographical() {
        try {

            List< Map<String,Object> > productCountOriginPlaceAll = productService.selectProductCountOriginPlaceAll();
            List<String> nameFirstPinyins = new ArrayList<>();
            if (productCountOriginPlaceAll != null && productCountOriginPlaceAll.size()>0){
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    // Each row must carry origin_place_index, origin_place and count, or toString
                    // throws and the whole request fails.
                    nameFirstPinyins.add(productCountOriginPlace.get("origin_place_index").toString());
                });
            }
            List<String> nameFirstPinyinOnes = nameFirstPinyins.stream().distinct().collect(Collectors.toList());
            JSONArray jsonArray = new JSONArray();
            nameFirstPinyinOnes.forEach(nameFirstPinyinOne -> {
                JSONObject objectJson = new JSONObject();
                objectJson.put("nameFirstPinyin",nameFirstPinyinOne);
                JSONArray arrayList = new JSONArray();
                productCountOriginPlaceAll.forEach(productCountOriginPlace -> {
                    String nameFirstPinyin = productCountOriginPlace.get("origin_place_index").toString();
                    String originPlace = productCountOriginPlace.get("origin_place").toString();
                    String productCount = productCountOriginPlace.get("count").toString();
                    // A row without administrative_level is reported as "其他".
                    String administrativeLevel = "其他";
                    if (productCountOriginPlace.get("administrative_level") != null){
                        administrativeLevel = productCountOriginPlace.get("administrative_level").toString();
                    }
                    // Rows with a blank index never join a group, so a blank-index group is sent
                    // with an empty list.
                    if (StringUtils.isNotBlank(nameFirstPinyin) && nameFirstPinyin.equals(nameFirstPinyinOne)) {
                        JSONObject nameJson = new JSONObject();
                        nameJson.put("originPlace",originPlace);
                        nameJson.put("nameFirstPinyin",nameFirstPinyin);
                        nameJson.put("productCount",productCount);
                        nameJson.put("administrativeLevel",administrativeLevel);
                        arrayList.add(nameJson);
                    }
                });
                objectJson.put("originPlaceList",arrayList);
                jsonArray.add(objectJson);
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名统计失败");
        }
    }

    @PassToken
    @ApiOperation("物产统计：物产按地产统计：右侧该物产的其他产地")
    @ApiImplicitParams({@ApiImplicitParam(name = "originPlace", value = "产地名称",required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "countAndType", value = "查询计算方式及数量(1:小于，2：小于或等于3：大于，4：大于或等于，5：等于)",required = true, dataType = "String", paramType = "query")})
    @PostMapping("/productsOriginPlaceCount")
    public AjaxResult getProductsOriginPlaceCount(@RequestParam("originPlace") String originPlace,
                                                 @RequestParam("countAndType") String countAndType) {
        try {
            JSONArray jsonArray = new JSONArray();
            Product product = new Product();
            product.setOriginPlace(originPlace);
            List< Map<String,Object> > productsOriginPlaceCount = productService.selectProductOriginPlaceCountByOriginPlace(product);
            JSONArray countAndTypes = new JSONArray();
            if (StringUtils.isNotBlank(countAndType)) {
                if (countAndType.contains("%")) {
                    countAndType = URLDecoder.decode(countAndType, "UTF-8");
                }
                countAndTypes = JSONArray.parseArray(countAndType);
            }
            JSONArray beforeList = new JSONArray();
            if (productsOriginPlaceCount != null && productsOriginPlaceCount.size()>0){
                // This is an effectively final copy, so the lambda below can read the list that
                // was reassigned above.
                JSONArray countAndTypeList = countAndTypes;
                productsOriginPlaceCount.forEach(productOne -> {
                    String productName = productOne.get("product_name").toString();
                    String originPlaceStr = productOne.get("origin_place").toString();
                    // The count column must hold an integer string, or the whole request falls
                    // into the error branch.
                    Integer countNum = Integer.parseInt(productOne.get("count").toString());
                    String identifier = productOne.get("identifier").toString();
                    String sourceId = productOne.get("source_id").toString();
                    // origin_place is a comma-joined string such as "A,B", which is sent back as
                    // ["A","B"].
                    List<String> snList = Arrays.asList(originPlaceStr.split(","));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("productName",productName);
                    jsonObject.put("originPlaceList",snList);
                    jsonObject.put("countNum",countNum);
                    jsonObject.put("identifier",identifier);
                    jsonObject.put("sourceId",sourceId);

                    // The conditions are ORed. A row is added once for each condition it
                    // satisfies, so the same object can appear several times in beforeList.
                    if (countAndTypeList != null && countAndTypeList.size()>0){
                        countAndTypeList.forEach(one -> {
                            JSONObject countTypeStr = (JSONObject)one;
                            String countType = countTypeStr.getString("id");
                            String countStr = countTypeStr.getString("num");
                            // num must parse as an integer. An unknown id matches nothing and adds
                            // nothing.
                            Integer productCount = Integer.parseInt(countStr);
                            if (countType.equals("1")){
                                if (countNum < productCount){
                                    beforeList.add(jsonObject);
                                }
                            } else if (countType.equals("2")){
                                if (countNum <= productCount){
                                    beforeList.add(jsonObject);
                                }
                            } else if (countType.equals("3")){
                                if (countNum > productCount){
                                    beforeList.add(jsonObject);
                                }
                            } else if (countType.equals("4")){
                                if (countNum >= productCount){
                                    beforeList.add(jsonObject);
                                }
                            } else if (countType.equals("5")){
                                if (countNum.equals(productCount)){
                                    beforeList.add(jsonObject);
                                }
                            }
                        });
                    } else {
                        beforeList.add(jsonObject);
                    }
                });
            }
            if (beforeList.size()>0){
                // The JSON round trip gives plain JSONObject copies, and distinct() compares them
                // by content. This collapses the repeats added above, and also any two rows whose
                // fields are all equal.
                List<JSONObject> jsonObjects1 = JSONArray.parseArray(JSONArray
                        .toJSONString(beforeList),JSONObject.class);
                jsonObjects1 = jsonObjects1.stream().distinct().collect(Collectors.toList());
                jsonObjects1.forEach(one -> {
                    jsonArray.add(one);
                });
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("物产按地产统计：左侧地名统计失败", e);
            return AjaxResult.error("物产按地产统计：左侧地名统计失败");
        }
    }

}
