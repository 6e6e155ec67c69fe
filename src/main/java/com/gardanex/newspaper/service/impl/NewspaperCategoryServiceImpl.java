/*
 * Manages newspaper categories: single-row and batch CRUD go straight to the mapper, with the
 * create or update time stamped first, and the rest of the class builds category trees from the
 * stored parent ids. getNewspaperCategoryTreeList joins each category to its children, takes a hit
 * count from the shared Lucene SearcherManager for every child that has a column name, then prunes
 * branches with no hits and adds the counts up to the roots. getNewspaperCategoryTreeListName
 * builds the same shape without counting and sorts the roots. selectTreeNode walks down with one
 * mapper query per node, and selectNewspaperCategoryTree flattens active categories into ztree
 * nodes, leaving out one chosen subtree.
 */
package com.gardanex.newspaper.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.mapper.NewspaperCategoryMapper;
import com.gardanex.newspaper.service.INewspaperCategoryService;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TopDocs;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸基础分类 Service业务层处理
 */
@Service("newspaperCategoryServiceImpl")
public class NewspaperCategoryServiceImpl implements INewspaperCategoryService 
{
	
	@Autowired
	private NewspaperCategoryMapper newspaperCategoryMapper;
	
	/**
	 * Shared by every count in getNewspaperCategoryTreeList; each searcher taken from it must be
	 * handed back with release.
	 */
	@Autowired
	private SearcherManager searcherManager;
	
	/**
     * 查询报纸基础分类信息
     * 
     * @param rid 报纸基础分类ID
     * @return 报纸基础分类信息
     */
    @Override
	public NewspaperCategory selectNewspaperCategoryById(String rid)
	{
	    return newspaperCategoryMapper.selectNewspaperCategoryById(rid);
	}
	
	/**
     * 查询报纸基础分类列表
     * 
     * @param newspaperCategory 报纸基础分类信息
     * @return 报纸基础分类集合
     */
	@Override
	public List<NewspaperCategory> selectNewspaperCategoryList(NewspaperCategory newspaperCategory)
	{
	    return newspaperCategoryMapper.selectNewspaperCategoryList(newspaperCategory);
	}
	
    /**
     * 新增报纸基础分类
     * 
     * @param newspaperCategory 报纸基础分类信息
     * @return 结果
     */
	@Override
	public int insertNewspaperCategory(NewspaperCategory newspaperCategory)
	{
	    // Any createTime the caller set is overwritten with the current time.
	    newspaperCategory.setCreateTime(DateUtils.getNowDate());
	    return newspaperCategoryMapper.insertNewspaperCategory(newspaperCategory);
	}
	
	/**
     * 修改报纸基础分类
     * 
     * @param newspaperCategory 报纸基础分类信息
     * @return 结果
     */
	@Override
	public int updateNewspaperCategory(NewspaperCategory newspaperCategory)
	{
	    // Any updateTime the caller set is overwritten with the current time.
	    newspaperCategory.setUpdateTime(DateUtils.getNowDate());
	    return newspaperCategoryMapper.updateNewspaperCategory(newspaperCategory);
	}

	/**
     * 删除报纸基础分类对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperCategoryByIds(String ids)
	{
		return newspaperCategoryMapper.deleteNewspaperCategoryByIds(Convert.toStrArray(ids));
	}
	
	/**
     * 删除报纸基础分类信息
     * 
     * @param rid 报纸基础分类ID
     * @return 结果
     */
	@Override
	public int deleteNewspaperCategoryById(String rid)
	{
		return newspaperCategoryMapper.deleteNewspaperCategoryById(rid);
	}

	/**
	 * Builds the counted tree; advancedRetrievalParams is a URL-encoded JSON array of retrieval
	 * clauses, and when it is blank no keyword clauses are applied.
	 */
	@Override
	public List<NewspaperCategory> getNewspaperCategoryTreeList(NewspaperCategory newspaperCategory,String advancedRetrievalParams) throws Exception {

		List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
		List<AdvancedRetrievalParams> keywordParamsList = new ArrayList<>();
		if(StringUtils.isNotBlank(advancedRetrievalParams)){
			// The parameter arrives URL-encoded, so it is decoded as UTF-8 before fastjson parses
			// it into clause objects.
			String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
			advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
		}
		//附加参数
		Map<String,String> otherParamMap = new HashMap<>();

		//检索的索引表名
		if (StringUtils.isNotEmpty(newspaperCategory.getSourceType()) && ResourceTypeConstants.RESOURCE_NEWSPAPER.equals(newspaperCategory.getSourceType())) {
			// A sourceType equal to RESOURCE_NEWSPAPER selects the properties table and "200"
			// selects the temp table; any other value adds no table clause.
			otherParamMap.put("tableName", "bzk_newspaper_properties");
		} else if (StringUtils.isNotEmpty(newspaperCategory.getSourceType()) && "200".equals(newspaperCategory.getSourceType())) {
			otherParamMap.put("tableName", "bzk_newspaper_temp");
		}
		// The same list is extended in place with one "must"/"term" clause per non-empty map
		// entry.
		advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList,otherParamMap);

		// Only clauses with a non-empty keyword are carried into the per-column queries; all
		// others are dropped at this point.
		for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
			AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
			if (StringUtils.isNotEmpty(obj.getKeyword())) {
				keywordParamsList.add(obj);
			}
		}


		List<NewspaperCategory> categoryList = newspaperCategoryMapper.getNewspaperCategoryList(newspaperCategory);
		// An empty parent id becomes "-", because groupingBy rejects null keys and the roots are
		// later picked out by that marker.
		categoryList = categoryList.stream().map((obj) -> {
			if(StringUtils.isEmpty(obj.getParentRid()))
				obj.setParentRid("-");
			return obj;
		}).collect(Collectors.toList());

		// The grouped lists hold the same objects as categoryList, so children set on one node are
		// also visible through its parent's list.
		Map<String, List<NewspaperCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(NewspaperCategory::getParentRid));
		for (int i = 0; i < categoryList.size(); i++) {
			NewspaperCategory category = categoryList.get(i);
			// For a bzk_pz_classification category whose level is not "1", the code is put in
			// front of the name, e.g. code "A1" and name "Sports" give "A1 Sports".
			if(("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))
					|| ("bzk_pz_classification".equals(category.getCategoryType()) && !"1".equals(category.getClassificationLevel()))){
						category.setClassificationName(category.getClassificationCode() + " " +category.getClassificationName());
			}

			List<NewspaperCategory> childrenList = groupMap.get(category.getRid());
			List<NewspaperCategory> childrenListHasContentNum = new ArrayList<NewspaperCategory>();
			if(childrenList!=null){
				for (int j = 0; j < childrenList.size(); j++) {
					NewspaperCategory obj = childrenList.get(j);
					// Children without a column name are never queried, so they cannot reach the
					// filtered list.
					if(StringUtils.isNotEmpty(obj.getColumnName())){
						List<AdvancedRetrievalParams> columnParamsList = new ArrayList<>();
						//栏目模糊检索
						AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must",obj.getColumnName(),obj.getClassificationCode(),"fuzzy");
						// The fuzzy column-name clause comes first, followed by the caller's
						// keyword clauses; LuceneUtil combines them into one query.
						columnParamsList.add(columnNameParams);
						columnParamsList.addAll(keywordParamsList);
						Query higherQuery = LuceneUtil.createHigherQuery(columnParamsList);
						// The refresh comes before acquire so the count sees the latest index; the
						// finally block returns the searcher even when the search throws.
						searcherManager.maybeRefresh();
						IndexSearcher indexSearcher = searcherManager.acquire();
						int contentNum;
						try {
							// Only the total hit count is read; it is narrowed to an int.
							TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
							//根据高级检索获取总条数
							contentNum = new Long(topDocs.totalHits.value).intValue();
						} finally {
							searcherManager.release(indexSearcher);
						}
						// Children with zero hits are left out and get no contentNum from this
						// pass.
						if(contentNum > 0){
							obj.setContentNum(contentNum);
							childrenListHasContentNum.add(obj);
						}
					}
				}
			}else{
				childrenList = new ArrayList<>();
			}
			// When any child has hits, the node keeps only those children and their summed count,
			// e.g. 3 + 5 gives 8; otherwise it keeps all of its children, or an empty list, and
			// its own count is left unchanged.
			if(childrenListHasContentNum.size() > 0){
				category.setChildren(childrenListHasContentNum);
				Integer contentNumAll = childrenListHasContentNum.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
				category.setContentNum(contentNumAll);
			}else{
				category.setChildren(childrenList);
			}
		}
		// Roots are the nodes whose parent id was empty, now marked "-".
		List<NewspaperCategory> collect = categoryList.stream().filter((obj) -> {
			return obj.getParentRid().equals("-");
		}).collect(Collectors.toList());
		// Second pass over each root's subtree. Children without hits are removed, and the counts
		// at each level are recomputed from the children that remain.
		collect.forEach((category) -> {
			if (category.getChildren() != null && category.getChildren().size() > 0) {
				List<NewspaperCategory> childOneList = category.getChildren();
				List<NewspaperCategory> childOneLast=new ArrayList<>();
				if (childOneList != null && childOneList.size() > 0) {
					childOneList.forEach((child) -> {
						List<NewspaperCategory> childTwoList = child.getChildren();
						if (childTwoList != null && childTwoList.size() > 0) {
							// E.g. grandchildren counted 2, 0 and 4 keep 2 and 4, and the child's
							// count becomes 6.
							List<NewspaperCategory> childTwoLast = childTwoList.stream().filter(obj -> {
								return obj.getContentNum() > 0;
							}).collect(Collectors.toList());
							Integer contentNumAll2 = childTwoLast.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
							child.setChildren(childTwoLast);
							child.setContentNum(contentNumAll2);
						}
						// A child stays under the root only if its count is positive after the
						// pass above; the root's count is then rebuilt from the children that
						// remain.
						if(child.getContentNum()>0){
							childOneLast.add(child);
						}
					});
					category.setChildren(childOneLast);
					Integer contentNumAll1 = childOneLast.stream().collect(Collectors.summingInt(NewspaperCategory::getContentNum));
					category.setContentNum(contentNumAll1);
				}
			}
		});
		return collect;
	}

	/**
	 * Same tree shape as getNewspaperCategoryTreeList but without any searching, and it reads rows
	 * through selectNewspaperCategoryList.
	 */
	@Override
	public List<NewspaperCategory> getNewspaperCategoryTreeListName(NewspaperCategory newspaperCategory) throws Exception {
		List<NewspaperCategory> categoryList = newspaperCategoryMapper.selectNewspaperCategoryList(newspaperCategory);
		categoryList = categoryList.stream().map((obj) -> {
			if (StringUtils.isEmpty(obj.getParentRid()))
				obj.setParentRid("-");
			return obj;
		}).collect(Collectors.toList());

		Map<String, List<NewspaperCategory>> groupMap = categoryList.stream().collect(Collectors.groupingBy(NewspaperCategory::getParentRid));
		for (int i = 0; i < categoryList.size(); i++) {
			NewspaperCategory category = categoryList.get(i);

			List<NewspaperCategory> childrenList = groupMap.get(category.getRid());
			List<NewspaperCategory> childrenListHasContentNum = new ArrayList<NewspaperCategory>();
			if (childrenList != null) {
				for (int j = 0; j < childrenList.size(); j++) {
					NewspaperCategory obj = childrenList.get(j);
					// Children with a column name are preferred; if a node has none, all of its
					// children are kept.
					if (StringUtils.isNotEmpty(obj.getColumnName())) {

						childrenListHasContentNum.add(obj);
					}
				}
			} else {
				childrenList = new ArrayList<>();
			}
			if (childrenListHasContentNum.size() > 0) {
				category.setChildren(childrenListHasContentNum);
			} else {
				category.setChildren(childrenList);
			}
		}
		List<NewspaperCategory> collect = categoryList.stream().filter((obj) -> {
			return obj.getParentRid().equals("-");
		}).collect(Collectors.toList());
		// Roots are ordered by orderNum ascending, with null orderNum last.
		Collections.sort(collect, Comparator.comparing(NewspaperCategory::getOrderNum, Comparator.nullsLast(Integer::compareTo)));
		return collect;
	}

	/**
	 * Appends to the given list and returns that same list; entries with empty values are skipped,
	 * and clause order follows HashMap iteration.
	 */
	public static List<AdvancedRetrievalParams> geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList,Map<String,String> otherParamMap) {
		for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
			if(entry == null || !StringUtils.isNotEmpty(entry.getValue())){
				continue;
			}
			AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(), "term");
			advancedRetrievalParamsList.add(personalNameIndexParams);
		}
		return advancedRetrievalParamsList;
	}

	/**
	 * Recursive tree loader: each call runs one mapper query for the direct children of the given
	 * rid, so the query count grows with the number of nodes.
	 */
	@Override
	public List<NewspaperCategory> selectTreeNode(NewspaperCategory newspaperCategory) {
		NewspaperCategory selectObj = new NewspaperCategory();
		selectObj.setParentRid(newspaperCategory.getRid());
		List<NewspaperCategory> childrenList = selectNewspaperCategoryList(selectObj);

		for (NewspaperCategory children : childrenList) {
			children.setChildren(selectTreeNode(children));
			// Each child records its parent's classificationName; children on the first level take
			// it from the argument.
			children.setParentName(newspaperCategory.getClassificationName());
		}
		return childrenList;
	}

	@Override
    public List<ZtreeCategory> selectNewspaperCategoryTree(String excludeId)
    {
		// An empty filter object is passed so the mapper applies no criteria.
		List<NewspaperCategory> newspaperCategoryList=newspaperCategoryMapper.selectNewspaperCategoryList(new NewspaperCategory());
		return initZtree(newspaperCategoryList,excludeId);
    }
	
	/**
     * 对象转分类树
     * 
     * @param newspaperCategoryList 分类列表
     * @param excludeId 排除的分类ID
     * @return 树结构列表
     */
	public List<ZtreeCategory> initZtree(List<NewspaperCategory> newspaperCategoryList, String excludeId)
    {
		List<ZtreeCategory> ztrees = new ArrayList<ZtreeCategory>();
		Set<String> excludedIds = new HashSet<>();
		// Collects excludeId and every descendant first; an empty excludeId leaves the set empty,
		// so no node is excluded.
		collectSubtreeIds(newspaperCategoryList, excludeId, excludedIds);
        for (NewspaperCategory newspaperCategory : newspaperCategoryList)
        {
        	// Only status "0" entries are kept; the excluded id and all of its descendants are left
        	// out.
        	if("0".equals(newspaperCategory.getStatus()) && !(StringUtils.isNotEmpty(newspaperCategory.getRid()) && newspaperCategory.getRid().equals(excludeId)) && !(StringUtils.isNotEmpty(newspaperCategory.getParentRid()) && excludedIds.contains(newspaperCategory.getParentRid()))){
	            // id and pId keep the parent link; name and title both show classificationName.
	            ZtreeCategory ztree = new ZtreeCategory();
	            ztree.setId(newspaperCategory.getRid());
	            ztree.setpId(newspaperCategory.getParentRid());
	            ztree.setName(newspaperCategory.getClassificationName());
	            ztree.setTitle(newspaperCategory.getClassificationName());
	            ztrees.add(ztree);
			}
        }
        return ztrees;
    }

	/**
	 * Depth-first collection of rootId and its descendants. Because ids.add returns false for an
	 * id already seen, no node is revisited and a loop in the parent ids cannot recurse without
	 * end. E.g. A parent of B and B parent of C, starting from A, gives {A, B, C}. Each level
	 * scans the whole list.
	 */
	private static void collectSubtreeIds(List<NewspaperCategory> categoryList, String rootId, Set<String> ids)
	{
		if (StringUtils.isNotEmpty(rootId) && ids.add(rootId)) {
			for (NewspaperCategory category : categoryList) {
				if (rootId.equals(category.getParentRid())) {
					collectSubtreeIds(categoryList, category.getRid(), ids);
				}
			}
		}
	}
}
