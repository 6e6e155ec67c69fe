package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalTitle;

import java.util.List;

/**
 * 期刊正题名信息Service接口
 */
public interface IPeriodicalTitleService
{
    /**
     * 查询期刊正题名信息
     *
     * @param rid 期刊正题名信息主键
     * @return 期刊正题名信息
     */
    public PeriodicalTitle selectPeriodicalTitleById(String rid);

    /**
     * 查询期刊正题名信息列表
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 期刊正题名信息集合
     */
    public List<PeriodicalTitle> selectPeriodicalTitleList(PeriodicalTitle periodicalTitle);

    /**
     * 新增期刊正题名信息
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 结果
     */
    public int insertPeriodicalTitle(PeriodicalTitle periodicalTitle);

    /**
     * 修改期刊正题名信息
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 结果
     */
    public int updatePeriodicalTitle(PeriodicalTitle periodicalTitle);

    /**
     * 批量删除期刊正题名信息
     *
     * @param rids 需要删除的期刊正题名信息主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalTitleByIds(String rids);
}
