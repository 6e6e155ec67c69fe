/*
 * Spring service that passes each read, insert, update and delete of CategoryContent records to
 * CategoryContentMapper. It adds only a timestamp on insert and update, and splits the id string
 * on batch delete. It holds no state beyond the injected mapper, and no method must be called
 * before another.
 */
package com.gardanex.knowledge.common.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.common.domain.CategoryContent;
import com.gardanex.knowledge.common.mapper.CategoryContentMapper;
import com.gardanex.knowledge.common.service.ICategoryContentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 标签以及与内容的关系Service业务层处理
 */
@Service
public class CategoryContentServiceImpl implements ICategoryContentService {
	@Autowired
	private CategoryContentMapper categoryContentMapper;

	/**
	 * 查询标签以及与内容的关系
	 * 
	 * @param rid 标签以及与内容的关系ID
	 * @return 标签以及与内容的关系
	 */
	@Override
	public CategoryContent selectCategoryContentByRid(String rid) {
		return categoryContentMapper.selectCategoryContentByRid(rid);
	}

	/**
	 * 查询标签以及与内容的关系列表
	 * 
	 * @param categoryContent 标签以及与内容的关系
	 * @return 标签以及与内容的关系
	 */
	@Override
	public List<CategoryContent> selectCategoryContentList(CategoryContent categoryContent) {
		return categoryContentMapper.selectCategoryContentList(categoryContent);
	}

	/**
	 * 新增标签以及与内容的关系
	 * 
	 * @param categoryContent 标签以及与内容的关系
	 * @return 结果
	 */
	@Override
	public int insertCategoryContent(CategoryContent categoryContent) {
		// The create time is set on the caller's own object before the insert, so that instance
		// carries the same time that was written.
		categoryContent.setCreateTime(DateUtils.getNowDate());
		return categoryContentMapper.insertCategoryContent(categoryContent);
	}

	/**
	 * 修改标签以及与内容的关系
	 * 
	 * @param categoryContent 标签以及与内容的关系
	 * @return 结果
	 */
	@Override
	public int updateCategoryContent(CategoryContent categoryContent) {
		// The update time is set on the caller's object in the same way; this method leaves the
		// create time untouched.
		categoryContent.setUpdateTime(DateUtils.getNowDate());
		return categoryContentMapper.updateCategoryContent(categoryContent);
	}

	/**
	 * 删除标签以及与内容的关系对象
	 * 
	 * @param rids 需要删除的数据ID
	 * @return 结果
	 */
	@Override
	public int deleteCategoryContentByRids(String rids) {
		// Convert.toStrArray turns the rids string into a string array for the mapper's batch
		// delete. The returned int comes straight from the mapper.
		return categoryContentMapper.deleteCategoryContentByRids(Convert.toStrArray(rids));
	}

	/**
	 * 删除标签以及与内容的关系信息
	 * 
	 * @param rid 标签以及与内容的关系ID
	 * @return 结果
	 */
	@Override
	public int deleteCategoryContentByRid(String rid) {
		return categoryContentMapper.deleteCategoryContentByRid(rid);
	}

	/**
	 * 根据来源id获取来源数量
	 */
	@Override
	public int selectCountBySourceId(String sourceId) {
		return categoryContentMapper.selectCountBySourceId(sourceId);
	}
}
