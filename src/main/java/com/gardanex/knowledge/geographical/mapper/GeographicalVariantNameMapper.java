package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 【请填写功能名称】Mapper接口
 *
 */
public interface GeographicalVariantNameMapper
{
    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public GeographicalVariantName selectGeographicalVariantNameById(String id);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographicalVariantName 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalVariantName> selectGeographicalVariantNameList(GeographicalVariantName geographicalVariantName);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographicalVariantName 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographicalVariantName(GeographicalVariantName geographicalVariantName);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographicalVariantName 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographicalVariantName(GeographicalVariantName geographicalVariantName);

    /**
     * 删除【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalVariantNameById(String id);

    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteGeographicalVariantNameByIds(String[] ids);

    int updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                            @Param("delFlag") String delFlag,
                                                            @Param("oldDelFlag") String oldDelFlag,
                                                            @Param("updateBy") String updateBy,
                                                            @Param("updateTime") Date updateTime);

    /**
     * 根据数据源id和软件内部使用的编码批量更新【请填写功能名称】的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                 @Param("identifier") String identifier,
                                                                                 @Param("delFlag") String delFlag,
                                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                                 @Param("updateBy") String updateBy,
                                                                                 @Param("updateTime") Date updateTime);

    /**
     * 根据数据源id批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalVariantNameBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码
     * @return 结果
     */
    public int deleteBatchGeographicalVariantNameBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
