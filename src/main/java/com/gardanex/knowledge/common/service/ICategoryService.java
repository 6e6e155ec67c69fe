package com.gardanex.knowledge.common.service;

import com.gardanex.knowledge.common.domain.Category;

import java.util.List;

/**
 * 分类（THINK_MIND_CATEGORY）Service接口
 */
public interface ICategoryService 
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
     * @param category 分类数据
     * @param advancedRetrievalParams 筛选条件
     * @return
     */
    public List<Category> getKnowledgeCategoryTreeList(Category category, String advancedRetrievalParams) throws Exception;
    
    /**
     * 获取知识分类树形结构(知识管理使用)
     * 
     * @param category 分类数据
     * @return
     */
    public List<Category> getKnowledgeCategoryTreeListName(Category category) throws Exception;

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
     * 批量删除分类（THINK_MIND_CATEGORY）
     * 
     * @param rids 需要删除的分类（THINK_MIND_CATEGORY）ID
     * @return 结果
     */
    public int deleteCategoryByRids(String rids);

    /**
     * 删除分类（THINK_MIND_CATEGORY）信息
     * 
     * @param rid 分类（THINK_MIND_CATEGORY）ID
     * @return 结果
     */
    public int deleteCategoryByRid(String rid);
    

    /**
     * 获取知识分类结构（知识管理使用判断删除分类是否有子分类使用）
     * @param category
     * @param advancedRetrievalParams
     * @return
     * @throws Exception
     */
    public List<Category> getGTKnowledgeCategoryTreeList(Category category, String advancedRetrievalParams) throws Exception;
}
