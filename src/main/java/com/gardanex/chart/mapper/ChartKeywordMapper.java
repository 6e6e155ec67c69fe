package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartKeyword;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表关键词Mapper接口
 */
public interface ChartKeywordMapper {
    /**
     * 查询图表关键词
     *
     * @param id 图表关键词主键
     * @return 图表关键词
     */
    public ChartKeyword selectChartKeywordById(String id);

    /**
     * 查询图表关键词列表
     *
     * @param chartKeyword 图表关键词
     * @return 图表关键词集合
     */
    public List<ChartKeyword> selectChartKeywordList(ChartKeyword chartKeyword);

    /**
     * 新增图表关键词
     *
     * @param chartKeyword 图表关键词
     * @return 结果
     */
    public int insertChartKeyword(ChartKeyword chartKeyword);

    /**
     * 批量新增图表关键词
     *
     * @param chartKeywordList 图表关键词集合
     * @return 结果
     */
    public int batchInsert(List<ChartKeyword> chartKeywordList);

    /**
     * 修改图表关键词
     *
     * @param chartKeyword 图表关键词
     * @return 结果
     */
    public int updateChartKeyword(ChartKeyword chartKeyword);

    /**
     * 删除图表关键词
     *
     * @param id 图表关键词主键
     * @return 结果
     */
    public int deleteChartKeywordById(String id);

    /**
     * 批量删除图表关键词
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartKeywordByIds(String[] ids);

    /**
     * 查询前number个关键字
     *
     * @param number 数量
     * @return 集合
     */
    public List<String> selectChartKeywordListByNumber(int number);

    /**
     * 批量更新图表关键词删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                  @Param("delFlag") String delFlag,
                                                                  @Param("oldDelFlag") String oldDelFlag,
                                                                  @Param("updateBy") String updateBy,
                                                                  @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表关键词删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                @Param("identifier") String identifier,
                                                                                @Param("delFlag") String delFlag,
                                                                                @Param("oldDelFlag") String oldDelFlag,
                                                                                @Param("updateBy") String updateBy,
                                                                                @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表关键词数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartKeywordBySourceId(String sourceId);

    /**
     * 批量删除图表关键词数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartKeywordBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
