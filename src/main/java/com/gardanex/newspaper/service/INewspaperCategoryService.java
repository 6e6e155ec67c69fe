package com.gardanex.newspaper.service;

import com.gardanex.common.core.domain.ZtreeCategory;
import com.gardanex.newspaper.domain.NewspaperCategory;

import java.util.List;

/**
 * 报纸类别Service接口
 */
public interface INewspaperCategoryService
{
    /**
     * 查询报纸类别
     * 
     * @param id 报纸类别主键
     * @return 报纸类别
     */
    public NewspaperCategory selectNewspaperCategoryById(String id);

    /**
     * 查询报纸类别列表
     * 
     * @param newspaperCategory 报纸类别
     * @return 报纸类别集合
     */
    public List<NewspaperCategory> selectNewspaperCategoryList(NewspaperCategory newspaperCategory);

    /**
     * 新增报纸类别
     *
     * @param newspaperCategory 报纸类别
     * @return 结果
     */
    public int insertNewspaperCategory(NewspaperCategory newspaperCategory);

    /**
     * 修改报纸类别
     * 
     * @param newspaperCategory 报纸类别
     * @return 结果
     */
    public int updateNewspaperCategory(NewspaperCategory newspaperCategory);

    /**
     * 批量删除报纸类别
     * 
     * @param ids 需要删除的报纸类别主键集合
     * @return 结果
     */
    public int deleteNewspaperCategoryByIds(String ids);

    /**
     * 删除报纸类别信息
     * 
     * @param id 报纸类别主键
     * @return 结果
     */
    public int deleteNewspaperCategoryById(String id);

    /**
     * 查询树形缓存列表
     * @param newspaperCategory
     * @return
     */
    public List<NewspaperCategory> getNewspaperCategoryTreeList(NewspaperCategory newspaperCategory, String advancedRetrievalParams) throws Exception;

    /**
     * 查询树形缓存列表
     * @param newspaperCategory
     * @return
     */
    public List<NewspaperCategory> getNewspaperCategoryTreeListName(NewspaperCategory newspaperCategory) throws Exception;

    /**
     * 查询节点下层子节点
     * @param newspaperCategory
     * @return
     */
    public List<NewspaperCategory> selectTreeNode(NewspaperCategory newspaperCategory);

    /**
     * 查询树形缓存列表
     * @return
     */
    public List<ZtreeCategory> selectNewspaperCategoryTree(String excludeId);
}
