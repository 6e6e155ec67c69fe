/*
 * Serves literature categories from the mapper and builds them into trees in three shapes. The
 * CRUD methods pass straight to LiteratureCategoryMapper, stamping create or update time first.
 * getLiteratureCategoryTreeList loads the flat category list and links each node to its children
 * by parentRid. It counts matching Lucene documents for each child that names a column, then
 * prunes the two levels under each root so only branches with hits remain, each carrying a summed
 * count. getLiteratureCategoryTreeListName builds the same tree without searching, selectTreeNode
 * loads a subtree with one mapper query per node, and initZtree flattens categories into
 * ZtreeCategory nodes minus an excluded subtree.
 */
package com.gardanex.literature.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.mapper.LiteratureCategoryMapper;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.lucene.util.LuceneUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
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
 * 文献分类 服务层实现
 */
@Service("literatureCategoryServiceImpl")
public class LiteratureCategoryServiceImpl implements ILiteratureCategoryService {
    /**
     * Every database read and write in this class goes through this mapper, including the flat
     * list that each tree builder starts from.
     */
    @Autowired
    private LiteratureCategoryMapper literatureCategoryMapper;
    /**
     * Shared Lucene searcher source; each acquire in getLiteratureCategoryTreeList is paired with
     * a release in a finally block, so the searcher reference is returned even when the search
     * throws.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 查询文献分类
     *
     * @param rid 文献分类id
     * @return 文献分类
     */
    @Override
    public LiteratureCategory selectLiteratureCategoryById(String rid) {
        return literatureCategoryMapper.selectLiteratureCategoryById(rid);
    }

    /**
     * 查询文献分类列表
     *
     * @param literatureCategory 文献分类
     * @return 文献分类
     */
    @Override
    public List<LiteratureCategory> selectLiteratureCategoryList(LiteratureCategory literatureCategory) {
        return literatureCategoryMapper.selectLiteratureCategoryList(literatureCategory);
    }

    /**
     * 新增文献分类
     *
     * @param literatureCategory 文献分类
     * @return 结果
     */
    @Override
    public int insertLiteratureCategory(LiteratureCategory literatureCategory) {
        // The current time overwrites any create time the caller set before the insert runs.
        literatureCategory.setCreateTime(DateUtils.getNowDate());
        return literatureCategoryMapper.insertLiteratureCategory(literatureCategory);
    }

    /**
     * 修改文献分类
     *
     * @param literatureCategory 文献分类
     * @return 结果
     */
    @Override
    public int updateLiteratureCategory(LiteratureCategory literatureCategory) {
        // The update time is likewise overwritten with the current time just before the update.
        literatureCategory.setUpdateTime(DateUtils.getNowDate());
        return literatureCategoryMapper.updateLiteratureCategory(literatureCategory);
    }

    /**
     * 删除文献分类对象
     *
     * @param ids 需要删除的数据id
     * @return 结果
     */
    @Override
    public int deleteLiteratureCategoryByIds(String ids) {
        // The ids string is turned into a String array by Convert.toStrArray and deleted in one
        // mapper call; the mapper's result is returned as is.
        return literatureCategoryMapper.deleteLiteratureCategoryByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除文献分类信息
     *
     * @param rid 文献分类id
     * @return 结果
     */
    @Override
    public int deleteLiteratureCategoryById(String rid) {
        return literatureCategoryMapper.deleteLiteratureCategoryById(rid);
    }

    /**
     * 查询文献分类树列表
     * @param literatureCategory 文献分类
     * @return 所有文献分类信息
     */
    @Override
    public List<LiteratureCategory> getLiteratureCategoryTreeList(LiteratureCategory literatureCategory,String advancedRetrievalParams) throws Exception {

        // Two lists: every retrieval condition, and the subset with a keyword that is added to
        // each per-category search.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        List<AdvancedRetrievalParams> advancedRetrievalParamsListFromUrl = new ArrayList<>();
        if(StringUtils.isNotBlank(advancedRetrievalParams)){
            // The parameter arrives URL-encoded; it is decoded as UTF-8 and parsed as a JSON array
            // of AdvancedRetrievalParams. When it is blank, the list stays empty.
            String advancedRetrievalParamsStr  = URLDecoder.decode(advancedRetrievalParams,"utf-8");
            advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr,AdvancedRetrievalParams.class);
        }
        Map<String, String> otherParamMap = new HashMap<>();
        // The source type picks a table condition: the literature constant maps to
        // gjk_literature_properties, "200" to gjk_literature_temp, and any other or empty type
        // adds no table condition.
        if(StringUtils.isNotEmpty(literatureCategory.getSourceType()) && ResourceTypeConstants.RESOURCE_LITERATURE.equals(literatureCategory.getSourceType())){
            otherParamMap.put("tableName","gjk_literature_properties");
        }else if(StringUtils.isNotEmpty(literatureCategory.getSourceType()) && "200".equals(literatureCategory.getSourceType())){
            otherParamMap.put("tableName","gjk_literature_temp");
        }
        // geneOtherParams appends to the list it is given and returns that same list, so the table
        // condition joins the decoded conditions here.
        advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList,otherParamMap);
        // Only conditions with a non-empty keyword are carried into the per-category searches.
        for (int i = 0 ; i < advancedRetrievalParamsList.size() ; i++){
            AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
            if(StringUtils.isNotEmpty(obj.getKeyword())){
                advancedRetrievalParamsListFromUrl.add(obj);
            }
        }
        List<LiteratureCategory> categoryList = literatureCategoryMapper.selectLiteratureCategoryList(literatureCategory);

        // The collected list is not kept; the map step runs for its side effect, setting an empty
        // parentRid to "-" on each object in categoryList, so groupingBy below never meets a null
        // key and roots can be found by "-".
        categoryList.stream().map(obj -> {
            if (StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //获取每个节点的子节点
        Map<String, List<LiteratureCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(LiteratureCategory::getParentRid));
        // First pass over every category: attach its children and, where some children have search
        // hits, give it the sum of their counts.
        categoryList.forEach(category ->{
            // When classificationLevel is not "1", these two classification types show the code
            // before the name, e.g. code "A1" and name "History" become "A1 History".
            if(("tsk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel())) ||
                    ("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))){

                category.setClassificationName(category.getClassificationCode() + " " + category.getClassificationName()) ;
            }
            // groupMap holds the children keyed by parent rid; a node with no children gets null
            // here.
            List<LiteratureCategory> childrenList  = groupMap.get(category.getRid());
            List<LiteratureCategory> childrenListHasContentNum  =  new ArrayList<LiteratureCategory>();
            if(childrenList != null){

                childrenList.forEach(obj ->{
                    // Only children that name an index column are searched; the others get no
                    // count and stay out of the hit list.
                    if(StringUtils.isNotEmpty(obj.getColumnName())) {
                        //莫一个分类的检索条件
                        List<AdvancedRetrievalParams> advancedRetrievalParamsListSearch = new ArrayList<>();
                        //根据分类查询，获取每个分类的专辑数量
                        AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", obj.getColumnName(), obj.getClassificationCode(), "fuzzy");
                        advancedRetrievalParamsListSearch.add(columnNameParams);
                        advancedRetrievalParamsListSearch.addAll(advancedRetrievalParamsListFromUrl);

                        try {
                            //获取到document
                            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsListSearch);
                            // maybeRefresh runs before acquire so the search sees index changes
                            // committed since the last refresh.
                            searcherManager.maybeRefresh();
                            IndexSearcher indexSearcher = searcherManager.acquire();
                            try {
                                // Only the hit total is used; totalHits.value is a long and is
                                // narrowed to int.
                                TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
                                int contentNum = new Long(topDocs.totalHits.value).intValue();
                                // A child is kept only with at least one hit, e.g. hits 3 and 0 on
                                // two children keep just the first.
                                if (contentNum > 0 ){
                                    //数据量至少是1个，才展示
                                    obj.setContentNum(contentNum);
                                    childrenListHasContentNum.add(obj);
                                }
                            } finally {
                                searcherManager.release(indexSearcher);
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
            }else {
                // A node with no children gets an empty list rather than null.
                childrenList = new ArrayList<LiteratureCategory>();
            }

            // With any hits, the children are replaced by those with hits and the count is their
            // sum, e.g. 3 + 5 = 8; otherwise all children stay unfiltered and this node's count is
            // not changed here.
            if(childrenListHasContentNum.size() > 0){
                category.setChildren(childrenListHasContentNum);

                Integer contentNumAll = childrenListHasContentNum.stream ().collect (Collectors.summingInt (LiteratureCategory::getContentNum));
                category.setContentNum (contentNumAll) ;
            }else {
                category.setChildren(childrenList);
            }




        });
        //过滤节点
        List<LiteratureCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
        // Roots are ordered by orderNum ascending, with null orderNum last.
        collect =   collect.stream().sorted(Comparator.comparing(LiteratureCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo))).collect(Collectors.toList());
        // Second pass, roots only: a first-level child that has children keeps only those with a
        // positive count and takes their sum, e.g. children counted 4 and 0 leave one child and a
        // count of 4. Then only first-level children with a positive count stay, and the root
        // takes their sum. Levels deeper than two below a root keep what the first pass set.
        collect.forEach(category -> {
            // A root with no children is returned without changes here.
            if(category.getChildren() != null && category.getChildren().size() > 0){
                //二层以及更多层，只有有内容的才展示
                List<LiteratureCategory> childOneList = category.getChildren();

                //处理一层以上的
                List<LiteratureCategory> childOneLast = new ArrayList<LiteratureCategory>();
                if(childOneList != null && childOneList.size() > 0){
                    childOneList.forEach(child ->{
                        //处理二层以上的
                        List<LiteratureCategory> childTwoList = child.getChildren();

                        // When a child has no children, its own count, from its search or the
                        // first pass, decides whether it stays.
                        if(childTwoList != null && childTwoList.size() > 0){
                            // Null and zero counts are both dropped.
                            List<LiteratureCategory> childTwoLast = childTwoList.stream().filter(obj -> (obj.getContentNum() != null && obj.getContentNum().intValue() > 0)).collect(Collectors.toList());
                            Integer contentNumAll2 = childTwoLast.stream ().collect (Collectors.summingInt (LiteratureCategory::getContentNum));
                            child.setChildren(childTwoLast);
                            child.setContentNum(contentNumAll2) ;
                        }


                        //只有有数量的才展示
                        if(child.getContentNum() != null && child.getContentNum().intValue() > 0){
                            //将数量大于0的，放入新的集合里面
                            childOneLast.add(child);
                        }
                    });

                }
                //将数量大于0的，放入新的集合里面
                category.setChildren(childOneLast);
                // If no child survives, the root's count becomes 0, not null, because summingInt
                // over an empty stream gives 0.
                Integer contentNumAll1 = childOneLast.stream ().collect (Collectors.summingInt (LiteratureCategory::getContentNum));
                category.setContentNum (contentNumAll1) ;
            }
        });

        // Only roots are returned; the rest of the tree hangs from their children lists.
        return collect;
    }


    /**
     * 查询文献分类树列表
     * @param literatureCategory 文献分类
     * @return 所有文献分类信息
     */
    @Override
    public List<LiteratureCategory> getLiteratureCategoryTreeListName(LiteratureCategory literatureCategory) throws Exception {

        // Same tree build as getLiteratureCategoryTreeList, without any search or counts.
        List<LiteratureCategory> categoryList = literatureCategoryMapper.selectLiteratureCategoryList(literatureCategory);
        // This runs for its side effect: an empty parentRid becomes "-", which makes those nodes
        // roots.
        categoryList.stream().map(obj -> {
            if (StringUtils.isEmpty(obj.getParentRid())) {
                obj.setParentRid("-");
            }
            return obj;
        }).collect(Collectors.toList());

        //获取每个节点的子节点
        Map<String, List<LiteratureCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(LiteratureCategory::getParentRid));

        for(int i = 0; i < categoryList.size();i++){
            LiteratureCategory category = categoryList.get(i);
            List<LiteratureCategory> childrenList  = groupMap.get(category.getRid());
            List<LiteratureCategory> childrenListHasContentNum  =  new ArrayList<LiteratureCategory>();
            if(childrenList != null){
                for(int j = 0; j < childrenList.size();j++) {
                    LiteratureCategory obj = childrenList.get(j);

                    // Children that name an index column are preferred; when none do, every child
                    // is attached.
                    if (StringUtils.isNotEmpty(obj.getColumnName())) {
                        childrenListHasContentNum.add(obj);
                    }
                }
            }else {
                // A node with no children gets an empty list rather than null.
                childrenList = new ArrayList<LiteratureCategory>();
            }

            if(childrenListHasContentNum.size() > 0){
                category.setChildren(childrenListHasContentNum);
            }else {
                category.setChildren(childrenList);
            }

        }

        //过滤节点
        List<LiteratureCategory> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-")).collect(Collectors.toList());
        // As in the first method, roots are sorted by orderNum, with null orderNum last.
        collect.sort(Comparator.comparing(LiteratureCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo)));

        return collect;
    }

    /**
     * 递归查询节点
     * @param literatureCategory 文献分类
     * @return 树节点
     */
    @Override
    public List<LiteratureCategory> selectTreeNode(LiteratureCategory literatureCategory){

        // A new filter whose only set field is parentRid, taken from the given node's rid.
        LiteratureCategory selectObj = new LiteratureCategory();
        selectObj.setParentRid(literatureCategory.getRid());

        // One mapper query per visited node; the recursion ends only at nodes with no children, so
        // parent links must not loop.
        List<LiteratureCategory> childrenList = selectLiteratureCategoryList(selectObj);

        for(LiteratureCategory children:childrenList){
            children.setChildren(selectTreeNode(children));
            // Each child also records its parent's classification name.
            children.setParentName(literatureCategory.getClassificationName());
        }


        return childrenList;
    }

    /**
     * 获取文献分类树列表
     *
     * @param excludeId 排除ID
     * @return 所有文献分类信息
     */
    @Override
    public List<ZtreeCategory> selectLiteratureCategoryTree(String excludeId) {
        // An empty filter object is passed so the list for the whole tree is read.
        List<LiteratureCategory> literatureCategoryList = literatureCategoryMapper.selectLiteratureCategoryList(new LiteratureCategory());
        return initZtree(literatureCategoryList, excludeId);
    }

    /**
     * 对象转文献分类树
     *
     * @param literatureCategoryList 文献分类列表
     * @param excludeId              排除ID
     * @return 树结构列表
     */
    public List<ZtreeCategory> initZtree(List<LiteratureCategory> literatureCategoryList, String excludeId) {

        List<ZtreeCategory> ztrees = new ArrayList<ZtreeCategory>();
        Set<String> excludedIds = new HashSet<>();
        // Fills excludedIds with excludeId and every descendant of it, whatever their status.
        collectSubtreeIds(literatureCategoryList, excludeId, excludedIds);
        // Example: excludeId A with child B and grandchild C gives {A, B, C}; A is skipped by its
        // own rid, while B and C are skipped because their parents are in the set.
        for (LiteratureCategory bookCategory : literatureCategoryList) {
            // Only status "0" entries are turned into tree nodes. The excluded id and all of its
            // descendants are skipped.
            if ("0".equals(bookCategory.getStatus())) {
                // 过滤被排除的分类
                if (StringUtils.isNotEmpty(bookCategory.getRid()) && bookCategory.getRid().equals(excludeId)
                        || (StringUtils.isNotEmpty(bookCategory.getParentRid()) && excludedIds.contains(bookCategory.getParentRid()))) {
                    continue;
                }

                // Each kept category becomes a node whose id and pId come from rid and parentRid;
                // its name and title both use the classification name.
                ZtreeCategory ztree = new ZtreeCategory();
                ztree.setId(bookCategory.getRid());
                ztree.setpId(bookCategory.getParentRid());
                ztree.setName(bookCategory.getClassificationName());
                ztree.setTitle(bookCategory.getClassificationName());
                ztrees.add(ztree);
            }
        }
        return ztrees;
    }

    /**
     * Depth-first walk over the flat list. ids.add returns false for an id already present, so
     * repeated or looping parent links stop the walk, and an empty or null rootId adds nothing.
     * Each level rescans the whole list.
     */
    private static void collectSubtreeIds(List<LiteratureCategory> categoryList, String rootId, Set<String> ids) {
        if (StringUtils.isNotEmpty(rootId) && ids.add(rootId)) {
            for (LiteratureCategory category : categoryList) {
                if (rootId.equals(category.getParentRid())) {
                    collectSubtreeIds(categoryList, category.getRid(), ids);
                }
            }
        }
    }


    // 将额外参数作为 must/term 条件追加到检索条件中
    public static List<AdvancedRetrievalParams>  geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList , Map<String,String> otherParamMap ){

        // Each non-empty map value becomes a must/term condition whose field is the map key. The
        // given list is changed in place and returned, so it must support add.
        for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
            if(entry != null){
                if(StringUtils.isNotEmpty(entry.getValue())){
                    AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(),"term");
                    advancedRetrievalParamsList.add(personalNameIndexParams);
                }
            }
        }

        return advancedRetrievalParamsList;
    }
}
