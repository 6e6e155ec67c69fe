package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalMerge;

import java.util.List;

/**
 * 多源融合地理合并对象Mapper接口
 */
public interface GeographicalMergeMapper
{
    /**
     * 查询多源融合地理合并对象
     *
     * @param rid 多源融合地理合并对象ID
     * @return 多源融合地理合并对象
     */
    public GeographicalMerge selectGeographicalMergeByRid(String rid);

    /**
     * 查询多源融合地理合并对象列表
     *
     * @param geographicalMerge 多源融合地理合并对象
     * @return 多源融合地理合并对象集合
     */
    public List<GeographicalMerge> selectGeographicalMergeList(GeographicalMerge geographicalMerge);

    /**
     * 新增多源融合地理合并对象
     *
     * @param geographicalMerge 多源融合地理合并对象
     * @return 结果
     */
    public int insertGeographicalMerge(GeographicalMerge geographicalMerge);

    /**
     * 修改多源融合地理合并对象
     *
     * @param geographicalMerge 多源融合地理合并对象
     * @return 结果
     */
    public int updateGeographicalMerge(GeographicalMerge geographicalMerge);

    /**
     * 删除多源融合地理合并对象
     *
     * @param rid 多源融合地理合并对象ID
     * @return 结果
     */
    public int deleteGeographicalMergeByRid(String rid);

    /**
     * 批量删除多源融合地理合并对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalMergeByRids(String[] rids);
}
