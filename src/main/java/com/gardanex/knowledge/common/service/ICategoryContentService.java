package com.gardanex.knowledge.common.service;

import com.gardanex.knowledge.common.domain.CategoryContent;

import java.util.List;

/**
 * 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）Service接口
 * 
 */
public interface ICategoryContentService {
	/**
	 * 查询分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * 
	 * @param rid 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）ID
	 * @return 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 */
	public CategoryContent selectCategoryContentByRid(String rid);

	/**
	 * 查询分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）列表
	 * 
	 * @param categoryContent 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * @return 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）集合
	 */
	public List<CategoryContent> selectCategoryContentList(CategoryContent categoryContent);

	/**
	 * 新增分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * 
	 * @param categoryContent 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * @return 结果
	 */
	public int insertCategoryContent(CategoryContent categoryContent);

	/**
	 * 修改分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * 
	 * @param categoryContent 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * @return 结果
	 */
	public int updateCategoryContent(CategoryContent categoryContent);

	/**
	 * 批量删除分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）
	 * 
	 * @param rids 需要删除的分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）ID
	 * @return 结果
	 */
	public int deleteCategoryContentByRids(String rids);

	/**
	 * 删除分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）信息
	 * 
	 * @param rid 分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）ID
	 * @return 结果
	 */
	public int deleteCategoryContentByRid(String rid);

	/**
	 * 根据sourceId查询分类内容（部分范围）（THINK_MIND_CATEGORY_CONTENT）数量
	 * 
	 * @param sourceId
	 * @return
	 */
	public int selectCountBySourceId(String sourceId);
}
