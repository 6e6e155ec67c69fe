package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 图像机构标签Service接口
 * 
 */
public interface IChartOrgService 
{
    /**
     * 查询图像机构标签
     * 
     * @param id 图像机构标签ID
     * @return 图像机构标签
     */
    public ChartOrg selectChartOrgById(String id);

    /**
     * 查询图像机构标签列表
     * 
     * @param chartOrg 图像机构标签
     * @return 图像机构标签集合
     */
    public List<ChartOrg> selectChartOrgList(ChartOrg chartOrg);
    
    /**
     * 查询图像机构标签列表
     * 
     * @param sourceId
     * @param identifier
     * @return 图像机构标签集合
     */
    public List<ChartOrg> selectChartOrgListBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 新增图像机构标签
     * 
     * @param chartOrg 图像机构标签
     * @return 结果
     */
    public int insertChartOrg(ChartOrg chartOrg);

    /**
     * 修改图像机构标签
     * 
     * @param chartOrg 图像机构标签
     * @return 结果
     */
    public int updateChartOrg(ChartOrg chartOrg);

    /**
     * 根据资源ID和资源类型批量更新图像信息
     * @param sourceId
     * @param sourceType
     * @param refSourceName
     * @return
     */
    int updateChartOrgRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,
        String sourceType);

    /**
     * 批量删除图像机构标签
     * 
     * @param ids 需要删除的图像机构标签ID
     * @return 结果
     */
    public int deleteChartOrgByIds(String ids);

    /**
     * 删除图像机构标签信息
     * @param id
     * @return
     */
    public int deleteChartOrgById(String id);

    /**
     * 查询图像机构标签知识图谱维度列表
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectChartOrgKnowledgeList(Map<String, Object> params);

    /**
     * Returns the organisation names for the given source and identifier, live rows only.
     */
    List<String> selectChartOrgByIdentifier(String sourceId, String identifier);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartOrgDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches organisation tag flags from oldDelFlag to delFlag for one identifier under the
     * source; rows at any other flag stay unchanged.
     */
    int updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除图像机构标签信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartOrgBySourceId(String sourceId);

    /**
     * Removes the organisation tag rows of one identifier under the given source ID only.
     */
    int deleteBatchChartOrgBySourceIdAndIdentifier(String sourceId, String identifier);
}
