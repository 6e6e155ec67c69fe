package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptResourcePool;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for resource pools. A pool can be found by id or by table name, and can be linked to
 * templates, resource types and a parent pool. createTable takes an untyped map, so its keys must
 * match what the mapping statement reads. The batch delete takes ids as strings, and the count by
 * template returns a primitive int.
 */
public interface TptResourcePoolMapper {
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
    public TptResourcePool selectTptResourcePoolByTableName(@Param("tableName") String tableName);

    /**
     * 查询资源池列表
     *
     * @param tptResourcePool 资源池
     * @return 资源池集合
     */
    public List<TptResourcePool> selectTptResourcePoolList(TptResourcePool tptResourcePool);

    /**
     * 新增资源池
     *
     * @param tptResourcePool 资源池
     * @return 结果
     */
    public int insertTptResourcePool(TptResourcePool tptResourcePool);

    /**
     * 修改资源池
     *
     * @param tptResourcePool 资源池
     * @return 结果
     */
    public int updateTptResourcePool(TptResourcePool tptResourcePool);

    /**
     * 批量删除资源池
     *
     * @param resourcePoolIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteTptResourcePoolByResourcePoolIds(String[] resourcePoolIds);

    /**
     * 创建表
     *
     * @param data
     */
    public void createTable(Map<String, Object> data);

    /**
     * 根据模板id查询资源池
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
     * 根据模板查询资源池列表
     *
     * @param templateId
     * @return
     */
    public List<TptResourcePool> selectTptResourcePoolListByTemplateId(Long templateId);

    /**
     * 查询资源池列表
     *
     * @param resourcePoolId 资源池主键
     * @return 资源池集合
     */
    public List<Map<String, Object>> selectTptResourcePoolRelationList(Long resourcePoolId);


    /**
     * 查询资源池
     *
     * @param tptResourcePool 资源池主键
     * @return 资源池
     */
    public TptResourcePool selectTptResourcePoolRelation(TptResourcePool tptResourcePool);


    /**
     * 根据上级id查询资源池关联下级
     *
     * @param resourcePoolPid,
     * @return
     */
    public List<TptResourcePool> selectTptResourcePoolRelationListByResourcePoolPid(Long resourcePoolPid);

}
