package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartLanguage;

import java.util.Date;
import java.util.List;

/**
 * 图像语言Service接口
 * 
 */
public interface IChartLanguageService 
{
    /**
     * 查询图像语言
     * 
     * @param id 图像语言ID
     * @return 图像语言
     */
    public ChartLanguage selectChartLanguageById(String id);

    /**
     * 查询图像语言列表
     * 
     * @param chartLanguage 图像语言
     * @return 图像语言集合
     */
    public List<ChartLanguage> selectChartLanguageList(ChartLanguage chartLanguage);

    /**
     * 新增图像语言
     * 
     * @param chartLanguage 图像语言
     * @return 结果
     */
    public int insertChartLanguage(ChartLanguage chartLanguage);

    /**
     * 修改图像语言
     * 
     * @param chartLanguage 图像语言
     * @return 结果
     */
    public int updateChartLanguage(ChartLanguage chartLanguage);

    /**
     * 批量删除图像语言
     * 
     * @param ids 需要删除的图像语言ID
     * @return 结果
     */
    public int deleteChartLanguageByIds(String ids);

    /**
     * 删除图像语言信息
     * @param id
     * @return
     */
    public int deleteChartLanguageById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartLanguageDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches language flags from unDelFlag to newDelFlag for one identifier under the source;
     * rows at any other flag stay unchanged.
     */
    int updateBatchChartLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像语言信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartLanguageBySourceId(String sourceId);

    /**
     * Removes the language rows of one identifier under the given source ID only.
     */
    int deleteBatchChartLanguageBySourceIdAndIdentifier(String sourceId, String identifier);
}
