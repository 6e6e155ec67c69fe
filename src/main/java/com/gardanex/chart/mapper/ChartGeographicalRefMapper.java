package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 地名关系Mapper接口
 */
public interface ChartGeographicalRefMapper {
    /**
     * 查询地名关系
     *
     * @param rid 地名关系主键
     * @return 地名关系
     */
    public ChartGeographicalRef selectChartGeographicalRefByRid(String rid);

    /**
     * 查询地名关系(条件多)
     *
     * @param chartGeographicalRef 地名关系
     * @return 地名关系集合
     */
    public List<ChartGeographicalRef> selectChartGeographicalRefByParams(ChartGeographicalRef chartGeographicalRef);

    /**
     * 查询地名关系列表
     *
     * @param chartGeographicalRef 地名关系
     * @return 地名关系集合
     */
    public List<ChartGeographicalRef> selectChartGeographicalRefList(ChartGeographicalRef chartGeographicalRef);

    /**
     * 新增地名关系
     *
     * @param chartGeographicalRef 地名关系
     * @return 结果
     */
    public int insertChartGeographicalRef(ChartGeographicalRef chartGeographicalRef);

    /**
     * 修改地名关系
     *
     * @param chartGeographicalRef 地名关系
     * @return 结果
     */
    public int updateChartGeographicalRef(ChartGeographicalRef chartGeographicalRef);

    /**
     * 通过图表id和来源类型更新来源名称(报纸名称或图片名称)
     *
     * @param refSourceName 报纸名称或图片名称
     * @param sourceId      图表id
     * @param sourceType    来源类型
     * @return 结果
     */
    public int updateChartGeographicalRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                              @Param("sourceId") String sourceId,
                                                                              @Param("sourceType") String sourceType);

    /**
     * 删除地名关系
     *
     * @param rid 地名关系主键
     * @return 结果
     */
    public int deleteChartGeographicalRefByRid(String rid);

    /**
     * 批量删除地名关系
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartGeographicalRefByRids(String[] rids);

    /**
     * 批量更新图表地名关系删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                          @Param("delFlag") String delFlag,
                                                                          @Param("oldDelFlag") String oldDelFlag,
                                                                          @Param("updateBy") String updateBy,
                                                                          @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表地名关系删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                       @Param("identifier") String identifier,
                                                                                       @Param("delFlag") String delFlag,
                                                                                       @Param("oldDelFlag") String oldDelFlag,
                                                                                       @Param("updateBy") String updateBy,
                                                                                       @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表地名关系删除标记（通过源文件id和ref源文件期号和逻辑删除标志）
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
    public int updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                               @Param("identifier") String identifier,
                                                                                               @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                               @Param("delFlag") String delFlag,
                                                                                               @Param("oldDelFlag") String oldDelFlag,
                                                                                               @Param("updateBy") String updateBy,
                                                                                               @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表地名关系数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartGeographicalRefBySourceId(String sourceId);

    /**
     * 批量删除图表地名关系数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartGeographicalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
