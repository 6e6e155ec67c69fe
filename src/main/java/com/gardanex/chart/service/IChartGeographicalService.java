package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图像地理标签Service接口
 * 
 */
public interface IChartGeographicalService 
{
    /**
     * 查询图像地理标签
     * 
     * @param id 图像地理标签ID
     * @return 图像地理标签
     */
    public ChartGeographical selectChartGeographicalById(String id);

    /**
     * 查询图像地理标签列表
     * 
     * @param chartGeographical 图像地理标签
     * @return 图像地理标签集合
     */
    public List<ChartGeographical> selectChartGeographicalList(ChartGeographical chartGeographical);
    
    /**
     * 查询图像地理标签列表
     * 
     * @param sourceId
     * @param identifier
     * @return 图像地理标签集合
     */
    public List<ChartGeographical> selectChartGeographicalListBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 新增图像地理标签
     * 
     * @param chartGeographical 图像地理标签
     * @return 结果
     */
    public int insertChartGeographical(ChartGeographical chartGeographical);

    /**
     * 修改图像地理标签
     * 
     * @param chartGeographical 图像地理标签
     * @return 结果
     */
    public int updateChartGeographical(ChartGeographical chartGeographical);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param geographicalName
     * @return
     */
    int updateChartGeographicalRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
        String geographicalName);

    /**
     * 批量删除图像地理标签
     * 
     * @param ids 需要删除的图像地理标签ID
     * @return 结果
     */
    public int deleteChartGeographicalByIds(String ids);

    /**
     * 删除图像地理标签信息
     * @param id
     * @return
     */
    public int deleteChartGeographicalById(String id);

    /**
     * 查询图像地理标签知识图谱维度列表
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectChartGeographicalKnowledgeList(Map<String, Object> params);

    /**
     * Returns the place names for the given source and identifier, live rows only.
     */
    List<String> selectChartGeographicalByIdentifier(String sourceId, String identifier);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartGeographicalDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches geographical tag flags from unDelFlag to newDelFlag for one identifier under the
     * source; rows at any other flag stay unchanged.
     */
    int updateBatchChartGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像地理标签信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartGeographicalBySourceId(String sourceId);

    /**
     * Removes the geographical tag rows of one identifier under the given source ID only.
     */
    int deleteBatchChartGeographicalBySourceIdAndIdentifier(String sourceId, String identifier);
}
