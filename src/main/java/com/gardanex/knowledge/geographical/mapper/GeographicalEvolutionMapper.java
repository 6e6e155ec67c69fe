package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理历史沿革Mapper接口
 */
public interface GeographicalEvolutionMapper
{
    /**
     * 查询多源融合地理历史沿革
     *
     * @param rid 多源融合地理历史沿革ID
     * @return 多源融合地理历史沿革
     */
    public GeographicalEvolution selectGeographicalEvolutionById(String rid);

    /**
     * 查询多源融合地理历史沿革列表
     *
     * @param geographicalEvolution 多源融合地理历史沿革
     * @return 多源融合地理历史沿革集合
     */
    public List<GeographicalEvolution> selectGeographicalEvolutionList(GeographicalEvolution geographicalEvolution);

    /**
     * 查询多源融合地理历史沿革列表
     * @param geographicalEvolution
     * @return
     */
    public List<GeographicalEvolution> selectGeographicalEvolutionList2(GeographicalEvolution geographicalEvolution);

    /**
     * 新增多源融合地理历史沿革
     *
     * @param geographicalEvolution 多源融合地理历史沿革
     * @return 结果
     */
    public int insertGeographicalEvolution(GeographicalEvolution geographicalEvolution);

    /**
     * 修改多源融合地理历史沿革
     *
     * @param geographicalEvolution 多源融合地理历史沿革
     * @return 结果
     */
    public int updateGeographicalEvolution(GeographicalEvolution geographicalEvolution);

    /**
     * 删除多源融合地理历史沿革
     *
     * @param rid 多源融合地理历史沿革ID
     * @return 结果
     */
    public int deleteGeographicalEvolutionById(String rid);

    /**
     * 批量删除多源融合地理历史沿革
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalEvolutionByIds(String[] rids);

    /**
     * 根据sourceId与delFlag批量修改多源融合地理历史沿革delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地理历史沿革delFlag旧delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 检查根据sourceId批量删除多源融合地理历史沿革
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalEvolutionBySourceId(String sourceId);


    /**
     * 根据sourceId和identifiers批量删除多源融合地理历史沿革信息
     * @param identifiers 需要删除的多源融合地理历史沿革表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalEvolutionBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);

    /**
     * 查询历史沿革表条数
     * @param geographicalEvolution
     * @return
     */
    public int selectGeographicalEvolutionCount(GeographicalEvolution geographicalEvolution);
}
