/*
 * Passes chart contributor reads and writes straight to ChartContributorMapper. Inserts and
 * updates first stamp createTime or updateTime on the given object. Delete-by-ids turns the id
 * string into an array with Convert.toStrArray. Batch methods keyed by sourceId, optionally with
 * identifier, change delFlag or physically delete. One further method sets refSourceName by
 * sourceId and sourceType. Results come back from the mapper unchanged.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartContributor;
import com.gardanex.chart.mapper.ChartContributorMapper;
import com.gardanex.chart.service.IChartContributorService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表贡献者信息表 Service业务层处理
 *
 */
@Service
public class ChartContributorServiceImpl implements IChartContributorService
{
    /**
     * The only dependency; each method delegates to it.
     */
    @Autowired
    private ChartContributorMapper chartContributorMapper;

    /**
     * 查询图表贡献者信息表
     * 
     * @param rid 图表贡献者信息表ID
     * @return 图表贡献者信息表
     */
    @Override
    public ChartContributor selectChartContributorById(String rid)
    {
        return chartContributorMapper.selectChartContributorById(rid);
    }

    /**
     * 查询图表贡献者信息表列表
     * 
     * @param chartContributor 图表贡献者信息表
     * @return 图表贡献者信息表
     */
    @Override
    public List<ChartContributor> selectChartContributorList(ChartContributor chartContributor)
    {
        // Filters by whatever fields are set on chartContributor.
        return chartContributorMapper.selectChartContributorList(chartContributor);
    }

    /**
     * 新增图表贡献者信息表
     * 
     * @param chartContributor 图表贡献者信息表
     * @return 结果
     */
    @Override
    public int insertChartContributor(ChartContributor chartContributor)
    {
        // Stamps createTime on the caller's object, so the caller sees it after the insert.
        chartContributor.setCreateTime(DateUtils.getNowDate());
        return chartContributorMapper.insertChartContributor(chartContributor);
    }

    /**
     * 修改图表贡献者信息表
     * 
     * @param chartContributor 图表贡献者信息表
     * @return 结果
     */
    @Override
    public int updateChartContributor(ChartContributor chartContributor)
    {
        // Only updateTime is set; createTime is left as supplied.
        chartContributor.setUpdateTime(DateUtils.getNowDate());
        return chartContributorMapper.updateChartContributor(chartContributor);
    }

    /**
     * 删除图表贡献者信息表对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteChartContributorByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into an array so all rows go in one mapper call.
        return chartContributorMapper.deleteChartContributorByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图表贡献者信息表信息
     * 
     * @param rid 图表贡献者信息表ID
     * @return 结果
     */
    @Override
    public int deleteChartContributorById(String rid)
    {
        return chartContributorMapper.deleteChartContributorById(rid);
    }

    /**
     * 通过sourceId修改图表贡献者信息
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartContributorDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Arguments pass through as given; updateTime is not filled here, so the caller supplies
        // it, unlike updateChartContributor.
        return chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId、identifier修改图表贡献者信息
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the sourceId variant, with identifier as a further argument.
        return chartContributorMapper.updateBatchChartContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 通过sourceId物理删除图表贡献者信息
     * @param sourceId
     */
    @Override
    public int deleteBatchChartContributorBySourceId(String sourceId) {
        // Removes rows outright rather than changing delFlag.
        return chartContributorMapper.deleteBatchChartContributorBySourceId(sourceId);
    }

    /**
     * 通过sourceId、identifier物理删除图表贡献者信息
     * @param sourceId
     * @param identifier
     */
    @Override
    public int deleteBatchChartContributorBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Physical delete narrowed by both sourceId and identifier.
        return chartContributorMapper.deleteBatchChartContributorBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 通过sourceId、sourceType修改图表贡献者信息参考源名称
     * @param refSourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    @Override
    public int updateChartContributorRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType) {
        // Argument order matters: the new refSourceName comes first, then the sourceId and
        // sourceType that pick the rows. Neither updateTime nor updateBy is set by this method.
        return chartContributorMapper.updateChartContributorRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }
}
