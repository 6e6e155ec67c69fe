package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalParallelTitle;

import java.util.List;

/**
 * 期刊并列正题名Mapper接口
 */
public interface PeriodicalParallelTitleMapper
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
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalParallelTitleByIds(String[] rids);
}
