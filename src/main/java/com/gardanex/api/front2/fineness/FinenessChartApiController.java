/*
 * Serves the chart side of fine-grained search. filterChartClassify turns chart categories with
 * status "0" into per-type trees whose children are pruned against Lucene group keywords, and
 * selectLiteratureKnowledgeList returns a chart's record with its person, organization, event and
 * place links. The filter handler fills the request's group-field list from category column names.
 * groupHighSearch then builds the query from table-name and request parameters, runs it on a
 * searcher borrowed from the shared SearcherManager and returns keyword lists keyed by column. A
 * failed search returns null, which leaves children unpruned.
 */
package com.gardanex.api.front2.fineness;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.GroupFilterEntityDTO;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.chart.service.IChartEventService;
import com.gardanex.chart.service.IChartGeographicalService;
import com.gardanex.chart.service.IChartOrgService;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * FinenessChartApiController - 图表接口管理
 */
@Api(value = "细粒度图表接口管理", tags = { "细粒度图表接口管理" })
@RestController
@RequestMapping("/api2/finenessChartApi")
public class FinenessChartApiController {


    private static final Logger log = LoggerFactory.getLogger(FinenessChartApiController.class);

    // Each grouping call refreshes it, acquires a searcher and releases it in a finally block.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartCategoryService chartCategoryService;

    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private IChartPersonalService chartPersonalService;

    @Autowired
    private IChartOrgService chartOrgService;

    @Autowired
    private IChartEventService chartEventService;

    @Autowired
    private IChartGeographicalService chartGeographicalService;

    /**
     * 筛选图表细粒度分类信息
     */
    @PassToken
    @PostMapping("/filterChartClassify")
    public AjaxResult filterChartClassify(@RequestBody GroupFilterEntityDTO groupFilterEntityDTO) {

        // An exception anywhere in the loop ends in the error response below; here only the logger
        // records it.
        try {
            Map<String,Object> resultMap=new HashMap<>();
            List<String> categoryTypeList = groupFilterEntityDTO.getCategoryTypeList();
            // No category types means an empty success map, and a type with no categories adds no
            // key.
            for (String categoryType : categoryTypeList) {
                ChartCategory chartCategory=new ChartCategory();
                chartCategory.setStatus("0");
                chartCategory.setSourceType(ApiConstants.SOURCETYPE_XLD);
                chartCategory.setCategoryType(categoryType);
                List<ChartCategory> chartCategories = chartCategoryService.selectChartCategoryList(chartCategory);
                if(chartCategories.size()>0){
                    // Sets parentRid in place; the collected list is thrown away and collect only
                    // drives the stream. Marking roots "-" first keeps groupingBy and the root
                    // filter from meeting a null parentRid.
                    chartCategories.stream() .map(category1 -> {
                        if (StringUtils.isEmpty(category1.getParentRid())) {
                            // 读到 null/空串就补成 -
                            category1.setParentRid("-");
                        }
                        return category1;
                    }).collect(Collectors.toList());
                    List<ChartCategory> categories = chartCategories.stream().filter(category1 -> StringUtils.isNotBlank(category1.getColumnName())).collect(Collectors.toList());
                    // The distinct column names of column-bound categories become the fields to
                    // group on, so [x, y, x] yields [x, y].
                    List<String> groupList = categories.stream().map(ChartCategory::getColumnName).distinct().collect(Collectors.toList());
                    // Set on the shared request object before each search, replacing the fields of
                    // the previous type.
                    groupFilterEntityDTO.setGroupFieldList(groupList.toArray(new String[groupList.size()]));
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(groupFilterEntityDTO);
                    // On a null search result the pruning is skipped entirely.
                    if(groupMap!=null){
                        Map<String, List<ChartCategory>> map = chartCategories.stream().collect(Collectors.groupingBy(ChartCategory::getParentRid));
                        for (ChartCategory category : chartCategories) {
                            // Only level "1" categories or column-bound ones get their children
                            // filtered.
                            if("1".equals(category.getClassificationLevel()) || StringUtils.isNotBlank(category.getColumnName())){
                                List<ChartCategory> childrenList = map.get(category.getRid());
                                List<ChartCategory> resultChildList=new ArrayList<>();
                                if(childrenList!=null && childrenList.size()>0){
                                    for (ChartCategory child : childrenList) {
                                        String classificationCode = child.getClassificationCode();
                                        // A child passes when its classification code is one of
                                        // the keywords grouped under its own column. With groupMap
                                        // {x: [A1]}, a child (x, A1) stays, while (x, B2) and (y,
                                        // A1) are removed.
                                        List<LuceneGroupCountDTO> luceneGroupCountDTOList = groupMap.get(child.getColumnName());
                                        if(luceneGroupCountDTOList!=null && luceneGroupCountDTOList.size()>0){
                                            List<String> classificationCodeList = luceneGroupCountDTOList.stream().map(item -> item.getKeyword()).collect(Collectors.toList());
                                            if(classificationCodeList!=null && classificationCodeList.size()>0){
                                                if(classificationCodeList.contains(classificationCode)){
                                                    resultChildList.add(child);
                                                }
                                            }
                                        }
                                    }
                                    // Parents without children in the list never reach this line
                                    // and keep what the service loaded.
                                    category.setChildren(resultChildList);
                                }
                            }
                        }

                    }


                    // Only top-level entries are returned, ordered by orderNum, and nested levels
                    // come through the children set above. A null orderNum makes the comparator
                    // throw into the catch block.
                    List<ChartCategory> resultList = chartCategories.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
                    resultList = resultList.stream().sorted(Comparator.comparing(ChartCategory::getOrderNum)).collect(Collectors.toList());
                    resultMap.put(categoryType,resultList);
                }

            }

            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取图标细粒度分类信息失败",groupFilterEntityDTO.getAdvancedRetrievalParams(),e);
        }
        return AjaxResult.error("获取图表分类筛选信息失败");
    }

    /**
     * 根据图表标识符获取知识组织资源细粒度信息
     * @param identifier 图表标识符（必传）
     * @return 所有细粒度信息汇总
     */
    @PassToken
    @PostMapping("/selectChartKnowledgeList")
    public AjaxResult selectLiteratureKnowledgeList(@RequestParam("sourceId") String sourceId,
                                                    @RequestParam("identifier") String identifier) {

        // ========== 1. 初始化结果Map ==========
        Map<String, Object> map = new HashMap<>();

        // ========== 2. 获取基础图表信息（ChartTemp） ==========
        ChartTemp chartTemp=new ChartTemp();
        // The filter entity narrows the query to this identifier and source, with delFlag "0" and
        // released status.
        chartTemp.setIdentifier(identifier);
        chartTemp.setSourceId(sourceId);
        chartTemp.setDelFlag("0");
        chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        // Exceptions from any of these service calls are not caught here and propagate out of the
        // handler.
        List<ChartTemp> chartTempList = chartTempService.selectChartTempList(chartTemp);
        map.put("chartTemp", chartTempList);

        // ========== 3. 获取人物关联信息 ==========
        List<String> listPersonal = chartPersonalService.selectChartPersonalByIdentifier(sourceId,identifier);
        map.put("listPersonal", listPersonal);

        // ========== 4. 获取组织关联信息 ==========
        List<String> listOrg = chartOrgService.selectChartOrgByIdentifier(sourceId,identifier);
        map.put("listOrg", listOrg);

        // ========== 5. 获取事件关联信息 ==========
        List<String> listEvent = chartEventService.selectChartEventByIdentifier(sourceId,identifier);
        map.put("listEvent", listEvent);

        // ========== 6. 获取地点关联信息 ==========
        List<String> listGeographical = chartGeographicalService.selectChartGeographicalByIdentifier(sourceId,identifier);
        map.put("listGeographical", listGeographical);


        // ========== 7. 返回最终结果 ==========
        return AjaxResult.success(map);
    }


    // Builds the query from the table-name parameters followed by the request's advanced
    // parameters, groups on the request's group fields and returns keyword lists per column. Any
    // exception, including a missing parameter list, yields null.
    public Map<String, List<LuceneGroupCountDTO>> groupHighSearch(GroupFilterEntityDTO groupFilterEntityDTO) {

        try {
            String tableName = groupFilterEntityDTO.getTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =LuceneUtil.geneTableNameParams(tableName);
            List<AdvancedRetrievalParams> advancedRetrievalParams = groupFilterEntityDTO.getAdvancedRetrievalParams();
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList,tableName);
            // ensure latest committed index is visible
            searcherManager.maybeRefresh();
            // The finally block below pairs release with this acquire on every path; a searcher
            // that is never released stays pinned and keeps its old index reader open.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                return LuceneUtil2.getQueryGroupsResult(indexSearcher, higherQuery, groupFilterEntityDTO.getGroupFieldList());
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】分组查询细粒度失败",groupFilterEntityDTO.getAdvancedRetrievalParams(),e);
            e.printStackTrace();
        }
        return null;
    }


}
