package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperCategory;

import java.util.List;

/**
 * 分类信息Mapper接口
 */
public interface NewspaperCategoryMapper {
    /**
     * 查询分类信息
     *
     * @param id 分类信息ID
     * @return 分类信息
     */
    public NewspaperCategory selectNewspaperCategoryById(String id);

    /**
     * 查询分类信息列表
     *
     * @param newspaperCategory 分类信息
     * @return 分类信息集合
     */
    public List<NewspaperCategory> selectNewspaperCategoryList(NewspaperCategory newspaperCategory);

    /**
     * 查询分类列表
     * @param newspaperCategory
     * @return
     */
    List<NewspaperCategory> getNewspaperCategoryList(NewspaperCategory newspaperCategory);

    /**
     * 新增分类信息
     *
     * @param newspaperCategory 分类信息
     * @return 结果
     */
    public int insertNewspaperCategory(NewspaperCategory newspaperCategory);

    /**
     * 修改分类信息
     *
     * @param newspaperCategory 分类信息
     * @return 结果
     */
    public int updateNewspaperCategory(NewspaperCategory newspaperCategory);

    /**
     * 删除分类信息
     *
     * @param id 分类信息ID
     * @return 结果
     */
    public int deleteNewspaperCategoryById(String id);

    /**
     * 批量删除分类信息
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperCategoryByIds(String[] identityIds);
}
