package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.Chart;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸图表Mapper接口
 */
public interface ChartMapper {
    /**
     * 查询报纸图表
     *
     * @param id 报纸图表主键
     * @return 报纸图表
     */
    public Chart selectChartById(String id);

    /**
     * 查询报纸图表列表
     *
     * @param chart 报纸图表
     * @return 报纸图表集合
     */
    public List<Chart> selectChartList(Chart chart);

    /**
     * 新增报纸图表
     *
     * @param chart 报纸图表
     * @return 结果
     */
    public int insertChart(Chart chart);

    /**
     * 修改图表浏览量（通过来源id和报纸期号）
     *
     * @param sourceId   来源id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int updateChartViews(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量新增报纸图表
     *
     * @param chartList 报纸图表集合
     * @return 结果
     */
    public int batchInsert(List<Chart> chartList);

    /**
     * 修改报纸图表
     *
     * @param chart 报纸图表
     * @return 结果
     */
    public int updateChart(Chart chart);

    /**
     * 依据文件id更新是否发布字段值
     *
     * @param sourceId  源文件id
     * @param isRelease 图表是否发布
     * @return 结果
     */
    public int updateBatchChartIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 通过来源id和来源类型更新来源名称(报纸名称或图片名称)
     *
     * @param sourceName 来源名称
     * @param sourceId   来源Id
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateChartSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                            @Param("sourceId") String sourceId,
                                                            @Param("sourceType") String sourceType);

    /**
     * 删除报纸图表
     *
     * @param id 报纸图表主键
     * @return 结果
     */
    public int deleteChartById(String id);

    /**
     * 批量删除报纸图表
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartByIds(String[] ids);

    /**
     * 查询人物列表
     *
     * @param chart 报纸图表
     * @return 报纸图表集合
     */
    public List<Chart> selectChartPersonList(Chart chart);

    /**
     * 查询机构列表
     *
     * @param chart 报纸图表
     * @return 报纸图表集合
     */
    public List<Chart> selectChartOrgList(Chart chart);

    /**
     * 查询地名列表
     *
     * @param chart 报纸图表
     * @return 报纸图表集合
     */
    public List<Chart> selectChartGeographicalList(Chart chart);

    /**
     * 查询事件列表
     *
     * @param chart 报纸图表
     * @return 报纸图表集合
     */
    public List<Chart> selectChartEventList(Chart chart);

    /**
     * 查询报纸图表个数
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int selectChartNum(String sourceId);

    /**
     * 查询图表数量（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 图表数
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * 查询图表图谱总数
     *
     * @return 结果
     */
    public int selectAllChartNum();

    /**
     * 更新图表是否发布
     *
     * @param sourceId   源文件id
     * @param identifier 期号
     * @param isRelease  是否发布
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateChartIsRelease(@Param("sourceId") String sourceId,
                                    @Param("identifier") String identifier,
                                    @Param("isRelease") String isRelease,
                                    @Param("updateBy") String updateBy,
                                    @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表删除标记（通过源文件ID和逻辑删除标志）
     *
     * @param sourceId   源文件ID
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                           @Param("delFlag") String delFlag,
                                                           @Param("oldDelFlag") String oldDelFlag,
                                                           @Param("updateBy") String updateBy,
                                                           @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表删除标记（通过源文件ID和报纸期号和图表删除标志）
     *
     * @param sourceId   源文件ID
     * @param identifier 期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                         @Param("delFlag") String delFlag,
                                                                         @Param("oldDelFlag") String oldDelFlag,
                                                                         @Param("updateBy") String updateBy,
                                                                         @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartBySourceId(String sourceId);

    /**
     * 批量删除图表的数据（源文件id和报纸期号）
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询图表数据（根据源文件id和报纸期号）
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 报纸图表
     */
    public Chart selectChartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量更新图表发布标记（通过源文件ID和报纸期号）
     *
     * @param sourceId   源文件ID
     * @param identifier 期号
     * @param isRelease  是否发布
     * @return 结果
     */
    public int updateChartIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId,
                                                                    @Param("identifier") String identifier,
                                                                    @Param("isRelease") String isRelease);

}
