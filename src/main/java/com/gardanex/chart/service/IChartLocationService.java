package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartLocation;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.cursor.Cursor;

/**
 * 图像归属馆藏Service接口
 *
 */
public interface IChartLocationService
{
    /**
     * 查询图像归属馆藏
     *
     * @param id 图像归属馆藏ID
     * @return 图像归属馆藏
     */
    public ChartLocation selectChartLocationById(String id);

    /**
     * 查询图像归属馆藏列表
     *
     * @param chartLocation 图像归属馆藏
     * @return 图像归属馆藏集合
     */
    public List<ChartLocation> selectChartLocationList(ChartLocation chartLocation);

    /**
     * 查询图像归属馆藏列表
     *
     * @return 图像归属馆藏集合
     */
    public Cursor<ChartLocation> selectChartLocationList();

    /**
     * 新增图像归属馆藏
     *
     * @param chartLocation 图像归属馆藏
     * @return 结果
     */
    public int insertChartLocation(ChartLocation chartLocation);

    /**
     * 修改图像归属馆藏
     *
     * @param chartLocation 图像归属馆藏
     * @return 结果
     */
    public int updateChartLocation(ChartLocation chartLocation);

    /**
     * 批量删除图像归属馆藏
     *
     * @param ids 需要删除的图像归属馆藏ID
     * @return 结果
     */
    public int deleteChartLocationByIds(String ids);

    /**
     * 删除图像归属馆藏信息
     * @param id
     * @return
     */
    public int deleteChartLocationById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartLocationDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches location flags from unDelFlag to newDelFlag for one identifier under the source.
     * The no-argument list above returns a MyBatis Cursor, which must be read while its session is
     * still open.
     */
    int updateBatchChartLocationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像归属馆藏信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartLocationBySourceId(String sourceId);

    /**
     * Removes the location rows of one identifier under the given source ID only.
     */
    int deleteBatchChartLocationBySourceIdAndIdentifier(String sourceId, String identifier);
}
