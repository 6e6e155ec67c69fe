/*
 * Builds chart category trees from the rows the mapper returns, puts a count of matching records
 * on each node, and prunes branches that have none. getChartCategoryTreeList counts matches with
 * Lucene queries through the shared SearcherManager. getGTChartCategoryTreeList instead counts
 * matches among rows already held in an EasyUITableDataInfo. Both link rows by parentRid, mark
 * roots with "-", prefix some names with their code, fill children and contentNum on the row
 * objects in place, and return only the roots sorted by orderNum. The other methods pass straight
 * through to ChartCategoryMapper, after stamping create or update time where needed.
 */
package com.gardanex.chart.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.mapper.ChartCategoryMapper;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TopDocs;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储 Service业务层处理
 *
 */
@Service
public class ChartCategoryServiceImpl implements IChartCategoryService {
    /**
     * Source of every category row; each public method reads or writes through it.
     */
    @Autowired
    private ChartCategoryMapper chartCategoryMapper;

    /**
     * Shared searcher pool; each search in getChartCategoryTreeList refreshes it, acquires a
     * searcher and must release it in a finally block, so the reference count on the underlying
     * reader always drops again.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 查询图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * 
     * @param rid 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储ID
     * @return 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     */
    @Override
    public ChartCategory selectChartCategoryById(String rid) {
        // Returns the mapper's row for this rid as is; children and contentNum are not filled
        // here.
        return chartCategoryMapper.selectChartCategoryById(rid);
    }

    /**
     * 查询图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储列表
     * 
     * @param chartCategory 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * @return 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     */
    @Override
    public List<ChartCategory> selectChartCategoryList(ChartCategory chartCategory) {
        // Flat list filtered by whatever fields are set on chartCategory, with no tree building or
        // counting, unlike getChartCategoryTreeList.
        return chartCategoryMapper.selectChartCategoryList(chartCategory);
    }

    /**
     * 查询图表索引分类（树形结构）：树形结构列表数据
     * @param categoryType
     * @return
     */
    @Override
    public List<ZtreeCategory> selectChartCategoryTreeByCategoryType(String categoryType) {
        // Only categoryType is set on the probe object, so every row of that type is fetched
        // regardless of level or parent.
        ChartCategory chartCategory = new ChartCategory();
        chartCategory.setCategoryType(categoryType);
        List<ChartCategory> chartCategoryList = chartCategoryMapper.selectChartCategoryList(chartCategory);

        List<ZtreeCategory> ztrees = new ArrayList<ZtreeCategory>();
        // When the mapper gives no rows, the empty ztrees list is returned rather than null.
        if (StringUtils.isNotEmpty(chartCategoryList)){
            for (int i = 0; i < chartCategoryList.size(); i++) {
                ChartCategory obj = chartCategoryList.get(i);
                ZtreeCategory ztree = new ZtreeCategory();
                // Each row maps to one flat zTree node: id and pId carry the parent link so the
                // client assembles the hierarchy, and name and title both take classificationName.
                ztree.setId(obj.getRid());
                ztree.setpId(obj.getParentRid());
                ztree.setName(obj.getClassificationName());
                ztree.setTitle(obj.getClassificationName());
                ztrees.add(ztree);
            }
        }

        return ztrees;
    }

    /**
     * 新增图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * 
     * @param chartCategory 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * @return 结果
     */
    @Override
    public int insertChartCategory(ChartCategory chartCategory) {
        // Stamps createTime on the caller's own object before the insert, so the caller sees the
        // same value afterwards.
        chartCategory.setCreateTime(DateUtils.getNowDate());
        return chartCategoryMapper.insertChartCategory(chartCategory);
    }

    /**
     * 修改图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * 
     * @param chartCategory 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储
     * @return 结果
     */
    @Override
    public int updateChartCategory(ChartCategory chartCategory) {
        // Only updateTime is stamped; createTime goes to the mapper as the caller left it.
        chartCategory.setUpdateTime(DateUtils.getNowDate());
        return chartCategoryMapper.updateChartCategory(chartCategory);
    }

    /**
     * 删除图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteChartCategoryByIds(String ids) {
        // Convert.toStrArray turns the ids string into an array so all rows are deleted in one
        // mapper call.
        return chartCategoryMapper.deleteChartCategoryByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储信息
     * 
     * @param rid 图表索引分类（树形结构）：与tbk_pz_classification结构一致，将结构转为tbk_chart_category存储ID
     * @return 结果
     */
    @Override
    public int deleteChartCategoryById(String rid) {
        return chartCategoryMapper.deleteChartCategoryById(rid);
    }

    /**
     * @param chartCategory 查询条件
     * @param advancedRetrievalParams 进阶检索查询条件
     * @return 结果
     */
    @Override
    public List<ChartCategory> getChartCategoryTreeList(ChartCategory chartCategory, String advancedRetrievalParams) throws IOException, ParseException {
        // 建立进阶查询params集合，图谱其它检索参数也转换为进阶检索参数
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        // Will hold only the params that carry a keyword; these are appended to every per-node
        // search below.
        List<AdvancedRetrievalParams> advancedRetrievalParamsListFromUrl = new ArrayList<>();
        // 进阶检索条件
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            // The JSON arrives URL-encoded, so it is decoded as UTF-8 before fastjson parses it
            // into AdvancedRetrievalParams; malformed JSON makes parseArray throw out of this
            // method.
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
            advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
        }

        // 图谱其他检索条件
        Map<String, String> otherParamMap = new HashMap<>();
        // 数据来源为图表：tbk_chart_temp
        if (StringUtils.isNotEmpty(chartCategory.getSourceType()) && "200".equals(chartCategory.getSourceType())) {
            // Only sourceType "200" adds this entry; any other value leaves the map empty, and
            // geneOtherParams then adds nothing.
            otherParamMap.put("tableName", "tbk_chart_temp");
        }
        // geneOtherParams appends to and returns the same list, so the new entry sits after the
        // decoded params.
        advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList, otherParamMap);
        for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
            AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
            // Entries with an empty keyword are left out of the per-node searches.
            if (StringUtils.isNotEmpty(obj.getKeyword())) {
                advancedRetrievalParamsListFromUrl.add(obj);
            }
        }

        // 图表分类
        List<ChartCategory> categoryList = chartCategoryMapper.selectChartCategoryList(chartCategory);
        // 根节点parentRid设置为"-"
        categoryList.stream().map(obj -> {
            // Roots get the sentinel "-" because groupingBy throws on a null key; every row
            // therefore needs a non-null parentRid before the groupingBy below.
            if (StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());
        // Maps a parent rid to its direct children; looking up a row's rid below yields that row's
        // children, and a missing key means a leaf.
        Map<String, List<ChartCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(ChartCategory::getParentRid));
        categoryList.forEach(category -> {
            // 不是详表并且classificationLevel不是1的需要在前面加code
            if (("tbk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))
                    || ("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel())) ) {
                // For either category type, at any level other than "1", the name gains its code
                // as a prefix: code "A01" and name "Name" become "A01 Name". Level "1" rows keep
                // the plain name.
                category.setClassificationName(category.getClassificationCode() +  " "  + category.getClassificationName());
            }
            // Null when no row names this rid as parent; the else branch below then gives it an
            // empty list.
            List<ChartCategory> childrenList = groupMap.get(category.getRid());
            List<ChartCategory> childrenListHasContentNum = new ArrayList<ChartCategory>();
            if (childrenList != null){
                childrenList.forEach(obj -> {
                    // Only children with a columnName are searched; the others get no count here
                    // and never enter childrenListHasContentNum.
                    if (StringUtils.isNotEmpty(obj.getColumnName())) {
                        // 分类下检索条件的集合
                        List<AdvancedRetrievalParams> advancedRetrievalParamsListSearch = new ArrayList<>();
                        // Matches the child's classificationCode within its own columnName field,
                        // combined below with every keyword param from the request.
                        AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", obj.getColumnName(), obj.getClassificationCode(), "fuzzy");
                        advancedRetrievalParamsListSearch.add(columnNameParams);
                        advancedRetrievalParamsListSearch.addAll(advancedRetrievalParamsListFromUrl);

                        try {
                            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsListSearch);
                            // Called once per searched child before acquire, so each count sees
                            // recent index changes.
                            searcherManager.maybeRefresh();
                            IndexSearcher indexSearcher = searcherManager.acquire();
                            try {
                                // 检索所有
                                TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
                                // Only the total hit count is used, with totalHits.value narrowed
                                // from long to int; a child with zero hits stays out of
                                // childrenListHasContentNum, which is how empty branches vanish.
                                int contentNum = new Long(topDocs.totalHits.value).intValue();
                                if (contentNum > 0) {
                                    obj.setContentNum(contentNum);
                                    childrenListHasContentNum.add(obj);
                                }
                            } finally {
                                // In finally so the searcher is returned even when the search
                                // throws.
                                searcherManager.release(indexSearcher);
                            }
                        } catch (ParseException e) {
                            // A failed parse or search is only printed; that child gets no count
                            // and is dropped from this level, while the rest of the tree is still
                            // built.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // 如果树的层级不是每层都有的，那就需要建立新的集合
                childrenList = new ArrayList<ChartCategory>();
            }
            // 由于有为检索到的数据，需要过滤层级中无数据的层级
            if (childrenListHasContentNum.size() > 0) {
                // Every entry here has a positive contentNum, so summing cannot unbox a null:
                // children with 3 and 4 hits give the parent contentNum 7.
                category.setChildren(childrenListHasContentNum);
                // 分类树分类下的集计
                Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                category.setContentNum(contentNumAll);
            } else {
                // With no counted child, the raw child list (or the empty list) is kept without
                // counts; the second pass below prunes it.
                category.setChildren(childrenList);
            }

        });
        // Roots are the rows marked "-". A row whose parentRid names a rid not in the list is
        // neither a root nor reachable from one, so it is not returned. Roots are then sorted by
        // orderNum ascending with null last; deeper levels keep the mapper's order.
        List<ChartCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
        // 集合排序
        collect = collect.stream().sorted(Comparator.comparing(ChartCategory::getOrderNum, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());

        // The second pass recomputes the two levels under each root. Grandchildren with a positive
        // count stay, and their sum becomes the child's count. Children with a positive count
        // stay, and their sum becomes the root's count. Example: root R has child A, with one
        // grandchild of 3 hits, and child B, with no counted grandchildren. A gets 3, B gets 0 and
        // is dropped, and R gets 3.
        collect.forEach(category -> {
            // 处理前端两层展示
                if (category.getChildren() != null && category.getChildren().size() > 0) {
                    // Roots with an empty children list skip this block and keep what the first
                    // pass set.
                    List<ChartCategory> childOneList = category.getChildren();
                    List<ChartCategory> childOneLast = new ArrayList<>();
                    if (childOneList != null && childOneList.size() > 0) {
                        childOneList.forEach(child -> {
                            List<ChartCategory> childTwoList = child.getChildren();
                            if (childTwoList != null && childTwoList.size() > 0) {
                                // Null counts belong to rows never searched, so this filter also
                                // drops grandchildren that had no columnName.
                                List<ChartCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                                Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                                child.setChildren(childTwoLast);
                                // Overwrites the first-pass count; with nothing left the child
                                // gets 0. A child with no children at all keeps its first-pass
                                // count.
                                child.setContentNum(contentNumAll1);
                            }
                            if (child.getContentNum() != null && child.getContentNum() > 0) {
                                childOneLast.add(child);
                            }
                        });
                        // Every entry in childOneLast has a positive count, so the sum below is
                        // safe from null unboxing.
                        category.setChildren(childOneLast);
                        Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                        category.setContentNum(contentNumAll);
                    }
                }
        });

        // Only roots are returned; the deeper levels are reached through their children lists.
        return collect;
    }

    /**
     * 进阶查询中添加其他检索条件
     *
     * @param advancedRetrievalParamsList
     * @param otherParamMap
     * @return
     */
    public static List<AdvancedRetrievalParams> geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList,
                                                                Map<String, String> otherParamMap) {
        // 遍历otherParamMap，获取其它检索
        Set<Map.Entry<String, String>> paramSet = otherParamMap.entrySet();
        for(Map.Entry<String, String> entry : paramSet) {
            if (entry != null && StringUtils.isNotEmpty(entry.getValue())) {
                // Each entry with a non-empty value becomes a "must" param of type "term", built
                // from key then value; entries with an empty value are skipped.
                AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(), "term");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }

        // The input list is modified in place and returned, not copied, so the argument must
        // accept add.
        return advancedRetrievalParamsList;
    }

    @Override
    public List<String> selectChartByIdentifier(String identifier) {
        // Returns the mapper's list for this identifier unchanged.
        return chartCategoryMapper.selectChartByIdentifier(identifier);
    }

    /**
     * @param chartCategory 查询条件
     * @param easyUITableDataInfo 总数据
     * @return 结果
     */
    @Override
    public List<ChartCategory> getGTChartCategoryTreeList(ChartCategory chartCategory, String advancedRetrievalParams, EasyUITableDataInfo easyUITableDataInfo) throws Exception {
        // 处理品种分类图库检索，需要将语种，图书出处在品种分类中去掉
        List<ChartCategory> categoryList1 = chartCategoryMapper.selectChartCategoryList(chartCategory);
        // Removes rows whose classificationName or categoryName is "图书出处", or whose categoryName
        // is "语种", before grouping.
        List<ChartCategory> categoryList = categoryList1.stream().filter(x -> !"图书出处".equals(x.getClassificationName()) && !"图书出处".equals(x.getCategoryName()) && !"语种".equals(x.getCategoryName())).collect(Collectors.toList());
        // 根节点parentRid设置为"-"
        categoryList.stream().map(obj -> {
            if (StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());
        // The current time is printed before and after the tree build, bracketing the counting
        // loop.
        System.out.println(DateUtils.getTime());
        // Same parent-to-children grouping as in getChartCategoryTreeList, built from the filtered
        // list.
        Map<String, List<ChartCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(ChartCategory::getParentRid));
        categoryList.forEach(category -> {
            // 不是详表并且classificationLevel不是1的需要在前面加code
            if (("tbk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))
                    || ("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel())) ) {
                category.setClassificationName(category.getClassificationCode() +  " "  + category.getClassificationName());
            }
            List<ChartCategory> childrenList = groupMap.get(category.getRid());
            List<ChartCategory> childrenListHasContentNum = new ArrayList<ChartCategory>();
            if (childrenList != null){
                childrenList.forEach(obj -> {
                    if (StringUtils.isNotEmpty(obj.getColumnName())) {
                        // 统计总数据中该分类编码的条数
                        List<Map> list = easyUITableDataInfo.getRows();
                        List<Map> collect = list.stream().filter(x -> {
                            // A row matches when its value under the child's columnName equals the
                            // classificationCode by Object.equals, so the types must agree: an
                            // Integer 5 does not match the code "5", and a missing key never
                            // matches.
                            if (x.get(obj.getColumnName()) != null && x.get(obj.getColumnName()).equals(obj.getClassificationCode()))
                                return true;
                            else
                                return false;
                        }).collect(Collectors.toList());
                        int contentNum = collect.size();
                        if (contentNum > 0) {
                            // As in the Lucene version, only children with at least one matching
                            // row are kept and counted.
                            obj.setContentNum(contentNum);
                            childrenListHasContentNum.add(obj);
                        }
                    }
                });
            } else {
                // 如果树的层级不是每层都有的，那就需要建立新的集合
                childrenList = new ArrayList<ChartCategory>();
            }
            // 由于有为检索到的数据，需要过滤层级中无数据的层级
            if (childrenListHasContentNum.size() > 0) {
                category.setChildren(childrenListHasContentNum);
                // 分类树分类下的集计
                Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                category.setContentNum(contentNumAll);
            } else {
                category.setChildren(childrenList);
            }

        });
        System.out.println(DateUtils.getTime());
        // Roots are those marked "-" above; rows whose parent was filtered out at the top are not
        // returned.
        List<ChartCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
        // 集合排序
        collect = collect.stream().sorted(Comparator.comparing(ChartCategory::getOrderNum, Comparator.nullsLast(Long::compareTo))).collect(Collectors.toList());

        // Same two-level pruning and summing as in getChartCategoryTreeList, applied to the sorted
        // roots.
        collect.forEach(category -> {
            // 处理前端两层展示
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                List<ChartCategory> childOneList = category.getChildren();
                List<ChartCategory> childOneLast = new ArrayList<>();
                if (childOneList != null && childOneList.size() > 0) {
                    childOneList.forEach(child -> {
                        List<ChartCategory> childTwoList = child.getChildren();
                        if (childTwoList != null && childTwoList.size() > 0) {
                            List<ChartCategory> childTwoLast = childTwoList.stream().filter(obj -> obj.getContentNum() != null && obj.getContentNum() > 0).collect(Collectors.toList());
                            Integer contentNumAll1 = childTwoLast.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                            child.setChildren(childTwoLast);
                            child.setContentNum(contentNumAll1);
                        }
                        if (child.getContentNum() != null && child.getContentNum() > 0) {
                            childOneLast.add(child);
                        }
                    });
                    category.setChildren(childOneLast);
                    Integer contentNumAll = childOneLast.stream().collect(Collectors.summingInt(ChartCategory::getContentNum));
                    category.setContentNum(contentNumAll);
                }
            }
        });

        return collect;
    }

}
