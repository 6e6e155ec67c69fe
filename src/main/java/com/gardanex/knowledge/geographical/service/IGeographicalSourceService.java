package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalSource;

import java.util.Date;
import java.util.List;

/**
 * 文本关联数据Service接口
 *
 */
public interface IGeographicalSourceService
{
    /**
     * 查询文本关联数据
     *
     * @param id 文本关联数据主键
     * @return 文本关联数据
     */
    public GeographicalSource selectGeographicalSourceById(String id);

    /**
     * 查询文本关联数据列表
     *
     * @param geographicalSource 文本关联数据
     * @return 文本关联数据集合
     */
    public List<GeographicalSource> selectGeographicalSourceList(GeographicalSource geographicalSource);

    /**
     * 新增文本关联数据
     *
     * @param geographicalSource 文本关联数据
     * @return 结果
     */
    public int insertGeographicalSource(GeographicalSource geographicalSource);

    /**
     * 修改文本关联数据
     *
     * @param geographicalSource 文本关联数据
     * @return 结果
     */
    public int updateGeographicalSource(GeographicalSource geographicalSource);

    /**
     * 根据数据源id和类型批量更新文本关联数据的所属来源名称
     *
     * @param sourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);


    /**
     * 批量删除文本关联数据
     *
     * @param ids 需要删除的文本关联数据主键集合
     * @return 结果
     */
    public int deleteGeographicalSourceByIds(String ids);

    /**
     * 删除文本关联数据信息
     *
     * @param id 文本关联数据主键
     * @return 结果
     */
    public int deleteGeographicalSourceById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time, in that order.
     */
    int updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(String sourceId,
                                                            String delFlag,
                                                            String oldDelFlag,
                                                            String updateBy,
                                                            Date now);

    /**
     * 根据数据源id和软件内部使用的编码批量更新文本关联数据的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                 String identifier,
                                                                                 String delFlag,
                                                                                 String oldDelFlag,
                                                                                 String updateBy,
                                                                                 Date now);

    /**
     * 根据数据源id批量删除文本关联数据
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalSourceBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除文本关联数据
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalSourceBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
