/*
 * Serves the map view's links between places and people: people whose native place is a given
 * address, people employed by an organization at a given address, and name suggestions for both
 * kinds of address. The two address lookups each run a count query and a page query on the same
 * filter and return both together as an EasyUITableDataInfo holding total and rows. The suggestion
 * endpoint merges native-place and organization-address candidates and marks the typed text in
 * each with a red font tag through handleHighLighter. Every endpoint catches any exception, logs
 * it and returns AjaxResult.error().
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.knowledge.mapVisiual.dto.LenovoSearchRes;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.ServletUtils;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

@Api(value = "地理-人物关联分析接口管理", tags = "地理-人物关联分析接口管理")
@RestController
@RequestMapping("/api2/map/visualization/geographyPersonalRelation")
public class GeographyPersonalRelationController {
    private static final Logger log = LoggerFactory.getLogger(GeographyPersonalRelationController.class);

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IPersonalEmploymentService personalEmploymentService;

    /**
     * Used only by byNativePlace to publish the search history event.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @PassToken
    @ApiOperation("查籍贯人物")
    @GetMapping("/byNativePlace")
    public AjaxResult byNativePlace(@RequestParam("address") String address,
                                    @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                    @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            PersonalTemp personalTemp = new PersonalTemp();
            personalTemp.setNativePlace(address);
            personalTemp.setDelFlag("0");
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // The total is counted separately from the page, so it covers all released,
            // non-deleted people with that native place, while rows holds only the requested page
            // (page 1 of 10 rows by default).
            long count = personalTempService.selectCountByPersonalTemp(personalTemp);

            List<PersonalTemp> personalTemps = personalTempService
                    .selectPageListTermByPersonalTemp(personalTemp, page, rows);
            EasyUITableDataInfo tableDataInfo = new EasyUITableDataInfo();
            tableDataInfo.setRows(personalTemps);
            tableDataInfo.setTotal(count);
            // The history entry is built by hand as a term must-match on nativePlace. It is
            // published only after both queries succeed; byOrgAddress records no history.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "nativePlace", address, "term"));
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(ServletUtils.getRequest(),
                    NavigationEnum.kggraph, LuceneTableNameEnum.personal.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            return AjaxResult.success(tableDataInfo);
        } catch (Exception e) {
            log.error("GeographyPersonalRelationController byNativePlace error, ", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("查任职地人物")
    @GetMapping("/byOrgAddress")
    public AjaxResult byOrgAddress(@RequestParam("address") String address,
                                   @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                   @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            PersonalEmployment personalEmployment = new PersonalEmployment();
            personalEmployment.setOrganizationAddress(address);
            personalEmployment.setDelFlag("0");
            // Unlike byNativePlace, no release filter is set here, only delFlag "0".
            long count = personalEmploymentService.selectCountByPersonalEmployment(personalEmployment);

            List<PersonalEmployment> personalEmploymentList = personalEmploymentService.
                    selectPersonalEmploymentPage(personalEmployment, page, rows);
            EasyUITableDataInfo tableDataInfo = new EasyUITableDataInfo();
            tableDataInfo.setRows(personalEmploymentList);
            tableDataInfo.setTotal(count);
            return AjaxResult.success(tableDataInfo);
        } catch (Exception e) {
            log.error("GeographyPersonalRelationController byOrgAddress error, ", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @ApiOperation("模糊查询地名")
    @GetMapping("/selectByGeographicalName")
    public AjaxResult selectByGeographicalName(@RequestParam(value = "nativePlace", required = false) String nativePlace,
                                               @RequestParam(value = "orgAddress", required = false) String orgAddress) {
        try {
            // Native-place suggestions come first, then organization addresses, and each entry is
            // tagged "nativePlace" or "orgAddress" by origin. With both parameters blank, the list
            // is empty.
            List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
            if (StringUtils.isNotBlank(nativePlace)) {
                List<String> nativePlaceList = personalTempService.selectLenovoNativePlaceForGeoPersonal(nativePlace);
                nativePlaceList.forEach(item -> {
                    lenovoSearchRes.add(new LenovoSearchRes(item, handleHighLighter(item, nativePlace), "nativePlace"));
                });
            }
            if (StringUtils.isNotBlank(orgAddress)) {
                List<String> orgAddressList = personalEmploymentService.selectLenovoOrgAddressForGeoPersonal(orgAddress);
                orgAddressList.forEach(item -> {
                    lenovoSearchRes.add(new LenovoSearchRes(item, handleHighLighter(item, orgAddress), "orgAddress"));
                });
            }
            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            log.error("GeographyPersonalRelationController selectByGeographicalName error, ", e);
            return AjaxResult.error();
        }
    }

    /**
     * 处理高亮
     */
    private String handleHighLighter(String str, String key) {

        // A blank or null str is returned unchanged and unescaped. Otherwise both str and key are
        // HTML-escaped before matching, so the key is compared against escaped text and markup
        // characters in the data come out as entities.
        if (StringUtils.isNotBlank(str)) {
            String escapedStr = HtmlUtils.htmlEscape(str);
            String escapedKey = HtmlUtils.htmlEscape(key);
            String newKeyword = "<font style='color:red;'>" + escapedKey + "</font>";
            // Pattern.quote makes the key match literally, and Matcher.quoteReplacement stops $ or
            // \ in it from being read as group references. Every occurrence is wrapped, and
            // matching is case-sensitive; for example, str "a<b" with key "b" gives "a&lt;<font
            // style='color:red;'>b</font>".
            str = escapedStr.replaceAll(Pattern.quote(escapedKey), Matcher.quoteReplacement(newKeyword));
        }
        return str;
    }
}
