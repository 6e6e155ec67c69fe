package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartLanguage;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表语言排行Mapper接口
 */
public interface ChartLanguageMapper {
    /**
     * 查询图表语言排行
     *
     * @param id 图表语言排行主键
     * @return 图表语言排行
     */
    public ChartLanguage selectChartLanguageById(String id);

    /**
     * 查询图表语言排行列表
     *
     * @param chartLanguage 图表语言排行
     * @return 图表语言排行集合
     */
    public List<ChartLanguage> selectChartLanguageList(ChartLanguage chartLanguage);

    /**
     * 新增图表语言排行
     *
     * @param chartLanguage 图表语言排行
     * @return 结果
     */
    public int insertChartLanguage(ChartLanguage chartLanguage);

    /**
     * 批量新增图表语言排行
     *
     * @param list 图表语言排行集合
     * @return 结果
     */
    public int batchInsert(List<ChartLanguage> list);

    /**
     * 修改图表语言排行
     *
     * @param chartLanguage 图表语言排行
     * @return 结果
     */
    public int updateChartLanguage(ChartLanguage chartLanguage);

    /**
     * 删除图表语言排行
     *
     * @param id 图表语言排行主键
     * @return 结果
     */
    public int deleteChartLanguageById(String id);

    /**
     * 批量删除图表语言排行
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartLanguageByIds(String[] ids);

    /**
     * 批量更新图表语言排行删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("delFlag") String delFlag,
                                                                   @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy,
                                                                   @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表语言排行删除标记（通过源文件id和单期号的逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                 @Param("identifier") String identifier,
                                                                                 @Param("delFlag") String delFlag,
                                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                                 @Param("updateBy") String updateBy,
                                                                                 @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表语言排行数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartLanguageBySourceId(String sourceId);

    /**
     * 批量删除图表语言排行数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartLanguageBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
