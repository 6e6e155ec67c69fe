package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 事件-事件关系Mapper接口
 */
public interface ChartEventRefMapper {
    /**
     * 查询事件-事件关系
     *
     * @param rid 事件-事件关系主键
     * @return 事件-事件关系
     */
    public ChartEventRef selectChartEventRefByRid(String rid);

    /**
     * 查询事件-事件关系列表
     *
     * @param chartEventRef 事件-事件关系
     * @return 事件-事件关系集合
     */
    public List<ChartEventRef> selectChartEventRefList(ChartEventRef chartEventRef);

    /**
     * 查询事件-事件关系(条件多)
     *
     * @param chartEventRef 事件-事件关系
     * @return 事件-事件关系集合
     */
    public List<ChartEventRef> selectChartEventRefByParams(ChartEventRef chartEventRef);

    /**
     * 新增事件-事件关系
     *
     * @param chartEventRef 事件-事件关系
     * @return 结果
     */
    public int insertChartEventRef(ChartEventRef chartEventRef);

    /**
     * 批量新增事件-事件关系
     *
     * @param chartEventRefList 事件-事件关系集合
     * @return 结果
     */
    public int batchInsert(List<ChartEventRef> chartEventRefList);

    /**
     * 修改事件-事件关系
     *
     * @param chartEventRef 事件-事件关系
     * @return 结果
     */
    public int updateChartEventRef(ChartEventRef chartEventRef);

    /**
     * 通过图表id和来源类型更新来源名称(报纸名称或图片名称)
     *
     * @param refSourceName 报纸名称或图片名称
     * @param sourceId      图表id
     * @param sourceType    来源类型
     * @return 结果
     */
    public int updateChartEventRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                       @Param("sourceId") String sourceId,
                                                                       @Param("sourceType") String sourceType);

    /**
     * 删除事件-事件关系
     *
     * @param rid 事件-事件关系主键
     * @return 结果
     */
    public int deleteChartEventRefByRid(String rid);

    /**
     * 批量删除事件-事件关系
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartEventRefByRids(String[] rids);

    /**
     * 批量更新图表事件参与删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("delFlag") String delFlag,
                                                                   @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy,
                                                                   @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表事件参与删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                 @Param("identifier") String identifier,
                                                                                 @Param("delFlag") String delFlag,
                                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                                 @Param("updateBy") String updateBy,
                                                                                 @Param("updateTime") Date updateTime);

    /**
     * 更新图表事件参与删除标记（通过源文件id和ref源文件期号和逻辑删除标志）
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
    public int updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                          @Param("identifier") String identifier,
                                                                                          @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                          @Param("delFlag") String delFlag,
                                                                                          @Param("oldDelFlag") String oldDelFlag,
                                                                                          @Param("updateBy") String updateBy,
                                                                                          @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表事件参与数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartEventRefBySourceId(String sourceId);

    /**
     * 批量删除图表事件参与数据（通过源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartEventRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
