package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理方位概述Mapper接口
 */
public interface GeographicalAzimuthMapper
{
    /**
     * 查询多源融合地理方位概述
     *
     * @param rid 多源融合地理方位概述ID
     * @return 多源融合地理方位概述
     */
    public GeographicalAzimuth selectGeographicalAzimuthById(String rid);

    /**
     * 查询多源融合地理方位概述列表
     *
     * @param geographicalAzimuth 多源融合地理方位概述
     * @return 多源融合地理方位概述集合
     */
    public List<GeographicalAzimuth> selectGeographicalAzimuthList(GeographicalAzimuth geographicalAzimuth);

    /**
     * 新增多源融合地理方位概述
     *
     * @param geographicalAzimuth 多源融合地理方位概述
     * @return 结果
     */
    public int insertGeographicalAzimuth(GeographicalAzimuth geographicalAzimuth);

    /**
     * 修改多源融合地理方位概述
     *
     * @param geographicalAzimuth 多源融合地理方位概述
     * @return 结果
     */
    public int updateGeographicalAzimuth(GeographicalAzimuth geographicalAzimuth);

    /**
     * 删除多源融合地理方位概述
     *
     * @param rid 多源融合地理方位概述ID
     * @return 结果
     */
    public int deleteGeographicalAzimuthById(String rid);

    /**
     * 批量删除多源融合地理方位概述
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalAzimuthByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理方位概述delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理方位概述delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理方位概述
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalAzimuthBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理方位概述信息
     * @param identifiers 需要删除的多源融合地理方位概述表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalAzimuthBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);


}
