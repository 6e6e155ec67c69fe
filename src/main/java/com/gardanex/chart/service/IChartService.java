package com.gardanex.chart.service;

import com.gardanex.chart.domain.Chart;

import java.util.Date;
import java.util.List;

/**
 * 图像Service接口
 * 
 */
public interface IChartService 
{
    /**
     * 查询图像
     * 
     * @param id 图像ID
     * @return 图像
     */
    public Chart selectChartById(String id);

    /**
     * 查询图像列表
     * 
     * @param chart 图像
     * @return 图像集合
     */
    public List<Chart> selectChartList(Chart chart);

    /**
     * 新增图像
     * 
     * @param chart 图像
     * @return 结果
     */
    public int insertChart(Chart chart);

    /**
     * Adds one to the view count of the chart with this source id and identifier.
     */
    public int updateChartViews(String sourceId, String identifier);

    /**
     * 修改图像
     * 
     * @param chart 图像
     * @return 结果
     */
    public int updateChart(Chart chart);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param sourceName
     * @return
     */
    public int updateChartSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * 批量删除图像
     * 
     * @param ids 需要删除的图像ID
     * @return 结果
     */
    public int deleteChartByIds(String ids);

    /**
     * 删除图像信息
     * @param id
     * @return
     */
    public int deleteChartById(String id);

    /**
     * 查询图像出现的人物列表
     * @param chart
     * @return
     */
    public List<Chart> selectChartPersonList(Chart chart);

    /**
     * 查询图像出现的机构列表
     * @param chart
     * @return
     */
    public List<Chart> selectChartOrgList(Chart chart);

    /**
     * 查询图像出现的地理位置列表
     * @param chart
     * @return
     */
    public List<Chart> selectChartGeographicalList(Chart chart);

    /**
     * 查询图像出现的事件列表
     * @param chart
     * @return
     */
    public List<Chart> selectChartEventList(Chart chart);

    /**
     * 查询当前用户归档馆藏图像支数
     * @param sourceType
     * @return
     */
    public int selectChartNum(String sourceType);

    /**
     * 根据用户ID统计上传图像数量
     * @param sourceId
     * @return
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * 查询全部识别的图像数量
     * @return
     */
    public int selectAllChartNum();

    /**
     *根据用户删除状态完成删除操作
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches chart flags from oldDelFlag to delFlag for one identifier under the source. Each
     * tag and reference service has a matching method, so a single identifier can be moved in and
     * out of the recycle bin across all related tables.
     */
    int updateBatchChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartBySourceId(String sourceId);

    /**
     * 根据原始数据ID和标识删除未归档图像信息
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchChartBySourceIdAndIdentifier(String sourceId, String identifier);
}
