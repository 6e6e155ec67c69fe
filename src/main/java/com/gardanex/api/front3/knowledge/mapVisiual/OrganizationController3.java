/*
 * Spring REST controller that serves the organization map-visualization endpoints. Most handlers
 * pass their request parameters straight to the organization or geographical service and wrap the
 * result in an AjaxResult. Each handler catches every exception, logs it and returns a bare error
 * result, so callers never see the cause. Two paths query a Lucene index through the shared
 * SearcherManager instead of a service: the place list and the suggestion search. Both refresh the
 * manager, acquire a searcher and release it in a finally block.
 */
package com.gardanex.api.front3.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.front3.knowledge.mapVisiual.dto.LenovoSearchRes3;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.CountBo;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.PageInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler below is mounted under this base path, and each one is a GET.
 */
@Api(value = "机构专题分析接口管理", tags = {"机构专题分析接口管理"})
@RestController
@RequestMapping("/api3/map/visualization/organization")
public class OrganizationController3 {

    // Each catch block passes the exception as the last argument after the format placeholders, so
    // SLF4J prints it as a stack trace rather than substituting it into the message.
    private static final Logger log = LoggerFactory.getLogger(OrganizationController3.class);

    // Supplies the industry types, the timeline, the organization list and count, and both echo
    // queries.
    @Autowired
    private IOrgTempService orgTempService;


    // Used only by chroniclePlaces, which needs a count call and a page call.
    @Autowired
    private IGeographicalTempService geographicalTempService;

    // Shared by every request thread, so each acquire below must be paired with a release in a
    // finally block; otherwise the acquired reader is never let go.
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 行业分类
     *
     * @return {@link AjaxResult}
     */
    @ApiOperation("行业分类")
    @GetMapping("/industryTypes")
    public AjaxResult industryTypes() {
        try {
            // The service's count list is returned unchanged, with no filtering or paging here.
            List<CountBo> eventTimes = orgTempService.industryTypes();
            return AjaxResult.success(eventTimes);
        } catch (Exception e) {
            log.error("查询行业分类信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 事件轴
     *
     * @return {@link AjaxResult}
     */
    @ApiOperation("事件轴")
    @GetMapping("/times")
    public AjaxResult times() {
        try {
            // No parameters are taken, so the timeline covers every organization record the
            // service counts.
            List<CountBo> eventTypes = orgTempService.selectOrgTimes();
            return AjaxResult.success(eventTypes);
        } catch (Exception e) {
            log.error("查询事件轴信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 志书机构地名列表
     *
     * @param geographicalNameIndex 地理名索引
     * @param page                  页
     * @param rows                  行
     * @return {@link AjaxResult}
     */
    @ApiOperation("志书机构地名列表")
    @GetMapping("/chroniclePlaces")
    public AjaxResult chroniclePlaces(@RequestParam(value = "geographicalNameIndex", required = false) String geographicalNameIndex, @RequestParam(value = "page", required = false, defaultValue = "1") Integer page, @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            // The total and the page come from two separate calls with the same filter, so a
            // change to the data between them can make the total disagree with the rows.
            int count = geographicalTempService.chronicleOrgPlacesCount(geographicalNameIndex);
            List<GeographicalTemp> geographicalTemps = geographicalTempService.chronicleOrgPlaces(geographicalNameIndex, page, rows);
            // The row list is paired with the total so the table can build its pager from the
            // count.
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(geographicalTemps, count);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("志书机构地名列表信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 机构列表
     *
     * @param chiOrganizationName 名称
     * @param sourceName          出处
     * @param description         描述
     * @param address             地点
     * @param clickAddress        地图区域点击地点
     * @param type                行业类型
     * @param time                事件轴
     * @param startTime           开始时间
     * @param endTime             结束时间
     * @param page                页
     * @param rows                行
     * @return {@link AjaxResult}
     */
    @ApiOperation("机构列表")
    @GetMapping("/orgs")
    public AjaxResult orgs(@RequestParam(value = "chiOrganizationName", required = false) String chiOrganizationName,
                           @RequestParam(value = "sourceName", required = false) String sourceName,
                           @RequestParam(value = "description", required = false) String description,
                           @RequestParam(value = "address", required = false) String address,
                           @RequestParam(value = "clickAddress", required = false) String clickAddress,
                           @RequestParam(value = "type", required = false) String type,
                           @RequestParam(value = "time", required = false) String time,
                           @RequestParam(value = "startTime", required = false) String startTime,
                           @RequestParam(value = "endTime", required = false) String endTime,
                           @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                           @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            //机构名称
            String chiOrganizationNameSimple = ZhConverterUtil.toSimple(chiOrganizationName);
            // Both script forms of the name go to the service beside the original, so a name typed
            // in one script can match records stored in the other.
            String chiOrganizationNameTraditional = ZhConverterUtil.toTraditional(chiOrganizationName);
            //出处
            String sourceNameSimple = ZhConverterUtil.toSimple(sourceName);
            String sourceNameTraditional = ZhConverterUtil.toTraditional(sourceName);
            //地点
            if (StringUtils.isNotEmpty(clickAddress)) {
                // A non-empty map click overrides the typed address. For example, with address "A"
                // and clickAddress "B", address and both of its script variants below are all
                // derived from "B".
                address = clickAddress;
            }
            // The conversion runs after the override, so the script variants always follow the
            // effective address.
            String addressSimple = ZhConverterUtil.toSimple(address);
            String addressTraditional = ZhConverterUtil.toTraditional(address);

            // The count gets the same fifteen filter values, in the same order, as selectOrgs
            // below, with no paging. Both argument lists must change together, or the total stops
            // matching the listed rows.
            Long total = orgTempService.total(chiOrganizationName, chiOrganizationNameSimple, chiOrganizationNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, address, clickAddress, addressSimple, addressTraditional, startTime, endTime, type, time);

            // Only page and rows are added after the shared filter arguments.
            List<OrgTemp> eventTypes = orgTempService.selectOrgs(chiOrganizationName, chiOrganizationNameSimple, chiOrganizationNameTraditional, sourceName, sourceNameSimple, sourceNameTraditional, description, address, clickAddress, addressSimple, addressTraditional, startTime, endTime, type, time, page, rows);
            // The total is carried as a Long next to the current page of organizations.
            PageInfo pageInfo = new PageInfo();
            pageInfo.setTotal(total);
            pageInfo.setRows(eventTypes);
            return AjaxResult.success(pageInfo);
        } catch (Exception e) {
            log.error("查询机构列表信息失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 行业类型回显
     *
     * @param chiOrganizationName 名称
     * @param sourceName          出处
     * @param description         描述
     * @param address             地点
     * @param type                行业类型
     * @param time                事件时间轴
     * @param startTime           开始时间
     * @param endTime             结束时间
     * @return {@link AjaxResult}
     */
    @ApiOperation("行业类型回显")
    @GetMapping("/industryTypeEcho")
    public AjaxResult industryTypeEcho(@RequestParam(value = "chiOrganizationName", required = false) String chiOrganizationName,
                                       @RequestParam(value = "sourceName", required = false) String sourceName,
                                       @RequestParam(value = "description", required = false) String description,
                                       @RequestParam(value = "address", required = false) String address,
                                       @RequestParam(value = "type", required = false) String type,
                                       @RequestParam(value = "time", required = false) String time,
                                       @RequestParam(value = "startTime", required = false) String startTime,
                                       @RequestParam(value = "endTime", required = false) String endTime) {
        try {
            // Unlike orgs, the raw strings go through with no simplified or traditional variants
            // and no clickAddress. The service takes startTime and endTime before type and time,
            // not in request-parameter order.
            List<String> industryTypes = orgTempService.industryTypeEchoGT(chiOrganizationName, sourceName, description, address, startTime, endTime, type, time);
            return AjaxResult.success(industryTypes);
        } catch (Exception e) {
            // Five placeholders are followed by the exception, so the exception is logged as a
            // throwable, not as a value.
            log.error("OrganizationController industryTypeEcho error, param is type = {}, time = {}, startTime = {}, endTime = {}, place = {}", type, time, startTime, endTime, address, e);
            return AjaxResult.error();
        }
    }

    /**
     * 机构时间回显
     *
     * @param chiOrganizationName 名称
     * @param sourceName          出处
     * @param description         描述
     * @param address             地点
     * @param type                行业类型
     * @param time                事件轴
     * @param startTime           开始时间
     * @param endTime             结束时间
     * @return {@link AjaxResult}
     */
    @ApiOperation("机构时间回显")
    @GetMapping("/timeEcho")
    public AjaxResult timeEcho(@RequestParam(value = "chiOrganizationName", required = false) String chiOrganizationName,
                               @RequestParam(value = "sourceName", required = false) String sourceName,
                               @RequestParam(value = "description", required = false) String description,
                               @RequestParam(value = "address", required = false) String address,
                               @RequestParam(value = "type", required = false) String type,
                               @RequestParam(value = "time", required = false) String time,
                               @RequestParam(value = "startTime", required = false) String startTime,
                               @RequestParam(value = "endTime", required = false) String endTime) {
        try {
            // The argument order matches industryTypeEcho, so the two echoes filter on the same
            // criteria.
            List<Map> timeEchos = orgTempService.timeEcho2(chiOrganizationName, sourceName, description, address, startTime, endTime, type, time);
            return AjaxResult.success(timeEchos);
        } catch (Exception e) {
            log.error("OrganizationController timeEcho error, param is type = {}, time = {}, startTime = {}, endTime = {}, place = {}", type, time, startTime, endTime, address, e);
            return AjaxResult.error();
        }
    }

    /**
     * 机构所有地名
     *
     * @param geographicalNameIndex 地理名索引
     * @param page                  页
     * @param rows                  行
     * @return {@link AjaxResult}
     */
    @ApiOperation("机构所有地名")
    @GetMapping("/places")
    public AjaxResult places(@RequestParam(value = "geographicalNameIndex", required = false) String geographicalNameIndex,
                             @RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
                             @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows) {
        try {
            // The list starts with the clauses that limit hits to the geographical table. With no
            // index value it is the only restriction, so every geographical entry can be paged
            // through.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            // Only a non-blank index adds a clause.
            if (StringUtils.isNotBlank(geographicalNameIndex)) {
                AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                advancedRetrievalParams1.setKeyword(geographicalNameIndex);
                advancedRetrievalParams1.setField("geographicalNameIndex");
                advancedRetrievalParams1.setMatch("multik");
                // The "must" relation makes the index clause required alongside the table
                // restriction.
                advancedRetrievalParams1.setRelation("must");
                advancedRetrievalParamsList1.add(advancedRetrievalParams1);
            }
            // The fully qualified name is needed because the imported LuceneUtil is a different
            // class from the one that builds the query.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);
            // Refreshing before acquiring lets the searcher see index changes committed since the
            // last refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The finally block releases the searcher even when building the page throws, and the
            // catch below still turns the exception into an error result.
            try {
            // Passing null for the highlight fields and the highlighter returns plain rows for the
            // requested page and size.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, page, rows, LuceneTableNameEnum.geographical.getNewTableName(), null, null);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The page and size are logged next to the filter, so a failing page can be
            // reproduced.
            log.error("OrganizationController places error, param is geographicalNameIndex = {}, page = {}, rows = {}", geographicalNameIndex, page, rows, e);
            return AjaxResult.error();
        }
    }

    /**
     * 查机构联想词
     *
     * @param chiOrganizationName 名称
     * @param sourceName          出处
     * @param description         描述
     * @param address             地址
     * @return {@link AjaxResult}
     */
    @ApiOperation("查机构联想词")
    @GetMapping("/lenovoSearch")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "chiOrganizationName", value = "名称", required = false, dataType = "String"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = false, dataType = "String"),
            @ApiImplicitParam(name = "description", value = "描述", required = false, dataType = "String"),
            @ApiImplicitParam(name = "address", value = "地点", required = false, dataType = "String")
    })
    public AjaxResult lenovoSearch(@RequestParam(value = "chiOrganizationName", required = false) String chiOrganizationName,
                                   @RequestParam(value = "sourceName", required = false) String sourceName,
                                   @RequestParam(value = "description", required = false) String description,
                                   @RequestParam(value = "address", required = false) String address) {
        try {
            // Each non-blank parameter runs its own search on its own field. Their results are
            // concatenated in the order name, source, description, address before de-duplication.
            List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
            if (StringUtils.isNotBlank(chiOrganizationName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("chiOrganizationName", chiOrganizationName));
            }
            if (StringUtils.isNotBlank(sourceName)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("sourceName", sourceName));
            }
            if (StringUtils.isNotBlank(description)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("description", description));
            }
            if (StringUtils.isNotBlank(address)) {
                lenovoSearchRes.addAll(lenovoSearchMethod("address", address));
            }
            // de-duplicate by content
            lenovoSearchRes = lenovoSearchRes.stream()
                    .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>
                            (Comparator.comparing(LenovoSearchRes3::getContent))), ArrayList::new));
            // The TreeSet keeps only the first item added for each content string and orders the
            // list by content. For example, if "X" is found by both the name and the description
            // searches, only the name-field entry survives, because the name search ran first.
            return AjaxResult.success(lenovoSearchRes);
        } catch (Exception e) {
            // The address parameter is not included in this log line.
            log.error("OrganizationController lenovoSearch error, param is chiEventName = {}, sourceName = {}, description = {}", chiOrganizationName, sourceName, description, e);
            return AjaxResult.error();
        }
    }


    // Runs a fuzzy search on one field of the organization table and turns up to 100 hits into
    // suggestions. Each suggestion carries the field name, the plain value and the highlighted
    // value.
    private List<LenovoSearchRes3> lenovoSearchMethod(String field, String content) throws Exception {
        List<LenovoSearchRes3> lenovoSearchRes = new ArrayList<>();
        // The table clauses keep hits to organization records only.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList1 = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.org.getNewTableName());
        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
        advancedRetrievalParams1.setKeyword(content);
        advancedRetrievalParams1.setField(field);
        // A single required fuzzy clause on the requested field, added after the table clauses.
        advancedRetrievalParams1.setMatch("fuzzy");
        advancedRetrievalParams1.setRelation("must");
        advancedRetrievalParamsList1.add(advancedRetrievalParams1);
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList1);

        searcherManager.maybeRefresh();
        // Acquired after the refresh, for the same reason as in places.
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {

        // The scorer is built from the same query, so the highlighter marks the terms that
        // actually matched.
        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched text is wrapped in a colored font tag for display in the suggestion list.
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='#E36A39'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        // Highlighted fragments are cut at about 30 characters.
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        // Page 1 with 100 rows caps each field's search at 100 suggestions. The tilde-separated
        // string lists the four fields that get highlighted values.
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 100, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName~~~sourceName~~~description~~~address", highlighter);
        easyUITableDataInfo.getRows().forEach(m -> {
            // Each row is read as a map keyed by field name, and its highlighted copy sits under
            // the same name plus "_highlight"; for field "address" the keys read are "address" and
            // "address_highlight".
            Map<String, Object> map = (Map) m;
            // String.valueOf turns a missing value into the text "null" rather than null, so the
            // content comparator in lenovoSearch never meets a null content.
            lenovoSearchRes.add(new LenovoSearchRes3().setField(field).setContent(String.valueOf(map.get(field))).setContentHighlighter(String.valueOf(map.get(field + "_highlight"))));
        });
        } finally {
            // The searcher is released even if reading the rows fails, and the exception still
            // reaches the caller's catch block.
            searcherManager.release(indexSearcher);
        }
        // The list is returned in hit order; de-duplication happens only in the caller.
        return lenovoSearchRes;
    }
}
