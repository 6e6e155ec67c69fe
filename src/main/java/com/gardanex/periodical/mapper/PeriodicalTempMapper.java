package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalTemp;

import java.util.List;

/**
 * 期刊信息临时Mapper接口
 */
public interface PeriodicalTempMapper
{
    /**
     * 查询期刊信息临时
     *
     * @param rid 期刊信息临时主键
     * @return 期刊信息临时
     */
    public PeriodicalTemp selectPeriodicalTempById(String rid);

    /**
     * 查询期刊信息临时列表
     *
     * @param periodicalTemp 期刊信息临时
     * @return 期刊信息临时集合
     */
    public List<PeriodicalTemp> selectPeriodicalTempList(PeriodicalTemp periodicalTemp);

    /**
     * 新增期刊信息临时
     *
     * @param periodicalTemp 期刊信息临时
     * @return 结果
     */
    public int insertPeriodicalTemp(PeriodicalTemp periodicalTemp);

    /**
     * 修改期刊信息临时
     *
     * @param periodicalTemp 期刊信息临时
     * @return 结果
     */
    public int updatePeriodicalTemp(PeriodicalTemp periodicalTemp);

    /**
     * 批量删除期刊信息临时
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalTempByIds(String[] rids);
}
