package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartKeyword;

import java.util.Date;
import java.util.List;

/**
 * 图像关键词Service接口
 * 
 */
public interface IChartKeywordService 
{
    /**
     * 查询图像关键词
     * 
     * @param id 图像关键词ID
     * @return 图像关键词
     */
    public ChartKeyword selectChartKeywordById(String id);

    /**
     * 查询图像关键词列表
     * 
     * @param chartKeyword 图像关键词
     * @return 图像关键词集合
     */
    public List<ChartKeyword> selectChartKeywordList(ChartKeyword chartKeyword);

    /**
     * 新增图像关键词
     * 
     * @param chartKeyword 图像关键词
     * @return 结果
     */
    public int insertChartKeyword(ChartKeyword chartKeyword);

    /**
     * 修改图像关键词
     * 
     * @param chartKeyword 图像关键词
     * @return 结果
     */
    public int updateChartKeyword(ChartKeyword chartKeyword);

    /**
     * 批量删除图像关键词
     * 
     * @param ids 需要删除的图像关键词ID
     * @return 结果
     */
    public int deleteChartKeywordByIds(String ids);

    /**
     * 删除图像关键词信息
     * @param id
     * @return
     */
    public int deleteChartKeywordById(String id);

    /**
     * 查询热门关键词
     * @param number
     * @return
     */
    public List<String> selectChartKeywordListByNumber(int number);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param sourceType
     * @param unDelFlag
     * @param newDelFlag
     * @param updateTime
     * @return
     */
    int updateBatchChartKeywordDelFlagBySourceIdAndDelFlag(String sourceId, String sourceType,
        String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * Switches keyword flags from unDelFlag to newDelFlag for one identifier under the source;
     * rows at any other flag stay unchanged.
     */
    int updateBatchChartKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String sourceType, String unDelFlag, String newDelFlag, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像关键词信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartKeywordBySourceId(String sourceId);

    /**
     * Removes the keyword rows of one identifier under the given source ID only.
     */
    int deleteBatchChartKeywordBySourceIdAndIdentifier(String sourceId, String identifier);
}
