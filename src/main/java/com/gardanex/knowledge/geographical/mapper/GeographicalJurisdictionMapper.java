package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理管辖Mapper接口
 */
public interface GeographicalJurisdictionMapper
{
    /**
     * 查询多源融合地理管辖
     *
     * @param rid 多源融合地理管辖ID
     * @return 多源融合地理管辖
     */
    public GeographicalJurisdiction selectGeographicalJurisdictionById(String rid);

    /**
     * 查询多源融合地理管辖列表
     *
     * @param geographicalJurisdiction 多源融合地理管辖
     * @return 多源融合地理管辖集合
     */
    public List<GeographicalJurisdiction> selectGeographicalJurisdictionList(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 新增多源融合地理管辖
     *
     * @param geographicalJurisdiction 多源融合地理管辖
     * @return 结果
     */
    public int insertGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 修改多源融合地理管辖
     *
     * @param geographicalJurisdiction 多源融合地理管辖
     * @return 结果
     */
    public int updateGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction);

    /**
     * 根据sourceId和sourceType多源融合地理管辖表参照名称
     * @param refSourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    public int updateGeographicalJurisdictionRefSourceNameBySourceIdAndSourceType(@Param("refSourceName")String refSourceName, @Param("sourceId")String sourceId, @Param("sourceType")String sourceType);

    /**
     * 删除多源融合地理管辖
     *
     * @param rid 多源融合地理管辖ID
     * @return 结果
     */
    public int deleteGeographicalJurisdictionById(String rid);

    /**
     * 批量删除多源融合地理管辖
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalJurisdictionByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理管辖delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理管辖delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理管辖
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalJurisdictionBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理管辖信息
     * @param identifiers 需要删除的多源融合地理管辖表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalJurisdictionBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);

    /**
     * 根据资源标识号查询管辖列表
     * @param sourceId
     * @return
     */
    public List<GeographicalJurisdiction> selectGeographicalJurisdictionListBySourceId(@Param("sourceId")String sourceId);
}
