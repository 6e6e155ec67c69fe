package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理隶属Mapper接口
 */
public interface GeographicalSubjectionMapper
{
    /**
     * 查询多源融合地理隶属
     *
     * @param rid 多源融合地理隶属ID
     * @return 多源融合地理隶属
     */
    public GeographicalSubjection selectGeographicalSubjectionById(String rid);

    /**
     * 查询多源融合地理隶属列表
     *
     * @param geographicalSubjection 多源融合地理隶属
     * @return 多源融合地理隶属集合
     */
    public List<GeographicalSubjection> selectGeographicalSubjectionList(GeographicalSubjection geographicalSubjection);

    /**
     * 新增多源融合地理隶属
     *
     * @param geographicalSubjection 多源融合地理隶属
     * @return 结果
     */
    public int insertGeographicalSubjection(GeographicalSubjection geographicalSubjection);

    /**
     * 修改多源融合地理隶属
     *
     * @param geographicalSubjection 多源融合地理隶属
     * @return 结果
     */
    public int updateGeographicalSubjection(GeographicalSubjection geographicalSubjection);

    /**
     * 根据sourceId和sourceType多源融合地理隶属表参照名称
     * @param refSourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    public int updateGeographicalSubjectionRefSourceNameBySourceIdAndSourceType(@Param("refSourceName")String refSourceName, @Param("sourceId")String sourceId, @Param("sourceType")String sourceType);

    /**
     * 删除多源融合地理隶属
     *
     * @param rid 多源融合地理隶属ID
     * @return 结果
     */
    public int deleteGeographicalSubjectionById(String rid);

    /**
     * 批量删除多源融合地理隶属
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalSubjectionByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理隶属delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理隶属delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理隶属
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalSubjectionBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理隶属信息
     * @param identifiers 需要删除的多源融合地理隶属表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalSubjectionBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);

    /**
     * 根据标识号查询多源融合地理隶属列表
     * @param sourceId
     * @return
     */
    public List<GeographicalSubjection> selectGeographicalSubjectionListBySourceId(@Param("sourceId") String sourceId);

}
