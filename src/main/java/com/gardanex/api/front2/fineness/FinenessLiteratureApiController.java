/*
 * Builds filter trees of ancient-book categories from live Lucene group counts, and gathers the
 * entities linked to one book record. For each requested category type, filterLiteratureClassify
 * loads the active categories and writes their distinct column names into the DTO. It then calls
 * groupHighSearch and keeps only the child categories whose code appears among the counted
 * keywords for their column. groupHighSearch merges table-scoped and caller-supplied retrieval
 * params into one query and runs it on a searcher borrowed from the shared SearcherManager.
 * selectLiteratureKnowledgeList calls one service per entity kind and returns the lists under
 * fixed keys.
 */
package com.gardanex.api.front2.fineness;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.GroupFilterEntityDTO;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteratureTempService;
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
 * 细粒度古籍接口管理
 */
@Api(value = "细粒度古籍接口管理", tags = {"细粒度古籍接口管理"})
@RestController
@RequestMapping("/api2/finenessLiteratureApi")
public class FinenessLiteratureApiController {

    private static final Logger log = LoggerFactory.getLogger(FinenessLiteratureApiController.class);

    // Shared Lucene searcher source; the one acquire in groupHighSearch is paired with a release
    // in a finally block.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ILiteratureCategoryService literatureCategoryService;

    @Autowired
    private ILiteratureTempService literatureTempService;

    @Autowired
    private ILiteraturePersonalService literaturePersonalService;

    @Autowired
    private ILiteratureOrgService literatureOrgService;

    @Autowired
    private ILiteratureEventService literatureEventService;

    @Autowired
    private ILiteratureGeographicalService literatureGeographicalService;

    @Autowired
    private ILiteratureChartService literatureChartService;

    @Autowired
    private IChartTempService chartTempService;

    /**
     * 筛选古籍分类数据
     * 根据筛选条件信息重组查询条件
     * 查询古籍的分类分组信息并完善古籍分类树结构
     *
     * @param groupFilterEntityDTO 筛选数据对象
     * @return 组合查询数据
     */
    @PassToken
    @PostMapping("/filterLiteratureClassify")
    public AjaxResult filterLiteratureClassify(@RequestBody GroupFilterEntityDTO groupFilterEntityDTO) {
        // Any exception below, such as a null categoryTypeList or a null orderNum during sorting,
        // is caught and turns the whole request into the error result, dropping types already
        // built.
        try {
            Map<String, Object> resultMap = new HashMap<>();
            List<String> categoryTypeList = groupFilterEntityDTO.getCategoryTypeList();
            // Each type is handled on its own; a type whose category query returns no rows gets no
            // key in resultMap.
            for (String categoryType : categoryTypeList) {
                LiteratureCategory literatureCategory = new LiteratureCategory();//创建一个查询实体对象
                literatureCategory.setStatus("0"); //查询状态为0的数据
                literatureCategory.setSourceType(ApiConstants.SOURCETYPE_XLD);
                literatureCategory.setCategoryType(categoryType);
                List<LiteratureCategory> literatureCategories = literatureCategoryService.selectLiteratureCategoryList(literatureCategory);// 查询分类列表
                if (literatureCategories.size() > 0) {
                    //将顶级分类的空父级改为-
                    literatureCategories.stream().map(category -> {
                        if (StringUtils.isEmpty(category.getParentRid())) {
                            category.setParentRid("-");
                        }
                        return category;
                    }).collect(Collectors.toList());
                    //只保留有columnName的分类
                    List<LiteratureCategory> categories = literatureCategories.stream().filter(category -> StringUtils.isNotBlank(category.getColumnName())).collect(Collectors.toList());

                    // Distinct column names become the group fields; e.g. categories with columns
                    // colA, colA, colB give [colA, colB].
                    List<String> groupList = categories.stream().map(LiteratureCategory::getColumnName).distinct().collect(Collectors.toList());
                    // groupHighSearch reads the field list from the DTO, so it must be set before
                    // the call; each category type overwrites the previous type's list.
                    groupFilterEntityDTO.setGroupFieldList(groupList.toArray(new String[groupList.size()]));
                    // Null when the search failed; the child filtering is then skipped, but the
                    // roots are still returned.
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(groupFilterEntityDTO);
                    if (groupMap != null) {
                        //按父级rid分组
                        Map<String, List<LiteratureCategory>> map = literatureCategories.stream().collect(Collectors.groupingBy(LiteratureCategory::getParentRid));
                        for (LiteratureCategory category : literatureCategories) {
                            // Only level-1 categories and categories naming a column have their
                            // children rebuilt; others keep whatever children they already carry.
                            if ("1".equals(category.getClassificationLevel()) || StringUtils.isNotBlank(category.getColumnName())) {
                                List<LiteratureCategory> childrenList = map.get(category.getRid());
                                List<LiteratureCategory> resultChildList = new ArrayList<>();
                                // A category with no children in this list is left untouched
                                // rather than given an empty children list.
                                if (childrenList != null && childrenList.size() > 0) {
                                    for (LiteratureCategory child : childrenList) {
                                        String classificationCode = child.getClassificationCode();
                                        // Counts are looked up by the child's own columnName, not
                                        // the parent's.
                                        List<LuceneGroupCountDTO> luceneGroupCountDTOList = groupMap.get(child.getColumnName());
                                        if (luceneGroupCountDTOList != null && luceneGroupCountDTOList.size() > 0) {
                                            List<String> classificationCodeList = luceneGroupCountDTOList.stream().map(item -> item.getKeyword()).collect(Collectors.toList());
                                            // Example: a child with code A01 and column colA is
                                            // kept if groupMap.get("colA") has a keyword A01; a
                                            // child with no counts for its column is dropped.
                                            if (classificationCodeList != null && classificationCodeList.size() > 0 && classificationCodeList.contains(classificationCode)) {
                                                resultChildList.add(child);
                                            }
                                        }
                                    }
                                    // Mutates the object held in literatureCategories, and the
                                    // same object ends up in the top-level list built below.
                                    category.setChildren(resultChildList);
                                }
                            }
                        }
                    }
                    //筛选出顶级父分类
                    List<LiteratureCategory> resultList = literatureCategories.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
                    // Each root needs a non-null orderNum; a null makes Comparator.comparing
                    // throw, which the catch turns into the error response.
                    resultList = resultList.stream().sorted(Comparator.comparing(LiteratureCategory::getOrderNum)).collect(Collectors.toList());
                    resultMap.put(categoryType, resultList);
                }
            }
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            // Logs the request's retrieval params with the exception so the failing filter can be
            // reproduced.
            log.error("根据参数【advancedRetrievalParams：{}】获取古籍细粒度分类信息失败", groupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            return AjaxResult.error("获取古籍分类筛选信息失败");
        }
    }

    /**
     * 查询古籍知识图谱
     */
    @PassToken
    @PostMapping("/selectLiteratureKnowledgeList")
    public AjaxResult selectLiteratureKnowledgeList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Not wrapped in try, so a failing service call propagates out of the method instead of
        // producing AjaxResult.error.
        Map<String, Object> map = new HashMap<>();
        //查询古籍
        LiteratureTemp literatureTemp = new LiteratureTemp();
        literatureTemp.setIdentifier(identifier);
        literatureTemp.setSourceId(sourceId);
        literatureTemp.setDelFlag("0");
        // Matches on identifier and sourceId with delFlag "0" and the released flag; the result is
        // stored as a list.
        literatureTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        List<LiteratureTemp> literatureTemps = literatureTempService.selectLiteratureTempList(literatureTemp);
        map.put("literatureTemp", literatureTemps);
        //查询人物名
        List<String> listPersonal = literaturePersonalService.selectLiteraturePersonalByIdentifier(sourceId, identifier);
        map.put("listPersonal", listPersonal);
        //查询机构名称
        List<String> listOrg = literatureOrgService.selectLiteratureOrgByIdentifier(sourceId, identifier);
        map.put("listOrg", listOrg);
        //查询事件名
        List<String> listEvent = literatureEventService.selectLiteratureEventByIdentifier(sourceId, identifier);
        map.put("listEvent", listEvent);
        //查询地理名
        List<String> listGeographical = literatureGeographicalService.selectLiteratureGeographicalByIdentifier(sourceId, identifier);
        map.put("listGeographical", listGeographical);
        //查询图表
        List<String> listChart = literatureChartService.selectLiteratureChartByIdentifier(sourceId, identifier);
        map.put("listChart", listChart);
        //查询图表类型
        if (listChart.size() > 0) {
            Map<String, Object> typeMap = chartTempService.selectChartTypeByIdentifiers(sourceId, listChart);
            map.put("typeMap", typeMap);
        }
        return AjaxResult.success(map);
    }

    //根据条件筛选出搜索文献的范围对应分组信息
    public Map<String, List<LuceneGroupCountDTO>> groupHighSearch(GroupFilterEntityDTO groupFilterEntityDTO) {
        // Stays null if any step throws; callers test for null to detect failure.
        Map<String, List<LuceneGroupCountDTO>> map = null;
        try {
            String tableName = groupFilterEntityDTO.getTableName();
            // Table-scoped params come first and the caller's params are appended; a null list
            // from the DTO makes addAll throw, so the method returns null.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            List<AdvancedRetrievalParams> advancedRetrievalParams = groupFilterEntityDTO.getAdvancedRetrievalParams();
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList, tableName);
            // Lets the acquired searcher see index changes made since the last refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                map = LuceneUtil2.getQueryGroupsResult(indexSearcher, higherQuery, groupFilterEntityDTO.getGroupFieldList());
            } finally {
                // Released in finally so the searcher's reference is returned even when grouping
                // throws; otherwise superseded index readers could not be closed.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】分组查询细粒度失败", groupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            e.printStackTrace();
        }
        return map;
    }

}
