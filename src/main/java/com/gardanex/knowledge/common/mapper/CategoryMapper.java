package com.gardanex.knowledge.common.mapper;

import com.gardanex.knowledge.common.domain.Category;

import java.util.List;

/**
 * 分类（THINK_MIND_CATEGORY）Mapper接口
 */
public interface CategoryMapper 
{
    /**
     * 查询分类（THINK_MIND_CATEGORY）
     * 
     * @param rid 分类（THINK_MIND_CATEGORY）ID
     * @return 分类（THINK_MIND_CATEGORY）
     */
    public Category selectCategoryByRid(String rid);

    /**
     * 查询分类（THINK_MIND_CATEGORY）列表
     * 
     * @param category 分类（THINK_MIND_CATEGORY）
     * @return 分类（THINK_MIND_CATEGORY）集合
     */
    public List<Category> selectCategoryList(Category category);
    
    /**
     * 获取知识分类树形结构
     * 
     * @return 树形结构数据
     */
    public List<Category> getKnowledgeCategory(Category category);

    /**
     * 新增分类（THINK_MIND_CATEGORY）
     * 
     * @param category 分类（THINK_MIND_CATEGORY）
     * @return 结果
     */
    public int insertCategory(Category category);

    /**
     * 修改分类（THINK_MIND_CATEGORY）
     * 
     * @param category 分类（THINK_MIND_CATEGORY）
     * @return 结果
     */
    public int updateCategory(Category category);

    /**
     * 删除分类（THINK_MIND_CATEGORY）
     * 
     * @param rid 分类（THINK_MIND_CATEGORY）ID
     * @return 结果
     */
    public int deleteCategoryByRid(String rid);

    /**
     * 批量删除分类（THINK_MIND_CATEGORY）
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteCategoryByRids(String[] rids);
}
