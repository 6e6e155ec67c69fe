package com.gardanex.template.service;

import com.gardanex.template.domain.TptResourcePool;

import java.util.List;
import java.util.Map;

/**
 * Service for resource pools. The batch delete takes every id in one String, while the mapper
 * takes a String[]. The count by template returns a primitive int, and the count by resource type
 * returns a boxed Integer that may be null.
 */
public interface ITptResourcePoolService {
    /**
     * 查询资源池
     *
     * @param resourcePoolId 资源池主键
     * @return 资源池
     */
    public TptResourcePool selectTptResourcePoolByResourcePoolId(Long resourcePoolId);

    /**
     * 根据tableName查询资源池
     *
     * @param tableName
     * @return
     */
    public TptResourcePool selectTptResourcePoolByTableName(String tableName);

    /**
     * 查询资源池列表
     *
     * @param record 资源池
     * @return 资源池集合
     */
    public List<TptResourcePool> selectTptResourcePoolList(TptResourcePool record);

    /**
     * 新增资源池
     *
     * @param record 资源池
     * @return 结果
     */
    public int insertTptResourcePool(TptResourcePool record);

    /**
     * 修改资源池
     *
     * @param record 资源池
     * @return 结果
     */
    public int updateTptResourcePool(TptResourcePool record);

    /**
     * 批量删除资源池信息
     *
     * @param resourcePoolIds 需要删除的资源池主键集合
     * @return 结果
     */
    public int deleteTptResourcePoolByResourcePoolIds(String resourcePoolIds);

    /**
     * 根据模板ID查询资源池
     *
     * @param templateId
     * @return
     */
    int getCountTptResourcePoolByTemplateId(Long templateId);

    /**
     * 根据resourceTypeId查询资源池个数
     *
     * @param resourceTypeId
     * @return
     */
    public Integer selectTptResourcePoolCountByResourceTypeId(Long resourceTypeId);

    /**
     * 查询资源池数据
     *
     * @param resourceTypeId
     * @return
     */
    public List<Map<String, Object>> selectTptResourcePoolRelationList(Long resourceTypeId);

    /**
     * 查询资源池
     *
     * @param tptResourcePool 资源池主键
     * @return 资源池
     */
    public TptResourcePool selectTptResourcePoolRelation(TptResourcePool tptResourcePool);
}
