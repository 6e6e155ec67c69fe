package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图表地名Mapper接口
 */
public interface ChartGeographicalMapper {
    /**
     * 查询图表地名
     *
     * @param id 图表地名主键
     * @return 图表地名
     */
    public ChartGeographical selectChartGeographicalById(String id);

    /**
     * 查询图表地名列表
     *
     * @param chartGeographical 图表地名
     * @return 图表地名集合
     */
    public List<ChartGeographical> selectChartGeographicalList(ChartGeographical chartGeographical);

    /**
     * 新增图表地名
     *
     * @param chartGeographical 图表地名
     * @return 结果
     */
    public int insertChartGeographical(ChartGeographical chartGeographical);

    /**
     * 批量新增图表地名
     *
     * @param chartGeographicalList 图表地名集合
     * @return 结果
     */
    public int batchInsert(List<ChartGeographical> chartGeographicalList);

    /**
     * 修改图表地名
     *
     * @param chartGeographical 图表地名
     * @return 结果
     */
    public int updateChartGeographical(ChartGeographical chartGeographical);

    /**
     * 通过图表id和来源类型更新图表地名来源名称(报纸名称或图片名称)
     *
     * @param refSourceName 报纸名称或图片名称
     * @param sourceId      图表id
     * @param sourceType    来源类型
     * @return 结果
     */
    public int updateChartGeographicalRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                           @Param("sourceId") String sourceId,
                                                                           @Param("sourceType") String sourceType);

    /**
     * 删除图表地名
     *
     * @param id 图表地名主键
     * @return 结果
     */
    public int deleteChartGeographicalById(String id);

    /**
     * 批量删除图表地名
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartGeographicalByIds(String[] ids);

    /**
     * 地名知识图谱数据
     *
     * @param param 查询条件
     * @return 结果
     */
    public List<Map<String, Object>> selectChartGeographicalKnowledgeList(Map<String, Object> param);

    /**
     * 查询图表地名id和名称 by 报纸期号
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public List<String> selectChartGeographicalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量更新图表地名删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                       @Param("delFlag") String delFlag,
                                                                       @Param("oldDelFlag") String oldDelFlag,
                                                                       @Param("updateBy") String updateBy,
                                                                       @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表地名删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                     @Param("identifier") String identifier,
                                                                                     @Param("delFlag") String delFlag,
                                                                                     @Param("oldDelFlag") String oldDelFlag,
                                                                                     @Param("updateBy") String updateBy,
                                                                                     @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表地名删除标记（通过源文件id和ref源文件期号和逻辑删除标志）
     *
     * @param sourceId            源文件id
     * @param identifier          期号
     * @param refSourceIdentifier ref源文件期号
     * @param delFlag             删除标志
     * @param oldDelFlag          旧删除标志
     * @param updateBy            更新者
     * @param updateTime          更新时间
     * @return 结果
     */
    public int updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                             @Param("identifier") String identifier,
                                                                                             @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                             @Param("delFlag") String delFlag,
                                                                                             @Param("oldDelFlag") String oldDelFlag,
                                                                                             @Param("updateBy") String updateBy,
                                                                                             @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表地名数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartGeographicalBySourceId(String sourceId);

    /**
     * 批量删除图表地名数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartGeographicalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 知识图谱查询
     *
     * @param chartGeographical 图表地名
     * @return 图表地名集合
     */
    public List<ChartGeographical> selectChartKnowledgeGeographicalList(ChartGeographical chartGeographical);

    /**
     * 知识图谱查询2
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @return 图表地名集合
     */
    public List<ChartGeographical> selectChartKnowledgeGeographicalList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 知识图谱查询3
     *
     * @param sourceId            源文件id
     * @param refSourceIdentifier ref源文件期号
     * @param delFlag             删除标志
     * @return 图表地名集合
     */
    public List<ChartGeographical> selectChartKnowledgeGeographicalList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * 查询报纸地名个数
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    图表删除标志
     * @return 结果
     */
    public int selectChartGeographicalNum(@Param("sourceId") String sourceId,
                                          @Param("identifier") String identifier,
                                          @Param("delFlag") String delFlag);

    /**
     * 将地名上期期号置空（通过图表id）
     *
     * @param id 图表id
     * @return 结果
     */
    public int updateChartGeographicalRefSourceIdentifierNull(String id);

    /**
     * 查询地名数量（通过源文件id和报纸期号和图表删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    图表删除标志
     * @return 图表地名数
     */
    public int selectChartGeographicalCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                             @Param("identifier") String identifier,
                                                                             @Param("delFlag") String delFlag);

    /**
     * 通过源文件id和期号获取查询图表地名列表
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 图表地名集合
     */
    public List<ChartGeographical> selectChartGeographicalListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
