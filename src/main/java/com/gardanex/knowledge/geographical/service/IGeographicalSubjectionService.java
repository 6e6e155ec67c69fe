package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;

import java.util.Date;
import java.util.List;

/**
 * Service接口
 *
 */
public interface IGeographicalSubjectionService
{
    /**
     * 查询
     *
     * @param id 主键
     * @return
     */
    public GeographicalSubjection selectGeographicalSubjectionById(String id);

    /**
     * 查询列表
     *
     * @param geographicalSubjection
     * @return 集合
     */
    public List<GeographicalSubjection> selectGeographicalSubjectionList(GeographicalSubjection geographicalSubjection);

    /**
     * 新增
     *
     * @param geographicalSubjection
     * @return 结果
     */
    public int insertGeographicalSubjection(GeographicalSubjection geographicalSubjection);

    /**
     * 修改
     *
     * @param geographicalSubjection
     * @return 结果
     */
    public int updateGeographicalSubjection(GeographicalSubjection geographicalSubjection);

    /**
     * 根据数据源id和类型批量更新的所属来源名称
     *
     * @param refSourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalSubjectionRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType);


    /**
     * 批量删除
     *
     * @param ids 需要删除的主键集合
     * @return 结果
     */
    public int deleteGeographicalSubjectionByIds(String ids);

    /**
     * 删除信息
     *
     * @param id 主键
     * @return 结果
     */
    public int deleteGeographicalSubjectionById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time, in that order.
     */
    int updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(String sourceId,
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
    public int updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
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
    public int deleteBatchGeographicalSubjectionBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalSubjectionBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
