/*
 * Builds filter trees of newspaper categories from live Lucene group counts, and serves the
 * knowledge and contributor data of one newspaper record. filterNewspaperClassify loads the active
 * categories of each requested type and puts their distinct column names into the DTO. It calls
 * groupHighSearch and keeps only the child categories whose code appears among the counted
 * keywords for their column. groupHighSearch combines table-scoped and request params into one
 * query and runs it on a searcher acquired from the shared SearcherManager and released
 * afterwards. The knowledge endpoint collects one list per entity kind; the contributor endpoint
 * pages its list through helpers inherited from BaseController.
 */
package com.gardanex.api.front2.fineness;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.GroupFilterEntityDTO;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.domain.NewspaperContributor;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperCategoryService;
import com.gardanex.newspaper.service.INewspaperChartService;
import com.gardanex.newspaper.service.INewspaperContributorService;
import com.gardanex.newspaper.service.INewspaperEventService;
import com.gardanex.newspaper.service.INewspaperGeographicalService;
import com.gardanex.newspaper.service.INewspaperOrgService;
import com.gardanex.newspaper.service.INewspaperPersonalService;
import com.gardanex.newspaper.service.INewspaperTempService;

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
 * 细粒度报纸接口管理
 *
 */
@Api(value = "细粒度报纸接口管理", tags = {"细粒度报纸接口管理"})
@RestController
@RequestMapping("/api2/finenessNewspaperApi")
public class FinenessNewspaperApiController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FinenessNewspaperApiController.class);

    // Shared Lucene searcher source; groupHighSearch acquires from it once per call and always
    // releases in finally.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private INewspaperCategoryService newspaperCategoryService;

    @Autowired
    private INewspaperTempService newspaperTempService;

    @Autowired
    private INewspaperContributorService newspaperContributorService;

    @Autowired
    private INewspaperPersonalService newspaperPersonalService;

    @Autowired
    private INewspaperOrgService newspaperOrgService;

    @Autowired
    private INewspaperEventService newspaperEventService;

    @Autowired
    private INewspaperGeographicalService newspaperGeographicalService;

    @Autowired
    private INewspaperChartService newspaperChartService;

    @Autowired
    private IChartTempService chartTempService;

    /**
     * 筛选报纸分类数据
     * 根据筛选条件信息重组查询条件
     * 查询报纸的分类分组信息并完善报纸分类树结构
     *
     * @param groupFilterEntityDTO 筛选数据对象
     * @return 组合查询数据
     */
    @PassToken
    @PostMapping("/filterNewspaperClassify")
    public AjaxResult filterNewspaperClassify(@RequestBody GroupFilterEntityDTO groupFilterEntityDTO) {
        // Exceptions anywhere in the loop, including a null categoryTypeList or a root with null
        // orderNum, are caught and replace all built types with the error result.
        try {
            Map<String, Object> resultMap = new HashMap<>();
            List<String> categoryTypeList = groupFilterEntityDTO.getCategoryTypeList();
            // A type whose category query returns nothing is skipped and gets no entry in
            // resultMap.
            for (String categoryType : categoryTypeList) {
                NewspaperCategory newspaperCategory = new NewspaperCategory();//创建一个查询实体对象
                newspaperCategory.setStatus("0"); //查询状态为0的数据
                newspaperCategory.setSourceType(ApiConstants.SOURCETYPE_XLD);
                newspaperCategory.setCategoryType(categoryType);
                List<NewspaperCategory> newspaperCategories = newspaperCategoryService.selectNewspaperCategoryList(newspaperCategory);// 查询分类列表
                if (newspaperCategories.size() > 0) {
                    //将顶级分类的空父级改为-
                    newspaperCategories.stream().map(category -> {
                        if (StringUtils.isEmpty(category.getParentRid())) {
                            category.setParentRid("-");
                        }
                        return category;
                    }).collect(Collectors.toList());
                    //只保留有columnName的分类
                    List<NewspaperCategory> categories = newspaperCategories.stream().filter(category -> StringUtils.isNotBlank(category.getColumnName())).collect(Collectors.toList());

                    // Distinct column names form the group fields; categories with columns colA,
                    // colB, colB yield [colA, colB].
                    List<String> groupList = categories.stream().map(NewspaperCategory::getColumnName).distinct().collect(Collectors.toList());
                    // Must precede groupHighSearch, which reads the fields from this DTO; each
                    // category type replaces the previous type's fields.
                    groupFilterEntityDTO.setGroupFieldList(groupList.toArray(new String[groupList.size()]));
                    // Null signals a failed search; children are then left as loaded and only the
                    // roots are returned.
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(groupFilterEntityDTO);
                    if (groupMap != null) {
                        //按父级rid分组
                        Map<String, List<NewspaperCategory>> map = newspaperCategories.stream().collect(Collectors.groupingBy(NewspaperCategory::getParentRid));
                        for (NewspaperCategory category : newspaperCategories) {
                            // Children are rebuilt only for level-1 categories or categories that
                            // name a column.
                            if ("1".equals(category.getClassificationLevel()) || StringUtils.isNotBlank(category.getColumnName())) {
                                List<NewspaperCategory> childrenList = map.get(category.getRid());
                                List<NewspaperCategory> resultChildList = new ArrayList<>();
                                // Parents without children in this list keep their existing
                                // children instead of getting an empty list.
                                if (childrenList != null && childrenList.size() > 0) {
                                    for (NewspaperCategory child : childrenList) {
                                        String classificationCode = child.getClassificationCode();
                                        // The lookup uses the child's columnName, so siblings
                                        // under one parent can be checked against different group
                                        // fields.
                                        List<LuceneGroupCountDTO> luceneGroupCountDTOList = groupMap.get(child.getColumnName());
                                        if (luceneGroupCountDTOList != null && luceneGroupCountDTOList.size() > 0) {
                                            List<String> classificationCodeList = luceneGroupCountDTOList.stream().map(item -> item.getKeyword()).collect(Collectors.toList());
                                            // Example: code N07 under column colB survives only if
                                            // groupMap.get("colB") contains keyword N07; missing
                                            // counts for that column drop the child.
                                            if (classificationCodeList != null && classificationCodeList.size() > 0 && classificationCodeList.contains(classificationCode)) {
                                                resultChildList.add(child);
                                            }
                                        }
                                    }
                                    // Sets children on the shared object, which the root list
                                    // below references too.
                                    category.setChildren(resultChildList);
                                }
                            }
                        }
                    }
                    //筛选出顶级父分类
                    List<NewspaperCategory> resultList = newspaperCategories.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
                    // Roots are ordered by orderNum ascending; a null orderNum makes the
                    // comparator throw and the request fall into the catch.
                    resultList = resultList.stream().sorted(Comparator.comparing(NewspaperCategory::getOrderNum)).collect(Collectors.toList());
                    resultMap.put(categoryType, resultList);
                }
            }
            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            // Logs the request's retrieval params together with the exception.
            log.error("根据参数【advancedRetrievalParams：{}】获取报纸细粒度分类信息失败", groupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            return AjaxResult.error("获取报纸分类筛选信息失败");
        }
    }

    /**
     * 查询报纸知识图谱
     */
    @PassToken
    @PostMapping("/selectNewspaperKnowledgeList")
    public AjaxResult selectNewspaperKnowledgeList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // No try block: an exception from any service propagates out of the method rather than
        // becoming AjaxResult.error.
        Map<String, Object> map = new HashMap<>();
        //查询报纸
        NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
        map.put("newspaperTemp", newspaperTemp);
        //查询人物名
        List<String> listPersonal = newspaperPersonalService.selectNewspaperPersonalByIdentifier(sourceId, identifier);
        map.put("listPersonal", listPersonal);
        //查询机构名称
        List<String> listOrg = newspaperOrgService.selectNewspaperOrgByIdentifier(sourceId, identifier);
        map.put("listOrg", listOrg);
        //查询事件名
        List<String> listEvent = newspaperEventService.selectNewspaperEventByIdentifier(sourceId, identifier);
        map.put("listEvent", listEvent);
        //查询地理名
        List<String> listGeographical = newspaperGeographicalService.selectNewspaperGeographicalByIdentifier(sourceId, identifier);
        map.put("listGeographical", listGeographical);
        //查询图表名
        List<String> listChart = newspaperChartService.selectNewspaperChartByIdentifier(sourceId, identifier);
        map.put("listChart", listChart);
        //查询图表类型
        if (listChart.size() > 0) {
            Map<String, Object> typeMap = chartTempService.selectChartTypeByIdentifiers(sourceId, listChart);
            map.put("typeMap", typeMap);
        }
        return AjaxResult.success(map);
    }


    /**
     * 查询报纸作者信息
     */
    @PassToken
    @PostMapping("/selectNewspaperContributorList")
    public AjaxResult selectNewspaperContributorList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // Invoked before the contributor query, and getEasyUIDataTable wraps that query's list, so
        // both calls bracket this one query; adding another query between them could change which
        // one is paged.
        this.easyUIStartPage();
        NewspaperContributor newspaperContributor = new NewspaperContributor();
        newspaperContributor.setNewspaperSourceId(sourceId);
        newspaperContributor.setIdentifier(identifier);
        // Filters contributors by the newspaper's sourceId, the identifier and delFlag "0".
        newspaperContributor.setDelFlag("0");
        List<NewspaperContributor> contributorList = newspaperContributorService.selectNewspaperContributorList(newspaperContributor);
        return AjaxResult.success(this.getEasyUIDataTable(contributorList));
    }


    //根据条件筛选出搜索文献的范围对应分组信息
    public Map<String, List<LuceneGroupCountDTO>> groupHighSearch(GroupFilterEntityDTO groupFilterEntityDTO) {
        // Remains null when any step fails; filterNewspaperClassify treats null as no group data.
        Map<String, List<LuceneGroupCountDTO>> map = null;
        try {
            String tableName = groupFilterEntityDTO.getTableName();
            // The table-scoped params are listed first and the request params appended; a null
            // request list makes addAll throw and the method return null.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            List<AdvancedRetrievalParams> advancedRetrievalParams = groupFilterEntityDTO.getAdvancedRetrievalParams();
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList, tableName);
            // Refreshes if needed so the searcher acquired next reflects recent index updates.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                map = LuceneUtil2.getQueryGroupsResult(indexSearcher, higherQuery, groupFilterEntityDTO.getGroupFieldList());
            } finally {
                // Release in finally keeps the acquire/release count balanced even when grouping
                // throws, so superseded index readers can be closed.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】分组查询细粒度失败", groupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            e.printStackTrace();
        }
        return map;
    }
}
