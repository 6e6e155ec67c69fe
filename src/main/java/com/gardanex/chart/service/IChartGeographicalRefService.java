package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartGeographicalRef;

import java.util.Date;
import java.util.List;

/**
 * 图像地理引用Service接口
 * 
 */
public interface IChartGeographicalRefService 
{
    /**
     * 查询图像地理引用
     * 
     * @param rid 图像地理引用ID
     * @return 图像地理引用
     */
    public ChartGeographicalRef selectChartGeographicalRefByRid(String rid);

    /**
     * 查询图像地理引用列表
     * 
     * @param chartGeographicalRef 图像地理引用
     * @return 图像地理引用集合
     */
    public List<ChartGeographicalRef> selectChartGeographicalRefList(ChartGeographicalRef chartGeographicalRef);

    /**
     * 新增图像地理引用
     * 
     * @param chartGeographicalRef 图像地理引用
     * @return 结果
     */
    public int insertChartGeographicalRef(ChartGeographicalRef chartGeographicalRef);

    /**
     * 修改图像地理引用
     * 
     * @param chartGeographicalRef 图像地理引用
     * @return 结果
     */
    public int updateChartGeographicalRef(ChartGeographicalRef chartGeographicalRef);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param geographicalName
     * @return
     */
    int updateChartGeographicalRefRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
        String geographicalName);

    /**
     * 批量删除图像地理引用
     * 
     * @param rids 需要删除的图像地理引用ID
     * @return 结果
     */
    public int deleteChartGeographicalRefByRids(String rids);

    /**
     * 删除图像地理引用信息
     * @param rid
     * @return
     */
    public int deleteChartGeographicalRefByRid(String rid);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartGeographicalRefDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches geographical reference flags from unDelFlag to newDelFlag for one identifier under
     * the source; rows at any other flag are left alone.
     */
    int updateBatchChartGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像地理引用信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartGeographicalRefBySourceId(String sourceId);

    /**
     * Removes the geographical reference rows of one identifier under the given source ID only.
     */
    int deleteBatchChartGeographicalRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
