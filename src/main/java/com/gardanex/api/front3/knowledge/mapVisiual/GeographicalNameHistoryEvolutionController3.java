/*
 * Serves read-only GET endpoints for place names on a map: listing the administrative levels in
 * use, finding places by level, name index or name, fetching a place's history-evolution records,
 * and counting persons, events, products and organizations tied to a place. Each endpoint builds a
 * filter object or map, passes it to an injected service and wraps the result in AjaxResult. Every
 * endpoint except selectGeoName catches any exception, logs it and returns a generic error;
 * selectGeoName has no catch and instead uses the base controller's paging helpers. Several
 * lookups add the same fixed filter values, delFlag "0" and, for some entity types, the released
 * flag.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "地理名称历史沿革接口管理", tags = "地理名称历史沿革接口管理")
@RestController
@RequestMapping("/api3/map/visualization/GeographicalNameHistoryEvolution")
public class    GeographicalNameHistoryEvolutionController3 extends BaseApiController3 {

    private static final Logger log = LoggerFactory.getLogger(GeographicalNameHistoryEvolutionController3.class);

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IEventPlaceService eventPlaceService;

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private IOrgAddrService orgAddrService;

    @ApiOperation("行政层级")
    @GetMapping("/administrativeLevel")
    public AjaxResult administrativeLevel() {
        try {
            // Fixed display order of the 16 levels; the result keeps this order and drops any
            // level the service does not report, so a level stored in the data but absent here
            // never appears.
            List<String> administrativeLevels = Arrays.asList("省", "市", "盟", "州", "县", "旗", "府", "路", "道", "厅", "郡", "区", "乡", "镇", "村", "其他");
            List<String> levels = geographicalTempService.selectAdministrativeLevel();
            List<String> result = new ArrayList<>();
            administrativeLevels.forEach(level -> {
                // Example: if the service reports 镇, 省 and 县, the result is [省, 县, 镇], because
                // iteration follows the fixed list, not the service's order.
                if (levels.contains(level)) {
                    result.add(level);
                }
            });
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController administrativeLevel error, ", e);
            return AjaxResult.error();
        }
    }


    @ApiOperation("查地理名称")
    @GetMapping("/selectByLevelAndIndexs")
    public AjaxResult selectByLevelAndIndexs(@RequestParam("level")String level, @RequestParam("index")String index) {
        try {
            // The index parameter is comma-separated, e.g. "x,y" becomes [x, y]; a value without
            // commas becomes a one-element list.
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectByLevelAndIndexs(level, Arrays.asList(index.split(",")));
            // Groups results by each record's name index, giving a map from index value to its
            // places; groupingBy throws on a null key, which the catch turns into an error
            // response.
            Map<String, List<GeographicalTemp>> collect = geographicalTemps.stream().collect(Collectors.groupingBy(GeographicalTemp::getGeographicalNameIndex));
            return AjaxResult.success(collect);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController selectByLevelAndIndexs error, ", e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("查地理名称-新接口")
    @GetMapping("/selectGeoName")
    public AjaxResult selectGeoName(@RequestParam(value = "administrativeLevel", required = false)String administrativeLevel,
                                    @RequestParam(value = "geographicalNameIndex", required = false)String geographicalNameIndex,
                                    @RequestParam(value = "geographicalName", required = false)String geographicalName) {
            // Called before the query and paired with getEasyUIDataTable on its result; both
            // helpers come from the base controller.
            easyUIStartPage();
            Map<String, Object> param = new HashMap<>();
            // Blank parameters are left out of the map rather than passed as empty strings, so
            // each of the three filters is optional.
            if(StringUtils.isNotBlank(administrativeLevel)) {
                param.put("administrativeLevel", administrativeLevel);
            }
            if(StringUtils.isNotBlank(geographicalNameIndex)) {
                // Stored as a String array split on commas, not as the raw string.
                param.put("geographicalNameIndex", geographicalNameIndex.split(","));
            }
            if(StringUtils.isNotBlank(geographicalName)) {
                param.put("geographicalName", geographicalName);
                // The name is passed three ways, as given and converted to Simplified and to
                // Traditional Chinese with OpenCC, so the query receives both script forms
                // whichever one the user typed.
                param.put("geographicalNameNameSimple", ZhConverterUtil.toSimple(geographicalName));
                param.put("geographicalNameTraditional", ZhConverterUtil.toTraditional(geographicalName));
            }
            // No try/catch here, so an exception from the service reaches the framework's own
            // handling instead of becoming AjaxResult.error().
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectGeoNameList(param);
            return AjaxResult.success(getEasyUIDataTable(geographicalTemps));
    }


    @ApiOperation("模糊查询地名")
    @GetMapping("/selectByGeographicalName")
    public AjaxResult selectByGeographicalName(@RequestParam("geographicalName")String geographicalName,
                                               @RequestParam(value = "level",required = false)String level) {
        try {
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            geographicalTemp.setGeographicalName(geographicalName);
            // Level is optional and stays null when omitted, leaving the filter to the name,
            // delFlag and released flag.
            geographicalTemp.setAdministrativeLevel(level);
            geographicalTemp.setDelFlag("0");
            // The released flag is set for places, persons and products, but not for evolution
            // records, event places or organization addresses.
            geographicalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectGeographicalTempList(geographicalTemp);
            return AjaxResult.success(geographicalTemps);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController selectByGeographicalName error, ", e);
            return AjaxResult.error();
        }
    }



    @ApiOperation("查历史沿革信息")
    @GetMapping("/historyEvolutions")
    public AjaxResult historyEvolutions(@RequestParam("sourceId")String sourceId,
                                               @RequestParam("identifier")String identifier) {
        try {
            // Both sourceId and identifier are required request parameters, and together they
            // select which place's evolution records come back.
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            return AjaxResult.success(geographicalEvolutions);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController historyEvolutions error, ", e);
            return AjaxResult.error();
        }
    }


    @ApiOperation("查相关统计")
    @GetMapping("/relevantStatistics")
    public AjaxResult relevantStatistics(@RequestParam("sourceId")String sourceId,
                                               @RequestParam("identifier")String identifier) {
        try {
            // If no place matches the source id and identifier, the four lists stay empty and
            // every count is 0 instead of an error.
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            List<PersonalTemp> personalTemps = new ArrayList<>();
            List<EventPlace> eventPlaces = new ArrayList<>();
            List<ProductTemp> productTemps = new ArrayList<>();
            List<OrgAddr> orgAddrs = new ArrayList<>();
            if (geographicalTemp != null) {
                PersonalTemp personalTemp = new PersonalTemp();
                // Linking is by the place's name string, not its id: persons by native place,
                // events by place, products by origin place, organizations by address.
                personalTemp.setNativePlace(geographicalTemp.getGeographicalName());
                personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                personalTemp.setDelFlag("0");
                personalTemps = personalTempService.selectPersonalTempList(personalTemp);

                EventPlace eventPlace = new EventPlace();
                eventPlace.setDelFlag("0");
                eventPlace.setPlace(geographicalTemp.getGeographicalName());
                eventPlaces = eventPlaceService.selectEventPlaceList(eventPlace);

                ProductTemp productTemp = new ProductTemp();
                productTemp.setOriginPlace(geographicalTemp.getGeographicalName());
                productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                productTemp.setDelFlag("0");
                productTemps = productTempService.selectProductTempList(productTemp);

                OrgAddr orgAddr = new OrgAddr();
                orgAddr.setAddress(geographicalTemp.getGeographicalName());
                orgAddr.setDelFlag("0");
                orgAddrs = orgAddrService.selectOrgAddrList(orgAddr);
            }
            // Counts are the sizes of the fetched lists, returned in the fixed order person,
            // event, product, organization; e.g. 3 matching persons and nothing else gives [人物 3,
            // 事件 0, 物产 0, 机构 0].
            List<CountBo> list = Arrays.asList(
                    new CountBo("人物", personalTemps.size())
                    , new CountBo("事件", eventPlaces.size())
                    , new CountBo("物产", productTemps.size())
                    , new CountBo("机构", orgAddrs.size())
            );
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController relevantStatistics error, ", e);
            return AjaxResult.error();
        }
    }
}
