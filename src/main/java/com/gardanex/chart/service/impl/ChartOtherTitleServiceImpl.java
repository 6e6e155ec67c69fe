/*
 * Spring service for a chart's other title and responsibility information. Each public method
 * forwards to ChartOtherTitleMapper and returns the mapper's value. The only work done here is
 * stamping create or update time on the entity in the two single-row writes. Callers pass in the
 * user and time for the batch delete-flag updates. Records are reached by rid, by an ids string
 * converted to an array, by sourceId, or by sourceId plus identifier.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartOtherTitle;
import com.gardanex.chart.mapper.ChartOtherTitleMapper;
import com.gardanex.chart.service.IChartOtherTitleService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著题名与责任其它信息 Service业务层处理
 */
@Service
public class ChartOtherTitleServiceImpl implements IChartOtherTitleService {
    @Autowired
    private ChartOtherTitleMapper chartOtherTitleMapper;

    /**
     * 查询图谱编著题名与责任其它信息
     *
     * @param rid 图谱编著题名与责任其它信息主键
     * @return 图谱编著题名与责任其它信息
     */
    @Override
    public ChartOtherTitle selectChartOtherTitleById(String rid)
    {
        // Returns what the mapper returns for rid, without checking either the argument or the
        // result for null.
        return chartOtherTitleMapper.selectChartOtherTitleById(rid);
    }

    /**
     * 查询图谱编著题名与责任其它信息列表
     *
     * @param chartOtherTitle 图谱编著题名与责任其它信息
     * @return 图谱编著题名与责任其它信息
     */
    @Override
    public List<ChartOtherTitle> selectChartOtherTitleList(ChartOtherTitle chartOtherTitle)
    {
        // The passed entity is the only query input and reaches the mapper unmodified.
        return chartOtherTitleMapper.selectChartOtherTitleList(chartOtherTitle);
    }

    /**
     * 新增图谱编著题名与责任其它信息
     *
     * @param chartOtherTitle 图谱编著题名与责任其它信息
     * @return 结果
     */
    @Override
    public int insertChartOtherTitle(ChartOtherTitle chartOtherTitle)
    {
        // createTime is assigned on the caller's object right before the insert, replacing any
        // earlier value.
        chartOtherTitle.setCreateTime(DateUtils.getNowDate());
        return chartOtherTitleMapper.insertChartOtherTitle(chartOtherTitle);
    }

    /**
     * 修改图谱编著题名与责任其它信息
     *
     * @param chartOtherTitle 图谱编著题名与责任其它信息
     * @return 结果
     */
    @Override
    public int updateChartOtherTitle(ChartOtherTitle chartOtherTitle)
    {
        // updateTime is assigned first, so the mapper always receives the entity with the current
        // time set.
        chartOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return chartOtherTitleMapper.updateChartOtherTitle(chartOtherTitle);
    }

    /**
     * 删除图谱编著题名与责任其它信息对象
     *
     * @param ids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartOtherTitleByIds(String ids)
    {
        // The mapper takes a String array, produced here from the ids string by
        // Convert.toStrArray.
        return chartOtherTitleMapper.deleteChartOtherTitleByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除图谱编著题名与责任其它信息信息
     *
     * @param rid 图谱编著题名与责任其它信息主键
     * @return 结果
     */
    @Override
    public int deleteChartOtherTitleById(String rid)
    {
        return chartOtherTitleMapper.deleteChartOtherTitleById(rid);
    }

    /**
     * 批量修改图谱编著题名与责任其它信息结果数据
     *
     * @param sourceId 图谱ID
     * @param delFlag  修改后删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人id
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // No time is computed here; updateBy and updateTime go to the mapper exactly as given,
        // after sourceId and the two flags.
        return chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Adds identifier after sourceId. Since five of the six parameters are Strings, a change
        // in order would compile but pass values to the wrong slots.
        return chartOtherTitleMapper.updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编著题名与责任其它信息结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartOtherTitleBySourceId(String sourceId) {
        // Receives only sourceId and no flag values.
        return chartOtherTitleMapper.deleteBatchChartOtherTitleBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartOtherTitleBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Narrower delete by sourceId and identifier, passed in that order.
        return chartOtherTitleMapper.deleteBatchChartOtherTitleBySourceIdAndIdentifier(sourceId,identifier);
    }
}
