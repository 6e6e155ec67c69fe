/*
 * Builds category filter trees for fine-grained book search and gathers the knowledge-organization
 * data linked to one book. For each requested category type, filterBookClassify loads the
 * categories with status "0", writes their distinct column names into the request's group-field
 * list, and calls groupHighSearch. That method runs a Lucene query on a searcher borrowed from the
 * shared SearcherManager and returns keyword entries keyed by column. A child category survives
 * only when its classification code appears among those keywords, and the roots come back sorted
 * by order number. selectBookKnowledgeList instead reads the book record and its person,
 * organization, event, place and chart links straight from services, then resolves chart types.
 */
package com.gardanex.api.front2.fineness;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.GroupFilterEntityDTO;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.book.domain.BookCategory;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookCategoryService;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookTempService;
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
 * FinenessBookApiController - 图书接口管理
 */
@Api(value = "细粒度图书接口管理", tags = { "细粒度图书接口管理" })
@RestController
@RequestMapping("/api2/finenessBookApi")
public class FinenessBookApiController {


    private static final Logger log = LoggerFactory.getLogger(FinenessBookApiController.class);

    // Shared across requests; groupHighSearch borrows a searcher from it on each call and must
    // hand it back.
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IBookCategoryService bookCategoryService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private IBookPersonalService bookPersonalService;

    @Autowired
    private IBookOrgService bookOrgService;

    @Autowired
    private IBookEventService bookEventService;

    @Autowired
    private IBookGeographicalService bookGeographicalService;

    @Autowired
    private IBookChartService bookChartService;

    @Autowired
    private IChartTempService chartTempService;

    /**
     * 筛选图书细粒度分类信息
     */
    @PassToken
    @PostMapping("/filterBookClassify")
    public AjaxResult filterBookClassify(@RequestBody GroupFilterEntityDTO groupFilterEntityDTO) {

        // Any exception in the loop, including a failing service call, is logged and turned into
        // the error response below, so a partly built resultMap is never returned.
        try {
            Map<String,Object> resultMap=new HashMap<>();
            List<String> categoryTypeList = groupFilterEntityDTO.getCategoryTypeList();
            // An empty type list yields an empty success map, and a type whose query finds no
            // categories gets no key at all.
            for (String categoryType : categoryTypeList) {
                BookCategory bookCategory=new BookCategory();
                bookCategory.setStatus("0");
                bookCategory.setSourceType(ApiConstants.SOURCETYPE_XLD);
                bookCategory.setCategoryType(categoryType);
                List<BookCategory> bookCategories = bookCategoryService.selectBookCategoryList(bookCategory);
                if(bookCategories.size()>0){
                    // The map step changes each category in place, and collect only forces it to
                    // run; the collected list is dropped. Roots must be marked "-" before the
                    // grouping below, because Collectors.groupingBy rejects a null key and the
                    // root filter calls equals on parentRid.
                    bookCategories.stream() .map(category1 -> {
                        if (StringUtils.isEmpty(category1.getParentRid())) {
                            // 读到 null/空串就补成 -
                            category1.setParentRid("-");
                        }
                        return category1;
                    }).collect(Collectors.toList());
                    List<BookCategory> categories = bookCategories.stream().filter(category1 -> StringUtils.isNotBlank(category1.getColumnName())).collect(Collectors.toList());
                    // Only categories with a non-blank column name are grouped, and distinct keeps
                    // each column once, so columns [x, x, y] become the group fields [x, y].
                    List<String> groupList = categories.stream().map(BookCategory::getColumnName).distinct().collect(Collectors.toList());
                    // This overwrites the request's group-field list for every category type, and
                    // groupHighSearch reads it from the same object, so it has to be set right
                    // before the search.
                    groupFilterEntityDTO.setGroupFieldList(groupList.toArray(new String[groupList.size()]));
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(groupFilterEntityDTO);
                    // A null result means the search failed, and children then stay as the service
                    // loaded them.
                    if(groupMap!=null){
                        // Index of children by parent rid, with roots under "-".
                        Map<String, List<BookCategory>> map = bookCategories.stream().collect(Collectors.groupingBy(BookCategory::getParentRid));
                        for (BookCategory category : bookCategories) {
                            // Only level "1" categories or categories bound to a column get their
                            // children filtered; all others keep their children untouched.
                            if("1".equals(category.getClassificationLevel()) || StringUtils.isNotBlank(category.getColumnName())){
                                List<BookCategory> childrenList = map.get(category.getRid());
                                List<BookCategory> resultChildList=new ArrayList<>();
                                // A parent with no children in this list is skipped, so
                                // setChildren is not called on it.
                                if(childrenList!=null && childrenList.size()>0){
                                    for (BookCategory child : childrenList) {
                                        String classificationCode = child.getClassificationCode();
                                        // Each child is checked against the groups of its own
                                        // column. For example, a child with column x and code A1
                                        // is kept when groupMap maps x to keywords [A1, B2], and
                                        // dropped when its code is C3 or when x has no groups.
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
                                    // Replaces the children with the matching ones only, which may
                                    // be an empty list.
                                    category.setChildren(resultChildList);
                                }
                            }
                        }

                    }

                    // Only roots are returned; their children lists were filled in place above, so
                    // deeper levels are reached through them. Comparator.comparing throws on a
                    // null orderNum, which sends the request into the catch block.
                    List<BookCategory> resultList = bookCategories.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
                    resultList = resultList.stream().sorted(Comparator.comparing(BookCategory::getOrderNum)).collect(Collectors.toList());
                    resultMap.put(categoryType,resultList);
                }
            }

            return AjaxResult.success(resultMap);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("根据参数【advancedRetrievalParams：{}】获取图书细粒度分类信息失败",groupFilterEntityDTO.getAdvancedRetrievalParams(),e);
        }
        return AjaxResult.error("获取图书分类筛选信息失败");
    }

    /**
     * 根据图书标识符获取知识组织资源细粒度信息
     * @param identifier 书目标识符（必传）
     * @return 所有细粒度信息汇总
     */
    @PassToken
    @PostMapping("/selectBookKnowledgeList")
    public AjaxResult selectBookKnowledgeList(@RequestParam("sourceId") String sourceId,
                                                  @RequestParam("identifier") String identifier) {
        // ========== 1. 初始化结果Map ==========
        Map<String, Object> map = new HashMap<>();

        // ========== 2. 获取基础书目信息（BookTemp） ==========
        BookTemp bookTemp=new BookTemp();
        // The probe object acts as a filter: matching identifier and source, delFlag "0" and the
        // released flag.
        bookTemp.setIdentifier(identifier);
        bookTemp.setSourceId(sourceId);
        bookTemp.setDelFlag("0");
        bookTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        // This handler has no try block, so an exception from any of these service calls leaves
        // the method.
        List<BookTemp> bookTempList =  bookTempService.selectBookTempList(bookTemp);
        map.put("bookTemp", bookTempList);

        // ========== 3. 获取人物关联信息 ==========
        List<String> listPersonal = bookPersonalService.selectBookPersonalByIdentifier(sourceId,identifier);
        map.put("listPersonal", listPersonal);

        // ========== 4. 获取组织关联信息 ==========
        List<String> listOrg = bookOrgService.selectBookOrgByIdentifier(sourceId,identifier);
        map.put("listOrg", listOrg);

        // ========== 5. 获取事件关联信息 ==========
        List<String> listEvent = bookEventService.selectBookEventByIdentifier(sourceId,identifier);
        map.put("listEvent", listEvent);

        // ========== 6. 获取地点关联信息 ==========
        List<String> listGeographical = bookGeographicalService.selectBookGeographicalByIdentifier(sourceId,identifier);
        map.put("listGeographical", listGeographical);

        // ========== 7. 获取关联图表标识符 ==========
        List<String> listChart = bookChartService.selectBookChartByIdentifier(sourceId,identifier);
        map.put("listChart", listChart);

        // ========== 8. 用图表标识集查询图表类型 ==========
        if (listChart.size() > 0) {
            // Chart types are looked up only when at least one chart identifier is linked, so the
            // typeMap key is absent otherwise.
            Map<String, Object> typeMap = chartTempService.selectChartTypeByIdentifiers(sourceId, listChart);
            map.put("typeMap", typeMap);
        }

        // ========== 9. 返回最终结果 ==========
        return AjaxResult.success(map);
    }


    // Runs one query for the request: the table-name parameters from LuceneUtil come first, the
    // request's advanced parameters are appended, and the combined list plus the table name build
    // the query. Grouping uses the field list the caller just set on the request. It returns null
    // on any failure, including a request without a parameter list, instead of throwing.
    public Map<String, List<LuceneGroupCountDTO>> groupHighSearch(GroupFilterEntityDTO groupFilterEntityDTO) {

        try {
            String tableName = groupFilterEntityDTO.getTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList =LuceneUtil.geneTableNameParams(tableName);
            List<AdvancedRetrievalParams> advancedRetrievalParams = groupFilterEntityDTO.getAdvancedRetrievalParams();
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList,tableName);
            // ensure latest committed index is visible
            searcherManager.maybeRefresh();
            // The acquired searcher is reference-counted; the finally block returns it even when
            // grouping throws, so the manager can close outdated readers.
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
