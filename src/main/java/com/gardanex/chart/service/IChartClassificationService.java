package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图像分类Service接口
 * 
 */
public interface IChartClassificationService 
{
    /**
     * 查询图像分类
     * 
     * @param id 图像分类ID
     * @return 图像分类
     */
    public ChartClassification selectChartClassificationById(String id);

    /**
     * 查询图像分类列表
     * 
     * @param chartClassification 图像分类
     * @return 图像分类集合
     */
    public List<ChartClassification> selectChartClassificationList(ChartClassification chartClassification);

    /**
     * 新增图像分类
     * 
     * @param chartClassification 图像分类
     * @return 结果
     */
    public int insertChartClassification(ChartClassification chartClassification);

    /**
     * 修改图像分类
     * 
     * @param chartClassification 图像分类
     * @return 结果
     */
    public int updateChartClassification(ChartClassification chartClassification);

    /**
     * 批量删除图像分类
     * 
     * @param ids 需要删除的图像分类ID
     * @return 结果
     */
    public int deleteChartClassificationByIds(String ids);

    /**
     * 删除图像分类信息
     * @param id
     * @return
     */
    public int deleteChartClassificationById(String id);

    /**
     * 按分类统计数量
     * @return
     */
    public Map<String,HashMap<Map,String>> classificationCount();

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartClassificationDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Narrows the recycle-bin flag update to one identifier under the source. Only rows whose flag
     * equals oldDelFlag are switched to delFlag, so repeating the call with the same flags
     * changes nothing more.
     */
    int updateBatchChartClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像分类信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartClassificationBySourceId(String sourceId);

    /**
     * Removes the classification rows of one identifier under the given source ID, leaving the
     * other identifiers of that source untouched.
     */
    int deleteBatchChartClassificationBySourceIdAndIdentifier(String sourceId, String identifier);

}
