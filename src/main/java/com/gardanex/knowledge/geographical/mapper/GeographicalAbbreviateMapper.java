package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理全称简称Mapper接口
 */
public interface GeographicalAbbreviateMapper
{
    /**
     * 查询多源融合地理全称简称
     *
     * @param rid 多源融合地理全称简称ID
     * @return 多源融合地理全称简称
     */
    public GeographicalAbbreviate selectGeographicalAbbreviateById(String rid);

    /**
     * 查询多源融合地理全称简称列表
     *
     * @param geographicalAbbreviate 多源融合地理全称简称
     * @return 多源融合地理全称简称集合
     */
    public List<GeographicalAbbreviate> selectGeographicalAbbreviateList(GeographicalAbbreviate geographicalAbbreviate);

    /**
     * 新增多源融合地理全称简称
     *
     * @param geographicalAbbreviate 多源融合地理全称简称
     * @return 结果
     */
    public int insertGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate);

    /**
     * 修改多源融合地理全称简称
     *
     * @param geographicalAbbreviate 多源融合地理全称简称
     * @return 结果
     */
    public int updateGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate);

    /**
     * 删除多源融合地理全称简称
     *
     * @param rid 多源融合地理全称简称ID
     * @return 结果
     */
    public int deleteGeographicalAbbreviateById(String rid);

    /**
     * 批量删除多源融合地理全称简称
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalAbbreviateByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理全称简称delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理全称简称delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理全称简称
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalAbbreviateBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理全称简称信息
     * @param identifiers 需要删除的多源融合地理全称简称表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalAbbreviateBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);


}
