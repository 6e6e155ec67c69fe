/*
 * Serves lookups that link places to people: a fixed suggestion list, people whose native place
 * matches an address, people employed at an address, and name suggestions for either kind of
 * place. The list endpoints query the personal services and answer with the rows together with a
 * total. The suggestion endpoint merges matches from the native-place and employment services and
 * marks each match with handleHighLighter. lenovoSearchMethod holds a Lucene path that builds a
 * fuzzy query, borrows a searcher from the shared SearcherManager and returns it in a finally
 * block. Every endpoint logs any exception and answers with AjaxResult.error() instead of
 * throwing.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front3.knowledge.mapVisiual.dto.LenovoSearchRes3;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.highlight.Highlighter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

@Api(value = "地理-人物关联分析接口管理",tags = "地理-人物关联分析接口管理")
@RestController
@RequestMapping("/api3/map/visualization/geographyPersonalRelation")
public class GeographyPersonalRelationController3 extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(GeographyPersonalRelationController3.class);

    /**
     * Source of the person rows for both list endpoints and of the native-place suggestions.
     */
    @Autowired
    private IPersonalTempService personalTempService;

    /**
     * Supplies the employment-address suggestions merged into selectByGeographicalName.
     */
    @Autowired
    private IPersonalEmploymentService  personalEmploymentService;

    /**
     * Shared Lucene searcher pool; the acquire in lenovoSearchMethod is paired with a release in
     * finally so a failed search does not keep the searcher.
     */
    @Autowired
    private SearcherManager searcherManager;

    @ApiOperation("推荐词")
    @GetMapping("/recommendation")
    public AjaxResult recommendation() {
        try {
            // No service or index is consulted here; the same four names are built on each call
            // and returned as they are.
            List<String> recommendation = Arrays.asList("南郑", "徽县", "藤县", "澄海");
            return AjaxResult.success(recommendation);
        }catch (Exception e){
            log.error("GeographyPersonalRelationController recommendation error, ",e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("查籍贯人物")
    @GetMapping("/byNativePlace")
    public AjaxResult byNativePlace(@RequestParam("address") String address,
                                    @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                    @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            PageInfo pageInfo = new PageInfo();
            // The probe object carries the filters: native place equal to the address, the delFlag
            // value "0" and the released constant. The same probe feeds both the count and the
            // page query, so the total and the rows describe the same set of people.
            PersonalTemp personalTemp = new PersonalTemp();
            personalTemp.setNativePlace(address);
            personalTemp.setDelFlag("0");
            personalTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
            // Count and page come from two separate queries, so the total covers every match while
            // the rows hold only the requested page.
            long count = personalTempService.selectCountByPersonalTemp(personalTemp);
            List<PersonalTemp> personalTemps = personalTempService.selectPageListTermByPersonalTemp(personalTemp, page, rows);

            pageInfo.setRows(personalTemps);
            pageInfo.setTotal(count);
            return AjaxResult.success(pageInfo);
        }catch (Exception e){
            log.error("GeographyPersonalRelationController byNativePlace error, ",e);
            return AjaxResult.error();
        }
    }

    @ApiOperation("查任职地人物")
    @GetMapping("/byOrgAddress")
    public AjaxResult byOrgAddress(@RequestParam("address") String address,
                                   @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                                   @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try{
            // Paging is set up by the inherited easyUIStartPage before the employment query rather
            // than by passing page and rows to the service, and getEasyUIDataTable turns the
            // returned list into the table payload.
            easyUIStartPage();
            List<PersonalTemp> list = personalTempService.selectPersonTempListByEmployment(address);
            return success(getEasyUIDataTable(list));
        }catch (Exception e) {
            log.error("GeographyPersonalRelationController byOrgAddress error, ",e);
            return AjaxResult.error();
        }
    }
    @ApiOperation("模糊查询地名")
    @GetMapping("/selectByGeographicalName")
    public AjaxResult selectByGeographicalName(@RequestParam(value = "nativePlace", required = false) String nativePlace,
                                               @RequestParam(value = "orgAddress", required = false) String orgAddress) {
        try {
            // Both parameters are optional. With both blank the response is an empty list; with
            // both set, native-place hits come first and employment-address hits follow, and equal
            // names from the two sources are not merged.
            List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
            if (StringUtils.isNotBlank(nativePlace)) {
                List<String> nativePlaceList = personalTempService.selectLenovoNativePlaceForGeoPersonal(nativePlace);
                nativePlaceList.forEach(c -> {
                    // Each hit keeps the raw text in content and an HTML-escaped, highlighted copy
                    // in contentHighlighter, tagged with the field it came from.
                    lenovoSearchRes.add(new LenovoSearchRes3()
                            .setField("nativePlace")
                            .setContent(c)
                            .setContentHighlighter(handleHighLighter(c, nativePlace)));
                });
            }

            if (StringUtils.isNotBlank(orgAddress)) {
                List<String> orgAddressList = personalEmploymentService.selectLenovoOrgAddressForGeoPersonal(orgAddress);
                orgAddressList.forEach(c -> {
                    lenovoSearchRes.add(new LenovoSearchRes3()
                            .setField("orgAddress")
                            .setContent(c)
                            .setContentHighlighter(handleHighLighter(c, orgAddress)));
                });
            }

            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            log.error("GeographyPersonalRelationController selectByGeographicalName error, ", e);
            return AjaxResult.error();
        }
    }

    /**
     * 高亮处理，所有带关键字样式的都替换关键字，加上高亮样式
     */
    private String handleHighLighter(String content, String keyword) {
        // Blank content is returned as given, so null stays null and whitespace is not escaped.
        // Matching is exact and case-sensitive and replaces every occurrence. For example, content
        // "Hanzhong" with keyword "han" has no match and comes back only escaped.
        if (StringUtils.isNotBlank(content)){
            // Content and keyword are both HTML-escaped before matching, so the search runs on the
            // same escaped form. For example, content "A&B" with keyword "&" becomes "A&amp;B",
            // and its "&amp;" is wrapped. Only the added font tag is left as raw HTML.
            String escapedContent = HtmlUtils.htmlEscape(content);
            String escapedKeyword = HtmlUtils.htmlEscape(keyword);
            // 给关键词加上高亮样式
            String newKeyword = "<font style='color:#E36A39;'>" + escapedKeyword + "</font>";
            // 进行替换
            return escapedContent.replace(escapedKeyword, newKeyword);
        }
        return content;
    }

    /**
     * Builds a Lucene query from the table-name clauses of LuceneUtil.geneTableNameParams plus one
     * fuzzy, must-match clause on field, then reads page 1 with up to 15 rows. Each row becomes a
     * suggestion from its value under field and its highlight under field + "_highlight";
     * String.valueOf turns a missing key into the text "null".
     */
    private List<LenovoSearchRes3> lenovoSearchMethod(String tableName, String field, String content) throws Exception {
        List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
        List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(tableName);
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setKeyword(content);
        advancedRetrievalParams1.setField(field);
        advancedRetrievalParams1.setMatch("fuzzy");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList1.add(advancedRetrievalParams1);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);
        // maybeRefresh runs first so the searcher acquired next sees recent index commits; the
        // acquire must be matched by the release in the finally block below.
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        Highlighter highlighter = LuceneUtil.getHighlighter(higherQuery);
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 15, tableName, field, highlighter );
        easyUITableDataInfo.getRows().forEach(m -> {
            Map<String, Object> map = (Map) m ;
            lenovoSearchRes.add(new LenovoSearchRes3()
                    .setField(field)
                    .setContent(String.valueOf(map.get(field)))
                    .setContentHighlighter(String.valueOf(map.get(field + "_highlight"))));
        });
        } finally {
            searcherManager.release(indexSearcher);
        }

        return lenovoSearchRes;
    }

}
