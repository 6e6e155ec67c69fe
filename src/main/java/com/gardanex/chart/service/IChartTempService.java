package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图像临时Service接口
 * 
 */
public interface IChartTempService 
{
    /**
     * 查询图像临时
     * 
     * @param id 图像临时ID
     * @return 图像临时
     */
    public ChartTemp selectChartTempById(String id);

    /**
     * Returns a single temporary record for the source, identifier and delete flag, despite the
     * List in its name. The caller must handle a missing match.
     */
    public ChartTemp selectChartTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag);

    /**
     * 查询图像临时列表
     * 
     * @param chartTemp 图像临时
     * @return 图像临时集合
     */
    public List<ChartTemp> selectChartTempList(ChartTemp chartTemp);

    /**
     * 新增图像临时
     * 
     * @param chartTemp 图像临时
     * @return 结果
     */
    public int insertChartTemp(ChartTemp chartTemp);

    /**
     * 修改图像临时
     * 
     * @param chartTemp 图像临时
     * @return 结果
     */
    public int updateChartTemp(ChartTemp chartTemp);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param sourceName
     * @return
     */
    public int updateChartTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * 批量删除图像临时
     * 
     * @param ids 需要删除的图像临时ID
     * @return 结果
     */
    public int deleteChartTempByIds(String ids);

    /**
     * 删除图像临时信息
     * @param id
     * @return
     */
    public int deleteChartTempById(String id);

    /**
     * 根据语言类型统计图像数量
     * @return
     */
    List<Map<String, Object>> selectChartTempLanguageCount();
    /**
     * 根据图像类型统计图像数量
     * @return
     */
    List<Map<String, Object>> selectChartTempChartTypeCount();

    /**
     * Switches temporary chart flags from oldDelFlag to delFlag for every row of the source;
     * rows at any other flag stay unchanged.
     */
    int updateBatchChartTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag switch as above, limited to one identifier under the source.
     */
    int updateBatchChartTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID批量删除图像临时信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartTempBySourceId(String sourceId);

    /**
     * 根据根据原始数据ID及原始数据标识删除未归档图像信息
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchChartTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据图像标识确定图像类型
     * @param sourceId
     * @param identifierList
     * @return
     */
    public Map<String,Object>  selectChartTypeByIdentifiers(String sourceId, List<String> identifierList);
    /**
     * 查询可供搜索的临时图像列表
     * @param param
     * @return
     */
    List<ChartTemp> selectChartTempListByIdentifiers(Map<String,Object> param);

    /**
     * 查询流览量最多的临时图像列表
     * @return
     */
    List<ChartTemp> selectChartTempOrderByViews();
    /**
     * 更新图像浏览量
     * @param sourceId
     * @param identifier
     * @return
     */
    public int updateChartViews(String sourceId, String identifier);

    /**
     * Looks up page-number data for one source and identifier, returned as a raw Map whose keys
     * the caller must know.
     */
    Map getPageNumByChart(String sourceId, String identifier);

    /**
     * Resolves the volume for the given source and identifier.
     */
    String getVolumeByIdentifier(String sourceId,String identifier);

    /**
     * Suggestion lookup over temporary charts, using the fields set on the given filter object.
     */
    List<ChartTemp> selectChartTempSuggestList(ChartTemp chartTemp);
}
