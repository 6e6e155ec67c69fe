package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.Periodical;

import java.util.List;

/**
 * 期刊信息Mapper接口
 */
public interface PeriodicalMapper
{
    /**
     * 查询期刊信息
     *
     * @param rid 期刊信息主键
     * @return 期刊信息
     */
    public Periodical selectPeriodicalById(String rid);

    /**
     * 查询期刊信息列表
     *
     * @param periodical 期刊信息
     * @return 期刊信息集合
     */
    public List<Periodical> selectPeriodicalList(Periodical periodical);

    /**
     * 查询期刊数量
     *
     * @return 期刊数量
     */
    public int selectPeriodicaNum();

    /**
     * 新增期刊信息
     *
     * @param periodical 期刊信息
     * @return 结果
     */
    public int insertPeriodical(Periodical periodical);

    /**
     * 修改期刊信息
     *
     * @param periodical 期刊信息
     * @return 结果
     */
    public int updatePeriodical(Periodical periodical);

    /**
     * 批量删除期刊信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalByIds(String[] rids);
}
