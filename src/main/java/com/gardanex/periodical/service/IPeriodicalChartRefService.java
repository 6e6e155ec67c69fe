package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalChartRef;

import java.util.List;

/**
 * 期刊图信息来源Service接口
 */
public interface IPeriodicalChartRefService
{
    /**
     * 查询期刊图信息来源
     *
     * @param rid 期刊图信息来源主键
     * @return 期刊图信息来源
     */
    public PeriodicalChartRef selectPeriodicalChartRefByRid(String rid);

    /**
     * 查询期刊图信息来源列表
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 期刊图信息来源集合
     */
    public List<PeriodicalChartRef> selectPeriodicalChartRefList(PeriodicalChartRef periodicalChartRef);

    /**
     * 新增期刊图信息来源
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 结果
     */
    public int insertPeriodicalChartRef(PeriodicalChartRef periodicalChartRef);

    /**
     * 修改期刊图信息来源
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 结果
     */
    public int updatePeriodicalChartRef(PeriodicalChartRef periodicalChartRef);

    /**
     * 批量删除期刊图信息来源
     *
     * @param rids 需要删除的期刊图信息来源主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalChartRefByRids(String rids);
}
