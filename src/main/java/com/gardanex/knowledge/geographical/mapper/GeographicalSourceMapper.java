package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalSource;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理源数据Mapper接口
 */
public interface GeographicalSourceMapper
{
    /**
     * 查询多源融合地理源数据
     *
     * @param id 多源融合地理源数据ID
     * @return 多源融合地理源数据
     */
    public GeographicalSource selectGeographicalSourceById(String id);

    /**
     * 查询多源融合地理源数据列表
     *
     * @param geographicalSource 多源融合地理源数据
     * @return 多源融合地理源数据集合
     */
    public List<GeographicalSource> selectGeographicalSourceList(GeographicalSource geographicalSource);

    /**
     * 新增多源融合地理源数据
     *
     * @param geographicalSource 多源融合地理源数据
     * @return 结果
     */
    public int insertGeographicalSource(GeographicalSource geographicalSource);

    /**
     * 修改多源融合地理源数据
     *
     * @param geographicalSource 多源融合地理源数据
     * @return 结果
     */
    public int updateGeographicalSource(GeographicalSource geographicalSource);

    /**
     * 根据SourceId与SourceType修改多源融合地理源数据表参照名称
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    public int updateGeographicalSourceSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId")String sourceId, @Param("sourceType")String sourceType);

    /**
     * 删除多源融合地理源数据
     *
     * @param id 多源融合地理源数据ID
     * @return 结果
     */
    public int deleteGeographicalSourceById(String id);

    /**
     * 批量删除多源融合地理源数据
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalSourceByIds(String[] ids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理源数据delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理源数据delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理源数据
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalSourceBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理源数据信息
     * @param identifiers 需要删除的多源融合地理源数据表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalSourceBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);

    /**
     * 其他源的地名表
     * @param geographicalSource
     * @return
     */
    public List<GeographicalSource> selectGeographicalOtherSourceList(GeographicalSource geographicalSource);
}
