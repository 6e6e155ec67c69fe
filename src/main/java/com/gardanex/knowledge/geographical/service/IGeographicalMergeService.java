package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalMerge;

import java.util.List;

/**
 * 地理知识合并历史Service接口
 *
 */
public interface IGeographicalMergeService
{
    /**
     * 查询地理知识合并历史
     *
     * @param rid 地理知识合并历史主键
     * @return 地理知识合并历史
     */
    public GeographicalMerge selectGeographicalMergeByRid(String rid);

    /**
     * 查询地理知识合并历史列表
     *
     * @param geographicalMerge 地理知识合并历史
     * @return 地理知识合并历史集合
     */
    public List<GeographicalMerge> selectGeographicalMergeList(GeographicalMerge geographicalMerge);

    /**
     * 新增地理知识合并历史
     *
     * @param geographicalMerge 地理知识合并历史
     * @return 结果
     */
    public int insertGeographicalMerge(GeographicalMerge geographicalMerge);

    /**
     * 修改地理知识合并历史
     *
     * @param geographicalMerge 地理知识合并历史
     * @return 结果
     */
    public int updateGeographicalMerge(GeographicalMerge geographicalMerge);

    /**
     * 批量删除地理知识合并历史
     *
     * @param rids 需要删除的地理知识合并历史主键集合
     * @return 结果
     */
    public int deleteGeographicalMergeByRids(String rids);

    /**
     * 删除地理知识合并历史信息
     *
     * @param rid 地理知识合并历史主键
     * @return 结果
     */
    public int deleteGeographicalMergeByRid(String rid);
}
