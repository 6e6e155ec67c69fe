package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理坐标Mapper接口
 */
public interface GeographicalCoordinateMapper
{
    /**
     * 查询多源融合地理坐标
     *
     * @param rid 多源融合地理坐标ID
     * @return 多源融合地理坐标
     */
    public GeographicalCoordinate selectGeographicalCoordinateById(String rid);

    /**
     * 查询多源融合地理坐标列表
     *
     * @param geographicalCoordinate 多源融合地理坐标
     * @return 多源融合地理坐标集合
     */
    public List<GeographicalCoordinate> selectGeographicalCoordinateList(GeographicalCoordinate geographicalCoordinate);

    /**
     * 新增多源融合地理坐标
     *
     * @param geographicalCoordinate 多源融合地理坐标
     * @return 结果
     */
    public int insertGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate);

    /**
     * 修改多源融合地理坐标
     *
     * @param geographicalCoordinate 多源融合地理坐标
     * @return 结果
     */
    public int updateGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate);

    /**
     * 删除多源融合地理坐标
     *
     * @param rid 多源融合地理坐标ID
     * @return 结果
     */
    public int deleteGeographicalCoordinateById(String rid);

    /**
     * 批量删除多源融合地理坐标
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalCoordinateByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理坐标delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理坐标delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理坐标
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalCoordinateBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理坐标信息
     * @param identifiers 需要删除的多源融合地理坐标表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalCoordinateBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);


}
