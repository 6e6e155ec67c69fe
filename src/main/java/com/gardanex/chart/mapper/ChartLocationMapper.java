package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartLocation;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.cursor.Cursor;

/**
 * 图表位置Mapper接口
 */
public interface ChartLocationMapper {
    /**
     * 查询图表位置
     *
     * @param id 图表位置主键
     * @return 图表位置
     */
    public ChartLocation selectChartLocationById(String id);

    /**
     * 查询图表位置列表
     *
     * @param chartLocation 图表位置
     * @return 图表位置集合
     */
    public List<ChartLocation> selectChartLocationList(ChartLocation chartLocation);

    /**
     * 查询图表位置集合
     *
     * @return 图表位置集合
     */
    public Cursor<ChartLocation> selectChartLocationList();

    /**
     * 新增图表位置
     *
     * @param chartLocation 图表位置
     * @return 结果
     */
    public int insertChartLocation(ChartLocation chartLocation);

    /**
     * 批量新增图表位置
     *
     * @param chartLocationList 图表位置集合
     * @return 结果
     */
    public int batchInsert(List<ChartLocation> chartLocationList);

    /**
     * 修改图表位置
     *
     * @param chartLocation 图表位置
     * @return 结果
     */
    public int updateChartLocation(ChartLocation chartLocation);

    /**
     * 删除图表位置
     *
     * @param id 图表位置主键
     * @return 结果
     */
    public int deleteChartLocationById(String id);

    /**
     * 批量删除图表位置
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartLocationByIds(String[] ids);

    /**
     * 批量更新图表位置删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartLocationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("delFlag") String delFlag,
                                                                   @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy,
                                                                   @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表位置删除标记（通过源文件id和单期号的逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                 @Param("identifier") String identifier,
                                                                 @Param("delFlag") String delFlag,
                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                 @Param("updateBy") String updateBy,
                                                                 @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表位置数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartLocationBySourceId(String sourceId);

    /**
     * 批量删除图表位置数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartLocationBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
