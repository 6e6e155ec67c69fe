package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalKeyword;

import java.util.List;

/**
 * 期刊关键词Service接口
 */
public interface IPeriodicalKeywordService
{
    /**
     * 查询期刊关键词
     *
     * @param rid 期刊关键词主键
     * @return 期刊关键词
     */
    public PeriodicalKeyword selectPeriodicalKeywordById(String rid);

    /**
     * 查询期刊关键词列表
     *
     * @param periodicalKeyword 期刊关键词
     * @return 期刊关键词集合
     */
    public List<PeriodicalKeyword> selectPeriodicalKeywordList(PeriodicalKeyword periodicalKeyword);

    /**
     * 新增期刊关键词
     *
     * @param periodicalKeyword 期刊关键词
     * @return 结果
     */
    public int insertPeriodicalKeyword(PeriodicalKeyword periodicalKeyword);

    /**
     * 修改期刊关键词
     *
     * @param periodicalKeyword 期刊关键词
     * @return 结果
     */
    public int updatePeriodicalKeyword(PeriodicalKeyword periodicalKeyword);

    /**
     * 批量删除期刊关键词
     *
     * @param rids 需要删除的期刊关键词主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalKeywordByIds(String rids);
}
