package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;

import java.util.Date;
import java.util.List;

/**
 * 【请填写功能名称】Service接口
 *
 */
public interface IGeographicalCoordinateService
{
    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public GeographicalCoordinate selectGeographicalCoordinateById(String id);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographicalCoordinate 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalCoordinate> selectGeographicalCoordinateList(GeographicalCoordinate geographicalCoordinate);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographicalCoordinate 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographicalCoordinate 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate);


    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的【请填写功能名称】主键集合
     * @return 结果
     */
    public int deleteGeographicalCoordinateByIds(String ids);

    /**
     * 删除【请填写功能名称】信息
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalCoordinateById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time, in that order.
     */
    int updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(String sourceId,
                                                            String delFlag,
                                                            String oldDelFlag,
                                                            String updateBy,
                                                            Date now);

    /**
     * 根据数据源id和软件内部使用的编码批量更新【请填写功能名称】的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                 String identifier,
                                                                                 String delFlag,
                                                                                 String oldDelFlag,
                                                                                 String updateBy,
                                                                                 Date now);

    /**
     * 根据数据源id批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalCoordinateBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalCoordinateBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
