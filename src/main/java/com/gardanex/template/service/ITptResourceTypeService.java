package com.gardanex.template.service;

import com.gardanex.template.domain.TptResourceType;
import com.gardanex.template.dto.ZtreeExtDTO;

import java.util.List;

/**
 * Service for resource categories. Besides the plain list it offers a second list variant, an
 * EasyUI list and a ZtreeExtDTO tree. The batch delete takes the ids as one String, and the single
 * delete takes a Long.
 */
public interface ITptResourceTypeService {
    /**
     * 查询资源分类
     *
     * @param typeId 资源分类主键
     * @return 资源分类
     */
    public TptResourceType selectTptResourceTypeByTypeId(Long typeId);

    /**
     * 查询资源分类列表
     *
     * @param tptResourceType 资源分类
     * @return 资源分类集合
     */
    public List<TptResourceType> selectTptResourceTypeList(TptResourceType tptResourceType);

    /**
     * 查询资源分类列表
     *
     * @param tptResourceType 资源分类
     * @return 资源分类集合
     */
    public List<TptResourceType> selectTptResourceTypeList2(TptResourceType tptResourceType);

    /**
     * 查询资源分类列表
     *
     * @param tptResourceType 资源分类
     * @return 资源分类集合
     */
    public List<TptResourceType> selectTptResourceTypeListEasyUI(TptResourceType tptResourceType);

    /**
     * 新增资源分类
     *
     * @param tptResourceType 资源分类
     * @return 结果
     */
    public int insertTptResourceType(TptResourceType tptResourceType);

    /**
     * 修改资源分类
     *
     * @param tptResourceType 资源分类
     * @return 结果
     */
    public int updateTptResourceType(TptResourceType tptResourceType);

    /**
     * 批量删除资源分类
     *
     * @param typeIds 需要删除的资源分类主键集合
     * @return 结果
     */
    public int deleteTptResourceTypeByTypeIds(String typeIds);

    /**
     * 删除资源分类信息
     *
     * @param typeId 资源分类主键
     * @return 结果
     */
    public int deleteTptResourceTypeByTypeId(Long typeId);

    /**
     * 选择TypeTree
     *
     * @param tptResourceType
     * @return
     */
    public List<ZtreeExtDTO> selectTypeTree(TptResourceType tptResourceType);
}
