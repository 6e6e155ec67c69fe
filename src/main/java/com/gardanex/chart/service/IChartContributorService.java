package com.gardanex.chart.service;

import com.gardanex.chart.domain.ChartContributor;

import java.util.Date;
import java.util.List;

/**
 * 贡献人Service接口
 * 
 */
public interface IChartContributorService
{
    /**
     * 查询贡献人
     * 
     * @param id 贡献人ID
     * @return 贡献人
     */
    public ChartContributor selectChartContributorById(String id);

    /**
     * 查询贡献人列表
     * 
     * @param chartContributor 贡献人
     * @return 贡献人集合
     */
    public List<ChartContributor> selectChartContributorList(ChartContributor chartContributor);

    /**
     * 新增贡献人
     * 
     * @param chartContributor 贡献人
     * @return 结果
     */
    public int insertChartContributor(ChartContributor chartContributor);

    /**
     * 修改贡献人
     * 
     * @param chartContributor 贡献人
     * @return 结果
     */
    public int updateChartContributor(ChartContributor chartContributor);

    /**
     * 根据资源ID和资源类型更新图像信息
     * @param sourceId
     * @param sourceType
     * @param refSourceName
     * @return
     */
    int updateChartContributorRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId,
        String sourceType);

    /**
     * 批量删除贡献人
     * 
     * @param ids 需要删除的贡献人ID
     * @return 结果
     */
    public int deleteChartContributorByIds(String ids);

    /**
     * 删除贡献人信息
     * @param id
     * @return
     */
    public int deleteChartContributorById(String id);

    /**
     * 根据资源ID和资源类型批量更新回收站标志
     * @param sourceId
     * @param updateTime
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @return
     */
    int updateBatchChartContributorDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Switches contributor flags from oldDelFlag to delFlag for one identifier under the source;
     * rows at any other flag stay as they are.
     */
    int updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据资源ID和资源类型批量删除贡献人信息
     * @param sourceId
     * @return
     */
    public int deleteBatchChartContributorBySourceId(String sourceId);

    /**
     * Removes the contributor rows of one identifier under the given source ID only.
     */
    int deleteBatchChartContributorBySourceIdAndIdentifier(String sourceId, String identifier);
}
