package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalParallelTitle;

import java.util.List;

/**
 * 期刊并列正题名Service接口
 */
public interface IPeriodicalParallelTitleService
{
    /**
     * 查询期刊并列正题名
     *
     * @param rid 期刊并列正题名主键
     * @return 期刊并列正题名
     */
    public PeriodicalParallelTitle selectPeriodicalParallelTitleById(String rid);

    /**
     * 查询期刊并列正题名列表
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 期刊并列正题名集合
     */
    public List<PeriodicalParallelTitle> selectPeriodicalParallelTitleList(PeriodicalParallelTitle periodicalParallelTitle);

    /**
     * 新增期刊并列正题名
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 结果
     */
    public int insertPeriodicalParallelTitle(PeriodicalParallelTitle periodicalParallelTitle);

    /**
     * 修改期刊并列正题名
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 结果
     */
    public int updatePeriodicalParallelTitle(PeriodicalParallelTitle periodicalParallelTitle);

    /**
     * 批量删除期刊并列正题名
     *
     * @param rids 需要删除的期刊并列正题名主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalParallelTitleByIds(String rids);
}
