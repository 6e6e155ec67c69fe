package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartPersonalRef;

import java.util.Date;
import java.util.List;

/**
 * 图像人物引用Service接口
 * 
 */
public interface IChartPersonalRefService 
{
    /**
     * 查询图像人物引用
     * 
     * @param rid 图像人物引用ID
     * @return 图像人物引用
     */
    public ChartPersonalRef selectChartPersonalRefByRid(String rid);

    /**
     * 查询图像人物引用列表
     * 
     * @param chartPersonalRef 图像人物引用
     * @return 图像人物引用集合
     */
    public List<ChartPersonalRef> selectChartPersonalRefList(ChartPersonalRef chartPersonalRef);

    /**
     * 新增图像人物引用
     * 
     * @param chartPersonalRef 图像人物引用
     * @return 结果
     */
    public int insertChartPersonalRef(ChartPersonalRef chartPersonalRef);

    /**
     * 修改图像人物引用
     * 
     * @param chartPersonalRef 图像人物引用
     * @return 结果
     */
    public int updateChartPersonalRef(ChartPersonalRef chartPersonalRef);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param refSourceName
     * @return
     */
    int updateChartPersonalRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,
        String sourceType);

    /**
     * 批量删除图像人物引用
     * 
     * @param rids 需要删除的图像人物引用ID
     * @return 结果
     */
    public int deleteChartPersonalRefByRids(String rids);

    /**
     * 删除图像人物引用信息
     * @param rid
     * @return
     */
    public int deleteChartPersonalRefByRid(String rid);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches person reference flags from oldDelFlag to delFlag for one identifier under the
     * source; rows at any other flag stay unchanged.
     */
    int updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像人物引用信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartPersonalRefBySourceId(String sourceId);

    /**
     * Removes the person reference rows of one identifier under the given source ID only.
     */
    int deleteBatchChartPersonalRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
