package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;

import java.util.Date;
import java.util.List;

/**
 * 地理知识历史遗迹Service接口
 *
 */
public interface IGeographicalEvolutionService
{
    /**
     * 查询地理知识历史遗迹
     *
     * @param id 地理知识历史遗迹主键
     * @return 地理知识历史遗迹
     */
    public GeographicalEvolution selectGeographicalEvolutionById(String id);

    /**
     * 查询地理知识历史遗迹列表
     *
     * @param geographicalEvolution 地理知识历史遗迹
     * @return 地理知识历史遗迹集合
     */
    public List<GeographicalEvolution> selectGeographicalEvolutionList(GeographicalEvolution geographicalEvolution);

    /**
     * Second list query over the same filter object. It is kept apart from
     * selectGeographicalEvolutionList.
     */
    public List<GeographicalEvolution> selectGeographicalEvolutionList2(GeographicalEvolution geographicalEvolution);

    /**
     * 新增地理知识历史遗迹
     *
     * @param geographicalEvolution 地理知识历史遗迹
     * @return 结果
     */
    public int insertGeographicalEvolution(GeographicalEvolution geographicalEvolution);

    /**
     * 修改地理知识历史遗迹
     *
     * @param geographicalEvolution 地理知识历史遗迹
     * @return 结果
     */
    public int updateGeographicalEvolution(GeographicalEvolution geographicalEvolution);

    /**
     * 批量删除地理知识历史遗迹
     *
     * @param ids 需要删除的地理知识历史遗迹主键集合
     * @return 结果
     */
    public int deleteGeographicalEvolutionByIds(String ids);

    /**
     * 删除地理知识历史遗迹信息
     *
     * @param id 地理知识历史遗迹主键
     * @return 结果
     */
    public int deleteGeographicalEvolutionById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time, in that order.
     */
    int updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(String sourceId,
                                                            String delFlag,
                                                            String oldDelFlag,
                                                            String updateBy,
                                                            Date now);

    /**
     * 根据数据源id和软件内部使用的编码批量更新地理知识历史遗迹的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                 String identifier,
                                                                                 String delFlag,
                                                                                 String oldDelFlag,
                                                                                 String updateBy,
                                                                                 Date now);

    /**
     * 根据数据源id批量删除地理知识历史遗迹
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalEvolutionBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除地理知识历史遗迹
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalEvolutionBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Counts the rows matching the filter object. It pairs with the list queries.
     */
    int selectGeographicalEvolutionCount(GeographicalEvolution geographicalEvolution);
}
