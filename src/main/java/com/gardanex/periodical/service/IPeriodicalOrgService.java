package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalOrg;

import java.util.List;

/**
 * 期刊机构信息Service接口
 */
public interface IPeriodicalOrgService
{
    /**
     * 查询期刊机构信息
     *
     * @param rid 期刊机构信息主键
     * @return 期刊机构信息
     */
    public PeriodicalOrg selectPeriodicalOrgById(String rid);

    /**
     * 查询期刊机构信息列表
     *
     * @param periodicalOrg 期刊机构信息
     * @return 期刊机构信息集合
     */
    public List<PeriodicalOrg> selectPeriodicalOrgList(PeriodicalOrg periodicalOrg);

    /**
     * 新增期刊机构信息
     *
     * @param periodicalOrg 期刊机构信息
     * @return 结果
     */
    public int insertPeriodicalOrg(PeriodicalOrg periodicalOrg);

    /**
     * 修改期刊机构信息
     *
     * @param periodicalOrg 期刊机构信息
     * @return 结果
     */
    public int updatePeriodicalOrg(PeriodicalOrg periodicalOrg);

    /**
     * 批量删除期刊机构信息
     *
     * @param rids 需要删除的期刊机构信息主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalOrgByIds(String rids);
}
