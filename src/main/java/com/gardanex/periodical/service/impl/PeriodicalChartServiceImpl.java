/*
 * Provides chart records to callers through the service interface by delegating each operation to
 * a single Spring-injected mapper. Its only logic of its own sets the current date on the create
 * time before insert and on the update time before update. Delete hands the key string to
 * Convert.toStrArray and passes the resulting array on.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalChart;
import com.gardanex.periodical.mapper.PeriodicalChartMapper;
import com.gardanex.periodical.service.IPeriodicalChartService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊图信息Service业务层处理
 */
@Service
public class PeriodicalChartServiceImpl implements IPeriodicalChartService
{
    /**
     * Shared by all five methods and set by Spring, not by a constructor.
     */
    @Autowired
    private PeriodicalChartMapper periodicalChartMapper;

    /**
     * 查询期刊图信息
     *
     * @param rid 期刊图信息主键
     * @return 期刊图信息
     */
    @Override
    public PeriodicalChart selectPeriodicalChartById(String rid)
    {
        return periodicalChartMapper.selectPeriodicalChartById(rid);
    }

    /**
     * 查询期刊图信息列表
     *
     * @param periodicalChart 期刊图信息
     * @return 期刊图信息集合
     */
    @Override
    public List<PeriodicalChart> selectPeriodicalChartList(PeriodicalChart periodicalChart)
    {
        // The filter object goes to the mapper untouched; no timestamps are added on reads.
        return periodicalChartMapper.selectPeriodicalChartList(periodicalChart);
    }

    /**
     * 新增期刊图信息
     *
     * @param periodicalChart 期刊图信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalChart(PeriodicalChart periodicalChart)
    {
        // Uses the service's clock rather than any value on the incoming object, which is changed
        // in place.
        periodicalChart.setCreateTime(DateUtils.getNowDate());
        return periodicalChartMapper.insertPeriodicalChart(periodicalChart);
    }

    /**
     * 修改期刊图信息
     *
     * @param periodicalChart 期刊图信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalChart(PeriodicalChart periodicalChart)
    {
        periodicalChart.setUpdateTime(DateUtils.getNowDate());
        return periodicalChartMapper.updatePeriodicalChart(periodicalChart);
    }

    /**
     * 批量删除期刊图信息
     *
     * @param rids 需要删除的期刊图信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalChartByIds(String rids)
    {
        return periodicalChartMapper.deletePeriodicalChartByIds(Convert.toStrArray(rids));
    }
}
