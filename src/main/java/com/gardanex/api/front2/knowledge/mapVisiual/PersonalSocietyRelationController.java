/*
 * Serves the personal-relation graph view: a timeline of periods, paged person lists, fuzzy name
 * lookup, and the relation rows for one person. Period and person data come from
 * IPersonalTempService, while relations are read from the Lucene relation index through the shared
 * SearcherManager. list and selectPersonalInfoAndRelation both call searchPersonalRelation for a
 * person's outgoing personal-to-personal relations. They then call searchRelationCount once per
 * target to mark whether that target can be expanded further. selectPersonalInfoAndRelation also
 * publishes a SearchHistoryEvent when a person name is supplied.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.ServletUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api2/map/visualization/personalSocietyRelation")
public class PersonalSocietyRelationController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PersonalSocietyRelationController.class);

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ApplicationContext applicationContext;


    @PassToken
    @PostMapping("/times")
    public AjaxResult times() {
        try {
            // The fixed list sets the display order, and the database periods only decide which
            // entries are kept. For example, if selectPeriods returns ["唐", "秦", "other"], the
            // result is ["秦", "唐"]: it follows the list's order, and "other" is dropped because it
            // is not in the list.
            List<String> times = Arrays.asList("上古","夏", "商", "西周", "春秋", "战国", "秦", "两汉", "三国", "两晋十六国", "南北朝", "隋", "唐", "五代十国", "宋、辽、金、西夏", "元", "明", "清", "民国时期", "20世纪", "21世纪");
            List<String> periods = personalTempService.selectPeriods();
            List<String> result = new ArrayList<>();
            times.forEach(t->{
                if (periods.contains(t)) result.add(t);
            });
            return AjaxResult.success(result);
        } catch (Exception e) {
            log.error("查询时间轴信息失败！", e);
            return AjaxResult.error();
        }
    }

    @PassToken
    @PostMapping("/personalsByPeriod")
    public AjaxResult personalsByPeriod(@RequestParam(value = "personalName", required = false) String personalName, @RequestParam(value = "period", required = false) String period,
                                        @RequestParam(value = "personalNameIndex", required = false) String personalNameIndex) {
        // easyUIStartPage runs before the service query, and getEasyUIDataTable wraps the list
        // that query returns.
        easyUIStartPage();
        // A blank personalNameIndex leaves an empty array rather than null. "A,B" gives ["A",
        // "B"], and "A" gives ["A"].
        String [] personalNameIndexArray = new String[0];
        if (StringUtils.isNotBlank(personalNameIndex)) personalNameIndexArray = personalNameIndex.split(",");
        // Both simplified and traditional forms of the name go to the service, so a name typed in
        // either script can be matched. Both stay null when no name is given.
        String simplePersonalName = null, traditionalPersonalName = null;
        if (StringUtils.isNotBlank(personalName)) {
            simplePersonalName = ZhConverterUtil.toSimple(personalName);
            traditionalPersonalName = ZhConverterUtil.toTraditional(personalName);
        }
        List<PersonalTemp> list = personalTempService.selectPersonalList(personalName, simplePersonalName, traditionalPersonalName, period, personalNameIndexArray);
        return AjaxResult.success(getEasyUIDataTable(list));
    }


    /**
     * 模糊查询人物
     */
    @PassToken
    @ApiOperation(value = "模糊查询人物")
    @GetMapping(value = "/personalsBySourceName")
    public AjaxResult personalsBySourceName(@RequestParam("sourceName") String sourceName) {
        List<PersonalTemp> sourceNameList = personalTempService.selectPersonalsBySourceName(sourceName);
        return AjaxResult.success(sourceNameList);
    }
    /**
     * 查询人物关系数据
     */
    @PassToken
    @ApiOperation(value = "查询人物关系数据")
    @PostMapping("/list")
    public AjaxResult list(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            EasyUITableDataInfo easyUITableDataInfo = searchPersonalRelation(sourceId, identifier);
            // Each row is a map from the index. The target's own source id and identifier are read
            // from it to see whether the target has relations of its own.
            easyUITableDataInfo.getRows().forEach(m -> {
                Map<String, Object> map = (Map) m;
                String targetSourceId = String.valueOf(map.get("refTargetSourceId")),
                        targetIdentifier = map.get("targetSourceId") != null ? String.valueOf(map.get("targetSourceId")) : null;
                int count = 0;
                if (StringUtils.isNotBlank(targetSourceId) && StringUtils.isNotBlank(targetIdentifier)) {
                    try {
                        count = searchRelationCount(targetSourceId, targetIdentifier);
                    } catch (Exception e1) {
                        log.error("查询人物关系数量失败！", e1);
                    }
                }
                // targetClickPlus is true only when the target appears as the source of at least
                // one relation row.
                map.put("targetClickPlus", count > 0);
            });
            return AjaxResult.success(easyUITableDataInfo.getRows());
        } catch (Exception e) {
            log.error("查询人物关系数据失败！", e);
            return AjaxResult.error();
        }
    }

    /**
     * Builds a query on the relation table where both ends are of type "personal", refSourceId
     * equals sourceId, and the index field sourceId equals the caller's identifier. It requests
     * page 1 with 1000 rows, unsorted.
     */
    private EasyUITableDataInfo searchPersonalRelation(String sourceId, String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "sourceType", "personal", "term"));
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "targetType", "personal", "term"));
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "refSourceId", sourceId, "term"));
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "sourceId", identifier, "term"));
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        // maybeRefresh lets the acquired searcher see recent index commits. Each acquire is paired
        // with a release in finally so the searcher's reference is returned even when the search
        // throws.
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil2.geneTableDataWithHighlightNoSort(higherQuery, indexSearcher, 1, 1000, LuceneTableNameEnum.relation.getNewTableName(), null, null);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    /**
     * Counts relation rows for the given refSourceId and sourceId with no source or target type
     * filter. So a target counts as expandable even if its relations lead to non-personal targets.
     */
    private int searchRelationCount(String sourceId, String identifier) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "refSourceId", sourceId, "term"));
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "sourceId", identifier, "term"));
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            return LuceneUtil2.getCount(higherQuery, indexSearcher);
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    @PassToken
    @PostMapping("/selectPersonalInfoAndRelation")
    public AjaxResult selectPersonalInfoAndRelation(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier
    , @RequestParam(value = "personalName", required = false) String personalName) {
        try {
            Map<String, Object> resultMap = new HashMap<>();
            // The person record's rid is built as sourceId_identifier_personalName. The relation
            // rows below use the same pattern so the front end can link nodes by rid.
            PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
            personalTemp.setRid(sourceId + "_" + identifier + "_" + personalTemp.getPersonalName());
            resultMap.put("personalTemp", personalTemp);
            EasyUITableDataInfo easyUITableDataInfo = searchPersonalRelation(sourceId, identifier);
            easyUITableDataInfo.getRows().forEach(m -> {
                Map<String, Object> map = (Map) m;
                String targetSourceId = String.valueOf(map.get("refTargetSourceId")),
                        targetIdentifier = map.get("targetSourceId") != null ? String.valueOf(map.get("targetSourceId")) : null,
                       targetSourceName = String.valueOf(map.get("targetSourceName"));
                int count = 0;
                if (StringUtils.isNotBlank(targetSourceId) && StringUtils.isNotBlank(targetIdentifier)) {
                    try {
                        count = searchRelationCount(targetSourceId, targetIdentifier);
                    } catch (Exception e1) {
                        log.error("查询人物关系数量失败！", e1);
                    }
                }
                map.put("targetClickPlus", count > 0);
                // With targetSourceId "S1", targetIdentifier "7" and targetSourceName "X", rid is
                // "S1_7_X". If the identifier is null or empty, it becomes "S1_X".
                map.put("rid", StringUtils.isEmpty(targetIdentifier) ? targetSourceId + "_" + targetSourceName : targetSourceId + "_" + targetIdentifier + "_" + targetSourceName);
            });
            resultMap.put("relationList", easyUITableDataInfo.getRows());
            // Search history is recorded only when a person name is passed. The event is published
            // after the relations were read and before the response returns.
            if (StringUtils.isNotBlank(personalName)) {
                List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "sourceId", sourceId, "term"));
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "identifier", identifier, "term"));
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "personalName", personalName, "term"));
                SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(ServletUtils.getRequest(), NavigationEnum.kggraph, LuceneTableNameEnum.personal.getNewTableName(), advancedRetrievalParamsList);
                applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            }
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("查询人物关系数据失败！", e);
            return AjaxResult.error();
        }
    }
}
