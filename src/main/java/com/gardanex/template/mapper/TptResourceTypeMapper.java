package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptResourceType;

import java.util.List;
import java.util.Map;

/**
 * Mapper for resource categories. Deletion is offered both by a single Long id and by a batch of
 * string ids. The ZSK list returns raw column maps instead of entity objects.
 */
public interface TptResourceTypeMapper {
    /**
     * 查询资源分类
     *
     * @param typeId 资源分类主键
     * @return 资源分类
     */
    public TptResourceType selectTptResourceTypeByTypeId(Long typeId);

    /**
     * 查询资源分类
     *
     * @param typeId 资源分类主键
     * @return 资源分类
     */
    public List<Map<String, Object>> getZSKResourceTypeList(Long typeId);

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
     * @param typeIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteTptResourceTypeByTypeIds(String[] typeIds);

    /**
     * 删除资源分类
     *
     * @param typeId
     * @return
     */
    public int deleteTptResourceTypeByTypeId(Long typeId);
}
