package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表文字描述Mapper接口
 */
public interface ChartContentMapper {
    /**
     * 查询图表文字描述
     *
     * @param id 图表文字描述主键
     * @return 图表文字描述
     */
    public ChartContent selectChartContentById(String id);

    /**
     * 查询图表文字描述列表
     *
     * @param chartContent 图表文字描述
     * @return 图表文字描述集合
     */
    public List<ChartContent> selectChartContentList(ChartContent chartContent);

    /**
     * 查询图表文字描述列表（通过源文件id和报纸期号）
     *
     * @param chartContent 图表文字描述条件
     * @return 图表文字描述集合
     */
    public List<ChartContent> selectChartContentListBySourceIdAndIdentifier(ChartContent chartContent);

    /**
     * 新增图表文字描述
     *
     * @param chartContent 图表文字描述
     * @return 结果
     */
    public int insertChartContent(ChartContent chartContent);

    /**
     * 批量新增图表文字描述
     *
     * @param chartContentList 图表文字描述集合
     * @return 结果
     */
    public int batchInsert(List<ChartContent> chartContentList);

    /**
     * 修改图表文字描述
     *
     * @param chartContent 图表文字描述
     * @return 结果
     */
    public int updateChartContent(ChartContent chartContent);

    /**
     * 删除图表文字描述
     *
     * @param id 图表文字描述主键
     * @return 结果
     */
    public int deleteChartContentById(String id);

    /**
     * 批量删除图表文字描述
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartContentByIds(String[] ids);

    /**
     * 批量更新图表文字描述删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                  @Param("delFlag") String delFlag,
                                                                  @Param("oldDelFlag") String oldDelFlag,
                                                                  @Param("updateBy") String updateBy,
                                                                  @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表文字描述删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartContentDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                @Param("identifier") String identifier,
                                                                                @Param("delFlag") String delFlag,
                                                                                @Param("oldDelFlag") String oldDelFlag,
                                                                                @Param("updateBy") String updateBy,
                                                                                @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表文字描述数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartContentBySourceId(String sourceId);

    /**
     * 批量删除图表文字描述数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartContentBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 图表发布（查询出所有文字描述）
     *
     * @param chartContent 图表文字描述条件
     * @return 图表文字描述集合
     */
    public List<ChartContent> selectChartContent(ChartContent chartContent);

}
