package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalClassification;

import java.util.List;

/**
 * 期刊分类号Service接口
 */
public interface IPeriodicalClassificationService
{
    /**
     * 查询期刊分类号
     *
     * @param rid 期刊分类号主键
     * @return 期刊分类号
     */
    public PeriodicalClassification selectPeriodicalClassificationById(String rid);

    /**
     * 查询期刊分类号列表
     *
     * @param periodicalClassification 期刊分类号
     * @return 期刊分类号集合
     */
    public List<PeriodicalClassification> selectPeriodicalClassificationList(PeriodicalClassification periodicalClassification);

    /**
     * 新增期刊分类号
     *
     * @param periodicalClassification 期刊分类号
     * @return 结果
     */
    public int insertPeriodicalClassification(PeriodicalClassification periodicalClassification);

    /**
     * 修改期刊分类号
     *
     * @param periodicalClassification 期刊分类号
     * @return 结果
     */
    public int updatePeriodicalClassification(PeriodicalClassification periodicalClassification);

    /**
     * 批量删除期刊分类号
     *
     * @param rids 需要删除的期刊分类号主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalClassificationByIds(String rids);
}
