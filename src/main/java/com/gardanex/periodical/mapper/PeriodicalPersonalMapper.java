package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalPersonal;

import java.util.List;

/**
 * 期刊人物信息Mapper接口
 */
public interface PeriodicalPersonalMapper
{
    /**
     * 查询期刊人物信息
     *
     * @param rid 期刊人物信息主键
     * @return 期刊人物信息
     */
    public PeriodicalPersonal selectPeriodicalPersonalById(String rid);

    /**
     * 查询期刊人物信息列表
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 期刊人物信息集合
     */
    public List<PeriodicalPersonal> selectPeriodicalPersonalList(PeriodicalPersonal periodicalPersonal);

    /**
     * 新增期刊人物信息
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 结果
     */
    public int insertPeriodicalPersonal(PeriodicalPersonal periodicalPersonal);

    /**
     * 修改期刊人物信息
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 结果
     */
    public int updatePeriodicalPersonal(PeriodicalPersonal periodicalPersonal);

    /**
     * 批量删除期刊人物信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalPersonalByIds(String[] rids);
}
