package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalOtherTitle;

import java.util.List;

/**
 * 期刊其他标题信息Service接口
 */
public interface IPeriodicalOtherTitleService
{
    /**
     * 查询期刊其他标题信息
     *
     * @param rid 期刊其他标题信息主键
     * @return 期刊其他标题信息
     */
    public PeriodicalOtherTitle selectPeriodicalOtherTitleById(String rid);

    /**
     * 查询期刊其他标题信息列表
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 期刊其他标题信息集合
     */
    public List<PeriodicalOtherTitle> selectPeriodicalOtherTitleList(PeriodicalOtherTitle periodicalOtherTitle);

    /**
     * 新增期刊其他标题信息
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 结果
     */
    public int insertPeriodicalOtherTitle(PeriodicalOtherTitle periodicalOtherTitle);

    /**
     * 修改期刊其他标题信息
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 结果
     */
    public int updatePeriodicalOtherTitle(PeriodicalOtherTitle periodicalOtherTitle);

    /**
     * 批量删除期刊其他标题信息
     *
     * @param rids 需要删除的期刊其他标题信息主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalOtherTitleByIds(String rids);
}
