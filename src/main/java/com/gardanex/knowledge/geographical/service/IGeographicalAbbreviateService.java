package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;

import java.util.Date;
import java.util.List;

/**
 * 【请填写功能名称】Service接口
 *
 */
public interface IGeographicalAbbreviateService
{
    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public GeographicalAbbreviate selectGeographicalAbbreviateById(String id);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographicalAbbreviate 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalAbbreviate> selectGeographicalAbbreviateList(GeographicalAbbreviate geographicalAbbreviate);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographicalAbbreviate 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographicalAbbreviate 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate);


    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的【请填写功能名称】主键集合
     * @return 结果
     */
    public int deleteGeographicalAbbreviateByIds(String ids);

    /**
     * 删除【请填写功能名称】信息
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalAbbreviateById(String id);

    /**
     * Takes the new flag, the current flag, the acting user and the time. There is no javadoc, so
     * this order is the only contract.
     */
    int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId,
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
    public int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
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
    public int deleteBatchGeographicalAbbreviateBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalAbbreviateBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
