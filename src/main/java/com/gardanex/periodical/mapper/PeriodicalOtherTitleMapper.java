package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalOtherTitle;

import java.util.List;

/**
 * 期刊其他标题信息Mapper接口
 */
public interface PeriodicalOtherTitleMapper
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
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalOtherTitleByIds(String[] rids);
}
