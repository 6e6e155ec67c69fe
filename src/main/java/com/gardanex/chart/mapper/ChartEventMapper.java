package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图表事件Mapper接口
 */
public interface ChartEventMapper {
    /**
     * 查询图表事件
     *
     * @param id 图表事件主键
     * @return 图表事件
     */
    public ChartEvent selectChartEventById(String id);

    /**
     * 查询图表事件列表
     *
     * @param chartEvent 图表事件
     * @return 图表事件集合
     */
    public List<ChartEvent> selectChartEventList(ChartEvent chartEvent);

    /**
     * 新增图表事件
     *
     * @param chartEvent 图表事件
     * @return 结果
     */
    public int insertChartEvent(ChartEvent chartEvent);

    /**
     * 批量新增图表事件
     *
     * @param chartEventList 图表事件集合
     * @return 结果
     */
    public int batchInsert(List<ChartEvent> chartEventList);

    /**
     * 修改图表事件
     *
     * @param chartEvent 图表事件
     * @return 结果
     */
    public int updateChartEvent(ChartEvent chartEvent);

    /**
     * 通过图表id和来源类型更新图表事件来源名称(报纸名称或图片名称)
     *
     * @param refSourceName 报纸名称或图片名称
     * @param sourceId      图表id
     * @param sourceType    来源类型
     * @return 结果
     */
    public int updateChartEventRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                    @Param("sourceId") String sourceId,
                                                                    @Param("sourceType") String sourceType);

    /**
     * 删除图表事件
     *
     * @param id 图表事件主键
     * @return 结果
     */
    public int deleteChartEventById(String id);

    /**
     * 批量删除图表事件
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartEventByIds(String[] ids);

    /**
     * 事件知识图谱数据
     *
     * @param param 查询条件
     * @return 结果
     */
    public List<Map<String, Object>> selectChartEventKnowledgeList(Map<String, Object> param);

    /**
     * 查询图表事件id和名称 by 报纸期号
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public List<String> selectChartEventByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量更新图表事件删除标记（通过源文件id和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                @Param("delFlag") String delFlag,
                                                                @Param("oldDelFlag") String oldDelFlag,
                                                                @Param("updateBy") String updateBy,
                                                                @Param("updateTime") Date updateTime);

    /**
     * 批量更新图表事件删除标记（通过源文件id和报纸期号和逻辑删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy   更新者
     * @param updateTime 更新时间
     * @return 结果
     */
    public int updateBatchChartEventDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                              @Param("identifier") String identifier,
                                                                              @Param("delFlag") String delFlag,
                                                                              @Param("oldDelFlag") String oldDelFlag,
                                                                              @Param("updateBy") String updateBy,
                                                                              @Param("updateTime") Date updateTime);

    /**
     * 更新图表事件删除标记（通过源文件id和ref源文件期号和逻辑删除标志）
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
    public int updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                       @Param("identifier") String identifier,
                                                                                       @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                       @Param("delFlag") String delFlag,
                                                                                       @Param("oldDelFlag") String oldDelFlag,
                                                                                       @Param("updateBy") String updateBy,
                                                                                       @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表事件数据（通过源文件id）
     *
     * @param sourceId 源文件id
     * @return 结果
     */
    public int deleteBatchChartEventBySourceId(String sourceId);

    /**
     * 批量删除图表事件数据（源文件id和报纸期号）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 结果
     */
    public int deleteBatchChartEventBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 知识图谱查询
     *
     * @param chartEvent 图表事件
     * @return 图表事件集合
     */
    public List<ChartEvent> selectChartKnowledgeEventList(ChartEvent chartEvent);

    /**
     * 知识图谱查询2
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    删除标志
     * @return 图表事件集合
     */
    public List<ChartEvent> selectChartKnowledgeEventList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 知识图谱查询3
     *
     * @param sourceId            源文件id
     * @param refSourceIdentifier ref源文件期号
     * @param delFlag             删除标志
     * @return 图表事件集合
     */
    public List<ChartEvent> selectChartKnowledgeEventList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * 查询报纸事件个数
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    图表删除标志
     * @return 结果
     */
    public int selectChartEventNum(@Param("sourceId") String sourceId,
                                   @Param("identifier") String identifier,
                                   @Param("delFlag") String delFlag);

    /**
     * 将图表事件上期期号置空（通过图表id）
     *
     * @param id 图表id
     * @return 结果
     */
    public int updateChartEventRefSourceIdentifierNull(String id);

    /**
     * 查询事件数量（通过源文件id和报纸期号和图表删除标志）
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @param delFlag    图表删除标志
     * @return 图表事件数
     */
    public int selectChartEventCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                      @Param("identifier") String identifier,
                                                                      @Param("delFlag") String delFlag);

    /**
     * 通过源文件id和期号获取查询图表事件列表
     *
     * @param sourceId   源文件id
     * @param identifier 报纸期号
     * @return 图表事件集合
     */
    public List<ChartEvent> selectChartEventListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
