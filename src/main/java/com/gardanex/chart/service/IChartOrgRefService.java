package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartOrgRef;

import java.util.Date;
import java.util.List;

/**
 * 图像机构引用Service接口
 * 
 */
public interface IChartOrgRefService 
{
    /**
     * 查询图像机构引用
     * 
     * @param rid 图像机构引用ID
     * @return 图像机构引用
     */
    public ChartOrgRef selectChartOrgRefByRid(String rid);

    /**
     * 查询图像机构引用列表
     * 
     * @param chartOrgRef 图像机构引用
     * @return 图像机构引用集合
     */
    public List<ChartOrgRef> selectChartOrgRefList(ChartOrgRef chartOrgRef);

    /**
     * 新增图像机构引用
     * 
     * @param chartOrgRef 图像机构引用
     * @return 结果
     */
    public int insertChartOrgRef(ChartOrgRef chartOrgRef);

    /**
     * 修改图像机构引用
     * 
     * @param chartOrgRef 图像机构引用
     * @return 结果
     */
    public int updateChartOrgRef(ChartOrgRef chartOrgRef);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param refSourceName
     * @return
     */
    int updateChartOrgRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,
        String sourceType);

    /**
     * 批量删除图像机构引用
     * 
     * @param rids 需要删除的图像机构引用ID
     * @return 结果
     */
    public int deleteChartOrgRefByRids(String rids);

    /**
     * 删除图像机构引用信息
     * @param rid
     * @return
     */
    public int deleteChartOrgRefByRid(String rid);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches organisation reference flags from oldDelFlag to delFlag for one identifier under
     * the source; rows at any other flag stay unchanged.
     */
    int updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像机构引用信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartOrgRefBySourceId(String sourceId);

    /**
     * Removes the organisation reference rows of one identifier under the given source ID only.
     */
    int deleteBatchChartOrgRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
