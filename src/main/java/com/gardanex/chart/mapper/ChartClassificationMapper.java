package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * 图表分类Mapper接口
 */
public interface ChartClassificationMapper {
    /**
     * 查询图表分类
     *
     * @param id 图表分类主键
     * @return 图表分类
     */
    public ChartClassification selectChartClassificationById(String id);

    /**
     * 查询图表分类列表
     *
     * @param chartClassification 图表分类
     * @return 图表分类集合
     */
    public List<ChartClassification> selectChartClassificationList(ChartClassification chartClassification);

    /**
     * 新增图表分类
     *
     * @param chartClassification 图表分类
     * @return 结果
     */
    public int insertChartClassification(ChartClassification chartClassification);

    /**
     * 批量新增图表分类
     *
     * @param chartClassificationList 图表分类集合
     * @return 结果
     */
    public int batchInsert(List<ChartClassification> chartClassificationList);

    /**
     * 修改图表分类
     *
     * @param chartClassification 图表分类
     * @return 结果
     */
    public int updateChartClassification(ChartClassification chartClassification);

    /**
     * 删除图表分类
     *
     * @param id 图表分类主键
     * @return 结果
     */
    public int deleteChartClassificationById(String id);

    /**
     * 批量删除图表分类
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartClassificationByIds(String[] ids);

    /**
     * 查询各个类别图表数量
     *
     * @return 结果
     */
    @MapKey("keyStr")
    public Map<String, HashMap<Map, String>> classificationCount();

    /**
     * 批量更新图表分类删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                         @Param("delFlag") String delFlag,
                                                                         @Param("oldDelFlag") String oldDelFlag,
                                                                         @Param("updateBy") String updateBy,
                                                                         @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表分类删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                      @Param("identifier") String identifier,
                                                                                      @Param("delFlag") String delFlag,
                                                                                      @Param("oldDelFlag") String oldDelFlag,
                                                                                      @Param("updateBy") String updateBy,
                                                                                      @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表分类数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartClassificationBySourceId(String sourceId);

    /**
     * 批量删除图表分类数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartClassificationBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
