package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalContributor;

import java.util.List;

/**
 * 期刊责任者Service接口
 */
public interface IPeriodicalContributorService
{
    /**
     * 查询期刊责任者
     *
     * @param rid 期刊责任者主键
     * @return 期刊责任者
     */
    public PeriodicalContributor selectPeriodicalContributorById(String rid);

    /**
     * 查询期刊责任者列表
     *
     * @param periodicalContributor 期刊责任者
     * @return 期刊责任者集合
     */
    public List<PeriodicalContributor> selectPeriodicalContributorList(PeriodicalContributor periodicalContributor);

    /**
     * 新增期刊责任者
     *
     * @param periodicalContributor 期刊责任者
     * @return 结果
     */
    public int insertPeriodicalContributor(PeriodicalContributor periodicalContributor);

    /**
     * 修改期刊责任者
     *
     * @param periodicalContributor 期刊责任者
     * @return 结果
     */
    public int updatePeriodicalContributor(PeriodicalContributor periodicalContributor);

    /**
     * 批量删除期刊责任者
     *
     * @param rids 需要删除的期刊责任者主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalContributorByIds(String rids);
}
