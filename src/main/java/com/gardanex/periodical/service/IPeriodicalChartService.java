package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalChart;

import java.util.List;

/**
 * 期刊图信息Service接口
 */
public interface IPeriodicalChartService
{
    /**
     * 查询期刊图信息
     *
     * @param rid 期刊图信息主键
     * @return 期刊图信息
     */
    public PeriodicalChart selectPeriodicalChartById(String rid);

    /**
     * 查询期刊图信息列表
     *
     * @param periodicalChart 期刊图信息
     * @return 期刊图信息集合
     */
    public List<PeriodicalChart> selectPeriodicalChartList(PeriodicalChart periodicalChart);

    /**
     * 新增期刊图信息
     *
     * @param periodicalChart 期刊图信息
     * @return 结果
     */
    public int insertPeriodicalChart(PeriodicalChart periodicalChart);

    /**
     * 修改期刊图信息
     *
     * @param periodicalChart 期刊图信息
     * @return 结果
     */
    public int updatePeriodicalChart(PeriodicalChart periodicalChart);

    /**
     * 批量删除期刊图信息
     *
     * @param rids 需要删除的期刊图信息主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalChartByIds(String rids);
}
