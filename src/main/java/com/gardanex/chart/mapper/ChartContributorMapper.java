package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartContributor;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表作者Mapper接口
 */
public interface ChartContributorMapper {
    /**
     * 查询图表作者
     *
     * @param id 图表作者主键
     * @return 图表作者
     */
    public ChartContributor selectChartContributorById(String id);

    /**
     * 查询图表作者列表
     *
     * @param chartContributor 图表作者
     * @return 图表作者集合
     */
    public List<ChartContributor> selectChartContributorList(ChartContributor chartContributor);

    /**
     * 新增图表作者
     *
     * @param chartContributor 图表作者
     * @return 结果
     */
    public int insertChartContributor(ChartContributor chartContributor);

    /**
     * 批量新增图表作者
     *
     * @param chartContributorList 图表作者集合
     * @return 结果
     */
    public int batchInsert(List<ChartContributor> chartContributorList);

    /**
     * 修改图表作者
     *
     * @param chartContributor 图表作者
     * @return 结果
     */
    public int updateChartContributor(ChartContributor chartContributor);

    /**
     * 通过图表id和来源类型更新图表作者来源名称(报纸名称或图片名称)
     *
     * @param refSourceName 报纸名称或图片名称
     * @param sourceId      图表id
     * @param sourceType    来源类型
     * @return 结果
     */
    public int updateChartContributorRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                          @Param("sourceId") String sourceId,
                                                                          @Param("sourceType") String sourceType);

    /**
     * 删除图表作者
     *
     * @param id 图表作者主键
     * @return 结果
     */
    public int deleteChartContributorById(String id);

    /**
     * 批量删除图表作者
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartContributorByIds(String[] ids);

    /**
     * 批量更新图表作者删除标记（通过图表id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartContributorDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                      @Param("delFlag") String delFlag,
                                                                      @Param("oldDelFlag") String oldDelFlag,
                                                                      @Param("updateBy") String updateBy,
                                                                      @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表作者删除标记（通过图表id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                    @Param("identifier") String identifier,
                                                                                    @Param("delFlag") String delFlag,
                                                                                    @Param("oldDelFlag") String oldDelFlag,
                                                                                    @Param("updateBy") String updateBy,
                                                                                    @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表作者数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartContributorBySourceId(String sourceId);

    /**
     * 批量删除图表作者数据（源文件id和报纸期号）
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartContributorBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
