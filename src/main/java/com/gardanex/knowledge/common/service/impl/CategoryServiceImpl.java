/*
 * Builds knowledge category trees from flat rows returned by CategoryMapper, and in two of the
 * three tree builders fills each node with a document count from a Lucene index through the shared
 * SearcherManager. Rows are linked into a tree by grouping on parentRid, and rows without a parent
 * become roots under the marker "-". Count queries are built as lists of AdvancedRetrievalParams:
 * a decoded JSON filter list from the request, a tableName term chosen by sourceType, and one term
 * per category column, which LuceneUtil turns into a Query. Every search calls maybeRefresh,
 * acquires a searcher and releases it in a finally block. The plain CRUD methods pass straight to
 * the mapper, adding create or update times.
 */
package com.gardanex.knowledge.common.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.mapper.CategoryMapper;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.lucene.util.LuceneUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TopDocs;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识书分类Service业务层处理
 */
@Service
public class CategoryServiceImpl implements ICategoryService {
	@Autowired
	private CategoryMapper categoryMapper;

	/**
	 * Shared Lucene searcher pool; every count in this class acquires a searcher from it and must
	 * release it once per acquire.
	 */
	@Autowired
	private SearcherManager searcherManager;

	/**
	 * 查询知识书分类
	 * 
	 * @param rid 知识书分类ID
	 * @return 知识书分类
	 */
	@Override
	public Category selectCategoryByRid(String rid) {
		return categoryMapper.selectCategoryByRid(rid);
	}

	/**
	 * 查询知识书分类列表
	 * 
	 * @param category 知识书分类
	 * @return 知识书分类
	 */
	@Override
	public List<Category> selectCategoryList(Category category) {
		return categoryMapper.selectCategoryList(category);
	}

	/**
	 * 获取分类下知识书内容树
	 * 
	 * @param bookCategory            入参
	 * @param advancedRetrievalParams 筛选条件
	 * @return 分类树
	 */
	@Override
	public List<Category> getKnowledgeCategoryTreeList(Category bookCategory, String advancedRetrievalParams)
			throws Exception {
		List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
		List<AdvancedRetrievalParams> advancedRetrievalParamsList3 = new ArrayList<>();
		// The filter argument arrives as URL-encoded JSON and is decoded as UTF-8, then parsed
		// into a list. A blank argument leaves the list empty, so counts then use only the table
		// and column terms.
		if (StringUtils.isNotBlank(advancedRetrievalParams)) {
			String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
			advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr,
					AdvancedRetrievalParams.class);
			for (AdvancedRetrievalParams advancedRetrievalParamsTmp : advancedRetrievalParamsList) {
				// A keyword such as "not,a,b" has the same shape this method writes into a 其他
				// node's code further down. The prefix is removed (replaceAll drops every "not,"
				// in the string), and the match type becomes "multin", so LuceneUtil receives the
				// bare codes with that match type.
				if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,")) {
					advancedRetrievalParamsTmp
							.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,", ""));
					advancedRetrievalParamsTmp.setMatch("multin");
				}

			}
		}
		Map<String, String> otherParamMap = new HashMap<>();
		// Only source types 300, 310, 320, 330 and 340 add a "must" term on tableName. Any other
		// or empty type adds no table term, so counts are not limited to one table.
		if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "300".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_personal_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "310".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_org_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "320".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_event_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "330".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_geographical_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "340".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_product_temp");
		}
		// geneOtherParams appends to the list it is given and returns that same list, so the
		// tableName term joins the request filters.
		advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList, otherParamMap);
		// Params without a keyword are dropped. advancedRetrievalParamsList3 is the common filter
		// added to every per-category count and to the total count below.
		for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
			AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
			if (StringUtils.isNotEmpty(obj.getKeyword())) {
				advancedRetrievalParamsList3.add(obj);
			}
		}
		List<Category> categoryList = categoryMapper.getKnowledgeCategory(bookCategory);
		// The map only mutates each row; the collect forces the lazy stream to run, and its result
		// is discarded. Roots get parentRid "-" because groupingBy throws on a null key, and the
		// root filter further down looks for "-".
		categoryList.stream().map(obj -> {
			if (StringUtils.isEmpty(obj.getParentRid())) {
				obj.setParentRid("-");
			}
			return obj;
		}).collect(Collectors.toList());

		Map<String, List<Category>> groupMap = categoryList.stream()
				.collect(Collectors.groupingBy(Category::getParentRid));

		// Every row, at any depth, takes its children from groupMap. A child with a columnName is
		// counted as the documents matching columnName = classificationCode plus the common
		// filters, and is kept only if that count is above zero. A child whose name contains "其他"
		// is kept with 0 and not searched. Example: children A (5 hits), B (0 hits) and 其他 keep A
		// and 其他, and the parent's count is 5.
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = categoryList.get(i);
			List<Category> childrenList = groupMap.get(category.getRid());
			List<Category> childrenListHasContentNum = new ArrayList<>();
			if (childrenList != null) {
				for (int j = 0; j < childrenList.size(); j++) {
					Category obj = childrenList.get(j);
					if (StringUtils.isNotEmpty(obj.getColumnName())) {
						if (obj.getClassificationName().contains("其他")) {
							obj.setContentNum(0);
							childrenListHasContentNum.add(obj);
						} else {
							List<AdvancedRetrievalParams> advancedRetrievalParamsList2 = new ArrayList<>();
							AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must",
									obj.getColumnName(), obj.getClassificationCode(), "term");
							advancedRetrievalParamsList2.add(columnNameParams);
							advancedRetrievalParamsList2.addAll(advancedRetrievalParamsList3);
							Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList2);
							// Calling maybeRefresh before each acquire lets the count see index
							// changes committed since the last refresh. Releasing in finally
							// returns the searcher even if the search throws.
							searcherManager.maybeRefresh();
							IndexSearcher indexSearcher = searcherManager.acquire();
							TopDocs topDocs;
							try {
								topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
							} finally {
								searcherManager.release(indexSearcher);
							}
							// Only totalHits is read, so Integer.MAX_VALUE simply asks for all
							// hits; the long hit count is narrowed to int.
							int contentNum = new Long((topDocs.totalHits).value).intValue();
							if (contentNum > 0) {
								obj.setContentNum(contentNum);
								childrenListHasContentNum.add(obj);
							}
						}
					}
				}
			} else {
				childrenList = new ArrayList<>();
			}
			// When no child has a count, the parent keeps its raw child list (or an empty one),
			// and its contentNum is not set here.
			if (childrenListHasContentNum.size() > 0) {
				category.setChildren(childrenListHasContentNum);
				Integer contentNumAll = childrenListHasContentNum.stream()
						.collect(Collectors.summingInt(Category::getContentNum));
				category.setContentNum(contentNumAll);
			} else {
				category.setChildren(childrenList);
			}
		}
		// Roots are the rows marked "-". Their children lists were filled in place above, so the
		// whole tree hangs from these objects.
		List<Category> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-"))
				.collect(Collectors.toList());
		List<AdvancedRetrievalParams> ParamsList = new ArrayList<>();
		ParamsList.addAll(advancedRetrievalParamsList3);
		// conNumAll counts documents matching only the common filters, with no category term. It
		// becomes each root's count and the base for the 其他 remainder.
		Query higherQueryAll = LuceneUtil.createHigherQuery(ParamsList);
		searcherManager.maybeRefresh();
		IndexSearcher indexSearcherAll = searcherManager.acquire();

		TopDocs topDocsAll;
		try {
			topDocsAll = indexSearcherAll.search(higherQueryAll, Integer.MAX_VALUE);
		} finally {
			searcherManager.release(indexSearcherAll);
		}
		int conNumAll = new Long((topDocsAll.totalHits).value).intValue();

		// For each root, grandchildren without a positive count are dropped, and each child's
		// count becomes the sum of the rest. Children whose count is then positive are kept, and
		// their codes are collected for the 其他 node.
		collect.forEach(category -> {
			if (category.getChildren() != null && category.getChildren().size() > 0) {
				List<Category> childOneList = category.getChildren();
				List<Category> childOneLast = new ArrayList<>();
				List<String> otherCode = new ArrayList<>();
				if (childOneList != null && childOneList.size() > 0) {
					childOneList.forEach(child -> {
						List<Category> childTwoList = child.getChildren();
						if (childTwoList != null && childTwoList.size() > 0) {
							// Grandchildren that were never searched have no count, so
							// getContentNum() may be null here and is checked before unboxing.
							List<Category> childTwoLast = childTwoList.stream()
									.filter(obj -> obj.getContentNum() != null && obj.getContentNum().intValue() > 0).collect(Collectors.toList());
							Integer contentNumAll2 = childTwoLast.stream()
									.collect(Collectors.summingInt(Category::getContentNum));
							child.setChildren(childTwoLast);
							child.setContentNum(contentNumAll2);
						}
						if (child.getContentNum() != null && child.getContentNum().intValue() > 0) {
							childOneLast.add(child);
							otherCode.add(child.getClassificationCode());
						}
					});

					Integer contentNumAll1 = childOneLast.stream()
							.collect(Collectors.summingInt(Category::getContentNum));
					// Whatever the kept children do not cover goes to each child whose name
					// contains 其他. With conNumAll 100 and kept children a (40) and b (35), it gets
					// 25 and the code "not,a,b", the form recognised by the keyword step at the
					// top of this method.
					if (conNumAll != contentNumAll1.intValue()) {
						Integer otherNum = conNumAll - contentNumAll1.intValue();
						childOneList.forEach(child -> {
							if (child.getClassificationName().contains("其他")) {
								child.setContentNum(otherNum);
								String otherCodes = String.join(",", otherCode);
								child.setClassificationCode("not," + otherCodes);
								childOneLast.add(child);
							}
						});

					}

					// The root reports conNumAll, which exceeds its children's sum when a
					// remainder exists and no child is named 其他.
					category.setChildren(childOneLast);
					category.setContentNum(conNumAll);
				}
			}
		});
		return collect;
	}

	/**
	 * 获取分类下知识书内容树
	 * 
	 * @param bookCategory 入参
	 * @return 分类树
	 */
	@Override
	public List<Category> getKnowledgeCategoryTreeListName(Category bookCategory) throws Exception {
		// Builds the same parent/child structure as the counted tree, but with no index search. A
		// node keeps those children that have a columnName, or all its children when none has one.
		List<Category> categoryList = categoryMapper.getKnowledgeCategory(bookCategory);
		categoryList.stream().map(obj -> {
			if (StringUtils.isEmpty(obj.getParentRid())) {
				obj.setParentRid("-");
			}
			return obj;
		}).collect(Collectors.toList());
		Map<String, List<Category>> groupMap = categoryList.stream()
				.collect(Collectors.groupingBy(Category::getParentRid));
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = categoryList.get(i);
			List<Category> childrenList = groupMap.get(category.getRid());
			List<Category> childrenListHasContentNum = new ArrayList<>();
			if (childrenList != null) {
				for (int j = 0; j < childrenList.size(); j++) {
					Category obj = childrenList.get(j);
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
		List<Category> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-"))
				.collect(Collectors.toList());
		return collect;
	}

	/**
	 * Adds one "must" term parameter per non-empty map value, with the map key as the field. It
	 * mutates and returns the list passed in, so callers that reassign the result still hold one
	 * list.
	 */
	public static List<AdvancedRetrievalParams> geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList,
			Map<String, String> otherParamMap) {
		for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
			if (entry != null && StringUtils.isNotEmpty(entry.getValue())) {
				AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(),
						entry.getValue(), "term");
				advancedRetrievalParamsList.add(personalNameIndexParams);
			}
		}
		return advancedRetrievalParamsList;
	}

	/**
	 * 新增知识书分类
	 * 
	 * @param category 知识书分类
	 * @return 结果
	 */
	@Override
	public int insertCategory(Category category) {
		category.setCreateTime(DateUtils.getNowDate());
		return categoryMapper.insertCategory(category);
	}

	/**
	 * 修改知识书分类
	 * 
	 * @param category 知识书分类
	 * @return 结果
	 */
	@Override
	public int updateCategory(Category category) {
		category.setUpdateTime(DateUtils.getNowDate());
		return categoryMapper.updateCategory(category);
	}

	/**
	 * 删除知识书分类对象
	 * 
	 * @param rids 需要删除的数据ID
	 * @return 结果
	 */
	@Override
	public int deleteCategoryByRids(String rids) {
		return categoryMapper.deleteCategoryByRids(Convert.toStrArray(rids));
	}

	/**
	 * 删除知识书分类信息
	 * 
	 * @param rid 知识书分类ID
	 * @return 结果
	 */
	@Override
	public int deleteCategoryByRid(String rid) {
		return categoryMapper.deleteCategoryByRid(rid);
	}

	/**
	 * 获取分类下知识书内容树(关键词检索)
	 * 
	 * @param bookCategory            入参
	 * @param advancedRetrievalParams 筛选条件
	 * @return 分类树
	 */
	@Override
	public List<Category> getGTKnowledgeCategoryTreeList(Category bookCategory, String advancedRetrievalParams)
			throws Exception {
		List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
		List<AdvancedRetrievalParams> advancedRetrievalParamsList3 = new ArrayList<>();
		// Unlike getKnowledgeCategoryTreeList, keywords are used as given with no "not," handling,
		// and queries are built with createHigherQueryByZr.
		if (StringUtils.isNotBlank(advancedRetrievalParams)) {
			String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
			advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr,
					AdvancedRetrievalParams.class);
		}
		Map<String, String> otherParamMap = new HashMap<>();
		if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "300".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_personal_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "310".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_org_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "320".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_event_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "330".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_geographical_temp");
		} else if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "340".equals(bookCategory.getSourceType())) {
			otherParamMap.put("tableName", "zsk_product_temp");
		}
		advancedRetrievalParamsList = geneOtherParams(advancedRetrievalParamsList, otherParamMap);
		for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
			AdvancedRetrievalParams obj = advancedRetrievalParamsList.get(i);
			if (StringUtils.isNotEmpty(obj.getKeyword())) {
				advancedRetrievalParamsList3.add(obj);
			}
		}
		List<Category> categoryList = categoryMapper.getKnowledgeCategory(bookCategory);
		categoryList.stream().map(obj -> {
			if (StringUtils.isEmpty(obj.getParentRid())) {
				obj.setParentRid("-");
			}
			return obj;
		}).collect(Collectors.toList());
		Map<String, List<Category>> groupMap = categoryList.stream()
				.collect(Collectors.groupingBy(Category::getParentRid));
		for (int i = 0; i < categoryList.size(); i++) {
			Category category = categoryList.get(i);
			List<Category> childrenList = groupMap.get(category.getRid());
			List<Category> childrenListHasContentNum = new ArrayList<>();
			if (childrenList != null) {
				for (int j = 0; j < childrenList.size(); j++) {
					Category obj = childrenList.get(j);
					// Every child with a columnName is searched here, including any named 其他, and
					// is kept only with a positive count.
					if (StringUtils.isNotEmpty(obj.getColumnName())) {
						List<AdvancedRetrievalParams> advancedRetrievalParamsList2 = new ArrayList<>();
						AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must",
								obj.getColumnName(), obj.getClassificationCode(), "term");
						advancedRetrievalParamsList2.add(columnNameParams);
						advancedRetrievalParamsList2.addAll(advancedRetrievalParamsList3);
						Query higherQuery = LuceneUtil.createHigherQueryByZr(advancedRetrievalParamsList2);
						searcherManager.maybeRefresh();
						IndexSearcher indexSearcher = searcherManager.acquire();
						TopDocs topDocs;
						try {
							topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
						} finally {
							searcherManager.release(indexSearcher);
						}
						int contentNum = new Long((topDocs.totalHits).value).intValue();
						if (contentNum > 0) {
							obj.setContentNum(contentNum);
							childrenListHasContentNum.add(obj);
						}
					}
				}
			} else {
				childrenList = new ArrayList<>();
			}
			if (childrenListHasContentNum.size() > 0) {
				category.setChildren(childrenListHasContentNum);
				Integer contentNumAll = childrenListHasContentNum.stream()
						.collect(Collectors.summingInt(Category::getContentNum));
				category.setContentNum(contentNumAll);
			} else {
				category.setChildren(childrenList);
			}
		}
		List<Category> collect = categoryList.stream().filter(obj -> obj.getParentRid().equals("-"))
				.collect(Collectors.toList());
		// Counts roll up as in getKnowledgeCategoryTreeList, but each root's count is the sum of
		// its kept children rather than a separate total search, and no remainder node is created.
		collect.forEach(category -> {
			if (category.getChildren() != null && category.getChildren().size() > 0) {
				List<Category> childOneList = category.getChildren();
				List<Category> childOneLast = new ArrayList<>();
				if (childOneList != null && childOneList.size() > 0) {
					childOneList.forEach(child -> {
						List<Category> childTwoList = child.getChildren();
						if (childTwoList != null && childTwoList.size() > 0) {
							// Here the null check is done before unboxing, as in
							// getKnowledgeCategoryTreeList.
							List<Category> childTwoLast = childTwoList.stream()
									.filter(obj -> obj.getContentNum() != null && obj.getContentNum().intValue() > 0)
									.collect(Collectors.toList());
							Integer contentNumAll2 = childTwoLast.stream()
									.collect(Collectors.summingInt(Category::getContentNum));
							child.setChildren(childTwoLast);
							child.setContentNum(contentNumAll2);
						}
						if (child.getContentNum() != null && child.getContentNum().intValue() > 0) {
							childOneLast.add(child);
						}
					});
					category.setChildren(childOneLast);
					Integer contentNumAll1 = childOneLast.stream()
							.collect(Collectors.summingInt(Category::getContentNum));
					category.setContentNum(contentNumAll1);
				}
			}
		});

		// 去掉不在结果中展示的顶级分类
		List<Category> result = new ArrayList<>();
		// Matching is by exact classificationName. The dropped roots' counts were still computed
		// above.
		List<String> filter = Arrays.asList("出处选项", "中国原始社会", "中国奴隶社会", "中国封建社会", "中国半殖民地、半封建社会时期", "民国日期",
				"中华人民共和国时期");
		for (Category category : collect) {
			if (!filter.contains(category.getClassificationName())) {
				result.add(category);
			}
		}

		// Only source type 300 gets the extra 不详 period node, searched with the same common
		// filters.
		if (StringUtils.isNotEmpty(bookCategory.getSourceType()) && "300".equals(bookCategory.getSourceType())) {
			this.handlePersonalPeriod(result, advancedRetrievalParamsList3);
		}
		return result;
	}

	/**
	 * Only roots named 时代选项 are changed. If none of their children already has the code 不详, a
	 * level-2 node on column period with code 不详 is built and counted with the period term plus
	 * the given filters. It is appended to that root's children only if the count is positive, and
	 * the root's own contentNum is not updated. A ParseException or IOException is printed, and
	 * that node is skipped.
	 */
	private void handlePersonalPeriod(List<Category> result, List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
		result.forEach(c -> {
			if (ObjectUtils.notEqual("时代选项", c.getClassificationName())) {
				return;
			}
			List<Category> children = c.getChildren();
			long count = children.stream().filter(item -> "不详".equals(item.getClassificationCode())).count();
			if (count < 1) {
				Category category = new Category();
				category.setCategoryType("zsk_personal_period");
				category.setSourceType("300");
				category.setColumnName("period");
				category.setClassificationCode("不详");
				category.setClassificationName("不详");
				category.setClassificationLevel("2");
				List<AdvancedRetrievalParams> advancedRetrievalParamsList2 = new ArrayList<>();
				AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "period", "不详",
						"term");
				advancedRetrievalParamsList2.add(columnNameParams);
				advancedRetrievalParamsList2.addAll(advancedRetrievalParamsList);
				try {
					Query higherQuery = LuceneUtil.createHigherQueryByZr(advancedRetrievalParamsList2);
					searcherManager.maybeRefresh();
					IndexSearcher indexSearcher = searcherManager.acquire();
					TopDocs topDocs;
					try {
						topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
					} finally {
						searcherManager.release(indexSearcher);
					}
					int contentNum = new Long((topDocs.totalHits).value).intValue();
					category.setContentNum(contentNum);
					if (contentNum > 0) {
						children.add(category);
					}
				} catch (ParseException | IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
