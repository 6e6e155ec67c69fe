package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;

import java.util.Date;
import java.util.List;

/**
 * Service接口
 *
 */
public interface IGeographicalJurisdictionService
{
    /**
     * 查询
     *
     * @param id 主键
     * @return
     */
    public GeographicalJurisdiction selectGeographicalJurisdictionById(String id);

    /**
     * 查询列表
     *
     * @param geographicalJurisdiction
     * @return 集合
     */
    public List<GeographicalJurisdiction> selectGeographicalJurisdictionList(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 新增
     *
     * @param geographicalJurisdiction
     * @return 结果
     */
    public int insertGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 修改
     *
     * @param geographicalJurisdiction
     * @return 结果
     */
    public int updateGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 根据数据源id和类型批量更新的所属来源名称
     *
     * @param refSourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalJurisdictionRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType);


    /**
     * 批量删除
     *
     * @param ids 需要删除的主键集合
     * @return 结果
     */
    public int deleteGeographicalJurisdictionByIds(String ids);

    /**
     * 删除信息
     *
     * @param id 主键
     * @return 结果
     */
    public int deleteGeographicalJurisdictionById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time, in that order.
     */
    int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(String sourceId,
                                                            String delFlag,
                                                            String oldDelFlag,
                                                            String updateBy,
                                                            Date now);

    /**
     * 根据数据源id和软件内部使用的编码批量更新的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                 String identifier,
                                                                                 String delFlag,
                                                                                 String oldDelFlag,
                                                                                 String updateBy,
                                                                                 Date now);

    /**
     * 根据数据源id批量删除
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalJurisdictionBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalJurisdictionBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
