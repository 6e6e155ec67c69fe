/*
 * Serves GET endpoints for the map view of place names: a filtered list of administrative levels,
 * place lookups by level and index, a paged name search, fuzzy name matching, the history records
 * of one place, and counts of people, events, products and organizations linked to a place. Each
 * endpoint builds a query object from request parameters, hands it to one of the injected services
 * and wraps the result in AjaxResult. Every endpoint except selectGeoName catches any exception,
 * logs it and returns AjaxResult.error(). When a name is given, selectGeoName also publishes a
 * SearchHistoryEvent through the ApplicationContext.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.ServletUtils;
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
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * [ 地理名称历史沿革 ]
 *
 */
@Api(value = "地理名称历史沿革接口管理", tags = "地理名称历史沿革接口管理")
@RestController
@RequestMapping("/api2/map/visualization/GeographicalNameHistoryEvolution")
public class GeographicalNameHistoryEvolutionController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(GeographicalNameHistoryEvolutionController.class);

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

    /**
     * Used only by selectGeoName to publish a SearchHistoryEvent.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @PassToken
    @ApiOperation("行政层级")
    @GetMapping("/administrativeLevel")
    public AjaxResult administrativeLevel() {
        try {
            // Fixed display order for the levels. The result keeps this order rather than the
            // order the service returns, and any level from the service that is not in this list
            // is dropped; for example, service levels [县, 省, X] yield [省, 县].
            List<String> administrativeLevels = Arrays.asList("省", "市", "盟", "州", "县", "旗", "府", "路", "道", "厅", "郡", "区", "乡", "镇", "村", "其他");
            // contains on this list is a linear scan for each of the 16 fixed names, which stays
            // cheap because the fixed list never grows.
            List<String> levels = geographicalTempService.selectAdministrativeLevel();
            List<String> result = new ArrayList<>();
            administrativeLevels.forEach(levelName -> {
                if (levels.contains(levelName)) {
                    result.add(levelName);
                }
            });
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("查询行政层级失败!", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查地理名称")
    @GetMapping("/selectByLevelAndIndexs")
    public AjaxResult selectByLevelAndIndexs(@RequestParam("level") String level,
                                             @RequestParam("index") String index) {
        try {
            // index is a comma-separated list, so "3,7" becomes [3, 7]; the text is not trimmed,
            // so "3, 7" passes " 7" with its space.
            List<GeographicalTemp> geographicalTemps = geographicalTempService
                    .selectByLevelAndIndexs(level, Arrays.asList(index.split(",")));
            // Collectors.groupingBy rejects a null key, so a record without a
            // geographicalNameIndex throws here and the endpoint returns AjaxResult.error().
            Map<String, List<GeographicalTemp>> collect = geographicalTemps.stream()
                    .collect(Collectors.groupingBy(GeographicalTemp::getGeographicalNameIndex));
            return AjaxResult.success(collect);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController selectByLevelAndIndexs error, ", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查地理名称-新接口")
    @GetMapping(value = "/selectGeoName")
    public AjaxResult selectGeoName(GeographicalTemp geographicalTemp) {
        // Extra query conditions reach the service through the params map of the incoming
        // GeographicalTemp, not as its own fields.
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotBlank(geographicalTemp.getGeographicalName())) {
            // Both the simplified and the traditional Chinese form of the name are passed, so the
            // query can match a name stored in either script.
            params.put("simpleGeographicalName", ZhConverterUtil.toSimple(geographicalTemp.getGeographicalName()));
            params.put("traditionalGeographicalName", ZhConverterUtil.toTraditional(geographicalTemp.getGeographicalName()));
            // The history entry records a fuzzy must-match on geographicalName against the
            // geographical table. It is published only when a name is given, and before the list
            // query runs.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "geographicalName", geographicalTemp.getGeographicalName(), "fuzzy"));
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(ServletUtils.getRequest(), NavigationEnum.kggraph, LuceneTableNameEnum.geographical.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
        }

        if (StringUtils.isNotBlank(geographicalTemp.getGeographicalNameIndex())) {
            String geographicalNameIndex = geographicalTemp.getGeographicalNameIndex();
            // Passed as an array, so "A,B" becomes {"A", "B"}.
            params.put("geographicalNameIndexArray", geographicalNameIndex.split(","));
        }
        geographicalTemp.setParams(params);
        // Paging is started after params are attached and just before the list query, and
        // getEasyUIDataTable wraps that list. This endpoint has no try/catch, so an exception
        // reaches the caller instead of becoming AjaxResult.error().
        easyUIStartPage();
        List<GeographicalTemp> list = geographicalTempService.selectGeographicalTempListByEvolution(geographicalTemp);
        return AjaxResult.success(getEasyUIDataTable(list));
    }

    @PassToken
    @ApiOperation("模糊查询地名")
    @GetMapping("/selectByGeographicalName")
    public AjaxResult selectByGeographicalName(@RequestParam("geographicalName") String geographicalName,
                                               @RequestParam(value = "level", required = false) String level) {
        try {
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            // level is optional, so it may be null and is handed to the service as is.
            geographicalTemp.setGeographicalName(geographicalName);
            geographicalTemp.setAdministrativeLevel(level);
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectByGeographicalName(geographicalTemp);
            return AjaxResult.success(geographicalTemps);
        } catch (Exception e) {
            log.error("GeographicalNameHistoryEvolutionController selectByGeographicalName error, ", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查询历史沿革信息")
    @GetMapping("/historyEvolutions")
    public AjaxResult historyEvolutions(@RequestParam("sourceId") String sourceId,
                                        @RequestParam("identifier") String identifier) {
        try {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            // Only records with delFlag "0" are requested, as in the other queries of this
            // controller.
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService
                    .selectGeographicalEvolutionList(geographicalEvolution);
            return AjaxResult.success(geographicalEvolutions);
        } catch (Exception e) {
            log.error("查询历史沿革信息失败", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查询历史沿革信息")
    @GetMapping("/historyEvolutions2")
    public AjaxResult historyEvolutions2(@RequestParam("sourceId") String sourceId,
                                         @RequestParam("identifier") String identifier) {
        try {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            geographicalEvolution.setDelFlag("0");
            // Same request and filter as historyEvolutions; only the service method differs.
            List<GeographicalEvolution> geographicalEvolutions = geographicalEvolutionService
                    .selectGeographicalEvolutionList2(geographicalEvolution);
            return AjaxResult.success(geographicalEvolutions);
        } catch (Exception e) {
            log.error("查询历史沿革信息失败", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查相关统计")
    @GetMapping("/relevantStatistics")
    public AjaxResult relevantStatistics(@RequestParam("sourceId") String sourceId,
                                         @RequestParam("identifier") String identifier) {
        try {
            // If no place matches sourceId and identifier, the four lists stay empty and every
            // count is 0.
            GeographicalTemp geographicalTemp = geographicalTempService
                    .selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            List<PersonalTemp> personalTemps = new ArrayList<>();
            List<EventPlace> eventPlaces = new ArrayList<>();
            List<ProductTemp> productTemps = new ArrayList<>();
            List<OrgAddr> orgAddrs = new ArrayList<>();
            if (geographicalTemp != null) {
                // Each related type is matched by the place's name in its own field: native place
                // for people, place for events, origin place for products and address for
                // organizations. People and products must also be released.
                PersonalTemp personalTemp = new PersonalTemp();
                personalTemp.setNativePlace(geographicalTemp.getGeographicalName());
                personalTemp.setDelFlag("0");
                personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                personalTemps = personalTempService.selectPersonalTempList(personalTemp);

                EventPlace eventPlace = new EventPlace();
                eventPlace.setPlace(geographicalTemp.getGeographicalName());
                eventPlace.setDelFlag("0");
                eventPlaces = eventPlaceService.selectEventPlaceList(eventPlace);

                ProductTemp productTemp = new ProductTemp();
                productTemp.setOriginPlace(geographicalTemp.getGeographicalName());
                productTemp.setDelFlag("0");
                productTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
                productTemps = productTempService.selectProductTempList(productTemp);

                OrgAddr orgAddr = new OrgAddr();
                orgAddr.setAddress(geographicalTemp.getGeographicalName());
                orgAddr.setDelFlag("0");
                orgAddrs = orgAddrService.selectOrgAddrList(orgAddr);
            }
            // Counts are list sizes, so every matching row is loaded just to count it. For
            // example, 3 people, 0 events, 5 products and 1 organization give [人物 3, 事件 0, 物产 5,
            // 机构 1], always in that order.
            List<CountBo> list = Arrays.asList(new CountBo("人物", personalTemps.size()),
                    new CountBo("事件", eventPlaces.size()),
                    new CountBo("物产", productTemps.size()),
                    new CountBo("机构", orgAddrs.size()));
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("查询统计信息失败!", e);
            return AjaxResult.error();
        }
    }
}
