package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图像人物标签Service接口
 * 
 */
public interface IChartPersonalService 
{
    /**
     * 查询图像人物标签
     * 
     * @param id 图像人物标签ID
     * @return 图像人物标签
     */
    public ChartPersonal selectChartPersonalById(String id);

    /**
     * 查询图像人物标签列表
     * 
     * @param chartPersonal 图像人物标签
     * @return 图像人物标签集合
     */
    public List<ChartPersonal> selectChartPersonalList(ChartPersonal chartPersonal);
    
    /**
     * 查询图像人物标签列表
     * 
     * @param sourceId
     * @param identifier
     * @return 图像人物标签集合
     */
    public List<ChartPersonal> selectChartPersonalListBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 新增图像人物标签
     * 
     * @param chartPersonal 图像人物标签
     * @return 结果
     */
    public int insertChartPersonal(ChartPersonal chartPersonal);

    /**
     * 修改图像人物标签
     * 
     * @param chartPersonal 图像人物标签
     * @return 结果
     */
    public int updateChartPersonal(ChartPersonal chartPersonal);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param refSourceName
     * @return
     */
    int updateChartPersonalRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,
        String sourceType);

    /**
     * 批量删除图像人物标签
     * 
     * @param ids 需要删除的图像人物标签ID
     * @return 结果
     */
    public int deleteChartPersonalByIds(String ids);

    /**
     * 删除图像人物标签信息
     * @param id
     * @return
     */
    public int deleteChartPersonalById(String id);

    /**
     * 查询图像人物标签知识图谱维度列表
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectChartPersonalKnowledgeList(Map<String, Object> params);

    /**
     * Returns the person names for the given source and identifier, live rows only.
     */
    List<String> selectChartPersonalByIdentifier(String sourceId, String identifier);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches person tag flags from oldDelFlag to delFlag for one identifier under the source;
     * rows at any other flag stay unchanged.
     */
    int updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像人物标签信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartPersonalBySourceId(String sourceId);

    /**
     * Removes the person tag rows of one identifier under the given source ID only.
     */
    int deleteBatchChartPersonalBySourceIdAndIdentifier(String sourceId, String identifier);


}
